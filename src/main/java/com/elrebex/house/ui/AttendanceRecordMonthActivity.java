/*
 * Shows attendance statistics for one month and one department at a time. The query window is held
 * in two strings, quaryDateStart and quaryDateEnd, which the back and forward arrows and the
 * year-month picker rewrite. changeTime then refreshes the month label and the forward arrow and
 * re-derives the end bound. loadData sends the window plus deptId in two parallel POST requests,
 * one filling the summary counts and one filling the per-category bars. loadDeptData fills
 * dictItemList, which the department picker reads, with a leading entry whose code is empty.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AttendanceMonthAbNormalBean;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.bean.attendance.DeptListBean;
import com.elrebex.house.bean.attendance.AttendanceMonthCountBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.AttendanceDashBoardView;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.progressbar.VerticalProgressBar;
import com.elrebex.house.dailog.DialogAskForLeaveSelectType;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 考勤月统计页面
 */
public class AttendanceRecordMonthActivity extends BaseActivity {


    /**
     * View fields are package-private so the generated ViewBinder can assign them in bind and null
     * them in unbind.
     */
    TextView        textTitle;
    TextView        btnMore;
    TextView               dateText;
    TextView               tvDept;
    TextView               tvAttendanceNum;
    TextView               tvNormalCount;
    TextView               tvAbnormalCount;
    VerticalProgressBar    progressbarLate;
    TextView               tvLateTimes;
    VerticalProgressBar    progressbarLeaveEarly;
    TextView               tvLeaveEarlyTimes;
    VerticalProgressBar    progressbarNotSignIn;
    TextView               tvNotSignInTimes;
    VerticalProgressBar    progressbarNotSignOut;
    TextView               tvNotSignOutTimes;
    VerticalProgressBar    progressbarNotWork;
    TextView               tvNotWorkTimes;
    TextView               tvDeptPeopleNum;
    AttendanceDashBoardView dashBoardView;
    LinearLayout           llAbnormal;
    TextView               tvNoAbnormal;
    RelativeLayout         rlRight;
    ImageView              ivRight;

    /**
     * Query bounds in yyyy-MM-dd HH:mm:ss form, sent as startTime and endTime and passed on to the
     * detail screen; initData and the picker set the start to the first of a month at 00:00:00 and
     * the end to 23:59:59.
     */
    private String quaryDateStart;
    private String quaryDateEnd;

