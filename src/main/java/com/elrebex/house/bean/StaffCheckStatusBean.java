package com.elrebex.house.bean;

/**
 * Answer to the query of a join application: code "0" approved, "1" query failed, "2" in review, "3" rejected (msg is the reason), "4" disabled.
 */
public class StaffCheckStatusBean {
    private String code;
    private String msg;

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
}
