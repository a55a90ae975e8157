/*
 * Looks up the three required views of AssignPriseFragment by id in the given source, casts each
 * one and stores it in the fragment's matching field, and unbind sets the same fields back to
 * null.
 */
package com.elrebex.house.fragment.assignfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class AssignPriseFragment$$ViewBinder<T extends AssignPriseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted string names the field in its error
    // message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.pageStatusView = null;
    target.smartRefresh = null;

  }

}
