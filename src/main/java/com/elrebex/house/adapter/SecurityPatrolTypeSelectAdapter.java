/*
 * Binds the entries of a type picker to rows. Each row shows the entry's name, and the entry's
 * select flag drives both a marker view's visibility and the name's background colour. Only the
 * row at position 0 shows the top line view.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;

import java.util.List;

public class SecurityPatrolTypeSelectAdapter extends BaseQuickAdapter<VisitTypySelectBean.ResultBean.DictItemListBean, BaseViewHolder> {
    public SecurityPatrolTypeSelectAdapter(int layoutResId, List<VisitTypySelectBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        if (index < 5) {
            // Positions 0 to 4 start 0, 150, 300, 450 and 600 ms late; the rest keep the
            // animator's delay.
            anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitTypySelectBean.ResultBean.DictItemListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_view1, item.isSelect())
                 .setVisible(R.id.tv_top_line, helper.getPosition() == 0);
        TextView tvName = helper.getView(R.id.tv_name);
        // Both branches set a colour, so a recycled row never keeps the previous item's selection
        // background.
        if (item.isSelect()) {
            tvName.setBackgroundColor(getContext().getResources().getColor(R.color.color_fafafa));
        } else {
            tvName.setBackgroundColor(getContext().getResources().getColor(R.color.color_bg_ffffff));
        }
    }

}
