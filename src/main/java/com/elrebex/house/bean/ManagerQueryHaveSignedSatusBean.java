/*
 * Holds a reply made of a numeric code, a message and a ResultBean. The ResultBean carries an
 * information text, a status number and an AttendanceBean of seven attendance counters. All three
 * classes are plain holders with paired getters and setters and no logic. Every counter is an int
 * that reads 0 when never set, so an absent counter and a reported zero look the same. The result
 * and attendance objects start null, so callers must test each level before reading the counters.
 */
package com.elrebex.house.bean;

/**
 * ResultBean and AttendanceBean are static nested types, so each can be built on its own; none of
 * the three classes implements Serializable.
 */
public class ManagerQueryHaveSignedSatusBean {


    /**
     * code : 0
     * message :
     * result : {"attendance":{"attendanceAbNormalNum":0,"attendanceCompletionPeople":0,"attendanceLatePeople":0,"attendanceLeaveEarlyPeople":0,"attendanceNormalNum":0,"attendanceNotSignInPeople":0,"attendanceNotSignOutPeople":0},"information":"","status":1}
     */

    private int code;
    private String message;
    /**
     * getResult().getAttendance() throws NullPointerException while result is null, and reading
     * any counter through it also throws while attendance is null.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * attendance : {"attendanceAbNormalNum":0,"attendanceCompletionPeople":0,"attendanceLatePeople":0,"attendanceLeaveEarlyPeople":0,"attendanceNormalNum":0,"attendanceNotSignInPeople":0,"attendanceNotSignOutPeople":0}
         * information :
         * status : 1
         */

        private String information;
        /**
         * attendance and status are set independently, so a given status value does not ensure
         * that attendance is present.
         */
        private AttendanceBean attendance;
        private int status;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public AttendanceBean getAttendance() {
            return attendance;
        }

        public void setAttendance(AttendanceBean attendance) {
            this.attendance = attendance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The seven counters are independent ints. None is computed from the others, and nothing
         * checks that normal and abnormal counts add up to any total or that counts stay
         * non-negative.
         */
        public static class AttendanceBean {
            /**
             * attendanceAbNormalNum : 0
             * attendanceCompletionPeople : 0
             * attendanceLatePeople : 0
             * attendanceLeaveEarlyPeople : 0
             * attendanceNormalNum : 0
             * attendanceNotSignInPeople : 0
             * attendanceNotSignOutPeople : 0
             */

            private int attendanceAbNormalNum;
            private int attendanceCompletionPeople;
            private int attendanceLatePeople;
            private int attendanceLeaveEarlyPeople;
            private int attendanceNormalNum;
            private int attendanceNotSignInPeople;
            private int attendanceNotSignOutPeople;

            /**
             * The accessors appear in a different order from the fields, which has no effect; each
             * pair reads and writes only its own counter.
             */
            public int getAttendanceLatePeople() {
                return attendanceLatePeople;
            }

            public void setAttendanceLatePeople(int attendanceLatePeople) {
                this.attendanceLatePeople = attendanceLatePeople;
            }

            public int getAttendanceAbNormalNum() {
                return attendanceAbNormalNum;
            }

            public void setAttendanceAbNormalNum(int attendanceAbNormalNum) {
                this.attendanceAbNormalNum = attendanceAbNormalNum;
            }

            public int getAttendanceNotSignInPeople() {
                return attendanceNotSignInPeople;
            }

            public void setAttendanceNotSignInPeople(int attendanceNotSignInPeople) {
                this.attendanceNotSignInPeople = attendanceNotSignInPeople;
            }

            public int getAttendanceCompletionPeople() {
                return attendanceCompletionPeople;
            }

            public void setAttendanceCompletionPeople(int attendanceCompletionPeople) {
                this.attendanceCompletionPeople = attendanceCompletionPeople;
            }

            public int getAttendanceNotSignOutPeople() {
                return attendanceNotSignOutPeople;
            }

            public void setAttendanceNotSignOutPeople(int attendanceNotSignOutPeople) {
                this.attendanceNotSignOutPeople = attendanceNotSignOutPeople;
            }

            public int getAttendanceNormalNum() {
                return attendanceNormalNum;
            }

            public void setAttendanceNormalNum(int attendanceNormalNum) {
                this.attendanceNormalNum = attendanceNormalNum;
            }

            public int getAttendanceLeaveEarlyPeople() {
                return attendanceLeaveEarlyPeople;
            }

            public void setAttendanceLeaveEarlyPeople(int attendanceLeaveEarlyPeople) {
                this.attendanceLeaveEarlyPeople = attendanceLeaveEarlyPeople;
            }
        }
    }
}