    private String          userId;
    private String          token;
    /**
     * Shared with the department dialog's callback; loadDeptData clears and refills this same
     * instance rather than replacing it, so a reference captured earlier sees the new contents.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    private String orgId;
    /**
     * Empty until a department is picked, which matches the empty code of the first entry
     * loadDeptData puts in dictItemList.
     */
    private String deptId="";
    /**
     * Picker selections as text: selectYear holds four digits and selectMonth a two-digit string
     * from getMothlist, joined directly into quaryDateStart.
     */
    private String selectYear;
    private String selectMonth;
    /**
     * Set only by the year wheel's listener, which passes it to getMothlist.
     */
    private boolean selectedCurrentYear;
    private AlertDialog     timeSelectDialog;
    /**
     * Today's date-time string, captured once in initData; the picker and getMothlist treat it as
     * the current date, so it does not advance while the screen stays open.
     */
    private String          dateStr;

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_record_month;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        dateStr = Util.getDateStr();
        changeTime(Util.getDateStr());
        // For a value of the form yyyy-MM-dd HH:mm:ss, substring(0, 8) keeps yyyy-MM- and
        // substring(0, 11) keeps yyyy-MM-dd plus the space, so the bounds become the first second
        // of this month and the last second of today.
        quaryDateStart = Util.getDateStr().substring(0, 8) + "01 00:00:00";
        quaryDateEnd = Util.getDateStr().substring(0, 11) + "23:59:59";
        orgId = UserInformationManager.getInstance().getUserDirectCompanyId();
        loadData();
        // The department list is loaded here, and again from the department click while the list
        // is still empty. loadDeptData replaces the contents of dictItemList on success.
        loadDeptData();

    }

    /**
     * Single click handler for every view bound with a listener, dispatching on view id; an id not
     * listed falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_text:
                showSelectStarttimeDialog();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_left:
                try {
                    // Both bounds step back one month; whatever day Util.getPreMonth puts the end
                    // on, changeTime then resets quaryDateEnd to that month's last day, or to
                    // today in the current month, before loadData sends the window.
                    quaryDateStart = Util.getPreMonth(Util.stringToLong(quaryDateStart, "yyyy-MM-dd HH:mm:ss"));
                    quaryDateEnd = Util.getPreMonth(Util.stringToLong(quaryDateEnd, "yyyy-MM-dd HH:mm:ss"));
                    changeTime(quaryDateEnd);
                    loadData();
                } catch (ParseException e) {
                }
                break;
            case R.id.rl_right:
                try {
                    // No future check is needed here because changeTime disables rlRight once the
                    // shown month is the current month.
                    quaryDateStart = Util.getNextMonth(Util.stringToLong(quaryDateStart, "yyyy-MM-dd HH:mm:ss"));
                    quaryDateEnd = Util.getNextMonth(Util.stringToLong(quaryDateEnd, "yyyy-MM-dd HH:mm:ss"));
                    changeTime(quaryDateEnd);
                    loadData();
                } catch (ParseException e) {
                }
                break;
            case R.id.rl_have_attendanced:
                // The detail screen receives the same window and department as the numbers shown
                // on this screen.
                Intent intent = new Intent(AttendanceRecordMonthActivity.this,AttendanceMonthDetaliActivity.class);
                intent.putExtra("quaryDateStart",quaryDateStart);
                intent.putExtra("quaryDateEnd",quaryDateEnd);
                intent.putExtra("deptId",deptId);
                startActivity(intent);
                break;
            case R.id.rl_select_dept:
                // The local is effectively final so the callback below can capture it; it refers
                // to the same list object as the field.
                List<CharacterBean.ResultBean.DictItemListBean> dictItemList = this.dictItemList;
                if (!dictItemList.isEmpty()) {
                    DialogAskForLeaveSelectType dialoVisitSelectType = new DialogAskForLeaveSelectType(this, "选择部门", dictItemList);
                    dialoVisitSelectType.show();
                    dialoVisitSelectType.SetOnSelectCallBack(new DialogAskForLeaveSelectType.OnClickCallBack() {
                        @Override
                        public void onCallClick(String result, int position) {
                            // position indexes the list the dialog was built from; position 0 is
                            // the entry with an empty code, which puts deptId back to its initial
                            // value.
                            deptId = dictItemList.get(position).getCode();
                            tvDept.setText(dictItemList.get(position).getName());
                            loadData();
                        }
                    });
                }else {
                    ToastUtils.showToastShort("正在请求选项数据");
                    loadDeptData();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Refreshes the month label and the forward arrow from endTime, then re-derives quaryDateEnd;
     * an exception at any step skips the remaining steps without a message.
     */
    private void changeTime(String endTime) {
        try {
            String endtTimeS = Util.longToString(Util.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
            dateText.setText(endtTimeS);
            long time = System.currentTimeMillis();
            Date date = new Date();
            date.setTime(time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
            String format1 = format.format(date);

            // The label has the form yyyy年MM月, eight characters; substring(0, 7) drops the last
            // one, so this compares year and month, and a match disables rlRight and shows its
            // greyed icon.
            if (endtTimeS.substring(0, 7).equals(format1.substring(0, 7))) {
                rlRight.setEnabled(false);
                ivRight.setImageResource(R.drawable.ic_riqi_youjian_dis);
            } else {
                rlRight.setEnabled(true);
                ivRight.setImageResource(R.drawable.ic_riqi_youjian);
            }
            // This reads the field, not endTime: when its yyyy-MM prefix is the current month the
            // end becomes today 23:59:59, otherwise characters 0-4 and 5-7 give the year and month
            // whose last day becomes the end.
            if (Util.longToString(System.currentTimeMillis(), "yyyy-MM").equals(quaryDateEnd.substring(0, 7))) {
                quaryDateEnd = Util.longToString(System.currentTimeMillis(), "yyyy-MM-dd")+" 23:59:59";
            }else {
                quaryDateEnd = Util.dateToString(Util.getTheLastDayofMonth(Integer.parseInt(quaryDateEnd.substring(0, 4)),Integer.parseInt(quaryDateEnd.substring(5, 7))),"yyyy-MM-dd")+" 23:59:59";
            }
        } catch (Exception e) {

        }
    }
    /**
     * Sends the same window and deptId to two endpoints at once; each callback updates only its
     * own views, so the two can finish in either order. Both requests are tagged with this
     * activity, and each opens the loading dialog in onStart and closes it in onFinish.
     */
    private void loadData() {
        OkGo.<AttendanceMonthCountBean>post(API.getAttendanceMonthPrimaryMessageUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("startTime", quaryDateStart)
                .params("endTime", quaryDateEnd)
                .params("deptId", deptId)
                .execute(new JsonCallback<AttendanceMonthCountBean>(AttendanceMonthCountBean.class) {
                    @Override
                    public void onSuccess(Response<AttendanceMonthCountBean> response) {
                        AttendanceMonthCountBean body = response.body();
                        // Views change only when the code is 200 and the result status is 0;
                        // otherwise a toast shows the server's message and the previous numbers
                        // stay on screen.
                        if (body.getCode() == 200) {
                            if (body.getResult().getStatus() == 0) {
                                AttendanceMonthCountBean.ResultBean.AttendanceBean attendance = body.getResult().getAttendance();
                                tvAttendanceNum.setText("考勤人数："+attendance.getDeptattendanceNum()+"人");
                                tvAbnormalCount.setText(""+attendance.getDeptattendanceAbNormalNum());
                                // The normal count is derived as attendance minus abnormal; for
                                // example, 20 attending with 3 abnormal shows 17 normal.
                                tvNormalCount.setText(""+(attendance.getDeptattendanceNum()-attendance.getDeptattendanceAbNormalNum()));
                                tvDeptPeopleNum.setText("("+attendance.getDeptStaffTotalNum()+"人)");
                                // With no abnormal people the dashboard stays hidden and gets no
                                // new data; otherwise it receives normal and total, 17 and 20 in
                                // the example above.
                                if (attendance.getDeptattendanceAbNormalNum()==0) {
                                    tvNoAbnormal.setVisibility(View.VISIBLE);
                                    llAbnormal.setVisibility(View.GONE);
                                }else {
                                    tvNoAbnormal.setVisibility(View.GONE);
                                    llAbnormal.setVisibility(View.VISIBLE);
                                    dashBoardView.showData(attendance.getDeptattendanceNum()-attendance.getDeptattendanceAbNormalNum(),attendance.getDeptattendanceNum());
                                }
                            } else {
                                ToastUtils.showToastShort(body.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AttendanceMonthCountBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AttendanceMonthCountBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
        OkGo.<AttendanceMonthAbNormalBean>post(API.getAttendanceMonthAbNormalMessageUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("startTime", quaryDateStart)
                .params("endTime", quaryDateEnd)
                .params("deptId", deptId)
                .execute(new JsonCallback<AttendanceMonthAbNormalBean>(AttendanceMonthAbNormalBean.class) {
                    @Override
                    public void onSuccess(Response<AttendanceMonthAbNormalBean> response) {
                        AttendanceMonthAbNormalBean body = response.body();
                        if (body.getCode() == 200) {
                            if (body.getResult().getStatus() == 0) {
                                AttendanceMonthAbNormalBean.ResultBean.AttendanceBean attendance = body.getResult().getAttendance();

                                int attendanceCompletionPeople = attendance.getAttendanceCompletionPeople();
                                int attendanceLatePeople = attendance.getAttendanceLatePeople();
                                int attendanceLeaveEarlyPeople = attendance.getAttendanceLeaveEarlyPeople();
                                int attendanceNotSignInPeople = attendance.getAttendanceNotSignInPeople();
                                int attendanceNotSignOutPeople = attendance.getAttendanceNotSignOutPeople();

                                // All five counts, including attendanceCompletionPeople, share one
                                // maximum so the bars are drawn on a common scale.
                                int[] datas = new int[]{attendanceCompletionPeople,attendanceLatePeople,attendanceLeaveEarlyPeople,attendanceNotSignInPeople,attendanceNotSignOutPeople};
                                // Starting from datas[0] scans the array without a sentinel; for
                                // example, counts 5, 2, 0, 1, 3 give max 5, so the late bar shows
                                // 2 of 5.
                                int max = datas[0];
                                for (int i = 0; i < datas.length; i++) {
                                    if (datas[i] > max) {
                                        max = datas[i];
                                    }
                                }

                                progressbarLate.setMax(max);
                                progressbarLeaveEarly.setMax(max);
                                progressbarNotSignIn.setMax(max);
                                progressbarNotSignOut.setMax(max);
                                progressbarNotWork.setMax(max);

                                progressbarLate.setProgress(attendanceLatePeople);
                                progressbarLeaveEarly.setProgress(attendanceLeaveEarlyPeople);
                                progressbarNotSignIn.setProgress(attendanceNotSignInPeople);
                                progressbarNotSignOut.setProgress(attendanceNotSignOutPeople);
                                // The bar and label named NotWork show attendanceCompletionPeople,
                                // the first value in datas.
                                progressbarNotWork.setProgress(attendanceCompletionPeople);

                                tvLateTimes.setText(""+attendanceLatePeople);
                                tvLeaveEarlyTimes.setText(""+attendanceLeaveEarlyPeople);
                                tvNotWorkTimes.setText(""+attendanceCompletionPeople);
                                tvNotSignInTimes.setText(""+attendanceNotSignInPeople);
                                tvNotSignOutTimes.setText(""+attendanceNotSignOutPeople);
                            } else {
                                ToastUtils.showToastShort(body.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AttendanceMonthAbNormalBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AttendanceMonthAbNormalBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }
    /**
     * Fetches the departments for the user's managed district and rebuilds dictItemList from them;
     * unlike loadData it shows no loading dialog, since its onStart and onFinish only call super.
     */
    private void loadDeptData() {
        OkGo.<DeptListBean>post(API.getDeptListByVillageIdUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<DeptListBean>(DeptListBean.class) {
                    @Override
                    public void onSuccess(Response<DeptListBean> response) {
                        DeptListBean body = response.body();
                        if (body.getCode() == 200) {
                            if (body.getResult().getStatus() == 0) {
                                // Clearing first keeps repeated successful loads from stacking
                                // entries; the list becomes the empty-code entry followed by one
                                // entry per department, with its name and id, in the order the
                                // server returns them.
                                dictItemList.clear();
                                CharacterBean.ResultBean.DictItemListBean dictItemListBean = new CharacterBean.ResultBean.DictItemListBean();
                                dictItemListBean.setCode("");
                                dictItemListBean.setName("所有部门");
                                dictItemList.add(dictItemListBean);
                                List<DeptListBean.ResultBean.ListBean> list = body.getResult().getList();
                                for (int i = 0; i < list.size(); i++) {
                                    CharacterBean.ResultBean.DictItemListBean bean = new CharacterBean.ResultBean.DictItemListBean();
                                    bean.setName(list.get(i).getDeptName());
                                    bean.setCode(list.get(i).getDeptId());
                                    dictItemList.add(bean);
                                }
                            } else {
                                ToastUtils.showToastShort("错误："+body.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort("错误：" + body.getMessage());
                        }
                    }

                    // A failed request shows a message, and dictItemList stays empty, so the
                    // department click requests the list again.
                    @Override
                    public void onError(Response<DeptListBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<DeptListBean, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 选择日期起始时间Dialog
     */
    private void showSelectStarttimeDialog() {
        // Builds a fresh picker each time it opens; the wheel choices go into selectYear and
        // selectMonth and take effect only when the positive button is pressed.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_signed_history_time_picker, null);
        int currentYear = Integer.parseInt(dateStr.substring(0, 4));
        ArrayList<String> datas = new ArrayList<>();
        // The year wheel lists two years, the current one first and then the one before it.
        for (int i = currentYear; i > currentYear-2; i--) {
            datas.add(String.valueOf(i));
        }
        // Both selections are reset on each opening: the year defaults to the current one, and
        // selectMonth stays null until a wheel listener sets it.
        selectYear = String.valueOf(currentYear);
        selectMonth = null;
        WheelView wvYear = (WheelView) dialogView.findViewById(R.id.wv_year);
        final WheelView wvMonth = (WheelView) dialogView.findViewById(R.id.wv_month);
        wvYear.setOffset(1);
        wvMonth.setOffset(1);
        wvYear.setItems(datas);
        // The month wheel starts with the current year's months, 01 up to the current month.
        wvMonth.setItems(getMothlist(true));
        wvMonth.setSeletion(getMothlist(true).size());
        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectYear = item;
                // Switching years rebuilds the month list, up to the current month for this year
                // and up to 12 for the year before, and takes its last entry as the month.
                selectedCurrentYear = dateStr.substring(0, 4).equals(selectYear);
                ArrayList<String> monthlist = getMothlist(selectedCurrentYear);
                wvMonth.setItems(monthlist);
                wvMonth.setSeletion(monthlist.size());
                selectMonth = monthlist.get(monthlist.size() - 1);
            }
        });
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectMonth = item;
            }
        });


        customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(selectYear)) {
                }
                // While selectMonth has not been set in this picker, it falls back to the current
                // month taken from dateStr.
                if (TextUtils.isEmpty(selectMonth)) {
                    selectMonth = dateStr.substring(5, 7);
                }

                // selectMonth is already two digits, so this builds the first of the chosen month
                // at 00:00:00.
                quaryDateStart = selectYear+"-"+selectMonth+"-"+"01"+" 00:00:00";
                // Choosing the current month ends the window at today 23:59:59, taken from
                // dateStr, rather than at the end of the month.
                if (dateStr.substring(0, 4).equals(selectYear)&&dateStr.substring(5, 7).equals(selectMonth)) {
                    quaryDateEnd = dateStr.substring(0, 11) + "23:59:59";
                    changeTime(quaryDateEnd);
                    loadData();
                }else {
                    try {  /*取下个月1日的前一天，即所选月份最后一天*/
                        Calendar cale = Calendar.getInstance();
                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // For example, month 03 gives tempMonth 4, padded to 04; setting DATE to 0
                        // on the lenient Calendar then rolls back to the last day of month 03,
                        // keeping 23:59:59.
                        int tempMonth = Integer.parseInt(selectMonth);
                        tempMonth = tempMonth + 1;
                        String tempMonth1;
                        if (tempMonth < 10) {
                            tempMonth1 = "0" + tempMonth;
                        } else {
                            tempMonth1 = String.valueOf(tempMonth);
                        }
                        Date date1 = Util.stringToDate(selectYear + "-" + tempMonth1 + "-01"+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
                        cale.setTime(date1);
                        cale.set(Calendar.DATE, 0);
                        quaryDateEnd = sdfs.format(cale.getTime());
                        // changeTime then recomputes quaryDateEnd from its year and month, so
                        // loadData sends the end that changeTime produces.
                        changeTime(quaryDateEnd);
                        loadData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        customizeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customizeDialog.setView(dialogView);

        // FEATURE_NO_TITLE has to be requested before show, because window features can't be
        // requested once content has been added.
        timeSelectDialog = customizeDialog.create();
        timeSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeSelectDialog.show();
    }
    /**
     * 月数集合
     */
    private  ArrayList<String> getMothlist(boolean selectedCurrentYear) {
        // Returns zero-padded month strings starting at 01; for example, with dateStr in month 04,
        // a true flag gives 01 to 04 and a false flag gives 01 to 12.
        int monthNow = 12;
        if (selectedCurrentYear) {
            monthNow = Integer.parseInt(dateStr.substring(5, 7));
        }
        ArrayList<String> monthList = new ArrayList<>();
        for (int i = 1; i <= monthNow; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(String.valueOf(i));
            }
        }
        return monthList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder; they stay null until this call,
        // so code that touches them must run after it.
        ButterKnife.bind(this);
    }
}
