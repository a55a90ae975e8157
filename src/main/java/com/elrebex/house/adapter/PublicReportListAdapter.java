/*
 * Binds public report rows for pending or completed affairs: a status badge, the description, the
 * category name, the creation date, the user's address, and the first small picture from the image
 * list. Unlike the other affair list, this adapter takes no context and resolves drawables and
 * image loads through the base class's getContext().
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.publicAffair.PublicReportBody;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 未处理/已完成 的公共事务
 */
public class PublicReportListAdapter extends BaseQuickAdapter<PublicReportBody.ResultBean.PublicAffairListBean, BaseViewHolder> {
    public PublicReportListAdapter(int layoutResId, List<PublicReportBody.ResultBean.PublicAffairListBean> data) {
        super(layoutResId, data);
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
    protected void convert(BaseViewHolder helper, PublicReportBody.ResultBean.PublicAffairListBean item) {
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);

        tv_status.setVisibility(View.VISIBLE);
        String statusStr = "";
        // 0 is waiting for assignment (red), 1 is assigned (blue), 2 is completed (green) and 9 is
        // cancelled (red). Any other value leaves the text empty and keeps the background from the
        // view's previous bind.
        switch (item.getStatus()) {
            case 0:// 0：待指派 1：已指派 2：已完成 9：已取消
                statusStr = "待指派";
                // Here getContext() is the base class's own; this adapter takes no context of
                // its own.
                tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
                break;
            case 1:
                statusStr = "已指派";
                tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_blue));
                break;
            case 2:
                statusStr = "已完成";
                tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
                break;

            case 9:
                statusStr = "已取消";
                tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
                break;

        }

        // Concatenating with an empty string turns the creation date into text whatever its type;
        // a null value becomes the text "null".
        helper.setText(R.id.tv_status, statusStr)
                .setText(R.id.tv_describe, item.getAffairDiscribe())
                .setText(R.id.tv_address, item.getAffairCategoryName())
                .setText(R.id.tv_service_time, "" + item.getCreateDate())
                .setText(R.id.tv_location, item.getUserAddress())



        ;

        final ImageView ivPic = (ImageView) helper.getView(R.id.iv_affair_pic);

        // Reset on every bind, because the no-image branch below hides this view and the hidden
        // state would carry over into a recycled row.
        ivPic.setVisibility(View.VISIBLE);
        String imageUrl=item.getImageUrls();
        if (!TextUtils.isEmpty(imageUrl)){
            ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
            // An empty decoded list, or an empty first entry, is swapped for a fixed non-empty
            // string, because Picasso rejects an empty path. The banner default image serves as
            // both placeholder and error image.
            Picasso.with(getContext()).load(normalPicList.size() == 0 || TextUtils.isEmpty(normalPicList.get(0)) ? "HTTP://aaa" : normalPicList.get(0))
                    .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_affair_pic)))
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_affair_pic));




        }else {
            ivPic.setVisibility(View.GONE);
        }
    }
}
