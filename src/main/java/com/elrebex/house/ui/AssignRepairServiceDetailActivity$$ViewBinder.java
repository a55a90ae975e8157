/*
 * Generated binder that fills the activity's 25 view fields from the inflated layout and routes
 * clicks on four of them to a single handler. bind looks up each view by id, casts it to the
 * field's type, and stores it on the target. For rlBack, btnMore, rlAssign and btnCommit it also
 * attaches a click listener that calls target.onViewClicked. unbind sets the same 25 fields back
 * to null. The activity calls bind once, from onCreate, and its onViewClicked then branches on the
 * clicked view's id.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.RoundImageView;

/**
 * T is bounded by the activity class, so the generated code can write the activity's
 * package-private view fields directly.
 */
public class AssignRepairServiceDetailActivity$$ViewBinder<T extends com.elrebex.house.ui.AssignRepairServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs during ButterKnife.bind(target). Every view here is looked up as required, so a layout
   * that lacks any of these ids fails the whole bind rather than leaving one field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so every listener below is attached to the view found just before
    // it.
    View view;
    // The quoted text is used only in the error message when the id is not found or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners call the same method; the activity tells the sources apart by
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // btnMore is bound as a TextView in the activity even though its id reads like a button;
    // castView only needs the found view to be assignable to that field type.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_house, "field 'tvUserHouse'");
    target.tvUserHouse = finder.castView(view, R.id.tv_user_house, "field 'tvUserHouse'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone'");
    target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
    view = finder.findRequiredView(source, R.id.tv_service_categry, "field 'tvServiceCategry'");
    target.tvServiceCategry = finder.castView(view, R.id.tv_service_categry, "field 'tvServiceCategry'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tvServiceContent'");
    target.tvServiceContent = finder.castView(view, R.id.tv_service_content, "field 'tvServiceContent'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    // rlAssign opens staff selection, and btnCommit below confirms the assignment; both go through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_assign, "field 'rlAssign' and method 'onViewClicked'");
    target.rlAssign = finder.castView(view, R.id.rl_assign, "field 'rlAssign'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_assign, "field 'llAssign'");
    target.llAssign = finder.castView(view, R.id.ll_assign, "field 'llAssign'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    // The layout's root view is bound like any other view, so its id must be present in the layout
    // too.
    view = finder.findRequiredView(source, R.id.activity_assign_repair_service_detail, "field 'activityAssignRepairServiceDetail'");
    target.activityAssignRepairServiceDetail = finder.castView(view, R.id.activity_assign_repair_service_detail, "field 'activityAssignRepairServiceDetail'");
    view = finder.findRequiredView(source, R.id.rv_repair, "field 'rvRepair'");
    target.rvRepair = finder.castView(view, R.id.rv_repair, "field 'rvRepair'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rlProgress'");
    target.rlProgress = finder.castView(view, R.id.rl_progress, "field 'rlProgress'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding these views once it is
   * unbound. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserHouse = null;
    target.tvLine = null;
    target.ivCall = null;
    target.rlCallPhone = null;
    target.tvServiceCategry = null;
    target.tvServiceTime = null;
    target.rl1 = null;
    target.tvServiceContent = null;
    target.rvPic = null;
    target.iv1 = null;
    target.tvStaffName = null;
    target.rlAssign = null;
    target.btnCommit = null;
    target.llAssign = null;
    target.sc = null;
    target.activityAssignRepairServiceDetail = null;
    target.rvRepair = null;
    target.rlProgress = null;
  }
}
