/*
 * Carries a list of goods: the outer object holds code and a ResultBean, which holds status and
 * one GoodsListBean per item. Every class in the tree implements Serializable, so the whole answer
 * or any single item can be written into a Bundle or Intent extra. No member computes anything;
 * each getter returns the stored field and each setter replaces it.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class AdvanceSaleGoodsListBean implements Serializable {
    /**
     * An int, so a missing code reads 0; code and result.status are separate fields, and a caller
     * checks whichever one it relies on.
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
         * Null until set; iterate only after a null check, and an empty list gives no rows.
         */
        private List<GoodsListBean> goodsList;
        private int status;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Every field, counts and money included, is a String, so numbers arrive as text and are
         * shown as sent; any arithmetic needs parsing first.
         */
        public static class GoodsListBean implements Serializable {
            private String endTime;
            private String goodsId;
            private String goodsIntroduce;
            private String goodsName;
            /**
             * One String, not a list; how it is split into pictures is left to the code that reads
             * it.
             */
            private String goodsPictures;
            /**
             * Text, not a number, unlike the double goodsPrice of OrderListBean in
             * AdvanceSaleOrderListBean. Double.parseDouble("12.50") gives 12.5, but it throws on
             * null or on text that is not a number, such as an empty string.
             */
            private String goodsPrice;
            private String id;
            private String moneyRecive;
            /**
             * Both counts are text; Integer.parseInt("3") gives 3, and the two must be parsed
             * before they can be compared or subtracted.
             */
            private String ordersCount;
            private String ordersFinishCount;
            private String remark;
            private String shopName;
            private String shopTel;
            private String specifications;
            /**
             * totalMoney and moneyRecive are text as well and follow the same parsing rule as
             * goodsPrice.
             */
            private String totalMoney;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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

            public String getGoodsPictures() {
                return goodsPictures;
            }

            public void setGoodsPictures(String goodsPictures) {
                this.goodsPictures = goodsPictures;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMoneyRecive() {
                return moneyRecive;
            }

            public void setMoneyRecive(String moneyRecive) {
                this.moneyRecive = moneyRecive;
            }

            public String getOrdersCount() {
                return ordersCount;
            }

            public void setOrdersCount(String ordersCount) {
                this.ordersCount = ordersCount;
            }

            public String getOrdersFinishCount() {
                return ordersFinishCount;
            }

            public void setOrdersFinishCount(String ordersFinishCount) {
                this.ordersFinishCount = ordersFinishCount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopTel() {
                return shopTel;
            }

            public void setShopTel(String shopTel) {
                this.shopTel = shopTel;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }
        }
    }
}
