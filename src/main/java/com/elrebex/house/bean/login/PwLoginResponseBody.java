/*
 * Holds a login answer in three layers: code and message, a ResultBean with status, information,
 * token and the menu list, and a UserInfoBean with the user's company, department, role, village
 * and chat ids. ResultBean has the same status, information, token and funcGroupList as
 * TokenLoginResponseBody's ResultBean and adds userInfo; the two are separate classes, so a change
 * to one does not reach the other. Every value goes through a plain getter or setter with no
 * checks, so an int never set reads 0 and an object never set reads null.
 */
package com.elrebex.house.bean.login;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class PwLoginResponseBody {
    /**
     * 0 when the answer carried no code.
     */
    private int code;
    private String message;
    /**
     * Null when the answer had no result; callers must check it before reading token or userInfo.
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
     * The payload; status and information sit here, apart from the outer code and message, so a
     * caller checks both levels.
     */
    public static class ResultBean {
        private int status;
        private String information;
        private String token;
        /**
         * Written with the full class name, not an import; it is the same HomeMenuBean that
         * TokenLoginResponseBody imports, so both answers give the menu in one shape.
         */
        private List<com.elrebex.house.bean.menu.HomeMenuBean> funcGroupList;
        /**
         * Null when the answer had no userInfo, which TokenLoginResponseBody never carries.
         */
        private UserInfoBean userInfo;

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public List<com.elrebex.house.bean.menu.HomeMenuBean> getFuncGroupList() {
            return funcGroupList;
        }

        public void setFuncGroupList(List<com.elrebex.house.bean.menu.HomeMenuBean> funcGroupList) {
            this.funcGroupList = funcGroupList;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {
            /**
             * isRegist, isAdmin and isVillage are flags held as ints, so a missing one reads as 0,
             * the same as a sent 0.
             */
            private int isRegist;
            private String companyId;
            private String companyName;
            /**
             * deptId and deptName are a pair separate from villageDeptId and villageDeptName;
             * setting one pair leaves the other as it was.
             */
            private String deptId;
            private String deptName;
            /**
             * Numeric here, while the staff list gives gender as text in genderStr.
             */
            private int gender;
            private String headImageUrl;
            private String huanxinId;
            private String huanxinPassword;
            private int isAdmin;
            private int isVillage;
            private String propertyUserId;
            private String propertyUserName;
            private String roleCode;
            private String roleName;
            /**
             * tel is a String, so a leading zero or a plus sign is kept as sent, which an int
             * would lose.
             */
            private String tel;
            private String villageDeptId;
            private String villageDeptName;
            /**
             * villageId and villageName come as a pair with their own setters; nothing keeps them
             * matching.
             */
            private String villageId;
            private String villageName;
            /**
             * Text like tel, so any format the server sends is kept.
             */
            private String villagePropertyTel;

            public int getIsRegist() {
                return isRegist;
            }

            public void setIsRegist(int isRegist) {
                this.isRegist = isRegist;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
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

            public String getHuanxinPassword() {
                return huanxinPassword;
            }

            public void setHuanxinPassword(String huanxinPassword) {
                this.huanxinPassword = huanxinPassword;
            }

            public int getIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(int isAdmin) {
                this.isAdmin = isAdmin;
            }

            public int getIsVillage() {
                return isVillage;
            }

            public void setIsVillage(int isVillage) {
                this.isVillage = isVillage;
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

            public String getRoleCode() {
                return roleCode;
            }

            public void setRoleCode(String roleCode) {
                this.roleCode = roleCode;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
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

            public String getVillageId() {
                return villageId;
            }

            public void setVillageId(String villageId) {
                this.villageId = villageId;
            }

            public String getVillageName() {
                return villageName;
            }

            public void setVillageName(String villageName) {
                this.villageName = villageName;
            }

            public String getVillagePropertyTel() {
                return villagePropertyTel;
            }

            public void setVillagePropertyTel(String villagePropertyTel) {
                this.villagePropertyTel = villagePropertyTel;
            }
        }
    }
}
