/*
 * Binds the leave-termination approval screen's widget fields to views in its layout by resource
 * id. Five of those views (back, cancel, OK, the approve-choice icon and the preset-message
 * picker) also get click listeners that pass the click to the activity's one onClick, which
 * branches on the view id. unbind sets every bound field back to null.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * One binder serves any subclass of the activity, since bind and unbind only touch fields the base
 * activity declares.
 */
public class CancleLeaveApproveActivity$$ViewBinder<T extends CancleLeaveApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is found and cast before the next is
    // read.
    View view;
    // findRequiredView fails with an exception if the id is missing from the source layout. The
    // quoted text names the field and method only so that the exception message can say what was
    // expected.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView converts the found view to the field's declared type. A view of the wrong class
    // fails here, and the message names the field.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the reset it posts after
    // the previous click has run. A fast double tap on OK therefore reaches onClick once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick. The target decides what to do from p0's
        // id, so the listener itself never needs to know which button it is on.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
    target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_ask_time, "field 'tvAskTime'");
    target.tvAskTime = finder.castView(view, R.id.tv_ask_time, "field 'tvAskTime'");
    view = finder.findRequiredView(source, R.id.tv_leave_type, "field 'tvLeaveType'");
    target.tvLeaveType = finder.castView(view, R.id.tv_leave_type, "field 'tvLeaveType'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.time_all, "field 'timeAll'");
    target.timeAll = finder.castView(view, R.id.time_all, "field 'timeAll'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.iv_show_approve_select, "field 'ivShowApproveSelect' and method 'onClick'");
    target.ivShowApproveSelect = finder.castView(view, R.id.iv_show_approve_select, "field 'ivShowApproveSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_approve_status, "field 'tvApproveStatus'");
    target.tvApproveStatus = finder.castView(view, R.id.tv_approve_status, "field 'tvApproveStatus'");
    view = finder.findRequiredView(source, R.id.tv_approve_message_select, "field 'tvApproveMessageSelect' and method 'onClick'");
    target.tvApproveMessageSelect = finder.castView(view, R.id.tv_approve_message_select, "field 'tvApproveMessageSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_approve_message, "field 'etApproveMessage'");
    target.etApproveMessage = finder.castView(view, R.id.et_approve_message, "field 'etApproveMessage'");
    // The root layout itself is bound as a field too, like any other view id.
    view = finder.findRequiredView(source, R.id.activity_cancle_leave_approve, "field 'activityCancleLeaveApprove'");
    target.activityCancleLeaveApprove = finder.castView(view, R.id.activity_cancle_leave_approve, "field 'activityCancleLeaveApprove'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views, so a view kept
   * alive elsewhere can still call into the target.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.llBottom = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.tvDepartment = null;
    target.tvStatus = null;
    target.tvAskTime = null;
    target.tvLeaveType = null;
    target.tvDesc = null;
    target.tv2 = null;
    target.tvStarttime = null;
    target.tv3 = null;
    target.tvEndtime = null;
    target.timeAll = null;
    target.llPic = null;
    target.ivShowApproveSelect = null;
    target.tvApproveStatus = null;
    target.tvApproveMessageSelect = null;
    target.etApproveMessage = null;
    target.activityCancleLeaveApprove = null;
  }
}
