/*
 * Carries a monthly attendance count in three layers: code and message at the top, result with
 * status and information, and attendance with three department counts. Each layer is a plain
 * holder of getter and setter pairs with no checks, so a layer absent from the answer reads as
 * null and an absent count as 0. Callers reach the counts through getResult() and then
 * getAttendance(), and either step may return null.
 */
package com.elrebex.house.bean.attendance;

/** The server's answer, with the fields its callers read. */
public class AttendanceMonthCountBean {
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

    /**
     * Nested one level down; its status and information come alongside the top-level code and
     * message, and nothing here ties the two pairs together.
     */
    public static class ResultBean {
        private int status;
        private String information;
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
         * The three counts are independent ints with no sum or order enforced, so
         * deptattendanceAbNormalNum may exceed deptStaffTotalNum without error.
         */
        public static class AttendanceBean {
            private int deptattendanceAbNormalNum;
            private int deptattendanceNum;
            private int deptStaffTotalNum;

            public int getDeptattendanceAbNormalNum() {
                return deptattendanceAbNormalNum;
            }

            public void setDeptattendanceAbNormalNum(int deptattendanceAbNormalNum) {
                this.deptattendanceAbNormalNum = deptattendanceAbNormalNum;
            }

            public int getDeptattendanceNum() {
                return deptattendanceNum;
            }

            public void setDeptattendanceNum(int deptattendanceNum) {
                this.deptattendanceNum = deptattendanceNum;
            }

            public int getDeptStaffTotalNum() {
                return deptStaffTotalNum;
            }

            public void setDeptStaffTotalNum(int deptStaffTotalNum) {
                this.deptStaffTotalNum = deptStaffTotalNum;
            }
        }
    }
}
