/*
 * Holds one reply of planned patrol tasks: an outer code and message, then a result with status,
 * information and taskList. Each task carries its own id, title, content, status and times, and
 * also its plan's id, title, content, times and planStatus, plus a staff name, department name,
 * head image and a loadDetail flag. Every level implements Serializable and only stores values as
 * given.
 */
package com.elrebex.house.bean.planpatroltask;

import java.io.Serializable;
import java.util.List;

/**
 * Planned patrol tasks (API.getPlanPatrolTaskListUrl): the staff member's tasks, or a plan's tasks for its manager. taskStatus 0 not started, 1 running, 2 done, else cancelled; planStatus 1 current, 5 planned (distanceDays tells when).
 */
public class PlanPatrolTaskListBean implements Serializable {
    /**
     * Primitive, so an unset code reads 0 and not 200.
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
         * The getter returns this list itself, so changes made through it alter the bean.
         */
        private List<TaskListBean> taskList;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<TaskListBean> getTaskList() { return taskList; }
        public void setTaskList(List<TaskListBean> taskList) { this.taskList = taskList; }

        public static class TaskListBean implements Serializable {
            private String taskId;
            private String planId;
            private String taskTitle;
            private String taskContent;
            /**
             * An unset value reads 0, which means not started; any value other than 0, 1 or 2
             * counts as cancelled, so 3 and -1 both count as cancelled.
             */
            private int taskStatus;
            /**
             * A separate int from taskStatus, and nothing here ties the two together.
             */
            private int status;
            private String planTitle;
            private String planContent;
            /**
             * Plan times and the task's own startTime and endTime are kept apart as raw strings.
             */
            private String planStartTime;
            private String planEndTime;
            /**
             * An unset value reads 0, which is neither 1 nor 5.
             */
            private int planStatus;
            /**
             * A String, not a number, so any arithmetic on it first needs parsing, and it may be
             * null.
             */
            private String distanceDays;
            private String startTime;
            private String endTime;
            private String staffName;
            private String deptName;
            private String headImage;
            /**
             * Not one of the other plan or task fields; it is false until setLoadDetail(true) is
             * called.
             */
            private boolean loadDetail;

            public String getTaskId() { return taskId; }
            public void setTaskId(String taskId) { this.taskId = taskId; }

            public String getPlanId() { return planId; }
            public void setPlanId(String planId) { this.planId = planId; }

            public String getTaskTitle() { return taskTitle; }
            public void setTaskTitle(String taskTitle) { this.taskTitle = taskTitle; }

            public String getTaskContent() { return taskContent; }
            public void setTaskContent(String taskContent) { this.taskContent = taskContent; }

            public int getTaskStatus() { return taskStatus; }
            public void setTaskStatus(int taskStatus) { this.taskStatus = taskStatus; }

            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }

            public String getPlanTitle() { return planTitle; }
            public void setPlanTitle(String planTitle) { this.planTitle = planTitle; }

            public String getPlanContent() { return planContent; }
            public void setPlanContent(String planContent) { this.planContent = planContent; }

            public String getPlanStartTime() { return planStartTime; }
            public void setPlanStartTime(String planStartTime) { this.planStartTime = planStartTime; }

            public String getPlanEndTime() { return planEndTime; }
            public void setPlanEndTime(String planEndTime) { this.planEndTime = planEndTime; }

            public int getPlanStatus() { return planStatus; }
            public void setPlanStatus(int planStatus) { this.planStatus = planStatus; }

            public String getDistanceDays() { return distanceDays; }
            public void setDistanceDays(String distanceDays) { this.distanceDays = distanceDays; }

            public String getStartTime() { return startTime; }
            public void setStartTime(String startTime) { this.startTime = startTime; }

            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }

            public String getStaffName() { return staffName; }
            public void setStaffName(String staffName) { this.staffName = staffName; }

            public String getDeptName() { return deptName; }
            public void setDeptName(String deptName) { this.deptName = deptName; }

            public String getHeadImage() { return headImage; }
            public void setHeadImage(String headImage) { this.headImage = headImage; }

            public boolean isLoadDetail() { return loadDetail; }
            public void setLoadDetail(boolean loadDetail) { this.loadDetail = loadDetail; }
        }
    }
}
