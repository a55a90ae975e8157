/*
 * Connects the views of the monthly-car checkout screen to the fields of its activity and sends
 * their taps to the activity's single onClick handler. bind looks up each view by resource id in
 * source, casts it to the field's declared type and assigns it on target. For the seven clickable
 * views, bind also installs a debouncing listener that forwards the tapped view to target.onClick.
 * unbind sets the same twenty-eight fields back to null. bind must run before any code reads these
 * fields, and every id looked up here must exist in the inflated layout.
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
 * Generic on T, so the same binder serves the activity and any subclass of it; it writes the
 * target's fields directly, so none of those fields can be private.
 */
public class HomeMonthlyCarDetailActivity$$ViewBinder<T extends HomeMonthlyCarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout missing any of these ids
   * fails at the first missing one. The quoted text only labels the field in that error message.
   * One local view is reused for every lookup, so each listener must be set right after its own
   * lookup and before the next one overwrites view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and onClick because this view is stored and also made
    // clickable; the listener goes on the same object just cast into rlBack.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops further clicks on this or any other debounced view until the
    // main thread runs the reset it posts after a click, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured as final, so every listener calls the same activity instance, and
        // onClick tells the views apart by their ids.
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
    view = finder.findRequiredView(source, R.id.tv_type_parking_pay, "field 'tvTypeParkingPay'");
    target.tvTypeParkingPay = finder.castView(view, R.id.tv_type_parking_pay, "field 'tvTypeParkingPay'");
    view = finder.findRequiredView(source, R.id.tv_lease_ending_status, "field 'tvLeaseEndingStatus'");
    target.tvLeaseEndingStatus = finder.castView(view, R.id.tv_lease_ending_status, "field 'tvLeaseEndingStatus'");
    view = finder.findRequiredView(source, R.id.rl_car_msg, "field 'rlCarMsg'");
    target.rlCarMsg = finder.castView(view, R.id.rl_car_msg, "field 'rlCarMsg'");
    view = finder.findRequiredView(source, R.id.tv_lease_ending_time, "field 'tvLeaseEndingTime'");
    target.tvLeaseEndingTime = finder.castView(view, R.id.tv_lease_ending_time, "field 'tvLeaseEndingTime'");
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone' and method 'onClick'");
    target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
    // Same forwarding as rl_back; the activity only dials once phoneNum has been filled from its
    // order response.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture view is clickable as well; the activity ignores the tap while it has no picture
    // list.
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onClick'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_checkin, "field 'tvTimeCheckin'");
    target.tvTimeCheckin = finder.castView(view, R.id.tv_time_checkin, "field 'tvTimeCheckin'");
    view = finder.findRequiredView(source, R.id.tv_time_checkout, "field 'tvTimeCheckout'");
    target.tvTimeCheckout = finder.castView(view, R.id.tv_time_checkout, "field 'tvTimeCheckout'");
    view = finder.findRequiredView(source, R.id.tv_temporary_parking_time, "field 'tvTemporaryParkingTime'");
    target.tvTemporaryParkingTime = finder.castView(view, R.id.tv_temporary_parking_time, "field 'tvTemporaryParkingTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_park_time, "field 'tvParkTime'");
    target.tvParkTime = finder.castView(view, R.id.tv_park_time, "field 'tvParkTime'");
    // tv_finish, btn_cash, btn_weixin and btn_zhifubao all route to the same onClick, which picks
    // the charge type by id.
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
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    // Bound and cleared like the others, although nothing in this binder makes it clickable.
    view = finder.findRequiredView(source, R.id.activity_home_parking_car_detail_message, "field 'activityHomeParkingCarDetailMessage'");
    target.activityHomeParkingCarDetailMessage = finder.castView(view, R.id.activity_home_parking_car_detail_message, "field 'activityHomeParkingCarDetailMessage'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  /**
   * Clears only the field references; the listeners set in bind stay on the views and still hold
   * target through their anonymous classes. After unbind, any later read of a field such as
   * rootView on target returns null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvCarNumber = null;
    target.tvTypeParkingPay = null;
    target.tvLeaseEndingStatus = null;
    target.rlCarMsg = null;
    target.tvLeaseEndingTime = null;
    target.rlCallPhone = null;
    target.ivCar = null;
    target.tvTimeCheckin = null;
    target.tvTimeCheckout = null;
    target.tvTemporaryParkingTime = null;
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
    target.rootView = null;
  }
}
