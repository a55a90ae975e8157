package com.elrebex.house.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A chat contact seen in conversations: their chat id, app user id, name and head image, kept so
 * chats can show them offline. One row per chat id; saving again replaces it.
 */
@Entity
public class HuanXinUserInfoEntity {

    /** chat (Hyphenate) user name, the primary key */
    @Id
    private String huanxinId;
    private String userId;
    private String userName;
    private String userHeadImage;

    public HuanXinUserInfoEntity(String huanxinId, String userId, String userName, String userHeadImage) {
        this.huanxinId = huanxinId;
        this.userId = userId;
        this.userName = userName;
        this.userHeadImage = userHeadImage;
    }

    public HuanXinUserInfoEntity() {
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

}
