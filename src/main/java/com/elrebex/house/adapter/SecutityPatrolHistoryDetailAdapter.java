/*
 * Binds patrol detail records in a history view. The time, remark and category name become text.
 * When an image string is present, it supplies both a picture count and the first picture to show
 * with Picasso. Rows without an image string have any pending Picasso load cancelled before the
 * default drawable is set.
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

public class SecutityPatrolHistoryDetailAdapter extends BaseQuickAdapter<SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean, BaseViewHolder> {
    public SecutityPatrolHistoryDetailAdapter(int layoutResId, List<SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Positions 0 to 4 get delays from 0 to 600 ms in 150 ms steps.
        if (index < 5) {
            anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
        }
        super.startAnim(anim, index);
    }


    @Override
    protected void convert(BaseViewHolder helper, SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean item) {
        helper.setText(R.id.tv_createtime, item.getRecordTime())
                .setText(R.id.tv_describe, item.getRemark())
                .setText(R.id.tv_type_name, item.getPatrolItemCategoryName());
        String picPath = item.getImageUrl();
        // The picture count and image come from the image string when one exists. Rows
        // without images show a zero count and the default picture.
        if (!TextUtils.isEmpty(picPath)) {
            ArrayList<String> arrayList = ImageDecodeUtils.getSmallPicList(picPath);
            // The count is the number of decoded entries, including empty ones; for example, three
            // decoded entries show 共3张图.
            helper.setText(R.id.tv_picture_num, "共" + arrayList.size() + "张图");
            // The first entry is loaded only if it exists and is not empty; otherwise a fixed
            // fallback address goes to Picasso, and the error drawable shows if that load fails.
            Picasso.with(MApplicationInfo.sAppContext).load(arrayList.size() > 0 && !TextUtils.isEmpty(arrayList.get(0)) ? arrayList.get(0) : "http://aaa")
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.banner_default).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            helper.setText(R.id.tv_picture_num, "共0张图");
            // Cancelling before setting the default keeps an older request for this recycled view
            // from overwriting it.
            Picasso.with(MApplicationInfo.sAppContext).cancelRequest((ImageView) helper.getView(R.id.iv_img));
            helper.setImageResource(R.id.iv_img, R.drawable.banner_default);
        }
    }

}
