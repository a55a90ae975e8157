/*
 * Carries the building list for the house picker behind an outer code and message and an inner
 * status and information. Every accessor is a getter, so callers can read the values but cannot
 * change them through this class.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Buildings of the manager's village for the house picker: code 200, result status 0 and the buildings. */
public class BuildingsResponseBody {
    private int code;
    private String message;
    /**
     * Null when the answer carries no result; check it before calling
     * getResult().getBuildingList().
     */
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
         * May be null or empty; each entry holds a building name and a status description as text.
         */
        private List<BuildingListBean> buildingList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<BuildingListBean> getBuildingList() {
            return buildingList;
        }

        public static class BuildingListBean {
            private String buildingName;
            private String statusDesc;

            public String getBuildingName() {
                return buildingName;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

        }

    }

}
