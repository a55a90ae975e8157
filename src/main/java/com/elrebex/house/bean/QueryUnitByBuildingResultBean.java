package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of a building's units: code "0" is success. */
public class QueryUnitByBuildingResultBean {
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

    /** The unit numbers of the building; a single "0" means the building has no units. */
    public static class DataBean {
        private List<String> unitNoList;

        public List<String> getUnitNoList() {
            return unitNoList;
        }

        public void setUnitNoList(List<String> unitNoList) {
            this.unitNoList = unitNoList;
        }

    }
}
