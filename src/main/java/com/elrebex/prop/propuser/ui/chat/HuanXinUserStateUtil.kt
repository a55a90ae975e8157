/*
 * Connects the app's account state to the HuanXin chat SDK, and supplies the avatar and nickname
 * EaseUI shows for each chat user. When the object is first referenced, its initializer subscribes
 * to EventBus, sets the avatar shape and installs a profile provider backed by getUserInfo. It
 * also adds a message listener. A LoginEvent triggers login or logout, based on AccountManager's
 * current state. Incoming messages feed UserCacheManager, which getUserInfo reads for other users;
 * the signed-in user's own avatar and name come from AccountManager.
 */
package com.elrebex.prop.propuser.ui.chat

import android.text.TextUtils
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.domain.EaseAvatarOptions
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.provider.EaseUserProfileProvider
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.util.EMLog
import com.elrebex.house.application.MApplicationInfo
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.manager.LoginEvent
import com.elrebex.house.ui.chat.cache.UserCacheManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 环信用户登陆与  个人信息
 */
object HuanXinUserStateUtil {

    /**
     * Runs once, on first access of the object; events and messages before that point are not
     * handled here.
     */
    init {
        EventBus.getDefault().register(this)

        //设置头像为圆形
        val ease = EaseUI.getInstance()
        var options = EaseAvatarOptions()
        options.avatarShape = 1
        ease.avatarOptions = options
        // Every EaseUI profile lookup goes through getUserInfo, so all avatar and nickname rules
        // live there.
        ease.userProvider = object : EaseUserProfileProvider{
            override fun getUser(username :String?): EaseUser? {
                return HuanXinUserStateUtil.getUserInfo(username)
            }
        }

        registerMessageListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        // The event's contents are not read; AccountManager decides whether to log in or out, so
        // one handler covers both.
        if (AccountManager.isLogin()) {
            login(AccountManager.getAccountUserInfo_huanxinId(),AccountManager.getAccountUserInfo_huanxinPassword())
        } else {
            logout()
        }
    }


    /**
     * 环信登陆
     */
    fun login(huanxinUserName: String?, huanxinUserpassword: String?) {
        // The name is rejected only when null or empty, but the password also when blank, so a
        // password of spaces skips the SDK call.
        if (huanxinUserName.isNullOrEmpty() || huanxinUserpassword.isNullOrBlank()) return

        // All callbacks are empty, so success, error codes and progress are not reported to
        // anyone.
        EMClient.getInstance().login(huanxinUserName,huanxinUserpassword, object : EMCallBack {
            override fun onSuccess() {}

            override fun onError(code: Int, error: String?) {}

            override fun onProgress(progress: Int, status: String?) {}
        })
    }

    /**
     * 退出登录
     */
    fun logout() {
        // As with login, the outcome of the SDK logout is not reported.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {}

            override fun onError(code: Int, error: String?) {}

            override fun onProgress(progress: Int, status: String?) {}
        })
    }


    //根据项目要求 获取 个人信息
    /**
     * Get user's information.
     * Returns null for a blank user name.
     */
     fun getUserInfo(username: String?):EaseUser?{
        if (username.isNullOrBlank()) { return null }
        //获取本地缓存的用户信息
        var user = UserCacheManager.getEaseUser(username)
        // With no cached entry, a fresh user is built from the id, and its initial letter is set
        // for sorting and indexing in lists.
        if (user == null){
            user = EaseUser(username)
            //设置用户名首字母
            EaseCommonUtils.setUserInitialLetter(user)
        }
        //判断环信id是否有效
        val huanxinName = AccountManager.getAccountUserInfo_huanxinId()
        // With no HuanXin id on the account, the cached or freshly built user is returned
        // unchanged.
        if (huanxinName.isNotEmpty()){
            //用户  用户头像是自己的图像 必须是自己的
            if (huanxinName == username){
                // For the signed-in user, account data wins over the cache, but only for non-empty
                // values.
                val headerIcon = AccountManager.getAccountUserInfo_headImageUrl()
                if (headerIcon.isNotEmpty()){
                    user.avatar = headerIcon
                }
                val nickName = AccountManager.getEmployeeVoBean_employeeName()
                if (nickName.isNotEmpty()){
                    user.nickname = nickName
                }
            }else{
                //先判断缓存中是否有用户信息
                var easeUser = UserCacheManager.getEaseUser(username)
                if(!TextUtils.isEmpty(easeUser?.avatar)) {
                    user.avatar = easeUser?.avatar
                }
                if(!TextUtils.isEmpty(easeUser?.nickname)) {
                    user.nickname = easeUser?.nickname
                }
            }
        }
        return user
    }


    /**
     * 会话消息监听
     */
    private fun registerMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(object : EMMessageListener {

            override fun onMessageReceived(messages: List<EMMessage>) {
                for (message in messages) {
                    try {
                        EMLog.d(MApplicationInfo.TAG, "onMessageReceived id : " + message.msgId)
                        // Caches the extension attributes only when the sender matches the HuanXin
                        // id stored in them, so one user cannot overwrite another's profile.
                        if (message.from == message.getStringAttribute(UserCacheManager.ATTR_HUANXIN_ID, null)) {
                            UserCacheManager.save(message.ext())
                        }
                    } catch (e: Exception) {
                        // A failure on one message is printed, and the loop moves on to the next.
                        e.printStackTrace()
                    }
                }
            }

            override fun onCmdMessageReceived(messages: List<EMMessage>) {
                for (message in messages) {
                    EMLog.d(MApplicationInfo.TAG, "receive command message")
                    //get message body
                    val cmdMsgBody = message.body as EMCmdMessageBody
                    // The action is only logged; no command changes any state.
                    val action = cmdMsgBody.action()//获取自定义action
                    EMLog.d(MApplicationInfo.TAG, "Command：action:$action,message:$message")
                }
            }

            // Read, delivery, recall and change notifications are ignored.
            override fun onMessageRead(messages: List<EMMessage>) {}

            override fun onMessageDelivered(message: List<EMMessage>) {}

            override fun onMessageRecalled(messages: List<EMMessage>) {}

            override fun onMessageChanged(message: EMMessage, change: Any) {}
        })
    }
}
