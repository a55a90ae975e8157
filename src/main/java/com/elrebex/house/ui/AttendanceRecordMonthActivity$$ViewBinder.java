/*
 * Wires the views of AttendanceRecordMonthActivity for ButterKnife. bind looks up each view by id
 * in the given source, casts it to the type of the matching field on the target and stores it. It
 * also attaches click listeners that all forward to target.onViewClicked. Six views get a
 * listener, and four of them (rl_back, rl_left, rl_have_attendanced, rl_select_dept) are only
 * listened to and never stored. unbind clears the 23 stored view fields and leaves the listeners
 * on the views.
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
import com.elrebex.house.customview.progressbar.VerticalProgressBar;

/**
 * The type bound T lets bind assign the activity's package-private fields and call onViewClicked
 * on the activity or any subclass of it without a cast.
 */
public class AttendanceRecordMonthActivity$$ViewBinder<T extends AttendanceRecordMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; after each castView it still points at the view
    // just found, so a setOnClickListener right after a field assignment attaches to that same
    // view.
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is absent
    // from the source, so a layout missing any of these ids stops binding at that lookup instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    // castView casts to the field's declared type through its generic return; a view of another
    // type fails the cast, which is reported with the same id and description.
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // The description names both the field and the handler because this one view is stored in
    // dateText and also gets a click listener.
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText' and method 'onViewClicked'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled, so a fast double tap opens one date dialog or moves one
    // month rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, so onViewClicked tells the sources apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept'");
    target.tvDept = finder.castView(view, R.id.tv_dept, "field 'tvDept'");
    view = finder.findRequiredView(source, R.id.tv_attendance_num, "field 'tvAttendanceNum'");
    target.tvAttendanceNum = finder.castView(view, R.id.tv_attendance_num, "field 'tvAttendanceNum'");
    view = finder.findRequiredView(source, R.id.tv_normal_count, "field 'tvNormalCount'");
    target.tvNormalCount = finder.castView(view, R.id.tv_normal_count, "field 'tvNormalCount'");
    view = finder.findRequiredView(source, R.id.tv_abnormal_count, "field 'tvAbnormalCount'");
    target.tvAbnormalCount = finder.castView(view, R.id.tv_abnormal_count, "field 'tvAbnormalCount'");
    view = finder.findRequiredView(source, R.id.progressbar_late, "field 'progressbarLate'");
    target.progressbarLate = finder.castView(view, R.id.progressbar_late, "field 'progressbarLate'");
    view = finder.findRequiredView(source, R.id.tv_late_times, "field 'tvLateTimes'");
    target.tvLateTimes = finder.castView(view, R.id.tv_late_times, "field 'tvLateTimes'");
    view = finder.findRequiredView(source, R.id.progressbar_leave_early, "field 'progressbarLeaveEarly'");
    target.progressbarLeaveEarly = finder.castView(view, R.id.progressbar_leave_early, "field 'progressbarLeaveEarly'");
    view = finder.findRequiredView(source, R.id.tv_leave_early_times, "field 'tvLeaveEarlyTimes'");
    target.tvLeaveEarlyTimes = finder.castView(view, R.id.tv_leave_early_times, "field 'tvLeaveEarlyTimes'");
    view = finder.findRequiredView(source, R.id.progressbar_not_sign_in, "field 'progressbarNotSignIn'");
    target.progressbarNotSignIn = finder.castView(view, R.id.progressbar_not_sign_in, "field 'progressbarNotSignIn'");
    view = finder.findRequiredView(source, R.id.tv_not_sign_in_times, "field 'tvNotSignInTimes'");
    target.tvNotSignInTimes = finder.castView(view, R.id.tv_not_sign_in_times, "field 'tvNotSignInTimes'");
    view = finder.findRequiredView(source, R.id.progressbar_not_sign_out, "field 'progressbarNotSignOut'");
    target.progressbarNotSignOut = finder.castView(view, R.id.progressbar_not_sign_out, "field 'progressbarNotSignOut'");
    view = finder.findRequiredView(source, R.id.tv_not_sign_out_times, "field 'tvNotSignOutTimes'");
    target.tvNotSignOutTimes = finder.castView(view, R.id.tv_not_sign_out_times, "field 'tvNotSignOutTimes'");
    view = finder.findRequiredView(source, R.id.progressbar_not_work, "field 'progressbarNotWork'");
    target.progressbarNotWork = finder.castView(view, R.id.progressbar_not_work, "field 'progressbarNotWork'");
    view = finder.findRequiredView(source, R.id.tv_not_work_times, "field 'tvNotWorkTimes'");
    target.tvNotWorkTimes = finder.castView(view, R.id.tv_not_work_times, "field 'tvNotWorkTimes'");
    view = finder.findRequiredView(source, R.id.tv_dept_people_num, "field 'tvDeptPeopleNum'");
    target.tvDeptPeopleNum = finder.castView(view, R.id.tv_dept_people_num, "field 'tvDeptPeopleNum'");
    view = finder.findRequiredView(source, R.id.dash_board_view, "field 'dashBoardView'");
    target.dashBoardView = finder.castView(view, R.id.dash_board_view, "field 'dashBoardView'");
    view = finder.findRequiredView(source, R.id.ll_abnormal, "field 'llAbnormal'");
    target.llAbnormal = finder.castView(view, R.id.ll_abnormal, "field 'llAbnormal'");
    view = finder.findRequiredView(source, R.id.tv_no_abnormal, "field 'tvNoAbnormal'");
    target.tvNoAbnormal = finder.castView(view, R.id.tv_no_abnormal, "field 'tvNoAbnormal'");
    // rlRight is stored as well as listened to because changeTime enables and disables it to stop
    // stepping past the current month.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRight has no listener; it is kept only so its arrow icon can be swapped to match rlRight's
    // enabled state.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // Views bound only for a click have no field, so unbind has nothing to clear for them and
    // their listeners stay attached.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_have_attendanced, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_dept, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; code that reads a view
    // field after unbind gets null.
    target.textTitle = null;
    target.btnMore = null;
    target.dateText = null;
    target.tvDept = null;
    target.tvAttendanceNum = null;
    target.tvNormalCount = null;
    target.tvAbnormalCount = null;
    target.progressbarLate = null;
    target.tvLateTimes = null;
    target.progressbarLeaveEarly = null;
    target.tvLeaveEarlyTimes = null;
    target.progressbarNotSignIn = null;
    target.tvNotSignInTimes = null;
    target.progressbarNotSignOut = null;
    target.tvNotSignOutTimes = null;
    target.progressbarNotWork = null;
    target.tvNotWorkTimes = null;
    target.tvDeptPeopleNum = null;
    target.dashBoardView = null;
    target.llAbnormal = null;
    target.tvNoAbnormal = null;
    target.rlRight = null;
    target.ivRight = null;
  }
}
