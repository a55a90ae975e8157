/*
 * Shows the signed-in user's attendance records for one month in a pull-to-refresh list, with a
 * year and month picker dialog for changing the month. initData sets the query range to the
 * current month up to today and builds the picker. loadData posts that range to the signed-history
 * API, and its success callback expands the reply into one row per day, filling days without a
 * record with placeholder rows. The picker's confirm button rewrites quaryDateStart and
 * quaryDateEnd and reloads. pageStatusView is switched between numbered status pages depending on
 * the callback and on whether the adapter already holds rows.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.SignedHistoryAdapter;
import com.elrebex.house.bean.usersignbean.UserSingedHistoryLookBySelfBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeSignedInHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvSignedHistory;
    SwipeRefreshLayout swipelayout;
    /**
     * Read once in initData from UserInformationManager and sent with every request. userId goes
     * both as the caller and as targetUserId, so only this user's own records are asked for.
     */
    private String userId, token;
    private SignedHistoryAdapter signedHistoryAdapter;
    private AlertDialog timeSelectDialog;
    /**
     * Snapshot of Util.getDateStr taken in initData. Every slice of it assumes the "yyyy-MM-dd "
     * layout: the year at 0–4, the month at 5–7 and the date prefix at 0–11. It is never
     * refreshed, so the picker and the current-month checks keep using the day the screen was
     * opened.
     */
    private String dateStr;
    /**
     * True when the year wheel is on the year from dateStr. It decides whether getMothlist stops
     * at the current month or offers all twelve.
     */
    private boolean selectedCurrentYear = true;
    /**
     * Inclusive query range, sent as startTime and endTime in "yyyy-MM-dd HH:mm:ss" form. The day
     * digits of quaryDateEnd (8–10) also set how many day rows the list shows.
     */
    private String quaryDateStart, quaryDateEnd;

    LinearLayout activityScheduleList;
    private WheelView wvYear;
    private WheelView wvMonth;
    /**
     * Rebuilt by every getMothlist call and read by index in the confirm button, so it must match
     * the items last given to wvMonth. Each place that sets wvMonth's items does so from a fresh
     * getMothlist result.
     */
    private ArrayList<String> monthList;
    private String selectYear;
    private String selectMonth;
    TextView tvQuaryDate;
    RelativeLayout rlSelectTime;
    CustomPageStatusView pageStatusView;
    /**
     * Wheel indexes saved only when the picker is confirmed. showSelectMonthDialog restores them,
     * so moving the wheels and then cancelling leaves the next opening on the last confirmed
     * month.
     */
    private int yearPosition, monthPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Backing list handed to the adapter: one row per day of the queried month. It is cleared and
     * refilled on each successful load.
     */
    private List<UserSingedHistoryLookBySelfBean.ResultBean.SignListBean> mSignList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_home_signed_in_history;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        rlSelectTime.setOnClickListener(this);
        swipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSignedHistory.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. The load callbacks test getData() for null or empty to
        // decide between covering the page with a status view and keeping the current rows.
        signedHistoryAdapter = new SignedHistoryAdapter(R.layout.item_adapter_signed_history, null);
        signedHistoryAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvSignedHistory.setAdapter(signedHistoryAdapter);
        signedHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) { // 判断是点击了哪一个item
                    case R.id.tv_agree:
                        break;
                }
            }
        });
        signedHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // A retry from a status page reruns the request with the current quaryDateStart and
        // quaryDateEnd, so it reloads the month last chosen.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        textTitle.setText("考勤记录");
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        swipelayout.setColorSchemeColors(refreshColorArray);
        dateStr = Util.getDateStr();
        // The label shows the first of this month. For example, a date string starting "Y-05-17"
        // gives the start "Y-05-01 00:00:00", which is shown as year and month.
        changeTime(Util.getDateStr().substring(0, 8) + "01 00:00:00", Util.getDateStr());
        // The default range runs from midnight on the first of the current month to the end of
        // today. On the 17th it covers days 1 through 17.
        quaryDateStart = Util.getDateStr().substring(0, 8) + "01 00:00:00";//默认初始值,查询出当前月份
        quaryDateEnd = Util.getDateStr().substring(0, 11) + "23:59:59";
        // The picker reads dateStr, so it must be built after dateStr is set.
        initSelectStarttimeDialog();//初始化时间选择器
        loadData();

    }

    /**
     * Parses StartTime with the "yyyy-MM-dd HH:mm:ss" pattern and writes it into tvQuaryDate as
     * year-and-month text, so only the start's year and month reach the label. On a ParseException
     * the label keeps its old text.
     */
    private void changeTime(String StartTime, String endTime) {
        try {
            String startTimeS = Util.longToString(Util.stringToLong(StartTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
            Util.longToString(Util.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日");
            tvQuaryDate.setText(startTimeS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_time:
                showSelectMonthDialog();
                break;
        }
    }

    /**
     * Shows the dialog first, then puts both wheels back on the saved positions. yearPosition 0 is
     * the first entry of yearList, the current year, which limits the month wheel to months up to
     * now.
     */
    private void showSelectMonthDialog() {
        timeSelectDialog.show();
        // Rebuild the month list for the last confirmed year before restoring the positions.
        selectedCurrentYear = yearPosition == 0;
        wvMonth.setItems(getMothlist(selectedCurrentYear));
        wvYear.setSeletion(yearPosition);
        wvMonth.setSeletion(monthPosition);
    }

    @Override
    public void onRefresh() {
        // OkGo runs the request asynchronously, so the spinner is stopped as soon as the request
        // starts, not when the reply arrives.
        loadData();
        swipelayout.setRefreshing(false);
    }

    /**
     * Builds the picker once, and showSelectMonthDialog reuses its dialog. The year wheel offers
     * the current year and the year before. The month wheel starts on the current year's months
     * with the last one, the current month, selected.
     */
    private void initSelectStarttimeDialog() {
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_signed_history_time_picker, null);
        final int currentYear = Integer.parseInt(dateStr.substring(0, 4));
        final ArrayList<String> yearList = new ArrayList<>();
        // Counts down two years. For current year Y the list is Y then Y-1, so index 0 is the
        // current year.
        for (int i = currentYear; i > currentYear - 2; i--) {
            yearList.add(String.valueOf(i));
        }
        selectYear = String.valueOf(currentYear);
        wvYear = (WheelView) dialogView.findViewById(R.id.wv_year);
        wvMonth = (WheelView) dialogView.findViewById(R.id.wv_month);
        wvYear.setOffset(1);
        wvMonth.setOffset(1);
        wvYear.setItems(yearList);
        wvMonth.setItems(getMothlist(true));//默认初始值为当前年份
        // If the current month is 05, the list is 01..05 with size 5, so both the wheel and
        // monthPosition start at index 4.
        wvMonth.setSeletion(getMothlist(true).size() - 1);
        monthPosition = getMothlist(true).size() - 1;
        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedIndex = selectedIndex - 1;
                selectYear = item;
                selectedCurrentYear = dateStr.substring(0, 4).equals(selectYear);
                // The local name hides the field, but getMothlist has already stored this same
                // list in the field, which the confirm button reads.
                ArrayList<String> monthList = getMothlist(selectedCurrentYear);
                wvMonth.setItems(monthList);
                wvMonth.setSeletion(0);
                selectMonth = "01";
            }
        });
        wvMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedIndex = selectedIndex - 1;
                selectMonth = item;
            }
        });
        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Both values are read from each wheel's index rather than from the
                        // listener values, so the confirmed month is whatever the wheels show.
                        selectYear = yearList.get(wvYear.getSeletedIndex());
                        selectMonth = monthList.get(wvMonth.getSeletedIndex());
                        if (TextUtils.isEmpty(selectYear)) {
                        }
                        if (TextUtils.isEmpty(selectMonth)) {
                            // An empty month falls back to the current month from dateStr.
                            selectMonth = dateStr.substring(5, 7);
                        }
                        quaryDateStart = selectYear + "-" + selectMonth + "-01 00:00:00";
                        // For the current month the range ends at today's 23:59:59 rather than the
                        // month's last day, so no future days become rows.
                        if (dateStr.substring(0, 4).equals(selectYear) && dateStr.substring(5, 7).equals(selectMonth)) {//当选择当前月份时
                            quaryDateEnd = dateStr.substring(0, 11) + "23:59:59";
                            changeTime(quaryDateStart, quaryDateEnd);
                            loadData();
                        } else {
                            try {
                                Calendar cale = null;
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // Builds the first day of the following month. For example,
                                // selectMonth 02 gives nextMonth 3 and the string "Y-03-01
                                // 23:59:59".
                                int nextMonth = Integer.parseInt(selectMonth) + 1;
                                String nextMonthStr;
                                if (nextMonth < 10) {
                                    nextMonthStr = "0" + nextMonth;
                                } else {
                                    nextMonthStr = String.valueOf(nextMonth);
                                }
                                final Date d = Util.stringToDate(selectYear + "-" + nextMonthStr + "-01 23:59:59", "yyyy-MM-dd HH:mm:ss");// 定义目标日期
                                cale = Calendar.getInstance();
                                cale.setTime(d);
                                cale.set(Calendar.DATE, 0);//下个月的第0天即所选月份的最后一天
                                // The result keeps the time 23:59:59 and falls on the last day of
                                // the selected month, for example February's 28th or 29th. The day
                                // expansion then gets that many rows.
                                quaryDateEnd = dateFormat2.format(cale.getTime());
                                changeTime(quaryDateStart, quaryDateEnd);
                                loadData();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // Saved after both branches so the next opening restores this choice. The
                        // cancel button never reaches here.
                        yearPosition = wvYear.getSeletedIndex();
                        monthPosition = wvMonth.getSeletedIndex();
                    }
                });
        customizeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customizeDialog.setView(dialogView);
        timeSelectDialog = customizeDialog.create();
        // Requested on the created dialog before it is first shown, which Android requires for
        // window features.
        timeSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void loadData() {
        // Posts the user and the range to the signed-history URL. tag(this) labels the request
        // with this activity for cancelling by tag through OkGo. The callbacks run as onStart,
        // then onSuccess or onError, then onFinish.
        OkGo.<UserSingedHistoryLookBySelfBean>post(API.getSignedHistoryUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("targetUserId", userId)
                .params("startTime", quaryDateStart)
                .params("endTime", quaryDateEnd)
                .params("sort", "0")
                .execute(new JsonCallback<UserSingedHistoryLookBySelfBean>(UserSingedHistoryLookBySelfBean.class) {
                    @Override
                    public void onSuccess(Response<UserSingedHistoryLookBySelfBean> response) {
                        final UserSingedHistoryLookBySelfBean body = response.body();
                        try {
                            // A reply with a null body or result throws here, and the catch
                            // swallows it, leaving the page as onFinish sets it.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(),
                                    signedHistoryAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                        @Override
                                        public boolean onSuccessCallBack() {
                                            List<UserSingedHistoryLookBySelfBean.ResultBean.SignListBean> signList = body.getResult().getSignList();
                                            //根据返回的数据来显示缺失的天数。
                                            int maxDay = Integer.parseInt(quaryDateEnd.substring(8, 10));
                                            mSignList.clear();
                                            for (int i = 1; i <= maxDay; i++) {
                                                UserSingedHistoryLookBySelfBean.ResultBean.SignListBean signListBean = new UserSingedHistoryLookBySelfBean.ResultBean.SignListBean();
                                                // Placeholder rows get workType 1 and a zero-padded
                                                // midnight workDate for their day. For example, day
                                                // 7 gives "…-07 00:00:00".
                                                signListBean.setWorkType(1);
                                                if (i < 10) {
                                                    signListBean.setWorkDate(quaryDateEnd.substring(0, 8) + "0" + i + " 00:00:00");
                                                } else {
                                                    signListBean.setWorkDate(quaryDateEnd.substring(0, 8) + i + " 00:00:00");
                                                }
                                                mSignList.add(signListBean);
                                            }
                                            // Matches on the two day digits only, so a server
                                            // entry replaces the placeholder for its day. Removing
                                            // the entry from signList means it fills at most one
                                            // row, and a second entry for the same day is never
                                            // used. Entries whose day lies past maxDay are
                                            // dropped.
                                            for (int i = 0; i < mSignList.size(); i++) {
                                                for (int j = 0; j < signList.size(); j++) {//在signList中查找,如果日期相等,在mSignList中移除,然后在指定位置添加
                                                    if (mSignList.get(i).getWorkDate().substring(8, 10).equals(signList.get(j).getWorkDate().substring(8, 10))) {
                                                        mSignList.remove(i);//移除掉默认的数据
                                                        mSignList.add(i, signList.get(j));//添加新插入的数据
                                                        signList.remove(j);
                                                        break;
                                                    }
                                                }
                                            }
                                            signedHistoryAdapter.setList(mSignList);
                                            // The return tells the parser whether there are rows
                                            // to show.
                                            return signedHistoryAdapter.getData().size() != 0;
                                        }

                                        @Override
                                        public void onError(int type, int code) {
                                            if (signedHistoryAdapter.getData() == null || signedHistoryAdapter.getData().size() == 0) {
                                                // Switches to page 114 only when no rows are listed;
                                                // otherwise the old rows stay.
                                                pageStatusView.displayStatusPage(114);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<UserSingedHistoryLookBySelfBean> response) {
                        try {
                            // With no rows, the whole page switches to status 109. With rows
                            // already listed, a short toast is shown instead and the list stays.
                            if (signedHistoryAdapter.getData() == null || signedHistoryAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onStart(Request<UserSingedHistoryLookBySelfBean, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            // Status 102 covers the page only when the list is empty, so
                            // refreshing a filled list keeps it visible.
                            if (signedHistoryAdapter.getData() == null || signedHistoryAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(102);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after success and after error alike, and always sets status
                            // 100.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取可选的月份列表,当前年份只到当前月份
    private ArrayList<String> getMothlist(boolean isCurrentYear) {
        // Returns zero-padded month strings. With the current year and a dateStr month of 05 it
        // gives 01..05; any other year gives 01..12.
        int monthNow = 12;
        if (isCurrentYear) {
            monthNow = Integer.parseInt(dateStr.substring(5, 7));
        }
        // Replaces the monthList field with the new list as a side effect, so callers that later
        // read the field get this list.
        monthList = new ArrayList<>();
        for (int i = 1; i <= monthNow; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(String.valueOf(i));
            }
        }
        return monthList;
    }
}
