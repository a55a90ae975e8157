/*
 * Lists the logged-in user's leave records matching status filters 1 and 9, and lets each one be
 * opened in ReportBackAfterLeaveActivity. loadData posts the query, fills the adapter and drives
 * the page status view. It runs from initData, from pull-to-refresh, from the status view's retry
 * action, and when ReportBackAfterLeaveActivity returns RESULT_OK. The leaveList field and the
 * adapter hold the same list, set together on each successful load.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.LeaveListCanToggleOffAdapter;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class LeaveListCanTogleoffActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for ReportBackAfterLeaveActivity; onActivityResult reloads only when both this
     * code and RESULT_OK match.
     */
    private static final int REQUEST_CODE_200 = 200;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvLeaveHistory;
    SwipeRefreshLayout swipelayout;
    LinearLayout activityHomeLeaveHistory;
    CustomPageStatusView pageStatusView;

    private LeaveListCanToggleOffAdapter toggleOffAdapter;
    /**
     * The same list instance is given to the adapter on success, so adapter positions index
     * straight into it. It stays null until the first successful load.
     */
    private List<MangerExamineBean.ResultBean.PropertyLeaveListBean> leaveList;

    @Override
    public int getContentView() {
        return R.layout.activity_leave_list_can_togleoff;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        swipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLeaveHistory.setLayoutManager(linearLayoutManager);
        // Starts with null data; rows appear only after a successful load calls setNewData.
        toggleOffAdapter = new LeaveListCanToggleOffAdapter(R.layout.item_adapter_layout_leave_cancle, null, this);
        toggleOffAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvLeaveHistory.setAdapter(toggleOffAdapter);
        toggleOffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reading leaveList by adapter position works because the adapter was filled with
                // this same list, and a click can only come from a row that a load produced.
                MangerExamineBean.ResultBean.PropertyLeaveListBean leaveListBean = leaveList.get(position);
                Intent intent = new Intent(LeaveListCanTogleoffActivity.this,ReportBackAfterLeaveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("leaveListBean",leaveListBean);
                intent.putExtras(bundle);
                startActivityForResult(intent,REQUEST_CODE_200);
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorConstant) {
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out, leaves the list as it is.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_200){
            loadData();
        }
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        swipelayout.setColorSchemeColors(refreshColorArray);
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        // loadData's callbacks use toggleOffAdapter, which is created in initListener.
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:break;
        }
    }


    /**
     * Sends the logged-in user as both userId and applyUserId, with the token, the managed
     * district and the fixed status filters 1 and 9. The request is tagged with this activity so
     * OkGo can cancel it by tag.
     */
    private void loadData() {
        int approveStatus = 1;
        OkGo.<MangerExamineBean>post(API.getLeaveHistoryURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .params("applyUserId",UserInformationManager.getInstance().getUserId())
                .params("approveStatus",approveStatus)
                .params("rApproveStatus" ,9)
                .execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
                    // OkGo calls onFinish after both success and error, so the refresh spinner
                    // stops on either outcome. Any exception from the status page switch is only
                    // printed.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipelayout.setRefreshing(false);
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(final Response<MangerExamineBean> response) {
                        final MangerExamineBean body = response.body();
                        // The helper receives the server code, the result status, the adapter and
                        // a callback. onSuccessCallBack stores and shows the list and returns
                        // whether any row exists. onError switches to status page 114 only while
                        // the adapter is still empty.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(),
                                toggleOffAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        leaveList = body.getResult().getPropertyLeaveList();
                                        toggleOffAdapter.setNewData(leaveList);
                                        return toggleOffAdapter.getData().size() != 0;
                                    }

                                    @Override
                                    public void onError(int status, int code) {
                                        if (toggleOffAdapter.getData() == null || toggleOffAdapter.getData().size() == 0) {
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page is shown only when nothing is displayed yet, so a
                        // pull-to-refresh over existing rows keeps them visible with just the
                        // spinner.
                        if (toggleOffAdapter.getData() == null || toggleOffAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onError(Response<MangerExamineBean> response) {
                        // A failed request covers the page with status 109 only when there are no
                        // rows. If rows are already shown, it keeps them and shows a short toast
                        // instead.
                        if(toggleOffAdapter.getData() == null || toggleOffAdapter.getData().size() == 0){
                            pageStatusView.displayStatusPage(109);
                        }else{
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        loadData();
    }
}
