/*
 * Holds one reply that lists orders: an outer code and a result with orderList and status, where
 * each order has a count, contact details, times, goods text, a picture string, a house name, a
 * status, a cancel reason, a remark and two double amounts. Every level implements Serializable
 * and stores values without checks. Strings stay null and numbers stay 0 until they are set.
 */
package com.elrebex.house.bean.preorders;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class PreorderUndeliveryOrdersListBean implements Serializable {
    /**
     * Primitive, so it reads 0 when it was never set; there is no message field to explain a
     * failure.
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

    public static class ResultBean implements Serializable {
        /**
         * Returned as the same list object rather than a copy; it is null when the reply had none.
         */
        private List<OrderListBean> orderList;
        private int status;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class OrderListBean implements Serializable {
            /**
             * An int that reads 0 when it is absent; nothing here checks that it is positive.
             */
            private int buyCount;
            private String contactName;
            private String contactTel;
            private String createTime;
            private String goodsIntroduce;
            private String goodsName;
            /**
             * One string even if it names several pictures, because nothing here splits it.
             */
            private String goodsPrictures;
            private String houseName;
            /**
             * It stays null unless the reply set it.
             */
            private String orderCancelReason;
            /**
             * An unset status reads 0, so an order with no status looks the same as one sent with
             * 0.
             */
            private int orderStatus;
            private String orderSuccessTime;
            /**
             * Stored as sent; nothing here derives it from the other fields.
             */
            private double quotePrice;
            private String remark;
            /**
             * Not computed from quotePrice and buyCount: for 2 items at 15.5, totalCost is 31.0
             * only if the reply set it to that.
             */
            private double totalCost;

            public int getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getContactTel() {
                return contactTel;
            }

            public void setContactTel(String contactTel) {
                this.contactTel = contactTel;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGoodsIntroduce() {
                return goodsIntroduce;
            }

            public void setGoodsIntroduce(String goodsIntroduce) {
                this.goodsIntroduce = goodsIntroduce;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPrictures() {
                return goodsPrictures;
            }

            public void setGoodsPrictures(String goodsPrictures) {
                this.goodsPrictures = goodsPrictures;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public String getOrderCancelReason() {
                return orderCancelReason;
            }

            public void setOrderCancelReason(String orderCancelReason) {
                this.orderCancelReason = orderCancelReason;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderSuccessTime() {
                return orderSuccessTime;
            }

            public void setOrderSuccessTime(String orderSuccessTime) {
                this.orderSuccessTime = orderSuccessTime;
            }

            public double getQuotePrice() {
                return quotePrice;
            }

            public void setQuotePrice(double quotePrice) {
                this.quotePrice = quotePrice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(double totalCost) {
                this.totalCost = totalCost;
            }
        }
    }
}
