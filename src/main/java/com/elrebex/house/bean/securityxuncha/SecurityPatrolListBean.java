/*
 * Models the answer that lists the findings of one patrol, in three levels: code and message, a
 * ResultBean with status, information and the finding list, and one
 * PropertySecurityPatrolDetailListBean per finding. Every level implements Serializable, so the
 * nested graph serializes together. The classes only store and return values and do not parse time
 * or URL text.
 */
package com.elrebex.house.bean.securityxuncha;

import java.io.Serializable;
import java.util.List;

/**
 * The findings recorded on one security patrol (API.getSecurityPatrolListUrl): type, remark, time and the comma-joined photo URLs.
 */
public class SecurityPatrolListBean implements Serializable {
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
         * Null until set; getPropertySecurityPatrolDetailList returns this list itself, so callers
         * read and change the same object.
         */
        private List<PropertySecurityPatrolDetailListBean> propertySecurityPatrolDetailList;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<PropertySecurityPatrolDetailListBean> getPropertySecurityPatrolDetailList() { return propertySecurityPatrolDetailList; }
        public void setPropertySecurityPatrolDetailList(List<PropertySecurityPatrolDetailListBean> propertySecurityPatrolDetailList) { this.propertySecurityPatrolDetailList = propertySecurityPatrolDetailList; }

        public static class PropertySecurityPatrolDetailListBean implements Serializable {
            private String patrolItemCategoryName;
            private String remark;
            /**
             * Record time is kept as raw text, so sorting by it compares strings, not times,
             * unless a caller parses it first.
             */
            private String recordTime;
            /**
             * One String holds all photos; the class does no splitting on commas, so a caller must
             * split it and handle an empty or null value.
             */
            private String imageUrl;

            public String getPatrolItemCategoryName() { return patrolItemCategoryName; }
            public void setPatrolItemCategoryName(String patrolItemCategoryName) { this.patrolItemCategoryName = patrolItemCategoryName; }

            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }

            public String getRecordTime() { return recordTime; }
            public void setRecordTime(String recordTime) { this.recordTime = recordTime; }

            public String getImageUrl() { return imageUrl; }
            public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        }
    }
}
