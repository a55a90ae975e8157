/*
 * Binds praise entries: a handling-status badge, a read or unread badge, title, content, creation
 * date, the poster's name, an optional photo and an avatar. Photo URLs come from
 * ImageDecodeUtils.getSmallPicList, and only the first is shown. The photo view is hidden when the
 * entry has no image list, and the avatar falls back to a default drawable.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.PriseMeBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class PriseMeAdapter extends BaseQuickAdapter<PriseMeBean.ResultBean.PraiseListBean, BaseViewHolder> {
    /**
     * The context passed to the constructor, used for badge drawables and avatar loading; the
     * photo load uses the base class's getContext() instead.
     */
    private final Context context;

    public PriseMeAdapter(Context context, int layoutResId, List<PriseMeBean.ResultBean.PraiseListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void startAnim(Animator anim, int index) {
        // The first five rows are staggered at 0, 150, 300, 450 and 600 ms; later rows keep the
        // animator's own delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriseMeBean.ResultBean.PraiseListBean item) {
        String status = "";

        TextView tv_status=(TextView) helper.getView(R.id.tv_status);
        tv_status.setVisibility(View.VISIBLE);

        // Status 1 shows pending on red and 2 shows handled on green. Any other value hides the
        // badge, which is why it was made visible first: a recycled view may have been hidden by
        // an earlier bind.
        if (item.getStatus() == 1) {
            status = "待处理";
            tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
        } else if (item.getStatus()== 2) {
            status = "已处理";
            tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
        } else {
           tv_status.setVisibility(View.GONE);
        }
       final ImageView ivPic=(ImageView)  helper.getView(R.id.iv_prise_photo);

        // Reset on every bind, because the no-image branch below hides this view and the hidden
        // state would carry over into a recycled row.
        ivPic.setVisibility(View.VISIBLE);


        TextView tv_isread= helper.getView(R.id.tv_isread);
        // Only 0 counts as unread (red); every other value shows read on green.
        if (item.getIsRead() == 0) {
            tv_isread.setText("未读");
            tv_isread.setBackground(context.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
        } else {
            tv_isread.setText("已读");
            tv_isread.setBackground(context.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
        }

        // The status text is set even when the badge is hidden, in which case it is empty.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_context, item.getContent())
                .setText(R.id.tv_status, status)
                .setText(R.id.tv_createtime,item.getCreateDate())
                .setText(R.id.tv_username,item.getUserRealName())
        ;
        // An empty decoded list, or an empty first entry, is swapped for a fixed non-empty string,
        // because Picasso rejects an empty path. ResizeTransform is given the target view itself.
        if (!TextUtils.isEmpty(item.getImageList())){
            ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(item.getImageList());
            Picasso.with(getContext()).load(normalPicList.size() == 0 || TextUtils.isEmpty(normalPicList.get(0)) ? "HTTP://aaa" : normalPicList.get(0))
                    .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_prise_photo)))
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_prise_photo));




        }else {
            ivPic.setVisibility(View.GONE);
        }

        RoundImageView riv = helper.getView(R.id.iv_user_icon);
        // Without an avatar URL, any pending avatar load for this recycled view is cancelled, so a
        // late result cannot replace the default image set here.
        if (!TextUtils.isEmpty(item.getImageHeadUrl())) {
            Picasso.with(context).load(item.getImageHeadUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).
                    error(R.drawable.ic_moren_touxiang_boy).into(riv);
        } else {
            Picasso.with(context).cancelRequest(riv);
            riv.setImageResource(R.drawable.ic_moren_touxiang_boy);
        }


    }
}
