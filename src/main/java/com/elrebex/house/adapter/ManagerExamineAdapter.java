/*
 * Shows leave requests in a list with two layouts, chosen by each item's getItemType. Type 0 items
 * use the title layout and also get a formatted date header; type 1 items use the content layout.
 * Every row binds the applicant's avatar and request details. The disagree, agree and whole-row
 * views are registered for child clicks, so the host handles those actions. Entry animations are
 * staggered for the first rows.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.customview.CircleImageShardowView;
import com.elrebex.house.utils.CircleImageTransformation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManagerExamineAdapter extends BaseMultiItemQuickAdapter<MangerExamineBean.ResultBean.PropertyLeaveListBean, BaseViewHolder> {
    private Context mContext;


    public ManagerExamineAdapter(List<MangerExamineBean.ResultBean.PropertyLeaveListBean> data, Context context) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.item_adapter_ask_leave_title);
        addItemType(1, R.layout.item_adapter_ask_leave_context);
        addChildClickViewIds(R.id.tv_disagree /*不同意*/, R.id.tv_agree /*同意*/, R.id.rl_all);
    }


    @Override
    protected void startAnim(Animator anim, int index) {
        // Only the first five rows get a delay, 150 ms per index, so row 3 waits 450 ms. Later
        // rows animate immediately, so a long list does not build up ever-growing delays.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MangerExamineBean.ResultBean.PropertyLeaveListBean item) {
        CircleImageShardowView ivUser = helper.getView(R.id.iv_usericon);
        if (!TextUtils.isEmpty(item.getHeadImageUrl()))
            Picasso.with(mContext).
                    load(item.getHeadImageUrl()).
                    // 改变图片的形状,改变为圆形
                    transform(new CircleImageTransformation())
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUser);
        else {
            // Cancelling the pending load and clearing the drawable stops a recycled view from
            // showing, or later receiving, the previous applicant's avatar.
            Picasso.with(mContext).cancelRequest(ivUser);
            ivUser.setImageDrawable(null);
        }
        if (item.getItemType() == 0) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = null;
            try {
                // Takes the first ten characters of applyTime as yyyy-MM-dd. On a parse failure,
                // time stays null and tv_date is set with null.
                Date date = sdf.parse(item.getApplyTime().substring(0, 10));
                time = sdf1.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_date, time);
        }
        // The status text is the same fixed label for every row. startTime and endTime must each
        // have at least ten characters, or substring throws.
        helper.setText(R.id.tv_username, item.getApplyUserName())
                .setText(R.id.tv_ask_leave_time, item.getApplyTime())
                .setText(R.id.tv_department, item.getApplyUserDeptName() + " - " + item.getApplyUserRoleName())
                .setText(R.id.tv_status, "请假申请待审批")
                .setText(R.id.tv_type_name, item.getLeaveTypeName())
                .setText(R.id.tv_describe, item.getLeaveDetails())
                .setText(R.id.tv_starttime, item.getStartTime().substring(0, 10) + " 至 " + item.getEndTime().substring(0, 10))
                .setText(R.id.tv_laeve_time_total, item.getLeaveDays() + "个工作日");
        TextView tvType = helper.getView(R.id.tv_type_name);
        // Only one exact type name gets the first background color; every other name, including
        // null, gets the second. Both branches set a color, so recycled rows are always repainted.
        if ("病假".equals(item.getLeaveTypeName())) {
            tvType.setBackgroundColor(0xFFCDA8FF);
        } else {
            tvType.setBackgroundColor(0xFFF6CA76);
        }

    }
}
