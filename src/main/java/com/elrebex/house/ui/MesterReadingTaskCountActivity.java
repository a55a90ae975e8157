/*
 * Shows one meter-reading plan's summary header and the list of its reading tasks, with
 * pull-to-refresh and status pages. initListener wires the views, reads the plan from the intent
 * extra and calls initData. When no plan came in, loadPlanData fetches it by the id extra and
 * calls initData again once it arrives. With a plan present, initMessage fills the header and
 * loadData posts the plan id to fetch tasks into the adapter; the planBean, planId and meterTasks
 * fields carry state between these steps. Tapping a task opens a detail screen with the plan and
 * that task's ids.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.TaskMesterReadManagementListAdapter;
import com.elrebex.house.bean.materreading.MesterReadManagePlanListBean;
import com.elrebex.house.bean.materreading.MesterReadManagerTaskListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.List;

/**
 * 抄表详情
 */

public class MesterReadingTaskCountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    TextView view2;
    SwipeRefreshLayout swipelayoutTastMester;
    ProgressBar progressbar;
    RecyclerView rvTaskMeterRead;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    CustomPageStatusView pageStatusView;
    TextView tvPlanTitle;
    TextView tvPlanStatus;
    ImageView ivIcon;
    TextView tvTimeHint;
    TextView tvPlanTime;
    TextView tvRateHint;
    TextView tvProgressRate;
    RelativeLayout rlProgress;
    TextView tvUseCount;
    RelativeLayout view1;
    /**
     * Set from getIntent in initListener; initData does nothing while this is still null.
     */
    private Intent mIntent;
    private String userId, token;
    private String planId;
    /**
     * Replaced on each successful task load, and read by position when an item is clicked.
     */
    private List<MesterReadManagerTaskListBean.ResultBean.MeterTasksBean> meterTasks;
    private TaskMesterReadManagementListAdapter managementListAdapter;
    /**
     * Either passed in through the intent extra or filled in by loadPlanData. The header, the unit
     * text and the retry branch all read it.
     */
    private MesterReadManagePlanListBean.ResultBean.MeterPlanListBean planBean;
    private String villageId;
    private String unit;

    @Override
    public int getContentView() {
        return R.layout.activity_mester_reading_task_count;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);

        // Inflated without a parent and then added as the adapter's header, so it scrolls together
        // with the tasks above them.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_view_mester_reading_count, null);
        swipelayoutTastMester.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTaskMeterRead.setLayoutManager(linearLayoutManager);
        // Created with no data; the tasks arrive later through setNewData in loadData.
        managementListAdapter = new TaskMesterReadManagementListAdapter(R.layout.item_adapter_task_mester_read_management_list, null);
        managementListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvTaskMeterRead.setAdapter(managementListAdapter);
        managementListAdapter.addHeaderView(headerView);
        // Sends the plan as a serializable extra, plus the tapped task's id, staff id and staff
        // name, to the task detail screen.
        managementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MesterReadingTaskCountActivity.this, ManagerMeterReadingTaskDetialListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("planBean", planBean);
                String taskId = meterTasks.get(position).getTaskId();
                String staffName = meterTasks.get(position).getStaffName();
                String staffId = meterTasks.get(position).getStaffId();
                intent.putExtra("taskId", taskId);
                intent.putExtra("staffId", staffId);
                intent.putExtra("staffName", staffName);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Retry fetches the plan when it is still missing, otherwise reloads the task list.
                if (planBean == null) {
                    loadPlanData(mIntent.getStringExtra("id"));
                } else {
                    loadData();
                }
            }
        });

        // The intent and plan are read only after all listeners are set up, so initData below can
        // start loading with the views already wired.
        mIntent = getIntent();
        planBean = (MesterReadManagePlanListBean.ResultBean.MeterPlanListBean) mIntent.getExtras().getSerializable("meterPlanListBean");
        initData();
    }

    @Override
    public void initData() {
        // Returns early while mIntent is unset, so a call made before initListener has read the
        // intent does nothing.
        if (mIntent == null) return;
        textTitle.setText("抄表详情");
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        villageId = UserInformationManager.getInstance().getUserPropertyVillageId();
        // Without a plan, only the plan request runs here. Its success callback calls initData
        // again, which then takes the else branch.
        if (planBean == null) {
            loadPlanData(mIntent.getStringExtra("id"));
        } else {
            planId = planBean.getPlanId();
            managementListAdapter.setMeterTypeId(planBean.getMeterTypeId());
            initMessage();
            // An empty plan id only shows a toast and skips the task request, so the list stays
            // empty.
            if (TextUtils.isEmpty(planId)) {
                ToastUtils.showToastShort("计划号错误");
            } else {
                swipelayoutTastMester.setColorSchemeColors(refreshColorArray);
                loadData();
            }
        }
    }

    /**
     * The parameter shadows the planId field, and that field is not changed here.
     */
    private void loadPlanData(String planId) {
        PostRequest<MesterReadManagePlanListBean> params = OkGo.<MesterReadManagePlanListBean>post(API.getMesterReadPlanListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("planId", planId);
        params.execute(new JsonCallback<MesterReadManagePlanListBean>(MesterReadManagePlanListBean.class) {
            @Override
            public void onSuccess(Response<MesterReadManagePlanListBean> response) {
                MesterReadManagePlanListBean body = response.body();
                // A non-200 code, a non-zero result status or an empty plan list returns quietly.
                // planBean stays null, so a later retry fetches the plan again.
                if (body.getCode() != 200)
                    return;
                if (body.getResult().getStatus() != 0)
                    return;
                if (body.getResult().getMeterPlanList().size() == 0)
                    return;
                // Only the first plan in the returned list is used.
                planBean = body.getResult().getMeterPlanList().get(0);
                initData();
            }

            @Override
            public void onError(Response<MesterReadManagePlanListBean> response) {
                // Shows status page 109. Because planBean is still null, its retry button calls
                // this method again.
                pageStatusView.displayStatusPage(109);
            }

            @Override
            public void onStart(Request<MesterReadManagePlanListBean, ? extends Request> request) {
                super.onStart(request);


            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    private void initMessage() {
        tvPlanTitle.setText(planBean.getTitle());
        tvPlanStatus.setText(getStatus());
        tvPlanTime.setText(getTime(planBean.getStartTime(), planBean.getEndTime()));
        progressbar.setMax(100);
        try {
            // Percent done uses integer math: 3 of 40 finished gives 300 / 40 = 7. A total of zero
            // throws ArithmeticException, which is caught below, and the bar keeps its previous
            // progress.
            int progress = (planBean.getMeterFinishCount() * 100) / planBean.getMeterTotalCount();
            // Small but non-zero progress is raised to 6. For example, 1 of 50 gives 2 and is
            // shown as 6, while 0 finished stays at 0.
            if (progress < 6) {
                if (planBean.getMeterFinishCount() > 0) {
                    progress = 6;
                }
            }
            progressbar.setProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String meterTypeId = planBean.getMeterTypeId();


        // The meter type id picks both the icon and the bar drawable. Any unlisted id, including
        // null, falls back to the water pair.
        if ("18".equals(meterTypeId)) {//电表
            ivIcon.setImageResource(R.drawable.list_ic_electricity_meter);
            progressbar.setProgressDrawable(getDrawable2(R.drawable.drawable_mester_reading_horizontal_progress_bar_electricity));

        } else if ("19".equals(meterTypeId)) {//水表
            ivIcon.setImageResource(R.drawable.list_ic_water_meter);
            progressbar.setProgressDrawable(getDrawable2(R.drawable.drawable_mester_reading_horizontal_progress_bar_water));

        } else if ("20".equals(meterTypeId)) {//煤气表
            ivIcon.setImageResource(R.drawable.list_ic_gas_meter);
            progressbar.setProgressDrawable(getDrawable2(R.drawable.drawable_mester_reading_horizontal_progress_bar_gas));

        } else {
            ivIcon.setImageResource(R.drawable.list_ic_water_meter);
            progressbar.setProgressDrawable(getDrawable2(R.drawable.drawable_mester_reading_horizontal_progress_bar_water));


        }


        // The unit comes from getUnit, which returns empty for a null or unknown type id; the
        // space is still appended in that case.
        tvUseCount.setText(planBean.getUsageAmount() + " " + getUnit());

        // Shown as finished over total, for example 3/40.
        tvProgressRate.setText(planBean.getMeterFinishCount() + "/" + planBean.getMeterTotalCount());


    }

    /**
     * Besides returning the label, sets the status view's background to match it.
     */
    private String getStatus() {
        int taskStatus = planBean.getFinishFlag();
        String status;

        if (taskStatus == 0) {
            status = "未开始";
            tvPlanStatus.setBackgroundResource(R.drawable.shape_bg_reading_mester_status_normal);

        } else if (taskStatus == 1) {
            status = "进行中";
            tvPlanStatus.setBackgroundResource(R.drawable.shape_bg_reading_mester_status_normal);

        } else {
            status = "已完成";
            tvPlanStatus.setBackgroundResource(R.drawable.shape_bg_reading_mester_status_complete);

        }
        // An unfinished plan (flag 0 or 1) whose end time, parsed as yyyy-MM-dd HH:mm:ss, is
        // already past gets the overdue label and background. A parse failure keeps the label
        // chosen above.
        try {
            if (taskStatus == 0 || taskStatus == 1) {
                if (Util.stringToLong(planBean.getEndTime(), "yyyy-MM-dd HH:mm:ss") < System.currentTimeMillis()) {
                    status = "已延期";
                    tvPlanStatus.setBackgroundResource(R.drawable.shape_bg_reading_mester_status_postpone);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return status;
    }

    private String getTime(String startTime, String endTime) {
        String time = "";
        try {
            // Takes characters 5–6 (month) and 8–10 (day plus the following space) of each
            // yyyy-MM-dd HH:mm:ss string. A null or too-short value throws, and the method then
            // returns an empty string.
            time = startTime.substring(5, 7) + "月" + startTime.substring(8, 11) + "日至" + endTime.substring(5, 7) + "月" + endTime.substring(8, 11) + "日";

        } catch (Exception e) {

        }
        return time;
    }

    /**
     * 获取一个图片
     */
    private Drawable getDrawable2(int resouce) {
        Resources res = getResources();
        // Uses the activity's resources and the getDrawable(int) overload, which takes no theme.
        Drawable drawable = res.getDrawable(resouce);
        return drawable;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener; a tap on it closes the screen.
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();
        }
    }

    /**
     * Fetches the tasks for the current planId. It is called from initData, from pull-to-refresh
     * and from the retry button once a plan exists.
     */
    private void loadData() {
        PostRequest<MesterReadManagerTaskListBean> params = OkGo.<MesterReadManagerTaskListBean>post(API.getMesterReadTaskListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("planId", planId);
        params.execute(new JsonCallback<MesterReadManagerTaskListBean>(MesterReadManagerTaskListBean.class) {
            @Override
            public void onSuccess(Response<MesterReadManagerTaskListBean> response) {
                MesterReadManagerTaskListBean body = response.body();

                // The page status helper checks the response code and status, and decides which of
                // the callbacks below runs.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), managementListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {
                        // The whole result list replaces the adapter data. The return value tells
                        // whether the adapter now holds any tasks.
                        meterTasks = body.getResult().getMeterTasks();
                        managementListAdapter.setNewData(meterTasks);

                        return managementListAdapter.getData().size() != 0;
                    }

                    @Override
                    public void onError(int type, int code) {
                        // Status page 114 only replaces an empty list; rows already on screen stay
                        // visible.
                        if (managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });

            }

            @Override
            public void onError(Response<MesterReadManagerTaskListBean> response) {
                // If rows are already shown, a network failure only raises a toast; otherwise
                // status page 109 is shown with its retry.
                if (managementListAdapter.getData() != null && managementListAdapter.getData().size() != 0) {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");

                } else {
                    pageStatusView.displayStatusPage(109);
                }
            }

            @Override
            public void onStart(Request<MesterReadManagerTaskListBean, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 is shown only when the list is empty, so a refresh keeps the
                // current rows on screen.
                if (managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // After each request ends, status 100 is set and then the swipe spinner is
                    // stopped.
                    pageStatusView.displayStatusPage(100);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                swipelayoutTastMester.setRefreshing(false);
            }
        });
    }


    @Override
    public void onRefresh() {
        loadData();
    }

    public String getUnit() {
        String uint = "";
        // Reads planBean, so it must be set before this is called. A null type id returns an empty
        // string.
        String meterTypeId = planBean.getMeterTypeId();
        if (meterTypeId == null) return uint;
        switch (meterTypeId) {

            case "18"://电
                uint = "kw·h";
                break;
            case "19"://水
                uint = "m³";

                break;
            case "20"://燃气
                uint = "m³";

                break;
            // Any other type id yields an empty unit.
            default:
                break;

        }
        return uint;

    }
}
