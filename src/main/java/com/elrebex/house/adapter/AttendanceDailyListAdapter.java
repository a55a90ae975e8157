/*
 * Binds daily attendance rows for one query type, which is fixed at construction. Each row shows
 * the staff name, position and avatar, and rows of view type 0 also carry a department heading.
 * The first attendance entry of the row drives the shift text. The query type picks which of two
 * panels is visible: "haveSign" shows the sign-in and sign-out status icons, and any other value
 * shows the shift name with its start and end times.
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
import com.elrebex.house.bean.QuaryDaylySignDetailBean;
import com.elrebex.house.customview.ResizeTransform;

import java.util.List;

/**
 * 考勤
 * 每日考勤中，已签到和未签到，缺勤户的列表适配器
 */
public class AttendanceDailyListAdapter extends BaseMultiItemQuickAdapter<QuaryDaylySignDetailBean.ResultBean.ListBean, BaseViewHolder> {

    private final String mQuaryType;

    public AttendanceDailyListAdapter(List<QuaryDaylySignDetailBean.ResultBean.ListBean> data, String quaryType) {
        super(data);
        // View type 0 uses the layout with a department title and type 1 the one without. Each
        // bean's item type, read by the multi-item base class, picks between them.
        addItemType(0, R.layout.attendance_daily_item_with_title);
        addItemType(1, R.layout.attendance_daily_item_no_title);
        mQuaryType = quaryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuaryDaylySignDetailBean.ResultBean.ListBean item) {

        // Only type 0 rows have tv_dept_top; other types skip the heading.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_dept_top, item.getStaffDeptName());
                break;
            default:
                break;
        }
        //状态都应只有0或者1个，为了省事不用forEach了
        List<QuaryDaylySignDetailBean.ResultBean.ListBean.AttendanceListBean> statusList = item.getAttendanceList();
        // Only the first attendance entry is used. With a null or empty list, statusBean stays
        // null, the shift fields are cleared and the status images are not set.
        QuaryDaylySignDetailBean.ResultBean.ListBean.AttendanceListBean statusBean = null;
        if (statusList != null && statusList.size() != 0) {
            statusBean = statusList.get(0);
        }
        helper.setText(R.id.tv_role_name, item.getStaffPositionName())
                .setText(R.id.tv_staff_name, item.getStaffName());
        ImageView imageViewUser = helper.getView(R.id.iv_user_icon);
        // Both branches fall back to the default avatar when loading fails. Each into() call
        // replaces any earlier request for this recycled ImageView.
        if (!TextUtils.isEmpty(item.getStaffImg())) {
            Picasso.with(getContext().getApplicationContext()).load(item.getStaffImg())
                    .transform(new ResizeTransform(imageViewUser))
                    .error(R.drawable.ic_moren_touxiang_boy).placeholder(R.drawable.ic_moren_touxiang_boy)
                    .into(imageViewUser);
        } else {
            Picasso.with(getContext().getApplicationContext()).load("http://www.baidu.com")
                    .transform(new ResizeTransform(imageViewUser))
                    .error(R.drawable.ic_moren_touxiang_boy).placeholder(R.drawable.ic_moren_touxiang_boy)
                    .into(imageViewUser);
        }
        ImageView signInView = helper.getView(R.id.iv_sign_in_status);
        ImageView signOutView = helper.getView(R.id.iv_sign_out_status);
        RelativeLayout rlHaveSign = helper.getView(R.id.rl_have_sign);
        RelativeLayout rlHaveNotSign = helper.getView(R.id.rl_have_not_sign);
        // Both panels are set on every bind because rows are recycled. Only the exact string
        // "haveSign" shows the signed panel.
        if ("haveSign".equals(mQuaryType)) {
            rlHaveSign.setVisibility(View.VISIBLE);
            rlHaveNotSign.setVisibility(View.GONE);
        } else {
            rlHaveSign.setVisibility(View.GONE);
            rlHaveNotSign.setVisibility(View.VISIBLE);
        }
        if (statusBean != null) {
            helper.setText(R.id.tv_work_type_name, statusBean.getShiftCategoryName());
            if ("haveSign".equals(mQuaryType)) {
                // 0: waiting to sign, 1: signed, 9: not signed
                switch (statusBean.getIsSignIn()) {
                    case 0:
                        signInView.setImageResource(R.drawable.ic_state_daiqiandao);
                        break;
                    case 1:
                        signInView.setImageResource(R.drawable.ic_state_yidao);
                        break;
                    case 9:
                        signInView.setImageResource(R.drawable.ic_state_weiqiandao);
                        break;
                    // Any other code sets no image, so a recycled view keeps its previous icon.
                    default:
                        break;
                }
                switch (statusBean.getIsSignOut()) {
                    case 0:
                        signOutView.setImageResource(R.drawable.ic_state_daiqiantui);
                        break;
                    case 1:
                        signOutView.setImageResource(R.drawable.ic_state_yitui);
                        break;
                    case 9:
                        signOutView.setImageResource(R.drawable.ic_state_weiqiantui);
                        break;
                    default:
                        break;
                }
            } else {
                // Each time string needs at least 18 characters. The text shown is characters 10
                // through 17 of each, wrapped as "(start-end)".
                helper.setText(R.id.tv_shift_type, statusBean.getShiftCategoryName())
                        .setText(R.id.tv_time_quantum, "(" + statusBean.getWorkStartTime().substring(10, 18)
                                + "-" + statusBean.getWorkEndTime().substring(10, 18) + ")");
            }
        } else {
            // Clearing all three texts keeps a recycled row from showing another staff member's
            // shift. The status images are not reset in this branch.
            helper.setText(R.id.tv_work_type_name, "")
                    .setText(R.id.tv_shift_type, "")
                    .setText(R.id.tv_time_quantum, "");
        }
    }
}
