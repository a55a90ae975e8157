/*
 * Models one page of community activities: a string code and a DataBean whose list holds summary
 * ListBean entries with an id, title, image, publish time, status and remark. Entries keep the
 * order of the list, and nothing here sorts them or filters them by status.
 */
package com.elrebex.house.bean;

import java.util.List;

/** A page of the precinct's community activities; code "0" is success. */
public class CommunityActivityListBean {
    /**
     * A String code, so compare it with equals("0").
     */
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
         * Null when the page has no list and possibly empty when it does, so both cases need
         * handling.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One activity: status 2 cancelled (remark holds the reason), 3 not started, 4 running, 5 ended. */
        public static class ListBean {
            /**
             * An id kept as text; nothing here checks that it is unique within the page.
             */
            private String activityId;
            private String activityTitle;
            private String activityImageUrl;
            /**
             * Kept as text and not parsed, so any ordering by time must be done by the caller.
             */
            private String publishTime;
            /**
             * Example: an entry with status 2 is cancelled and its remark gives the reason, while
             * 4 means running; any other value is stored unchecked.
             */
            private int status;
            /**
             * May be null when absent.
             */
            private String remark;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public String getActivityImageUrl() {
                return activityImageUrl;
            }

            public void setActivityImageUrl(String activityImageUrl) {
                this.activityImageUrl = activityImageUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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
