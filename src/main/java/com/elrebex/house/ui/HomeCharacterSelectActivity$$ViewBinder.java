/*
 * Generated ButterKnife binder for HomeCharacterSelectActivity. bind looks up text_title, btn_more
 * and rv_list in source, casts each into the matching field, and routes clicks on btn_more and
 * rl_back to target.onClick. unbind nulls the three fields.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomeCharacterSelectActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeCharacterSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has
    // finished handling this one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // rl_back gets only a listener and no field, so unbind has nothing to clear for it.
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
    target.rvList = null;
  }
}
