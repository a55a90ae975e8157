/*
 * Shows a paged list of people grouped under headings and lets the user narrow it by building,
 * unit, floor and room or by a search keyword, and records a temperature for a person. Each change
 * of filter or keyword, each refresh and each successful upload resets paging and calls loadData,
 * which posts the current credentials, keyword, page and filters and passes the reply to setData
 * through the page status view's parser. The four filter bars share one popup, whose callbacks
 * update the filter fields, the bar labels and their highlighting. pageNum and isLoadMore are
 * shared by all these paths.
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
import com.elrebex.house.adapter.TempMeasureFaceToFaceListAdapter;
import com.elrebex.house.bean.backhomepeople.DeleteBackHomePeopleBean;
import com.elrebex.house.bean.backhomepeople.TempMeasureFaceToFaceListBean;
import com.elrebex.house.bean.backhomepeople.TempMeasureFaceToFaceListLeve0;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.popupwindow.PopWindowBackHomePeople;
import com.elrebex.house.dailog.peoplebackhome.TempInputDialog;
import com.elrebex.house.dailog.peoplebackhome.TempMeasureFaceToFaceDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class TempMeasureFaceToFaceActivity extends BaseActivity implements OnRefreshLoadMoreListener{


    /**
     * View fields filled by the generated binder during onCreate; they are null before that and
     * after unbind, so nothing here may use them outside that window.
     */
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    LinearLayout activityScheduleList;
    ImageView ivBack;
    RelativeLayout rlBack;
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
    TextView viewBackground;
    RelativeLayout rl1;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout swipelayoutMaterReading;
    LinearLayout rlHouseSearch;
    EditText etSearchHouse;
    RelativeLayout rlKeyword;

    /**
     * Read once in initData and sent with both the list request and the temperature upload.
     */
    private String userId;
    private String token;

    private TempMeasureFaceToFaceListAdapter peopleListAdapter;
    private PopWindowBackHomePeople backHomePeoplePopWindow;
    /**
     * Request code for the detail screen; onActivityResult reloads the first page only for this
     * code with RESULT_OK.
     */
    private final int TO_EDIT_PEOPLE = 100;//编辑人员
    /**
     * Selected filter ids from the popup; an empty or null value means no filter, and loadData
     * then leaves that parameter out.
     */
    private String buildingNo;
    private String unitNo;
    private String floorNo;
    private String roomNo;
    /**
     * Trimmed search text; also the key loadData uses to drop replies that belong to an older
     * keyword.
     */
    private String keyWord;
    public static final int TO_SELECT_TEMP = 400;// 选择温度
    private String mInputTempPeopleId;
    /**
     * Number of the last page merged into the list, starting at 1; only a successful non-empty
     * load-more raises it.
     */
    private int pageNum = 1;
    /**
     * Set by onLoadMore to request page pageNum + 1; every other path clears it, and setData
     * clears it after a load-more reply.
     */
    private boolean isLoadMore = false;

    @Override
    public int getContentView() {
        return R.layout.activity_temp_measure_face_to_face;
    }

    /**
     * Wires the refresh layout, the grouped list adapter, the row callbacks, the choice of search
     * bar and the keyword watcher; the bound view fields must already be set.
     */
    @Override
    public void initListener() {
        swipelayoutMaterReading.setRefreshHeader(new ClassicsHeader(this));
        swipelayoutMaterReading.setRefreshFooter(new ClassicsFooter(this));
        swipelayoutMaterReading.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMaterReading.setLayoutManager(linearLayoutManager);
        peopleListAdapter = new TempMeasureFaceToFaceListAdapter(null);

        rvMaterReading.setAdapter(peopleListAdapter);
        peopleListAdapter.setOnclickCallBack(new TempMeasureFaceToFaceListAdapter.ClickCallback() {
            @Override
            public void onItemDetailClick(TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean bean) {
                Intent toInfo = new Intent(TempMeasureFaceToFaceActivity.this, TempMeasureFaceToFaceDetailActivity.class);
                toInfo.putExtra("peopleId", bean.getId());
                toInfo.putExtra("peopleName", bean.getPeopleName());
                toInfo.putExtra("dayNumber", bean.getDayNumber());
                startActivityForResult(toInfo, TO_EDIT_PEOPLE);
            }

            @Override
            public void onItemTempClick(final TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean bean) {
                // A getIsTodayTemperature of 0 opens the temperature input dialog; any other value
                // only shows a toast asking not to report again.
                if (bean.getIsTodayTemperature() == 0) {
                    new TempInputDialog(TempMeasureFaceToFaceActivity.this).setOnItemSelectedCallback(new TempInputDialog.IOnItemSelectCallBack() {
                        @Override
                        public void onitemSelect(String temp) {
                            // Remembers the person and uploads the entered text as-is; a
                            // successful upload reloads the list so this row is fetched again.
                            mInputTempPeopleId = bean.getId();
                            upLoadPeopleTemp(mInputTempPeopleId, temp);
                        }
                    }).show();
                } else {
                    ToastUtils.showToastShort("请勿重复填报");
                }
            }

            @Override
            public void onItemLongClick(TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean bean) {

            }
        });

        // Users whose managed district is a village get the house search bar with its text field,
        // all others the keyword bar; only etSearchHouse has a watcher here.
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            rlHouseSearch .setVisibility(View.VISIBLE);
            rlKeyword .setVisibility(View.GONE);

        }else{
            rlHouseSearch .setVisibility(View.GONE);
            rlKeyword .setVisibility(View.VISIBLE);


        }

        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit starts a fresh first-page request with the trimmed text, so one
                // request goes out per change; loadData discards older replies whose keyword no
                // longer matches.
                keyWord =etSearchHouse. getText().toString().trim();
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
     * Runs the first load: sets the title from the funtionTitle extra, hides the more button,
     * reads the credentials, builds the filter popup and requests page 1. The credentials and
     * popup must exist before loadData and before any filter bar is tapped, since onClick ignores
     * those taps while the popup is null.
     */
    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        CreatePopuWindow();
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * Dispatches the bound clicks by view id: back finishes the screen, the mask dismisses the
     * popup, and each filter bar opens the popup in its own mode. Ids without a case, such as the
     * more button, do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.view_background:
                if (backHomePeoplePopWindow == null) return;
                backHomePeoplePopWindow.dismiss();
                break;
            case R.id.rl_building_select://选择楼栋
                if (backHomePeoplePopWindow == null) return;
                // The position code is passed twice. It comes back as currentPosition in the popup
                // callbacks. All four popups anchor on the building bar, and they receive the
                // current four filter values.
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_BUILDING, PopWindowBackHomePeople.TYPE_BUILDING,  buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.rl_unit_select://单元
                if (backHomePeoplePopWindow == null) return;
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_UNIT, PopWindowBackHomePeople.TYPE_UNIT,  buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.rl_layer_select://楼层
                if (backHomePeoplePopWindow == null) return;
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_LAYER, PopWindowBackHomePeople.TYPE_LAYER,  buildingNo, unitNo, floorNo, roomNo);
                break;
            case R.id.rl_house_num_select://房间
                if (backHomePeoplePopWindow == null) return;
                backHomePeoplePopWindow.showPopupWindow(rlBuildingSelect, PopWindowBackHomePeople.TYPE_ROOM, PopWindowBackHomePeople.TYPE_ROOM,  buildingNo, unitNo, floorNo, roomNo);
                break;
        }
    }

    // 楼栋选择器
    private void CreatePopuWindow() {
        // Builds the one popup shared by all four filter bars. Show and change callbacks highlight
        // the bar given by currentPosition, dismissal resets the bars, and a picked item updates
        // the matching filter and reloads the first page.
        backHomePeoplePopWindow = new PopWindowBackHomePeople(this, new PopWindowBackHomePeople.onShowCallBack() {
            @Override
            public void onPopWindowShowCallBack(String callBackMessage, int currentPosition) {
                TempMeasureFaceToFaceActivity.this.ChangeToPosition(callBackMessage, currentPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String callBackMessage, int preButPosition, int currentPosition) {
                TempMeasureFaceToFaceActivity.this.ChangeToPosition(callBackMessage, currentPosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String callBackMessage, int preButPosition) {
                // A dismissal is mapped to TYPE_VISIT_NO, which resets every bar to its unselected
                // look and hides the mask.
                TempMeasureFaceToFaceActivity.this.ChangeToPosition(callBackMessage, PopWindowBackHomePeople.TYPE_VISIT_NO);
            }

            @Override
            public void onItemSelectCallBack(String callBackMessage, String callBackMessageId, int position, int currentPosition) {
                switch (currentPosition) {
                    case PopWindowBackHomePeople.TYPE_BUILDING://楼栋
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvBuildingSelect.setText("楼栋");
                        }else{
                            tvBuildingSelect.setText(callBackMessage);
                        }
                        // The id is stored even when empty, which is how a selection is cleared;
                        // loadData skips empty values.
                        buildingNo = callBackMessageId;
                        break;
                    case PopWindowBackHomePeople.TYPE_UNIT://单元
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvUnitSelect.setText("单元");
                        }else{
                            tvUnitSelect.setText(callBackMessage);
                        }
                        unitNo = callBackMessageId;
                        break;
                    case PopWindowBackHomePeople.TYPE_LAYER://楼层
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvLayerSelect.setText("楼层");
                        }else{
                            tvLayerSelect.setText(callBackMessage);
                        }
                        floorNo = callBackMessageId;
                        break;
                    case PopWindowBackHomePeople.TYPE_ROOM://房间
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvHouseNumSelect.setText("房间");
                        }else{
                            tvHouseNumSelect.setText(callBackMessage);
                        }
                        roomNo = callBackMessageId;
                        break;
                }
                // After any pick all arrows return to the unselected icon, the mask is hidden and
                // paging resets, so filtered results start from page 1.
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);
                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);
                pageNum = 1;
                isLoadMore = false;
                loadData();
            }
        });
    }



    // 录入体温
    public void setPeopleTemp( final String peopleId, final String temp){
        // Second way to record a temperature: shows TempMeasureFaceToFaceDialog and uploads the
        // value it returns for peopleId.
        TempMeasureFaceToFaceDialog toFaceDialog = new TempMeasureFaceToFaceDialog(this,"");
        toFaceDialog.SetOnSelectCallBack(new TempMeasureFaceToFaceDialog.OnClickCallBack() {
            @Override
            public void onCallClick(String selectedData) {
                upLoadPeopleTemp(peopleId,selectedData);
            }
        });
        toFaceDialog .show();

    }



    /**
     * Posts one temperature for peopleId to the report endpoint, tagged with this activity, with
     * the string 1 for the machine and client fields. A reply counts as success only when code is
     * 200 and result status is 0; otherwise the server's message or information is shown as a
     * toast.
     */
    private void upLoadPeopleTemp(final String  peopleId, String mTemp) {
        PostRequest<DeleteBackHomePeopleBean> post = OkGo.<DeleteBackHomePeopleBean>post(API.getPeopleTempReportUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("returnPeopleId", peopleId)
                .params("temperature", mTemp);
        post.execute(new JsonCallback<DeleteBackHomePeopleBean>(DeleteBackHomePeopleBean.class) {

            @Override
            public void onStart(Request<DeleteBackHomePeopleBean, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<DeleteBackHomePeopleBean> response) {
                DeleteBackHomePeopleBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort("" + body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort("" + body.getResult().getInformation());
                    return;
                }
                ToastUtils.showToastShort("登记成功");
                // A recorded temperature reloads page 1; isLoadMore is cleared first so the
                // request does not ask for page pageNum + 1.
                isLoadMore = false;
                pageNum = 1;
                loadData();
            }

            @Override
            public void onError(Response<DeleteBackHomePeopleBean> response) {
                ToastUtils.showToastShort("网路不稳定，请稍后重试");

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Requests one page of the grouped list with the current keyword, filters and paging state,
     * and passes the reply through the page status view. The keyword and load-more flag are copied
     * into locals because the fields can change before the reply arrives.
     */
    private void loadData() {
        PostRequest<TempMeasureFaceToFaceListBean> post = OkGo.<TempMeasureFaceToFaceListBean>post(API.getTempMeasureFaceToFaceUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("keyWord", keyWord)
                .params("pageNum", isLoadMore ? pageNum + 1 : pageNum)
                .params("pageCount", 10)
                .params("villageId",UserInformationManager.getInstance().getUserPropertyVillageId() );
        // Each filter is sent only when non-empty, so a cleared selection drops the constraint
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(buildingNo)) {
            post.params("buildingNo", buildingNo);
        }
        if (!TextUtils.isEmpty(unitNo)) {
            post.params("unitNo", unitNo);
        }
        if (!TextUtils.isEmpty(floorNo)) {
            post.params("floorNo", floorNo);
        }
        if (!TextUtils.isEmpty(roomNo)) {
            post.params("roomNo", roomNo);
        }
        // requestKeyWord identifies this request's search text for the stale-reply check, and
        // loadMore tells setData whether to append or replace even if isLoadMore has changed
        // since.
        final String requestKeyWord = keyWord;
        final boolean loadMore = isLoadMore;
        post.execute(new JsonCallback<TempMeasureFaceToFaceListBean>(TempMeasureFaceToFaceListBean.class) {

            @Override
            public void onStart(Request<TempMeasureFaceToFaceListBean, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 is shown only while the list holds no rows, so a reload over
                // rows already on screen leaves the status view alone until onFinish.
                if (peopleListAdapter.getData() == null || peopleListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onSuccess(final Response<TempMeasureFaceToFaceListBean> response) {
                // Drops replies for a keyword that has since changed; TextUtils.equals treats two
                // nulls as equal, so requests made before any typing still match. Example: typing
                // a then ab sends two requests, and if the reply for a arrives after keyWord
                // became ab, it is ignored.
                if (!TextUtils.equals(requestKeyWord, keyWord)) {
                    return;
                }
                final TempMeasureFaceToFaceListBean body = response.body();
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), peopleListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public void onError(int callbackOder, int orderFlow) {
                        if ((peopleListAdapter.getData() == null || peopleListAdapter.getData().size() == 0)) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }

                    @Override
                    public boolean onSuccessCallBack() {
                        // Appends or replaces rows using the flag captured for this request, then
                        // returns true only when the adapter holds at least one row.
                        setData(body, loadMore);
                        return peopleListAdapter.getData().size() != 0;
                    }
                });
            }

            @Override
            public void onError(Response<TempMeasureFaceToFaceListBean> response) {
                // Stale failures are ignored too; otherwise an empty list switches to status 109,
                // while a filled one keeps its rows and only shows a toast.
                if (!TextUtils.equals(requestKeyWord, keyWord)) {
                    return;
                }
                if (peopleListAdapter.getData() == null || peopleListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome, including dropped stale replies, and sets status 100;
                // an exception from the status view is printed, not propagated.
                try {
                    pageStatusView.displayStatusPage(100);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Turns the reply into adapter rows: each non-null group becomes a
     * TempMeasureFaceToFaceListLeve0 header with its title, number and notTemperature, holding its
     * people as sub items. loadMore chooses between appending with a page advance and a full
     * replace.
     */
    private void setData(TempMeasureFaceToFaceListBean body, boolean loadMore) {
        List<TempMeasureFaceToFaceListBean.ResultBean.ListBean> beanList = body.getResult().getList();//获取到的数据
        List<MultiItemEntity> multiItemMenuLevel0Beans = new ArrayList<>();
        // An empty page ends a load-more without advancing pageNum and keeps the rows shown; for a
        // first page it clears the list so rows from the previous filter or keyword disappear.
        if (beanList == null ||beanList.size() == 0) {
            if (loadMore) {
                isLoadMore = false;
            }else{
                peopleListAdapter.setNewData(null);
            }
            return;
        }


        for (int position = 0; position < beanList.size(); position++) {
            TempMeasureFaceToFaceListLeve0 tempMeasureFaceToFaceListLeve0 = new TempMeasureFaceToFaceListLeve0();
            // Null groups are skipped, so the adapter can hold fewer headers than the reply had
            // entries; a group without people still becomes a header.
            if (beanList.get(position) != null) {
                List<TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean> peopleList = beanList.get(position).getPeopleList();
                tempMeasureFaceToFaceListLeve0.setTitle(beanList.get(position).getTitle());
                tempMeasureFaceToFaceListLeve0.setNumber(beanList.get(position).getNumber());
                tempMeasureFaceToFaceListLeve0.setNotTemperature(beanList.get(position).getNotTemperature());
                if (peopleList != null&&peopleList.size()>0) {
                    for (int j = 0; j < peopleList.size(); j++) {
                        tempMeasureFaceToFaceListLeve0.addSubItem(peopleList.get(j));
                    }
                }
                multiItemMenuLevel0Beans.add(tempMeasureFaceToFaceListLeve0);
            }
        }

        // Example: with pageNum 1 and a non-empty page 2 reply, pageNum becomes 2 and the groups
        // are appended. Without loadMore the list is replaced and pageNum stays at the 1 that
        // every reset path sets.
        if (loadMore) {
            pageNum++;
            isLoadMore = false;
            peopleListAdapter.addData(multiItemMenuLevel0Beans);
        } else {
            peopleListAdapter.setNewData(multiItemMenuLevel0Beans);
        }
    }


    // 楼栋选择器相关变色
    private void ChangeToPosition(String message, int currentPosition) {
        // Highlights the bar named by currentPosition: its arrow gets the selected icon and its
        // label the theme color, and the other three turn grey. The mask is shown first, and only
        // TYPE_VISIT_NO hides it again while resetting all four bars; any other value leaves the
        // bars unchanged.
        viewBackground.setVisibility(View.VISIBLE);
        switch (currentPosition) {
            case PopWindowBackHomePeople.TYPE_BUILDING://楼栋
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option_selected);

                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);

                tvBuildingSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(0xFF666666);

                break;
            case PopWindowBackHomePeople.TYPE_UNIT://单元
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);

                ivUnitSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);

                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvLayerSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(0xFF666666);

                break;
            case PopWindowBackHomePeople.TYPE_LAYER://楼层
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);

                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option_selected);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option);

                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvLayerSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvHouseNumSelect.setTextColor(0xFF666666);

                break;
            case PopWindowBackHomePeople.TYPE_ROOM://门牌号
                ivBuildingSelect.setImageResource(R.drawable.title_ic_option);

                ivUnitSelect.setImageResource(R.drawable.title_ic_option);
                ivLayerSelect.setImageResource(R.drawable.title_ic_option);
                ivHouseNumSelect.setImageResource(R.drawable.title_ic_option_selected);

                tvLayerSelect.setTextColor(0xFF666666);
                tvBuildingSelect.setTextColor(0xFF666666);
                tvUnitSelect.setTextColor(0xFF666666);
                tvHouseNumSelect.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowBackHomePeople.TYPE_VISIT_NO://收起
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

    /**
     * Pull-up asks loadData for page pageNum + 1. Both indicators are finished before the request
     * runs, so neither waits for the reply.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        swipelayoutMaterReading.finishLoadMore();
        swipelayoutMaterReading.finishRefresh();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        isLoadMore = false;
        swipelayoutMaterReading.finishLoadMore();
        swipelayoutMaterReading.finishRefresh();
        loadData();
    }

    /**
     * Only a RESULT_OK return from the detail screen reloads page 1; cancelled returns and other
     * request codes leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TO_EDIT_PEOPLE) {
            pageNum = 1;
            isLoadMore = false;
            loadData();
        }
    }

    /**
     * ButterKnife.bind runs the generated binder on this activity, filling the view fields and
     * routing their clicks to onClick. It runs after super.onCreate, so the layout must already be
     * set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
