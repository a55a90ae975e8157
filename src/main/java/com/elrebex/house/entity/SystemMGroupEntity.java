/*
 * Keeps one conversation row of the old message centre in a greenDAO table and links it to its
 * messages. The unique index on loginUserId and groupId allows one row per account and group. The
 * row's fields copy the title, content, icon, time and village of the latest message.
 * getJPushMessageList reaches the PushMessageEntity rows through the DaoSession held in the
 * transient daoSession field, querying them by groupId each time it is called.
 */
package com.elrebex.house.entity;

import com.elrebex.house.db.DaoSession;
import com.elrebex.house.db.PushMessageEntityDao;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * A conversation of the legacy message centre: one row per logged-in user and message group,
 * describing the group's latest message. Saving a newer message of the group replaces the row.
 */
@Entity(indexes = {@Index(value = "loginUserId, groupId", unique = true)})
public class SystemMGroupEntity {

    // Local key, separate from the unique (loginUserId, groupId) index. Saving user A's group 7 a
    // second time replaces the old row under insertOrReplace, and fails with a constraint error
    // under a plain insert.
    @Id
    private Long id;
    private String loginUserId;
    private String msgTypeCode;
    private String targetFlag;
    private String groupId;
    private String msgIcon;
    private String messageTitle;
    private String messageContent;
    /** when the row was written, in ms */
    private long updateTime;
    // The latest message's own time as text, apart from updateTime, the numeric time this row was
    // written; the two need not agree.
    private String msgCreateTime;
    // Village id of the latest message, the pair to msgFormVillageName.
    private String msgFormVillageId;
    private String msgFormVillageName;

    /** set by the DAO when the row is loaded or saved, for getJPushMessageList() */
    @Transient
    private DaoSession daoSession;

    // Full constructor in field order. daoSession is transient, so it is not among the parameters
    // and stays null until the DAO sets it.
    public SystemMGroupEntity(Long id, String loginUserId, String msgTypeCode, String targetFlag, String groupId, String msgIcon, String messageTitle, String messageContent, long updateTime, String msgCreateTime, String msgFormVillageId, String msgFormVillageName) {
        this.id = id;
        this.loginUserId = loginUserId;
        this.msgTypeCode = msgTypeCode;
        this.targetFlag = targetFlag;
        this.groupId = groupId;
        this.msgIcon = msgIcon;
        this.messageTitle = messageTitle;
        this.messageContent = messageContent;
        this.updateTime = updateTime;
        this.msgCreateTime = msgCreateTime;
        this.msgFormVillageId = msgFormVillageId;
        this.msgFormVillageName = msgFormVillageName;
    }

    public SystemMGroupEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getMsgTypeCode() {
        return msgTypeCode;
    }

    public void setMsgTypeCode(String msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public String getTargetFlag() {
        return targetFlag;
    }

    public void setTargetFlag(String targetFlag) {
        this.targetFlag = targetFlag;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public void setMsgIcon(String msgIcon) {
        this.msgIcon = msgIcon;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public String getMsgFormVillageId() {
        return msgFormVillageId;
    }

    public void setMsgFormVillageId(String msgFormVillageId) {
        this.msgFormVillageId = msgFormVillageId;
    }

    public String getMsgFormVillageName() {
        return msgFormVillageName;
    }

    public void setMsgFormVillageName(String msgFormVillageName) {
        this.msgFormVillageName = msgFormVillageName;
    }

    /**
     * The stored messages of this group (of every user; callers check loginUserId), read afresh
     * on each call. Empty for a group that was never saved or loaded.
     */
    public List<PushMessageEntity> getJPushMessageList() {
        // Without a session it hands back a fresh empty list rather than null, so callers can
        // iterate the result without a null check.
        if (daoSession == null) {
            return new java.util.ArrayList<>();
        }
        // No order is set, so the rows come back in whatever order the database returns; sort the
        // result if newest-first matters.
        return daoSession.getPushMessageEntityDao().queryBuilder()
                .where(PushMessageEntityDao.Properties.GroupId.eq(groupId))
                .list();
    }

    // Whichever session is set last decides which database later getJPushMessageList calls read;
    // passing null makes them return an empty list.
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
