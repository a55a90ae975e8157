/*
 * Shows a centered list dialog of dictionary items under a title, passes the tapped item's name
 * and row index to a registered callback, and then closes. onCreate finds the views, builds the
 * adapter and click handlers in initListener, and only then fills the title and rows in initData,
 * which needs the adapter to exist. No selection state is stored on the beans, so each tap is a
 * one-shot choice.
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

public class DialogAttendanceSelectDept extends Dialog {
    private final Context mContext;
    private String mTitle;
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList;
    /**
     * Stays null until SetOnSelectCallBack is called; with no callback, tapping a row does nothing
     * and the dialog stays open.
     */
    private DialogAttendanceSelectDept.OnClickCallBack mOnClickCallBack;
    private TextView tvTitle, tvCancle;
    private RecyclerView rvVisitSelect;
    private MyAdapter myAdapter;

    public DialogAttendanceSelectDept(Context context, String mTitle, List<CharacterBean.ResultBean.DictItemListBean> dictItemList) {
        super(context, R.style.VisitTypeSelectDialog);

        this.mContext = context;
        this.mTitle = mTitle;
        this.dictItemList = dictItemList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same content layout as the leave-type dialog, so it relies on the same
        // tv_title, tv_cancel and rv_visit_select IDs.
        setContentView(R.layout.dialog_ask_for_leave_select_type);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        rvVisitSelect = (RecyclerView) findViewById(R.id.rv_visit_select);


        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        initListener();
        initData();
    }


    private void initListener() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvVisitSelect.setLayoutManager(linearLayoutManager);
        // convert expects this row layout to contain tv_name, iv_view1 and tv_top_line.
        myAdapter = new MyAdapter(R.layout.item_adapter_visitor_checkin, null);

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

                // Works because initData gave the adapter this same list, so row positions map
                // straight onto dictItemList indices.
                CharacterBean.ResultBean.DictItemListBean bean = dictItemList.get(position);
                // The callback's deptID parameter is filled with the item's name.
                String deptID = bean.getName();
                if (mOnClickCallBack == null) {
                    return;
                }
                mOnClickCallBack.onCallClick(deptID, position);
                dismiss();
            }
        });
    }

    private void initData() {
        tvTitle.setText(mTitle);
        myAdapter.setNewData(dictItemList);
    }

    public void SetOnSelectCallBack(DialogAttendanceSelectDept.OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }


    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void startAnim(Animator anim, int index) {
            // Staggers the first five rows by 150 ms each, so the row at index 3 waits 450 ms;
            // later rows keep the animator's default delay.
            if (index < 5) {
                anim.setStartDelay((long) (index * 150));
            }
            super.startAnim(anim, index);

        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            // Hides the icon on every row and shows the top divider only at position 0; no
            // selected styling is applied.
            helper.setText(R.id.tv_name, item.getName())
                    .setVisible(R.id.iv_view1, false)
                    .setVisible(R.id.tv_top_line, helper.getPosition() == 0);
        }
    }

    /**
     * deptID carries the item name, and position is its row index in the list.
     */
    public interface OnClickCallBack {
        void onCallClick(String deptID, int position);
    }

}
