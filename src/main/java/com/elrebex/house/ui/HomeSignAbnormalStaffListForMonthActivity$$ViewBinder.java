/*
 * Binds the month abnormal sign-in activity's view fields to the views in its layout, and clears
 * them again. bind finds each id with findRequiredView and then casts it with castView to the
 * field's declared widget type, so a missing view or a widget of another type is reported while
 * binding rather than later when the field is used. unbind sets every bound field back to null so
 * the activity keeps no view references after unbinding.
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

public class HomeSignAbnormalStaffListForMonthActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeSignAbnormalStaffListForMonthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each find and cast pair uses the same id and field description, and the finder puts that
    // description in its error if the view is absent or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = (View) finder.findRequiredView(source, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
    target.rvPlanPatrol = (RecyclerView) finder.castView(view, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
    view = (View) finder.findRequiredView(source, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
    target.swipelayoutPlanPatrol = (SwipeRefreshLayout) finder.castView(view, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
  }

  /**
   * Nulls the same six fields that bind sets, so a field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvPlanPatrol = null;
    target.swipelayoutPlanPatrol = null;
  }
}
