/*
 * Binds patrol detail records to rows. The record time and remark become text, and the first
 * picture decoded from the item's image string is loaded at 200×200 with Picasso. When there is no
 * usable picture, any pending load for the view is cancelled and a default drawable is shown
 * instead.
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
import com.elrebex.house.bean.securityxuncha.SecurityPatrolListBean;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class SecutityPatrolAdapter extends BaseQuickAdapter<SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean, BaseViewHolder> {
    public SecutityPatrolAdapter(int layoutResId, List<SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Only positions 0 to 4 get the 150 ms-per-position delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean item) {
        helper.setText(R.id.tv_createtime, item.getRecordTime())
                .setText(R.id.tv_describe, item.getRemark());
        ArrayList<String> list = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
        // A null list, an empty list or an empty first entry all count as no picture and take the
        // else branch.
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(list.get(0)))
            Picasso.with(MApplicationInfo.sAppContext).load(list.get(0)).resize(200,200)
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_img));
        else {
            // Cancelling keeps a load started for a previous item in this recycled view from
            // replacing the default image later.
            Picasso.with(MApplicationInfo.sAppContext).cancelRequest((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.drawable.banner_default);
        }
    }

}
