/*
 * Holds one reply that lists positions: an outer code and message, then a result with status,
 * information and positionList, where each entry has an id, a name and a sys flag. Every level
 * implements Serializable and holds values without checking them. Object fields are null until
 * set, ints are 0 and the boolean is false.
 */
package com.elrebex.house.bean.orgmanager;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class PositionManageListBean implements Serializable {
    /**
     * Primitive, so a code that is never set reads 0.
     */
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String information;
        /**
         * Handed out as the stored list itself, not a copy, and null when the reply had none.
         */
        private List<PositionListBean> positionList;
        private int status;

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public List<PositionListBean> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<PositionListBean> positionList) {
            this.positionList = positionList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class PositionListBean implements Serializable {
            private String position_id;
            private String position_name;
            /**
             * Defaults to false when it is absent, and it is read through isSys.
             */
            private boolean sys;

            public String getPosition_id() {
                return position_id;
            }

            public void setPosition_id(String position_id) {
                this.position_id = position_id;
            }

            public String getPosition_name() {
                return position_name;
            }

            public void setPosition_name(String position_name) {
                this.position_name = position_name;
            }

            public boolean isSys() {
                return sys;
            }

            public void setSys(boolean sys) {
                this.sys = sys;
            }
        }
    }
}
