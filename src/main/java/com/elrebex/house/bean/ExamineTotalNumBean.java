/*
 * Holds a string code and a data block with one int count of pending applications.
 */
package com.elrebex.house.bean;

/**
 * How many join applications of the organisation wait for review.
 */
public class ExamineTotalNumBean {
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
        /**
         * An int, so an unset count reads as 0, the same as no applications waiting; check code to
         * tell the two apart.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

}
