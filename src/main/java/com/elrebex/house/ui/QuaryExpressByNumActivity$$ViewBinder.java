/*
 * Binds each widget field of QuaryExpressByNumActivity to its view in the shown screen and clears
 * those fields again. bind looks up every id through the Finder and casts the view to the field's
 * declared type. unbind nulls the same 21 fields so the activity no longer holds its views after
 * teardown.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * T is bounded by the activity so the binder can assign its fields directly, which is why those
 * fields must stay non-private and in this package.
 */
public class QuaryExpressByNumActivity$$ViewBinder<T extends QuaryExpressByNumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is handed unchanged to the finder, which searches it for each id. Binding must happen
   * after the layout exists, or the first required lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent instead of returning null. The quoted field
    // name only shows up in that error message. The single view local is reused for every pair.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    // castView converts the found view to the type of rlBack and fails with the same description
    // if the layout holds a different widget type.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    // Ids like view4 are bound exactly like the named widgets; a missing one aborts binding just
    // the same.
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = finder.castView(view, R.id.view4, "field 'view4'");
    view = finder.findRequiredView(source, R.id.et_house_name, "field 'etHouseName'");
    target.etHouseName = finder.castView(view, R.id.et_house_name, "field 'etHouseName'");
    view = finder.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view8 = finder.castView(view, R.id.view8, "field 'view8'");
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = finder.castView(view, R.id.view5, "field 'view5'");
    view = finder.findRequiredView(source, R.id.tv_express_num, "field 'tvExpressNum'");
    target.tvExpressNum = finder.castView(view, R.id.tv_express_num, "field 'tvExpressNum'");
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = finder.castView(view, R.id.view6, "field 'view6'");
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.tv_express_targetor, "field 'tvExpressTargetor'");
    target.tvExpressTargetor = finder.castView(view, R.id.tv_express_targetor, "field 'tvExpressTargetor'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view9 = finder.castView(view, R.id.view9, "field 'view9'");
    view = finder.findRequiredView(source, R.id.ll_visitor_card_make, "field 'llVisitorCardMake'");
    target.llVisitorCardMake = finder.castView(view, R.id.ll_visitor_card_make, "field 'llVisitorCardMake'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // btnOk is the last lookup; any failure earlier in the list leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  /**
   * Must mirror bind field for field: a field added above needs a matching null here, or the
   * activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.view4 = null;
    target.etHouseName = null;
    target.view8 = null;
    target.view5 = null;
    target.tvExpressNum = null;
    target.view6 = null;
    target.tvExpressCompany = null;
    target.view1 = null;
    target.tvExpressTargetor = null;
    target.view2 = null;
    target.tvPhoneNum = null;
    target.view3 = null;
    target.tvHouseName = null;
    target.view9 = null;
    target.llVisitorCardMake = null;
    target.rlSearch = null;
    target.btnOk = null;
  }
}
