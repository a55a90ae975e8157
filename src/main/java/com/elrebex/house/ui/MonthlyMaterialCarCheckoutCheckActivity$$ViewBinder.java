/*
 * Connects each view of the material-car checkout screen to a field of the target activity and
 * sends taps on selected views to the activity's single onClick method. bind looks up every view
 * by id in the given source, casts it to the field's type and stores it. Views whose description
 * mentions method 'onClick' also get a debounced click listener right after their lookup. unbind
 * runs after bind and clears the same fields so the activity no longer holds the views; the
 * listeners set in bind are not removed there.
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
 * Generic over T so the same binding serves the activity or any subclass of it. The fields it
 * writes have no access modifier on the activity, so this class must stay in that package to reach
 * them.
 */
public class MonthlyMaterialCarCheckoutCheckActivity$$ViewBinder<T extends com.elrebex.house.ui.MonthlyMaterialCarCheckoutCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before view is reassigned, so it lands on the right widget.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The description names both the field and the handler because this view fills rlBack and also
    // forwards taps to onClick; the activity tells taps apart by view id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap has
    // been re-enabled, so a fast double tap on a button that sends a request reaches onClick once.
    // doClick then passes the tapped view on.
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
    view = finder.findRequiredView(source, R.id.tv_type_parking_pay, "field 'tvTypeParkingPay'");
    target.tvTypeParkingPay = finder.castView(view, R.id.tv_type_parking_pay, "field 'tvTypeParkingPay'");
    view = finder.findRequiredView(source, R.id.tv_lease_ending_status, "field 'tvLeaseEndingStatus'");
    target.tvLeaseEndingStatus = finder.castView(view, R.id.tv_lease_ending_status, "field 'tvLeaseEndingStatus'");
    view = finder.findRequiredView(source, R.id.rl_car_msg, "field 'rlCarMsg'");
    target.rlCarMsg = finder.castView(view, R.id.rl_car_msg, "field 'rlCarMsg'");
    view = finder.findRequiredView(source, R.id.tv_lease_ending_time, "field 'tvLeaseEndingTime'");
    target.tvLeaseEndingTime = finder.castView(view, R.id.tv_lease_ending_time, "field 'tvLeaseEndingTime'");
    // The call, car image, check and empty-car rows, the finish button and the three payment
    // buttons follow the same pattern. Every listener calls the same target.onClick, so a new
    // clickable view also needs a case there keyed on its id.
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone' and method 'onClick'");
    target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onClick'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_checkin, "field 'tvTimeCheckin'");
    target.tvTimeCheckin = finder.castView(view, R.id.tv_time_checkin, "field 'tvTimeCheckin'");
    view = finder.findRequiredView(source, R.id.tv_time_checkout, "field 'tvTimeCheckout'");
    target.tvTimeCheckout = finder.castView(view, R.id.tv_time_checkout, "field 'tvTimeCheckout'");
    view = finder.findRequiredView(source, R.id.tv_temporary_parking_time, "field 'tvTemporaryParkingTime'");
    target.tvTemporaryParkingTime = finder.castView(view, R.id.tv_temporary_parking_time, "field 'tvTemporaryParkingTime'");
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'");
    target.tvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'tvCheckStatus'");
    // Bound as a field only, with no listener attached.
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.iv_checked_has_goods, "field 'ivCheckedHasGoods'");
    target.ivCheckedHasGoods = finder.castView(view, R.id.iv_checked_has_goods, "field 'ivCheckedHasGoods'");
    view = finder.findRequiredView(source, R.id.rl_check_meterial, "field 'rlCheckMeterial' and method 'onClick'");
    target.rlCheckMeterial = finder.castView(view, R.id.rl_check_meterial, "field 'rlCheckMeterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_park_time, "field 'tvParkTime'");
    target.tvParkTime = finder.castView(view, R.id.tv_park_time, "field 'tvParkTime'");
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
    // Both the layout's root id and root_view are bound; the activity animates rootView's alpha
    // when its detail data arrives.
    view = finder.findRequiredView(source, R.id.activity_material_car_checkout_check, "field 'activityMaterialCarCheckoutCheck'");
    target.activityMaterialCarCheckoutCheck = finder.castView(view, R.id.activity_material_car_checkout_check, "field 'activityMaterialCarCheckoutCheck'");
    // Last lookup. If any earlier id were missing, bind would have thrown before reaching here,
    // leaving the remaining fields unset.
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops referencing its
   * views after teardown. Any activity code that touches these fields afterwards would see null.
   */
  @Override
  public void unbind(T target) {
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
    target.rootView = null;
  }
}
