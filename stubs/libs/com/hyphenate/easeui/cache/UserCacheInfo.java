/*
 * Stand-in for the user cache add-on of the EaseUI chat UI module
 * (com.hyphenate.easeui.cache.UserCacheInfo), a plain stand-in: one cached chat user or group.
 */
package com.hyphenate.easeui.cache;

public class UserCacheInfo {
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String appUid;

    /** The chat id (user or group). */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** One avatar URL, or for a group its members' URLs joined by commas. */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /** The user's id in the app (not in the chat service). */
    public String getAppUid() {
        return appUid;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }
}
