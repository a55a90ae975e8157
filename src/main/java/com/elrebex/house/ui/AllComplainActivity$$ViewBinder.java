/*
 * Connects AllComplainActivity's fields and click handling to the views in its layout. bind looks
 * up each view by id, casts it to the field's type and stores it on the target, and sends clicks
 * on the more button and the back area to the target's onViewClicked. unbind later drops those
 * field references.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AllComplainActivity$$ViewBinder<T extends AllComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // The listener is debouncing, so a second rapid click is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_complain, "field 'rvComplain'");
    target.rvComplain = finder.castView(view, R.id.rv_complain, "field 'rvComplain'");
    view = finder.findRequiredView(source, R.id.swipelayout_complain, "field 'swipelayoutComplain'");
    target.swipelayoutComplain = finder.castView(view, R.id.swipelayout_complain, "field 'swipelayoutComplain'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    // rl_back has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvComplain = null;
    target.swipelayoutComplain = null;
    target.pageStatusView = null;
  }
}
