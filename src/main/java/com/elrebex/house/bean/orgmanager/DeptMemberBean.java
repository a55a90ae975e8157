/*
 * Holds one reply that lists people: an outer code and message, then a result with status,
 * information and propertyUserList, where each entry gives one person's ids, name, phone,
 * position, picture and two int flags. Each level is a plain mutable holder that implements
 * Serializable. Setters store the value exactly as given and getters return it unchanged, with no
 * checks or conversion. Object fields stay null and int fields stay 0 until they are set.
 */
package com.elrebex.house.bean.orgmanager;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class DeptMemberBean implements Serializable {
    /**
     * Primitive, so an unset code reads 0, the same as a code of 0 that was actually sent.
     */
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String information;
        /**
         * Returned as the same list object, not a copy, and null when the reply had no list.
         */
        private List<PropertyUserListBean> propertyUserList;
        /**
         * An unset status reads 0, so a missing status looks the same as one sent as 0.
         */
        private int status;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public List<PropertyUserListBean> getPropertyUserList() {
            return propertyUserList;
        }

        public void setPropertyUserList(List<PropertyUserListBean> propertyUserList) {
            this.propertyUserList = propertyUserList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class PropertyUserListBean implements Serializable {
            private String cardId;
            /**
             * committeeRegist and isAdmin are ints, not booleans, so callers must compare them
             * with numbers; an omitted value reads 0.
             */
            private int committeeRegist;
            /**
             * Kept as the raw string, because nothing here parses it, so its format is whatever
             * the reply carried.
             */
            private String createDate;
            private String headImageUrl;
            private int isAdmin;
            private String name;
            /**
             * Because of the underscore the accessors are getPosition_name and setPosition_name,
             * and renaming the field means renaming both of them.
             */
            private String position_name;
            private String tel;
            private String userId;

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public int getCommitteeRegist() {
                return committeeRegist;
            }

            public void setCommitteeRegist(int committeeRegist) {
                this.committeeRegist = committeeRegist;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

            public int getIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(int isAdmin) {
                this.isAdmin = isAdmin;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition_name() {
                return position_name;
            }

            public void setPosition_name(String position_name) {
                this.position_name = position_name;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
