/*
 * Binds one row per staff member: the name, a position line joined from the position and role
 * names, and the abnormal count followed by 次.
 */
package com.elrebex.house.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.signin.StaffSignInStatusListBean;

import java.util.List;

/**
 * Staff members with abnormal clock-ins in the month, one row each once repeats are merged: name,
 * position and role, and how many times.
 */
public class SignAbnormalListForMonthAdapter extends BaseQuickAdapter<StaffSignInStatusListBean, BaseViewHolder> {

    public SignAbnormalListForMonthAdapter(int layoutResId, List<StaffSignInStatusListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffSignInStatusListBean item) {
        StringBuilder position = new StringBuilder();
        if (!TextUtils.isEmpty(item.getPositionName())) {
            position.append(item.getPositionName());
        }
        if (!TextUtils.isEmpty(item.getRoleName())) {
            // The separator appears only when both parts exist: position "A" with role "B" gives
            // "A - B", role alone gives "B", and neither gives an empty line.
            if (position.length() > 0) {
                position.append(" - ");
            }
            position.append(item.getRoleName());
        }
        helper.setText(R.id.tv_name, item.getStaffName())
                .setText(R.id.tv_position, position.toString())
                .setText(R.id.tv_count, item.getCount() + "次");
    }
}
