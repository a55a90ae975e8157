/*
 * Shows a paged list of parking records, plus a pie chart and totals of parking payments split
 * over three charge types, all filtered by a time range, a vehicle usage code and a parking
 * status. initData computes the current month's range, builds the filter popup and the range
 * dialog, starts the first query and configures the chart. Each filter change goes through
 * reLoadData, which resets paging and sends both the list and the statistics request. The footer
 * link repeats only the list request, for the next page. List responses from a superseded query
 * are dropped, and statistics responses feed createData.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CarPayAllMsg;
import com.elrebex.house.bean.MaterialCarSearchResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowCarCountSelectCondition;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnChartValueSelectedListener only so it can register itself on the pie chart; both
 * selection callbacks are empty.
 */
public class HomeCarSearchActivity extends BaseActivity implements OnChartValueSelectedListener {
    /**
     * These view fields have package access so the generated $$ViewBinder in the same package can
     * assign them. They stay null until ButterKnife.bind runs in onCreate.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvAll;
    RelativeLayout rlAll;
    TextView tvIn;
    RelativeLayout rlIn;
    TextView tvOut;
    RelativeLayout rlOut;
    LinearLayout llSearchCondition;
    ImageView iv1;
    TextView tvTimeRange;
    RelativeLayout rlTimeRange;
    TextView tv1;
    PieChart consumePieChart;
    View view1;
    TextView tvWechatPercent;
    TextView tvWechatCount;
    View view2;
    TextView tvAlipayPercent;
    RelativeLayout rl2;
    TextView tvAlipayCount;
    View view3;
    TextView tvCashPayPercent;
    RelativeLayout rl3;
    TextView tvCashPayCount;
    TextView tvTimeQuantum;
    TextView tv2;
    TextView tv3;
    TextView tvTotalMenoy;
    TextView tvTotalRecord;
    TextView tvAllCount;
    TextView tvCarClassify;
    ImageView ivCarClassify;
    RelativeLayout rlCarClassify;
    TextView tvCarStatus;
    ImageView ivCarStatus;
    RelativeLayout rlCarStatus;
    RecyclerView rvList;
    TextView viewBackground;
    LinearLayout activityHomeCarSearch;
    CustomPageStatusView pageStatusView;

    /**
     * Row data for myAdapter. A fresh query's first successful page clears it, each successful
     * page is appended to it, and the adapter is then notified.
     */
    private List<MaterialCarSearchResultBean.ResultBean.ParkingListBean> mParkingList = new ArrayList<>();
    private MyAdapter myAdapter;

    private WheelView wvDaysCount;
    /**
     * Placeholder bounds that initData overwrites with the first and last day of the current month
     * before the first query. The range dialog later changes only startTime, so endTime stays the
     * last day of the month seen in initData.
     */
    private String startTime = "2000-01-01";
    private String endTime = "2100-01-01";
    /**
     * Pending pick from the range wheel, written on every wheel selection and copied to mTimeRange
     * only when the dialog is confirmed.
     */
    private String nTimeRange = "本月";
    /**
     * Reused for every range computation. It is reset to the current time before each use, so
     * earlier month or year subtractions never pile up.
     */
    private Calendar calendar;
    /**
     * Last confirmed range label; onClick uses it to move the wheel back to that entry each time
     * the dialog opens.
     */
    private String mTimeRange = "本月";
    private AlertDialog mDaysCountDialog;
    private PopWindowCarCountSelectCondition popWindowCarCountSelectCondition;
    /**
     * Sent as carUsage. The popup's item handler sets it to an empty string, "2000" or "1000"
     * depending on the chosen label.
     */
    private String carClassify = "";
    private String carStatus = "9";
    /**
     * true appends the next page and false replaces the list; true also makes search skip the
     * statistics request. It is a boxed Boolean, so unboxing throws NullPointerException if search
     * runs before reLoadData or loadMoreData has set it.
     */
    private Boolean isLoadMore;
    /**
     * Next page number to request. reLoadData resets it to 1, and only a non-empty page raises it,
     * so an empty page or a retry requests the same number again.
     */
    private int page = 1;
    /**
     * Bumped by reLoadData so list responses of earlier queries are ignored.
     */
    private int searchGeneration;
    /**
     * Footer text inside the list; tapping it loads the next page, and its text tells whether more
     * rows may exist.
     */
    private TextView tvLoadMore;
    public static final int PAGE_COUNT = 10;
    private String userManageDistrictId;
    /**
     * Latest statistics payload; createData reads it, so each success handler assigns it before
     * calling createData.
     */
    private CarPayAllMsg.ResultBean result;

