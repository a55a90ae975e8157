/*
 * Implements a drop-down PopupWindow that shows a single-choice list of meter-reading filters. The
 * list can hold buildings, the units of the chosen building, floors, or a finish-state filter.
 * showPopupWindow records the list type and current ids, then opens, closes or reloads the window.
 * loadData fills the one shared dictItemList, either from a server request or locally, and hands
 * it to the adapter. An item click moves the selection mark; 400 ms later the handler reports the
 * choice through onShowCallBack, stores the id in the field for the current type, and calls
 * dismiss, which resets the type so that late server replies are dropped.
 */
package com.elrebex.house.customview.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.materreading.MeterReadingGetBuildingFloorListBean;
import com.elrebex.house.bean.materreading.MeterReadingGetBuildingUnitListBean;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopWindowMeterReadingDetail4Staff extends PopupWindow {

    private Activity mContext;
    private View conentView;



    /**
     * These values pick which list loadData builds. TYPE_VISIT_NO also marks the closed state
     * set by dismiss().
     */
    public static final int TYPE_BUILDING = 100;
    public static final int TYPE_UNIT = 200;
    public static final int TYPE_LAYER = 300;
    public static final int TYPE_FILTER = 400;
    public static final int TYPE_VISIT_NO = 500;

    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    private RecyclerView rvList;
    /**
     * Records which caller button opened the window. showPopupWindow compares it with the next
     * button to decide between closing and reloading.
     */
    private int mPreBtnPosition;
    /**
     * Holds one of the TYPE_ constants. It picks the list that loadData builds, the id field that
     * a click writes, and whether a server reply is still wanted.
     */
    private int mCurrentPosition;
    /**
     * This is the only list ever given to the adapter. Each load clears it and refills it in place
     * rather than replacing it.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    private final onShowCallBack onCallBack;
    private String token;
    private String userId;
    /**
     * Holds the last building/unit response. LoadData reads it for both the building list (type 0)
     * and the unit list (type 1).
     */
    private List<MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean> buildingList;
    private List<MeterReadingGetBuildingFloorListBean.ResultBean.FloorListBean> floorList;
    private String mBuildingId;
    private String mHouseUnitId;
    private String mFloorId;
    /**
     * Starts as "0", so the first filter list marks the entry whose nameId is "0".
     */
    private String mFinishFlag="0";
    private String mTaskId;

    private ArrayList<String> list;

    /**
     * Created with the no-argument constructor, so the Handler runs on the looper of the thread
     * that builds the popup. Item clicks are delivered through it only after a delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the adapter row index and msg.obj carries the clicked item, both
            // filled in the click listener.
            int position = msg.what;
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            String name = dictItemListBean.getName();
            String nameID = dictItemListBean.getNameId();
            // mCurrentPosition is still the list type at this point, because the reset happens
            // later in dismiss().
            if (onCallBack != null) {
                onCallBack.onItemSelectCallBack(name, nameID, position, mCurrentPosition);
            }

            setSelectMessage(nameID);

            // The selection is stored before dismiss() because dismiss() resets mCurrentPosition
            // to TYPE_VISIT_NO, and setSelectMessage stores nothing for that type.
            dismiss();

        }
    };

    /**
     * Copies the chosen id into the field that belongs to the open list type. For TYPE_VISIT_NO,
     * nothing is stored.
     */
    private void setSelectMessage(String nameID) {
        switch (mCurrentPosition) {
            case TYPE_BUILDING:
                mBuildingId=nameID;
                break;
            case TYPE_UNIT:
                mHouseUnitId=nameID;
                break;
            case TYPE_LAYER:
                mFloorId=nameID;
                break;
            case TYPE_FILTER:
                mFinishFlag=nameID;
                break;
            case TYPE_VISIT_NO:
                break;
        }
    }

    /**
     * The RecyclerView must be found before initListener attaches the adapter. loadData relies on
     * that adapter, so the constructor must finish before any showPopupWindow call.
     */
    public PopWindowMeterReadingDetail4Staff(Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//获取layou视图对象
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // Because the window is neither focusable nor outside-touchable, touches outside it do not
        // close it. It closes through an item click, a repeated button press, or an explicit
        // dismiss().
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        rvList = (RecyclerView) conentView.findViewById(R.id.rv_visit_select);

        initListener();
        initData();
    }



    /**
     * Sets up a vertical list whose adapter starts with no data. Rows appear only after loadData
     * calls setList.
     */
    private void initListener() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);


        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);

        // Moves the selection mark right away and redraws only the two changed rows, but reports
        // the click later through the handler.
        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArrayList<VisitTypySelectBean.ResultBean.DictItemListBean> dataList = (ArrayList<VisitTypySelectBean.ResultBean.DictItemListBean>) adapter.getData();

                Message message = new Message();
                message.what = position;
                message.obj = adapter.getData().get(position);


                // Only the first row found selected is cleared before the loop breaks. The clicked
                // row is then marked.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        dataList.get(i).setSelect(false);
                        visitorCheckinPoPuWinddowAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                dataList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyItemChanged(position);

                // Removing any pending message means only the last click within 400 ms is
                // reported. For example, tapping row 2 and then row 3 within 300 ms sends only row
                // 3 to the handler, followed by a single dismiss.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);

            }
        });

    }

    /**
     * Caches userId and token once, at construction. Every later request sends these cached
     * values.
     */
    private void initData() {

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();


    }


    /**
     * 显示popupWindow
     *
     * @param parent
     * @param newPisition
     */
    public void showPopupWindow(View parent, int newPisition, int currentPosition, String taskId, String buildingId, String houseUnitId) {

        // These fields are overwritten on every call, even when the call ends by closing the
        // window. The three branches work like this: if the window is hidden, it opens and loads.
        // If it is showing and the same button is pressed, it closes. If another button is
        // pressed, it reloads for the new type and fires the change callback. Example: button 1
        // opens the window, button 1 again closes it, and button 2 instead would reload it.
        mCurrentPosition = currentPosition;
        mTaskId = taskId;
        mBuildingId = buildingId;
        mHouseUnitId = houseUnitId;

        if (!this.isShowing()) {
            mPreBtnPosition = newPisition;
            //以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 0);
            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }

            // Loading after showing means the default entry is visible at once while any request
            // is in flight.
            loadData();

        } else if (newPisition == mPreBtnPosition) {
            this.dismiss();
        } else {
            mPreBtnPosition = newPisition;
            loadData();
            if (onCallBack != null) {
                onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
            }
        }
    }

    /**
     * This method keeps mCurrentPosition unchanged, so it reloads the same list type. It calls
     * onCallBack directly, so it needs a non-null callback. mPreBtnPosition is updated only after
     * the comparison and after any dismiss(), which leaves it equal to newPisition rather than
     * TYPE_VISIT_NO.
     */
    public void switchPopuNewData(int newPisition) {
        if (newPisition == mPreBtnPosition) {
            dismiss();
        } else {
            loadData();
            // Here previousPositon still receives the old button, whereas showPopupWindow passes
            // the new one.
            onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);

        }
        mPreBtnPosition = newPisition;
    }

    @Override
    public void dismiss() {
        // Resetting both fields to TYPE_VISIT_NO means the next showPopupWindow call never
        // matches a stale button and always opens. Listeners also receive TYPE_VISIT_NO as the
        // dismissed type.
        mPreBtnPosition = TYPE_VISIT_NO;
        mCurrentPosition = TYPE_VISIT_NO;

        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", TYPE_VISIT_NO);
        }

        super.dismiss();
    }

    /**
     * The setters return this so they can be chained. They only change which row is marked on the
     * next load.
     */
    public PopWindowMeterReadingDetail4Staff setBuildingId(String buildingid) {
        mBuildingId = buildingid;
        return  this;
    }

    public PopWindowMeterReadingDetail4Staff setUnitId(String unitid) {
        mHouseUnitId=unitid;
        return  this;
    }

    public PopWindowMeterReadingDetail4Staff setFloorId(String floorid) {
        mFloorId=floorid;
        return  this;
    }

    /**
     * The getters return the latest id, whether it came from a setter, a showPopupWindow argument,
     * or an item click.
     */
    public String getmBuildingId() {
        return mBuildingId;
    }

    public String getmHouseUnitId() {
        return mHouseUnitId;
    }

    public String getmFloorId() {
        return mFloorId;
    }

    /**
     * The list is first reset to the single default entry, selected, so rows from the previous
     * type never show while a request runs. The units case (TYPE_UNIT) calls the same endpoint as
     * buildings and reads the units nested under the chosen building. TYPE_VISIT_NO leaves only
     * the default entry.
     */
    private void loadData() {


        dictItemList.clear();
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemListBean.setSelect(true);
        dictItemList.add(0,dictItemListBean);
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

        switch (mCurrentPosition) {
            case TYPE_BUILDING:
                getBuildingList(0);

                break;
            case TYPE_UNIT:
                getBuildingList(1);
                break;
            case TYPE_LAYER:
                getBuildingLayerList();
                break;
            case TYPE_FILTER:

                ReadyData();
                break;

            case TYPE_VISIT_NO:

                break;

        }


    }

    /**
     * type 0 builds the building list and type 1 builds the unit list from the same response. The
     * request is tagged with this popup, so OkGo can cancel it by that tag.
     */
    private void getBuildingList(final int type) {

        OkGo.<MeterReadingGetBuildingUnitListBean>post(API.getMeterReadingBuilding_UnitListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", mTaskId)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<MeterReadingGetBuildingUnitListBean>(MeterReadingGetBuildingUnitListBean.class) {
                    @Override
                    public void onSuccess(Response<MeterReadingGetBuildingUnitListBean> response) {

                        MeterReadingGetBuildingUnitListBean body = response.body();
                        // On a non-200 code, the server message is shown as a toast and the list
                        // keeps only the default entry.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        // A reply is dropped if the type changed before it arrived. For example, a
                        // building request started with type 100 is ignored after dismiss() sets
                        // the type to 500.
                        if (mCurrentPosition != (type == 0 ? TYPE_BUILDING : TYPE_UNIT)) {
                            return;
                        }
                        buildingList = body.getResult().getBuildingList();
                        LoadData(type);

                    }

                    // Failures are ignored here, so the list stays at the default entry.
                    @Override
                    public void onError(Response<MeterReadingGetBuildingUnitListBean> response) {

                    }
                });


    }

    /**
     * Sends mHouseUnitId so the server returns the floors of that unit only. The reply is accepted
     * only when the code is 200, the result status is 0, and the window still shows floors.
     */
    private void getBuildingLayerList() {

        OkGo.<MeterReadingGetBuildingFloorListBean>post(API.getMeterReadingBuildingLayerListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", mTaskId)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("houseUnitId",mHouseUnitId)
                .execute(new JsonCallback<MeterReadingGetBuildingFloorListBean>(MeterReadingGetBuildingFloorListBean.class) {
                    @Override
                    public void onSuccess(Response<MeterReadingGetBuildingFloorListBean> response) {

                        MeterReadingGetBuildingFloorListBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        } else {
                            if (body.getResult().getStatus()!=0) {

                                ToastUtils.showToastShort(body.getResult().getInformation());
                                return;

                            }
                            if (mCurrentPosition != TYPE_LAYER) {
                                return;
                            }
                            floorList = body.getResult().getFloorList();

                            LoadData(2);
                        }
                    }

                    // On failure the list is cleared completely, default entry included, so the
                    // floor list appears empty.
                    @Override
                    public void onError(Response<MeterReadingGetBuildingFloorListBean> response) {

                        if (dictItemList != null) {
                            dictItemList.clear();
                            visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                        } else {
                            dictItemList = new ArrayList<>();
                        }
                    }
                });


    }



    /**
     * Rebuilds the list with the default entry at index 0 marked as selected. Any row whose id
     * equals the stored id is then marked, and the default entry is unmarked. Example: with
     * mBuildingId "b2" and buildings b1 and b2, the result is [default off, b1 off, b2 on].
     */
    private void LoadData(int type) {

        dictItemList.clear();
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemListBean.setSelect(true);
        dictItemList.add(0,dictItemListBean);

        if (type == 0) {

            for (int i = 0; i < buildingList.size(); i++) {
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(buildingList.get(i).getBuildingName());
                dictItemListBeanTemp.setNameId(buildingList.get(i).getBuildingId());

                if (buildingList.get(i).getBuildingId().equals(mBuildingId)) {
                    dictItemListBeanTemp.setSelect(buildingList.get(i).getBuildingId().equals(mBuildingId));
                    dictItemList.get(0).setSelect(false);
                }
                dictItemList.add(dictItemListBeanTemp);
            }
        } else if ((type == 1)&&(!TextUtils.isEmpty(mBuildingId))) {
            int temp = 0;
            // Returning here skips setList, so the adapter is not refreshed by this call.
            if (buildingList==null||buildingList.size()==0) {
                return;
            }
            // Finds the index of the stored building. If none matches, temp stays 0 and the units
            // of the first building are shown.
            for (int i = 0; i < buildingList.size(); i++) {
                if (TextUtils.isEmpty(mBuildingId)) {
                    return ;
                }
                if (mBuildingId.equals(buildingList.get(i).getBuildingId())) {
                    temp = i;
                }
            }
            List<MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean.UnitListBean> unitList = buildingList.get(temp).getUnitList();

            for (int i = 0; i < unitList.size(); i++) {
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(unitList.get(i).getUnitName());
                dictItemListBeanTemp.setNameId(unitList.get(i).getUnitId());
                if (unitList.get(i).getUnitId().equals(mHouseUnitId)) {
                    dictItemListBeanTemp.setSelect(unitList.get(i).getUnitId().equals(mHouseUnitId));
                    dictItemList.get(0).setSelect(false);
                }
                dictItemList.add(dictItemListBeanTemp);
            }
        } else if (type == 2) {
            for (int i = 0; i < floorList.size(); i++) {
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(floorList.get(i).getFloorName());
                dictItemListBeanTemp.setNameId(floorList.get(i).getFloorId());
                if (floorList.get(i).getFloorId().equals(mFloorId)) {
                    dictItemListBeanTemp.setSelect(floorList.get(i).getFloorId().equals(mFloorId));
                    dictItemList.get(0).setSelect(false);
                }
                dictItemList.add(dictItemListBeanTemp);
            }
        }

        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }


    /**
     * Builds the finish-state list locally, with no default entry in front. The two keyed entries
     * come from a HashMap, so their order follows HashMap iteration. A final entry with no nameId
     * is always appended last, at index 2.
     */
    private void ReadyData() {
        if (dictItemList!=null) {
            dictItemList.clear();
        } else {
            dictItemList=new ArrayList<>();
        }

        HashMap<String,String> filterMap=new HashMap<>();
        //0:未抄 1:已抄
        filterMap.put("0","未抄");
        filterMap.put("1","已抄");
        for (Map.Entry<String, String> stringStringEntry : filterMap.entrySet()) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName(stringStringEntry.getValue());
            dictItemListBean.setNameId(stringStringEntry.getKey());
            dictItemList.add(dictItemListBean);
        }
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("全部");
        dictItemList.add(dictItemListBean);

        // An empty mFinishFlag marks the last entry, at index 2.
        if (TextUtils.isEmpty(mFinishFlag)) {
            dictItemList.get(2).setSelect(true);
        } else {
           // The loop stops before the last entry, whose nameId is never set. It marks the keyed
           // entry that matches mFinishFlag.
           for (int i=0;i<dictItemList.size()-1;i++) {
               if (dictItemList.get(i).getNameId().equals(mFinishFlag)) {
                   dictItemList.get(i).setSelect(true);
               }
           }
        }

        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }


    /**
     * Fills the list with three fixed sort labels that have no ids, none of them selected.
     */
    private void ReadySortData() {

        if (dictItemList!=null) {
            dictItemList.clear();
        } else {
            dictItemList=new ArrayList<>();
        }

        ArrayList<String> Beanlist = new ArrayList<>();
        Beanlist.add("默认排序");
        Beanlist.add("时间升序");
        Beanlist.add("时间降序");
        for (int i = 0; i < Beanlist.size(); i++) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName(Beanlist.get(i));
            dictItemList.add(dictItemListBean);
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }


    //popupwindow数据回调
    public interface onShowCallBack {

        /**
         * currentPosition is one of the TYPE_ constants. The dismiss callback always passes TYPE_VISIT_NO.
         */
        void onPopWindowShowCallBack(String tag, int currentPosition);

        void onPopWindowDismissCallBack(String tag, int currentPosition);

        /**
         * previousPositon is the button value after showPopupWindow has updated it, but the old
         * button when the call comes from switchPopuNewData.
         */
        void onPopWindowChangeCallBack(String tag, int previousPositon, int currentPosition);

        /**
         * position is the adapter row index. currentPosition is the list type at click time,
         * before dismiss() resets it.
         */
        void onItemSelectCallBack(String name, String nameId, int position, int currentPosition);
    }

    //接口回调
    public interface CallbackSort {
        void setSort(String sort);
    }


}
