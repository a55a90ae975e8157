/*
 * Wraps the houses of a building unit: a String code and msg at the top, a DataBean holding
 * houseList, and one HouseListBean per house. Each getter returns its field as stored, so a caller
 * reaches a house through getData().getHouseList() and has to check both steps for null first.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to the query of the houses in a building unit: code "0" is success. */
public class QueryHouseListByUnitResultBean {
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

    /** The houses of the unit. */
    public static class DataBean {
        private List<HouseListBean> houseList;

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<HouseListBean> houseList) {
            this.houseList = houseList;
        }

        /** One house: its id and its number as shown. */
        public static class HouseListBean {
            private String houseId;
            /**
             * houseNo is a String, so a number such as 0101 keeps its leading zero, and it sorts
             * as text rather than by numeric value.
             */
            private String houseNo;

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getHouseNo() {
                return houseNo;
            }

            public void setHouseNo(String houseNo) {
                this.houseNo = houseNo;
            }

        }
    }
}
