/*
 * Models the answer about a running patrol: code and message, a ResultBean with status and
 * information, and a list of PatrolListBean entries that hold only an id and a start time. Every
 * level implements Serializable, so the object can be serialized whole.
 */
package com.elrebex.house.bean.securityxuncha;

import java.io.Serializable;
import java.util.List;

/**
 * The staff member's open security patrol (API.getSecurityPatrolPreviousStatusUrl): an empty patrolList means none is running.
 */
public class SecurityPatrolPreviousStatusBean implements Serializable {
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
         * The list is null if never set, so a caller checking that no patrol is running should
         * test for null as well as isEmpty.
         */
        private List<PatrolListBean> patrolList;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<PatrolListBean> getPatrolList() { return patrolList; }
        public void setPatrolList(List<PatrolListBean> patrolList) { this.patrolList = patrolList; }

        public static class PatrolListBean implements Serializable {
            /**
             * Id and startTime are both Strings stored as given; nothing here checks them.
             */
            private String id;
            private String startTime;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }

            public String getStartTime() { return startTime; }
            public void setStartTime(String startTime) { this.startTime = startTime; }
        }
    }
}
