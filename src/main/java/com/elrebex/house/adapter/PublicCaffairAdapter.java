/*
 * Binds public affair rows: a status badge, the description, the category name, the creation date,
 * the user's address, and the first small picture from the image list. The photo view is hidden
 * when the entry has no image URLs. Badge drawables and image loading use the context passed to
 * the constructor.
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
import com.elrebex.house.bean.schedule_event.SchedulePublicAffairBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicCaffairAdapter extends BaseQuickAdapter<SchedulePublicAffairBean.ResultBean.PublicAffairListBean, BaseViewHolder> {
    /**
     * The base class has no mContext field, so every mContext in this class is the context
     * passed to the constructor.
     */
    private final Context mContext;

    public PublicCaffairAdapter(int layoutResId, Context context, List<SchedulePublicAffairBean.ResultBean.PublicAffairListBean> data) {
        super(layoutResId, data);
        mContext = context;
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
    protected void convert(BaseViewHolder helper, SchedulePublicAffairBean.ResultBean.PublicAffairListBean item) {


        TextView tv_status = (TextView) helper.getView(R.id.tv_status);

        // Nothing in this adapter hides the badge, so this line only undoes hidden states that
        // reach it through other means.
        tv_status.setVisibility(View.VISIBLE);
        String statusStr = "";
        // Statuses 0 and 1 use red and 2 uses green. Any other value leaves the text empty and
        // keeps whatever background the view already had.
        switch (item.getStatus()) {
            case 0:// 0：新发起 1：待处理 2：已完成
                statusStr = "新发起";
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
                break;
                 case 1:
                statusStr = "待处理";
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
                break;
            case 2:
                statusStr = "已完成";
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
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

        // Reset on every bind, because the no-image branch hides this view and the hidden state
        // would carry over into a recycled row.
        ivPic.setVisibility(View.VISIBLE);
        String imageUrl=item.getImageUrls();
        if (!TextUtils.isEmpty(imageUrl)){
            ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
            // An empty decoded list, or an empty first entry, is swapped for a fixed non-empty
            // string, because Picasso rejects an empty path. Load failures show the banner default
            // image.
            Picasso.with(mContext).load(normalPicList.size() == 0 || TextUtils.isEmpty(normalPicList.get(0)) ? "HTTP://aaa" : normalPicList.get(0))
                    .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_affair_pic)))
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_affair_pic));




        }else {
            ivPic.setVisibility(View.GONE);
        }






    }
}
