/*
 * Shows returning residents as a two-level list: header rows that expand or collapse, and person
 * rows listing contact, travel and symptom details. Tapping a header reads its expanded state,
 * calls ExpandableGroup to open or close the group at that position, and swaps the arrow icon on
 * the next bind. Taps and long presses on a person row go to the single registered ClickCallback,
 * if one is set. Rows at indices 0 to 4 animate in with a stagger.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrebex.house.R;
import com.elrebex.house.bean.backhomepeople.BackHomeListRespBean;
import com.elrebex.house.bean.backhomepeople.BackHomePeopleListBeanLeve0;

import java.util.List;

/**
 * Items must be BackHomePeopleListBeanLeve0 for type 0 and PeopleListBean for type 1, or the casts
 * in convert fail.
 */
public class BackHomePeopleListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    //第0层的item布局
    public static final int TYPE_LEVEL_0 = 0;
    //第1层的item布局
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * May stay null; both row listeners check it before calling.
     */
    private ClickCallback mCallBack;

    public BackHomePeopleListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_back_home_people_list_adapter_first_node);
        addItemType(TYPE_LEVEL_1, R.layout.item_back_home_people_list_adapter_second_node);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Index 0 starts at once and index 4 waits 600 ms; from index 5 on, the animator keeps its
        // own delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final BackHomePeopleListBeanLeve0 leve0 = (BackHomePeopleListBeanLeve0) item;
                helper.setText(R.id.tv_title, leve0.getTitle());
                // The up or down arrow reflects the header's expanded flag at bind time.
                helper.setImageResource(R.id.iv_expend, ((BackHomePeopleListBeanLeve0) item).isExpanded() ? R.drawable.ic_sjt_ls : R.drawable.ic_xjt_ls);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when tapped, not at bind time, so it stays right
                        // after rows above are inserted or removed.
                        int pos = helper.getAdapterPosition();
                        if (leve0.isExpanded()) {
                            collapse(pos);

                        } else {
                            expand(pos);

                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final BackHomeListRespBean.ResultBean.ListBean.PeopleListBean leve1 = (BackHomeListRespBean.ResultBean.ListBean.PeopleListBean) item;
                // Each yes/no flag shows "是" in red only when it equals 1; any other value shows
                // "否" in the normal text colour.
                helper.setText(R.id.tv_user_name, leve1.getPeopleName())
                        .setText(R.id.tv_id_card, leve1.getIdNumber())
                        .setText(R.id.tv_phone_num, leve1.getPhoneNum())
                        .setText(R.id.tv_return_time, leve1.getReturnTime())
                        .setText(R.id.tv_back_tool, leve1.getVehicle())
                        .setText(R.id.tv_travel_hubei, leve1.getIsSojournHistory() == 1 ? "是" : "否")
                        .setTextColor(R.id.tv_travel_hubei, getContext().getResources().getColor(leve1.getIsSojournHistory() == 1 ? R.color.color_fe5a5a : R.color.color_text_33333))
                        .setText(R.id.tv_contact_hubei, leve1.getIsCloseContact() == 1 ? "是" : "否")
                        .setTextColor(R.id.tv_contact_hubei, getContext().getResources().getColor(leve1.getIsCloseContact() == 1 ? R.color.color_fe5a5a : R.color.color_text_33333))
                        .setText(R.id.tv_is_fever, leve1.getIsFever() == 1 ? "是" : "否")
                        .setTextColor(R.id.tv_is_fever, getContext().getResources().getColor(leve1.getIsFever() == 1 ? R.color.color_fe5a5a : R.color.color_text_33333))
                        .setText(R.id.tv_is_cough, leve1.getIsCough() == 1 ? "是" : "否")
                        .setTextColor(R.id.tv_is_cough, getContext().getResources().getColor(leve1.getIsCough() == 1 ? R.color.color_fe5a5a : R.color.color_text_33333))
                        .setText(R.id.tv_back_from, leve1.getReturnAddress());
                // The listener is set again on every bind, so a recycled row reports the person it
                // currently shows.
                helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null)
                            mCallBack.onItemClick(leve1);
                    }
                });
                helper.getView(R.id.rl_root).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.onItemLongClick(leve1);
                        }
                        // Returning true consumes the long press, so no plain click fires after
                        // it.
                        return true;
                    }
                });
                break;
        }
    }

    // BRVAH 2.x had expand(position) and collapse(position) on the adapter; 3.0.14 has not:
    // ExpandableGroup does as they did.
    private void expand(int position) {
        ExpandableGroup.expand(this, position);
    }

    private void collapse(int position) {
        ExpandableGroup.collapse(this, position);
    }

    /**
     * 设置item的点击回调
     */
    public void setOnclickCallBack(ClickCallback callBack) {
        // Replaces any earlier callback; passing null turns both row callbacks off.
        mCallBack = callBack;
    }

    public interface ClickCallback {
        /**
         * item的点击回调
         */
        void onItemClick(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean leve1);

        void onItemLongClick(BackHomeListRespBean.ResultBean.ListBean.PeopleListBean leve1);
    }

}
