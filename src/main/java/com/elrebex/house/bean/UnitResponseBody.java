/*
 * Carries a building's units as an int code and message over a result with a status, an
 * information text and a list of building and unit names.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Units of a building for the house picker. */
public class UnitResponseBody {
    /**
     * The class has no setters, so its fields keep their defaults (0 or null) unless reflection
     * fills them.
     */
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
        private List<BuildingUnitListBean> buildingUnitList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<BuildingUnitListBean> getBuildingUnitList() {
            return buildingUnitList;
        }

        /**
         * Each entry holds the building's name beside the unit's name, and both can only be read
         * here.
         */
        public static class BuildingUnitListBean {
            private String buildingName;
            private String unitName;

            public String getBuildingName() {
                return buildingName;
            }

            public String getUnitName() {
                return unitName;
            }

        }

    }

}
