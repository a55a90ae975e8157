/*
 * Binds patrol task rows. Each row shows the staff member, department, task content, start and end
 * times cut to the minute, an avatar, and a status badge chosen by two adapter-wide flags. Under
 * each row, a nested list holds that task's detail records. Tapping the more area flips the item's
 * loadDetail flag, swaps the arrow icon, and then either empties the nested list or calls loadData
 * to fetch details by taskId. When a response arrives, it is applied only if the task is still
 * expanded, so collapsing during a request discards that request's result. The two flags are read
 * on every bind, so a change reaches only rows bound after it.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskItemListBean;
import com.elrebex.house.bean.planpatroltask.PlanPatrolTaskListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 巡更任务列表
 */
public class PlanPatrolManagementTaskListAdapter extends BaseQuickAdapter<PlanPatrolTaskListBean.ResultBean.TaskListBean, BaseViewHolder> {


    /**
     * When true and isPlanInPlan is false, badges use the overdue wording from taskOverTime.
     */
    private boolean isPlanTimeOver=false;//计划时间超期

    /**
     * Checked before isPlanTimeOver; when true the badge is hidden whatever the other flag says.
     */
    private boolean isPlanInPlan=false;//无计划，在计划执行时间段之外

    public boolean isPlanTimeOver() {
        return isPlanTimeOver;
    }

    public void setPlanTimeOver(boolean planTimeOver) {
        isPlanTimeOver = planTimeOver;
    }

    public boolean isPlanInPlan() {
        return isPlanInPlan;
    }

    public void setPlanInPlan(boolean planInPlan) {
        isPlanInPlan = planInPlan;
    }

    public PlanPatrolManagementTaskListAdapter(int layoutResId, List<PlanPatrolTaskListBean.ResultBean.TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // The first five rows start at 0, 100, 200, 300 and 400 ms. From index 5 on, rows keep the
        // animator's own delay, so a long list does not wait for its tail.
        if (index < 5) {
            anim.setStartDelay(index * 100);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PlanPatrolTaskListBean.ResultBean.TaskListBean item) {
        // Views are recycled, so each branch sets visibility itself; a hidden badge from an
        // earlier bind would otherwise stay hidden.
        TextView tv_status = helper.getView(R.id.tv_plan_status);
        if (isPlanInPlan) {
            helper.getView(R.id.tv_plan_status).setVisibility(View.GONE);
        } else if (isPlanTimeOver) {
            helper.getView(R.id.tv_plan_status).setVisibility(View.VISIBLE);
            taskOverTime(item, tv_status);
        } else {
            helper.getView(R.id.tv_plan_status).setVisibility(View.VISIBLE);
            taskInnerTime(item, tv_status);
        }



        // Each bind builds a fresh child adapter with no data. Detail rows appear only after
        // loadData fills it, following a tap or a rebind of an expanded row.
        RecyclerView rv_plan_patrol = helper.getView(R.id.rv_detail_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_plan_patrol.setLayoutManager(linearLayoutManager);
        PlanPatrolManagementTaskItemListAdapter taskItemListAdapter = new PlanPatrolManagementTaskItemListAdapter(R.layout.item_adapter_plan_patrol_management_task_item_list, null);
        taskItemListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rv_plan_patrol.setAdapter(taskItemListAdapter);
        // Scrolling an expanded row off screen and back therefore sends the detail request again
        // on each rebind.
        if (item.isLoadDetail()) {
            loadData(item.getTaskId(), taskItemListAdapter);
        }

        // The arrow mapping here (unfold when expanded, gather when collapsed) matches the one the
        // click handler applies, so a rebind shows the same icon the last tap set.
        helper.setText(R.id.tv_plan_patrol_name, item.getStaffName())
                .setText(R.id.tv_plan_department, " - " + item.getDeptName())
                .setText(R.id.tv_task_context, item.getTaskContent())
                .setImageResource(R.id.icon_point, item.isLoadDetail()?R.drawable.ic_option_unfold:R.drawable.ic_option_gather);

        try {
            // substring(0, 16) keeps the text up to the minutes of a "yyyy-MM-dd HH:mm:ss" value.
            // A non-empty string shorter than 16 characters throws before either setText runs, so
            // both time views keep their text from the previous bind.
            helper.setText(R.id.tv_plan_start_time, TextUtils.isEmpty(item.getStartTime())?"--":item.getStartTime().substring(0, 16))
                    .setText(R.id.tv_plan_end_time, TextUtils.isEmpty(item.getEndTime())?"--":item.getEndTime().substring(0, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Picasso rejects an empty path, so an empty head image is swapped for a fixed non-empty
        // string. The placeholder and the error image are both the default avatar.
        Picasso.with(getContext()).load(TextUtils.isEmpty(item
                .getHeadImage()) ? "http://aaa" : item.getHeadImage())
                .placeholder(R.drawable.ic_moren_touxiang_boy)
                .error(R.drawable.ic_moren_touxiang_boy)
                .into((ImageView) helper.getView(R.id.iv_icon));

        RelativeLayout rl_more = helper.getView(R.id.rl_more);
        ImageView    iv_icon_point = helper.getView(R.id.icon_point);
        // The listener is rebuilt on every bind and captures this bind's item, icon and nested
        // adapter, so a tap always acts on the task the row currently shows.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collapse path clears the flag, resets the icon and empties the nested list,
                // then returns so it does not fall through into the expand path.
                if (item.isLoadDetail()) {

                    //取消下数据请求
                    OkGo.cancelTag(new OkHttpClient(), item.getTaskId());
                    item.setLoadDetail(false);
                    iv_icon_point.setImageResource(R.drawable.ic_option_gather);
                    taskItemListAdapter.setNewData(null);
                    return;
                }
                // The flag is set before the request starts, so the expanded check in loadData's
                // callback sees this task as expanded when the response arrives.
                item.setLoadDetail(true);
                iv_icon_point.setImageResource(R.drawable.ic_option_unfold);
                loadData(item.getTaskId(), taskItemListAdapter);
            }
        });

    }

    /**
     * 超时
     * @param item
     * @param tv_status
     */
    private void taskOverTime(PlanPatrolTaskListBean.ResultBean.TaskListBean item, TextView tv_status) {
        // Maps planStatus when the plan is overdue: 0 gives the overdue label on red, 1 the same
        // label on blue, and any other value the completed label on green.
        String status;
        int taskStatus=item.getPlanStatus()   ;
        if (taskStatus==0) {
            status = "已超时";
            tv_status.setText(status);
            tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
        } else if (taskStatus==1) {
            status = "已超时";
            tv_status.setText(status);
            tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_blue));
        } else {
            status = "已完成";
            tv_status.setText(status);
            tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
        }
    }

