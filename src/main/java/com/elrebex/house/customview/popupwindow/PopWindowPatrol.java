/*
 * A drop-down PopupWindow lists single-choice filter options for patrol records: a status list and
 * an abnormal-or-not list. showPopupWindow opens it under an anchor view, or closes or switches it
 * when it is already showing. loadData picks the option set from mCurrentPosition and refills the
 * shared dictItemList, which the adapter displays. A tap highlights one row and stores its id for
 * that type, so it is highlighted again next time. After 400 ms a Handler message reports the
 * choice through onShowCallBack and dismisses, and dismiss resets both position fields to
 * TYPE_VISIT_NO.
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
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡更信息筛选弹窗 状态/是否有异常/筛选
 */

public class PopWindowPatrol extends PopupWindow {

    private View conentView;
    private final Activity mContext;
    private final onShowCallBack onCallBack;
    private final RecyclerView rvList;
    private ArrayList<String> list;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    /**
     * Compared with the next button id passed in, to decide between closing the window and
     * switching its content; dismiss resets it to TYPE_VISIT_NO.
     */
    private int mPreBtnPosition;//前一个被选中的
    /**
     * Null until the first status pick and kept across dismissals, so LoadData can highlight the
     * previous choice; while it is empty, the first row is highlighted.
     */
    private String typeStatusId;
    private String typeHaseAbnormalId;
    private String userId;
    private String token;
    private String dictType;
    /**
     * One list instance, cleared and refilled by each loader and handed to the adapter, so the
     * click listener indexes the rows currently shown.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    /**
     * Holds one of the TYPE_ constants; it chooses which list loadData builds and which id a tap
     * stores, and it is passed to every callback.
     */
    private int mCurrentPosition;
    public static final int TYPE_STATUS = 100;//状态
    public static final int TYPE_HASE_ABNORMAL = 200;//是否有异常
    public static final int TYPE_LAYER = 300;//层数
    public static final int TYPE_FILTER = 400;  // 筛选
    /**
     * Sentinel for "no button"; dismiss writes it into both position fields.
     */
    public static final int TYPE_VISIT_NO = 500;


