/*
 * Holds a village department list answer: an int code and message, a ResultBean with status,
 * information and orgList, and one OrgListBean per entry with the department id, the village's id
 * and name, and an isVillage flag. The outer two levels match StaffRegistVillageCheckInBean, but
 * the entries use camel-case names and also carry isVillage.
 */
package com.elrebex.house.bean.register;

import java.util.List;

/** The server's answer, with the fields its callers read. */
public class VillageDdeptListBean {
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
         * Null until set and held by reference, as is every list in these beans.
         */
        private List<OrgListBean> orgList;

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

        public List<OrgListBean> getOrgList() {
            return orgList;
        }

        public void setOrgList(List<OrgListBean> orgList) {
            this.orgList = orgList;
        }

        public static class OrgListBean {
            /**
             * An int, not a boolean, with the same form as UserInfoBean.isVillage in
             * EnterRegistPropRespBean. It reads 0 when unset and any number is kept as sent, so
             * callers must decide how to read it.
             */
            private int isVillage;
            private String villageDeptId;
            private String villageId;
            private String villageName;

            public int getIsVillage() {
                return isVillage;
            }

            public void setIsVillage(int isVillage) {
                this.isVillage = isVillage;
            }

            public String getVillageDeptId() {
                return villageDeptId;
            }

            public void setVillageDeptId(String villageDeptId) {
                this.villageDeptId = villageDeptId;
            }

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
