/*
 * Stand-in for the JCore/JPush Android SDK (cn.jpush.android.service.JCommonService), a plain
 * stand-in. In the real SDK this is the service the app declares so JCore can run in its process.
 * Nothing binds to it here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
