/*
 * Shows a staff member's repair requests in a SwipeRefreshLayout list, loading them with one OkGo
 * POST and showing progress on a page-status view. initListener creates the adapter that every
 * loadData callback reads, so it has to run before the load that initData starts. Each successful
 * response replaces the whole list after dropping entries whose status is 3001; nothing is
 * appended. A swipe, an error retry and any RESULT_OK from another screen all simply call loadData
 * again.
 */
package com.elrebex.house.ui;

import android.content.Context;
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
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.RepairServiceAdapter;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ---- 人员报修
 */

public class StaffRepairServiceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView rlRepairsevice;
    SwipeRefreshLayout repairserviceSwipelayout;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    CustomPageStatusView pageStatusView;

    /**
     * Request code used when opening the detail screen; onActivityResult does not check it.
     */
    private static final int REQUEST_CODE_DETIAL = 600;
    private RepairServiceAdapter repairServiceAdapter;
    private boolean isInitCache;
    private String userId;
    private String token;
    /**
     * Sent as the page parameter. Nothing in this class changes it from 1, so each request asks
     * for the first page of PAGE_COUNT (20) rows.
     */
    private int currentPage = 1;
    private Context mContext;
    private final int PAGE_COUNT = 20;


    @Override
    public int getContentView() {
        return R.layout.fragment_layout_repairsevice;
    }

    @Override
    public void initListener() {
        repairserviceSwipelayout.setOnRefreshListener(this);
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlRepairsevice.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, so the first request's onStart sees an empty list.
        repairServiceAdapter = new RepairServiceAdapter(R.layout.item_adapter_repair_service, null);
        repairServiceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlRepairsevice.setAdapter(repairServiceAdapter);
        repairServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StaffRepairServiceActivity.this, HomeRepairDetailInfoActivity.class);
                // The clicked bean goes to HomeRepairDetailInfoActivity as a Serializable extra
                // under the key resultBean.
                ScheduleRepairServiceBean.ResultBean.VisitServiceListBean resultBean = (ScheduleRepairServiceBean.ResultBean.VisitServiceListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("resultBean", resultBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DETIAL);
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Retrying needs no paging reset, because every success replaces the whole list.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        // refreshColorArray supplies the swipe spinner's colours.
        repairserviceSwipelayout.setColorSchemeColors(refreshColorArray);
        textTitle.setText(funtionTitle);
        // Credentials are read once here and reused by every later request; userId also goes out
        // as staffId.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        btnMore.setVisibility(View.GONE);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 10, null);
        loadData();
    }

    private void loadData() {
        // Posts the credentials, the property village id, the managed district id and the paging
        // values; the request is tagged with this activity.
        OkGo.<ScheduleRepairServiceBean>post(API.getScheduleRepairUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("page", currentPage)
                .params("pageCount", PAGE_COUNT)
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        final ScheduleRepairServiceBean body = response.body();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), repairServiceAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // Builds a new list that keeps only entries whose status differs
                                // from 3001. For example, 5 entries of which 2 have status 3001
                                // leave 3 rows.
                                List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> visitServiceList = body.getResult().getVisitServiceList();
                                List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> visitServiceListBeanList = new ArrayList<>();
                                for (int i = 0; i < visitServiceList.size(); i++) {
                                    if (visitServiceList.get(i).getStatus() != 3001) {
                                        visitServiceListBeanList.add(visitServiceList.get(i));
                                    }
                                }
                                repairServiceAdapter.setNewData(visitServiceListBeanList);
                                // Returns false when filtering left no rows, for the helper to act
                                // on.
                                return repairServiceAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int type, int code) {
                                // Status page 114 is shown only over an empty list, so rows
                                // already on screen stay visible.
                                if (repairServiceAdapter.getData() == null || repairServiceAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        // When rows are present, a network failure keeps them and shows a short
                        // toast; an empty list gets status page 109 instead.
                        if (repairServiceAdapter.getData() == null || repairServiceAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        }else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }

                    }

                    @Override
                    public void onStart(Request<ScheduleRepairServiceBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status page 102 appears at the start of a request only while the list is
                        // empty.
                        if (repairServiceAdapter.getData() == null || repairServiceAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after every request; an exception from the status view is
                            // printed and swallowed.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled here; btnMore is registered in initListener but falls
        // through to default.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
        // The spinner is hidden as soon as the asynchronous request is sent, not when its response
        // arrives.
        repairserviceSwipelayout.setRefreshing(false);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so RESULT_OK from any request triggers a reload.
        switch (resultCode) {
            case RESULT_OK:
                loadData();
                break;
            default:
                break;
        }
    }
}
