/*
 * Models a response for looking up one's own attendance count: an int code and message around a
 * ResultBean holding work-day totals and a list of per-shift sign records. totalWorkDays and
 * realWorkDays are ints while realWorkTime is a String, so no arithmetic is done between them
 * here. Each SignListBean carries the same sign-in and sign-out fields as WorkplanBean in the
 * token response, plus workshiftType and workType. Methods only get and set private fields, and
 * nothing computes totals from signList, so the counts and the list arrive separately and nothing
 * here checks that they agree.
 */
package com.elrebex.house.bean.usersignbean;

import java.util.List;

/**
 * 查询本人考勤次数
 */
public class UserSingedHistoryLookBySelfBean {

    /**
     * Defaults to 0 when not set.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check it before touching getSignList or the totals.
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
     * Holds the totals and the record list for the lookup; its ints default to 0 and its objects
     * to null when never set.
     */
    public static class ResultBean {

        private int status;
        private String information;
        /**
         * The two counts are separate ints. For example, totalWorkDays 22 and realWorkDays 20 are
         * stored as given, with no check that the second is not larger than the first.
         */
        private int totalWorkDays;
        private int realWorkDays;
        /**
         * Held as a String, unlike the two day counts, so any sum of hours is left to the caller.
         */
        private String realWorkTime;

        public int getTotalWorkDays() {
            return totalWorkDays;
        }

        public void setTotalWorkDays(int totalWorkDays) {
            this.totalWorkDays = totalWorkDays;
        }

        public int getRealWorkDays() {
            return realWorkDays;
        }

        public void setRealWorkDays(int realWorkDays) {
            this.realWorkDays = realWorkDays;
        }

        public String getRealWorkTime() {
            return realWorkTime;
        }

        public void setRealWorkTime(String realWorkTime) {
            this.realWorkTime = realWorkTime;
        }

        /**
         * Declared after the accessors above, which Java allows. It is null, not an empty list,
         * until setSignList runs, so loops over it must guard for null.
         */
        private List<SignListBean> signList;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<SignListBean> getSignList() {
            return signList;
        }

        /**
         * Keeps the caller's list reference, so adding to that list later also changes what
         * getSignList returns.
         */
        public void setSignList(List<SignListBean> signList) {
            this.signList = signList;
        }

        /**
         * One shift's record in the list. Compared with WorkplanBean, it has workshiftType as a
         * String instead of the category id and name, and it adds an int workType.
         */
        public static class SignListBean {

            /**
             * The identifiers id, userId, orgId and deptId are Strings, compared with equals
             * rather than ==.
             */
            private String id;
            private String userName;
            private String userId;
            private String orgId;
            private String deptId;
            private String orgType;
            private String workDate;
            private String workshiftId;
            private String workshiftName;
            /**
             * workshiftType is a String while workType is an int, and the two are set separately.
             */
            private String workshiftType;
            /**
             * The sign-in and sign-out flags are ints with a default of 0, so an unset flag reads
             * the same as an explicit 0.
             */
            private int isSignIn;
            private int isSignOut;
            /**
             * Times and coordinates are Strings with no format check in this class.
             */
            private String signInTime;
            private String signInLocX;
            private String signInLocY;
            private String signInLocName;
            /**
             * signInLate and signInLocAbnormal are separate flags, so a record may have either,
             * both or neither set.
             */
            private int signInLate;
            private int signInLocAbnormal;
            private String signOutTime;
            private String signOutLocX;
            private String signOutLocY;
            private String signOutLocName;
            /**
             * signOutEarly pairs with signInLate, and signOutLocAbnormal pairs with
             * signInLocAbnormal.
             */
            private int signOutEarly;
            private int signOutLocAbnormal;
            private String startTime;
            private String endTime;
            /**
             * Defaults to 0 when never set.
             */
            private int workType;

            public int getIsSignOut() {
                return isSignOut;
            }

            public void setIsSignOut(int isSignOut) {
                this.isSignOut = isSignOut;
            }

            public int getIsSignIn() {
                return isSignIn;
            }

            public void setIsSignIn(int isSignIn) {
                this.isSignIn = isSignIn;
            }

            public String getOrgType() {
                return orgType;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public String getWorkshiftType() {
                return workshiftType;
            }

            public void setWorkshiftType(String workshiftType) {
                this.workshiftType = workshiftType;
            }

            public String getWorkshiftName() {
                return workshiftName;
            }

            public void setWorkshiftName(String workshiftName) {
                this.workshiftName = workshiftName;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }

            public String getSignInLocX() {
                return signInLocX;
            }

            public void setSignInLocX(String signInLocX) {
                this.signInLocX = signInLocX;
            }

            public String getSignInLocY() {
                return signInLocY;
            }

            public void setSignInLocY(String signInLocY) {
                this.signInLocY = signInLocY;
            }

            public String getSignInLocName() {
                return signInLocName;
            }

            public void setSignInLocName(String signInLocName) {
                this.signInLocName = signInLocName;
            }

            public int getSignInLate() {
                return signInLate;
            }

            public void setSignInLate(int signInLate) {
                this.signInLate = signInLate;
            }

            public int getSignInLocAbnormal() {
                return signInLocAbnormal;
            }

            public void setSignInLocAbnormal(int signInLocAbnormal) {
                this.signInLocAbnormal = signInLocAbnormal;
            }

            public String getSignOutTime() {
                return signOutTime;
            }

            public void setSignOutTime(String signOutTime) {
                this.signOutTime = signOutTime;
            }

            public String getSignOutLocX() {
                return signOutLocX;
            }

            public void setSignOutLocX(String signOutLocX) {
                this.signOutLocX = signOutLocX;
            }

            public String getSignOutLocY() {
                return signOutLocY;
            }

            public void setSignOutLocY(String signOutLocY) {
                this.signOutLocY = signOutLocY;
            }

            public String getSignOutLocName() {
                return signOutLocName;
            }

            public void setSignOutLocName(String signOutLocName) {
                this.signOutLocName = signOutLocName;
            }

            public int getSignOutEarly() {
                return signOutEarly;
            }

            public void setSignOutEarly(int signOutEarly) {
                this.signOutEarly = signOutEarly;
            }

            public int getSignOutLocAbnormal() {
                return signOutLocAbnormal;
            }

            public void setSignOutLocAbnormal(int signOutLocAbnormal) {
                this.signOutLocAbnormal = signOutLocAbnormal;
            }

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getWorkType() {
                return workType;
            }

            /**
             * Stores the value as given, with no range check.
             */
            public void setWorkType(int workType) {
                this.workType = workType;
            }
        }
    }
}
