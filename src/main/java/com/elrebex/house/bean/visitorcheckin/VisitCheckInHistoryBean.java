/*
 * Holds a server answer about visitor check-ins: a top-level code and message, then a result with
 * its own status and information text and the list of visitor rows. Nothing in these classes
 * assigns a field, so each value comes from whatever fills the fields directly, such as a JSON
 * reader. A field missing from the data keeps the Java default: 0 for numbers, null for strings
 * and the list.
 */
package com.elrebex.house.bean.visitorcheckin;

import java.util.List;

/** A page of visitor records. */
public class VisitCheckInHistoryBean {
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
         * Null when the answer carries no list, so check it before iterating.
         */
        private List<VisitorListBean> visitorList;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public List<VisitorListBean> getVisitorList() {
            return visitorList;
        }

        public static class VisitorListBean {
            private String visitor;
            private String visitorPhoneNum;
            /**
             * Kept as the text received; nothing here parses it into a date.
             */
            private String visitTime;
            private String visitTypeName;
            private String verifyTypeId;
            private String houseDesc;
            private String staffName;
            /**
             * A single string rather than a list; nothing here splits it into separate addresses.
             */
            private String imageUrls;

            public String getVisitor() {
                return visitor;
            }

            public String getVisitorPhoneNum() {
                return visitorPhoneNum;
            }

            public String getVisitTime() {
                return visitTime;
            }

            public String getVisitTypeName() {
                return visitTypeName;
            }

            public String getVerifyTypeId() {
                return verifyTypeId;
            }

            public String getHouseDesc() {
                return houseDesc;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getImageUrls() {
                return imageUrls;
            }

        }

    }

}
