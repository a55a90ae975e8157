/*
 * Carries the answer after a precinct is saved: a string status code and a data block with that
 * precinct's id and name.
 */
package com.elrebex.house.bean;

/**
 * Answer to the creation or edit of a management precinct: code "0" is success; data is the precinct.
 */
public class EditorPrecinctResultBean {
    /**
     * Kept as a String, so compare it with "0" by content using equals, not with == or as a
     * number.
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

    /**
     * The data block is null unless filled, so check getData() before reading the id or name.
     */
    public static class DataBean {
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
