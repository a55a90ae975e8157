/*
 * Connects the leave-detail screen's fields to its inflated views: bind looks up each layout id in
 * source, casts the view to the field's type and stores it on target, and unbind sets each of
 * those fields back to null. Only the back row gets a click listener, and it forwards to
 * target.onClick, so that method is the one entry point for clicks from this binder. The
 * activity's view fields are package-private, which lets this binder in the same package assign
 * them directly.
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

public class EveryOneLeaveHistoryDetailInfoActivity$$ViewBinder<T extends EveryOneLeaveHistoryDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when rl_back is absent from source. The description string then
    // names both the field and the onClick method that need this view.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners, and each lookup still fails if its id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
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
    view = finder.findRequiredView(source, R.id.activity_leave_history_detail_info, "field 'activityLeaveHistoryDetailInfo'");
    target.activityLeaveHistoryDetailInfo = finder.castView(view, R.id.activity_leave_history_detail_info, "field 'activityLeaveHistoryDetailInfo'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null again, so any later use of them throws
    // NullPointerException. The click listener stays set on the rl_back view itself.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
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
    target.activityLeaveHistoryDetailInfo = null;
  }
}
