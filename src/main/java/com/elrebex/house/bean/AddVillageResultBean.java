/*
 * Carries a server answer in three nested levels: the outer code and message, a ResultBean with
 * status and information, and a VillageBaseBean giving a village id and name. Every member only
 * stores or returns its field; readers reach the village through getResult().getVillageBase(), and
 * either step stays null unless it was set.
 */
package com.elrebex.house.bean;

/** The server's answer, with the fields its callers read. */
public class AddVillageResultBean {
    /**
     * An int here, unlike the String code of AddVillageSearchVillageByDistrict, so it is compared
     * with == and an unset value reads 0.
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

    public static class ResultBean {
        /**
         * A second outcome field beside code; being an int, it also reads 0 when never set, so a 0
         * alone does not show that it was sent.
         */
        private int status;
        private String information;
        private VillageBaseBean villageBase;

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

        public VillageBaseBean getVillageBase() {
            return villageBase;
        }

        public void setVillageBase(VillageBaseBean villageBase) {
            this.villageBase = villageBase;
        }

        public static class VillageBaseBean {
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
