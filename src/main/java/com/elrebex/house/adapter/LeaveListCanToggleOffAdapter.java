/*
 * Binds leave records into list rows showing the id, apply time, details, a type icon from
 * LeaveIconUtils and a colored status label. The status label comes from getStatus, which both
 * returns the text and paints the status view's background, so text and color always change
 * together. The remaining helpers reformat date strings, and getAlltime counts the days between
 * two dates; convert calls none of them.
 */
package com.elrebex.house.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.ztsc.LeaveIconUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveListCanToggleOffAdapter extends BaseQuickAdapter<MangerExamineBean.ResultBean.PropertyLeaveListBean, BaseViewHolder> {
    private final Context mContext;
    /**
     * These status codes are compared against both approveStatus and terminateApproveStatus, and
     * each code gets the same background color in either branch.
     */
    public static final int TYPE_IS_NOT_APPROVE = 0;
    public static final int TYPE_IS_APPROVE_OK = 1;
    public static final int TYPE_IS_NOT_APPROVE_NO = 2;

    public LeaveListCanToggleOffAdapter(int layoutResId, List<MangerExamineBean.ResultBean.PropertyLeaveListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MangerExamineBean.ResultBean.PropertyLeaveListBean item) {
        TextView view = (TextView) helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_leave_id,item.getId());
        helper.setText(R.id.tv_ask_leave_time,item.getApplyTime());
        helper.setText(R.id.tv_desc,item.getLeaveDetails());
        helper.setImageResource(R.id.tv_leave_type, LeaveIconUtils.getLeaveType(item.getLeaveTypeId()));
        view.setText(getStatus(item, view));

    }

    /**
     * When terminateApproveStatus is 9, the label and color come from approveStatus; otherwise
     * they come from terminateApproveStatus itself. In both branches the codes 0, 1 and 2 map
     * through the constants above. Any other value returns an empty string and leaves the
     * background untouched, which on a recycled row is still the previous item's color.
     */
    public String getStatus(MangerExamineBean.ResultBean.PropertyLeaveListBean item,TextView tvStatus){
        if (item.getTerminateApproveStatus() == 9) {
            switch (item.getApproveStatus()) {
                case TYPE_IS_NOT_APPROVE:
                    tvStatus.setBackgroundColor(0xFFF6CA76);
                    return "请假申请待审批";
                case TYPE_IS_APPROVE_OK:
                    tvStatus.setBackgroundColor(0xFF40E3AB);
                    return "请假审批已通过";
                case TYPE_IS_NOT_APPROVE_NO:
                    tvStatus.setBackgroundColor(0xFFCDA8FF);
                    return "请假审批未通过";
            }
        } else {
            switch (item.getTerminateApproveStatus()) {
                case TYPE_IS_NOT_APPROVE:
                    tvStatus.setBackgroundColor(0xFFF6CA76);
                    return "销假申请待审批";
                case TYPE_IS_APPROVE_OK:
                    tvStatus.setBackgroundColor(0xFF40E3AB);
                    return "销假审批已通过";
                case TYPE_IS_NOT_APPROVE_NO:
                    tvStatus.setBackgroundColor(0xFFCDA8FF);
                    return "销假审批未通过";
            }
        }
        return "";
    }



    private String getAlltime(String strStarttime, String strEndtime) {
        try {
            long timeStartLong = Util.stringToLong(strStarttime, "yyyy-MM-dd");
            long timeEndLong = Util.stringToLong(strEndtime, "yyyy-MM-dd");
            long diffMillis = timeEndLong - timeStartLong;

            // 将毫秒数转为秒数,因为1天 == 86400秒
            long millis = Math.round(diffMillis / (24 * 60 * 60 * 1000.0)) * (24 * 60 * 60);
            // 获取天数
            int dayLong = (int) (millis / 86400);
            // 获取小时
            int hourLong = (int) (millis % 86400 / 3600);
            // 获取分钟
            int minuteLong = (int) (millis % 1440 / 60);
            // millis is always a whole number of days, so hourLong and minuteLong are both 0. The
            // buffer therefore holds only the day count, which parses cleanly below.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(dayLong);
            if (hourLong != 0) {
                if (hourLong == 24) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append(hourLong);
                    stringBuffer.append("小时");
                }
            }
            if (minuteLong != 0) {
                stringBuffer.append(minuteLong);
                stringBuffer.append("分钟");
            }
            String  l = stringBuffer.toString();
           // Adds one so that both the start and end dates are counted: dates three days apart
           // yield "4天". A parse failure instead returns "0" with no unit.
           return (Integer.parseInt(l)+1)+"天";
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    public String getDay(String strStarttime){
        long timeStartLong=0;
        try {
            // If parsing fails, timeStartLong stays 0 and the method returns the date of the epoch
            // instant in the device time zone instead of throwing.
            timeStartLong = Util.stringToLong(strStarttime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date = new Date(timeStartLong);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String day = sdf.format(date);
        return day;
    }

    public String getTime(String strStarttime){
        String substring=null;
        if (strStarttime!=null){
             // Keeps the leading yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss string. Null input
             // returns null, and input shorter than 10 characters throws
             // StringIndexOutOfBoundsException.
             substring = strStarttime.substring(0, 10);
        }

        return substring;
    }
}
