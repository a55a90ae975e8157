/*
 * Holds a reply made of a numeric code, a message and a ResultBean. The ResultBean carries an
 * information text, a status number, a lease flag and two nested records: a lease record and a
 * record of one earlier parking visit. Every class here is a plain mutable holder whose fields are
 * read and written only through paired getters and setters, with no validation or computed values.
 * Unset fields keep Java defaults (0, false or null). ResultBean and its two nested classes
 * implement Serializable, while the outer class does not.
 */
package com.elrebex.house.bean;

import java.io.Serializable;

/**
 * Nothing fills result at construction, so a reader must check it for null before reaching into
 * the lease or last-parking records.
 */
public class CarOnceEnteredBean {

    /**
     * An unset code reads 0, the int default, which is the same value a caller sees when 0 is set
     * explicitly, so the two cases cannot be told apart.
     */
    private int code;
    private String message;
    /**
     * result starts null, and getResult hands back the stored reference itself, so changes made
     * through it show up in this object.
     */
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

    /**
     * Implements Serializable, and every field is a String, int, boolean or one of the two nested
     * Serializable types, so serializing a ResultBean reaches no non-serializable member. Because
     * this nested class is static, the enclosing wrapper is not pulled into that object graph.
     */
    public static class ResultBean implements Serializable {

        private String information;
        private ParkingLeaseBean parkingLease;
        /**
         * status and information are independent: setting one never changes the other, and an
         * unset status reads 0.
         */
        private int status;
        private LastTimeParkingBean lastTimeParking;
        /**
         * Read through isIsLeaseCar and written through setIsLeaseCar; under JavaBeans naming both
         * accessors map to the property isLeaseCar, so renaming only one of them breaks the pair.
         * Nothing ties this flag to parkingLease: the flag can be true while parkingLease is null,
         * or false while it is set.
         */
        private boolean isLeaseCar;

        public boolean isIsLeaseCar() {
            return isLeaseCar;
        }

