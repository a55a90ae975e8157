/*
 * Maps a four-column user record, keyed by a text id, between the HUAN_XIN_USER_INFO_ENTITY table
 * and HuanXinUserInfoEntity objects. greenDAO's base class calls bindValues to write an object
 * into an insert or update statement, and readKey or readEntity to rebuild objects from cursor
 * rows. The key methods tell it which value identifies a row in the identity scope. Unlike the
 * other tables here, the key comes from the object itself rather than from SQLite.
 */
package com.elrebex.house.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrebex.house.entity.HuanXinUserInfoEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of HuanXinUserInfoEntity, table "HUAN_XIN_USER_INFO_ENTITY".
 */
public class HuanXinUserInfoEntityDao extends AbstractDao<HuanXinUserInfoEntity, String> {

    public static final String TABLENAME = "HUAN_XIN_USER_INFO_ENTITY";

    /**
     * The columns, read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * The first argument is the column position; it must match the cursor offset used below
         * and the bind index minus one. Only HuanxinId is flagged as the primary key.
         */
        public final static Property HuanxinId = new Property(0, String.class, "huanxinId", true, "HUANXIN_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserHeadImage = new Property(3, String.class, "userHeadImage", false, "USER_HEAD_IMAGE");
    }

    public HuanXinUserInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public HuanXinUserInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table (and its index). */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HUANXIN_ID is a TEXT primary key declared NOT NULL, so an object must have its id set
        // before it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"HUAN_XIN_USER_INFO_ENTITY\" (" +
                "\"HUANXIN_ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"USER_ID\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"USER_HEAD_IMAGE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUAN_XIN_USER_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * The plain SQLite statement is bound through the same code, wrapped.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HuanXinUserInfoEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HuanXinUserInfoEntity entity) {
        // Clearing first makes every parameter skipped below for a null field go in as SQL NULL,
        // rather than keep a value left from an earlier entity on a reused statement.
        stmt.clearBindings();

        String huanxinId = entity.getHuanxinId();
        if (huanxinId != null) {
            // Statement parameters count from 1 while Property positions count from 0, so
            // HUANXIN_ID at position 0 binds at index 1.
            stmt.bindString(1, huanxinId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String userHeadImage = entity.getUserHeadImage();
        if (userHeadImage != null) {
            stmt.bindString(4, userHeadImage);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 0 the key is column
        // 0, and with offset 4 it is column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HuanXinUserInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and a NULL column becomes a null String.
        return new HuanXinUserInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, HuanXinUserInfoEntity entity, int offset) {
        entity.setHuanxinId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserHeadImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(HuanXinUserInfoEntity entity, long rowId) {
        // The text key is already on the object, so the SQLite rowId is ignored and nothing is
        // written back.
        return entity.getHuanxinId();
    }

    @Override
    public String getKey(HuanXinUserInfoEntity entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getHuanxinId() : null;
    }

    @Override
    public boolean hasKey(HuanXinUserInfoEntity entity) {
        return entity.getHuanxinId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