    /**
     * 时间以内
     * @param item
     * @param tv_status
     */
    private void taskInnerTime(PlanPatrolTaskListBean.ResultBean.TaskListBean item, TextView tv_status) {
        // Maps planStatus within the plan period: 0 is not started (red), 1 is in progress (blue),
        // and any other value is completed (green).
        String status;
        int taskStatus=item.getPlanStatus();
        if (taskStatus==0) {
            status = "未开始";
            tv_status.setText(status);
            tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
        } else if (taskStatus==1) {
            status = "进行中";
            tv_status.setText(status);
            tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_blue));
        } else {
            status = "已完成";
            tv_status.setText(status);
            tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
        }
    }

    private void loadData(final String taskId, final PlanPatrolManagementTaskItemListAdapter taskItemListAdapter) {
        // Posts the stored userId and token together with taskId. The request is tagged with the
        // adapter's context, so it can be cancelled by that context.
        OkGo.<PlanPatrolTaskItemListBean>post(API.getPlanPatrolTaskItemListUrl())//
                .tag(getContext())//
                .params("userId", UserInformationManager.getInstance().getUserId())//
                .params("token", UserInformationManager.getInstance().getToken())//
                .params("taskId", taskId)//
                .execute(new JsonCallback<PlanPatrolTaskItemListBean>(PlanPatrolTaskItemListBean.class) {

                             @Override
                             public void onSuccess(Response<PlanPatrolTaskItemListBean> response) {
                                 PlanPatrolTaskItemListBean body = response.body();
                                 // Two checks run in turn: the response code must be 200, then the
                                 // result status must be 0. A failure at either step shows the
                                 // server's message and leaves the nested list as it was.
                                 if (body.getCode() != 200) {
                                     ToastUtils.showToastShort(body.getMessage());
                                     return;
                                 }
                                 if (body.getResult().getStatus() != 0) {
                                     ToastUtils.showToastShort(body.getResult().getInformation());
                                     return;
                                 }
                                 // If the task is found in the current data and has been
                                 // collapsed, the response is dropped. If the task is no longer in
                                 // the list at all, nothing matches and the details are still set
                                 // on the nested adapter.
                                 for (PlanPatrolTaskListBean.ResultBean.TaskListBean t : getData()) {
                                     if (TextUtils.equals(taskId, t.getTaskId()) && !t.isLoadDetail()) {
                                         return;
                                     }
                                 }
                                 //赋值数据
                                taskItemListAdapter.setNewData(body.getResult().getTaskDetails());
                             }

                             @Override
                             public void onError(Response<PlanPatrolTaskItemListBean> response) {
                                 // Network or parse failures show a generic retry message, and the
                                 // nested list keeps its current contents.
                                 ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                             }
                         }
                );
    }

}
