package com.elrebex.house.ui;

import android.view.View;
import android.widget.TextView;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.ui.activity.ResetPasswordActivity;
import com.elrebex.house.usersetting.UserInformationManager;

/**
 * 帐号与安全 of the older settings screen: the phone number the account logs in with, and the way to
 * change its password (by an SMS code to that phone).
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_change_password).setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.text_title)).setText("帐号与安全");
        findViewById(R.id.btn_more).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_phone_num)).setText(UserInformationManager.getInstance().getPhoneNum());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finishActivity();
        } else if (id == R.id.rl_change_password) {
            startAct(ResetPasswordActivity.class);
        }
    }
}
