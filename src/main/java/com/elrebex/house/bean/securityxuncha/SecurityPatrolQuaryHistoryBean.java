/*
 * Models the patrol history answer in three levels: code and message, a ResultBean with status,
 * information and a list, and one PatrolListBean per patrol with staff, time, completion and count
 * fields. Each level implements Serializable, so the nested graph serializes as one object. The
 * methods only store and return fields; they do not work out completion from endTime or count
 * events from any list.
 */
package com.elrebex.house.bean.securityxuncha;

import java.io.Serializable;
import java.util.List;

/**
 * Security patrols done (API.getSecurityPatrolHistoryUrl): who patrolled, when, whether the patrol is
 * completed (isCompleted 0 means still under way) and how many abnormal events it recorded.
 */
public class SecurityPatrolQuaryHistoryBean implements Serializable {

    /**
     * Top-level code, 0 until set; it is separate from result.status, so callers check both
     * levels.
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

    public static class ResultBean implements Serializable {

        private int status;
        private String information;
        /**
         * Null until setPatrolList runs; the getter returns this same list, not a copy.
         */
        private List<PatrolListBean> patrolList;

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

        public List<PatrolListBean> getPatrolList() {
            return patrolList;
        }

        public void setPatrolList(List<PatrolListBean> patrolList) {
            this.patrolList = patrolList;
        }

        /**
         * Has the same simple name as the PatrolListBean in SecurityPatrolPreviousStatusBean but
         * is a separate class with more fields, so imports must pick the right one.
         */
        public static class PatrolListBean implements Serializable {

            private String id;
            private String staffName;
            private String staffImageUrl;
            private String staffDeptName;
            private String staffRoleName;
            private String startTime;
            /**
             * Start and end times are raw Strings; nothing here makes sure endTime comes after
             * startTime.
             */
            private String endTime;
            /**
             * An int flag, not a boolean; an unset value reads 0, the same as a patrol still under
             * way.
             */
            private int isCompleted;
            /**
             * The count is an int that reads 0 when unset; nothing here checks that it is not
             * negative.
             */
            private int abnormalEventcount;
            /**
             * Free text stored as given; it is null if never set.
             */
            private String remark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public String getStaffImageUrl() {
                return staffImageUrl;
            }

            public void setStaffImageUrl(String staffImageUrl) {
                this.staffImageUrl = staffImageUrl;
            }

            public String getStaffDeptName() {
                return staffDeptName;
            }

            public void setStaffDeptName(String staffDeptName) {
                this.staffDeptName = staffDeptName;
            }

            public String getStaffRoleName() {
                return staffRoleName;
            }

            public void setStaffRoleName(String staffRoleName) {
                this.staffRoleName = staffRoleName;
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

            /**
             * The getter keeps the is prefix of the field, so it is named getIsCompleted rather
             * than isCompleted.
             */
            public int getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(int isCompleted) {
                this.isCompleted = isCompleted;
            }

            public int getAbnormalEventcount() {
                return abnormalEventcount;
            }

            public void setAbnormalEventcount(int abnormalEventcount) {
                this.abnormalEventcount = abnormalEventcount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
