/*
 * Shows one worker's shift schedule: a calendar fragment for the month, a summary of a single day,
 * and a grid counting how many shifts of each category fall in the selected month. The worker
 * comes from the launching intent or defaults to the logged-in user. loadData fetches the full
 * plan list once, hands it to the calendar fragment and then calls getCountOfWorkType. A month
 * switch in the fragment only recomputes the counts from the list already held. A day tap rewrites
 * the day summary through swichWorkDayIcon and sets isChanged, so later recounts leave that
 * summary alone.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.ArrangeTheSchedualTypeAdapter;
import com.elrebex.house.bean.ArrangeSchedualResponseBody;
import com.elrebex.house.bean.workplan.ArrangeTheSchedualBean;
import com.elrebex.house.bean.workplan.UserWorkPlanBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.fragment.workarrange.WorkPlanViewFragment;
import com.elrebex.house.helper.WorkPlanHelperImpl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ArrangeTheSchedualActivity extends BaseActivity {

    /**
     * These are filled by the generated ViewBinder when onCreate calls ButterKnife.bind, and are
     * left package-private so that binder can assign them.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    FrameLayout framelayoutWorkPalnView;
    TextView tvDayNum;
    TextView tvWorkName;
    RelativeLayout rlTodayTop;
    ImageView ivWorkToTypeTop;
    ImageView ivWorkToTypeBottom;
    RelativeLayout rlTodayBottom;
    RecyclerView rvWorkPlanCount;
    RelativeLayout activityArrangeTheSchedual;
    RelativeLayout rlRest;
    RelativeLayout rlNextDay;
    RelativeLayout rlPerviousDay;
    /**
     * 选择月份
     */
    private String mSelectMonth;


    /**
     * Created and attached in initCalendarSelectFragment. loadData's callback calls into it, so it
     * must exist before the response arrives.
     */
    private WorkPlanViewFragment planViewFragment;
    /**
     * 本月排班信息
     */
    private List<ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean> propertyWorkPlanList = new ArrayList<>();
    private ArrangeTheSchedualTypeAdapter typeAdapter;

    //创建一个集合去展示班次类型 及统计
    private ArrayList<ArrangeTheSchedualBean> arrangeWorkPlanList = new ArrayList<>();
    //创建一个hashmap容器 承载班次 及其数量的键值对
    private HashMap<String, ArrangeTheSchedualBean> workMap = new LinkedHashMap<>();
    /**
     * 从上页传过来的userid
     */
    private String userId;
    /**
     * 日历组件是否发生改变
     */
    private boolean isChanged;

    @Override
    public int getContentView() {
        return R.layout.activity_arrange_the_schedual;
    }

    @Override
    public void initListener() {
        //初始化日历组件
        initCalendarSelectFragment();
        // Four columns, so the shift categories appear as rows of four counters.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ArrangeTheSchedualActivity.this, 4);
        rvWorkPlanCount.setLayoutManager(gridLayoutManager);
        // Starts with no data; getCountOfWorkType fills it through setList.
        typeAdapter = new ArrangeTheSchedualTypeAdapter(R.layout.item_work_plan_cont_layout, null);
        rvWorkPlanCount.setAdapter(typeAdapter);
    }

    @Override
    public void initData() {
        try {
            btnMore.setVisibility(View.GONE);
            String title = "我的排班";
            Intent mIntent = getIntent();
            // In summarizing mode the two today panels are hidden and the title comes from the
            // intent instead of the default. Otherwise both panels are shown.
            boolean isSummarizing = mIntent.getBooleanExtra("isSummarizing", false);
            if (isSummarizing) {
                rlTodayTop.setVisibility(View.GONE);
                rlTodayBottom.setVisibility(View.GONE);
                title = mIntent.getStringExtra("title");
            } else {
                rlTodayTop.setVisibility(View.VISIBLE);
                rlTodayBottom.setVisibility(View.VISIBLE);
            }
            String id = mIntent.getStringExtra("userId");
            textTitle.setText(title);
            // An empty or absent userId extra falls back to the logged-in user, so the screen then
            // shows the viewer's own plan.
            userId = TextUtils.isEmpty(id) ? UserInformationManager.getInstance().getUserId() : id;
            // The first seven characters of the current date string become the month key, which
            // getCountOfWorkType matches against each work date with contains. This assumes the
            // string starts in yyyy-MM form, as swichWorkDayIcon also assumes when it parses the
            // first ten characters as yyyy-MM-dd.
            mSelectMonth = Util.getDateStr().substring(0, 7);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化日期选择框
     */
    private void initCalendarSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        planViewFragment = WorkPlanViewFragment.newInstance("ArrangeTheSchedualActivity");
        fTransaction.add(R.id.framelayout_work_paln_view, planViewFragment);
        fTransaction.commit();
        // commit only schedules the add, so these setters run on the fragment object before it is
        // attached.
        planViewFragment.SetLeaveTimeChangeable(false).
                setSelectSingleDayNameEnable(true)
                .setOnDaySelectCallBack(new WorkPlanViewFragment.onSelectSingleDayCallBack() {
                    @Override
                    public void onSelect(String workDate, String workType, String workName, String workStartTime, String workEndTime) {

                        // An empty type or the H001 category is shown as a rest day. Any other
                        // category shows the shift name with its start and end times.
                        if (TextUtils.isEmpty(workType) || "H001".equals(workType)) {
                            //休班
                            swichWorkDayIcon(workDate, false, "休班", null, null);
                        } else {
                            //上班
                            swichWorkDayIcon(workDate, true, workName, workStartTime, workEndTime);
                        }
                        // Once a day has been picked, later recounts on month change stop
                        // resetting the day summary back to today.
                        isChanged = true;
                    }
                });
        planViewFragment.setMonthChangeCallback(new WorkPlanViewFragment.onSwitchMonthClickCallback() {
            @Override
            public void onMonthChange(String selectMonth) {
                try {
                    // The new month replaces mSelectMonth before the recount, so the grid reflects
                    // the month the fragment now shows. No new request is made.
                    mSelectMonth = selectMonth;
                    getCountOfWorkType();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    private void loadData() {
        // Sends the logged-in user's id and token along with workerId, the worker whose plan is
        // wanted. tag(this) lets OkGo cancel this activity's requests by tag.
        OkGo.<ArrangeSchedualResponseBody>post(API.getArrangeSchedualURL())//
                .tag(this)//
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("workerId", userId)
                .execute(new JsonCallback<ArrangeSchedualResponseBody>(ArrangeSchedualResponseBody.class) {
                    @Override
                    public void onSuccess(Response<ArrangeSchedualResponseBody> response) {
                        try {
                            ArrangeSchedualResponseBody body = response.body();
                            // Clearing before adding makes a repeated load replace the previous
                            // plan rather than append to it. A missing result throws here and
                            // falls to the catch below, which shows the error toast.
                            propertyWorkPlanList.clear();
                            ArrangeSchedualResponseBody.ResultBean bean = body.getResult();
                            propertyWorkPlanList.addAll(bean.getPropertyWorkPlanList());

                            for (int i = 0; i < propertyWorkPlanList.size(); i++) {
                                try {
                                    // dayInteger holds the work date as one eight-digit yyyyMMdd
                                    // number. A date that does not parse yields an empty string,
                                    // so parseInt throws; only that entry keeps its old dayInteger
                                    // and the loop goes on.
                                    propertyWorkPlanList.get(i).setDayInteger(Integer.parseInt(dataTransform(propertyWorkPlanList.get(i).getWorkDate())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            planViewFragment.
                                    setWorkPlanList(new WorkPlanHelperImpl() {


                                        @Override
                                        public List<UserWorkPlanBean> convertWorkPlanList() {
                                            List<UserWorkPlanBean> planBeen = new ArrayList<>();
                                            for (int i = 0; i < propertyWorkPlanList.size(); i++) {
                                                ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean workPlanListBean
                                                        = propertyWorkPlanList.get(i);
                                                // Maps each raw plan entry to the fragment's bean,
                                                // passing category id, category name, work date,
                                                // start time and end time in that order.
                                                planBeen.add(new UserWorkPlanBean(
                                                        workPlanListBean.getWorkshiftCategoryId(),
                                                        workPlanListBean.getWorkshiftCategoryName(),
                                                        workPlanListBean.getWorkDate(),
                                                        workPlanListBean.getStartTime(),
                                                        workPlanListBean.getEndTime()));
                                            }
                                            return planBeen;
                                        }
                                    });
                            Date date = new Date(System.currentTimeMillis());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                            simpleDateFormat.format(date);

                            //初始化数据

                            getCountOfWorkType();

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                        }
                    }

                    // Cached responses are ignored, so only a network response fills the screen.
                    @Override
                    public void onCacheSuccess(Response<ArrangeSchedualResponseBody> response) {

                    }

                    @Override
                    public void onError(Response<ArrangeSchedualResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<ArrangeSchedualResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens with the request and closes in onFinish, which
                        // runs after both success and error.
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });

    }

    /**
     * Numbers the log lines written by getCountOfWorkType. It is never reset, so the count keeps
     * growing across recounts.
     */
    int i = 0;

    /**
     * Walks the whole plan list once and does two jobs. It finds today's entry for the day
     * summary, and it counts the entries of the selected month per shift category. Counts go into
     * workMap, keyed by category id, whose insertion order sets the grid order. They are then
     * copied into arrangeWorkPlanList for the adapter. Callers catch what it throws.
     */
    private void getCountOfWorkType() throws Exception {
        workMap.clear();
        boolean isWorkDay = false;
        // These defaults describe a rest day with no times. They stay unless an entry for today
        // has a category other than H001.
        String workTypeName = "休息";
        String workStartTime = "--";
        String workEndTime = "--";
        for (ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean bean : propertyWorkPlanList) {
            // Today is matched when the first eleven characters of the current date string appear
            // in the work date. If several entries match, the last non-H001 one wins.
            if (bean.getWorkDate().contains(Util.getDateStr().substring(0, 11))) {
                if (!"H001".equals(bean.getWorkshiftCategoryId())) {
                    //上班
                    isWorkDay = true;
                    workTypeName = bean.getWorkshiftCategoryName();
                    workStartTime = bean.getStartTime();
                    workEndTime = bean.getEndTime();
                }
            }
            if (bean.getWorkDate().contains(mSelectMonth)) {
                // The first entry of a category creates its counter with count 1 and that entry's
                // name, and each later entry adds one. Three same-category days in the month give
                // a count of 3.
                if (workMap.get(bean.getWorkshiftCategoryId()) == null) {
                    workMap.put(bean.getWorkshiftCategoryId(), new ArrangeTheSchedualBean(
                            bean.getWorkshiftCategoryId(),
                            bean.getWorkshiftCategoryName(),
                            1));
                } else {
                    workMap.get(bean.getWorkshiftCategoryId()).setWorkCount(workMap.get(bean.getWorkshiftCategoryId()).getWorkCount() + 1);
                }
                LogUtil.e("第" + i++ + "个班次  ------  时间：" + bean.getWorkDate() + "   - -- -- --  班次类型" + bean.getWorkshiftCategoryName());
            }
        }
        arrangeWorkPlanList.clear();
        for (String key : workMap.keySet()) {
            arrangeWorkPlanList.add(workMap.get(key));
        }
        // Hands the adapter the same list object that is cleared and refilled on each recount.
        typeAdapter.setList(arrangeWorkPlanList);
        String dateStr = Util.getDateStr();

        if (!isChanged) {
            swichWorkDayIcon(dateStr, isWorkDay, workTypeName, workStartTime, workEndTime);
        }
    }

    /**
     * 展示上下班
     *
     * @param workData      时间
     * @param isWorkDay     是否上班
     * @param workTypeName  班次名称
     * @param workStartTime 上班时间
     * @param workEndTime   下班时间
     */
    private void swichWorkDayIcon(String workData, boolean isWorkDay, String workTypeName, String workStartTime, String workEndTime) {
        // All three markers are hidden first so that one ends up visible. The exception is a work
        // day whose date fails to parse, which leaves all three hidden.
        rlRest.setVisibility(View.INVISIBLE);
        rlNextDay.setVisibility(View.INVISIBLE);
        rlPerviousDay.setVisibility(View.INVISIBLE);
        if (isWorkDay) {
            try {
                String timeStr = workData.substring(0, 10);
                long longTime1 = Util.stringToLong(timeStr, "yyyy-MM-dd");
                long longTimeNew = Util.stringToLong(Util.getDateStr().substring(0, 10), "yyyy-MM-dd");
                // Dates are compared at day precision. A work day before today shows the
                // previous-day marker; today or later shows the next-day marker.
                if (longTime1 < longTimeNew) {
                    rlPerviousDay.setVisibility(View.VISIBLE);
                    rlNextDay.setVisibility(View.INVISIBLE);
                } else {
                    rlNextDay.setVisibility(View.VISIBLE);
                    rlPerviousDay.setVisibility(View.INVISIBLE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            rlRest.setVisibility(View.VISIBLE);
        }
        StringBuffer sb = new StringBuffer();
        try {
            if (!TextUtils.isEmpty(workData)) {
                // Characters 5 to 7 and 8 to 10 are the month and day of a yyyy-MM-dd prefix.
                // parseInt drops leading zeros, so 05 prints as 5, followed by the month or day
                // suffix.
                sb.append(Integer.parseInt(workData.substring(5, 7)));
                sb.append("月");
                sb.append(Integer.parseInt(workData.substring(8, 10)));
                sb.append("日");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isWorkDay) {
            try {
                // Characters 11 to 16 are the HH:mm part of a yyyy-MM-dd HH:mm:ss time. Both
                // substrings are taken before anything is appended, so a short or null time leaves
                // out the whole parenthesised range.
                String startTime = workStartTime.substring(11, 16);
                String endTime = workEndTime.substring(11, 16);
                sb.append(" (");
                sb.append(startTime);
                sb.append(" - ");
                sb.append(endTime);
                sb.append(")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvDayNum.setText(sb.toString());
        tvWorkName.setText(workTypeName);
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string as yyyyMMdd. If the text does not parse, dateOri
     * stays null. Formatting it then throws and is caught, so the method returns an empty string.
     */
    public String dataTransform(String oriDate) {

        SimpleDateFormat timeOri = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat timefanal = new SimpleDateFormat("yyyyMMdd");

        Date dateOri = null;
        String dateFinal = "";
        try {
            dateOri = timeOri.parse(oriDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dateFinal = timefanal.format(dateOri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateFinal;

    }


    @Override
    public void onClick(View view) {
        // Back closes the activity. The more button is matched but does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder. They are null until this runs.
        ButterKnife.bind(this);
    }
}
