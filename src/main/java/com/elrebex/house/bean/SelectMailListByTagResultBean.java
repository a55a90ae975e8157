/*
 * Carries one page of labelled residents under a text code and message. The page is
 * data.focusInhabitantList, and each resident has an id, a name, a phone number, a chat account id
 * and a head image link. The bean holds no page number or total, so whoever requests pages has to
 * track the position itself.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of the residents carrying a label, one page at a time: code "0" is success. */
public class SelectMailListByTagResultBean {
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

    /** One page of residents. */
    public static class DataBean {
        /**
         * Null until set and returned as held; an empty list and an unset one differ, since the
         * second reads null.
         */
        private List<FocusInhabitantListBean> focusInhabitantList;

        public List<FocusInhabitantListBean> getFocusInhabitantList() {
            return focusInhabitantList;
        }

        public void setFocusInhabitantList(List<FocusInhabitantListBean> focusInhabitantList) {
            this.focusInhabitantList = focusInhabitantList;
        }

        /** One resident; huanxinUserId is empty when the resident has no chat account. */
        public static class FocusInhabitantListBean {
            private String inhabitantId;
            private String inhabitantName;
            /**
             * Text, so separators and a leading plus stay as sent.
             */
            private String phoneNum;
            /**
             * A String that may be empty or null, so a check for a chat account has to treat both
             * as none.
             */
            private String huanxinUserId;
            /**
             * Text kept as given; nothing here loads or checks the image.
             */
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

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public void setHeadImageUrl(String headImageUrl) {
                this.headImageUrl = headImageUrl;
            }

        }
    }
}
