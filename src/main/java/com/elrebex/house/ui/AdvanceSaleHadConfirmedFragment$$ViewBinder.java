/*
 * Binds the fragment's list, page status view and refresh layout to its fields by resource id,
 * failing the bind if any is missing. unbind nulls the same three fields.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class AdvanceSaleHadConfirmedFragment$$ViewBinder<T extends AdvanceSaleHadConfirmedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  /**
   * Clearing the fields here is what later makes a late network callback that touches them throw,
   * which the fragment's onFinish catches.
   */
  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.pageStatusView = null;
    target.srl = null;
  }
}
