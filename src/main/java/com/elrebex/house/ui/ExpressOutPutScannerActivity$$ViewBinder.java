/*
 * Binds the pickup scanner's views into ExpressOutPutScannerActivity fields through ButterKnife,
 * and clears them again. bind finds each required view by id, casts it to the field's type and
 * stores it on the target. The back button and the flashlight container also get debounced
 * listeners that forward to onClick. The same nine fields as the delivery scanner are bound, with
 * llCheckWay looked up last, and unbind nulls all of them.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class ExpressOutPutScannerActivity$$ViewBinder<T extends ExpressOutPutScannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the layout has no view with
    // this id. The layout must therefore contain every id listed here.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debounced listener ignores a click that follows another too closely. It is the only
    // click listener on the back button, because this activity sets none of its own.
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
    view = finder.findRequiredView(source, R.id.view_zxing, "field 'viewZxing'");
    target.viewZxing = finder.castView(view, R.id.view_zxing, "field 'viewZxing'");
    view = finder.findRequiredView(source, R.id.iv_scanner, "field 'ivScanner'");
    target.ivScanner = finder.castView(view, R.id.iv_scanner, "field 'ivScanner'");
    view = finder.findRequiredView(source, R.id.tv_light_toggon, "field 'tvLightToggon'");
    target.tvLightToggon = finder.castView(view, R.id.tv_light_toggon, "field 'tvLightToggon'");
    // The shared view variable now points at the flashlight container, so this listener drives the
    // torch toggle in onClick.
    view = finder.findRequiredView(source, R.id.rl_switch_flashlight, "field 'rlSwitchFlashlight' and method 'onClick'");
    target.rlSwitchFlashlight = finder.castView(view, R.id.rl_switch_flashlight, "field 'rlSwitchFlashlight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_way, "field 'llCheckWay'");
    target.llCheckWay = finder.castView(view, R.id.ll_check_way, "field 'llCheckWay'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the nine fields bound above, so any view use after unbinding sees null.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.viewZxing = null;
    target.ivScanner = null;
    target.tvLightToggon = null;
    target.rlSwitchFlashlight = null;
    target.llCheckWay = null;
  }
}
