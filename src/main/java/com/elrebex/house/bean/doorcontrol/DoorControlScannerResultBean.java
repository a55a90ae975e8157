/*
 * Carries the answer to a scanned door-access code: code and message, then result with status,
 * information, the card's village, room and expiry, and the owner's nickname. There are getters
 * only, so the private fields can be written only from inside the class or by reflection.
 */
package com.elrebex.house.bean.doorcontrol;


/** The door-access card a scanned code names, with its owner. */
public class DoorControlScannerResultBean {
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
         * Either nested object is null when the answer leaves it out, so reading through
         * getUserErcodeCard() or getUserInfo() needs a null check.
         */
        private UserErcodeCardBean userErcodeCard;
        private UserInfoBean userInfo;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public UserErcodeCardBean getUserErcodeCard() {
            return userErcodeCard;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserErcodeCardBean {
            private String villageName;
            private String roomName;
            /**
             * The expiry is kept as the raw string; nothing here parses it or compares it with the
             * current time.
             */
            private String expireTime;

            public String getVillageName() {
                return villageName;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getExpireTime() {
                return expireTime;
            }

        }

        public static class UserInfoBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }

        }

    }

}
