/*
 * Models a response that carries an int code, a message and a nested result describing a sign
 * action, location data and a token. The outer class wraps ResultBean, which in turn wraps
 * WorkplanBean, a single record of one user's work shift with its sign-in and sign-out times,
 * coordinates and flags. Every method is a plain getter or setter over a private field, with no
 * validation and no derived values. Callers read nested data by walking getResult() and then
 * getWorkplan(), and either step can yield null if that part was never set.
 */
package com.elrebex.house.bean.usersignbean;

public class UserSignGetTokenResponse {

    /**
     * Defaults to 0 when never set, so a missing code and a code of zero look the same to callers.
     */
    private int code;
    private String message;
    /**
     * Null until setResult is called, so callers reaching into nested fields must check it first.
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

    /**
     * Stores the reference it is given, so later changes made through that ResultBean show up in
     * this response.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Result part of the response. Its setters store values as given, and its int fields stay 0
     * unless set.
     */
    public static class ResultBean {

        private int status;
        private String information;
        /**
         * Kept as an int alongside actionDesc, which is a String; the two are set separately and
         * nothing here keeps them in step.
         */
        private int action;
        private String actionDesc;
        /**
         * Nested shift record that is null until setWorkplan is called, so chained calls such as
         * getWorkplan().getSignInTime() need a null check.
         */
        private WorkplanBean workplan;
        /**
         * The location values here, coords, x, y, r and rings, are held as Strings, so any
         * arithmetic needs the caller to parse them and to handle null or malformed text.
         */
        private String coords;
        private String x;
        private String y;
        /**
         * signFlag is a String while status, action and curLocationValid are ints, so compare it
         * as text, not as a number.
         */
        private String signFlag;
        private String signLocation;
        private String r;
        private String rings;
        /**
         * Takes the int default of 0 when never set.
         */
        private int curLocationValid;
        /**
         * Stored and returned unchanged; nothing here checks or expires it.
         */
        private String token;

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getSignLocation() {
            return signLocation;
        }

        public void setSignLocation(String signLocation) {
            this.signLocation = signLocation;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Read as an int, where 0 is both the default and a value a caller may set, with no range
         * check.
         */
        public int getCurLocationValid() {
            return curLocationValid;
        }

        public void setCurLocationValid(int curLocationValid) {
            this.curLocationValid = curLocationValid;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public String getRings() {
            return rings;
        }

        public void setRings(String rings) {
            this.rings = rings;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public WorkplanBean getWorkplan() {
            return workplan;
        }

        /**
         * Stores the caller's WorkplanBean reference, not a copy, so later edits to that object
         * are visible through getWorkplan.
         */
        public void setWorkplan(WorkplanBean workplan) {
            this.workplan = workplan;
        }

        public String getCoords() {
            return coords;
        }

        public void setCoords(String coords) {
            this.coords = coords;
        }

        public String getActionDesc() {
            return actionDesc;
        }

        public void setActionDesc(String actionDesc) {
            this.actionDesc = actionDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * One shift record for a user on a work date. SignListBean in the history response has the
         * same set of sign-in and sign-out fields, but replaces the workshift category fields with
         * workshiftType and adds workType.
         */
        public static class WorkplanBean {

            private String id;
            private String userName;
            private String userId;
            private String orgId;
            private String deptId;
            private String orgType;
            /**
             * The dates and times in this record (workDate, startTime, endTime and the sign times)
             * are plain Strings with no format enforced here.
             */
            private String workDate;
            private String workshiftId;
            private String workshiftName;
            /**
             * The category id and name are two independent Strings, and nothing ties one to the
             * other.
             */
            private String workshiftCategoryId;
            private String workshiftCategoryName;
            /**
             * isSignIn and isSignOut are ints, not booleans, so an unset value reads as 0 and
             * cannot be told apart from an explicit 0.
             */
            private int isSignIn;
            private int isSignOut;
            private String signInTime;
            /**
             * The sign-in coordinates are Strings, like those in ResultBean, and are separate from
             * signInLocName, so setting one does not update the others.
             */
            private String signInLocX;
            private String signInLocY;
            private String signInLocName;
            /**
             * The late-arrival and abnormal-location flags are ints that default to 0.
             */
            private int signInLate;
            private int signInLocAbnormal;
            /**
             * The sign-out fields mirror the sign-in group one for one, with signOutEarly in place
             * of signInLate.
             */
            private String signOutTime;
            private String signOutLocX;
            private String signOutLocY;
            private String signOutLocName;
            private int signOutEarly;
            private int signOutLocAbnormal;
            private String startTime;
            private String endTime;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getOrgType() {
                return orgType;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            public String getWorkshiftId() {
                return workshiftId;
            }

            public void setWorkshiftId(String workshiftId) {
                this.workshiftId = workshiftId;
            }

            public String getWorkshiftName() {
                return workshiftName;
            }

            public void setWorkshiftName(String workshiftName) {
                this.workshiftName = workshiftName;
            }

            public String getWorkshiftCategoryId() {
                return workshiftCategoryId;
            }

            public void setWorkshiftCategoryId(String workshiftCategoryId) {
                this.workshiftCategoryId = workshiftCategoryId;
            }

            public String getWorkshiftCategoryName() {
                return workshiftCategoryName;
            }

            public void setWorkshiftCategoryName(String workshiftCategoryName) {
                this.workshiftCategoryName = workshiftCategoryName;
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

            /**
             * id is a String, so identifiers must be compared with equals, not ==.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
