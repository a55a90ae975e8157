/*
 * Binds each step of a repair service's processing history. A step shows its number out of the
 * total set through setSize, the handler's name, the date, and a message prefixed with a red
 * picture-count tag when the step has pictures. A picture icon appears only when pictures exist,
 * and steps with operate type 3000 add the cost to their description.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.repairAreportevent.RepairServiceListBean;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.List;

public class ManagerRepairServiceProgressAdapter extends BaseQuickAdapter<RepairServiceListBean.ResultBean.VisitServiceListBean.ProcessListBean, BaseViewHolder> {

    /**
     * Total step count used as the denominator of the "n/total" label; it stays 0 until setSize is
     * called, so it should be set before rows bind.
     */
    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    public ManagerRepairServiceProgressAdapter(int layoutResId, List<RepairServiceListBean.ResultBean.VisitServiceListBean.ProcessListBean> data) {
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
    protected void convert(BaseViewHolder helper, RepairServiceListBean.ResultBean.VisitServiceListBean.ProcessListBean item) {
        List<String> normalPicList = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
        String tipStr = "";
        // An empty tag means no pictures, which selects the uncoloured-prefix call below.
        if (null != normalPicList && normalPicList.size() != 0) {
            tipStr = "【" + normalPicList.size() + "张图" + " 】";
        }
        // Java evaluates left to right, so position + 1 is added as numbers before the string
        // concatenation. The third row therefore reads "3/5" when size is 5.
        helper.setText(R.id.tv_step, helper.getAdapterPosition() + 1 + "/" + size).
                setText(R.id.tv_line2, item.getProcessUserName()).
                setText(R.id.tv_line3, item.getProcessDate()).
                setText(R.id.tv_commented_message, TextUtils.isEmpty(tipStr) ? showTextWithColor("", item.getMessage(), 0xff666666) :
                        showTextWithColor(tipStr, item.getMessage(), 0xff666666));
        ImageView ivHasPic = helper.getView(R.id.ic_has_pic);
        if (null != normalPicList && normalPicList.size() > 0) {
            ivHasPic.setVisibility(View.VISIBLE);
        } else {
            ivHasPic.setVisibility(View.GONE);
        }
        // Operate type 3000 appends the cost in a yuan bracket, for example a cost of 50 gives
        // "(￥50)"; other types show the description alone.
        if ("3000".equals(item.getOperateType())) {
            helper.setText(R.id.tv_line1, item.getOperateDesc() + "（￥" + item.getCost() + "）");
        } else {
            helper.setText(R.id.tv_line1, item.getOperateDesc());
        }
    }

    //第一段文字和第二段文字分别着色
    private CharSequence showTextWithColor(String text1, String text2, int color) {
        // The red span covers characters 0 up to text1's length, which is a zero-length span when
        // text1 is empty. The second colour span is skipped when the message is empty.
        String newString = text1 + text2;
        SpannableString ss = new SpannableString(newString);//定义需要一个spannaleString对象

        //设置第一个字符串的颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xfffd5056);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        int end = text1.length();
        ss.setSpan(colorSpan, 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(text2)) {
            ss.setSpan(colorSpan2, end, newString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
