/*
 * Looks up the activity's title bar, list and swipe-refresh views by resource id through the
 * ButterKnife finder and stores each one in the matching field of the target, so the activity can
 * use them after bind; unbind clears the same seven fields.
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

public class HomeVisitSelectTypeActivity$$ViewBinder<T extends HomeVisitSelectTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted
    // field name goes into that error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.rv_visit_select, "field 'rvVisitSelect'");
    target.rvVisitSelect = finder.castView(view, R.id.rv_visit_select, "field 'rvVisitSelect'");
    view = finder.findRequiredView(source, R.id.swipelayout_visit_select, "field 'swipelayoutVisitSelect'");
    target.swipelayoutVisitSelect = finder.castView(view, R.id.swipelayout_visit_select, "field 'swipelayoutVisitSelect'");
    // The root container is bound too; its id shares its name with the layout resource but is a
    // separate id.
    view = finder.findRequiredView(source, R.id.activity_home_visit_select_type, "field 'activityHomeVisitSelectType'");
    target.activityHomeVisitSelectType = finder.castView(view, R.id.activity_home_visit_select_type, "field 'activityHomeVisitSelectType'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views once unbinding
    // happens.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvVisitSelect = null;
    target.swipelayoutVisitSelect = null;
    target.activityHomeVisitSelectType = null;
  }
}
