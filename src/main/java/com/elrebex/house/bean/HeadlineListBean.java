/*
 * Holds a headline list answer in three levels: the outer code and data, a DataBean wrapping the
 * list, and one CommunityHeadlineListBean per headline. Only the innermost class is Serializable,
 * so single entries can pass through Java serialization but the wrappers cannot. Each getter
 * returns its field as stored, which is null until set.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** A page of the precinct's community headlines; code "0" is success. */
public class HeadlineListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list comes back as the same reference it was set with, so changes a caller makes to
         * it show in this bean. It is null, not empty, before setCommunityHeadlineList runs.
         */
        private List<CommunityHeadlineListBean> communityHeadlineList;

        public List<CommunityHeadlineListBean> getCommunityHeadlineList() {
            return communityHeadlineList;
        }

        public void setCommunityHeadlineList(List<CommunityHeadlineListBean> communityHeadlineList) {
            this.communityHeadlineList = communityHeadlineList;
        }

        /** One headline; handed to the detail screen as it is, which fills content from the detail answer. */
        public static class CommunityHeadlineListBean implements Serializable {
            private String headlineId;
            private String title;
            private String imageUrl;
            /**
             * operateTime is kept as a String, so nothing here parses it as a date, and sorting by
             * it compares text.
             */
            private String operateTime;
            /**
             * content stays null until setContent runs, so code that shows it must handle null.
             */
            private String content;

            public String getHeadlineId() {
                return headlineId;
            }

            public void setHeadlineId(String headlineId) {
                this.headlineId = headlineId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
