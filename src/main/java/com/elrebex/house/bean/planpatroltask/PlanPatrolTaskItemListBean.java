/*
 * Holds the items recorded for one patrol task: an outer code and message, then a result with
 * status, information and taskDetails, where each detail has a record time, its content and a
 * picture string. These are plain holders that are not Serializable. Object fields stay null and
 * int fields stay 0 until they are set.
 */
package com.elrebex.house.bean.planpatroltask;

import java.util.List;

/**
 * The items recorded on one patrol task (API.getPlanPatrolTaskItemListUrl): code 200 and result status 0
 * when the list came, otherwise the reason in message or result.information.
 */
public class PlanPatrolTaskItemListBean {

    /**
     * An unset code reads 0, which is not the 200 that marks success.
     */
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

        /**
         * It reads 0 when it is unset, the same value as success, so check code as well before
         * trusting the list.
         */
        private int status;
        private String information;
        /**
         * The same list object is returned, not a copy.
         */
        private List<TaskDetailsBean> taskDetails;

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

        public List<TaskDetailsBean> getTaskDetails() {
            return taskDetails;
        }

        public void setTaskDetails(List<TaskDetailsBean> taskDetails) {
            this.taskDetails = taskDetails;
        }

        public static class TaskDetailsBean {

            /**
             * A raw string, because nothing here parses it.
             */
            private String recordTime;
            private String detailContent;
            /** The item's pictures, comma separated. */
            private String detailImage;

            public String getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public String getDetailContent() {
                return detailContent;
            }

            public void setDetailContent(String detailContent) {
                this.detailContent = detailContent;
            }

            public String getDetailImage() {
                return detailImage;
            }

            public void setDetailImage(String detailImage) {
                this.detailImage = detailImage;
            }
        }
    }
}
