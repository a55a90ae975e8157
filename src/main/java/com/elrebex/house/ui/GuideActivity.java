package com.elrebex.house.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.helper.LoginByToken;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;

/**
 * The guide the older welcome screen shows once per app version. "立即体验" goes on the way the
 * welcome screen goes when there is no guide to show: to the log-in chooser when nobody is logged
 * in; otherwise the stored token logs in again, then the main screen (or, with no village chosen
 * yet, the department choice) opens, or the log-in chooser when the token is refused.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_guide_enter).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_guide_enter) {
            enter();
        }
    }

    private void enter() {
        if (!UserInformationManager.getInstance().getUserIsLogin()) {
            goLogin();
            return;
        }
        LoginByToken loginByToken = new LoginByToken();
        loginByToken.setOnloginCallback(new LoginByToken.onLoginCallback() {
            @Override
            public void onSuccessCallback() {
                goMain();
            }

            @Override
            public void onFailCallback(String message) {
                goLogin();
            }

            @Override
            public void onStartCallback() {
                createLoadingDialog("登录中...");
            }

            @Override
            public void onFinishCallback() {
                dissmissLoadingDialog();
            }
        });
        loginByToken.logIn(UserInformationManager.getInstance().getPhoneNum(),
                UserInformationManager.getInstance().getToken());
    }

    private void goLogin() {
        Intent intent = new Intent();
        intent.setClass(this, SelectLoginWayActivity.class);
        intent.putExtra("needFastLogin", "true");
        startActivity(intent);
        finishActivity();
    }

    private void goMain() {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserPropertyVillageId())) {
            intent.setClass(this, PropertyCompanySelectDeptActivity.class);
        } else {
            intent.setClass(this, MainActivity1.class);
        }
        startActivity(intent);
        finishActivity();
    }
}
