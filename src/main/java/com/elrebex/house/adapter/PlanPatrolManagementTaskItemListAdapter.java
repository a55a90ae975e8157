package com.elrebex.house.adapter;

import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;

import java.util.List;

/**
 * The items recorded on one patrol task, as the manager's task list shows them: record time,
 * description and first picture, bound as in PlanPatroltaskDetailItemListAdapter.
 */
public class PlanPatrolManagementTaskItemListAdapter extends PlanPatroltaskDetailItemListAdapter {

    public PlanPatrolManagementTaskItemListAdapter(int layoutResId, List<PlanPatrolTaskItemListBean.ResultBean.TaskDetailsBean> data) {
        super(layoutResId, data);
    }
}
