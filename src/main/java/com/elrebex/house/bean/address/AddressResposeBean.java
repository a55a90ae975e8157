/*
 * Holds an answer with an int code, a message, and a ResultBean whose adminList holds entries of
 * code, name and level, all text. None of the classes implements Serializable, so this answer is
 * not passed on through Java serialization. Readers check code and status, then walk adminList;
 * ints read 0 and everything else reads null when absent.
 */
package com.elrebex.house.bean.address;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class AddressResposeBean {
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
         * The setter stores and the getter returns the same list object, with no copy.
         */
        private List<AdminListBean> adminList;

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

        public List<AdminListBean> getAdminList() {
            return adminList;
        }

        public void setAdminList(List<AdminListBean> adminList) {
            this.adminList = adminList;
        }

        public static class AdminListBean {
            /**
             * This code is a String field of one entry, separate from the int code of the whole
             * answer; the two share a name but neither type nor meaning here.
             */
            private String code;
            private String name;
            /**
             * The level is text; compare it as text or parse it first, since this class gives it
             * no meaning.
             */
            private String level;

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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
