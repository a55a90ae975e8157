/*
 * Connects MeterialCheckOutActivity to its layout through ButterKnife. bind looks up each view by
 * resource id in the source and casts it into the matching activity field. It also attaches
 * debounced click listeners, all of which funnel into the one target.onViewClicked dispatcher.
 * unbind clears the stored fields again. bind must run before the activity touches any of these
 * fields, because until then they are null.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class MeterialCheckOutActivity$$ViewBinder<T extends com.elrebex.house.ui.MeterialCheckOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, so a missing view fails here at
   * bind time rather than later as a null field. The description string names the field or method
   * in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. Each listener is attached right after its own
    // lookup, before view is overwritten by the next findRequiredView.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The DebouncingOnClickListener drops repeat clicks that arrive before its re-enable is posted
    // to the main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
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
    view = finder.findRequiredView(source, R.id.et_messge_code, "field 'etMessgeCode'");
    target.etMessgeCode = finder.castView(view, R.id.et_messge_code, "field 'etMessgeCode'");
    // tv_check is bound both as a field and as a click source, so the activity can enable or
    // disable it and also receive its taps.
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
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
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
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
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_check_way, "field 'llCheckWay'");
    target.llCheckWay = finder.castView(view, R.id.ll_check_way, "field 'llCheckWay'");
    view = finder.findRequiredView(source, R.id.activity_meterial_check_out, "field 'activityMeterialCheckOut'");
    target.activityMeterialCheckOut = finder.castView(view, R.id.activity_meterial_check_out, "field 'activityMeterialCheckOut'");
    // rl_setoff gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_setoff, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * unbind nulls exactly the 17 fields that bind assigned. The click listeners stay attached to
   * the views themselves; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.viewZxing = null;
    target.rlQrcode = null;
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
