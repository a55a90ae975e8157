/*
 * Holds a search reply as plain mutable state: an integer code and a message at the top, and a
 * nested result carrying a status, an information string and a list of per-vehicle records. There
 * is no logic here; whatever builds the object fills it through the setters, and readers pull
 * values back through the getters in any order. Every field starts as null, or 0 for the code,
 * until a setter runs, so callers must handle unset values themselves.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor its nested result class implements Serializable, so writing a whole reply
 * with Java serialization fails with NotSerializableException; only single vehicle records can be
 * serialized.
 */
public class MaterialCarSearchResponseBody {

    /**
     * A primitive int, so a reply whose code was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before calling getLorryList on it.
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
     * Static nested, so instances exist without an enclosing reply and hold no reference to one.
     */
    public static class ResultBean {

        private String information;
        private List<LorryListBean> lorryList;
        /**
         * Kept as free text; no value is checked or mapped to a constant here.
         */
        private String status;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Hands back the stored list itself rather than a copy, so adding or removing entries
         * through the returned list changes this result; the value is null if setLorryList was
         * never called.
         */
        public List<LorryListBean> getLorryList() {
            return lorryList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show through getLorryList.
         */
        public void setLorryList(List<LorryListBean> lorryList) {
            this.lorryList = lorryList;
        }

        /**
         * The only type in this file that implements Serializable, and as a static nested class it
         * pulls no outer instance into the stream, so one record can be serialized by itself; its
         * fields are all Strings, which are themselves serializable.
         */
        public static class LorryListBean implements Serializable{

            /**
             * All twenty-nine fields are Strings, including ones that read like times, prices and
             * yes/no flags; nothing here parses or checks them, so any numeric or boolean use
             * needs conversion by the caller.
             */
            private String billId;
            private String carBrand;
            private String carColor;
            private String carImage;
            private String carModel;
            private String carNum;
            private String chargeType;
            private String goodsOwner;
            private String goodsOwnerDept;
            private String goodsOwnerIdNumber;
            private String goodsOwnerIdType;
            private String goodsOwnerTel;
            private String houseDesc;
            private String houseId;
            private String houseOwner;
            private String id;
            private String inGoodsListId;
            private String inStaffId;
            private String inStaffName;
            /**
             * Nothing here relates inTime to outTime or to parkingTime, so any duration or
             * consistency check between them is left to the caller.
             */
            private String inTime;
            /**
             * Like isCompleted below, a flag kept as text with no fixed set of values enforced, so
             * tests on it must be string comparisons.
             */
            private String isAgree;
            private String isCompleted;
            private String outGoodsListId;
            private String outStaffId;
            private String outStaffName;
            private String outTime;
            private String parkingTime;
            /**
             * Plain text rather than a numeric type, so arithmetic on it needs parsing and must
             * cope with null or non-numeric values.
             */
            private String price;
            private String verifyType;

            /**
             * Accessor order differs from field order; each pair only reads or writes its own
             * field, with no side effects.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(String isCompleted) {
                this.isCompleted = isCompleted;
            }

            public String getHouseDesc() {
                return houseDesc;
            }

            public void setHouseDesc(String houseDesc) {
                this.houseDesc = houseDesc;
            }

            public String getHouseOwner() {
                return houseOwner;
            }

            public void setHouseOwner(String houseOwner) {
                this.houseOwner = houseOwner;
            }

            public String getIsAgree() {
                return isAgree;
            }

            public void setIsAgree(String isAgree) {
                this.isAgree = isAgree;
            }

            public String getHouseId() {
                return houseId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public String getBillId() {
                return billId;
            }

            public void setBillId(String billId) {
                this.billId = billId;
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

            public String getCarImage() {
                return carImage;
            }

            public void setCarImage(String carImage) {
                this.carImage = carImage;
            }

            public String getVerifyType() {
                return verifyType;
            }

            public void setVerifyType(String verifyType) {
                this.verifyType = verifyType;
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

            public String getOutGoodsListId() {
                return outGoodsListId;
            }

            public void setOutGoodsListId(String outGoodsListId) {
                this.outGoodsListId = outGoodsListId;
            }

            public String getChargeType() {
                return chargeType;
            }

            public void setChargeType(String chargeType) {
                this.chargeType = chargeType;
            }

            public String getParkingTime() {
                return parkingTime;
            }

            public void setParkingTime(String parkingTime) {
                this.parkingTime = parkingTime;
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

            public String getInGoodsListId() {
                return inGoodsListId;
            }

            public void setInGoodsListId(String inGoodsListId) {
                this.inGoodsListId = inGoodsListId;
            }

            public String getGoodsOwner() {
                return goodsOwner;
            }

            public void setGoodsOwner(String goodsOwner) {
                this.goodsOwner = goodsOwner;
            }

            public String getGoodsOwnerDept() {
                return goodsOwnerDept;
            }

            public void setGoodsOwnerDept(String goodsOwnerDept) {
                this.goodsOwnerDept = goodsOwnerDept;
            }

            public String getGoodsOwnerIdType() {
                return goodsOwnerIdType;
            }

            public void setGoodsOwnerIdType(String goodsOwnerIdType) {
                this.goodsOwnerIdType = goodsOwnerIdType;
            }

            public String getGoodsOwnerIdNumber() {
                return goodsOwnerIdNumber;
            }

            public void setGoodsOwnerIdNumber(String goodsOwnerIdNumber) {
                this.goodsOwnerIdNumber = goodsOwnerIdNumber;
            }

            public String getGoodsOwnerTel() {
                return goodsOwnerTel;
            }

            public void setGoodsOwnerTel(String goodsOwnerTel) {
                this.goodsOwnerTel = goodsOwnerTel;
            }

            public String getCarNum() {
                return carNum;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
