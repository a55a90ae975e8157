/*
 * Holds the answer to a visitor-pass scan: a top-level code and message, then a result with a
 * status, information text, the issuing user and the pass itself. Nothing in these classes assigns
 * a field, so values come from whatever fills the fields directly, such as a JSON reader. Missing
 * fields stay at their defaults.
 */
package com.elrebex.house.bean.visitorcheckin;


/** The visitor pass a scan names: the owner who issued it and the pass. */
public class VisitorCheckinResultBean {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String information;
        private int status;
        /**
         * Null when the answer names no user; check it before reading the nick name or phone.
         */
        private UserInfoBean userInfo;
        /**
         * Null when the answer carries no pass; check it before reading the room or visitor
         * fields.
         */
        private UserVisitorErcodeCardBean userVisitorErcodeCard;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public UserVisitorErcodeCardBean getUserVisitorErcodeCard() {
            return userVisitorErcodeCard;
        }

        public static class UserInfoBean {
            private String nickName;
            private String phone;

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }

        }

        public static class UserVisitorErcodeCardBean {
            private String roomId;
            private String roomName;
            /**
             * An int, so a count missing from the data reads as 0 rather than null.
             */
            private int visitorCount;
            private String visitorName;
            /**
             * Kept as a string, so leading zeros and non-digit characters survive.
             */
            private String visitorNum;

            public String getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public int getVisitorCount() {
                return visitorCount;
            }

            public String getVisitorName() {
                return visitorName;
            }

            public String getVisitorNum() {
                return visitorNum;
            }

        }

    }

}
