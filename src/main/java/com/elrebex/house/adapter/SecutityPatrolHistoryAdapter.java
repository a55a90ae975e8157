/*
 * Binds patrol history entries to rows: staff name, start time, completion status with a coloured
 * badge, a summary of abnormal events, and the staff photo. showTextWithColor builds the summary
 * as two coloured spans, the count in one colour and the suffix text in grey. The constructor
 * keeps the passed Context for resource lookups in convert, while images load through the
 * application context.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.content.Context;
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
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolQuaryHistoryBean;

import java.util.List;

public class SecutityPatrolHistoryAdapter extends BaseQuickAdapter<SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean, BaseViewHolder> {
    /**
     * Set once in the constructor; convert reads the badge drawables through it, so it must be
     * non-null.
     */
    private Context mContext;
    public SecutityPatrolHistoryAdapter(Context context, int layoutResId, List<SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean> data) {
        super(layoutResId, data);
        mContext = context ;
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // This list staggers up to twelve rows: position 11 starts 1650 ms late, and positions 12
        // and up get no extra delay.
        if (index < 12) {
            anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean item) {
        // A count of 3 renders as "3" in the accent colour followed by the grey suffix; a zero or
        // negative count shows the plain no-abnormality label.
        if (item.getAbnormalEventcount() > 0) {
            helper.setText(R.id.tv_abnormal, showTextWithColor(String.valueOf(item.getAbnormalEventcount()), "项异常"));
        } else {
            helper.setText(R.id.tv_abnormal, "无异常");
        }
        helper.setText(R.id.tv_name, item.getStaffName())
                .setText(R.id.tv_createtime, item.getStartTime())
                .setText(R.id.tv_patrol_status, item.getIsCompleted() == 0 ? "巡查中" : "已完成");
        TextView textView = helper.getView(R.id.tv_patrol_status);
        // A value of 0 means in progress and gets a blue badge; any other value, not only 1, is
        // treated as completed and gets green.
        if (item.getIsCompleted() == 0) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_blue));
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
        }
        // An empty staff image URL is replaced by a fixed address, so a request is still made and
        // the default avatar covers a failed load. The same avatar shows while loading.
        Picasso.with(MApplicationInfo.sAppContext).load(TextUtils.isEmpty(item.getStaffImageUrl()) ? "http://www.baidu.com" : item.getStaffImageUrl()).config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ic_moren_touxiang_boy)
                .error(R.drawable.ic_moren_touxiang_boy).into((ImageView) helper.getView(R.id.iv_img));

    }

    private CharSequence showTextWithColor(String string, String text) {
        // Colours [0, string.length()) with 0xFFFD5056 and the rest with 0xFF666666. For example,
        // "3" plus the three-character suffix gives the ranges [0,1) and [1,4). With
        // INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins that span, and text inserted
        // at its end does not.
        String content = string + text;
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFD5056);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xFF666666);
        ss.setSpan(colorSpan, 0, string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan2, string.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
