/*
 * Shows one patrol task, received as a serialized intent extra, and lets the user start it, add
 * inspection items and end it. taskStatus (0 not started, 1 in progress, 2 finished) controls the
 * status label, whether the end button is visible and what the add button does. startPatrol and
 * endPatrol change that status only when the server replies with code 200 and status 0. The item
 * list is fetched by loadData when the screen opens, on pull-to-refresh, and whenever the add-item
 * screen returns RESULT_OK.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elrebex.house.adapter.PlanPatrolDetailItemListAdapter;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskListBean;
import com.elrebex.house.bean.securityxuncha.EndPatrolBean;
import com.elrebex.house.bean.securityxuncha.StartPatrolBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 安保--执行巡查任务
 */
public class HomePlanPatrolDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These view fields have no access modifier so the view binder, which is in the same package,
     * can assign them before initListener and initData run.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvPlanTitle;
    TextView tvTaskTitle;
    TextView tvTaskType;
    TextView viewPlanStartTime;
    TextView tvPlanTime;
    RelativeLayout view5;
    TextView viewPatrolStartTime;
    TextView tvPatrolTime;
    RecyclerView rlPlanPatrol;
    SwipeRefreshLayout planPatrolSwipelayout;
    ImageView fabAddItem;
    RelativeLayout rlPlanDetail;
    private Intent mIntent;
    /**
     * This bean is read from the intent and its status is updated in place. It is also passed on
     * to the task detail screen, which therefore sees status changes made here.
     */
    private PlanPatrolTaskListBean.ResultBean.TaskListBean taskListBean;//任务
    private PlanPatrolDetailItemListAdapter planPatrolDetailItemListAdapter;
    private String token;
    private String userId;
    /**
     * Copied from the bean in initData, then changed only by a successful start (to 1) or end (to
     * 2). changeStatus and onClick decide what to do from it.
     */
    private int taskStatus;//当前巡查状态 0（未开始）1（巡查中）2（巡查结束）
    private String planId;
    private String taskId;
    /**
     * Replaced on each successful load with the same list handed to the adapter. Because of that,
     * a clicked position here points at the row shown.
     */
    private List<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean> taskDetailsList;
    /**
     * Used for the add-item screen, launched from both the add button and a successful start.
     * onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_ADD_ITEM = 300;//添加巡查项请求码
    /**
     * Sent unchanged as the remark parameter of the end-patrol request.
     */
    private String remark = "暂未使用";
    /**
     * Set only when a start succeeds on this screen. endPatrol prefers it over the bean's start
     * time when it builds the time label.
     */
    private String taskStartTime;//任务开始时间
    private String taskEndTimeTime;//任务结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_patrol_detail;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        rlPlanDetail.setOnClickListener(this);
        fabAddItem.setOnClickListener(this);

        planPatrolSwipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlPlanPatrol.setLayoutManager(linearLayoutManager);
        planPatrolDetailItemListAdapter = new PlanPatrolDetailItemListAdapter(R.layout.item_adapter_plan_patrol_detail_item, null);
        planPatrolDetailItemListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlPlanPatrol.setAdapter(planPatrolDetailItemListAdapter);

        //图片预览
        planPatrolDetailItemListAdapter.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The image field of the clicked item is turned into a list by ImageDecodeUtils.
                // An empty field, or a null or empty list, opens no preview.
                String imageUrlS = taskDetailsList.get(position).getDetailImage();
                if (!TextUtils.isEmpty(imageUrlS)) {
                    List<String> taskItemImageList = ImageDecodeUtils.getNormalPicList(imageUrlS);
                    if (taskItemImageList == null || taskItemImageList.size() == 0) return;
                    // The images are copied into an ArrayList for the picture preview, which opens
                    // at the first image.
                    ArrayList<String> imageList = new ArrayList<>();
                    imageList.addAll(taskItemImageList);
                    PictureLookActivity.startActivity(HomePlanPatrolDetailActivity.this, imageList, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("执行巡查任务");
        btnMore.setText("巡查结束");
        mIntent = getIntent();
        // The same "taskListBean" key is used when this bean is forwarded to the task detail
        // screen.
        taskListBean = (PlanPatrolTaskListBean.ResultBean.TaskListBean) getIntent().getSerializableExtra("taskListBean");
        taskStatus = taskListBean.getTaskStatus();
        planId = taskListBean.getPlanId();
        taskId = taskListBean.getTaskId();


        tvTaskTitle.setText(taskListBean.getTaskTitle());
        tvPlanTitle.setText(taskListBean.getPlanContent());
        // This shows the raw number at first. changeStatus then replaces it with a label for 0, 1
        // or 2, so any other value stays as the number.
        tvTaskType.setText(taskStatus + "");

        // A non-empty plan time is cut to its first 16 characters; for example, a 19-character
        // value loses its last three. An empty or null time shows "--".
        String planStartTime = TextUtils.isEmpty(taskListBean.getPlanStartTime()) ? "--" : taskListBean.getPlanStartTime().substring(0, 16);
        String planEndTime = TextUtils.isEmpty(taskListBean.getPlanEndTime()) ? "--" : taskListBean.getPlanEndTime().substring(0, 16);
        tvPlanTime.setText(planStartTime + " 至 " + planEndTime);
        updataPlanRealtimeBox(taskListBean.getStartTime(), taskListBean.getEndTime());
        changeStatus();

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        loadData();
        // Any non-empty "isStart" extra sends the start request right after the list request,
        // without waiting for the list to load.
        if (!TextUtils.isEmpty(mIntent.getStringExtra("isStart"))) {
            startPatrol();
        }
    }

    /**
     * Builds the "start 至 end" label for the actual patrol times; the second parameter is the end
     * time. A time is cut to 16 characters only when it is longer than 16, so a 19-character value
     * shows its first 16 and a value of exactly 16 shows "--". Any exception is printed and the
     * label stays unchanged.
     */
    private void updataPlanRealtimeBox(String taskStartTime, String taskStartTime1) {
        try {
            StringBuffer realPlanExecuteTime = new StringBuffer();
            String realStartTime;
            String realEndTime;

            realStartTime = (!TextUtils.isEmpty(taskStartTime) && (taskStartTime.length() > 16)) ? taskStartTime.substring(0, 16) : "--";
            realPlanExecuteTime.append(realStartTime);
            realPlanExecuteTime.append(" 至 ");
            realEndTime = (!TextUtils.isEmpty(taskStartTime1) && (taskStartTime1.length() > 16)) ? taskStartTime1.substring(0, 16) : "--";
            realPlanExecuteTime.append(realEndTime);

            tvPatrolTime.setText(realPlanExecuteTime.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态改变
     */
    private void changeStatus() {
        // The end button is visible only while the patrol is in progress (1). A status other than
        // 0, 1 or 2 changes neither the button nor the label.
        switch (taskStatus) {
            case 0:// 当前巡查状态 0（未开始）1（巡查中）2（巡查结束）
                btnMore.setVisibility(View.GONE);
                tvTaskType.setText("未开始");
                break;
            case 1:
                btnMore.setVisibility(View.VISIBLE);
                tvTaskType.setText("巡检中");
                break;
            case 2:
                btnMore.setVisibility(View.GONE);
                tvTaskType.setText("已完成");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.rl_back://返回
                quit();
                break;
            case R.id.btn_more://巡查结束作业
                // The button is hidden outside status 1, and this check rejects the click in the
                // other states as well.
                if (taskStatus == 1) {//巡查中状态才可以结束任务
                    showFinishDialog();
                } else {
                    ToastUtils.showToastShort("无法结束一个没有开始的任务");
                }

                break;
            case R.id.rl_plan_detail://任务详情
                intent = new Intent(this, HomePlanPatrolTaskDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("taskListBean", taskListBean);
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            case R.id.fab_add_item:
                //当前巡查状态 0（未开始）1（巡查中）2（巡查结束）
                if (taskStatus == 0) {//开始
                    startPatrol();
                } else if (taskStatus == 2) {//已结束，不能添加项
                    ToastUtils.showToastShort("本次巡查已结束，不能添加新的巡查项");
                } else {//添加
                    intent = new Intent(this, HomePlanPatrolAddItemActivity.class);
                    intent.putExtra("planId", planId);
                    intent.putExtra("taskId", taskId);
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through quit so a result is set before the default back handling runs.
        quit();
        super.onBackPressed();
    }

    /**
     * 关闭当前页面，并传递状态回去
     */
    private void quit() {
        // Reuses the launching intent as the result. The "taskStatus" extra is always the string
        // "start", whatever the current taskStatus is.
        Intent intent = getIntent();
        intent.putExtra("taskStatus", "start");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Asks for confirmation. The left option does nothing further, and only the right option sends
     * the end request.
     */
    protected void showFinishDialog() {
        getStatusDialog()
                .showDialog()
                .SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        endPatrol();
                        return true;
                    }
                })
                .syncDoubleOptionDialog("确定要结束巡查么？结束后将不能再次编辑。", "取消", "确定");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once. While loading, the loading dialog opened in the
        // callback's onStart shows progress instead.
        planPatrolSwipelayout.setRefreshing(false);
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {

        PostRequest<PlanPatrolTaskItemListBean> request = OkGo.<PlanPatrolTaskItemListBean>post(API.getPlanPatrolTaskItemListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", taskId);

        request.execute(new JsonCallback<PlanPatrolTaskItemListBean>(PlanPatrolTaskItemListBean.class) {
            @Override
            public void onSuccess(Response<PlanPatrolTaskItemListBean> response) {
                PlanPatrolTaskItemListBean body = response.body();
                // A load counts as successful only when the response code is 200 and the result
                // status is 0. Otherwise the server's information or message is shown as a toast
                // and the list is left as it was.
                if (body.getCode() == 200) {
                    if (body.getResult().getStatus() == 0) {
                        taskDetailsList = body.getResult().getTaskDetails();
                        // An empty or missing list still goes to the adapter after the toast, so
                        // rows from an earlier load are cleared.
                        if (taskDetailsList == null || taskDetailsList.size() == 0) {
                            ToastUtils.showToastShort("还没有巡检项添加，赶紧去添加吧！");

                        }
                        planPatrolDetailItemListAdapter.setNewData(taskDetailsList);
                    } else {
                        ToastUtils.showToastShort(body.getResult().getInformation());
                    }
                } else {
                    ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                }
            }

            @Override
            public void onError(Response<PlanPatrolTaskItemListBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<PlanPatrolTaskItemListBean, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in onFinish, which OkGo calls after
                // either success or error.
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
     * 开始巡查按钮
     */
    private void startPatrol() {

        PostRequest<StartPatrolBean> request = OkGo.<StartPatrolBean>post(API.getPlanPatrolTaskStartUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", taskId);

        request.execute(new JsonCallback<StartPatrolBean>(StartPatrolBean.class) {
            @Override
            public void onSuccess(Response<StartPatrolBean> response) {
                StartPatrolBean startPatrolBean = response.body();
                if (startPatrolBean.getCode() == 200) {
                    if (startPatrolBean.getResult().getStatus() == 0) {
                        ToastUtils.showToastShort("开始巡查成功");

                        // The new status is written to both the field and the bean, so the task
                        // detail screen and changeStatus agree on it. The device's start time from
                        // Util.getDateStr is kept for endPatrol's label.
                        taskStatus = 1;
                        taskListBean.setTaskStatus(1);
                        String patrolStartTime = Util.getDateStr();
                        taskStartTime = patrolStartTime;
                        updataPlanRealtimeBox(patrolStartTime, taskListBean.getEndTime());
                        changeStatus();
                        //进入添加巡查项，刷新巡查项列表
                        Intent intent = new Intent(HomePlanPatrolDetailActivity.this, HomePlanPatrolAddItemActivity.class);
                        intent.putExtra("planId", planId);
                        intent.putExtra("taskId", taskId);
                        startActivityForResult(intent, REQUEST_CODE_ADD_ITEM);
                    } else {
                        ToastUtils.showToastShort(startPatrolBean.getResult().getInformation());
                    }
                } else {
                    ToastUtils.showToastShort(startPatrolBean.getMessage());
                }
            }

            @Override
            public void onError(Response<StartPatrolBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<StartPatrolBean, ? extends Request> request) {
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
     * 结束本次巡查任务
     */
    private void endPatrol() {
        // The end request has no onStart or onFinish override, so no loading dialog is shown while
        // it runs.
        PostRequest<EndPatrolBean> request = OkGo.<EndPatrolBean>post(API.getPlanPatrolEndUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", taskId)
                .params("remark", remark);
        request.execute(new JsonCallback<EndPatrolBean>(EndPatrolBean.class) {
            @Override
            public void onSuccess(Response<EndPatrolBean> response) {
                EndPatrolBean endPatrolBean = response.body();

                if (endPatrolBean.getCode() == 200) {
                    if (endPatrolBean.getResult().getStatus() == 0) {
                        ToastUtils.showToastShort("结束巡查成功");
                        // Marks the task finished in the field and the bean. The label's start
                        // time comes from taskStartTime if this screen started the patrol,
                        // otherwise from the bean, and the end time is Util.getDateStr.
                        taskStatus = 2;
                        taskListBean.setTaskStatus(2);

                        String patrolEndTime = Util.getDateStr();
                        updataPlanRealtimeBox(TextUtils.isEmpty(taskStartTime) ? taskListBean.getStartTime() : taskStartTime, patrolEndTime);
                        // Hiding the add button stops any further items after the end;
                        // changeStatus then hides the end button too.
                        fabAddItem.setVisibility(View.GONE);
                        changeStatus();
                    } else {
                        ToastUtils.showToastShort(endPatrolBean.getResult().getInformation());
                    }
                } else {
                    ToastUtils.showToastShort("参数错误：\n" + endPatrolBean.getMessage());
                }
            }

            @Override
            public void onError(Response<EndPatrolBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the add-item request code with RESULT_OK reloads the list. A cancelled add screen
        // leaves the list as it was.
        switch (requestCode) {
            case REQUEST_CODE_ADD_ITEM:
                if (resultCode == RESULT_OK) {
                    loadData();
                }
                break;
        }
    }
}
