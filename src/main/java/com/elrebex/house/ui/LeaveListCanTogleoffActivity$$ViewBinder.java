/*
 * Binds the leave list screen's views to the activity's fields and clears them again. Each lookup
 * throws with the quoted description if the id is missing or the view's class doesn't fit the
 * field. No click handler is attached here; the activity registers its own listener on rlBack in
 * initListener.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class LeaveListCanTogleoffActivity$$ViewBinder<T extends com.elrebex.house.ui.LeaveListCanTogleoffActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.rv_leave_history, "field 'rvLeaveHistory'");
        target.rvLeaveHistory = finder.castView(view, R.id.rv_leave_history, "field 'rvLeaveHistory'");
        view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipelayout'");
        target.swipelayout = finder.castView(view, R.id.swipelayout, "field 'swipelayout'");
        view = finder.findRequiredView(source, R.id.activity_home_leave_history, "field 'activityHomeLeaveHistory'");
        target.activityHomeLeaveHistory = finder.castView(view, R.id.activity_home_leave_history, "field 'activityHomeLeaveHistory'");
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    @Override
    public void unbind(T target) {
        // Clears each of the eight fields assigned in bind so the activity no longer references
        // the views; keep this list in step with bind.
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.rvLeaveHistory = null;
        target.swipelayout = null;
        target.activityHomeLeaveHistory = null;
        target.pageStatusView = null;
    }
}
