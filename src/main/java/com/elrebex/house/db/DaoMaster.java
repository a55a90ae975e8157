package com.elrebex.house.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's local database: the tables of the four entities and the sessions that read and write
 * them.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /** Creates all tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        HuanXinUserInfoEntityDao.createTable(db, ifNotExists);
        PushMessageEntityDao.createTable(db, ifNotExists);
        SystemMGroupEntityDao.createTable(db, ifNotExists);
        SystemMsgEntityDao.createTable(db, ifNotExists);
    }

    /** Drops all tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        HuanXinUserInfoEntityDao.dropTable(db, ifExists);
        PushMessageEntityDao.dropTable(db, ifExists);
        SystemMGroupEntityDao.dropTable(db, ifExists);
        SystemMsgEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HuanXinUserInfoEntityDao.class);
        registerDaoClass(PushMessageEntityDao.class);
        registerDaoClass(SystemMGroupEntityDao.class);
        registerDaoClass(SystemMsgEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first use. The stored messages are a local copy only, so a newer
     * schema drops and recreates every table.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
