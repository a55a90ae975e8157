package com.elrebex.house.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.materreading.MesterReadManagePlanListBean;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.List;

/**
 * Meter-reading plans of the manager's list, each shown as the plan's page heads it
 * (MesterReadingTaskCountActivity): meter icon, title, state, dates, meters read of all, and the
 * usage read so far in the meter's unit.
 */
public class PlanMesterReadManagementListAdapter extends BaseQuickAdapter<MesterReadManagePlanListBean.ResultBean.MeterPlanListBean, BaseViewHolder> {

    public PlanMesterReadManagementListAdapter(int layoutResId, List<MesterReadManagePlanListBean.ResultBean.MeterPlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesterReadManagePlanListBean.ResultBean.MeterPlanListBean item) {
        helper.setText(R.id.tv_plan_title, item.getTitle())
                .setText(R.id.tv_plan_time, time(item.getStartTime(), item.getEndTime()))
                .setText(R.id.tv_progress_rate, item.getMeterFinishCount() + "/" + item.getMeterTotalCount())
                .setText(R.id.tv_useCount, item.getUsageAmount() + " " + unit(item.getMeterTypeId()));
        status(item, (TextView) helper.getView(R.id.tv_plan_status));

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        if ("18".equals(item.getMeterTypeId())) {//电表
            ivIcon.setImageResource(R.drawable.list_ic_electricity_meter);
            progressbar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_electricity));
        } else if ("20".equals(item.getMeterTypeId())) {//煤气表
            ivIcon.setImageResource(R.drawable.list_ic_gas_meter);
            progressbar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_gas));
        } else {//水表
            ivIcon.setImageResource(R.drawable.list_ic_water_meter);
            progressbar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_water));
        }
        progressbar.setMax(100);
        int progress = 0;
        if (item.getMeterTotalCount() > 0) {
            progress = item.getMeterFinishCount() * 100 / item.getMeterTotalCount();
            // any progress at all stays visible on the bar
            if (progress < 6 && item.getMeterFinishCount() > 0) {
                progress = 6;
            }
        }
        progressbar.setProgress(progress);
    }

    /**
     * finishFlag 0 未开始, 1 进行中, anything else 已完成; a plan not finished whose end time has
     * passed is 已延期.
     */
    private void status(MesterReadManagePlanListBean.ResultBean.MeterPlanListBean item, TextView tvStatus) {
        int finishFlag = item.getFinishFlag();
        String status;
        int background;
        if (finishFlag == 0) {
            status = "未开始";
            background = R.drawable.shape_bg_reading_mester_status_normal;
        } else if (finishFlag == 1) {
            status = "进行中";
            background = R.drawable.shape_bg_reading_mester_status_normal;
        } else {
            status = "已完成";
            background = R.drawable.shape_bg_reading_mester_status_complete;
        }
        if (finishFlag == 0 || finishFlag == 1) {
            try {
                if (Util.stringToLong(item.getEndTime(), "yyyy-MM-dd HH:mm:ss") < System.currentTimeMillis()) {
                    status = "已延期";
                    background = R.drawable.shape_bg_reading_mester_status_postpone;
                }
            } catch (ParseException | RuntimeException e) {
                // an end time that does not read keeps the state of the flag
            }
        }
        tvStatus.setText(status);
        tvStatus.setBackgroundResource(background);
    }

    /** "MM月dd日至MM月dd日" from two "yyyy-MM-dd HH:mm:ss" times; empty when they do not read. */
    private static String time(String startTime, String endTime) {
        if (startTime == null || endTime == null || startTime.length() < 10 || endTime.length() < 10) {
            return "";
        }
        return startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日至"
                + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日";
    }

    /** kw·h for electricity (18), m³ for water (19) and gas (20). */
    private static String unit(String meterTypeId) {
        if ("18".equals(meterTypeId)) {
            return "kw·h";
        }
        if ("19".equals(meterTypeId) || "20".equals(meterTypeId)) {
            return "m³";
        }
        return "";
    }
}