    @Override
    public int getContentView() {
        return R.layout.activity_home_car_search;
    }


    @Override
    public void initListener() {

        // Retrying from the error page repeats search with the current isLoadMore and page,
        // without resetting paging or raising the generation.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int currentPage) {
                search();
            }
        });

    }


    @Override
    public void initData() {
        // The caller's funtionTitle extra becomes the header text; the header's more button is
        // hidden on this screen.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);

        //适配器和布局化管理布局
        myAdapter = new MyAdapter(R.layout.item_home_car_search_list, mParkingList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);
        //列表项的点击
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked row's bean. The cast needs
                // ParkingListBean to be Serializable, otherwise it throws ClassCastException.
                Intent intent = new Intent(HomeCarSearchActivity.this, HomeCarDetailInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("carInfo", (Serializable) mParkingList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rvList.setNestedScrollingEnabled(false);

        // Read once here and sent as villageDeptId by both the list request and the statistics
        // request.
        userManageDistrictId = UserInformationManager.getInstance().getUserManageDistrictId();
        // The footer is added to the adapter rather than to the data list, so it stays after the
        // last row even when the rows are cleared.
        View view = getLayoutInflater().inflate(R.layout.load_more_view, null);
        myAdapter.addFooterView(view);
        tvLoadMore = (TextView) view.findViewById(R.id.tv_load_more);
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoreData();
            }
        });
        // Current month bounds: on any day of month 5, for example, the range runs from the first
        // to the last day of month 5. The +1 turns Calendar's zero-based MONTH into the month
        // number passed to the Util helpers.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        startTime = Util.dateToString(
                Util.getTheFirstDayofMonth(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1),
                "yyyy-MM-dd HH:mm:ss");
        endTime = Util.dateToString(
                Util.getTheLastDayofMonth(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1),
                "yyyy-MM-dd HH:mm:ss");
        // The popup and the dialog must exist before their headers are tapped. OkGo runs callbacks
        // on the main thread after initData returns, so initChat still configures the chart before
        // createData first fills it.
        CreatePopuWindow();
        initSelectAllTimeDialog();
        reLoadData();
        initChat();
    }

    /**
     * The last non-empty response already advanced page, so this only switches to append mode and
     * repeats the list request.
     */
    private void loadMoreData() {
        isLoadMore = true;
        search();
    }

    /**
     * Starts a fresh query: page goes back to 1, the list is replaced on success, the statistics
     * are reloaded, and the raised generation makes a slower response to an older query be
     * discarded.
     */
    private void reLoadData() {
        isLoadMore = false;
        page = 1;
        searchGeneration++;
        search();
    }


    /**
     * Sends the list request and then, for fresh queries only, the statistics request. Both run
     * asynchronously and are tagged with this activity for OkGo.
     */
    private void search() {
        // Captured per call; the success handler compares it with the field to detect that
        // reLoadData started a newer query meanwhile.
        final int generation = searchGeneration;
        OkGo.<MaterialCarSearchResultBean>post(API.getCarSearchURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("isIn", carStatus)//0停放中，1已离场，9不限
                .params("villageDeptId", userManageDistrictId)
                .params("sort", "2")
                .params("carUsage", carClassify)//车辆类别
                .params("pageNum", page)
                .params("pageCount", PAGE_COUNT)
                .params("timeType", "0")
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new JsonCallback<MaterialCarSearchResultBean>(MaterialCarSearchResultBean.class) {

                    @Override
                    public void onSuccess(Response<MaterialCarSearchResultBean> response) {
                        // Example: the first query runs as generation 1, and the status filter
                        // changes while its page is in flight. The late response carries 1 against
                        // searchGeneration 2, so it returns here and leaves the list alone.
                        if (generation != searchGeneration) {
                            return;
                        }
                        final MaterialCarSearchResultBean body = response.body();
                        final MaterialCarSearchResultBean.ResultBean result = body.getResult();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // Clearing waits until the new first page has arrived, so the old
                                // rows stay visible while a fresh query is in flight.
                                if (!isLoadMore) {
                                    mParkingList.clear();
                                }
                                //判断是否有更多数据
                                if (result.getParkingList().size() == 0) {
                                    ToastUtils.showToastShort("没有更多数据了");
                                    // Ends the adapter's load-more module. The footer text is what
                                    // tells the user that the manual link has nothing more to
                                    // fetch.
                                    myAdapter.getLoadMoreModule().loadMoreEnd();
                                    tvLoadMore.setText("没有更多数据了");
                                } else {
                                    // Only a non-empty page advances the counter. After pages 1
                                    // and 2 return rows, page is 3; an empty third response keeps
                                    // it at 3 and switches the footer to the no-more text.
                                    page++;
                                    tvLoadMore.setText("点击加载更多");
                                }
                                mParkingList.addAll(result.getParkingList());
                                myAdapter.notifyDataSetChanged();
                                // Returns whether the adapter holds any rows after the merge; an
                                // empty first page of a fresh query returns false.
                                return myAdapter.getData().size() == 0 ? false : true;
                            }

                            @Override
                            public void onError(int errorCode, int indexCode) {
                                // The status page replaces the list only when no rows are shown;
                                // existing rows stay visible otherwise.
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });

                    }

                    @Override
                    public void onCacheSuccess(Response<MaterialCarSearchResultBean> response) {

                    }

                    @Override
                    public void onError(Response<MaterialCarSearchResultBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                        // On failure, an empty list gets a full-screen status page, while a list
                        // that already has rows keeps them and gets a second toast.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<MaterialCarSearchResultBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading status appears only for an empty list, so load-more requests
                        // never cover rows already shown.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // After every finished list request the status view is switched to code
                        // 100. The try/catch stops any exception from that call from leaving the
                        // callback.
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Load-more stops here because the statistics depend only on the range and the district,
        // which paging does not change.
        if (isLoadMore) {
            return;
        }
        //获取停车缴费统计
        OkGo.<CarPayAllMsg>post(API.getCarPayAllMsgURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", userManageDistrictId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new JsonCallback<CarPayAllMsg>(CarPayAllMsg.class) {

                    @Override
                    public void onSuccess(Response<CarPayAllMsg> response) {
                        final CarPayAllMsg body = response.body();
                        result = body.getResult();
                        createData();

                    }

                    @Override
                    public void onCacheSuccess(Response<CarPayAllMsg> response) {

                    }

                    @Override
                    public void onError(Response<CarPayAllMsg> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<CarPayAllMsg, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Shared handler for the views the binder wired: back, time range, the two filter headers and
     * the dim background.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_time_range:
                // Shows the dialog and moves the wheel to the confirmed range. The indices follow
                // the order of the wheel's items array, so both must change together.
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
            case R.id.rl_car_classify:
                // The popup is created in initData; until then, taps on the filter headers are
                // ignored.
                if (popWindowCarCountSelectCondition == null) {
                    return;
                }
                // The position codes are echoed back to the popup callbacks.
                // TYPE_CONDITION_CLASSIFY drives the usage filter and TYPE_CONDITION_STATUS the
                // status filter.
                popWindowCarCountSelectCondition.showPopupWindow(rlCarClassify, PopWindowCarCountSelectCondition.TYPE_CONDITION_CLASSIFY, PopWindowCarCountSelectCondition.TYPE_CONDITION_CLASSIFY);
                break;
            case R.id.rl_car_status:
                if (popWindowCarCountSelectCondition == null) {
                    return;
                }
                popWindowCarCountSelectCondition.showPopupWindow(rlCarClassify, PopWindowCarCountSelectCondition.TYPE_CONDITION_STATUS, PopWindowCarCountSelectCondition.TYPE_CONDITION_STATUS);
                break;
            case R.id.view_background:
                popWindowCarCountSelectCondition.dismiss();
                break;
        }
    }

    private void CreatePopuWindow() {
        // Every open, switch and close of the popup is mapped to header styling by
        // ChangeToPosition. Closing passes TYPE_VISIT_NO, which resets both headers.
        popWindowCarCountSelectCondition = new PopWindowCarCountSelectCondition(this, new PopWindowCarCountSelectCondition.onShowCallBack() {
            @Override
            public void onPopWindowShowCallBack(String callBackMessage, int showPosition) {
                ChangeToPosition(callBackMessage, showPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String callBackMessage, int preButPosition, int changePosition) {
                ChangeToPosition(callBackMessage, changePosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String callBackMessage, int preButPosition) {
                ChangeToPosition(callBackMessage, PopWindowCarCountSelectCondition.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String callBackMessage, int preButPosition, int showPosition) {
                // Picking an item hides the dim background. Each recognized label sets its filter
                // code and the header text and restarts the query, and the first option puts the
                // header's placeholder text back. A label with no matching case changes nothing
                // and does not reload.
                viewBackground.setVisibility(View.GONE);
                switch (showPosition) {
                    case PopWindowCarCountSelectCondition.TYPE_CONDITION_CLASSIFY:
                        switch (callBackMessage) {
                            case "不限": {
                                tvCarClassify.setText("车辆类型");
                                carClassify = "";
                                reLoadData();
                            }
                            break;
                            case "货车": {
                                tvCarClassify.setText(callBackMessage);
                                // The list adapter shows rows whose carUsage is "1000" with one
                                // icon and every other value with the other, so these codes and
                                // that check must agree.
                                carClassify = "2000";
                                reLoadData();
                            }
                            break;
                            case "客车": {
                                tvCarClassify.setText(callBackMessage);
                                carClassify = "1000";
                                reLoadData();
                            }
                            break;
                        }
                        break;
                    case PopWindowCarCountSelectCondition.TYPE_CONDITION_STATUS:
                        switch (callBackMessage) {
                            case "不限": {
                                tvCarStatus.setText("停放状态");
                                carStatus = "9";
                                reLoadData();
                            }
                            break;
                            case "已离场": {
                                tvCarStatus.setText(callBackMessage);
                                carStatus = "1";
                                reLoadData();
                            }
                            break;
                            case "停放中": {
                                tvCarStatus.setText(callBackMessage);
                                carStatus = "0";
                                reLoadData();
                            }
                            break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * TYPE_CONDITION_CLASSIFY highlights the usage header and TYPE_CONDITION_STATUS the status
     * header. TYPE_VISIT_NO resets both and hides the dim background; any other code leaves them
     * as they are.
     */
    private void ChangeToPosition(String callBackMessage, int position) {
        switch (position) {
            case PopWindowCarCountSelectCondition.TYPE_VISIT_NO:
                ivCarClassify.setImageResource(R.drawable.ic_option_gather);
                ivCarStatus.setImageResource(R.drawable.ic_option_gather);
                tvCarClassify.setTextColor(0xff666666);
                tvCarStatus.setTextColor(0xff666666);
                viewBackground.setVisibility(View.GONE);
                break;
            case PopWindowCarCountSelectCondition.TYPE_CONDITION_CLASSIFY:
                ivCarClassify.setImageResource(R.drawable.title_ic_option_selected);
                ivCarStatus.setImageResource(R.drawable.ic_option_gather);
                tvCarClassify.setTextColor(getResources().getColor(R.color.apptheme));
                tvCarStatus.setTextColor(0xff666666);
                break;
            case PopWindowCarCountSelectCondition.TYPE_CONDITION_STATUS:
                ivCarClassify.setImageResource(R.drawable.ic_option_gather);
                ivCarStatus.setImageResource(R.drawable.title_ic_option_selected);
                tvCarClassify.setTextColor(0xff666666);
                tvCarStatus.setTextColor(getResources().getColor(R.color.apptheme));
                break;
        }
    }

    /**
     * Built once and reused; each confirmation computes the range from the clock at that moment.
     */
    private void initSelectAllTimeDialog() {
        //初始化日期查询的Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_leave_time_range_select, null);
        String[] daysCount = {"本月", "最近半年", "最近一年"};
        wvDaysCount = (WheelView) view.findViewById(R.id.wv_days_count);
        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(daysCount));
        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Only records the pick; nothing is queried until the positive button is pressed.
                nTimeRange = item;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Reset to now, so a second confirmation does not subtract from a date that was
                // already shifted.
                calendar.setTime(new Date(System.currentTimeMillis()));
                switch (nTimeRange) {
                    case "本月":
                        // Start is the first day of the current month. No option touches endTime.
                        startTime = Util.dateToString(
                                Util.getTheFirstDayofMonth(
                                        calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH) + 1),
                                "yyyy-MM-dd HH:mm:ss");
                        break;
                    // Goes back six months keeping today's day (clamped to that month's length) and time.
                    // On the 15th of month 9 at 10:20:30, the start is the 15th of month 3 at
                    // 10:20:30.
                    case "最近半年":
                        try {
                            calendar.add(Calendar.MONTH, -6);
                            startTime = Util.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "最近一年":
                        // Calendar clamps the day, so on 29 February of a leap year the start
                        // becomes 28 February of the year before, at the same time of day.
                        calendar.add(Calendar.YEAR, -1);
                        try {
                            startTime = Util.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // Both range labels show the choice, and it becomes the confirmed range before the
                // reload sends it.
                tvTimeRange.setText(nTimeRange);
                tvTimeQuantum.setText(nTimeRange);
                mTimeRange = nTimeRange;
                reLoadData();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setTitle("请选择时间范围");
        builder.setView(view);
        mDaysCountDialog = builder.create();
    }

    /**
     * Sets the chart up only; createData supplies the data later. The legend, entry labels and
     * value text are all off, so the chart shows colored slices and the numbers go to the
     * TextViews. A 54% hole inside a 56% translucent circle leaves a thin ring, rotation is
     * locked, and each tap highlights a slice.
     */
    private void initChat() {
        consumePieChart.setUsePercentValues(false);
        consumePieChart.getDescription().setEnabled(false);
        consumePieChart.setExtraOffsets(5, 5, 5, 5);
        consumePieChart.setDragDecelerationFrictionCoef(0.95f);
        consumePieChart.setCenterText("");
        consumePieChart.setDrawHoleEnabled(true);
        consumePieChart.setHoleColor(Color.WHITE);
        consumePieChart.setTransparentCircleColor(Color.WHITE);
        consumePieChart.setTransparentCircleAlpha(110);
        consumePieChart.setHoleRadius(54f);
        consumePieChart.setTransparentCircleRadius(56f);
        consumePieChart.setDrawCenterText(true);
        consumePieChart.setRotationAngle(0);
        consumePieChart.setRotationEnabled(false);
        consumePieChart.setHighlightPerTapEnabled(true);
        consumePieChart.setDrawEntryLabels(false);
        consumePieChart.setDrawEntryLabels(false);
        consumePieChart.setOnChartValueSelectedListener(this);
        consumePieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = consumePieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);
        consumePieChart.setEntryLabelColor(Color.WHITE);
        consumePieChart.setEntryLabelTextSize(12f);
    }

    private void createData() {
        // Indexes the statistics by charge-type label. A charge type outside 0 to 2 gets the null
        // key, which HashMap accepts, and a repeated type keeps its last bean.
        List<CarPayAllMsg.ResultBean.StatResultBean> statResult = result.getStatResult();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<PieEntry> entriesTemp = new ArrayList<PieEntry>();
        HashMap<String, CarPayAllMsg.ResultBean.StatResultBean> statResultMap = new HashMap<>();
        for (int i = 0; i < statResult.size(); i++) {
            CarPayAllMsg.ResultBean.StatResultBean statResultBean = statResult.get(i);
            int chargeType = statResultBean.getChargeType();
            statResultBean.getCost();
            String chargeTypeStr = null;
            switch (chargeType) {
                case 0:
                    chargeTypeStr = "现金";
                    break;
                case 1:
                    chargeTypeStr = "支付宝";
                    break;
                case 2:
                    chargeTypeStr = "微信";
                    break;
            }
            statResultMap.put(chargeTypeStr, statResultBean);
        }
        // With any statistics, each type contributes its cost, or 0 when absent, in the fixed
        // order weixin, zhifubao, xianjin. With none, each gets 100, so the pie still draws three
        // equal slices while the labels below show zeros.
        if (statResultMap.size() != 0) {
            double weixin;
            double zhifubao;
            double xianjin;
            CarPayAllMsg.ResultBean.StatResultBean beanWeixin = statResultMap.get("微信");
            CarPayAllMsg.ResultBean.StatResultBean beanZhifubao = statResultMap.get("支付宝");
            CarPayAllMsg.ResultBean.StatResultBean beanXianjin = statResultMap.get("现金");
            if (beanWeixin != null) {
                weixin = beanWeixin.getCost();
                loadMoreData(weixin, "微信", entries, entriesTemp);
            } else {
                loadMoreData(0, "微信", entries, entriesTemp);
            }
            if (beanZhifubao != null) {
                zhifubao = beanZhifubao.getCost();
                loadMoreData(zhifubao, "支付宝", entries, entriesTemp);
            } else {
                loadMoreData(0, "支付宝", entries, entriesTemp);
            }
            if (beanXianjin != null) {
                xianjin = beanXianjin.getCost();
                loadMoreData(xianjin, "现金", entries, entriesTemp);
            } else {
                loadMoreData(0, "现金", entries, entriesTemp);
            }
        } else {
            loadMoreData(100, "微信", entries, entriesTemp);
            loadMoreData(100, "支付宝", entries, entriesTemp);
            loadMoreData(100, "现金", entries, entriesTemp);
        }
        // A total of 0 is replaced by 1 so the divisions below never divide by zero; each percent
        // is its count times 100 over that sum.
        double sumCount = result.getTotalCost() == 0 ? 1.0f : result.getTotalCost();
        double weixinCount;
        double zhifubaoCount;
        double xianjinCout;
        if (statResultMap.size() == 0) {
            weixinCount = 0;
            zhifubaoCount = 0;
            xianjinCout = 0;
        } else {
            // Counts are read back from the float entries, so they carry float precision: a cost
            // of 16777217 reads back as 16777216.
            weixinCount = entriesTemp.get(0).getValue();
            zhifubaoCount = entriesTemp.get(1).getValue();
            xianjinCout = entriesTemp.get(2).getValue();
        }
        double weixinPercent = weixinCount * 100 / sumCount;
        double zhifubaoPercent = zhifubaoCount * 100 / sumCount;
        double xianjinPercent = xianjinCout * 100 / sumCount;
        tvWechatCount.setText(String.format("%.2f", weixinCount));
        tvAlipayCount.setText(String.format("%.2f", zhifubaoCount));
        tvCashPayCount.setText(String.format("%.2f", xianjinCout));
        // A non-zero share that rounds to 0.00 shows as <0.01 instead. For example, 0.01 out of
        // 1000 is 0.001%, which shows as <0.01, while an exact 0 still shows 0.00.
        String wechatPrecentStr = !("0.00".equals(String.format("%.2f", weixinPercent)) && weixinCount != 0) ? String.format("%.2f", weixinPercent) : "<0.01";
        String alipayPrecentStr = !("0.00".equals(String.format("%.2f", zhifubaoPercent)) && zhifubaoCount != 0) ? String.format("%.2f", zhifubaoPercent) : "<0.01";
        String cashpayPrecentStr = !("0.00".equals(String.format("%.2f", xianjinPercent)) && xianjinCout != 0) ? String.format("%.2f", xianjinPercent) : "<0.01";
        tvWechatPercent.setText(new StringBuffer().append("微信(").append(wechatPrecentStr).append("%)").toString());
        tvAlipayPercent.setText(new StringBuffer().append("支付宝(").append(alipayPrecentStr).append("%)").toString());
        tvCashPayPercent.setText(new StringBuffer().append("现金(").append(cashpayPrecentStr).append("%)").toString());
        // Total cost and record count come straight from result, not from adding up the slices.
        tvTotalMenoy.setText(new StringBuffer().append(String.format("%.2f", result.getTotalCost())).append("元").toString());
        tvTotalRecord.setText(new StringBuffer(String.valueOf(result.getCarCount())).append("条").toString());

        consumePieChart.setCenterText("");
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colors are applied in entry order, so the first color goes to weixin, the second to
        // zhifubao and the third to xianjin.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#ff50f3bb"));
        colors.add(Color.parseColor("#ff62c6f5"));
        colors.add(Color.parseColor("#ffff8ba1"));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        consumePieChart.setData(data);
        // undo all highlights
        consumePieChart.highlightValues(null);

        for (IDataSet<?> set : consumePieChart.getData().getDataSets()) {
            set.setDrawValues(false);
        }

        // Redraws the chart with the new data set.
        consumePieChart.invalidate();
    }

    /**
     * Only createData calls this overload. It appends two separate PieEntry objects with the same
     * value and label: one to the chart's list and one to the list createData reads the counts
     * back from. The double is narrowed to float on the way.
     */
    private void loadMoreData(double temp, String message, ArrayList<PieEntry> entries, ArrayList<PieEntry> entriesTemp) {
        entriesTemp.add(new PieEntry((float) temp, message));
        PieEntry pieEntry = new PieEntry((float) temp, message);
        entries.add(pieEntry);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Binds through the generated $$ViewBinder right after super.onCreate. The view fields and the
     * click wiring exist only from that point on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Row adapter for the parking list. Implementing LoadMoreModule gives it the load-more module
     * that the success handler ends when an empty page arrives.
     */
    public class MyAdapter extends BaseQuickAdapter<MaterialCarSearchResultBean.ResultBean.ParkingListBean, BaseViewHolder> implements LoadMoreModule {

        /**
         * Reassigned for every row that has image URLs; only its first entry is loaded.
         */
        private List<String> pictureList;

        public MyAdapter(int layoutResId, List<MaterialCarSearchResultBean.ResultBean.ParkingListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialCarSearchResultBean.ResultBean.ParkingListBean item) {
            // Splits the plate after its first two characters for display, so AB12345 becomes AB
            // 12345. A number shorter than two characters throws StringIndexOutOfBoundsException.
            String carNum = item.getCarNum();
            String carNumProvince = carNum.substring(0, 2);
            String carNumNo = carNum.substring(2, carNum.length());
            helper.setText(R.id.tv_car_num, carNumProvince + " " + carNumNo);
            helper.setText(R.id.tv_car_owner_phone, "" + item.getPhoneNum());
            helper.setText(R.id.tv_in_time, "" + item.getInTime());
            helper.setText(R.id.tv_status, item.getStatusStr());
            final ImageView imageView = helper.getView(R.id.iv_car);
            // Cancels any load still aimed at this recycled ImageView and shows the default image
            // first. A late result for an earlier row then cannot land here, and rows without a
            // usable URL show the default.
            Picasso.with(HomeCarSearchActivity.this).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.banner_default);
            //这里需要对图片url进行切割保存到List，然后判断
            if (!TextUtils.isEmpty(item.getImageUrls())) {
                pictureList = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
                if (pictureList.size() > 0) {
                    Picasso.with(HomeCarSearchActivity.this)
                            .load(pictureList.get(0))
                            .transform(new ResizeTransform(imageView))
                            .placeholder(R.drawable.banner_default)
                            .error(R.drawable.banner_default)
                            .into(imageView);
                }
            }

            // Exit time, parking hours and price are shown only when isCompleted is 1; any other
            // value shows dashes.
            if (item.getIsCompleted() == 1) {
                helper.setText(R.id.tv_out_time, item.getOutTime());
                helper.setText(R.id.tv_time_all, item.getParkingTime() + "小时");
                helper.setText(R.id.tv_pay_msg, item.getPrice() + "元");
            } else {
                helper.setText(R.id.tv_out_time, "--");
                helper.setText(R.id.tv_time_all, "--");
                helper.setText(R.id.tv_pay_msg, "--");
            }
            //判断车辆类型
            if ("1000".equals(item.getCarUsage())) {
                //客车
                helper.setImageResource(R.id.iv_car_type, R.drawable.list_ic_linting_car);
            } else {
                //货车
                helper.setImageResource(R.id.iv_car_type, R.drawable.list_ic_wuzi_car);
            }
            TextView tvStatus = helper.getView(R.id.tv_status);
            ImageView ivPayWay = helper.getView(R.id.iv_pay_way);
            //设置当前状态
            if (item.getIsCompleted() == 1) {
                //已收费
                ivPayWay.setVisibility(View.VISIBLE);
                // Completed rows get the green status background and a payment icon chosen by
                // chargeType 0, 1 or 2; other rows hide the icon and use the blue background.
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
                switch (item.getChargeType()) {
                    case 0:
                        ivPayWay.setImageResource(R.drawable.list_ic_cash);
                        break;
                    case 1:
                        ivPayWay.setImageResource(R.drawable.list_ic_alipay);
                        break;
                    case 2:
                        ivPayWay.setImageResource(R.drawable.list_ic_wechat);
                        break;
                }
            } else {
                ivPayWay.setVisibility(View.GONE);
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_blue));
            }
        }

        private String getCharge(MaterialCarSearchResultBean.ResultBean.ParkingListBean item) {
            return "";
        }

        /**
         * Splits milliseconds into whole hours and minutes and drops the seconds: 5,400,000 ms
         * gives 1 hour and 30 minutes.
         */
        private String getParkingTimeString(long l) {
            long hour = l / (1000 * 60 * 60);
            l = l - (hour * 60 * 60 * 1000);
            long min = l / (1000 * 60);
            return hour + "时" + min + "分";
        }
    }
}
