/*
 * Wraps a parcel lookup answer: an int code and message, then a result with its own status,
 * information text and the parcel. All three classes expose getters only, so callers can read the
 * values but never change them after the fields are filled.
 */
package com.elrebex.house.bean;


/** One parcel found by its number or id. */
public class Expressbean {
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
         * Null unless filled, so check it before reading the parcel's fields.
         */
        private PropertyExpressBean propertyExpress;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public PropertyExpressBean getPropertyExpress() {
            return propertyExpress;
        }

        public static class PropertyExpressBean {
            private String expressId;
            private String expressNum;
            private String companyName;
            private String ownerName;
            private String ownerPhone;
            private String roomName;
            /**
             * The parcel's own status, separate from the result's status of the same name and
             * type; both are ints that read 0 when unset.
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

            public int getStatus() {
                return status;
            }

        }

    }

}
