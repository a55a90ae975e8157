/*
 * Fills a SelectVillageHouseActivity's view fields from its layout and sends taps on two of them
 * to the activity's onClick. bind finds each view by resource id through the finder, casts it to
 * the field's type and stores it, attaching a debouncing click listener to the back row and the
 * more button; unbind sets every field it filled back to null.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class SelectVillageHouseActivity$$ViewBinder<T extends SelectVillageHouseActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up by id and cast to the type declared in the activity; a missing id
    // makes findRequiredView throw during bind, with the description string in its message.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Only the back row and the more button get a click listener; both route to the activity's
    // onClick, which switches on the view id, and the debouncing wrapper filters rapid repeated
    // taps.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
    target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    // The search box is only bound here; the activity attaches its text watcher itself in
    // initListener.
    view = finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
    target.etSearchHouse = finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'");
  }

  /**
   * Clears all twelve fields set in bind, so the activity holds no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvList = null;
    target.viewBackground = null;
    target.pageStatusView = null;
    target.mRefreshLayout = null;
    target.activityScheduleList = null;
    target.etSearchHouse = null;
  }
}
