/*
 * Binds plan patrol task rows: a status badge driven by taskStatus, the title, the content, and
 * plan start and end times cut to the minute. The badge's background from the layout is saved once
 * per view, so recycled rows can return to it after showing a colored status.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskListBean;

import java.util.List;

public class PlanPatrolTaskAdapter extends BaseQuickAdapter<PlanPatrolTaskListBean.ResultBean.TaskListBean, BaseViewHolder> {
    public PlanPatrolTaskAdapter(int layoutResId, List<PlanPatrolTaskListBean.ResultBean.TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // The first five rows are staggered at 0, 150, 300, 450 and 600 ms; later rows keep the
        // animator's own delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanPatrolTaskListBean.ResultBean.TaskListBean item) {
        int taskStatus=item.getTaskStatus();
        item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_visit_type);
        // On a view's first bind, its layout background is stored in a one-element array, tagged
        // under the badge's own id. Later binds reuse that array, so statuses 2 and up restore the
        // original look even on a view that last showed a colored drawable.
        Object[] defaultBg = (Object[]) tv_status.getTag(R.id.tv_visit_type);
        if (defaultBg == null) {
            defaultBg = new Object[]{tv_status.getBackground()};
            tv_status.setTag(R.id.tv_visit_type, defaultBg);
        }
        String status = "";
        // Status 0 is not started and 1 is running, each with its own drawable. Status 2 is
        // completed, and any other value counts as forcibly cancelled; both use the saved
        // background.
        if (taskStatus == 0) {
            status = "未开始";
            tv_status.setBackgroundResource(R.drawable.shape_plan_patrol_status_unstart);
        } else if (taskStatus == 1) {
            status = "进行中";
            tv_status.setBackgroundResource(R.drawable.shape_plan_patrol_status_running);
        } else if (taskStatus== 2) {
            status = "已完成";
            tv_status.setBackground((Drawable) defaultBg[0]);
        } else{
            status = "已强制取消";
            tv_status.setBackground((Drawable) defaultBg[0]);
        }
        // When planStatus is 5, the text becomes the distance-days value, while the background
        // stays the one chosen from taskStatus.
        if (item.getPlanStatus()==5){
            status=   item.getDistanceDays();
        }

        String startTimes = "";
        String endTimes = "";
        // Both times default to empty text. If the start time throws, neither time is set; if only
        // the end time throws, the start time shows and the end time stays empty.
        try {
            startTimes = item.getPlanStartTime().substring(0, 16);
            endTimes = item.getPlanEndTime().substring(0, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_visit_type, status)
                .setText(R.id.tv_plan_start_time, startTimes)
                .setText(R.id.tv_plan_end_time, endTimes)
                .setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_context, item.getTaskContent());
    }
}
