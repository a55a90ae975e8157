/*
 * Wires the leave-approval screen's layout views into the activity's fields and routes five
 * clickable views to the activity's single onClick handler. bind must run once the layout is in
 * place, since each lookup uses findRequiredView and fails if its id is missing. The quoted
 * description passed with each id names the field or method involved and feeds that failure's
 * message. unbind only clears the fields it set and leaves the click listeners on the views.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class LeaveApproveActivity$$ViewBinder<T extends LeaveApproveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back row is the only view bound both as a field and as a click source. A single
        // lookup serves both, so the field and the listener share the same view.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // A debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap closes the screen or submits only once. Every listener
        // here forwards the raw view to target.onClick, which tells the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
        view = finder.findRequiredView(source, R.id.tv_ask_leave_time, "field 'tvAskLeaveTime'");
        target.tvAskLeaveTime = finder.castView(view, R.id.tv_ask_leave_time, "field 'tvAskLeaveTime'");
        view = finder.findRequiredView(source, R.id.tv_leave_type, "field 'tvLeaveType'");
        target.tvLeaveType = finder.castView(view, R.id.tv_leave_type, "field 'tvLeaveType'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
        target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
        view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
        target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
        view = finder.findRequiredView(source, R.id.time_all, "field 'timeAll'");
        target.timeAll = finder.castView(view, R.id.time_all, "field 'timeAll'");
        view = finder.findRequiredView(source, R.id.tv_approve_status, "field 'tvApproveStatus'");
        target.tvApproveStatus = finder.castView(view, R.id.tv_approve_status, "field 'tvApproveStatus'");
        view = finder.findRequiredView(source, R.id.et_approve_message, "field 'etApproveMessage'");
        target.etApproveMessage = finder.castView(view, R.id.et_approve_message, "field 'etApproveMessage'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
        target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
        // The remaining four views get no field on the activity. They exist here only to feed
        // onClick, which matches the same ids in its switch.
        view = finder.findRequiredView(source, R.id.iv_show_approve_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_approve_message_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.tvUsername = null;
        target.tvDepartment = null;
        target.tvAskLeaveTime = null;
        target.tvLeaveType = null;
        target.tvDesc = null;
        target.tvStarttime = null;
        target.tvEndtime = null;
        target.timeAll = null;
        target.tvApproveStatus = null;
        target.etApproveMessage = null;
        target.tvStatus = null;
        target.ivUsericon = null;
    }
}
