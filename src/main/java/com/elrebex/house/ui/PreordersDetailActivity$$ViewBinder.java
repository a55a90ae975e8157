/*
 * Wires PreordersDetailActivity to its layout: bind looks up each required view by resource id
 * inside source, casts it to the type of the matching field on target and stores it, and attaches
 * a click listener to the back image only. unbind clears the same 26 fields. So bind must run
 * before any of them is read, and unbind once they are no longer needed. The fields are assigned
 * directly, so they cannot be private.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Generic over T so the same binder also accepts subclasses of the activity; ButterKnife calls
 * bind and unbind through the ViewBinder interface.
 */
public class PreordersDetailActivity$$ViewBinder<T extends PreordersDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and its message names the field from
   * the quoted description, so a layout missing any of these ids stops binding at that view;
   * fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    // castView converts the found View to the declared field type, so a layout view of a different
    // class fails here rather than later at first use.
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // The description names both the field and onClick because this one view is also given a
    // listener below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener must be attached before view is reassigned by the next lookup, since view is
    // one reused local. The debouncing base class drops a repeat click that arrives before the
    // previous one is finished, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the clicked view is passed on
        // so onClick can check its id.
        target.onClick(p0);
      }
    });
    // No listener is attached to rl_back or to any view after it; only iv_back is clickable
    // through this binder.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_view_4, "field 'tvView4'");
    target.tvView4 = finder.castView(view, R.id.tv_view_4, "field 'tvView4'");
    view = finder.findRequiredView(source, R.id.tv_goods_quote_price, "field 'tvGoodsQuotePrice'");
    target.tvGoodsQuotePrice = finder.castView(view, R.id.tv_goods_quote_price, "field 'tvGoodsQuotePrice'");
    view = finder.findRequiredView(source, R.id.tv_specifications, "field 'tvSpecifications'");
    target.tvSpecifications = finder.castView(view, R.id.tv_specifications, "field 'tvSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_view_6, "field 'tvView6'");
    target.tvView6 = finder.castView(view, R.id.tv_view_6, "field 'tvView6'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_view_1, "field 'tvView1'");
    target.tvView1 = finder.castView(view, R.id.tv_view_1, "field 'tvView1'");
    view = finder.findRequiredView(source, R.id.tv_cost_money, "field 'tvCostMoney'");
    target.tvCostMoney = finder.castView(view, R.id.tv_cost_money, "field 'tvCostMoney'");
    view = finder.findRequiredView(source, R.id.tv_mag_line_1_title, "field 'tvMagLine1Title'");
    target.tvMagLine1Title = finder.castView(view, R.id.tv_mag_line_1_title, "field 'tvMagLine1Title'");
    view = finder.findRequiredView(source, R.id.tv_mag_line_1_value, "field 'tvMagLine1Value'");
    target.tvMagLine1Value = finder.castView(view, R.id.tv_mag_line_1_value, "field 'tvMagLine1Value'");
    view = finder.findRequiredView(source, R.id.tv_mag_line_2_title, "field 'tvMagLine2Title'");
    target.tvMagLine2Title = finder.castView(view, R.id.tv_mag_line_2_title, "field 'tvMagLine2Title'");
    view = finder.findRequiredView(source, R.id.tv_mag_line_2_value, "field 'tvMagLine2Value'");
    target.tvMagLine2Value = finder.castView(view, R.id.tv_mag_line_2_value, "field 'tvMagLine2Value'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
  }

  /**
   * Sets each of the 26 bound fields back to null so the activity no longer holds its views; the
   * listener on iv_back is not removed, and any later read of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvGoodsName = null;
    target.ivGoodsImg = null;
    target.tvContent = null;
    target.tvView4 = null;
    target.tvGoodsQuotePrice = null;
    target.tvSpecifications = null;
    target.tvView6 = null;
    target.tvOrderNum = null;
    target.tvView1 = null;
    target.tvCostMoney = null;
    target.tvMagLine1Title = null;
    target.tvMagLine1Value = null;
    target.tvMagLine2Title = null;
    target.tvMagLine2Value = null;
    target.tvAddress = null;
    target.tvContact = null;
    target.tvRemark = null;
    target.rl2 = null;
    target.tvOrderStatus = null;
    target.tvContactPhone = null;
  }
}
