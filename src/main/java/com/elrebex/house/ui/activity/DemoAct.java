/*
 * Shows the activity_test layout and, while listeners are being set up, puts the demo submit
 * button straight into its loading state with a loading text and a default text; initData does
 * nothing.
 */
package com.elrebex.house.ui.activity;

import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;

public class DemoAct extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_test;
    }

    @Override
    public void initListener() {
        CommonSubmitBtn mbtnDemo = findViewById(R.id.mbtn_demo);
        // The setters can be chained because each returns the button. The status comes last, so
        // the texts are already set when the loading state is applied.
        mbtnDemo
                .setLoadingText("加载中")
                .setBtnTextEnable("提交")  //设置默认文字
                .setBtnStatus(CommonSubmitBtn.BtnStatus.BTN_STATUS_LOADING);
    }

    @Override
    public void initData() {

    }
}
