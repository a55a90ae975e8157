/*
 * Coordinates what happens when the app user signs in or out, across stored account data, the
 * EMClient chat session and JPush. A single lazily created instance holds the callbacks set
 * through its chained setters. Sign-in runs data setup, then a chat logout whose callback starts
 * the chat login, then push setup. Sign-out clears account data, ends the chat session and clears
 * push state. When the chat connection drops, account-level errors end the session and notify the
 * re-login callback, while any other error reruns the logout-then-login sequence.
 */
package com.elrebex.house.listener;

import android.content.Context;
import androidx.annotation.IntDef;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.easechat.DemoHelper;
import com.elrebex.easechat.db.DemoDBManager;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.helper.EMMessageHelper;
import com.elrebex.house.helper.JPushHelper;
import com.elrebex.house.usersetting.UserInformationManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 用户登录/登出状态调控监听器
 */

public class UserStatusListener {

    /**
     * Source-only annotation that limits the loginType argument of onUserLoginApp to the four
     * constants below; it is not kept at runtime.
     */
    @IntDef({
            LOGINTYPE_PASSWORD,
            LOGINTYPE_CAPTCHA,
            LOGINTYPE_TOKEN,
            LOGINTYPE_ACTIVE

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface loginType {
    }

    /**
     * Values 0 to 3 are the only ones the loginType annotation accepts.
     */
    public static final int LOGINTYPE_PASSWORD = 0;
    public static final int LOGINTYPE_CAPTCHA = 1;
    public static final int LOGINTYPE_TOKEN = 2;
    public static final int LOGINTYPE_ACTIVE = 3;


    /**
     * Notified when the chat session ends because of an account-level disconnect; it may be null,
     * and every call site checks before invoking it.
     */
    private OnDisconnectedReLoginCallBack reLoginCallBack;
    private OnUserLoginStatusChange loginStatusChange;

    private UserStatusListener() {
    }

    /**
     * Holder idiom: listener is created only on the first getInstance call, and class
     * initialisation runs once even when several threads call at the same time.
     */
    private static class InstanceHolder {
        private static UserStatusListener listener = new UserStatusListener();
    }

    public static UserStatusListener getInstance() {
        return InstanceHolder.listener;
    }

    /**
     * 用户登录app成功，或者自动登录成功--初始化数据
     *
     * @param uid 用户id
     */
    public void onUserLoginApp(String uid, @loginType int loginType) {
        // Steps run in this order: data setup, then chat setup, then push. Chat setup is
        // asynchronous because its login waits for the logout callback.
        initHouseData();
        initHuanxin();
        initJpush();
    }

    /**
     * 用户退出登录的操作
     */
    private void userInfoLogout() {
        // Clears stored account information, then ends the chat session; the outcome of the chat
        // logout is only logged.
        UserInformationManager.getInstance().logout();
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.i("aaabb", "退出登录成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.i("aaabb", "退出登录失败");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 用户退出登录--作用安全保密
     */
    public void onUserLogoutApp() {
        // Runs immediately after userInfoLogout has started its chat logout, without waiting for
        // that callback to report back.
        userInfoLogout();
        logOutEm();
        logoutJPush();
    }

    /**
     * 用户注册--目前没用
     *
     * @param uid 用户id
     */
    public void onUserRegisterApp(String uid) {

    }

    /**
     * 加载用户首次登录所需数据
     */
    private void initHouseData() {

    }

    /**
     * Public so that it can be registered with the chat client; its branching matches the
     * disconnect callback that loginHuanxin installs.
     */
    public EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onConnected() {
            //连接到服务器
        }

        @Override
        public void onDisconnected(final int error) {
            try {
                // A removed account, a login on another device and error code 217 are handled the
                // same way: the session ends and userLoginOtherDevice is called.
                if (error == EMError.USER_REMOVED) {// 显示帐号已经被移除
                    logOutEm();
                    if (reLoginCallBack != null)
                        reLoginCallBack.userLoginOtherDevice();
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {// 显示帐号在其他设备登录
                    logOutEm();
                    if (reLoginCallBack != null)
                        reLoginCallBack.userLoginOtherDevice();
                } else if (error == 217) {
                    logOutEm();
                    if (reLoginCallBack != null)
                        reLoginCallBack.userLoginOtherDevice();
                } else {
                    // Any other error rebuilds the chat session whether or not the network is up,
                    // through initHuanxin in both branches.
                    if (NetUtils.hasNetwork(MApplicationInfo.getInstance().getAppContext())) {
                        initHuanxin();
                    } else {
                        initHuanxin();
                    }
                }
            } catch (Exception e) {
                // Exceptions from the logout or the callback are printed and swallowed here, so
                // they do not leave the disconnect handler.
                e.printStackTrace();
            }

        }

    };


    //初始化环信聊天
    private void initHuanxin() {
        //断开数据库
        DemoDBManager.getInstance().closeDB();
        //初始化环信
        DemoHelper.getInstance().setCurrentUserName(UserInformationManager.getInstance().getHuanxinUserName());
        // Any current session is logged out before logging in. The login below starts once this
        // callback reports back.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Success and failure both lead to the login, so a failed logout never blocks
                // reconnecting.
                loginHuanxin();
            }

            @Override
            public void onError(int i, String s) {
                loginHuanxin();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void loginHuanxin() {
        // Continues only while the app marks the user as logged in; otherwise it logs a message
        // and returns without a chat login.
        if (UserInformationManager.getInstance().getUserIsLogin()) {
            String huanxinUserName = UserInformationManager.getInstance().getHuanxinUserName(), huanxinUserpassword = UserInformationManager.getInstance().getHuanxinUserpassword();
            // An empty or null name or password stops the method here, before the message listener
            // is registered.
            if (TextUtils.isEmpty(huanxinUserName) || TextUtils.isEmpty(huanxinUserpassword)) {
                return;
            }
            //注册环信消息监听
            EMMessageHelper.getInstance().registeEMMessager();

            // The login is asynchronous and the callbacks below run later; onError only logs the
            // user name, so nothing here retries a failed login.
            EMClient.getInstance().login(huanxinUserName, huanxinUserpassword, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // 登录成功加载本地所有群组
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // Groups and conversations are loaded after each successful login, before the
                    // disconnect callback is set.
                    EMClient.getInstance().chatManager().loadAllConversations();

                    // A new callback is set on every successful login. It repeats the branching of
                    // connectionListener, so a reconnect through initHuanxin ends up setting it
                    // again.
                    DemoHelper.getInstance().setEMDisconnectCallback(new DemoHelper.EMDisconnectCallback() {
                        @Override
                        public void onDisconnect(int error) {
                            try {
                                if (error == EMError.USER_REMOVED) {// 显示帐号已经被移除
                                    logOutEm();
                                    if (reLoginCallBack != null)
                                        reLoginCallBack.userLoginOtherDevice();
                                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {// 显示帐号在其他设备登录
                                    logOutEm();
                                    if (reLoginCallBack != null)
                                        reLoginCallBack.userLoginOtherDevice();
                                } else if (error == 217) {
                                    logOutEm();
                                    if (reLoginCallBack != null)
                                        reLoginCallBack.userLoginOtherDevice();
                                } else {
                                    // The network state does not change the outcome: initHuanxin
                                    // restarts the logout-then-login cycle either way.
                                    if (NetUtils.hasNetwork(MApplicationInfo.getInstance().getAppContext())) {
                                        initHuanxin();
                                    } else {
                                        initHuanxin();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    LogUtil.d("环信账号登录成功");
                }

                @Override
                public void onError(int i, String s) {
                    LogUtil.e("环信登录：环信用户名或密码错误，当前用户名_ " + huanxinUserName);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else
            LogUtil.d("当前用户未登录app,登录成功后可登录环信");
    }

    //初始化极光推送
    private void initJpush() {
        // Initialises push, sets the alias that JPushHelper derives for the user, then resumes the
        // push service for the application.
        JPushHelper.getIntace().InitJpush();
        JPushHelper.getIntace().setAliasAction(JPushHelper.getIntace().getUserAlias());
        JPushInterface.resumePush(MApplicationInfo.sApplication);
    }

    //清理推送
    private void logoutJPush() {
        JPushInterface.clearAllNotifications(MApplicationInfo.getInstance().getAppContext());
        // Notifications are cleared first, then an empty string replaces the alias that initJpush
        // set.
        JPushHelper.getIntace().setAliasAction("");
    }

    //退出环信消息
    public void logOutEm() {
        //清除缓存消息
        EMMessageHelper.getInstance().removeRegisteEMMessage();
        // Message listeners are removed before the logout starts; its outcome is only logged, so
        // callers receive no result.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.d("环信账号退出登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.d("环信账号退出登录失败");
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Returns this so that calls on getInstance() can be chained.
     */
    public UserStatusListener setDisconnectedReLoginCallBack(OnDisconnectedReLoginCallBack callBack) {
        reLoginCallBack = callBack;
        return this;
    }

    public UserStatusListener setOnUserLoginStatusListener(OnUserLoginStatusChange Listener) {
        loginStatusChange = Listener;
        return this;
    }

    public interface OnUserLoginStatusChange {
        Context onUserLogin();

        Context onUserLogout();
    }

    //用于异地登录
    public interface OnDisconnectedReLoginCallBack {
        /**
         * Called for every account-level disconnect, including account removal and code 217, not
         * only for a login on another device.
         */
        void userLoginOtherDevice();
    }

    public void huanxinLogin() {
        // Public entry that runs only the chat logout-then-login sequence, without push or data
        // setup.
        initHuanxin();
    }
}
