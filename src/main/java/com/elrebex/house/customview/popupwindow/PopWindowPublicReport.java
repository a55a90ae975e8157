/*
 * A drop-down popup that lets the user pick one filter value for a public-affair list. The filter
 * can be the affair type, the status or the sort order, and the kind comes from the position code
 * passed to showPopupWindow. loadData rebuilds one shared dictItemList for that kind, from a
 * network request for types or from fixed maps for status and sort, and hands it to the adapter. A
 * tap marks one row, saves its id in that kind's field and, 400 ms later, sends the choice through
 * onShowCallBack before closing. Show, change and dismiss events also go through that callback.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.publicAffair.PublicAffairTypeBean;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup that stays open until code closes it. The caller drives it with showPopupWindow or
 * switchPopuNewData and learns the results through the onShowCallBack it passes in.
 */
public class PopWindowPublicReport extends PopupWindow {
    private final RecyclerView rvList;
    private View conentView;
    private final Activity mContext;
    /**
     * Backing list shared by every loader and the click handler. Each rebuild clears it in place,
     * so row indexes from a click always refer to the list as last rebuilt.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    private String userId;
    private String token;
    private String mTaskId;
    /**
     * Position code of the button that opened the popup. Pressing the same position again closes
     * the popup instead of reloading it.
     */
    private int mPreBtnPosition;
    private ArrayList<String> list;
    private String dictType;
    private String mBuildingId;
    private String mHouseUnitId;
    private final onShowCallBack onCallBack;
    /**
     * Which kind of list is shown, one of the TYPE_ constants. It picks the loader in loadData and
     * the id field that a click writes.
     */
    private int mCurrentPosition;
    /**
     * Last category list received from the server, turned into rows by LoadData.
     */
    private List<PublicAffairTypeBean.ResultBean.AffairCategoryListBean> serviceCategoryList;
    public static final int TYPE_PUBLIC_REPORT_TYPE = 100;//公共事务类型
    public static final int TYPE_PUBLIC_REPORT_STATUS = 200;//公共事务状态
    public static final int TYPE_PUBLIC_REPORT_FILTER = 300;//公共事务排序
    /**
     * Means no list is open. dismiss() resets both position fields to this value.
     */
    public static final int TYPE_PUBLIC_REPORT_NO = 400;//没有
    /**
     * Receives the delayed selection, with msg.what as the row index and msg.obj as the row bean.
     * The callback runs before dismiss(), so it still gets the current kind before dismiss()
     * resets mCurrentPosition.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = (VisitTypySelectBean.ResultBean.DictItemListBean) msg.obj;
            int position = msg.what;
            String name = dictItemListBean.getName();
            String nameId = dictItemListBean.getNameId();
            if (onCallBack != null) {
                onCallBack.onItemSelectCallBack(name, nameId, position, mCurrentPosition);
            }
            dismiss();

        }
    };
    /**
     * Selected ids are kept between openings so that a rebuilt list highlights the earlier choice.
     * An empty id means nothing has been chosen yet, and each loader then highlights the first
     * row.
     */
    private String publicReportTypeId = "";
    private String publicReportStatusId = "";
    private String publicReportFilterId = "";

