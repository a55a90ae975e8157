/*
 * Shows one committee member's details and lets the manager approve or delete that member through
 * the property service. initData reads the member bean from the launching intent, fills the text
 * views and uses two bean flags to decide whether the delete row and the approve button are
 * visible. Clicks arrive through onClick: approve calls pass directly, while delete first asks for
 * confirmation. Both requests post to the same endpoint with the current user's id and token and
 * keep a loading dialog up from start to finish. They report the outcome through the base
 * activity's dialogs or a toast.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.orgmanager.DeptMemberBean;
import com.elrebex.house.bean.orgmanager.PassTheAuditResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.utils.MyUtil;

public class CommitteeMemberDetailManageActivity extends BaseActivity {


    /**
     * These fields are package-private so the binder in the same package can assign them. They are
     * null until ButterKnife.bind runs in onCreate, and null again after unbind.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RelativeLayout rlDelete;
    ImageView iv1;
    TextView tvName;
    ImageView iv2;
    TextView tvPhonenum;
    ImageView iv3;
    TextView tvIdCard;
    ImageView iv4;
    TextView tvTime;
    TextView tvPass;

    /**
     * The member shown on this screen. It is set once in initData, and pass and delete read it to
     * get the target user id.
     */
    private DeptMemberBean.ResultBean.PropertyUserListBean mBean;

    @Override
    public int getContentView() {
        return R.layout.activity_committee_member_detail_manage;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("成员信息");
        btnMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Precondition: the launcher puts a Serializable PropertyUserListBean under the key
        // "bean". If the intent has no extras, getExtras returns null and this line throws.
        mBean = (DeptMemberBean.ResultBean.PropertyUserListBean) intent.getExtras().getSerializable("bean");
        tvName.setText(mBean.getName());
        tvPhonenum.setText(mBean.getTel());
        tvIdCard.setText(mBean.getCardId());
        tvTime.setText(MyUtil.getTime2(mBean.getCreateDate()));

        // An isAdmin value of 3 hides the delete row; any other value, 0 included, shows it.
        if (mBean.getIsAdmin() == 3) {
            rlDelete.setVisibility(View.GONE);
        } else {
            rlDelete.setVisibility(View.VISIBLE);
        }

        // The approve button is shown only while committeeRegist is 0; any other value hides it.
        if (mBean.getCommitteeRegist() == 0) {
            tvPass.setVisibility(View.VISIBLE);
        } else {
            tvPass.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_pass:
                pass();
                break;
            case R.id.rl_delete:
                // Delete is not sent straight away. A two-button dialog asks whether to delete
                // this member, and only the left "确定" (confirm) button calls delete. The right
                // "取消" (cancel) button only returns true.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        CommitteeMemberDetailManageActivity.this.delete();
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定要删除该成员吗？", "确定", "取消");
                break;
        }
    }

    /**
     * Posts function del_user with del_user_id set to the shown member's user id. A reply counts
     * as success only when code is 200 and result status is 0. A non-200 code shows the server's
     * message as a toast, and a 200 reply with any other status shows a retry dialog.
     */
    private void delete() {
        // tag(this) marks the request with this activity, so it can be cancelled by that tag.
        OkGo.<PassTheAuditResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("del_user_id", mBean.getUserId())
                .params("service", "userService")
                .params("function", "del_user")
                .execute(new JsonCallback<PassTheAuditResultBean>(PassTheAuditResultBean.class) {
                    @Override
                    public void onSuccess(Response<PassTheAuditResultBean> response) {
                        PassTheAuditResultBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }

                        if (body.getResult().getStatus() == 0) {
                            showSingleBtnSuccessfulDialog("删除成功", true);
                        } else {
                            showSingleBtnFailDialog("请求失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<PassTheAuditResultBean> response) {
                        // Errors get only JsonCallback's default handling and no dialog here.
                        // onFinish still dismisses the loading dialog.
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<PassTheAuditResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * Same request shape and reply handling as delete, but it calls committeeRegist with
     * registUserId set to the member's id. Success shows the "审核成功" (approved) dialog.
     */
    private void pass() {
        OkGo.<PassTheAuditResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("registUserId", mBean.getUserId())
                .params("service", "userService")
                .params("function", "committeeRegist")
                .execute(new JsonCallback<PassTheAuditResultBean>(PassTheAuditResultBean.class) {
                    @Override
                    public void onSuccess(Response<PassTheAuditResultBean> response) {
                        PassTheAuditResultBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }

                        if (body.getResult().getStatus() == 0) {
                            showSingleBtnSuccessfulDialog("审核成功", true);
                        } else {
                            showSingleBtnFailDialog("请求失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<PassTheAuditResultBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<PassTheAuditResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are bound only after super.onCreate returns; until then every one of
        // them is null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
