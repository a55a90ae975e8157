/*
 * Connects EveryOneLeaveCollectActivity's view fields to its inflated layout and removes those
 * links again. bind looks up each required view by id, casts it to the field's type and stores it
 * on the target. The back row and the time-range row also get click listeners that forward to
 * onViewClicked. unbind nulls the same eight fields that bind set.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class EveryOneLeaveCollectActivity$$ViewBinder<T extends EveryOneLeaveCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description in its third argument if
    // the layout has no view with this id, so every id below must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // ButterKnife's debouncing listener ignores a second tap that lands before the first one has
    // been handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
    view = finder.findRequiredView(source, R.id.rl_time_range, "field 'rlTimeRange' and method 'onViewClicked'");
    target.rlTimeRange = finder.castView(view, R.id.rl_time_range, "field 'rlTimeRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_history_everyone, "field 'rvHistoryEveryone'");
    target.rvHistoryEveryone = finder.castView(view, R.id.rv_history_everyone, "field 'rvHistoryEveryone'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so the target stops referencing views once
    // unbound; a field added to bind needs a matching line here.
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
