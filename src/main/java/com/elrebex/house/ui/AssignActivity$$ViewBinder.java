/*
 * Wires AssignActivity's views to its fields after the layout is inflated, and clears them again
 * on unbind. bind looks up six views by id and stores each one in the target. It gives the back
 * area and the title a debounced click listener that passes the tapped view to
 * target.onViewClicked. unbind sets the same six fields back to null.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AssignActivity$$ViewBinder<T extends AssignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that includes this description if the id is absent
    // from the source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the title also reach onViewClicked, but that method acts only on rl_back, so they
    // currently do nothing.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onViewClicked'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
    view = finder.findRequiredView(source, R.id.activity_assign, "field 'activityAssign'");
    target.activityAssign = finder.castView(view, R.id.activity_assign, "field 'activityAssign'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tablayout = null;
    target.fragment = null;
    target.activityAssign = null;
  }
}
