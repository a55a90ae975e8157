/*
 * Checks a server for a newer app version, then offers, downloads and installs the update APK.
 * checkNewAppVersion posts device details and, on a valid reply, checks the target path, saves the
 * version details in a version manager and shared preferences, and deletes other cached APKs. It
 * then shows a forced or an optional dialog. Dialog callbacks call appDowner, which reads the
 * stored URL and local path and either installs a finished file or starts a FileDownloader task.
 * Listener callbacks post progress to `handler` for forced updates (dialog plus notification) or
 * to `mHandler` for optional ones (notification only), so the check must run before any download.
 */
package com.elrebex.house.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.appupdate.AppCheckNewVersion;
import com.elrebex.house.bean.appupdate.NewAppVersionBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.UpdateDialogMay;
import com.elrebex.house.dailog.UpdateDialogMust;
import com.elrebex.house.manager.AppUpdateNotifacationManager;
import com.elrebex.house.manager.AppVersionManager;
import com.elrebex.house.network.api.API;
import com.elrebex.house.utils.ConfigSharedPreferencesUtil;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.InstallUtil;
import com.elrebex.house.utils.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Single shared instance that keeps download status, the forced dialog and the dialog-shown flag
 * across calls.
 */
public class AppUpdate {

    /**
     * Assigned only in showMustDialog; `handler` writes progress to it, so forced-update messages
     * need that dialog to exist first.
     */
    private UpdateDialogMust updateDialogMust;

    /**
     * Set to STATUS_DOWNING by pending/progress and back to STATUS_FREE by completed, paused or
     * error; read by getIsAppDowning.
     */
    private int downloadStatus = STATUS_FREE;
    private int downloadResult = 1;

    private NotificationManager mNotificationManager;
    private Notification notify;

    /**
     * Set to true by both dialog methods and not cleared in this class; exposed through
     * isVersionDialogShow.
     */
    private boolean versionDialogShow = false;

    /**
     * STATUS_DOWNING and STATUS_PAUSE both equal 1, so a handler switch treats them as one case;
     * in mHandler a `what` of 1 lands in the STATUS_PAUSE branch.
     */
    private static final int STATUS_DOWNING = 1;//下载 中
    private static final int STATUS_PAUSE = 1;//暂停中
    private static final int STATUS_FREE = 0;//下载暂停或者空闲中
    private static final int STATUS_DOWN_SUCCESS = 2;//下载 完成
    private static final int STATUS_DOWN_ERROR = 3;//下载 失败

    /**
     * Passed to appDowner as updateNecess to choose which Handler receives download messages.
     */
    public static final int TAG_MUST = 2000;//强制更新tag
    public static final int TAG_MAY = 1000;//可选更新tag

    /**
     * Only IS_PHONE is sent as the isPad parameter.
     */
    private static final int IS_PHONE = 0;//手机
    private static final int IS_PAD = 1;//pad

    //安装包路径
    public static String APP_BASE_PATH = FileUtils.getApkUpdataPath() + File.separator;
    /**
     * APK names are prefix + server version + suffix, e.g. version "2.1.0" gives APP_BASE_PATH +
     * "zhengtu_property_app_2.1.0.apk"; clearOldApk uses the same prefix and suffix to find stale
     * files.
     */
    public static String APP_NAME_PREFIX = "zhengtu_property_app_";
    public static String APP_NAME_SUFFIX = ".apk";

    /**
     * Preference keys; appDowner skips the download only when UPDATA_KEY_DOWN_SUCCESS is true and
     * the file at the stored path exists.
     */
    private String UPDATA_KEY_URL = "ztpro_app_update_url";
    private String UPDATA_KEY_DOWN_SUCCESS = "ztpro_app_down_success";
    private String UPDATA_KEY_VERSION = "ztpro_app_update_version";
    private String UPDATA_KEY_DPWN_SUCCESS_VERSION = "ztpro_app_down_success_version";

    private AppUpdate() {
    }

    /**
     * Holder-class idiom: the instance is built when instance2 is first loaded, and the JVM runs
     * that class initialisation once even under concurrent calls.
     */
    public static AppUpdate getInstance() {
        return AppUpdate.instance2.update;
    }

