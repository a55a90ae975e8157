/*
 * Holds a month's attendance summary in three nested levels: an outer code and message, a
 * ResultBean with status and information, and an AttendanceBean with five head counts, one for
 * each attendance outcome. Callers reach the counts through getResult().getAttendance(), and
 * either step can return null when the answer lacks that object. Each field is a plain property
 * with a getter and setter that do no checks, so any int, including a negative one, is stored as
 * given.
 */
package com.elrebex.house.bean;

/** The server's answer, with the fields its callers read. */
public class AttendanceMonthAbNormalBean {
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading the status or the counts.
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

    /**
     * Status, information and the counts object sit at this level, below the outer code and
     * message.
     */
    public static class ResultBean {
        /**
         * An int that stays 0 when never set, so an absent status looks the same as a status of 0.
         */
        private int status;
        private String information;
        /**
         * Null when the answer has no attendance object; guard it before calling any of the five
         * count getters.
         */
        private AttendanceBean attendance;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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

        /**
         * The five counts are independent fields, and nothing here requires them to add up to any
         * total.
         */
        public static class AttendanceBean {
            /**
             * A missing count stays 0, so an absent figure looks the same as zero people.
             */
            private int attendanceCompletionPeople;
            private int attendanceLatePeople;
            private int attendanceLeaveEarlyPeople;
            private int attendanceNotSignInPeople;
            private int attendanceNotSignOutPeople;

            public int getAttendanceCompletionPeople() {
                return attendanceCompletionPeople;
            }

            public void setAttendanceCompletionPeople(int attendanceCompletionPeople) {
                this.attendanceCompletionPeople = attendanceCompletionPeople;
            }

            public int getAttendanceLatePeople() {
                return attendanceLatePeople;
            }

            public void setAttendanceLatePeople(int attendanceLatePeople) {
                this.attendanceLatePeople = attendanceLatePeople;
            }

            public int getAttendanceLeaveEarlyPeople() {
                return attendanceLeaveEarlyPeople;
            }

            public void setAttendanceLeaveEarlyPeople(int attendanceLeaveEarlyPeople) {
                this.attendanceLeaveEarlyPeople = attendanceLeaveEarlyPeople;
            }

            public int getAttendanceNotSignInPeople() {
                return attendanceNotSignInPeople;
            }

            public void setAttendanceNotSignInPeople(int attendanceNotSignInPeople) {
                this.attendanceNotSignInPeople = attendanceNotSignInPeople;
            }

            public int getAttendanceNotSignOutPeople() {
                return attendanceNotSignOutPeople;
            }

            public void setAttendanceNotSignOutPeople(int attendanceNotSignOutPeople) {
                this.attendanceNotSignOutPeople = attendanceNotSignOutPeople;
            }
        }
    }
}
