/*
 * Test screen that reports whether dependency injection filled its factory and sends a fixed
 * request when a text view is tapped. initData writes the null checks on factory and on its
 * mProduct into a text view. The click handler shows a toast, posts a constant JSON string as one
 * form parameter to a fixed URL, and logs the response on success.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.customview.OverScrollView;
import com.elrebex.house.mondle.Factory;

import javax.inject.Inject;

public class TestOverScrollViewActivity extends BaseActivity {

    /**
     * The whole JSON text travels as the value of a single form field named params.
     */
    String parsm = "{ \"data\": { \"mobile\": \"13000000000\", \"verifyCode\": \"1111\" } }";

    TextView tvView;
    TextView tvSomemessage;
    OverScrollView activityTestOverScrollView;
    /**
     * Filled by TestOverScrollViewActivity_MembersInjector. Injection must happen before initData
     * runs, because initData dereferences this field.
     */
    @Inject
    Factory factory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_test_over_scroll_view;
    }

    @Override
    public void initListener() {
        // The activity itself is the listener, so clicks arrive in onClick below.
        tvView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The two checks are appended as text, so with both set the message ends in true----true.
        tvSomemessage.setText("product有值了么？"+String.valueOf(factory!=null)+"----"+(factory.mProduct!=null));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_view) {
            ToastUtils.showToastShort("点击");
            OkGo.<String>post("http://203.0.113.10:7001/api/registerByMobile")
                    .tag(this)
                    .params("params", parsm)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtil.e(response.toString());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                        }


                    });

        }

    }


}
