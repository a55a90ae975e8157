/*
 * Shows a drop-down list of options for one of three filter tabs of a repair-service list and
 * reports the option picked. showPopupWindow stores the tab in mCurrentPosition, and loadData
 * fills dictItemList for that tab. Service types come from a server request, while status and sort
 * rows are built in place, and each list marks the row whose id was last picked on that tab. A
 * click marks the row and saves its nameId in that tab's field; 400 ms later the handler passes
 * name, id, index and tab to the onShowCallBack and closes the window. dismiss resets both
 * position fields to TYPE_SERVICE_NO, but the saved ids stay for the next show.
 */
package com.elrebex.house.customview.popupwindow;

import android.annotation.SuppressLint;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.repairAreportevent.RepairServiceType;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PopWindowRepairService extends PopupWindow {
    /**
     * Tab codes held in mCurrentPosition and mPreBtnPosition and passed back to the callback.
     * TYPE_SERVICE_NO means no tab, and loadData loads nothing for any value other than 100, 200
     * and 300.
     */
    public final static int TYPE_SERVICE_TYPE = 100;
    private ArrayList<String> list;
    private final RecyclerView rvList;
    /**
     * Tab whose list is shown. loadData, LoadData and the click handler all switch on it, so it
     * must be set before any of them runs.
     */
    private int mCurrentPosition;
    private final onShowCallBack onCallBack;
    public final static int TYPE_SERVICE_STATUS = 200;
    public final static int TYPE_SERVICE_FILTER = 300;
    public final static int TYPE_SERVICE_NO = 400;

    private View conentView;
    private final Activity mContext;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    /**
     * Button that opened the window. A later press carrying the same value closes the window
     * instead of reloading it.
     */
    private int mPreBtnPosition;
    private String mHouseUnitId;
    private String dictType;
    private String nameId;
    private String mBuildingId;
    private String mTaskId;
    private String userId;
    private String token;
    /**
     * Ids last picked on each tab. They outlive dismiss and are compared with each row's nameId to
     * mark the choice again when the list is rebuilt.
     */
    private String serviceTypeId;
    private String serviceStatusId;
    private String serviceFilterId;

    /**
     * The window fills the parent's width and wraps its height. With focus and outside touch off,
     * taps outside do not close it, so it closes through calls to dismiss. The transparent
     * ColorDrawable gives the window a background without painting anything.
     */
    public PopWindowRepairService(Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        rvList = conentView.findViewById(R.id.rv_visit_select);
        // The adapter must exist before any load, since every list branch hands its rows to it.
        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive through setList in loadData and LoadData.
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        visitorCheckinPoPuWinddowAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);

        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //去除其他选择状态
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                //设置当前为选中状态
                dictItemList.get(position).setSelect(true);
                //设置服务类型
                switch (mCurrentPosition){
                    // With the status tab shown and row 2 picked, serviceStatusId becomes
                    // "2000,3000". On TYPE_SERVICE_NO none of the three fields changes.
                    case PopWindowRepairService.TYPE_SERVICE_TYPE://服务类型
                        serviceTypeId = dictItemList.get(position).getNameId();
                        break;
                    case PopWindowRepairService.TYPE_SERVICE_STATUS://状态
                        serviceStatusId = dictItemList.get(position).getNameId();
                        break;
                    case PopWindowRepairService.TYPE_SERVICE_FILTER://筛选
                        serviceFilterId = dictItemList.get(position).getNameId();
                        break;
                }
                visitorCheckinPoPuWinddowAdapter.notifyDataSetChanged();
                //处理分类列表获取到的点击事件数据

                Message message = new Message();
                // The message is filled before the delay, so the handler later reports this row
                // and the tab shown now (arg1), even if mCurrentPosition changes or dismiss resets
                // it during the 400 ms. The delay also leaves the newly marked row on screen
                // before the window closes.
                message.obj = dictItemList.get(position);
                message.what = position;
                message.arg1 = mCurrentPosition;
                handler.sendMessageDelayed(message, 400);
            }
        });
    }

    private void initData() {
        // Read once during construction, and every later service-type request sends these values.
        // The village id, by contrast, is read anew for each request.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that built the window.
     * onItemSelectCallBack runs first, and then, if the window is still showing, dismiss sends
     * onPopWindowDismissCallBack with TYPE_SERVICE_NO.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj carries the picked row, what carries its index and arg1 carries the tab that was
            // shown when the row was picked.
            VisitTypySelectBean.ResultBean.DictItemListBean bean = (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            int position = msg.what;
            String name = bean.getName();
            String nameId = bean.getNameId();
            if (null != onCallBack) {
                //回调
                onCallBack.onItemSelectCallBack(name, nameId, position, msg.arg1);
            }
            if (isShowing()) {
                dismiss();
            }
        }
    };


    /**
     * When hidden, the window shows under parent, offset right by half the width in parent's
     * layout params: 200 gives 100, and MATCH_PARENT (-1) gives 0. It then sends the show callback
     * and loads the list. When shown, the same button closes it, and another button reloads and
     * reports the change with the new button position. currentPosition is stored first, so even a
     * closing press changes it before dismiss resets it to TYPE_SERVICE_NO.
     */
    public void showPopupWindow(View parent, int newPisition, int currentPosition) {
        this.mCurrentPosition = currentPosition;
        if (!this.isShowing()) {
            mPreBtnPosition = newPisition;
            showAsDropDown(parent, parent.getLayoutParams().width / 2, 0);

            if (null != onCallBack) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }

            //加载数据
            loadData();
        } else {
            if (newPisition == mPreBtnPosition) {
                dismiss();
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
     * Does not check isShowing. It reloads for the tab already in mCurrentPosition, reports the
     * previous button to onPopWindowChangeCallBack, and stores the new button last. That last
     * store also runs after dismiss, so a closing press with 300 leaves mPreBtnPosition at 300,
     * not TYPE_SERVICE_NO.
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
        // After a dismiss, the next show starts from TYPE_SERVICE_NO; a pending handler message
        // still reports the tab it was picked on.
        mPreBtnPosition = PopWindowRepairService.TYPE_SERVICE_NO;
        mCurrentPosition = PopWindowRepairService.TYPE_SERVICE_NO;
        if (null != onCallBack) {
            onCallBack.onPopWindowDismissCallBack("", PopWindowRepairService.TYPE_SERVICE_NO);
        }
        super.dismiss();
    }

    private void loadData() {
        //判断当前选择的是哪一块
        switch (mCurrentPosition) {
            case TYPE_SERVICE_TYPE:
                // The rows of the tab shown before go while the request runs.
                if (null != dictItemList) {
                    dictItemList.clear();
                    visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                }
                getSreviceTypeList();
                break;
            // Status and sort rows are built at once, with no request, and LoadData picks which
            // list from mCurrentPosition.
            case TYPE_SERVICE_STATUS:
                LoadData(0);
                break;
            case TYPE_SERVICE_FILTER:
                LoadData(0);
                break;
            default:
                break;
        }
    }

    private List<RepairServiceType.ResultBean.ServiceCategoryListBean> serviceCategoryList;


    /**
     * Posts userId, token and the village id, and tag(this) files the request under this window in
     * OkGo. If the body code is not 200, the server message is shown and the list stays as
     * loadData left it. On success the categories are kept in serviceCategoryList and the rows are
     * built from them.
     */
    private void getSreviceTypeList() {
        OkGo.<RepairServiceType>post(API.getRepairServiceTypeUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<RepairServiceType>(RepairServiceType.class) {
                    @Override
                    public void onSuccess(Response<RepairServiceType> response) {
                        RepairServiceType body = response.body();
                        if (body.getCode() != 200) {
                            com.elrebex.commonutils.toast.ToastUtils.showToastShort(body.getMessage());
                        } else {
                            serviceCategoryList = body.getResult().getServiceCategoryList();
                            LoadData(TYPE_SERVICE_TYPE);
                        }

                    }

                    @Override
                    public void onError(Response<RepairServiceType> response) {
                        // On failure a fixed message is shown and the list stays as loadData left
                        // it.
                        com.elrebex.commonutils.toast.ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });

    }

    /**
     * Rebuilds dictItemList in place for the tab in mCurrentPosition, creating the list on first
     * use, and hands it to the adapter.
     */
    private void LoadData(int type) {
        //1 请空原有数据
        if (null != dictItemList) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList();
        }
        switch (mCurrentPosition) {
            case TYPE_SERVICE_TYPE:
                // Row 0 is an unrestricted entry with no nameId set. With three categories the
                // list holds four rows, and picking row 0 saves that row's nameId as
                // serviceTypeId.
                VisitTypySelectBean.ResultBean.DictItemListBean bean = new VisitTypySelectBean.ResultBean.DictItemListBean();
                bean.setName("不限");
                dictItemList.add(0,bean);
                visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                for (int i = 0; i < serviceCategoryList.size(); i++) {

                    VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                    dictItemListBeanTemp.setName(serviceCategoryList.get(i).getCategoryName());
                    dictItemListBeanTemp.setNameId(serviceCategoryList.get(i).getCategoryId());
                    // A category row is marked when its id equals serviceTypeId. While
                    // serviceTypeId is empty, no category row matches, and the check below marks
                    // row 0.
                    dictItemListBeanTemp.setSelect(serviceCategoryList.get(i).getCategoryId().equals(serviceTypeId));
                    dictItemList.add(dictItemListBeanTemp);
                }
                if (TextUtils.isEmpty(serviceTypeId)) {
                    dictItemList.get(0).setSelect(true);
                }

                visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                break;
            case TYPE_SERVICE_STATUS:
                // LinkedHashMap keeps insertion order, so the rows appear as written, with the
                // empty key as row 0. A key joins several status codes with commas; for example,
                // 2000+","+3000 gives "2000,3000".
                HashMap<String, String> pendingRepair = new LinkedHashMap<>();
                pendingRepair.put("", "全部");
                pendingRepair.put(1000 + "","待指派");
                pendingRepair.put(2000+","+3000, "已指派");
                pendingRepair.put(3002+","+3004, "已完成");
                pendingRepair.put(2001+","+3001+","+3003, "已取消");
                for (Map.Entry<String, String> item : pendingRepair.entrySet()) {
                    VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
                    dictItemListBean.setName(item.getValue());
                    dictItemListBean.setNameId(item.getKey());
                    dictItemListBean.setSelect(item.getKey().equals(serviceStatusId));
                    dictItemList.add(dictItemListBean);
                }
                // Picking row 0 saves the empty key. That empty key is matched by the equals above
                // and is also caught by this check, so row 0 stays marked.
                if (TextUtils.isEmpty(serviceStatusId)) {
                    dictItemList.get(0).setSelect(true);
                }

                visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

                break;
            // Any other tab, the sort tab included, gets the three sort rows keyed "0", "2", "1"
            // in that order.
            default:
                HashMap<String, String> sortMap = new LinkedHashMap<>();
                sortMap.put("0", "默认排序");
                sortMap.put("2", "时间正序");
                sortMap.put("1", "时间倒序");
                for (Map.Entry<String, String> item : sortMap.entrySet()) {
                    VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
                    dictItemListBean.setName(item.getValue());
                    dictItemListBean.setNameId(item.getKey());
                    dictItemList.add(dictItemListBean);
                }
                // Row 0 is marked when no filter id is stored. Otherwise every row is compared
                // with it.
                if (TextUtils.isEmpty(serviceFilterId)) {
                    dictItemList.get(0).setSelect(true);
                } else {
                    for (int i = 0; i < dictItemList.size(); i++) {
                        dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(serviceFilterId));
                    }
                }
                visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                break;
        }
    }

    /**
     * Show and change report tab codes, dismiss always reports TYPE_SERVICE_NO, and item select
     * passes the row's name, nameId, index and the tab it was picked on. The message argument of
     * show, dismiss and change is an empty string at every call here.
     */
    public interface onShowCallBack {
        void onPopWindowShowCallBack(String showMessage, int currentPosition);

        void onPopWindowDismissCallBack(String dismissMessage, int currentPosition);

        void onPopWindowChangeCallBack(String message, int preBtnPosition, int currentPosition);

        void onItemSelectCallBack(String message, String nameId, int whichPosition, int currentPosition);
    }

    public interface CallbackSort {
        void setSort(String filterId);
    }
}
