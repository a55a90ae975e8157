/*
 * Binds meter rows of a reading-task detail list with a red "未抄" or green "已抄" status badge,
 * chosen by read status 0 versus any other value. Read rows show the current reading and the
 * usage, which is current minus last. Unread rows show "--" for both, and each reading is followed
 * by a unit taken from the meter type code and an optional date.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.materreading.MeterReadingTaskDetailListBean;

import java.util.List;

public class MaterReadingTaskDetailListAdapter extends BaseQuickAdapter<MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean, BaseViewHolder> {

    public MaterReadingTaskDetailListAdapter(int layoutResId, List<MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Only the first five rows are staggered, 150 ms apart; later rows start with no added
        // delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean item) {
        int readStatus = item.getReadStatus();
        String status;
        String currentNum;
        if (readStatus == 0) {
            status = "未抄";
            currentNum = "--";
        } else {
            status = "已抄";
            currentNum = item.getCurRecord();
        }

        String countNum = "--";
        // Usage stays "--" when the current reading is empty, the row is unread, or either reading
        // fails to parse. Otherwise it is the raw double difference with no rounding, so 30 minus
        // 12.5 gives "17.5".
        if (!TextUtils.isEmpty(item.getCurRecord())&&readStatus != 0) {
            try {
                countNum = String.valueOf((Double.parseDouble(item.getCurRecord()) - Double.parseDouble(item.getLastRecord())));
            } catch (Exception e) {
            }
        }
        // The badge background and text are both set on every bind, so a recycled row never keeps
        // the other status's colour.
        helper.setText(R.id.tv_meter_num, item.getMeterName()).
                setText(R.id.tv_house_name, item.getHouseName()).
                setBackgroundResource(R.id.tv_status, readStatus == 0 ? R.drawable.shape_repair_service_status_bg_red : R.drawable.shape_repair_service_status_bg_green).
                setText(R.id.tv_status, status).
                setText(R.id.tv_count, countNum + " " + getUnit(item.getMeterTypeCode()));

        // Dates are the first 10 characters of each time. A null or short time shows no date.
        helper.setText(R.id.tv_previous_read_time, item.getLastRecord() + " " + getUnit(item.getMeterTypeCode()) + datePart(item.getLastRecordTime()))
                .setText(R.id.tv_current_read_time, currentNum + " " + getUnit(item.getMeterTypeCode()) + datePart(item.getCurRecordTime()));
    }

    private String datePart(String time) {
        // The length check keeps substring from throwing, so both reading views are always set,
        // even when a time is missing.
        return time == null || time.length() < 10 ? "" : " (" + time.substring(0, 10) + ")";
    }

    /**
     * Only code 18 gets kw·h; every other code, including null, gets m3.
     */
    private String getUnit(String typyId) {
        if ("18".equals(typyId)) {
            return "kw·h";
        } else if ("19".equals(typyId)) {
            return "m3";
        } else if ("20".equals(typyId)) {
            return "m3";
        } else {
            return "m3";
        }
    }
}
