/*
 * Wires the daily attendance screen's layout to its activity through ButterKnife. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. It also attaches debounced click listeners, and every one of them forwards to the
 * target's single onViewClicked method. Six views get listeners, four of them without a matching
 * field, so the activity tells clicks apart by view id. unbind later clears the stored fields but
 * leaves the listeners on the views.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.AttendanceDashBoardView;
import com.elrebex.house.customview.CustomMeter;
import com.elrebex.house.customview.progressbar.VerticalProgressBar;

/**
 * The type parameter lets one binder fill any subclass of the activity, since it only touches the
 * fields and the onViewClicked method declared there.
 */
public class AttendanceRecordDailyActivity$$ViewBinder<T extends AttendanceRecordDailyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is used by the cast or listener call
    // right after it is found, so pairs can be reordered but a pair must stay together.
    View view;
    // findRequiredView throws an IllegalStateException carrying the description string when the id
    // is absent from the source, so a layout without iv_back stops the bind here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView fails with the same field description when the found view is not an ImageView, so a
    // type mismatch in the layout shows up during bind and not later inside the activity.
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both a field and a method because this view is stored on the target
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.<RelativeLayout>castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run on
    // the main thread, so quick repeated taps reach onViewClicked only for the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.<TextView>castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.<TextView>castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.<LinearLayout>castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
    // The date row is both stored and clickable; its click is handled by the rl_time_range case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_time_range, "field 'rlTimeRange' and method 'onViewClicked'");
    target.rlTimeRange = finder.<RelativeLayout>castView(view, R.id.rl_time_range, "field 'rlTimeRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
    target.tvDept = finder.<TextView>castView(view, R.id.tv_dept, "field 'tvDept'");
    view = finder.findRequiredView(source, R.id.tv_all_staff_count, "field 'tvAllStaffCount'");
    target.tvAllStaffCount = finder.<TextView>castView(view, R.id.tv_all_staff_count, "field 'tvAllStaffCount'");
    // The activity animates customMeter from a timer it starts in initData, so this field must be
    // set before initData uses it.
    view = finder.findRequiredView(source, R.id.custom_meter, "field 'customMeter'");
    target.customMeter = finder.<CustomMeter>castView(view, R.id.custom_meter, "field 'customMeter'");
    view = finder.findRequiredView(source, R.id.tv_have_signed_staff_count, "field 'tvHaveSignedStaffCount'");
    target.tvHaveSignedStaffCount = finder.<TextView>castView(view, R.id.tv_have_signed_staff_count, "field 'tvHaveSignedStaffCount'");
    view = finder.findRequiredView(source, R.id.tv_normal_count, "field 'tvNormalCount'");
    target.tvNormalCount = finder.<TextView>castView(view, R.id.tv_normal_count, "field 'tvNormalCount'");
    view = finder.findRequiredView(source, R.id.tv_abnormal_count, "field 'tvAbnormalCount'");
    target.tvAbnormalCount = finder.<TextView>castView(view, R.id.tv_abnormal_count, "field 'tvAbnormalCount'");
    view = finder.findRequiredView(source, R.id.progressbar_late, "field 'progressbarLate'");
    target.progressbarLate = finder.<VerticalProgressBar>castView(view, R.id.progressbar_late, "field 'progressbarLate'");
    view = finder.findRequiredView(source, R.id.tv_late_times, "field 'tvLateTimes'");
    target.tvLateTimes = finder.<TextView>castView(view, R.id.tv_late_times, "field 'tvLateTimes'");
    view = finder.findRequiredView(source, R.id.progressbar_leave_early, "field 'progressbarLeaveEarly'");
    target.progressbarLeaveEarly = finder.<VerticalProgressBar>castView(view, R.id.progressbar_leave_early, "field 'progressbarLeaveEarly'");
    view = finder.findRequiredView(source, R.id.tv_leave_early_times, "field 'tvLeaveEarlyTimes'");
    target.tvLeaveEarlyTimes = finder.<TextView>castView(view, R.id.tv_leave_early_times, "field 'tvLeaveEarlyTimes'");
    view = finder.findRequiredView(source, R.id.progressbar_not_sign_in, "field 'progressbarNotSignIn'");
    target.progressbarNotSignIn = finder.<VerticalProgressBar>castView(view, R.id.progressbar_not_sign_in, "field 'progressbarNotSignIn'");
    view = finder.findRequiredView(source, R.id.tv_not_sign_in_times, "field 'tvNotSignInTimes'");
    target.tvNotSignInTimes = finder.<TextView>castView(view, R.id.tv_not_sign_in_times, "field 'tvNotSignInTimes'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.<LinearLayout>castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.progressbar_not_sign_out, "field 'progressbarNotSignOut'");
    target.progressbarNotSignOut = finder.<VerticalProgressBar>castView(view, R.id.progressbar_not_sign_out, "field 'progressbarNotSignOut'");
    view = finder.findRequiredView(source, R.id.tv_not_sign_out_times, "field 'tvNotSignOutTimes'");
    target.tvNotSignOutTimes = finder.<TextView>castView(view, R.id.tv_not_sign_out_times, "field 'tvNotSignOutTimes'");
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4'");
    target.ll4 = finder.<LinearLayout>castView(view, R.id.ll4, "field 'll4'");
    view = finder.findRequiredView(source, R.id.progressbar_not_work, "field 'progressbarNotWork'");
    target.progressbarNotWork = finder.<VerticalProgressBar>castView(view, R.id.progressbar_not_work, "field 'progressbarNotWork'");
    view = finder.findRequiredView(source, R.id.tv_not_work_times, "field 'tvNotWorkTimes'");
    target.tvNotWorkTimes = finder.<TextView>castView(view, R.id.tv_not_work_times, "field 'tvNotWorkTimes'");
    view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
    target.activityScheduleList = finder.<LinearLayout>castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    view = finder.findRequiredView(source, R.id.tv_have_not_signed_staff_count, "field 'tvHaveNotSignedStaffCount'");
    target.tvHaveNotSignedStaffCount = finder.<TextView>castView(view, R.id.tv_have_not_signed_staff_count, "field 'tvHaveNotSignedStaffCount'");
    view = finder.findRequiredView(source, R.id.ll_abnormal, "field 'llAbnormal'");
    target.llAbnormal = finder.<LinearLayout>castView(view, R.id.ll_abnormal, "field 'llAbnormal'");
    view = finder.findRequiredView(source, R.id.tv_no_abnormal, "field 'tvNoAbnormal'");
    target.tvNoAbnormal = finder.<TextView>castView(view, R.id.tv_no_abnormal, "field 'tvNoAbnormal'");
    view = finder.findRequiredView(source, R.id.tv_dept_people_num, "field 'tvDeptPeopleNum'");
    target.tvDeptPeopleNum = finder.<TextView>castView(view, R.id.tv_dept_people_num, "field 'tvDeptPeopleNum'");
    // This is the last field binding, and the lookups after it only attach click listeners.
    view = finder.findRequiredView(source, R.id.dash_board_view, "field 'dashBoardView'");
    target.dashBoardView = finder.<AttendanceDashBoardView>castView(view, R.id.dash_board_view, "field 'dashBoardView'");
    // This row and the three after it have no field on the activity, so the lookup exists only to
    // attach the listener and the description names only the method.
    view = finder.findRequiredView(source, R.id.rl_have_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_should_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_have_not_sign, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the activity, a click on the department row either retries the department request or
    // opens the department picker, depending on a flag the activity keeps.
    view = finder.findRequiredView(source, R.id.rl_select_dept, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set so the activity stops holding the views once the layout is
   * released. The click listeners stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvTime = null;
    target.rlTimeRange = null;
    target.tvDept = null;
    target.tvAllStaffCount = null;
    target.customMeter = null;
    target.tvHaveSignedStaffCount = null;
    target.tvNormalCount = null;
    target.tvAbnormalCount = null;
    target.progressbarLate = null;
    target.tvLateTimes = null;
    target.progressbarLeaveEarly = null;
    target.tvLeaveEarlyTimes = null;
    target.progressbarNotSignIn = null;
    target.tvNotSignInTimes = null;
    target.ll3 = null;
    target.progressbarNotSignOut = null;
    target.tvNotSignOutTimes = null;
    target.ll4 = null;
    target.progressbarNotWork = null;
    target.tvNotWorkTimes = null;
    target.activityScheduleList = null;
    target.tvHaveNotSignedStaffCount = null;
    target.llAbnormal = null;
    target.tvNoAbnormal = null;
    target.tvDeptPeopleNum = null;
    target.dashBoardView = null;
  }
}
