/*
 * Shows one patrol task's details. initData takes a task object from the launching intent's
 * taskListBean extra and fills the plan, task, time and status views from it. When that extra is
 * absent, it posts the intent's id extra, with the user id and token, to the plan patrol task list
 * endpoint. If the response has code 200, status 0 and a non-empty list, the first task is stored
 * in taskListBean and initData runs again, this time taking the display branch.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PlanPatroltaskDetailItemListAdapter;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class HomePlanPatrolTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvPlanTitle;
    TextView tvPlanContext;
    TextView viewPlanStartTime;
    TextView tvPlanStartTime;
    TextView viewPlanEndTime;
    TextView tvPlanEndTime;
    TextView tvVisitType;
    TextView tvTaskTitle;
    TextView tvTaskContext;

    /**
     * userId is sent as both userId and staffId in loadData, and token goes along with it.
     */
    private String userId;
    private String token;

    private PlanPatroltaskDetailItemListAdapter adapter;
    private List<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean> taskDetailsList;
    /**
     * Set either from the intent extra or by loadData's success callback; once it is non-null,
     * initData renders it instead of fetching.
     */
    private PlanPatrolTaskListBean.ResultBean.TaskListBean taskListBean;
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_patrol_task_detail;
    }

    @Override
    public void initListener() {
        // Clicks on the back row go to onClick, which finishes the activity.
        rlBack.setOnClickListener(this);
        // 实例化adapter
        adapter = new PlanPatroltaskDetailItemListAdapter(R.layout.item_adapter_plan_patrol_detail_item, null);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

    }

    @Override
    public void initData() {
        // The branch below reads this field; read once, as loadData's callback runs this again with
        // the task it loaded.
        if (taskListBean == null) {
            // getSerializableExtra gives null when the extra is absent, which sends control to
            // loadData below; an extra of another type would fail the cast.
            taskListBean = (PlanPatrolTaskListBean.ResultBean.TaskListBean) getIntent().getSerializableExtra("taskListBean");
        }
        textTitle.setText("巡查任务详情");
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        if (taskListBean == null) {
            // With no task object, the id extra is used instead; the title and the hidden more
            // button are already set while the request runs.
            loadData(getIntent().getStringExtra("id"));
        } else {
            int taskStatus = taskListBean.getTaskStatus();
            taskId = taskListBean.getTaskId();
            String planTitle = taskListBean.getPlanTitle();
            String planContent = taskListBean.getPlanContent();
            String taskTitle = taskListBean.getTaskTitle();
            String taskContent = taskListBean.getTaskContent();
            tvPlanTitle.setText(planTitle);
            try {
                // substring(0, 16) keeps the first 16 characters of each time. A time shorter than
                // 16 characters, or a null time, throws; the catch logs it, and if the start time
                // fails, the end time is not written either.
                String planStartTime = taskListBean.getPlanStartTime().substring(0, 16);
                String planEndTime = taskListBean.getPlanEndTime().substring(0, 16);
                tvPlanStartTime.setText(planStartTime);
                tvPlanEndTime.setText(planEndTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvTaskTitle.setText(taskTitle);
            tvTaskContext.setText(taskContent);
            tvPlanContext.setText(planContent);
            // Statuses 0, 1 and 2 each get their own label; any other value, for example 3 or -1,
            // shows the last label.
            if (taskStatus == 0) {
                tvVisitType.setText("未开始");
            } else if (taskStatus == 1) {
                tvVisitType.setText("巡检中");
            } else if (taskStatus == 2) {
                tvVisitType.setText("已完成");
            } else {
                tvVisitType.setText("已取消");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
    }


    /**
     * 加载数据
     */
    private void loadData(String id) {
        // taskId is null if the intent had no id extra; tag(this) lets OkGo cancel the request by
        // this activity's tag.
        PostRequest<PlanPatrolTaskListBean> request = OkGo.<PlanPatrolTaskListBean>post(API.getPlanPatrolTaskListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("taskId", id);
        request.execute(new JsonCallback<PlanPatrolTaskListBean>(PlanPatrolTaskListBean.class) {

            @Override
            public void onSuccess(Response<PlanPatrolTaskListBean> response) {
                PlanPatrolTaskListBean body = response.body();
                // A code other than 200, a nonzero status, or an empty or null list ends here with
                // no message, and the detail views stay unfilled.
                if (body.getCode() == 200) {
                    if (body.getResult().getStatus() == 0) {
                        List<PlanPatrolTaskListBean.ResultBean.TaskListBean> taskList = body.getResult().getTaskList();
                        if (taskList != null && taskList.size() > 0) {
                            // Only the first task is used. Running initData again does not fetch
                            // again, because taskListBean is now non-null and the display branch
                            // is taken.
                            taskListBean = taskList.get(0);
                            initData();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<PlanPatrolTaskListBean> response) {
                // Runs the base callback's handling first, then shows a short failure toast.
                super.onError(response);
                Toast.makeText(HomePlanPatrolTaskDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(Request<PlanPatrolTaskListBean, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }
}
