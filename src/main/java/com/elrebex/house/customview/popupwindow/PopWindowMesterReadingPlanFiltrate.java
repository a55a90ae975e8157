/*
 * A drop-down filter popup shows either a year list or a meter-type list and reports the picked
 * entry, with its id, through onShowCallBack. showPopupWindow records the button and list type,
 * and loadData fills the shared dictItemList through ReadyData or ReadySortData. A tap marks the
 * row and stores its id in mTimeYearId or mMesterTypeId; 400 ms later the handler sends name, id,
 * row and list type to the host and dismisses. dismiss resets the positions to TYPE_VISIT_NO but
 * keeps the ids, so the next build restores the earlier choice.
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
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class PopWindowMesterReadingPlanFiltrate extends PopupWindow {

    private final Activity mContext;
    private final onShowCallBack onCallBack;
    private final RecyclerView rvList;
    /**
     * TYPE_PLAN_TIME selects the year list and TYPE_PLAN_TYPE the meter-type list; TYPE_VISIT_NO
     * matches neither, so nothing loads or is stored while it holds.
     */
    public static final int TYPE_PLAN_TIME = 100;
    public static final int TYPE_PLAN_TYPE = 200;
    public static final int TYPE_VISIT_NO = 500;
    private int mPreBtnPosition;
    private int mCurrentPosition;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    private String userId;
    private String token;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private String dictType;
    private ArrayList<String> list;
    /**
     * The selected year and type ids; an empty value makes the builder select row 0.
     */
    private String mTimeYearId;
    private String mMesterTypeId;
    private View conentView;

    public PopWindowMesterReadingPlanFiltrate(final Activity context,
                                              onShowCallBack onCallBack
    ) {
        this.onCallBack = onCallBack;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         conentView = inflater.inflate(
                R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点，外部点击不关闭
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        update();

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);

        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Uses the platform dialog animation for showing and hiding.
        this.setAnimationStyle(android.R.style.Animation_Dialog);

        rvList = conentView.findViewById(R.id.rv_visit_select);

        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);
        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one row
                // selected.
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                dictItemList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyDataSetChanged();
                // In the type list, tapping the id-less first entry stores null, so the next build
                // selects row 0 again.
                switch (mCurrentPosition) {
                    case TYPE_PLAN_TIME:
                        mTimeYearId = dictItemList.get(position).getNameId();
                        break;
                    case TYPE_PLAN_TYPE:
                        mMesterTypeId = dictItemList.get(position).getNameId();
                        break;
                }
                // 延迟回调，让选中状态先显示出来
                Message message = new Message();
                message.obj = dictItemList.get(position);
                message.what = position;
                // Pending messages are removed so rapid taps yield a single delayed callback for
                // the last tap.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);
            }
        });
    }

    private void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemList = (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            int position = msg.what;
            String name = dictItemList.getName();
            String nameId = dictItemList.getNameId();
            if (onCallBack != null) {
                // Unlike the car-count popup, the id is passed too; for the year list it is the
                // year text.
                onCallBack.onItemSelectCallBack(name, nameId, position, mCurrentPosition);
            }
            dismiss();
        }
    };

    //popwindow显示的监听
    public interface onShowCallBack {

        void onPopWindowShowCallBack(String dataStr, int currentPosition);

        void onPopWindowDismissCallBack(String dataStr, int currentPosition);

        void onPopWindowChangeCallBack(String dataStr, int prePosition, int currentPosition);

        void onItemSelectCallBack(String itemClick, String itemClickId
                , int currentPosition, int position);
    }

    /**
     * Hidden popup: the button is recorded, the popup shown, the host told and the list loaded.
     * Showing popup: the same button closes it, and a different button reloads the list for the
     * new type and reports the change.
     */
    public void showPopupWindow(View view, int newPisition, int currentPosition) {

        mCurrentPosition = currentPosition;

        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            mPreBtnPosition = newPisition;
            // The x offset is half the anchor's layout width, as in the car-count popup, and the
            // popup sits one pixel below the anchor.
            this.showAsDropDown(view, view.getLayoutParams().width / 2, 1);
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
     * mCurrentPosition is not changed here, so the reload uses the list type already set. The
     * final assignment runs on both branches, even after dismiss has reset the field.
     */
    public void switchPopuNewData(int newPisition) {
        if (newPisition == mPreBtnPosition) {
            dismiss();
        } else {
            loadData();
            onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
        }
        mPreBtnPosition = newPisition;

    }

    @Override
    public void dismiss() {
        //这里重置筛选条件
        mPreBtnPosition = TYPE_VISIT_NO;
        mCurrentPosition = TYPE_VISIT_NO;
        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", TYPE_VISIT_NO);
        }

        super.dismiss();
    }

    private void loadData() {
        switch (mCurrentPosition) {
            case TYPE_PLAN_TIME:
                ReadyData();
                break;
            case TYPE_PLAN_TYPE:
                ReadySortData();
                break;

        }
    }

    private void ReadyData() {

        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        // The first four characters of the date string must be digits, otherwise parseInt throws.
        // That number is treated as the newest year.
        String dateStr = Util.getDateStr();
        int currentMonth = Integer.parseInt(dateStr.substring(0, 4));
        int monthCount = 3;
        // Builds three rows counting down: with N parsed above, the names are N, N-1 and N-2 with
        // "年" appended, and the ids are the bare numbers.
        for (int i = 0; i < monthCount; i++) {

            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName(currentMonth - i + "年");
            dictItemListBean.setNameId(String.valueOf(currentMonth - i));
            // A row is selected only if its id equals the stored one; if the stored year has
            // dropped out of this three-row window, no row is selected.
            dictItemListBean.setSelect(String.valueOf(currentMonth - i).equals(mTimeYearId));
            dictItemList.add(dictItemListBean);
        }
        // There is no id-less entry in this list, so with nothing stored the newest year, row 0,
        // is shown as selected.
        if (TextUtils.isEmpty(mTimeYearId)) {
            dictItemList.get(0).setSelect(true);
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }

    /**
     * Four entries; row 0 has no id. Rows 1 onward are compared with mMesterTypeId to restore the
     * earlier choice, and an empty id selects row 0.
     */
    private void ReadySortData() {

        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListAll = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListAll.setName("不限");
        dictItemList.add(dictItemListAll);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListProperty = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListProperty.setName("电表");
        dictItemListProperty.setNameId("18");
        dictItemList.add(dictItemListProperty);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListOwner = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListOwner.setName("水表");
        dictItemListOwner.setNameId("19");
        dictItemList.add(dictItemListOwner);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemGas = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemGas.setName("燃气表");
        dictItemGas.setNameId("20");
        dictItemList.add(dictItemGas);
        if (TextUtils.isEmpty(mMesterTypeId)) {
            dictItemList.get(0).setSelect(true);
        } else {
            for (int i = 1; i < dictItemList.size(); i++) {
                dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(mMesterTypeId));
            }
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }

    public interface CallbackSort {
        void setSort(String sort);
    }
}
