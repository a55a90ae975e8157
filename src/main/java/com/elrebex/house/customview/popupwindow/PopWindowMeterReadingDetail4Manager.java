/*
 * A drop-down window that lists the buildings, units or floors of a meter-reading task as a
 * single-choice list, with a "不限" row always placed first. The caller opens it through
 * showPopupWindow with a level (TYPE_BUILDING, TYPE_UNIT or TYPE_LAYER) and the currently chosen
 * ids. loadData cancels older requests, shows only the placeholder row, and posts an OkGo request
 * tagged with this window; LoadData then turns the response into rows and pre-marks the chosen
 * one. A tap marks a row and stores its id for the current level, and 400 ms later the Handler
 * reports it through onShowCallBack and dismisses the window.
 */
package com.elrebex.house.customview.popupwindow;

import android.app.Activity;
import android.content.Context;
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
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.MesterReadingPoPuWinddowAdapter;
import com.elrebex.house.bean.materreading.MesterReadingSelectBean;
import com.elrebex.house.bean.materreading.MeterReadingGetBuildingFloorListBean;
import com.elrebex.house.bean.materreading.MeterReadingGetBuildingUnitListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

//此pop使用三级页面的
public class PopWindowMeterReadingDetail4Manager extends PopupWindow {
    private ArrayList<String> list;
    private RecyclerView rvList;
    /**
     * Receives the show, change, dismiss and item-select events; every call is guarded, so it may
     * be null.
     */
    private final onShowCallBack onCallBack;
    private Activity mContext;
    /**
     * The level constants are stored in mCurrentPosition, and dismiss writes TYPE_VISIT_NO (500)
     * into both position fields as the reset value.
     */
    public static final int TYPE_BUILDING = 100;    //楼栋
    public static final int TYPE_UNIT = 200;                // 单元
    public static final int TYPE_LAYER = 300;         // 楼层
    public static final int TYPE_VISIT_NO = 500;       // 收起，恢复默认
    private MesterReadingPoPuWinddowAdapter poPuWinddowAdapter;
    /**
     * Rows handed to the adapter, so the index in this list equals the adapter position;
     * clearOlderDataRefrush and LoadData both put the "不限" row, which has no nameId set, at index
     * 0.
     */
    private List<MesterReadingSelectBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    private String dictType;

    /**
     * Identifies the trigger button that last opened or switched the window; a later call with the
     * same value closes the window instead of reloading.
     */
    private int mPreBtnPosition;
    /**
     * Chooses both which request loadData sends and which of the id fields a tap writes.
     */
    private int mCurrentPosition;
    private String userId;
    private String token;
    private String mTaskId;
    /**
     * These ids are compared with row ids to pre-mark a row; when one is empty, the "不限" row is
     * marked instead.
     */
    private String mBuildingId;
    private String mHouseUnitId;
    private String mFloorId;
    private View conentView;

    /**
     * Each building carries its own unit list, so the unit level reuses the same building
     * response.
     */
    private List<MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean> buildingList;  //楼栋，单元数据
    private List<MeterReadingGetBuildingFloorListBean.ResultBean.FloorListBean> floorList;  //楼栋楼层数据

    public interface CallbackSort {
        void setSort(String sort);
    }


