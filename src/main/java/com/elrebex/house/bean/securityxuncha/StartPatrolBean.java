/*
 * Holds the two-level answer to starting a patrol: code and message at the top and a ResultBean
 * with status, information and patrolId. Both classes implement Serializable, so the whole answer
 * can be serialized.
 */
package com.elrebex.house.bean.securityxuncha;

import java.io.Serializable;

/**
 * Answer of starting a security patrol (API.getSecurityPatrolStartUrl) or a planned patrol task (API.getPlanPatrolTaskStartUrl): code 200, then result.status 0 with the new patrol's id.
 */
public class StartPatrolBean implements Serializable {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean implements Serializable {
        private int status;
        private String information;
        /**
         * When never set, getPatrolId returns null, so a caller that reads it before checking
         * status can get null.
         */
        private String patrolId;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public String getPatrolId() { return patrolId; }
        public void setPatrolId(String patrolId) { this.patrolId = patrolId; }
    }
}
