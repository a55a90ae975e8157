/*
 * Runs the settings screen: it shows the cache size and version status, opens the account, about,
 * FAQ and feedback screens, and clears cache or checks for an update. Clicks arrive through the
 * generated binder's onClick. Clearing and version checks are posted to one Handler, which
 * dismisses the loading dialog and then acts on the message code. Cache size display and deletion
 * both use the directory list from loadCacheDir.
 */
package com.elrebex.house.meui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.commonutils.file.CacheFileUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.helper.AppUpdate;
import com.elrebex.house.manager.AppUpdateNotifacationManager;
import com.elrebex.house.manager.AppVersionManager;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.AboutUsActivity;
import com.elrebex.house.ui.AccountSecurityActivity;
import com.elrebex.house.ui.activity.CommonWebViewActivity;
import com.elrebex.house.ui.FeedBackUserListActivity;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    private boolean isDowning;
    /**
     * Once a clean has run, this stays true for the life of the activity, and later clean clicks
     * only show a toast, even if files have built up again.
     */
    private boolean isCleaned = false;
    private AppVersionManager appVersionManager;
    /**
     * Message codes handled by mHandler; WHAT_CLEAN is sent with a one-second delay, and
     * WHAT_CHECK_VERSION is sent right away.
     */
    public static final int WHAT_CLEAN = 11;
    public static final int WHAT_CHECK_VERSION = 12;
    public static final int SELECT_HOST = 10;
    //UI，由 SettingActivity$$ViewBinder 绑定
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RelativeLayout setRl1;
    RelativeLayout setRl2;
    RelativeLayout setRl3;
    LinearLayout llAccountSecurity;
    RelativeLayout setRlAboutUs;
    RelativeLayout setAlwaysMeetProblem;
    RelativeLayout setRlSuggestion;
    TextView tvCatchSize;
    RelativeLayout setRlCleanCache;
    TextView tvNewVersion;
    RelativeLayout setRlCheckVersion;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread here, so handleMessage can update views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This dismiss runs for every message, including version checks, which never show a
            // dialog first.
            dissmissLoadingDialog();
            switch (msg.what) {
                case WHAT_CLEAN:
                    isCleaned = true;
                    clearCache();
                    ToastUtils.showToastShort("已清除");
                    tvCatchSize.setText("0KB");
                    break;
                case WHAT_CHECK_VERSION:
                    // A new version is assumed whenever the server's version string differs from
                    // the installed one by plain equality, in either direction. For example,
                    // installed 1.2.0 against server 1.3.0 starts the update.
                    if (appVersionManager != null && appVersionManager.getNewVersionMsg() != null && !getPackageVersion().equals(appVersionManager.getNewVersionMsg().getNetVersion())) {
                        // A missing notification permission only brings a toast and a permission
                        // request; the download still goes ahead below.
                        if (!AppUpdateNotifacationManager.getInstance(SettingActivity.this).isNotificationEnabled()) {
                            ToastUtils.showToastShort("请打开通知权限，查看下载进度");
                            AppUpdateNotifacationManager.getInstance(SettingActivity.this).getNotifyPermission();
                        }
                        // AppUpdate's downloading flag stops a second download from starting while
                        // one is already in progress.
                        if (AppUpdate.getInstance().getIsAppDowning()) {
                            ToastUtils.showToastLong("正在后台下载，请不要重复操作");
                        } else {
                            ToastUtils.showToastLong("正在后台下载...");
                            AppUpdate.getInstance().upDataAppSetting(SettingActivity.this);
                            tvNewVersion.setText("发现新版本 " + appVersionManager.getNewVersionMsg().getNetVersion());
                        }

                    } else {
                        ToastUtils.showToastLong("已是最新版本");
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The size shown covers the same two directories that clearCache deletes.
        tvCatchSize.setText(CacheFileUtil.getCacheFileSizeWithFormet(loadCacheDir()));
        textTitle.setText("设置");
        btnMore.setVisibility(View.GONE);
        initVersionMsg();
    }

    @Override
    public int getContentView() {
        return R.layout.layout_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through the generated binder; the
        // fields stay null until this returns.
        ButterKnife.bind(this);
    }

    //初始化设置版本信息
    private void initVersionMsg() {
        tvNewVersion.setText(Util.getVersion(MApplicationInfo.sAppContext));
        // Keeps the manager so the later check-version click compares against the same new-version
        // data.
        this.appVersionManager = AppVersionManager.getInstance().init();
        // Uses the same string-inequality test as the check-version handler, so the label and the
        // click agree on whether an update exists.
        if (appVersionManager != null && appVersionManager.getNewVersionMsg() != null && !getPackageVersion().equals(appVersionManager.getNewVersionMsg().getNetVersion())) {
            tvNewVersion.setText("发现新版本 " + appVersionManager.getNewVersionMsg().getNetVersion());
        } else
            tvNewVersion.setText("已是最新版本");
    }

    public long getCacheDataSize() {
        File file = new File(getCacheDir(), "ZT_Property_ACache");
        long size = 0;
        return size;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_account_security: //帐号与安全
                intent2Activity(AccountSecurityActivity.class);
                break;
            case R.id.set_rl_about_us: //关于我们
                intent2Activity(AboutUsActivity.class);
                break;
            case R.id.set_always_meet_problem://常见问题
                CommonWebViewActivity.loadCommonWebview(this, "常见问题", API.getAlwaysMeetQuestions());
                break;
            case R.id.set_rl_suggestion: //意见反馈
                startActivity(new Intent(this, FeedBackUserListActivity.class));
                break;
            case R.id.set_rl_clean_cache: //清除缓存
                if (isCleaned) {
                    ToastUtils.showToastShort("当前无缓存");
                    return;
                }
                getCacheDataSize();
                createLoadingDialog("正在清除缓存");
                // Deletion happens only when the message arrives one second later, on the main
                // thread, while the loading dialog is shown.
                mHandler.sendEmptyMessageDelayed(WHAT_CLEAN, 1000);
                break;
            case R.id.set_rl_check_version:
                mHandler.sendEmptyMessage(WHAT_CHECK_VERSION);
                break;
        }
    }

    //获取包版本信息
    private String getPackageVersion() {
        // Version strings are compared as text with equals, so any formatting difference also
        // counts as a new version.
        return Util.getVersion(this);
    }

    //清除指定缓存
    private void clearCache() {
        CacheFileUtil.delAll(loadCacheDir());
    }

    //加载缓存的目录
    private ArrayList<String> loadCacheDir() {
        // Holds the image download folder and the APK update folder, which the comments give the
        // labels 保存图片的文件夹 and Build目录.
        ArrayList<String> cacheDirList = new ArrayList<>();
        cacheDirList.add(FileUtils.getImageDownPath()); //保存图片的文件夹
        cacheDirList.add(FileUtils.getApkUpdataPath()); //Build目录
        return cacheDirList;
    }
}
