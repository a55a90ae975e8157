/*
 * Holds a reply made of a numeric code, a message and a ResultBean. The ResultBean carries an
 * information text, a status number, a bill id and a list of ParkingListBean items. Each item is a
 * flat record of one car's stay: entry and exit staff and times, price and duration as doubles,
 * lease and space fields, and a nested ParkingLeaseBean. All classes are mutable holders with
 * paired getters and setters and no logic, and unlike CarOnceEnteredBean none of them implements
 * Serializable. Unset fields keep Java defaults, so the list and every nested object start null.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * ResultBean, ParkingListBean and ParkingLeaseBean are all static nested types, so an item or a
 * lease can be created on its own without an outer instance.
 */
public class HomeCarCheckOutCreateOrderResponseBody {

    private int code;
    private String message;
    /**
     * result starts null, so getResult().getParkingList() throws NullPointerException until result
     * has been set.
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

    public static class ResultBean {

        private String information;
        /**
         * The result-level billId and each item's billId are independent fields. A list of several
         * items can hold bill ids that differ from this one or from each other.
         */
        private String billId;//账单号
        private int status;
        /**
         * getParkingList returns the stored list itself, not a copy, so adding or removing items
         * through it changes this result. An unset list is null rather than empty, so callers must
         * test for null before calling size() or iterating.
         */
        private List<ParkingListBean> parkingList;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<ParkingListBean> getParkingList() {
            return parkingList;
        }

        public void setParkingList(List<ParkingListBean> parkingList) {
            this.parkingList = parkingList;
        }

        /**
         * One car's entry in the list. Its fields are declared in two places, with remark and
         * parkingLease further down among the accessors. Declaration order has no effect in Java,
         * so both groups belong to every instance alike.
         */
        public static class ParkingListBean {

            private String billId;//账单号
            private String carBrand;//汽车品牌
            private String carColor;//汽车颜色
            private String carModel;//汽车型号
            private String carNum;//车牌号
            private String carUsage;//汽车用途

            private int chargeType;
            private String inStaffId;
            private String inStaffName;
            private String inTime;
            /**
             * useTime is a String while parkingTime is a double; the two are set separately and
             * nothing here derives one from the other.
             */
            private String useTime;//车辆使用时长
            private int isCompleted;
            /**
             * isTenant and isTenantStr are separate fields; updating one leaves the other
             * unchanged.
             */
            private int isTenant;
            private String isTenantStr;
            private String outStaffId;
            private String outStaffName;
            private String outTime;
            private String parkingId;
            /**
             * statusStr is free text with no numeric companion in this item, and nothing checks it
             * against inTime or outTime.
             */
            private String statusStr;//状态：在场、出场
            /**
             * price and parkingTime are doubles, unlike the int fields of the same names in
             * CarOnceEnteredBean. Binary doubles cannot hold most decimal fractions exactly: 0.1
             * plus 0.2 gives 0.30000000000000004, so a sum of prices may need rounding before
             * display.
             */
            private double parkingTime;
            private double price;
            private String imageGroupId;
            private String imageUrls;
            private String houseNum;

            /**
             * garageNo, parkingNo and isExpire also exist inside parkingLease, and endTime sits
             * beside parkingLease's dealEndDate. The item-level copies and the lease copies are
             * separate fields, so a writer that changes one must also change the other if both are
             * read.
             */
            private String garageNo; //车库号
            private String parkingNo;//车位号
            private String linkUser;//租户联系人
            private String parkingType; //车位类型
            /**
             * Any int is accepted here; values other than 0 and 1 are not rejected, and an unset
             * field reads 0.
             */
            private int isExpire; //0未过期，1过期
            private String endTime; //租赁车位结束时间
            /**
             * phoneNum belongs to the item, while the lease has its own ownerTel; neither is
             * copied into the other.
             */
            private String phoneNum;
            public String getImageGroupId() {
                return imageGroupId;
            }

            public void setImageGroupId(String imageGroupId) {
                this.imageGroupId = imageGroupId;
            }

            public String getImageUrls() {
                return imageUrls;
            }
            /**
             * The useTime accessors sit between getImageUrls and setImageUrls; the imageUrls pair
             * still matches by name, so reading and writing it works as usual.
             */
            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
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

            /**
             * parkingLease starts null, so readers must test it before calling its getters. The
             * item's own garageNo and parkingNo stay readable either way.
             */
            private String remark;
            private ParkingLeaseBean parkingLease;

            public String getBillId() {
                return billId;
            }

            public void setBillId(String billId) {
                this.billId = billId;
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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getChargeType() {
                return chargeType;
            }

            public void setChargeType(int chargeType) {
                this.chargeType = chargeType;
            }

            public int getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(int isCompleted) {
                this.isCompleted = isCompleted;
            }

            public double getParkingTime() {
                return parkingTime;
            }

            public void setParkingTime(double parkingTime) {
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

            public int getIsTenant() {
                return isTenant;
            }

            public void setIsTenant(int isTenant) {
                this.isTenant = isTenant;
            }

            public ParkingLeaseBean getParkingLease() {
                return parkingLease;
            }

            public void setParkingLease(ParkingLeaseBean parkingLease) {
                this.parkingLease = parkingLease;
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

            public String getLinkUser() {
                return linkUser;
            }

            public void setLinkUser(String linkUser) {
                this.linkUser = linkUser;
            }

            public String getParkingType() {
                return parkingType;
            }

            public void setParkingType(String parkingType) {
                this.parkingType = parkingType;
            }

            public int getIsExpire() {
                return isExpire;
            }

            public void setIsExpire(int isExpire) {
                this.isExpire = isExpire;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Lease record nested in an item. Compared with CarOnceEnteredBean's lease class, it
             * adds isExpire and lacks carUsage. It is a separate type, so values cannot be
             * assigned between the two without copying field by field.
             */
            public static class ParkingLeaseBean {
                /**
                 * 车牌
                 */
                private String carNum;

                private String carImg;
                /**
                 * The lease dates are plain Strings; no parsing and no start-before-end check
                 * happens here.
                 */
                private String dealEndDate;//租约结束时间
                private String dealStartDate;//租约开始时间
                private String leaseParkingCordId;//租赁车位ID
                private String leaseUserName;//租赁户名
                private String ownerTel;//租赁电话
                private String parkingTypeName;  //获取车位类型
                private String garageNo;  //车库号
                private String parkingNo;  //车位号
                /**
                 * An unset isExpire reads 0, the same as an explicit 0, so this object cannot show
                 * whether expiry was reported at all.
                 */
                private int  isExpire;  //是否过期
                private String garageId; //车库ID

                public String getCarNum() {
                    return carNum;
                }

                public void setCarNum(String carNum) {
                    this.carNum = carNum;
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

                public int getIsExpire() {
                    return isExpire;
                }

                public void setIsExpire(int isExpire) {
                    this.isExpire = isExpire;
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

                public String getGarageId() {
                    return garageId;
                }

                public void setGarageId(String garageId) {
                    this.garageId = garageId;
                }
            }
        }
    }
}
