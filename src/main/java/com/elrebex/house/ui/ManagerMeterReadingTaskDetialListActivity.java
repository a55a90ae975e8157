/*
 * Shows the meters of one staff member's reading task and lets the list be narrowed by building,
 * unit and floor selectors or by a keyword box. initListener builds the list adapter and wires all
 * listeners. initData reads the plan, task and staff from the launching intent, loads the first
 * page and creates the selector popup. Every load goes through loadData, which posts the current
 * filter fields and replaces the adapter's data with the response. Those filter fields, keyWord
 * and listAdapter are shared state: popup callbacks and text changes rewrite them before
 * reloading, and the request callbacks read them when a response arrives.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.ManagerMaterReadingTaskDetailListAdapter;
import com.elrebex.house.bean.materreading.MesterReadManagePlanListBean;
import com.elrebex.house.bean.materreading.MeterReadingTaskDetailListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowMeterReadingDetail4Manager;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员查看员工的抄表任务详情列表
 */
public class ManagerMeterReadingTaskDetialListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the ViewBinder using the ids in the content layout and nulled again by its unbind.
     * They are package-private so the binder can assign them.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvBuildingSelect;
    ImageView ivBuildingSelect;
    RelativeLayout rlBuildingSelect;
    TextView tvUnitSelect;
    ImageView ivUnitSelect;
    RelativeLayout rlUnitSelect;
    TextView tvLayerSelect;
    ImageView ivLayerSelect;
    RelativeLayout rlLayerSelect;
    RecyclerView rvMaterReading;
    TextView viewBackground;
    SwipeRefreshLayout swipelayoutMaterReading;
    LinearLayout activityScheduleList;
    TextView tvSubTitle;
    RelativeLayout rl1;
    ImageView ivBack;
    LinearLayout llHouseSelect;
    EditText etSearchHouse;
    RelativeLayout rlKeyword;
    CustomPageStatusView pageStatusView;
    /**
     * Checked in onActivityResult, where a RESULT_OK return carrying this code reloads the list.
     */
    private static final int REQUST_CODE_METER_READ=0X000012C;
    private List<MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean> meterList;
    /**
     * An empty filter id means no filter: loadData only adds buildingId, houseUnitId and
     * houseFloorId to the request when they are non-empty.
     */
    private String buildingId = "";
    private String houseId = "";
    private String houseUnitId = "";
    private String houseFloorId = "";
    private String readStatus="9";
    private int pageNum = 1;
    private boolean isLoadMore = false;
    private String userId;
    private String token;
    private String planId;
    private String taskId;
    private String staffId;
    private Intent mIntent;
    private MesterReadManagePlanListBean.ResultBean.MeterPlanListBean planBean;
    /**
     * Stays null until the search box first changes. TextUtils.isEmpty treats null like an empty
     * string, so no keyWord parameter is sent until then.
     */
    private String keyWord;

    /**
     * Created with null data in initListener. Whether its data is null or empty decides if the
     * request callbacks show a full status page or keep the existing rows.
     */
    private ManagerMaterReadingTaskDetailListAdapter listAdapter; //任务详情列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        // The layout that must contain every id the ViewBinder looks up.
        return R.layout.activity_manager_home_meter_reading_task_detial_list;
    }


    @Override
    public void initListener() {
        // All these clicks reach onClick below, which tells the controls apart by view id.
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        rlBuildingSelect.setOnClickListener(this);
        rlUnitSelect.setOnClickListener(this);
        viewBackground.setOnClickListener(this);
        rlLayerSelect.setOnClickListener(this);
        swipelayoutMaterReading.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMaterReading.setLayoutManager(linearLayoutManager);
        // The adapter starts with null data, so the first request's onStart sees an empty list and
        // shows the status page.
        listAdapter = new ManagerMaterReadingTaskDetailListAdapter(R.layout.item_adapter_manager_mater_reading_task_detail_list, null);
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvMaterReading.setAdapter(listAdapter);
        // A tapped row's picture list opens in PictureLookActivity starting at index 0.
        listAdapter.setOnclickCallBack(new ManagerMaterReadingTaskDetailListAdapter.onSelectCallBack() {
            @Override
            public void onclickCallback(ArrayList<String> normalPicList) {
                //放大显示现场图片
                PictureLookActivity.startActivity(ManagerMeterReadingTaskDetialListActivity.this, normalPicList, 0);
            }
        });
        // Retry reloads with the current filters and keyword unchanged.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });
        // Only one filter mode is visible at a time: village districts get the building, unit and
        // floor selectors, and every other district gets the keyword box.
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            llHouseSelect.setVisibility(View.VISIBLE);
            rlKeyword.setVisibility(View.GONE);
        } else {
            llHouseSelect.setVisibility(View.GONE);
            rlKeyword.setVisibility(View.VISIBLE);
        }
        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change starts a new request, with no delay between keystrokes.
                    // The keyword is trimmed, so "12 " and "12" send the same value. Responses for
                    // an older keyword are dropped in loadData.
                    keyWord = etSearchHouse.getText().toString().trim();
                    pageNum = 1;
                    isLoadMore = false;
                    loadData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // 取意数据
        btnMore.setVisibility(View.GONE);
        // getExtras() and the planBean extra are dereferenced without checks, so the caller must
        // supply planBean, and also taskId and staffId for the request. A missing staffName shows
        // up as the text "null" in the title.
        mIntent = getIntent();
        planBean = (MesterReadManagePlanListBean.ResultBean.MeterPlanListBean) mIntent.getExtras().getSerializable("planBean");
        planId = planBean.getPlanId();
        String title = mIntent.getStringExtra("staffName") + "的抄表任务";
        // This title holds only until the first successful load, which replaces it with the meter
        // count.
        textTitle.setText(title);
        tvSubTitle.setText(planBean.getTitle());
        taskId = mIntent.getStringExtra("taskId");
        staffId = mIntent.getStringExtra("staffId");
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        swipelayoutMaterReading.setColorSchemeColors(refreshColorArray);
        // The first load starts before the popup exists. Selector clicks that arrive before
        // CreatePopuWindow runs fall into the null checks in onClick and do nothing.
        loadData();
        CreatePopuWindow();


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Leaving by the back control reports RESULT_OK, the same result onBackPressed
                // sets.
                this.setResult(RESULT_OK);
                this.finish();
                break;
            case R.id.rl_building_select:
                if (popWindowMeterReadingDetail == null) {
                    return;
                }
                // These are the same codes onItemSelectCallBack and ChangeToPosition use for
                // building, unit and floor. The current taskId, building and unit ids are passed
                // on every open.
                popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Manager.TYPE_BUILDING, PopWindowMeterReadingDetail4Manager.TYPE_BUILDING,taskId, buildingId, houseUnitId);
                break;
            case R.id.rl_layer_select:
                if (popWindowMeterReadingDetail == null) {
                    return;
                }
                // All three selectors anchor the popup on rlBuildingSelect. Each passes its own
                // type code twice, together with the current task, building and unit ids.
                popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Manager.TYPE_LAYER, PopWindowMeterReadingDetail4Manager.TYPE_LAYER,taskId, buildingId, houseUnitId);
                break;
            case R.id.rl_unit_select:
                if (popWindowMeterReadingDetail == null) {
                    return;
                }
                 popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Manager.TYPE_UNIT, PopWindowMeterReadingDetail4Manager.TYPE_UNIT,taskId, buildingId, houseUnitId);
                break;
            case R.id.view_background:
                if (popWindowMeterReadingDetail == null) {
                    return;
                }
                // Tapping the dimmed backdrop closes whichever selector popup is open.
                popWindowMeterReadingDetail.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 网络请求
     */
    private void loadData() {
        // userId, token, staffId and taskId are sent on every request. The request is tagged with
        // this activity.
        PostRequest<MeterReadingTaskDetailListBean> params = OkGo.<MeterReadingTaskDetailListBean>post(API.getMaterReadingTaskDetailListUrl()).tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", staffId)
                .params("taskId", taskId);
        //如果楼栋编号不是空
        if (!TextUtils.isEmpty(buildingId)) {
            params.params("buildingId", buildingId);
        }
        //如果单元编号不是空
        if (!TextUtils.isEmpty(houseUnitId)) {
            params.params("houseUnitId", houseUnitId);
        }
        //如果楼层编号不是空
        if (!TextUtils.isEmpty(houseFloorId)) {
            params.params("houseFloorId", houseFloorId);
        }
        // A null or blank keyword adds no parameter, so clearing the box lists meters without
        // keyword filtering.
        if (!TextUtils.isEmpty(keyWord)) {
            params.params("keyWord", keyWord);
        }
        // The keyword is captured when the request starts. The onSuccess and onError callbacks
        // compare it with the current field and ignore the response if the text has changed since.
        // For example, typing "1" then "12" sends two requests; when the "1" response arrives, "1"
        // differs from "12" and it is discarded. onStart and onFinish do not check this.
        final String requestKeyWord = keyWord;
        params.execute(new JsonCallback<MeterReadingTaskDetailListBean>(MeterReadingTaskDetailListBean.class) {
            @Override
            public void onSuccess(Response<MeterReadingTaskDetailListBean> response) {
                if (!TextUtils.equals(requestKeyWord, keyWord)) {
                    return;
                }
                final MeterReadingTaskDetailListBean body = response.body();
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), listAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {
                        //请求成功
                        meterList = body.getResult().getBasicMeterList();
                        // A null meter list counts as zero rather than failing on size().
                        int meterCount = 0;
                        if (meterList != null) {
                            meterCount = meterList.size();
                        }
                        // With 5 meters the title reads "仪表列表（共5个结果)". This replaces the
                        // staff-name title set in initData.
                        textTitle.setText("仪表列表（共" + meterCount + "个结果)");
                        // setNewData replaces the rows rather than appending them, so each load
                        // shows the full result for the current filters.
                        listAdapter.setNewData(meterList);
                        // Reports success only when the adapter ended up with at least one row.
                        return listAdapter.getData().size()!=0?true:false;
                    }

                    @Override
                    public void onError(int status, int odlstatus) {
                        // A parse or status error shows the status page only when there are no
                        // rows. Otherwise the previous rows stay on screen.
                        if (listAdapter.getData() == null || listAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });
            }

            @Override
            public void onError(Response<MeterReadingTaskDetailListBean> response) {
                if (!TextUtils.equals(requestKeyWord, keyWord)) {
                    return;
                }
                // On a network failure an empty list gets the full status page, while a filled
                // list keeps its rows and only shows a short toast.
                if (listAdapter.getData() ==null || listAdapter.getData().size() == 0){
                    pageStatusView.displayStatusPage(109);
                }else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<MeterReadingTaskDetailListBean, ? extends Request> request) {
                super.onStart(request);
                //第一次加载或者下拉刷新的时候，加载页
                if (listAdapter.getData() ==null || listAdapter.getData().size() == 0){
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, including for responses dropped because of a
                // keyword change. Any exception from the status view is printed and swallowed.
                super.onFinish();
                try {
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 重写刷新数据
     */
    @Override
    public void onRefresh() {
        // The pull-to-refresh spinner is stopped at once, so the status view callbacks in loadData
        // are the only loading indicator.
        swipelayoutMaterReading.setRefreshing(false);
        loadData();
    }

    private PopWindowMeterReadingDetail4Manager popWindowMeterReadingDetail;

    /**
     * 初始化popwindow
     */
    private void CreatePopuWindow() {
        // Every popup event is handled by this callback. Showing and changing the popup highlight
        // the chosen selector, dismissal clears the highlight, and picking an item updates the
        // filters and reloads.
        popWindowMeterReadingDetail = new PopWindowMeterReadingDetail4Manager(this, new PopWindowMeterReadingDetail4Manager.onShowCallBack() {
            @Override
            public void onPopWindowShowCallBack(String message, int position) {
                // The position code from the popup picks which selector ChangeToPosition
                // highlights.
                ChangeToPosition(message, position);
            }

            @Override
            public void onPopWindowChangeCallBack(String message, int perbuttonposition, int position) {
                ChangeToPosition(message, position);
            }

            @Override
            public void onPopWindowDismissCallBack(String message, int perbuttonposition) {
                // Dismissal maps to TYPE_VISIT_NO, which clears every highlight and hides the
                // backdrop.
                ChangeToPosition(message, PopWindowMeterReadingDetail4Manager.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String message, String id, int perposition, int position) {
                // The filters form a hierarchy. A new building clears the unit and floor, and a
                // new unit clears the floor, both here and in the popup. For example, with
                // building A, unit U and floor F set, picking building B leaves ids B, empty and
                // empty, so the next request sends only buildingId. An empty id resets the label
                // to its placeholder and drops that filter from the request.
                switch (position) {
                    //楼栋
                    case PopWindowMeterReadingDetail4Manager.TYPE_BUILDING:
                        if (TextUtils.isEmpty(id)) {
                            tvBuildingSelect.setText("楼栋");
                        } else {
                            tvBuildingSelect.setText(message);
                        }
                        tvUnitSelect.setText("单元");
                        tvLayerSelect.setText("层");
                        houseUnitId = "";
                        houseFloorId = "";
                        popWindowMeterReadingDetail.setUnitId("");
                        popWindowMeterReadingDetail.setFloorId("");
                        buildingId = id;
                        break;
                    case PopWindowMeterReadingDetail4Manager.TYPE_UNIT:
                        if (TextUtils.isEmpty(id)) {
                            tvUnitSelect.setText("单元");
                        } else {
                            tvUnitSelect.setText(message);
                        }
                        tvLayerSelect.setText("层");
                        houseFloorId = "";
                        popWindowMeterReadingDetail.setFloorId("");
                        houseUnitId = id;
                        break;
                    case PopWindowMeterReadingDetail4Manager.TYPE_LAYER:
                        if (TextUtils.isEmpty(id)) {
                            tvLayerSelect.setText("层");
                        } else {
                            tvLayerSelect.setText(message);
                        }
                        houseFloorId = id;
                        break;
                }

                // After any pick the icons return to the unselected drawable and the backdrop is
                // hidden before the list reloads with the new filters. The text colors set by
                // ChangeToPosition are not reset here.
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                loadData();

            }
        });
    }

    /**
     * 根据指定位置修改item颜色
     *
     * @param message
     * @param position
     */
    private void ChangeToPosition(String message, int position) {
        // The backdrop is shown for every code and hidden again only by TYPE_VISIT_NO. A code
        // without a case shows it without changing any icon or color.
        viewBackground.setVisibility(View.VISIBLE);
        // The chosen selector gets the selected icon and the apptheme color, and the other two get
        // the plain icon and the fixed 0xff666666 color.
        switch (position) {
            case PopWindowMeterReadingDetail4Manager.TYPE_BUILDING:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                tvBuildingSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvUnitSelect.setTextColor(0xff666666);
                tvLayerSelect.setTextColor(0xff666666);
                break;
            case PopWindowMeterReadingDetail4Manager.TYPE_UNIT:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                tvBuildingSelect.setTextColor(0xff666666);
                tvUnitSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvLayerSelect.setTextColor(0xff666666);
                break;
            case PopWindowMeterReadingDetail4Manager.TYPE_LAYER:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option_selected);
                tvBuildingSelect.setTextColor(0xff666666);
                tvUnitSelect.setTextColor(0xff666666);
                tvLayerSelect.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowMeterReadingDetail4Manager.TYPE_VISIT_NO:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                tvBuildingSelect.setTextColor(0xff666666);
                tvUnitSelect.setTextColor(0xff666666);
                tvLayerSelect.setTextColor(0xff666666);
                break;
        }
    }

    /**
     * 监听返回数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return is handled; any other result leaves the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUST_CODE_METER_READ:
                //返回数据以后刷新列表
                loadData();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so the caller sees RESULT_OK, matching the
        // back control.
        setResult(RESULT_OK);
        // 此处自己定义回退时的操作
        super.onBackPressed();
        finish();
    }
}
