/*
 * Shows a centered list dialog of dictionary items under a title, closes when touched outside, and
 * reports the tapped item's name and row index to a registered callback. onCreate looks up the
 * views, builds the adapter and click handlers in initListener, then passes the title and list in
 * initData, so initListener must run first. A tap marks that one bean as selected on the caller's
 * own list objects, so reopening a dialog over the same list highlights the earlier choice.
 */
package com.elrebex.house.dailog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.house.R;
import com.elrebex.house.bean.CharacterBean;

import java.util.List;

public class DialogAskForLeaveSelectType extends Dialog {
    private final Context mContext;
    private String mTitle;
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList;
    /**
     * Set through SetOnSelectCallBack; while it is null, taps change nothing and the dialog stays
     * open.
     */
    private DialogAskForLeaveSelectType.OnClickCallBack mOnClickCallBack;
    private TextView tvTitle, tvCancle;
    private RecyclerView rvVisitSelect;
    private MyAdapter myAdapter;

    public DialogAskForLeaveSelectType(Context context, String mTitle, List<CharacterBean.ResultBean.DictItemListBean> dictItemList) {
        super(context, R.style.VisitTypeSelectDialog);

        this.mContext = context;
        this.mTitle = mTitle;
        this.dictItemList = dictItemList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ask_for_leave_select_type);

        setCanceledOnTouchOutside(true);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        rvVisitSelect = (RecyclerView) findViewById(R.id.rv_visit_select);


        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Order matters: initData calls setNewData on myAdapter, which only exists once
        // initListener has run.
        initListener();
        initData();
    }

    /**
     * Only usable after onCreate, because myAdapter is created in initListener; call it after
     * changing the beans' flags or names from outside so the rows are rebound.
     */
    public void refreshAdapter() {
        myAdapter.notifyDataSetChanged();
    }

    private void initListener() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvVisitSelect.setLayoutManager(linearLayoutManager);
        // Starts with no data; initData hands over the list once the layout manager and listeners
        // are in place.
        myAdapter = new MyAdapter(R.layout.item_adapter_record_month_select_dept, null);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        myAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvVisitSelect.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes dictItemList directly, which matches the rows because initData
                // gave the adapter this same list.
                CharacterBean.ResultBean.DictItemListBean bean = dictItemList.get(position);
                // The callback's deptID parameter receives the item's display name.
                String deptID = bean.getName();
                // Returning here, before any flag is touched, leaves the selection unchanged when
                // no callback is registered.
                if (mOnClickCallBack == null) {
                    return;
                }
                // Clearing every flag first keeps at most one bean selected; with three items and
                // the second tapped, the flags end as false, true, false.
                for (int i = 0; i < dictItemList.size(); i++) {
                    dictItemList.get(i).setSelect(false);
                }
                dictItemList.get(position).setSelect(true);
                mOnClickCallBack.onCallClick(deptID, position);
                dismiss();
            }
        });
    }

    private void initData() {
        tvTitle.setText(mTitle);
        myAdapter.setNewData(dictItemList);
    }

    public void SetOnSelectCallBack(DialogAskForLeaveSelectType.OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }


    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void startAnim(Animator anim, int index) {
            // Only the first five rows get a staggered start: index 0 starts at once, index 4
            // waits 600 ms, and index 5 onward keep the animator's own delay.
            if (index < 5) {
                anim.setStartDelay((long) (index * 150));
            }
            super.startAnim(anim, index);

        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            // The icon is hidden on every row, and the top divider is shown only on the row at
            // position 0.
            helper.setText(R.id.tv_name, item.getName())
                    .setVisible(R.id.iv_view1, false)
                    .setVisible(R.id.tv_top_line, helper.getPosition() == 0);
            TextView v_para = helper.getView(R.id.tv_name);
            // Selected rows use one text and background colour pair and all others use another;
            // both branches set both colours because a recycled row view keeps whatever was set
            // last.
            if (item.isSelect()) {
                v_para.setTextColor(getContext().getResources().getColor(R.color.color_text_666666));
                v_para.setBackgroundColor(getContext().getResources().getColor(R.color.color_fafafa));
            } else {
                v_para.setTextColor(getContext().getResources().getColor(R.color.color_a8a8a8));
                v_para.setBackgroundColor(getContext().getResources().getColor(R.color.color_bg_ffffff));
            }

        }
    }

    /**
     * Receives the tapped item's name and its row index.
     */
    public interface OnClickCallBack {
        void onCallClick(String deptID, int position);
    }

}
