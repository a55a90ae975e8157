/*
 * Runs the launch screen, which shows the splash images and then, on first use, a privacy dialog
 * whose accept button leads to the permission check (later launches go straight to that check).
 * Once storage, coarse location and phone-state permissions are all held, loading compares the
 * stored guide version with the app version and posts a delayed message to the handler. The
 * handler then opens the guide, the login-choice screen, the main screen or, when no village id is
 * stored, a village-selection screen. Denied permissions lead to either a system-settings dialog
 * or an explanation dialog whose confirm button retries. Results that come back through
 * onActivityResult store the chosen department and village before the main screen opens.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.dailog.CheckPermissionDialog;
import com.elrebex.house.helper.LoginByToken;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.CommonWebViewActivity;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ConfigSharedPreferencesUtil;
import com.elrebex.house.utils.OtherSharedPreferences;
import com.elrebex.house.utils.Util;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Message codes that the handler switches on, sent from loading.
     */
    public static final int GO_GUIDE = 0;
    public static final int GO_MAIN = 1;
    public static final int GO_LOGIN = 2;

    /**
     * Preference key, in the "setting" store, for the app version at which the guide was last
     * shown.
     */
    public static final String LAST_GRUDE_APP_VERSION = "lastGrudeAppVersion";


    /**
     * Filled by the ViewBinder in onCreate and cleared again by its unbind.
     */
    ImageView imgWelcome;
    RelativeLayout activityWelcome;
    ImageView ivIcon;

    /**
     * Request code whose result carries the department and village extras read in
     * onActivityResult.
     */
    private final int GET_DEPT_MSG = 1200;    //获取部门中间页
    private static final int REQUEST_CODE_READ_PHONE_STATE = 200;   //读取手机状态
    private static final int REQUEST_CODE_LOGIN = 2000;
    /**
     * Built without a Looper, so it runs on the thread that creates the activity. loading mostly
     * posts with an 800 ms delay so the splash stays visible.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_GUIDE:
                    Intent i_guide = new Intent(WelcomeActivity.this, GuideActivity.class);
                    startActivity(i_guide);
                    WelcomeActivity.this.finish();
                    break;
                case GO_MAIN:
                    // An empty stored village id means no village has been picked yet, so the
                    // selection screen opens instead of the main screen.
                    if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserPropertyVillageId())) {
                        loadVillageList();
                    } else {
                        Intent i_main = new Intent(WelcomeActivity.this, MainActivity1.class);
                        startActivity(i_main);
                        WelcomeActivity.this.finishActivity();
                    }
                    break;
                case GO_LOGIN:
                    Bundle bundle = new Bundle();
                    // The flag is passed as the string "true", not as a boolean.
                    bundle.putString("needFastLogin", "true");
                    startAct(bundle,SelectLoginWayActivity.class,true);
                    break;
            }
        }
    };
    /**
     * Masks the size bits of screenLayout. A SIZE_NORMAL phone (2) gives false, while SIZE_LARGE
     * (3) or SIZE_XLARGE (4) gives true.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    //申请所需权限
    private String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    /**
     * Request code given to the settings dialog shown when a permission is permanently denied.
     */
    private int RC_SETTINGS_SCREEN = 20001;


    private void loadVillageList() {
        startAct(PropertyCompanySelectDeptActivity.class,true);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    public void othersInit() {
        super.othersInit();
        // Hides the status bar while the splash is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initListener() {
        // Alpha 0 makes the status bar fully transparent so the splash image reaches the top edge.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initData() {
        initWelcomePic();
        MApplicationInfo.getInstance().otherInit();

        // The first-use flag is cleared only when the privacy dialog is accepted, so declining
        // shows the dialog again on the next launch.
        if (OtherSharedPreferences.getInstance("common",this).getIsFirstUse()){
            showPrivacyDialog();
        }else {
            showApplyPremission();
        }
    }

    private void showApplyPremission() {
        // Both callbacks close the dialog and go on to writeSDTask, whether the user confirmed or
        // the permissions were already held. writeSDTask checks the permissions again itself.
        new CheckPermissionDialog(this, new CheckPermissionDialog.CallBack() {
            @Override
            public void userConfirm(Dialog dialog) {
                dialog.dismiss();
                writeSDTask();
            }

            @Override
            public void hasPermissition(Dialog dialog) {
                dialog.dismiss();
                writeSDTask();
            }
        }).CheckPermissionStatus(this).dialogShow();
    }

    private void initWelcomePic() {
        if (isPad(this)) {
            imgWelcome.setImageResource(R.drawable.img_qidong_blue);
            ivIcon.setImageResource(R.drawable.icon_welcome_logo);
        } else {
            imgWelcome.setImageResource(R.drawable.img_qidong_blue);
            ivIcon.setImageResource(R.drawable.icon_welcome_logo);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, from either request code, closes this screen before the
        // request code is looked at.
        if (resultCode != RESULT_OK) {
            finishActivity();
            return;
        }
        switch (requestCode) {
            case GET_DEPT_MSG:
                if (data != null) {
                    // villageDeptId and villageDeptName fill both the department fields and the
                    // managed-district fields. With null data nothing is stored, but the main
                    // screen still opens.
                    UserInformationManager.getInstance().setUserDeptmentId(data.getStringExtra("villageDeptId"));
                    UserInformationManager.getInstance().setUserDeptmentName(data.getStringExtra("villageDeptName"));
                    UserInformationManager.getInstance().setUserManageDistrictId(data.getStringExtra("villageDeptId"));
                    UserInformationManager.getInstance().setUserManageDistrictName(data.getStringExtra("villageDeptName"));
                    UserInformationManager.getInstance().setUserPropertyVillageId(data.getStringExtra("villageId"));
                    UserInformationManager.getInstance().setUserVillageName(data.getStringExtra("villageName"));
                }
                Intent intent1 = new Intent(this, MainActivity1.class);
                startActivity(intent1);
                finish();
                break;
            case REQUEST_CODE_LOGIN:
                Intent intent3 = new Intent(this, MainActivity1.class);
                startActivity(intent3);
                WelcomeActivity.this.finish();
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Fills imgWelcome, activityWelcome and ivIcon through WelcomeActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * If the stored version is "2.1.0" and the app is "2.1.0", login or the main screen follows.
     * If the stored version is empty or differs (for example "2.0.0"), the current version is
     * saved and the guide is shown once.
     */
    private void loading() {
        try {

            String guideAppVersion = getLastGuideAppVersion();
            String version = Util.getVersion(this);
            if (TextUtils.isEmpty(version)) {
                // A null version becomes "" so that the equals call below cannot throw. An empty
                // stored version still leads to the guide branch.
                version = "";
            }
            if (!TextUtils.isEmpty(guideAppVersion) && version.equals(guideAppVersion)) {
                if (!UserInformationManager.getInstance().getUserIsLogin()) {
                    handler.sendEmptyMessageDelayed(GO_LOGIN, 800);
                } else {
                    // Logs in again with the saved phone number and token. Success reaches GO_MAIN
                    // after 800 ms, and failure goes to GO_LOGIN at once.
                    LoginByToken loginByToken = new LoginByToken();
                    loginByToken.logIn(UserInformationManager.getInstance().getPhoneNum(),
                            UserInformationManager.getInstance().getToken());
                    loginByToken.setOnloginCallback(new LoginByToken.onLoginCallback() {
                        @Override
                        public void onSuccessCallback() {

                            handler.sendEmptyMessageDelayed(GO_MAIN, 800);
                        }

                        @Override
                        public void onFailCallback(String message) {
                            handler.sendEmptyMessage(GO_LOGIN);
                        }

                        @Override
                        public void onStartCallback() {
                            // The loading dialog covers the login and is dismissed in
                            // onFinishCallback.
                            createLoadingDialog("登录中...");
                        }

                        @Override
                        public void onFinishCallback() {
                            dissmissLoadingDialog();
                        }
                    });

                }
            } else {
                setLastGuideAppVersion(version);
                handler.sendEmptyMessageDelayed(GO_GUIDE, 800);
            }
        } catch (Exception e) {
            // The exception is only printed, so no message is posted and the splash stays on
            // screen.
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied, and into the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把结果转交给EasyPermissions分析
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can no longer be asked for in-app, so the user is sent to the
        // settings screen. Other denials get an explanation dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("应用程序运行缺少必要的权限，请前往设置页面打开")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消")
                    .setRequestCode(RC_SETTINGS_SCREEN)
                    .build().show();
        } else {
            showFailDialog();
        }

    }

    @AfterPermissionGranted(REQUEST_CODE_READ_PHONE_STATE)
    private void writeSDTask() {
        // 检查是否有权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            loading();
        } else {
            // 请求权限
            String yes = getString(R.string.permition_obtain);
            String no = getString(R.string.permition_unobtain);
            // The rationale string is given three granted/not-granted labels, in the order
            // storage, location, phone state.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_phone_status,
                            EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ? yes : no,
                            EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION) ? yes : no,
                            EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE) ? yes : no),
                    REQUEST_CODE_READ_PHONE_STATE,
                    perms);
        }
    }

    private void showFailDialog() {
        // Only the first missing permission, checked in the order storage, location, phone state,
        // gets a dialog. Confirm calls writeSDTask, which requests every missing permission again,
        // and cancel closes the screen.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setTitle("请允许获取存储空间")
                    .setMessage("我们需要获取存储空间，为您存储个人信息；否则您将无法正常使用此APP")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishActivity();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            writeSDTask();
                        }
                    });
            // Not cancelable, so the user has to choose one of the two buttons.
            dialog.setCancelable(false).create().show();
        } else if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setTitle("请允许获取位置信息")
                    .setMessage("我们需要获取位置信息，为您提供签到位置；否则您将无法正常使用此APP")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishActivity();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            writeSDTask();
                        }
                    });
            dialog.setCancelable(false).create().show();
        } else if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setTitle("请允许获取设备信息")
                    .setMessage("我们需要获取设备信息，为您进行设备识别；否则您将无法正常使用此APP")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishActivity();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            writeSDTask();
                        }
                    });
            dialog.setCancelable(false).create().show();
        }
    }
    public String getLastGuideAppVersion() {
        // Uses the application context, so the value does not depend on this activity's lifetime.
        return ConfigSharedPreferencesUtil.getInstance("setting", MApplicationInfo.sAppContext).getStringValue(LAST_GRUDE_APP_VERSION);
    }

    public void setLastGuideAppVersion(String appPreVersion) {
        ConfigSharedPreferencesUtil.getInstance("setting", MApplicationInfo.sAppContext).putStringValue(LAST_GRUDE_APP_VERSION, appPreVersion);
    }

    /**
     * Kept as a field so the accept listener can dismiss it. It is assigned before show, so a
     * click always finds it set.
     */
    private AlertDialog privacyDialog;
    private void showPrivacyDialog() {
        AlertDialog.Builder cutomizeDialog =
                new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        cutomizeDialog.setView(dialogView);
        cutomizeDialog.setCancelable(false);

        TextView tvPrivacy = dialogView.findViewById(R.id.tv_privacy);
        TextView tvYes = dialogView.findViewById(R.id.tv_yes);
        TextView tvNo = dialogView.findViewById(R.id.tv_no);

        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy page in a web view while the dialog stays open behind
                // it.
                CommonWebViewActivity.loadCommonWebview(WelcomeActivity.this,"隐私政策", API.getUserPrivacyUrl());
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                showApplyPremission();
                // Clearing the flag here means later launches skip the privacy dialog.
                OtherSharedPreferences.getInstance("common",WelcomeActivity.this).setIsFirstUseFalse();
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 exitSystem();
            }
        });
         privacyDialog = cutomizeDialog.create();
        privacyDialog.show();
    }

    private void exitSystem() {
        // Asks the system to kill background processes of this package, then finishes this
        // activity.
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.killBackgroundProcesses(getPackageName());
        finish();
    }
}
