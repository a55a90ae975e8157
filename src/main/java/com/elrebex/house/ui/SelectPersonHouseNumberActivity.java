/*
 * Lets the user pick an owner's room by drilling down through building, unit, floor and room, with
 * currentSelect holding the current step. loadData clears the ids of deeper levels, colours the
 * header labels and arrows up to the current step, and calls that step's search. Each search posts
 * the chosen ids through OkGo, rebuilds the shared list of HouseSelectBean rows on success and
 * hands it to the single HouseAdapter. Tapping a row stores its id and name, advances
 * currentSelect and posts a message to handler, which reloads. At the room step the message
 * instead returns the house in the result intent and closes the screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.transition.Explode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.BuildingsResponseBody;
import com.elrebex.house.bean.FloorResponseBody;
import com.elrebex.house.bean.MyHouseSearchHousesResponseBody;
import com.elrebex.house.bean.UnitResponseBody;
import com.elrebex.house.bean.houseselect.HouseSelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @描述 选择业主房号
 */

public class SelectPersonHouseNumberActivity extends BaseActivity {
    ///////////////////////////////////////////////////////////////////////////
    // 控件
    ///////////////////////////////////////////////////////////////////////////
    RelativeLayout rlBack;
    /**
     * These package-visible fields are assigned by the companion view binder when onCreate calls
     * ButterKnife.bind. They are null until then, so nothing may touch them earlier.
     */
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvBuildingNumber;
    ImageView ivBuildingNumber;
    RelativeLayout rlBuildingNumber;
    TextView tvUnitNumber;
    ImageView ivUnitNumber;
    RelativeLayout rlUnitNumber;
    TextView tvHouseFloor;
    ImageView ivHouseFloor;
    RelativeLayout rlHouseFloor;
    TextView tvRoomNumber;
    ImageView ivRoomNumber;
    RelativeLayout rlRoomNumber;
    LinearLayout llSelect;
    RecyclerView rvList;
    SwipeRefreshLayout swipelayout;
    LinearLayout activitySelectPersonHouseNumber;
    CustomPageStatusView pageStatusView;
    ///////////////////////////////////////////////////////////////////////////
    // 其他
    ///////////////////////////////////////////////////////////////////////////
    private HouseAdapter mHouseAdapter;
    /**
     * Chosen ids per level, sent as request parameters for the next level's search. loadData
     * resets the deeper ones to an empty string when the user returns to a higher step. For
     * buildings, units and floors the search callbacks compare this id against the row's name text
     * to decide which row is ticked.
     */
    private String mBuildingId;
    private String mUnitId;
    private String mFloorId;
    private String mHouseId;
    /**
     * Display names per level, joined without separators into houseNum when the room is chosen.
     * Picking an item clears the names of every deeper level, so a stale floor or room name never
     * survives a new building choice.
     */
    private String buildName;
    private String unitName;
    private String floorName;
    private String houseName;

    ///////////////////////////////////////////////////////////////////////////
    // 变量
    ///////////////////////////////////////////////////////////////////////////
    private int STEP_TAG = 1;
    /**
     * Set on the first row tap and cleared only when handler processes a reload message. Further
     * taps in between are ignored, so a second tap cannot advance the step twice before the next
     * list arrives.
     */
    private boolean isSelecting = false;
    /**
     * A single list shared by all four searches. Each success callback clears it, refills it for
     * its level and gives it to the adapter, so only one level's rows exist at a time.
     */
    private ArrayList<HouseSelectBean> list = new ArrayList<>();

    ///////////////////////////////////////////////////////////////////////////
    // 实现基类
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public int getContentView() {
        // Layout id returned to the base class, which inflates it. The view binder expects every
        // id it looks up to be in this layout.
        return R.layout.activity_select_person_house_number;
    }

