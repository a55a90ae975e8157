package com.elrebex.house.entity.bean.jpushmessage;

/**
 * The JSON body (notification big text) of a system push message.
 */
public class PushMessageCommonBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * What the message is about.
     */
    public static class ContentBean {
        /** what kind of record the message is about */
        private String targetCode;
        /** id of that record */
        private String targetId;

        public String getTargetCode() {
            return targetCode;
        }

        public String getTargetId() {
            return targetId;
        }

        @Override
        public String toString() {
            return "ContentBean{" +
                    "targetCode='" + targetCode + '\'' +
                    ", targetId='" + targetId + '\'' +
                    '}';
        }
    }
}
