/*
 * Binds each meter row of a reading-task detail list for the manager view. Each row shows the
 * meter and house names, the previous and current readings with their dates, the usage difference
 * and a tappable picture counter. Rows with read status 0 show "--" for the current reading and
 * for usage. The picture list decoded for a row is captured by that row's click listener and
 * passed to the callback registered through setOnclickCallBack.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.materreading.MeterReadingTaskDetailListBean;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerMaterReadingTaskDetailListAdapter extends BaseQuickAdapter<MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean, BaseViewHolder> {
    /**
     * Receives taps on the picture counter; while it is null, which is the case until
     * setOnclickCallBack is called, taps do nothing.
     */
    private onSelectCallBack mCallBack;

    public ManagerMaterReadingTaskDetailListAdapter(int layoutResId, List<MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Only the first five rows are staggered, 150 ms apart, so index 3 waits 450 ms; later
        // rows get no added delay here.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean item) {
        int readStatus = item.getReadStatus();
        String currentNum;
        // Status 0 counts as not yet read; any other value shows the task record as the current
        // reading.
        if (readStatus == 0) {
            currentNum = "--";
        } else {
            currentNum = item.getTaskRecord();
        }

        String countNum = "--";
        // Usage is the current reading minus the last one, computed only when the task record is
        // non-empty and the row is read. A missing or non-numeric reading throws and leaves "--",
        // while 125.5 and 120 give "5.5".
        if (!TextUtils.isEmpty(item.getTaskRecord()) && readStatus != 0) {
            try {
                countNum = String.valueOf((Double.parseDouble(item.getCurRecord()) - Double.parseDouble(item.getLastRecord())));
            } catch (Exception e) {
            }
        }
        /*图片处理*/
        final ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(item.getImageUrls());
        // The counter is shown only when there is at least one picture; its number comes from
        // getImagePicNum, so more than nine pictures leaves the number empty before the suffix.
        if (null != normalPicList && normalPicList.size() > 0) {
            helper.setVisible(R.id.rl_pic_num, true).setText(R.id.tv_pic_num, getImagePicNum(normalPicList.size()) + "张图片");

        } else {
            helper.setVisible(R.id.rl_pic_num, false);
        }
        // The listener is replaced on every bind, even when the counter is hidden, so a recycled
        // view always hands over the current row's list.
        helper.getView(R.id.rl_pic_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallBack) {
                    mCallBack.onclickCallback(normalPicList);
                }
            }
        });

        // getCountNum rounds the usage to two decimals; a "--" usage fails to parse there and
        // shows as "0.00".
        helper.setText(R.id.tv_meter_num, item.getMeterName()).
                setText(R.id.tv_house_name, item.getHouseName()).
                setText(R.id.tv_count, getCountNum(countNum) + " " + getUnit(item.getMeterTypeCode()));

        try {
            // Each date is the first ten characters of its time string. If a time is null or
            // shorter, the exception stops the chain at that point, so the affected views keep
            // whatever text they had before, possibly from a recycled row.
            helper.setText(R.id.tv_previous_read_time, item.getLastRecord() + " " + getUnit(item.getMeterTypeCode()) + " (" + item.getLastRecordTime().substring(0, 10) + ")").
                    setText(R.id.tv_current_read_time, currentNum + " " + getUnit(item.getMeterTypeCode()) + " (" + item.getCurRecordTime().substring(0, 10) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCountNum(String useCount) {
        try {
            if ("0".equals(useCount)&&TextUtils.isEmpty(useCount)){
                return "0.00";
            }
            // Rounds to hundredths by scaling, so 3.14159 becomes 314 and then 3.14. The result is
            // a plain double string, so 2.5 shows as "2.5", and unparseable input falls through to
            // "0.00".
            long round = Math.round(Double.parseDouble(useCount) * 100);
            double i = round;
            double c = i / 100;
            return c + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00";
    }

    /**
     * Only type code 18 maps to kw·h; every other code, including null, maps to m³.
     */
    private String getUnit(String typyId) {
        if ("18".equals(typyId)) {
            return "kw·h";
        } else if ("19".equals(typyId)) {
            return "m³";
        } else if ("20".equals(typyId)) {
            return "m³";
        } else {
            return "m³";
        }
    }

    /**
     * Turns a count from 1 to 9 into its Chinese numeral; any other count returns an empty string.
     */
    private String getImagePicNum(int picSize) {
        String numStr = "";
        switch (picSize) {
            case 1:
                numStr = "一";
                break;
            case 2:
                numStr = "二";
                break;
            case 3:
                numStr = "三";
                break;
            case 4:
                numStr = "四";
                break;
            case 5:
                numStr = "五";
                break;
            case 6:
                numStr = "六";
                break;
            case 7:
                numStr = "七";
                break;
            case 8:
                numStr = "八";
                break;
            case 9:
                numStr = "九";
                break;
        }
        return numStr;
    }

    /**
     * Implemented by the host to receive the decoded picture URLs of the tapped row.
     */
    public interface onSelectCallBack {
        void onclickCallback(ArrayList<String> pictires);
    }

    public void setOnclickCallBack(onSelectCallBack callback) {
        mCallBack = callback;
    }
}
