/*
 * Holds a list answer whose code is a String, along with msg and data. Each DataBean names a
 * village department by id and name, together with its village's id and name. The shape is close
 * to CouncilVillageDeptListBean, which has an int code and no department name.
 */
package com.elrebex.house.bean.register;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class EnterHamletQuaryOrgBean {
    /**
     * A String, so comparing it needs equals. Using == compares references and can fail for an
     * equal text built elsewhere.
     */
    private String code;
    private String msg;
    /**
     * Null until set, and stored and returned as the same reference, with no copy.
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
        private String villageDeptId;
        private String villageDeptName;
        private String villageId;
        private String villageName;

        public String getVillageDeptId() {
            return villageDeptId;
        }

        public void setVillageDeptId(String villageDeptId) {
            this.villageDeptId = villageDeptId;
        }

        public String getVillageDeptName() {
            return villageDeptName;
        }

        public void setVillageDeptName(String villageDeptName) {
            this.villageDeptName = villageDeptName;
        }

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
