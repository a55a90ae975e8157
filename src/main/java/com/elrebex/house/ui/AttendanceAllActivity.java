/*
 * Shows one month of attendance totals per user. initData sets up the list and loads the current
 * month; the year/month picker dialog or a pull-to-refresh reloads it. quaryDateStart and
 * quaryDateEnd are shared state: the picker's confirm button rewrites them, changeTime shows them
 * on tvTime, loadData posts them to the server, and item clicks read the month back out of
 * quaryDateStart. Each response replaces userList in place, and MyAdapter renders each user's
 * late, early-leave, unsigned and location-abnormal counts.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AttendanceAllResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//考勤汇总页
public class AttendanceAllActivity extends BaseActivity {

    TextView textTitle;
    TextView btnMore;
    TextView tvTime;
    RecyclerView rvAttendanceList;
    SwipeRefreshLayout srl;
    private MyAdapter myAdapter;

    /**
     * Both bounds use the yyyy-MM-dd HH:mm:ss layout. The start is always the first of a month at
     * 00:00:00, and the end is always the last second of a day.
     */
    private String quaryDateStart;//开始时间
    private String quaryDateEnd;//结束时间
    private List<AttendanceAllResponseBody.ResultBean.UserListBean> userList=new ArrayList<>();
    private AlertDialog timeSelectDialog;
    /**
     * Today's timestamp, captured once in initData. The picker checks years and months against it
     * by fixed character offsets: 0-4 is the year, 5-7 the month, and 0-11 the date plus the
     * space.
     */
    private String dateStr;
    /**
     * Picker state, reset to today's year and month each time the dialog opens and then updated by
     * the wheel listeners.
     */
    private String selectYear;
    private String selectMonth;
    /**
     * Set only by the year wheel listener: true when the chosen year equals dateStr's year.
     */
    private boolean selectedCurrentYear;

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_all;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh re-queries whatever range is currently held in quaryDateStart and
        // quaryDateEnd; onFinish in loadData stops the spinner.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("考勤汇总");
        btnMore.setVisibility(View.GONE);
        // The adapter is given userList itself, so loadData refreshes the rows by mutating this
        // list rather than replacing it.
        myAdapter = new MyAdapter(R.layout.item_attendance_list_all, userList);
        rvAttendanceList.setLayoutManager(new LinearLayoutManager(this));
        rvAttendanceList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes userList, the same list the adapter shows, so the entry passed
                // on matches the tapped row.
                Intent intent = new Intent(AttendanceAllActivity.this, PersonalAttendanceRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle", (Serializable) userList.get(position));
                intent.putExtras(bundle);
                // This is the two-digit month of the loaded range, such as "03".
                intent.putExtra("month", quaryDateStart.substring(5, 7));
                startActivity(intent);
            }
        });

        // Default range is the first day of this month at 00:00:00 through today at 23:59:59. The
        // substrings rely on Util.getDateStr returning yyyy-MM-dd HH:mm:ss: its first 8 characters
        // are yyyy-MM- and its first 11 are yyyy-MM-dd plus the space.
        dateStr = Util.getDateStr();
        // The label shows only the day part, so passing the current time as the end gives the same
        // text as 23:59:59.
        changeTime(Util.getDateStr().substring(0, 8) + "01 00:00:00", Util.getDateStr());
        quaryDateStart = Util.getDateStr().substring(0, 8) + "01 00:00:00";
        quaryDateEnd = Util.getDateStr().substring(0, 11) + "23:59:59";
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Handles the taps forwarded by the view binder; btn_more is hidden in initData.
        int i = view.getId();
        if (i == R.id.btn_more) {

        } else if (i == R.id.rl_back) {
            finish();
        }else if(i==R.id.tv_time){
            showSelectStarttimeDialog();

        }
    }

    private void loadData() {
        // Posts the current range with the user's id and token. tag(this) lets requests tagged
        // with this activity be cancelled together.
        OkGo.<AttendanceAllResponseBody>post(API.getAttendanceAllURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("orgId", "2")
                .params("startTime", quaryDateStart)
                .params("endTime", quaryDateEnd)
                .execute(new JsonCallback<AttendanceAllResponseBody>(AttendanceAllResponseBody.class) {
                    @Override
                    public void onSuccess(Response<AttendanceAllResponseBody> response) {
                        AttendanceAllResponseBody attendanceAllResponseBody = response.body();
                        AttendanceAllResponseBody.ResultBean result = attendanceAllResponseBody.getResult();
                        // Clearing and then adding keeps the adapter's list reference. An empty
                        // user list from the server leaves the screen blank.
                        userList.clear();
                        userList.addAll(result.getUserList());
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCacheSuccess(Response<AttendanceAllResponseBody> response) {

                    }

                    @Override
                    public void onError(Response<AttendanceAllResponseBody> response) {
                        // On failure the previous rows stay on screen and only a toast is shown.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AttendanceAllResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                        srl.setRefreshing(false);
                    }
                });
    }

    /**
     * Binds one row per user; convert runs for every row it binds, including recycled rows.
     */
    public class MyAdapter extends BaseQuickAdapter<AttendanceAllResponseBody.ResultBean.UserListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<AttendanceAllResponseBody.ResultBean.UserListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttendanceAllResponseBody.ResultBean.UserListBean item) {
            // Each count is the size of the matching per-user list, followed by the 次 (times)
            // suffix.
            helper.setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.tv_dept, "部门")
                    .setText(R.id.tv_late, item.getLatecomerList().size() + "次")
                    .setText(R.id.tv_early_go, item.getLeaveEarlyList().size() + "次")
                    .setText(R.id.tv_no_sign, item.getUnsignInList().size() + "次")
                    .setText(R.id.tv_location_error, item.getLocationAbnormalList().size() + "次");
            TextView tvLate = ((TextView) helper.getView(R.id.tv_late));
            TextView tvEarlyGo = ((TextView) helper.getView(R.id.tv_early_go));
            TextView tvNoSign = ((TextView) helper.getView(R.id.tv_no_sign));
            TextView tvLocationError = ((TextView) helper.getView(R.id.tv_location_error));
            // Both branches set a color because rows are recycled. A row that once showed a
            // nonzero count would keep the theme color if it were not reset to the fixed color on
            // zero.
            if (item.getLatecomerList().size() > 0) {
                tvLate.setTextColor(getResources().getColor(R.color.apptheme));
            } else {
                tvLate.setTextColor(0xff4e4e4e);
            }
            if (item.getLeaveEarlyList().size() > 0) {
                tvEarlyGo.setTextColor(getResources().getColor(R.color.apptheme));
            } else {
                tvEarlyGo.setTextColor(0xff4e4e4e);
            }
            if (item.getUnsignInList().size() > 0) {
                tvNoSign.setTextColor(getResources().getColor(R.color.apptheme));
            } else {
                tvNoSign.setTextColor(0xff4e4e4e);
            }
            if (item.getLocationAbnormalList().size() > 0) {
                tvLocationError.setTextColor(getResources().getColor(R.color.apptheme));
            } else {
                tvLocationError.setTextColor(0xff4e4e4e);
            }
        }
    }

    private void showSelectStarttimeDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_signed_history_time_picker, null);
        // The year wheel offers the current year and the year before it, newest first.
        int currentYear = Integer.parseInt(dateStr.substring(0, 4));
        final ArrayList<String> yearList = new ArrayList<>();
        for (int i = currentYear; i > currentYear - 2; i--) {
            yearList.add(String.valueOf(i));
        }
        // Selections start at today's year and month, so confirming without scrolling takes the
        // current-month branch below.
        selectYear = String.valueOf(currentYear);
        selectMonth = dateStr.substring(5, 7);


        final WheelView wvYear = (WheelView) dialogView.findViewById(R.id.wv_year);
        final WheelView wvMonth = (WheelView) dialogView.findViewById(R.id.wv_month);
        wvYear.setOffset(1);
        wvMonth.setOffset(1);
        wvYear.setItems(yearList);
        // The initial year is the current one, so the month wheel lists only months up to the
        // current month.
        wvMonth.setItems(getMothlist(true));
        wvMonth.setSeletion(getMothlist(true).size());

        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectYear = item;
                selectedCurrentYear = dateStr.substring(0, 4).equals(selectYear);
                ArrayList<String> monthList = getMothlist(selectedCurrentYear);
                wvMonth.setItems(monthList);
                wvMonth.setSeletion(monthList.size());
                selectMonth = monthList.get(monthList.size() - 1);
            }
        });
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectMonth = item;
            }
        });

        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(selectYear)) {
                        }
                        if (TextUtils.isEmpty(selectMonth)) {
                            selectMonth = dateStr.substring(5, 7);
                        }
                        // The start is the first of the chosen month; the end depends on whether
                        // that month is the current one.
                        quaryDateStart = selectYear + "-" + selectMonth + "-01 00:00:00";
                        // For the current month the end stops at today at 23:59:59, matching the
                        // initial range.
                        if (dateStr.substring(0, 4).equals(selectYear) && dateStr.substring(5, 7).equals(selectMonth)) {
                            quaryDateEnd = dateStr.substring(0, 11) + "23:59:59";
                            changeTime(quaryDateStart, quaryDateEnd);
                            loadData();
                        } else {

                            try {
                                Calendar cale = null;
                                cale = Calendar.getInstance();
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // The following month is zero-padded so the string matches the
                                // parse pattern. For example, selectMonth "03" becomes "04" and
                                // the date becomes the 1st of April at 23:59:59. Setting day 0
                                // below then rolls it back to March 31, keeping 23:59:59.
                                int tempMonth = Integer.parseInt(selectMonth);
                                tempMonth++;
                                String tempMonth2="";
                                if(tempMonth<10){
                                    tempMonth2="0"+tempMonth;
                                }else{
                                    tempMonth2=String.valueOf(tempMonth);
                                }
                                Date date = Util.stringToDate(selectYear + "-" + tempMonth2 + "-01 23:59:59", "yyyy-MM-dd HH:mm:ss");
                                cale.setTime(date);

                                cale.set(Calendar.DAY_OF_MONTH, 0);// 设置天数为0即可获得一个月的最后一天
                                quaryDateEnd = dateFormat2.format(cale.getTime());

                                // If parsing throws, quaryDateStart is already changed, but
                                // neither the label nor the list is refreshed.
                                changeTime(quaryDateStart, quaryDateEnd);
                                loadData();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        customizeDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        customizeDialog.setView(dialogView);
        // requestWindowFeature is called before show, because window features must be requested
        // before the dialog's content is created.
        timeSelectDialog = customizeDialog.create();
        timeSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeSelectDialog.show();

    }

    /**
     * Returns zero-padded month strings from "01" up to "12", or up to dateStr's month when
     * isCurrentYear. For example, in May of the current year it returns "01" through "05".
     */
    private ArrayList<String> getMothlist(boolean isCurrentYear) {
        int monthNow = 12;
        if (isCurrentYear) {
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
    /**
     * Reformats both yyyy-MM-dd HH:mm:ss strings to the yyyy年MM月dd日 day form and shows them as
     * "start - end". On a parse failure the label keeps its previous text.
     */
    private void changeTime(String StartTime, String endTime) {
        try {
            String startTimeS = Util.longToString(Util.stringToLong(StartTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");

            String endtTimeS = Util.longToString(Util.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");
            tvTime.setText(startTimeS + " - " + endtTimeS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
