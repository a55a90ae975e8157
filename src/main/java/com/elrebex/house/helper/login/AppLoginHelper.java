/*
 * Runs a one-tap phone-number login. fastLogin checks that the verification SDK can work on the
 * current network, applies a portrait auth-screen layout and starts loginAuth. A success result's
 * token is then posted by login to the fast-login endpoint, and the reply logs the user in through
 * AccountManager. Progress and outcome reach the caller through the FastLoginCallBack set by
 * callBack. The context set by with() feeds the SDK checks, the dp conversion, the registration
 * dialog and the error-path navigation, so with() and callBack() are expected before fastLogin.
 * isSuportVerification uses the context passed to it instead of the stored one.
 */
package com.elrebex.house.helper.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LoggerUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.bean.LoginResponseBody;
import com.elrebex.house.bean.OrgUserVoBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.network.APIACCOUNT;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录 类
 */
public class AppLoginHelper {

    /**
     * Static, so the context and callback set through with() and callBack() are shared by every
     * caller of the singleton. The last call wins. The context is held weakly.
     */
    private static WeakReference<Context> mContextRef;
    /**
     * Receives each stage of both the SDK auth step and the server login step; whichever callback
     * was set last gets the events.
     */
    private static FastLoginCallBack mCallBack;

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private static AppLoginHelper util = new AppLoginHelper();
    }

    private AppLoginHelper() {

    }

    public static AppLoginHelper getInstance() {
        return InstanceHolder.util;
    }

    /**
     * 传入上下文，以便使用
     *
     * @param mContext
     * @return
     */
    public AppLoginHelper with(Context mContext) {
        // Holding the context weakly means the helper does not keep an Activity alive;
        // currentContext yields null once it is collected.
        mContextRef = new WeakReference<>(mContext);
        return this;
    }

    /**
     * Returns null both before with() has been called and after the referenced context has been
     * collected, so each caller below has to cope with a null context.
     */
    private static Context currentContext() {
        return mContextRef == null ? null : mContextRef.get();
    }

    /**
     * 传入回调函数
     *
     * @param mCallBack
     * @return
     */
    public AppLoginHelper callBack(FastLoginCallBack mCallBack) {
        // Returns this so calls chain, as in getInstance().with(ctx).callBack(cb).fastLogin().
        this.mCallBack = mCallBack;
        return this;
    }

    /**
     * 开始一键登录流程
     *
     * @return
     */
    public AppLoginHelper fastLogin() {
        // On an unsupported network the flow stops with a toast and no callback is invoked, so the
        // caller sees neither onStart nor onFinish.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(currentContext());
        if (!verifyEnable) {
            ToastUtils.normal("当前网络环境不支持认证");
            return this;
        }
        // onStart fires before the SDK screen opens; the onFinish at the top of onResult pairs
        // with it for every result code.
        mCallBack.onStart();
        // Applied before loginAuth, which is the call that opens the auth screen.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        JVerificationInterface.loginAuth(currentContext(), new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                // onFinish runs first for every code, so a 6000 result is followed by a second
                // onStart/onFinish pair from the network request in login.
                if (mCallBack != null) {
                    mCallBack.onFinish();
                }
                Log.e("", "onResult: code=" + code + ",operator=" + operator);
                String resultinfo = "operator=" + operator + ",code=" + code + "\n" + "content=" + token;
                // Only code 6000 goes on to the server, passing the token argument as the
                // loginToken. 6001 and any unlisted code show a toast and call onFailed, while
                // 6002 calls onCancel with no toast.
                if (code == 6000) {
                    Log.d("", "code=" + code + " ,operator=" + operator);
                    login(token);
                } else if (code == 6001) {
                    if (mCallBack != null) {
                        ToastUtils.normal("信息获取失败");
                        mCallBack.onFailed();
                    }
                } else if (code == 6002) {
                    if (mCallBack != null) {
                        mCallBack.onCancel();
                        Log.d("", "code=" + code + ", message=" + token);
                    }
                } else {
                    if (mCallBack != null) {
                        ToastUtils.normal("一键登录信息获取失败");
                        mCallBack.onFailed();
                    }
                }
            }
        });
        return this;
    }

    //竖屏
    private JVerifyUIConfig getFullScreenPortraitConfig() {

        // Logo at Y 103, number field at 190 and the 300 by 45 login button at 255, so the three
        // stack top to bottom in that order.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        uiConfigBuilder.setSloganTextColor(0xFFD0D0D9);
        uiConfigBuilder.setLogoOffsetY(103);
        uiConfigBuilder.setNumFieldOffsetY(190);

        uiConfigBuilder.setPrivacyState(true);
        uiConfigBuilder.setLogoImgPath("start_icon_n_ylb_s");
        uiConfigBuilder.setNavTransparent(true);
        uiConfigBuilder.setNavReturnImgPath("nav_ic_back_black");
        uiConfigBuilder.setCheckedImgPath(null);
        uiConfigBuilder.setNumberColor(0xFF222328);
        uiConfigBuilder.setLogBtnImgPath("bg_btn_blue_nor");

        uiConfigBuilder.setLogBtnTextColor(Color.WHITE);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnOffsetY(255);
        uiConfigBuilder.setLogBtnWidth(300);
        uiConfigBuilder.setLogBtnHeight(45);
        uiConfigBuilder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        // The four parts wrap the privacy link name: text before it, two empty middle parts, and
        // the trailing consent text after it.
        uiConfigBuilder.setPrivacyText("登录即同意《", "", "", "》并授权示例助手获取本机号码");
        uiConfigBuilder.setPrivacyCheckboxHidden(true);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(12);

        RelativeLayout.LayoutParams layoutParamPhoneLogin = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // dp2Pix converts 360 dp for this top margin; at density 2.0 that is (int)(720 + 0.5) =
        // 720 px.
        layoutParamPhoneLogin.setMargins(0, dp2Pix(currentContext(), 360), 0, 0);
        layoutParamPhoneLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamPhoneLogin.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        return uiConfigBuilder.build();
    }

    /**
     * 登录
     *
     * @param loginToken
     */
    private void login(String loginToken) {
        // The request body is a JSON object with the single field loginToken; a JSONException from
        // put is only printed, leaving the object empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginToken", loginToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tag(this) ties the request to the singleton so it can be cancelled by that tag, and
        // retryCount(3) lets OkGo retry a failed request up to three times before onError.
        OkGo.<LoginResponseBody>post(APIACCOUNT.getFastPhoneNumLoginUrl())
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<LoginResponseBody>(LoginResponseBody.class) {
                    @Override
                    public void onSuccess(Response<LoginResponseBody> response) {
                        // A null body ends the callback without a toast or onSuccess; onFinish
                        // still follows.
                        LoginResponseBody loginResponseBody = response.body();
                        if (loginResponseBody == null) {
                            return;
                        }
                        String code = loginResponseBody.getCode();

                        // Server code "0" is the only success. The user is stored through
                        // AccountManager before onSuccess, so the caller already sees a logged-in
                        // account. Any other code shows the server's msg and calls no failure
                        // callback.
                        if ("0".equals(code)) {
                            ToastUtils.normal("登录成功");
                            LoginResponseBody.DataBean data = loginResponseBody.getData();
                            OrgUserVoBean orgUserVo = data.getOrgUserVo();
                            AccountManager.INSTANCE.userLogin(orgUserVo, data.getToken());
                            mCallBack.onSuccess(loginResponseBody);
                            return;
                        }
                        ToastUtils.normal("登录失败：" + loginResponseBody.getMsg());
                    }

                    @Override
                    public void onStart(Request<LoginResponseBody, ? extends Request> request) {
                        // The super calls keep JsonCallback's own start, finish and error handling
                        // ahead of the caller's callback.
                        super.onStart(request);
                        mCallBack.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mCallBack.onFinish();
                    }

                    @Override
                    public void onError(Response<LoginResponseBody> response) {
                        super.onError(response);
                        // A network error also opens the login-way screen. The context should be an
                        // Activity, because starting an activity from other contexts without
                        // FLAG_ACTIVITY_NEW_TASK throws.
                        ToastUtils.normal("网络出问题了");
                        mCallBack.onFailed();
                        //跳转到选择登录方式页面
                        Context context = currentContext();
                        if (context != null) {
                            context.startActivity(new Intent(context, SelectLoginWayActivity.class));
                        }
                    }
                });

    }

    //将dp转换为px，保证尺寸大小不变
    private int dp2Pix(Context context, float dp) {
        // A null context or missing resources throws inside the try, and the dp value is then
        // returned unscaled, so 360 dp becomes 360 px. Otherwise the +0.5f rounds to nearest: 45
        // dp at density 1.5 gives (int)(67.5 + 0.5) = 68.
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) ((dp * density) + 0.5f);
    }


    /**
     * 一键快速注册
     *
     * @param userId
     */
    public void showFastRegistDialog(String userId, SelectRegistWayCallBack selectRegistWayCallBack) {
        // The context must be an Activity for the dialog to show.
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(currentContext());
        // Not cancelable, so the dialog closes only through one of its two buttons, each handing
        // off to the matching SelectRegistWayCallBack method.
        normalDialog.setIcon(R.drawable.login_logo_text_wy);
        normalDialog.setCancelable(false);
        normalDialog.setTitle("请选择");
        normalDialog.setMessage("您未注册，请选择注册方式");
        normalDialog.setPositiveButton("物业公司注册",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到 物业公司注册
                        selectRegistWayCallBack.registProperty();
                    }
                });
        normalDialog.setNegativeButton("物业员工注册",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到 物业员工注册
                        selectRegistWayCallBack.registPropStuff();
                    }
                });
        // 显示
        normalDialog.show();

    }

    /**
     * 注册方式选择
     */
    public interface SelectRegistWayCallBack {
        /**
         * 物业公司注册
         */
        void registProperty();

        /**
         * 物业员工注册
         */
        void registPropStuff();
    }


    /**
     * 登录 回调函数
     */
    public interface FastLoginCallBack {
        /**
         * onStart and onFinish can each arrive twice in one fastLogin: once around the SDK step
         * and once around the network request.
         */
        void onStart();

        void onFinish();

        void onFailed();

        void onSuccess(LoginResponseBody loginResponseBody);

        void onCancel();
    }

    /**
     * Same check as fastLogin's first step but without a toast: a false result is only logged, and
     * true is returned only when checkVerifyEnable reports true.
     */
    public boolean isSuportVerification(Context mActivity) {
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(mActivity);
        if (!verifyEnable) {
            LoggerUtil.d("当前网络环境不支持认证");
            return false;
        }
        return verifyEnable;
    }

}
