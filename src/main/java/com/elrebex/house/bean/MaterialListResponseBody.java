/*
 * Reads a goods list answer as code and message, then a ResultBean with status and information.
 * The result holds a list of PropertySecurityLorryGoodsListBean rows, each with a name, model,
 * color and picture URL. No class has setters or implements Serializable, so these objects stay as
 * read and cannot pass through Java serialization.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Goods rows of a material car. */
public class MaterialListResponseBody {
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
        private List<PropertySecurityLorryGoodsListBean> propertySecurityLorryGoodsList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<PropertySecurityLorryGoodsListBean> getPropertySecurityLorryGoodsList() {
            return propertySecurityLorryGoodsList;
        }

        public static class PropertySecurityLorryGoodsListBean {
            private String goodsName;
            private String goodsModel;
            private String goodsColor;
            /**
             * imageUrl is a single String per goods row, so each row holds at most one picture
             * address.
             */
            private String imageUrl;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsModel() {
                return goodsModel;
            }

            public String getGoodsColor() {
                return goodsColor;
            }

            public String getImageUrl() {
                return imageUrl;
            }

        }

    }

}
