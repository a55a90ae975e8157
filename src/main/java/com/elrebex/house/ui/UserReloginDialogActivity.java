/*
 * Tells the user, in a dialog that cannot be cancelled and is built as soon as the activity sets
 * up its listeners, that the account has been signed in on another device. Its single button opens
 * SelectLoginWayActivity with the extra needFastLogin set to "true" and finishes this activity.
 * The click handler and initData are left empty.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;

public class UserReloginDialogActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_user_relogin_dialog;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {
        //定义AlertDialog.Builder对象，当需要弹出对话框时
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.drawable.tc_qtzh_dl_ts_shgj);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("检测到您的账号已在其他设备登录");
        // With cancel disabled, the back key and taps outside the dialog do nothing, so the button
        // is the only way to leave it.
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("重新登录",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        // The flag is stored as the string "true" rather than a boolean, so it has
                        // to be read back with getString.
                        bundle.putString("needFastLogin", "true");
                        Intent intent = new Intent(UserReloginDialogActivity.this, SelectLoginWayActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finishActivity();
                    }
                });
        normalDialog.show();
    }

    @Override
    public void initData() {
    }
}
