/*
 * Binds FilePictureLookActivity's pager and page-counter text to its fields. It also attaches a
 * debounced listener on the save view that calls the activity's no-argument onClick. unbind nulls
 * the two fields.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.ViewPagerFixed;

public class FilePictureLookActivity$$ViewBinder<T extends FilePictureLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    // The save view gets a listener but no field. It calls the no-argument onClick, not the
    // onClick(View) override.
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.hint = null;
  }
}
