/*
 * Binds the nine view fields of PriseMeActivity to views looked up by id in the given source, and
 * clears them again on unbind. bind looks up each id with findRequiredView, then castView converts
 * the found view to the type of the field it is assigned to. The quoted string names the field, so
 * a lookup or cast error says which field failed.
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

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * T is bounded by PriseMeActivity, so bind and unbind can write the activity's package-private
 * view fields directly.
 */
public class PriseMeActivity$$ViewBinder<T extends com.elrebex.house.ui.PriseMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the source's
    // layout, so every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_prise_me, "field 'rvPriseMe'");
    target.rvPriseMe = finder.castView(view, R.id.rv_prise_me, "field 'rvPriseMe'");
    view = finder.findRequiredView(source, R.id.swipelayout_prise_me, "field 'swipelayoutPriseMe'");
    target.swipelayoutPriseMe = finder.castView(view, R.id.swipelayout_prise_me, "field 'swipelayoutPriseMe'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = finder.findRequiredView(source, R.id.activity_prise_me, "field 'activityPriseMe'");
    target.activityPriseMe = finder.castView(view, R.id.activity_prise_me, "field 'activityPriseMe'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from keeping references to its views after
    // unbinding, so a new field added to bind also needs a line here.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvPriseMe = null;
    target.swipelayoutPriseMe = null;
    target.ivBack = null;
    target.pageStatusView = null;
    target.activityPriseMe = null;
  }
}
