/*
 * Binds each patrol record row: the abnormal count as two-colour text, the staff name and start
 * time, a completion badge and the staff photo. Every branch in convert sets the views it touches
 * on both sides, so a recycled row keeps nothing from its previous item.
 */
package com.elrebex.house.adapter;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolQuaryHistoryBean;

import java.util.List;

/**
 * Patrol records of the history list: who patrolled and when, how many abnormal events were found,
 * and whether the patrol is completed.
 */
public class PlanPatrolItemHistoryListAdapter extends BaseQuickAdapter<SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean, BaseViewHolder> {

    public PlanPatrolItemHistoryListAdapter(int layoutResId, List<SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean item) {
        if (item.getAbnormalEventcount() > 0) {
            String count = String.valueOf(item.getAbnormalEventcount());
            SpannableString text = new SpannableString(count + "项异常");
            // Example: a count of 12 gives "12项异常"; the red span covers indices 0–2 (the digits),
            // and the grey span covers the rest.
            text.setSpan(new ForegroundColorSpan(0xFFFD5056), 0, count.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(0xFF666666), count.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_abnormal, text);
        } else {
            helper.setText(R.id.tv_abnormal, "无异常");
        }
        helper.setText(R.id.tv_name, item.getStaffName())
                .setText(R.id.tv_createtime, item.getStartTime());
        TextView tvStatus = helper.getView(R.id.tv_patrol_status);
        // Only 0 counts as in progress; any other value shows as completed.
        if (item.getIsCompleted() == 0) {
            tvStatus.setText("巡查中");
            tvStatus.setBackgroundResource(R.drawable.shape_repair_service_status_bg_blue);
        } else {
            tvStatus.setText("已完成");
            tvStatus.setBackgroundResource(R.drawable.shape_repair_service_status_bg_green);
        }
        ImageView ivHead = helper.getView(R.id.iv_img);
        // An empty or null address shows the default avatar directly instead of starting a load.
        if (TextUtils.isEmpty(item.getStaffImageUrl())) {
            ivHead.setImageResource(R.drawable.ic_moren_touxiang_boy);
        } else {
            // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha; the default avatar
            // shows while loading and again if the load fails.
            Picasso.with(getContext()).load(item.getStaffImageUrl()).config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .into(ivHead);
        }
    }
}
