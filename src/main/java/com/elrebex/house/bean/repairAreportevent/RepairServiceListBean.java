/*
 * Models a list of repair orders in three nested levels: the top answer with code and message, a
 * ResultBean with status and a list of VisitServiceListBean orders, and for each order a list of
 * ProcessListBean steps. Every class implements Serializable, which Java's default serialization
 * needs for each nested type reached from the outer object; a nested class without it would make
 * writing the whole object fail. The classes only store and return values, and no getter copies,
 * checks or converts anything.
 */
package com.elrebex.house.bean.repairAreportevent;

import java.io.Serializable;
import java.util.List;

/** Repair orders of the legacy server: code 200 and result.status 0 on success; the orders with their process steps. */
public class RepairServiceListBean implements Serializable {
    /**
     * Top-level int code; it stays 0 if never set, so a 0 here can also mean setCode was never
     * called.
     */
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
        private String information;
        private int status;
        /**
         * Null until setVisitServiceList is called, so readers should handle null as well as an
         * empty list.
         */
        private List<VisitServiceListBean> visitServiceList;

        public String getInformation() { return information; }

        public void setInformation(String information) { this.information = information; }

        public int getStatus() { return status; }

        public void setStatus(int status) { this.status = status; }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<VisitServiceListBean> getVisitServiceList() { return visitServiceList; }

        public void setVisitServiceList(List<VisitServiceListBean> visitServiceList) { this.visitServiceList = visitServiceList; }

        /**
         * One repair order; its own status field is separate from ResultBean.status, which belongs
         * to the whole answer.
         */
        public static class VisitServiceListBean implements Serializable {
            private String visitServiceId;
            /**
             * Order status as an int, distinct from the answer-level status; this class gives its
             * values no meaning.
             */
            private int status;
            private String createDate;
            private String houseName;
            private String houseOwnerImageUrl;
            /**
             * A single String even though the name is plural; any splitting into several URLs is
             * left to callers.
             */
            private String imageUrls;
            /**
             * Price is a String, not a number, so arithmetic needs parsing by the caller, which
             * can fail on non-numeric text.
             */
            private String price;
            private String serviceCategory;
            private String serviceDiscribe;
            private String serviceTime;
            private String userPhoneNum;
            private String userRealName;
            private String staffName;
            /**
             * Steps stay in the order given to setProcessList; nothing here sorts them by
             * processDate.
             */
            private List<ProcessListBean> processList;

            public String getVisitServiceId() { return visitServiceId; }

            public void setVisitServiceId(String visitServiceId) { this.visitServiceId = visitServiceId; }

            public int getStatus() { return status; }

            public void setStatus(int status) { this.status = status; }

            public String getCreateDate() { return createDate; }

            public void setCreateDate(String createDate) { this.createDate = createDate; }

            public String getHouseName() { return houseName; }

            public void setHouseName(String houseName) { this.houseName = houseName; }

            public String getHouseOwnerImageUrl() { return houseOwnerImageUrl; }

            public void setHouseOwnerImageUrl(String houseOwnerImageUrl) { this.houseOwnerImageUrl = houseOwnerImageUrl; }

            public String getImageUrls() { return imageUrls; }

            public void setImageUrls(String imageUrls) { this.imageUrls = imageUrls; }

            public String getPrice() { return price; }

            public void setPrice(String price) { this.price = price; }

            public String getServiceCategory() { return serviceCategory; }

            public void setServiceCategory(String serviceCategory) { this.serviceCategory = serviceCategory; }

            public String getServiceDiscribe() { return serviceDiscribe; }

            public void setServiceDiscribe(String serviceDiscribe) { this.serviceDiscribe = serviceDiscribe; }

            public String getServiceTime() { return serviceTime; }

            public void setServiceTime(String serviceTime) { this.serviceTime = serviceTime; }

            public String getUserPhoneNum() { return userPhoneNum; }

            public void setUserPhoneNum(String userPhoneNum) { this.userPhoneNum = userPhoneNum; }

            public String getUserRealName() { return userRealName; }

            public void setUserRealName(String userRealName) { this.userRealName = userRealName; }

            public String getStaffName() { return staffName; }

            public void setStaffName(String staffName) { this.staffName = staffName; }

            public List<ProcessListBean> getProcessList() { return processList; }

            public void setProcessList(List<ProcessListBean> processList) { this.processList = processList; }

            /**
             * One process step of an order; its message field is unrelated to the top-level
             * message of the answer.
             */
            public static class ProcessListBean implements Serializable {
                /**
                 * Cost is text like price, so callers must parse it before adding costs together.
                 */
                private String cost;
                private String imageUrl;
                private String message;
                private String operateDesc;
                private String operateType;
                /**
                 * Date kept as a raw String; no parsing or format check happens here.
                 */
                private String processDate;
                private String processUserName;

                public String getCost() { return cost; }

                public void setCost(String cost) { this.cost = cost; }

                public String getImageUrl() { return imageUrl; }

                public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

                public String getMessage() { return message; }

                public void setMessage(String message) { this.message = message; }

                public String getOperateDesc() { return operateDesc; }

                public void setOperateDesc(String operateDesc) { this.operateDesc = operateDesc; }

                public String getOperateType() { return operateType; }

                public void setOperateType(String operateType) { this.operateType = operateType; }

                public String getProcessDate() { return processDate; }

                public void setProcessDate(String processDate) { this.processDate = processDate; }

                public String getProcessUserName() { return processUserName; }

                public void setProcessUserName(String processUserName) { this.processUserName = processUserName; }
            }
        }
    }
}
