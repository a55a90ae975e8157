/*
 * Reports whether a network is connected, asking the system connectivity service through the
 * application context that CommonUtil holds.
 */
package com.elrebex.commonutils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrebex.commonutils.CommonUtil;

public class NetworkUtils {

    private NetworkUtils() {
    }

    /** Whether the device has a connected network (needs ACCESS_NETWORK_STATE). */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        Context context = CommonUtil.getInstance().getApplicationContext();
        // Before CommonUtil has a context, or when the service is unavailable, the answer is false
        // instead of an exception.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, read as disconnected.
        return info != null && info.isConnected();
    }
}
