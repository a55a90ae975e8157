/*
 * Holds the floors of one building unit: code and message, a ResultBean with status, information
 * and floorList, and one FloorListBean per floor with its id and name as strings. All classes are
 * Serializable, and every getter returns the field as set, null when absent.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * The floors of a building unit for the meter filter (API.getMeterReadingBuildingLayerListUrl).
 */
public class MeterReadingGetBuildingFloorListBean implements Serializable {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean implements Serializable {
        private int status;
        private String information;
        /**
         * Null, not empty, when no floors were sent.
         */
        private List<FloorListBean> floorList;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<FloorListBean> getFloorList() { return floorList; }
        public void setFloorList(List<FloorListBean> floorList) { this.floorList = floorList; }

        public static class FloorListBean implements Serializable {
            /**
             * A String id, passed back as text; no number form is kept.
             */
            private String floorId;
            private String floorName;

            public String getFloorId() { return floorId; }
            public void setFloorId(String floorId) { this.floorId = floorId; }

            public String getFloorName() { return floorName; }
            public void setFloorName(String floorName) { this.floorName = floorName; }
        }
    }
}
