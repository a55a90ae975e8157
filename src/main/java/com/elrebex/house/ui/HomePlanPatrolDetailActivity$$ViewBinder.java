/*
 * Attaches the views of the patrol detail screen to the fields of a HomePlanPatrolDetailActivity
 * (or a subclass). bind looks up each id in the source, casts it to the field's type and stores
 * it. unbind sets the same sixteen fields back to null. The activity reads these fields in
 * initListener and initData, so bind must have run before either of them.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomePlanPatrolDetailActivity$$ViewBinder<T extends HomePlanPatrolDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup. Each lookup takes two steps: find the view,
        // then cast it and assign it.
        View view;
        // findRequiredView throws when the id is not present in source, and the quoted text names
        // the field in the error. A layout that lacks any one of these ids therefore stops the
        // whole binding, not just that field.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        // castView converts the found view to the declared type of the field. A layout widget of a
        // different class for the same id fails at this point.
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.tv_plan_title, "field 'tvPlanTitle'");
        target.tvPlanTitle = finder.castView(view, R.id.tv_plan_title, "field 'tvPlanTitle'");
        view = finder.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'");
        target.tvTaskTitle = finder.castView(view, R.id.tv_task_title, "field 'tvTaskTitle'");
        view = finder.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType'");
        target.tvTaskType = finder.castView(view, R.id.tv_task_type, "field 'tvTaskType'");
        view = finder.findRequiredView(source, R.id.view_plan_start_time, "field 'viewPlanStartTime'");
        target.viewPlanStartTime = finder.castView(view, R.id.view_plan_start_time, "field 'viewPlanStartTime'");
        view = finder.findRequiredView(source, R.id.tv_plan_time, "field 'tvPlanTime'");
        target.tvPlanTime = finder.castView(view, R.id.tv_plan_time, "field 'tvPlanTime'");
        // view5 is stored as the RelativeLayout the activity declares. Nothing else in the
        // activity reads it.
        view = finder.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view5 = finder.castView(view, R.id.view5, "field 'view5'");
        view = finder.findRequiredView(source, R.id.view_patrol_start_time, "field 'viewPatrolStartTime'");
        target.viewPatrolStartTime = finder.castView(view, R.id.view_patrol_start_time, "field 'viewPatrolStartTime'");
        view = finder.findRequiredView(source, R.id.tv_patrol_time, "field 'tvPatrolTime'");
        target.tvPatrolTime = finder.castView(view, R.id.tv_patrol_time, "field 'tvPatrolTime'");
        view = finder.findRequiredView(source, R.id.rl_plan_patrol, "field 'rlPlanPatrol'");
        target.rlPlanPatrol = finder.castView(view, R.id.rl_plan_patrol, "field 'rlPlanPatrol'");
        // This swipe layout later receives the activity as its refresh listener in initListener.
        view = finder.findRequiredView(source, R.id.plan_patrol_swipelayout, "field 'planPatrolSwipelayout'");
        target.planPatrolSwipelayout = finder.castView(view, R.id.plan_patrol_swipelayout, "field 'planPatrolSwipelayout'");
        view = finder.findRequiredView(source, R.id.fab_add_item, "field 'fabAddItem'");
        target.fabAddItem = finder.castView(view, R.id.fab_add_item, "field 'fabAddItem'");
        view = finder.findRequiredView(source, R.id.rl_plan_detail, "field 'rlPlanDetail'");
        target.rlPlanDetail = finder.castView(view, R.id.rl_plan_detail, "field 'rlPlanDetail'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match the sixteen that bind assigns. A new bound field needs a
        // line in both methods.
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.tvPlanTitle = null;
        target.tvTaskTitle = null;
        target.tvTaskType = null;
        target.viewPlanStartTime = null;
        target.tvPlanTime = null;
        target.view5 = null;
        target.viewPatrolStartTime = null;
        target.tvPatrolTime = null;
        target.rlPlanPatrol = null;
        target.planPatrolSwipelayout = null;
        target.fabAddItem = null;
        target.rlPlanDetail = null;
    }
}
