package com.elrebex.house.bean;

/**
 * Answer to adding buildings (one, a batch, or a precinct's buildings): code "0" is success, else msg says why.
 */
public class AddBuildingResultBean {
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
