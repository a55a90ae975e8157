/*
 * A drop-down filter popup offers one of two fixed option lists in a RecyclerView and reports the
 * picked option to its host through onShowCallBack. The host calls showPopupWindow with a button
 * id and a list type. loadData then refills the shared dictItemList with the classify or status
 * options and marks the remembered choice. A tap marks its row and stores the row's id in
 * conditionClassifyId or conditionStatusId; 400 ms later the handler fires onItemSelectCallBack
 * and dismisses. dismiss resets both position fields to TYPE_VISIT_NO but keeps the stored ids, so
 * reopening a list restores the earlier choice.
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

import java.util.ArrayList;
import java.util.List;

public class PopWindowCarCountSelectCondition extends PopupWindow {

    private final Activity mContext;
    private final onShowCallBack onCallBack;
    private final RecyclerView rvList;
    /**
     * TYPE_CONDITION_CLASSIFY and TYPE_CONDITION_STATUS are the mCurrentPosition values that
     * choose which list loadData builds and which id a tap stores; TYPE_VISIT_NO is the value
     * dismiss writes, and it matches neither case, so loadData and the tap's switch do nothing
     * while it holds.
     */
    public static final int TYPE_CONDITION_CLASSIFY = 100;
    public static final int TYPE_CONDITION_STATUS = 200;
    public static final int TYPE_VISIT_NO = 500;
    /**
     * Holds the button id that opened the popup; a second showPopupWindow call with the same id
     * while showing closes the popup instead of reloading it.
     */
    private int mPreBtnPosition;
    private int mCurrentPosition;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    private String userId;
    private String token;
    /**
     * The adapter's rows are this list's entries in order, so the click position is used directly
     * as an index into it; both list builders refill it in place.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private String dictType;
    private ArrayList<String> list;
    /**
     * An empty or null id means the first, id-less entry is the chosen one; these ids are not
     * cleared by dismiss.
     */
    private String conditionClassifyId;
    private String conditionStatusId;
    private View conentView;

    public PopWindowCarCountSelectCondition(final Activity context,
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

        rvList = conentView.findViewById(R.id.rv_visit_select);

        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows appear only once loadData calls setList.
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);
        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped row is set, so exactly one row is
                // selected; tapping position 2 leaves only index 2 true.
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                dictItemList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyDataSetChanged();
                // The first entry has no id, so tapping it stores null here, and the next build
                // sees an empty id and selects row 0 again.
                switch (mCurrentPosition) {
                    case TYPE_CONDITION_CLASSIFY:
                        conditionClassifyId=dictItemList.get(position).getNameId();
                        break;
                    case TYPE_CONDITION_STATUS:
                        conditionStatusId=dictItemList.get(position).getNameId();
                        break;
                }
                // 延迟回调，让选中状态先显示出来
                Message message = new Message();
                message.obj = dictItemList.get(position);
                message.what=position;
                // Dropping any pending message means several taps within 400 ms deliver only the
                // last one, so the host gets one callback and one dismiss.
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
     * A no-argument Handler runs handleMessage on the Looper of the thread that built the popup,
     * and the message is handled after the 400 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the tapped bean and msg.what its row index, both filled in by the click
            // listener.
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemList= (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            int position=msg.what;
            String name = dictItemList.getName();
            String nameId=dictItemList.getNameId();
            if (onCallBack != null) {
                // mCurrentPosition is read here, before the dismiss below resets it to
                // TYPE_VISIT_NO.
                onCallBack.onItemSelectCallBack(name,position,mCurrentPosition);
            }
            dismiss();
        }
    };
    public  interface CallbackSort {
        void setSort(String sort);
    }
