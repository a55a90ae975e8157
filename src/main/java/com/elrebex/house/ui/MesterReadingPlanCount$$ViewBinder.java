/*
 * Connects each view field of MesterReadingPlanCount to its view in the layout, and releases them
 * again later. bind looks up fourteen views by resource id in source, casts each one to its
 * field's type and stores it on the target. unbind sets the same fourteen fields back to null, so
 * the target no longer holds views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * The type parameter lets this binder serve subclasses of the activity too. Fields are assigned
 * directly, so they must stay non-private and in this package.
 */
public class MesterReadingPlanCount$$ViewBinder<T extends com.elrebex.house.ui.MesterReadingPlanCount> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view, then casts it into
    // its field.
    View view;
    // findRequiredView fails when no view has this id, and the quoted text names the field in that
    // error. A layout missing any of these ids stops binding at that line, so the later fields
    // stay unset.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    // castView casts to the field's declared type. A view of another class fails here, with the
    // same field description in the error.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_time_select, "field 'tvTimeSelect'");
    target.tvTimeSelect = finder.castView(view, R.id.tv_time_select, "field 'tvTimeSelect'");
    view = finder.findRequiredView(source, R.id.iv_time_select, "field 'ivTimeSelect'");
    target.ivTimeSelect = finder.castView(view, R.id.iv_time_select, "field 'ivTimeSelect'");
    view = finder.findRequiredView(source, R.id.rl_time_select, "field 'rlTimeSelect'");
    target.rlTimeSelect = finder.castView(view, R.id.rl_time_select, "field 'rlTimeSelect'");
    view = finder.findRequiredView(source, R.id.tv_type_select, "field 'tvTypeSelect'");
    target.tvTypeSelect = finder.castView(view, R.id.tv_type_select, "field 'tvTypeSelect'");
    view = finder.findRequiredView(source, R.id.iv_type_select, "field 'ivTypeSelect'");
    target.ivTypeSelect = finder.castView(view, R.id.iv_type_select, "field 'ivTypeSelect'");
    view = finder.findRequiredView(source, R.id.rl_type_select, "field 'rlTypeSelect'");
    target.rlTypeSelect = finder.castView(view, R.id.rl_type_select, "field 'rlTypeSelect'");
    view = finder.findRequiredView(source, R.id.rv_plan_meter_read, "field 'rvPlanMeterRead'");
    target.rvPlanMeterRead = finder.castView(view, R.id.rv_plan_meter_read, "field 'rvPlanMeterRead'");
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = finder.findRequiredView(source, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
    target.swipelayoutPlanPatrol = finder.castView(view, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // The order doesn't matter. After unbind every one of these fields is null, so the activity
    // must not touch them.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvTimeSelect = null;
    target.ivTimeSelect = null;
    target.rlTimeSelect = null;
    target.tvTypeSelect = null;
    target.ivTypeSelect = null;
    target.rlTypeSelect = null;
    target.rvPlanMeterRead = null;
    target.viewBackground = null;
    target.swipelayoutPlanPatrol = null;
    target.pageStatusView = null;
  }
}
