/*
 * Shows one staff member's attendance for a period. initData reads the staff id, period bounds,
 * name, position and photo from the launching intent, fills the header, sets up the day list and
 * calls loadData. loadData posts those values with the signed-in user's id, token and managed
 * district id. On a successful response it refills the list shared with MyAdapter, scales five
 * vertical bars against the largest summary count and counts fully normal days. MyAdapter renders
 * each day's sign-in and sign-out status, with late or early durations. The view fields are filled
 * by the generated binder from onCreate.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.StaffMonthAttendanceDetailBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.progressbar.VerticalProgressBar;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceStaffMonthDetaliActivity extends BaseActivity  {
    private String startTime;//起始时间
    private String endTime;//结束时间
    /**
     * Sent unchanged as the staffId request parameter; it is null when the intent lacks the extra.
     */
    private String staffId;
    /**
     * Created once and never reassigned, because MyAdapter is built over this same instance.
     */
    private List<StaffMonthAttendanceDetailBean.ResultBean.ListBean> attendanceList=new ArrayList<>();
    private AttendanceStaffMonthDetaliActivity.MyAdapter myAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_staff_month_detali;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Every extra is read with getStringExtra, so a missing one yields null. startTime and
        // endTime then go into the request as they are.
        Intent intent = getIntent();
        staffId = intent.getStringExtra("staffId");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        String staffName = intent.getStringExtra("staffName");
        String staffPosition = intent.getStringExtra("staffPosition");
        String staffImg = intent.getStringExtra("staffImg");
        this.tvStaffName.setText(staffName);
        this.tvRoleName.setText(staffPosition);
        // A null or empty photo URL loads the default avatar drawable directly. Otherwise the same
        // drawable stands in while the URL loads and if it fails. Both paths apply ResizeTransform
        // sized to the target view.
        if(!TextUtils.isEmpty(staffImg)){
            Picasso.with(this).load(staffImg)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .transform(new ResizeTransform(this.ivUserPhoto))
                    .into(this.ivUserPhoto);
        }else{
            Picasso.with(this)
                    .load(R.drawable.ic_moren_touxiang_boy)
                    .transform(new ResizeTransform(this.ivUserPhoto))
                    .into(this.ivUserPhoto);
        }
        // substring(5,7) takes characters 5 and 6, the MM part of a yyyy-MM-dd string, to put the
        // month in the title. A null or shorter startTime throws, and the catch falls back to a
        // title without the month.
        try {
            this.textTitle.setText(staffName +startTime.substring(5,7)+"月考勤记录");
        }catch (Exception e){
            this.textTitle.setText(staffName +"考勤记录");
        }



        // The more button is hidden, so its click route in onViewClicked can't be reached while it
        // stays gone.
        this.btnMore.setVisibility(View.GONE);
        // With nested scrolling off, the list does not dispatch nested scroll events to its
        // parents.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new AttendanceStaffMonthDetaliActivity.MyAdapter(R.layout.item_attendancestaff_month_detali,attendanceList);
        recyclerview.setAdapter(myAdapter);
        // loadData runs last so the adapter and the views it updates already exist when the
        // response arrives.
        loadData();
    }
    private void loadData(){
        // The request is tagged with the activity, so it can be looked up or cancelled through
        // that tag. All six values are sent as parameters.
        OkGo.<StaffMonthAttendanceDetailBean>post(API.getAttendanceMonthStaffDetailUrl())
                .tag(this)
                .params("userId",UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .params("startTime",startTime)
                .params("endTime",endTime)
                .params("staffId",staffId)
                .execute(new JsonCallback<StaffMonthAttendanceDetailBean>(StaffMonthAttendanceDetailBean.class) {
                    @Override
                    public void onSuccess(Response<StaffMonthAttendanceDetailBean> response) {
                        // Two status levels are checked: a top-level code other than 200, then a
                        // result status other than 0. Each failure shows a toast with the server's
                        // message and returns, leaving the screen unchanged.
                        StaffMonthAttendanceDetailBean body = response.body();
                        if(body.getCode()!=200){
                            ToastUtils.showToastShort("错误："+body.getMessage());
                            return;
                        }
                        if(body.getResult().getStatus()!=0){
                            ToastUtils.showToastShort("错误："+body.getResult().getInformation());
                            return;
                        }

                        StaffMonthAttendanceDetailBean.ResultBean result = body.getResult();
                        // Clearing and refilling keeps the list instance shared with the adapter.
                        // setList is then handed that same instance.
                        attendanceList.clear();
                        attendanceList.addAll(result.getList());
                        myAdapter.setList(attendanceList);
                        // Five summary counts drive the bars. The not-work bar and its text
                        // receive the completion count.
                        StaffMonthAttendanceDetailBean.ResultBean.AttendanceBean attendance = result.getAttendance();
                        int attendanceCompletionPeople = attendance.getAttendanceCompletionPeople();//完成打卡人数
                        int attendanceLatePeople = attendance.getAttendanceLatePeople();//迟到人数
                        int attendanceLeaveEarlyPeople = attendance.getAttendanceLeaveEarlyPeople();//早退人数
                        int attendanceNotSignInPeople = attendance.getAttendanceNotSignInPeople();//未打上班卡人数
                        int attendanceNotSignOutPeople = attendance.getAttendanceNotSignOutPeople();//未打下班卡人数

                        // The bars share one scale, max, the largest of the five counts. For
                        // counts 4, 1, 0, 2, 0, max is 4: the late bar shows 1 of 4 and the bar
                        // fed by the completion count fills completely.
                        int[] arr = { attendanceCompletionPeople, attendanceLatePeople, attendanceLeaveEarlyPeople, attendanceNotSignInPeople,
                                attendanceNotSignOutPeople};
                        int max = arr[0];
                        for (int i = 0; i < arr.length; i++) {
                            if (arr[i] > max)
                                max = arr[i];
                        }
                        // When the largest count is 0, the plain normal message replaces the
                        // abnormal block. Any positive count shows the block instead.
                        if(max==0){
                            tvNormal.setVisibility(View.VISIBLE);
                            rlAbnormal.setVisibility(View.GONE);
                        }else {
                            tvNormal.setVisibility(View.GONE);
                            rlAbnormal.setVisibility(View.VISIBLE);
                        }
                        // Every bar gets the shared max before its progress is set, so each
                        // progress is measured against the same scale.
                        progressbarLate.setMax(max);
                        progressbarLeaveEarly.setMax(max);
                        progressbarNotSignIn.setMax(max);
                        progressbarNotSignOut.setMax(max);
                        progressbarNotWork.setMax(max);
                        progressbarLate.setProgress(attendanceLatePeople);
                        progressbarLeaveEarly.setProgress(attendanceLeaveEarlyPeople);
                        progressbarNotSignIn.setProgress(attendanceNotSignInPeople);
                        progressbarNotSignOut.setProgress(attendanceNotSignOutPeople);
                        progressbarNotWork.setProgress(attendanceCompletionPeople);
                        // Concatenating with an empty string turns each int into its decimal text.
                        tvLateTimes.setText(""+attendanceLatePeople);
                        tvLeaveEarlyTimes.setText(""+attendanceLeaveEarlyPeople);
                        tvNotWorkTimes.setText(""+attendanceCompletionPeople);
                        tvNotSignInTimes.setText(""+attendanceNotSignInPeople);
                        tvNotSignOutTimes.setText(""+attendanceNotSignOutPeople);

                        // ss counts fully normal days: both punch flags are 1, and the late and
                        // early flags are both 0. With three days where one is late, ss is 2.
                        int ss=0;
                        for (int i = 0; i < attendanceList.size(); i++) {
                            if( attendanceList.get(i).getIsSignIn()==1
                                    && attendanceList.get(i).getIsSignOut()==1
                                    && attendanceList.get(i).getSignInLate()== 0
                                    && attendanceList.get(i).getSignOutEarly()==0){
                                ss++;
                            }
                        }
                        tvNormalCount.setText("正常考勤："+ss+"天");
                    }
                    @Override
                    public void onError(Response<StaffMonthAttendanceDetailBean> response) {
                        ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                    }
                    @Override
                    public void onStart(Request<StaffMonthAttendanceDetailBean, ? extends Request> request) {
                        super.onStart(request);

                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }
    /**
     * An inner class, so convert can use the activity's getResources. Each row shows the date, the
     * weekday and the sign-in and sign-out states of one ListBean.
     */
    public class MyAdapter extends BaseQuickAdapter<StaffMonthAttendanceDetailBean.ResultBean.ListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<StaffMonthAttendanceDetailBean.ResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffMonthAttendanceDetailBean.ResultBean.ListBean item) {
            int isSignIn = item.getIsSignIn();
            int isSignOut = item.getIsSignOut();
            TextView tvSignInStatus = helper.getView(R.id.tv_sign_in_status);
            TextView tvLateTime = helper.getView(R.id.tv_late_time);
            TextView tvSignOutStatus = helper.getView(R.id.tv_sign_out_status);
            TextView tvEarlyTime = helper.getView(R.id.tv_early_time);
            // The date is cut from fixed positions of startTime: characters 5–6 are the month and
            // 8–9 the day. startTime must therefore be at least 10 characters in yyyy-MM-dd form.
            helper.setText(R.id.tv_date,item.getStartTime().substring(5,7)+"月"+item.getStartTime().substring(8,10)+"日");
            helper.setText(R.id.tv_day,getWeekOfDate(item.getStartTime()));

            // Flag 0 shows the missed-punch status in the alert color with no duration, and flag 1
            // splits on the late flag. Any other value matches no case and leaves the row's views
            // as they were.
            switch (isSignIn){
                case 0:
                    tvSignInStatus.setText("未打卡");
                    tvSignInStatus.setTextColor(getResources().getColor(R.color.color_ff5f7d));
                    tvLateTime.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    if (item.getSignInLate()==1){
                        tvSignInStatus.setText("迟到");
                        tvSignInStatus.setTextColor(getResources().getColor(R.color.color_ff5f7d));
                        tvLateTime.setVisibility(View.VISIBLE);
                        // The late duration runs from the scheduled startTime to the actual
                        // sign-in time.
                        tvLateTime.setText(getLateTime(item.getStartTime(),item.getSignInTime()));
                    }else{
                        tvSignInStatus.setText("正常");
                        tvSignInStatus.setTextColor(getResources().getColor(R.color.color_text_33333));
                        tvLateTime.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

            // Mirrors the sign-in switch, using the early flag and a duration from sign-out to the
            // scheduled endTime.
            switch (isSignOut){
                case 0:
                    tvSignOutStatus.setText("未打卡");
                    tvSignOutStatus.setTextColor(getResources().getColor(R.color.color_ff5f7d));
                    tvEarlyTime.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    if (item.getSignOutEarly()==1){
                        tvSignOutStatus.setText("早退");
                        tvSignOutStatus.setTextColor(getResources().getColor(R.color.color_ff5f7d));
                        tvEarlyTime.setVisibility(View.VISIBLE);
                        tvEarlyTime.setText(getEarlyTime(item.getEndTime(),item.getSignOutTime()));
                    }else {
                        tvSignOutStatus.setText("正常");
                        tvSignOutStatus.setTextColor(getResources().getColor(R.color.color_text_33333));
                        tvEarlyTime.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
        /**
         * Parses a yyyy-MM-dd HH:mm:ss string with a new formatter on each call and returns the
         * matching weekDays entry.
         */
        public  String getWeekOfDate(String time) {
            SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = dateFm.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // indexes weekDays 0–6. Sunday gives 1 - 1 = 0, the first entry, and the clamp keeps
            // the index at 0 or above.
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0)
                w = 0;
            return weekDays[w];
        }
        /**
         * Returns the gap from the scheduled start to sign-in as hours and minutes, with seconds
         * truncated.
         */
        public String getLateTime(String startTime,String signInTime){
            SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start = null;
            Date signIn = null;
            try {
                start = dateFm.parse(startTime);
                signIn=dateFm.parse(signInTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long startLong = start.getTime();
            long signInLong = signIn.getTime();
            // A gap of 5,400,000 ms gives hour 1 and min 30, since the remainder 1,800,000 divided
            // by 60,000 is 30. Under one hour only the minutes appear, so 1,500,000 ms gives 25
            // minutes.
            long during = signInLong-startLong;
            int hour= (int) (during/(60 * 60 * 1000));
            int min = (int) ((during % (60 * 60 * 1000)) / (60 * 1000));
            String lateTime;
            if(hour>0){
                lateTime=hour+"小时"+min+"分钟";
            }else{
                lateTime=min+"分钟";
            }
            return lateTime;
        }
        /**
         * Same arithmetic as getLateTime, but measured from sign-out to the scheduled end, so an
         * earlier sign-out gives a positive gap.
         */
        public String getEarlyTime(String endTime,String signOutTime){
            SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date end = null;
            Date signOut = null;
            try {
                end = dateFm.parse(endTime);
                signOut=dateFm.parse(signOutTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long endLong = end.getTime();
            long signOutLong = signOut.getTime();
            long during = endLong-signOutLong;
            int hour= (int) (during/(60 * 60 * 1000));
            int min = (int) ((during % (60 * 60 * 1000)) / (60 * 1000));
            String earlyTime;
            if(hour>0){
                earlyTime=hour+"小时"+min+"分钟";
            }else{
                earlyTime=min+"分钟";
            }
            return earlyTime;
        }
    }

    /**
     * Empty: clicks on this screen are handled by onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }
    /**
     * Filled by the generated binder in onCreate and set back to null by its unbind. They are
     * package-visible so that binder can write them.
     */
    TextView textTitle;
    TextView btnMore;
    RoundImageView ivUserPhoto;
    TextView tvStaffName;
    TextView tvRoleName;
    VerticalProgressBar progressbarLate;
    TextView tvLateTimes;
    VerticalProgressBar progressbarLeaveEarly;
    TextView tvLeaveEarlyTimes;
    VerticalProgressBar progressbarNotSignIn;
    TextView tvNotSignInTimes;
    VerticalProgressBar progressbarNotSignOut;
    TextView tvNotSignOutTimes;
    VerticalProgressBar progressbarNotWork;
    TextView tvNotWorkTimes;
    RecyclerView recyclerview;
    RelativeLayout rlAbnormal;
    TextView tvNormal;
    TextView tvNormalCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the view fields through the generated binder. Code that reads them
        // before this point sees null.
        ButterKnife.bind(this);


    }

    public void onViewClicked(View view) {
        // Only rl_back is handled, and it finishes the activity. A btn_more click matches no case
        // and has no effect.
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }

    }
    /**
     * 时间后者比较时间前者大时返回true,否则返回false
     */
    public boolean isSignInLate(String startTime, String signInTime) {
        long startTimeLong;
        long signInTimeLong;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date startTimeDate = simpleDateFormat.parse(startTime);
            startTimeLong = startTimeDate.getTime();

            Date signInTimeDate = simpleDateFormat.parse(signInTime);
            signInTimeLong = signInTimeDate.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse error, including a null argument, lands here and returns false, so
            // unparseable input never counts as late.
            return false;
        }

        boolean juge = false;
        // Strictly less than: a sign-in at exactly the start time is not late.
        if (startTimeLong < signInTimeLong) {
            //代表开始时间小于签到时间
            juge = true;
        } else {
            juge = false;
        }
        return juge;
    }
    /**
     * 时间前者比较时间后者大时返回true,否则返回false
     */
    public boolean isSignOutEarly(String endTime, String signOutTime) {
        long endTimeLong;
        long signOutTimeLong;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endTimeDate = simpleDateFormat.parse(endTime);
            endTimeLong = endTimeDate.getTime();
            Date signOutTimeDate = simpleDateFormat.parse(signOutTime);
            signOutTimeLong = signOutTimeDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures return false, so unparseable input never counts as leaving early.
            return false;
        }
        boolean juge = false;
        // Strictly greater: signing out exactly at the end time is not early.
        if (endTimeLong>signOutTimeLong) {
            //代表签退时间小于结束时间
            juge = true;
        } else {
            juge = false;
        }
        return juge;
    }
}
