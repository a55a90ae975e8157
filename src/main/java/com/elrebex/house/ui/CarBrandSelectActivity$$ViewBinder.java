/*
 * Binds the brand-selection screen's views to the activity's fields and routes clicks on the more
 * button and on the back area to its onClick; unbind drops the field references again.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class CarBrandSelectActivity$$ViewBinder<T extends com.elrebex.house.ui.CarBrandSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // used here must exist in the inflated layout.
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
    // The back area gets a click listener but no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvCarBrand = null;
  }
}