//popwindow显示的监听
    public interface onShowCallBack {

        /**
         * In this class the show and change callbacks always get an empty dataStr, and the dismiss
         * callback always gets TYPE_VISIT_NO.
         */
        void onPopWindowShowCallBack(String dataStr,int currentPosition);
        void onPopWindowDismissCallBack(String dataStr,int currentPosition);
        void onPopWindowChangeCallBack(String dataStr, int prePosition,int currentPosition);

        void onItemSelectCallBack(String itemClick
                , int currentPosition,int position);
    }
    /**
     * When hidden, the popup records the button, drops down under the anchor, notifies the host
     * and loads the list. When already showing, the same button closes it, and a different button
     * swaps the list without reopening.
     */
    public void showPopupWindow(View view, int newPisition, int currentPosition) {

        // Set before either branch so loadData builds the list for the new type even when the
        // popup is already open.
        mCurrentPosition = currentPosition;

        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            mPreBtnPosition = newPisition;
            // The x offset is half the anchor's layout-param width. A fixed width of 200 gives
            // 100. MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2) gives -1, because integer
            // division truncates toward zero.
            this.showAsDropDown(view, view.getLayoutParams().width / 2, 0);
            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("",mCurrentPosition);
            }
            loadData();

        } else {
            if (newPisition == mPreBtnPosition) {
                dismiss();
            } else {
                mPreBtnPosition = newPisition;
                loadData();
                if (onCallBack != null) {
                    onCallBack.onPopWindowChangeCallBack("",mPreBtnPosition,mCurrentPosition);
                }
            }
        }
    }
    /**
     * Unlike showPopupWindow, this leaves mCurrentPosition alone, so loadData rebuilds whatever
     * list type is already set. The assignment at the end also runs after a dismiss, replacing the
     * TYPE_VISIT_NO written there.
     */
    public void switchPopuNewData(int newPisition) {
        if (newPisition == mPreBtnPosition) {
            dismiss();
        } else {
            loadData();
            // mPreBtnPosition still holds the old button id here, because it is updated only after
            // this call.
            onCallBack.onPopWindowChangeCallBack("",mPreBtnPosition,mCurrentPosition);
        }
        mPreBtnPosition=newPisition;

    }

    /**
     * dismiss resets both positions first, so a later showPopupWindow always takes the
     * closed-popup branch.
     */
    @Override
    public void dismiss() {
        //这里重置筛选条件
        mPreBtnPosition=TYPE_VISIT_NO;
        mCurrentPosition=TYPE_VISIT_NO;
        if(onCallBack!=null) {
            onCallBack.onPopWindowDismissCallBack("",TYPE_VISIT_NO);
        }

        super.dismiss();
    }
    /**
     * Any other mCurrentPosition, including TYPE_VISIT_NO, leaves the list and adapter unchanged.
     */
    private void loadData() {
        switch (mCurrentPosition) {
            case TYPE_CONDITION_CLASSIFY:
                ReadyData();
                break;
            case TYPE_CONDITION_STATUS:
                ReadySortData();
                break;

        }
    }
    /**
     * Builds three entries; the first has a name but no id. An empty conditionClassifyId selects
     * row 0. Otherwise only rows 1 onward are compared, because row 0 has no id to compare, and
     * the row whose id equals the stored one is flagged.
     */
    private void ReadyData() {

        // The existing list is cleared rather than replaced, so the list the click listener
        // indexes stays the same object.
        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListAll = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListAll.setName("不限");
        dictItemList.add(dictItemListAll);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListProperty = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListProperty.setName("客车");
        dictItemListProperty.setNameId("1000");
        dictItemList.add(dictItemListProperty);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListOwner = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListOwner.setName("货车");
        dictItemListOwner.setNameId("2000");
        dictItemList.add(dictItemListOwner);
        if(TextUtils.isEmpty(conditionClassifyId)){
            dictItemList.get(0).setSelect(true);
        }else {
            for (int i = 1; i < dictItemList.size(); i++) {
                dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(conditionClassifyId));
            }
        }
        // Called on every load, so the adapter shows the fresh entries with their selection flags.
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }
    /**
     * Same shape as ReadyData, but for the status list: row 0 has no id, and conditionStatusId
     * picks the flagged row among rows 1 and 2.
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
        dictItemListProperty.setName("已离场");
        dictItemListProperty.setNameId("18");
        dictItemList.add(dictItemListProperty);
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListOwner = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListOwner.setName("停放中");
        dictItemListOwner.setNameId("19");
        dictItemList.add(dictItemListOwner);
        if (TextUtils.isEmpty(conditionStatusId)) {
            dictItemList.get(0).setSelect(true);
        }else {
            for (int i = 1; i < dictItemList.size(); i++) {
                dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(conditionStatusId));
            }
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }
}
