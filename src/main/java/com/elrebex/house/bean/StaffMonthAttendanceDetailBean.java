/*
 * Carries a month of attendance in the legacy answer shape: an int code and message on top, then a
 * result holding an int status, an information text, a summary of headcounts and a list of
 * records. Reading the records means going through result, and result, attendance and list can
 * each be null until set. Every value is stored as given, with nothing computed or checked here.
 */
package com.elrebex.house.bean;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class StaffMonthAttendanceDetailBean {
    private int code;
    private String message;
    /**
     * Null until set, so getResult() must be checked before reading status, attendance or list.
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
         * An int that starts at 0; nothing here ties it to the outer code, so the two are set and
         * read on their own.
         */
        private int status;
        private String information;
        /**
         * The month summary as five headcounts; null until set.
         */
        private AttendanceBean attendance;
        /**
         * Records in the order they were set, returned as held and not copied.
         */
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class AttendanceBean {
            /**
             * Each count is a separate int starting at 0, so a count that was never set reads the
             * same as zero people; nothing here checks that the five add up to any total or stay
             * non-negative.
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

        /**
         * One record of the list: start and end times, sign-in and sign-out times, and four int
         * flags. The times stay as text and nothing here parses or compares them, so the late and
         * early flags are never checked against the times.
         */
        public static class ListBean {
            private String endTime;
            /**
             * Int flags rather than booleans; they start at 0, and any value set is kept
             * unchecked.
             */
            private int isSignIn;
            private int isSignOut;
            private int signInLate;
            /**
             * Text that is null if never set; it is not tied to isSignIn.
             */
            private String signInTime;
            private int signOutEarly;
            private String signOutTime;
            private String startTime;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getIsSignIn() {
                return isSignIn;
            }

            public void setIsSignIn(int isSignIn) {
                this.isSignIn = isSignIn;
            }

            public int getIsSignOut() {
                return isSignOut;
            }

            public void setIsSignOut(int isSignOut) {
                this.isSignOut = isSignOut;
            }

            public int getSignInLate() {
                return signInLate;
            }

            public void setSignInLate(int signInLate) {
                this.signInLate = signInLate;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }

            public int getSignOutEarly() {
                return signOutEarly;
            }

            public void setSignOutEarly(int signOutEarly) {
                this.signOutEarly = signOutEarly;
            }

            public String getSignOutTime() {
                return signOutTime;
            }

            public void setSignOutTime(String signOutTime) {
                this.signOutTime = signOutTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
