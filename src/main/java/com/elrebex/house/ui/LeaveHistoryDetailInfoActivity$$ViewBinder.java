/*
 * Wires the leave history detail screen's views into the activity's fields, and undoes that
 * wiring. bind looks up each id in the source, casts the view it finds to the field's type and
 * stores it. Only the back row also gets a click handler. unbind clears every field bound here, so
 * bind must run before any field is used, and each field added to one method needs a matching line
 * in the other.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class LeaveHistoryDetailInfoActivity$$ViewBinder<T extends com.elrebex.house.ui.LeaveHistoryDetailInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener ignores repeat clicks until the first one has been handled, so
        // a fast double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Hands the clicked view to the activity's shared onClick, which picks the back
                // row out by its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
        target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_ask_time, "field 'tvAskTime'");
        target.tvAskTime = finder.castView(view, R.id.tv_ask_time, "field 'tvAskTime'");
        view = finder.findRequiredView(source, R.id.tv_leave_type, "field 'tvLeaveType'");
        target.tvLeaveType = finder.castView(view, R.id.tv_leave_type, "field 'tvLeaveType'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
        target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
        target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
        view = finder.findRequiredView(source, R.id.time_all, "field 'timeAll'");
        target.timeAll = finder.castView(view, R.id.time_all, "field 'timeAll'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
        target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
        // The root container is bound like any other view, so renaming its id in the layout makes
        // this lookup throw.
        view = finder.findRequiredView(source, R.id.activity_leave_history_detail_info, "field 'activityLeaveHistoryDetailInfo'");
        target.activityLeaveHistoryDetailInfo = finder.castView(view, R.id.activity_leave_history_detail_info, "field 'activityLeaveHistoryDetailInfo'");
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.ivUsericon = null;
        target.tvUsername = null;
        target.tvDepartment = null;
        target.tvStatus = null;
        target.tvAskTime = null;
        target.tvLeaveType = null;
        target.tvDesc = null;
        target.tv2 = null;
        target.tvStarttime = null;
        target.tv3 = null;
        target.tvEndtime = null;
        target.timeAll = null;
        target.llPic = null;
        target.activityLeaveHistoryDetailInfo = null;
    }
}
