/*
 * Shows the user's meter-reading plans for one year and an optional meter type, fetched with a
 * POST request. initData fills the default current-year range, reads the user's id, token and
 * village, builds the filter popup and runs the first load. loadData sends the filters, keeps only
 * plans whose finishFlag is 1, 2 or 4, and hands them to the adapter. The popup's item callback
 * updates startTime/endTime or meterTypeId and reloads. Its show and dismiss callbacks go through
 * ChangeToPosition to highlight or reset the two filter bars. Tapping a row opens
 * MesterReadingTaskCountActivity with that plan.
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
import com.elrebex.house.adapter.PlanMesterReadManagementListAdapter;
import com.elrebex.house.bean.materreading.MesterReadManagePlanListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowMesterReadingPlanFiltrate;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-down reaches onRefresh through the listener set in initListener. onClick serves the back
 * button, both filter bars and the dimmed backdrop.
 */
public class MesterReadingPlanCount extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * These view fields are assigned by the view binder and nulled on unbind, so they are
     * package-private rather than private.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTimeSelect;
    ImageView ivTimeSelect;
    RelativeLayout rlTimeSelect;
    TextView tvTypeSelect;
    ImageView ivTypeSelect;
    RelativeLayout rlTypeSelect;
    RecyclerView rvPlanMeterRead;
    TextView viewBackground;
    SwipeRefreshLayout swipelayoutPlanPatrol;
    CustomPageStatusView pageStatusView;

    private PlanMesterReadManagementListAdapter managementListAdapter;
    /**
     * Holds only the plans that passed the finishFlag filter in the last successful load. Item
     * clicks index into it, so it must match the adapter's rows.
     */
    private List<MesterReadManagePlanListBean.ResultBean.MeterPlanListBean> planList = new ArrayList<>();

    private static final int PANSTATUS_NEW = 0;//抄表类型-抄表（新建）
    private static final int PANSTATUS_START = 1;//抄表类型-抄表（开始任务）
    private static final int PLANSTATUS_FINISH = 2;//抄表类型-抄表（完成任务）

    private String token;
    private String userId;
    private String villageId;
    private int planStatus = PANSTATUS_NEW;
    /**
     * Both bounds use the form "YYYY-MM-DD HH:mm:ss". Both become null when the popup returns an
     * empty id for the time filter.
     */
    private String startTime;
    private String endTime;
    private PopWindowMesterReadingPlanFiltrate planFiltrate;
    /**
     * A null or empty value leaves the meterType parameter out of the request, so plans of every
     * type are asked for.
     */
    private String meterTypeId;
    /**
     * Sent as the page parameter, with PAGE_COUNT as the page size.
     */
    private int currntPageNum = 1;
    private int PAGE_COUNT = 20;//每页多少条数据

    @Override
    public int getContentView() {
        return R.layout.activity_mester_reading_plan_count;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        rlTimeSelect.setOnClickListener(this);
        rlTypeSelect.setOnClickListener(this);
        viewBackground.setOnClickListener(this);
        //下拉刷新
        swipelayoutPlanPatrol.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPlanMeterRead.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive only through setList in loadData.
        managementListAdapter = new PlanMesterReadManagementListAdapter(R.layout.item_adapter_plan_mester_read_management_list,null);
        managementListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvPlanMeterRead.setAdapter(managementListAdapter);
        managementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MesterReadingPlanCount.this, MesterReadingTaskCountActivity.class);
                // position is read from planList rather than the adapter. This works only while
                // both hold the same rows in the same order.
                MesterReadManagePlanListBean.ResultBean.MeterPlanListBean meterPlanListBean = planList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("meterPlanListBean",meterPlanListBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorType) {
                // Retry reloads with whatever filters are currently set.
                loadData();
            }
        });

    }
    @Override
    public void initData() {
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);

        //设置下拉刷新颜色
        swipelayoutPlanPatrol.setColorSchemeColors(refreshColorArray);
        btnMore.setVisibility(View.GONE);

        //获得当前年份
        String currentYear = Util.getDateStr().substring(0,4);
        // The year is the first four characters of Util.getDateStr(), so that string must begin
        // with a four-digit year. For year Y the range is "Y-01-01 00:00:00" to "Y-12-31
        // 23:59:59", the same form the popup's time choice builds.
        startTime = currentYear + "-" + "01"+"-"+"01"+" 00:00:00";
        endTime = currentYear + "-" + "12"+"-"+"31"+" 23:59:59";

        tvTimeSelect.setText(currentYear+"年");

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        villageId = UserInformationManager.getInstance().getUserPropertyVillageId();

        // The popup is built here. Until then onClick ignores taps on the filter bars, because
        // planFiltrate is null.
        CreatePopuWindow();

        // The first load uses the current year and no type filter.
        loadData();

    }

    /**
     * Posts the user, village, paging, fixed timeType and sort values, and the time range. Results
     * and page states are handled in the callback below.
     */
    private void loadData() {
        PostRequest<MesterReadManagePlanListBean> params = OkGo.<MesterReadManagePlanListBean>post(API.getMesterReadPlanListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageId", villageId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("page", currntPageNum)
                .params("pageCount", PAGE_COUNT)
                .params("timeType", "1")
                .params("sort", "1")
                .params("startTime", startTime)
                .params("endTime", endTime);
        // meterType is added only for a non-empty id. An empty selection therefore drops the type
        // filter instead of sending an empty value.
        if(!TextUtils.isEmpty(meterTypeId)){
            params.params("meterType",meterTypeId);
        }
        params.execute(new JsonCallback<MesterReadManagePlanListBean>(MesterReadManagePlanListBean.class) {
                @Override
                public void onSuccess(Response<MesterReadManagePlanListBean> response) {
                    MesterReadManagePlanListBean body = response.body();
                    // The response code, the result status and the adapter go to the page-status
                    // helper. The callback below fills the list and reports whether anything is
                    // left to show.
                    pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), managementListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                        @Override
                        public boolean onSuccessCallBack() {
                            List<MesterReadManagePlanListBean.ResultBean.MeterPlanListBean> meterPlanList = body.getResult().getMeterPlanList();
                            // Clearing first makes a reload replace the old rows instead of
                            // appending to them. A null meterPlanList leaves the adapter with an
                            // empty list.
                            planList.clear();
                            if(meterPlanList != null){
                                for (int i = 0 ; i < meterPlanList.size();i++){
                                    int finishFlag = meterPlanList.get(i).getFinishFlag();
                                    // Only flags 1, 2 and 4 are kept. For example, plans with
                                    // flags 1, 3 and 4 give a list of two: the first and the
                                    // third.
                                    if( finishFlag== 1 || finishFlag == 2 || finishFlag == 4){
                                        planList.add(meterPlanList.get(i));
                                    }
                                }
                            }
                            managementListAdapter.setList(planList);
                            // Returns false when filtering removed every plan, for example when
                            // all of them had flag 3.
                            return !(managementListAdapter.getData().size() == 0);
                        }

                        @Override
                        public void onError(int errorType, int errorStatus) {
                            // Status page 114 covers the screen only when no rows are shown;
                            // existing rows stay as they are.
                            if(managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0){
                                pageStatusView.displayStatusPage(114);
                            }
                        }
                    });
                }
                @Override
                public void onError(Response<MesterReadManagePlanListBean> response) {
                    // On a request failure, an empty list gets status page 109. A list that
                    // already has rows keeps them, and a short toast appears instead.
                    if(managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0){
                        pageStatusView.displayStatusPage(109);
                    }else {
                        ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                    }
                }
                @Override
                public void onStart(Request<MesterReadManagePlanListBean, ? extends Request> request) {
                    super.onStart(request);
                    // The loading page 102 appears only over an empty list, so a reload does not
                    // hide rows already on screen.
                    if(managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0){
                        pageStatusView.displayStatusPage(102);
                    }
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after either onSuccess or onError. Any exception from
                    // switching to page 100 is printed rather than thrown.
                    try {
                        pageStatusView.displayStatusPage(100);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_time_select:
                // Returns early if the popup has not been built yet.
                if(planFiltrate == null){
                    return;
                }
                // The type marks which bar opened the popup. The same values come back as
                // currentPosition and drive ChangeToPosition and onItemSelectCallBack.
                planFiltrate.showPopupWindow(rlTimeSelect,PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TIME,PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TIME);
                break;
            case R.id.rl_type_select:
                if(planFiltrate == null){
                    return;
                }
                planFiltrate.showPopupWindow(rlTypeSelect,PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TYPE,PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TYPE);
                break;
            case R.id.view_background:
                // Tapping the backdrop closes the popup. Its dismiss callback then resets both
                // bars through TYPE_VISIT_NO.
                planFiltrate.dismiss();
                break;
        }
    }


    @Override
    public void onRefresh() {
        // The swipe spinner stops at once. Progress for this load shows only through
        // pageStatusView, and only when the list is empty.
        swipelayoutPlanPatrol.setRefreshing(false);
        loadData();
    }

    /**
     * The show and change callbacks both highlight the bar given by currentPosition. The item
     * callback applies the chosen filter and reloads.
     */
    private void CreatePopuWindow() {
        planFiltrate = new PopWindowMesterReadingPlanFiltrate(this, new PopWindowMesterReadingPlanFiltrate.onShowCallBack() {

            @Override
            public void onPopWindowShowCallBack(String message, int currentPosition) {
                ChangeToPosition(message, currentPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String message, int perButPosition, int currentPosition) {
                ChangeToPosition(message, currentPosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String message, int currentNum) {
                // TYPE_VISIT_NO is the reset code in ChangeToPosition: both arrows and text
                // colors go back to normal and the backdrop hides.
                ChangeToPosition(message, PopWindowMesterReadingPlanFiltrate.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String message, String messageId, int position, int currentPosition) {
                // currentPosition is the type passed to showPopupWindow, so it tells which bar the
                // choice came from.
                switch (currentPosition) {
                    case PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TIME://选择时间
                        tvTimeSelect.setText(message);
                        // messageId is used as the year. An empty id clears both bounds, so no
                        // time range is applied to later loads.
                        if(!TextUtils.isEmpty(messageId)){
                            startTime = messageId + "-" + "01"+"-"+"01"+" 00:00:00";
                            endTime = messageId + "-" + "12"+"-"+"31"+" 23:59:59";
                        }else {
                            startTime = null;
                            endTime = null;
                        }
                        loadData();
                        break;
                    case PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TYPE://选择类型
                        if(!TextUtils.isEmpty(message)){
                            tvTypeSelect.setText(message);
                        }else {
                            tvTypeSelect.setText("类型");
                        }
                        // The id is stored even when it is empty, so picking an empty entry clears
                        // the type filter for later loads.
                        meterTypeId = messageId;
                        loadData();
                        break;
                }

                // After either choice both arrows reset and the backdrop hides. Text colors are
                // not changed here.
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                loadData();
            }
        });
    }

    /**
     * Shows the backdrop, then highlights the bar for TYPE_PLAN_TIME or TYPE_PLAN_TYPE. Any other
     * code except TYPE_VISIT_NO leaves the backdrop visible with colors unchanged.
     */
    private void ChangeToPosition(String message, int currentPosition) {
        // The backdrop is made visible first, so the TYPE_VISIT_NO case has to hide it again.
        viewBackground.setVisibility(View.VISIBLE);
        switch (currentPosition) {
            case PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TIME:
                ivTimeSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                tvTimeSelect.setTextColor(getResources().getColor(R.color.apptheme));
                // 0xff666666 is an opaque gray used as the color for the bar that is not selected.
                tvTypeSelect.setTextColor(0xff666666);

                break;
            case PopWindowMesterReadingPlanFiltrate.TYPE_PLAN_TYPE:
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                ivTypeSelect.setImageResource(R.drawable.title_ic_option_selected);
                tvTypeSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvTimeSelect.setTextColor(0xff666666);
                break;

            case PopWindowMesterReadingPlanFiltrate.TYPE_VISIT_NO:
                ivTypeSelect.setImageResource(R.drawable.title_ic_option);
                ivTimeSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                tvTypeSelect.setTextColor(0xff666666);
                tvTimeSelect.setTextColor(0xff666666);
                break;
        }
    }

}
