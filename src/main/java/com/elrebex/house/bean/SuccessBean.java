/*
 * Reports an outcome by text code and message, and can also carry a data part holding an account
 * object and a token string.
 */
package com.elrebex.house.bean;

/**
 * Answer to a request that only reports success (code "0") or the reason it failed; some also hand back the account.
 */
public class SuccessBean {
    private String code;
    private String msg;
    /**
     * Null until set, so for a request that returns no account, getData() reads null.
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

    public static class DataBean {
        private OrgUserVoBean orgUserVo;
        /**
         * Plain text kept as given; nothing here stores it elsewhere or checks it.
         */
        private String token;

        public OrgUserVoBean getOrgUserVo() {
            return orgUserVo;
        }

        public void setOrgUserVo(OrgUserVoBean orgUserVo) {
            this.orgUserVo = orgUserVo;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
