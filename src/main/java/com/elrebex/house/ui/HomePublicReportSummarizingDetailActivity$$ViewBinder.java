/*
 * Looks up each widget of the report detail layout in the given source, stores it in the matching
 * field of the target activity, and clears those fields again on unbind. bind must run before the
 * activity reads any of these fields. Only the back area and the deal button get click handling
 * here. Both forward to the target's single onClick, which tells them apart by view id.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomePublicReportSummarizingDetailActivity$$ViewBinder<T extends HomePublicReportSummarizingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view by id, fails with the
    // quoted field description in its error if the layout lacks that id, and then casts the view
    // to the type of the field that receives it.
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // Clicks go through a debouncing listener, so a quick double tap does not reach onClick twice.
    // A later setOnClickListener on this same view replaces this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onClick'");
    target.tvDeal = finder.castView(view, R.id.tv_deal, "field 'tvDeal'");
    // Same forwarding as for the back area; onClick sees the tv_deal id and opens the handling
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location_icon, "field 'ivLocationIcon'");
    target.ivLocationIcon = finder.castView(view, R.id.iv_location_icon, "field 'ivLocationIcon'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_house, "field 'tvUserHouse'");
    target.tvUserHouse = finder.castView(view, R.id.tv_user_house, "field 'tvUserHouse'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone'");
    target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // This id is stored into a RecyclerView field, so the layout must declare it as a RecyclerView
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, 18 in all, so the views are no longer reachable
    // through the activity. A field added to bind needs a matching line here.
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvDeal = null;
    target.ivLocationIcon = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserHouse = null;
    target.tvLine = null;
    target.ivCall = null;
    target.rlCallPhone = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llPic = null;
  }
}
