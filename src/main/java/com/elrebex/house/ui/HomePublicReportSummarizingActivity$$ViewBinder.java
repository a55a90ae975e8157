/*
 * Connects the activity's view fields to the views in its layout through ButterKnife's ViewBinder
 * contract. bind looks up each view by resource ID in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same eighteen fields back to null.
 * The two methods must list the same fields, so a field added to the activity and its layout needs
 * a line in each.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * The bound T is limited to the activity or its subclasses. That lets the binder write the
 * activity's package-private view fields directly, which works only because both classes sit in
 * the same package.
 */
public class HomePublicReportSummarizingActivity$$ViewBinder<T extends HomePublicReportSummarizingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, reusing one local for each found view. The quoted field
   * descriptions only appear in the errors ButterKnife raises when a lookup or cast fails.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with this ID, so binding stops at the
    // first missing view and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView fails when the found view is not of the requested type. Every pair below follows
    // this same lookup-then-cast pattern.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_public_report_type, "field 'tvPublicReportType'");
    target.tvPublicReportType = (TextView) finder.castView(view, R.id.tv_public_report_type, "field 'tvPublicReportType'");
    view = finder.findRequiredView(source, R.id.iv_public_report_type, "field 'ivPublicReportType'");
    target.ivPublicReportType = (ImageView) finder.castView(view, R.id.iv_public_report_type, "field 'ivPublicReportType'");
    view = finder.findRequiredView(source, R.id.rl_public_report_type, "field 'rlPublicReportType'");
    target.rlPublicReportType = (RelativeLayout) finder.castView(view, R.id.rl_public_report_type, "field 'rlPublicReportType'");
    view = finder.findRequiredView(source, R.id.tv_public_report_satus, "field 'tvPublicReportSatus'");
    target.tvPublicReportSatus = (TextView) finder.castView(view, R.id.tv_public_report_satus, "field 'tvPublicReportSatus'");
    view = finder.findRequiredView(source, R.id.iv_public_report_satus, "field 'ivPublicReportSatus'");
    target.ivPublicReportSatus = (ImageView) finder.castView(view, R.id.iv_public_report_satus, "field 'ivPublicReportSatus'");
    view = finder.findRequiredView(source, R.id.rl_public_report_satus, "field 'rlPublicReportSatus'");
    target.rlPublicReportSatus = (RelativeLayout) finder.castView(view, R.id.rl_public_report_satus, "field 'rlPublicReportSatus'");
    view = finder.findRequiredView(source, R.id.tv_filter_select, "field 'tvFilterSelect'");
    target.tvFilterSelect = (TextView) finder.castView(view, R.id.tv_filter_select, "field 'tvFilterSelect'");
    view = finder.findRequiredView(source, R.id.iv_filter_select, "field 'ivFilterSelect'");
    target.ivFilterSelect = (ImageView) finder.castView(view, R.id.iv_filter_select, "field 'ivFilterSelect'");
    view = finder.findRequiredView(source, R.id.rl_filter_select, "field 'rlFilterSelect'");
    target.rlFilterSelect = (RelativeLayout) finder.castView(view, R.id.rl_filter_select, "field 'rlFilterSelect'");
    view = finder.findRequiredView(source, R.id.rv_public_report, "field 'rvPublicReport'");
    target.rvPublicReport = (RecyclerView) finder.castView(view, R.id.rv_public_report, "field 'rvPublicReport'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    // The dimming overlay is cast to TextView, so the view under this ID in the layout must be a
    // TextView or a subclass for binding to succeed.
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = (TextView) finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = finder.findRequiredView(source, R.id.swipelayout_public_report, "field 'swipelayoutPublicReport'");
    target.swipelayoutPublicReport = (SwipeRefreshLayout) finder.castView(view, R.id.swipelayout_public_report, "field 'swipelayoutPublicReport'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the target's references to its views. After this, the activity
    // must not touch any of them until bind runs again.
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvPublicReportType = null;
    target.ivPublicReportType = null;
    target.rlPublicReportType = null;
    target.tvPublicReportSatus = null;
    target.ivPublicReportSatus = null;
    target.rlPublicReportSatus = null;
    target.tvFilterSelect = null;
    target.ivFilterSelect = null;
    target.rlFilterSelect = null;
    target.rvPublicReport = null;
    target.pageStatusView = null;
    target.viewBackground = null;
    target.swipelayoutPublicReport = null;
  }
}
