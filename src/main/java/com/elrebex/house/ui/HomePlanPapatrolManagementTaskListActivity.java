/*
 * Shows the patrol tasks of one plan, named by the "planId" extra, in a pull-to-refresh list.
 * initListener builds the adapter and then calls initData, which reads the user session and the
 * intent extras and starts loadData. loadData posts userId, token and planId. When the code is 200
 * and the result status is zero, it replaces the adapter's rows with the returned task list; other
 * outcomes show a toast.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PlanPatrolManagementTaskListAdapter;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class HomePlanPapatrolManagementTaskListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPlanPatrol;
    SwipeRefreshLayout swipelayoutPlanPatrol;
    private String userId;
    private String token;
    private String planId;
    /**
     * Holds the list from the latest successful response, the same list that is handed to the
     * adapter.
     */
    private List<PlanPatrolTaskListBean.ResultBean.TaskListBean> taskList;
    private PlanPatrolManagementTaskListAdapter taskListAdapter;
    /**
     * Value of the "planFinishFlag" extra that sets the adapter's time-over flag.
     */
    private final int PlanStatusTimeOver = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_papatrol_management_task_list;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        swipelayoutPlanPatrol.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPlanPatrol.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, so rows appear only after loadData succeeds.
        taskListAdapter = new PlanPatrolManagementTaskListAdapter(R.layout.item_adapter_plan_patrol_management_task_list, null);
        taskListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvPlanPatrol.setAdapter(taskListAdapter);
        // initData is called here, after the adapter exists, because initData returns early while
        // the adapter is null.
        initData();
    }

    @Override
    public void initData() {
        // Guards against a call before initListener, since the adapter flags below could not be
        // set without the adapter.
        if (taskListAdapter == null) return;
        textTitle.setText("巡查任务");
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        Intent mIntent = getIntent();
        planId = mIntent.getStringExtra("planId");
        // A missing extra defaults to 0, which matches neither 2 nor 5, so both adapter flags
        // become false. Example: flag 2 sets the time-over flag true and the in-plan flag false.
        int planFinishFlag = mIntent.getIntExtra("planFinishFlag", 0);
        taskListAdapter.setPlanTimeOver(planFinishFlag == PlanStatusTimeOver);
        taskListAdapter.setPlanInPlan(planFinishFlag == 5);
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }

    }

    private void loadData() {
        // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
        PostRequest<PlanPatrolTaskListBean> request = OkGo.<PlanPatrolTaskListBean>post(API.getPlanPatrolTaskListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("planId", planId);
        request.execute(new JsonCallback<PlanPatrolTaskListBean>(PlanPatrolTaskListBean.class) {
            @Override
            public void onSuccess(Response<PlanPatrolTaskListBean> response) {
                final PlanPatrolTaskListBean body = response.body();
                // There are two levels of check: a code other than 200 shows the response message,
                // and a non-zero result status shows the result information. In both cases the
                // list keeps its previous rows.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                taskList = body.getResult().getTaskList();
                taskListAdapter.setNewData(taskList);
            }

            @Override
            public void onError(Response<PlanPatrolTaskListBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once, before the request starts, so it does not wait for the
        // response.
        swipelayoutPlanPatrol.setRefreshing(false);
        loadData();
    }
}
