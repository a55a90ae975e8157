/*
 * Handles a tapped push notification. The notification's big text is parsed as a
 * PushMessageCommonBean, the stored message with the same push id is marked read, and the
 * content's target code picks an activity to open. Any exception during parsing or marking is
 * logged and swallowed, so a malformed payload opens nothing. router is public and static, so
 * other callers can open the same screens from a target code alone.
 */
package com.elrebex.house.helper.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;

import com.google.gson.Gson;
import com.elrebex.commonutils.logcat.LoggerUtil;
import com.elrebex.house.entity.bean.jpushmessage.PushMessageCommonBean;
import com.elrebex.house.ui.activity.SuggestionListActivity;
import com.elrebex.house.ui.activity.WaitExamineStuffListActivity;

/**
 * 处理用户点击推送
 */
public class JPushMsgUserOpenHelper {

    private JPushMsgUserOpenHelper() {

    }

    private static class InstanceHolder {
        private static JPushMsgUserOpenHelper helper = new JPushMsgUserOpenHelper();
    }

    public static JPushMsgUserOpenHelper getInstance() {
        return InstanceHolder.helper;
    }

    /**
     * Built on first use and then reused for later notifications.
     */
    private Gson gson;

    /**
     * 处理推送返回用户选择的操作
     *
     * @param context
     * @param message
     */
    public void dealWithUserOpenMsg(Context context, NotificationMessage message) {
        try {
            String messageTitle = message.notificationTitle;
            String messageContent = message.notificationContent;
            String messageBody = message.notificationBigText;
            TextUtils.isEmpty(messageTitle);
            if (gson == null) {
                gson = new Gson();
            }
            // A null big text makes Gson return null and the next line throw, and non-JSON text
            // throws here; either way the catch below ends the call.
            PushMessageCommonBean content = gson.fromJson(messageBody, PushMessageCommonBean.class);
            PushMessageCommonBean.ContentBean ambitusDetectionInfo = content.getContent();
            LoggerUtil.e("---------------content-------------------");
            LoggerUtil.e(ambitusDetectionInfo.toString());
            // 把消息设置成已读状态
            JpushMessageDealHelper.getIntace().markMsgReadByClickNotify(message.msgId);
            dealStartAct(context, ambitusDetectionInfo);
        } catch (Exception e) {
            LoggerUtil.e("ContentValuesUnexpected: extras is not a valid json", e);
            return;
        }
    }


    /**
     * 处理跳转
     *
     * @param context
     * @param ambitusDetectionInfo
     */
    private void dealStartAct(Context context, PushMessageCommonBean.ContentBean ambitusDetectionInfo) {
        if (ambitusDetectionInfo == null) {
            return;
        }
        String targetId = ambitusDetectionInfo.getTargetId();
        String targetCode = ambitusDetectionInfo.getTargetCode();
        // A null target code stops here, and an empty one is stopped in router.
        if (targetCode == null) {
            return;
        }
        router(context, targetCode, targetId);
    }

    private static void startAct(Context context, Intent intent) {
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP brings an
        // existing instance of the target forward by closing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * 跳转到响应的界面
     *
     * @param context
     * @param targetCode
     * @param targetId
     */
    public static void router(Context context, String targetCode, String targetId) {
        if (TextUtils.isEmpty(targetCode)) {
            return;
        }
        // Only the two listed codes open a screen; any other code passes through with no action.
        switch (targetCode) {



            case "queryCommunityProposal"://“小区建议投诉”列表
                Intent intent1 = new Intent(context, SuggestionListActivity.class);
                startAct(context, intent1);
                break;

            case "queryEmployeeAuditList":
                Intent intent = new Intent(context, WaitExamineStuffListActivity.class);
                startAct(context, intent);
                break;
        }
    }
}
