/*
 * Binds three views from the inflated layout into the task-list fragment's package-visible fields:
 * the RecyclerView, the page status view and the swipe-refresh layout. Each one is looked up by id
 * with findRequiredView, which fails with a message naming the field if the id is absent. castView
 * then converts it to the field's declared type. unbind clears the same three fields.
 */
package com.elrebex.house.fragment.readmester;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class ReadMesterTaskRunningFragment$$ViewBinder<T extends com.elrebex.house.fragment.readmester.ReadMesterTaskRunningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_mater_reading, "field 'rvMaterReading'");
    target.rvMaterReading = finder.castView(view, R.id.rv_mater_reading, "field 'rvMaterReading'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
    target.swipelayoutMaterReading = finder.castView(view, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
  }

  /**
   * The fragment calls this through ButterKnife.unbind in onDestroyView, so these references do
   * not outlive the view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.rvMaterReading = null;
    target.pageStatusView = null;
    target.swipelayoutMaterReading = null;
  }
}
