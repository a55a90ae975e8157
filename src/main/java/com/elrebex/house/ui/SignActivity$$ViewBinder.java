/*
 * Connects each view field of SignActivity to the view with the matching id in the layout, and
 * sends clicks on five of those views to the activity's onClick. bind looks up each id through the
 * ButterKnife Finder as a required view, casts it to the field's declared type and stores it on
 * the target. unbind sets the same thirty fields back to null. bind has to run once the layout is
 * in place, because every lookup is required, and unbind runs when the target no longer needs its
 * views.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.elrebex.house.R;

/**
 * 考勤-打卡页面
 */
public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field follows the same two steps. findRequiredView fails with the given description
     * when the id is not in the layout, and castView then narrows the view to the field's type.
     * The description strings name the field, and the listener method where there is one, so a
     * failure says which binding broke.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. When a view also needs a click listener, the
        // listener has to be set before the next lookup overwrites the local.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread. This keeps one quick double tap from running the handler twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        // All five listeners call the same onClick, which chooses its action by
                        // the clicked view's id. A new clickable view therefore needs both a
                        // listener here and a case in the activity's onClick.
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // btn_more gets the shared handler, but the activity's onClick has no case for its id, and
        // initData hides this view.
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.iv_sign_flag_icon, "field 'ivSignFlagIcon'");
        target.ivSignFlagIcon = finder.castView(view, R.id.iv_sign_flag_icon, "field 'ivSignFlagIcon'");
        view = finder.findRequiredView(source, R.id.rl_sign_history, "field 'rlSignHistory' and method 'onClick'");
        target.rlSignHistory = finder.castView(view, R.id.rl_sign_history, "field 'rlSignHistory'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_view_top, "field 'rlViewTop'");
        target.rlViewTop = finder.castView(view, R.id.rl_view_top, "field 'rlViewTop'");
        view = finder.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
        target.viewTopLine = finder.castView(view, R.id.view_top_line, "field 'viewTopLine'");
        // The map view is bound like any other view. The activity itself passes its lifecycle
        // calls on to this view.
        view = finder.findRequiredView(source, R.id.m_map_view, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.m_map_view, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType'");
        target.tvWorkType = finder.castView(view, R.id.tv_work_type, "field 'tvWorkType'");
        view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
        target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
        view = finder.findRequiredView(source, R.id.tv_week_name, "field 'tvWeekName'");
        target.tvWeekName = finder.castView(view, R.id.tv_week_name, "field 'tvWeekName'");
        view = finder.findRequiredView(source, R.id.tv_week_data, "field 'tvWeekData'");
        target.tvWeekData = finder.castView(view, R.id.tv_week_data, "field 'tvWeekData'");
        view = finder.findRequiredView(source, R.id.rl_title_top, "field 'rlTitleTop'");
        target.rlTitleTop = finder.castView(view, R.id.rl_title_top, "field 'rlTitleTop'");
        view = finder.findRequiredView(source, R.id.rl_top_box, "field 'rlTopBox'");
        target.rlTopBox = finder.castView(view, R.id.rl_top_box, "field 'rlTopBox'");
        view = finder.findRequiredView(source, R.id.iv_view45, "field 'ivView45'");
        target.ivView45 = finder.castView(view, R.id.iv_view45, "field 'ivView45'");
        view = finder.findRequiredView(source, R.id.tv_gps_status, "field 'tvGpsStatus'");
        target.tvGpsStatus = finder.castView(view, R.id.tv_gps_status, "field 'tvGpsStatus'");
        view = finder.findRequiredView(source, R.id.iv_sign_status_icon, "field 'ivSignStatusIcon'");
        target.ivSignStatusIcon = finder.castView(view, R.id.iv_sign_status_icon, "field 'ivSignStatusIcon'");
        view = finder.findRequiredView(source, R.id.tv_sign_status, "field 'tvSignStatus'");
        target.tvSignStatus = finder.castView(view, R.id.tv_sign_status, "field 'tvSignStatus'");
        view = finder.findRequiredView(source, R.id.tv_sign_status_desc, "field 'tvSignStatusDesc'");
        target.tvSignStatusDesc = finder.castView(view, R.id.tv_sign_status_desc, "field 'tvSignStatusDesc'");
        view = finder.findRequiredView(source, R.id.rl_sign_message_bottom, "field 'rlSignMessageBottom'");
        target.rlSignMessageBottom = finder.castView(view, R.id.rl_sign_message_bottom, "field 'rlSignMessageBottom'");
        view = finder.findRequiredView(source, R.id.iv_sign_btn, "field 'ivSignBtn'");
        target.ivSignBtn = finder.castView(view, R.id.iv_sign_btn, "field 'ivSignBtn'");
        view = finder.findRequiredView(source, R.id.tv_btn_text, "field 'tvBtnText'");
        target.tvBtnText = finder.castView(view, R.id.tv_btn_text, "field 'tvBtnText'");
        // The sign button also gets a touch listener in the activity's initListener. That listener
        // always returns false, so the tap still reaches this click listener. onClick has no case
        // for this id, so the actual signing is started from the touch listener.
        view = finder.findRequiredView(source, R.id.rl_sign_btn, "field 'rlSignBtn' and method 'onClick'");
        target.rlSignBtn = finder.castView(view, R.id.rl_sign_btn, "field 'rlSignBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_sign_btn_bg, "field 'ivSignBtnBg'");
        target.ivSignBtnBg = finder.castView(view, R.id.iv_sign_btn_bg, "field 'ivSignBtnBg'");
        view = finder.findRequiredView(source, R.id.iv_sign_btn_loading, "field 'ivSignBtnLoading'");
        target.ivSignBtnLoading = finder.castView(view, R.id.iv_sign_btn_loading, "field 'ivSignBtnLoading'");
        view = finder.findRequiredView(source, R.id.tv_btn_text_loading, "field 'tvBtnTextLoading'");
        target.tvBtnTextLoading = finder.castView(view, R.id.tv_btn_text_loading, "field 'tvBtnTextLoading'");
        view = finder.findRequiredView(source, R.id.rl_sign_btn_loading, "field 'rlSignBtnLoading'");
        target.rlSignBtnLoading = finder.castView(view, R.id.rl_sign_btn_loading, "field 'rlSignBtnLoading'");
        // The locate control is the last view bound. Its click re-enables automatic recentring in
        // the activity.
        view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
        target.rlLocation = finder.castView(view, R.id.rl_location, "field 'rlLocation'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Clears every field that bind set, in the same order, so the target no longer holds its
     * views. The click listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.ivSignFlagIcon = null;
        target.rlSignHistory = null;
        target.rlViewTop = null;
        target.viewTopLine = null;
        // The map field is only nulled here. Shutting the map down is done by the activity's
        // onDestroy.
        target.mMapView = null;
        target.tvWorkType = null;
        target.tvWorkTime = null;
        target.tvWeekName = null;
        target.tvWeekData = null;
        target.rlTitleTop = null;
        target.rlTopBox = null;
        target.ivView45 = null;
        target.tvGpsStatus = null;
        target.ivSignStatusIcon = null;
        target.tvSignStatus = null;
        target.tvSignStatusDesc = null;
        target.rlSignMessageBottom = null;
        target.ivSignBtn = null;
        target.tvBtnText = null;
        target.rlSignBtn = null;
        target.ivSignBtnBg = null;
        target.ivSignBtnLoading = null;
        target.tvBtnTextLoading = null;
        target.rlSignBtnLoading = null;
        target.rlLocation = null;
    }
}
