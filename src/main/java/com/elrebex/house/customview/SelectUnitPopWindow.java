/*
 * Presents a full-screen drop-down of units and returns the tapped unit's name through
 * GetUnitCallBack. The construction order matters: the layout is inflated, shared with the
 * building picker, and the window is configured before init. init then binds the caller's list,
 * kept by reference, to MyAdapter and attaches the click listener. Selecting a row fires the
 * callback and then dismisses the window.
 */
package com.elrebex.house.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.house.R;
import com.elrebex.house.bean.UnitResponseBody;

import java.util.List;

public class SelectUnitPopWindow extends PopupWindow {

    private View conentView;
    List<UnitResponseBody.ResultBean.BuildingUnitListBean> mUnitList;
    private MyAdapter myAdapter;
    public String selectedIndex="";
    private RecyclerView recyclerView;
    private Context context;
    private final GetUnitCallBack mCallback;


    public SelectUnitPopWindow(Activity context, List<UnitResponseBody.ResultBean.BuildingUnitListBean> unitList, GetUnitCallBack callBack) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.mUnitList=unitList;
        this.mCallback=callBack;
        this.conentView = inflater.inflate(R.layout.popwindow_select_building, null);
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With focus the window receives key and touch input; outside-touchable makes touches past
        // its content reach the window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);// 设置弹出窗体外部可点击
        this.update();
        // Translucent black backdrop over the screen behind the match-parent window.
        ColorDrawable dw = new ColorDrawable(0x20000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Kept after the field assignments because init uses conentView and mUnitList.
        init();
    }

    /**
     * Public; calling it again replaces the adapter and listener while the list stays the same.
     */
    public void init() {
        recyclerView = (RecyclerView) conentView.findViewById(R.id.recycler_view);
        myAdapter = new MyAdapter(R.layout.item_simple_left, mUnitList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(myAdapter);
        initListen();
    }

    private void initListen(){
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to the adapter's data, which is mUnitList itself, and the unit
                // name fills both arguments. The callback happens before dismiss.
                mCallback.getUnitMsg(mUnitList.get(position).getUnitName(),mUnitList.get(position).getUnitName());
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {

        // Opens if hidden and closes if shown. The x offset halves the anchor's declared width
        // with integer division: 120 gives 60, and WRAP_CONTENT (-2) gives -1.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width/2, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * 选中项回调
     */
    public interface GetUnitCallBack {
        /**
         * The click handler fills both arguments with the unit name.
         */
        void getUnitMsg(String unitName, String unitLabel);
    }

    @Override
    public void dismiss() {
        // Delegates unchanged; every close path in this class ends here.
        super.dismiss();
    }



    public class MyAdapter extends BaseQuickAdapter<UnitResponseBody.ResultBean.BuildingUnitListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<UnitResponseBody.ResultBean.BuildingUnitListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UnitResponseBody.ResultBean.BuildingUnitListBean item) {
            // Each row shows only the unit name in tv_name.
            helper.setText(R.id.tv_name, item.getUnitName());
        }
    }

}
