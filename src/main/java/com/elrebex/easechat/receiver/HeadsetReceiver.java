/*
 * Broadcast receiver that reads the state and microphone extras of a headset intent and treats any
 * nonzero value as true. It then logs and briefly toasts whether a headset is plugged in and
 * whether it has a microphone.
 */
package com.elrebex.easechat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state extra defaults to 0, so it is reported as unplugged.
        int state = intent.getIntExtra("state", 0);
        final boolean plugged;
        if (state == 0) {
            plugged = false;
        } else {
            plugged = true;
        }
        String name = intent.getStringExtra("name");
        int microphone = intent.getIntExtra("microphone", 0);
        final boolean hasMicrophone;
        if (microphone == 0) {
            hasMicrophone = false;
        } else {
            hasMicrophone = true;
        }
        String title = "耳机插入: %b, 有麦克风: %b";
        String message = String.format(title, plugged, hasMicrophone);
        EMLog.d("HeadsetReceiver", message);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
