/*
 * Stand-in for the user cache add-on of the EaseUI chat UI module
 * (com.hyphenate.easeui.cache.SqliteHelper), a plain stand-in: the SQLite database on this device
 * that keeps chat users' (and groups') names and avatars, opened with the chat SDK's context.
 */
package com.hyphenate.easeui.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;

public class SqliteHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "ease_user_cache.db";
    static final String TABLE = "user_cache";
    static final String COLUMN_USER_ID = "userId";
    static final String COLUMN_NICK_NAME = "nickName";
    static final String COLUMN_AVATAR_URL = "avatarUrl";
    static final String COLUMN_APP_UID = "appUid";
    static final String COLUMN_UPDATE_TIME = "updateTime";

    private static SqliteHelper instance;

    private SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /** The one helper; the chat SDK must be initialised, since its context opens the database. */
    public static synchronized SqliteHelper getInstance() {
        if (instance == null) {
            Context context = EMClient.getInstance().getContext();
            if (context == null) {
                throw new IllegalStateException("EMClient is not initialised");
            }
            instance = new SqliteHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_USER_ID + " TEXT PRIMARY KEY, " + COLUMN_NICK_NAME
                + " TEXT, " + COLUMN_AVATAR_URL + " TEXT, " + COLUMN_APP_UID + " TEXT, " + COLUMN_UPDATE_TIME
                + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
