package com.elrebex.house.bean;


/** Answer to a vehicle check-out. */
public class MeterialCarOutParkResponseBody {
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
