/*
 * Binds DictionarySelectActivity's layout views to its fields and click handlers through
 * ButterKnife. bind looks up each required view by id in the source, casts it into the matching
 * field, and attaches debounced click listeners to the more button and the back area, both calling
 * the activity's onClick. unbind nulls the four view fields. bind needs the layout already
 * inflated, because the finder fails when a required view is absent.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class DictionarySelectActivity$$ViewBinder<T extends DictionarySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_car_brand, "field 'rvCarBrand'");
    target.rvCarBrand = finder.castView(view, R.id.rv_car_brand, "field 'rvCarBrand'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    // The back area gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views after binding ends.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvCarBrand = null;
    target.srl = null;
  }
}
