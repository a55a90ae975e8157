/*
 * Connects three views in the fragment's layout to its fields. bind looks up rv_list,
 * page_status_view and srl in the source, casts each one to its field's type and assigns it to the
 * target. unbind sets the same three fields back to null. The quoted field name labels the error
 * raised when a required view is absent.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * 待确定的
 */
public class AdvanceSaleToBbeConfirmedFragment$$ViewBinder<T extends com.elrebex.house.ui.AdvanceSaleToBbeConfirmedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = (SmartRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, a callback that still reaches the fragment finds these fields null
        // rather than holding detached views.
        target.rvList = null;
        target.pageStatusView = null;
        target.srl = null;
    }
}
