/*
 * Binds the views of the patrol history detail screen to the activity's fields by resource id, and
 * clears those fields again on unbind. bind must run once the layout holding these ids is in the
 * source. After unbind, every field the activity reads is null.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * Typed on T, so the same binder also serves any subclass of the activity. It writes
 * package-private fields directly, so the field names and types here must match the activity.
 */
public class HomeSecurityPatrolHistoryDetailActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeSecurityPatrolHistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is absent,
    // so a layout missing any one of these ids stops binding at that point. castView then casts
    // the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dept_name, "field 'tvDeptName'");
    target.tvDeptName = finder.castView(view, R.id.tv_dept_name, "field 'tvDeptName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_patrol_status, "field 'tvPatrolStatus'");
    target.tvPatrolStatus = finder.castView(view, R.id.tv_patrol_status, "field 'tvPatrolStatus'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    // The start-time field is looked up under the id tv_price, not under a start-time id, so the
    // layout must keep that id for binding to succeed.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_price, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.rv_security_patrol_history_detail, "field 'rvSecurityPatrolHistoryDetail'");
    target.rvSecurityPatrolHistoryDetail = finder.castView(view, R.id.rv_security_patrol_history_detail, "field 'rvSecurityPatrolHistoryDetail'");
    view = finder.findRequiredView(source, R.id.security_patrol_history_detail_swipelayout, "field 'securityPatrolHistoryDetailSwipelayout'");
    target.securityPatrolHistoryDetailSwipelayout = finder.castView(view, R.id.security_patrol_history_detail_swipelayout, "field 'securityPatrolHistoryDetailSwipelayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so the views of the old layout are not
    // held after unbinding.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvCount = null;
    target.tvPatrolStatus = null;
    target.view2 = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tv1 = null;
    target.tvSummary = null;
    target.rvSecurityPatrolHistoryDetail = null;
    target.securityPatrolHistoryDetailSwipelayout = null;
  }
}
