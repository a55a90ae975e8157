/*
 * Reads a resident detail answer as code, msg and a DataBean describing one resident, with a
 * nested LiveHouseInfoBean for the house. The two coded fields are Integer objects rather than
 * int, so a missing value (null) can be told from a real 0. Every getter returns its field as
 * stored, so nulls pass straight through to callers. No class here is Serializable.
 */
package com.elrebex.house.bean;

/** Answer to the query of one resident's details: code "0" is success. */
public class MailListDetailBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The resident. inhabitantType 0 owner, 1 family, 2 tenant; inhabitantStatus 0 not activated, 1 activated; both stay null until the answer sets them.
     */
    public static class DataBean {
        private String inhabitantId;
        private String inhabitantName;
        /**
         * A test such as getInhabitantType() == 2 to find a tenant unboxes the Integer, so check
         * for null first or the comparison throws NullPointerException; the same holds for
         * inhabitantStatus.
         */
        private Integer inhabitantType;
        private Integer inhabitantStatus;
        /**
         * phoneNum is a String, so leading zeros and any separators survive as received.
         */
        private String phoneNum;
        private String headImageUrl;
        private String huanxinUserId;
        private String villageName;
        /**
         * liveHouseInfo is null until set, so reading getLiveHouseInfo().getHouseName() needs a
         * null check at the first step.
         */
        private LiveHouseInfoBean liveHouseInfo;

        public String getInhabitantId() {
            return inhabitantId;
        }

        public void setInhabitantId(String inhabitantId) {
            this.inhabitantId = inhabitantId;
        }

        public String getInhabitantName() {
            return inhabitantName;
        }

        public void setInhabitantName(String inhabitantName) {
            this.inhabitantName = inhabitantName;
        }

        public Integer getInhabitantType() {
            return inhabitantType;
        }

        public void setInhabitantType(Integer inhabitantType) {
            this.inhabitantType = inhabitantType;
        }

        public Integer getInhabitantStatus() {
            return inhabitantStatus;
        }

        public void setInhabitantStatus(Integer inhabitantStatus) {
            this.inhabitantStatus = inhabitantStatus;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getHuanxinUserId() {
            return huanxinUserId;
        }

        public void setHuanxinUserId(String huanxinUserId) {
            this.huanxinUserId = huanxinUserId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public LiveHouseInfoBean getLiveHouseInfo() {
            return liveHouseInfo;
        }

        public void setLiveHouseInfo(LiveHouseInfoBean liveHouseInfo) {
            this.liveHouseInfo = liveHouseInfo;
        }

        /** The house the resident lives in. */
        public static class LiveHouseInfoBean {
            /**
             * houseName is the only field the house class has, so no other house data can be held
             * here.
             */
            private String houseName;

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

        }
    }
}
