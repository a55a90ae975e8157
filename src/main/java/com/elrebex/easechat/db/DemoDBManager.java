package com.elrebex.easechat.db;

import com.hyphenate.easeui.cache.SqliteHelper;

/**
 * The chat module's database: the chat user cache on this device.
 */
public class DemoDBManager {

    private static DemoDBManager instance;

    private DemoDBManager() {
    }

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    /** Closes the database; the next read or write opens it again. */
    public synchronized void closeDB() {
        SqliteHelper.getInstance().close();
    }
}
