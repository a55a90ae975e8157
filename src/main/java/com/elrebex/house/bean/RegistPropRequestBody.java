/*
 * Collects what a property company's registration sends: the company, the registering user and
 * phone, the place as code and name pairs from province down to street, a chat id, and the
 * villages the company serves. The screen fills it through setters. No field is checked or tied to
 * another, so a code and its name can disagree unless the caller keeps them together.
 */
package com.elrebex.house.bean;

import java.util.ArrayList;
import java.util.List;

/** The registration of a property company, as the screen sends it. */
public class RegistPropRequestBody {
    /**
     * Area, city, province and street each come as a code and a display name in separate fields;
     * setting one never updates the other.
     */
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String companyId;
    private String companyName;
    private String huanxinId;
    private String provinceCode;
    private String provinceName;
    private String streetCode;
    private String streetName;
    private String tel;
    private String userId;
    private String userName;
    /**
     * Starts as an empty ArrayList, so a fresh object can take villages through
     * getVillageList().add(...) at once; setVillageList swaps in the caller's list, which may be
     * null.
     */
    private List<VillageListBean> villageList = new ArrayList<>();

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<VillageListBean> getVillageList() {
        // Returns the held list itself, not a copy, so adding to the result changes what this
        // object sends.
        return villageList;
    }

    public void setVillageList(List<VillageListBean> villageList) {
        this.villageList = villageList;
    }

    /**
     * One village in the company's list; its userId is a separate field from the outer userId, and
     * nothing here copies one into the other.
     */
    public static class VillageListBean {
        private String userId;
        private String villageId;
        private String villageName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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
