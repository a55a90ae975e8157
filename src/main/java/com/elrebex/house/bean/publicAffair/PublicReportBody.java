/*
 * Holds the public reports answer as a tree: code and message at the top, a ResultBean with
 * information, status and the report list, and one PublicAffairListBean per report. All three
 * classes are Serializable and declare no serialVersionUID, so the JVM derives one from each
 * class's structure. Adding, removing or renaming a member changes that value, and objects
 * serialized by an earlier build then fail to read back with InvalidClassException.
 */
package com.elrebex.house.bean.publicAffair;

import java.io.Serializable;
import java.util.List;

/** Public reports (公共报事) of the legacy server: code 200 and result.status 0 on success. */
public class PublicReportBody implements Serializable {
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
        private String information;
        private int status;
        /**
         * Null until set, as is every reference field below. The setter stores the caller's list
         * and the getter returns that same list, so changes made through either one are seen by
         * the other.
         */
        private List<PublicAffairListBean> publicAffairList;

        public String getInformation() { return information; }

        public void setInformation(String information) { this.information = information; }

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }

        public List<PublicAffairListBean> getPublicAffairList() { return publicAffairList; }

        public void setPublicAffairList(List<PublicAffairListBean> publicAffairList) { this.publicAffairList = publicAffairList; }

        public static class PublicAffairListBean implements Serializable {
            private String publicAffairId;
            /**
             * Status of this single report, kept apart from ResultBean.status, which belongs to
             * the whole answer. An unset value reads 0, the same as a 0 that was set.
             */
            private int status;
            private String affairCategoryName;
            private String affairDiscribe;
            /**
             * Stored as the text received. Nothing here parses it, so any date ordering or format
             * check is left to the caller.
             */
            private String createDate;
            private String imageHeadUrl;
            /**
             * imageUrls and propImageUrls are each a single String, not a list. Any splitting into
             * separate links happens outside this class.
             */
            private String imageUrls;
            private String propImageUrls;
            /**
             * The field, its getter and its setter all share this spelling. Renaming it means
             * changing both accessors and every caller, and it also changes the derived
             * serialVersionUID.
             */
            private String replayContent;
            private String staffName;
            private String userAddress;
            private String userPhoneNum;
            private String userRealName;

            public String getPublicAffairId() { return publicAffairId; }

            public void setPublicAffairId(String publicAffairId) { this.publicAffairId = publicAffairId; }

            public int getStatus() { return status; }

            public void setStatus(int status) { this.status = status; }

            public String getAffairCategoryName() { return affairCategoryName; }

            public void setAffairCategoryName(String affairCategoryName) { this.affairCategoryName = affairCategoryName; }

            public String getAffairDiscribe() { return affairDiscribe; }

            public void setAffairDiscribe(String affairDiscribe) { this.affairDiscribe = affairDiscribe; }

            public String getCreateDate() { return createDate; }

            public void setCreateDate(String createDate) { this.createDate = createDate; }

            public String getImageHeadUrl() { return imageHeadUrl; }

            public void setImageHeadUrl(String imageHeadUrl) { this.imageHeadUrl = imageHeadUrl; }

            public String getImageUrls() { return imageUrls; }

            public void setImageUrls(String imageUrls) { this.imageUrls = imageUrls; }

            public String getPropImageUrls() { return propImageUrls; }

            public void setPropImageUrls(String propImageUrls) { this.propImageUrls = propImageUrls; }

            public String getReplayContent() { return replayContent; }

            public void setReplayContent(String replayContent) { this.replayContent = replayContent; }

            public String getStaffName() { return staffName; }

            public void setStaffName(String staffName) { this.staffName = staffName; }

            public String getUserAddress() { return userAddress; }

            public void setUserAddress(String userAddress) { this.userAddress = userAddress; }

            public String getUserPhoneNum() { return userPhoneNum; }

            public void setUserPhoneNum(String userPhoneNum) { this.userPhoneNum = userPhoneNum; }

            public String getUserRealName() { return userRealName; }

            public void setUserRealName(String userRealName) { this.userRealName = userRealName; }
        }
    }
}
