/*
 * Connects each view field of CommunityPicLookActivity to its view in the layout and routes taps
 * to its click handler. bind looks up each layout id through the Finder, casts the view to the
 * field's type and stores it on the target. Four of the views (btn_more, rl_menu, tv_cancel,
 * rl_back) also get a click listener that forwards to target.onViewClicked. unbind sets the same
 * eleven fields back to null.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class CommunityPicLookActivity$$ViewBinder<T extends CommunityPicLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is missing from the inflated layout, and the
    // quoted text names the field in that error. A layout that drops an id therefore fails at
    // startup, not later as a null field.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // DebouncingOnClickListener lets rapid repeated taps produce a single call. All four listeners
    // share target.onViewClicked, which tells the views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu' and method 'onViewClicked'");
    target.rlMenu = finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view of activity_community_pic_look is bound like any other view, so that id must
    // stay on the root layout.
    view = finder.findRequiredView(source, R.id.activity_community_pic_look, "field 'activityCommunityPicLook'");
    target.activityCommunityPicLook = finder.castView(view, R.id.activity_community_pic_look, "field 'activityCommunityPicLook'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field lets the views be released after unbinding. Any field added to bind
    // needs a matching line here.
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvPic = null;
    target.srl = null;
    target.rlMenu = null;
    target.tvCancel = null;
    target.rlBack = null;
    target.activityCommunityPicLook = null;
    target.ivMenu = null;
    target.pageStatusView = null;
  }
}
