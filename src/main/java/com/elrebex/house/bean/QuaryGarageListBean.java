/*
 * Holds a read-only answer that lists garages: an int code and message, then a ResultBean with a
 * status, information text and the garage list. No class here has setters, so code outside these
 * classes cannot fill the fields through methods. Each field reads null or 0 unless it is set by
 * other means.
 */
package com.elrebex.house.bean;

import java.util.List;

/** The precinct's garages with their free spaces. */
public class QuaryGarageListBean {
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
        private List<GarageListBean> garageList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<GarageListBean> getGarageList() {
            return garageList;
        }

        public static class GarageListBean {
            private String garageId;
            private String garageNo;
            /**
             * The number of free spaces as an int; it reads 0 when absent.
             */
            private int parkingFreingNum;

            public String getGarageId() {
                return garageId;
            }

            public String getGarageNo() {
                return garageNo;
            }

            public int getParkingFreingNum() {
                return parkingFreingNum;
            }

        }

    }

}
