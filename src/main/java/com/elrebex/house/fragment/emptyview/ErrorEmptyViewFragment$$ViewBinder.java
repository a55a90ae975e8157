/*
 * Binds the three views of ErrorEmptyViewFragment by resource ID onto its package-private fields,
 * and unbind clears them again. The fragment can therefore only touch these views between the two
 * calls.
 */
package com.elrebex.house.fragment.emptyview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class ErrorEmptyViewFragment$$ViewBinder<T extends ErrorEmptyViewFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing ID makes findRequiredView throw with the quoted field description. castView
		// then casts the found view to the type the field declares.
		view = (View) finder.findRequiredView(source, R.id.tv_reson, "field 'tvReson'");
		target.tvReson = finder.castView(view, R.id.tv_reson, "field 'tvReson'");

		view = (View) finder.findRequiredView(source, R.id.tv_reload, "field 'tvReload'");
		target.tvReload = finder.castView(view, R.id.tv_reload, "field 'tvReload'");

		view = (View) finder.findRequiredView(source, R.id.iv_view, "field 'ivView'");
		target.ivView = finder.castView(view, R.id.iv_view, "field 'ivView'");
	}

	@Override
	public void unbind(T target) {
		target.tvReson = null;
		target.tvReload = null;
		target.ivView = null;
	}
}
