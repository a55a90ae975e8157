/*
 * Binds patrol detail records: the record time, the description, and the first image from a
 * comma-separated image list. Images load through the application context and decode as RGB_565 to
 * cut memory use; rows without an image have their view cleared.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;

import java.util.List;

public class PlanPatroltaskDetailItemListAdapter extends BaseQuickAdapter<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean, BaseViewHolder> {
    public PlanPatroltaskDetailItemListAdapter(int layoutResId, List<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean> data) {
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
    protected void convert(BaseViewHolder helper, PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean item) {
        helper.setText(R.id.tv_createtime, item.getRecordTime())
                .setText(R.id.tv_describe,item.getDetailContent());
        String detailImage=   item.getDetailImage();
        if (!TextUtils.isEmpty(detailImage)){
            // 只取第一张图片；单张图片时没有逗号
            int commaIndex = detailImage.indexOf(",");
            if (commaIndex >= 0) {
                detailImage=detailImage.substring(0,commaIndex);
            }
            // RGB_565 uses 2 bytes per pixel, half of ARGB_8888. A failed load shows the banner
            // default image.
            Picasso.with(MApplicationInfo.sAppContext).load((detailImage)).config(Bitmap.Config.RGB_565)                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_img));
        } else {
            // Cancelling first stops a load still pending from an earlier bind of this recycled
            // view from filling it after the image is cleared.
            ImageView imageView = helper.getView(R.id.iv_img);
            Picasso.with(MApplicationInfo.sAppContext).cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }

    }
}
