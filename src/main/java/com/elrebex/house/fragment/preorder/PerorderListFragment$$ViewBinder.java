/*
 * Wires the three views of PerorderListFragment's layout into its fields and clears them again.
 * bind finds each required view by id in the source, casts it to the field's type and assigns it,
 * using the quoted field name when a view is missing. unbind nulls rvList, pageStatusView and
 * refreshLayout so the fragment stops holding its views.
 */
package com.elrebex.house.fragment.preorder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class PerorderListFragment$$ViewBinder<T extends PerorderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvList = null;
    target.pageStatusView = null;
    target.refreshLayout = null;
  }
}
