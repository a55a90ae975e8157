/*
 * Wires the parcel-registration screen's views into the activity's fields. bind looks up each view
 * by resource id in the given source and casts it into the matching field of the target; unbind
 * clears those same fields. The field lists in both methods must stay in step with the activity's
 * fields and the layout's ids, because a field set in bind but not cleared in unbind would keep
 * its view reachable after unbind. The activity relies on these fields being set before it
 * registers click listeners or reads input.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * T is bounded to the activity so the assignments can reach its package-private view fields
 * directly, which also requires this class to sit in the same package as that activity.
 */
public class ExpressAddNewActivity$$ViewBinder<T extends com.elrebex.house.ui.ExpressAddNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the single local view, and castView casts it to the field's declared type,
    // so an id whose view is of another class fails here rather than later in the activity.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view5 = finder.castView(view, R.id.view5, "field 'view5'");
    view = finder.findRequiredView(source, R.id.iv_more2, "field 'ivMore2'");
    target.ivMore2 = finder.castView(view, R.id.iv_more2, "field 'ivMore2'");
    view = finder.findRequiredView(source, R.id.et_express_num, "field 'etExpressNum'");
    target.etExpressNum = finder.castView(view, R.id.et_express_num, "field 'etExpressNum'");
    view = finder.findRequiredView(source, R.id.rl_scanner, "field 'rlScanner'");
    target.rlScanner = finder.castView(view, R.id.rl_scanner, "field 'rlScanner'");
    view = finder.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view6 = finder.castView(view, R.id.view6, "field 'view6'");
    view = finder.findRequiredView(source, R.id.iv_more1, "field 'ivMore1'");
    target.ivMore1 = finder.castView(view, R.id.iv_more1, "field 'ivMore1'");
    view = finder.findRequiredView(source, R.id.et_express_company, "field 'etExpressCompany'");
    target.etExpressCompany = finder.castView(view, R.id.et_express_company, "field 'etExpressCompany'");
    view = finder.findRequiredView(source, R.id.rl_company_name, "field 'rlCompanyName'");
    target.rlCompanyName = finder.castView(view, R.id.rl_company_name, "field 'rlCompanyName'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.et_express_targetor, "field 'etExpressTargetor'");
    target.etExpressTargetor = finder.castView(view, R.id.et_express_targetor, "field 'etExpressTargetor'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.iv_more3, "field 'ivMore3'");
    target.ivMore3 = finder.castView(view, R.id.iv_more3, "field 'ivMore3'");
    view = finder.findRequiredView(source, R.id.et_house_name, "field 'etHouseName'");
    target.etHouseName = finder.castView(view, R.id.et_house_name, "field 'etHouseName'");
    view = finder.findRequiredView(source, R.id.rl_select_house, "field 'rlSelectHouse'");
    target.rlSelectHouse = finder.castView(view, R.id.rl_select_house, "field 'rlSelectHouse'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.ll_visitor_card_make, "field 'llVisitorCardMake'");
    target.llVisitorCardMake = finder.castView(view, R.id.ll_visitor_card_make, "field 'llVisitorCardMake'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity no longer holds its views;
   * any later dereference of those fields in the activity throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.view5 = null;
    target.ivMore2 = null;
    target.etExpressNum = null;
    target.rlScanner = null;
    target.view6 = null;
    target.ivMore1 = null;
    target.etExpressCompany = null;
    target.rlCompanyName = null;
    target.view1 = null;
    target.etExpressTargetor = null;
    target.view2 = null;
    target.etPhoneNum = null;
    target.view3 = null;
    target.ivMore3 = null;
    target.etHouseName = null;
    target.rlSelectHouse = null;
    target.btnOk = null;
    target.llVisitorCardMake = null;
  }
}
