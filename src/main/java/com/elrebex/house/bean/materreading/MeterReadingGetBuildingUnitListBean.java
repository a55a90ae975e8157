/*
 * Holds the buildings of a reading task: code and message, a ResultBean with status, information
 * and buildingList, and per building its id, name, read and total counts, and unitList. Each
 * UnitListBean has a unit id and name. All classes are Serializable, and getters return fields as
 * set, null when absent.
 */
package com.elrebex.house.bean.materreading;

import java.io.Serializable;
import java.util.List;

/**
 * The buildings of a reading task with their units and reading progress (API.getMeterReadingBuilding_UnitListUrl).
 */
public class MeterReadingGetBuildingUnitListBean implements Serializable {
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
         * Null, not empty, when no buildings were sent.
         */
        private List<BuildingListBean> buildingList;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }

        public String getInformation() { return information; }
        public void setInformation(String information) { this.information = information; }

        public List<BuildingListBean> getBuildingList() { return buildingList; }
        public void setBuildingList(List<BuildingListBean> buildingList) { this.buildingList = buildingList; }

        public static class BuildingListBean implements Serializable {
            private String buildingId;
            private String buildingName;
            /**
             * Counts are Strings here, unlike the ints of the task and select beans; "12" and "40"
             * must be parsed before a ratio, and a missing count is null, not 0.
             */
            private String readMeterCount;
            private String totalMeterCount;
            /**
             * Null when a building came without units; loop over it only after a check.
             */
            private List<UnitListBean> unitList;

            public String getBuildingId() { return buildingId; }
            public void setBuildingId(String buildingId) { this.buildingId = buildingId; }

            public String getBuildingName() { return buildingName; }
            public void setBuildingName(String buildingName) { this.buildingName = buildingName; }

            public String getReadMeterCount() { return readMeterCount; }
            public void setReadMeterCount(String readMeterCount) { this.readMeterCount = readMeterCount; }

            public String getTotalMeterCount() { return totalMeterCount; }
            public void setTotalMeterCount(String totalMeterCount) { this.totalMeterCount = totalMeterCount; }

            public List<UnitListBean> getUnitList() { return unitList; }
            public void setUnitList(List<UnitListBean> unitList) { this.unitList = unitList; }

            public static class UnitListBean implements Serializable {
                /**
                 * unitId and unitName are both text, kept as sent.
                 */
                private String unitId;
                private String unitName;

                public String getUnitId() { return unitId; }
                public void setUnitId(String unitId) { this.unitId = unitId; }

                public String getUnitName() { return unitName; }
                public void setUnitName(String unitName) { this.unitName = unitName; }
            }
        }
    }
}
