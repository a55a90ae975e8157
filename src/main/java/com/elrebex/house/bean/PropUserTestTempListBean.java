/*
 * Holds a three-level answer that lists people: an int code, then a ResultBean with a status and a
 * list of UserListBean groups, then inside each group a list of UsersBean entries. A caller walks
 * from result to userList and then to each group's users. Nothing here fills in defaults, so each
 * step needs a null check. Every nested class is Serializable, so the whole tree can be handed on
 * as one object.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class PropUserTestTempListBean implements Serializable {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        /**
         * This status sits one level below code, so an answer holds two separate ints that nothing
         * here keeps in agreement; each reads 0 by default.
         */
        private int status;
        /**
         * A list of groups, not of people: each UserListBean only wraps a further list, so the
         * full set of users is every group's users taken together.
         */
        private List<UserListBean> userList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class UserListBean implements Serializable {
            private List<UsersBean> users;

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * One person, with the department id and name kept side by side, and a separate
             * village department id and name.
             */
            public static class UsersBean implements Serializable {
                private String deptId;
                private String deptName;
                private String propertyUserId;
                private String propertyUserName;
                private String roleName;
                /**
                 * temperatureDayNum is an int and reads 0 when absent, while temperatureNum is a
                 * String and reads null; to compare the two, one of them must first be converted.
                 */
                private int temperatureDayNum;
                private String temperatureNum;
                private String villageDeptId;
                private String villageDeptName;

                public String getDeptId() {
                    return deptId;
                }

                public void setDeptId(String deptId) {
                    this.deptId = deptId;
                }

                public String getDeptName() {
                    return deptName;
                }

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public String getPropertyUserId() {
                    return propertyUserId;
                }

                public void setPropertyUserId(String propertyUserId) {
                    this.propertyUserId = propertyUserId;
                }

                public String getPropertyUserName() {
                    return propertyUserName;
                }

                public void setPropertyUserName(String propertyUserName) {
                    this.propertyUserName = propertyUserName;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }

                public int getTemperatureDayNum() {
                    return temperatureDayNum;
                }

                public void setTemperatureDayNum(int temperatureDayNum) {
                    this.temperatureDayNum = temperatureDayNum;
                }

                public String getTemperatureNum() {
                    return temperatureNum;
                }

                public void setTemperatureNum(String temperatureNum) {
                    this.temperatureNum = temperatureNum;
                }

                public String getVillageDeptId() {
                    return villageDeptId;
                }

                public void setVillageDeptId(String villageDeptId) {
                    this.villageDeptId = villageDeptId;
                }

                public String getVillageDeptName() {
                    return villageDeptName;
                }

                public void setVillageDeptName(String villageDeptName) {
                    this.villageDeptName = villageDeptName;
                }
            }
        }
    }
}
