/*
 * Maps message groups between the SYSTEM_MGROUP_ENTITY table and SystemMGroupEntity objects,
 * twelve columns each. The column mapping follows the same pattern as the other DAOs here:
 * Property position plus one is the bind index, and position plus offset is the cursor index. This
 * DAO also keeps the session it was built with and hands it to every entity it attaches. A unique
 * index on the login user and group columns allows at most one row per pair when both values are
 * set.
 */
package com.elrebex.house.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrebex.house.entity.SystemMGroupEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of SystemMGroupEntity, table "SYSTEM_MGROUP_ENTITY".
 */
public class SystemMGroupEntityDao extends AbstractDao<SystemMGroupEntity, Long> {

    public static final String TABLENAME = "SYSTEM_MGROUP_ENTITY";

    /**
     * The columns, read by DaoConfig through reflection.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LoginUserId = new Property(1, String.class, "loginUserId", false, "LOGIN_USER_ID");
        public final static Property MsgTypeCode = new Property(2, String.class, "msgTypeCode", false, "MSG_TYPE_CODE");
        public final static Property TargetFlag = new Property(3, String.class, "targetFlag", false, "TARGET_FLAG");
        public final static Property GroupId = new Property(4, String.class, "groupId", false, "GROUP_ID");
        public final static Property MsgIcon = new Property(5, String.class, "msgIcon", false, "MSG_ICON");
        public final static Property MessageTitle = new Property(6, String.class, "messageTitle", false, "MESSAGE_TITLE");
        public final static Property MessageContent = new Property(7, String.class, "messageContent", false, "MESSAGE_CONTENT");
        /**
         * UpdateTime is a primitive long, so its column is NOT NULL, and it is bound and read
         * without null checks.
         */
        public final static Property UpdateTime = new Property(8, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property MsgCreateTime = new Property(9, String.class, "msgCreateTime", false, "MSG_CREATE_TIME");
        public final static Property MsgFormVillageId = new Property(10, String.class, "msgFormVillageId", false, "MSG_FORM_VILLAGE_ID");
        public final static Property MsgFormVillageName = new Property(11, String.class, "msgFormVillageName", false, "MSG_FORM_VILLAGE_NAME");
    }

    /**
     * Null when the DAO is built through the single-argument constructor; attachEntity then passes
     * null to each entity.
     */
    private final DaoSession daoSession;

    public SystemMGroupEntityDao(DaoConfig config) {
        super(config);
        this.daoSession = null;
    }

    public SystemMGroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the table (and its index). */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MGROUP_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LOGIN_USER_ID\" TEXT," +
                "\"MSG_TYPE_CODE\" TEXT," +
                "\"TARGET_FLAG\" TEXT," +
                "\"GROUP_ID\" TEXT," +
                "\"MSG_ICON\" TEXT," +
                "\"MESSAGE_TITLE\" TEXT," +
                "\"MESSAGE_CONTENT\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL," +
                "\"MSG_CREATE_TIME\" TEXT," +
                "\"MSG_FORM_VILLAGE_ID\" TEXT," +
                "\"MSG_FORM_VILLAGE_NAME\" TEXT);");
        // The same constraint prefix is reused, so ifNotExists also guards the index. With this
        // unique index, a plain insert of a second row with the same LOGIN_USER_ID and GROUP_ID
        // fails with a constraint error. SQLite treats NULLs as distinct in a unique index, so
        // rows whose user or group is null never conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SYSTEM_MGROUP_ENTITY_LOGIN_USER_ID_GROUP_ID ON \"SYSTEM_MGROUP_ENTITY\"" +
                " (\"LOGIN_USER_ID\" ASC,\"GROUP_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MGROUP_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * The plain SQLite statement is bound through the same code, wrapped.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMGroupEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMGroupEntity entity) {
        // Clears earlier bindings, so fields skipped below as null go in as SQL NULL instead of a
        // stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, letting SQLite assign the row id.
            stmt.bindLong(1, id);
        }

        String loginUserId = entity.getLoginUserId();
        if (loginUserId != null) {
            stmt.bindString(2, loginUserId);
        }

        String msgTypeCode = entity.getMsgTypeCode();
        if (msgTypeCode != null) {
            stmt.bindString(3, msgTypeCode);
        }

        String targetFlag = entity.getTargetFlag();
        if (targetFlag != null) {
            stmt.bindString(4, targetFlag);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(5, groupId);
        }

        String msgIcon = entity.getMsgIcon();
        if (msgIcon != null) {
            stmt.bindString(6, msgIcon);
        }

        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(7, messageTitle);
        }

        String messageContent = entity.getMessageContent();
        if (messageContent != null) {
            stmt.bindString(8, messageContent);
        }
        // Bound unconditionally at parameter 9 (position 8 plus one), matching the NOT NULL
        // UPDATE_TIME column.
        stmt.bindLong(9, entity.getUpdateTime());

        String msgCreateTime = entity.getMsgCreateTime();
        if (msgCreateTime != null) {
            stmt.bindString(10, msgCreateTime);
        }

        String msgFormVillageId = entity.getMsgFormVillageId();
        if (msgFormVillageId != null) {
            stmt.bindString(11, msgFormVillageId);
        }

        String msgFormVillageName = entity.getMsgFormVillageName();
        if (msgFormVillageName != null) {
            stmt.bindString(12, msgFormVillageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null only when _id at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemMGroupEntity readEntity(Cursor cursor, int offset) {
        // UPDATE_TIME at offset + 8 is read with getLong and no null check, which the NOT NULL
        // column allows. The other eleven arguments turn NULL into null, in column order.
        return new SystemMGroupEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getLong(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)
        );
    }

    @Override
    public void readEntity(Cursor cursor, SystemMGroupEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Same unchecked getLong as in the constructor path, since the column cannot hold NULL.
        entity.setUpdateTime(cursor.getLong(offset + 8));
        entity.setMsgCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMsgFormVillageId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsgFormVillageName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemMGroupEntity entity, long rowId) {
        // Writes the SQLite row id back to the object, so later updates and identity-scope lookups
        // find it by that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemMGroupEntity entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SystemMGroupEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Hands every loaded or saved row the session, which its getJPushMessageList() reads.
     */
    @Override
    protected final void attachEntity(SystemMGroupEntity entity) {
        super.attachEntity(entity);
        // super.attachEntity runs first, which in greenDAO places the entity in the identity
        // scope, before the session is set on it.
        entity.__setDaoSession(daoSession);
    }
}
