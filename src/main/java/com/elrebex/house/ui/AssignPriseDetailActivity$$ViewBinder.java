/*
 * Connects the views of the praise detail layout to the activity's fields, and sends clicks on the
 * back area and the more button to the activity's onViewClicked method. bind must run after the
 * layout is in place, because every lookup is required. unbind clears the same nine fields so the
 * activity no longer holds the views.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AssignPriseDetailActivity$$ViewBinder<T extends AssignPriseDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which throws with the quoted description when the id is
     * not found in source. A layout missing any of these ids therefore fails here, not later with
     * a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup, so the listener must be attached to the view just found
        // before view is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        // castView converts the view to the field's declared type, here RelativeLayout, so a
        // widget of another type under this id fails in this call.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                                             @Override 
                                             public void doClick(
                                                 View p0
                                             ) {
                                                 // Both listeners pass on the clicked view, so
                                                 // onViewClicked has to tell the back area and the
                                                 // more button apart by id.
                                                 target.onViewClicked(p0);
                                             }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
                                             @Override 
                                             public void doClick(
                                                 View p0
                                             ) {
                                                 target.onViewClicked(p0);
                                             }
        });
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
        target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
        view = finder.findRequiredView(source, R.id.activity_assign_prise_detail, "field 'activityAssignPriseDetail'");
        target.activityAssignPriseDetail = finder.castView(view, R.id.activity_assign_prise_detail, "field 'activityAssignPriseDetail'");
    }

    /**
     * Nulls exactly the fields that bind set; the click listeners set in bind are not removed
     * here.
     */
    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.llPic = null;
        target.activityAssignPriseDetail = null;
    }
}
