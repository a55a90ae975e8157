/*
 * Copies the repair-list screen's views into the activity's package-visible fields and clears them
 * again. bind resolves each id through the finder, casts the view to the field's type and assigns
 * it. unbind nulls the same seven fields so the activity releases its views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class StaffRepairServiceActivity$$ViewBinder<T extends StaffRepairServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when an id is missing from the layout, so
    // every id here must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.rl_repairsevice, "field 'rlRepairsevice'");
    target.rlRepairsevice = finder.castView(view, R.id.rl_repairsevice, "field 'rlRepairsevice'");
    view = finder.findRequiredView(source, R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
    target.repairserviceSwipelayout = finder.castView(view, R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so both methods must list the same fields.
    target.rlRepairsevice = null;
    target.repairserviceSwipelayout = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.pageStatusView = null;
  }
}
