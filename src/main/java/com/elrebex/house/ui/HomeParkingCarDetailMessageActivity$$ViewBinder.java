/*
 * Binds the parking-exit detail screen's views to the activity's package-private fields and wires
 * its clickable views to one shared handler. bind() walks the layout in a fixed sequence: for each
 * id it looks the view up, casts it to the field's declared type and stores it, and for the six
 * clickable ids it also sets a listener that forwards to target.onClick. unbind() clears every
 * field it assigned, so the target holds no view references after unbinding. The ids come from the
 * same layout the activity inflates.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * T is bounded by the activity type so that subclasses of it can reuse this binder and still have
 * these fields filled.
 */
public class HomeParkingCarDetailMessageActivity$$ViewBinder<T extends HomeParkingCarDetailMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup runs against source through finder, so the same code works for whatever root the
   * finder is given; a missing or wrongly typed view stops binding at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is needed only long enough to cast it
    // and, where required, attach its listener.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView casts to the type of the assigned field, here ImageView, and reports the
    // description if the view is of another type.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description mentions both the field and onClick because this view is stored and also
    // gets a click listener below.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled; every click is forwarded unchanged to target.onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    // The car photo is clickable so the activity can open its full-size picture viewer.
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onClick'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_time_check_in, "field 'tvTimeCheckIn'");
    target.tvTimeCheckIn = finder.castView(view, R.id.tv_time_check_in, "field 'tvTimeCheckIn'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_time_check_out, "field 'tvTimeCheckOut'");
    target.tvTimeCheckOut = finder.castView(view, R.id.tv_time_check_out, "field 'tvTimeCheckOut'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_park_time, "field 'tvParkTime'");
    target.tvParkTime = finder.castView(view, R.id.tv_park_time, "field 'tvParkTime'");
    // This finish view shares the same onClick entry point as the payment buttons; the activity
    // decides what it does.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_free, "field 'rlFree'");
    target.rlFree = finder.castView(view, R.id.rl_free, "field 'rlFree'");
    view = finder.findRequiredView(source, R.id.iv_pay1, "field 'ivPay1'");
    target.ivPay1 = finder.castView(view, R.id.iv_pay1, "field 'ivPay1'");
    // The three payment buttons each get their own listener instance, but all of them call the
    // same target method.
    view = finder.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onClick'");
    target.btnCash = finder.castView(view, R.id.btn_cash, "field 'btnCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay2, "field 'ivPay2'");
    target.ivPay2 = finder.castView(view, R.id.iv_pay2, "field 'ivPay2'");
    view = finder.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onClick'");
    target.btnWeixin = finder.castView(view, R.id.btn_weixin, "field 'btnWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay3, "field 'ivPay3'");
    target.ivPay3 = finder.castView(view, R.id.iv_pay3, "field 'ivPay3'");
    view = finder.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onClick'");
    target.btnZhifubao = finder.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    // The screen's root layout is bound as well, even though it has no listener.
    view = finder.findRequiredView(source, R.id.activity_home_parking_car_detail_message, "field 'activityHomeParkingCarDetailMessage'");
    target.activityHomeParkingCarDetailMessage = finder.castView(view, R.id.activity_home_parking_car_detail_message, "field 'activityHomeParkingCarDetailMessage'");
  }

  /**
   * Sets to null, in the order bind assigned them, all the fields bind filled; the click listeners
   * set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvCarNumber = null;
    target.ivCar = null;
    target.tv1 = null;
    target.tvPhoneNum = null;
    target.tv2 = null;
    target.tvTimeCheckIn = null;
    target.tv3 = null;
    target.tvTimeCheckOut = null;
    target.tvPrice = null;
    target.tvParkTime = null;
    target.tvFinish = null;
    target.rlFree = null;
    target.ivPay1 = null;
    target.btnCash = null;
    target.ivPay2 = null;
    target.btnWeixin = null;
    target.ivPay3 = null;
    target.btnZhifubao = null;
    target.llPayWay = null;
    target.activityHomeParkingCarDetailMessage = null;
  }
}
