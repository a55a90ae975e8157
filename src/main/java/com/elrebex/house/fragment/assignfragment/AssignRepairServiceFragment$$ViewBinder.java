/*
 * Wires the fragment's three view fields to views in its layout by id and clears them again. bind
 * looks up each required view in source and casts it to the field's type. unbind sets the same
 * fields to null, so the fragment keeps no view references after unbinding.
 */
package com.elrebex.house.fragment.assignfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class AssignRepairServiceFragment$$ViewBinder<T extends AssignRepairServiceFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView =
                finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout =
                finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.pageStatusView = null;
        target.refreshLayout = null;
    }
}
