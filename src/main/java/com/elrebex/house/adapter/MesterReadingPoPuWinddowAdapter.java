/*
 * Binds dictionary items in a selection popup. The selected item gets the theme text colour and a
 * visible marker view, and only the first row shows its top line. Items flagged to show progress
 * display a read/total bar and label; for all other items both are hidden.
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

public class MesterReadingPoPuWinddowAdapter extends BaseQuickAdapter<MesterReadingSelectBean.ResultBean.DictItemListBean, BaseViewHolder> {
    public MesterReadingPoPuWinddowAdapter(int layoutResId, List<MesterReadingSelectBean.ResultBean.DictItemListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Only the first five rows are staggered, 150 ms apart; later rows get no added delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesterReadingSelectBean.ResultBean.DictItemListBean item) {
        // Unselected names use a fixed grey, and the same selected flag drives both the text
        // colour and the marker's visibility. The top line is visible only at position 0.
        helper.setText(R.id.tv_name, item.getName()).
                setTextColor(R.id.tv_name, item.isSelect() ? getContext().getResources().getColor(R.color.apptheme) : 0xff666666).
                setVisible(R.id.iv_view1, item.isSelect()).
                setVisible(R.id.tv_top_line, helper.getPosition() == 0);
        TextView textView = helper.getView(R.id.tv_progress);
        ProgressBar progressBar = helper.getView(R.id.progressbar);

        // Both branches set visibility, so a recycled row does not keep another item's bar. A
        // total of 0 gives a bar with maximum 0, and the label reads "0/0".
        if (item.isShowProgressBar()) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(item.getTotalMeterCount());
            progressBar.setProgress(item.getReadMeterCount());
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_progress, item.getReadMeterCount() + "/" + item.getTotalMeterCount());
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }
}
