package com.elrebex.house.ui.chat.cache;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.Map;

/**
 * The app's cache of chat users' profiles by chat id, kept in the chat module's user cache on this
 * device. Outgoing messages carry the sender's cached profile as attributes (setMsgExt); received
 * messages bring the sender's profile into the cache (save(ext)).
 */
public class UserCacheManager {

    /** Message attributes of the sender's profile; UserId, UserNickName and UserPhoto are the ones EMMessageHelper reads. */
    public static final String ATTR_HUANXIN_ID = "HuanxinId";
    public static final String ATTR_USER_ID = "UserId";
    public static final String ATTR_NICK_NAME = "UserNickName";
    public static final String ATTR_PHOTO = "UserPhoto";

    /** The cached profile of a chat id, or null. */
    public static UserCacheInfo getFromCache(String userId) {
        com.hyphenate.easeui.cache.UserCacheInfo cached = com.hyphenate.easeui.cache.UserCacheManager.get(userId);
        if (cached == null) {
            return null;
        }
        UserCacheInfo info = new UserCacheInfo();
        info.setUserId(cached.getUserId());
        info.setAppUid(cached.getAppUid());
        info.setNickName(cached.getNickName());
        info.setAvatarUrl(cached.getAvatarUrl());
        return info;
    }

    /** The cached profile of a chat id as an EaseUser, or null. */
    public static EaseUser getEaseUser(String userId) {
        UserCacheInfo info = getFromCache(userId);
        if (info == null) {
            return null;
        }
        EaseUser user = new EaseUser(userId);
        user.setNickname(info.getNickName());
        user.setAvatar(info.getAvatarUrl());
        EaseCommonUtils.setUserInitialLetter(user);
        return user;
    }

    /** Stores (or replaces) the profile of a chat id. */
    public static void save(String userId, String appUid, String nickName, String avatarUrl) {
        com.hyphenate.easeui.cache.UserCacheManager.save(userId, nickName, avatarUrl, appUid);
    }

    /** Stores the sender's profile that a received message carries; nothing when it carries none. */
    public static void save(Map<String, Object> ext) {
        if (ext == null) {
            return;
        }
        String userId = text(ext.get(ATTR_HUANXIN_ID));
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        save(userId, text(ext.get(ATTR_USER_ID)), text(ext.get(ATTR_NICK_NAME)), text(ext.get(ATTR_PHOTO)));
    }

    /** Adds the signed-in chat user's cached profile to an outgoing message. */
    public static void setMsgExt(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        UserCacheInfo info = TextUtils.isEmpty(me) ? null : getFromCache(me);
        if (info == null) {
            return;
        }
        message.setAttribute(ATTR_HUANXIN_ID, me);
        message.setAttribute(ATTR_USER_ID, info.getAppUid() == null ? "" : info.getAppUid());
        message.setAttribute(ATTR_NICK_NAME, info.getNickName() == null ? "" : info.getNickName());
        message.setAttribute(ATTR_PHOTO, info.getAvatarUrl() == null ? "" : info.getAvatarUrl());
    }

    private static String text(Object value) {
        return value == null ? null : value.toString();
    }
}
