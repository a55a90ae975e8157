/*
 * Nests the registration answer in three levels: the top object with a String code and msg; a
 * DataBean with the token, a UserInfoBean and the HomeMenuBean menu list; and UserInfoBean with
 * the ids and names of the user's company, top company and village department, plus two int flags.
 * EnterCouncilRespBean, EnterHamletRespBean, EnterRegistCommiteeRespBean and
 * EnterRegistCouncilRespBean all extend it without change, so a field changed here changes their
 * answers too.
 */
package com.elrebex.house.bean.register;

import com.elrebex.house.bean.menu.HomeMenuBean;

import java.util.List;

/**
 * The server's answer to a registration in an organisation (code "0" when done): the new token, the registered
 * user's organisation and management area, and the user's menu. The other registrations answer the same.
 */
public class EnterRegistPropRespBean {
    /**
     * A String here, so success checks must compare text with equals. This differs from the int
     * code of PublicAffairAssignBean.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        /**
         * Null when data carries no userInfo, so callers must check it before reading the ids
         * inside.
         */
        private UserInfoBean userInfo;
        /**
         * Reuses HomeMenuBean for each menu group. It is null until set and is held by reference,
         * like the other lists.
         */
        private List<HomeMenuBean> funcGroupList;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public List<HomeMenuBean> getFuncGroupList() {
            return funcGroupList;
        }

        public void setFuncGroupList(List<HomeMenuBean> funcGroupList) {
            this.funcGroupList = funcGroupList;
        }

        public static class UserInfoBean {
            private String companyId;
            private String companyName;
            /**
             * topCompanyId and topCompanyName sit beside companyId and companyName as separate
             * fields. Nothing in this class links the two pairs.
             */
            private String topCompanyId;
            private String topCompanyName;
            private String villageDeptId;
            private String villageDeptName;
            /**
             * isAdmin and isVillage are ints, not booleans. An unset value reads 0 and any other
             * number is kept as sent, so callers decide what each value means.
             */
            private int isAdmin;
            private int isVillage;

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

            public String getTopCompanyId() {
                return topCompanyId;
            }

            public void setTopCompanyId(String topCompanyId) {
                this.topCompanyId = topCompanyId;
            }

            public String getTopCompanyName() {
                return topCompanyName;
            }

            public void setTopCompanyName(String topCompanyName) {
                this.topCompanyName = topCompanyName;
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
        }
    }
}
