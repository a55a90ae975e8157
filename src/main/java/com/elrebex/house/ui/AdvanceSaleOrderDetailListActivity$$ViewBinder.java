/*
 * Finds each view of the activity's layout by resource id, casts it to the type of the matching
 * activity field and stores it there, and later clears those fields. bind is the entry point. For
 * the back row, the filter button and the call row, bind also installs a click listener that
 * forwards to the activity's onViewClicked, which tells the three apart by view id. unbind only
 * nulls the fields, so the listeners attached during bind stay on the views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * Generic over subclasses of the activity, so one binder fills any subtype. Because it assigns the
 * fields directly from another class, those fields must not be private in the activity.
 */
public class AdvanceSaleOrderDetailListActivity$$ViewBinder<T extends AdvanceSaleOrderDetailListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView and castView pair must use
        // the same id so that the cast applies to the view just found.
        View view;
        // findRequiredView fails when the id is absent from source and puts the quoted description
        // in its message. Every id listed here therefore has to exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on the back row does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler serves all three clickable views; onViewClicked chooses its
                // action from p0's id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.tv_complete_count, "field 'tvCompleteCount'");
        target.tvCompleteCount = finder.castView(view, R.id.tv_complete_count, "field 'tvCompleteCount'");
        view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
        view = finder.findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
        target.tvTransactionAmount = finder.castView(view, R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
        view = finder.findRequiredView(source, R.id.tv_finished_transaction_amount, "field 'tvFinishedTransactionAmount'");
        target.tvFinishedTransactionAmount = finder.castView(view, R.id.tv_finished_transaction_amount, "field 'tvFinishedTransactionAmount'");
        view = finder.findRequiredView(source, R.id.rl_order_msg, "field 'rlOrderMsg'");
        target.rlOrderMsg = finder.castView(view, R.id.rl_order_msg, "field 'rlOrderMsg'");
        view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
        target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
        view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone' and method 'onViewClicked'");
        target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views. It does not detach the
        // click listeners set in bind, and it does not touch any other state.
        target.rl1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.tvCompleteCount = null;
        target.tvOrderCount = null;
        target.tvTransactionAmount = null;
        target.tvFinishedTransactionAmount = null;
        target.rlOrderMsg = null;
        target.rl2 = null;
        target.rlCallPhone = null;
        target.rvList = null;
        target.viewBackground = null;
        target.pageStatusView = null;
        target.srl = null;
        target.activityScheduleList = null;
    }
}
