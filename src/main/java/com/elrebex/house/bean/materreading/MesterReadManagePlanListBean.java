/*
 * Holds one page of meter-reading plans: code, a ResultBean with status, and meterPlanList with
 * one MeterPlanListBean per plan. Unlike most answers in this package it has no message field and
 * no information, so a failure can only be seen through code and status. Each plan gives its
 * progress as two counts rather than a ratio, for example 12 of 40 meters; any percentage is left
 * to the caller, who must handle a total of 0.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * One page of meter-reading plans (API.getMesterReadPlanListUrl). finishFlag 0 not started, 1 under way,
 * anything else finished; meterTypeId 18 electricity, 19 water, 20 gas.
 */
public class MesterReadManagePlanListBean implements Serializable {

    /**
     * 0 when the answer carried no code.
     */
    private int code;
    /**
     * Null when the answer had no result; check before reading the list.
     */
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

    public static class ResultBean implements Serializable {

        private int status;
        /**
         * Null, not empty, when the page had no list.
         */
        private List<MeterPlanListBean> meterPlanList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<MeterPlanListBean> getMeterPlanList() {
            return meterPlanList;
        }

        public void setMeterPlanList(List<MeterPlanListBean> meterPlanList) {
            this.meterPlanList = meterPlanList;
        }

        public static class MeterPlanListBean implements Serializable {

            private String planId;
            private String title;
            /**
             * A String, so compare it with "18", "19" or "20" as text; comparing with the number
             * 18 fails.
             */
            private String meterTypeId;
            /** "yyyy-MM-dd HH:mm:ss" */
            private String startTime;
            /** "yyyy-MM-dd HH:mm:ss" */
            private String endTime;
            /**
             * An int, so a plan sent without it reads as 0, which the class comment counts as not
             * started.
             */
            private int finishFlag;
            /**
             * meterFinishCount is read meters and meterTotalCount all meters; nothing here keeps
             * the first no greater than the second.
             */
            private int meterFinishCount;
            private int meterTotalCount;
            /**
             * A String, so the server's format and decimals are kept; parse it before adding plans
             * together.
             */
            private String usageAmount;

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMeterTypeId() {
                return meterTypeId;
            }

            public void setMeterTypeId(String meterTypeId) {
                this.meterTypeId = meterTypeId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getFinishFlag() {
                return finishFlag;
            }

            public void setFinishFlag(int finishFlag) {
                this.finishFlag = finishFlag;
            }

            public int getMeterFinishCount() {
                return meterFinishCount;
            }

            public void setMeterFinishCount(int meterFinishCount) {
                this.meterFinishCount = meterFinishCount;
            }

            public int getMeterTotalCount() {
                return meterTotalCount;
            }

            public void setMeterTotalCount(int meterTotalCount) {
                this.meterTotalCount = meterTotalCount;
            }

            public String getUsageAmount() {
                return usageAmount;
            }

            public void setUsageAmount(String usageAmount) {
                this.usageAmount = usageAmount;
            }
        }
    }
}
