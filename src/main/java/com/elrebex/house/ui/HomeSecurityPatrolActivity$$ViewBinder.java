/*
 * Connects the patrol activity's widget fields to the views of its layout and later lets them go.
 * bind looks up each id in source through the finder, casts the view to the field's declared type
 * and stores it on the target; unbind sets the same twenty fields back to null. Activity code such
 * as initListener reads these fields without null checks, so it relies on bind having filled them
 * first.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * The type parameter T accepts the activity or any subclass, so one binder fills the same fields
 * on either.
 */
@SuppressWarnings("unchecked")
    public class HomeSecurityPatrolActivity$$ViewBinder<T extends HomeSecurityPatrolActivity> implements ButterKnife.ViewBinder<T> {
        /**
         * Every lookup is required. findRequiredView throws an exception that names the quoted
         * field when its id is absent from source, so a layout missing any of these ids stops
         * binding at that id and leaves the later fields unset. The single view local is reused
         * for every lookup, and castView then narrows it to the field's type and fails, again
         * naming the field, when the view is of another class.
         */
        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
            View view;
            view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
            target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
            view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
            target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
            view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
            target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
            view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
            target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
            view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
            target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
            view = (View) finder.findRequiredView(source, R.id.iv_view1, "field 'ivView1'");
            target.ivView1 = (ImageView) finder.castView(view, R.id.iv_view1, "field 'ivView1'");
            view = (View) finder.findRequiredView(source, R.id.tl_patrol_start, "field 'tlPatrolStart'");
            target.tlPatrolStart = (RelativeLayout) finder.castView(view, R.id.tl_patrol_start, "field 'tlPatrolStart'");
            view = (View) finder.findRequiredView(source, R.id.rl_view_unstart, "field 'rlViewUnstart'");
            target.rlViewUnstart = (RelativeLayout) finder.castView(view, R.id.rl_view_unstart, "field 'rlViewUnstart'");
            view = (View) finder.findRequiredView(source, R.id.tv_view3, "field 'tvView3'");
            target.tvView3 = (TextView) finder.castView(view, R.id.tv_view3, "field 'tvView3'");
            view = (View) finder.findRequiredView(source, R.id.tv_time_use, "field 'tvTimeUse'");
            target.tvTimeUse = (TextView) finder.castView(view, R.id.tv_time_use, "field 'tvTimeUse'");
            view = (View) finder.findRequiredView(source, R.id.rl_top_time_box, "field 'rlTopTimeBox'");
            target.rlTopTimeBox = (RelativeLayout) finder.castView(view, R.id.rl_top_time_box, "field 'rlTopTimeBox'");
            // This id is cast to ImageView, not to a layout class, so the layout must declare an
            // ImageView or one of its subclasses under rl_top_end_btn_box.
            view = (View) finder.findRequiredView(source, R.id.rl_top_end_btn_box, "field 'rlTopEndBtnBox'");
            target.rlTopEndBtnBox = (ImageView) finder.castView(view, R.id.rl_top_end_btn_box, "field 'rlTopEndBtnBox'");
            view = (View) finder.findRequiredView(source, R.id.rl_view_top, "field 'rlViewTop'");
            target.rlViewTop = (RelativeLayout) finder.castView(view, R.id.rl_view_top, "field 'rlViewTop'");
            // The patrol item list is a RecyclerView; initListener later gives it its layout
            // manager, adapter and header.
            view = (View) finder.findRequiredView(source, R.id.rl_security_patrol, "field 'rlSecurityPatrol'");
            target.rlSecurityPatrol = (RecyclerView) finder.castView(view, R.id.rl_security_patrol, "field 'rlSecurityPatrol'");
            view = (View) finder.findRequiredView(source, R.id.rl_view_running, "field 'rlViewRunning'");
            target.rlViewRunning = (RelativeLayout) finder.castView(view, R.id.rl_view_running, "field 'rlViewRunning'");
            view = (View) finder.findRequiredView(source, R.id.scrollview_view_running, "field 'scrollviewViewRunning'");
            target.scrollviewViewRunning = (ScrollView) finder.castView(view, R.id.scrollview_view_running, "field 'scrollviewViewRunning'");
            view = (View) finder.findRequiredView(source, R.id.tv_day_count, "field 'tvDayCount'");
            target.tvDayCount = (TextView) finder.castView(view, R.id.tv_day_count, "field 'tvDayCount'");
            view = (View) finder.findRequiredView(source, R.id.tv_day_unit, "field 'tvDayUnit'");
            target.tvDayUnit = (TextView) finder.castView(view, R.id.tv_day_unit, "field 'tvDayUnit'");
            // The id rltime has no underscore while the field is rlTime, so renaming either the
            // layout id or the field means changing this pair in step.
            view = (View) finder.findRequiredView(source, R.id.rltime, "field 'rlTime'");
            target.rlTime = (RelativeLayout) finder.castView(view, R.id.rltime, "field 'rlTime'");
            view = (View) finder.findRequiredView(source, R.id.rl_view1, "field 'rlView1'");
            target.rlView1 = (RelativeLayout) finder.castView(view, R.id.rl_view1, "field 'rlView1'");
        }

        /**
         * Clears each field bound above, in the same order, so the activity holds no view
         * references after unbinding. Any of these fields read after this call is null.
         */
        @Override
        public void unbind(T target) {
            target.ivBack = null;
            target.rlBack = null;
            target.textTitle = null;
            target.btnMore = null;
            target.llBacktitle = null;
            target.ivView1 = null;
            target.tlPatrolStart = null;
            target.rlViewUnstart = null;
            target.tvView3 = null;
            target.tvTimeUse = null;
            target.rlTopTimeBox = null;
            target.rlTopEndBtnBox = null;
            target.rlViewTop = null;
            target.rlSecurityPatrol = null;
            target.rlViewRunning = null;
            target.scrollviewViewRunning = null;
            target.tvDayCount = null;
            target.tvDayUnit = null;
            target.rlTime = null;
            target.rlView1 = null;
        }
    }
