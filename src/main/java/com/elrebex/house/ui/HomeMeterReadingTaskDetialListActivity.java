/*
 * Shows the meters of one reading task for the current staff user, lets the user filter them, and
 * opens a meter's reading form on tap. initListener wires clicks, pull-to-refresh, the list
 * adapter, error retry and a search watcher. It also picks between a building/unit/floor/status
 * selector row and a keyword field, depending on whether the user's district is a village.
 * initData reads the user and task ids, starts the first load and builds the selector popup. A
 * popup selection, keyword edit, refresh, retry or RESULT_OK from the form each calls loadData,
 * which cancels the previous request and posts the current filters. The popup reports back through
 * callbacks that update the filter fields and the highlight state set by ChangeToPosition.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.MaterReadingTaskDetailListAdapter;
import com.elrebex.house.bean.materreading.MeterReadingTaskDetailListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowMeterReadingDetail4Staff;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

/**
 * 仪表抄表界面
 */
public class HomeMeterReadingTaskDetialListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These view fields are filled by the generated view binder, which is why they are
     * package-private. They are null before binding and after unbind.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView tvFilter;
    ImageView ivFilter;
    LinearLayout llFilter;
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
    TextView tvFilterSelect;
    ImageView ivFilterSelect;
    RelativeLayout rlFilterSelect;
    /**
     * When the district is a village, this row is shown and rlKeyword and llFilter are hidden.
     * Otherwise the reverse applies, so only one way of filtering is visible at a time.
     */
    LinearLayout rlHouseSelect;
    EditText etSearchHouse;
    RelativeLayout rlKeyword;
    RecyclerView rvMaterReading;
    TextView viewBackground;
    SwipeRefreshLayout swipelayoutMaterReading;
    LinearLayout activityScheduleList;
    CustomPageStatusView pageStatusView;

    /**
     * 搜索条件
     */
    private String buildingId = "";
    private String houseId = "";
    /**
     * An empty string means no filter, because loadData sends buildingId, houseUnitId and
     * houseFloorId only when they are non-empty. Choosing a building clears the unit and the
     * floor, and choosing a unit clears the floor.
     */
    private String houseUnitId = "";
    private String houseFloorId = "";
    /**
     * Starts non-empty, so readStatus is sent on the very first load. A selection in the status
     * filter (TYPE_FILTER) replaces it with the popup's itemPos.
     */
    private String readStatus = "0";//抄表状态 0：全部、1：已抄、2：未抄、99：缺项

    /**
     * Null until the search field changes. loadData skips it while it is null or empty, so
     * clearing the field removes the keyword filter on the next load.
     */
    private String keyWord; //搜索关键字

    /**
     * 用户基本数据
     */
    private String userId;
    /**
     * userId and token are read once in initData and then sent with every request from this
     * screen.
     */
    private String token;

    /**
     * Created with no data. onStart, onError and the status callbacks treat an empty adapter as
     * nothing shown yet, and only in that case do they switch the page status view.
     */
    private MaterReadingTaskDetailListAdapter listAdapter;
    /**
     * Null until CreatePopuWindow runs in initData. Each selector click handler returns early
     * while it is null.
     */
    private PopWindowMeterReadingDetail4Staff popWindowMeterReadingDetail;

    /**
     * The same list is handed to the adapter on each successful load. Item clicks index into it by
     * adapter position, so it must stay identical to the adapter's data.
     */
    private List<MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean> meterList;
    /**
     * 抄表计划Id
     */
    private String planId;
    /**
     * 任务Id
     */
    private String taskId;
    /**
     * 上个页面传来的Intent
     */
    private Intent mIntent;
    /**
     * onActivityResult reloads the list only for this request code together with RESULT_OK.
     */
    private static final int REQUST_CODE_METER_READ = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_meter_reading_task_detial_list;
    }

    /**
     * Dereferences the bound view fields, so it must run after binding. The activity itself is the
     * click listener for every wired view, and onClick dispatches on the view id.
     */
    @Override
    public void initListener() {

        rlBack.setOnClickListener(this);

        llFilter.setOnClickListener(this);
        rlBuildingSelect.setOnClickListener(this);
        rlUnitSelect.setOnClickListener(this);
        rlLayerSelect.setOnClickListener(this);
        rlFilterSelect.setOnClickListener(this);

        viewBackground.setOnClickListener(this);


        swipelayoutMaterReading.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMaterReading.setLayoutManager(linearLayoutManager);
        // The adapter starts with null data. The first successful loadData fills it through
        // setNewData.
        listAdapter = new MaterReadingTaskDetailListAdapter(R.layout.item_adapter_mater_reading_task_detail_list, null);
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvMaterReading.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // meterList.get(position) works only while meterList is the list currently shown
                // by the adapter. Both are set together in onSuccessCallBack.
                Intent intent = new Intent(HomeMeterReadingTaskDetialListActivity.this, HomeMeterReadingDetailFormActivity.class);
                //传实体类
                MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean meterBean =
                        meterList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("meterBean", meterBean);
                intent.putExtras(bundle);
                //传其它值
                intent.putExtra("planId", meterBean.getPlanId());
                // The planId sent comes from the tapped bean, not from the planId field read from
                // the launch intent. Request code 300 is what lets onActivityResult reload the
                // list after the form returns RESULT_OK.
                startActivityForResult(intent, REQUST_CODE_METER_READ);
            }
        });

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int ErrType) {
                // A retry reloads with the current filters. The error type passed in is not used
                // to choose anything.
                loadData();
            }
        });

        // Village districts filter through the selector row. Other districts use the keyword field
        // and the title-bar status filter instead.
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            rlHouseSelect.setVisibility(View.VISIBLE);
            rlKeyword.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
        } else {
            rlHouseSelect.setVisibility(View.GONE);
            rlKeyword.setVisibility(View.VISIBLE);
            llFilter.setVisibility(View.VISIBLE);
        }

        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new load. loadData first cancels the request still
                // tagged to this activity, so fast typing leaves only the latest keyword's request
                // running.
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


    /**
     * Reads the user and task ids before loadData, because the request needs them. The popup is
     * built after the first load has been started.
     */
    @Override
    public void initData() {
        textTitle.setText("仪表列表");
        swipelayoutMaterReading.setColorSchemeColors(refreshColorArray);

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        mIntent = getIntent();
        // taskId is sent with every list request and is also passed to the popup each time it
        // opens.
        taskId = mIntent.getStringExtra("taskId");
        planId = mIntent.getStringExtra("planId");

        loadData();
        CreatePopuWindow();


    }


    /**
     * All selectors open the same popup, and the second and third arguments carry the selector
     * type. The title-bar status filter anchors the popup to llFilter, while every selector in the
     * row anchors it to rlBuildingSelect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                // The calling screen sees a successful return.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_filter:
                // Guards clicks that arrive before CreatePopuWindow has run.
                if (popWindowMeterReadingDetail == null) return;
                // The type passed here is what the popup reports back as currentPosition.
                // TYPE_FILTER is the read-status filter.
                popWindowMeterReadingDetail.showPopupWindow(llFilter, PopWindowMeterReadingDetail4Staff.TYPE_FILTER, PopWindowMeterReadingDetail4Staff.TYPE_FILTER, taskId, buildingId, houseUnitId);
                break;
            case R.id.rl_filter_select:
                if (popWindowMeterReadingDetail == null) return;
                popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Staff.TYPE_FILTER, PopWindowMeterReadingDetail4Staff.TYPE_FILTER, taskId, buildingId, houseUnitId);
                break;
            case R.id.rl_building_select:
                if (popWindowMeterReadingDetail == null) return;
                // The current building and unit ids are passed on each opening, so the popup
                // receives the filter state as it stands at that moment.
                popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Staff.TYPE_BUILDING, PopWindowMeterReadingDetail4Staff.TYPE_BUILDING, taskId, buildingId, houseUnitId);
                break;
            case R.id.rl_unit_select:
                if (popWindowMeterReadingDetail == null) return;
                popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Staff.TYPE_UNIT, PopWindowMeterReadingDetail4Staff.TYPE_UNIT, taskId, buildingId, houseUnitId);
                break;
            case R.id.rl_layer_select:
                if (popWindowMeterReadingDetail == null) return;
                popWindowMeterReadingDetail.showPopupWindow(rlBuildingSelect, PopWindowMeterReadingDetail4Staff.TYPE_LAYER, PopWindowMeterReadingDetail4Staff.TYPE_LAYER, taskId, buildingId, houseUnitId);
                break;
            case R.id.view_background:
                popWindowMeterReadingDetail.dismiss();
                break;
        }
    }

    /**
     * 加载
     */
    private void loadData() {
        // Cancelling by this activity's tag drops any earlier request still running. This keeps an
        // older response from replacing the list after the filters have changed.
        OkGo.getInstance().cancelTag(HomeMeterReadingTaskDetialListActivity.this);

        // staffId reuses userId, so the list is requested for the signed-in user as staff.
        PostRequest<MeterReadingTaskDetailListBean> params = OkGo.
                <MeterReadingTaskDetailListBean>post(API.getMaterReadingTaskDetailListUrl())
                .tag(HomeMeterReadingTaskDetialListActivity.this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("taskId", taskId);

        // Empty or null filters are left out of the request rather than sent as empty values.
        // Example: after picking building B, which resets unit and floor, the request carries the
        // four fixed ids plus buildingId and readStatus "0".
        if (!TextUtils.isEmpty(buildingId)) {
            params.params("buildingId", buildingId);
        }
        if (!TextUtils.isEmpty(houseUnitId)) {
            params.params("houseUnitId", houseUnitId);
        }
        if (!TextUtils.isEmpty(houseFloorId)) {
            params.params("houseFloorId", houseFloorId);
        }
        if (!TextUtils.isEmpty(readStatus)) {
            params.params("readStatus", readStatus);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.params("keyWord", keyWord);
        }
        params.execute(new JsonCallback<MeterReadingTaskDetailListBean>(MeterReadingTaskDetailListBean.class) {


            @Override
            public void onSuccess(Response<MeterReadingTaskDetailListBean> response) {
                final MeterReadingTaskDetailListBean body = response.body();

                // The response code and the result status go to the page status helper together
                // with two callbacks. onSuccessCallBack fills the list and onError handles the
                // unsuccessful case.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(
                        body.getCode(), body.getResult().getStatus(), listAdapter,
                        new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {

                                // This replaces the adapter data rather than appending to it, so
                                // each load shows exactly the server's current list.
                                meterList = body.getResult().getBasicMeterList();
                                listAdapter.setNewData(meterList);

                                // size stays 0 when the server sends no list, so the title then
                                // shows a count of 0. A list of 12 meters puts 12 in the title.
                                int size = 0;
                                if (meterList != null) {
                                    size = meterList.size();
                                }
                                textTitle.setText("仪表列表（共" + size + "个结果)");

                                // Reports whether the adapter now holds any rows. setNewData with
                                // a null list leaves the adapter empty, so this check then returns
                                // false.
                                return listAdapter.getData().size() != 0;

                            }

                            @Override
                            public void onError(int statusType, int hintType) {

                                // Status page 114 is shown only over an empty list, so rows from
                                // an earlier load stay visible.
                                if (listAdapter.getData() == null || listAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }

                            }
                        }
                );

            }

            @Override
            public void onError(Response<MeterReadingTaskDetailListBean> response) {

                // If rows are already shown, a failed request keeps them and shows a short toast.
                // If there are none, status page 109 is shown.
                if (listAdapter.getData() == null || listAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }

            }

            @Override
            public void onStart(Request<MeterReadingTaskDetailListBean, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 is shown only when nothing is listed yet, so a reload over
                // existing rows does not hide them.
                if (listAdapter.getData() == null || listAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Status page 100 is requested when each request ends, after success or failure.
                // Any exception from it is printed and swallowed.
                try {
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isLoadMore = false;//是否是加载更多
    private int pageNum = 1;//当前页数

    @Override
    public void onRefresh() {
        // The refresh spinner is hidden at once, before loadData starts.
        swipelayoutMaterReading.setRefreshing(false);
        loadData();

    }


    /*
     * popWindow
     * */

    private void CreatePopuWindow() {
        // Builds the one popup shared by all selectors. The show and change callbacks highlight
        // the reported selector, and dismissal resets every highlight. An item selection updates
        // the matching filter and reloads the list.
        popWindowMeterReadingDetail = new PopWindowMeterReadingDetail4Staff(this, new PopWindowMeterReadingDetail4Staff.onShowCallBack() {

            @Override
            public void onPopWindowShowCallBack(String showmessage, int preButPosition) {
                ChangeToPosition(showmessage, preButPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String showmessage, int preButPosition, int currentPosition) {
                // On a switch between selectors, the highlight follows currentPosition, the newly
                // opened selector, not preButPosition.
                ChangeToPosition(showmessage, currentPosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String showmessage, int preButPosition) {

                // TYPE_VISIT_NO is ChangeToPosition's reset case. All arrows return to normal, all
                // labels turn grey and the background is hidden.
                ChangeToPosition(showmessage, PopWindowMeterReadingDetail4Staff.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String itemName, String itemPos, int showpoistion, int currentPosition) {

                // For each selector type, an empty itemPos clears that filter and restores the
                // selector's default label.
                switch (currentPosition) {
                    case PopWindowMeterReadingDetail4Staff.TYPE_BUILDING:
                        if (TextUtils.isEmpty(itemPos)) {
                            tvBuildingSelect.setText("楼栋");
                        } else {
                            tvBuildingSelect.setText(itemName);
                        }
                        tvUnitSelect.setText("单元");
                        tvLayerSelect.setText("层");
                        // A building choice clears the unit and floor both here and in the popup.
                        // Example: with building A, unit 2 and floor 3 chosen, picking building B
                        // leaves only buildingId set.
                        houseUnitId = "";
                        houseFloorId = "";
                        popWindowMeterReadingDetail.setUnitId("");
                        popWindowMeterReadingDetail.setFloorId("");
                        // buildingId is assigned after the clears, so the loadData call below
                        // sends the new building with no unit or floor.
                        buildingId = itemPos;

                        break;
                    case PopWindowMeterReadingDetail4Staff.TYPE_UNIT:
                        if (TextUtils.isEmpty(itemPos)) {
                            tvUnitSelect.setText("单元");
                        } else {
                            tvUnitSelect.setText(itemName);
                        }
                        tvLayerSelect.setText("层");
                        // A new unit clears only the floor, and the building stays as it was.
                        houseFloorId = "";
                        popWindowMeterReadingDetail.setFloorId("");
                        houseUnitId = itemPos;

                        break;
                    case PopWindowMeterReadingDetail4Staff.TYPE_LAYER:
                        if (TextUtils.isEmpty(itemPos)) {
                            tvLayerSelect.setText("层");
                        } else {
                            tvLayerSelect.setText(itemName);
                        }
                        houseFloorId = itemPos;

                        break;
                    case PopWindowMeterReadingDetail4Staff.TYPE_FILTER:
                        // The title-bar label falls back to its default text for an empty or "all"
                        // choice. The row selector shows itemName exactly as given.
                        tvFilter.setText(TextUtils.isEmpty(itemName) || "全部".equals(itemName) ? "筛选" : itemName);
                        tvFilterSelect.setText(itemName);
                        // readStatus takes itemPos as it is. An empty itemPos drops the status
                        // from the next request, instead of sending "0".
                        readStatus = itemPos;

                        break;
                }
            /*
             * 筛选按钮恢复
             */
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);

                viewBackground.setVisibility(View.GONE);

                // Reloads once per selection, using every filter as updated above.
                loadData();
            }
        });
    }

    /**
     * Highlights one selector (building, unit, floor or status) and greys the rest.
     * TYPE_VISIT_NO resets all of them and hides the background.
     */
    private void ChangeToPosition(String showmessage, int currentPosition) {
        // The dim background appears on every call. Only TYPE_VISIT_NO hides it again.
        viewBackground.setVisibility(View.VISIBLE);

        // A type outside these five cases leaves every icon and color unchanged, but the
        // background has already been shown above.
        switch (currentPosition) {

            case PopWindowMeterReadingDetail4Staff.TYPE_BUILDING:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);

                tvBuildingSelect.setTextColor(getResources().getColor(R.color.apptheme));
                // The labels that are not selected get this fixed ARGB grey, while the selected
                // label takes the app theme color.
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(0xFF666666);
                break;
            case PopWindowMeterReadingDetail4Staff.TYPE_UNIT:

                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);

                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvLayerSelect.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(0xFF666666);
                break;
            case PopWindowMeterReadingDetail4Staff.TYPE_LAYER:

                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);

                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvFilterSelect.setTextColor(0xFF666666);
                break;
            case PopWindowMeterReadingDetail4Staff.TYPE_FILTER:

                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option_selected);

                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowMeterReadingDetail4Staff.TYPE_VISIT_NO:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);


                viewBackground.setVisibility(View.GONE);

                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(0xFF666666);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the meter-reading form causes a reload. Any other result leaves
        // the list as it is.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUST_CODE_METER_READ:
                        loadData();
                        break;
                }
        }
    }
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }


}
