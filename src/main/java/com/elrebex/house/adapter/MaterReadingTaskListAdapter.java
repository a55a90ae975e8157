/*
 * Binds reading-task rows with a title, content, a read/total progress bar styled by meter type
 * code, and a live countdown to the planned end time. Each bind posts a message with what = 100 to
 * the handler, carrying the row's view holder and its times. The handler writes the time text and
 * re-posts itself every second while the row is on screen and the planned end time is still ahead.
 * Because each tick queries the layout manager for visible positions, pending messages are cleared
 * before new data is set and before that manager is released in onAdapterDestory.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.materreading.MeterReadingTaskListBean;
import com.elrebex.house.utils.Util;

import java.util.List;

public class MaterReadingTaskListAdapter extends BaseQuickAdapter<MeterReadingTaskListBean.ResultBean.MeterTasksBean, BaseViewHolder> {

    /**
     * Used only by the handler to find the visible positions; it becomes null in onAdapterDestory.
     */
    private LinearLayoutManager layoutManager = null;

    public MaterReadingTaskListAdapter(int layoutResId, List<MeterReadingTaskListBean.ResultBean.MeterTasksBean> data, LinearLayoutManager layoutManager) {
        super(layoutResId, data);
        this.layoutManager = layoutManager;
    }

    @Override
    public void setNewData(List<MeterReadingTaskListBean.ResultBean.MeterTasksBean> data) {
        // Pending ticks hold view holders bound to old items, so they are dropped before the list
        // is replaced.
        removeAllMessage();
        super.setNewData(data);

    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Only the first five rows are staggered, 150 ms apart; later rows get no added delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskListBean.ResultBean.MeterTasksBean item) {

        Message message = new Message();
        message.what = 100;
        message.obj = helper;
        Bundle bundle = new Bundle();
        bundle.putString("planEndTime", item.getPlanEndTime());
        bundle.putString("taskEndTime", item.getEndTime());
        bundle.putInt("taskFinishFlag", item.getFinishFlag());
        message.setData(bundle);

        // Removes any queued tick for this exact holder object before posting a new one. This
        // keeps a recycled holder from running two countdowns or showing the previous item's time.
        handler.removeMessages(100, helper);
        handler.sendMessage(message);

        ImageView icon = helper.getView(R.id.iv_icon);
        setUpTypeIcon(icon, item.getMeterType());

        helper.setText(R.id.tv_task_title, item.getTitle()).
                setText(R.id.tv_task_desc, item.getContent()).
                setText(R.id.tv_progress_rate, item.getReadMeterCount() + "/" + item.getTotalMeterCount());
        ProgressBar progressBar = helper.getView(R.id.progressbar);
        // The maximum is the total meter count, so a total of 0 gives a bar with maximum 0.
        progressBar.setMax(item.getTotalMeterCount());

        // A null type is mapped to an empty string because switching on a null String throws.
        // Unknown codes skip setProgressDrawable, so the bar keeps whatever drawable it already
        // had.
        switch (item.getMeterType() == null ? "" : item.getMeterType()) {
            case "18":
                progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_electricity));
                break;
            case "19":
                progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_water));
                break;
            case "20":
                progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_gas));
                break;
            default:

                break;
        }

        /*设置进度条的进度*/
        int process;
        // Progress is raised to at least 5% of the total so a nearly empty bar stays visible. With
        // 200 meters and 3 read, 3 < 10 gives a progress of 10; with 12 read, 12 is used.
        if (item.getReadMeterCount() < (double) item.getTotalMeterCount() * 0.05) {
            process = (int) ((double) item.getTotalMeterCount() * 0.05);
        } else {
            process = item.getReadMeterCount();
        }
        progressBar.setProgress(process);
    }

    /**
     * Code 19 and any unknown or null code share the same icon.
     */
    private void setUpTypeIcon(ImageView ivIcon, String meterType) {
        if ("18".equals(meterType)) {
            ivIcon.setImageResource(R.drawable.list_ic_electricity_meter);
        } else if ("19".equals(meterType)) {
            ivIcon.setImageResource(R.drawable.list_ic_water_meter);
        } else if ("20".equals(meterType)) {
            ivIcon.setImageResource(R.drawable.list_ic_gas_meter);
        } else {
            ivIcon.setImageResource(R.drawable.list_ic_water_meter);
        }
    }

    /**
     * Clears every pending tick for every row.
     */
    public void removeAllMessage() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Should run when the host is torn down. A tick running after layoutManager is nulled would
     * throw on the visible-position query, so messages are cleared first.
     */
    public void onAdapterDestory() {
        handler.removeCallbacksAndMessages(null);
        layoutManager = null;
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * adapter and runs its ticks on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseViewHolder helper = (BaseViewHolder) msg.obj;
            Bundle data = msg.getData();
            String planEndTime = data.getString("planEndTime");
            String taskEndTime = data.getString("taskEndTime");
            int taskFinishFlag = data.getInt("taskFinishFlag");
            // The text is updated before the continue check, so a row gets one refresh even when
            // its countdown then stops.
            setTaskTime(helper, planEndTime, taskEndTime, taskFinishFlag);
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // The holder's current position decides whether to continue; a row scrolled off screen
            // stops ticking until a new bind restarts it.
            int position = helper.getPosition();
            try {
                long s = Util.stringToLong(planEndTime, "yyyy-MM-dd HH:mm:ss");
                long i = s - System.currentTimeMillis();
                // Re-posts one second later only while the row is visible and the planned end has
                // not passed. A planned end time that cannot be parsed stops the chain in the
                // catch block.
                if (position >= firstVisibleItemPosition && position <= lastVisibleItemPosition && i >= 0) {
                    Message message = new Message();
                    message.what = 100;
                    message.obj = helper;
                    Bundle bundle = new Bundle();
                    bundle.putString("planEndTime", planEndTime);
                    bundle.putString("taskEndTime", taskEndTime);
                    bundle.putInt("taskFinishFlag", taskFinishFlag);
                    message.setData(bundle);
                    handler.sendMessageDelayed(message, 1000);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    private void setTaskTime(BaseViewHolder helper, String planEndTime, String taskEndTime, int taskFinishFlag) {
        // Finish flag 2 shows the actual end time, cut to its first 16 characters, in grey. A null
        // or shorter end time throws, the exception is printed, and the old text is left in place.
        if (taskFinishFlag == 2) {
            try {
                helper.setText(R.id.tv_task_time, taskEndTime.substring(0, 16)).
                        setTextColor(R.id.tv_task_time, 0xffa8a8a8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setMesterReadTime(helper, planEndTime);
        }
    }

    /**
     * Receives planEndTime from setTaskTime. The remaining milliseconds are split by whole days:
     * more than a day left shows days and hours, and less shows hours, minutes and seconds.
     */
    private void setMesterReadTime(BaseViewHolder helper, String taskEndTime) {
        try {
            long s = Util.stringToLong(taskEndTime, "yyyy-MM-dd HH:mm:ss");
            long i = s - System.currentTimeMillis();
            int day = 24 * 60 * 60 * 1000;//一天的毫秒数
            int hour = 60 * 60 * 1000;//1小时的毫秒数
            int secondTime = 60 * 1000;//1分钟
            // Zero or negative remaining time shows "已延时" in amber.
            if (i > 0) {
                if (i / day > 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("剩余");
                    sb.append(i / day);
                    sb.append("天");
                    // i % day is the part of the last partial day in milliseconds, and dividing by
                    // 60, 60 and 1000 gives whole hours. For example, 90,000,000 ms shows 1 day
                    // and 1 hour.
                    sb.append((i % day / 60 / 60) / 1000);
                    sb.append("小时");
                    helper.setText(R.id.tv_task_time, sb.toString()).
                            setTextColor(R.id.tv_task_time, 0xff18a7ea);
                } else {
                    // Under a day, 3,725,000 ms splits into 1 hour, 2 minutes and 5 seconds.
                    int hours = (int) ((i % day / hour));
                    int minutes = (int) ((i % hour / secondTime));
                    int second = (int) (i % secondTime / 1000);
                    StringBuffer sb = new StringBuffer();
                    sb.append("剩余");
                    sb.append(hours);
                    sb.append("小时");
                    sb.append(minutes);
                    sb.append("分");
                    sb.append(second);
                    sb.append("秒");
                    helper.setText(R.id.tv_task_time, sb.toString()).
                            setTextColor(R.id.tv_task_time, 0xff18a7ea);
                }
            } else {
                helper.setText(R.id.tv_task_time, "已延时").
                        setTextColor(R.id.tv_task_time, 0xffe8ae3e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
