/*
 * Binds the patrol history activity's view fields to views found by id in a layout source, and
 * clears them again. bind looks up each id through the Finder, casts the result to the field's
 * declared type and assigns it to the target. unbind sets the same fourteen fields to null. The
 * quoted string passed with each lookup names the field, so a Finder error can say which binding
 * failed.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * T is bounded by the activity class, so this binder can reach its package-private view fields
 * from the same package.
 */
public class HomeSecurityPatrolHistoryActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeSecurityPatrolHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the id as a required view, which ButterKnife treats as a
    // failure when absent, then casts it to the field's type. A layout view of the wrong class
    // therefore fails here at binding rather than at a later use.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_type_status, "field 'tvTypeStatus'");
    target.tvTypeStatus = finder.castView(view, R.id.tv_type_status, "field 'tvTypeStatus'");
    view = finder.findRequiredView(source, R.id.iv_type_status, "field 'ivTypeStatus'");
    target.ivTypeStatus = finder.castView(view, R.id.iv_type_status, "field 'ivTypeStatus'");
    view = finder.findRequiredView(source, R.id.rl_type_status, "field 'rlTypeStatus'");
    target.rlTypeStatus = finder.castView(view, R.id.rl_type_status, "field 'rlTypeStatus'");
    view = finder.findRequiredView(source, R.id.tv_has_abnomal, "field 'tvHasAbnomal'");
    target.tvHasAbnomal = finder.castView(view, R.id.tv_has_abnomal, "field 'tvHasAbnomal'");
    view = finder.findRequiredView(source, R.id.iv_has_abnomal, "field 'ivHasAbnomal'");
    target.ivHasAbnomal = finder.castView(view, R.id.iv_has_abnomal, "field 'ivHasAbnomal'");
    view = finder.findRequiredView(source, R.id.rl_has_abnomal, "field 'rlHasAbnomal'");
    target.rlHasAbnomal = finder.castView(view, R.id.rl_has_abnomal, "field 'rlHasAbnomal'");
    view = finder.findRequiredView(source, R.id.rv_security_patrol, "field 'rvSecurityPatrol'");
    target.rvSecurityPatrol = finder.castView(view, R.id.rv_security_patrol, "field 'rvSecurityPatrol'");
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = finder.findRequiredView(source, R.id.security_patrol_swipelayout, "field 'securityPatrolSwipelayout'");
    target.securityPatrolSwipelayout = finder.castView(view, R.id.security_patrol_swipelayout, "field 'securityPatrolSwipelayout'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Clears exactly the fields bind assigned, so the target keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvTypeStatus = null;
    target.ivTypeStatus = null;
    target.rlTypeStatus = null;
    target.tvHasAbnomal = null;
    target.ivHasAbnomal = null;
    target.rlHasAbnomal = null;
    target.rvSecurityPatrol = null;
    target.viewBackground = null;
    target.securityPatrolSwipelayout = null;
    target.pageStatusView = null;
  }
}
