/*
 * Connects the activity's view fields to the views in its layout and sends clicks on the back row
 * to the activity's onClick. bind fetches each view by id with findRequiredView, casts it to the
 * field's type with castView and stores it on the target. unbind clears the same fields. The
 * activity's onCreate calls ButterKnife.bind, which runs this binder, so the fields hold views
 * only from then on.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * The bound type is the activity or a subclass, so bind can write the activity's package-private
 * fields directly.
 */
public class LeaveDetailMsgActivity$$ViewBinder<T extends LeaveDetailMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source. The description string names
    // the field and method that needed it and appears in that error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The click listener goes on the same view that was just stored in rlBack. The debouncing base
    // class drops repeat clicks that arrive in quick succession, so one tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // This frame is the container that the activity's initCalendarFragment adds the calendar
    // fragment into.
    view = finder.findRequiredView(source, R.id.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    target.framelayoutWorkPalnView = finder.castView(view, R.id.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon'");
    target.ivUsericon = finder.castView(view, R.id.iv_usericon, "field 'ivUsericon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_ask_leave_time, "field 'tvAskLeaveTime'");
    target.tvAskLeaveTime = finder.castView(view, R.id.tv_ask_leave_time, "field 'tvAskLeaveTime'");
    view = finder.findRequiredView(source, R.id.tv_leave_time, "field 'tvLeaveTime'");
    target.tvLeaveTime = finder.castView(view, R.id.tv_leave_time, "field 'tvLeaveTime'");
    view = finder.findRequiredView(source, R.id.time_all, "field 'timeAll'");
    target.timeAll = finder.castView(view, R.id.time_all, "field 'timeAll'");
    view = finder.findRequiredView(source, R.id.tv_leave_type, "field 'tvLeaveType'");
    target.tvLeaveType = finder.castView(view, R.id.tv_leave_type, "field 'tvLeaveType'");
    view = finder.findRequiredView(source, R.id.tv_reason_title, "field 'tvReasonTitle'");
    target.tvReasonTitle = finder.castView(view, R.id.tv_reason_title, "field 'tvReasonTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.activity_leave_approve, "field 'activityLeaveApprove'");
    target.activityLeaveApprove = finder.castView(view, R.id.activity_leave_approve, "field 'activityLeaveApprove'");
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
    // This list shows the approval steps, and its adapter is attached in the activity's initData.
    view = finder.findRequiredView(source, R.id.rv_flow, "field 'rvFlow'");
    target.rvFlow = finder.castView(view, R.id.rv_flow, "field 'rvFlow'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set. The listener attached in bind stays on the back-row
    // view itself.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.framelayoutWorkPalnView = null;
    target.ivUsericon = null;
    target.tvUsername = null;
    target.tvDepartment = null;
    target.tvStatus = null;
    target.tvAskLeaveTime = null;
    target.tvLeaveTime = null;
    target.timeAll = null;
    target.tvLeaveType = null;
    target.tvReasonTitle = null;
    target.tvDesc = null;
    target.activityLeaveApprove = null;
    target.tvFlowTitle = null;
    target.rvFlow = null;
  }
}
