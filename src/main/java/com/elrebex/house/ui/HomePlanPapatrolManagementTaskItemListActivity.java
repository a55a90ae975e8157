/*
 * Shows the inspection items of one patrol task. initData sets the title, caches the user's id and
 * token, reads planId and taskId from the launching intent, and calls loadData. loadData posts
 * userId, token and taskId. It replaces the adapter's rows with the returned task details only
 * when the response code is 200 and the result status is 0; otherwise it shows the server's
 * message in a toast. Pull-to-refresh repeats the same request. The adapter is created in
 * initListener, so initListener must run before initData's load.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PlanPatrolManagementTaskItemListAdapter;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class HomePlanPapatrolManagementTaskItemListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPlanPatrol;
    SwipeRefreshLayout swipelayoutPlanPatrol;
    private String userId;
    private String token;
    private PlanPatrolManagementTaskItemListAdapter taskItemListAdapter;
    private String planId;
    private String taskId;
    /**
     * Holds the list from the last accepted response, the same reference that is handed to the
     * adapter.
     */
    private List<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean> taskItemList;

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_papatrol_management_task_item_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        swipelayoutPlanPatrol.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPlanPatrol.setLayoutManager(linearLayoutManager);
        taskItemListAdapter = new PlanPatrolManagementTaskItemListAdapter(R.layout.item_adapter_plan_patrol_management_task_item_list, null);
        taskItemListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvPlanPatrol.setAdapter(taskItemListAdapter);
        taskItemListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        taskItemListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void initData() {
        textTitle.setText("任务巡查项");
        btnMore.setVisibility(View.GONE);

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // 获取计划ID和任务ID
        Intent mIntent = getIntent();
        planId = mIntent.getStringExtra("planId");
        // taskId is the only intent value sent to the server. It is null if the caller did not
        // supply the extra.
        taskId = mIntent.getStringExtra("taskId");

        loadData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                // btnMore is set to GONE in initData, so this branch runs only if that visibility
                // is changed later.
                ToastUtils.showToastShort("巡查任务");
        }
    }

    private void loadData() {
        // There is no paging here: one request returns the whole item list for the task.
        PostRequest<PlanPatrolTaskItemListBean> planPatrolTaskItemListBeanPostRequest = OkGo.<PlanPatrolTaskItemListBean>post(API.getPlanPatrolTaskItemListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", taskId);
        planPatrolTaskItemListBeanPostRequest.execute(new JsonCallback<PlanPatrolTaskItemListBean>(PlanPatrolTaskItemListBean.class) {
            @Override
            public void onSuccess(Response<PlanPatrolTaskItemListBean> response) {
                PlanPatrolTaskItemListBean body = response.body();
                // The response is checked at two levels: first the response code must be 200, then
                // the result status must be 0. Each failure shows its own server text and leaves
                // the current rows unchanged.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }

                taskItemList = body.getResult().getTaskDetails();
                taskItemListAdapter.setNewData(taskItemList);
            }

            @Override
            public void onError(Response<PlanPatrolTaskItemListBean> response) {
                // On a network or parse failure, a generic toast is shown and the rows already
                // displayed remain.
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });


    }

    @Override
    public void onRefresh() {
        // The spinner is turned off before the request starts, so no refresh indicator shows while
        // the list reloads.
        swipelayoutPlanPatrol.setRefreshing(false);
        loadData();
    }
}
