/*
 * Binds each patrol plan row: title and content, the start and end times cut to the minute, and a
 * status badge chosen from finishFlag. Implementing LoadMoreModule turns on BRVAH's load-more
 * module for this adapter.
 */
package com.elrebex.house.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.planpatroltask.PlanPatrolPlanListBean;

import java.util.List;

/**
 * Patrol plans of the manager's list, a page at a time (load more): title, content, planned time
 * and the plan's state by finishFlag (5 计划中, 1 进行中, 2 已完成, 7 已超时).
 */
public class PlanPatrolManagementListAdapter extends BaseQuickAdapter<PlanPatrolPlanListBean.ResultBean.PlanListBean, BaseViewHolder> implements LoadMoreModule {

    public PlanPatrolManagementListAdapter(int layoutResId, List<PlanPatrolPlanListBean.ResultBean.PlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanPatrolPlanListBean.ResultBean.PlanListBean item) {
        helper.setText(R.id.tv_plan_title, item.getPlanTitle())
                .setText(R.id.tv_plan_content, item.getPlanContent())
                .setText(R.id.tv_plan_time, minutes(item.getPlanStartTime()) + " 至 " + minutes(item.getPlanEndTime()));
        TextView tvStatus = helper.getView(R.id.tv_plan_status);
        switch (item.getFinishFlag()) {
            case 1:
                tvStatus.setText("进行中");
                tvStatus.setBackgroundResource(R.drawable.shape_repair_service_status_bg_blue);
                break;
            case 2:
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.shape_repair_service_status_bg_green);
                break;
            case 7:
                tvStatus.setText("已超时");
                tvStatus.setBackgroundResource(R.drawable.shape_repair_service_status_bg_red);
                break;
            // Any flag other than 1, 2 or 7 lands here, 5 included, and shares the blue badge of
            // the in-progress case.
            default:
                tvStatus.setText("计划中");
                tvStatus.setBackgroundResource(R.drawable.shape_repair_service_status_bg_blue);
                break;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" shown to the minute; an empty time shows "--". */
    private static String minutes(String time) {
        // Null and empty both give "--".
        if (TextUtils.isEmpty(time)) {
            return "--";
        }
        // A full "yyyy-MM-dd HH:mm:ss" value is 19 characters; the first 16 keep "yyyy-MM-dd
        // HH:mm" and drop the seconds, and shorter strings pass through unchanged.
        return time.length() > 16 ? time.substring(0, 16) : time;
    }
}
