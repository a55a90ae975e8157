/*
 * Connects the assign-detail layout to the activity's view fields for ButterKnife. bind looks up
 * each id in the given source, casts the view to the field's type and stores it on the target, and
 * unbind clears those same fields. Four of the views also get a click listener that forwards to
 * the target's onViewClicked, which switches on the view id. Adding a clickable view therefore
 * needs both a listener here and a case in that switch.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * The class is typed to the activity, so bind and unbind can write its package-private view fields
 * directly; ButterKnife finds this class by the $$ViewBinder suffix on the target's class name.
 */
public class AssignPublicAffairDetailActivity$$ViewBinder<T extends com.elrebex.house.ui.AssignPublicAffairDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, so every id below must exist in
   * the inflated layout; the quoted string is only the text used in that error. The single local
   * view is reused, so each setOnClickListener call attaches to the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener collapses rapid repeated taps into one doClick, so a quick double
    // tap on back is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // btn_more gets the shared handler too, but onViewClicked has no case for its id, so a tap on
    // it falls through the switch and does nothing.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv_location_icon, "field 'ivLocationIcon'");
    target.ivLocationIcon = finder.castView(view, R.id.iv_location_icon, "field 'ivLocationIcon'");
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    // Tapping the assign row opens staff selection through onViewClicked; btn_commit below uses
    // the same handler to start the submit confirmation.
    view = finder.findRequiredView(source, R.id.rl_assign, "field 'rlAssign' and method 'onViewClicked'");
    target.rlAssign = finder.castView(view, R.id.rl_assign, "field 'rlAssign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_assign, "field 'llAssign'");
    target.llAssign = finder.castView(view, R.id.ll_assign, "field 'llAssign'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    // The root container is looked up by its own id like any child view, so the layout's root
    // element must carry this id or bind throws.
    view = finder.findRequiredView(source, R.id.activity_assign_public_affair_detail, "field 'activityAssignPublicAffairDetail'");
    target.activityAssignPublicAffairDetail = finder.castView(view, R.id.activity_assign_public_affair_detail, "field 'activityAssignPublicAffairDetail'");
  }

  /**
   * Sets to null the same 23 fields that bind filled, so the activity holds no view references
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.ivLocationIcon = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserHouse = null;
    target.tvLine = null;
    target.ivCall = null;
    target.rlCallPhone = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rl1 = null;
    target.tvContent = null;
    target.rvPic = null;
    target.iv1 = null;
    target.tvStaffName = null;
    target.rlAssign = null;
    target.btnCommit = null;
    target.llAssign = null;
    target.sc = null;
    target.activityAssignPublicAffairDetail = null;
  }
}
