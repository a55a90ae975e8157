/*
 * Binds the fragment's list, swipe-refresh layout and page status view by their layout ids when
 * the fragment's view is created, and clears the same three fields on unbind.
 */
package com.elrebex.house.fragment.assignfragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class AssignPublicAffairFragment$$ViewBinder<T extends AssignPublicAffairFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description if the layout lacks that id;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the fragment no longer holds the destroyed views, so any later
    // access to them sees null.
    target.recyclerview = null;
    target.srl = null;
    target.pageStatusView = null;
  }
}
