/*
 * Shows a filterable list of public reports for the user's district and keeps the filter bar,
 * popup, list and status page in step. initListener wires clicks and the RecyclerView; initData
 * reads the user's ID and token, builds the filter popup and requests the list. loadData posts the
 * current affairType, status and sort values and numbers each request, so only the latest response
 * changes the screen. The popup callbacks highlight the open tab through ChangeToPosition. On a
 * selection they store the new filter value, reset the bar and call loadData again, as do
 * pull-to-refresh and the error page's retry.
 */
package com.elrebex.house.ui;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PublicReportListAdapter;
import com.elrebex.house.bean.publicAffair.PublicReportBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowPublicReport;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class HomePublicReportSummarizingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    //背景透明度
    TextView viewBackground;
    //标题
    TextView textTitle;
    //筛选项
    TextView tvPublicReportType;
    ImageView ivPublicReportType;
    RelativeLayout rlPublicReportType;
    TextView tvPublicReportSatus;
    ImageView ivPublicReportSatus;
    RelativeLayout rlPublicReportSatus;
    TextView tvFilterSelect;
    ImageView ivFilterSelect;
    RelativeLayout rlFilterSelect;
    TextView btnMore;
    ImageView ivBack;
    RelativeLayout rlBack;
    LinearLayout llBacktitle;
    //列表视图
    RecyclerView rvPublicReport;

    //页面切换控制器
    CustomPageStatusView pageStatusView;

    //筛选弹窗
    private PopWindowPublicReport popWindowPublicReport;

    //Adapter
    private PublicReportListAdapter publicReportListAdapter;

    //信息
    private List<PublicReportBody.ResultBean.PublicAffairListBean> publicAffairList;
    private String villageId = UserInformationManager.getInstance().getUserPropertyVillageId();
    /**
     * userId and token stay null until initData fills them, and every list request sends both.
     */
    private String userId;
    private String token;
    /**
     * A null or empty affairType or status means no filter, because loadData then leaves that
     * parameter out.
     */
    private String affairType;//类型
    private String status;//状态
    /**
     * Unlike the two filters, sort is always sent. It starts at "0" and is replaced by the item ID
     * picked in the sort popup.
     */
    private String sort = "0";//排序
    //最近一次请求序号
    private int loadSeq;

    SwipeRefreshLayout swipelayoutPublicReport;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_home_public_report_summarizing;
    }

    @Override
    public void initListener() {
        // The activity handles clicks on the back button, the three filter tabs and the dimming
        // overlay in onClick, and also serves as the swipe-to-refresh listener.
        rlBack.setOnClickListener(this);
        rlPublicReportType.setOnClickListener(this);
        rlPublicReportSatus.setOnClickListener(this);
        rlFilterSelect.setOnClickListener(this);
        viewBackground.setOnClickListener(this);
        swipelayoutPublicReport.setOnRefreshListener(this);
        swipelayoutPublicReport.setColorSchemeColors(refreshColorArray);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPublicReport.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive through setNewData after each successful
        // request.
        publicReportListAdapter = new PublicReportListAdapter(R.layout.item_adapter_public_report_list, null);
        publicReportListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        publicReportListAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_30px_headview, null));
        rvPublicReport.setAdapter(publicReportListAdapter);
        publicReportListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from publicAffairList, the list last handed to the
                // adapter, at the position the adapter passes in.
                PublicReportBody.ResultBean.PublicAffairListBean publicAffairListBean = publicAffairList.get(position);
                Intent intent = new Intent(HomePublicReportSummarizingActivity.this, HomePublicReportSummarizingDetailActivity.class);
                Bundle mBundle = new Bundle();
                // The whole row object goes to the detail screen as a Serializable extra, so the
                // detail activity must read it back under this same key.
                mBundle.putSerializable("publicAffairListBean", publicAffairListBean);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        //异常页面点击重试
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Retry just reruns loadData with the current filters, so the retried request gets
                // a new sequence number like any other.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The caller's title is shown only until a successful load replaces it with the count
        // title.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // The popup must exist before any tab click can open it; until then the tab cases in
        // onClick return early.
        CreatePopuWindow();
        loadData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_back:
                finish();
                break;
            case R.id.view_background:
                // Tapping the dimming overlay outside the popup closes the popup.
                popWindowPublicReport.dismiss();
                break;
            case R.id.rl_public_report_type:
                // Clicks that arrive before initData has created the popup are ignored.
                if (popWindowPublicReport == null)
                    return;
                // These values match the cases in ChangeToPosition and onItemSelectCallBack.
                // TYPE_PUBLIC_REPORT_FILTER is the sort selector.
                popWindowPublicReport.showPopupWindow(rlPublicReportType, PopWindowPublicReport.TYPE_PUBLIC_REPORT_TYPE, PopWindowPublicReport.TYPE_PUBLIC_REPORT_TYPE);
                break;
            case R.id.rl_public_report_satus:
                if (popWindowPublicReport == null)
                    return;
                popWindowPublicReport.showPopupWindow(rlPublicReportSatus, PopWindowPublicReport.TYPE_PUBLIC_REPORT_STATUS, PopWindowPublicReport.TYPE_PUBLIC_REPORT_STATUS);
                break;
            case R.id.rl_filter_select:
                if (popWindowPublicReport == null)
                    return;
                popWindowPublicReport.showPopupWindow(rlFilterSelect, PopWindowPublicReport.TYPE_PUBLIC_REPORT_FILTER, PopWindowPublicReport.TYPE_PUBLIC_REPORT_FILTER);
                break;

            default:
                break;


        }
    }

    /**
     * 直接拉取公共报事列表
     */
    private void loadData() {
        // Pre-increment gives each request its own number and records it as the latest. For
        // example, two quick calls get seq 1 and 2, so loadSeq ends at 2; when the response for
        // seq 1 reaches onSuccess, onFinish or onError, it is dropped because 1 != 2.
        final int seq = ++loadSeq;
        // tag(this) ties the request to the activity for OkGo's tag-based cancelling. The district
        // ID is read at call time rather than cached in a field.
        PostRequest<PublicReportBody> params = OkGo.<PublicReportBody>post(API.getPublicReportListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("sort", sort)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
        // Empty filters are left out, so the server gets no affairType or status parameter at all.
        // For example, choosing an item with an empty ID in the type popup drops the type filter.
        if (!TextUtils.isEmpty(affairType)) {
            params.params("affairType", affairType);
        }
        if (!TextUtils.isEmpty(status)) {
            params.params("status", status);
        }
        params.execute(new JsonCallback<PublicReportBody>(PublicReportBody.class) {

            @Override
            public void onSuccess(Response<PublicReportBody> response) {
                if (seq != loadSeq) {
                    return;
                }
                // The body's code and result status go to the page status view's parser, together
                // with the adapter and a callback holding the two methods below.
                final PublicReportBody body = response.body();
                //解析并自动处理不同状态的本地
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), publicReportListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {
                        // The cached list and the adapter data are replaced together, so row
                        // clicks match the rows shown. The title shows the row count, with a null
                        // list counted as 0; three rows give "公共报事统计 (共3条)".
                        publicAffairList = body.getResult().getPublicAffairList();
                        int beifenTotal = publicAffairList == null ? 0 : publicAffairList.size();
                        textTitle.setText("公共报事统计 (共" + beifenTotal + "条)");
                        publicReportListAdapter.setNewData(publicAffairList);
                        // Returns true only when the adapter now holds at least one row, which
                        // lets the parser tell an empty result from a filled one.
                        return publicReportListAdapter.getData().size() == 0 ? false : true;
                    }

                    @Override
                    public void onError(int code, int position) {
                        // Status page 114 is shown only if nothing is listed yet; otherwise the
                        // rows already on screen stay.
                        if (publicReportListAdapter.getData() == null || publicReportListAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });


            }

            @Override
            public void onStart(Request<PublicReportBody, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 is shown only while the list is empty, so a reload over existing
                // rows keeps them visible.
                if (publicReportListAdapter.getData() == null || publicReportListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stale requests return before touching the page. Any exception from switching the
                // status view to page 100 is printed and does not escape the callback.
                if (seq != loadSeq) {
                    return;
                }
                try {
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<PublicReportBody> response) {
                if (seq != loadSeq) {
                    return;
                }
                // With no rows, a failure switches to status page 109. With rows already shown, a
                // short toast reports an unstable network and the list stays as it is.
                if (publicReportListAdapter.getData() == null || publicReportListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }
        });
    }


    /**
     * 弹窗回调
     */
    private void CreatePopuWindow() {
        // Of the four popup events, the first three only change how the bar looks through
        // ChangeToPosition; the item selection also changes the filters and reloads.
        popWindowPublicReport = new PopWindowPublicReport(this, new PopWindowPublicReport.onShowCallBack() {

            @Override
            public void onPopWindowShowCallBack(String callBakMessage, int position) {
                //显示回调 ，主要是控件的状态视图变化
                ChangeToPosition(callBakMessage, position);
            }

            // When the user switches straight from one tab to another, nextPosition highlights the
            // tab that was just opened.
            @Override
            public void onPopWindowChangeCallBack(String callBakMessage, int lastPosition, int nextPosition) {
                //按钮切换弹窗回调
                ChangeToPosition(callBakMessage, nextPosition);
            }

            // Closing maps to TYPE_PUBLIC_REPORT_NO, which clears every highlight and hides the
            // overlay.
            @Override
            public void onPopWindowDismissCallBack(String callBakMessage, int position) {
                //弹窗关闭回调
                ChangeToPosition(callBakMessage, PopWindowPublicReport.TYPE_PUBLIC_REPORT_NO);
            }

            // buttonPositon tells which tab the choice came from. For type and status, an empty
            // itemId restores the default label and clears that filter; for sort, the picked text
            // and ID are always taken.
            @Override
            public void onItemSelectCallBack(String itemText, String itemId, int position, int buttonPositon) {
                //子item选择回调
                switch (buttonPositon) {
                    case PopWindowPublicReport.TYPE_PUBLIC_REPORT_TYPE://类型
                        if (TextUtils.isEmpty(itemId)) {
                            tvPublicReportType.setText("类型");
                        } else {
                            tvPublicReportType.setText(itemText);
                        }

                        affairType = itemId;

                        break;
                    case PopWindowPublicReport.TYPE_PUBLIC_REPORT_STATUS://状态
                        if (TextUtils.isEmpty(itemId)) {
                            tvPublicReportSatus.setText("状态");
                        } else {
                            tvPublicReportSatus.setText(itemText);
                        }
                        status = itemId;

                        break;
                    case PopWindowPublicReport.TYPE_PUBLIC_REPORT_FILTER://筛选
                        tvFilterSelect.setText(itemText);
                        sort = itemId;
                        break;

                    default:
                        break;
                }
                //重置视图
                ivPublicReportType.setImageResource(R.drawable.title_ic_option);
                // All three arrows go back to the plain icon and the overlay hides before loadData
                // runs with the updated filters.
                ivPublicReportSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * 控件切换位置
     */
    private void ChangeToPosition(String itemText, int position) {
        //背景设置黑色透明度
        viewBackground.setVisibility(View.VISIBLE);
        // Each tab case marks exactly one arrow as selected and gives that tab the theme color.
        // The other two tabs get the fixed color 0xff666666.
        switch (position) {
            case PopWindowPublicReport.TYPE_PUBLIC_REPORT_TYPE:
                //ImageIcon
                ivPublicReportType.setImageResource(R.drawable.title_ic_option_selected);
                ivPublicReportSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);
                //TextColor
                tvPublicReportType.setTextColor(getResources().getColor(R.color.apptheme));
                tvPublicReportSatus.setTextColor(0xff666666);
                tvFilterSelect.setTextColor(0xff666666);
                break;
            case PopWindowPublicReport.TYPE_PUBLIC_REPORT_STATUS:
                ivPublicReportType.setImageResource(R.drawable.title_ic_option);
                ivPublicReportSatus.setImageResource(R.drawable.title_ic_option_selected);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);
                //TextColor
                tvPublicReportType.setTextColor(0xff666666);
                tvPublicReportSatus.setTextColor(getResources().getColor(R.color.apptheme));
                tvFilterSelect.setTextColor(0xff666666);
                break;
            case PopWindowPublicReport.TYPE_PUBLIC_REPORT_FILTER:
                ivPublicReportType.setImageResource(R.drawable.title_ic_option);
                ivPublicReportSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option_selected);
                //TextColor
                tvPublicReportType.setTextColor(0xff666666);
                tvPublicReportSatus.setTextColor(0xff666666);
                tvFilterSelect.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowPublicReport.TYPE_PUBLIC_REPORT_NO:
                //回复默认状态
                ivPublicReportType.setImageResource(R.drawable.title_ic_option);
                ivPublicReportSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);
                // This is the only case that hides the overlay again, undoing the VISIBLE set at
                // the top of the method.
                viewBackground.setVisibility(View.GONE);
                //TextColor
                tvPublicReportType.setTextColor(0xff666666);
                tvPublicReportSatus.setTextColor(0xff666666);
                tvFilterSelect.setTextColor(0xff666666);
                break;
            // Any other position leaves the icons and colors unchanged, but the overlay stays
            // visible from the method's first line.
            default:
                break;
        }


    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once. After that, progress and failures show only
        // through the status page and toast that loadData drives.
        swipelayoutPublicReport.setRefreshing(false);
        loadData();
    }
}
