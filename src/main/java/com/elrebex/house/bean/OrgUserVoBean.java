/*
 * Carries the signed-in account's profile as plain fields, each with one getter and setter pair
 * and no logic between them. The two int fields, gender and status, read 0 when never set. The
 * String fields, the dates among them, read null when never set. All of them hold raw text with no
 * parsing or format check.
 */
package com.elrebex.house.bean;

/**
 * The signed-in account as the server hands it out at log-in.
 */
public class OrgUserVoBean {
    private String orgUserId;
    private String loginName;
    private String realName;
    /**
     * A bare int; no meaning is given to its values here, and an unset gender reads 0.
     */
    private int gender;
    /**
     * Birthday and createTime are plain Strings, so any date format that arrives is kept as is,
     * and the caller has to parse it.
     */
    private String birthday;
    private String nativePlace;
    private String idCard;
    private String houseLocation;
    private String headImageUrl;
    /**
     * huanxinId and huanxinPassword are stored and returned exactly as set; this class neither
     * encodes nor masks them.
     */
    private String huanxinId;
    private String huanxinPassword;
    private String selfIntroduction;
    private String createTime;
    /**
     * A primitive int that reads 0 when no status was set; its values are not interpreted here.
     */
    private int status;

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getHouseLocation() {
        return houseLocation;
    }

    public void setHouseLocation(String houseLocation) {
        this.houseLocation = houseLocation;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getHuanxinPassword() {
        return huanxinPassword;
    }

    public void setHuanxinPassword(String huanxinPassword) {
        this.huanxinPassword = huanxinPassword;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
