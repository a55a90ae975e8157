/*
 * Keeps one stored push message as a greenDAO row. The @Entity annotation has a DAO generated that
 * saves every field below as a column and moves values in and out through the getters, setters and
 * the full constructor. Messages of several logged-in accounts share one table and are told apart
 * only by loginUserId. SystemMGroupEntity finds the messages of its conversation by matching
 * groupId. Besides title and content, a row carries type, target, chat-id and village fields and a
 * read flag.
 */
package com.elrebex.house.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A received push message of the legacy message centre, stored per logged-in user and grouped
 * by groupId (its target id, or its type code when it has none).
 */
@Entity
public class PushMessageEntity {

    /** local row id (the time it was stored, in ms) */
    @Id
    private Long id;
    /** user logged in when it arrived */
    private String loginUserId;
    /**
     * The sender's id for the message. Nothing here makes it unique, so storing the same msgId
     * twice gives two rows with different ids.
     */
    private String msgId;
    /**
     * The join key to SystemMGroupEntity: getJPushMessageList there selects the rows whose groupId
     * equals its own, without looking at loginUserId.
     */
    private String groupId;
    /** "yyyy-MM-dd HH:mm:ss" from the sender */
    private String createTime;
    /**
     * A user id carried in the message, separate from loginUserId; filtering this table by account
     * goes by loginUserId, not by this field.
     */
    private String userId;
    private String msgTitle;
    private String msgContent;
    private String msgTypeCode;
    private String msgTypeDesc;
    private String targetFlag;
    private String targetId;
    private String huanxinId;
    private String targetUrl;
    private String action;
    private String userName;
    /**
     * Primitive, so it can't be null and a row made with the empty constructor starts unread; its
     * accessors are getIsRead and setIsRead, after the field name.
     */
    private boolean isRead;
    private String msgIcon;
    private String villageId;
    private String villageName;

    /**
     * Takes every field in declaration order, id first; passing null for id leaves the row without
     * a key until one is set.
     */
    public PushMessageEntity(Long id, String loginUserId, String msgId, String groupId, String createTime, String userId, String msgTitle, String msgContent, String msgTypeCode, String msgTypeDesc, String targetFlag, String targetId, String huanxinId, String targetUrl, String action, String userName, boolean isRead, String msgIcon, String villageId, String villageName) {
        this.id = id;
        this.loginUserId = loginUserId;
        this.msgId = msgId;
        this.groupId = groupId;
        this.createTime = createTime;
        this.userId = userId;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.msgTypeCode = msgTypeCode;
        this.msgTypeDesc = msgTypeDesc;
        this.targetFlag = targetFlag;
        this.targetId = targetId;
        this.huanxinId = huanxinId;
        this.targetUrl = targetUrl;
        this.action = action;
        this.userName = userName;
        this.isRead = isRead;
        this.msgIcon = msgIcon;
        this.villageId = villageId;
        this.villageName = villageName;
    }

    /**
     * For filling a row through the setters: all strings and id start null, and isRead starts
     * false.
     */
    public PushMessageEntity() {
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

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTypeCode() {
        return msgTypeCode;
    }

    public void setMsgTypeCode(String msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public String getMsgTypeDesc() {
        return msgTypeDesc;
    }

    public void setMsgTypeDesc(String msgTypeDesc) {
        this.msgTypeDesc = msgTypeDesc;
    }

    public String getTargetFlag() {
        return targetFlag;
    }

    public void setTargetFlag(String targetFlag) {
        this.targetFlag = targetFlag;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public void setMsgIcon(String msgIcon) {
        this.msgIcon = msgIcon;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

}
