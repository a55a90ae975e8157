/*
 * Carries the returning-people list in three layers: result holds a list of titled groups, and
 * each group a list of people with address, contact, travel and health-check fields. The person
 * type feeds an expandable list, where BackHomePeopleListBeanLeve0 returns view type 0 for a group
 * row and PeopleListBean returns 1 for a person row, so both can share one adapter list. Every
 * class implements Serializable, so the tree can be serialized as one object.
 */
package com.elrebex.house.bean.backhomepeople;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class BackHomeListRespBean implements Serializable {
    /**
     * Holds code but no message field, unlike several other answers in this package.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * status sits beside list; nothing here ties an empty or null list to any status value.
     */
    public static class ResultBean implements Serializable {
        private List<ListBean> list;
        private int status;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * One titled group; peopleList is the list object given to setPeopleList, not a copy, and
         * may be null or empty.
         */
        public static class ListBean implements Serializable {
            private List<PeopleListBean> peopleList;
            private String title;

            /**
             * Returns the stored list itself, so adding to it changes this group.
             */
            public List<PeopleListBean> getPeopleList() {
                return peopleList;
            }

            public void setPeopleList(List<PeopleListBean> peopleList) {
                this.peopleList = peopleList;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Implements MultiItemEntity through a fixed type instead of a field, so every person
             * row has the same view type.
             */
            public static class PeopleListBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
                /** A person row of the list: view type 1. */
                @Override
                public int getItemType() {
                    // Being a constant rather than a stored value, it can't be changed by a setter
                    // and doesn't enter the serialized form.
                    return 1;
                }

                /**
                 * Address parts are strings, so values with letters or leading zeros are kept as
                 * given; nothing here sorts or compares them as numbers.
                 */
                private String buildingNo;
                private String carNum;
                private String floorNo;
                private String id;
                private String idNumber;
                /**
                 * The four is- fields are ints rather than booleans; the class keeps whatever
                 * number arrives, not only 0 and 1, and an absent field reads as 0.
                 */
                private int isCloseContact;
                private int isCough;
                private int isFever;
                private int isSojournHistory;
                private String peopleName;
                private String phoneNum;
                private String returnAddress;
                /**
                 * Stored as the raw string from the answer; nothing here parses it into a date.
                 */
                private String returnTime;
                private String roomNo;
                /**
                 * subvillage and subvillageNo are separate fields; setting one leaves the other
                 * unchanged.
                 */
                private String subvillage;
                private String subvillageNo;
                private String unitNo;
                /**
                 * vehicle and carNum are separate strings with no link between them, so either may
                 * be set without the other.
                 */
                private String vehicle;

                public String getBuildingNo() {
                    return buildingNo;
                }

                public void setBuildingNo(String buildingNo) {
                    this.buildingNo = buildingNo;
                }

                public String getCarNum() {
                    return carNum;
                }

                public void setCarNum(String carNum) {
                    this.carNum = carNum;
                }

                public String getFloorNo() {
                    return floorNo;
                }

                public void setFloorNo(String floorNo) {
                    this.floorNo = floorNo;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIdNumber() {
                    return idNumber;
                }

                public void setIdNumber(String idNumber) {
                    this.idNumber = idNumber;
                }

                public int getIsCloseContact() {
                    return isCloseContact;
                }

                public void setIsCloseContact(int isCloseContact) {
                    this.isCloseContact = isCloseContact;
                }

                public int getIsCough() {
                    return isCough;
                }

                public void setIsCough(int isCough) {
                    this.isCough = isCough;
                }

                public int getIsFever() {
                    return isFever;
                }

                public void setIsFever(int isFever) {
                    this.isFever = isFever;
                }

                public int getIsSojournHistory() {
                    return isSojournHistory;
                }

                public void setIsSojournHistory(int isSojournHistory) {
                    this.isSojournHistory = isSojournHistory;
                }

                public String getPeopleName() {
                    return peopleName;
                }

                public void setPeopleName(String peopleName) {
                    this.peopleName = peopleName;
                }

                public String getPhoneNum() {
                    return phoneNum;
                }

                public void setPhoneNum(String phoneNum) {
                    this.phoneNum = phoneNum;
                }

                public String getReturnAddress() {
                    return returnAddress;
                }

                public void setReturnAddress(String returnAddress) {
                    this.returnAddress = returnAddress;
                }

                public String getReturnTime() {
                    return returnTime;
                }

                public void setReturnTime(String returnTime) {
                    this.returnTime = returnTime;
                }

                public String getRoomNo() {
                    return roomNo;
                }

                public void setRoomNo(String roomNo) {
                    this.roomNo = roomNo;
                }

                public String getSubvillage() {
                    return subvillage;
                }

                public void setSubvillage(String subvillage) {
                    this.subvillage = subvillage;
                }

                public String getSubvillageNo() {
                    return subvillageNo;
                }

                public void setSubvillageNo(String subvillageNo) {
                    this.subvillageNo = subvillageNo;
                }

                public String getUnitNo() {
                    return unitNo;
                }

                public void setUnitNo(String unitNo) {
                    this.unitNo = unitNo;
                }

                public String getVehicle() {
                    return vehicle;
                }

                public void setVehicle(String vehicle) {
                    this.vehicle = vehicle;
                }
            }
        }
    }
}
