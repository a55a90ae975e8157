/*
 * Carries attendance records: code and message, then a ResultBean with status, information and one
 * UserListBean per user. Each UserListBean holds userName and four lists of sign records, and each
 * list is typed by its own subclass of LatecomerListBean. Only UserListBean and the record classes
 * implement Serializable, so a user with its records can go into a Bundle on its own. Members only
 * store and return their fields.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** The server's answer, with the fields its callers read. */
public class AttendanceAllResponseBody {
    /**
     * An int that reads 0 when never set; result.status is a separate outcome field.
     */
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
         * Null until set; each element groups one user's records.
         */
        private List<UserListBean> userList;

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

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class UserListBean implements Serializable {
            /**
             * The only field UserListBean declares besides its lists; everything else about a user
             * is held in the four lists below.
             */
            private String userName;
            /**
             * Each of the four lists is null until set, so a count over them needs a null check
             * per list; for example, sizes 2, 0 and 1 with the fourth list null give 3 when the
             * null list counts as 0.
             */
            private List<LatecomerListBean> latecomerList;
            private List<LeaveEarlyListBean> leaveEarlyList;
            private List<LocationAbnormalListBean> locationAbnormalList;
            private List<UnsignInListBean> unsignInList;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public List<LatecomerListBean> getLatecomerList() {
                return latecomerList;
            }

            public void setLatecomerList(List<LatecomerListBean> latecomerList) {
                this.latecomerList = latecomerList;
            }

            public List<LeaveEarlyListBean> getLeaveEarlyList() {
                return leaveEarlyList;
            }

            public void setLeaveEarlyList(List<LeaveEarlyListBean> leaveEarlyList) {
                this.leaveEarlyList = leaveEarlyList;
            }

            public List<LocationAbnormalListBean> getLocationAbnormalList() {
                return locationAbnormalList;
            }

            public void setLocationAbnormalList(List<LocationAbnormalListBean> locationAbnormalList) {
                this.locationAbnormalList = locationAbnormalList;
            }

            public List<UnsignInListBean> getUnsignInList() {
                return unsignInList;
            }

            public void setUnsignInList(List<UnsignInListBean> unsignInList) {
                this.unsignInList = unsignInList;
            }

            /**
             * The shared record shape: the three subclasses below add no field or method and
             * inherit Serializable from here. A field added to this class therefore appears in
             * every list, and an instance of any subclass can be passed where a LatecomerListBean
             * is expected.
             */
            public static class LatecomerListBean implements Serializable {
                private String endWorkTime;
                /**
                 * Text, not a boolean: compare it with equals against the value the server sends;
                 * "true".equals(getIsSuccess()) returns false on null rather than throwing.
                 */
                private String isSuccess;
                private String locationName;
                private String positionName;
                private String roleName;
                /**
                 * signTime and the two work times are all text; comparing a sign time with
                 * startWorkTime or endWorkTime needs parsing first, unless both share one
                 * fixed-width format, in which case compareTo orders them correctly, for example
                 * "08:05" after "08:00".
                 */
                private String signTime;
                /**
                 * signType is text as well, so it is matched with equals rather than ==.
                 */
                private String signType;
                /**
                 * staffId and staffName stay null until set, as does every String field of a
                 * record.
                 */
                private String staffId;
                private String staffName;
                private String startWorkTime;

                public String getEndWorkTime() {
                    return endWorkTime;
                }

                public void setEndWorkTime(String endWorkTime) {
                    this.endWorkTime = endWorkTime;
                }

                public String getIsSuccess() {
                    return isSuccess;
                }

                public void setIsSuccess(String isSuccess) {
                    this.isSuccess = isSuccess;
                }

                public String getLocationName() {
                    return locationName;
                }

                public void setLocationName(String locationName) {
                    this.locationName = locationName;
                }

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }

                public String getSignTime() {
                    return signTime;
                }

                public void setSignTime(String signTime) {
                    this.signTime = signTime;
                }

                public String getSignType() {
                    return signType;
                }

                public void setSignType(String signType) {
                    this.signType = signType;
                }

                public String getStaffId() {
                    return staffId;
                }

                public void setStaffId(String staffId) {
                    this.staffId = staffId;
                }

                public String getStaffName() {
                    return staffName;
                }

                public void setStaffName(String staffName) {
                    this.staffName = staffName;
                }

                public String getStartWorkTime() {
                    return startWorkTime;
                }

                public void setStartWorkTime(String startWorkTime) {
                    this.startWorkTime = startWorkTime;
                }
            }

            /** The same fields as LatecomerListBean. */
            public static class LeaveEarlyListBean extends LatecomerListBean {
            }

            /** The same fields as LatecomerListBean. */
            public static class LocationAbnormalListBean extends LatecomerListBean {
            }

            /** The same fields as LatecomerListBean. */
            public static class UnsignInListBean extends LatecomerListBean {
            }
        }
    }
}
