/*
 * Shows one day's attendance summary for the manager's district, either for one department or for
 * all of them. initData sets the title and today's date, then loadData sends two POST requests
 * that share the userId, token, quaryDate and deptId fields. The first request fills the expected,
 * signed and unsigned staff counts; the second fills the normal and abnormal counts, the dashboard
 * and five bars scaled to their largest value. loadDeptData builds dictItemList for the department
 * picker, and onViewClicked either opens detail lists for the current date and department or
 * changes quaryDate or deptId and calls loadData again. An RxJava interval started in initData
 * animates the meter until closeTimer disposes it in onDestroy.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.bean.attendance.DeptListBean;
import com.elrebex.house.bean.ManagerQueryHaveSignedSatusBean;
import com.elrebex.house.bean.signin.ManagerQuarySignStatusBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.AttendanceDashBoardView;
import com.elrebex.house.customview.CustomMeter;
import com.elrebex.house.customview.progressbar.VerticalProgressBar;
import com.elrebex.house.dailog.DialogAskForLeaveSelectType;
import com.elrebex.house.dailog.calenderselect.CalenderSelectDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Overrides getContentView, initData, initListener and onClick from BaseActivity. The view fields
 * below have package access so the binder in the same package can assign them.
 */
public class AttendanceRecordDailyActivity extends BaseActivity {

    // Views are bound by AttendanceRecordDailyActivity$$ViewBinder
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTime;
    RelativeLayout rlTimeRange;
    TextView tvDept;
    TextView tvAllStaffCount;
    CustomMeter customMeter;
    TextView tvHaveSignedStaffCount;
    TextView tvNormalCount;
    TextView tvAbnormalCount;
    VerticalProgressBar progressbarLate;
    TextView tvLateTimes;
    VerticalProgressBar progressbarLeaveEarly;
    TextView tvLeaveEarlyTimes;
    VerticalProgressBar progressbarNotSignIn;
    TextView tvNotSignInTimes;
    LinearLayout ll3;
    VerticalProgressBar progressbarNotSignOut;
    TextView tvNotSignOutTimes;
    LinearLayout ll4;
    VerticalProgressBar progressbarNotWork;
    TextView tvNotWorkTimes;
    LinearLayout activityScheduleList;
    TextView tvHaveNotSignedStaffCount;
    LinearLayout llAbnormal;
    TextView tvNoAbnormal;
    TextView tvDeptPeopleNum;
    AttendanceDashBoardView dashBoardView;


    /**
     * userId and token are read once in initData and sent with every request in loadData and
     * loadDeptData.
     */
    private String userId;
    private String token;
    /**
     * Holds the meter timer's subscription; it is null until the interval subscribes and is
     * disposed by closeTimer.
     */
    private Disposable mDisposable;

