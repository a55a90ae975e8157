package com.elrebex.house.bean.loacation;

/** The server's answer, with the fields its callers read. */
public class UpLoadLocationBean {
    private int code;
    private String message;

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
}
