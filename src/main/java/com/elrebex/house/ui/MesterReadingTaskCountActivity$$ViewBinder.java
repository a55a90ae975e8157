/*
 * Connects each view field of MesterReadingTaskCountActivity to its layout view, and later
 * releases those views. bind looks up every view by resource id in the given source through the
 * ButterKnife finder, casts it to the field's type and stores it on the target. unbind sets the
 * same fields back to null. bind must run before the activity touches any of these fields, and
 * after unbind they are null again.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class MesterReadingTaskCountActivity$$ViewBinder<T extends MesterReadingTaskCountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each field goes through the same
        // two steps: a required lookup, then a cast to the field's declared type.
        View view;
        // This is a required lookup: if the id is absent from source, ButterKnife throws instead
        // of returning null, and the quoted field description appears in that error message. A
        // layout missing any of these ids therefore stops binding at that field.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        // castView returns the found view typed as the target field, so a layout view of an
        // incompatible class fails here rather than at first use.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle'");
        target.tvPlanTitle = finder.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'");
        view = finder.findRequiredView(source, R.id.tv_plan_status, "field 'tvPlanStatus'");
        target.tvPlanStatus = finder.castView(view, R.id.tv_plan_status, "field 'tvPlanStatus'");
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_time_hint, "field 'tvTimeHint'");
        target.tvTimeHint = finder.castView(view, R.id.tv_time_hint, "field 'tvTimeHint'");
        view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
        target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
        view = finder.findRequiredView(source, R.id.tv_rate_hint, "field 'tvRateHint'");
        target.tvRateHint = finder.castView(view, R.id.tv_rate_hint, "field 'tvRateHint'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.tv_progress_rate, "field 'tvProgressRate'");
        target.tvProgressRate = finder.castView(view, R.id.tv_progress_rate, "field 'tvProgressRate'");
        view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
        target.rlProgress = finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
        view = finder.findRequiredView(source, R.id.tv_useCount, "field 'tvUseCount'");
        target.tvUseCount = finder.castView(view, R.id.tv_useCount, "field 'tvUseCount'");
        view = finder.findRequiredView(source, R.id.rv_task_meter_read, "field 'rvTaskMeterRead'");
        target.rvTaskMeterRead = finder.castView(view, R.id.rv_task_meter_read, "field 'rvTaskMeterRead'");
        view = finder.findRequiredView(source, R.id.swipelayout_tast_mester, "field 'swipelayoutTastMester'");
        target.swipelayoutTastMester = finder.castView(view, R.id.swipelayout_tast_mester, "field 'swipelayoutTastMester'");
        // The page status view is bound last; the activity's retry, loading and error pages all go
        // through this one field.
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the target no longer holds the views. This list
        // mirrors bind one for one and has to be kept in step when a field is added or removed.
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.tvPlanTitle = null;
        target.tvPlanStatus = null;
        target.view1 = null;
        target.view2 = null;
        target.ivIcon = null;
        target.tvTimeHint = null;
        target.tvPlanTime = null;
        target.tvRateHint = null;
        target.progressbar = null;
        target.tvProgressRate = null;
        target.rlProgress = null;
        target.tvUseCount = null;
        target.rvTaskMeterRead = null;
        target.swipelayoutTastMester = null;
        target.pageStatusView = null;
    }
}
