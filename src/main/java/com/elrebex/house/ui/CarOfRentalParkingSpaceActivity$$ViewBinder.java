/*
 * Binds the rental parking-space entry screen: it looks up each of the seventeen views the
 * activity uses, stores them in its fields, and attaches debounced click listeners to four of
 * them. All four listeners forward to the activity's onViewClicked, which tells them apart by view
 * id. unbind clears the same seventeen fields but leaves the listeners on the views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class CarOfRentalParkingSpaceActivity$$ViewBinder<T extends com.elrebex.house.ui.CarOfRentalParkingSpaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
    // with the quoted field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores repeat clicks that land before its posted re-enable runs,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // btnMore is bound as a field only, with no click handler.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_car_lease_type, "field 'tvCarLeaseType'");
    target.tvCarLeaseType = finder.castView(view, R.id.tv_car_lease_type, "field 'tvCarLeaseType'");
    view = finder.findRequiredView(source, R.id.tv_car_lease_status, "field 'tvCarLeaseStatus'");
    target.tvCarLeaseStatus = finder.castView(view, R.id.tv_car_lease_status, "field 'tvCarLeaseStatus'");
    view = finder.findRequiredView(source, R.id.rl_car_msg, "field 'rlCarMsg'");
    target.rlCarMsg = finder.castView(view, R.id.rl_car_msg, "field 'rlCarMsg'");
    view = finder.findRequiredView(source, R.id.tv_rent_end_time, "field 'tvRentEndTime'");
    target.tvRentEndTime = finder.castView(view, R.id.tv_rent_end_time, "field 'tvRentEndTime'");
    // The call area's listener leads to the permission check in the activity, not straight to
    // dialing.
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone' and method 'onViewClicked'");
    target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car photo is clickable too and forwards to the same onViewClicked handler.
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_garage_num, "field 'tvGarageNum'");
    target.tvGarageNum = finder.castView(view, R.id.tv_garage_num, "field 'tvGarageNum'");
    view = finder.findRequiredView(source, R.id.tv_parking_lot_num, "field 'tvParkingLotNum'");
    target.tvParkingLotNum = finder.castView(view, R.id.tv_parking_lot_num, "field 'tvParkingLotNum'");
    view = finder.findRequiredView(source, R.id.tv_parking_lot_classify, "field 'tvParkingLotClassify'");
    target.tvParkingLotClassify = finder.castView(view, R.id.tv_parking_lot_classify, "field 'tvParkingLotClassify'");
    // A click on the finish button is what submits the check-in request.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlFree is bound without a listener; the activity only changes its visibility and alpha.
    view = finder.findRequiredView(source, R.id.rl_free, "field 'rlFree'");
    target.rlFree = finder.castView(view, R.id.rl_free, "field 'rlFree'");
  }

  /**
   * Nulling the fields releases the activity's view references; the click listeners set in bind
   * are not removed.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvCarNum = null;
    target.tvCarLeaseType = null;
    target.tvCarLeaseStatus = null;
    target.rlCarMsg = null;
    target.tvRentEndTime = null;
    target.rlCallPhone = null;
    target.ivCar = null;
    target.tvGarageNum = null;
    target.tvParkingLotNum = null;
    target.tvParkingLotClassify = null;
    target.tvFinish = null;
    target.rlFree = null;
  }
}
