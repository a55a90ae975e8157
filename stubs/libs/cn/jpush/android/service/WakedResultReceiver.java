/*
 * Stand-in for the JCore/JPush Android SDK (cn.jpush.android.service.WakedResultReceiver), a plain
 * stand-in: the receiver told when the SDK was woken up by another app. The wake type comes in the
 * broadcast's "type" extra and is handed to onWake.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WakedResultReceiver extends BroadcastReceiver {

    public static final String EXTRA_TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
        onWake(context, type);
    }

    /** Called once per wake with its type. */
    public void onWake(Context context, int type) {
        Log.d("WakedResultReceiver", "woken, type " + type);
    }
}
