/*
 * Receives JPush SDK wake-up callbacks, but onWake ignores both the context and the wake type.
 */
package com.elrebex.house.receiver;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

/**
 * 监听极光推送 SDK 的拉活通知
 */
public class MyWakedResultReceiver extends WakedResultReceiver{

    @Override
    public void onWake(Context context, int type) {

    }
}
