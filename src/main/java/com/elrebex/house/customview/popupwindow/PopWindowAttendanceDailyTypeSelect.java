/*
 * Shows a drop-down list of filter choices for an attendance screen: work types fetched from the
 * server, or a fixed set of sign-in statuses, depending on the current filter code.
 * showPopupWindow stores the filter code and the current selections, then opens, closes or
 * switches the window and calls loadData. loadData adds a leading 不限 row and then fills the list
 * through getDataList (network request, then LoadData) or through ReadyData (local map). A click
 * marks one row, stores its nameId in mWorkType or mSigninStatus, and posts a delayed Message. The
 * Handler then reports the pick through onShowCallBack and closes the window, and dismiss resets
 * both position fields.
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
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤筛选类型选择弹窗
 */
public class PopWindowAttendanceDailyTypeSelect extends PopupWindow {

    /**
     * 弹框显示的条目
     */
    public final static int TYPE_WORK_TYPE = 100;//工作类型筛选
    public final static int TYPE_SIGNAL_STATUS = 200;//签到状态筛选
    /**
     * dismiss writes this value into mPreBtnPosition and mCurrentPosition, so after closing,
     * neither filter branch in loadData matches.
     */
    public final static int TYPE_VISIT_NO = 500;//未选择
    private final Activity mContext;
    private final RecyclerView rvList;
    private final onShowCallBack onCallBack;
    /**
     * Filter code, TYPE_WORK_TYPE or TYPE_SIGNAL_STATUS, that picks the data source in loadData
     * and the field a click writes to.
     */
    private int mCurrentPosition;
    private View conentView;
    private String userId;
    private String dictType;
    private String token;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    /**
     * Backing list passed to the adapter; loadData, LoadData and ReadyData each clear and refill
     * it.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    /**
     * Identifies the button that opened the popup; a repeat press with the same value closes the
     * popup instead of reloading it.
     */
    private int mPreBtnPosition;
    /**
     * Delivers the delayed pick: msg.what is the clicked row index and msg.obj is that row's bean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.what;
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            String name = dictItemListBean.getName();
            String nameId = dictItemListBean.getNameId();
            if (onCallBack != null) {
                // mCurrentPosition still holds the filter code here, because dismiss on the next
                // line is what resets it to TYPE_VISIT_NO.
                onCallBack.onItemSelectCallBack(name, nameId, position, mCurrentPosition);
            }
            dismiss();
        }
    };
    private ArrayList<String> list;
    private String mSigninStatus;
    private String mWorkType;

    public interface CallbackSort {
        void setSort(String sort);
    }

    public PopWindowAttendanceDailyTypeSelect(Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹窗的View
        this.setContentView(conentView);
        // 设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus and outside touches off, a tap outside does not close the window; it closes
        // through a pick, a repeat press of the same button, or an explicit dismiss.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        rvList = (RecyclerView) conentView.findViewById(R.id.rv_visit_select);
        initListener();
        initData();

    }


    /**
     * 监听
     */
    private void initListener() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; loadData supplies the list each time the popup opens or
        // switches.
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);

        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArrayList<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList = (ArrayList<VisitTypySelectBean.ResultBean.DictItemListBean>) adapter.getData();
                String name = dictItemList.get(position).getName();
                String nameId = dictItemList.get(position).getNameId();

                // Any filter code other than TYPE_WORK_TYPE stores the pick as the sign-in status.
                if (mCurrentPosition ==TYPE_WORK_TYPE){
                    mWorkType = nameId;
                }else {
                    mSigninStatus = nameId;
                }

                //筛选所有的条目,是否原来的被选中并关闭
                for (int i = 0; i < dictItemList.size(); i++) {
                    if (dictItemList.get(i).isSelect()) {
                        dictItemList.get(i).setSelect(false);
                        visitorCheckinPoPuWinddowAdapter.notifyItemChanged(i);
                        break;
                    }
                }

                //设置当前条目是被选中
                dictItemList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyItemChanged(position);


                Message message = new Message();
                message.what = position;
                message.obj = dictItemList.get(position);
                // Dropping pending messages means rapid taps report only the last one. Example:
                // tap row 2, then row 3 within 400 ms; only row 3 reaches onItemSelectCallBack,
                // 400 ms after the second tap.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);
            }
        });


    }

    /**
     * 初始化
     */
    private void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    /**
     * 显示/隐藏
     */
    public void showPopupWindow(View viewParent, int newPisition, int currentPosition, String mWorkType, String mSigninStatus) {
        // These fields are set before the visibility check, so even a call that only closes the
        // popup overwrites them.
        mCurrentPosition = currentPosition;
        this.mWorkType = mWorkType;
        this.mSigninStatus = mSigninStatus;
        //如果当前弹框没有显示则显示
        if (!this.isShowing()) {
            this.mPreBtnPosition = newPisition;
            // The x offset is half the anchor's layout width; for MATCH_PARENT (-1) or
            // WRAP_CONTENT (-2), integer division gives 0 or -1.
            this.showAsDropDown(viewParent, viewParent.getLayoutParams().width / 2, 0);

            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }

            // Loads after showing, so the window first appears with the list it held before, and
            // then the placeholder row replaces it.
            loadData();

        } else if (newPisition == this.mPreBtnPosition) {
            //如果是当前同一个，则隐藏弹框
            PopWindowAttendanceDailyTypeSelect.this.dismiss();
        } else {
            //如果当前显示则切换数据
            this.mPreBtnPosition = newPisition;
            // Same popup, different button: the list is reloaded in place instead of being closed
            // and reopened.
            loadData();
            if (onCallBack != null) {
                onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
            }
        }
    }

    /**
     * 改变状态
     */
    public void switchPopuNewData(int newPisition) {
        // Unlike showPopupWindow, this stores newPisition after the branch, so after a dismiss
        // here mPreBtnPosition holds newPisition rather than TYPE_VISIT_NO.
        if (newPisition == this.mPreBtnPosition) {
            //如果是当前同一个，则隐藏弹框
            this.dismiss();

        } else {
            //如果当前显示则切换数据
            loadData();
            onCallBack.onPopWindowChangeCallBack("", mPreBtnPosition, mCurrentPosition);
        }
        this.mPreBtnPosition = newPisition;
    }

    @Override
    public void dismiss() {
        // Both fields are reset before the callback, so the listener always receives TYPE_VISIT_NO
        // as the position.
        this.mPreBtnPosition = TYPE_VISIT_NO;
        this.mCurrentPosition = TYPE_VISIT_NO;
        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", mPreBtnPosition);
        }

        super.dismiss();

    }

    /**
     * 加载数据根据位置不同进行判断数据来源
     */
    private void loadData() {


        // The list is seeded at once with a single 不限 row, so the window has content while the
        // network request is pending; its selection follows mWorkType.
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemListBean.setSelect(TextUtils.isEmpty(mWorkType));
        dictItemList.clear();
        dictItemList.add(0, dictItemListBean);


        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);


        // Any other code, such as TYPE_VISIT_NO, leaves only the 不限 row in the list.
        if (mCurrentPosition == TYPE_WORK_TYPE) {//工作类型筛选
            getDataList();
        } else if (mCurrentPosition == TYPE_SIGNAL_STATUS) {//签到状态筛选
            ReadyData();
        }

    }


    /**
     * 从网络加载工作类型条目
     */
    private void getDataList() {
        // The tag lets OkGo cancel this request by this popup; dictType is fixed to the
        // work-schedule category.
        OkGo.<VisitTypySelectBean>post(API.getWorkTypeUrl())
                .tag(this) // 请求的 tag, 主要用于取消对应的请求
                .params("userId", userId)
                .params("token", token)
                .params("dictType", "workforceScheduleCategory")
                .execute(new JsonCallback<VisitTypySelectBean>(VisitTypySelectBean.class) {

                             /**
                             * 请求成功
                             *
                             * @param response 响应数据
                             */
                             @Override
                             public void onSuccess(Response<VisitTypySelectBean> response) {
                                 VisitTypySelectBean body = response.body();
                                 // A non-200 code shows the server message and leaves the 不限 row
                                 // as the only item.
                                 if (body.getCode() != 200) {
                                     ToastUtils.showToastShort(body.getMessage());
                                 } else if (mCurrentPosition == TYPE_WORK_TYPE) {
                                     List<VisitTypySelectBean.ResultBean.DictItemListBean> itemList = body.getResult().getDictItemList();
                                     LoadData(itemList);
                                 }
                             }

                             @Override
                             public void onError(Response<VisitTypySelectBean> response) {
                                 // On error the list is emptied, including the 不限 row, so the
                                 // popup shows no rows.
                                 if (dictItemList != null) {
                                     dictItemList.clear();
                                     visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                                 } else {
                                     dictItemList = new ArrayList<VisitTypySelectBean.ResultBean.DictItemListBean>();
                                 }
                             }

                         }
                );
    }


    /**
     * 加载数据
     *
     * @param beanList
     */
    private void LoadData(List<VisitTypySelectBean.ResultBean.DictItemListBean> beanList) {

        // Rebuilds the list as the 不限 row followed by every server item, in server order.
        dictItemList.clear();

        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemListBean.setSelect(TextUtils.isEmpty(mWorkType));
        dictItemList.add(0, dictItemListBean);

        for (int i = 0; i < beanList.size(); i++) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = beanList.get(i);
            // Copying code into nameId means a click later stores the server code in mWorkType,
            // which is the same value compared on the next load.
            dictItemListBeanTemp.setNameId(beanList.get(i).getCode());
            dictItemListBeanTemp.setName(beanList.get(i).getName());

            // With mWorkType empty, only the 不限 row is marked; otherwise the row whose code equals
            // mWorkType is marked and 不限 is not.
            if (!TextUtils.isEmpty(mWorkType)) {
                if (mWorkType.equals(beanList.get(i).getCode())) {
                    dictItemListBeanTemp.setSelect(true);
                }
            }
            dictItemList.add(dictItemListBeanTemp);
        }

        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }


    /**
     * 加载签到状态条目
     */
    private void ReadyData() {
        dictItemList.clear();

        // Each key equals its value, so name and nameId match; rows follow HashMap iteration
        // order, not the order of these put calls.
        HashMap<String, String> filterMap = new HashMap<>();
        filterMap.put("正常", "正常");
        filterMap.put("早退", "早退");
        filterMap.put("迟到", "迟到");
        filterMap.put("未签到", "未签到");
        filterMap.put("未签退", "未签退");
        filterMap.put("旷工", "旷工");

        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        // Picking this row stores an empty nameId, which TextUtils.isEmpty treats as no filter on
        // the next load.
        dictItemListBean.setNameId("");

        if (TextUtils.isEmpty(mSigninStatus)) {
            dictItemListBean.setSelect(true);
        }
        dictItemList.add(dictItemListBean);


        for (Map.Entry<String, String> entry : filterMap.entrySet()) {


            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBeanTemp.setName(entry.getValue());
            dictItemListBeanTemp.setNameId(entry.getKey());
            // Compares the name, which equals the key here, so this matches a status stored from
            // an earlier pick.
            dictItemListBeanTemp.setSelect(entry.getValue().equals(mSigninStatus));
            dictItemList.add(dictItemListBeanTemp);
        }


        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }

    //简单的接口回调
    public interface onShowCallBack {
        void onPopWindowShowCallBack(String text, int position);

        void onPopWindowDismissCallBack(String text, int position);

        void onPopWindowChangeCallBack(String text, int position, int currentPosition);

        void onItemSelectCallBack(String name, String nameId, int position, int currentPosition);
    }


}
