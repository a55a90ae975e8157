/*
 * Holds one page of patrol plans: an outer code and a result with a status and planList, where
 * each plan has an id, a title, content, start and end times and a finishFlag. Neither level holds
 * a message or information field, so this reply carries no text reason for a failure, only the two
 * numbers. The classes do not implement Serializable, unlike the task beans in this package.
 */
package com.elrebex.house.bean.planpatroltask;

import java.util.List;

/**
 * One page of patrol plans (API.getPlanPatrolPlanListUrl), of one finishFlag: 5 planned, 1 under way,
 * 2 finished, 7 overdue.
 */
public class PlanPatrolPlanListBean {

    /**
     * Primitive, so it reads 0 when it was never set.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int status;
        /**
         * The getter returns this same list rather than a copy; it is null when it was never set.
         */
        private List<PlanListBean> planList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<PlanListBean> getPlanList() {
            return planList;
        }

        public void setPlanList(List<PlanListBean> planList) {
            this.planList = planList;
        }

        public static class PlanListBean {

            private String planId;
            private String planTitle;
            private String planContent;
            /**
             * Start and end times are kept as raw strings, because nothing here parses or compares
             * them.
             */
            private String planStartTime;
            private String planEndTime;
            /**
             * An unset flag reads 0, which is none of the values 5, 1, 2 and 7 listed above.
             */
            private int finishFlag;

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getPlanTitle() {
                return planTitle;
            }

            public void setPlanTitle(String planTitle) {
                this.planTitle = planTitle;
            }

            public String getPlanContent() {
                return planContent;
            }

            public void setPlanContent(String planContent) {
                this.planContent = planContent;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
            }

            public String getPlanEndTime() {
                return planEndTime;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public int getFinishFlag() {
                return finishFlag;
            }

            public void setFinishFlag(int finishFlag) {
                this.finishFlag = finishFlag;
            }
        }
    }
}
