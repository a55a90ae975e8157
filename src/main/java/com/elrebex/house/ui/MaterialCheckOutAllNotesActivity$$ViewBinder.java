/*
 * Wires the check-out notes list screen's views into the activity's fields and routes its clicks.
 * bind finds each view by id and casts it into the matching field. The more button, the time range
 * row and the back row all get debounced listeners that call the activity's onViewClicked, and
 * that method tells them apart by view id. unbind nulls the seven fields.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class MaterialCheckOutAllNotesActivity$$ViewBinder<T extends com.elrebex.house.ui.MaterialCheckOutAllNotesActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        // All three listeners share onViewClicked, so any new clickable view needs a matching case
        // in its switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_note, "field 'rvNote'");
        target.rvNote = finder.castView(view, R.id.rv_note, "field 'rvNote'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
        target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
        view = finder.findRequiredView(source, R.id.rl_time_range, "field 'rlTimeRange' and method 'onViewClicked'");
        target.rlTimeRange = finder.castView(view, R.id.rl_time_range, "field 'rlTimeRange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        // rl_back is bound for its click only and has no field, so it is missing from unbind.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The activity must not touch these fields after unbind, because each one is then null.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.btnMore = null;
        target.rvNote = null;
        target.srl = null;
        target.tvTimeRange = null;
        target.rlTimeRange = null;
        target.pageStatusView = null;
    }
}
