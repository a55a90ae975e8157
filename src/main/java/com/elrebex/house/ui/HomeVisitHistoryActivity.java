/*
 * Shows one day's visitor check-in records, fetched from the server and filtered by visit type,
 * day and registration method. initData reads the user credentials, sets today's time range, makes
 * the first request and then builds the filter popup. The three filter bars open that popup, and
 * ChangeToPosition highlights the active bar's arrow and label. Choosing an item updates the
 * shared filter fields (visitTypeName, startTime/endTime, verifyTypeId), and loadData sends those
 * fields on every request. Pull-to-refresh and the error-page retry reload with whatever filters
 * are current. Results replace the adapter's list, and the page status view covers the empty,
 * loading and failure cases.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinHistoryAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitCheckInHistoryBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowVisitHistory;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Handles bar and shade clicks through onClick, which is registered with setOnClickListener(this).
 * It also implements the swipe layout's refresh callback.
 */
public class HomeVisitHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTypeSelect;
    ImageView ivTypeSelect;
    RelativeLayout rlTypeSelect;
    TextView tvTimeSelect;
    ImageView ivTimeSelect;
    RelativeLayout rlTimeSelect;
    TextView tvPathwayvertifySelect;
    ImageView ivPathwayvertifySelect;
    RelativeLayout rlPathwayvertifySelect;
    RecyclerView rvVisitHistory;
    SwipeRefreshLayout swipelayoutVisitHistory;
    LinearLayout activityHomeVisitHistory;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    /**
     * Copied from UserInformationManager in initData and sent with every request. They are not
     * read again after that.
     */
    private String userId;
    private String token;
    /**
     * 排序方式  1升序  0降序
     */
    private static int SORTTYPEASCENDING = 1;
    /**
     * sortType starts from this value and is sent to the server as the "sort" parameter.
     */
    private static int SORTTYPDECREASE = 0;
    private int sortType = SORTTYPDECREASE;
    /**
     * Replaced on each successful load. The image click handler indexes into it by the adapter
     * position, so it must match the adapter's current data.
     */
    private List<VisitCheckInHistoryBean.ResultBean.VisitorListBean> visitorList;
    private VisitorCheckinHistoryAdapter visitorCheckinHistoryAdapter;
    /**
     * Both strings have the form "yyyy-MM-dd HH:mm:ss" and span a single day from 00:00:00 to
     * 23:59:59. They are set by initTime and by the date filter.
     */
    private String startTime;
    private String endTime;
    private PopWindowVisitHistory visitHistory;
    /**
     * Null until a type is picked. Choosing "不限" sets it to the empty string.
     */
    private String visitTypeName;
    /**
     * Taken as-is from the popup item's nameId, including when "不限" is chosen.
     */
    private String verifyTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The layout id that the activity's content is built from. Its view ids must include every id
     * the binder looks up.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_home_visit_history;
    }

    /**
     * Every click target registers this activity, so all taps are routed through onClick by view
     * id.
     */
    @Override
    public void initListener() {
        swipelayoutVisitHistory.setOnRefreshListener(this);
        rlBack.setOnClickListener(this);
        rlTypeSelect.setOnClickListener(this);
        rlTimeSelect.setOnClickListener(this);
        rlPathwayvertifySelect.setOnClickListener(this);
        // 阴影部分的点击事件
        viewBackground.setOnClickListener(this);
        // 创建布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvVisitHistory.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. Each successful load fills it through setNewData.
        visitorCheckinHistoryAdapter = new VisitorCheckinHistoryAdapter(R.layout.item_adapter_visit_history, null);
        //        添加头部
        visitorCheckinHistoryAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_30px_headview, null));
        visitorCheckinHistoryAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvVisitHistory.setAdapter(visitorCheckinHistoryAdapter);
        visitorCheckinHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The retry button on an error page calls loadData again with the current filters.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorType) {
                loadData();
            }
        });
        visitorCheckinHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's image open the picture viewer. It shows that record's
                // image list, starting from the first picture (index 0).
                if (view.getId() == R.id.iv_image) {
                    PictureLookActivity.startActivity(HomeVisitHistoryActivity.this, ImageDecodeUtils.getNormalPicList(visitorList.get(position).getImageUrls()), 0);
                }
            }
        });
    }

    /**
     * The order matters here. The credentials and initTime must come before loadData, because
     * loadData sends userId, token, startTime and endTime. The popup is built last, so any filter
     * tap before then returns early in onClick.
     */
    @Override
    public void initData() {
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        swipelayoutVisitHistory.setColorSchemeColors(refreshColorArray);
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        initTime();
        loadData();
        CreatePopuWindow();
    }

    /**
     * Produces a day label and a full-day range from the current date. For a day D, the label is D
     * as "MM月dd日", and the range runs from "D 00:00:00" to "D 23:59:59" with D written as
     * yyyy-MM-dd.
     */
    private void initTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("MM月dd日");
        String endTimeShow = df.format(new Date(System.currentTimeMillis()));
        String endTimeShow2 = df2.format(new Date());
        tvTimeSelect.setText(endTimeShow2);
        startTime = endTimeShow + " " + "00:00:00";
        endTime = endTimeShow + " " + "23:59:59";
    }

    /**
     * Posts the current filters and is tagged with this activity. The flow through the callbacks
     * is: onStart shows the loading page only while the list is empty. onSuccess passes the server
     * code and result status to the page status view's parser. onError reacts to a failed request,
     * and onFinish then sets status page 100.
     */
    private void loadData() {
        /*获取访客登记记录*/
        OkGo.<VisitCheckInHistoryBean>post(API.getVisitCheckInHistoryUrl()).tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("verifyType", verifyTypeId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("visitTypeName", visitTypeName)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("sort", sortType)
                .execute(new JsonCallback<VisitCheckInHistoryBean>(VisitCheckInHistoryBean.class) {
                    @Override
                    public void onSuccess(Response<VisitCheckInHistoryBean> response) {
                        // The body's code and result status decide, inside the parser, whether the
                        // success callback or the error callback below runs.
                        final VisitCheckInHistoryBean body = response.body();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), visitorCheckinHistoryAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // Replaces the whole list rather than appending to it. Returning
                                // false when the server sends zero records lets the parser treat
                                // the result as empty.
                                visitorList = body.getResult().getVisitorList();
                                visitorCheckinHistoryAdapter.setNewData(visitorList);
                                return visitorCheckinHistoryAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int errorTye, int resultStatus) {
                                // Rows already on screen are kept. Only when nothing is displayed
                                // does the page switch to status page 114.
                                if (visitorCheckinHistoryAdapter.getData() != null && visitorCheckinHistoryAdapter.getData().size() != 0) {
                                }else
                                    pageStatusView.displayStatusPage(114);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<VisitCheckInHistoryBean> response) {
                        // If rows are already on screen, they stay and a short network toast is
                        // shown. Otherwise the page switches to status page 109.
                        if (visitorCheckinHistoryAdapter.getData() != null && visitorCheckinHistoryAdapter.getData().size() != 0) {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        } else {
                            pageStatusView.displayStatusPage(109);
                        }
                    }

                    @Override
                    public void onStart(Request<VisitCheckInHistoryBean, ? extends Request> request) {
                        super.onStart(request);
                        //第一次显示加载框，下拉刷新就显示刷新的小图标
                        if (visitorCheckinHistoryAdapter.getData() == null || visitorCheckinHistoryAdapter.getData().size() == 0)
                            pageStatusView.displayStatusPage(102);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Any exception thrown while setting the status page is printed and
                        // swallowed, so onFinish always returns normally.
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each filter bar first checks that the popup exists. The popup is created at the end of
        // initData.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_type_select:
                if (null == visitHistory) {
                    return;
                }
                // The type both selects which filter the popup shows and comes back as
                // currentPosition. TYPE_VISIT_PATHWAY_VERTIFY is the registration-method filter.
                visitHistory.showPopupWindow(rlTypeSelect, PopWindowVisitHistory.TYPE_VISIT_TYPE, PopWindowVisitHistory.TYPE_VISIT_TYPE);  //这里只是显示第几个按钮被点了（同时根据这个值确定加载那个数据）
                break;
            case R.id.rl_time_select:
                if (null == visitHistory) {
                    return;
                }
                // Anchored to rlTypeSelect, like the other two filters, so every filter popup
                // opens at the same place.
                visitHistory.showPopupWindow(rlTypeSelect, PopWindowVisitHistory.TYPE_VISIT_TIME, PopWindowVisitHistory.TYPE_VISIT_TIME);  //这里只是显示第几个按钮被点了（同时根据这个值确定加载那个数据）
                break;
            case R.id.rl_pathwayvertify_select:
                if (null == visitHistory) {
                    return;
                }
                visitHistory.showPopupWindow(rlTypeSelect, PopWindowVisitHistory.TYPE_VISIT_PATHWAY_VERTIFY, PopWindowVisitHistory.TYPE_VISIT_PATHWAY_VERTIFY);  //这里只是显示第几个按钮被点了（同时根据这个值确定加载那个数据）
                break;
            // A tap on the shade closes the popup. The popup's dismiss callback then resets the
            // bar styling through ChangeToPosition.
            case R.id.view_background:
                visitHistory.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * //下拉刷新
     */
    @Override
    public void onRefresh() {
        // loadData runs asynchronously, so the swipe spinner is stopped at once. Loading progress
        // appears only through the status page, and only when the list is empty.
        loadData();
        swipelayoutVisitHistory.setRefreshing(false);

    }

    //    创建PopWindow
    private void CreatePopuWindow() {
        // All four callbacks lead back to ChangeToPosition or the filter fields. The popup's state
        // is reflected only through these callbacks.
        visitHistory = new PopWindowVisitHistory(HomeVisitHistoryActivity.this, new PopWindowVisitHistory.onShowCallBack() {
            @Override
            public void onPopWindowShowCallBack(String callBackMessage, int currentPosition) {
                // Opening the popup and switching it to a different filter both highlight the
                // filter given as currentPosition.
                ChangeToPosition(callBackMessage, currentPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String callBackMessage, int preButPosition, int currentPosition) {
                ChangeToPosition(callBackMessage, currentPosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String callBackMessage, int preButPosition) {
                // Dismissal reports TYPE_VISIT_NO, which ChangeToPosition treats as: reset every
                // arrow and label colour and hide the shade.
                ChangeToPosition(callBackMessage, PopWindowVisitHistory.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String callBackMessage, String nameId, int position, int currentPosition) {
                // currentPosition tells which filter the picked item belongs to. Each branch
                // stores that filter's value and reloads.
                switch (currentPosition) {
                    case PopWindowVisitHistory.TYPE_VISIT_TYPE:
                        // "不限" clears the type filter and restores the default label instead of
                        // showing the item text.
                        if ("不限".equals(callBackMessage)) {
                            visitTypeName = "";
                            tvTypeSelect.setText("类型");
                        } else {
                            visitTypeName = callBackMessage;
                            tvTypeSelect.setText(callBackMessage);
                        }
                        loadData();
                        break;
                    case PopWindowVisitHistory.TYPE_VISIT_TIME:
                        // callBackMessage is expected in the form yyyy年MM月dd日. In that form
                        // indices 0–3 are the year and index 4 is 年, so substring(5, 11) yields
                        // "MM月dd日", the same label format that initTime uses.
                        tvTimeSelect.setText(callBackMessage.substring(5, 11));
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");//这里的格式一定要按照当前返回的时间格式来
                        SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");//这里的格式一定要按照当前返回的时间格式来（例如：2018-05-04 格式是 yyyy-MM-dd）
                        Date date = null;
                        try {
                            date = sf.parse(callBackMessage);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Rebuilds the full-day range exactly as initTime does, but for the chosen
                        // date.
                        String endTimeShow = sf2.format(date);
                        startTime = endTimeShow + " " + "00:00:00";
                        endTime = endTimeShow + " " + "23:59:59";
                        loadData();
                        break;
                    case PopWindowVisitHistory.TYPE_VISIT_PATHWAY_VERTIFY:
                        // The label falls back to "登记方式" for "不限". verifyTypeId still takes the
                        // item's nameId either way.
                        if ("不限".equals(callBackMessage)) {
                            tvPathwayvertifySelect.setText("登记方式");
                        }else {
                            tvPathwayvertifySelect.setText(callBackMessage);
                        }
                        verifyTypeId = nameId;
                        loadData();
                        break;
                }
                // After any selection, all three arrows return to the unselected icon and the
                // shade is hidden. Label colours are left unchanged here.
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                ivPathwayvertifySelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
            }
        });
    }

    /***
     * 只负责控制箭头和title的颜色
     * @param callBackMessage  title的显示内容
     * @param currentPosition  当前点击的按钮
     */
    private void ChangeToPosition(String callBackMessage, int currentPosition) {
        // The shade is shown first for every position. Only TYPE_VISIT_NO hides it again, so any
        // unlisted position leaves it visible.
        viewBackground.setVisibility(View.VISIBLE);
        switch (currentPosition) {
            // Each highlighted case gives one bar the selected arrow and the theme colour, and
            // sets the other two to the plain arrow and grey 0xFF666666.
            case PopWindowVisitHistory.TYPE_VISIT_TYPE:
                ivTypeSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                ivPathwayvertifySelect.setImageResource(R.drawable.title_ic_option);
                tvTypeSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvTimeSelect.setTextColor(0xFF666666);
                tvPathwayvertifySelect.setTextColor(0xFF666666);
                break;
            case PopWindowVisitHistory.TYPE_VISIT_TIME:
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivPathwayvertifySelect.setImageResource(R.drawable.title_ic_option);
                tvTypeSelect.setTextColor(0xFF666666);
                tvTimeSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvPathwayvertifySelect.setTextColor(0xFF666666);

                break;
            case PopWindowVisitHistory.TYPE_VISIT_PATHWAY_VERTIFY:
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                ivPathwayvertifySelect.setImageResource(R.drawable.title_ic_option_selected);
                tvTypeSelect.setTextColor(0xFF666666);
                tvTimeSelect.setTextColor(0xFF666666);
                tvPathwayvertifySelect.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            // Resets the arrows and colours and also hides the shade, which the switch turned
            // visible just above.
            case PopWindowVisitHistory.TYPE_VISIT_NO:
                // 弹窗消失的时候，才统一将所有的东西都设置为没选中的样子
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                ivPathwayvertifySelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                tvTypeSelect.setTextColor(0xFF666666);
                tvTimeSelect.setTextColor(0xFF666666);
                tvPathwayvertifySelect.setTextColor(0xFF666666);
                break;
        }
    }
}
