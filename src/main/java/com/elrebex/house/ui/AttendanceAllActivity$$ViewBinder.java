/*
 * Binds AttendanceAllActivity's layout to its fields. bind looks up each required view by id in
 * the source, casts it and stores it on the target. It also attaches debounced click listeners
 * that all forward to the target's single onClick. findRequiredView fails if a view is missing,
 * and the quoted description names the field or method that needed it. unbind clears the stored
 * view fields, so the activity may only touch them between bind and unbind.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AttendanceAllActivity$$ViewBinder<T extends AttendanceAllActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");

        // btn_more and tv_time are both stored and clickable. DebouncingOnClickListener drops
        // rapid repeat taps, so onClick, which tells the views apart by id, runs once per burst of
        // taps.
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_attendance_list, "field 'rvAttendanceList'");
        target.rvAttendanceList = finder.castView(view, R.id.rv_attendance_list, "field 'rvAttendanceList'");

        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");

        // The back area is looked up only to take clicks, so it has no field and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.btnMore = null;
        target.tvTime = null;
        target.rvAttendanceList = null;
        target.srl = null;
    }
}
