/*
 * Holds the decoded body of one push message: the outer object has only content, and ContentBean
 * carries the message's id, title, text, type, target, time, sender, read flag, icon and village.
 * No class here has a setter or a constructor with arguments, so the fields can only be filled by
 * reflection, as a field-based JSON reader does; code that builds one by hand gets all nulls and
 * isRead 0.
 */
package com.elrebex.house.bean.jpushmessage;

/**
 * The JSON body (notification big text) of a push message of the legacy message centre.
 */
public class PushMessageCommonBean {

    /**
     * Null when the body had no content object, and getContent then returns null as it is.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * The message itself.
     */
    public static class ContentBean {
        /** push message id */
        private String msgId;
        /**
         * Title and text are kept as sent; nothing here trims or checks them.
         */
        private String msgTitle;
        private String msgContent;
        /** message type, e.g. "PC0000001" leave */
        private String msgTypeCode;
        private String msgTypeDesc;
        /** what the target is, within the type */
        private String targetFlag;
        /** id of the record the message is about */
        private String targetId;
        /** "yyyy-MM-dd HH:mm:ss" */
        private String createTimeStr;
        /**
         * userId and huanxinId are separate strings; nothing here ties one to the other.
         */
        private String userId;
        private String huanxinId;
        private String targetUrl;
        private String action;
        private String userName;
        /** 1 read, 0 unread */
        private int isRead;
        private String msgIcon;
        private String villageId;
        private String villageName;

        public String getMsgId() {
            return msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgTypeCode() {
            return msgTypeCode;
        }

        public String getMsgTypeDesc() {
            return msgTypeDesc;
        }

        public String getTargetFlag() {
            return targetFlag;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getUserId() {
            return userId;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getAction() {
            return action;
        }

        public String getUserName() {
            return userName;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public String getVillageId() {
            return villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        /**
         * Prints every field in declaration order, strings in single quotes and isRead bare; a
         * null string prints as 'null' in quotes, so it looks the same as the text "null". A new
         * field shows in logs only if it is added here too.
         */
        @Override
        public String toString() {
            return "ContentBean{" +
                    "msgId='" + msgId + '\'' +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", msgContent='" + msgContent + '\'' +
                    ", msgTypeCode='" + msgTypeCode + '\'' +
                    ", msgTypeDesc='" + msgTypeDesc + '\'' +
                    ", targetFlag='" + targetFlag + '\'' +
                    ", targetId='" + targetId + '\'' +
                    ", createTimeStr='" + createTimeStr + '\'' +
                    ", userId='" + userId + '\'' +
                    ", huanxinId='" + huanxinId + '\'' +
                    ", targetUrl='" + targetUrl + '\'' +
                    ", action='" + action + '\'' +
                    ", userName='" + userName + '\'' +
                    ", isRead=" + isRead +
                    ", msgIcon='" + msgIcon + '\'' +
                    ", villageId='" + villageId + '\'' +
                    ", villageName='" + villageName + '\'' +
                    '}';
        }
    }
}
