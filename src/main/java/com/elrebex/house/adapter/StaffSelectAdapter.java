/*
 * Binds one staff member per row, showing the name, "department - role" and a head image loaded
 * through Picasso with a default avatar as placeholder. The first five rows get a staggered start
 * delay of 150 ms per index.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.workplan.WorkPlanSummaryListBean;

import java.util.List;

public class StaffSelectAdapter extends BaseQuickAdapter<WorkPlanSummaryListBean.ResultBean.UserListBean, BaseViewHolder> {

    public StaffSelectAdapter(int layoutResId, List<WorkPlanSummaryListBean.ResultBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Unlike the sibling adapters, this one calls super.startAnim before it sets the delay.
        super.startAnim(anim, index);
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPlanSummaryListBean.ResultBean.UserListBean item) {
        helper
                .setText(R.id.tv_username, item.getPropertyUserName())
                .setText(R.id.tv_user_department, item.getDeptName() + " - " + item.getRoleName());
        // An empty head image URL is replaced by a fixed non-empty URL because Picasso rejects an
        // empty path, so the placeholder avatar still shows.
        Picasso.with(getContext()).load(TextUtils.isEmpty(item.getHeadImageUrl()) ? "http://aaa" : item.getHeadImageUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
