/*
 * Connects the activity's layout views to its package-private fields and sends taps on eleven of
 * them to the activity's single onClick method. bind looks up each id with findRequiredView, casts
 * the view to the field's declared type and stores it on the target. unbind later nulls every one
 * of those fields. The activity tells the clicks apart by view id, so a new clickable view needs
 * both a listener here and a case in onClick.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Generic over the activity type, so a subclass of VehiclesOnTheSpotActivity can use the same
 * bindings.
 */
public class VehiclesOnTheSpotActivity$$ViewBinder<T extends VehiclesOnTheSpotActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched, here the activity passed to
   * ButterKnife.bind(this). Each description string is only used in the error raised when an id is
   * absent or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null. Every id below must exist in the
    // activity's layout, or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // The seven plate cells all use the same listener. The activity identifies the cell by view id
    // and decides whether it may be focused yet.
    view = finder.findRequiredView(source, R.id.tv_carnum1, "field 'tvCarnum1' and method 'onClick'");
    target.tvCarnum1 = finder.castView(view, R.id.tv_carnum1, "field 'tvCarnum1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carnum2, "field 'tvCarnum2' and method 'onClick'");
    target.tvCarnum2 = finder.castView(view, R.id.tv_carnum2, "field 'tvCarnum2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carnum3, "field 'tvCarnum3' and method 'onClick'");
    target.tvCarnum3 = finder.castView(view, R.id.tv_carnum3, "field 'tvCarnum3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carnum4, "field 'tvCarnum4' and method 'onClick'");
    target.tvCarnum4 = finder.castView(view, R.id.tv_carnum4, "field 'tvCarnum4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carnum5, "field 'tvCarnum5' and method 'onClick'");
    target.tvCarnum5 = finder.castView(view, R.id.tv_carnum5, "field 'tvCarnum5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carnum6, "field 'tvCarnum6' and method 'onClick'");
    target.tvCarnum6 = finder.castView(view, R.id.tv_carnum6, "field 'tvCarnum6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carnum7, "field 'tvCarnum7' and method 'onClick'");
    target.tvCarnum7 = finder.castView(view, R.id.tv_carnum7, "field 'tvCarnum7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rv_search_result_of_car, "field 'rvSearchResultOfCar'");
    target.rvSearchResultOfCar = finder.castView(view, R.id.rv_search_result_of_car, "field 'rvSearchResultOfCar'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // bg_54 and bg_22 are bound only to receive taps; the activity treats a tap on either as a
    // request to hide the on-screen keyboard.
    view = finder.findRequiredView(source, R.id.bg_54, "field 'bg54' and method 'onClick'");
    target.bg54 = finder.castView(view, R.id.bg_54, "field 'bg54'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv_backspace, "field 'ivBackspace'");
    target.ivBackspace = finder.castView(view, R.id.iv_backspace, "field 'ivBackspace'");
    // A tap on rl_clear reaches the activity, which empties every plate cell and re-runs its local
    // filter.
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_carnum_input, "field 'rlCarnumInput'");
    target.rlCarnumInput = finder.castView(view, R.id.rl_carnum_input, "field 'rlCarnumInput'");
    view = finder.findRequiredView(source, R.id.bg_22, "field 'bg22' and method 'onClick'");
    target.bg22 = finder.castView(view, R.id.bg_22, "field 'bg22'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are reset here; the click listeners attached in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvCarnum1 = null;
    target.tvCarnum2 = null;
    target.tvCarnum3 = null;
    target.tvCarnum4 = null;
    target.tvCarnum5 = null;
    target.tvCarnum6 = null;
    target.tvCarnum7 = null;
    target.tvNoData = null;
    target.rvSearchResultOfCar = null;
    target.pageStatusView = null;
    target.srl = null;
    target.rlContainer = null;
    target.rl1 = null;
    target.bg54 = null;
    target.llBacktitle = null;
    target.ivBackspace = null;
    target.rlClear = null;
    target.rlCarnumInput = null;
    target.bg22 = null;
  }
}