    @Override
    public void initListener() {

        // One adapter serves all four levels. It is created with no rows, and each search fills it
        // through setList.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mHouseAdapter = new HouseAdapter(R.layout.item_simple_left, null);
        rvList.setAdapter(mHouseAdapter);
        // 每一个item点击事件
        mHouseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap while a previous one is still pending is dropped, so a quick second tap
                // cannot act on a list that is about to be replaced.
                if (isSelecting)
                    return;
                isSelecting = true;
                // The same adapter shows whichever level currentSelect names, so the step value
                // decides how the tapped row is read.
                switch (currentSelect) {
                    case buildingSelect:// 全部取消掉
                        // Clears the old tick before setting the new one. Only one row is marked
                        // at a time, so the loop stops at the first selected row it finds.
                        ArrayList<HouseSelectBean> buildingList = (ArrayList<HouseSelectBean>) adapter.getData();
                        for (int i = 0; i < buildingList.size(); i++) {
                            if (buildingList.get(i).isSelect()) {
                                buildingList.get(i).setSelect(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        // 拿到楼栋
                        HouseSelectBean buildingListBean = (HouseSelectBean) adapter.getData().get(position);
                        // The step advances before the message is posted, so the loadData run by
                        // the handler loads units for this building, not buildings again.
                        currentSelect = unitSelect;
                        mBuildingId = buildingListBean.getId();
                        buildName = buildingListBean.getName();
                        // A new building makes any earlier unit, floor and room names invalid, so
                        // they are blanked here.
                        unitName = "";
                        floorName = "";
                        houseName = "";
                        buildingListBean.setSelect(true);
                        adapter.notifyItemChanged(position);
                        // Posts instead of calling loadData directly, so the reload runs after
                        // this click callback and the notifyItemChanged calls have returned. Any
                        // what value other than 600 makes the handler reload.
                        handler.sendEmptyMessageDelayed(100, 0);

                        break;
                    case unitSelect:// 全部取消掉
                        ArrayList<HouseSelectBean> BuildingUnitList = (ArrayList<HouseSelectBean>) adapter.getData();
                        for (int i = 0; i < BuildingUnitList.size(); i++) {
                            if (BuildingUnitList.get(i).isSelect()) {
                                BuildingUnitList.get(i).setSelect(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        // 拿到单元
                        HouseSelectBean buildingUnitListBean = (HouseSelectBean) adapter.getData().get(position);
                        // Moves to the floor step. The handler's reload then queries floors of
                        // mBuildingId and mUnitId.
                        currentSelect = floorSelect;
                        mUnitId = buildingUnitListBean.getId();
                        buildingUnitListBean.setSelect(true);
                        adapter.notifyItemChanged(position);


                        unitName = buildingUnitListBean.getName();
                        floorName = "";
                        houseName = "";
                        handler.sendEmptyMessageDelayed(100, 0);

                        break;
                    case floorSelect:
                        ArrayList<HouseSelectBean> floorList = (ArrayList<HouseSelectBean>) adapter.getData();
                        for (int i = 0; i < floorList.size(); i++) {
                            if (floorList.get(i).isSelect()) {
                                floorList.get(i).setSelect(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        // 拿到楼层
                        HouseSelectBean floorListBean = (HouseSelectBean) adapter.getData().get(position);
                        // Moves to the room step. Taps on later rooms do not change currentSelect
                        // again, because room is the last level.
                        currentSelect = houseSelect;
                        mFloorId = floorListBean.getId();
                        floorListBean.setSelect(true);
                        adapter.notifyItemChanged(position);
                        floorName = floorListBean.getName();
                        houseName = "";
                        handler.sendEmptyMessageDelayed(100, 0);
                        break;
                    // The final level does not advance the step. It sends the chosen bean to the
                    // handler under what 600, which ends the screen.
                    case houseSelect:
                        ArrayList<HouseSelectBean> HouseSelectList = (ArrayList<HouseSelectBean>) adapter.getData();
                        for (int i = 0; i < HouseSelectList.size(); i++) {
                            if (HouseSelectList.get(i).isSelect()) {
                                HouseSelectList.get(i).setSelect(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        // 拿到房间
                        HouseSelectBean houseListBean = (HouseSelectBean) adapter.getData().get(position);
                        mHouseId = houseListBean.getId();
                        houseListBean.setSelect(true);
                        adapter.notifyItemChanged(position);
                        Message message = new Message();
                        message.what = 600;
                        message.obj = houseListBean;
                        // houseName is set after the message is built but before it is delivered
                        // 100 ms later, so the handler's houseNum already includes it.
                        houseName = houseListBean.getName();
                        handler.sendMessageDelayed(message, 100);
                        break;
                }

            }
        });

        // 下拉刷新
        swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once. Loading feedback comes from the page
                // status view in the request callbacks instead.
                swipelayout.setRefreshing(false);
                // Reloads only the current step, keeping the ids already chosen for higher levels.
                loadData();
            }
        });

        // 错误点击
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                //错误重试
                loadData();
            }
        });
    }

    /**
     * Lists the rooms on the chosen floor, using building, unit and floor ids together with the
     * user's village. The request is tagged with this activity so OkGo can cancel it as a group.
     */
    private void searchHousesByFloors() {
        OkGo.<MyHouseSearchHousesResponseBody>post(API.getHousesByFloorUrl())
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("buildingNo", mBuildingId)
                .params("unitNo", mUnitId)
                .params("floorNo", mFloorId)
                .execute(new JsonCallback<MyHouseSearchHousesResponseBody>(MyHouseSearchHousesResponseBody.class) {
                    @Override
                    public void onSuccess(Response<MyHouseSearchHousesResponseBody> response) {
                        final MyHouseSearchHousesResponseBody body = response.body();
                        // Unlike the other searches, this passes the result's own status to the
                        // page-status helper instead of 0, when a result is present.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult() == null ? 0 : body.getResult().getStatus(), mHouseAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // The room rows replace whatever the previous step left in the
                                // shared list.
                                list.clear();
                                List<MyHouseSearchHousesResponseBody.ResultBean.HouseListBean> houseList = body.getResult().getHouseList();
                                for (int i = 0; i < houseList.size(); i++) {
                                    //与当前已选择的相同则选中
                                    list.add(new HouseSelectBean(houseList.get(i).getHouseName(), houseList.get(i).getHouseId(), houseList.get(i).getHouseName(), houseList.get(i).getHouseId().equals(mHouseId)));
                                }
                                // The return value tells the page status helper whether rows
                                // exist. It returns false when the server sent an empty room list.
                                mHouseAdapter.setList(list);
                                if (mHouseAdapter.getData().size() == 0) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public void onError(int type, int code) {
                                // The empty-state page is shown only when no rows are on screen.
                                // Otherwise the previous rows stay visible.
                                if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<MyHouseSearchHousesResponseBody> response) {
                        // A failed request replaces the screen only when it has nothing to show.
                        // With rows present, a short toast keeps the existing list in view.
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<MyHouseSearchHousesResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page is shown only over an empty list, so a reload or
                        // pull-to-refresh does not hide rows already shown.
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after either onSuccess or onError. The try/catch keeps an
                        // exception from the status view out of the callback.
                        super.onFinish();
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    ///////////////////////////////////////////////////////////////////////////
    // 创建adapter
    ///////////////////////////////////////////////////////////////////////////
    public class HouseAdapter extends BaseQuickAdapter<HouseSelectBean, BaseViewHolder> {
        /**
         * Passes the row layout and initial data straight to BaseQuickAdapter.
         */
        public HouseAdapter(int layoutResId, List<HouseSelectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseSelectBean item) {
            // Each row shows the bean's name, and its tick icon is visible only when isSelect is
            // true. The tap handler's notifyItemChanged calls rebind rows through this method.
            helper
                    .setVisible(R.id.iv_icon_select, item.isSelect())
                    .setText(R.id.tv_name, item.getName());
        }
    }

    @Override
    public void initData() {
        // The title is fixed in code, and btnMore is hidden even though the binder wires a click
        // to it. onClick has no case for its id, so it would do nothing anyway.
        textTitle.setText("选择业主房号");
        btnMore.setVisibility(View.GONE);
        swipelayout.setColorSchemeColors(refreshColorArray);
        // Window enter and exit transitions exist only from API 21, hence the version check around
        // both Explode effects of 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode().setDuration(500));//进入效果
            getWindow().setExitTransition(new Explode().setDuration(500));//退出效果
        }

        try {
            // Sets the initial status page before the first request. Any exception from the view
            // is printed and ignored.
            pageStatusView.displayStatusPage(100);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // currentSelect starts at buildingSelect, so the first load lists the village's buildings.
        loadData();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化数据
    ///////////////////////////////////////////////////////////////////////////
    //    0:选择楼栋 1：选择单元 2：选择楼层 3：选择房间
    private final int buildingSelect = 0;
    private final int unitSelect = 1;
    private final int floorSelect = 2;
    private final int houseSelect = 3;
    /**
     * Advanced by row taps, lowered by header taps, and read by loadData to pick which search
     * runs.
     */
    private int currentSelect = buildingSelect;
    private HashMap<String, String> selectMap = new LinkedHashMap<>();

    /**
     * Prepares the headers and state for currentSelect, then starts that level's request. For
     * example, at unitSelect it clears mFloorId and mHouseId, themes the building and unit labels
     * and arrows, greys the floor and room ones, and calls searchUnits.
     */
    private void loadData() {
        switch (currentSelect) {
            case buildingSelect:
                // mBuildingId is kept, so returning to this step re-ticks the previously chosen
                // building once the list loads.
                mUnitId = "";
                mFloorId = "";
                mHouseId = "";
                tvBuildingNumber.setTextColor(getResources().getColor(R.color.apptheme));
                // 0xff666666 is an opaque grey in ARGB, used for steps not yet reached.
                tvUnitNumber.setTextColor(0xff666666);
                tvHouseFloor.setTextColor(0xff666666);
                tvRoomNumber.setTextColor(0xff666666);

                ivBuildingNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivUnitNumber.setImageResource(R.drawable.title_ic_right);
                ivHouseFloor.setImageResource(R.drawable.title_ic_right);
                ivRoomNumber.setImageResource(R.drawable.title_ic_right);
                searchBuildings();//查询楼栋
                break;
            case unitSelect:
                mFloorId = "";
                mHouseId = "";
                tvBuildingNumber.setTextColor(getResources().getColor(R.color.apptheme));
                tvUnitNumber.setTextColor(getResources().getColor(R.color.apptheme));
                tvHouseFloor.setTextColor(0xff666666);
                tvRoomNumber.setTextColor(0xff666666);
                ivBuildingNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivUnitNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivHouseFloor.setImageResource(R.drawable.title_ic_right);
                ivRoomNumber.setImageResource(R.drawable.title_ic_right);
                searchUnits();//查询所有单元
                break;
            case floorSelect:
                // mHouseId is cleared, but at houseSelect it is kept, so a refresh of the room
                // list keeps the chosen room ticked.
                mHouseId = "";
                tvBuildingNumber.setTextColor(getResources().getColor(R.color.apptheme));
                tvUnitNumber.setTextColor(getResources().getColor(R.color.apptheme));
                tvHouseFloor.setTextColor(getResources().getColor(R.color.apptheme));
                tvRoomNumber.setTextColor(0xff666666);
                ivBuildingNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivUnitNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivHouseFloor.setImageResource(R.drawable.title_ic_right_selected);
                ivRoomNumber.setImageResource(R.drawable.title_ic_right);
                searchFloors();//查询所有楼层
                break;
            case houseSelect:
                tvBuildingNumber.setTextColor(getResources().getColor(R.color.apptheme));
                tvUnitNumber.setTextColor(getResources().getColor(R.color.apptheme));
                tvHouseFloor.setTextColor(getResources().getColor(R.color.apptheme));
                tvRoomNumber.setTextColor(getResources().getColor(R.color.apptheme));
                ivBuildingNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivUnitNumber.setImageResource(R.drawable.title_ic_right_selected);
                ivHouseFloor.setImageResource(R.drawable.title_ic_right_selected);
                ivRoomNumber.setImageResource(R.drawable.title_ic_right_selected);
                searchHousesByFloors();//查询房号

                break;
        }
    }

    /**
     * Lists the buildings of the user's village, which is sent as zoneId. No earlier selection is
     * needed, so this is the first level.
     */
    private void searchBuildings() {
        // 先查询所有楼栋
        OkGo.<BuildingsResponseBody>post(API.getBuildingsByZoneUrl())
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("userName", UserInformationManager.getInstance().getNickName())
                .params("zoneId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<BuildingsResponseBody>(BuildingsResponseBody.class) {
                    @Override
                    public void onSuccess(Response<BuildingsResponseBody> response) {
                        final BuildingsResponseBody body = response.body();
                        // The building and unit searches, like the floor search, pass 0 as the
                        // status argument, unlike the room search.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), 0, mHouseAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                list.clear();

                                // Both of the first two bean arguments are the building name, and
                                // a row is ticked when that name equals mBuildingId.
                                List<BuildingsResponseBody.ResultBean.BuildingListBean> buildingList = body.getResult().getBuildingList();
                                for (int i = 0; i < buildingList.size(); i++) {
                                    //与当前已选择的相同则选中
                                    list.add(new HouseSelectBean(buildingList.get(i).getBuildingName(), buildingList.get(i).getBuildingName(), buildingList.get(i).getStatusDesc(), buildingList.get(i).getBuildingName().equals(mBuildingId)));
                                }
                                mHouseAdapter.setList(list);
                                if (mHouseAdapter.getData().size() == 0) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public void onError(int type, int code) {
                                if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<BuildingsResponseBody> response) {
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<BuildingsResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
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
                });

    }

    /**
     * Lists the units of mBuildingId in the user's village. It runs only after a building is
     * chosen, or when returning to this step.
     */
    private void searchUnits() {
        // 查询所选楼栋的所有单元
        OkGo.<UnitResponseBody>post(API.getUnitByBuildingUrl())
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("userName", UserInformationManager.getInstance().getNickName())
                .params("buildingNo", mBuildingId)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<UnitResponseBody>(UnitResponseBody.class) {
                    @Override
                    public void onSuccess(Response<UnitResponseBody> response) {
                        final UnitResponseBody body = response.body();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), 0, mHouseAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                list.clear();

                                List<UnitResponseBody.ResultBean.BuildingUnitListBean> buildingUnitList = body.getResult().getBuildingUnitList();
                                for (int i = 0; i < buildingUnitList.size(); i++) {
                                    //与当前已选择的相同则选中
                                    list.add(new HouseSelectBean(buildingUnitList.get(i).getUnitName(), buildingUnitList.get(i).getUnitName(), new StringBuffer().append(buildingUnitList.get(i).getBuildingName()).append(" ").append(buildingUnitList.get(i).getUnitName()).toString(), buildingUnitList.get(i).getUnitName().equals(mUnitId)));
                                }
                                mHouseAdapter.setList(list);
                                if (mHouseAdapter.getData().size() == 0) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public void onError(int type, int code) {
                                if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<UnitResponseBody> response) {
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<UnitResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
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
                });
    }

    /**
     * Lists the floors of the chosen building and unit. mBuildingId and mUnitId are both set by
     * earlier taps before this step is reached.
     */
    private void searchFloors() {
        // 查询所选单元的所有楼层
        OkGo.<FloorResponseBody>post(API.getFloorByunitUrl())
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("buildingNo", mBuildingId)
                .params("unitNo", mUnitId)
                .execute(new JsonCallback<FloorResponseBody>(FloorResponseBody.class) {
                    @Override
                    public void onSuccess(Response<FloorResponseBody> response) {
                        final FloorResponseBody body = response.body();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), 0, mHouseAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                list.clear();

                                List<FloorResponseBody.ResultBean.BuildingFloorListBean> buildingFloorList = body.getResult().getBuildingFloorList();
                                for (int i = 0; i < buildingFloorList.size(); i++) {
                                    //与当前已选择的相同则选中
                                    list.add(new HouseSelectBean(buildingFloorList.get(i).getFloorName(), buildingFloorList.get(i).getFloorName(), new StringBuffer().append(buildingFloorList.get(i).getBuildingName()).append(" ").append(buildingFloorList.get(i).getUnitName()).append(" ").append(buildingFloorList.get(i).getFloorName()).toString(), buildingFloorList.get(i).getFloorName().equals(mFloorId)));
                                }

                                mHouseAdapter.setList(list);
                                if (mHouseAdapter.getData().size() == 0) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public void onError(int type, int code) {
                                if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });


                    }

                    @Override
                    public void onError(Response<FloorResponseBody> response) {
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<FloorResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        if (mHouseAdapter.getData() == null || mHouseAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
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
                });
    }

    /**
     * Header taps only move back. For example, at floorSelect (2) a tap on the unit header passes
     * 2 <= 1 as false, so the step becomes unitSelect and loadData reloads units, clearing
     * mFloorId and mHouseId. A tap on the current or a later step returns at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_building_number:
                if (currentSelect <= buildingSelect)
                    return;
                currentSelect = buildingSelect;
                loadData();
                break;
            case R.id.rl_unit_number:
                if (currentSelect <= unitSelect)
                    return;
                currentSelect = unitSelect;
                loadData();

                break;
            case R.id.rl_house_floor:
                if (currentSelect <= floorSelect)
                    return;
                currentSelect = floorSelect;
                loadData();

                break;
            case R.id.rl_room_number:
                if (currentSelect <= houseSelect)
                    return;
                currentSelect = houseSelect;
                loadData();
                break;
            case R.id.rl_back:
                // Closing without setResult leaves the result as RESULT_CANCELED, so the caller
                // receives no house.
                finish();
                break;
        }
    }

    /**
     * This handler is created on the UI thread, so its messages run there and may touch views and
     * start requests.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 600 comes only from a room tap and carries that room's bean.
            if (msg.what == 600) {
                HouseSelectBean houseListBean = (HouseSelectBean) msg.obj;
                // The launching intent is reused as the result, so any extras the caller passed
                // come back along with the three added here.
                Intent intent = getIntent();
                intent.putExtra("houseName", houseListBean.getName());
                intent.putExtra("houseId", houseListBean.getId());
                // The four names are joined with no separator. Building 1, unit 2, floor 3 and
                // room 301 give "123301".
                intent.putExtra("houseNum", new StringBuffer().append(buildName).append(unitName).append(floorName).append(houseName).toString());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Releases the tap guard before loading the step the tap just advanced to, so the
                // next list accepts taps again.
                isSelecting = false;
                loadData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the layout from getContentView already in place when it runs
        // after super.onCreate. Otherwise every required-view lookup fails.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
