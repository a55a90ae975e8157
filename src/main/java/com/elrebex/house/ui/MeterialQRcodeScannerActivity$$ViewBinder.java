/*
 * Connects MeterialQRcodeScannerActivity to its layout. bind finds each view by resource id in
 * source, casts it to the field's type and stores it on target, and unbind sets those same fields
 * back to null. Five of the views (rl_back, rl_setoff, tv_check, rl_select_qr_code and
 * rl_select_sms_code) also get a click listener that forwards to target.onViewClicked, which tells
 * them apart by id. The activity's code can use these fields only after bind has run.
 */
package com.elrebex.house.ui;

import android.view.View;

import com.elrebex.house.R;

/**
 * T is bounded by the activity type, so the binder can write the activity's package-private view
 * fields directly, and one binder serves that activity or any subclass of it.
 */
public class MeterialQRcodeScannerActivity$$ViewBinder<T extends com.elrebex.house.ui.MeterialQRcodeScannerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through finder against source. The quoted third argument names the field or
   * method in the error raised when the id is missing or the view has another type, so a layout
   * lacking any of these ids fails here at bind time rather than on first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick. All five
    // clickable views share target.onViewClicked, which switches on the clicked view's getId.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.view_zxing, "field 'viewZxing'");
    target.viewZxing = finder.castView(view, R.id.view_zxing, "field 'viewZxing'");
    view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'rlQrcode'");
    target.rlQrcode = finder.castView(view, R.id.rl_qrcode, "field 'rlQrcode'");
    view = finder.findRequiredView(source, R.id.rl_setoff, "field 'rlSetoff' and method 'onViewClicked'");
    target.rlSetoff = finder.castView(view, R.id.rl_setoff, "field 'rlSetoff'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // etMessgeCode and the other views with no listener here are only looked up and cast; the
    // activity attaches its own TextWatcher to this field in initListener.
    view = finder.findRequiredView(source, R.id.et_messge_code, "field 'etMessgeCode'");
    target.etMessgeCode = finder.castView(view, R.id.et_messge_code, "field 'etMessgeCode'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_input_message_code, "field 'rlInputMessageCode'");
    target.rlInputMessageCode = finder.castView(view, R.id.rl_input_message_code, "field 'rlInputMessageCode'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner'");
    target.ivScanner = finder.castView(view, R.id.iv_scanner, "field 'ivScanner'");
    view = finder.findRequiredView(source, R.id.tv_scanner, "field 'tvScanner'");
    target.tvScanner = finder.castView(view, R.id.tv_scanner, "field 'tvScanner'");
    view = finder.findRequiredView(source, R.id.rl_select_qr_code, "field 'rlSelectQrCode' and method 'onViewClicked'");
    target.rlSelectQrCode = finder.castView(view, R.id.rl_select_qr_code, "field 'rlSelectQrCode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sms_code, "field 'ivSmsCode'");
    target.ivSmsCode = finder.castView(view, R.id.iv_sms_code, "field 'ivSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'");
    view = finder.findRequiredView(source, R.id.rl_select_sms_code, "field 'rlSelectSmsCode' and method 'onViewClicked'");
    target.rlSelectSmsCode = finder.castView(view, R.id.rl_select_sms_code, "field 'rlSelectSmsCode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_way, "field 'llCheckWay'");
    target.llCheckWay = finder.castView(view, R.id.ll_check_way, "field 'llCheckWay'");
    view = finder.findRequiredView(source, R.id.activity_meterial_check_out, "field 'activityMeterialCheckOut'");
    target.activityMeterialCheckOut = finder.castView(view, R.id.activity_meterial_check_out, "field 'activityMeterialCheckOut'");
  }

  /**
   * Clears the same 18 fields that bind assigned, so the activity holds no view references
   * afterwards; any use of them after this call meets null.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.viewZxing = null;
    target.rlQrcode = null;
    target.rlSetoff = null;
    target.etMessgeCode = null;
    target.tvCheck = null;
    target.rlInputMessageCode = null;
    target.ivScanner = null;
    target.tvScanner = null;
    target.rlSelectQrCode = null;
    target.ivSmsCode = null;
    target.tvSms = null;
    target.rlSelectSmsCode = null;
    target.llCheckWay = null;
    target.activityMeterialCheckOut = null;
  }
}
