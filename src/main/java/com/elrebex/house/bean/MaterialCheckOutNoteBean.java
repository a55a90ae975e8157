/*
 * Reads the release records of a period. The top holds code and message, then a ResultBean with
 * status and information. That result holds a list of GoodsRecordsListBean, each giving a lorry
 * plate, a house, a check time, image URLs and its GoodsListBean rows. No class here has setters,
 * so values exist only if written by reflection or deserialization. The two record levels are
 * Serializable and the outer two are not.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Goods release records of a period. */
public class MaterialCheckOutNoteBean {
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
        private List<GoodsRecordsListBean> goodsRecordsList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<GoodsRecordsListBean> getGoodsRecordsList() {
            return goodsRecordsList;
        }

        public static class GoodsRecordsListBean implements Serializable {
            private String lorryCarNum;
            private String houseName;
            private String checkTime;
            private String imageUrls;
            private List<GoodsListBean> goodsList;

            public String getLorryCarNum() {
                return lorryCarNum;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getImageUrls() {
                return imageUrls;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean implements Serializable {
                private String goodsName;
                /**
                 * goodsCount is a primitive int, so a missing count reads as 0, and the caller
                 * must sum goodsList to get a record's total.
                 */
                private int goodsCount;

                public String getGoodsName() {
                    return goodsName;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

            }

        }

    }

}