    /**
     * userId and token are read once in initData here and reused by every later request; the
     * window is full width, takes no focus and is not closed by outside touches.
     */
    public PopWindowMeterReadingDetail4Manager(final Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
               this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow不获取焦点
        this.setFocusable(false);
        // 点击popupwindow的外侧区域不会使其消失
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
       rvList = (RecyclerView) conentView.findViewById(R.id.rv_visit_select);
        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive only through setList.
        poPuWinddowAdapter = new MesterReadingPoPuWinddowAdapter(R.layout.item_adapter_popwindow_mester_reading, null);
        rvList.setAdapter(poPuWinddowAdapter);
        poPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Unmarks the first marked row it finds and stops there, then marks the tapped
                // row, refreshing just those two items.
                for (int i = 0; i < dictItemList.size(); i++) {
                    if (dictItemList.get(i).isSelect()) {
                        dictItemList.get(i).setSelect(false);
                        poPuWinddowAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                dictItemList.get(position).setSelect(true);
                poPuWinddowAdapter.notifyItemChanged(position);
                // Tapping the "不限" row stores that row's unset nameId into the field for the
                // current level.
                switch (mCurrentPosition) {
                    case TYPE_BUILDING:
                        mBuildingId = dictItemList.get(position).getNameId();

                        break;
                    case TYPE_UNIT:
                        mHouseUnitId = dictItemList.get(position).getNameId();

                        break;

                    case TYPE_LAYER:
                        mFloorId = dictItemList.get(position).getNameId();

                        break;
                    case TYPE_VISIT_NO:

                        break;
                }

                // what carries the row index and obj the row. Clearing pending messages first
                // means several taps within 400 ms report only the last one.
                Message message = new Message();
                message.what = position;
                message.obj = dictItemList.get(position);
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);
            }
        });

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this window.
     * handleMessage reads mCurrentPosition when the message is delivered and calls
     * onItemSelectCallBack before dismiss resets the level to TYPE_VISIT_NO.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 执行定时操作
            int position = msg.what;
            MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBean = (MesterReadingSelectBean.ResultBean.DictItemListBean) msg.obj;
            String name = dictItemListBean.getName();
            String nameId = dictItemListBean.getNameId();
            if (onCallBack != null)
                onCallBack.onItemSelectCallBack(name, nameId, position, mCurrentPosition);
            dismiss();
        }
    };

    private void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    /**
     * Level, task, building and unit ids are overwritten on every call, even one that ends by
     * dismissing. Otherwise it either opens and loads, closes when the same button is pressed
     * again, or reloads for a different button and reports the change.
     */
    public void showPopupWindow(View v, int newPisition, int currentPosition, String taskId,
                                String buildingId, String houseUnitId) {
        mCurrentPosition = currentPosition;
        mTaskId = taskId;
        mBuildingId = buildingId;
        mHouseUnitId = houseUnitId;
        if (!this.isShowing()) {
            mPreBtnPosition = newPisition;
            //在控件下面显示
            this.showAsDropDown(v, v.getLayoutParams().width / 2, 0);
            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }
            loadData();
        } else {
            if (newPisition == mPreBtnPosition) {
                dismiss();
            } else {
                mPreBtnPosition = newPisition;
                loadData();
                if (onCallBack != null) {
                    onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
                }
            }
        }
    }


    /**
     * Unlike showPopupWindow this keeps the current level and ids. Because mPreBtnPosition is
     * assigned after the check, the change callback receives the previous button, and after a
     * dismiss the field ends as newPisition rather than TYPE_VISIT_NO.
     */
    public void switchPopuNewData(int newPisition) {
        if (newPisition == mPreBtnPosition) {
            dismiss();
        } else {
            loadData();
            if (onCallBack != null) {
                onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
            }
        }
        mPreBtnPosition = newPisition;
    }

    @Override
    public void dismiss() {

        // Both fields are reset before notifying, so the dismiss callback always receives
        // TYPE_VISIT_NO (500); the Handler's dismiss also passes through here.
        mPreBtnPosition = TYPE_VISIT_NO;
        mCurrentPosition = TYPE_VISIT_NO;
        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", mCurrentPosition);
        }
        super.dismiss();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Cancelling by this window's tag keeps a slow reply for a previous level from rebuilding
        // the list for the new one. For TYPE_VISIT_NO or any other value, nothing is cleared or
        // requested.
        OkGo.getInstance().cancelTag(this);
        if(mCurrentPosition == TYPE_BUILDING){
            // While the request runs, the list shows only the "不限" row.
            clearOlderDataRefrush();
            getBuildingList(0);
        }else if(mCurrentPosition == TYPE_UNIT){
            clearOlderDataRefrush();
            getBuildingList(1);
        }else if(mCurrentPosition == TYPE_LAYER){
            clearOlderDataRefrush();
            getBuildingLayerList();
        }
    }


    /**
     * These setters change the ids without reloading; they take effect the next time rows are
     * built or the floor request is sent.
     */
    public void setBuildingId(String buildingId) {
        mBuildingId = buildingId;
    }

    public void setUnitId(String unitId) {
        mHouseUnitId = unitId;
    }

    public void setFloorId(String floorId) {
        mFloorId = floorId;
    }

    /**
     * 楼栋单元数据请求
     *
     */
    private void getBuildingList(final int type) {
        // Type 0 lists buildings and type 1 lists units, both from the same endpoint. Only code
        // 200 stores buildingList and builds rows; any other code shows the server message, and
        // onError leaves the placeholder-only list in place.
        OkGo.<MeterReadingGetBuildingUnitListBean>post(API.getMeterReadingBuilding_UnitListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("taskId", mTaskId)
                .execute(new JsonCallback<MeterReadingGetBuildingUnitListBean>(MeterReadingGetBuildingUnitListBean.class) {
                    @Override
                    public void onSuccess(Response<MeterReadingGetBuildingUnitListBean> response) {
                        MeterReadingGetBuildingUnitListBean meterReadingGetBuildingUnitListBean = response.body();
                        if (meterReadingGetBuildingUnitListBean.getCode() == 200) {
                            buildingList = meterReadingGetBuildingUnitListBean.getResult().getBuildingList();
                            LoadData(type);
                        } else {
                            ToastUtils.showToastShort(meterReadingGetBuildingUnitListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<MeterReadingGetBuildingUnitListBean> response) {
                    }
                });
    }

    /**
     * 楼栋楼层
     */
    private void getBuildingLayerList() {
        // Sends mHouseUnitId, so the floors listed are those of the unit last passed in or set.
        OkGo.<MeterReadingGetBuildingFloorListBean>post(API.getMeterReadingBuildingLayerListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("taskId", mTaskId)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("houseUnitId", mHouseUnitId)
                .execute(new JsonCallback<MeterReadingGetBuildingFloorListBean>(MeterReadingGetBuildingFloorListBean.class) {
                    @Override
                    public void onSuccess(Response<MeterReadingGetBuildingFloorListBean> response) {
                        MeterReadingGetBuildingFloorListBean meterReadingGetBuildingFloorListBean = response.body();
                        // Rows are built only when both code is 200 and the result status is 0;
                        // each failure shows a different message.
                        if (meterReadingGetBuildingFloorListBean.getCode() == 200) {
                            if (meterReadingGetBuildingFloorListBean.getResult().getStatus() == 0) {
                                floorList = meterReadingGetBuildingFloorListBean.getResult().getFloorList();
                                LoadData(2);
                            } else {
                                ToastUtils.showToastShort(meterReadingGetBuildingFloorListBean.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(meterReadingGetBuildingFloorListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<MeterReadingGetBuildingFloorListBean> response) {
                        // A failed request resets the list to the "不限" row alone.
                        clearOlderDataRefrush();
                    }
                });
    }

    /**
     * 清理旧数据，并且刷新
     */
    private void clearOlderDataRefrush() {
        // The else branch makes an empty list without the placeholder row and without telling the
        // adapter.
        if (dictItemList != null) {
            dictItemList.clear();
            MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBean = new MesterReadingSelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName("不限");
            dictItemList.add(0, dictItemListBean);
            // The adapter receives this same list instance, which LoadData later refills in place.
            poPuWinddowAdapter.setList(dictItemList);
        } else {
            dictItemList = new ArrayList<>();
        }
    }

    /**
     * 加载数据
     */
    private void LoadData(int type) {
        // Rows are rebuilt into the same list and handed to the adapter only at the end of the
        // method.
        dictItemList.clear();
        MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBean = new MesterReadingSelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemList.add(0, dictItemListBean);
        //楼栋
        if (type == 0) {
            for (int i = 0; i < buildingList.size(); i++) {
                MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(buildingList.get(i).getBuildingName());
                dictItemListBeanTemp.setNameId(buildingList.get(i).getBuildingId());
                // Only building rows show progress, with read and total counts parsed from
                // strings, for example "12" of "30". If parsing fails, the counts stay unset and
                // the row is still added.
                dictItemListBeanTemp.setShowProgressBar(true);
                dictItemListBeanTemp.setSelect(buildingList.get(i).getBuildingId().equals(mBuildingId));
                try {
                    dictItemListBeanTemp.setReadMeterCount(Integer.parseInt(buildingList.get(i).getReadMeterCount()));
                    dictItemListBeanTemp.setTotalMeterCount(Integer.parseInt(buildingList.get(i).getTotalMeterCount()));
                } catch (Exception e) {
                }
                dictItemList.add(dictItemListBeanTemp);
            }
            if (TextUtils.isEmpty(mBuildingId)) {
                dictItemList.get(0).setSelect(true);
            }
        }
        //单元
        else if (type == 1) {
            // temp stays 0 when no building id matches, so the first building's units are listed.
            // When several ids match, the last match wins.
            int temp = 0;
            if(!TextUtils.isEmpty(mBuildingId)){
            // An empty building list returns before setList, so the adapter is not told about the
            // rebuilt list.
            if (buildingList == null || buildingList.size() == 0)
                return;
            else {
                for (int i = 0; i < buildingList.size(); i++) {
                    if (TextUtils.isEmpty(mBuildingId))
                        return;
                    if (mBuildingId.equals(buildingList.get(i).getBuildingId())) {
                        temp = i;
                    }
                }
                List<MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean.UnitListBean> unitList = buildingList.get(temp).getUnitList();
                for (int i = 0; i < unitList.size(); i++) {
                    MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();
                    dictItemListBeanTemp.setName(unitList.get(i).getUnitName());
                    dictItemListBeanTemp.setNameId(unitList.get(i).getUnitId());
                    dictItemListBeanTemp.setSelect(unitList.get(i).getUnitId().equals(mHouseUnitId));
                    dictItemList.add(dictItemListBeanTemp);
                }
            }
        }
            // With no building id, only the placeholder row exists, and it is marked; it is also
            // marked when the unit id is empty.
            if (TextUtils.isEmpty(mBuildingId)||TextUtils.isEmpty(mHouseUnitId)) {
                dictItemList.get(0).setSelect(true);
            }

        }
        //楼层
        else if (type == 2) {
            // mFloorId is set only by setFloorId or by a tap at this level, never by
            // showPopupWindow.
            for (int i = 0; i < floorList.size(); i++) {
                MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(floorList.get(i).getFloorName());
                dictItemListBeanTemp.setSelect(floorList.get(i).getFloorId().equals(mFloorId));
                dictItemListBeanTemp.setNameId(floorList.get(i).getFloorId());

                dictItemList.add(dictItemListBeanTemp);
            }
            if (TextUtils.isEmpty(mFloorId)) {
                dictItemList.get(0).setSelect(true);
            }
        }
        poPuWinddowAdapter.setList(dictItemList);
    }


    /**
     * In onItemSelectCallBack, positionType receives the tapped row index and mCurrentPosition
     * receives the level. The other callbacks receive level constants or button positions, and
     * content is always passed as an empty string.
     */
    public interface onShowCallBack {
        void onPopWindowShowCallBack(String content, int position);

        void onPopWindowDismissCallBack(String content, int position);

        void onItemSelectCallBack(String name, String id, int positionType, int mCurrentPosition);

        void onPopWindowChangeCallBack(String content, int prePosition, int currentPosition);
    }
}
