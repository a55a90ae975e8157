/*
 * Carries a text code and a data wrapper whose list holds each precinct's id and name. There is no
 * message field, so a failure yields only the code.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of an organisation's management precincts: code "0" is success. */
public class SearchPrecinctResultBean {
    private String code;
    /**
     * Null until set; the precincts sit at getData().getList(), so both levels can be null.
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One management precinct. */
        public static class ListBean {
            /**
             * Both fields are plain text, with no check that an id is unique within the list.
             */
            private String precinctId;
            private String precinctName;

            public String getPrecinctId() {
                return precinctId;
            }

            public void setPrecinctId(String precinctId) {
                this.precinctId = precinctId;
            }

            public String getPrecinctName() {
                return precinctName;
            }

            public void setPrecinctName(String precinctName) {
                this.precinctName = precinctName;
            }
        }
    }
}
