/*
 * Binds one staff member's monthly attendance summary into one of two row layouts, one of which
 * also shows the department name. The constructor registers each type value with its layout, and
 * the library picks the layout from each item's type. convert first fills the department header
 * for titled rows. It then fills the fields both layouts share: a normal-or-abnormal badge chosen
 * by the abnormal count, name, position, an avatar loaded through Picasso, and a bottom divider
 * that only the last row shows.
 */
package com.elrebex.house.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.attendance.AttendanceMonthDetailStaffListBean;
import com.elrebex.house.customview.ResizeTransform;

import java.util.List;

/**
 * 多布局列表，带部门标题与不带部门标题两种item
 */
public class AttendanceMonthExpandableItemAdapter extends BaseMultiItemQuickAdapter<AttendanceMonthDetailStaffListBean.ResultBean.ListBean, BaseViewHolder> {
    //第0层带标题的item布局
    public static final int TYPE_MONTH_ATTENDANCE_LEVEL_0_WITH_TITLE = 0;
    //第0层不带标题的item布局
    public static final int TYPE_MONTH_ATTENDANCE_LEVEL_0_NO_TITLE = 1;

    /**
     * 构造方法
     */
    public AttendanceMonthExpandableItemAdapter(List<AttendanceMonthDetailStaffListBean.ResultBean.ListBean> data) {
        super(data);
        addItemType(TYPE_MONTH_ATTENDANCE_LEVEL_0_WITH_TITLE, R.layout.item_adapter_month_layout_level_0_with_title);
        addItemType(TYPE_MONTH_ATTENDANCE_LEVEL_0_NO_TITLE, R.layout.item_adapter_month_layout_level_0_no_title);
        // Taps on rl_user_msg are reported through the library's child-click listener, not the
        // whole-row click.
        addChildClickViewIds(R.id.rl_user_msg);
    }


    @Override
    protected void convert(BaseViewHolder holder, AttendanceMonthDetailStaffListBean.ResultBean.ListBean item) {
        // Only the titled layout has a department header; no-title rows go straight on to the
        // shared fields below.
        switch (holder.getItemViewType()) {

            //第0层带标题的item布局
            case TYPE_MONTH_ATTENDANCE_LEVEL_0_WITH_TITLE:
                holder.setText(R.id.tv_dept_top, item.getStaffDeptName());
        }
        RelativeLayout rlNormal = holder.getView(R.id.rl_normal);
        RelativeLayout rlAbNormal = holder.getView(R.id.rl_abnormal);


        // A count of zero shows the normal marker; a count of 3 hides it and shows the abnormal
        // block with the text "3".
        if (item.getAttendAnceAbNormalNum() == 0) {
            rlNormal.setVisibility(View.VISIBLE);
            rlAbNormal.setVisibility(View.GONE);

        } else {
            rlNormal.setVisibility(View.GONE);
            rlAbNormal.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_times, item.getAttendAnceAbNormalNum() + "");
        }
        holder.setText(R.id.tv_staff_name, item.getStaffName())
                .setText(R.id.tv_role_name, item.getStaffPositionName());
        String staffImg = item.getStaffImg();
        // A null or empty URL loads the bundled default avatar instead; both branches resize to
        // the same image view.
        if (!TextUtils.isEmpty(staffImg)) {
            Picasso.with(getContext())
                    .load(staffImg)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .transform(new ResizeTransform((ImageView) holder.getView(R.id.iv_user_icon)))
                    .into((ImageView) holder.getView(R.id.iv_user_icon));
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.ic_moren_touxiang_boy)
                    .transform(new ResizeTransform((ImageView) holder.getView(R.id.iv_user_icon)))
                    .into((ImageView) holder.getView(R.id.iv_user_icon));
        }
        View viewBottom = holder.getView(R.id.view_bottom);
        // With 10 rows only position 9 shows the divider; the explicit GONE clears it from
        // recycled holders that were last before.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
    }
}