    private static class instance2 {
        private static AppUpdate update = new AppUpdate();
    }

    ConfigSharedPreferencesUtil preferencesUtil;

    /**
     * Creates the "updata" preferences on first use with the application context, so it does not
     * depend on the caller's Context.
     */
    public ConfigSharedPreferencesUtil getSp() {
        if (preferencesUtil == null) {
            preferencesUtil = ConfigSharedPreferencesUtil.getInstance("updata", MApplicationInfo.sAppContext);
        }
        return preferencesUtil;
    }


    /**
     * Built with the no-argument Handler constructor in a field initialiser, so the singleton must
     * first be touched on a thread with a Looper, and messages run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Forced-update progress: the dialog shows the percentage, switches to its install
                // state at 100, and the notification mirrors it.
                case STATUS_DOWNING:
                    updateDialogMust.setProgress(msg.arg1);
                    if (msg.arg1 == 100) {
                        updateDialogMust.readyToInstall();
                    }
                    AppUpdateNotifacationManager.getInstance((Context) msg.obj).showUpdateProgressNotify(msg.arg1);
                    break;

                case STATUS_DOWN_ERROR:

                    // Error messages carry an UpdateMsg; only its Context is used, and -1 is
                    // passed to the notification as the failure value.
                    UpdateMsg dataMsg = (UpdateMsg) msg.obj;
                    AppUpdateNotifacationManager.getInstance(dataMsg.getContext()).showUpdateProgressNotify(-1);
                    break;
            }
        }

        ;
    };

    /**
     * 检测新版本
     */
    public void checkNewAppVersion(final Context context) {
        // Sends the installed version name and code, SDK level, device model and fixed app and
        // device-type markers; the tag lets OkGo cancel this request by name.
        OkGo.<AppCheckNewVersion>post(API.getCheckNewVersionUrl())
                .tag("AppCheckNewVersion")
                .params("appVersion", Util.getVersion(MApplicationInfo.sAppContext))  //版本名
                .params("appVersionCode", Util.getVersionCode(MApplicationInfo.sAppContext))//版本号
                .params("appPort", "propertyAPP")  //物业app为propertyAPP
                .params("sdkVersion", Build.VERSION.SDK_INT)
                .params("isPad", IS_PHONE)//IS_PHONE
                .params("phoneBrand", android.os.Build.MODEL)
                .execute(new JsonCallback<AppCheckNewVersion>(AppCheckNewVersion.class) {
                    @Override
                    public void onSuccess(Response<AppCheckNewVersion> response) {
                        try {
                            // Bodies with any status other than 200 are ignored without feedback.
                            if (response.code() == 200) {
                                AppCheckNewVersion obj = response.body();
                                AppCheckNewVersion.ResultBean bean = obj.getResult();
                                //判断是否已经忽略 true:已忽略  false:未忽略
                                boolean versionIgnored = AppVersionManager.getInstance().init().checkVersionIgored(bean.getNetVersion());
                                //下载地址
                                String url = bean.getDownUrl();
                                // The raw download URL goes through
                                // ImageDecodeUtils.getNormalPicList and only its first entry is
                                // stored and later downloaded; an empty list or empty first entry
                                // ends the check with no dialog.
                                ArrayList<String> list = ImageDecodeUtils.getNormalPicList(url);
                                if (list.size() == 0 || TextUtils.isEmpty(list.get(0))) {
                                    return;
                                }
                                // The server version is part of the file name, so a version such
                                // as "../x" would resolve outside APP_BASE_PATH; isInApkFolder
                                // then returns false and the check stops before anything is saved.
                                if (!isInApkFolder(APP_BASE_PATH + APP_NAME_PREFIX + bean.getNetVersion() + APP_NAME_SUFFIX)) {
                                    return;
                                }
                                //缓存包地址
                                AppVersionManager.getInstance().init().saveNewVersionMsg(new
                                        NewAppVersionBean(bean.getUpdateNecess(),
                                        bean.getDownUrl(),
                                        APP_BASE_PATH + APP_NAME_PREFIX + bean.getNetVersion() + APP_NAME_SUFFIX,
                                        bean.getUpdateMsg(),
                                        bean.getAppSize(),
                                        bean.getNetVersion(),
                                        versionIgnored));
                                // Runs after the path is saved so every other prefixed APK except
                                // the one for this version is removed.
                                clearOldApk(APP_BASE_PATH + APP_NAME_PREFIX + bean.getNetVersion() + APP_NAME_SUFFIX);
                                // The message, version, first URL and size are kept in preferences
                                // for the dialogs, appDowner and the completed callback.
                                getSp().putStringValue("ztpro_app_update_msg", bean.getUpdateMsg());
                                getSp().putStringValue(UPDATA_KEY_VERSION, bean.getNetVersion());
                                getSp().putStringValue(UPDATA_KEY_URL, list.get(0));
                                getSp().putLongValue("ztpro_app_update_appSize", bean.getAppSize());
                                final String updateNecess = bean.getUpdateNecess();
                                // "must" always shows the forced dialog, "may" shows the optional
                                // one only if this version was not ignored, and other values show
                                // nothing; a null value throws here and is caught below.
                                switch (updateNecess) {//是否必须更新
                                    case "must":
                                        showMustDialog(context);
                                        break;
                                    case "may":
                                        AppVersionManager init = AppVersionManager.getInstance().init();
                                        if (!init.checkVersionIgored(bean.getNetVersion())) {
                                            showMayDialog(context, bean);
                                        }
                                        break;
                                    case "igore":
                                        //版本已忽略
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in processing, such as a null result bean, is printed
                            // and the check ends silently.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 安装包是否直接位于安装包目录下
     */
    private static boolean isInApkFolder(String apkPath) {
        try {
            // Both paths are made canonical so "..", "." and symbolic links are resolved before
            // the parent directory is compared.
            File base = new File(APP_BASE_PATH).getCanonicalFile();
            File parent = new File(apkPath).getCanonicalFile().getParentFile();
            return parent != null && parent.equals(base);
        } catch (IOException e) {
            // If resolving either path fails, the APK is treated as outside the folder.
            return false;
        }
    }

    /**
     * 清除sd卡无用apk
     */
    private void clearOldApk(String newApkName) {
        try {
            // Only runs while external storage is mounted.
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                // listFiles returns null for a missing directory or an I/O error; the resulting
                // exception on files.length is caught below.
                File[] files = new File(FileUtils.getApkUpdataPath()).listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().startsWith(APP_NAME_PREFIX) && files[i].getName().endsWith(APP_NAME_SUFFIX)) {
                        if (files[i].getName().equals(new File(newApkName).getName())) {
                            //不删除当前版本的安装包
                        } else {
                            // The delete result is ignored, so a file that cannot be removed stays
                            // silently.
                            files[i].delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始更新
     */
    public void upDataAppSetting(Context context) {
        // Starts the download as an optional update, so progress goes only to the notification.
        FileDownloader.setup(context);
        appDowner(getSp().getStringValue(UPDATA_KEY_URL), context, TAG_MAY);
    }

    /**
     * True from the first pending/progress callback until completed, paused or error runs.
     */
    public boolean getIsAppDowning() {
        return downloadStatus == STATUS_DOWNING;
    }

    /**
     * The forced dialog's update button starts a TAG_MUST download and its install button installs
     * the saved local path; the Context is cast to Activity, so it must be one.
     */
    private void showMustDialog(final Context context) {
        versionDialogShow = true;
        updateDialogMust = new UpdateDialogMust(context, R.style.updateDialogTheme, new UpdateDialogMust.UpdateCallback() {
            @Override
            public void update() {
                FileDownloader.setup(context);
                appDowner(getSp().getStringValue(UPDATA_KEY_URL), context, TAG_MUST);
            }

            @Override
            public void install() {
                ToastUtils.showToastShort("进行安装");
                AppVersionManager init = AppVersionManager.getInstance().init();
                new InstallUtil((Activity) context, init.getNewVersionMsg().getAppLocalName()).install();
            }
        }, getSp().getStringValue("ztpro_app_update_msg"));
        updateDialogMust.show();
    }

    /**
     * The optional dialog keeps the ResultBean so cancelling can save the same version details.
     */
    private void showMayDialog(final Context context, final AppCheckNewVersion.ResultBean bean) {
		versionDialogShow = true;
        new UpdateDialogMay(context, R.style.updateDialogTheme, new UpdateDialogMay.UpdateCallback() {
            @Override
            public void update(Dialog dialog) {
                // Without notification permission it asks for it but still starts the download,
                // whose progress then may not be visible.
                if (!AppUpdateNotifacationManager.getInstance(context).isNotificationEnabled()) {
                    ToastUtils.showToastShort("请打开通知权限，以便查看下载进度");
                    AppUpdateNotifacationManager.getInstance(context).getNotifyPermission();
                }
                FileDownloader.setup(context);
                appDowner(getSp().getStringValue(UPDATA_KEY_URL), context, TAG_MAY);
                dialog.dismiss();
            }

            @Override
            public void cancel(Dialog dialog) {
                dialog.dismiss();
                AppVersionManager init = AppVersionManager.getInstance().init();
                // Saves the version again with the ignored flag true, so a later check finds it
                // ignored and skips the optional dialog.
                init.saveNewVersionMsg(
                        new NewAppVersionBean(bean.getUpdateNecess(),
                                bean.getDownUrl(),
                                APP_BASE_PATH + APP_NAME_PREFIX + bean.getNetVersion() + APP_NAME_SUFFIX,
                                bean.getUpdateMsg(),
                                bean.getAppSize(),
                                bean.getNetVersion(),
                                true));

            }
        }, getSp().getStringValue("ztpro_app_update_msg")).show();
    }

    /**
     * Installs a finished APK for the stored path, or downloads it there and installs on
     * completion; updateNecess picks the progress handler.
     */
    private void appDowner(final String url, final Context context, final int updateNecess) {
        // The URL comes from preferences, so an empty value means no check has stored one yet.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToastShort("无法下载该版本，请稍后再试！");
            return;
        }
        AppVersionManager init = AppVersionManager.getInstance().init();
        // Local path saved by the version check; both dialog paths depend on it being set.
        final String appPath = init.getNewVersionMsg().getAppLocalName();

        boolean success = getSp().getBooleanValue(UPDATA_KEY_DOWN_SUCCESS);
        File file = new File(appPath);
        if (success && file.exists()) {
            new InstallUtil((Activity) context, appPath).install();
        } else {
            // setForceReDownload makes FileDownloader fetch the file again instead of reusing a
            // partial or existing file at appPath.
            FileDownloader.getImpl().create(url)
                    .setPath(appPath)
                    .setForceReDownload(true)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogUtil.e("-------zhengtu_app.apk  " + "现在等待中.....");
                            AppUpdate.this.downloadStatus = STATUS_DOWNING;
                            AppUpdate.this.downloadResult = STATUS_DOWNING;
                            AppUpdateNotifacationManager.getInstance(context).showUpdateProgressNotify(0);
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            downloadStatus = STATUS_DOWNING;
                            downloadResult = STATUS_DOWNING;
                            // Multiplies in long to avoid int overflow: 30,000,000 bytes × 100
                            // exceeds 2,147,483,647, but as long it gives 3,000,000,000 /
                            // 60,000,000 = 50. An unknown total (0 or below) reports 0.
                            final int progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                            if (updateNecess == TAG_MAY) {
                                Message messageMay = new Message();
                                // Below 100 the optional path sends STATUS_FREE (0); at 100 it
                                // sends STATUS_PAUSE (1), which in mHandler also shows the "done"
                                // toast.
                                messageMay.what = progress != 100 ? STATUS_FREE : STATUS_PAUSE;
                                messageMay.arg1 = progress;
                                messageMay.obj = context;
                                mHandler.sendMessage(messageMay);
                            } else {
                                Message message = new Message();
                                message.what = STATUS_DOWNING;
                                message.arg1 = progress;
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Sends a final 100 through the same handler the progress used, so the
                            // dialog or notification reaches its finished state even if no
                            // progress callback reported 100.
                            if (updateNecess == TAG_MAY) {
                                Message messageMay = new Message();
                                messageMay.what = STATUS_FREE;
                                messageMay.arg1 = 100;
                                messageMay.obj = context;
                                mHandler.sendMessage(messageMay);
                                LogUtil.e("-------property_app.apk  " + "下载完成.....");
                            } else {
                                Message message = new Message();
                                message.what = STATUS_DOWNING;
                                message.arg1 = 100;
                                handler.sendMessage(message);
                            }
                            downloadStatus = STATUS_FREE;
                            downloadResult = STATUS_DOWN_SUCCESS;
                            // Records success and the version that finished, which lets appDowner
                            // install the existing file next time instead of downloading.
                            getSp().putBooleanValue(UPDATA_KEY_DOWN_SUCCESS, true);
                            getSp().putStringValue(UPDATA_KEY_DPWN_SUCCESS_VERSION, getSp().getStringValue(UPDATA_KEY_VERSION));
                            new InstallUtil((Activity) context, appPath).install();
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            // Pausing only clears the busy status; no message is sent and the
                            // success flag is untouched.
                            downloadStatus = STATUS_FREE;
                            LogUtil.e("下载暂停...");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {


                            // On failure, status is cleared and an error message is posted 800 ms
                            // later to the handler matching the update type.
                            downloadStatus = STATUS_FREE;
                            downloadResult = STATUS_DOWN_ERROR;
                            if (updateNecess == TAG_MAY) {
                                Message messageMay = new Message();
                                messageMay.what = STATUS_DOWN_ERROR;
                                messageMay.obj = new UpdateMsg(url, context, updateNecess);
                                mHandler.sendMessageDelayed(messageMay, 800);
                                LogUtil.e("-------zhengtu_app.apk  " + "下载完成.....");
                            } else {
                                Message message = new Message();
                                message.what = STATUS_DOWN_ERROR;
                                message.obj = new UpdateMsg(url, context, updateNecess);
                                handler.sendMessageDelayed(message, 800);
                            }

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            // Called when FileDownloader finds the same task already running; only
                            // logged.
                            LogUtil.e("下载任务已经存在");
                        }
                    }).start();
        }

    }

    /**
     * Optional-update handler: updates only the notification, plus a toast at completion.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reached for `what` 1, sent when optional progress hits 100.
                case STATUS_PAUSE:

                    int progress = msg.arg1;
                    LogUtil.e(String.valueOf(progress));
                    AppUpdateNotifacationManager.getInstance((Context) msg.obj).showUpdateProgressNotify(progress);

                    ToastUtils.showToastShort("下载完成");
                    break;
                // Regular optional-update progress below 100.
                case STATUS_FREE:

                    int progressDown = msg.arg1;
                    LogUtil.e(String.valueOf(progressDown));
                    AppUpdateNotifacationManager.getInstance((Context) msg.obj).showUpdateProgressNotify(progressDown);
                    break;

                // Same failure handling as `handler`, using only the UpdateMsg Context.
                case STATUS_DOWN_ERROR:

                    UpdateMsg dataMsg = (UpdateMsg) msg.obj;
                    AppUpdateNotifacationManager.getInstance(dataMsg.getContext()).showUpdateProgressNotify(-1);
                    break;
            }
        }
    };

    public boolean isVersionDialogShow() {
        return versionDialogShow;
    }


    /**
     * Payload for error messages; the handlers read only getContext, though the URL and update
     * type are also kept.
     */
    private static class UpdateMsg {

        private String url;
        private Context context;
        private int updateNecess;

        public UpdateMsg(String url, Context context, int updateNecess) {
            this.url = url;
            this.context = context;
            this.updateNecess = updateNecess;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public int getUpdateNecess() {
            return updateNecess;
        }

        public void setUpdateNecess(int updateNecess) {
            this.updateNecess = updateNecess;
        }
    }
}
