/*
 * Connects ComplainAffairActivity's view fields to the views of its layout and releases them
 * again. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. Four of the views also get a debounced click listener
 * that forwards to target.onClick, which is the only link from these views back into the
 * activity's logic. unbind sets every field that bind filled back to null. ButterKnife calls bind
 * when the activity binds itself and unbind when that binding is released.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * The type parameter accepts any subclass of ComplainAffairActivity, so the same binder fills the
 * inherited fields of a subclass instance.
 */
public class ComplainAffairActivity$$ViewBinder<T extends ComplainAffairActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every step reuses the single local view. findRequiredView returns the view or fails with an
   * error quoting the description string, so a layout missing any of these ids stops binding at
   * that point. castView then converts the view to the field's type and fails the same way on a
   * type mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and onClick because this view is stored and also gets a
    // click listener just below.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. A quick double tap therefore runs target.onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is routed to onClick like the others, but the activity's switch has no case
    // for text_title, so its clicks land in the default branch.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onClick'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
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
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.tv_staff, "field 'tvStaff'");
    target.tvStaff = finder.castView(view, R.id.tv_staff, "field 'tvStaff'");
    view = finder.findRequiredView(source, R.id.tv_staff_num, "field 'tvStaffNum'");
    target.tvStaffNum = finder.castView(view, R.id.tv_staff_num, "field 'tvStaffNum'");
    view = finder.findRequiredView(source, R.id.rl_assign, "field 'rlAssign' and method 'onClick'");
    target.rlAssign = finder.castView(view, R.id.rl_assign, "field 'rlAssign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
    // The commit button gets the same debounced listener as the back and assign views, so one tap
    // starts at most one submission through onClick.
    view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage' and method 'onClick'");
    target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
    target.layoutBottomOne = finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.ll_assign, "field 'llAssign'");
    target.llAssign = finder.castView(view, R.id.ll_assign, "field 'llAssign'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  /**
   * Nulling the fields keeps the activity from holding its view tree after unbinding. The click
   * listeners set in bind remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.ivUserHead = null;
    target.tvLine = null;
    target.ivCall = null;
    target.rlCallPhone = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.llPic = null;
    target.tvStaff = null;
    target.tvStaffNum = null;
    target.rlAssign = null;
    target.etRemark = null;
    target.tvMessageNum = null;
    target.btnCommitMessage = null;
    target.layoutBottomOne = null;
    target.sc = null;
    target.llAssign = null;
    target.rl1 = null;
    target.llBacktitle = null;
    target.iv1 = null;
    target.rootView = null;
  }
}
