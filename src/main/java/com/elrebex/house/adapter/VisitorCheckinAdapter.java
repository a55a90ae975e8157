/*
 * Binds visit-type options in a list where one item can be marked selected. Each row shows the
 * name and a selection marker, with a top divider only on the first row. Selected rows get darker
 * text on a light grey background, and other rows get lighter text on white. The adapter only
 * reads isSelect, so the caller must change the selection and refresh the rows.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;

import java.util.List;

public class VisitorCheckinAdapter extends BaseQuickAdapter<VisitTypySelectBean.ResultBean.DictItemListBean, BaseViewHolder> {

    public VisitorCheckinAdapter(int layoutResId, List<VisitTypySelectBean.ResultBean.DictItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitTypySelectBean.ResultBean.DictItemListBean item) {
        helper
                .setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_view1, item.isSelect())
                .setVisible(R.id.tv_top_line, helper.getPosition() == 0);
        TextView view = helper.getView(R.id.tv_name);


        // Both branches set the text and background colors, so a recycled view never keeps the
        // previous row's selection colors.
        if (item.isSelect()) {
            view.setTextColor(getContext().getResources().getColor(R.color.color_text_666666));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.color_fafafa));

        } else {
            view.setTextColor(getContext().getResources().getColor(R.color.color_a8a8a8));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.color_bg_ffffff));

        }

    }
}
