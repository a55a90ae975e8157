/*
 * Connects the views of ExpressOutputActivity's layout to its package-visible fields: bind looks
 * each view up by resource id and assigns it, and unbind sets every one of those fields back to
 * null. The ButterKnife runtime calls bind once the content view exists and unbind when the target
 * releases its views. No click listeners are attached here, so the activity wires those up itself.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * Generic over T so one binder serves ExpressOutputActivity or any subclass of it; it writes
 * straight to the target's fields, so those fields must stay visible to this package.
 */
public class ExpressOutputActivity$$ViewBinder<T extends ExpressOutputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field description when the id is
    // absent from source, so every view here must exist in the layout. castView then casts the
    // found view to the field's declared type, for example RelativeLayout for rlBack.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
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
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.ll_visitor_card_make, "field 'llVisitorCardMake'");
    target.llVisitorCardMake = finder.castView(view, R.id.ll_visitor_card_make, "field 'llVisitorCardMake'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is reset here in the same order, so the target holds no views after
    // unbinding; any field added to bind needs a matching line here.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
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
    target.btnOk = null;
    target.llVisitorCardMake = null;
  }
}
