/*
 * Binds the views of AllPriseActivity's layout to its fields and hooks up its click handling. bind
 * looks up each required view by id, casts it into the matching field, and gives the more button
 * and the back area debounced click listeners that forward to onViewClicked. unbind only clears
 * the fields.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AllPriseActivity$$ViewBinder<T extends AllPriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups make binding fail at once if the layout lacks the id, instead of leaving a
    // null field for later code.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_prise, "field 'rvPrise'");
    target.rvPrise = finder.castView(view, R.id.rv_prise, "field 'rvPrise'");
    view = finder.findRequiredView(source, R.id.swipelayout_prise, "field 'swipelayoutPrise'");
    target.swipelayoutPrise = finder.castView(view, R.id.swipelayout_prise, "field 'swipelayoutPrise'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    // The back area gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the five field references are nulled; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvPrise = null;
    target.swipelayoutPrise = null;
    target.pageStatusView = null;
  }
}
