/*
 * Connects the car search screen's views to its activity. It looks up five required views by id
 * and casts them into the activity's fields. It also routes clicks on five other views (back, more
 * and the three filter rows) to the activity's single onClick, each through its own debouncing
 * listener. bind has to run before the activity touches those fields, and unbind clears only the
 * fields, leaving the listeners attached.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomeMaterialCarSearchActivity$$ViewBinder<T extends HomeMaterialCarSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout has no view with this id. The quoted text names
        // the member in that failure message, so a renamed or removed id fails loudly at bind
        // time.
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        // castView converts to the field's declared type, so a view of another class under this id
        // fails here instead of later in the activity.
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view = finder.findRequiredView(source, R.id.tv_in, "field 'tvIn'");
        target.tvIn = finder.castView(view, R.id.tv_in, "field 'tvIn'");
        view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut'");
        target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // These views get no field, only a click listener. The debouncing listener drops a rapid
        // repeat tap before it reaches onClick, so a double tap on a filter does not send two
        // searches.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_more, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_all, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_in, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_out, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the five view fields are nulled. The listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.rvList = null;
        target.tvAll = null;
        target.tvIn = null;
        target.tvOut = null;
        target.textTitle = null;
    }
}
