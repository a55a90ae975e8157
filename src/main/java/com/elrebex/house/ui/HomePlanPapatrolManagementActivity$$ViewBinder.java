/*
 * Binds the eight view fields of HomePlanPapatrolManagementActivity to views in a layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on the target. unbind sets the same fields back to null. bind must have run before the
 * activity's listener or data setup, because those methods use these fields without null checks.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomePlanPapatrolManagementActivity$$ViewBinder<T extends HomePlanPapatrolManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so each must exist in the layout being bound. The quoted field
   * description is what ButterKnife reports if a view is absent or the cast to the field's type
   * fails.
   */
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
    view = finder.findRequiredView(source, R.id.plan_patrol_management_tablayout, "field 'planPatrolManagementTablayout'");
    target.planPatrolManagementTablayout = finder.castView(view, R.id.plan_patrol_management_tablayout, "field 'planPatrolManagementTablayout'");
    view = finder.findRequiredView(source, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
    target.rvPlanPatrol = finder.castView(view, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
    view = finder.findRequiredView(source, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
    target.swipelayoutPlanPatrol = finder.castView(view, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Clears exactly the eight fields that bind set, so any later use of them on the target sees
   * null.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.planPatrolManagementTablayout = null;
    target.rvPlanPatrol = null;
    target.swipelayoutPlanPatrol = null;
    target.pageStatusView = null;
  }
}
