/*
 * Maps pushed messages, twenty columns each, between the PUSH_MESSAGE_ENTITY table and
 * PushMessageEntity objects. Writes go through bindValues and reads through the two readEntity
 * variants. Both depend on one column order, fixed by Properties and createTable: the bind index
 * is always the Property position plus one, and the cursor index is the position plus offset. Keys
 * are SQLite row ids, so a new object can be inserted with a null id and receives its id through
 * updateKeyAfterInsert.
 */
package com.elrebex.house.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrebex.house.entity.PushMessageEntity;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of PushMessageEntity, table "PUSH_MESSAGE_ENTITY".
 */
public class PushMessageEntityDao extends AbstractDao<PushMessageEntity, Long> {

    public static final String TABLENAME = "PUSH_MESSAGE_ENTITY";

    /**
     * The columns, read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * Position 0 is the primary key, stored in the column named _id. Every other column is a
         * nullable String except IsRead, a primitive boolean at position 16.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LoginUserId = new Property(1, String.class, "loginUserId", false, "LOGIN_USER_ID");
        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property GroupId = new Property(3, String.class, "groupId", false, "GROUP_ID");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property MsgTitle = new Property(6, String.class, "msgTitle", false, "MSG_TITLE");
        public final static Property MsgContent = new Property(7, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgTypeCode = new Property(8, String.class, "msgTypeCode", false, "MSG_TYPE_CODE");
        public final static Property MsgTypeDesc = new Property(9, String.class, "msgTypeDesc", false, "MSG_TYPE_DESC");
        public final static Property TargetFlag = new Property(10, String.class, "targetFlag", false, "TARGET_FLAG");
        public final static Property TargetId = new Property(11, String.class, "targetId", false, "TARGET_ID");
        public final static Property HuanxinId = new Property(12, String.class, "huanxinId", false, "HUANXIN_ID");
        public final static Property TargetUrl = new Property(13, String.class, "targetUrl", false, "TARGET_URL");
        public final static Property Action = new Property(14, String.class, "action", false, "ACTION");
        public final static Property UserName = new Property(15, String.class, "userName", false, "USER_NAME");
        /**
         * A primitive boolean has no null value, so its column is declared NOT NULL and is always
         * bound and read.
         */
        public final static Property IsRead = new Property(16, boolean.class, "isRead", false, "IS_READ");
        public final static Property MsgIcon = new Property(17, String.class, "msgIcon", false, "MSG_ICON");
        public final static Property VillageId = new Property(18, String.class, "villageId", false, "VILLAGE_ID");
        public final static Property VillageName = new Property(19, String.class, "villageName", false, "VILLAGE_NAME");
    }

    public PushMessageEntityDao(DaoConfig config) {
        super(config);
    }

    public PushMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table (and its index). */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the row id, so inserting NULL there
        // makes SQLite pick the next id. The column order here must stay in step with Properties,
        // bindValues and both readEntity methods; adding or moving a column means changing all
        // four together.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"LOGIN_USER_ID\" TEXT," +
                "\"MSG_ID\" TEXT," +
                "\"GROUP_ID\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"MSG_TITLE\" TEXT," +
                "\"MSG_CONTENT\" TEXT," +
                "\"MSG_TYPE_CODE\" TEXT," +
                "\"MSG_TYPE_DESC\" TEXT," +
                "\"TARGET_FLAG\" TEXT," +
                "\"TARGET_ID\" TEXT," +
                "\"HUANXIN_ID\" TEXT," +
                "\"TARGET_URL\" TEXT," +
                "\"ACTION\" TEXT," +
                "\"USER_NAME\" TEXT," +
                "\"IS_READ\" INTEGER NOT NULL," +
                "\"MSG_ICON\" TEXT," +
                "\"VILLAGE_ID\" TEXT," +
                "\"VILLAGE_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * The plain SQLite statement is bound through the same code, wrapped.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessageEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessageEntity entity) {
        // Without clearing, a field skipped below as null would keep the value bound for the
        // previous entity when greenDAO reuses its cached prepared statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String loginUserId = entity.getLoginUserId();
        if (loginUserId != null) {
            stmt.bindString(2, loginUserId);
        }

        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(4, groupId);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }

        String msgTitle = entity.getMsgTitle();
        if (msgTitle != null) {
            stmt.bindString(7, msgTitle);
        }

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(8, msgContent);
        }

        String msgTypeCode = entity.getMsgTypeCode();
        if (msgTypeCode != null) {
            stmt.bindString(9, msgTypeCode);
        }

        String msgTypeDesc = entity.getMsgTypeDesc();
        if (msgTypeDesc != null) {
            stmt.bindString(10, msgTypeDesc);
        }

        String targetFlag = entity.getTargetFlag();
        if (targetFlag != null) {
            stmt.bindString(11, targetFlag);
        }

        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(12, targetId);
        }

        String huanxinId = entity.getHuanxinId();
        if (huanxinId != null) {
            stmt.bindString(13, huanxinId);
        }

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(14, targetUrl);
        }

        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(15, action);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(16, userName);
        }
        // IsRead is bound unconditionally at parameter 17 (position 16 plus one): true becomes 1
        // and false becomes 0, filling the NOT NULL IS_READ column.
        stmt.bindLong(17, entity.getIsRead() ? 1L : 0L);

        String msgIcon = entity.getMsgIcon();
        if (msgIcon != null) {
            stmt.bindString(18, msgIcon);
        }

        String villageId = entity.getVillageId();
        if (villageId != null) {
            stmt.bindString(19, villageId);
        }

        String villageName = entity.getVillageName();
        if (villageName != null) {
            stmt.bindString(20, villageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when the _id column at offset is NULL; otherwise it returns the stored
        // row id as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushMessageEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments come in column order, and NULL columns become null. IS_READ at
        // offset + 16 is read without a null check, which the NOT NULL column allows, and any
        // nonzero value counts as true: a stored 1 gives true, a stored 0 gives false.
        return new PushMessageEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.getShort(offset + 16) != 0,
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19)
        );
    }

    @Override
    public void readEntity(Cursor cursor, PushMessageEntity entity, int offset) {
        // Refills an object greenDAO already holds, for example on refresh, setting fields in the
        // same column order as the constructor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLoginUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsgTypeCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsgTypeDesc(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTargetFlag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTargetId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHuanxinId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTargetUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAction(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Mirrors the write in bindValues: nonzero reads back as true.
        entity.setIsRead(cursor.getShort(offset + 16) != 0);
        entity.setMsgIcon(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVillageId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVillageName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushMessageEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the object, so after the insert the object
        // carries the same key that readKey would read back. For example, inserting with a null id
        // into an empty table gives row id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMessageEntity entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PushMessageEntity entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO's update calls run for this entity type.
        return true;
    }
}