    public PopWindowPatrol(Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        // 设置PopupWindow的View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹出窗体不获取焦点，点击外部不消失
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        rvList = conentView.findViewById(R.id.rv_visit_select);

        // Must run after rvList is assigned, since it attaches the layout manager and adapter to
        // it.
        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows appear only once LoadData calls setList.
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin,
                null);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);
        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first, so exactly one row is selected after the tap.
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                dictItemList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyDataSetChanged();
                // For TYPE_LAYER and TYPE_FILTER nothing is remembered, so the choice is reported
                // but not restored later.
                switch (mCurrentPosition) {
                    case TYPE_STATUS:
                        typeStatusId = dictItemList.get(position).getNameId();
                        break;
                    case TYPE_HASE_ABNORMAL:
                        typeHaseAbnormalId = dictItemList.get(position).getNameId();
                        break;
                    case TYPE_LAYER:

                        break;
                    case TYPE_FILTER:

                        break;
                }
                // 延迟回调选中项并关闭弹窗
                Message message = new Message();
                message.obj = dictItemList.get(position);
                message.what = position;
                // Dropping any pending message means that taps within 400 ms of each other report
                // only the last one; the delay leaves the new highlight visible before the window
                // closes.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);
            }
        });
    }

    private void initData() {
        // Read once at construction; later changes in UserInformationManager are not seen by this
        // instance.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent, int newPisition, int currentPosition) {
        // Set before the branch, so both the opening path and the switching path load the list for
        // the new type.
        mCurrentPosition = currentPosition;
        if (!this.isShowing()) {
            mPreBtnPosition = newPisition;
            // The x offset uses the layout-params width, not the measured width: MATCH_PARENT (-1)
            // gives 0 and WRAP_CONTENT (-2) gives -1 pixel.
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 0);
            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }
            loadData();
        } else {
            //如果此时弹窗正在显示，点击的是同一个按钮则关闭弹窗
            if (newPisition == mPreBtnPosition) {
                this.dismiss();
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
     * 点击哪个按钮后的数据显示 更新
     *
     * @param newPisition
     */
    public void switchPopuNewData(int newPisition) {
        // mPreBtnPosition is assigned only after the callback, so the change callback receives the
        // previous button id; on the dismiss path the assignment also replaces the TYPE_VISIT_NO
        // that dismiss set.
        if (newPisition == mPreBtnPosition) {
            this.dismiss();
        } else {
            loadData();
            onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
        }
        mPreBtnPosition = newPisition;

    }

    /**
     * 弹窗消失
     */
    @Override
    public void dismiss() {
        // The positions are reset before super.dismiss, so the next showPopupWindow call takes the
        // fresh-open branch.
        mPreBtnPosition = TYPE_VISIT_NO;
        mCurrentPosition = TYPE_VISIT_NO;
        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", TYPE_VISIT_NO);
        }
        super.dismiss();
    }

    private void loadData() {
        // TYPE_LAYER and TYPE_FILTER build nothing, so the adapter keeps whatever list it last
        // showed.
        switch (mCurrentPosition) {
            case TYPE_STATUS:
                LoadData(0);
                break;
            case TYPE_HASE_ABNORMAL:
                LoadData(1);
                break;
            case TYPE_LAYER:

                break;
            case TYPE_FILTER:

                break;
        }
    }

    /**
     * Flattened name/id pairs: even indexes hold display names and odd indexes hold ids, so "全部"
     * maps to "9".
     */
    String[] statusArr = new String[]{"全部", "9", "巡查中", "0", "已完成", "1"};
    /**
     * Names only; LoadData assigns each id.
     */
    String[] abnormalArr = new String[]{"全部", "有异常"};

    private void LoadData(int type) {
        //假数据
        if (dictItemList != null) {
            // The same list instance is reused and handed back to the adapter via setList.
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        if (type == 0) {
            // Steps by two over the pairs, so six entries become three rows.
            for (int i = 0; i < this.statusArr.length; i = i + 2) {
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(statusArr[i]);
                dictItemListBeanTemp.setNameId(statusArr[i + 1]);
                // getNameId() is the receiver, so a null typeStatusId simply gives false.
                dictItemListBeanTemp.setSelect(dictItemListBeanTemp.getNameId().equals(typeStatusId));
                dictItemList.add(dictItemListBeanTemp);
            }
            // With no stored choice, the first row, "全部", is shown as selected.
            if (TextUtils.isEmpty(typeStatusId)) {
                dictItemList.get(0).setSelect(true);
            }
        } else if (type == 1) {
            for (int i = 0; i < this.abnormalArr.length; i++) {
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                dictItemListBeanTemp.setName(abnormalArr[i]);
                // "有异常" gets "1" and every other entry gets "0"; for example, a stored id of "0"
                // highlights "全部".
                if ("有异常".equals(abnormalArr[i])) {
                    dictItemListBeanTemp.setNameId("1");
                } else {
                    dictItemListBeanTemp.setNameId("0");
                }
                dictItemListBeanTemp.setSelect(dictItemListBeanTemp.getNameId().equals(typeHaseAbnormalId));
                dictItemList.add(dictItemListBeanTemp);
            }
            if (TextUtils.isEmpty(typeHaseAbnormalId)) {
                dictItemList.get(0).setSelect(true);
            }
        }

        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }

    /**
     * 假数据 筛选
     */
    private void ReadyData() {
        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        HashMap<String, String> filterMap = new HashMap<>();
        filterMap.put("0", "未抄");
        filterMap.put("1", "已抄");
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName(entry.getValue());
            dictItemListBean.setNameId(entry.getKey());
            dictItemList.add(dictItemListBean);
        }
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("全部");
        dictItemList.add(dictItemListBean);
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }

    /**
     * 假数据 排序
     */
    private void ReadySortData() {
        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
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

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this window. msg.obj
     * carries the tapped bean and msg.what carries its row index.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            int position = msg.what;
            String text = dictItemListBean.getName();
            String filterId = dictItemListBean.getNameId();
            if (onCallBack != null) {
                onCallBack.onItemSelectCallBack(text, filterId, position, mCurrentPosition);
            }
            // The callback runs before dismiss, so it still receives the current button type
            // rather than TYPE_VISIT_NO.
            dismiss();
        }
    };

    /**
     * Every call here passes "" as title. The show callback gets mCurrentPosition, and the change
     * callback gets mPreBtnPosition and then mCurrentPosition.
     */
    public interface onShowCallBack {
        void onPopWindowShowCallBack(String title, int btnPosition);

        void onPopWindowChangeCallBack(String title, int btnPosition, int lastBtnPosition);

        void onPopWindowDismissCallBack(String title, int btnPosition);

        /**
         * @param text 选择的文本
         * @param postion 选中的哪一项
         * @param btnPosition 哪个按钮
         */
        void onItemSelectCallBack(String text, String filterId, int postion, int btnPosition);
    }

    public interface CallbackSort {
        void setSort(String sort);
    }
}
