/*
 * Keeps one system notification as a greenDAO row, with the push service's id, title, content,
 * target and creation time, plus a read flag. Rows of several accounts share the table and are
 * separated by loginUserId.
 */
package com.elrebex.house.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A system notification of the current message list, stored per logged-in user.
 */
@Entity
public class SystemMsgEntity {

    /**
     * Local key, not the push service's id. jpushMsgId has no unique constraint here, so the same
     * notification saved twice gives two rows.
     */
    @Id
    private Long id;
    private String loginUserId;
    /** the push service's message id */
    private String jpushMsgId;
    private String notificationTitle;
    private String notificationContent;
    private String targetId;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String msgCreateTime;
    /**
     * Paired with targetId to name the record the notification is about, the same two names that
     * PushMessageCommonBean.ContentBean carries.
     */
    private String targetCode;
    private boolean isRead;

    public SystemMsgEntity(Long id, String loginUserId, String jpushMsgId, String notificationTitle, String notificationContent, String targetId, String msgCreateTime, String targetCode, boolean isRead) {
        this.id = id;
        this.loginUserId = loginUserId;
        this.jpushMsgId = jpushMsgId;
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.targetId = targetId;
        this.msgCreateTime = msgCreateTime;
        this.targetCode = targetCode;
        this.isRead = isRead;
    }

    /**
     * Empty constructor: every string and id start null, and isRead starts false until set.
     */
    public SystemMsgEntity() {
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

    public String getJpushMsgId() {
        return jpushMsgId;
    }

    public void setJpushMsgId(String jpushMsgId) {
        this.jpushMsgId = jpushMsgId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    /**
     * The accessors are isRead() and setRead(boolean), unlike getIsRead/setIsRead in
     * PushMessageEntity; a new row reads false.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

}
