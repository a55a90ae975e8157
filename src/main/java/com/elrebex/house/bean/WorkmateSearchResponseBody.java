package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class WorkmateSearchResponseBody implements Serializable {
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

    public static class ResultBean implements Serializable {
        private String information;
        private int status;
        private List<UserListBean> userList;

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

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public static class UserListBean implements Serializable {
            private String deptId;
            private String deptName;
            private List<UsersBean> users;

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

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            public static class UsersBean implements Serializable {
                private String age;
                private String genderStr;
                private String headImageUrl;
                private String huanxinId;
                private String propertyUserId;
                private String propertyUserName;
                private String roleName;

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getGenderStr() {
                    return genderStr;
                }

                public void setGenderStr(String genderStr) {
                    this.genderStr = genderStr;
                }

                public String getHeadImageUrl() {
                    return headImageUrl;
                }

                public void setHeadImageUrl(String headImageUrl) {
                    this.headImageUrl = headImageUrl;
                }

                public String getHuanxinId() {
                    return huanxinId;
                }

                public void setHuanxinId(String huanxinId) {
                    this.huanxinId = huanxinId;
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
            }
        }
    }
}
