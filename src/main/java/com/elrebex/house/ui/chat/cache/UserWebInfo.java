/*
 * Profile holder whose getters each return a fixed string literal and whose setters ignore their
 * argument, so a value passed to a setter is never returned by a getter.
 */
package com.elrebex.house.ui.chat.cache;

public class UserWebInfo {

    public String getAppUid() {
        return "appUid";
    }

    public void setAppUid(String appUid) {
    }

    public String getOpenId() {
        return "openId";
    }

    public void setOpenId(String openId) {
    }

    public String getNickName() {
        return "nickName";
    }

    public void setNickName(String nickName) {
    }

    public String getAvatarUrl() {
        return "avatarUrl";
    }

    public void setAvatarUrl(String avatarUrl) {
    }
}
