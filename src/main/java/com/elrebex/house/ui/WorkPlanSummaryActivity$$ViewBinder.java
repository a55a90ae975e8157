/*
 * Binds each view field of WorkPlanSummaryActivity to its view in the layout by resource id, and
 * clears those fields again on unbind, so the activity can use the fields between the two calls.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class WorkPlanSummaryActivity$$ViewBinder<T extends WorkPlanSummaryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every field goes through the same two steps: findRequiredView looks the id up in source
        // and fails, naming the quoted field, if the view is absent; castView then casts it to the
        // field's declared type, using the same name in any error.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");

        view = finder.findRequiredView(source, R.id.rv_work_plan, "field 'rvWorkPlan'");
        target.rvWorkPlan = finder.castView(view, R.id.rv_work_plan, "field 'rvWorkPlan'");
        view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipelayout'");
        target.swipelayout = finder.castView(view, R.id.swipelayout, "field 'swipelayout'");
        view = finder.findRequiredView(source, R.id.rl_time_range, "field 'rlTimeRange'");
        target.rlTimeRange = finder.castView(view, R.id.rl_time_range, "field 'rlTimeRange'");
        view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
        target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; every field assigned in
        // bind is cleared here, in the same two groups.
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;

        target.rvWorkPlan = null;
        target.swipelayout = null;
        target.rlTimeRange = null;
        target.tvTimeRange=null;
        target.pageStatusView = null;

    }
}
