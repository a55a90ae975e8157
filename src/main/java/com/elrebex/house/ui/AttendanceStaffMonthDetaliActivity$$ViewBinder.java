/*
 * Connects the attendance month detail screen to its layout: bind looks up each required view by
 * resource id in the given source, casts it to the type of the matching field on the target and
 * stores it. It also attaches debounced click listeners that forward to the target's
 * onViewClicked. unbind clears the same fields so the target stops holding those views. The fields
 * stay null until bind has run, so bind must come before any code that reads them.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.progressbar.VerticalProgressBar;

/**
 * Generic over the activity type, so the same binder serves subclasses of the screen. Every field
 * it writes is package-visible on the activity, which lets this class in the same package assign
 * them directly.
 */
public class AttendanceStaffMonthDetaliActivity$$ViewBinder<T extends AttendanceStaffMonthDetaliActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, which fails with the quoted description when the id is
    // absent from source. A layout missing any of these ids stops binding at that lookup, and the
    // fields after it are left unset.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // btn_more is both stored in a field and wired for clicks, so its description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // The debouncing listener drops clicks that arrive in quick succession. It passes the clicked
    // view on, so onViewClicked can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'");
    target.tvRoleName = finder.castView(view, R.id.tv_role_name, "field 'tvRoleName'");
    view = finder.findRequiredView(source, R.id.tv_normal_count, "field 'tvNormalCount'");
    target.tvNormalCount = finder.castView(view, R.id.tv_normal_count, "field 'tvNormalCount'");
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
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.rl_abnormal, "field 'rlAbnormal'");
    target.rlAbnormal = finder.castView(view, R.id.rl_abnormal, "field 'rlAbnormal'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    // rl_back is looked up only to receive the click listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.ivUserPhoto = null;
    target.tvStaffName = null;
    target.tvRoleName = null;
    target.tvNormalCount = null;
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
    target.recyclerview = null;
    target.rlAbnormal = null;
    target.tvNormal = null;
  }
}
