/*
 * Wraps JPush calls behind a lazily created singleton that passes the application context held by
 * MApplicationInfo. InitJpush starts the SDK and logs the app key and registration id, while
 * LogOutJpush and ReloginJpush stop and resume push around the user session. Alias and tag changes
 * go to TagAliasOperatorHelper, each tagged with a fresh number from this instance's sequence
 * counter. getUserAlias supplies the logged-in user's id as the alias when it passes the format
 * check.
 */
package com.elrebex.house.helper.message;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.elrebex.commonutils.logcat.LoggerUtil;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.receiver.TagAliasOperatorHelper;
import com.elrebex.house.util.jpush.ExampleUtil;

import java.util.LinkedHashSet;

public class JPushHelper {

    private static JPushHelper jPushHelper = null;

    /**
     * Creation happens inside a lock on the class, so concurrent first calls still build one
     * instance; every call takes the lock.
     */
    public static JPushHelper getIntace() {
        synchronized (JPushHelper.class) {
            if (jPushHelper == null) {
                jPushHelper = new JPushHelper();
            }
            return jPushHelper;
        }
    }

    private JPushHelper() {

    }

    /**
     * Incremented before each alias or tag request, so the first handleAction call gets 1 and
     * later ones count up; alias and tag requests share the counter and it is never reset.
     */
    private int sequence = 0;

    /**
     * 初始化jpush
     */
    public void InitJpush() {
        //初始化
        JPushInterface.init(MApplicationInfo.sAppContext);
        // Called for its logging; the returned registration id is discarded here.
        getMessage();
    }

    /**
     * 登出Jpush
     */
    public void LogOutJpush() {
        //登出时 终止JPush
        JPushInterface.stopPush(MApplicationInfo.sAppContext);
    }

    /**
     * 重新登录时 开启jpush
     */
    public void ReloginJpush() {
        //登录之后 恢复JPush
        JPushInterface.resumePush(MApplicationInfo.sAppContext);
    }


    /**
     * RegId
     *
     * @return
     */
    public String getRegistrationID() {
        String rid = JPushInterface.getRegistrationID(MApplicationInfo.sAppContext);
        return rid;
    }

    /**
     * 获取推送过来的消息
     *
     * @return
     */
    private String getMessage() {
        String appKey = ExampleUtil.getAppKey(MApplicationInfo.sAppContext);
        LoggerUtil.e("appKey:------------------------" + appKey);
        ExampleUtil.getDeviceId(MApplicationInfo.sAppContext);
        String rid = JPushInterface.getRegistrationID(MApplicationInfo.sAppContext);
        // An empty id is only logged and nothing is retried.
        if (!TextUtils.isEmpty(rid)) {
            LoggerUtil.e("RegId:------------------------" + rid);
        } else {
            LoggerUtil.e("Get registration fail, JPush init failed!");
        }
        return rid;
    }

    /**
     * 设置别名，为空时删除别名
     */
    public void setAliasAction(String resultId) {
        if (TextUtils.isEmpty(resultId)) {
            sequence++;
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            // An empty or null id sends ACTION_DELETE with an empty alias. A non-empty id sends
            // ACTION_SET with that id.
            tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
            tagAliasBean.setAlias("");
            // true marks this bean as an alias request, as opposed to the tag request in
            // setTagAction, which passes false.
            tagAliasBean.setAliasAction(true);
            TagAliasOperatorHelper.getInstance().handleAction(MApplicationInfo.sAppContext, sequence, tagAliasBean);
        } else {
            sequence++;
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
            tagAliasBean.setAlias(resultId);
            tagAliasBean.setAliasAction(true);
            TagAliasOperatorHelper.getInstance().handleAction(MApplicationInfo.sAppContext, sequence, tagAliasBean);
        }

    }

    /**
     * 设置标签，为空时不做处理
     */
    public void setTagAction(LinkedHashSet<String> prvi_tag) {
        // A null or empty set returns before the sequence counter is touched.
        if (prvi_tag == null || prvi_tag.size() == 0) {
            return;
        }
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        sequence++;
        tagAliasBean.setTags(prvi_tag);
        tagAliasBean.setAliasAction(false);
        TagAliasOperatorHelper.getInstance().handleAction(MApplicationInfo.sAppContext, sequence, tagAliasBean);
    }


    /**
     * Returns null, not an empty string, when no user is logged in, the id is empty, or it fails
     * ExampleUtil's format check. The result can go straight to setAliasAction, where null leads
     * to the delete branch.
     */
    public String getUserAlias() {
        String userId = "";
        if (AccountManager.INSTANCE.isLogin()) {
            userId = AccountManager.getAccountUserInfo_orgUserId();
        }
        if (TextUtils.isEmpty(userId)) {
           LoggerUtil.e("Alias不能为空");
            return null;
        }
        if (!ExampleUtil.isValidTagAndAlias(userId)) {
            LoggerUtil.e("Alias格式错误");
            return null;
        }
        return userId;
    }

}
