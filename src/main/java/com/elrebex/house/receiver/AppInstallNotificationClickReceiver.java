package com.elrebex.house.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.bean.appupdate.NewAppVersionBean;
import com.elrebex.house.helper.AppUpdate;
import com.elrebex.house.manager.AppUpdateNotifacationManager;
import com.elrebex.house.manager.AppVersionManager;

/**
 * Hears a tap on the update download notification (AppUpdateNotifacationManager): extra "key" "10"
 * (download finished) installs the downloaded APK, "20" (download failed) downloads it again.
 */
public class AppInstallNotificationClickReceiver extends BroadcastReceiver {

    /** The context that runs the update, set by the notification before it offers either tap. */
    public static Context sContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Context updateContext = sContext != null ? sContext : context;
        String key = intent.getStringExtra("key");
        if ("10".equals(key)) {
            NewAppVersionBean version = AppVersionManager.getInstance().init().getNewVersionMsg();
            if (version == null) {
                return;
            }
            try {
                AppUpdateNotifacationManager.getInstance(updateContext).installApk(version.getAppLocalName());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToastShort("安装失败，请重试");
            }
        } else if ("20".equals(key)) {
            AppUpdate.getInstance().upDataAppSetting(updateContext);
        }
    }
}
