/*
 * Shows a small focusable drop-down of four fixed role names and reports which one is tapped.
 * showPopupWindow toggles the window: on show it dims the activity window to alpha 0.6 and
 * rebuilds the rows, and a call while it is shown closes it. A tap passes the row's name and index
 * to onItemSelectCallBack and then dismisses. dismiss sets the alpha back to 1 and reports
 * onPopWindowDismissCallBack, so a tap yields the select callback before the dismiss callback.
 */
package com.elrebex.house.customview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinPoPuWinddowAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;

import java.util.ArrayList;

public class PopWindowRoleSelector extends PopupWindow {
    private final RecyclerView rvList;
    private ArrayList<String> list;
    private final onShowCallBack onCallBack;
    private ArrayList<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private VisitorCheckinPoPuWinddowAdapter visitorCheckinPoPuWinddowAdapter;
    private int mCurrentPosition;
    private View conentView;
    private final Activity mContext;


    /**
     * The width is a fixed 360 pixels. Because the window is focusable and outside touch is on, a
     * tap outside or the back key closes it through the overridden dismiss, which also undoes the
     * dimming.
     */
    public PopWindowRoleSelector(Activity context, onShowCallBack onCallBack) {
        this.onCallBack = onCallBack;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popuwindow_item_role_selector, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        this.setWidth(360);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        rvList = conentView.findViewById(R.id.rv_visit_select);
        initListener();
    }

    /**
     * Sets the activity window's alpha to the given value, 0.6f while the window is shown and 1f
     * after, and adds the dim-behind flag on each call.
     */
    private void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(linearLayoutManager);
        visitorCheckinPoPuWinddowAdapter = new VisitorCheckinPoPuWinddowAdapter(R.layout.item_adapter_role_selector, null);
        rvList.setAdapter(visitorCheckinPoPuWinddowAdapter);

        visitorCheckinPoPuWinddowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dictItemList holds the same rows in the same order as the adapter, so position
                // points to the tapped role. The listener gets only the name and the index, not
                // the nameId.
                VisitTypySelectBean.ResultBean.DictItemListBean bean = dictItemList.get(position);
                String name = bean.getName();
                if (null != onCallBack) {
                    //回调
                    onCallBack.onItemSelectCallBack(name, position);
                }
                dismiss();
            }
        });
    }


    /**
     * The drop-down sits width/5 to the right of parent and 60 pixels below, using the width in
     * parent's layout params. A call while the window is shown closes it instead of reloading.
     */
    public void showPopupWindow(View parent, int currentPosition) {
        this.mCurrentPosition = currentPosition;
        if (!this.isShowing()) {
            showAsDropDown(parent, parent.getLayoutParams().width / 5, 60);
            darkenBackgroud(0.6f);
            //加载数据
            loadData();
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        darkenBackgroud(1f);
        if (null != onCallBack) {
            onCallBack.onPopWindowDismissCallBack("");
        }
        super.dismiss();
    }

    private void loadData() {
        if (dictItemList != null) {
            dictItemList.clear();
        }

        ReadySortData();

    }

    /**
     * Rebuilds the list in place with four roles, each with its index as nameId, "0" to "3". A tap
     * on position 2 therefore reports the third name and index 2.
     */
    @SuppressWarnings("unchecked")
    private void ReadySortData() {
        //1 请空原有数据
        if (null != dictItemList) {
            dictItemList.clear();
        } else {
            dictItemList = new ArrayList();
        }
        ArrayList<String> Beanlist = new ArrayList<>();
        Beanlist.add("物业经理");
        Beanlist.add("清洁人员");
        Beanlist.add("保安人员");
        Beanlist.add("抄表人员");
        for (int i = 0; i < Beanlist.size(); i++) {
            VisitTypySelectBean.ResultBean.DictItemListBean bean1 = new VisitTypySelectBean.ResultBean.DictItemListBean();
            bean1.setName(Beanlist.get(i));
            bean1.setNameId(String.valueOf(i));
            dictItemList.add(bean1);
        }
        visitorCheckinPoPuWinddowAdapter.setList(dictItemList);

    }


    public interface onShowCallBack {
        void onPopWindowDismissCallBack(String dismissMessage);

        void onItemSelectCallBack(String message, int whichPosition);
    }
}
