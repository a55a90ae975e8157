/*
 * Holds one reply to a request for meter-reading tasks, in three nested levels: an outer code and
 * message, a result with its own status and information, and the list of tasks under meterTasks.
 * To reach a task a caller goes through result and then meterTasks, and either of these is null
 * when it was never set. Every level implements Serializable, so a whole reply or a single task
 * can go through Java serialization, provided the class of the stored list can too.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * The staff member's meter-reading tasks (API.getMaterReadingTaskListUrl), running (finishFlag 0) or finished.
 */
public class MeterReadingTaskListBean implements Serializable {
    /**
     * Primitive, so a reply that never sets code leaves 0 here, and that cannot be told apart from
     * a code of 0.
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
         * The getter hands back this same list, not a copy, so adding or removing tasks through it
         * changes the bean itself.
         */
        private List<MeterTasksBean> meterTasks;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<MeterTasksBean> getMeterTasks() { return meterTasks; }
        public void setMeterTasks(List<MeterTasksBean> meterTasks) { this.meterTasks = meterTasks; }

        public static class MeterTasksBean implements Serializable {
            private String taskId;
            private String planId;
            private String title;
            private String content;
            private String meterType;
            private String endTime;
            private String planEndTime;
            /**
             * A task whose flag was never set reads 0, which is the same value as a running task.
             */
            private int finishFlag;
            /**
             * Nothing here keeps readMeterCount at or below totalMeterCount; progress such as 3 of
             * 10 has to be built from the two fields together.
             */
            private int readMeterCount;
            private int totalMeterCount;

            public String getTaskId() { return taskId; }
            public void setTaskId(String taskId) { this.taskId = taskId; }

            public String getPlanId() { return planId; }
            public void setPlanId(String planId) { this.planId = planId; }

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }

            public String getMeterType() { return meterType; }
            public void setMeterType(String meterType) { this.meterType = meterType; }

            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }

            public String getPlanEndTime() { return planEndTime; }
            public void setPlanEndTime(String planEndTime) { this.planEndTime = planEndTime; }

            public int getFinishFlag() { return finishFlag; }
            public void setFinishFlag(int finishFlag) { this.finishFlag = finishFlag; }

            public int getReadMeterCount() { return readMeterCount; }
            public void setReadMeterCount(int readMeterCount) { this.readMeterCount = readMeterCount; }

            public int getTotalMeterCount() { return totalMeterCount; }
            public void setTotalMeterCount(int totalMeterCount) { this.totalMeterCount = totalMeterCount; }
        }
    }
}
