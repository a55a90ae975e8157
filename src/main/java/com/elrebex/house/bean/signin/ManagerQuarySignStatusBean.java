/*
 * Models an attendance summary in three levels: code and message, a ResultBean with status,
 * information and one AttendanceBean, and four staff counts inside that. None of the classes
 * implements Serializable, and none computes anything: each count is whatever its setter was
 * given.
 */
package com.elrebex.house.bean.signin;

/** The server's answer, with the fields its callers read. */
public class ManagerQuarySignStatusBean {
    private int code;
    private String message;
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
        private int status;
        private String information;
        /**
         * A single object, not a list; it is null until setAttendance runs, so its counts need a
         * null check before they are read.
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

        public static class AttendanceBean {
            /**
             * Each count is an int that reads 0 when unset, so an unset count and a real zero look
             * the same.
             */
            private int staffAttendanceNum;
            private int staffNotAttendancedNum;
            private int staffSchedulingNum;
            /**
             * Nothing here makes the other counts add up to staffTotalNum or stay below it; any
             * percentage a caller works out, such as 8 of 10 giving 80%, must also guard against a
             * total of 0 to avoid dividing by zero.
             */
            private int staffTotalNum;

            public int getStaffAttendanceNum() {
                return staffAttendanceNum;
            }

            public void setStaffAttendanceNum(int staffAttendanceNum) {
                this.staffAttendanceNum = staffAttendanceNum;
            }

            public int getStaffNotAttendancedNum() {
                return staffNotAttendancedNum;
            }

            public void setStaffNotAttendancedNum(int staffNotAttendancedNum) {
                this.staffNotAttendancedNum = staffNotAttendancedNum;
            }

            public int getStaffSchedulingNum() {
                return staffSchedulingNum;
            }

            public void setStaffSchedulingNum(int staffSchedulingNum) {
                this.staffSchedulingNum = staffSchedulingNum;
            }

            public int getStaffTotalNum() {
                return staffTotalNum;
            }

            public void setStaffTotalNum(int staffTotalNum) {
                this.staffTotalNum = staffTotalNum;
            }
        }
    }
}
