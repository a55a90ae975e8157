/*
 * Binds the complaint RecyclerView, the page status view and the SmartRefreshLayout from a view
 * hierarchy into the fragment's package-visible fields, and unbind clears them again. The fragment
 * reaches these through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 * A missing id fails the required lookup with the quoted field name.
 */
package com.elrebex.house.fragment.assignfragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class AssignComplainAffairFragment$$ViewBinder<T extends com.elrebex.house.fragment.assignfragment.AssignComplainAffairFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    /**
     * Sets all three fields to null, so fragment code that touches them after onDestroyView sees
     * null.
     */
    @Override public void unbind(T target) {
        target.recyclerview = null;
        target.pageStatusView = null;
        target.refreshLayout = null;
    }
}
