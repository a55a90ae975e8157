/*
 * Reads a login answer in two levels. The top holds code and msg, so a failure text sits beside
 * the code. The nested DataBean holds isSetPassword, the token, the orgUserVo account and a raw
 * list.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * Answer to a log-in: code "0" is success.
 */
public class LoginResponseBody {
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

    /** The account, its token, whether it has a password yet (0: not yet), and its organisations. */
    public static class DataBean {
        /**
         * isSetPassword is a primitive int, so an answer that omits it reads as 0, the same as an
         * account with no password yet.
         */
        private int isSetPassword;
        private String token;
        private OrgUserVoBean orgUserVo;
        /**
         * list is typed List<Object>, so its entries have no fixed shape here, and callers must
         * cast or inspect each one.
         */
        private List<Object> list;

        public int getIsSetPassword() {
            return isSetPassword;
        }

        public void setIsSetPassword(int isSetPassword) {
            this.isSetPassword = isSetPassword;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public OrgUserVoBean getOrgUserVo() {
            return orgUserVo;
        }

        public void setOrgUserVo(OrgUserVoBean orgUserVo) {
            this.orgUserVo = orgUserVo;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
