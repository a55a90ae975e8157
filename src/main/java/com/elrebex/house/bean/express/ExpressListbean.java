/*
 * Carries a page of parcels: code and message, then result with status, information and a list of
 * parcel entries with tracking number, carrier, owner, room, receive time and status. All classes
 * have getters only, so their fields can be written only from inside the class or by reflection,
 * and otherwise stay at their defaults.
 */
package com.elrebex.house.bean.express;

import java.util.List;

/** A page of parcels. */
public class ExpressListbean {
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
        /**
         * Null when the answer has no list; getExpressList() returns the stored list itself, not a
         * copy.
         */
        private List<ExpressListBean> expressList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<ExpressListBean> getExpressList() {
            return expressList;
        }

        /**
         * The nested ExpressListBean differs from the outer ExpressListbean only by its capital B;
         * its full name ExpressListbean.ResultBean.ExpressListBean keeps the two apart.
         */
        public static class ExpressListBean {
            private String expressId;
            private String expressNum;
            private String companyName;
            private String ownerName;
            private String ownerPhone;
            private String roomName;
            private String reciveTime;
            /**
             * A per-parcel status, separate from the ResultBean status of the whole answer.
             */
            private int status;

            public String getExpressId() {
                return expressId;
            }

            public String getExpressNum() {
                return expressNum;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getReciveTime() {
                return reciveTime;
            }

            public int getStatus() {
                return status;
            }

        }

    }

}
