/*
 * Reads the reply to a check-in as code and message, plus a ResultBean with status, information
 * and two ids, lorryId and inGoodsListId. Both ids are Strings with no setters, null unless filled
 * by deserialization, so check them before using either in a later request.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to a material car check-in: the ids of the stored car and its goods list. */
public class MaterialCommitMsgResponseBody {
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
        private String inGoodsListId;
        private String lorryId;

        public String getInformation() {
            return information;
        }

        public int getStatus() {
            return status;
        }

        public String getInGoodsListId() {
            return inGoodsListId;
        }

        public String getLorryId() {
            return lorryId;
        }

    }

}
