/*
 * Lists property staff with their shift counts per shift type over a chosen time range, grouped
 * under department headings. initData sets the range to the current month and makes the first
 * request; the time-range dialog rewrites startTime and reloads, and pull-to-refresh and the
 * status page's retry also call loadData. On success the reply refills propertyUserList, the same
 * list the adapter displays, and sortList orders it by department and name and marks which rows
 * start a department group before notifying the adapter. MyAdapter picks a layout from that mark
 * and fills in the name, role, per-type counts, total and avatar.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.EvereoneWorkPlanBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class WorkPlanSummaryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 标题栏返回按钮
     */
    RelativeLayout rlBack;

    /**
     * 当前活动标题
     */
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;

    RecyclerView rvWorkPlan;
    SwipeRefreshLayout swipelayout;
    
    RelativeLayout rlTimeRange;
    TextView tvTimeRange;

    CustomPageStatusView pageStatusView;



    /**
     * userId and token are read once in initData from UserInformationManager and sent with every
     * request.
     */
    private String userId;
    private String token;
    /**
     * Shared by initData and the dialog's confirm handler; the handler resets it to now before
     * subtracting, so choosing a range twice does not move the start back twice.
     */
    private Calendar calendar;
    /**
     * initData replaces these defaults with the current month's first and last day before the
     * first request. After that only the dialog changes startTime, so endTime stays at the end of
     * the month in which initData ran.
     */
    private String startTime = "2000-01-01";
    private String endTime = "2100-01-01";
    //对话框中用的选择结果
    private String nTimeRange = "本月";
    /**
     * The committed range, copied from nTimeRange only when 确定 is pressed; onClick uses it to move
     * the wheel back to this item each time the dialog opens.
     */
    private String mTimeRange = "本月";

    @Override
    public int getContentView() {
        return R.layout.activity_work_plan_summary;
    }


    /**
     * Owned by the activity and handed to MyAdapter, so adapter positions index this list
     * directly; it is refilled and reordered in place rather than replaced.
     */
    private List<EvereoneWorkPlanBean.ResultBean.PropertyUserListBean> propertyUserList = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        swipelayout.setOnRefreshListener(this);
        rlTimeRange.setOnClickListener(this);

        LinearLayoutManager l = new LinearLayoutManager(this);
        rvWorkPlan.setLayoutManager(l);
        myAdapter = new MyAdapter(propertyUserList);
        myAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        rvWorkPlan.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes propertyUserList directly, which holds because the adapter
                // shows that same list.
                EvereoneWorkPlanBean.ResultBean.PropertyUserListBean propertyUserListBean = propertyUserList.get(position);
                String userId = propertyUserListBean.getUser().getPropertyUserId();
                // Opens the schedule screen for the tapped person, with isSummarizing set to true
                // and a title of the person's name followed by 的排班.
                Intent intent = new Intent(WorkPlanSummaryActivity.this,ArrangeTheSchedualActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("isSummarizing",true);
                intent.putExtra("title",propertyUserListBean.getUser().getPropertyUserName()+"的排班");
                startActivity(intent);

            }
        });

        // Retry on the error status page repeats the request with the current range.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int status) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        swipelayout.setColorSchemeColors(refreshColorArray);
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        //获取用户的token和id
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));

        //自己算开始时间和结束时间
        startTime = Util.dateToString(Util.getTheFirstDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1), "yyyy-MM-dd HH:mm:ss");
        endTime = Util.dateToString(Util.getTheLastDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1), "yyyy-MM-dd HH:mm:ss");

        // The dialog must exist before onClick can show it, and its confirm handler uses calendar,
        // so it is built after calendar is set.
        initSelectAllTimeDialog();

        loadData();

    }

    /**
     * 包含了时间选择dialog的初始化
     */
    private WheelView wvDaysCount;
    private AlertDialog mDaysCountDialog;

    private void initSelectAllTimeDialog() {
        AlertDialog.Builder daysCountDialog = new AlertDialog.Builder(this);
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_leave_time_range_select, null);
        // The wheel's items. Their order must match the indices 0 to 2 that onClick passes to
        // setSeletion, and their text must match the cases of both switches.
        String[] timeRanges = {"本月", "最近半年", "最近一年"};
        wvDaysCount = (WheelView) inflate1.findViewById(R.id.wv_days_count);
        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(timeRanges));
        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only records the item scrolled to; nothing reloads until 确定 is pressed.
                nTimeRange = item;
            }
        });
        daysCountDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resets the shared calendar to now, so the subtraction below starts from today
                // and not from an earlier choice.
                calendar.setTime(new Date(System.currentTimeMillis()));
                switch (nTimeRange) {
                    case "本月":
                        // Puts the start back to the first day of the current month, undoing an
                        // earlier half-year or one-year choice.
                        startTime = Util.dateToString(Util.getTheFirstDayofMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1), "yyyy-MM-dd HH:mm:ss");
                        break;
                    case "最近半年":
                        try {
                            calendar.add(Calendar.MONTH, -6);
                            // Six months back with today's day (clamped to that month's length)
                            // and time. For example, from month 3 the calendar moves to month 9 of
                            // the previous year.
                            startTime = Util.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "最近一年":
                        // Moves one year back from now, keeping the current day and time; endTime
                        // is left as it was for all three choices.
                        calendar.add(Calendar.YEAR, -1);
                        try {
                            startTime = Util.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

                // The label and the committed choice are updated before reloading, so the next
                // time the dialog opens it shows this item.
                tvTimeRange.setText(nTimeRange);
                mTimeRange = nTimeRange;
                loadData();
            }
        });
        daysCountDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        daysCountDialog.setTitle("请选择时间范围");
        daysCountDialog.setView(inflate1);

        //增加请假时间范围选取器
        mDaysCountDialog = daysCountDialog.create();


    }

    private void loadData() {

        // Posts the session, company, managed district and range. startTime and endTime are read
        // when the call is made, so every caller sends the range last confirmed in the dialog.
        OkGo.<EvereoneWorkPlanBean>post(API.getQueryWorkPlanForAssignUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("companyId", UserInformationManager.getInstance().getUserDirectCompanyId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new JsonCallback<EvereoneWorkPlanBean>(EvereoneWorkPlanBean.class) {
                    @Override
                    public void onStart(Request<EvereoneWorkPlanBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status page 102 is shown only while the list is empty, so a refresh with
                        // rows on screen keeps those rows visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) pageStatusView.displayStatusPage(102);

                    }

                    @Override
                    public void onSuccess(Response<EvereoneWorkPlanBean> response) {
                        EvereoneWorkPlanBean body = response.body();
                        // The parser gets the reply code, the result status and the adapter; the
                        // callback below fills the list and returns whether the adapter now holds
                        // any rows.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                EvereoneWorkPlanBean.ResultBean result = body.getResult();
                                // Clearing and then adding keeps the list object the adapter was
                                // built on, so the earlier result is fully replaced without
                                // setting a new list on the adapter.
                                propertyUserList.clear();
                                propertyUserList.addAll(result.getPropertyUserList());
                                for (int i = 0; i < propertyUserList.size(); i++) {
                                    propertyUserList.get(i).getUser().setDeptName(propertyUserList.get(i).getUser().getDeptName());
                                    propertyUserList.get(i).getUser().setPropertyUserName(propertyUserList.get(i).getUser().getPropertyUserName());
                                }
                                // Sorting also marks the group rows and notifies the adapter, so
                                // the size check that follows sees the new data.
                                sortList();
                                return myAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int preDefineCode, int statusCode) {
                                // Status page 114 is shown only when nothing is listed; rows
                                // already on screen stay.
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) pageStatusView.displayStatusPage(114);
                            }
                        });

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<EvereoneWorkPlanBean> response) {
                        // After a request failure an empty list gets status page 109, while a list
                        // that already has rows keeps them and only shows a toast.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }
                });

    }


    /**
     * 排序
     */
    private void sortList() {
        // Sorts by department pinyin, then by user-name pinyin. This keeps each department's
        // members next to each other, which the header pass below depends on. If a pinyin value
        // throws or is missing, it compares as an empty string.
        Collections.sort(propertyUserList, new Comparator<EvereoneWorkPlanBean.ResultBean.PropertyUserListBean>() {
            @Override
            public int compare(EvereoneWorkPlanBean.ResultBean.PropertyUserListBean o1, EvereoneWorkPlanBean.ResultBean.PropertyUserListBean o2) {
                int order = -1;
                try {
                    order = pinYinOf(o1, true).compareTo(pinYinOf(o2, true));
                    if (order != 0) {
                        return order;
                    }
                    order = pinYinOf(o1, false).compareTo(pinYinOf(o2, false));

                    return order;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return order;


            }
        });

        //添加头部逻辑
        if (propertyUserList == null || propertyUserList.size() == 0) {
            myAdapter.notifyDataSetChanged();
            return;
        }
        // Type 0 uses the layout with a department title and type 1 the one without, as registered
        // in MyAdapter.
        propertyUserList.get(0).setItemType(0);
        String dept = null;
        for (EvereoneWorkPlanBean.ResultBean.PropertyUserListBean propertyUserListBean : propertyUserList) {
            // The first row always starts a group. After that a row gets type 1 only when its
            // department name is non-empty and equals the previous row's; for example, departments
            // A, A, B, B, empty, empty give 0, 1, 0, 1, 0, 0.
            if (dept == null) {
                propertyUserListBean.setItemType(0);
            } else {
                if (!TextUtils.isEmpty(propertyUserListBean.getUser().getDeptName()) && propertyUserListBean.getUser().getDeptName().equals(dept)) {
                    propertyUserListBean.setItemType(1);
                } else {
                    propertyUserListBean.setItemType(0);
                }
            }
            // Remembers this row's department for the next comparison, even when it is empty or
            // null.
            dept = propertyUserListBean.getUser().getDeptName();
        }
        myAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the department pinyin when dept is true and the user-name pinyin otherwise. A null
     * value, or any exception such as a missing user, becomes an empty string, which sorts before
     * any non-empty text.
     */
    private String pinYinOf(EvereoneWorkPlanBean.ResultBean.PropertyUserListBean bean, boolean dept) {
        try {
            String s = dept ? bean.getUser().getDeptNamePinYin() : bean.getUser().getUserNamePinYin();
            return s == null ? "" : s;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_back) {
            finish();


            return;
        } else if (viewId == R.id.rl_time_range) {
            // The dialog is shown first and the wheel is then moved to the committed range, so the
            // dialog opens on the last confirmed choice and not on an item that was scrolled to
            // and then cancelled.
            mDaysCountDialog.show();
            //然后改变选择的样式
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

            return;
        }

    }


    @Override
    public void onRefresh() {
        loadData();
        // The spinner is stopped as soon as the request is sent; the request completes later, and
        // its callbacks update the page.
        swipelayout.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the binder, which assigns the view fields listed in it from this activity's layout.
        ButterKnife.bind(this);
    }


    /**
     * Multi-type adapter over the activity's list: the item type that sortList sets on each row
     * picks one of the two layouts registered in the constructor.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<EvereoneWorkPlanBean.ResultBean.PropertyUserListBean, BaseViewHolder> {


        public MyAdapter(List<EvereoneWorkPlanBean.ResultBean.PropertyUserListBean> data) {
            super(data);
            //注册item的类型和布局
            addItemType(0, R.layout.everyone_workplan_with_tittle);
            addItemType(1, R.layout.everyone_workplan_no_tittle);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvereoneWorkPlanBean.ResultBean.PropertyUserListBean item) {
            EvereoneWorkPlanBean.ResultBean.PropertyUserListBean.UserBean user = item.getUser();
            List<EvereoneWorkPlanBean.ResultBean.PropertyUserListBean.ShiftListBean> shiftList = item.getShiftList();
            helper.setText(R.id.tv_name, user.getPropertyUserName())
                    .setText(R.id.tv_dept, user.getRoleName() + "");
            TextView tvZaoCount = helper.getView(R.id.tv_zao_count);
            TextView tvZhongCount = helper.getView(R.id.tv_zhong_count);
            TextView tvYeCount = helper.getView(R.id.tv_ye_count);
            TextView tvChangCount = helper.getView(R.id.tv_chang_count);
            TextView tvZhiCount = helper.getView(R.id.tv_zhi_count);
            TextView tvWanCount = helper.getView(R.id.tv_wan_count);
            TextView tvBaiCount = helper.getView(R.id.tv_bai_count);
            TextView alltv = helper.getView(R.id.tv_all_count);
            // Only the header layout has the department title view, so it is filled only for type
            // 0.
            if (item.getItemType() == 0) {
                helper.setText(R.id.tv_dept_top, user.getDeptName());
            }

            //先全部设置为不可见
            tvZaoCount.setVisibility(View.GONE);
            tvZhongCount.setVisibility(View.GONE);
            tvYeCount.setVisibility(View.GONE);
            tvChangCount.setVisibility(View.GONE);
            tvZhiCount.setVisibility(View.GONE);
            tvWanCount.setVisibility(View.GONE);
            tvBaiCount.setVisibility(View.GONE);

            // Rows are recycled, so all seven counts are hidden above and then only the types
            // whose category id appears in shiftList are shown; without that reset a reused row
            // would keep another person's counts. If an id appears twice, the later entry's count
            // is shown.
            for (int i = 0; i < shiftList.size(); i++) {
                EvereoneWorkPlanBean.ResultBean.PropertyUserListBean.ShiftListBean shiftListBean = shiftList.get(i);
                String shiftCategoryId = shiftListBean.getShiftCategoryId();
                if ("20160101102100".equals(shiftCategoryId)) {
                    //早班
                    tvZaoCount.setVisibility(View.VISIBLE);
                    tvZaoCount.setText(shiftListBean.getCount() + "");
                }
                if ("20180515101601".equals(shiftListBean.getShiftCategoryId())) {
                    //中班
                    tvZhongCount.setVisibility(View.VISIBLE);
                    tvZhongCount.setText(shiftListBean.getCount() + "");
                }
                if ("20180515101609".equals(shiftListBean.getShiftCategoryId())) {
                    //夜班
                    tvYeCount.setVisibility(View.VISIBLE);
                    tvYeCount.setText(shiftListBean.getCount() + "");
                }

                if ("20180515101618".equals(shiftListBean.getShiftCategoryId())) {
                    //常班
                    tvChangCount.setVisibility(View.VISIBLE);
                    tvChangCount.setText(shiftListBean.getCount() + "");
                }
                if ("20180515101626".equals(shiftListBean.getShiftCategoryId())) {
                    //值班
                    tvZhiCount.setVisibility(View.VISIBLE);
                    tvZhiCount.setText(shiftListBean.getCount() + "");
                }
                if ("20180515101643".equals(shiftListBean.getShiftCategoryId())) {
                    //晚班
                    tvWanCount.setVisibility(View.VISIBLE);
                    tvWanCount.setText(shiftListBean.getCount() + "");
                }
                if ("20180515101652".equals(shiftListBean.getShiftCategoryId())) {
                    //白班
                    tvBaiCount.setVisibility(View.VISIBLE);
                    tvBaiCount.setText(shiftListBean.getCount() + "");
                }

            }
            //加载头像
            String imageUrls = user.getHeadImageUrl();
            // A null or empty URL loads the default avatar explicitly, so a recycled row does not
            // keep the previous person's picture; a URL that fails to load falls back to the same
            // image.
            if (!TextUtils.isEmpty(imageUrls)) {
                ImageView view = helper.getView(R.id.iv_icon);
                Picasso.with(getContext())
                        .load(imageUrls)
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .into(view);
            } else {
                Picasso.with(getContext())
                        .load(R.drawable.ic_moren_touxiang_boy)
                        .into((ImageView) helper.getView(R.id.iv_icon));
            }
            // The total adds up every shift entry, including any whose category id matches none of
            // the seven views; for example, counts 3, 2 and 1 give 6.
            int allCount = 0;
            //总数
            for (int i = 0; i < item.getShiftList().size(); i++) {
                EvereoneWorkPlanBean.ResultBean.PropertyUserListBean.ShiftListBean shiftListBean = item.getShiftList().get(i);
                int count = shiftListBean.getCount();
                allCount += count;
            }
            alltv.setText(allCount + "");

        }
    }
}
