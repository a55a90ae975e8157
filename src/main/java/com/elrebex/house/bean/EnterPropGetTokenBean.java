/*
 * Carries an answer that hands back an API token: an int code and message at the top, and a result
 * block with the token, an int status and information text.
 */
package com.elrebex.house.bean;

/** The server's answer, with the fields its callers read. */
public class EnterPropGetTokenBean {
    private int code;
    private String message;
    /**
     * The result block has its own int status besides code; the two are separate fields, and
     * setting one never changes the other.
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

    public static class ResultBean {
        /**
         * The token string itself, null until it is set or filled, so check it before use.
         */
        private String apiToken;
        private String information;
        private int status;

        public String getApiToken() {
            return apiToken;
        }

        public void setApiToken(String apiToken) {
            this.apiToken = apiToken;
        }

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
    }
}
