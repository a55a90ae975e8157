/*
 * Connects the message screen's views to its activity. It stores five required views in fields. It
 * sends clicks on the back area and on the system-message row to the activity's onClick through
 * debouncing listeners. unbind nulls the five fields but leaves both listeners attached.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomeMessageActivity$$ViewBinder<T extends HomeMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // rl_back is both a field and a click target, so one lookup serves both and the failure
        // text names both members.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        // castView gives the field's declared type, so a view of another class under rl_back fails
        // here.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
        target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
        view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
        // The system-message row is bound for clicks only and is not stored in a field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_system_message, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.rlContainer = null;
        target.iv1 = null;
    }
}
