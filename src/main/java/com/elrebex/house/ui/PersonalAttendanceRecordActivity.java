/*
 * Shows one person's attendance exceptions for a month as an expandable list with four fixed
 * groups. The view fields are assigned by the companion view binder. initData, which needs those
 * bound views, reads a month string and a serialized user record from the launching intent, fills
 * the title, month and name, copies the record's four exception lists into fields and calls
 * dataTransfer. dataTransfer turns each list into sign-in status beans, counts each category and
 * hands matching group and child lists to the adapter. Clicking the back area finishes the
 * activity.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.AttendanceHistoryForPersonAdapter;
import com.elrebex.house.bean.AttendanceAllResponseBody;
import com.elrebex.house.bean.signin.StaffSignInGroupBean;
import com.elrebex.house.bean.signin.StaffSignInStatusListBean;
import com.elrebex.house.customview.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：个人某月考勤记录
 */

public class PersonalAttendanceRecordActivity extends BaseActivity {
    /**
     * Package-private so the view binder can assign these fields by name; they are null before
     * bind runs and again after unbind.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    CircleImageView ivUserPhoto;
    TextView tvName;
    TextView tvNormal;
    TextView tvShould;
    TextView tvHours;
    ExpandableListView expendablelistviewAttendance;
    LinearLayout activityPersonalAttendanceRecord;

    /**
     * groupList and childList are parallel: entry i of childList holds the rows for group i. Both
     * are rebuilt from scratch on each dataTransfer call.
     */
    private List<StaffSignInGroupBean> groupList;
    private List<List<StaffSignInStatusListBean>> childList;
    /**
     * Created on the first dataTransfer call and reused on later calls.
     */
    private AttendanceHistoryForPersonAdapter personAdapter;

    private AttendanceAllResponseBody.ResultBean.UserListBean userListBean;//某一个人某一个月的所有考勤信息


    /**
     * Set in initData from userListBean and read by dataTransfer; a null list is treated as empty
     * there.
     */
    private List<AttendanceAllResponseBody.ResultBean.UserListBean.LatecomerListBean> latecomerList;
    private List<AttendanceAllResponseBody.ResultBean.UserListBean.LeaveEarlyListBean> leaveEarlyList;
    private List<AttendanceAllResponseBody.ResultBean.UserListBean.UnsignInListBean> unsignInList;
    private List<AttendanceAllResponseBody.ResultBean.UserListBean.LocationAbnormalListBean> locationAbnormalList;

    @Override
    public int getContentView() {
        // Layout whose views the companion binder looks up by id.
        return R.layout.activity_personal_attendance_record;
    }

    @Override
    public void initListener() {
        // The activity itself handles both clicks; onClick only acts on the back area's id.
        rlBack.setOnClickListener(this);
        ivUserPhoto.setOnClickListener(this);
    }

