/*
 * Lists the current user's patrol tasks across two tabs, with pull-to-refresh and a page-status
 * view for status pages and retries. initData sets the title and tabs and calls loadData, which
 * fetches the full task list. prepareData then filters that list by the selected tab into
 * taskBeanList and pushes it into the adapter. Switching tabs only reruns the filter on the cached
 * taskList. Refresh, retry and a RESULT_OK return from the detail screen fetch again. taskList,
 * taskBeanList and tabPosition are shared between the network callback, tab selection and the
 * filter.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PlanPatrolTaskAdapter;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class HomePlanPatrolActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {
    /**
     * Task status codes. loadData sends TASKSTATUS_UNFINISH as the taskStatus parameter.
     */
    public static final int TASKSTATUS_NEW = 0;
    public static final int TASKSTATUS_START = 1;
    public static final int TASKSTATUS_FINISH = 2;
    public static final int TASKSTATUS_UNFINISH = 6;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPlanPatrol;
    SwipeRefreshLayout swipelayoutPlanPatrol;
    TabLayout planPatrolTablayout;
    private Intent mIntent;
    private String userId;
    private String token;
    private ArrayList<String> mTitleList;
    private int taskStatus = TASKSTATUS_UNFINISH;
    private List<PlanPatrolTaskListBean.ResultBean.TaskListBean> taskList;
    private PlanPatrolTaskAdapter taskAdapter;
    /**
     * Request code for the detail screen opened for tasks with planStatus 1. onActivityResult
     * reloads only for this code.
     */
    private final int REQUST_CODE_DETAIL = 3640;
    /**
     * Index of the selected tab, 0 or 1. It starts at 0, so the first load filters for the first
     * tab.
     */
    private int tabPosition;
    /**
     * Rows for the current tab. prepareData clears and refills it, then gives it to the adapter
     * through setList.
     */
    List<PlanPatrolTaskListBean.ResultBean.TaskListBean> taskBeanList = new ArrayList<>();
    /**
     * Sort values. loadData sends SORT_DESCENDING_ORDER.
     */
    private final int SORT_ASCENDING_ORDER = 0;
    private final int SORT_DESCENDING_ORDER = 1;
    CustomPageStatusView pageStatusView;
    //计划信息
    private String planId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_patrol;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        swipelayoutPlanPatrol.setOnRefreshListener(this);
        swipelayoutPlanPatrol.setColorSchemeColors(refreshColorArray);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPlanPatrol.setLayoutManager(linearLayoutManager);
        taskAdapter = new PlanPatrolTaskAdapter(R.layout.item_adapter_plan_patrol_tast_list, null);
        taskAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        taskAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_30px_headview,null));
        rvPlanPatrol.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData(), which is the filtered list of the current tab.
                PlanPatrolTaskListBean.ResultBean.TaskListBean taskListBean = (PlanPatrolTaskListBean.ResultBean.TaskListBean) adapter.getData().get(position);
                // Tasks with planStatus 1 open HomePlanPatrolDetailActivity for a result, so a
                // return with RESULT_OK reloads the list. Every other status opens
                // HomePlanPatrolTaskDetailActivity with no result expected. Both screens get the
                // task as a Serializable extra under "taskListBean".
                if (taskListBean.getPlanStatus() == 1) {
                    Intent intent = new Intent(HomePlanPatrolActivity.this, HomePlanPatrolDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("taskListBean", taskListBean);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, REQUST_CODE_DETAIL);
                } else {
                    Intent detailIntent = new Intent(HomePlanPatrolActivity.this, HomePlanPatrolTaskDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("taskListBean", taskListBean);
                    detailIntent.putExtras(mBundle);
                    startActivity(detailIntent);
                }

            }
        });
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Retry from an error page fetches again, whatever statusType is.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });

    }

    @Override
    public void initData() {
        // The title comes from the "funtionTitle" extra and is null when that extra is absent.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        mTitleList = new ArrayList<>();
        mTitleList.add("当前任务");
        mTitleList.add("计划任务");
        // Tab 0 is "当前任务" (current tasks) and tab 1 is "计划任务" (planned tasks). prepareData tests
        // these positions through tabPosition.
        for (int i = 0; i < mTitleList.size(); i++) {
            planPatrolTablayout.addTab(planPatrolTablayout.newTab().setText(mTitleList.get(i)));
        }
        planPatrolTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not reach onTabSelected, and tabPosition keeps its default of 0.
        planPatrolTablayout.addOnTabSelectedListener(this);
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh ignores the tab: it fetches the whole list again, and onFinish stops the
        // spinner.
        loadData();
    }

    private void loadData() {
        // Requests every task where the user is staff. The tab filter is applied later, on the
        // device.
        PostRequest<PlanPatrolTaskListBean> request = OkGo.<PlanPatrolTaskListBean>post(API.getPlanPatrolTaskListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("sort", SORT_DESCENDING_ORDER)
                .params("taskStatus", TASKSTATUS_UNFINISH);
        request.execute(new JsonCallback<PlanPatrolTaskListBean>(PlanPatrolTaskListBean.class) {
            @Override
            public void onSuccess(Response<PlanPatrolTaskListBean> response) {
                final PlanPatrolTaskListBean body = response.body();
                try {
                    // Any exception here, such as a null body or result, is caught and handled
                    // like a failed request.
                    pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), taskAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                        @Override
                        public boolean onSuccessCallBack() {
                            taskList = body.getResult().getTaskList();
                            // prepareData filters the new list for the current tab and fills the
                            // adapter before the size check below.
                            prepareData();
                            return taskAdapter.getData().size() != 0;
                        }
                        @Override
                        public void onError(int type, int code) {
                            if (taskAdapter.getData() == null || taskAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(114);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Handling depends on whether rows are showing. With an empty list, status
                    // page 109 replaces it; otherwise the old rows stay and only a toast appears.
                    if (taskAdapter.getData() == null || taskAdapter.getData().size() == 0) {
                        pageStatusView.displayStatusPage(109);
                    } else {
                        ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                    }
                }
            }

            @Override
            public void onError(Response<PlanPatrolTaskListBean> response) {
                if (taskAdapter.getData() == null || taskAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<PlanPatrolTaskListBean, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 appears at start only when the list is empty, so a refresh over
                // existing rows keeps them visible.
                if (taskAdapter.getData() == null || taskAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // onFinish runs after success or error, showing status page 100 and stopping
                    // the spinner. The try block lets setRefreshing still run if the status page
                    // call throws.
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                swipelayoutPlanPatrol.setRefreshing(false);
            }
        });
    }

    private void prepareData() {
        taskBeanList.clear();
        // A null list leaves taskBeanList empty and returns without touching the adapter, so the
        // previous rows remain.
        if (taskList == null) {
            swipelayoutPlanPatrol.setRefreshing(false);
            return;
        }
        for (int i = 0; i < taskList.size(); i++) {
            PlanPatrolTaskListBean.ResultBean.TaskListBean taskListBean = taskList.get(i);
            // Tab 0 keeps planStatus 1 and tab 1 keeps planStatus 5; other statuses appear in
            // neither tab. Example: statuses 1, 5 and 3 give one row on each tab, and the 3 is
            // dropped.
            if (tabPosition == 0 && taskListBean.getPlanStatus() == 1) {
                taskBeanList.add(taskList.get(i));
            } else if (tabPosition == 1 && taskListBean.getPlanStatus() == 5) {
                taskBeanList.add(taskList.get(i));
            }
        }
        // Feeds the helper code 200 and status 0, as for a successful response, so the filtered
        // list goes through the same status-page handling as fetched data.
        pageStatusView.getDataParer().sysnPageStatusByResponseData(200, 0, taskAdapter, new DataParserHelper.OnRequestSuccessCallback() {
            @Override
            public boolean onSuccessCallBack() {
                taskAdapter.setList(taskBeanList);
                swipelayoutPlanPatrol.setRefreshing(false);
                return taskAdapter.getData().size() != 0;
            }
            @Override
            public void onError(int type, int code) {
                if (taskAdapter.getData() == null || taskAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(114);
                }
            }
        });


    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabPosition = tab.getPosition();
        // The spinner shows during filtering only when rows are already showing. onSuccessCallBack
        // in prepareData turns it off again.
        if(taskAdapter.getData()!=null&&taskAdapter.getData().size()!=0){
            swipelayoutPlanPatrol.setRefreshing(true);
        }
        prepareData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a data intent triggers a new fetch. A plain back press from the
        // detail screen leaves the list as it is.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUST_CODE_DETAIL:
                    loadData();
                    break;
            }
        }
    }
}
