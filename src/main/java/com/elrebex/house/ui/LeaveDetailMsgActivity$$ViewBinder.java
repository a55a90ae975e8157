package com.elrebex.house.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R.ViewIds;

/**
 * Assigns each annotated view field of LeaveDetailMsgActivity and wires the back button's click.
 */
public class LeaveDetailMsgActivity$$ViewBinder<T extends LeaveDetailMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // in that error.
    view = finder.findRequiredView(source, ViewIds.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, ViewIds.rl_back, "field 'rlBack'");
    // Debounced: further clicks are ignored until the current one has been dispatched, so a fast
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick acts only on rl_back, the single view wired here.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, ViewIds.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, ViewIds.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, ViewIds.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, ViewIds.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, ViewIds.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    target.framelayoutWorkPalnView = finder.castView(view, ViewIds.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    view = finder.findRequiredView(source, ViewIds.iv_usericon, "field 'ivUsericon'");
    target.ivUsericon = finder.castView(view, ViewIds.iv_usericon, "field 'ivUsericon'");
    view = finder.findRequiredView(source, ViewIds.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, ViewIds.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, ViewIds.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, ViewIds.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, ViewIds.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, ViewIds.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, ViewIds.tv_ask_leave_time, "field 'tvAskLeaveTime'");
    target.tvAskLeaveTime = finder.castView(view, ViewIds.tv_ask_leave_time, "field 'tvAskLeaveTime'");
    view = finder.findRequiredView(source, ViewIds.tv_leave_time, "field 'tvLeaveTime'");
    target.tvLeaveTime = finder.castView(view, ViewIds.tv_leave_time, "field 'tvLeaveTime'");
    view = finder.findRequiredView(source, ViewIds.time_all, "field 'timeAll'");
    target.timeAll = finder.castView(view, ViewIds.time_all, "field 'timeAll'");
    view = finder.findRequiredView(source, ViewIds.tv_leave_type, "field 'tvLeaveType'");
    target.tvLeaveType = finder.castView(view, ViewIds.tv_leave_type, "field 'tvLeaveType'");
    view = finder.findRequiredView(source, ViewIds.tv_reason_title, "field 'tvReasonTitle'");
    target.tvReasonTitle = finder.castView(view, ViewIds.tv_reason_title, "field 'tvReasonTitle'");
    view = finder.findRequiredView(source, ViewIds.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, ViewIds.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, ViewIds.activity_leave_approve, "field 'activityLeaveApprove'");
    target.activityLeaveApprove = finder.castView(view, ViewIds.activity_leave_approve, "field 'activityLeaveApprove'");
    view = finder.findRequiredView(source, ViewIds.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, ViewIds.tv_flow_title, "field 'tvFlowTitle'");
    view = finder.findRequiredView(source, ViewIds.rv_flow, "field 'rvFlow'");
    target.rvFlow = finder.castView(view, ViewIds.rv_flow, "field 'rvFlow'");
  }

  /**
   * Clears every field bound above. After this, the views are null, so later callbacks must not
   * use them.
   */
  @Override
  public void unbind(T target) {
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
