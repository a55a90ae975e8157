/*
 * Holds a village list answer: an int code and message, a ResultBean with status, information and
 * villageList, and one VillageListBean per village with only its id and name. The outer shape
 * matches VillageDdeptListBean and StaffRegistVillageCheckInBean; only the list name and the entry
 * type differ, so code written for one cannot read another's list.
 */
package com.elrebex.house.bean.register;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class VillageListForRegistPropertyBean {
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

    public static class ResultBean {
        private int status;
        private String information;
        /**
         * Null until set. The same list object goes in through the setter and comes out through
         * the getter, with no copy.
         */
        private List<VillageListBean> villageList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public List<VillageListBean> getVillageList() {
            return villageList;
        }

        public void setVillageList(List<VillageListBean> villageList) {
            this.villageList = villageList;
        }

        public static class VillageListBean {
            /**
             * Ids are Strings, so two ids match only when compared with equals.
             */
            private String villageId;
            private String villageName;

            public String getVillageId() {
                return villageId;
            }

            public void setVillageId(String villageId) {
                this.villageId = villageId;
            }

            public String getVillageName() {
                return villageName;
            }

            public void setVillageName(String villageName) {
                this.villageName = villageName;
            }
        }
    }
}
