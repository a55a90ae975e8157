/*
 * Wraps an answer listing floors: an int code and message, then a result with status, information
 * and one entry per floor. Each entry repeats its building and unit names beside the floor name,
 * so a row can be labelled without looking up a parent. Getters only; nothing here changes the
 * values.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Floors of a unit for the house picker. */
public class FloorResponseBody {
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
        /**
         * Null unless filled; check it before iterating.
         */
        private List<BuildingFloorListBean> buildingFloorList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<BuildingFloorListBean> getBuildingFloorList() {
            return buildingFloorList;
        }

        public static class BuildingFloorListBean {
            private String buildingName;
            private String unitName;
            private String floorName;

            public String getBuildingName() {
                return buildingName;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getFloorName() {
                return floorName;
            }

        }

    }

}
