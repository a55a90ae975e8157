/*
 * Binds the views of the signed-in history screen into HomeSignedInHistoryActivity's fields by
 * resource id, and clears them again. bind looks up each id in source through the ButterKnife
 * finder, casts the view to the field's type and assigns it. unbind sets the same ten fields back
 * to null. The string passed with each lookup names the field in the error ButterKnife raises when
 * that view is missing.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomeSignedInHistoryActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeSignedInHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a layout that lacks any of these ids makes bind fail rather
   * than leave a field null. The activity's listener and data setup use these fields without null
   * checks.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_signed_history, "field 'rvSignedHistory'");
    target.rvSignedHistory = finder.castView(view, R.id.rv_signed_history, "field 'rvSignedHistory'");
    view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipelayout'");
    target.swipelayout = finder.castView(view, R.id.swipelayout, "field 'swipelayout'");
    view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
    target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    view = finder.findRequiredView(source, R.id.tv_quary_date, "field 'tvQuaryDate'");
    target.tvQuaryDate = finder.castView(view, R.id.tv_quary_date, "field 'tvQuaryDate'");
    view = finder.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime'");
    target.rlSelectTime = finder.castView(view, R.id.rl_select_time, "field 'rlSelectTime'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target no longer holds the views. Any
   * later use of them by the activity would dereference null.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvSignedHistory = null;
    target.swipelayout = null;
    target.activityScheduleList = null;
    target.tvQuaryDate = null;
    target.rlSelectTime = null;
    target.pageStatusView = null;
  }
}
