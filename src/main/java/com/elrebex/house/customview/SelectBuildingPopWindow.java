/*
 * Shows a full-screen drop-down list of buildings and hands the tapped building back to the
 * caller. The constructor inflates the list layout, configures the window and calls init. init
 * binds the caller's list to a RecyclerView through MyAdapter and registers the click handler. The
 * list is held by reference, so adapter rows and click positions index the same object. A tap
 * reports the building name to GetBuildingCallBack and then closes the window, and showPopupWindow
 * opens it or closes it if already open.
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
import com.elrebex.house.bean.BuildingsResponseBody;

import java.util.List;

public class SelectBuildingPopWindow extends PopupWindow {

    private View conentView;
    List<BuildingsResponseBody.ResultBean.BuildingListBean> mBuildingList;
    private MyAdapter myAdapter;
    public String selectedIndex="";
    private RecyclerView recyclerView;
    private Context context;
    private final GetBuildingCallBack mCallback;


    public SelectBuildingPopWindow(Activity context, List<BuildingsResponseBody.ResultBean.BuildingListBean> mBuildingList, GetBuildingCallBack callBack) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.mBuildingList=mBuildingList;
        this.mCallback=callBack;
        // 加载布局文件
        this.conentView = inflater.inflate(R.layout.popwindow_select_building, null);
        // 获取屏幕的高度
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        // 获取屏幕的宽度
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        this.setContentView(conentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable gives the window key and touch focus; outside-touchable lets touches beyond
        // its content reach the window instead of the activity beneath.
        this.setFocusable(true);
        this.setOutsideTouchable(true);// 设置弹出窗体外部可点击
        this.update();
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x20000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Has to come last, because init reads conentView and mBuildingList, which are both
        // assigned above.
        init();
    }

    /**
     * Public, so a second call builds another adapter and listener over the same list and replaces
     * the ones set earlier.
     */
    public void init() {
        recyclerView = (RecyclerView) conentView.findViewById(R.id.recycler_view);
        myAdapter = new MyAdapter(R.layout.item_simple_left, mBuildingList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(myAdapter);
        initListen();
    }

    private void initListen(){
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from an adapter built on mBuildingList, so this lookup reads the
                // same row that was tapped. The name fills both arguments. The callback runs
                // before dismiss, while the window is still open.
                mCallback.getBuildingMsg(mBuildingList.get(position).getBuildingName(),mBuildingList.get(position).getBuildingName());
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {

        // Works as a toggle. The x offset is half the anchor's declared layout width in integer
        // division: a width of 200 gives 100, MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2)
        // gives -1.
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
    public interface GetBuildingCallBack {
        /**
         * The click handler passes the same building name for both parameters.
         */
        void getBuildingMsg(String buildingName, String buildingLabel);
    }

    @Override
    public void dismiss() {
        // Only delegates; the item click and the toggle in showPopupWindow both close the window
        // through here.
        super.dismiss();
    }



    public class MyAdapter extends BaseQuickAdapter<BuildingsResponseBody.ResultBean.BuildingListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<BuildingsResponseBody.ResultBean.BuildingListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BuildingsResponseBody.ResultBean.BuildingListBean item) {
            // Called for each bound row and puts only the building name into tv_name.
            helper.setText(R.id.tv_name, item.getBuildingName());
        }
    }

}
