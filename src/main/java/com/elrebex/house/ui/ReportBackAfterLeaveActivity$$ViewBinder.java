/*
 * Connects the views of the leave-cancellation screen to fields of ReportBackAfterLeaveActivity
 * and sends clicks on five of them to its onViewClicked. bind looks up each view by id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. unbind clears the
 * same fields once the views are gone.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * T is the activity or a subclass, so every field and onViewClicked written here must stay
 * reachable from this package.
 */
public class ReportBackAfterLeaveActivity$$ViewBinder<T extends ReportBackAfterLeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings only label errors: findRequiredView fails with that text when the id
   * is missing from the layout, and castView fails with it when the view is not of the field's
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view lookup here serves both the rlBack field and a click listener, so the same view
    // variable is reused before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops rapid repeat clicks. All five listeners call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'");
    target.ivDetail = finder.castView(view, R.id.iv_detail, "field 'ivDetail'");
    view = finder.findRequiredView(source, R.id.tv_leave_id, "field 'tvLeaveId'");
    target.tvLeaveId = finder.castView(view, R.id.tv_leave_id, "field 'tvLeaveId'");
    view = finder.findRequiredView(source, R.id.rl_to_detail, "field 'rlToDetail' and method 'onViewClicked'");
    target.rlToDetail = finder.castView(view, R.id.rl_to_detail, "field 'rlToDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leave_type, "field 'tvLeaveType'");
    target.tvLeaveType = finder.castView(view, R.id.tv_leave_type, "field 'tvLeaveType'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    // tvTimeAll gets a listener like the others, but onViewClicked only acts on the ids it has
    // cases for.
    view = finder.findRequiredView(source, R.id.tv_time_all, "field 'tvTimeAll' and method 'onViewClicked'");
    target.tvTimeAll = finder.castView(view, R.id.tv_time_all, "field 'tvTimeAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_reason, "field 'spReason'");
    target.spReason = finder.castView(view, R.id.sp_reason, "field 'spReason'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is the layout's root view, which is bound like any other field.
    view = finder.findRequiredView(source, R.id.activity_report_back_after_leave, "field 'activityReportBackAfterLeave'");
    target.activityReportBackAfterLeave = finder.castView(view, R.id.activity_report_back_after_leave, "field 'activityReportBackAfterLeave'");
    view = finder.findRequiredView(source, R.id.tv_word_count, "field 'tvWordCount'");
    target.tvWordCount = finder.castView(view, R.id.tv_word_count, "field 'tvWordCount'");
    // rl_select_realtime is looked up only for its click listener and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_select_realtime, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets all 17 fields assigned in bind back to null so the activity no longer holds the views.
   * The click listeners are left on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.ivDetail = null;
    target.tvLeaveId = null;
    target.rlToDetail = null;
    target.tvLeaveType = null;
    target.tvStartTime = null;
    target.textView2 = null;
    target.tvEndTime = null;
    target.tvTimeAll = null;
    target.spReason = null;
    target.etDesc = null;
    target.framelayoutPhoto = null;
    target.btnCommit = null;
    target.activityReportBackAfterLeave = null;
    target.tvWordCount = null;
  }
}
