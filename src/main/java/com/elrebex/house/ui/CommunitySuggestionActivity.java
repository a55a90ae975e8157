/*
 * Collects a feedback text and an optional phone number and posts them to the suggestion endpoint.
 * Clicks reach onViewClicked from the binder, and the empty onClick is never used by them. The
 * submit button runs commit, which checks the text and builds the request. A loading dialog covers
 * the request, and the result is reported in a dialog or a toast.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.SuggestionBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class CommunitySuggestionActivity extends BaseActivity {


    TextView textTitle;
    TextView btnMore;
    TextView tvCommit;
    EditText etSuggestion;
    EditText etPhoneNum;


    @Override
    public int getContentView() {
        return R.layout.activity_community_suggestion;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("意见反馈");
        btnMore.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binder routes clicks here for rl_back, btn_more and tv_commit. btn_more is hidden in
     * initData, and its case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // An empty suggestion stops here with a toast asking for feedback. Whitespace-only text
        // passes, because TextUtils.isEmpty checks only for zero length.
        if (TextUtils.isEmpty(etSuggestion.getText().toString())) {
            ToastUtils.showToastShort("请输入反馈意见");
            return;
        }
        OkGo.<SuggestionBean>post(API.getCommitSuggestionUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("appId", "物业版APP")
                .params("appVer", Util.getVersion(this))
                .params("commentType", "性能问题")
                .params("commentContent", etSuggestion.getText().toString() + "(" + etPhoneNum.getText().toString() + ")")
                .execute(new JsonCallback<SuggestionBean>(SuggestionBean.class) {
                    @Override
                    public void onSuccess(Response<SuggestionBean> response) {
                        SuggestionBean body = response.body();
                        SuggestionBean.ResultBean resultBean = body.getResult();
                        // Only result status 0 counts as success; unlike the member screen, this
                        // handler does not check the top-level code.
                        if (resultBean.getStatus() == 0) {
                            showSingleBtnSuccessfulDialog("提交成功", true);
                        } else {
                            showSingleBtnSuccessfulDialog("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<SuggestionBean> response) {

                    }

                    @Override
                    public void onError(Response<SuggestionBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<SuggestionBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("提交中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }
}
