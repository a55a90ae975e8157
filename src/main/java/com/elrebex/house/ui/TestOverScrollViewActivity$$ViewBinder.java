/*
 * Generated ButterKnife binder for the over-scroll test screen. bind looks up three required views
 * by id and casts each to its field type, failing with the quoted description if a view is missing
 * or of the wrong type. unbind sets the same three fields back to null.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.OverScrollView;

public class TestOverScrollViewActivity$$ViewBinder<T extends TestOverScrollViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = (TextView) finder.castView(view, R.id.tv_view, "field 'tvView'");
    view = (View) finder.findRequiredView(source, R.id.tv_somemessage, "field 'tvSomemessage'");
    target.tvSomemessage = (TextView) finder.castView(view, R.id.tv_somemessage, "field 'tvSomemessage'");
    // The root OverScrollView is found by this id, so the matching layout element must carry it.
    view = (View) finder.findRequiredView(source, R.id.activity_test_over_scroll_view, "field 'activityTestOverScrollView'");
    target.activityTestOverScrollView = (OverScrollView) finder.castView(view, R.id.activity_test_over_scroll_view, "field 'activityTestOverScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.tvView = null;
    target.tvSomemessage = null;
    target.activityTestOverScrollView = null;
  }
}
