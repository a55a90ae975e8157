/*
 * Holds the organisation types answer: an int code and message, then a ResultBean with status and
 * orgTypes, with one OrgTypesBean per type giving its code and name. Unlike the other ResultBean
 * classes in these beans, it has no information field, so any text from the server can only come
 * from message.
 */
package com.elrebex.house.bean.register;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class RegisterOrgTypeListBean {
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
        private List<OrgTypesBean> orgTypes;
        private int status;

        public List<OrgTypesBean> getOrgTypes() {
            return orgTypes;
        }

        public void setOrgTypes(List<OrgTypesBean> orgTypes) {
            this.orgTypes = orgTypes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class OrgTypesBean {
            /**
             * A String, distinct from the top-level int code: this one names a type, while the
             * other belongs to the whole answer.
             */
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
