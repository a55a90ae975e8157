/*
 * Holds one page of activity sign-ups as plain data: the outer object carries code and a DataBean,
 * whose list holds one ListBean per resident. Every method only returns or overwrites its field,
 * so a reader walks getData().getList() and checks each step for null, since nothing here creates
 * the DataBean or the list.
 */
package com.elrebex.house.bean;

import java.util.List;

/** A page of the residents signed up for one community activity; code "0" is success. */
public class ActivityInhabitantListBean {
    /**
     * Compared as text: "0".equals(getCode()) returns false rather than throwing when code was
     * never set.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One signed-up resident; isSign 1 once signed in at the activity. */
        public static class ListBean {
            private String communityUserId;
            private String inhabitantName;
            private String phoneNum;
            /**
             * A primitive int, so an entry whose isSign was never set reads 0, the same as an
             * explicit 0.
             */
            private int isSign;

            public String getCommunityUserId() {
                return communityUserId;
            }

            public void setCommunityUserId(String communityUserId) {
                this.communityUserId = communityUserId;
            }

            public String getInhabitantName() {
                return inhabitantName;
            }

            public void setInhabitantName(String inhabitantName) {
                this.inhabitantName = inhabitantName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public int getIsSign() {
                return isSign;
            }

            public void setIsSign(int isSign) {
                this.isSign = isSign;
            }
        }
    }
}
