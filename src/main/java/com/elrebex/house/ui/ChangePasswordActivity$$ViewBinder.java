/*
 * Connects ChangePasswordActivity to its inflated layout. bind looks up each required view id in
 * the source through the ButterKnife finder, casts it to the type of the matching activity field
 * and stores it there. For the clickable views it also attaches a debouncing listener that passes
 * the clicked view to the activity's single onViewClicked handler. unbind sets every bound field
 * back to null, so the activity may only touch these fields between bind and unbind.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Generic in T so the same binder serves ChangePasswordActivity and any subclass of it. The fields
 * it writes have package access, so this class has to live in the same package as the activity.
 */
public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-and-cast pair uses the same id, so the
    // listener attached right after it lands on the view just stored.
    View view;
    // findRequiredView throws if the id is not found in the source, and puts the description
    // string in the message. A layout missing any of these ids therefore fails at bind time rather
    // than later with a null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has handled the current one. It passes the clicked view on so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_confirm_code, "field 'tvConfirmCode' and method 'onViewClicked'");
    target.tvConfirmCode = finder.castView(view, R.id.tv_confirm_code, "field 'tvConfirmCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_step1, "field 'llStep1'");
    target.llStep1 = finder.castView(view, R.id.ll_step1, "field 'llStep1'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password2, "field 'etPassword2'");
    target.etPassword2 = finder.castView(view, R.id.et_password2, "field 'etPassword2'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_step2, "field 'llStep2'");
    target.llStep2 = finder.castView(view, R.id.ll_step2, "field 'llStep2'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_isvisiable1, "field 'ivIsvisiable1'");
    target.ivIsvisiable1 = finder.castView(view, R.id.iv_isvisiable1, "field 'ivIsvisiable1'");
    view = finder.findRequiredView(source, R.id.iv_isvisiable2, "field 'ivIsvisiable2'");
    target.ivIsvisiable2 = finder.castView(view, R.id.iv_isvisiable2, "field 'ivIsvisiable2'");
    // The two visibility rows get only a click listener and no field. The icons inside them are
    // bound separately as ivIsvisiable1 and ivIsvisiable2.
    view = finder.findRequiredView(source, R.id.rl_select_visiable1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_visiable2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same fourteen fields that bind set. The listeners stay attached to the views, but
   * they reach the activity only through target.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvPhoneNum = null;
    target.etCode = null;
    target.tvConfirmCode = null;
    target.llStep1 = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.tvChange = null;
    target.llStep2 = null;
    target.tvGetCode = null;
    target.ivIsvisiable1 = null;
    target.ivIsvisiable2 = null;
  }
}
