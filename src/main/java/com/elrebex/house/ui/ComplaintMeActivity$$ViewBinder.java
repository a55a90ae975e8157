/*
 * Copies each view in ComplaintMeActivity's layout into the matching field of the activity, and
 * clears those fields again on unbind. ComplaintMeActivity reads these fields in initListener and
 * initData, so they hold views only between bind and unbind. No click listeners are attached here.
 * The activity sets its own listeners in initListener.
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

public class ComplaintMeActivity$$ViewBinder<T extends ComplaintMeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout without any of the eight ids fails
   * here and the quoted field name is used in the message. castView then converts the view to the
   * type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_complaint_me, "field 'rvComplaintMe'");
    target.rvComplaintMe = finder.castView(view, R.id.rv_complaint_me, "field 'rvComplaintMe'");
    view = finder.findRequiredView(source, R.id.swipelayout_compaint_me, "field 'swipelayoutCompaintMe'");
    target.swipelayoutCompaintMe = finder.castView(view, R.id.swipelayout_compaint_me, "field 'swipelayoutCompaintMe'");
    view = finder.findRequiredView(source, R.id.activity_complete_me, "field 'activityCompleteMe'");
    target.activityCompleteMe = finder.castView(view, R.id.activity_complete_me, "field 'activityCompleteMe'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Nulls the same eight fields that bind filled, so the activity stops holding views after
   * unbind. Code that touches them later sees null.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvComplaintMe = null;
    target.swipelayoutCompaintMe = null;
    target.activityCompleteMe = null;
    target.pageStatusView = null;
  }
}
