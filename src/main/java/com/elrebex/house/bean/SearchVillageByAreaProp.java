/*
 * Carries a text code, a message and a flat list of villages, each only an id and a name. Unlike
 * the select-village answer, it has a String code and no selected flag.
 */
package com.elrebex.house.bean;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class SearchVillageByAreaProp {
    private String code;
    private String msg;
    /**
     * The list sits directly under data, with no wrapper object; it is null until set and returned
     * as held.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String villageId;
        private String villageName;

        public String getVillageId() {
            return villageId;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }
    }
}
