/*
 * Wires the pay screen's layout views into the activity's fields and sends clicks on iv_back,
 * btn_more and btn_pay_complete to the activity's single onClick, which tells them apart by id.
 * Every lookup is required, so bind fails with the quoted description if any id is missing from
 * source. unbind nulls the same fields that bind assigned, which drops the activity's references
 * to its views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomeCarCheckOutPayActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeCarCheckOutPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener block attaches to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // The description names both the field and the method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // btn_more's clicks go to the same onClick; it does anything only after a successful check-out
    // makes it visible.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    // tv1 is declared as a plain View, so the found view is assigned without castView.
    target.tv1 = view;
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum1'");
    target.tvCarNum1 = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum1'");
    view = finder.findRequiredView(source, R.id.iv_pay_way_num, "field 'ivPayWayNum'");
    target.ivPayWayNum = finder.castView(view, R.id.iv_pay_way_num, "field 'ivPayWayNum'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.ll_result_ok, "field 'llResultOk'");
    target.llResultOk = finder.castView(view, R.id.ll_result_ok, "field 'llResultOk'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_time_all, "field 'tvTimeAll'");
    target.tvTimeAll = finder.castView(view, R.id.tv_time_all, "field 'tvTimeAll'");
    // This button's click starts the server-side payment check in the activity.
    view = finder.findRequiredView(source, R.id.btn_pay_complete, "field 'btnPayComplete' and method 'onClick'");
    target.btnPayComplete = finder.castView(view, R.id.btn_pay_complete, "field 'btnPayComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    // tv_carNum fills tvCarNum2, while tv_car_num above fills tvCarNum1; the ids differ only in
    // case and underscore.
    view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tvCarNum2'");
    target.tvCarNum2 = finder.castView(view, R.id.tv_carNum, "field 'tvCarNum2'");
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'tvStopTime'");
    target.tvStopTime = finder.castView(view, R.id.tv_stop_time, "field 'tvStopTime'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view = finder.findRequiredView(source, R.id.ll_pay_result, "field 'llPayResult'");
    target.llPayResult = finder.castView(view, R.id.ll_pay_result, "field 'llPayResult'");
    view = finder.findRequiredView(source, R.id.activity_home_car_check_out_wei_xin_pay, "field 'activityHomeCarCheckOutWeiXinPay'");
    target.activityHomeCarCheckOutWeiXinPay = finder.castView(view, R.id.activity_home_car_check_out_wei_xin_pay, "field 'activityHomeCarCheckOutWeiXinPay'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set; the click listeners stay attached to the views themselves.
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tv1 = null;
    target.tvCarNum1 = null;
    target.ivPayWayNum = null;
    target.ivQrCode = null;
    target.llResultOk = null;
    target.tvPrice = null;
    target.tvTimeAll = null;
    target.btnPayComplete = null;
    target.srl = null;
    target.tvPrice2 = null;
    target.tvCarNum2 = null;
    target.tvStopTime = null;
    target.llMessage = null;
    target.llPayResult = null;
    target.activityHomeCarCheckOutWeiXinPay = null;
  }
}
