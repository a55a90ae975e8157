/*
 * Copies the public-affair screen's views into the activity's package-visible fields and clears
 * them again. bind looks up each id in the given source through the ButterKnife finder, casts the
 * found view to the field's declared type and assigns it. unbind nulls the same nine fields so the
 * activity stops holding its views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class StaffPublicAffairActivity$$ViewBinder<T extends StaffPublicAffairActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: findRequiredView throws, naming the quoted field, when the id is
    // absent from the inflated layout, and castView fails when the view's class does not match the
    // field type.
    view = finder.findRequiredView(source, R.id.rl_publicaffair, "field 'rlPublicaffair'");
    target.rlPublicaffair = finder.castView(view, R.id.rl_publicaffair, "field 'rlPublicaffair'");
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
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added there needs its matching null here.
    target.rlPublicaffair = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.pageStatusView = null;
    target.rl1 = null;
    target.ivBack = null;
    target.refreshLayout = null;
  }
}
