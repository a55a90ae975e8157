/*
 * Shows one user's leave records for a time range in a pull-to-refresh list and opens a record's
 * details on tap. initData reads the user and the start and end dates from the launching intent,
 * builds the range dialog, attaches the adapter and makes the first request. loadData posts to the
 * leave history endpoint and refills propertyLeaveList, which MyAdapter displays, while
 * pageStatusView shows status pages when the list is empty. Confirming the dialog recomputes
 * startTime from calendar, which holds the moment captured in initData, and reloads; swipe refresh
 * and the status view's retry also call loadData with the current range.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class EveryOneLeaveHistoryActivity extends BaseActivity {

    /**
     * These fields are set by the generated ViewBinder when onCreate calls ButterKnife.bind, and
     * they are null before that and after unbind.
     */
    RecyclerView recyclerview;
    SwipeRefreshLayout srl;
    LinearLayout activityEveryOneLeaveHistory;
    RelativeLayout rlTimeRange;
    CustomPageStatusView pageStatusView;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvTimeRange;
    LinearLayout llBacktitle;
    /**
     * These are the rows for MyAdapter: loadData clears and refills this same list and then
     * notifies the adapter, and item clicks index into it by position.
     */
    private List<MangerExamineBean.ResultBean.PropertyLeaveListBean> propertyLeaveList = new ArrayList<>();
    private MyAdapter myAdapter;
    private String userId;
    /**
     * The bounds are in yyyy-MM-dd form. initData replaces both with intent extras, which are null
     * when the caller did not supply them, and the range dialog later replaces only startTime.
     */
    private String startTime = "2000-01-01";
    private String endTime = "2100-01-01";
    /**
     * nTimeRange follows the wheel as it scrolls, while mTimeRange changes only when the dialog is
     * confirmed; both start at the this-month option, so confirming without scrolling applies this
     * month.
     */
    private String nTimeRange = "本月";
    private String mTimeRange = "本月";
    private AlertDialog mDaysCountDialog;
    /**
     * This is fixed in initData to the time the screen was set up, and the dialog computes each
     * range start relative to it, not to the click time.
     */
    private Calendar calendar;
    private WheelView wvDaysCount;

    @Override
    public int getContentView() {
        return R.layout.activity_every_one_leave_history;
    }


    @Override
    public void initListener() {

        // Pull-to-refresh reloads with the current startTime and endTime, and onFinish in loadData
        // stops the spinner.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int status) {
                //异常重试
                loadData();

            }
        });
    }

    @Override
    public void initData() {
        //参数:用户id
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        String userName = intent.getStringExtra("userName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        String timeStr = intent.getStringExtra("timeStr");
        // The title is the user's name followed by the suffix for leave; a missing userName extra
        // shows up as the text null.
        textTitle.setText(userName + "的请假");
        btnMore.setVisibility(View.GONE);
        tvTimeRange.setText(timeStr);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//年-月-日
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        String dateStr2 = sdf.format(calendar.getTime());

        initSelectAllTimeDialog();


        srl.setColorSchemeColors(refreshColorArray);

        myAdapter = new MyAdapter(propertyLeaveList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        // Opens the details screen with the tapped row's bean under the key bean; the cast throws
        // ClassCastException if the bean is not Serializable.
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EveryOneLeaveHistoryActivity.this, LeaveDetailMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) propertyLeaveList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The first load comes after the adapter is attached, because every request callback reads
        // myAdapter.
        loadData();
    }

    private void loadData() {

        // The request sends the signed-in user's id and token from UserInformationManager, the
        // viewed user as applyUserId, timeType 0 and the current range. tag(this) groups the
        // request under this activity so OkGo can cancel it by that tag.
        OkGo.<MangerExamineBean>post(API.getLeaveHistoryURL())
                .tag(this)
                .params("userId",UserInformationManager.getInstance().getUserId())
                .params("token",UserInformationManager.getInstance().getToken())
                .params("applyUserId",userId)
                .params("timeType","0")
                .params("startTime",startTime)
                .params("endTime",endTime)//结束时间
                .execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
                    @Override
                    public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only when no rows are shown yet, so refreshing
                        // a filled list keeps the old rows visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onSuccess(Response<MangerExamineBean> response) {
                        final MangerExamineBean body = response.body();
                        // DataParserHelper receives the response code, the result status and the
                        // adapter, together with a callback: onSuccessCallBack replaces the rows,
                        // and onError shows status page 114, but only when there are no rows.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                MangerExamineBean.ResultBean result = body.getResult();
                                propertyLeaveList.clear();
                                propertyLeaveList.addAll(result.getPropertyLeaveList());
                                myAdapter.notifyDataSetChanged();
                                // Reports whether any rows exist after the refill; for example, an
                                // empty list from the server gives false.
                                return (myAdapter.getData().size() != 0);
                            }

                            @Override
                            public void onError(int code, int status) {
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    // Cached responses are ignored, so only network results change the list.
                    @Override
                    public void onCacheSuccess(Response<MangerExamineBean> response) {
                    }

                    @Override
                    public void onError(Response<MangerExamineBean> response) {
                        // With no rows, a failed request shows status page 109; with rows, the
                        // rows stay and only a short toast warns of an unstable network.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after either outcome: it stops the refresh spinner and sets
                        // status page 100, and the catch keeps an exception here from leaving the
                        // callback.
                        try {
                            srl.setRefreshing(false);
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Clicks on rl_back and rl_time_range reach onViewClicked through the ViewBinder, not this
     * override.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Binds one leave record per row; it registers only TYPE_IS_NOT_APPROVE, so rows use the
     * no-approval layout when their item reports that type.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<MangerExamineBean.ResultBean.PropertyLeaveListBean, BaseViewHolder> {


        public static final int TYPE_IS_NOT_APPROVE = 0;//暂无：说明没审批


        public MyAdapter(List<MangerExamineBean.ResultBean.PropertyLeaveListBean> data) {
            super(data);
            addItemType(TYPE_IS_NOT_APPROVE, R.layout.item_leave_everyone_no_approve);

        }

        @Override
        protected void convert(BaseViewHolder helper, MangerExamineBean.ResultBean.PropertyLeaveListBean item) {
            // getStatus runs before the status text is set because, besides returning the text, it
            // paints tvStatus's background for the chosen state.
            TextView tvStatus = helper.getView(R.id.tv_status);
            helper.setText(R.id.tv_leave_id, item.getId());
            helper.setText(R.id.tv_ask_leave_time, item.getApplyTime());
            helper.setText(R.id.tv_status, getStatus(item, tvStatus));
            helper.setText(R.id.tv_desc, item.getLeaveDetails());
            // LeaveIconUtils maps the leave type id to an image resource, which is then set on the
            // tv_leave_type view.
            helper.setImageResource(R.id.tv_leave_type, LeaveIconUtils.getLeaveType(item.getLeaveTypeId()));

        }

        public String getStatus(MangerExamineBean.ResultBean.PropertyLeaveListBean item, TextView tvStatus) {

            // When the terminate status is 9, the row shows the approval state of the leave
            // application itself; any other terminate status is shown as the state of a leave
            // termination request. Values outside 0, 1 and 2 fall through to an empty string and
            // leave the background unchanged; for example, approve status 5 with terminate status
            // 9 gives an empty string.
            if (item.getTerminateApproveStatus() == 9) {
                switch (item.getApproveStatus()) { //1-通过；2-拒绝;0-未审核'
                    case 0:
                        tvStatus.setBackgroundColor(0xfff6ca76);
                        return "请假申请待审批";
                    case 1:
                        tvStatus.setBackgroundColor(0xff40e3ab);
                        return "请假审批已通过";
                    case 2:
                        tvStatus.setBackgroundColor(0xffcda8ff);
                        return "请假审批未通过";
                }

            } else {
                switch (item.getTerminateApproveStatus()) { //1-通过；2-拒绝;0-未审核'
                    case 0:
                        tvStatus.setBackgroundColor(0xfff6ca76);
                        return "销假申请待审批";
                    case 1:
                        tvStatus.setBackgroundColor(0xff40e3ab);
                        return "销假审批已通过";
                    case 2:
                        tvStatus.setBackgroundColor(0xffcda8ff);
                        return "销假审批未通过";

                }

            }

            return "";
        }

        /**
         * Returns the day difference between two yyyy-MM-dd dates plus one, followed by 天. between
         * is the rounded day count in seconds, which is always a multiple of 86400, so h and m are
         * 0 and sb holds only d. For example, dates three days apart give between = 259200, d = 3
         * and the result 4天. A parse failure returns 0.
         */
        private String getAlltime(String StartTime, String EndTime) {

            long begin, end;
            try {
                begin = Util.stringToLong(StartTime, "yyyy-MM-dd");
                end = Util.stringToLong(EndTime, "yyyy-MM-dd");
                long between = Math.round((end - begin) / (24 * 60 * 60 * 1000.0)) * (24 * 60 * 60);

                int d = (int) (between / (24 * 3600));
                int h = (int) ((between % (24 * 3600)) / 3600);
                int m = (int) (between % 1440 / 60);
                StringBuffer sb = new StringBuffer();
                sb.append(d);
                if (h != 0) {
                    if (h == 24) {
                        sb.append("1");
                    } else {
                        sb.append(h);
                        sb.append("小时");
                    }
                }

                if (m != 0) {
                    sb.append(m);
                    sb.append("分钟");
                }

                return (Integer.parseInt(sb.toString())+1) + "天";

            } catch (ParseException e) {
                e.printStackTrace();
                return "0";
            }


        }

        /**
         * Reformats a yyyy-MM-dd HH:mm:ss string into year, month and day joined by Chinese unit
         * characters; if parsing fails, time stays 0, so the result is the epoch day in the
         * device's time zone.
         */
        public String getDay(String date) {
            long time = 0L;
            try {
                time = Util.stringToLong(date, "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date da = new Date(time);//根据你的毫秒数来创建一个时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String day = sdf.format(da);
            return day;
        }

        /**
         * Keeps the first ten characters, the yyyy-MM-dd part of a full timestamp; null comes back
         * as null, and a string shorter than ten characters throws
         * StringIndexOutOfBoundsException.
         */
        public String getTime(String date) {
            if (date != null) {
                date = date.substring(0, 10);
            }
            return date;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields and click handlers are filled through the generated ViewBinder and stay
        // null until this call runs.
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_time_range:
                // The wheel is set from mTimeRange each time the dialog opens, so it starts at the
                // last confirmed option rather than at a choice that was scrolled to and then
                // cancelled.
                mDaysCountDialog.show();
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

                break;
        }
    }


    /**
     * 初始化选择时间范围的对话框
     */
    private void initSelectAllTimeDialog() {
        // The dialog is built once here and reused for each click on rl_time_range.
        AlertDialog.Builder daysCountDialog = new AlertDialog.Builder(this);
        View daysCountView = LayoutInflater.from(this).inflate(R.layout.dialog_leave_time_range_select, null);
        final String[] daysCountArray = new String[]{
                "本月", "最近半年", "最近一年"
        };
        wvDaysCount = (WheelView) daysCountView.findViewById(R.id.wv_days_count);
        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(daysCountArray));
        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only records the wheel's current item; nothing is applied until the confirm
                // button is pressed.
                nTimeRange = item;
            }
        });

        daysCountDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each case moves startTime to the first day of a month and leaves endTime
                // unchanged. This month uses calendar's own month. The half-year and one-year
                // cases step calendar back, format it and step it forward again, so calendar
                // returns to the same month and year for later confirms; for example, with
                // calendar in month 08 the half-year start is the same year's 02 month, day 01.
                switch (nTimeRange) {
                    case "本月":
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                        String dateStr2 = sdf2.format(calendar.getTime());
                        startTime = dateStr2 + "-01";
                        break;
                    case "最近半年":
                        calendar.add(Calendar.MONTH, -6);
                        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM");
                        String dateStr3 = sdf3.format(calendar.getTime());
                        startTime = dateStr3 + "-01";
                        calendar.add(Calendar.MONTH, 6);
                        break;
                    case "最近一年":
                        calendar.add(Calendar.YEAR, -1);
                        SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM");
                        String dateStr4 = sdf4.format(calendar.getTime());
                        startTime = dateStr4 + "-01";
                        calendar.add(Calendar.YEAR, 1);
                        break;
                }

                // The label, the confirmed choice and the reload update together, so both the list
                // and the next opening of the dialog reflect this range.
                tvTimeRange.setText(nTimeRange);

                mTimeRange = nTimeRange;
                loadData();

            }
        });

        daysCountDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel closes the dialog without reloading; nTimeRange keeps any scrolled
                // choice, but the wheel is reset from mTimeRange the next time the dialog opens.
                dialog.dismiss();
            }
        });
        daysCountDialog.setTitle("请选择时间范围");
        daysCountDialog.setView(daysCountView);
        mDaysCountDialog = daysCountDialog.create();
    }
}
