/*
 * Wraps a village's building list: a String code and msg, a DataBean holding the list, and one
 * ListBean per building. Only ListBean is Serializable, so a single building or a list of
 * buildings can be passed on, but the outer answer and DataBean cannot.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer to the query of a village's buildings: code "0" is success. */
public class QueryBuildingByVillageIdResultBean {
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

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One building; it travels inside OnVillageListMsgChangeEvent, so it is Serializable. isSelect is the picker's mark.
         */
        public static class ListBean implements Serializable {
            /**
             * One id and three name forms for each building; nothing here picks which name to
             * show, so that choice is left to the caller.
             */
            private String buildingId;
            private String buildingName;
            private String buildingAlias;
            private String buildingShowName;
            /**
             * Starts false and changes only through setSelect, in place. For example, after
             * setSelect(true), every holder of this same ListBean object sees isSelect() return
             * true.
             */
            private boolean isSelect;

            public String getBuildingId() {
                return buildingId;
            }

            public void setBuildingId(String buildingId) {
                this.buildingId = buildingId;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName;
            }

            public String getBuildingAlias() {
                return buildingAlias;
            }

            public void setBuildingAlias(String buildingAlias) {
                this.buildingAlias = buildingAlias;
            }

            public String getBuildingShowName() {
                return buildingShowName;
            }

            public void setBuildingShowName(String buildingShowName) {
                this.buildingShowName = buildingShowName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
