/*
 * Wraps an account's organisations as a String code, a msg and a DataBean. The list is typed as
 * Object, so its entries carry no fields here, and a caller has to cast or convert each one before
 * reading it.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * Answer to the query of an account's organisations: code "0" is success.
 */
public class QueryOrgListByOrgUserIdResultBean {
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

    /** The organisations the account belongs to. */
    public static class DataBean {
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
