package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Praises of the legacy server: code 200 and result.status 0 on success. */
public class PriseMeBean implements Serializable {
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
        private List<PraiseListBean> praiseList;

        public String getInformation() { return information; }

        public void setInformation(String information) { this.information = information; }

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }

        public List<PraiseListBean> getPraiseList() { return praiseList; }

        public void setPraiseList(List<PraiseListBean> praiseList) { this.praiseList = praiseList; }

        public static class PraiseListBean implements Serializable {
            private String praiseId;
            private int status;
            private int isRead;
            private String title;
            private String content;
            private String createDate;
            private String imageHeadUrl;
            private String imageList;
            private String replayContent;
            private String userPhoneNum;
            private String userRealName;
            private String staffName;

            public String getPraiseId() { return praiseId; }

            public void setPraiseId(String praiseId) { this.praiseId = praiseId; }

            public int getStatus() { return status; }

            public void setStatus(int status) { this.status = status; }

            public int getIsRead() { return isRead; }

            public void setIsRead(int isRead) { this.isRead = isRead; }

            public String getTitle() { return title; }

            public void setTitle(String title) { this.title = title; }

            public String getContent() { return content; }

            public void setContent(String content) { this.content = content; }

            public String getCreateDate() { return createDate; }

            public void setCreateDate(String createDate) { this.createDate = createDate; }

            public String getImageHeadUrl() { return imageHeadUrl; }

            public void setImageHeadUrl(String imageHeadUrl) { this.imageHeadUrl = imageHeadUrl; }

            public String getImageList() { return imageList; }

            public void setImageList(String imageList) { this.imageList = imageList; }

            public String getReplayContent() { return replayContent; }

            public void setReplayContent(String replayContent) { this.replayContent = replayContent; }

            public String getUserPhoneNum() { return userPhoneNum; }

            public void setUserPhoneNum(String userPhoneNum) { this.userPhoneNum = userPhoneNum; }

            public String getUserRealName() { return userRealName; }

            public void setUserRealName(String userRealName) { this.userRealName = userRealName; }

            public String getStaffName() { return staffName; }

            public void setStaffName(String staffName) { this.staffName = staffName; }
        }
    }
}
