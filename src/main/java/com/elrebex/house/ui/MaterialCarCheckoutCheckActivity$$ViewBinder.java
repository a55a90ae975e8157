/*
 * Connects the checkout screen's layout to the activity's view fields. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target. For the nine
 * clickable views it also attaches a debounced listener that forwards the click to target.onClick,
 * where one switch on the view id decides what happens. unbind puts every field back to null, so
 * bind must run before the activity reads any of these fields.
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

/**
 * The type parameter is bounded by the activity so bind can write its fields directly; those
 * fields must stay non-private and non-final in the activity, in the same package, or these
 * assignments will not compile.
 */
public class MaterialCarCheckoutCheckActivity$$ViewBinder<T extends com.elrebex.house.ui.MaterialCarCheckoutCheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views are looked up, with source as the root to search. Each descriptor
   * string names the field, and the click method where there is one, so the error raised for a
   * missing id says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is set right after its own lookup.
    // Moving a setOnClickListener call below the next lookup would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // rlBack is both stored and made clickable; its descriptor names both parts so a failure
    // message covers each one.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // target is final so the anonymous listener can capture it. The debouncing listener drops a
    // second click that arrives before the first is handled, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    // ivCar takes clicks as well as holding the car photo; the activity uses that click to open
    // the picture preview.
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onClick'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent of the others, so binding order does not matter. A view that is
    // missing from the layout makes bind fail at that id instead of leaving a field null.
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
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'");
    target.tvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'tvCheckStatus'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.iv_checked_has_goods, "field 'ivCheckedHasGoods'");
    target.ivCheckedHasGoods = finder.castView(view, R.id.iv_checked_has_goods, "field 'ivCheckedHasGoods'");
    // The "check goods" row and the "empty car" row below are both clickable, and each one sets
    // the checked state in the activity.
    view = finder.findRequiredView(source, R.id.rl_check_meterial, "field 'rlCheckMeterial' and method 'onClick'");
    target.rlCheckMeterial = finder.castView(view, R.id.rl_check_meterial, "field 'rlCheckMeterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.iv_checked_not_has_goods, "field 'ivCheckedNotHasGoods'");
    target.ivCheckedNotHasGoods = finder.castView(view, R.id.iv_checked_not_has_goods, "field 'ivCheckedNotHasGoods'");
    view = finder.findRequiredView(source, R.id.rl_empty_car, "field 'rlEmptyCar' and method 'onClick'");
    target.rlEmptyCar = finder.castView(view, R.id.rl_empty_car, "field 'rlEmptyCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_park_time, "field 'tvParkTime'");
    target.tvParkTime = finder.castView(view, R.id.tv_park_time, "field 'tvParkTime'");
    // tvFinish is the one TextView here that gets a click listener besides btnMore; it posts the
    // release without any payment choice.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_free, "field 'rlFree'");
    target.rlFree = finder.castView(view, R.id.rl_free, "field 'rlFree'");
    view = finder.findRequiredView(source, R.id.iv_pay1, "field 'ivPay1'");
    target.ivPay1 = finder.castView(view, R.id.iv_pay1, "field 'ivPay1'");
    // The three payment rows btnCash, btnWeixin and btnZhifubao are bound as RelativeLayout and
    // all route to the same onClick. The ivPay icons next to them are bound as fields only.
    view = finder.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onClick'");
    target.btnCash = finder.castView(view, R.id.btn_cash, "field 'btnCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay2, "field 'ivPay2'");
    target.ivPay2 = finder.castView(view, R.id.iv_pay2, "field 'ivPay2'");
    view = finder.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onClick'");
    target.btnWeixin = finder.castView(view, R.id.btn_weixin, "field 'btnWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay3, "field 'ivPay3'");
    target.ivPay3 = finder.castView(view, R.id.iv_pay3, "field 'ivPay3'");
    view = finder.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onClick'");
    target.btnZhifubao = finder.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llPayWay and rlFree are kept as fields so the activity can switch between them once the
    // price is known.
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    // The root layout of the screen is bound as a field too, by its own id.
    view = finder.findRequiredView(source, R.id.activity_material_car_checkout_check, "field 'activityMaterialCarCheckoutCheck'");
    target.activityMaterialCarCheckoutCheck = finder.castView(view, R.id.activity_material_car_checkout_check, "field 'activityMaterialCarCheckoutCheck'");
  }

  /**
   * Only the fields are cleared here, so the activity no longer holds the views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvCarNumber = null;
    target.ivCar = null;
    target.tv1 = null;
    target.tvPhoneNum = null;
    target.tv2 = null;
    target.tvTimeCheckIn = null;
    target.tv3 = null;
    target.tvTimeCheckOut = null;
    target.tvCheckStatus = null;
    target.tv4 = null;
    target.ivCheckedHasGoods = null;
    target.rlCheckMeterial = null;
    target.tv5 = null;
    target.ivCheckedNotHasGoods = null;
    target.rlEmptyCar = null;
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
    target.activityMaterialCarCheckoutCheck = null;
  }
}
