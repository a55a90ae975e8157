/*
 * Holds a site's advertisement answer as a code, then a DataBean with a list of
 * AdvertisingListBean entries that each carry only an image URL. Nothing here checks the code or
 * copies the list. A caller reading getData().getAdvertisingList() gets null at either level if
 * that part was never set.
 */
package com.elrebex.house.bean;

import java.util.List;

/**
 * The advertisements of one site (the workbench banner asks for "org_index").
 */
public class HomeOrgAdBean {
    private String code;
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
        private List<AdvertisingListBean> advertisingList;

        public List<AdvertisingListBean> getAdvertisingList() {
            return advertisingList;
        }

        public void setAdvertisingList(List<AdvertisingListBean> advertisingList) {
            this.advertisingList = advertisingList;
        }

        /** One advertisement: its picture. */
        public static class AdvertisingListBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
