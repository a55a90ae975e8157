/*
 * Carries a work plan: code and message, then a ResultBean with status, information and a list of
 * PropertyWorkPlanListBean entries. Only the entries implement Serializable, so a single entry can
 * go into a Bundle, while the outer answer and ResultBean cannot be written that way. Members only
 * store and return their fields.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** The server's answer, with the fields its callers read. */
public class ArrangeSchedualResponseBody {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Reads 0 when never set, as does code; both are ints, so == is the right test.
         */
        private int status;
        private String information;
        /**
         * Null until set; each element is one entry with a date, a day number and a shift.
         */
        private List<PropertyWorkPlanListBean> propertyWorkPlanList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public List<PropertyWorkPlanListBean> getPropertyWorkPlanList() {
            return propertyWorkPlanList;
        }

        public void setPropertyWorkPlanList(List<PropertyWorkPlanListBean> propertyWorkPlanList) {
            this.propertyWorkPlanList = propertyWorkPlanList;
        }

        public static class PropertyWorkPlanListBean implements Serializable {
            /**
             * An int kept beside the text workDate; nothing here keeps the two in step, and an
             * unset value reads 0.
             */
            private int dayInteger;
            /**
             * startTime and endTime are text as sent, so comparing or ordering them needs parsing,
             * or else relies on a fixed-width format that the server must keep.
             */
            private String endTime;
            private String startTime;
            private String workDate;
            /**
             * The category id and name arrive together; workshiftName is a separate field and may
             * differ from the category name.
             */
            private String workshiftCategoryId;
            private String workshiftCategoryName;
            private String workshiftName;

            public int getDayInteger() {
                return dayInteger;
            }

            public void setDayInteger(int dayInteger) {
                this.dayInteger = dayInteger;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            public String getWorkshiftCategoryId() {
                return workshiftCategoryId;
            }

            public void setWorkshiftCategoryId(String workshiftCategoryId) {
                this.workshiftCategoryId = workshiftCategoryId;
            }

            public String getWorkshiftCategoryName() {
                return workshiftCategoryName;
            }

            public void setWorkshiftCategoryName(String workshiftCategoryName) {
                this.workshiftCategoryName = workshiftCategoryName;
            }

            public String getWorkshiftName() {
                return workshiftName;
            }

            public void setWorkshiftName(String workshiftName) {
                this.workshiftName = workshiftName;
            }
        }
    }
}
