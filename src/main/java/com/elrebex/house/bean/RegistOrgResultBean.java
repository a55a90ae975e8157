/*
 * Carries the outcome of registering an organisation: a text code and message, plus one nested
 * record with the new organisation's id, names and type, and the person in charge with a phone
 * number. Each field is read and written only through its plain getter and setter, with no checks
 * and no link between fields.
 */
package com.elrebex.house.bean;

/**
 * Answer to an organisation's registration: code "0" registered, "1" failed (msg), "2" already exists; data is the organisation.
 */
public class RegistOrgResultBean {
    /**
     * A String, not a number, and null until set, so a check against "0" must cope with null.
     */
    private String code;
    private String msg;
    /**
     * Holds the organisation record and stays null until set.
     */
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

    /**
     * Six plain String fields with no checks; any of them can be null.
     */
    public static class DataBean {
        private String orgId;
        private String orgName;
        private String orgShortName;
        private String orgType;
        private String principalName;
        /**
         * Kept as text, so leading zeros or a plus sign stay as given.
         */
        private String principalPhoneNum;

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
    }
}
