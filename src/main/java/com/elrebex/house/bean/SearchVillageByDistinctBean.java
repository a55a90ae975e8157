/*
 * Carries a text code and message and, two levels down, the list of villages in a precinct, each
 * as an id and a name. Callers reach it through getData().getPrecinctVillageInfoList().
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of the villages in the current precinct: code "0" is success. */
public class SearchVillageByDistinctBean {
    private String code;
    private String msg;
    /**
     * Null until set, so the village list is absent both when data is unset and when the inner
     * list is unset.
     */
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

    /** The precinct's villages. */
    public static class DataBean {
        /**
         * Returned as held, not copied, so changes made by one reader are seen by every other
         * holder of this object.
         */
        private List<PrecinctVillageInfoListBean> precinctVillageInfoList;

        public List<PrecinctVillageInfoListBean> getPrecinctVillageInfoList() {
            return precinctVillageInfoList;
        }

        public void setPrecinctVillageInfoList(List<PrecinctVillageInfoListBean> precinctVillageInfoList) {
            this.precinctVillageInfoList = precinctVillageInfoList;
        }

        /** One village of the precinct. */
        public static class PrecinctVillageInfoListBean {
            /**
             * Plain text fields, each null until set, with no link back to the precinct.
             */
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
}
