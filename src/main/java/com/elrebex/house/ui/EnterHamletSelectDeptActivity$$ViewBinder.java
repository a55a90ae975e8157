/*
 * Connects EnterHamletSelectDeptActivity to its layout through ButterKnife. bind looks up each
 * view by id in the source, casts it to the type of the matching field and stores it on the
 * target, and it routes clicks on the back area and the top-right button to the target's onClick.
 * unbind clears the same twelve fields so the activity no longer holds the views. bind has to run
 * before any code reads these fields, or they are still null.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class EnterHamletSelectDeptActivity$$ViewBinder<T extends EnterHamletSelectDeptActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is missing from
        // the source, so each of these views must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        // castView checks the found view against the field type and reports the same description
        // if it is of another type.
        target.rl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The debouncing listener ignores a click that comes before the main thread has re-enabled
        // it after the previous one, so a fast double tap on the back area reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
        // Same forwarding for the button; debouncing stops a double tap from opening the add
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = (View) finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
        target.etSearchHouse = (EditText) finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'");
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = (View) finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        // viewBackground is typed as a TextView, so the view with this id must be a TextView or
        // castView throws.
        target.viewBackground = (TextView) finder.castView(view, R.id.view_background, "field 'viewBackground'");
        view = (View) finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
        view = (View) finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.mRefreshLayout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
        target.activityScheduleList = (LinearLayout) finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners set in bind stay attached to the
        // views.
        target.rl1 = null;
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.etSearchHouse = null;
        target.rvList = null;
        target.viewBackground = null;
        target.pageStatusView = null;
        target.mRefreshLayout = null;
        target.activityScheduleList = null;
    }
}
