/*
 * Binds SelectStaffActivity's view fields and click handlers to its inflated layout. bind looks up
 * each required view by id, casts it to the field's type and assigns it to the target. The two
 * clickable views, btn_more and rl_back, both forward clicks to the activity's onViewClicked.
 * unbind clears the same six fields so the activity no longer holds the views.
 */
package com.elrebex.house.bean;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class SelectStaffActivity$$ViewBinder<T extends SelectStaffActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so layout and fields must stay in step.
    view = finder.findRequiredView(source, R.id.rv_staff_list, "field 'rvStaffList'");
    target.rvStaffList = finder.<RecyclerView>castView(view, R.id.rv_staff_list, "field 'rvStaffList'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.<EditText>castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.<SwipeRefreshLayout>castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.<TextView>castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.<TextView>castView(view, R.id.btn_more, "field 'btnMore'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.<CustomPageStatusView>castView(view, R.id.page_status_view, "field 'pageStatusView'");
    // rl_back has no field of its own; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind stay attached to their views.
    target.rvStaffList = null;
    target.etSearch = null;
    target.srl = null;
    target.textTitle = null;
    target.btnMore = null;
    target.pageStatusView = null;
  }
}