        public void setIsLeaseCar(boolean isLeaseCar) {
            this.isLeaseCar = isLeaseCar;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public ParkingLeaseBean getParkingLease() {
            return parkingLease;
        }

        public void setParkingLease(ParkingLeaseBean parkingLease) {
            this.parkingLease = parkingLease;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public LastTimeParkingBean getLastTimeParking() {
            return lastTimeParking;
        }

        public void setLastTimeParking(LastTimeParkingBean lastTimeParking) {
            this.lastTimeParking = lastTimeParking;
        }

        /**
         * Flat record of one parking visit. Entry and exit each have a staff id, a staff name and
         * a time string, alongside car details, a bill id and charge figures. Times are plain
         * Strings, so no format is checked, and ordering two visits means parsing the strings
         * first.
         */
        public static class LastTimeParkingBean implements Serializable {

            private String imageGroupId;
            /**
             * imageUrls is a single String, not a list, and no link between it and imageGroupId is
             * enforced.
             */
            private String imageUrls;
            private String phoneNum;
            private String carModel;
            private String carColor;
            private String outStaffId;
            private String outStaffName;
            private String outTime;
            /**
             * price and parkingTime are ints here, while the fields of the same names in the
             * check-out list item are doubles, so a fractional amount cannot be stored in this
             * class.
             */
            private int price;
            /**
             * chargeType is a bare int with no constant or enum here listing its values, and an
             * unset one reads 0.
             */
            private int chargeType;
            private String billId;
            /**
             * isCompleted is an int rather than a boolean, so any int is accepted; this class
             * gives no meaning to its values.
             */
            private int isCompleted;
            private int parkingTime;
            private String remark;
            private String inStaffId;
            private String inStaffName;
            private String inTime;
            /**
             * carNum and carUsage also appear in ParkingLeaseBean; the two copies are separate
             * fields and nothing keeps them equal.
             */
            private String carNum;
            private String carBrand;
            /**
             * isTenant and isTenantStr are stored separately, and setting the number never
             * refreshes the text. Whoever fills one must fill the other if both are read.
             */
            private int isTenant;
            private String isTenantStr;
            /**
             * parkingId, billId and imageGroupId are String ids with no format check, and an unset
             * one is null rather than empty.
             */
            private String parkingId;
            private String carUsage;
            private String houseNum;
            private String statusStr;

            public String getImageGroupId() {
                return imageGroupId;
            }

            public void setImageGroupId(String imageGroupId) {
                this.imageGroupId = imageGroupId;
            }

            public String getImageUrls() {
                return imageUrls;
            }

            public void setImageUrls(String imageUrls) {
                this.imageUrls = imageUrls;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getCarColor() {
                return carColor;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            public String getOutStaffId() {
                return outStaffId;
            }

            public void setOutStaffId(String outStaffId) {
                this.outStaffId = outStaffId;
            }

            public String getOutStaffName() {
                return outStaffName;
            }

            public void setOutStaffName(String outStaffName) {
                this.outStaffName = outStaffName;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getChargeType() {
                return chargeType;
            }

            public void setChargeType(int chargeType) {
                this.chargeType = chargeType;
            }

            public String getBillId() {
                return billId;
            }

            public void setBillId(String billId) {
                this.billId = billId;
            }

            public int getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(int isCompleted) {
                this.isCompleted = isCompleted;
            }

            public int getParkingTime() {
                return parkingTime;
            }

            public void setParkingTime(int parkingTime) {
                this.parkingTime = parkingTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getInStaffId() {
                return inStaffId;
            }

            public void setInStaffId(String inStaffId) {
                this.inStaffId = inStaffId;
            }

            public String getInStaffName() {
                return inStaffName;
            }

            public void setInStaffName(String inStaffName) {
                this.inStaffName = inStaffName;
            }

            public String getInTime() {
                return inTime;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public String getCarNum() {
                return carNum;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public void setCarBrand(String carBrand) {
                this.carBrand = carBrand;
            }

            public int getIsTenant() {
                return isTenant;
            }

            public void setIsTenant(int isTenant) {
                this.isTenant = isTenant;
            }

            public String getIsTenantStr() {
                return isTenantStr;
            }

            public void setIsTenantStr(String isTenantStr) {
                this.isTenantStr = isTenantStr;
            }

            public String getParkingId() {
                return parkingId;
            }

            public void setParkingId(String parkingId) {
                this.parkingId = parkingId;
            }

            public String getCarUsage() {
                return carUsage;
            }

            public void setCarUsage(String carUsage) {
                this.carUsage = carUsage;
            }

            public String getHouseNum() {
                return houseNum;
            }

            public void setHouseNum(String houseNum) {
                this.houseNum = houseNum;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }
        }

        /**
         * Lease record for the car. It has no expiry flag, unlike the nested class of the same
         * name in the check-out reply. The two classes are distinct types, so values move between
         * them only by copying each field.
         */
        public static class ParkingLeaseBean implements Serializable {

            private String carImg;
            private String carNum;
            private String carUsage;
            /**
             * The lease dates are plain Strings, with no check that the start date comes before
             * the end date.
             */
            private String dealEndDate;
            private String dealStartDate;
            private String garageId;//车库ID
            private String garageNo;//车库号
            private String leaseParkingCordId;//租赁车位信息ID
            private String leaseUserName;
            private String ownerTel;//租户联系电话
            private String parkingNo;//车位号
            private String parkingTypeName;

            public String getGarageId() {
                return garageId;
            }

            public void setGarageId(String garageId) {
                this.garageId = garageId;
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

            public void setCarUsage(String carUsage) {
                this.carUsage = carUsage;
            }

            public String getLeaseUserName() {
                return leaseUserName;
            }

            public void setLeaseUserName(String leaseUserName) {
                this.leaseUserName = leaseUserName;
            }

            public String getCarImg() {
                return carImg;
            }

            public void setCarImg(String carImg) {
                this.carImg = carImg;
            }


            public String getParkingTypeName() {
                return parkingTypeName;
            }

            public void setParkingTypeName(String parkingTypeName) {
                this.parkingTypeName = parkingTypeName;
            }

            public String getGarageNo() {
                return garageNo;
            }

            public void setGarageNo(String garageNo) {
                this.garageNo = garageNo;
            }

            public String getParkingNo() {
                return parkingNo;
            }

            public void setParkingNo(String parkingNo) {
                this.parkingNo = parkingNo;
            }

            public String getLeaseParkingCordId() {
                return leaseParkingCordId;
            }

            public void setLeaseParkingCordId(String leaseParkingCordId) {
                this.leaseParkingCordId = leaseParkingCordId;
            }

            public String getOwnerTel() {
                return ownerTel;
            }

            public void setOwnerTel(String ownerTel) {
                this.ownerTel = ownerTel;
            }

            public String getDealStartDate() {
                return dealStartDate;
            }

            public void setDealStartDate(String dealStartDate) {
                this.dealStartDate = dealStartDate;
            }

            public String getDealEndDate() {
                return dealEndDate;
            }

            public void setDealEndDate(String dealEndDate) {
                this.dealEndDate = dealEndDate;
            }


        }
    }
}
