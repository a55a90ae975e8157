/*
 * Holds the staff tasks of one meter-reading plan: code and message, a ResultBean with status,
 * information and meterTasks, and one MeterTasksBean per staff member. Each task gives progress as
 * the ints readMeterCount and totalMeterCount, for example 5 of 20, with usage as text. All
 * classes are Serializable, so a whole answer or one task can be written with Java serialization.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * The tasks of one meter-reading plan for its manager (API.getMesterReadTaskListUrl): each staff member's progress and usage.
 */
public class MesterReadManagerTaskListBean implements Serializable {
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
         * Null, not empty, when no tasks were sent.
         */
        private List<MeterTasksBean> meterTasks;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<MeterTasksBean> getMeterTasks() { return meterTasks; }
        public void setMeterTasks(List<MeterTasksBean> meterTasks) { this.meterTasks = meterTasks; }

        public static class MeterTasksBean implements Serializable {
            /**
             * taskId names the task, staffId the person doing it; the two are separate strings.
             */
            private String taskId;
            private String staffId;
            private String staffName;
            private String staffRoleName;
            private String deptName;
            /**
             * Named headImage here, not headImageUrl as in the staff and login beans, so the same
             * data needs a different getter.
             */
            private String headImage;
            /**
             * ints here, while the building list holds the same counts as Strings; a missing count
             * reads as 0.
             */
            private int readMeterCount;
            private int totalMeterCount;
            /**
             * Text, kept as the server sent it; parse it before any sum.
             */
            private String usageAmount;

            public String getTaskId() { return taskId; }
            public void setTaskId(String taskId) { this.taskId = taskId; }

            public String getStaffId() { return staffId; }
            public void setStaffId(String staffId) { this.staffId = staffId; }

            public String getStaffName() { return staffName; }
            public void setStaffName(String staffName) { this.staffName = staffName; }

            public String getStaffRoleName() { return staffRoleName; }
            public void setStaffRoleName(String staffRoleName) { this.staffRoleName = staffRoleName; }

            public String getDeptName() { return deptName; }
            public void setDeptName(String deptName) { this.deptName = deptName; }

            public String getHeadImage() { return headImage; }
            public void setHeadImage(String headImage) { this.headImage = headImage; }

            public int getReadMeterCount() { return readMeterCount; }
            public void setReadMeterCount(int readMeterCount) { this.readMeterCount = readMeterCount; }

            public int getTotalMeterCount() { return totalMeterCount; }
            public void setTotalMeterCount(int totalMeterCount) { this.totalMeterCount = totalMeterCount; }

            public String getUsageAmount() { return usageAmount; }
            public void setUsageAmount(String usageAmount) { this.usageAmount = usageAmount; }
        }
    }
}
