/*
 * Wraps the residents of one house: a String code and msg, a DataBean holding inhabitantList, and
 * one InhabitantListBean per resident. Each resident carries three ids (inhabitantId,
 * huanxinUserId and communityUserId) alongside a name, a phone number and a head image url. The
 * getters return the fields as stored, so any level may be null.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of the residents of a house: code "0" is success. */
public class QueryMemberByHouse {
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

    /** The residents of the house. */
    public static class DataBean {
        private List<InhabitantListBean> inhabitantList;

        public List<InhabitantListBean> getInhabitantList() {
            return inhabitantList;
        }

        public void setInhabitantList(List<InhabitantListBean> inhabitantList) {
            this.inhabitantList = inhabitantList;
        }

        /** One resident. inhabitantType "0" owner, "1" family, "2" tenant; inhabitantStatus 0 not activated. */
        public static class InhabitantListBean {
            private String inhabitantId;
            private String inhabitantName;
            /**
             * inhabitantType is held as a String code, while inhabitantStatus is an int. A caller
             * matching the owner code "0" has to compare strings, and an unset type is null, which
             * matches no code.
             */
            private String inhabitantType;
            /**
             * A primitive int, so a resident whose status is absent reads 0, the same value that
             * stands for not activated.
             */
            private int inhabitantStatus;
            private String phoneNum;
            /**
             * Each of the three ids can be null on its own; for example, a resident with only
             * inhabitantId set still has its place in the list.
             */
            private String huanxinUserId;
            private String communityUserId;
            private String headImageUrl;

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

            public String getInhabitantType() {
                return inhabitantType;
            }

            public void setInhabitantType(String inhabitantType) {
                this.inhabitantType = inhabitantType;
            }

            public int getInhabitantStatus() {
                return inhabitantStatus;
            }

            public void setInhabitantStatus(int inhabitantStatus) {
                this.inhabitantStatus = inhabitantStatus;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getHuanxinUserId() {
                return huanxinUserId;
            }

            public void setHuanxinUserId(String huanxinUserId) {
                this.huanxinUserId = huanxinUserId;
            }

            public String getCommunityUserId() {
                return communityUserId;
            }

            public void setCommunityUserId(String communityUserId) {
                this.communityUserId = communityUserId;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

        }
    }
}
