/*
 * Feeds an ExpandableListView with attendance anomaly groups held in parallel lists. Each group
 * header shows its title, its child count followed by "人/次", and a bar sized from the bean's
 * itemNum out of count. childList.get(i) holds the staff rows under group i. Each child row shows
 * the staff name and a fixed text picked only by group index 0 to 3. setNewData swaps both lists
 * together and invalidates the view.
 */
package com.elrebex.house.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.house.R;
import com.elrebex.house.bean.signin.StaffSignInGroupBean;
import com.elrebex.house.bean.signin.StaffSignInStatusListBean;

import java.util.List;

/**
 * 考勤
 * 考勤历史记录，适配器
 */
public class AttendanceHistoryAdapter extends BaseExpandableListAdapter {


    private Context context;
    private List<StaffSignInGroupBean> groupList;
    /**
     * childList must hold one list for each group index, because counts, headers and children all
     * read it by group position.
     */
    private List<List<StaffSignInStatusListBean>> childList;

    public AttendanceHistoryAdapter(Context context, List<StaffSignInGroupBean> groupList, List<List<StaffSignInStatusListBean>> childList) {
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
        // With count 0 the ratio is undefined, so the bar gets width 0 but keeps the same 350 and
        // 40 margins.
        if (count == 0) {
            // The cast needs the view's parent to be a RelativeLayout. Only the existing height is
            // kept, and any rules from the layout file are dropped with the new params.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)view.getLayoutParams(); //取控件textView当前的布局参数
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
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)view.getLayoutParams(); //取控件textView当前的布局参数
        int height = linearParams.height;
        int width = 0;
        // Example: itemNum 3 of count 12 gives (3/12)·500 = 125 px. The cast truncates any
        // fraction, and an itemNum above count makes the bar wider than 500.
        width = (int) ((currentNum * 1.0/count) * MaxWidth);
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
        // Returns the index itself, while getChild returns the bean.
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
        // A new row is inflated on every call and convertView is ignored, so nothing from an
        // earlier bind carries over.
        View view = View.inflate(this.context, R.layout.item_group_attendance_history_daily, null);
        TextView tvTitle = view.findViewById(R.id.tv_child);
        TextView  tv_line_num=(TextView)view.findViewById(R.id.tv_line_num);
        TextView number = view.findViewById(R.id.tv_child_num);
        // The number shown is the size of the group's child list, not the bean's count field.
        number.setText( childList.get(groupPosition).size()+"人/次");
        tvTitle.setText(groupList.get(groupPosition).title);
        //动态设置横条view
        setRatioView(tv_line_num, groupList.get(groupPosition).itemNum,groupList.get(groupPosition).count);
        return view;
    }

    //编辑子布局控件
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = View.inflate(this.context, R.layout.item_listview_attendance_history_child, null);
        TextView textUserName = (TextView) view.findViewById(R.id.tv_service_time);
        TextView tvTime = view.findViewById(R.id.tv_time);

        textUserName.setText(childList.get(groupPosition).get(childPosition).getStaffName());

        // The text depends only on the group index, not on the child's data. Groups past index 3
        // keep the layout's default text.
        switch (groupPosition) {
            case 0:
                tvTime.setText("迟到10分钟");
                break;
            case 1:
                tvTime.setText("早退10分钟");
                break;
            case 2:
                tvTime.setText("上班未打卡");
                break;
            case 3:
                tvTime.setText("上班打卡位置异常");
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
