/*
 * Connects the activity's layout to its view fields: bind looks up each required view by resource
 * id in source, casts it to the field's type and stores it on the target, and wires two of those
 * views to the target's onViewClicked. unbind clears the same ten fields, so it pairs with one
 * earlier bind on the same target.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class EveryOneLeaveHistoryActivity$$ViewBinder<T extends EveryOneLeaveHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted description, naming the
    // field and the method, into that failure message, so a layout without rl_back stops binding
    // here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap on back calls onViewClicked once; the clicked view is passed on so onViewClicked can
    // tell rl_back from rl_time_range by id.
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
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.activity_every_one_leave_history, "field 'activityEveryOneLeaveHistory'");
    target.activityEveryOneLeaveHistory = finder.castView(view, R.id.activity_every_one_leave_history, "field 'activityEveryOneLeaveHistory'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
    view = finder.findRequiredView(source, R.id.rl_time_range, "field 'rlTimeRange' and method 'onViewClicked'");
    target.rlTimeRange = finder.castView(view, R.id.rl_time_range, "field 'rlTimeRange'");
    // This is the same shared handler as the back button; onViewClicked switches on the view id
    // and opens the time range dialog for this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so the target no longer references the views after
    // unbinding.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.recyclerview = null;
    target.srl = null;
    target.activityEveryOneLeaveHistory = null;
    target.tvTimeRange = null;
    target.rlTimeRange = null;
    target.pageStatusView = null;
  }
}
