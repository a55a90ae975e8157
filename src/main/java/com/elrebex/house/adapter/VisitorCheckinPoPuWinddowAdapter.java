/*
 * Binds visit-type options for a popup list. Each row shows the name, a selection marker and a top
 * divider on the first row only. The first five rows get a staggered start delay of 150 ms per
 * index.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;

import java.util.List;

public class VisitorCheckinPoPuWinddowAdapter extends BaseQuickAdapter<VisitTypySelectBean.ResultBean.DictItemListBean, BaseViewHolder> {
    public VisitorCheckinPoPuWinddowAdapter(int layoutResId, List<VisitTypySelectBean.ResultBean.DictItemListBean> data) {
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
        // Selected names use the theme color and all others use grey 0xff666666; both cases set a
        // color, so recycled rows never keep an old color.
        helper
                .setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, item.isSelect() ? getContext().getResources().getColor(R.color.apptheme) : 0xff666666)
                .setVisible(R.id.iv_view1, item.isSelect())
                .setVisible(R.id.tv_top_line, helper.getPosition() == 0);
    }
}
