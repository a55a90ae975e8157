/*
 * Shows a drop-down list popup that lets the user pick a building, unit, floor or room, each list
 * built locally as 40 numbered entries plus a leading "不限" (no limit) entry. showPopupWindow
 * records which type is being picked and the currently selected ids, then loadData clears the list
 * and LoadData rebuilds it, preselecting the entry whose id matches. Tapping an entry records its
 * id and marks it selected, then posts a message delayed 400 ms; the handler reports the choice
 * through onShowCallBack and dismisses. Calling showPopupWindow again with the same button
 * position closes the popup, while a different position reloads the list. dismiss cancels any
 * pending selection, resets both positions to TYPE_VISIT_NO and notifies the listener.
 */
package com.elrebex.house.customview.popupwindow;

import android.app.Activity;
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
import com.elrebex.house.R;
import com.elrebex.house.adapter.BackHomePeoplePoPuWinddowAdapter;
import com.elrebex.house.bean.materreading.MesterReadingSelectBean;
import com.elrebex.house.bean.materreading.MeterReadingGetBuildingUnitListBean;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class PopWindowBackHomePeople extends PopupWindow {
    private final Activity mContext;
    private final RecyclerView rvList;
    /**
     * May be null; every call in this class checks it except the one in switchPopuNewData.
     */
    private final PopWindowBackHomePeople.onShowCallBack onCallBack;//回掉
    private BackHomePeoplePoPuWinddowAdapter poPuWinddowAdapter;
    /**
     * Compared with the incoming button position to tell a second tap on the same button (close)
     * from a tap on another button (reload); dismiss resets it to TYPE_VISIT_NO.
     */
    private int mPreBtnPosition;//用来保存上一次按钮的位置
    private ArrayList<String> list;
    private View conentView;
    private String dictType;

    /**
     * Backing list handed to the adapter, so adapter positions index straight into it; after each
     * load, index 0 is the "不限" entry and entries 1..40 follow.
     */
    private List<MesterReadingSelectBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    /**
     * Reused as the source rows for every type; only the name suffix differs between building,
     * unit, floor and room.
     */
    private List<MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean> buildingList;//选项列表

    /**
     * mCurrentPosition holds one of these values to choose which list to build and which id field
     * a tap updates; TYPE_VISIT_NO (500) matches no case, so it means nothing is being picked.
     */
    public static final int TYPE_BUILDING = 100;//楼号
    public static final int TYPE_UNIT = 200;//单元
    public static final int TYPE_LAYER = 300;//楼层
    public static final int TYPE_ROOM = 400;//房号
    public static final int TYPE_VISIT_NO = 500;

    /**
     * LoadData compares these ids with each entry's id to decide the preselected row; an empty id
     * selects the "不限" row instead.
     */
    private String mBuildingId;//选择的楼楼栋Id
    private String mHouseId;//房号ID
    private String mFloorId;//楼层Id
    private String mHouseUnitId;//单元Id

    private int mCurrentPosition;

    private String userId;//用户id
    private String token;

    /**
     * @param context 上下文
     */
    public PopWindowBackHomePeople(Activity context, PopWindowBackHomePeople.onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        // 屏幕的宽高
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();

        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Not focusable, and touches outside do not close it, so it closes only through
        // showPopupWindow, switchPopuNewData or a selection.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        rvList = (RecyclerView) conentView.findViewById(R.id.rv_visit_select);
        // initListener must run first: it creates poPuWinddowAdapter, which clearOlderDataRefrush
        // and LoadData call setList on.
        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        poPuWinddowAdapter = new BackHomePeoplePoPuWinddowAdapter(R.layout.item_adapter_popwindow_mester_reading, null);
        rvList.setAdapter(poPuWinddowAdapter);
        poPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the first selected entry found and stops, which keeps at most one row
                // selected as long as the list never holds two.
                for (int i = 0; i < dictItemList.size(); i++) {
                    if (dictItemList.get(i).isSelect()) {
                        dictItemList.get(i).setSelect(false);
                        poPuWinddowAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                // The adapter position indexes dictItemList directly; position 0 is the "不限" row,
                // whose nameId is never set here, so choosing it stores that unset value as the
                // id.
                dictItemList.get(position).setSelect(true);
                poPuWinddowAdapter.notifyItemChanged(position);
                switch (mCurrentPosition) {
                    case TYPE_BUILDING://楼号的选择
                        mBuildingId = dictItemList.get(position).getNameId();
                        break;
                    case TYPE_UNIT://单元的选择
                        mHouseUnitId = dictItemList.get(position).getNameId();
                        break;
                    case TYPE_LAYER://楼层的选择
                        mFloorId = dictItemList.get(position).getNameId();
                        break;
                    case TYPE_ROOM://房号的选择
                        mHouseId = dictItemList.get(position).getNameId();
                        break;
                    default:
                        break;
                }
                // what carries the adapter position and obj the tapped entry. Removing earlier
                // messages first means that if the user taps twice within 400 ms, only the last
                // tap is reported; the delay keeps the new highlight on screen before the popup
                // closes.
                Message message = new Message();
                message.what = position;
                message.obj = dictItemList.get(position);
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);
            }
        });
    }

    private void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    /**
     * newPisition identifies the button that opened the popup, currentPosition is one of the TYPE_
     * constants, and the four ids become the preselection for the list that loads next.
     */
    public void showPopupWindow(View parent, int newPisition, int currentPosition, String buildingId, String houseUnitId, String floorId, String houseId) {
        mCurrentPosition = currentPosition;
        mBuildingId = buildingId;
        mHouseUnitId = houseUnitId;
        mFloorId = floorId;
        mHouseId = houseId;
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            mPreBtnPosition = newPisition;
            // The x offset is half of the parent's layout width; for a fixed 200 px width that is
            // 100, while MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2) gives -1 through integer
            // division.
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 0);
            if (null != onCallBack) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }
            loadData();
        } else {
            // A second tap on the same button closes the popup; a tap on another button reloads
            // the list for the type passed in and reports the change.
            if (newPisition == mPreBtnPosition) {
                this.dismiss();
            } else {
                mPreBtnPosition = newPisition;
                loadData();
                if (null != onCallBack) {
                    onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
                }
            }
        }
    }

    /**
     * The change callback receives the old mPreBtnPosition, because the field is updated only
     * afterwards. After dismiss resets it to TYPE_VISIT_NO (500), the last line overwrites it with
     * newPisition, so the next call with that same value closes the popup again.
     */
    public void switchPopuNewData(int newPisition) {
        if (newPisition == mPreBtnPosition) {
            this.dismiss();
        } else {
            loadData();
            onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
        }
        mPreBtnPosition = newPisition;
    }

    @Override
    public void dismiss() {
        // Cancels a selection still waiting in its 400 ms delay, so it cannot report or dismiss
        // after the popup has already closed.
        handler.removeCallbacksAndMessages(null);
        mPreBtnPosition = TYPE_VISIT_NO;
        mCurrentPosition = TYPE_VISIT_NO;
        // Listeners get this callback on every close path, including the one after a selection,
        // where it follows onItemSelectCallBack.
        if (null != onCallBack) {
            onCallBack.onPopWindowDismissCallBack("", TYPE_VISIT_NO);
        }
        super.dismiss();
    }

    /**
     * 通过handler控制popuwindow 延迟消失
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.what;
            MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBean = (MesterReadingSelectBean.ResultBean.DictItemListBean) msg.obj;
            String name = dictItemListBean.getName();
            String nameId = dictItemListBean.getNameId();
            // mCurrentPosition is read when the message runs, not when it is posted; both the
            // dismiss here and the one at the next showPopupWindow cancel pending messages first.
            if (null != onCallBack) {
                onCallBack.onItemSelectCallBack(name, nameId, position, mCurrentPosition);
            }
            PopWindowBackHomePeople.this.dismiss();
        }
    };

    /**
     * Each supported type first shows a list holding only "不限", then rebuilds it; any other value,
     * such as TYPE_VISIT_NO, leaves the list unchanged.
     */
    private void loadData() {
        switch (mCurrentPosition) {
            case TYPE_BUILDING:
                clearOlderDataRefrush();
                getBuildingList();
                break;
            case TYPE_UNIT:
                clearOlderDataRefrush();
                getUnitList();
                break;
            case TYPE_LAYER:
                clearOlderDataRefrush();
                getLayerData();
                break;
            case TYPE_ROOM:
                clearOlderDataRefrush();
                getRoomData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds ids "1" to "40" with names such as "1号"; the unit, building and floor builders below
     * differ only in the name suffix ("单元", "号楼", "层").
     */
    private void getRoomData() {
        buildingList = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean buildingListBean = new MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean();
            buildingListBean.setBuildingId("" + i);
            buildingListBean.setBuildingName(i + "号");
            buildingList.add(buildingListBean);
        }
        LoadData(TYPE_ROOM);
    }

    private void getUnitList() {
        buildingList = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean buildingListBean = new MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean();
            buildingListBean.setBuildingId("" + i);
            buildingListBean.setBuildingName(i + "单元");
            buildingList.add(buildingListBean);
        }
        LoadData(TYPE_UNIT);
    }

    private void getBuildingList() {
        buildingList = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean buildingListBean = new MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean();
            buildingListBean.setBuildingId("" + i);
            buildingListBean.setBuildingName(i + "号楼");
            buildingList.add(buildingListBean);
        }
        LoadData(TYPE_BUILDING);
    }

    private void getLayerData() {
        buildingList = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean buildingListBean = new MeterReadingGetBuildingUnitListBean.ResultBean.BuildingListBean();
            buildingListBean.setBuildingId("" + i);
            buildingListBean.setBuildingName(i + "层");
            buildingList.add(buildingListBean);
        }
        LoadData(TYPE_LAYER);
    }

    public interface CallbackSort {
        void setSort(String sort);
    }

    /**
     * popuwind 回掉监听
     */
    public interface onShowCallBack {

        /**
         * Called from the delayed handler with the chosen row's name and id, its adapter position
         * and the type it was picked for.
         */
        void onItemSelectCallBack(String name, String nameId, int position, int currentPosition);

        /**
         * Called on every dismiss with TYPE_VISIT_NO as the type.
         */
        void onPopWindowDismissCallBack(String tag, int type);

        /**
         * Called when the list switches to another button's type while the popup stays open.
         */
        void onPopWindowChangeCallBack(String tag, int prePosition, int currentPosition);

        /**
         * Called once, right after the popup is shown as a drop-down.
         */
        void onPopWindowShowCallBack(String tag, int currentPosition);
    }

    /**
     * These setters only change the ids used to preselect a row; the current list is not refreshed
     * until the next load.
     */
    public void setBuildingId(String BuildingId) {
        mBuildingId = BuildingId;
    }

    public void setUnitId(String UnitId) {
        mHouseUnitId = UnitId;
    }

    public void setFloorId(String floorId) {
        mFloorId = floorId;
    }

    public void setRoomId(String roomId) {
        mHouseId = roomId;
    }


    /**
     * 清除老数据，刷新列表
     */
    private void clearOlderDataRefrush() {
        // Resets the shared list to the lone "不限" row and pushes it to the adapter before the full
        // list is built.
        if (null != dictItemList) {
            dictItemList.clear();
            MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBean = new MesterReadingSelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName("不限");
            dictItemList.add(0, dictItemListBean);
            poPuWinddowAdapter.setList(dictItemList);
        } else {
            dictItemList = new ArrayList<>();
        }
    }

    /**
     * Rebuilds dictItemList as "不限" plus one row per buildingList entry, giving 41 rows with the
     * generated data. For example, with mFloorId "3" in TYPE_LAYER, row 3 ("3层") is selected. With
     * an empty mFloorId, row 0 is selected. A non-empty id that matches no row, such as "99",
     * leaves no row selected.
     */
    private void LoadData(int type) {
        dictItemList.clear();
        MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBean = new MesterReadingSelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemList.add(0, dictItemListBean);
        if (type == TYPE_BUILDING) {//楼栋的处理
            for (int i = 0; i < buildingList.size(); i++) {
                MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(buildingList.get(i).getBuildingName());
                dictItemListBeanTemp.setNameId(buildingList.get(i).getBuildingId());
                // Only building rows are flagged to show a progress bar.
                dictItemListBeanTemp.setShowProgressBar(true);
                dictItemListBeanTemp.setSelect(buildingList.get(i).getBuildingId().equals(mBuildingId));
                // A count that fails to parse is ignored, so the row keeps whatever counts its
                // bean already had.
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
        } else if (type == TYPE_UNIT) {//单元的选择
            // Unit rows copy the same meter counts as building rows but leave the progress-bar
            // flag unset.
            for (int i = 0; i < buildingList.size(); i++) {
                MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(buildingList.get(i).getBuildingName());
                dictItemListBeanTemp.setNameId(buildingList.get(i).getBuildingId());
                dictItemListBeanTemp.setSelect(buildingList.get(i).getBuildingId().equals(mHouseUnitId));
                try {
                    dictItemListBeanTemp.setReadMeterCount(Integer.parseInt(buildingList.get(i).getReadMeterCount()));
                    dictItemListBeanTemp.setTotalMeterCount(Integer.parseInt(buildingList.get(i).getTotalMeterCount()));
                } catch (Exception e) {

                }
                dictItemList.add(dictItemListBeanTemp);
            }
            if (TextUtils.isEmpty(mHouseUnitId)) {
                dictItemList.get(0).setSelect(true);
            }
        } else if (type == TYPE_LAYER) {//楼层的选择
            // Floor and room rows carry only a name, an id and the selection flag, without meter
            // counts.
            for (int i = 0; i < buildingList.size(); i++) {
                MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();

                dictItemListBeanTemp.setName(buildingList.get(i).getBuildingName());
                dictItemListBeanTemp.setSelect(buildingList.get(i).getBuildingId().equals(mFloorId));
                dictItemListBeanTemp.setNameId(buildingList.get(i).getBuildingId());

                dictItemList.add(dictItemListBeanTemp);
            }
            if (TextUtils.isEmpty(mFloorId)) {
                dictItemList.get(0).setSelect(true);
            }
        } else if (type == TYPE_ROOM) {//房号的选择
            for (int i = 0; i < buildingList.size(); i++) {
                MesterReadingSelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new MesterReadingSelectBean.ResultBean.DictItemListBean();

                dictItemListBeanTemp.setName(buildingList.get(i).getBuildingName());
                dictItemListBeanTemp.setSelect(buildingList.get(i).getBuildingId().equals(mHouseId));
                dictItemListBeanTemp.setNameId(buildingList.get(i).getBuildingId());

                dictItemList.add(dictItemListBeanTemp);
            }
            if (TextUtils.isEmpty(mHouseId)) {
                dictItemList.get(0).setSelect(true);
            }
        }
        // Pushes the rebuilt list to the adapter so the new rows and the preselection are shown.
        poPuWinddowAdapter.setList(dictItemList);
    }
}
