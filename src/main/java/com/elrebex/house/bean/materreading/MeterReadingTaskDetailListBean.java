/*
 * Holds the meters of one reading task: code and message, a ResultBean with status, information
 * and basicMeterList, and one BasicMeterListBean per meter. Each meter carries its name, type,
 * house, the planId and taskId it belongs to, a read status, the last and current readings with
 * their times, a task record and the photo URLs. Readings and times are Strings, so their format
 * is the server's; readStatus is the only int.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * The meters of one reading task (API.getMaterReadingTaskDetailListUrl): last and current readings (readStatus 0 not read, 1 read) and the photos' URLs.
 */
public class MeterReadingTaskDetailListBean implements Serializable {
    /**
     * 0 when the answer carried no code.
     */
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
         * Null, not empty, when no meters were sent.
         */
        private List<BasicMeterListBean> basicMeterList;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<BasicMeterListBean> getBasicMeterList() { return basicMeterList; }
        public void setBasicMeterList(List<BasicMeterListBean> basicMeterList) { this.basicMeterList = basicMeterList; }

        public static class BasicMeterListBean implements Serializable {
            private String meterId;
            private String meterName;
            /**
             * meterType and meterTypeCode are kept side by side; nothing here keeps them in step.
             */
            private String meterType;
            private String meterTypeCode;
            private String houseName;
            /**
             * Same field names as the plan list's planId and the task list's taskId, so the
             * strings can be matched as text.
             */
            private String planId;
            private String taskId;
            /**
             * An int, so a meter sent without it reads as 0, which the class comment counts as not
             * read.
             */
            private int readStatus;
            /**
             * Readings are Strings; to get usage, for example current "125.5" minus last "120.0"
             * gives 5.5, both must be parsed first, and either may be null.
             */
            private String lastRecord;
            /**
             * Times are text as sent; nothing here parses them or checks that the current time is
             * after the last.
             */
            private String lastRecordTime;
            private String curRecord;
            private String curRecordTime;
            /**
             * A separate field from curRecord; nothing here sets one from the other.
             */
            private String taskRecord;
            /**
             * All photo URLs in one String, not a List; nothing here splits it.
             */
            private String imageUrls;

            public String getMeterId() { return meterId; }
            public void setMeterId(String meterId) { this.meterId = meterId; }

            public String getMeterName() { return meterName; }
            public void setMeterName(String meterName) { this.meterName = meterName; }

            public String getMeterType() { return meterType; }
            public void setMeterType(String meterType) { this.meterType = meterType; }

            public String getMeterTypeCode() { return meterTypeCode; }
            public void setMeterTypeCode(String meterTypeCode) { this.meterTypeCode = meterTypeCode; }

            public String getHouseName() { return houseName; }
            public void setHouseName(String houseName) { this.houseName = houseName; }

            public String getPlanId() { return planId; }
            public void setPlanId(String planId) { this.planId = planId; }

            public String getTaskId() { return taskId; }
            public void setTaskId(String taskId) { this.taskId = taskId; }

            public int getReadStatus() { return readStatus; }
            public void setReadStatus(int readStatus) { this.readStatus = readStatus; }

            public String getLastRecord() { return lastRecord; }
            public void setLastRecord(String lastRecord) { this.lastRecord = lastRecord; }

            public String getLastRecordTime() { return lastRecordTime; }
            public void setLastRecordTime(String lastRecordTime) { this.lastRecordTime = lastRecordTime; }

            public String getCurRecord() { return curRecord; }
            public void setCurRecord(String curRecord) { this.curRecord = curRecord; }

            public String getCurRecordTime() { return curRecordTime; }
            public void setCurRecordTime(String curRecordTime) { this.curRecordTime = curRecordTime; }

            public String getTaskRecord() { return taskRecord; }
            public void setTaskRecord(String taskRecord) { this.taskRecord = taskRecord; }

            public String getImageUrls() { return imageUrls; }
            public void setImageUrls(String imageUrls) { this.imageUrls = imageUrls; }
        }
    }
}
