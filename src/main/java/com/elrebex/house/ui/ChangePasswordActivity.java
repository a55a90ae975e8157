/*
 * Runs a two-step password change for the logged-in user. In step one the user requests a
 * verification code for the stored phone number and has the entered code verified; in step two the
 * new password is typed twice and submitted. The binder delivers clicks to onViewClicked, which
 * dispatches by view id to getCode, checkCode, the two visibility toggles or
 * checkIsCanChangePassword. Each request is an OkGo POST carrying userId, token and phoneNum from
 * UserInformationManager, with a loading dialog opened in onStart and closed in onFinish. Text
 * watchers gate the confirm and change buttons, and a 60-second CountDownTime locks the get-code
 * button after each code request.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.ChangePasswordCheckCodeBean;
import com.elrebex.house.bean.ChangePasswordGetCodeBean;
import com.elrebex.house.bean.PasswordUpdateResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks up views in this activity's window, so it has to follow
        // whatever puts the layout there. Until it runs, every view field below is null.
        ButterKnife.bind(this);
    }
    
    /**
     * These act as two flag values rather than a boolean. Only equality with
     * TYPE_PASSWORD_INVISIABLE is tested, so any other value counts as visible.
     */
    public static final int TYPE_PASSWORD_INVISIABLE=1000;
    public static final int TYPE_PASSWORD_VISIABLE=2000;
    
    /**
     * Both fields start at the hidden value, so the first tap on either row reveals its password.
     */
    private int PASSWORD1_VISIABLE_TAG=TYPE_PASSWORD_INVISIABLE;
    private int PASSWORD2_VISIABLE_TAG=TYPE_PASSWORD_INVISIABLE;
    
    /**
     * Clicks from the binder go to onViewClicked, not to this override, which does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initListener() {

        // Confirm stays enabled only while the trimmed code is exactly six characters: "123456"
        // enables it, while "12345" or "1234567" disable it.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                if (code.length()==6) {
                    tvConfirmCode.setEnabled(true);
                }else {
                    tvConfirmCode.setEnabled(false);
                }
            }
        });

        // Unlike the code watcher, this one measures the untrimmed text. So "abc12" (5 characters)
        // keeps Change disabled, while "abc12 " (6, with a trailing space) enables it. Only
        // etPassword is watched, not the confirmation field.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()<6) {
                    tvChange.setEnabled(false);
                }else {
                    tvChange.setEnabled(true);
                }
            }
        });
    }


    @Override
    public void initData() {
        // mTime is assigned only here, yet getCode and onDestroy both call it, so this has to run
        // before either of them.
        btnMore.setVisibility(View.GONE);
        textTitle.setText("验证手机号");
        tvPhoneNum.setText(UserInformationManager.getInstance().getPhoneNum());
        // 60000 ms in total with a tick every 1000 ms, giving about sixty onTick calls before
        // onFinish re-enables the button.
        mTime = new CountDownTime(60*1000,1000);
        // The watcher reacts only to edits, so the button has to be disabled explicitly until six
        // characters are typed.
        tvConfirmCode.setEnabled(false);
    }

    /**
     * btn_more is wired by the binder too but has no case here, so its clicks fall through to
     * default. initData also hides it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.tv_get_code://获取验证码

                getCode();
                break;
            case R.id.tv_confirm_code://确认验证码

                checkCode();
                break;


            case R.id.rl_select_visiable1:
                //点击后查看1的显示
                lookPassword1();

                break;
            case R.id.rl_select_visiable2:
                //点击后查看2的显示
                lookPassword2();
                break;
            case R.id.tv_change:
                checkIsCanChangePassword();

                break;
            default:
                break;
        }
    }

    /**
     * HideReturnsTransformationMethod shows the text as typed, and PasswordTransformationMethod
     * masks it. The flag and the icon are switched together, so the next tap reverses the change.
     */
    private void lookPassword1() {


        if (PASSWORD1_VISIABLE_TAG==TYPE_PASSWORD_INVISIABLE) {
            PASSWORD1_VISIABLE_TAG=TYPE_PASSWORD_VISIABLE;
            ivIsvisiable1.setImageResource(R.drawable.login_ic_see_yes);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }else {
            PASSWORD1_VISIABLE_TAG=TYPE_PASSWORD_INVISIABLE;
            ivIsvisiable1.setImageResource(R.drawable.login_ic_see_no);
            etPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    /**
     * Same toggle as lookPassword1, but for the confirmation field. It has its own flag, so the
     * two fields are shown or hidden independently.
     */
    private void lookPassword2() {
        if (PASSWORD2_VISIABLE_TAG==TYPE_PASSWORD_INVISIABLE) {
            PASSWORD2_VISIABLE_TAG=TYPE_PASSWORD_VISIABLE;
            ivIsvisiable2.setImageResource(R.drawable.login_ic_see_yes);
            etPassword2.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }else {
            PASSWORD2_VISIABLE_TAG=TYPE_PASSWORD_INVISIABLE;
            ivIsvisiable2.setImageResource(R.drawable.login_ic_see_no);
            etPassword2.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    //检查是否可以修改密码
    private void checkIsCanChangePassword() {

        // Both checks compare trimmed text, so "abc " and "abc" match, and "abc" is what gets
        // sent. etPassword2 is not tested for emptiness on its own; the equality test covers it.
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.showToastShort("请输入密码");
            return;
        }

        if (!etPassword.getText().toString().trim().equals(etPassword2.getText().toString().trim())) {
            ToastUtils.showToastShort("两次输入的密码不一致，请检查");
            return;
        }


        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        PostRequest<PasswordUpdateResponseBody> responseBodyPostRequest = OkGo.<PasswordUpdateResponseBody>post(API.getUserRegistSetPasswordUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("phoneNum", UserInformationManager.getInstance().getPhoneNum())
                .params("passWord", etPassword.getText().toString().trim());


        responseBodyPostRequest.execute(new JsonCallback<PasswordUpdateResponseBody>(PasswordUpdateResponseBody.class) {
            @Override
            public void onSuccess(Response<PasswordUpdateResponseBody> response) {
                PasswordUpdateResponseBody publicAffairBean = response.body();

                // Success needs both the body code 200 and result status 0. Only then is the
                // stored token replaced by the returned one, which later requests read from
                // UserInformationManager.
                if (publicAffairBean.getCode() == 200) {
                    if (publicAffairBean.getResult().getStatus()==0) {

                        showSingleBtnSuccessfulDialog("密码修改成功",true);
                        UserInformationManager.getInstance().setToken(publicAffairBean.getResult().getToken());
                    }else {
                        ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                        dissmissLoadingDialog();
                    }
                } else {
                    ToastUtils.showToastShort("参数错误：\n" + publicAffairBean.getMessage());
                    dissmissLoadingDialog();
                }
            }

            // onFinish runs after both success and failure, so the dialog closes even on paths
            // where onSuccess did not close it.
            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }

            @Override
            public void onStart(Request<PasswordUpdateResponseBody, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("加载中...");
            }
        });


    }

    private CountDownTime mTime;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvPhoneNum;
    EditText etCode;
    TextView tvConfirmCode;
    LinearLayout llStep1;
    EditText etPassword;
    EditText etPassword2;
    TextView tvChange;
    LinearLayout llStep2;
    TextView tvGetCode;
    ImageView ivIsvisiable1;
    ImageView ivIsvisiable2;




    /**
     * A non-static inner class, because its callbacks write to the activity's tvGetCode.
     */
    public class CountDownTime extends CountDownTimer{
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division turns the remaining milliseconds into whole seconds: 59400 ms shows
            // "59s".
            tvGetCode.setText(millisUntilFinished/1000+"s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no later tick or finish touches tvGetCode after the activity
        // is destroyed.
        mTime.cancel();
    }

//    userId 用户id
//    token 用户登录时获取的Token
//    phoneNum 手机号
//    appName 应用名称
    public void getCode() {
        // The countdown starts before the request is sent, and a failure does not stop it, so the
        // button stays locked for the full 60 seconds either way.
        mTime.start();
        PostRequest<ChangePasswordGetCodeBean> responseBodyPostRequest = OkGo.<ChangePasswordGetCodeBean>post(API.getUpdatePasswordGetCodeUrl())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("phoneNum", UserInformationManager.getInstance().getPhoneNum())
                .params("appName","示例应用");


        responseBodyPostRequest.execute(new JsonCallback<ChangePasswordGetCodeBean>(ChangePasswordGetCodeBean.class) {
            @Override
            public void onSuccess(Response<ChangePasswordGetCodeBean> response) {
                ChangePasswordGetCodeBean body = response.body();
                // Only the result status is checked here. The outer code field that the other two
                // calls test is not read.
                if (body.getResult().getStatus()==0) {
                    ToastUtils.showToastShort("获取验证码成功");
                }else {
                    ToastUtils.showToastShort("获取验证码失败:"+body.getResult().getInformation());
                }

            }

            @Override
            public void onError(Response<ChangePasswordGetCodeBean> response) {
                ChangePasswordGetCodeBean body = response.body();
                // a failed request usually carries no parsed body
                if (body != null && body.getResult() != null) {
                    ToastUtils.showToastShort("获取验证码失败:"+body.getResult().getInformation());
                } else {
                    ToastUtils.showToastShort("获取验证码失败");
                }
            }

            @Override
            public void onStart(Request<ChangePasswordGetCodeBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("加载中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });

    }

    public void checkCode() {
        // Rejects empty input and input shorter than six characters before any request is made. A
        // longer code passes these checks and is sent trimmed.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastShort("请输入验证码");
            return;
        }
        if (code.length()<6) {
            ToastUtils.showToastShort("请输入6位验证码");
            return;
        }

        PostRequest<ChangePasswordCheckCodeBean> responseBodyPostRequest = OkGo.<ChangePasswordCheckCodeBean>post(API.getUpdatePasswordCheckCodeUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("phoneNum",UserInformationManager.getInstance().getPhoneNum())
                .params("code", code);


        responseBodyPostRequest.execute(new JsonCallback<ChangePasswordCheckCodeBean>(ChangePasswordCheckCodeBean.class) {
            @Override
            public void onSuccess(Response<ChangePasswordCheckCodeBean> response) {
                ChangePasswordCheckCodeBean publicAffairBean = response.body();

                // Three levels must all pass: body code 200, status 0 and checkResult true. Only
                // then does the screen move from step one to step two.
                if (publicAffairBean.getCode() == 200) {
                    if (publicAffairBean.getResult().getStatus()==0) {
                        if (publicAffairBean.getResult().isCheckResult()) {
                            ToastUtils.showToastShort("验证成功");
                            // Hiding llStep1 and showing llStep2 is the only transition between
                            // the steps; nothing switches back.
                            llStep1.setVisibility(View.GONE);
                            llStep2.setVisibility(View.VISIBLE);
                            textTitle.setText("新密码");
                        }else {
                            ToastUtils.showToastShort("验证失败，请检查");
                        }

                    }else {
                        ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                        dissmissLoadingDialog();
                    }
                } else {
                    ToastUtils.showToastShort("参数错误：\n" + publicAffairBean.getMessage());
                    dissmissLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }

            @Override
            public void onStart(Request<ChangePasswordCheckCodeBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("加载中...");
            }
        });
    }
}