    public PopWindowPublicReport(final Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_visitcheck_history, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // Taps outside do not close the popup. The code closes it through dismiss(), after a
        // selection or a second press of the same button.
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        rvList = (RecyclerView) conentView.findViewById(R.id.rv_visit_select);
        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        // Created with no data. The loaders supply rows later through setList.
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_visitor_checkin, null);
        visitorCheckinPoPuWinddowAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);
        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every flag is cleared before the tapped row is marked.
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                dictItemList.get(position).setSelect(true);
                visitorCheckinPoPuWinddowAdapter.notifyDataSetChanged();
                // Stores the tapped id under the current kind. For example, tapping "已指派" in the
                // status list stores "1" in publicReportStatusId.
                switch (mCurrentPosition) {

                    case TYPE_PUBLIC_REPORT_TYPE:


                        publicReportTypeId = dictItemList.get(position).getNameId();

                        break;

                    case TYPE_PUBLIC_REPORT_STATUS:


                        publicReportStatusId = dictItemList.get(position).getNameId();

                        break;

                    case TYPE_PUBLIC_REPORT_FILTER:

                        publicReportFilterId = dictItemList.get(position).getNameId();
                        break;

                }

                Message message = new Message();
                message.obj = dictItemList.get(position);
                message.what = position;
                // Drops any pending selection, so several taps within 400 ms report only the last
                // one. The delay lets the highlight show before the popup closes.
                handler.removeCallbacksAndMessages(null);
                handler.sendMessageDelayed(message, 400);
            }
        });
    }

    /**
     * Events sent to the owner: popup shown, switched to another button, dismissed, and row
     * chosen, which carries the name, id, row index and kind.
     */
    public interface onShowCallBack {
        void onPopWindowShowCallBack(String name, int position);

        void onPopWindowChangeCallBack(String name, int PrePisition, int CurrentPisition);

        void onPopWindowDismissCallBack(String name, int position);

        void onItemSelectCallBack(String name, String skeyId, int position, int CurrentPisition);
    }

    /**
     * Credentials are read once here and reused by every later category request.
     */
    private void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent, int newPisition, int currentPosition) {
        // Set before loadData, which switches on this value to choose what to load.
        mCurrentPosition = currentPosition;
        if (!this.isShowing()) {
            mPreBtnPosition = newPisition;
            // Drops below parent, shifted right by half the width in its layout params; a width of
            // 300 gives an offset of 150.
            showAsDropDown(parent, parent.getLayoutParams().width / 2, 0);
            if (onCallBack != null) {
                onCallBack.onPopWindowShowCallBack("", mCurrentPosition);
            }
            loadData();
        } else {
            // A second press of the button that opened the popup closes it. A press on a different
            // button reloads the list and keeps the popup open.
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
     * Toggles or reloads without changing mCurrentPosition, so loadData rebuilds the kind already
     * shown. The assignment at the end runs after both branches, so even after dismiss() the field
     * holds newPisition.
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

        // Resetting both positions makes the next showPopupWindow call treat the popup as newly
        // opened. The handler also comes through here after every selection.
        mPreBtnPosition = TYPE_PUBLIC_REPORT_NO;
        mCurrentPosition = TYPE_PUBLIC_REPORT_NO;
        if (onCallBack != null) {
            onCallBack.onPopWindowDismissCallBack("", TYPE_PUBLIC_REPORT_NO);
        }
        super.dismiss();
    }

    /**
     * 加载PopupWindow数据
     */
    private void loadData() {

        // Shows a lone "不限" row straight away. The status and sort loaders clear it at once. For
        // types, the row stays until the network reply comes in, and LoadData then puts it back at
        // index 0.
        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
        dictItemListBean.setName("不限");
        dictItemList.add(0, dictItemListBean);
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
        // TYPE_PUBLIC_REPORT_NO matches no case, so only the placeholder row is shown.
        switch (mCurrentPosition) {
            case TYPE_PUBLIC_REPORT_TYPE:
                //公共事务类型数据获取
                getSreviceTypeList();
                break;
            case TYPE_PUBLIC_REPORT_STATUS:

                //公共事务状态
                ReadyData();

                break;

            case TYPE_PUBLIC_REPORT_FILTER:
                //公共事务排序
                ReadySortData();
                break;
        }
    }

    private void getSreviceTypeList() {

        // Sends the cached user id and token, with the property village id used as both zoneId and
        // villageId. The request is tagged with this popup.
        OkGo.<PublicAffairTypeBean>post(API.getPublicAffairTypeUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("zoneId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<PublicAffairTypeBean>(PublicAffairTypeBean.class) {
                    @Override
                    public void onSuccess(Response<PublicAffairTypeBean> response) {
                        PublicAffairTypeBean body = response.body();
                        // Any code other than 200 shows the server's message and leaves the
                        // placeholder list as it is.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        // Only result status 0 stores the categories.
                        switch (body.getResult().getStatus()) {
                            case 0:
                                serviceCategoryList = body.getResult().getAffairCategoryList();
                                // Checked again because the user may have switched kind or closed
                                // the popup while the request was running. In that case the
                                // categories are only cached.
                                if (mCurrentPosition == TYPE_PUBLIC_REPORT_TYPE) {
                                    LoadData(TYPE_PUBLIC_REPORT_TYPE);
                                }
                                break;
                        }

                    }

                    @Override
                    public void onError(Response<PublicAffairTypeBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param type 操作类型
     */
    private void LoadData(int type) {

        // Rebuilds the type list with "不限" at index 0 followed by one row per cached category. Any
        // exception during the build is printed and the list is left as far as it got.
        try {


            if (dictItemList != null) {
                dictItemList.clear();
            } else {
                dictItemList = new ArrayList<>();
            }

            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName("不限");
            dictItemList.add(0, dictItemListBean);
            visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
            if (type == TYPE_PUBLIC_REPORT_TYPE) {

                //公共事务类型获取
                if (serviceCategoryList == null) {
                    visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
                    return;
                }
                for (int i = 0; i < serviceCategoryList.size(); i++) {
                    VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBeanTemp = new VisitTypySelectBean.ResultBean.DictItemListBean();
                    dictItemListBeanTemp.setName(serviceCategoryList.get(i).getCategoryName());
                    dictItemListBeanTemp.setNameId(serviceCategoryList.get(i).getCategoryId());
                    // Re-highlights the saved category. With publicReportTypeId "5", only the
                    // category whose id is "5" is marked.
                    dictItemListBeanTemp.setSelect(serviceCategoryList.get(i).getCategoryId().equals(publicReportTypeId));
                    dictItemList.add(dictItemListBeanTemp);
                }

                // With no saved type, "不限" at index 0 becomes the highlighted row.
                if (TextUtils.isEmpty(publicReportTypeId)) {
                    dictItemList.get(0).setSelect(true);
                }

            }
            visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理数据
     */
    private void ReadySortData() {

        // Builds the three fixed sort rows. LinkedHashMap keeps insertion order, so ids "0", "1"
        // and "2" appear in that order.
        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

        Map<String, String> filterMap = new LinkedHashMap<>();
        filterMap.put("0", "默认排序");
        filterMap.put("1", "时间降序");
        filterMap.put("2", "时间升序");

        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName(entry.getValue());
            dictItemListBean.setNameId(entry.getKey());
            dictItemListBean.setSelect(entry.getKey().equals(publicReportFilterId));
            dictItemList.add(dictItemListBean);
        }
        // With no saved sort, row 0, "默认排序", is highlighted.
        if (TextUtils.isEmpty(publicReportFilterId)) {
            dictItemList.get(0).setSelect(true);
        }


        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }

    /**
     * 处理数据
     */
    private void ReadyData() {

        // Builds the four fixed status rows. "全部" has the empty id, which matches the empty
        // default of publicReportStatusId.
        if (dictItemList != null) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList<>();
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

        Map<String, String> filterMap = new LinkedHashMap<>();
        filterMap.put("", "全部");
        filterMap.put("0", "待指派");
        filterMap.put("1", "已指派");
        filterMap.put("2", "已完成");

        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = new VisitTypySelectBean.ResultBean.DictItemListBean();
            dictItemListBean.setName(entry.getValue());
            dictItemListBean.setNameId(entry.getKey());

            dictItemList.add(dictItemListBean);
        }
        // An empty saved id highlights "全部". For a saved "2", the loop marks only "已完成".
        if (TextUtils.isEmpty(publicReportStatusId)) {
            dictItemList.get(0).setSelect(true);
        } else {
            // Starts at 1 because row 0's empty id cannot equal a non-empty saved id. Row 0 keeps
            // the new bean's unselected state.
            for (int i = 1; i < dictItemList.size(); i++) {
                dictItemList.get(i).setSelect(dictItemList.get(i).getNameId().equals(publicReportStatusId));
            }
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);
    }

    public interface CallbackSort {
        void setSort(String sort);
    }

}
