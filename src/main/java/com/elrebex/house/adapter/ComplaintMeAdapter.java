/*
 * Binds complaint records into list rows: read or unread badge, title, content, date, author name,
 * the first photo and the author's avatar. Photo strings are turned into a list by
 * ImageDecodeUtils.getSmallPicList, and only the first entry is shown. Photo and avatar load
 * through Picasso with default drawables for loading and failure. The photo view is hidden when a
 * record has no images, and the default avatar is shown when there is no avatar URL.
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
import com.elrebex.house.bean.ComplaintMeBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintMeAdapter extends BaseQuickAdapter<ComplaintMeBean.ResultBean.ComplainListBean, BaseViewHolder> {
    /**
     * Used for resources and the avatar load; the photo load uses the adapter's getContext()
     * instead.
     */
    private final Context context;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial data.
     */
    public ComplaintMeAdapter(Context context, int layoutResId, List<ComplaintMeBean.ResultBean.ComplainListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Index 3 waits 450 ms; rows from index 5 keep the animator's delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintMeBean.ResultBean.ComplainListBean item) {
        final TextView tvIsRead = helper.getView(R.id.tv_isread);
        // Only 0 counts as unread; any other value shows the green "已读" badge.
        if (item.getIsRead() == 0) {
            tvIsRead.setText("未读");
            tvIsRead.setBackground(context.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
        }else {
            tvIsRead.setText("已读");
            tvIsRead.setBackground(context.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
        }
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_context, item.getContent())
                .setText(R.id.tv_createtime, item.getCreateDate())
                .setText(R.id.tv_username, item.getUserRealName());
        ImageView ivPic = helper.getView(R.id.iv_complaint_photo);
        // Reset to visible on every bind, since a recycled row may have been hidden by an earlier
        // record without images.
        ivPic.setVisibility(View.VISIBLE);
        String imageList = item.getImageList();

        if (!TextUtils.isEmpty(imageList)) {
            ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageList);
            String imageUrl;
            // When the list is empty or its first entry is empty, a fixed string is loaded
            // instead, so banner_default shows if that load fails.
            if (normalPicList.size()!=0&&!TextUtils.isEmpty(normalPicList.get(0)))
                imageUrl = normalPicList.get(0);
            else imageUrl = "HTTP://aaa";
            Picasso.with(getContext())
                    .load(imageUrl)
                    .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_complaint_photo)))
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_complaint_photo));
        } else {
            ivPic.setVisibility(View.GONE);
        }

        RoundImageView ivUser = helper.getView(R.id.iv_usericon);
        String imageHeadUrl = item.getImageHeadUrl();
        if (!TextUtils.isEmpty(imageHeadUrl))
            Picasso.with(context)
                    .load(imageHeadUrl)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUser);
        else {
            // Cancelling stops a pending load for the row's earlier record from replacing the
            // default avatar when it finishes.
            Picasso.with(context).cancelRequest(ivUser);
            ivUser.setImageResource(R.drawable.ic_moren_touxiang_boy);
        }
    }
}
