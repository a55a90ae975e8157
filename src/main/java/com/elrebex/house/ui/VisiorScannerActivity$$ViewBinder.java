/*
 * Binds VisiorScannerActivity's views for ButterKnife: the back row, title, "more" button, title
 * bar and the ZXing scanner view. No click handlers are attached here. unbind nulls the same five
 * fields.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class VisiorScannerActivity$$ViewBinder<T extends VisiorScannerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the view with that id is absent, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.view_zxing, "field 'viewZxing'");
        target.viewZxing = finder.castView(view, R.id.view_zxing, "field 'viewZxing'");
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.viewZxing = null;
    }
}
