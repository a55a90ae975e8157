/*
 * Binds the seven view fields of ManagerAskForLeaveActivity to views in its inflated layout, and
 * clears them again. bind looks up each view id, then casts the view to the field's declared type
 * and stores it on the target. unbind nulls exactly the same seven fields. The activity triggers
 * this binding by calling ButterKnife.bind(this) in its onCreate.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class ManagerAskForLeaveActivity$$ViewBinder<T extends ManagerAskForLeaveActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception instead of returning null when the id is absent
        // from the layout, and the quoted field description goes into that error. Every id below
        // must therefore exist in fragment_layout_repairsevice.
        view = (View) finder.findRequiredView(source,
                R.id.rl_repairsevice, "field 'rlRepairsevice'");
        target.rlRepairsevice = (RecyclerView) finder.castView(view,
                R.id.rl_repairsevice, "field 'rlRepairsevice'");
        view = (View) finder.findRequiredView(source,
                R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
        target.repairserviceSwipelayout = (SwipeRefreshLayout) finder.castView(view,
                R.id.repairservice_swipelayout, "field 'repairserviceSwipelayout'");
        view = (View) finder.findRequiredView(source,
                R.id.rl_back, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view,
                R.id.rl_back, "field 'rlBack'");
        view = (View) finder.findRequiredView(source,
                R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view,
                R.id.text_title, "field 'textTitle'");
        view = (View) finder.findRequiredView(source,
                R.id.btn_more, "field 'btnMore'");
        target.btnMore = (TextView) finder.castView(view,
                R.id.btn_more, "field 'btnMore'");
        view = (View) finder.findRequiredView(source,
                R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = (LinearLayout) finder.castView(view,
                R.id.ll_backtitle, "field 'llBacktitle'");
        view = (View) finder.findRequiredView(source,
                R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = (CustomPageStatusView) finder.castView(view,
                R.id.page_status_view, "field 'pageStatusView'");
    }

    /**
     * Nulls the same fields that bind assigns, so the activity stops holding the views. A field
     * added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.rlRepairsevice = null;
        target.repairserviceSwipelayout = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.pageStatusView = null;
    }
}
