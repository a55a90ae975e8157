/*
 * Binds ExpressSelectActivity's layout views to its fields and sends clicks to its handler. bind
 * looks up each required view by id and casts it into the matching field. The more button and the
 * back area each get a debounced listener that calls onViewClicked. The back area gets only that
 * listener and no field. unbind later nulls the five fields.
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

public class ExpressSelectActivity$$ViewBinder<T extends ExpressSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error ButterKnife raises when the id is missing
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // A debouncing listener drops a second tap that comes before the first tap's handling has been
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_select, "field 'rvSelect'");
    target.rvSelect = finder.castView(view, R.id.rv_select, "field 'rvSelect'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvSelect = null;
    target.srl = null;
    target.pageStatusView = null;
  }
}
