/*
 * Connects the task-detail activity's twelve view fields to its layout. bind fetches each view by
 * resource id from the source through ButterKnife's finder, casts it to the field's declared type
 * and stores it on the target. unbind sets the same twelve fields back to null. The quoted field
 * name passed with each lookup is what ButterKnife reports if a view is missing, so the layout
 * must be inflated before bind runs.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomePlanPatrolTaskDetailActivity$$ViewBinder<T extends HomePlanPatrolTaskDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup throws if its view is absent, which stops bind, so every field after a failing
   * lookup stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle'");
    target.tvPlanTitle = finder.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'");
    view = finder.findRequiredView(source, R.id.tv_plan_context, "field 'tvPlanContext'");
    target.tvPlanContext = finder.castView(view, R.id.tv_plan_context, "field 'tvPlanContext'");
    // viewPlanStartTime and viewPlanEndTime are TextViews separate from tvPlanStartTime and
    // tvPlanEndTime; the activity writes times only into the tv ones.
    view = finder.findRequiredView(source, R.id.view_plan_start_time, "field 'viewPlanStartTime'");
    target.viewPlanStartTime = finder.castView(view, R.id.view_plan_start_time, "field 'viewPlanStartTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_start_time, "field 'tvPlanStartTime'");
    target.tvPlanStartTime = finder.castView(view, R.id.tv_plan_start_time, "field 'tvPlanStartTime'");
    view = finder.findRequiredView(source, R.id.view_plan_end_time, "field 'viewPlanEndTime'");
    target.viewPlanEndTime = finder.castView(view, R.id.view_plan_end_time, "field 'viewPlanEndTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_end_time, "field 'tvPlanEndTime'");
    target.tvPlanEndTime = finder.castView(view, R.id.tv_plan_end_time, "field 'tvPlanEndTime'");
    view = finder.findRequiredView(source, R.id.tv_visit_type, "field 'tvVisitType'");
    target.tvVisitType = finder.castView(view, R.id.tv_visit_type, "field 'tvVisitType'");
    view = finder.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'");
    target.tvTaskTitle = finder.castView(view, R.id.tv_task_title, "field 'tvTaskTitle'");
    view = finder.findRequiredView(source, R.id.tv_task_context, "field 'tvTaskContext'");
    target.tvTaskContext = finder.castView(view, R.id.tv_task_context, "field 'tvTaskContext'");
  }

  /**
   * Nulls the twelve fields that bind assigned, so the activity keeps no view references after
   * unbinding; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.tvPlanTitle = null;
    target.tvPlanContext = null;
    target.viewPlanStartTime = null;
    target.tvPlanStartTime = null;
    target.viewPlanEndTime = null;
    target.tvPlanEndTime = null;
    target.tvVisitType = null;
    target.tvTaskTitle = null;
    target.tvTaskContext = null;
  }
}