    /**
     * Holds the picker entries built by loadDeptData, with an all-departments entry of empty code
     * first, and a picked entry's code becomes deptId. The field is never reassigned, so it stays
     * non-null and is empty until the department request succeeds.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList=new ArrayList<>();
    private String deptId="";    //默认部门获取全部的
    /**
     * Only the department request's onError sets this; the next tap on the department row clears
     * it and retries the request instead of opening the picker.
     */
    private boolean deptLoadFailed;
    /**
     * quaryDate is the yyyy-MM-dd day sent as the day parameter to both attendance requests and
     * passed to the detail screens. It starts as today and changes only through the date picker.
     */
    private String  dateStr,quaryDate;
    private String selectYear, selectMonth, selectDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observable.interval never completes on its own, so disposing here is what stops
        // drawAngle calls on the meter after the screen is destroyed.
        closeTimer();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_record_daily;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The title comes from the launching intent's funtionTitle extra, and a missing extra
        // shows an empty title.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // If formatting throws, only the stack trace is printed and quaryDate stays null, so
        // loadData then sends a null day.
        try {
            dateStr = Util.longToString(System.currentTimeMillis(), "yyyy-MM-dd");
            // The first four characters of a yyyy-MM-dd string are its year.
            selectYear = dateStr.substring(0, 4);
            tvTime.setText(dateStr);
            quaryDate=dateStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // quaryDate must be set before this call because both attendance requests read it as the
        // day parameter.
        loadData();
        loadDeptData();

        // A 1 ms interval emits 0, 1, 2, and so on from the io scheduler, and observeOn hands each
        // value to the main thread, where the meter view can be drawn.
        Observable.interval(1, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long time) {
                        // Folds the tick count into a triangle wave with a period of 3600 ticks.
                        // The angle rises from 0 to 179.9 over the first 1800 ticks and falls from
                        // 180.0 back toward 0.1 over the next 1800. Tick 5000 gives 5000 % 3600 =
                        // 1400 and an angle of 140.0, while tick 2700 gives 3600 - 2700 = 900 and
                        // an angle of 90.0.
                        Long l1 = time % 3600;
                        if (l1 < 1800) {
                            customMeter.drawAngle(l1 / 10.0f);
                        } else {
                            l1 = 3600 - l1;
                            customMeter.drawAngle(l1 / 10.0f);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Because interval never completes, in practice the timer is disposed from
                        // onDestroy and not from here.
                        closeTimer();
                    }
                });
    }

    /**
     * 取消定时器
     */
    public void closeTimer() {
        // The null check covers destruction before the subscription arrives; RxJava allows dispose
        // to be called more than once.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void onViewClicked(View view) {
        Intent toIntent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_have_sign:
                toIntent=new Intent(this, AttendanceDailyDetailActivity.class);
                // The detail screen gets the current date, a query type, the department filter and
                // a title through these extras; deptId is empty when all departments are selected.
                toIntent.putExtra("quaryDate",quaryDate);
                toIntent.putExtra("quaryType","haveSign");
                toIntent.putExtra("deptId",deptId);
                toIntent.putExtra("title","已考勤列表");
                startActivity(toIntent);
                break;
            case R.id.rl_have_not_sign:
                toIntent=new Intent(this, AttendanceDailyDetailActivity.class);
                toIntent.putExtra("quaryDate",quaryDate);
                toIntent.putExtra("quaryType","haveNotSign");
                toIntent.putExtra("deptId",deptId);
                toIntent.putExtra("title","待考勤列表");
                startActivity(toIntent);


                break;
            case R.id.rl_select_dept:
                // After a failed department request, a tap retries it and shows a toast instead of
                // opening the picker, and a later tap opens the picker once the retry succeeds.
                if (deptLoadFailed) {
                    deptLoadFailed = false;
                    loadDeptData();
                    ToastUtils.showToastShort("正在请求选项数据");
                } else if (this.dictItemList != null) {
                    DialogAskForLeaveSelectType dialoVisitSelectType = new DialogAskForLeaveSelectType(this,
                            "选择部门",
                            this.dictItemList);
                    dialoVisitSelectType.show();
                    dialoVisitSelectType.SetOnSelectCallBack(new DialogAskForLeaveSelectType.OnClickCallBack() {
                        @Override
                        public void onCallClick(String message,int position) {
                            // The callback's position indexes dictItemList. Picking the first
                            // entry sets deptId back to the empty code, which selects all
                            // departments.
                            deptId= dictItemList.get(position).getCode();
                            tvDept.setText(dictItemList.get(position).getName());
                            // Only the attendance data is reloaded for the new department; the
                            // department list is not requested again.
                            loadData();

                        }
                    });

                } else {
                    ToastUtils.showToastShort("正在请求选项数据");
                }
                break;
            case R.id.rl_should_sign:
                toIntent=new Intent(this, AttendanceDailyDetailActivity.class);
                toIntent.putExtra("quaryDate",quaryDate);
                toIntent.putExtra("quaryType","haveSign");
                toIntent.putExtra("deptId",deptId);
                toIntent.putExtra("title","应考勤列表");
                startActivity(toIntent);
                break;
            case R.id.rl_time_range:

                try {
                    // The picker offers the last 30 days up to now and starts at quaryDate. The L
                    // suffixes make the product a long: 30 * 24 * 60 is 43200 as an int, and
                    // multiplying by 60L and then 1000L gives 2,592,000,000 ms, which is more than
                    // an int can hold.
                    new CalenderSelectDialog(this, "日期选择")
                            .setDataTime(Util.longToString(System.currentTimeMillis()- 30 * 24 * 60 * 60L * 1000L, "yyyy-MM-dd HH:mm:ss"),
                                    Util.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),quaryDate)
                            .SetOnSelectCallBack(new CalenderSelectDialog.OnClickCallBack() {
                                @Override
                                public void onCallClick(CalenderSelectDialog dialog, String message) {
                                    // An empty message leaves the date unchanged, and the dialog
                                    // is dismissed either way.
                                    if (!TextUtils.isEmpty(message)) {
                                        String time = "";
                                        // Takes the first ten characters, the yyyy-MM-dd part, so
                                        // the message must be at least that long. This local hides
                                        // the dateStr field, which keeps today's date.
                                        String dateStr = message.substring(0, 10);
                                        time = dateStr;
                                        quaryDate=time;
                                        tvTime.setText(time);
                                        loadData();

                                    }
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void loadData(){
        // Both requests are tagged with this activity and sent one after the other without
        // waiting. Each shows the loading dialog on start and dismisses it on finish, and they
        // update different views, so they may return in either order.
        OkGo.<ManagerQuarySignStatusBean>post(API.getManagerQuerySignSatusUrl())
                .tag(this)
                .params("userId",userId)
                .params("token",token)
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .params("day",quaryDate)
                .params("deptId",deptId)
                .execute(new JsonCallback<ManagerQuarySignStatusBean>(ManagerQuarySignStatusBean.class) {
                    @Override
                    public void onSuccess(Response<ManagerQuarySignStatusBean> response) {
                        ManagerQuarySignStatusBean mInfoBean = response.body();
                        // A response counts as a success only if its code is 200 and its result
                        // status is 0. Any other status toasts the result's information text, any
                        // other code toasts the message, and either way the previous numbers stay
                        // on screen.
                        if (mInfoBean.getCode() == 200) {
                            if (mInfoBean.getResult().getStatus() == 0) {
                                 ManagerQuarySignStatusBean.ResultBean.AttendanceBean attendance =mInfoBean.getResult().getAttendance();
                                 tvAllStaffCount.setText("应考勤人数："+attendance.getStaffSchedulingNum()+"人");
                                 tvHaveSignedStaffCount.setText("已考勤人数："+attendance.getStaffAttendanceNum()+"人");
                                 tvHaveNotSignedStaffCount.setText("待考勤人数："+attendance.getStaffNotAttendancedNum()+"人");
                                 // The department total is shown in parentheses with the person
                                 // unit, so a total of 12 becomes (12人).
                                 tvDeptPeopleNum.setText("("+attendance.getStaffTotalNum()+"人"+")");

                            } else {
                                //消息提示
                                ToastUtils.showToastShort("错误："+mInfoBean.getResult().getInformation());
                            }
                        } else {
                            //消息提示
                            ToastUtils.showToastShort("错误："+mInfoBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<ManagerQuarySignStatusBean> response) {
                        // A failed request only shows a toast, and the labels keep the values from
                        // the last successful load.
                        ToastUtils.showToastShort("考勤数据获取失败");
                    }

                    @Override
                    public void onStart(Request<ManagerQuarySignStatusBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
        // The second request uses the same day and department and fills the category counts, the
        // dashboard and the bars.
        OkGo.<ManagerQueryHaveSignedSatusBean>post(API.getManagerQueryHaveSignedSatusUrl())
                .tag(this)
                .params("userId",userId)
                .params("token",token)
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .params("day",quaryDate)
                .params("deptId",deptId)
                .execute(new JsonCallback<ManagerQueryHaveSignedSatusBean>(ManagerQueryHaveSignedSatusBean.class) {
                    @Override
                    public void onSuccess(Response<ManagerQueryHaveSignedSatusBean> response) {
                        ManagerQueryHaveSignedSatusBean mInfoBean = response.body();
                        if (mInfoBean.getCode() == 200) {
                            if (mInfoBean.getResult().getStatus() == 0) {
                                 ManagerQueryHaveSignedSatusBean.ResultBean.AttendanceBean attendance =mInfoBean.getResult().getAttendance();
                                 tvLateTimes.setText(""+attendance.getAttendanceLatePeople());
                                 tvLeaveEarlyTimes.setText(""+attendance.getAttendanceLeaveEarlyPeople());
                                 tvNotSignInTimes.setText(""+attendance.getAttendanceNotSignInPeople());
                                 tvNotSignOutTimes.setText(""+attendance.getAttendanceNotSignOutPeople());
                                 tvNotWorkTimes.setText(""+attendance.getAttendanceCompletionPeople());
                                 tvNormalCount.setText(""+attendance.getAttendanceNormalNum());
                                 tvAbnormalCount.setText(""+attendance.getAttendanceAbNormalNum());
                                 // With zero abnormal entries, the no-abnormal text replaces the
                                 // abnormal block and the dashboard keeps its previous data.
                                 if (attendance.getAttendanceAbNormalNum()==0){
                                     //没有异常人数
                                     tvNoAbnormal.setVisibility(View.VISIBLE);
                                     llAbnormal.setVisibility(View.GONE);
                                 }else {
                                     tvNoAbnormal.setVisibility(View.GONE);
                                     llAbnormal.setVisibility(View.VISIBLE);

                                     // The dashboard gets the normal count and the total of normal
                                     // plus abnormal, so 8 normal and 2 abnormal give showData(8,
                                     // 10).
                                     dashBoardView.showData(attendance.getAttendanceNormalNum(),(attendance.getAttendanceNormalNum()+attendance.getAttendanceAbNormalNum()));

                                 }
                                //求5个数中最大值
                                int[] arr ={attendance.getAttendanceLatePeople(),
                                        attendance.getAttendanceLeaveEarlyPeople(),
                                        attendance.getAttendanceNotSignInPeople(),
                                        attendance.getAttendanceNotSignOutPeople(),
                                        attendance.getAttendanceCompletionPeople(),
                            };
                                // maxResult is the largest of the five counts and becomes the
                                // shared maximum of all five bars, so each bar's height is
                                // relative to the biggest category. Counts of 2, 5, 1, 0 and 3
                                // give a maximum of 5, and the late bar then shows 2 of 5.
                                int maxResult=arr[0];
                                for (int i=0;i<arr.length;i++) {
                                    if(arr[i]>maxResult){
                                        maxResult=arr[i];
                                    }
                                }

                                progressbarLate.setMax(maxResult);
                                progressbarLeaveEarly.setMax(maxResult);
                                progressbarNotSignIn.setMax(maxResult);
                                progressbarNotSignOut.setMax(maxResult);
                                progressbarNotWork.setMax(maxResult);

                                // Each bar's progress is its own count measured against the shared
                                // maximum; when all five counts are 0, the maximum and every
                                // progress value are 0.
                                progressbarLate.setProgress(attendance.getAttendanceLatePeople());
                                progressbarLeaveEarly.setProgress(attendance.getAttendanceLeaveEarlyPeople());
                                progressbarNotSignIn.setProgress(attendance.getAttendanceNotSignInPeople());
                                progressbarNotSignOut.setProgress(attendance.getAttendanceNotSignOutPeople());
                                progressbarNotWork.setProgress(attendance.getAttendanceCompletionPeople());

                            } else {
                                //消息提示
                                ToastUtils.showToastShort("错误："+mInfoBean.getResult().getInformation());

                            }
                        } else {
                            //消息提示
                            ToastUtils.showToastShort("错误："+mInfoBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<ManagerQueryHaveSignedSatusBean> response) {
                        ToastUtils.showToastShort("考勤数据获取失败");
                    }

                    @Override
                    public void onStart(Request<ManagerQueryHaveSignedSatusBean, ? extends Request> request) {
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
     * Fills dictItemList for the department picker. It is called from initData, and again from
     * the picker after a failed request.
     */
    private void loadDeptData(){
        // Sends only the user, token and district, so the list covers the whole district whatever
        // deptId is.
        OkGo.<DeptListBean>post(API.getDeptListByVillageIdUrl())
                .tag(this)
                .params("userId",userId)
                .params("token",token)
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<DeptListBean>(DeptListBean.class) {
                    @Override
                    public void onSuccess(Response<DeptListBean> response) {
                        DeptListBean mInfoBean = response.body();
                        if (mInfoBean.getCode() == 200) {
                            if (mInfoBean.getResult().getStatus() == 0) {
                                // An entry with an empty code, labelled as all departments, goes
                                // first, so picking position 0 restores the default empty deptId.
                                CharacterBean.ResultBean.DictItemListBean dictItemListBean=new CharacterBean.ResultBean.DictItemListBean();
                                dictItemListBean.setCode("");
                                dictItemListBean.setName("所有部门");
                                dictItemList.add(dictItemListBean);
                                List<DeptListBean.ResultBean.ListBean> list = mInfoBean.getResult().getList();
                                // Each department becomes an entry with its name as the label and
                                // its id as the code, appended after the entries already in the
                                // list.
                                for (int i = 0; i < list.size(); i++) {
                                    CharacterBean.ResultBean.DictItemListBean bean1=new CharacterBean.ResultBean.DictItemListBean();
                                    bean1.setName(list.get(i).getDeptName());
                                    bean1.setCode(list.get(i).getDeptId());
                                    dictItemList.add(bean1);
                                }

                            } else {
                                //消息提示
                                ToastUtils.showToastShort("错误："+mInfoBean.getResult().getInformation());

                            }
                        } else {
                            //消息提示
                            ToastUtils.showToastShort("错误："+mInfoBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<DeptListBean> response) {
                        // Only a failed request sets the flag. A response with a non-200 code or a
                        // nonzero status just shows a toast and leaves the flag false.
                        deptLoadFailed = true;
                        ToastUtils.showToastShort("部门列表获取失败");
                    }

                    @Override
                    public void onStart(Request<DeptListBean, ? extends Request> request) {
                        // Unlike the requests in loadData, this request shows no loading dialog.
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }

}
