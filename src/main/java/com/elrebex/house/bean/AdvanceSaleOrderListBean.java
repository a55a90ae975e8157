/*
 * Carries a list of orders: code and a ResultBean holding status and one OrderListBean per order.
 * Every class here implements Serializable, so the answer or a single order can travel in a
 * Bundle. Members only store and return their fields; the prices are doubles, while the counts and
 * names are text.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class AdvanceSaleOrderListBean implements Serializable {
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
         * Null until set, so check it before looping; each element is one order row.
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
             * buyCount is text while the prices are doubles, so any cost worked out on the client
             * needs parsing first; for example, Integer.parseInt("2") times 9.5 is 19.0.
             */
            private String buyCount;
            private String buyerName;
            private String cancelReason;
            /**
             * A double: String.valueOf(12.5) shows "12.5" and 12.0 shows "12.0", so a two-decimal
             * display needs explicit formatting such as String.format("%.2f", price).
             */
            private double goodsPrice;
            private String houseName;
            /**
             * The status comes in two forms: orderStatus as an int, which reads 0 if never set,
             * and orderStatusStur as text; nothing here keeps the two in step.
             */
            private int orderStatus;
            private String orderStatusStur;
            private String specifications;
            /**
             * Stored as sent; it is not computed here from goodsPrice and buyCount.
             */
            private double totalCost;

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public void setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getHouseName() {
                return houseName;
            }

            public void setHouseName(String houseName) {
                this.houseName = houseName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusStur() {
                return orderStatusStur;
            }

            public void setOrderStatusStur(String orderStatusStur) {
                this.orderStatusStur = orderStatusStur;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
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
