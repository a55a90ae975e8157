/*
 * Binds the activity's eight view fields from its layout and clears them again. bind looks up each
 * view by its resource id through the Finder, which also casts it to the field's type. unbind sets
 * every one of the same fields back to null. When a field is added to or removed from the
 * activity, both methods must change together.
 */
package com.elrebex.house.ui;

import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * The type bound limits T to HomeExpressCountActivity so that the binder can write that class's
 * package-visible view fields directly.
 */
public class HomeExpressCountActivity$$ViewBinder<T extends HomeExpressCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id as an error instead of returning null. The quoted
    // description names the field in that message, so it should match the field assigned on the
    // next line.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tablayout_expre, "field 'tablayoutExpre'");
    target.tablayoutExpre = finder.castView(view, R.id.tablayout_expre, "field 'tablayoutExpre'");
    view = finder.findRequiredView(source, R.id.rv_express, "field 'rvExpress'");
    target.rvExpress = finder.castView(view, R.id.rv_express, "field 'rvExpress'");
    view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipelayout'");
    target.swipelayout = finder.castView(view, R.id.swipelayout, "field 'swipelayout'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Drops every view reference that bind set. Afterwards the fields are null and must not be used
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tablayoutExpre = null;
    target.rvExpress = null;
    target.swipelayout = null;
    target.pageStatusView = null;
  }
}
