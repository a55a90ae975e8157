/*
 * Holds an organisation search answer as plain nested values: a String code at the top, a DataBean
 * that wraps a list, and one ListBean per organisation. A caller checks the code, then reads
 * getData().getList(). Each level sits behind its own getter, so code, data and list may each be
 * null when the matching field was never set. Nothing is computed: each getter returns its stored
 * field and each setter replaces it.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * Answer to an organisation search, and to the list of an account's organisations: code "0" is success.
 */
public class OrgSearchResultBean {
    /**
     * Held as a String, unlike the int code of the beans that carry a ResultBean, so it must be
     * compared as text; it stays null until set.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. getList returns the same list object that setList received, so a caller
         * that changes that list changes what this bean holds.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One organisation; isInduction is the account's state in it (0 to settle in, 2 settled, 3 to 6 under review or rejected).
         */
        public static class ListBean {
            /**
             * A primitive int, so an organisation whose state was never set reads 0, the same
             * value that stands for "to settle in".
             */
            private int isInduction;
            private String orgId;
            private String orgName;
            private String orgShortName;
            private String orgType;
            private String principalName;
            private String principalPhoneNum;
            /**
             * Stored as given; nothing here ties it to isInduction or checks it against the state.
             */
            private String reason;

            public int getIsInduction() {
                return isInduction;
            }

            public void setIsInduction(int isInduction) {
                this.isInduction = isInduction;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getOrgShortName() {
                return orgShortName;
            }

            public void setOrgShortName(String orgShortName) {
                this.orgShortName = orgShortName;
            }

            public String getOrgType() {
                return orgType;
            }

            public void setOrgType(String orgType) {
                this.orgType = orgType;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getPrincipalPhoneNum() {
                return principalPhoneNum;
            }

            public void setPrincipalPhoneNum(String principalPhoneNum) {
                this.principalPhoneNum = principalPhoneNum;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
