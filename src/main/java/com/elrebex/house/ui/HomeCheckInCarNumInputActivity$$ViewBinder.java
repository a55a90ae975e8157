/*
 * Connects the fields of HomeCheckInCarNumInputActivity to the views of its layout and routes taps
 * to that activity's onClick. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on target. Twelve of the views also get a listener that passes the
 * tapped view to target.onClick, which tells them apart by id. unbind later drops the field
 * references. The activity calls ButterKnife.bind(this) in onCreate, and until then each of these
 * fields is null.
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
 * The bound T lets one binder serve the activity or any subclass, because it only touches fields
 * and the onClick method declared on HomeCheckInCarNumInputActivity.
 */
public class HomeCheckInCarNumInputActivity$$ViewBinder<T extends HomeCheckInCarNumInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup and holds only the latest view, so each listener is attached right
    // after its own lookup and before the next lookup replaces the variable.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in the error. A layout missing any of these ids therefore stops binding instead of
    // leaving a null field behind.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView checks the found view against the field's declared type, so a layout that uses
    // another widget for this id fails here with the same description.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops further taps on any debounced view until the main thread has
    // run the re-enable step it posts after a tap. Each doClick here only forwards the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_backspace, "field 'ivBackspace' and method 'onClick'");
    // The cast is to RelativeLayout to match the field's declared type, so the layout must use
    // that widget for this id.
    target.ivBackspace = (RelativeLayout) finder.castView(view, R.id.iv_backspace, "field 'ivBackspace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = (RelativeLayout) finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the eight plate slots is clickable, and onClick reads the view id to decide which
    // slot takes focus.
    view = (View) finder.findRequiredView(source, R.id.tv_carnum1, "field 'tvCarnum1' and method 'onClick'");
    target.tvCarnum1 = (TextView) finder.castView(view, R.id.tv_carnum1, "field 'tvCarnum1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_carnum2, "field 'tvCarnum2' and method 'onClick'");
    target.tvCarnum2 = (TextView) finder.castView(view, R.id.tv_carnum2, "field 'tvCarnum2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_carnum3, "field 'tvCarnum3' and method 'onClick'");
    target.tvCarnum3 = (TextView) finder.castView(view, R.id.tv_carnum3, "field 'tvCarnum3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_carnum4, "field 'tvCarnum4' and method 'onClick'");
    target.tvCarnum4 = (TextView) finder.castView(view, R.id.tv_carnum4, "field 'tvCarnum4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_carnum5, "field 'tvCarnum5' and method 'onClick'");
    target.tvCarnum5 = (TextView) finder.castView(view, R.id.tv_carnum5, "field 'tvCarnum5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_carnum6, "field 'tvCarnum6' and method 'onClick'");
    target.tvCarnum6 = (TextView) finder.castView(view, R.id.tv_carnum6, "field 'tvCarnum6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_carnum7, "field 'tvCarnum7' and method 'onClick'");
    target.tvCarnum7 = (TextView) finder.castView(view, R.id.tv_carnum7, "field 'tvCarnum7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two containers are stored for fields only and get no listener. rl_container, looked up
    // further down, is where the activity places the keyboard fragment.
    view = (View) finder.findRequiredView(source, R.id.rl_carnum_input, "field 'rlCarnumInput'");
    target.rlCarnumInput = (RelativeLayout) finder.castView(view, R.id.rl_carnum_input, "field 'rlCarnumInput'");
    view = (View) finder.findRequiredView(source, R.id.activity_home_check_in_car_num_input, "field 'activityHomeCheckInCarNumInput'");
    target.activityHomeCheckInCarNumInput = (RelativeLayout) finder.castView(view, R.id.activity_home_check_in_car_num_input, "field 'activityHomeCheckInCarNumInput'");
    view = (View) finder.findRequiredView(source, R.id.tv_carnum8, "field 'tvCarnum8' and method 'onClick'");
    target.tvCarnum8 = (TextView) finder.castView(view, R.id.tv_carnum8, "field 'tvCarnum8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toggling the plate type goes through the same shared onClick, keyed by rl_new_energy_select.
    view = (View) finder.findRequiredView(source, R.id.rl_new_energy_select, "field 'rlNewEnergySelect' and method 'onClick'");
    target.rlNewEnergySelect = (RelativeLayout) finder.castView(view, R.id.rl_new_energy_select, "field 'rlNewEnergySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_car_energy_type, "field 'ivCarEnergyType'");
    target.ivCarEnergyType = (ImageView) finder.castView(view, R.id.iv_car_energy_type, "field 'ivCarEnergyType'");
    view = (View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = (RelativeLayout) finder.castView(view, R.id.rl_container, "field 'rlContainer'");
  }

  /**
   * Sets the twenty view fields to null. The listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.llBacktitle = null;
    target.ivBackspace = null;
    target.rlClear = null;
    target.tvCarnum1 = null;
    target.tvCarnum2 = null;
    target.tvCarnum3 = null;
    target.tvCarnum4 = null;
    target.tvCarnum5 = null;
    target.tvCarnum6 = null;
    target.tvCarnum7 = null;
    target.rlCarnumInput = null;
    target.activityHomeCheckInCarNumInput = null;
    target.tvCarnum8 = null;
    target.rlNewEnergySelect = null;
    target.ivCarEnergyType = null;
    target.tvIntroduce = null;
    target.rlContainer = null;
  }
}
