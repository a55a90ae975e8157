/*
 * Binds each processing step of a repair visit into one list row. Each row shows a step counter
 * "n/size", the handler's name, the date, and a message prefixed by a picture count in the theme
 * color. It also shows a picture marker and a title line that, for three operation types, appends
 * the cost to two decimals. setSize must be called before rows are bound, or every counter reads
 * "n/0". startAnim staggers the entry animation of the first five rows.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.List;

public class StaffRepairServiceProgressAdapter extends BaseQuickAdapter<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean, BaseViewHolder> {

    /**
     * Denominator of the step counter; it stays 0 until setSize is called.
     */
    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    public StaffRepairServiceProgressAdapter(int layoutResId, List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Only indexes 0 to 4 are staggered, by 0, 150, 300, 450 and 600 ms; later rows start with
        // no added delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }


    @Override
    protected void convert(
            BaseViewHolder helper, final ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean item) {
        // Stays empty unless the item has pictures, so three parsed URLs give the prefix "【3张图 】"
        // and none gives no prefix.
        String imageSizeStr = "";
        List<String> pictureList = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
        if (pictureList != null && pictureList.size() != 0) {
            imageSizeStr = "【" + pictureList.size() + "张图 】";
        }
        // The counter is 1-based, so adapter position 0 with size 4 reads "1/4".
        helper
                .setText(R.id.tv_step, helper.getAdapterPosition() + 1 + "/" + size)
                .setText(R.id.tv_line2, item.getProcessUserName())
                .setText(R.id.tv_line3, item.getProcessDate())
                .setText(R.id.tv_commented_message,
                        TextUtils.isEmpty(imageSizeStr) ? showTextWithColor("", item.getMessage(), 0xff666666) : showTextWithColor(imageSizeStr, item.getMessage(), 0xff666666));

        ImageView ivHasPic = helper.getView(R.id.ic_has_pic);
        // The marker is visible only when at least one picture URL was parsed from the item's
        // image field.
        if (pictureList.size() > 0) {
            ivHasPic.setVisibility(View.VISIBLE);
        } else {
            ivHasPic.setVisibility(View.GONE);
        }
        // Operate types "3000", "3002" and "100" get the cost in full-width parentheses, so a cost
        // of "12.5" gives "desc（¥12.50）"; every other type shows the description alone.
        if ("3000".equals(item.getOperateType())) {
            helper.setText(R.id.tv_line1, item.getOperateDesc() + "（¥" + getCost2PStr(item.getCost()) + "）");
        } else if ("3002".equals(item.getOperateType())) {
            helper.setText(R.id.tv_line1, item.getOperateDesc() + "（¥" + getCost2PStr(item.getCost()) + "）");
        } else if ("100".equals(item.getOperateType())) {
            helper.setText(R.id.tv_line1, item.getOperateDesc() + "（¥" + getCost2PStr(item.getCost()) + "）");
        } else {
            helper.setText(R.id.tv_line1, item.getOperateDesc());
        }
    }

    /**
     * Concatenates text1 and text2, colors text1 with the theme color and text2 with the given
     * color; an empty text1 yields a zero-length first span, and the second span is added only
     * when text2 is non-empty.
     */
    private CharSequence showTextWithColor(String text1, String text2, int color) {
        String newString = text1 + text2;
        SpannableString ss = new SpannableString(newString);
        ForegroundColorSpan colorSpan = new
                ForegroundColorSpan(getContext().getResources().getColor(R.color.apptheme));
        ForegroundColorSpan colorSpan2 = new
                ForegroundColorSpan(color);
        int end = text1.length();
        ss.setSpan(colorSpan, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(text2)) {
            ss.setSpan(colorSpan2, end, newString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * A null or unparsable cost is caught and leaves the price at 0, so the result is "0.00"; "7"
     * becomes "7.00".
     */
    private String getCost2PStr(String cost) {
        double repairPrice = 0;
        try {
            repairPrice = Double.parseDouble(cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format("%.2f", repairPrice);
    }
}
