/*
 * Forwards both notification callbacks straight to the shared JpushMessageDealHelper instance,
 * keeping no state of its own.
 */
package com.elrebex.house.receiver;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.elrebex.house.helper.message.JpushMessageDealHelper;

/**
 * 接收极光推送的通知：收到的通知存入本地消息库，用户点击通知时按消息跳转到对应界面
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The context is not passed on arrival; only the open callback hands it over, since
        // opening a screen needs one.
        JpushMessageDealHelper.getIntace().parseMessageReciviced(message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        JpushMessageDealHelper.getIntace().openNotification(context, message);
    }
}
