package com.elrebex.house.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.ViewIds;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class EveryOneLeaveCollectActivity$$ViewBinder<T extends EveryOneLeaveCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, ViewIds.rl_back, "field 'rlBack'");
    // Clicks on back and time range go to onViewClicked. The debouncing listener ignores repeat
    // clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, ViewIds.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, ViewIds.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, ViewIds.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, ViewIds.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, ViewIds.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, ViewIds.tv_time_range, "field 'tvTimeRange'");
    view = finder.findRequiredView(source, ViewIds.rl_time_range, "field 'rlTimeRange' and method 'onViewClicked'");
    target.rlTimeRange = finder.castView(view, ViewIds.rl_time_range, "field 'rlTimeRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, ViewIds.rv_history_everyone, "field 'rvHistoryEveryone'");
    target.rvHistoryEveryone = finder.castView(view, ViewIds.rv_history_everyone, "field 'rvHistoryEveryone'");
    view = finder.findRequiredView(source, ViewIds.srl, "field 'srl'");
    target.srl = finder.castView(view, ViewIds.srl, "field 'srl'");
    view = finder.findRequiredView(source, ViewIds.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, ViewIds.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvTimeRange = null;
    target.rlTimeRange = null;
    target.rvHistoryEveryone = null;
    target.srl = null;
    target.pageStatusView = null;
  }
}
