/*
 * Shows one month as a seven-column grid of day cells and lets the user pick either a single day
 * or a leave range of days, reporting the choice through callbacks. The host configures it with
 * chained setters for plan data, display month, preset range, selection mode and callbacks.
 * setWorkPlanList fills planMap, keyed by yyyy-MM-dd, and rebuilds the grid through loadData.
 * loadData rebuilds mDayList for mCurrYear/mCurrMonth, copies shift data from planMap, marks the
 * selection and hands the list to the adapter, so it needs planViewAdapter from initListener. In
 * range mode a tap moves startLeaveTime/endLeaveTime, trims the range to planned days, repaints
 * and reports how many days count.
 */
package com.elrebex.house.fragment.workarrange;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.adapter.WorkPlanViewAdapter;
import com.elrebex.house.bean.workplan.ArrangeWorkPlanListBean;
import com.elrebex.house.bean.workplan.UserWorkPlanBean;
import com.elrebex.house.helper.WorkPlanHelperImpl;
import com.elrebex.house.utils.DateUtils;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.arrange_schedual_utils.MonthDateView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WorkPlanViewFragment extends BaseFragment {



    /**
     * View fields are filled by the generated ViewBinder in onViewCreated and nulled again in
     * onDestroyView.
     */
    ImageView ivLeft;
    RelativeLayout rlLeft;
    TextView dateText;
    ImageView ivRight;
    RelativeLayout rlRight;
    LinearLayout dateOperatorLl;
    MonthDateView monthDateView;
    RecyclerView rvWorkPlan;


    /**
     * Stays 0 until setDisplayMonth or initMonth sets it; initMonth only reads the current
     * Calendar while the year is still 0.
     */
    int mCurrYear; //当前显示的年份

    int mCurrMonth; //当前显示的月份

    int mCurrDay;  //当前的日期


    private WorkPlanViewAdapter planViewAdapter;

    /**
     * One entry per grid slot, 35 or 42 in all; slots before the 1st and after the last day have
     * no day name, which the click handler and readyData use to ignore them.
     */
    ArrayList<ArrangeWorkPlanListBean> mDayList = new ArrayList<>();

    /**
     * Keys are the first 10 characters of each plan's work date, the same yyyy-MM-dd form as cell
     * day names, so lookups by day name match; a later plan for the same date replaces the earlier
     * one.
     */
    Map<String,UserWorkPlanBean> planMap = new HashMap<>();


    //    定义返回回调
    public interface onSelectLeaveDayCallBack {
        /**
         * Reports the counted days in the range, its two ends as yyyy-MM-dd HH:mm:ss strings, and
         * its total length in days; all zeros and empty strings mean the range was cleared.
         */
        void onSelect(int workDayAmount, String startDate, String endDate, int dayTotalAmount);
    }

    private onSelectLeaveDayCallBack mOnSelectCallBack;

    public interface onSelectSingleDayCallBack {
        void onSelect(String planDate, String workShiftCategoryID, String workShiftCategoryName, String workStartTime, String workEndTime);
    }

    public interface onSwitchMonthClickCallback {// 切换月份回调
        void onMonthChange(String setYearAndMonth);
    }

    private onSelectSingleDayCallBack mSingleDayCallBack;

    /**
     * Each mode setter switches the other flag off, so after either setter at most one of these is
     * true.
     */
    private boolean singleDaySelectEnable;  //单选开关
    private boolean timeChangeable;  //多选开关

    /**
     * Local-midnight epoch millis of the range ends; start and end both 0 means no range is
     * selected.
     */
    private long startLeaveTime;  //开始时间
    private long endLeaveTime;   //结束时间


    /**
     * 周期排班 切换月份回调
     */
    private onSwitchMonthClickCallback monthChangeCallback;


    /**
     * The message is stored under EXTRA_MSG and read back in onCreate.
     */
    public static WorkPlanViewFragment newInstance(String msg) {
        WorkPlanViewFragment fragment = new WorkPlanViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance: without arguments getArguments() returns null and
        // this line throws.
        msg = getArguments().getString(EXTRA_MSG);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fields are bound before the base class's onViewCreated runs, so anything it does there
        // can already use them.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.work_plan_view_fragment_layout;
    }


    @Override
    protected void initListener() {
        // Seven columns, one per weekday, so entry i of mDayList lands in row i / 7, column i % 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 7);
        rvWorkPlan.setLayoutManager(gridLayoutManager);
        rvWorkPlan.setNestedScrollingEnabled(false);
        // Starts with no data; loadData supplies mDayList through setList.
        planViewAdapter = new WorkPlanViewAdapter(R.layout.item_adapter_work_plan_view_item, null);
        rvWorkPlan.setAdapter(planViewAdapter);

        planViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ArrangeWorkPlanListBean planListBean = (ArrangeWorkPlanListBean) adapter.getData().get(position);
                // Single-day mode takes priority over range mode; cells without a day name are
                // padding and are ignored.
                if (singleDaySelectEnable) {
                    if (TextUtils.isEmpty(planListBean.getDayName())) {
                        return;
                    }
                    selectToday((ArrayList<ArrangeWorkPlanListBean>) adapter.getData(), position);
                    return;
                }

                if (!timeChangeable) {
                    return;
                }
                if (TextUtils.isEmpty(planListBean.getDayName())) {
                    //todo 点上个月或者下个月的时候返回空.
                    return;
                }

                //获取选中的时间段
                getLeaveDayOnlyWorkday(planListBean.getDayName());

                readyData(adapter);

                if (mOnSelectCallBack != null) {

                    int dayCount = 0;

                    // Counts plan dates inside the inclusive range whose category id is not
                    // "H001"; dates with no plan entry never count.
                    Set<String> strings = planMap.keySet();


                    for (String s : strings) {
                        try {
                            long day = Util.stringToLong(s + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                            // && binds tighter than ||, so this reads start < day < end, or day
                            // equals either end, which makes the range inclusive.
                            if (day > startLeaveTime && day < endLeaveTime || day == startLeaveTime || day == endLeaveTime) {

                                if (!"H001".equals(planMap.get(s).getWorkshiftCategoryId())) {
                                    dayCount++;
                                }

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Both ends 0 means the tap cleared the range, so the callback gets zeros
                        // and empty strings.
                        if (startLeaveTime == 0 && endLeaveTime == 0) {
                            mOnSelectCallBack.onSelect(0, "", "", 0);
                        } else {
                            // Total days includes both ends: for the 3rd to the 5th, (2 ×
                            // 86400000) / 86400000 + 1 = 3.
                            mOnSelectCallBack.onSelect(dayCount, Util.longToString(startLeaveTime, "yyyy-MM-dd HH:mm:ss"), Util.longToString(endLeaveTime, "yyyy-MM-dd HH:mm:ss"), (int) ((endLeaveTime - startLeaveTime) / (1000 * 3600 * 24)) + 1);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 只用于选择一天
     */
    private void selectToday(ArrayList<ArrangeWorkPlanListBean> arrayList, int position) {
        // Every cell is cleared first, so exactly one cell ends up selected.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelect(false);
            arrayList.get(i).setSelectUseAllRed(true);
        }
        arrayList.get(position).setSelect(true);
        arrayList.get(position).setSelectUseAllRed(true);
        // Remembered so that signSelectDay, on the next loadData, selects the same day of the
        // month, or the nearest earlier one, in whatever month is shown.
        selectSingleDayName = arrayList.get(position).getDayName();
        if (mSingleDayCallBack != null) {
            mSingleDayCallBack.onSelect(arrayList.get(position).getDayName(), arrayList.get(position).getWorkshiftCategoryId(), arrayList.get(position).getWorkshiftCategoryName(), arrayList.get(position).getWorkStartTime(), arrayList.get(position).getWorkEndTime());
        }
        planViewAdapter.notifyDataSetChanged();
    }


    private String selectSingleDayName;


    /**
     * Tap rules: with no range, the tapped day becomes both ends. With one day selected, a later
     * tap extends the end, an earlier tap moves the start, and the same day clears the range. With
     * a longer range, a tap past the end extends it and a tap on the end drops one day from it. A
     * tap inside the range moves the end there, a tap on the start drops one day from the front,
     * and a tap before the start moves the start. Example: the 5th, then the 8th gives 5–8;
     * tapping the 8th again gives 5–7.
     */
    private void getLeaveDayOnlyWorkday(String dayName) {
        try {
            long timeP = Util.stringToLong(dayName + " 00:00:00", "yyyy-MM-dd HH:mm:ss");


            if (startLeaveTime == 0 && endLeaveTime == 0) {  //刚进入页面的状态
                startLeaveTime = timeP;
                endLeaveTime = timeP;
            } else if (startLeaveTime == endLeaveTime) {    //此时只选中了一天
                if (timeP > endLeaveTime) { //点在此时的结束时间 大于她的时间
                    // endLeaveTime 等于点击上的时间
                    endLeaveTime = timeP;
                } else if (timeP < startLeaveTime) { //选中的不是这一天
                    startLeaveTime = timeP;
                } else {  //反选
                    startLeaveTime = 0;
                    endLeaveTime = 0;
                }
            } else if (startLeaveTime != endLeaveTime) {
                //如果点的时间大于此时的结束时间则替换此时的结束时间
                //如果点的时间等于此时的结束时间 则反选当前时间    endLeaveTime -= 24小时
                //如果点的时间小于结束时间
                //如果点的时间大于开始时间?


                if (timeP > endLeaveTime) { //点在此时的结束时间 大于她的时间
                    // endLeaveTime 等于点击上的时间
                    endLeaveTime = timeP;
                } else if (timeP == endLeaveTime) {
                    // 一天等于86400000毫秒
                    endLeaveTime = endLeaveTime - 86400000;
                } else if (timeP < endLeaveTime && timeP > startLeaveTime) {
                    endLeaveTime = timeP;
                } else if (timeP == startLeaveTime) {
                    startLeaveTime += 86400000;
                } else if (timeP < startLeaveTime) {
                    startLeaveTime = timeP;
                }
            }


            //把时间段收缩到有排班的首尾两天

            ArrayList<String> list = new ArrayList<String>();

            // The scan steps a fixed 86400000 ms per day and formats each step back to yyyy-MM-dd
            // to look it up in planMap.
            if (startLeaveTime != 0) {
                for (long i = startLeaveTime; i <= endLeaveTime; i += 86400000) {
                    UserWorkPlanBean time = planMap.get(Util.longToString(i, "yyyy-MM-dd"));
                    if (time != null) {
                        list.add(Util.longToString(i, "yyyy-MM-dd HH:mm:ss"));
                    }
                }
            }
            // If the range holds no planned day it is cleared; otherwise it shrinks to the first
            // and last planned days, e.g. 1st–10th with plans on the 3rd and 7th becomes 3rd–7th.
            if (list.size() == 0) {  //更新到0
                startLeaveTime = 0;
                endLeaveTime = 0;
            } else if (list.size() >= 1) { //是排班的.
                startLeaveTime = Util.stringToLong(list.get(0), "yyyy-MM-dd HH:mm:ss");
                endLeaveTime = Util.stringToLong(list.get(list.size() - 1), "yyyy-MM-dd HH:mm:ss");
            }


            LogUtil.e("");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private boolean slideFlag;  //滑动标志

    private float startX;


    //点击月份进入下一个月
    private void switchNextDay() {
        // Util's result is read as a yyyy-MM prefix: the year from characters 0–3, the month from
        // 5–6. The title is set and the callback notified before the grid is rebuilt.
        String nextMonth = Util.getNextMonth(mCurrYear, mCurrMonth);
        mCurrYear = Integer.parseInt(nextMonth.substring(0, 4));
        mCurrMonth = Integer.parseInt(nextMonth.substring(5, 7));
        dateText.setText(getDataStr(mCurrYear, mCurrMonth));
        if (monthChangeCallback != null) {
            monthChangeCallback.onMonthChange(getDataStr_line(mCurrYear, mCurrMonth));
        }
        loadData();
    }

    //点击月份进入上一个月
    private void switchPreDay() {
        // Mirrors switchNextDay, moving one month back.
        String preMonth = Util.getPreMonth(mCurrYear, mCurrMonth);
        mCurrYear = Integer.parseInt(preMonth.substring(0, 4));
        mCurrMonth = Integer.parseInt(preMonth.substring(5, 7));
        dateText.setText(getDataStr(mCurrYear, mCurrMonth));
        if (monthChangeCallback != null) {
            monthChangeCallback.onMonthChange(getDataStr_line(mCurrYear, mCurrMonth));
        }
        loadData();
    }


    /**
     * 获取被选中的时间段
     */
    private void getLeaveDay(String dayName) {
        try {
            long timeP = Util.stringToLong(dayName + " 00:00:00", "yyyy-MM-dd HH:mm:ss");


            if (startLeaveTime == 0 && endLeaveTime == 0) {  //刚进入页面的状态
                startLeaveTime = timeP;
                endLeaveTime = timeP;
            } else if (startLeaveTime == endLeaveTime) {    //此时只选中了一天
                if (timeP > endLeaveTime) { //点在此时的结束时间 大于她的时间
                    // endLeaveTime 等于点击上的时间
                    endLeaveTime = timeP;
                } else if (timeP < startLeaveTime) { //选中的不是这一天
                    startLeaveTime = timeP;
                } else {  //反选
                    startLeaveTime = 0;
                    endLeaveTime = 0;
                }
            } else if (startLeaveTime != endLeaveTime) {
                //如果点的时间大于此时的结束时间则替换此时的结束时间
                //如果点的时间等于此时的结束时间 则反选当前时间    endLeaveTime -= 24小时
                //如果点的时间小于结束时间
                //如果点的时间大于开始时间?


                if (timeP > endLeaveTime) { //点在此时的结束时间 大于她的时间
                    // endLeaveTime 等于点击上的时间
                    endLeaveTime = timeP;
                } else if (timeP == endLeaveTime) {
                    // 一天等于86400000毫秒
                    endLeaveTime = endLeaveTime - 86400000;
                } else if (timeP < endLeaveTime && timeP > startLeaveTime) {
                    endLeaveTime = timeP;
                } else if (timeP == startLeaveTime) {
                    startLeaveTime += 86400000;
                } else if (timeP < startLeaveTime) {
                    startLeaveTime = timeP;
                }
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置需要把比对的数据.
     */
    private void readyData(BaseQuickAdapter baseQuickAdapter) {
        for (int i = 0; i < mDayList.size(); i++) {
            if (TextUtils.isEmpty(mDayList.get(i).getDayName())) {
                continue;
            }
            try {
                long timeP = Util.stringToLong(mDayList.get(i).getDayName() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                if (timeP > startLeaveTime && timeP < endLeaveTime) {
                    mDayList.get(i).setSelect(true);
                } else if (timeP == startLeaveTime || timeP == endLeaveTime) {
                    mDayList.get(i).setSelect(true);
                } else {
                    mDayList.get(i).setSelect(false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The adapter may be null; the flags are still set on mDayList and show once the list
        // reaches an adapter.
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        dateText.setVisibility(View.VISIBLE);
        // Fills in the year and month when none were preset, then writes the month title.
        initMonth();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The grid is rebuilt every time the fragment resumes, so it reflects plan data and range
        // changes made while it was hidden.
        loadData();
    }

    /**
     * 对比数据重新刷新
     */
    public void notyfyReLoadData() {
        // Setting the flag makes every later loadData reapply the range marking as well.
        signLeaveDay = true;
        readyData(planViewAdapter);
    }


    private boolean signLeaveDay;


    //进入页面加载数据
    public WorkPlanViewFragment loadData() {
        // DAY_OF_WEEK is 1 for Sunday, so this is the column of the 1st, with Sunday as column 0.
        int firstDayWeek = getFirstDayWeek(mCurrYear, mCurrMonth) - 1;

        // The last day of the month, formatted as dd, gives the month's length, e.g. 31 or 28.
        Date date = DateUtils.getSupportEndDayofMonth(mCurrYear, mCurrMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        int DayMonth = Integer.parseInt(sdf.format(date));


        mDayList.clear();

        // Six rows are used only when the leading blanks plus the days exceed five rows: a 31-day
        // month starting on Saturday needs 6 + 31 = 37 cells, so it gets 42.
        if ((firstDayWeek + DayMonth) > 35) {
            for (int i = 0; i < 42; i++) {

                mDayList.add(new ArrangeWorkPlanListBean());
            }
        } else {
            for (int i = 0; i < 35; i++) {

                mDayList.add(new ArrangeWorkPlanListBean());
            }
        }

        // Slot firstDayWeek holds day 1; e.g. with firstDayWeek 3, slot 10 holds day 8.
        for (int i = firstDayWeek; i < firstDayWeek + DayMonth; i++) {
            int day = i - firstDayWeek + 1;
            mDayList.get(i).setDayName(getDataStr(mCurrYear, mCurrMonth, day));
            mDayList.get(i).setDayNum(String.valueOf(day));

            // Range marks are set here only in range mode; single-day mode is marked by
            // signSelectDay.
            if (!singleDaySelectEnable) {
                //多选开关
                if (timeChangeable) {
                    if (TextUtils.isEmpty(mDayList.get(i).getDayName())) {
                        continue;
                    }

                    try {
                        long timeP = Util.stringToLong(mDayList.get(i).getDayName() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
                        if (timeP > startLeaveTime && timeP < endLeaveTime) {
                            mDayList.get(i).setSelect(true);
                        } else if (timeP == startLeaveTime || timeP == endLeaveTime) {
                            mDayList.get(i).setSelect(true);
                        } else {
                            mDayList.get(i).setSelect(false);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Shift data is copied in before signSelectDay, so the single-day callback it fires
        // carries the chosen day's shift fields.
        loadWorkInfo();
        signSelectDay();


        if (signLeaveDay) {
            readyData(planViewAdapter);
        }
        planViewAdapter.setList(mDayList);
        return this;
    }


    /**
     * 标识选中的那一天.
     */
    private void signSelectDay() {

        if (singleDaySelectEnable && !timeChangeable) {
            //单选
            if (selectSingleDayName == null) {
                //如果选择为空
                this.selectSingleDayName = Util.getDateStr().substring(0, 10);
            }

            int currentDayNumIndex = getNumMax();
            selectSingleDayName = mDayList.get(currentDayNumIndex).getDayName();
            mDayList.get(currentDayNumIndex).setSelect(true);
            mDayList.get(currentDayNumIndex).setSelectUseAllRed(true);
            if (mSingleDayCallBack != null) {
                String workData = mDayList.get(currentDayNumIndex).getDayName();
                mSingleDayCallBack.onSelect(workData, mDayList.get(currentDayNumIndex).getWorkshiftCategoryId(), mDayList.get(currentDayNumIndex).getWorkshiftCategoryName(), mDayList.get(currentDayNumIndex).getWorkStartTime(), mDayList.get(currentDayNumIndex).getWorkEndTime());
            }


        }
    }

    /**
     * Scans from the last cell back for the last dated cell whose day of month is at most the
     * remembered day. This clamps the day to the shown month: the 31st remembered while showing a
     * 30-day month picks the 30th. Index 0 is not examined and is the fallback.
     */
    private int getNumMax() {
        int dayNum = Integer.parseInt(selectSingleDayName.substring(8, 10));
        for (int i = mDayList.size() - 1; i > 0; i--) {
            if (!TextUtils.isEmpty(mDayList.get(i).getDayName())) {
                int tempday = Integer.parseInt(mDayList.get(i).getDayName().substring(8, 10));

                if (tempday <= dayNum) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 填充排班信息
     */
    private void loadWorkInfo() {
        // With no plan data the cells keep the empty shift fields of their freshly created beans.
        if (planMap.size() == 0) {
            return;
        }
        for (int i = 0; i < mDayList.size(); i++) {

            // Padding cells have no day number and are skipped.
            if (!TextUtils.isEmpty(mDayList.get(i).getDayNum())) {
                UserWorkPlanBean bean = planMap.get(mDayList.get(i).getDayName());
                if (bean != null) {
                    mDayList.get(i).setWorkshiftCategoryId(bean.getWorkshiftCategoryId());
                    mDayList.get(i).setWorkshiftCategoryName(bean.getWorkshiftCategoryName());
                    mDayList.get(i).setWorkStartTime(bean.getWorkStartTime());
                    mDayList.get(i).setWorkEndTime(bean.getWorkEndTime());
                }
            }
        }
    }

    /**
     * Only fills in the date while the year is unset, so a month given earlier through
     * setDisplayMonth is kept.
     */
    private void initMonth() {
        if (mCurrYear == 0) {
            Calendar calendar = Calendar.getInstance();
            mCurrYear = calendar.get(Calendar.YEAR);
            mCurrMonth = calendar.get(Calendar.MONTH) + 1;
            mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        dateText.setText(getDataStr(mCurrYear, mCurrMonth));
    }


    /**
     * e.g. (2024, 3) gives "2024-03", the form passed to the month-change callback.
     */
    private String getDataStr_line(int year, int month) {

        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer monthSB = new StringBuffer();
        if (month < 10) {
            monthSB.append("0");
        }
        monthSB.append(month);

        return year + "-" + monthSB.toString();

    }

    //生成日期字符串
    private String getDataStr(int year, int month) {
        StringBuffer stringBuffer = new StringBuffer();

        StringBuffer monthSB = new StringBuffer();
        if (month < 10) {
            monthSB.append("0");
        }
        monthSB.append(month);

        return year + "年" + monthSB.toString() + "月";

    }

    //生成整个日期字符串 yyyy-MM-dd
    private String getDataStr(int year, int month, int day) {
        StringBuffer daySB = new StringBuffer();
        StringBuffer monthSB = new StringBuffer();
        if (day < 10) {
            daySB.append("0");
        }
        daySB.append(day);
        if (month < 10) {
            monthSB.append("0");
        }
        monthSB.append(month);

        return year + "-" + monthSB.toString() + "-" + daySB.toString();
    }

    //获取指定月份第一天的星期
    public int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        Log.d("DateView", "DateView:First:" + calendar.getFirstDayOfWeek());
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

        // The left arrow shows the previous month and the right arrow the next.
        switch (view.getId()) {
            case R.id.rl_left:
                switchPreDay();
                break;
            case R.id.rl_right:
                switchNextDay();
                break;
        }

    }

    //传入周期排班数据
    public WorkPlanViewFragment setWorkPlanList(WorkPlanHelperImpl workPlanHelper) {
        List<UserWorkPlanBean> userWorkPlanBean = workPlanHelper.convertWorkPlanList();
        if (userWorkPlanBean == null || userWorkPlanBean.size() == 0) {
            return this;
        }
        for (int i = 0; i < userWorkPlanBean.size(); i++) {
            try {
                String workDate = userWorkPlanBean.get(i).getWorkDate().substring(0, 10);
                if (!TextUtils.isEmpty(workDate)) {
                    planMap.put(workDate, userWorkPlanBean.get(i));
                }
            } catch (Exception e) {

            }

        }

        loadData();

        return this;
    }


    /**
     * Does not rebuild; the month shows on the next initMonth or loadData.
     */
    public WorkPlanViewFragment setDisplayMonth(int year, int monthNum) {
        this.mCurrYear = year;
        this.mCurrMonth = monthNum;
        return this;
    }


    /**
     * The range is set before loading, so the first rebuild already shows it.
     */
    public WorkPlanViewFragment setWorkPlanList(WorkPlanHelperImpl workPlanHelper, String startLeaveTime, String endLeaveTime) {
        setLeaveTime(startLeaveTime, endLeaveTime);
        return setWorkPlanList(workPlanHelper);
    }

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss, and cells compare at 00:00:00, so only midnight
     * values line up with day cells. A parse failure is only logged, and a field not yet assigned
     * keeps its old value.
     */
    public WorkPlanViewFragment setLeaveTime(String startLeaveTime, String endLeaveTime) {
        try {
            this.startLeaveTime = Util.stringToLong(startLeaveTime, "yyyy-MM-dd HH:mm:ss");
            this.endLeaveTime = Util.stringToLong(endLeaveTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return this;
    }


    //设置返回数据回调
    public WorkPlanViewFragment setOnSelectLeaveDayCallBack(onSelectLeaveDayCallBack mCallBack) {
        this.mOnSelectCallBack = mCallBack;
        return this;
    }


    public WorkPlanViewFragment setOnDaySelectCallBack(onSelectSingleDayCallBack mCallBack) {
        this.mSingleDayCallBack = mCallBack;
        return this;
    }


    //是否能选多天
    public WorkPlanViewFragment SetLeaveTimeChangeable(boolean isChange) {
        this.timeChangeable = isChange;
        singleDaySelectEnable = false;
        return this;

    }

    //设置只能选择一天
    public WorkPlanViewFragment setSelectSingleDayNameEnable(boolean selectSingleDayNameEnable) {
        this.timeChangeable = false;
        this.singleDaySelectEnable = selectSingleDayNameEnable;
        return this;
    }


    /**
     * 周期排班 切换月份回调
     */
    public void setMonthChangeCallback(onSwitchMonthClickCallback monthChangeCallback) {
        this.monthChangeCallback = monthChangeCallback;
    }

}
