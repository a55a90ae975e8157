/*
 * Lists floors in a full-screen drop-down and reports the tapped floor's name. It inflates the
 * same popwindow_select_building layout that the building picker uses, so that layout must contain
 * R.id.recycler_view. The constructor configures the window, then init binds the caller's list,
 * held by reference, to MyAdapter and wires the item click. A click calls GetFloorCallBack and
 * then dismisses.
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
import com.elrebex.house.bean.FloorResponseBody;

import java.util.List;

public class SelectFloorPopWindow extends PopupWindow {

    private View conentView;
    List<FloorResponseBody.ResultBean.BuildingFloorListBean> mFloorList;
    private MyAdapter myAdapter;
    public String selectedIndex="";
    private RecyclerView recyclerView;
    private Context context;
    private final GetFloorCallBack mCallback;


    public SelectFloorPopWindow(Activity context, List<FloorResponseBody.ResultBean.BuildingFloorListBean> unitList, GetFloorCallBack callBack) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.mFloorList=unitList;
        this.mCallback=callBack;
        this.conentView = inflater.inflate(R.layout.popwindow_select_building, null);
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the window take key and touch input; outside-touchable routes touches beyond
        // its content to the window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);// 设置弹出窗体外部可点击
        this.update();
        // Black at a low alpha, so the screen behind stays visible through the full-screen window.
        ColorDrawable dw = new ColorDrawable(0x20000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Runs after conentView and mFloorList are set, since init reads both of them.
        init();
    }

    /**
     * Can be called again, which swaps in a fresh adapter and listener bound to the same
     * mFloorList.
     */
    public void init() {
        recyclerView = (RecyclerView) conentView.findViewById(R.id.recycler_view);
        myAdapter = new MyAdapter(R.layout.item_simple_left, mFloorList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(myAdapter);
        initListen();
    }

    private void initListen(){
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built on mFloorList, so position indexes that same list. The
                // floor name is sent as both name and label, and the caller is notified before the
                // window closes.
                mCallback.getFloorMsg(mFloorList.get(position).getFloorName(),mFloorList.get(position).getFloorName());
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {

        // Toggles visibility. The x offset is the anchor's layout-params width halved with integer
        // math: 300 gives 150, while MATCH_PARENT (-1) gives 0.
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
    public interface GetFloorCallBack {
        /**
         * Both parameters receive the same floor name from the click handler.
         */
        void getFloorMsg(String floorName, String floorLabel);
    }

    @Override
    public void dismiss() {
        // Plain pass-through that both the click handler and the toggle rely on.
        super.dismiss();
    }



    public class MyAdapter extends BaseQuickAdapter<FloorResponseBody.ResultBean.BuildingFloorListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<FloorResponseBody.ResultBean.BuildingFloorListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FloorResponseBody.ResultBean.BuildingFloorListBean item) {
            // Binds only the floor name into the row's tv_name.
            helper.setText(R.id.tv_name, item.getFloorName());
        }
    }

}
