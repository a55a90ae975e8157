/*
 * Runs one-tap phone-number login through the JVerification SDK and reports progress and outcome
 * through FastLoginCallBack. fastLogin first checks that the network supports verification, then
 * shows the SDK's auth page styled by getFullScreenPortraitConfig; on result code 6000 it hands
 * the operator token to login, which posts it to the server and stores the returned profile. The
 * context and callback are static fields set through the chained with and callBack calls on the
 * singleton, so they must be set before fastLogin or showFastRegistDialog, and each new value
 * replaces the old one for every caller. showFastRegistDialog lets the user pick between the two
 * registration paths through SelectRegistWayCallBack.
 */
package com.elrebex.house.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.bean.login.PwLoginResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.data.GlobalData;
import com.elrebex.house.listener.UserStatusListener;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;

/**
 * 快速登录认证类 辅助类
 */

public class AppLoginHelper {
    /**
     * Shared by all calls on the singleton; used for the SDK calls, the dialog and starting
     * SelectLoginWayActivity, so it is whatever was last passed to with.
     */
    private static Context mContext;

    /**
     * fastLogin calls onStart on this without a null check, so callBack must be called before
     * fastLogin; the request handlers in login also use it unchecked.
     */
    private static FastLoginCallBack mCallBack;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the single
     * instance is created lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static AppLoginHelper instance = new AppLoginHelper();
    }

    private AppLoginHelper() {

    }

    public static AppLoginHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns this so the setters can be chained, as in
     * getInstance().with(ctx).callBack(cb).fastLogin().
     */
    public AppLoginHelper with(Context context) {
        mContext = context;
        return this;
    }

    public AppLoginHelper callBack(FastLoginCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * 快速登录认证
     */
    public AppLoginHelper fastLogin() {
        // Checked before the callback is touched, so when verification is unsupported the caller
        // gets only a toast and no onStart, onFinish or onFailed.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(mContext);
        if (!verifyEnable) {
            ToastUtils.showToastShort("当前网络环境不支持认证");
            return this;
        }
        // Paired with the onFinish at the top of onResult, so one start and one finish bracket the
        // auth page whatever code comes back.
        mCallBack.onStart();
        // The UI config must be set before loginAuth so that the page it opens uses this styling.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        JVerificationInterface.loginAuth(mContext, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                // Runs before the code is examined, so a progress indicator is closed even on
                // cancel or failure.
                if (mCallBack != null) {
                    mCallBack.onFinish();
                }
                Log.e("", "onResult: code=" + code + ",operator=" + operator);
                String s;
                s = "operator=" + operator +
                        ",code=" + code +
                        "\n" +
                        "content=" + token;
                // Code 6000 passes the token on to login, which starts a second start/finish cycle
                // for the network request; 6001 and every other code show a toast and call
                // onFailed; 6002 calls onCancel with no toast. With a null callback, every code
                // except 6000 does nothing.
                if (6000 == code) {
                    Log.d("", "code=" + code + " ,operator=" + operator);
                    login(token);
                } else if (code == 6001) {
                    if (mCallBack != null) {
                        ToastUtils.showToastShort("信息获取失败");
                        mCallBack.onFailed();
                    }
                } else if (code == 6002) {
                    if (mCallBack != null) {
                        mCallBack.onCancel();
                        Log.d("", "code=" + code + ", message=" + token);
                        return;
                    }
                } else {
                    if (mCallBack != null) {
                        ToastUtils.showToastShort("一键登录信息获取失败");
                        mCallBack.onFailed();
                    }
                }
            }
        });
        return this;
    }

    /**
     * Builds the SDK page config; the offsets, widths and heights are passed as plain numbers in
     * the SDK's own units and are not converted with dp2Pix.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        uiConfigBuilder.setSloganTextColor(0xffd0d0d9);
        uiConfigBuilder.setLogoOffsetY(103);
        uiConfigBuilder.setNumFieldOffsetY(190);

        // The agreement starts in the accepted state and its checkbox is hidden further down, so
        // the login button works without the user ticking anything.
        uiConfigBuilder.setPrivacyState(true);
        uiConfigBuilder.setNavTransparent(true);
        uiConfigBuilder.setNavReturnImgPath("btn_back");
        uiConfigBuilder.setCheckedImgPath(null);
        uiConfigBuilder.setNumberColor(0xff222328);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setLogBtnTextColor(Color.WHITE);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnOffsetY(255);
        uiConfigBuilder.setLogBtnWidth(300);
        uiConfigBuilder.setLogBtnHeight(45);

        // The first colour is for the plain privacy text and the second for the agreement link
        // text.
        uiConfigBuilder.setAppPrivacyColor(0xffBBBCC5, 0xff8998FF);
        uiConfigBuilder.setPrivacyText("登录即同意《", "", "", "》并授权示例应用获取本机号码");

        uiConfigBuilder.setPrivacyCheckboxHidden(true);

        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(12);

        RelativeLayout.LayoutParams layoutParamPhoneLogin = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamPhoneLogin.setMargins(0, dp2Pix(mContext, 360), 0, 0);
        layoutParamPhoneLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamPhoneLogin.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        return uiConfigBuilder.build();
    }

    /**
     * retryCount(3) lets OkGo retry a failed request up to three more times before onError runs;
     * tag(this) labels the request with the singleton so it can be cancelled by that tag.
     */
    private void login(final String loginToken) {
        OkGo.<PwLoginResponseBody>post(API.getFastPhoneNumLoginUrl())
                .tag(this)
                .params("loginToken", loginToken)
                .retryCount(3)
                .execute(new JsonCallback<PwLoginResponseBody>(PwLoginResponseBody.class) {
                    // Calls onStart a second time within one fastLogin flow: once around the auth
                    // page and once around this request.
                    @Override
                    public void onStart(Request<PwLoginResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        mCallBack.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mCallBack.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<PwLoginResponseBody> response) {
                        // Status 0 splits on isRegist below; any other status shows the server's
                        // message, calls onFailed and opens SelectLoginWayActivity.
                        PwLoginResponseBody.ResultBean result = response.body().getResult();
                        if (result.getStatus() == 0) {
                            // When isRegist is 0 the profile is saved and the caller gets true
                            // plus the user id and token, but no success toast, menu save, admin
                            // mapping or login notification happens.
                            if (result.getUserInfo().getIsRegist() == 0) {
                                PwLoginResponseBody.ResultBean.UserInfoBean userInfo = result.getUserInfo();
                                UserInformationManager.getInstance().setUserInformation(true,
                                        userInfo.getHeadImageUrl(),
                                        userInfo.getTel(),
                                        result.getToken(),
                                        userInfo.getGender(),
                                        userInfo.getPropertyUserName(),
                                        userInfo.getPropertyUserId(),
                                        userInfo.getHuanxinId(),
                                        userInfo.getHuanxinPassword(),
                                        userInfo.getCompanyName(),
                                        userInfo.getCompanyId(),
                                        userInfo.getDeptName(),
                                        userInfo.getDeptId(),
                                        userInfo.getRoleName(),
                                        userInfo.getRoleCode(),
                                        userInfo.getVillageName(),
                                        userInfo.getVillageId(),
                                        userInfo.getVillagePropertyTel(),
                                        userInfo.getVillageDeptName(),
                                        userInfo.getVillageDeptId(),
                                        userInfo.getIsAdmin());
                                mCallBack.onSuccess(true, result.getUserInfo().getPropertyUserId(), result.getToken());
                            } else {
                                ToastUtils.showToastShort("登录成功");
                                PwLoginResponseBody.ResultBean.UserInfoBean userInfo = result.getUserInfo();
                                // 保存权限
                                GlobalData.saveUserMenu(result.getFuncGroupList());

                                // Stores the raw isAdmin value first; the mapped value set just
                                // below must come after this call or it would be overwritten.
                                UserInformationManager.getInstance().setUserInformation(
                                        true,
                                        userInfo.getHeadImageUrl(),
                                        userInfo.getTel(),
                                        result.getToken(),
                                        userInfo.getGender(),
                                        userInfo.getPropertyUserName(),
                                        userInfo.getPropertyUserId(),
                                        userInfo.getHuanxinId(),
                                        userInfo.getHuanxinPassword(),
                                        userInfo.getCompanyName(),
                                        userInfo.getCompanyId(),
                                        userInfo.getDeptName(),
                                        userInfo.getDeptId(),
                                        userInfo.getRoleName(),
                                        userInfo.getRoleCode(),
                                        userInfo.getVillageName(),
                                        userInfo.getVillageId(),
                                        userInfo.getVillagePropertyTel(),
                                        userInfo.getVillageDeptName(),
                                        userInfo.getVillageDeptId(),
                                        userInfo.getIsAdmin()
                                );
                                // Collapses the raw isAdmin codes to a flag: 1, 3, 6, 9 and 11
                                // become 1 with the admin role name, and any other value, for
                                // example 2, becomes 0 with the staff role name.
                                if (userInfo.getIsAdmin() == 1 || userInfo.getIsAdmin() == 3
                                        || userInfo.getIsAdmin() == 6 || userInfo.getIsAdmin() == 9
                                        || userInfo.getIsAdmin() == 11) {
                                    UserInformationManager.getInstance().setIsAdmin(1);
                                    UserInformationManager.getInstance().setUserRoleName("管理员");
                                } else {
                                    UserInformationManager.getInstance().setIsAdmin(0);
                                    UserInformationManager.getInstance().setUserRoleName("员工");
                                }
                                // Only an isVillage of exactly 1 sets the flag to true; 0 or any
                                // other value gives false.
                                UserInformationManager.getInstance().setUserManageDistrictIsVillage(userInfo.getIsVillage() == 1);

                                // 通知用户已登录
                                UserStatusListener.getInstance().onUserLoginApp(userInfo.getPropertyUserId(), 0);

                                // The full-login path reports false with empty id and token, since
                                // the session is already stored in UserInformationManager.
                                mCallBack.onSuccess(false, "", "");
                            }
                        } else {
                            ToastUtils.showToastShort(result.getInformation());
                            mCallBack.onFailed();
                            mContext.startActivity(new Intent(mContext, SelectLoginWayActivity.class));
                        }
                    }

                    @Override
                    public void onError(Response<PwLoginResponseBody> response) {
                        // A network or parse error gives the same handling as a non-zero status: a
                        // toast, onFailed, and the login-way screen.
                        super.onError(response);
                        ToastUtils.showToastShort("网络出问题了");
                        mCallBack.onFailed();
                        mContext.startActivity(new Intent(mContext, SelectLoginWayActivity.class));
                    }
                });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.0, so 5 px. If the density cannot be read it returns dp truncated, as if density
     * were 1.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);//四舍五入取整
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * 选择注册方式的弹窗: 物业公司注册 / 物业员工注册
     */
    public void showFastRegistDialog(String userId, SelectRegistWayCallBack callBack) {

        //创建Dialog
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        //图标
        normalDialog.setIcon(R.drawable.start_icon_n);
        //设置不能点击空白区域，取消弹框事件
        normalDialog.setCancelable(false);
        //标题
        normalDialog.setTitle("请选择");
        //内容
        normalDialog.setMessage("您未注册，请选择注册方式");

        //注册物业公司
        normalDialog.setPositiveButton("物业公司注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button leads to registProperty and the negative one to
                // registPropStuff; since the dialog cannot be cancelled, pressing one of these two
                // buttons is the only way to close it.
                callBack.registProperty();
            }
        });
        //物业员工注册
        normalDialog.setNegativeButton("物业员工注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.registPropStuff();
            }
        });

        // 显示
        normalDialog.show();


    }

    //选择注册的方式接口回调
    public interface SelectRegistWayCallBack {

        /**
         * Exactly one of these is called per dialog, from the button the user presses.
         */
        void registProperty();

        void registPropStuff();
    }

    //快速登录回调接口
    public interface FastLoginCallBack {
        void onFailed();

        /**
         * isRegistBindSuccess is true, with the user id and token, when the server reports
         * isRegist 0; after a full login it is false and both strings are empty.
         */
        void onSuccess(boolean isRegistBindSuccess, String propUserId, String token);

        void onCancel();

        /**
         * Can fire twice per fastLogin, with onFinish fired after each, so an implementation
         * should tolerate repeated show/hide pairs.
         */
        void onStart();

        void onFinish();
    }

    /**
     * Uses the context it is given rather than mContext, so it can be called before with; it
     * returns the SDK check unchanged and only logs when that check is false.
     */
    public boolean isSuportVerification(Context context) {
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        if (!verifyEnable) {
            LogUtil.d("当前网络环境不支持认证");
            return false;
        } else {
            return verifyEnable;
        }
    }


}
