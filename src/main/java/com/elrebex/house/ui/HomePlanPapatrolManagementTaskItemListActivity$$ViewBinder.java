/*
 * Binds six view fields of HomePlanPapatrolManagementTaskItemListActivity by id, casting each view
 * to its field's type. unbind sets the same six fields back to null. Each id must exist in the
 * layout being bound, since findRequiredView reports a missing view using the quoted field
 * description.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomePlanPapatrolManagementTaskItemListActivity$$ViewBinder<T extends HomePlanPapatrolManagementTaskItemListActivity>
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
    view = finder.findRequiredView(source, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
    target.rvPlanPatrol = finder.castView(view, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
    view = finder.findRequiredView(source, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
    target.swipelayoutPlanPatrol = finder.castView(view, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
  }

  /**
   * Clears exactly the fields set in bind, so later use of them on the target sees null.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvPlanPatrol = null;
    target.swipelayoutPlanPatrol = null;
  }
}
