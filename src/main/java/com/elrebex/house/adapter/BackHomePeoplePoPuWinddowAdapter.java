/*
 * Lists selectable dictionary options for a popup, highlighting the selected ones with the theme
 * colour and a check view, while keeping the per-row progress views hidden. The first five rows
 * animate in with staggered delays.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.materreading.MesterReadingSelectBean;

import java.util.List;

public class BackHomePeoplePoPuWinddowAdapter extends BaseQuickAdapter<MesterReadingSelectBean.ResultBean.DictItemListBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial data.
     */
    public BackHomePeoplePoPuWinddowAdapter(int layoutResId, List<MesterReadingSelectBean.ResultBean.DictItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Index 2 waits 300 ms; from index 5 on, the animator's delay is left unchanged.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesterReadingSelectBean.ResultBean.DictItemListBean item) {
        // Unselected names use fixed grey 0xff666666; the top divider shows only on the first row.
        helper.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, item.isSelect() ? getContext().getResources().getColor(R.color.apptheme) : 0xff666666)
                .setVisible(R.id.iv_view1, item.isSelect())
                .setVisible(R.id.tv_top_line, helper.getPosition() == 0);
        TextView tvPro = helper.getView(R.id.tv_progress);
        ProgressBar progress = helper.getView(R.id.progressbar);
        // Progress views are hidden on every bind, so no row shows them.
        progress.setVisibility(View.GONE);
        tvPro.setVisibility(View.GONE);
    }
}
