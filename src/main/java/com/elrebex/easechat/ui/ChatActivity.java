/*
 * Opens and hosts a chat screen. The static startActInstance checks its arguments, caches the
 * caller's own profile, and starts this activity with the contact's id, nickname, avatar, app user
 * id and chat type as extras. onCreate reads those extras, caches the contact when chatType is 1,
 * and adds a ChatFragment that gets the same extras as its arguments. A static field points at the
 * live instance from onCreate until onDestroy, and onNewIntent replaces the screen when a
 * different chat id arrives.
 */
package com.elrebex.easechat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.easeui.cache.UserCacheManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;
import com.elrebex.easechat.R;
import com.elrebex.easechat.baseactivity.BaseActivity;
import com.elrebex.easechat.fragment.ChatFragment;
import com.elrebex.easechat.runtimepermissions.PermissionsManager;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity {
    /**
     * Set to the newest instance in onCreate; onDestroy sets it back to null.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    //聊天人或群聊的id
    String toChatUsername;

    /**
     * @param context     当前的上下文
     * @param selfInfo    自己的信息
     * @param contactInfo 对方的信息
     * @param chatType    聊天类型，1为单聊
     * @description 开启聊天界面
     */
    public static String startActInstance(Context context, SelfInfo selfInfo, ContactInfo contactInfo, int chatType) throws Exception {
        // A null argument or an empty contact id fails before anything is cached or started; the
        // empty id also throws NullPointerException.
        if (context == null) {
            throw new NullPointerException("context can't be null");
        }
        if (selfInfo == null) {
            throw new NullPointerException("selfInfo can't be null");
        }
        if (contactInfo == null) {
            throw new NullPointerException("contactInfo can't be null");
        }
        if (TextUtils.isEmpty(contactInfo.contactHuanxinId)) {
            throw new NullPointerException("联系人环信账号不存在，无法聊天");
        }
        try {
            //把自己的信息保存在本地
            try {
                // The caller's profile is cached only when its id is non-empty, but the chat
                // starts either way.
                if (!TextUtils.isEmpty(selfInfo.selfHuanxinId)) {
                    UserCacheManager.save(selfInfo.selfHuanxinId, selfInfo.selfNickName, selfInfo.selfHeadIcon, selfInfo.appUserId);
                    EaseUser user = new EaseUser(selfInfo.selfHuanxinId);
                    user.setAvatar(selfInfo.selfHeadIcon);
                    user.setNickname(selfInfo.selfNickName);
                }
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("contact_huanxin_id", contactInfo.contactHuanxinId);
                intent.putExtra("contact_nick_name", contactInfo.contactNickName);
                // The key ends with a space, and onCreate reads it with the same trailing space,
                // so both must change together.
                intent.putExtra("contact_headericon ", contactInfo.contactHeadIcon);
                // userId repeats the contact id; onCreate, onNewIntent and the fragment's
                // arguments read it under this key.
                intent.putExtra("userId", contactInfo.contactHuanxinId);
                intent.putExtra("app_user_id", contactInfo.contactAppUserId);
                intent.putExtra("chatType", chatType);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable e) {
            throw e;
        }
        // Returns null once the activity has been started; failures leave by the rethrown
        // exception instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.em_activity_chat);
        activityInstance = this;
        //get user id or group id
        toChatUsername = getIntent().getExtras().getString("userId");
        String contactNickNameExtra = getIntent().getStringExtra("contact_nick_name");
        String contact_headericonExtra = getIntent().getStringExtra("contact_headericon ");
        String contact_userIdExtra = getIntent().getStringExtra("userId");
        String contact_app_user_id = getIntent().getStringExtra("app_user_id");
        // A missing chatType defaults to 1, the single-chat value, so in that case the contact is
        // cached too.
        int chatType = getIntent().getIntExtra("chatType", 1);
        if (chatType == 1) {
            saveUser(contact_userIdExtra, contactNickNameExtra, contact_headericonExtra, contact_app_user_id);
        }

        EaseUser user = new EaseUser(contact_userIdExtra);
        user.setAvatar(contact_headericonExtra);
        user.setNickname(contactNickNameExtra);
        chatFragment = new ChatFragment();
        //pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }


    private void saveUser(String contact_userIdExtra, String contactNickNameExtra, String contact_headericonExtra, String contact_app_user_id) {
        UserCacheManager.save(contact_userIdExtra, contactNickNameExtra, contact_headericonExtra, contact_app_user_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // make sure only one chat activity is opened
        String username = intent.getStringExtra("userId");
        // Same contact id: the screen stays. Otherwise it finishes and restarts with the new
        // intent, so only one chat screen stays open.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated to the chat fragment.
        chatFragment.onBackPressed();
        EasyUtils.isSingleActivity(this);
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards runtime permission results to the shared PermissionsManager without calling
        // super.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * The fields are private, but startActInstance reads them directly, which Java allows for
     * nested classes of the enclosing class.
     */
    public static class ContactInfo {
        //联系人环信id
        private String contactHuanxinId;
        //联系人昵称
        private String contactNickName;
        //联系人头像
        private String contactHeadIcon;
        //联系人app用户主键
        private String contactAppUserId;

        public ContactInfo(String contactHuanxinId, String contactNickName, String contactHeadIcon, String contactAppUserId) {
            this.contactHuanxinId = contactHuanxinId;
            this.contactNickName = contactNickName;
            this.contactHeadIcon = contactHeadIcon;
            this.contactAppUserId = contactAppUserId;
        }
    }

    /**
     * The caller's own profile; startActInstance caches it only when selfHuanxinId is non-empty.
     */
    public static class SelfInfo {
        //自己的环信id
        private String selfHuanxinId;
        //自己的昵称
        private String selfNickName;
        //自己的头像
        private String selfHeadIcon;
        //自己app用户主键
        private String appUserId;

        public SelfInfo(String selfHuanxinId, String selfNickName, String selfHeadIcon, String appUserId) {
            this.selfHuanxinId = selfHuanxinId;
            this.selfNickName = selfNickName;
            this.selfHeadIcon = selfHeadIcon;
            this.appUserId = appUserId;
        }
    }
}
