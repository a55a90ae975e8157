/*
 * Wires the views of the personal attendance record screen into that activity's fields through
 * ButterKnife. bind finds each view by resource id in the given source and casts it to the field's
 * type. unbind sets the same eleven fields back to null, so the two method bodies must keep
 * matching field lists.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.imageview.CircleImageView;

/**
 * The type bound lets bind and unbind write the activity's fields directly, so those fields must
 * not be private.
 */
public class PersonalAttendanceRecordActivity$$ViewBinder<T extends com.elrebex.house.ui.PersonalAttendanceRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found and cast before the next id is
    // looked up.
    View view;
    // findRequiredView raises an error quoting the description string when the id is absent from
    // the source, so a layout lacking any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    // castView converts the view to the declared type of rlBack; a view of another class at this
    // id raises an error with the same description.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tvNormal'");
    target.tvNormal = finder.castView(view, R.id.tv_normal, "field 'tvNormal'");
    view = finder.findRequiredView(source, R.id.tv_should, "field 'tvShould'");
    target.tvShould = finder.castView(view, R.id.tv_should, "field 'tvShould'");
    view = finder.findRequiredView(source, R.id.tv_hours, "field 'tvHours'");
    target.tvHours = finder.castView(view, R.id.tv_hours, "field 'tvHours'");
    view = finder.findRequiredView(source, R.id.expendablelistview_attendance, "field 'expendablelistviewAttendance'");
    target.expendablelistviewAttendance = finder.castView(view, R.id.expendablelistview_attendance, "field 'expendablelistviewAttendance'");
    // The root layout of the screen is bound as a field too, in the same way as the child views.
    view = finder.findRequiredView(source, R.id.activity_personal_attendance_record, "field 'activityPersonalAttendanceRecord'");
    target.activityPersonalAttendanceRecord = finder.castView(view, R.id.activity_personal_attendance_record, "field 'activityPersonalAttendanceRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference means the activity no longer holds its views after unbinding; any
    // field added to bind needs a matching line here.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvNormal = null;
    target.tvShould = null;
    target.tvHours = null;
    target.expendablelistviewAttendance = null;
    target.activityPersonalAttendanceRecord = null;
  }
}
