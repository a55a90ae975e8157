/*
 * Binds the eight views of the patrol home screen, including its tab bar and page-status view,
 * into the target activity's fields, and clears them on unbind. bind must finish before the
 * activity's initListener and initData run, because those methods use the fields with no null
 * checks. Each view is required, so a layout that lacks one id makes bind fail instead of leaving
 * a field null.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomePlanPatrolActivity$$ViewBinder<T extends HomePlanPatrolActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
        target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
        view = finder.findRequiredView(source, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
        target.rvPlanPatrol = finder.castView(view, R.id.rv_plan_patrol, "field 'rvPlanPatrol'");
        view = finder.findRequiredView(source, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
        target.swipelayoutPlanPatrol = finder.castView(view, R.id.swipelayout_plan_patrol, "field 'swipelayoutPlanPatrol'");
        view = finder.findRequiredView(source, R.id.plan_patrol_tablayout, "field 'planPatrolTablayout'");
        target.planPatrolTablayout = finder.castView(view, R.id.plan_patrol_tablayout, "field 'planPatrolTablayout'");
        // The page-status view is bound last. The activity sends its status pages and retry clicks
        // through it.
        view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
        target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    }

    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.llBacktitle = null;
        target.rvPlanPatrol = null;
        target.swipelayoutPlanPatrol = null;
        target.planPatrolTablayout = null;
        target.pageStatusView = null;
    }
}
