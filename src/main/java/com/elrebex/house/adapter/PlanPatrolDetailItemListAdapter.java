package com.elrebex.house.adapter;

import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;

import java.util.List;

/**
 * The items recorded so far on the patrol being carried out (HomePlanPatrolDetailActivity): record
 * time, description and first picture, bound as in PlanPatroltaskDetailItemListAdapter.
 */
public class PlanPatrolDetailItemListAdapter extends PlanPatroltaskDetailItemListAdapter {

    public PlanPatrolDetailItemListAdapter(int layoutResId, List<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean> data) {
        super(layoutResId, data);
    }
}
