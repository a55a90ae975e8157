/*
 * Feedback form that posts the user's text to the server. initData sets the title, hides the more
 * button and applies an input filter to the phone field. Tapping commit checks that the suggestion
 * is not empty. It then posts the text with the phone in parentheses, along with fixed app and
 * category labels. A loading dialog covers the request, and the server's reply picks a success
 * dialog, a failure dialog or a toast.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CarPayAllMsg;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

public class FeedBackUserListActivity extends BaseActivity {


    private static final int REQUST_CODE_EDIT = 200;

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    EditText etSuggestion;
    EditText etPhoneNum;
    TextView tvCommit;

    @Override
    public void initListener() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_feed_back_user_list;
    }

    @Override
    public void initData() {
        textTitle.setText("意见反馈");
        btnMore.setVisibility(View.GONE);
        // InputFilterHelper's name filter is applied to the phone field only; the suggestion field
        // gets no filter.
        InputFilterHelper.setEditTextNameFilter(etPhoneNum);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Each id comes from a listener set up in the view binder; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                commitSuggestMessage();
                break;
        }
    }


    /**
     * 意见反馈
     */
    private void commitSuggestMessage() {
        // Only the suggestion is required; an empty phone field still submits.
        if (TextUtils.isEmpty(etSuggestion.getText().toString())) {
            ToastUtils.showToastShort("请输入反馈意见");
            return;
        }
        OkGo.<CarPayAllMsg>post(API.getUserSuggestionCommitUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("appId", "物业版APP")
                .params("appVer", Util.getVersion(this))
                .params("commentType", "性能问题")
                .params("commentContent", etSuggestion.getText().toString() + "(" + etPhoneNum.getText().toString() + ")")
                .execute(new JsonCallback<CarPayAllMsg>(CarPayAllMsg.class) {
                    @Override
                    public void onSuccess(Response<CarPayAllMsg> response) {
                        CarPayAllMsg carPayAllMsg = response.body();
                        // Success needs both code 200 and result status 0. Failing either check
                        // shows the same failure dialog.
                        if (carPayAllMsg.getCode() != 200) {
                            showSingleBtnFailDialog("信息提交失败");
                            return;
                        }
                        if (carPayAllMsg.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog("信息提交失败");
                            return;
                        }
                        showSingleBtnSuccessfulDialog("感谢您的反馈！",true);

                    }

                    // Cached responses are ignored, so only a network reply updates the screen.
                    @Override
                    public void onCacheSuccess(Response<CarPayAllMsg> response) {
                    }

                    @Override
                    public void onError(Response<CarPayAllMsg> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<CarPayAllMsg, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opened here is dismissed in onFinish, which runs after
                        // success and after error alike.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

}
