/*
 * Holds app helpers for calls, channels and notifications. callPhone requests CALL_PHONE and
 * starts a call or the dialer. getChannel reads a channel name from a META-INF entry in the
 * installed APK, using a default when none is found. reqNotify checks whether notifications are
 * enabled. If they are not, it shows a dialog that can open the system notification settings. The
 * caller's callback runs in each handled outcome.
 */
package com.elrebex.house.util

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import java.io.IOException
import java.util.zip.ZipFile

object ZUtil {

    /**
     * 拨打电话（有权限时直接拨打，否则跳转到拨号界面）
     *
     * @param tel 电话号码
     */

    fun callPhone(act: FragmentActivity, tel: String?) {
        // If permission is granted, the call starts directly with ACTION_CALL. Otherwise
        // ACTION_DIAL only fills the number into the dialer.
        RxPermissions(act).request(Manifest.permission.CALL_PHONE)
            .subscribe { aBoolean ->
                val action = if (aBoolean) Intent.ACTION_CALL else Intent.ACTION_DIAL
                val intent = Intent(action)
                val data = Uri.parse("tel:$tel")
                intent.data = data
                act.startActivity(intent)
            }
    }

    /**
     * 获取渠道号，apk中没有时返回默认渠道
     * @param context Context
     * @param defaultChannel String
     * @return String
     */
    fun getChannel(context: Context, defaultChannel: String): String {
        val CHANNEL_KEY = "CHANNEL_NAME"
        var ret = defaultChannel
        val mChannel: String = getChannelFromApk(context, CHANNEL_KEY)
        // An empty result from the APK means no usable entry, so defaultChannel is kept.
        if (!TextUtils.isEmpty(mChannel)) {
            ret = mChannel
        }
        return ret
    }

    /**
     * 从apk中获取渠道信息
     * @param context
     */
    private fun getChannelFromApk(context: Context, channelKey: String): String { //从apk包中获取
        var ret = ""
        val appinfo: ApplicationInfo = context.getApplicationInfo()
        val sourceDir: String = appinfo.sourceDir
//注意这里：默认放在meta-inf/里
        val key = "META-INF/${channelKey}"
        var zipfile: ZipFile? = null
        try {
            zipfile = java.util.zip.ZipFile(sourceDir)
            val entries = zipfile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val entryName = entry.name
                if (entryName.startsWith(key)) {
                    ret = entryName
                    break
                }
            }
        } catch (e: IOException) {
            // An I/O failure leaves ret empty, so "" is returned.
            e.printStackTrace()
        } finally {
            try {
                // Closing in finally releases the zip whether or not an entry was found.
                zipfile?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val split =
            ret.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
         return if (split.size >= 3) {
            split[2] //渠道号作为返回值
        } else {
            ""
        }
    }

    private fun isNotificationEnabled(mContext: Context): Boolean {
        // API 24 and later ask the platform NotificationManager. Older versions use
        // NotificationManagerCompat.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val mNotificationManager =
                mContext.getSystemService(NotificationManager::class.java)
            mNotificationManager.areNotificationsEnabled()
        } else {
            val manager = NotificationManagerCompat.from(mContext)
            manager.areNotificationsEnabled()
        }
    }

    /**
     * On API 26 and later, the intent opens this app's notification settings. The package and uid
     * extras are added on every version. If startActivity throws any Exception, the catch opens
     * the app details settings page instead.
     */
    private fun openNotificationSetting(activity: Activity) {
        try {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                intent.putExtra("ztsc", "1000")
            }
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 其他低版本或者异常情况，走该节点。进入APP设置界面
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }
    }

    /**
     * 做通知权限申请，并直接弹出dialog
     */
    @JvmStatic
    fun reqNotify(act: Activity, dismissCallback: (() -> Unit)? = null) {
        if (!isNotificationEnabled(act)) {
            MessageDialog.Builder(act)
                .setTitle("开启通知")
                .setMessage("请授权通知权限，不错过时刻精彩")
                .setConfirm("开启通知")
                .setCancel("暂不开启")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        openNotificationSetting(act)
                        dismissCallback?.invoke()
                    }

                    override fun onCancel(dialog: BaseDialog) {
                        dismissCallback?.invoke()
                    }
                })
                .show()
        } else dismissCallback?.invoke()
    }

}
