/*
 * Connects the history-list activity's six view fields to its layout. bind finds each view by
 * resource id in the source through ButterKnife's finder, casts it to the field's declared type
 * and assigns it to the target. unbind sets the same fields back to null. The quoted field name
 * passed with each lookup is what ButterKnife reports when a required view is missing, so the
 * layout must already be inflated when bind runs.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomePlanPatrolItemHistoryListActivity$$ViewBinder<T extends HomePlanPatrolItemHistoryListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_plan_patrol_history, "field 'rvPlanPatrolHistory'");
    target.rvPlanPatrolHistory = finder.castView(view, R.id.rv_plan_patrol_history, "field 'rvPlanPatrolHistory'");
    view = finder.findRequiredView(source, R.id.plan_patrol_history_swipelayout, "field 'planPatrolHistorySwipelayout'");
    target.planPatrolHistorySwipelayout = finder.castView(view, R.id.plan_patrol_history_swipelayout, "field 'planPatrolHistorySwipelayout'");
  }

  /**
   * Clears every field that bind set, so the activity holds no view references once unbound; a
   * field added to bind needs a matching line here too.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvPlanPatrolHistory = null;
    target.planPatrolHistorySwipelayout = null;
  }
}
