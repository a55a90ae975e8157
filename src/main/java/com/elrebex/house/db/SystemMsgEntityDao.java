/*
 * Maps system notifications between the SYSTEM_MSG_ENTITY table and SystemMsgEntity objects, nine
 * columns each. bindValues writes an object into greenDAO's insert or update statement. readKey
 * and the two readEntity variants rebuild objects from cursor rows. The key methods carry the
 * SQLite row id into and out of the object. All of these rely on one column order: the Property
 * position gives the cursor offset, and the position plus one gives the bind index.
 */
package com.elrebex.house.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrebex.house.entity.SystemMsgEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of SystemMsgEntity, table "SYSTEM_MSG_ENTITY".
 */
public class SystemMsgEntityDao extends AbstractDao<SystemMsgEntity, Long> {

    public static final String TABLENAME = "SYSTEM_MSG_ENTITY";

    /**
     * The columns, read by DaoConfig through reflection.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LoginUserId = new Property(1, String.class, "loginUserId", false, "LOGIN_USER_ID");
        public final static Property JpushMsgId = new Property(2, String.class, "jpushMsgId", false, "JPUSH_MSG_ID");
        public final static Property NotificationTitle = new Property(3, String.class, "notificationTitle", false, "NOTIFICATION_TITLE");
        public final static Property NotificationContent = new Property(4, String.class, "notificationContent", false, "NOTIFICATION_CONTENT");
        public final static Property TargetId = new Property(5, String.class, "targetId", false, "TARGET_ID");
        public final static Property MsgCreateTime = new Property(6, String.class, "msgCreateTime", false, "MSG_CREATE_TIME");
        public final static Property TargetCode = new Property(7, String.class, "targetCode", false, "TARGET_CODE");
        /**
         * The property is named isRead, but bindValues and readEntity reach the entity through
         * isRead() and setRead().
         */
        public final static Property IsRead = new Property(8, boolean.class, "isRead", false, "IS_READ");
    }

    public SystemMsgEntityDao(DaoConfig config) {
        super(config);
    }

    public SystemMsgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table (and its index). */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is SQLite's row-id alias, so a NULL id on insert gets a fresh id. IS_READ is NOT
        // NULL and is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MSG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LOGIN_USER_ID\" TEXT," +
                "\"JPUSH_MSG_ID\" TEXT," +
                "\"NOTIFICATION_TITLE\" TEXT," +
                "\"NOTIFICATION_CONTENT\" TEXT," +
                "\"TARGET_ID\" TEXT," +
                "\"MSG_CREATE_TIME\" TEXT," +
                "\"TARGET_CODE\" TEXT," +
                "\"IS_READ\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MSG_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * The plain SQLite statement is bound through the same code, wrapped.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMsgEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMsgEntity entity) {
        // Clears old bindings, so null fields skipped below go in as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 stays NULL when the id is null, leaving the choice of row id to SQLite.
            stmt.bindLong(1, id);
        }

        String loginUserId = entity.getLoginUserId();
        if (loginUserId != null) {
            stmt.bindString(2, loginUserId);
        }

        String jpushMsgId = entity.getJpushMsgId();
        if (jpushMsgId != null) {
            stmt.bindString(3, jpushMsgId);
        }

        String notificationTitle = entity.getNotificationTitle();
        if (notificationTitle != null) {
            stmt.bindString(4, notificationTitle);
        }

        String notificationContent = entity.getNotificationContent();
        if (notificationContent != null) {
            stmt.bindString(5, notificationContent);
        }

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(6, targetId);
        }

        String msgCreateTime = entity.getMsgCreateTime();
        if (msgCreateTime != null) {
            stmt.bindString(7, msgCreateTime);
        }

        String targetCode = entity.getTargetCode();
        if (targetCode != null) {
            stmt.bindString(8, targetCode);
        }
        // Stores the flag as 1 or 0 at parameter 9, the last column, with no null case.
        stmt.bindLong(9, entity.isRead() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the _id column at offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemMsgEntity readEntity(Cursor cursor, int offset) {
        // The last argument reads IS_READ at offset + 8 with getShort and treats any nonzero value
        // as true. No null check is needed on the NOT NULL column.
        return new SystemMsgEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getShort(offset + 8) != 0
        );
    }

    @Override
    public void readEntity(Cursor cursor, SystemMsgEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJpushMsgId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNotificationTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotificationContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTargetId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTargetCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Nonzero reads back as true, matching the 1 that bindValues writes.
        entity.setRead(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemMsgEntity entity, long rowId) {
        // After an insert, the assigned row id is copied into the object. For example, a row id of
        // 7 makes getId() return 7 and hasKey return true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemMsgEntity entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SystemMsgEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables greenDAO's update calls for this entity type.
        return true;
    }
}
