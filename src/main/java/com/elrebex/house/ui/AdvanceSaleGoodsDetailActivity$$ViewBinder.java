/*
 * Binds the detail screen's layout views to the activity's package-private fields and routes their
 * clicks to the activity. bind looks up each required id, casts it to the field's widget type and
 * stores it on the target. Seven ids (back area, title, share button, reject, accept, detail link
 * and call) get a debouncing listener that forwards to target.onViewClicked, which switches on the
 * view id. unbind sets the stored fields back to null and leaves the listeners attached.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;
import com.elrebex.house.R;

/**
 * The type parameter lets the same binder fill an AdvanceSaleGoodsDetailActivity or any subclass
 * of it, because all fields it writes are declared on that activity.
 */
public class AdvanceSaleGoodsDetailActivity$$ViewBinder<T extends AdvanceSaleGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind; each field assignment below depends on the layout already being inflated
   * in source, so calling this before the content view exists fails at the first lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each block reassigns it first and then casts it
    // or attaches a listener, so the order inside a block matters and blocks don't share views.
    View view;
    // findRequiredView throws with the quoted description instead of returning null, so a layout
    // missing any of these ids fails during binding rather than later when a field is used.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener swallows a click that comes before its reset has been posted back
    // to the main thread, so a fast double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    // The title also forwards to onViewClicked, but that switch has no case for text_title, so a
    // tap on it ends with nothing done.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onViewClicked'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = finder.castView(view, R.id.tv_reject, "field 'tvReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    // castView returns the target field's type, so vp_banner in the layout must really be a Banner
    // or the cast fails here with the field description in the message.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onViewClicked'");
    target.tvLookDetail = finder.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale_phone, "field 'tvSalePhone'");
    target.tvSalePhone = finder.castView(view, R.id.tv_sale_phone, "field 'tvSalePhone'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_complete_count, "field 'tvCompleteCount'");
    target.tvCompleteCount = finder.castView(view, R.id.tv_complete_count, "field 'tvCompleteCount'");
    view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
    target.tvTransactionAmount = finder.castView(view, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
    view = finder.findRequiredView(source, R.id.tv_finished_transaction_amount, "field 'tvFinishedTransactionAmount'");
    target.tvFinishedTransactionAmount = finder.castView(view, R.id.tv_finished_transaction_amount, "field 'tvFinishedTransactionAmount'");
    view = finder.findRequiredView(source, R.id.rl_order_msg, "field 'rlOrderMsg'");
    target.rlOrderMsg = finder.castView(view, R.id.rl_order_msg, "field 'rlOrderMsg'");
    // tv_call is bound only for its click and has no field, which is why unbind below has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls each of the 24 fields assigned in bind, in the same order, so the activity stops holding
   * view references; click listeners stay on the views because nothing here removes them.
   */
  @Override
  public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvReject = null;
    target.tvOk = null;
    target.llMenu = null;
    target.vpBanner = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvEndTime = null;
    target.tv1 = null;
    target.tvAttention = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvLookDetail = null;
    target.tvSalePhone = null;
    target.tvOrderCount = null;
    target.tvCompleteCount = null;
    target.tvTransactionAmount = null;
    target.tvFinishedTransactionAmount = null;
    target.rlOrderMsg = null;
  }
}
