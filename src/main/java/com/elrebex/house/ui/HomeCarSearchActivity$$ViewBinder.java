/*
 * Wires the view fields of HomeCarSearchActivity to the views in its layout, and sends the clicks
 * of five of those views to the activity's onClick. bind looks up each id in source, casts the
 * view to the field's declared type and stores it on target. unbind later sets every one of those
 * fields back to null. The fields are named and typed here exactly as the activity declares them,
 * so renaming or retyping one there breaks compilation until this class matches.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * Bounded by T extends HomeCarSearchActivity, so a subclass instance can also be passed as target
 * and its inherited fields get filled.
 */
public class HomeCarSearchActivity$$ViewBinder<T extends HomeCarSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each click listener below is attached to whatever
    // the preceding lookup stored here, so a listener must stay directly after the lookup of its
    // own id.
    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not an instance of the field's type. The quoted text names the field, plus the
    // method where one is wired, in that error. A layout that lacks any one of these ids therefore
    // fails the whole bind.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener forwards to doClick, then ignores further clicks
    // until a re-enable step it posts to the main thread has run. Two clicks delivered before that
    // step produce one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target and passes the clicked view, so the activity's
        // onClick can switch on that view's id.
        target.onClick(p0);
      }
    });
    // rl_back is bound to a field but gets no listener; of the back views, only iv_back's clicks
    // reach onClick.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn'");
    target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
    view = finder.findRequiredView(source, R.id.rl_in, "field 'rlIn'");
    target.rlIn = finder.castView(view, R.id.rl_in, "field 'rlIn'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut'");
    target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
    view = finder.findRequiredView(source, R.id.rl_out, "field 'rlOut'");
    target.rlOut = finder.castView(view, R.id.rl_out, "field 'rlOut'");
    view = finder.findRequiredView(source, R.id.ll_search_condition, "field 'llSearchCondition'");
    target.llSearchCondition = finder.castView(view, R.id.ll_search_condition, "field 'llSearchCondition'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
    // Same pattern as iv_back. rl_time_range, rl_car_classify, rl_car_status and view_background
    // also feed the single onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.rl_time_range, "field 'rlTimeRange' and method 'onClick'");
    target.rlTimeRange = finder.castView(view, R.id.rl_time_range, "field 'rlTimeRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.consume_pie_chart, "field 'consumePieChart'");
    target.consumePieChart = finder.castView(view, R.id.consume_pie_chart, "field 'consumePieChart'");
    // view1, view2 and view3 are plain View fields, so the lookup result is stored without
    // castView and no type check happens.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_wechat_percent, "field 'tvWechatPercent'");
    target.tvWechatPercent = finder.castView(view, R.id.tv_wechat_percent, "field 'tvWechatPercent'");
    view = finder.findRequiredView(source, R.id.tv_wechat_count, "field 'tvWechatCount'");
    target.tvWechatCount = finder.castView(view, R.id.tv_wechat_count, "field 'tvWechatCount'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_alipay_percent, "field 'tvAlipayPercent'");
    target.tvAlipayPercent = finder.castView(view, R.id.tv_alipay_percent, "field 'tvAlipayPercent'");
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.tv_alipay_count, "field 'tvAlipayCount'");
    target.tvAlipayCount = finder.castView(view, R.id.tv_alipay_count, "field 'tvAlipayCount'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_cash_pay_percent, "field 'tvCashPayPercent'");
    target.tvCashPayPercent = finder.castView(view, R.id.tv_cash_pay_percent, "field 'tvCashPayPercent'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.tv_cash_pay_count, "field 'tvCashPayCount'");
    target.tvCashPayCount = finder.castView(view, R.id.tv_cash_pay_count, "field 'tvCashPayCount'");
    view = finder.findRequiredView(source, R.id.tv_time_quantum, "field 'tvTimeQuantum'");
    target.tvTimeQuantum = finder.castView(view, R.id.tv_time_quantum, "field 'tvTimeQuantum'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_total_menoy, "field 'tvTotalMenoy'");
    target.tvTotalMenoy = finder.castView(view, R.id.tv_total_menoy, "field 'tvTotalMenoy'");
    view = finder.findRequiredView(source, R.id.tv_total_record, "field 'tvTotalRecord'");
    target.tvTotalRecord = finder.castView(view, R.id.tv_total_record, "field 'tvTotalRecord'");
    view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tvAllCount'");
    target.tvAllCount = finder.castView(view, R.id.tv_all_count, "field 'tvAllCount'");
    view = finder.findRequiredView(source, R.id.tv_car_classify, "field 'tvCarClassify'");
    target.tvCarClassify = finder.castView(view, R.id.tv_car_classify, "field 'tvCarClassify'");
    view = finder.findRequiredView(source, R.id.iv_car_classify, "field 'ivCarClassify'");
    target.ivCarClassify = finder.castView(view, R.id.iv_car_classify, "field 'ivCarClassify'");
    view = finder.findRequiredView(source, R.id.rl_car_classify, "field 'rlCarClassify' and method 'onClick'");
    target.rlCarClassify = finder.castView(view, R.id.rl_car_classify, "field 'rlCarClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_status, "field 'tvCarStatus'");
    target.tvCarStatus = finder.castView(view, R.id.tv_car_status, "field 'tvCarStatus'");
    view = finder.findRequiredView(source, R.id.iv_car_status, "field 'ivCarStatus'");
    target.ivCarStatus = finder.castView(view, R.id.iv_car_status, "field 'ivCarStatus'");
    view = finder.findRequiredView(source, R.id.rl_car_status, "field 'rlCarStatus' and method 'onClick'");
    target.rlCarStatus = finder.castView(view, R.id.rl_car_status, "field 'rlCarStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // viewBackground is typed TextView in the activity, so castView requires the layout's
    // view_background to be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground' and method 'onClick'");
    target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_home_car_search, "field 'activityHomeCarSearch'");
    target.activityHomeCarSearch = finder.castView(view, R.id.activity_home_car_search, "field 'activityHomeCarSearch'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity no longer holds the
   * views. The click listeners set in bind stay on the views and keep their captured target.
   */
  @Override
  public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvAll = null;
    target.rlAll = null;
    target.tvIn = null;
    target.rlIn = null;
    target.tvOut = null;
    target.rlOut = null;
    target.llSearchCondition = null;
    target.iv1 = null;
    target.tvTimeRange = null;
    target.rlTimeRange = null;
    target.tv1 = null;
    target.consumePieChart = null;
    target.view1 = null;
    target.tvWechatPercent = null;
    target.tvWechatCount = null;
    target.view2 = null;
    target.tvAlipayPercent = null;
    target.rl2 = null;
    target.tvAlipayCount = null;
    target.view3 = null;
    target.tvCashPayPercent = null;
    target.rl3 = null;
    target.tvCashPayCount = null;
    target.tvTimeQuantum = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvTotalMenoy = null;
    target.tvTotalRecord = null;
    target.tvAllCount = null;
    target.tvCarClassify = null;
    target.ivCarClassify = null;
    target.rlCarClassify = null;
    target.tvCarStatus = null;
    target.ivCarStatus = null;
    target.rlCarStatus = null;
    target.rvList = null;
    target.viewBackground = null;
    target.activityHomeCarSearch = null;
    target.pageStatusView = null;
  }
}
