package com.elrebex.house.ui.chat.cache;

/**
 * A chat user's (or group's) cached profile: the app user id, the name and the avatar.
 */
public class UserCacheInfo {
    private String userId;
    private String appUid;
    private String nickName;
    private String avatarUrl;

    /** The chat id. */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The user's id in the app. */
    public String getAppUid() {
        return appUid;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
