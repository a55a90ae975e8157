/*
 * Carries the villages found by a search under a text code, with the list wrapped in data. Each
 * village has an id, name, alias, address, map position and a kind flag. Nothing here filters or
 * sorts the list, so its order is as set.
 */
package com.elrebex.house.bean;

import java.util.List;

/** Answer to a village search by name or by location: code "0" is success. */
public class SearchVillageResultBean {
    private String code;
    /**
     * There is no message field, so a failed search leaves only the code to explain it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set and returned as held.
         */
        private List<VillageListBean> villageList;

        public List<VillageListBean> getVillageList() {
            return villageList;
        }

        public void setVillageList(List<VillageListBean> villageList) {
            this.villageList = villageList;
        }

        /** One village; isVillage 1 is a residential area with buildings, 0 a plain village. */
        public static class VillageListBean {
            private String villageId;
            private String villageName;
            /**
             * Held apart from villageName, and both are kept exactly as given.
             */
            private String alias;
            private String address;
            /**
             * Plain doubles that start at 0.0, so a village whose position was never set reads as
             * the point 0,0 rather than as missing.
             */
            private double latitude;
            private double longitude;
            /**
             * Stored as an int, so values other than 1 and 0 pass through unchecked; if never set,
             * it reads 0.
             */
            private int isVillage;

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

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public int getIsVillage() {
                return isVillage;
            }

            public void setIsVillage(int isVillage) {
                this.isVillage = isVillage;
            }
        }
    }
}