    @Override
    public void initData() {
        textTitle.setText("考勤记录");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The month extra is shown with the suffix 月, for example "3" becomes "3月".
        btnMore.setText(intent.getStringExtra("month") + "月");


        // Expects a serializable UserListBean stored under the key "bundle"; toDetailMsg passes
        // the same object on under that key.
        userListBean = (AttendanceAllResponseBody.ResultBean.UserListBean) bundle.getSerializable("bundle");//所有考勤信息

        tvName.setText(userListBean.getUserName());
        latecomerList = userListBean.getLatecomerList();
        leaveEarlyList = userListBean.getLeaveEarlyList();
        unsignInList = userListBean.getUnsignInList();
        locationAbnormalList = userListBean.getLocationAbnormalList();
        // Must come after the four list fields are assigned, since dataTransfer reads them.
        dataTransfer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The block ends at the following break; clicks on any other id fall through the
            // switch with no action.
            case R.id.rl_back: {
                finish();
            }
            break;
        }
    }

    /**
     * Converts the four exception lists into one group list and one parallel child list for the
     * expandable list, then creates or refreshes the adapter.
     */
    private void dataTransfer() {
        groupList = new ArrayList<>();
        childList = new ArrayList<>();


        //child1
        List<StaffSignInStatusListBean> ChildBeenList0 = new ArrayList<>();//迟到
        // A null or empty source leaves ChildBeenList0 empty, so the late group still appears,
        // with a count of 0 and no rows.
        if (latecomerList != null && latecomerList.size() != 0) {
            for (int i = 0; i < latecomerList.size(); i++) {
                // Each source item is copied field by field into the shared
                // StaffSignInStatusListBean type, so all four categories reach the adapter as one
                // child type; only these ten fields are carried over.
                StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
                staffSignInStatusListBean.setStaffId(latecomerList.get(i).getStaffId());//员工编号
                staffSignInStatusListBean.setStaffName(latecomerList.get(i).getStaffName());//员工名称
                staffSignInStatusListBean.setLocationName(latecomerList.get(i).getLocationName());//地点名称
                staffSignInStatusListBean.setPositionName(latecomerList.get(i).getPositionName());//职位名称
                staffSignInStatusListBean.setRoleName(latecomerList.get(i).getRoleName());//角色名称
                staffSignInStatusListBean.setEndWorkTime(latecomerList.get(i).getEndWorkTime());//下班打卡时间
                staffSignInStatusListBean.setStartWorkTime(latecomerList.get(i).getStartWorkTime());//上班打卡时间
                staffSignInStatusListBean.setSignTime(latecomerList.get(i).getSignTime());//打卡时间
                staffSignInStatusListBean.setSignType(latecomerList.get(i).getSignType());//打卡类型
                staffSignInStatusListBean.setIsSuccess(latecomerList.get(i).getIsSuccess());//是否处理

                ChildBeenList0.add(staffSignInStatusListBean);
            }
        } else {
            StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
        }

        //child2
        List<StaffSignInStatusListBean> ChildBeenList1 = new ArrayList<>();//早退
        // Same copy as the late list, for early departures; an empty or null source leaves
        // ChildBeenList1 empty.
        if (leaveEarlyList != null && leaveEarlyList.size() != 0) {
            for (int i = 0; i < leaveEarlyList.size(); i++) {
                StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
                staffSignInStatusListBean.setStaffId(leaveEarlyList.get(i).getStaffId());//员工编号
                staffSignInStatusListBean.setStaffName(leaveEarlyList.get(i).getStaffName());//员工名称
                staffSignInStatusListBean.setLocationName(leaveEarlyList.get(i).getLocationName());//地点名称
                staffSignInStatusListBean.setPositionName(leaveEarlyList.get(i).getPositionName());//职位名称
                staffSignInStatusListBean.setRoleName(leaveEarlyList.get(i).getRoleName());//角色名称
                staffSignInStatusListBean.setEndWorkTime(leaveEarlyList.get(i).getEndWorkTime());//下班打卡时间
                staffSignInStatusListBean.setStartWorkTime(leaveEarlyList.get(i).getStartWorkTime());//上班打卡时间
                staffSignInStatusListBean.setSignTime(leaveEarlyList.get(i).getSignTime());//打卡时间
                staffSignInStatusListBean.setSignType(leaveEarlyList.get(i).getSignType());//打卡类型
                staffSignInStatusListBean.setIsSuccess(leaveEarlyList.get(i).getIsSuccess());//是否处理

                ChildBeenList1.add(staffSignInStatusListBean);
            }
        } else {
            StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
        }

        //child3
        List<StaffSignInStatusListBean> ChildBeenList2 = new ArrayList<>();//未打卡
        // Same copy, for missed sign-ins, into ChildBeenList2.
        if (unsignInList != null && unsignInList.size() != 0) {
            for (int i = 0; i < unsignInList.size(); i++) {
                StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
                staffSignInStatusListBean.setStaffId(unsignInList.get(i).getStaffId());//员工编号
                staffSignInStatusListBean.setStaffName(unsignInList.get(i).getStaffName());//员工名称
                staffSignInStatusListBean.setLocationName(unsignInList.get(i).getLocationName());//地点名称
                staffSignInStatusListBean.setPositionName(unsignInList.get(i).getPositionName());//职位名称
                staffSignInStatusListBean.setRoleName(unsignInList.get(i).getRoleName());//角色名称
                staffSignInStatusListBean.setEndWorkTime(unsignInList.get(i).getEndWorkTime());//下班打卡时间
                staffSignInStatusListBean.setStartWorkTime(unsignInList.get(i).getStartWorkTime());//上班打卡时间
                staffSignInStatusListBean.setSignTime(unsignInList.get(i).getSignTime());//打卡时间
                staffSignInStatusListBean.setSignType(unsignInList.get(i).getSignType());//打卡类型
                staffSignInStatusListBean.setIsSuccess(unsignInList.get(i).getIsSuccess());//是否处理

                ChildBeenList2.add(staffSignInStatusListBean);
            }
        } else {
            StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
        }

        //child4
        List<StaffSignInStatusListBean> ChildBeenList3 = new ArrayList<>();//位置异常
        // Same copy, for location exceptions, into ChildBeenList3.
        if (locationAbnormalList != null && locationAbnormalList.size() != 0) {
            for (int i = 0; i < locationAbnormalList.size(); i++) {
                StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
                staffSignInStatusListBean.setStaffId(locationAbnormalList.get(i).getStaffId());//员工编号
                staffSignInStatusListBean.setStaffName(locationAbnormalList.get(i).getStaffName());//员工名称
                staffSignInStatusListBean.setLocationName(locationAbnormalList.get(i).getLocationName());//地点名称
                staffSignInStatusListBean.setPositionName(locationAbnormalList.get(i).getPositionName());//职位名称
                staffSignInStatusListBean.setRoleName(locationAbnormalList.get(i).getRoleName());//角色名称
                staffSignInStatusListBean.setEndWorkTime(locationAbnormalList.get(i).getEndWorkTime());//下班打卡时间
                staffSignInStatusListBean.setStartWorkTime(locationAbnormalList.get(i).getStartWorkTime());//上班打卡时间
                staffSignInStatusListBean.setSignTime(locationAbnormalList.get(i).getSignTime());//打卡时间
                staffSignInStatusListBean.setSignType(locationAbnormalList.get(i).getSignType());//打卡类型
                staffSignInStatusListBean.setIsSuccess(locationAbnormalList.get(i).getIsSuccess());//是否处理

                ChildBeenList3.add(staffSignInStatusListBean);
            }
        } else {
            StaffSignInStatusListBean staffSignInStatusListBean = new StaffSignInStatusListBean();
        }

        // Null counts as zero; every count is taken from its source list, so it equals the size of
        // the matching child list.
        int laterNum = latecomerList == null ? 0 : latecomerList.size();//迟到次数
        int leaveEarlyerNum = leaveEarlyList == null ? 0 : leaveEarlyList.size();//早退次数
        int unSignerNum = unsignInList == null ? 0 : unsignInList.size();//未打卡次数
        int locationAbnormalNum = locationAbnormalList == null ? 0 : locationAbnormalList.size();//位置异常次数
        // Example: 2 late, 1 early, 0 unsigned and 3 location exceptions give total 6, so the
        // groups become (迟到, 2, 6), (早退, 1, 6), (未打卡, 0, 6) and (位置异常, 3, 6).
        int total = laterNum + leaveEarlyerNum + unSignerNum + locationAbnormalNum;//异常总数

        //parent
        groupList.add(new StaffSignInGroupBean("迟到", laterNum, total));
        groupList.add(new StaffSignInGroupBean("早退", leaveEarlyerNum, total));
        groupList.add(new StaffSignInGroupBean("未打卡", unSignerNum, total));
        groupList.add(new StaffSignInGroupBean("位置异常", locationAbnormalNum, total));

        // Child lists are added in the same order as the groups above; reordering either block
        // alone pairs a group's header with another category's rows.
        childList.add(ChildBeenList0);
        childList.add(ChildBeenList1);
        childList.add(ChildBeenList2);
        childList.add(ChildBeenList3);

        // The first call builds the adapter and attaches it to the list; later calls pass the
        // freshly built lists to setNewData instead of attaching a new adapter.
        if (personAdapter == null) {
            personAdapter = new AttendanceHistoryForPersonAdapter(this, groupList, childList);
            expendablelistviewAttendance.setAdapter(personAdapter);
        } else {
            personAdapter.setNewData(groupList, childList);
        }

    }

    /**
     * Starts AttendanceDetailMsgActivity with the whole user record under "bundle" and the
     * caller's int under "what".
     */
    private void toDetailMsg(int what) {
        Intent intent = new Intent(this, AttendanceDetailMsgActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle", userListBean);//异常信息
        intent.putExtra("what", what);

        intent.putExtras(bundle);
        startActivity(intent);
    }
}
