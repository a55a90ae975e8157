/*
 * Looks up the staff RecyclerView and the page status view by id in the given source and stores
 * them in the fragment's package-visible fields. The quoted strings name each field in the error
 * the finder raises when a required view is missing.
 */
package com.elrebex.house.fragment.addressbook;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class AddressBookSelectFrament$$ViewBinder<T extends com.elrebex.house.fragment.addressbook.AddressBookSelectFrament> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_staff_list, "field 'rvStaffList'");
        target.rvStaffList = (RecyclerView) finder.castView(view, R.id.rv_staff_list, "field 'rvStaffList'");
        view = (View) finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    /**
     * Nulls the same two fields that bind set, so the fragment drops its view references.
     */
    @Override public void unbind(T target) {
        target.rvStaffList = null;
        target.pageStatusView = null;
    }
}
