/*
 * Binds push-message rows with the creation time and content. Unread messages get a visible dot
 * and darker text, while read ones hide the dot with INVISIBLE, keeping its space, and dim the
 * content colour.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.entity.PushMessageEntity;

import java.util.List;

public class MessageSecondListAdapter extends BaseQuickAdapter<PushMessageEntity, BaseViewHolder> {
    public MessageSecondListAdapter(int layoutResId, List<PushMessageEntity> data) {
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
    protected void convert(BaseViewHolder helper, PushMessageEntity item) {
        helper.setText(R.id.tv_time, item.getCreateTime()).
                setText(R.id.content, item.getMsgContent());
        ImageView ivMessageIsread = helper.getView(R.id.iv_message_isread);
        TextView tvContent = helper.getView(R.id.content);
        // Both branches set the dot visibility and the text colour, so a recycled view never keeps
        // the previous message's read styling.
        if (item.getIsRead()) {
            ivMessageIsread.setVisibility(View.INVISIBLE);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_text_a8a8a8));
        } else {
            ivMessageIsread.setVisibility(View.VISIBLE);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_text_666666));
        }

    }
}
