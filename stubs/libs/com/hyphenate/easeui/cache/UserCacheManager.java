/*
 * Stand-in for the user cache add-on of the EaseUI chat UI module
 * (com.hyphenate.easeui.cache.UserCacheManager), a plain stand-in: reads and writes the cached
 * names and avatars of chat users and groups in SqliteHelper's database, one row per chat id.
 */
package com.hyphenate.easeui.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserCacheManager {

    /** The cached user or group with that chat id, or null. */
    public static UserCacheInfo get(String userId) {
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        SQLiteDatabase db = SqliteHelper.getInstance().getReadableDatabase();
        try (Cursor cursor = db.query(SqliteHelper.TABLE,
                new String[]{SqliteHelper.COLUMN_USER_ID, SqliteHelper.COLUMN_NICK_NAME,
                        SqliteHelper.COLUMN_AVATAR_URL, SqliteHelper.COLUMN_APP_UID},
                SqliteHelper.COLUMN_USER_ID + " = ?", new String[]{userId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserCacheInfo info = new UserCacheInfo();
            info.setUserId(cursor.getString(0));
            info.setNickName(cursor.getString(1));
            info.setAvatarUrl(cursor.getString(2));
            info.setAppUid(cursor.getString(3));
            return info;
        }
    }

    /** Stores (or replaces) the name, avatar and app id of a chat id; an empty id is ignored. */
    public static void save(String userId, String nickName, String avatarUrl, String appUid) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.COLUMN_USER_ID, userId);
        values.put(SqliteHelper.COLUMN_NICK_NAME, nickName);
        values.put(SqliteHelper.COLUMN_AVATAR_URL, avatarUrl);
        values.put(SqliteHelper.COLUMN_APP_UID, appUid);
        values.put(SqliteHelper.COLUMN_UPDATE_TIME, System.currentTimeMillis());
        SqliteHelper.getInstance().getWritableDatabase()
                .insertWithOnConflict(SqliteHelper.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
