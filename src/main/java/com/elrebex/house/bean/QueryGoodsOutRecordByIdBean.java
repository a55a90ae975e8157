/*
 * Holds goods release slips in three levels: an int code and message, then a ResultBean with a
 * status, information text and the slips, then for each slip its status, image urls and goods
 * list. Only getters are defined. Every class below the top level is Serializable, while the
 * top-level class is not.
 */
package com.elrebex.house.bean;

import java.io.Serializable;
import java.util.List;

/** Goods release slips found by slip id or code, each with its goods. */
public class QueryGoodsOutRecordByIdBean {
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

    public static class ResultBean implements Serializable {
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
            private String recordId;
            /**
             * Each slip keeps an int status next to statusStr, so a caller can branch on the
             * number and display the text. The two are stored separately, and nothing here keeps
             * them in agreement.
             */
            private int status;
            private String statusStr;
            /**
             * imageUrls is one String, not a list; any splitting into single urls has to happen
             * outside this class.
             */
            private String imageUrls;
            private List<GoodsListBean> goodsList;

            public String getRecordId() {
                return recordId;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public String getImageUrls() {
                return imageUrls;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean implements Serializable {
                private String goodsName;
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
