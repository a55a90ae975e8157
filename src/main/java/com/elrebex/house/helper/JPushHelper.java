/*
 * Drives the JPush SDK for the app: it initializes, stops and resumes push, reads the registration
 * id, and sets the alias and tags. Alias and tag changes are built as TagAliasBean requests and
 * passed to TagAliasOperatorHelper, each under a freshly incremented shared sequence number.
 * getUserAlias derives the alias from the logged-in user id and returns null when there is none or
 * it fails validation; passing that null to setAliasAction clears the alias. The one instance
 * comes from getIntace.
 */
package com.elrebex.house.helper;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.receiver.TagAliasOperatorHelper;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.util.jpush.ExampleUtil;

import java.util.LinkedHashSet;

public class JPushHelper {
    private static JPushHelper jPushHelper=null;
    private JPushHelper()
    {

    }
    public static JPushHelper getIntace()
    {
        // Locks on the class on every call, so two threads can't both see null and create two
        // instances.
        synchronized (JPushHelper.class)
        {
            if(jPushHelper==null)
                jPushHelper=new JPushHelper();
        }
        return jPushHelper;
    }

    public void InitJpush()
    {
        //极光推送初始化
        JPushInterface.init(MApplicationInfo.sAppContext);
        // Logs the app key and registration id right after init; the returned id is discarded
        // here.
        getMessage();
    }
    public void LogOutJpush()
    {
        // stopPush and resumePush form a pair: ReloginJpush resumes what LogOutJpush stopped.
        JPushInterface.stopPush(MApplicationInfo.sAppContext);
    }
    public void ReloginJpush()
    {
        JPushInterface.resumePush(MApplicationInfo.sAppContext);
    }

    /**
     * 获得RegistrationID
     * @return
     */
    public String getRegistrationID()
    {
      return  JPushInterface.getRegistrationID(MApplicationInfo.sAppContext);
    }
    /**
     * 获取registerID
     *
     * @return
     */
    private String getMessage() {
        String appKey = ExampleUtil.getAppKey(MApplicationInfo.sAppContext);

        LogUtil.e("appKey:------------------------"+appKey);
        ExampleUtil.getDeviceId(MApplicationInfo.sAppContext);
        String rid = JPushInterface.getRegistrationID(MApplicationInfo.sAppContext);

        // An empty id just after init is logged as a failure, but nothing is retried and the empty
        // value is returned.
        if (!TextUtils.isEmpty(rid)) {

            LogUtil.e("RegId:------------------------"+rid);
        } else {

            LogUtil.e("Get registration fail, JPush init failed!");
        }


        return rid;
    }

    /***
     * 设置别名，为空时删除别名
     * @param tagAlias
     */
    public void setAliasAction(String tagAlias) {

        // An empty alias sends ACTION_DELETE with an empty alias, which the doc comment describes
        // as deleting it. A non-empty alias sends ACTION_SET.
        if(TextUtils.isEmpty(tagAlias))
        {
            // The shared sequence is incremented first and the new value is passed as the request
            // id, so consecutive calls carry distinct ids.
            TagAliasOperatorHelper.sequence++;
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
            tagAliasBean.setAlias("");
            tagAliasBean.setAliasAction(true);
            TagAliasOperatorHelper.getInstance().handleAction(MApplicationInfo.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean);
            return;
        }


        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        tagAliasBean.setAlias(tagAlias);
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(MApplicationInfo.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean);
    }
    /***
     * 设置标签
     * @param tagAction
     */
    public void setTagAction(LinkedHashSet<String> tagAction)
    {
        // Unlike setAliasAction, a null or empty set is ignored instead of clearing anything.
        if(tagAction==null||(tagAction.size()==0))
        {
            return;
        }
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.setTags(tagAction);
        // false marks this request as a tag operation rather than an alias one.
        tagAliasBean.setAliasAction(false);
        TagAliasOperatorHelper.getInstance().handleAction(MApplicationInfo.sAppContext, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 获得用户的Alise
     * @return
     */
    public String getUserAlias() {
        String alias = "";
        // A logged-out user keeps the empty alias and so gets null.
        if (UserInformationManager.getInstance().getUserIsLogin()) {
            alias = UserInformationManager.getInstance().getUserId();
        }

        if (TextUtils.isEmpty(alias)) {
            LogUtil.e("Alias不能为空");
            return null;
        }
        // The id must also pass ExampleUtil's alias format check; failing it returns null as well.
        if (!ExampleUtil.isValidTagAndAlias(alias)) {


            LogUtil.e("Alias格式错误");
            return null;
        }
        return alias;
    }
}
