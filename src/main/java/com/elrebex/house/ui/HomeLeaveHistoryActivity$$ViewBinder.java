/*
 * Wires HomeLeaveHistoryActivity's view fields and click handling to its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up six views by id and casts each into the
 * matching target field. It also attaches debounced listeners to btn_more, rl_back and
 * rl_time_range, and all three forward to target.onClick, where the view id picks the action.
 * unbind clears the six fields again.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class HomeLeaveHistoryActivity$$ViewBinder<T extends HomeLeaveHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that message; castView then assigns the view with the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // DebouncingOnClickListener drops a further click that arrives before the previous click's
    // debounce resets, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_leave_history, "field 'rvLeaveHistory'");
    target.rvLeaveHistory = finder.castView(view, R.id.rv_leave_history, "field 'rvLeaveHistory'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time_range, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so target no longer references those views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvLeaveHistory = null;
    target.srl = null;
    target.tvTimeRange = null;
    target.pageStatusView = null;
  }
}
