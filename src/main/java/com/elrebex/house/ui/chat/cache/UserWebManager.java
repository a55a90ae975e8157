/*
 * Static helpers for user profiles built around getUserInfoAync, which takes a user id and hands a
 * UserWebInfo or null to a UserCallback. createUser builds a full new record only when the lookup
 * yields null. saveInfo updates the name and avatar on the record it finds, or on a new one.
 */
package com.elrebex.house.ui.chat.cache;

import android.content.Context;

public class UserWebManager {

    public static void config(Context context, String appId, String appKey) {

    }

    public static void getUserInfoAync(String userid, UserCallback callback) {

    }

    public static void createUser(String AppUid, String userId, String nickName, String avatarUrl) {
        getUserInfoAync(userId, new UserCallback() {
            @Override
            public void onCompleted(UserWebInfo info) {
                // An existing record is left untouched, so createUser never overwrites a known
                // user.
                if (info != null) {
                    return;
                }
                info = new UserWebInfo();
                info.setAppUid(AppUid);
                info.setOpenId(userId);
                info.setNickName(nickName);
                info.setAvatarUrl(avatarUrl);
            }
        });
    }

    public static void saveInfo( String userId, String nickName, String avatarUrl) {
        getUserInfoAync(userId, new UserCallback() {
            @Override
            public void onCompleted(UserWebInfo info) {
                if (info == null) {
                    // A missing record gets a fresh object. Only the name and avatar are set on
                    // either path; appUid and openId are not.
                    info = new UserWebInfo();
                }
                info.setNickName(nickName);
                info.setAvatarUrl(avatarUrl);
            }
        });
    }


    public interface UserCallback {
        void onCompleted(UserWebInfo info);
    }
}
