/*
 * Looks up each view of the payment-method screen in the source by resource id and stores it in
 * the matching field of the target activity. It also attaches click listeners to four of those
 * views: the back icon and the three payment rows. All four listeners forward to the same
 * target.onViewClicked, which tells them apart by view id. Fields are only valid between bind and
 * unbind, and unbind clears every field set here.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class PaywaySelectActivity$$ViewBinder<T extends PaywaySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call checks the found view against the
    // field's type, and its description string only feeds the error message.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, so
    // every field set below is non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives before its re-enable post has run,
    // so a quick double tap does not start a flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_report_time, "field 'tvReportTime'");
    target.tvReportTime = (TextView) finder.castView(view, R.id.tv_report_time, "field 'tvReportTime'");
    view = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 is declared as a plain View, so it is stored without a cast.
    target.view1 = view;
    view = (View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
    // The payment rows share the back icon's handler, and the clicked view passed as p0 lets its
    // id pick the branch.
    view = (View) finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = (RelativeLayout) finder.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
    view = (View) finder.findRequiredView(source, R.id.rl_weichat_pay, "field 'rlWeichatPay' and method 'onViewClicked'");
    target.rlWeichatPay = (RelativeLayout) finder.castView(view, R.id.rl_weichat_pay, "field 'rlWeichatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'iv3'");
    view = (View) finder.findRequiredView(source, R.id.rl_cash_pay, "field 'rlCashPay' and method 'onViewClicked'");
    target.rlCashPay = (RelativeLayout) finder.castView(view, R.id.rl_cash_pay, "field 'rlCashPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All thirteen fields assigned in bind are reset here, including those without listeners; the
    // click listeners stay attached to the views.
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvPrice = null;
    target.tvReportTime = null;
    target.view1 = null;
    target.iv1 = null;
    target.rlAliPay = null;
    target.iv2 = null;
    target.rlWeichatPay = null;
    target.iv3 = null;
    target.rlCashPay = null;
  }
}
