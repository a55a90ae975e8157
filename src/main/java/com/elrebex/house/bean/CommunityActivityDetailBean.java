/*
 * Models the answer for one community activity: a string code and a DataBean with the activity's
 * title, HTML content, image, start and end times, address, announcements and sign-up figures.
 * activityApplyCount and activityTotalCount are read together to judge capacity, and because a
 * total of 0 means no cap, a full check must test total > 0 before comparing the two. status,
 * isSign and isSignStatus are ints with no range checks here.
 */
package com.elrebex.house.bean;

/** One community activity in full; code "0" is success. */
public class CommunityActivityDetailBean {
    /**
     * A String, so compare it with equals("0"), not ==.
     */
    private String code;
    /**
     * Null when absent; check getData() before reading any field.
     */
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

    /** activityContent is HTML; activityTotalCount 0 means no cap; status as in the list (2 to 5); isSignStatus 1 when residents sign in on site. */
    public static class DataBean {
        private String activityTitle;
        /**
         * Raw HTML, so render it as markup rather than as plain text.
         */
        private String activityContent;
        private String activityImageUrl;
        /**
         * Start and end times are kept as text in whatever format is sent; nothing here parses,
         * compares or orders them.
         */
        private String activityStartTime;
        private String activityEndTime;
        private String activityAddress;
        private String announcements;
        private int activityApplyCount;
        /**
         * Example: with a total of 50 and an apply count of 50 the activity is full, while a total
         * of 0 leaves it uncapped for any apply count.
         */
        private int activityTotalCount;
        /**
         * Any int is stored as given; values outside 2 to 5 are not rejected here.
         */
        private int status;
        /**
         * An int flag with no range check; it is 0 when absent.
         */
        private int isSign;
        private int isSignStatus;

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public void setActivityContent(String activityContent) {
            this.activityContent = activityContent;
        }

        public String getActivityImageUrl() {
            return activityImageUrl;
        }

        public void setActivityImageUrl(String activityImageUrl) {
            this.activityImageUrl = activityImageUrl;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getAnnouncements() {
            return announcements;
        }

        public void setAnnouncements(String announcements) {
            this.announcements = announcements;
        }

        public int getActivityApplyCount() {
            return activityApplyCount;
        }

        public void setActivityApplyCount(int activityApplyCount) {
            this.activityApplyCount = activityApplyCount;
        }

        public int getActivityTotalCount() {
            return activityTotalCount;
        }

        public void setActivityTotalCount(int activityTotalCount) {
            this.activityTotalCount = activityTotalCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getIsSignStatus() {
            return isSignStatus;
        }

        public void setIsSignStatus(int isSignStatus) {
            this.isSignStatus = isSignStatus;
        }
    }
}
