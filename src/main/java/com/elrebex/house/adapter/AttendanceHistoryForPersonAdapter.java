/*
 * Feeds an ExpandableListView with one person's attendance anomalies, held in parallel lists.
 * groupList gives each header's title, and childList.get(i) holds the records under group i.
 * Headers show the record count followed by " 次" and hide the bar view. Child rows show a date and
 * a reason chosen by group index. Index 0 computes minutes late from sign time minus start time,
 * and index 1 computes minutes early from end time minus sign time. Index 2 shows the start date
 * with a no-sign-in text, and index 3 a fixed location text. setNewData replaces both lists and
 * invalidates the view.
 */
package com.elrebex.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.house.R;
import com.elrebex.house.bean.signin.StaffSignInGroupBean;
import com.elrebex.house.bean.signin.StaffSignInStatusListBean;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.List;

/**
 * 考勤
 * 个人考勤历史记录，适配器
 */
public class AttendanceHistoryForPersonAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<StaffSignInGroupBean> groupList;
    /**
     * childList must hold one list for each group index, because counts and views read it by group
     * position.
     */
    private List<List<StaffSignInStatusListBean>> childList;

    public AttendanceHistoryForPersonAdapter(Context context, List<StaffSignInGroupBean> groupList, List<List<StaffSignInStatusListBean>> childList) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
    }

    /**
     * 刷新数据
     *
     * @param groupList
     * @param childList
     */
    public void setNewData(List<StaffSignInGroupBean> groupList, List<List<StaffSignInStatusListBean>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetInvalidated();
    }

    //这个函数是为了动态设置横状图的样子
    private void setRatioView(TextView view, int currentNum, int count) {
        // Width is (currentNum/count)·500 px, placed at left 350 and top 40. Count 0 gives width
        // 0.
        if (count == 0) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
            int height = linearParams.height;
            int width = 0;
            android.widget.RelativeLayout.LayoutParams layoutParams = new
                    android.widget.RelativeLayout.LayoutParams(width, height);
            int marginLeftValue = 350;
            layoutParams.leftMargin = marginLeftValue;
            int marginTopValue = 40;
            layoutParams.topMargin = marginTopValue;
            view.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件
            return;
        }
        int MaxWidth = 500;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view.getLayoutParams(); //取控件textView当前的布局参数
        int height = linearParams.height;
        int width = 0;
        width = (int) ((currentNum * 1.0 / count) * MaxWidth);
        android.widget.RelativeLayout.LayoutParams layoutParams = new
                RelativeLayout.LayoutParams(width, height);
        int marginLeftValue = 350;
        layoutParams.leftMargin = marginLeftValue;
        int marginTopValue = 40;
        layoutParams.topMargin = marginTopValue;
        view.setLayoutParams(layoutParams);//使设置好的布局参数应用到控件
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //编辑父布局控件
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so convertView is never reused.
        View view = View.inflate(this.context, R.layout.item_group_attendance_history_daily, null);
        TextView tvTitle = view.findViewById(R.id.tv_child);
        TextView tv_line_num = (TextView) view.findViewById(R.id.tv_line_num);
        TextView number = view.findViewById(R.id.tv_child_num);
        // The count is the size of the group's child list.
        number.setText(childList.get(groupPosition).size() + " 次");
        tvTitle.setText(groupList.get(groupPosition).title);
        // The bar is hidden on every header of this adapter.
        tv_line_num.setVisibility(View.GONE);
        return view;
    }

    //编辑子布局控件
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = View.inflate(this.context, R.layout.item_listview_attendance_history_for_person_child, null);
        TextView textTime = view.findViewById(R.id.tv_time);
        TextView tvReason = view.findViewById(R.id.tv_reason);

        String signTime = childList.get(groupPosition).get(childPosition).getSignTime();
        // A value longer than 16 characters is cut to its first 10, the yyyy-MM-dd part of a
        // yyyy-MM-dd HH:mm:ss string. Shorter or empty values are shown unchanged.
        if (!TextUtils.isEmpty(signTime) && signTime.length() > 16) {
            signTime = signTime.substring(0, 10);
        }
        textTime.setText(signTime);
        String start = childList.get(groupPosition).get(childPosition).getStartWorkTime();
        String end = childList.get(groupPosition).get(childPosition).getEndWorkTime();

        switch (groupPosition) {
            case 0:
                //计算时间差
                String timeLateStr = null;
                try {
                    // Both times are parsed as yyyy-MM-dd HH:mm:ss, and the difference is
                    // integer-divided by 1000 and then by 60. So a difference of 125000 gives 2. A
                    // ParseException leaves timeLateStr null, and the reason then shows the late
                    // text without a number.
                    long timeLate = Util.stringToLong(childList.get(groupPosition).get(childPosition).getSignTime(), "yyyy-MM-dd HH:mm:ss")
                            - Util.stringToLong(start, "yyyy-MM-dd HH:mm:ss");
                    timeLateStr = String.valueOf(timeLate / 1000 / 60);
                } catch (ParseException e) {

                }

                tvReason.setText(timeLateStr == null ? "迟到" : "迟到" + timeLateStr + "分钟");
                break;
            case 1:
                //计算早退时间
                String timeEarlyStr = null;
                try {
                    // The operands are reversed here, end minus sign time, so the result counts
                    // minutes before the end. A parse failure again shows the bare early-leave
                    // text.
                    long timeEarly = Util.stringToLong(end, "yyyy-MM-dd HH:mm:ss") -
                            Util.stringToLong(childList.get(groupPosition).get(childPosition).getSignTime(), "yyyy-MM-dd HH:mm:ss");
                    timeEarlyStr = String.valueOf(timeEarly / 1000 / 60);
                } catch (ParseException e) {

                }

                tvReason.setText(timeEarlyStr == null ? "早退" : "早退" + timeEarlyStr + "分钟");
                break;
            case 2:
                // This group shows the work start date instead of the sign time, with the same
                // 16/10 truncation, and overwrites the text set above.
                String Time = childList.get(groupPosition).get(childPosition).getStartWorkTime();
                if (!TextUtils.isEmpty(Time) && Time.length() > 16) {
                    Time = Time.substring(0, 10);
                }
                textTime.setText(Time);
                tvReason.setText("未打卡" );
                break;
            case 3:
                tvReason.setText("上班打卡位置异常");
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
