/*
 * Shows the current user's leave requests for a chosen date range and lets the user open a
 * request's details or file a new one. initData works out the current month's range and starts
 * loadData. loadData posts that range with the user's id and token, and through the page status
 * view's parser it replaces propertyLeaveList and refreshes MyAdapter. MyAdapter renders each
 * entry's id, apply time, status text and colour, details and type icon. Pull-to-refresh, the
 * error page's retry, a successful return from HomeAskForLeaveActivity and confirming the
 * time-range dialog all call loadData again. startTime, endTime, mTimeRange and nTimeRange are
 * shared by the dialog, onClick and loadData.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ztsc.LeaveIconUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeLeaveHistoryActivity extends BaseActivity {

    /**
     * These view fields are not private because the generated binder in this package assigns them
     * directly during ButterKnife.bind.
     */
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvLeaveHistory;
    SwipeRefreshLayout srl;
    TextView tvTimeRange;
    CustomPageStatusView pageStatusView;
    private MyAdapter myAdapter;
    /**
     * Backing list for MyAdapter; loadData clears and refills this same instance, and item clicks
     * index into it by adapter position.
     */
    private List<MangerExamineBean.ResultBean.PropertyLeaveListBean> propertyLeaveList = new ArrayList<>();
    /**
     * Range bounds sent by loadData; initData overwrites both with the current month before the
     * first request, and the dialog's confirm button rewrites only startTime.
     */
    private String startTime = "2000-01-01";
    private String endTime = "2100-01-01";
    /**
     * nTimeRange tracks the wheel's current pick, including one left behind by a cancelled dialog;
     * mTimeRange is the range last confirmed and decides the wheel position when the dialog
     * reopens.
     */
    private String nTimeRange = "本月";
    private String mTimeRange ="本月";
    /**
     * Shared by initData and the dialog; each dialog confirm resets it to now before shifting, and
     * it undoes its own shift after formatting.
     */
    private Calendar calendar;
    /**
     * Request code for HomeAskForLeaveActivity, matched again in onActivityResult.
     */
    public static final int TO_ASK_FOR_LEAVE = 100;
    private AlertDialog mDaysCountDialog;
    private WheelView wvDaysCount;

    @Override
    public int getContentView() {
        return R.layout.activity_home_leave_history;
    }

    @Override
    public void initListener() {

        // A pull gesture reloads with the current startTime and endTime; onFinish in loadData
        // stops the spinner.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The status page's retry reloads the same range.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });

    }

    @Override
    public void initData() {

        // The title comes from the launching intent under the key "funtionTitle"; getStringExtra
        // gives null when it is absent.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        // The header button becomes the "request leave" entry, handled as btn_more in onClick.
        btnMore.setText("请假");

        srl.setColorSchemeColors(refreshColorArray);

        // Formatting now as yyyy-MM-dd HH:mm:ss and keeping the first 8 characters leaves
        // "yyyy-MM-", so appending "01 00:00:00" gives midnight on the first of this month. Adding
        // one month and repeating gives the first of next month, and Calendar rolls December into
        // January of the next year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        String currentTime = simpleDateFormat.format(calendar.getTime());
        startTime = currentTime.substring(0,8)+"01 00:00:00";
        calendar.add(Calendar.MONTH,1);
        currentTime = simpleDateFormat.format(calendar.getTime());
        endTime = currentTime.substring(0,8)+"01 00:00:00";
        loadData();
        // Builds mDaysCountDialog and wvDaysCount, which onClick uses when rl_time_range is
        // tapped.
        initSelectAllTimeDialog();
        initList();
    }



    private void initList() {

        // The adapter is given propertyLeaveList, the list that loadData refills.
        myAdapter = new MyAdapter(propertyLeaveList);
        rvLeaveHistory.setLayoutManager(new LinearLayoutManager(this));
        rvLeaveHistory.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(HomeLeaveHistoryActivity.this,LeaveDetailMsgActivity.class);
                Bundle bundle = new Bundle();
                // The clicked entry goes whole to LeaveDetailMsgActivity as a Serializable under
                // "bean"; the cast throws ClassCastException if the bean type is not Serializable.
                bundle.putSerializable("bean", (Serializable) propertyLeaveList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three bound clickable views share this handler and are told apart by id.
        int vId = v.getId();
        if (vId == R.id.btn_more) {
           // Opened for a result so that a successful submission triggers a reload in
           // onActivityResult.
           startActivityForResult(new Intent(HomeLeaveHistoryActivity.this,HomeAskForLeaveActivity.class),TO_ASK_FOR_LEAVE);
        }
        else if (vId == R.id.rl_back) {
            finish();
        }
        else if (vId == R.id.rl_time_range) {

            mDaysCountDialog.show();
            // The wheel is positioned from mTimeRange, the last confirmed choice, in the dialog's
            // item order: this month 0, last half year 1, last year 2. Any other value leaves the
            // wheel where it was.
            switch (mTimeRange) {
                case "本月":
                    wvDaysCount.setSeletion(0);
                    break;
                case "最近半年":
                    wvDaysCount.setSeletion(1);
                    break;
                case "最近一年":
                    wvDaysCount.setSeletion(2);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for TO_ASK_FOR_LEAVE reloads; anything else is ignored here.
        if (requestCode==TO_ASK_FOR_LEAVE&&resultCode==Activity.RESULT_OK) {
            srl.setRefreshing(true);

            // With rows on screen the refresh spinner shows progress; with an empty list status
            // page 102 is shown instead, and then the range is reloaded.
            if (myAdapter.getData() != null&&myAdapter.getData().size() != 0) {
                srl.setRefreshing(true);
            }
            else {
                pageStatusView.displayStatusPage(102);
            }
            loadData();
        }
    }

    /**
     * Registers a single item type, 0, with its row layout; the library's multi-item contract
     * takes each row's type from the bean itself.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<MangerExamineBean.ResultBean.PropertyLeaveListBean, BaseViewHolder> {
        public static final int TYPE_IS_NOT_APPROVE = 0;

        public MyAdapter(List<MangerExamineBean.ResultBean.PropertyLeaveListBean> data) {
            super(data);
            addItemType(TYPE_IS_NOT_APPROVE, R.layout.item_leave_history_no_approve);
        }

        @Override
        protected void convert(BaseViewHolder helper, MangerExamineBean.ResultBean.PropertyLeaveListBean item) {

            // tvStatus is handed to getStatus so it can colour the badge, while the returned text
            // is set on the same view.
            TextView tvStatus  = helper.getView(R.id.tv_status);
            //设置tv_leave_id
                helper.setText(R.id.tv_leave_id, item.getId());
            //申请时间
                helper.setText(R.id.tv_ask_leave_time, item.getApplyTime());
            //设置审批状态
                helper.setText(R.id.tv_status, getStatus(item,tvStatus));
            //请假详情
                helper.setText(R.id.tv_desc, item.getLeaveDetails());
            //设置请假类型
            helper.setImageResource(R.id.tv_leave_type, LeaveIconUtils.getLeaveType(item.getLeaveTypeId()));
        }


        /**
         * When terminateApproveStatus is 9, approveStatus describes the entry as a leave request;
         * otherwise terminateApproveStatus describes it as a request to end leave. In both cases 0
         * is pending, 1 approved and 2 rejected, each with its own colour. Any other code returns
         * an empty string and keeps the earlier background, which a recycled row may still carry.
         */
        public String getStatus(MangerExamineBean.ResultBean.PropertyLeaveListBean item,TextView tvStatus) {

            //请假申请
            if (item.getTerminateApproveStatus() == 9) {
                switch (item.getApproveStatus()) {
                    case 0:
                        tvStatus.setBackgroundColor(0xFFF6CA76);
                        return  "请假申请待审批";
                    case 1:
                        tvStatus.setBackgroundColor(0xFF40E3AB);
                        return "请假审批已通过";
                    case 2:
                        tvStatus.setBackgroundColor(0xFFCDA8FF);
                        return  "请假审批未通过";
                }
            }
            else {//销假申请
                switch (item.getTerminateApproveStatus()) {
                    case 0:
                        tvStatus.setBackgroundColor(0xFFF6CA76);
                        return "销假申请待审批";
                    case 1:
                        tvStatus.setBackgroundColor(0xFF40E3AB);
                        return "销假审批已通过";
                    case 2:
                        tvStatus.setBackgroundColor(0xFFCDA8FF);
                        return "销假审批未通过";
                }
            }

            return "";
        }


        /**
         * Day count between two yyyy-MM-dd strings, including both ends. Two dates two days apart
         * give 172800 seconds: days 2, hours and minutes 0, so the buffer holds "2" and the result
         * is "3天" (3 days). A ParseException returns "0".
         */
        private String getAlltime(String start,String end) {
            try {

                long timeStartLong = Util.stringToLong(start, "yyyy-MM-dd");
                long timeEndLong = Util.stringToLong(end, "yyyy-MM-dd");
                // 计算出时间差（秒）
                long timeTotalSec = (timeEndLong - timeStartLong)/1000;
                // 转换成 天数
                int timeTotalDay = (int) (timeTotalSec/(60*60*24));
                // 计算出 时数
                int timeTotalHour = (int)((timeTotalSec % (60*60*24))/(60*60));
                // 计算出 分钟数
                int timeTotalMin = (int)((timeTotalSec % (60*24))/60);

                StringBuffer strBuf = new StringBuffer();
                strBuf.append(timeTotalDay);
                if (timeTotalHour !=0){

                    if (timeTotalHour == 24) {
                        strBuf.append("1");
                    }else {
                        strBuf.append(timeTotalHour);
                        strBuf.append("小时");
                    }
                }

                if (timeTotalMin!=0){
                    strBuf.append(timeTotalMin);
                    strBuf.append("分钟");
                }

               // Adding 1 counts both the start day and the end day.
               return  (Integer.parseInt(strBuf.toString())+1)+"天";

            } catch (ParseException e) {

                e.printStackTrace();
            }
            return  "0";
        }

        /**
         * Reformats "yyyy-MM-dd HH:mm:ss" as "yyyy年MM月dd日"; on a ParseException timeLong stays 0,
         * and the epoch instant is formatted in the default time zone.
         */
        public String getDay(String day){
            long timeLong = 0;
            try {
                timeLong = Util.stringToLong(day, "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date date = new Date(timeLong);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String dayTime = simpleDateFormat.format(date);
            return  dayTime;
        }
        //截取时间
        public String getTime(String endTime){
            // getTime keeps the first 10 characters, the yyyy-MM-dd part of a full timestamp. null
            // passes through as null, and a non-null string shorter than 10 throws
            // StringIndexOutOfBoundsException.
            String endTimeStr = null;
            if(endTime != null) {
                endTimeStr = endTime.substring(0, 10);
            }
            return endTimeStr;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and click listeners through
        // HomeLeaveHistoryActivity$$ViewBinder; before this call they are null.
        ButterKnife.bind(this);
    }


    /**
     * Fetches leave entries from startTime to endTime. The user id is sent as both userId and
     * applyUserId, with timeType "0". tag(this) labels the request with this activity so it can be
     * cancelled by that tag.
     */
    private void loadData() {
        OkGo.<MangerExamineBean>post(API.getLeaveHistoryURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token",UserInformationManager.getInstance().getToken())
                .params("applyUserId", UserInformationManager.getInstance().getUserId())
                .params("timeType","0")
                .params("startTime",startTime)
                .params("endTime",endTime)
                .execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
                    @Override
                    public void onSuccess(Response<MangerExamineBean> response) {
                        final MangerExamineBean body = response.body();

                        // The parser receives the response code, the result status and myAdapter,
                        // and it answers through one of the two callbacks below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {

                                MangerExamineBean.ResultBean resultBean = body.getResult();
                                // Clearing and then calling addAll replaces the contents in place
                                // and keeps the same list instance that was given to MyAdapter.
                                // The returned value is false when no rows arrived.
                                propertyLeaveList.clear();
                                propertyLeaveList.addAll(resultBean.getPropertyLeaveList());

                                myAdapter.notifyDataSetChanged();

                                return myAdapter.getData().size() != 0;

                            }

                            @Override
                            public void onError(int reason, int caseValue) {
                                // An error reported by the parser shows page 114 only when no rows
                                // are displayed, so existing data stays visible.
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onCacheSuccess(Response<MangerExamineBean> response) {
                    }

                    @Override
                    public void onError(Response<MangerExamineBean> response) {
                        // On a network failure an empty list switches to page 109; existing rows
                        // stay, and a short toast says the network is unstable.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        }
                        else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error: it stops the pull spinner and displays page
                        // 100, and any exception from the status view is printed, not thrown.
                        srl.setRefreshing(false);
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                        super.onStart(request);

                        // Page 102 replaces only an empty list; when rows are present nothing
                        // changes here.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                });
    }



    /**
     * 时间范围选择对话框初始化
     */
    private void initSelectAllTimeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_leave_time_range_select, null);

        // The item order here fixes the indexes used by the setSeletion switch in onClick.
        String[] days_count = new String[]{"本月","最近半年","最近一年"};

        wvDaysCount  = inflate.findViewById(R.id.wv_days_count);
        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(days_count));

        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Every wheel change is stored in nTimeRange, even if the dialog is then
                // cancelled; only the confirm button copies it to mTimeRange.
                nTimeRange = item;
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Each case shifts calendar back from now, formats it as yyyy-MM, appends "-01"
                // and reverses the shift. In July, for example, the half-year case reaches January
                // of the same year, and the year case reaches July of the previous year. startTime
                // is date-only here, and endTime keeps its initData value, the first of next
                // month.
                calendar.setTime(new Date(System.currentTimeMillis()));
                switch (nTimeRange) {
                    case "本月":
                        SimpleDateFormat sim_ben_yue = new SimpleDateFormat("yyyy-MM");
                        String ben_yue = sim_ben_yue.format(calendar.getTime());
                        startTime = ben_yue+"-01";
                        break;
                    case "最近半年":
                        calendar.add(Calendar.MONTH,-6);
                        SimpleDateFormat sim_liu_yue = new SimpleDateFormat("yyyy-MM");
                        String liu_yue = sim_liu_yue.format(calendar.getTime());
                        startTime = liu_yue+"-01";
                        calendar.add(Calendar.MONTH,6);

                        break;
                    case "最近一年":
                        calendar.add(Calendar.YEAR,-1);
                        SimpleDateFormat sim_yi_nian = new SimpleDateFormat("yyyy-MM");
                        String yi_nian = sim_yi_nian.format(calendar.getTime());
                        startTime = yi_nian+"-01";
                        calendar.add(Calendar.YEAR,1);
                        break;
                }

                // The label and mTimeRange change only on confirm, and then the list reloads from
                // the new start.
                tvTimeRange.setText(nTimeRange);
                mTimeRange = nTimeRange;
                loadData();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle("请选择时间范围");
        builder.setView(inflate);
        // The dialog is built once and reused by every rl_time_range click.
        mDaysCountDialog = builder.create();


    }
}
