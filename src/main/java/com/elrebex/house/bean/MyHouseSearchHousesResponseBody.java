/*
 * Reads a house list answer as code and message, then a ResultBean with status, information and a
 * list of HouseListBean entries, each a houseId and houseName pair. No class has setters, so every
 * field keeps its Java default, 0 or null, unless written by reflection or deserialization.
 * houseList stays null when it is never filled, so callers must check it before iterating.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Houses of a floor, or of the village matching a search, for the house pickers. */
public class MyHouseSearchHousesResponseBody {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String information;
        private int status;
        private List<HouseListBean> houseList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<HouseListBean> getHouseList() {
            return houseList;
        }

        public static class HouseListBean {
            private String houseId;
            private String houseName;

            public String getHouseId() {
                return houseId;
            }

            public String getHouseName() {
                return houseName;
            }

        }

    }

}
