/*
 * Reads a vehicle search answer: code and message at the top, then a ResultBean with status,
 * information, the carCount and totalCost summary, statistics typed as CarPayAllMsg's
 * StatResultBean, and the ParkingListBean records. The outer classes have no setters, so their
 * fields keep Java defaults (0, 0.0, null) unless written by reflection or deserialization. Each
 * ParkingListBean is a MultiItemEntity, so one list can feed a multi-type adapter. Only carNum and
 * itemType can be changed on a record afterwards.
 */
package com.elrebex.house.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** Vehicle records (temporary, monthly and material cars) matching a search, with the period's count and fees. */
public class MaterialCarSearchResultBean {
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
        private int carCount;
        /**
         * totalCost is a double, so a fee sum such as 0.1 + 0.2 gives 0.30000000000000004; round
         * it before showing or comparing amounts.
         */
        private double totalCost;
        /**
         * statResult reuses a nested type of CarPayAllMsg, so a change to that class changes how
         * this list is read.
         */
        private List<CarPayAllMsg.ResultBean.StatResultBean> statResult;
        private List<ParkingListBean> parkingList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public int getCarCount() {
            return carCount;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public List<CarPayAllMsg.ResultBean.StatResultBean> getStatResult() {
            return statResult;
        }

        public List<ParkingListBean> getParkingList() {
            return parkingList;
        }

        /**
         * Only this innermost class is Serializable; the wrappers are not, so pass single records
         * rather than the whole answer.
         */
        public static class ParkingListBean implements Serializable, MultiItemEntity {
            private String parkingId;
            private String carNum;
            private String carUsage;
            /**
             * chargeType, isTenant, isCompleted and isExpire are primitive ints, so a missing flag
             * reads as 0 and cannot be told from a real 0.
             */
            private int chargeType;
            private int isTenant;
            private int isCompleted;
            private int isExpire;
            private String inTime;
            private String outTime;
            private String endTime;
            private String inStaffName;
            private String outStaffName;
            private String phoneNum;
            private double price;
            /**
             * parkingTime is a double, so a duration may be fractional; this class does not fix
             * its unit.
             */
            private double parkingTime;
            private String parkingType;
            private String garageNo;
            private String parkingNo;
            private String statusStr;
            /**
             * imageUrls is a single String, not a list; any splitting into separate addresses
             * happens outside this class.
             */
            private String imageUrls;
            /**
             * itemType starts at 0 and is the only value getItemType reports, so every record
             * counts as type 0 unless setItemType changes it.
             */
            private int itemType;

            public String getParkingId() {
                return parkingId;
            }

            public String getCarNum() {
                return carNum;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public String getCarUsage() {
                return carUsage;
            }

            public int getChargeType() {
                return chargeType;
            }

            public int getIsTenant() {
                return isTenant;
            }

            public int getIsCompleted() {
                return isCompleted;
            }

            public int getIsExpire() {
                return isExpire;
            }

            public String getInTime() {
                return inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getInStaffName() {
                return inStaffName;
            }

            public String getOutStaffName() {
                return outStaffName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public double getPrice() {
                return price;
            }

            public double getParkingTime() {
                return parkingTime;
            }

            public String getParkingType() {
                return parkingType;
            }

            public String getGarageNo() {
                return garageNo;
            }

            public String getParkingNo() {
                return parkingNo;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getImageUrls() {
                return imageUrls;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

        }

    }

}
