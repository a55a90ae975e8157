package com.elrebex.house.bean.visitorcheckin;


/** Answer to the check of a scanned visitor pass. */
public class VisitorVerifyBean {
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

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

    }

}
