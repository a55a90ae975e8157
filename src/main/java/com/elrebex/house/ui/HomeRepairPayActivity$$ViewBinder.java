/*
 * Copies each required view from the activity's inflated layout into the matching field of
 * HomeRepairPayActivity, and clears those fields again on unbind. bind must resolve every id
 * before the screen code reads the fields. unbind mirrors bind field for field.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * The binder writes the activity's fields directly. Those fields carry no access modifier, so this
 * class has to sit in the same package as the activity.
 */
public class HomeRepairPayActivity$$ViewBinder<T extends HomeRepairPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    // tv1 is declared as a plain View, so the found view is assigned without a cast.
    target.tv1 = view;
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.iv_pay_way_num, "field 'ivPayWayNum'");
    target.ivPayWayNum = finder.castView(view, R.id.iv_pay_way_num, "field 'ivPayWayNum'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.ll_result_ok, "field 'llResultOk'");
    target.llResultOk = finder.castView(view, R.id.ll_result_ok, "field 'llResultOk'");
    view = finder.findRequiredView(source, R.id.tv_money_total, "field 'tvMoneyTotal'");
    target.tvMoneyTotal = finder.castView(view, R.id.tv_money_total, "field 'tvMoneyTotal'");
    // The tv_time_all view lands in tvReportUser, which initData later fills with the owner name.
    view = finder.findRequiredView(source, R.id.tv_time_all, "field 'tvReportUser'");
    target.tvReportUser = finder.castView(view, R.id.tv_time_all, "field 'tvReportUser'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.btn_pay_complete, "field 'btnPayComplete'");
    target.btnPayComplete = finder.castView(view, R.id.btn_pay_complete, "field 'btnPayComplete'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.tv_report_time, "field 'tvReportTime'");
    target.tvReportTime = finder.castView(view, R.id.tv_report_time, "field 'tvReportTime'");
    view = finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'");
    target.tvHouseNum = finder.castView(view, R.id.tv_house_num, "field 'tvHouseNum'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tv1 = null;
    target.tvCarNum = null;
    target.ivPayWayNum = null;
    target.ivQrCode = null;
    target.llResultOk = null;
    target.tvMoneyTotal = null;
    target.tvReportUser = null;
    target.llTop = null;
    target.btnPayComplete = null;
    target.srl = null;
    target.tvReportTime = null;
    target.tvHouseNum = null;
  }
}
