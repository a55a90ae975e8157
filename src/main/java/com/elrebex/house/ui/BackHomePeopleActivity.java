/*
 * Shows a paged list of returned people for the user's village, grouped under titles. The list can
 * be narrowed by building, unit, floor and room choices from a popup and by a typed keyword, and
 * entries can be added, edited, deleted and exported. Each query path resets the paging fields and
 * calls loadData. loadData posts the current filters and passes a reply that is still current to
 * setData, which turns each group into a level-0 item whose sub-items are its people. The filter
 * ids, keyWord, pageNum and isLoadMore are shared state read by loadData and getExcel, so any
 * change to them shapes the next request. A successful return from the add or edit screen, like a
 * successful delete, reloads from page 1.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.BackHomePeopleListAdapter;
import com.elrebex.house.bean.backhomepeople.BackHomeExcelExportBean;
import com.elrebex.house.bean.backhomepeople.BackHomeListRespBean;
import com.elrebex.house.bean.backhomepeople.BackHomePeopleListBeanLeve0;
import com.elrebex.house.bean.backhomepeople.DeleteBackHomePeopleBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.popupwindow.PopWindowBackHomePeople;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 返乡人员
 */
public class BackHomePeopleActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * These view fields are package-private so the ViewBinder in this package can assign them in
     * bind and null them in unbind.
     */
    RelativeLayout rl1;
    ImageView ivBack;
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
    TextView tvHouseNumSelect;
    ImageView ivHouseNumSelect;
    RelativeLayout rlHouseNumSelect;
    RecyclerView rvMaterReading;
    /**
     * A TextView used as a dim overlay behind the filter popup. ChangeToPosition shows it. It is
     * hidden again on TYPE_VISIT_NO or after an item is picked, and tapping it closes the popup.
     */
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    /**
     * Created once in initData through CreatePopuWindow. Until then, every popup case in onClick
     * returns early.
     */
    private PopWindowBackHomePeople backHomePeoplePopWindow;

    SmartRefreshLayout swipelayoutMaterReading;
    LinearLayout activityScheduleList;
    TextView tvExport;
    LinearLayout rlHouseSearch;
    EditText etSearchHouse;
    RelativeLayout rlKeyword;
    /**
     * Holds MultiItemEntity groups. Whether its data is empty decides if loading and error states
     * show a full status page or leave the existing rows in place.
     */
    private BackHomePeopleListAdapter peopleListAdapter;
    /**
     * Page numbers start at 1. Each request asks for 20 groups per page. Every fresh query (filter
     * change, search, refresh, delete, add or edit) resets this to 1.
     */
    private int pageNum = 1;
    /**
     * Set by onLoadMore and cleared by setData or by any fresh query. While it is true, loadData
     * asks for pageNum + 1 and setData appends rows instead of replacing them.
     */
    private boolean isLoadMore = false;
    /**
     * Incremented once per loadData call. Each request captures its own value, and its reply is
     * used only if that value is still the latest.
     */
    private int requestSeq = 0;
    /**
     * Read in initData and sent with every list, export and delete request.
     */
    private String userId;
    private String token;
    /**
     * Request codes for the edit screen, one for add and one for edit. onActivityResult treats
     * both the same way on RESULT_OK.
     */
    public static final int TO_ADD_PEOPLE = 200;
    public static final int TO_EDIT_PEOPLE = 300;
    /**
     * Ids of the chosen building, unit, floor and room. Null or empty means no filter, because
     * loadData and getExcel add a parameter only when its id is non-empty. Picking a higher level
     * clears the lower ones.
     */
    private String buildingNo, unitNo, floorNo, roomNo;
    /**
     * Null until the search box first changes. It is sent unchanged with every list and export
     * request.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        // This layout must contain every id the ViewBinder looks up, or binding fails.
        return R.layout.activity_back_home_people;
    }

    @Override
    public void initListener() {
        swipelayoutMaterReading.setRefreshHeader(new ClassicsHeader(this));
        swipelayoutMaterReading.setRefreshFooter(new ClassicsFooter(this));
        // The activity itself answers both pull-down refresh and pull-up load more.
        swipelayoutMaterReading.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMaterReading.setLayoutManager(linearLayoutManager);
        // The adapter starts without data. The first loadData reply fills it through setNewData.
        peopleListAdapter = new BackHomePeopleListAdapter(null);
        rvMaterReading.setAdapter(peopleListAdapter);
        // A tap opens the edit screen with the tapped person. A long press asks for confirmation
        // before deleting.
        peopleListAdapter.setOnclickCallBack(new BackHomePeopleListAdapter.ClickCallback() {
            @Override
            public void onItemClick(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean bean) {
                Intent intent = new Intent(BackHomePeopleActivity.this, EditBackHomePeopleMsgActivity.class);
                Bundle bundle = new Bundle();
                // The person travels as a Serializable under the key "bean". The add path in
                // onClick opens the same screen without extras.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivityForResult(intent, TO_EDIT_PEOPLE);
            }

            @Override
            public void onItemLongClick(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean bean) {
                deleteConfirm(bean);
            }
        });

        // A manager of a village district gets the house search box and the keyword row is hidden.
        // Every other user gets the reverse.
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            rlHouseSearch.setVisibility(View.VISIBLE);
            rlKeyword.setVisibility(View.GONE);
        } else {
            rlHouseSearch.setVisibility(View.GONE);
            rlKeyword.setVisibility(View.VISIBLE);
        }

        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character change starts a fresh page-1 query. Typing "ab" sends two
                // requests, and the reply for "a" is dropped once the request for "ab" has been
                // sent.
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

    private void deleteConfirm(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean bean) {
        // The left button ("确定") runs the delete. The right button ("取消") only closes the dialog,
        // so nothing is sent unless the user confirms.
        getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
            @Override
            public boolean onDoubleLeftCallback() {
                deletePeople(bean);
                return true;
            }

            @Override
            public boolean onDoubleRightCallback() {
                return true;
            }
        }).syncDoubleOptionDialog("你确定要删除么？", "确定", "取消");
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setText("新增");
        // Credentials are read before the popup is created and before loadData, so the first
        // request already carries them.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // The popup must exist before any filter tab is tapped; the onClick cases return early
        // while it is null.
        CreatePopuWindow();
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }


    @Override
    public void onClick(View view) {
        // Switches on the ids given click listeners by the ViewBinder. Any other id is ignored.
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_more:
                Intent intent = new Intent(BackHomePeopleActivity.this, EditBackHomePeopleMsgActivity.class);
                // Adding uses the edit screen without a bean. The result comes back under
                // TO_ADD_PEOPLE.
                startActivityForResult(intent, TO_ADD_PEOPLE);
                break;
            case R.id.rl_building_select:
                if (backHomePeoplePopWindow == null) {
                    return;
                }
                // All four filter tabs anchor the popup at rlBuildingSelect. The popup type passed
                // twice picks building, unit, floor or room. The current selections are passed
                // along with it.
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_BUILDING,
                        PopWindowBackHomePeople.TYPE_BUILDING, buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.rl_unit_select:
                if (backHomePeoplePopWindow == null) {
                    return;
                }
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_UNIT,
                        PopWindowBackHomePeople.TYPE_UNIT, buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.rl_layer_select:
                if (backHomePeoplePopWindow == null) {
                    return;
                }
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_LAYER,
                        PopWindowBackHomePeople.TYPE_LAYER, buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.rl_house_num_select:
                if (backHomePeoplePopWindow == null) {
                    return;
                }
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_ROOM,
                        PopWindowBackHomePeople.TYPE_ROOM, buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.view_background:
                if (backHomePeoplePopWindow == null) {
                    return;
                }
                // A tap on the dim area only closes the popup. It does not change any filter.
                backHomePeoplePopWindow.dismiss();
                break;
            case R.id.tv_export:
                getExcel();
                break;

        }
    }

    /**
     * Sends the same keyword and filters as the list but no page number or page size. The export
     * therefore covers the whole filtered set rather than the loaded pages.
     */
    private void getExcel() {
        PostRequest<BackHomeExcelExportBean> params = OkGo.<BackHomeExcelExportBean>post(API.queryReturnPeopleExport())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("keyWord", keyWord)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId());
        if (!TextUtils.isEmpty(buildingNo)) {
            params.params("buildingNo", buildingNo);
        }
        if (!TextUtils.isEmpty(unitNo)) {
            params.params("unitNo", unitNo);
        }
        if (!TextUtils.isEmpty(floorNo)) {
            params.params("floorNo", floorNo);
        }
        if (!TextUtils.isEmpty(roomNo)) {
            params.params("roomNo", roomNo);
        }
        params.execute(new JsonCallback<BackHomeExcelExportBean>(BackHomeExcelExportBean.class) {
            @Override
            public void onSuccess(Response<BackHomeExcelExportBean> response) {
                BackHomeExcelExportBean body = response.body();
                // Two checks must pass: the top-level code must be 200, and the result status must
                // be 0. Otherwise the matching message is toasted and nothing is downloaded.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                // Default name, used when the server name cannot be combined with an extension.
                String fileName = UserInformationManager.getInstance().getUserVillageName()
                        + "_返乡人员列表.xlsx";
                String name = body.getResult().getFileUrl();
                if (!TextUtils.isEmpty(name)) {
                    try {
                        // The extension is taken from the URL. With fileName "list" and fileUrl
                        // ".../a.xlsx", the name becomes "list.xlsx". A URL with no dot makes
                        // lastIndexOf return -1, substring(-1) throws, and the village default is
                        // kept.
                        fileName = body.getResult().getFileName() + name.substring(name.lastIndexOf("."));
                    } catch (Exception e) {
                        // keep the default file name
                    }
                    // The download screen opens only when fileUrl is non-empty. An empty URL ends
                    // the call silently.
                    ExcelDownUIActivity.startAct(BackHomePeopleActivity.this, fileName, body.getResult().getFileUrl());
                }
            }

            @Override
            public void onError(Response<BackHomeExcelExportBean> response) {
                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
            }

            @Override
            public void onStart(Request<BackHomeExcelExportBean, ? extends Request> request) {
                super.onStart(request);
                // A loading dialog covers the export request from start to finish.
                createLoadingDialog();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Any exception raised while dismissing the dialog is printed and otherwise
                    // ignored.
                    dissmissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads. A cancelled add or edit leaves the list and its paging
        // untouched.
        if (resultCode == RESULT_OK) {
            // Both request codes reload page 1 with the current filters and keyword.
            pageNum = 1;
            isLoadMore = false;
            switch (requestCode) {
                case TO_ADD_PEOPLE:
                    loadData();
                    break;
                case TO_EDIT_PEOPLE:
                    loadData();
                    break;
            }
        }
    }

    private void CreatePopuWindow() {
        // The show and change callbacks highlight the tab for the popup's current type. Dismiss
        // greys every tab. A picked item updates the filters and reloads.
        backHomePeoplePopWindow = new PopWindowBackHomePeople(this, new PopWindowBackHomePeople.onShowCallBack() {
            @Override
            public void onPopWindowShowCallBack(String CallBackMessage, int CurrentPosition) {
                ChangeToPosition(CallBackMessage, CurrentPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String CallBackMessage, int PreButPosition, int CurrentPosition) {
                ChangeToPosition(CallBackMessage, CurrentPosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String CallBackMessage, int PreButPosition) {
                // A dismiss is reported as TYPE_VISIT_NO. ChangeToPosition treats it as "no tab
                // active" and hides the dim background.
                ChangeToPosition(CallBackMessage, PopWindowBackHomePeople.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String callBackMessage, String callBackMessageId, int position, int currentPosition) {
                // Picking a level clears every level below it, both here and in the popup's stored
                // ids. For example, a new building resets unit, floor and room to their
                // placeholder labels and empty ids. Picking a room clears nothing.
                switch (currentPosition) {
                    case PopWindowBackHomePeople.TYPE_BUILDING:
                        // An empty id puts back the placeholder label ("楼栋"). The empty id is
                        // still stored, so the building filter is dropped from the next request.
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvBuildingSelect.setText("楼栋");
                        } else {
                            tvBuildingSelect.setText(callBackMessage);
                        }
                        tvUnitSelect.setText("单元");
                        tvLayerSelect.setText("楼层");
                        tvHouseNumSelect.setText("房间");
                        unitNo = "";
                        floorNo = "";
                        roomNo = "";
                        // Clears the popup's own selections so they match the fields cleared here.
                        backHomePeoplePopWindow.setUnitId("");
                        backHomePeoplePopWindow.setFloorId("");
                        backHomePeoplePopWindow.setRoomId("");
                        buildingNo = callBackMessageId;
                        break;
                    case PopWindowBackHomePeople.TYPE_UNIT:
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvUnitSelect.setText("单元");
                        } else {
                            tvUnitSelect.setText(callBackMessage);
                        }
                        tvLayerSelect.setText("楼层");
                        tvHouseNumSelect.setText("房间");
                        floorNo = "";
                        roomNo = "";
                        backHomePeoplePopWindow.setFloorId("");
                        backHomePeoplePopWindow.setRoomId("");
                        unitNo = callBackMessageId;
                        break;
                    case PopWindowBackHomePeople.TYPE_LAYER:
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvLayerSelect.setText("楼层");
                        } else {
                            tvLayerSelect.setText(callBackMessage);
                        }
                        tvHouseNumSelect.setText("房间");
                        roomNo = "";
                        backHomePeoplePopWindow.setRoomId("");
                        floorNo = callBackMessageId;
                        break;
                    case PopWindowBackHomePeople.TYPE_ROOM:
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvHouseNumSelect.setText("房间");
                        } else {
                            tvHouseNumSelect.setText(callBackMessage);
                        }
                        roomNo = callBackMessageId;
                        break;
                }
                // After a pick, three arrows return to the unselected icon and the dim overlay is
                // hidden. The list then reloads from page 1 with the new filters.
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                pageNum = 1;
                isLoadMore = false;
                loadData();
            }
        });
    }

    private void loadData() {

        // Only the answer to the latest request is shown, so a slow answer to an earlier keyword
        // cannot replace the list.
        final int seq = ++requestSeq;
        PostRequest<BackHomeListRespBean> params = OkGo.<BackHomeListRespBean>post(API.getReturnPeopleUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("keyWord", keyWord)
                .params("pageNum", isLoadMore ? pageNum + 1 : pageNum)
                .params("pageCount", 20)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId());
        // Each location filter is sent only when set. An empty building id means no building
        // filter, not a building with an empty id.
        if (!TextUtils.isEmpty(buildingNo)) {
            params.params("buildingNo", buildingNo);
        }
        if (!TextUtils.isEmpty(unitNo)) {
            params.params("unitNo", unitNo);
        }
        if (!TextUtils.isEmpty(floorNo)) {
            params.params("floorNo", floorNo);
        }
        if (!TextUtils.isEmpty(roomNo)) {
            params.params("roomNo", roomNo);
        }
        params.execute(new JsonCallback<BackHomeListRespBean>(BackHomeListRespBean.class) {
            @Override
            public void onSuccess(Response<BackHomeListRespBean> response) {
                // A reply whose seq is no longer the latest is ignored before anything touches the
                // adapter.
                if (seq != requestSeq) {
                    return;
                }
                final BackHomeListRespBean body = response.body();
                pageStatusView.getDataParer()
                        .sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), peopleListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // setData fills or extends the adapter. The return value reports
                                // whether any rows are now shown.
                                setData(body);
                                return peopleListAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int type, int errorCode) {
                                // Status page 114 is shown only when no rows are loaded. Existing
                                // rows stay visible otherwise.
                                if (peopleListAdapter.getData() == null || peopleListAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
            }

            @Override
            public void onError(Response<BackHomeListRespBean> response) {
                // On a network error, status page 109 replaces an empty list. With rows already
                // shown, a toast appears instead and the rows stay.
                if (peopleListAdapter.getData() == null || peopleListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<BackHomeListRespBean, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 appears only when the list is empty. A reload over existing rows
                // keeps them visible.
                if (peopleListAdapter.getData() == null || peopleListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Both refresh indicators are stopped whichever gesture started the request,
                    // then status page 100 is requested.
                    swipelayoutMaterReading.finishLoadMore();
                    swipelayoutMaterReading.finishRefresh();
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each non-null group becomes a BackHomePeopleListBeanLeve0 that carries its title and its
     * people as sub-items. Null groups are skipped. A group with a null or empty people list is
     * still added, with no children.
     */
    private void setData(BackHomeListRespBean body) {

        List<BackHomeListRespBean.ResultBean.ListBean> list = body.getResult().getList();
        List<MultiItemEntity> multiItemMenuLevel0Beans = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                BackHomePeopleListBeanLeve0 familyBean = new BackHomePeopleListBeanLeve0();
                if (list.get(i) != null) {
                    List<BackHomeListRespBean.ResultBean.ListBean.PeopleListBean> peopleList = list.get(i).getPeopleList();
                    familyBean.setTitle(list.get(i).getTitle());
                    if (peopleList != null && peopleList.size() > 0) {
                        for (int j = 0; j < peopleList.size(); j++) {
                            familyBean.addSubItem(peopleList.get(j));
                        }
                    }
                    multiItemMenuLevel0Beans.add(familyBean);
                }
            }
            if (isLoadMore) {
                peopleListAdapter.addData(multiItemMenuLevel0Beans);
                // pageNum advances only when a load more returns rows. After pageNum 1 and a reply
                // with rows for page 2, pageNum becomes 2.
                pageNum++;
                isLoadMore = false;
            } else {
                peopleListAdapter.setNewData(multiItemMenuLevel0Beans);
            }
        } else {
            // An empty load more keeps the shown rows and pageNum and only clears the flag. An
            // empty fresh query replaces the list with nothing.
            if (isLoadMore) {
                isLoadMore = false;
            } else {
                peopleListAdapter.setNewData(multiItemMenuLevel0Beans);
            }
        }
    }

    /**
     * TYPE_BUILDING, TYPE_UNIT, TYPE_LAYER and TYPE_ROOM highlight the building, unit, floor or
     * room tab and grey the other three. TYPE_VISIT_NO greys all four. The dim background is shown
     * first, and only TYPE_VISIT_NO hides it again.
     */
    private void ChangeToPosition(String CallBackMessage, int CurrentPosition) {
        viewBackground.setVisibility(View.VISIBLE);
        switch (CurrentPosition) {
            case PopWindowBackHomePeople.TYPE_BUILDING:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);
                // The active tab's text uses the app theme colour. The other tabs use the fixed
                // grey 0xFF666666.
                tvBuildingSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(0xFF666666);
                break;
            case PopWindowBackHomePeople.TYPE_UNIT:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);
                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvLayerSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(0xFF666666);
                break;
            case PopWindowBackHomePeople.TYPE_LAYER:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);
                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvHouseNumSelect.setTextColor(0xFF666666);
                break;
            case PopWindowBackHomePeople.TYPE_ROOM:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option_selected);
                tvLayerSelect.setTextColor(0xFF666666);
                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowBackHomePeople.TYPE_VISIT_NO:
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(0xFF666666);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops any running pull-down refresh. pageNum is left alone because loadData itself asks
        // for pageNum + 1.
        swipelayoutMaterReading.finishRefresh();
        isLoadMore = true;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops any running load more, then restarts from page 1.
        swipelayoutMaterReading.finishLoadMore();
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * 删除返乡人员
     */
    private void deletePeople(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean bean) {
        // Sends the person's id along with fixed "1" values for the machine and client fields.
        // onStart and onFinish are empty, so no loading dialog appears.
        OkGo.<DeleteBackHomePeopleBean>post(API.getDeleteReturnPeopleUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("returnPeopleId", bean.getId())
                .execute(new JsonCallback<DeleteBackHomePeopleBean>(DeleteBackHomePeopleBean.class) {
                    @Override
                    public void onSuccess(Response<DeleteBackHomePeopleBean> response) {
                        DeleteBackHomePeopleBean body = response.body();
                        // The same two checks as the export apply: code 200, then result status 0.
                        // Otherwise the message is toasted and the list is not reloaded.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage() + "");
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation() + "");
                            return;
                        }
                        ToastUtils.showToastShort("删除成功");
                        // After a delete, the list is reloaded from page 1 with the current
                        // filters, so the removed person disappears.
                        isLoadMore = false;
                        pageNum = 1;
                        loadData();
                    }

                    @Override
                    public void onError(Response<DeleteBackHomePeopleBean> response) {
                        ToastUtils.showToastShort("网路不稳定，请稍后重试");
                    }

                    @Override
                    public void onStart(Request<DeleteBackHomePeopleBean, ? extends Request> request) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
