/*
 * Connects GroupMsgDetailActivity's view fields to the views of its inflated layout and wires its
 * click handling. bind looks up thirteen views by resource id in the source, casts each one to the
 * type of the matching target field and stores it there. Three of them, the back area, the more
 * button and the toggle, also get a listener that forwards clicks to the activity's onClick.
 * unbind clears the same fields so the activity stops holding the views, and bind has to run
 * before any code reads them.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class GroupMsgDetailActivity$$ViewBinder<T extends GroupMsgDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a fast double tap on back reaches onClick once; p0 is the tapped view,
        // whose id onClick switches on.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // btn_more and btn_toggle share the same forwarding, so onClick tells all three clickable
        // views apart only by view id.
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.btn_toggle, "field 'btnToggle' and method 'onClick'");
        target.btnToggle = finder.castView(view, R.id.btn_toggle, "field 'btnToggle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_group_name_title, "field 'tvGroupNameTitle'");
        target.tvGroupNameTitle = finder.castView(view, R.id.tv_group_name_title, "field 'tvGroupNameTitle'");
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
        target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
        view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay attached to
     * the views themselves.
     */
    @Override public void unbind(T target) {
        target.rl1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.rvList = null;
        target.mRefreshLayout = null;
        target.tv1 = null;
        target.btnToggle = null;
        target.tvGroupNameTitle = null;
        target.tvGroupName = null;
        target.activityScheduleList = null;
    }
}
