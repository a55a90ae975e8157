/*
 * Lets the user adjust a leave period on a work-plan calendar and hands the chosen dates and day
 * count back to the calling screen. initData reads the startTime, endTime and allDaysCount extras,
 * shows them, embeds a WorkPlanViewFragment set up with those dates and a selection callback, then
 * requests the user's schedule and gives it to the fragment. The callback keeps the three labels
 * and mAllDayCount in step with each selection, and the commit button returns those values with
 * RESULT_OK.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.ArrangeSchedualResponseBody;
import com.elrebex.house.bean.workplan.UserWorkPlanBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.fragment.workarrange.WorkPlanViewFragment;
import com.elrebex.house.helper.WorkPlanHelperImpl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class SelectRealLeaveDaysActivity extends BaseActivity {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    FrameLayout framelayoutWorkPalnView;
    TextView tvEndTime;
    TextView tv1;
    TextView tvStartTime;
    TextView tvTimeAll;
    TextView btnCommit;

    /**
     * Kept so the schedule response can be handed to the same fragment instance after the request
     * returns.
     */
    private WorkPlanViewFragment planViewFragment;
    /**
     * Full start and end strings from the launching intent; they go unshortened to the fragment
     * while only their first ten characters are shown.
     */
    private String startTime;
    private String endTime;
    /**
     * Working-day count as text; set from the intent, replaced on each calendar selection, and
     * returned on commit.
     */
    private String mAllDayCount;

    @Override
    public int getContentView() {
        return R.layout.activity_select_real_leave_days;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        textTitle.setText("选择起止时间");
        btnMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        mAllDayCount = intent.getStringExtra("allDaysCount");

        // substring(0, 10) keeps the first ten characters, so both extras must be present and at
        // least ten characters long or initData throws.
        tvStartTime.setText(startTime.substring(0, 10));
        tvEndTime.setText(endTime.substring(0, 10));
        tvTimeAll.setText(mAllDayCount + "天");

        // The fragment is created before the request starts, so it already exists when onSuccess
        // calls setWorkPlanList.
        initCalendarSelectFragment();

        loadSchedualData();
    }

    private void initCalendarSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();

        planViewFragment = WorkPlanViewFragment.newInstance("SelectRealLeaveDaysActivity");
        fTransaction.add(R.id.framelayout_work_paln_view, planViewFragment);

        // commit only schedules the transaction, so the setters below configure the fragment
        // object before it is attached to the container.
        fTransaction.commit();

        planViewFragment.SetLeaveTimeChangeable(true)
                .setLeaveTime(startTime, endTime)
                .setOnSelectLeaveDayCallBack(new WorkPlanViewFragment.onSelectLeaveDayCallBack() {
                    @Override
                    public void onSelect(int workDayCount, String startLeaveTime, String endLeaveTime, int dayCount) {
                        tvTimeAll.setText(workDayCount + "天");
                        tvStartTime.setText(TextUtils.isEmpty(startLeaveTime) ? "" : startLeaveTime.substring(0, 10));
                        tvEndTime.setText(TextUtils.isEmpty(endLeaveTime) ? "" : endLeaveTime.substring(0, 10));
                        mAllDayCount = workDayCount + "";
                    }
                });
    }

    private void loadSchedualData() {
        // Requests the current user's schedule, sending the user id both as userId and as
        // workerId; tag(this) files the request under this activity.
        OkGo.<ArrangeSchedualResponseBody>post(API.getArrangeSchedualURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("workerId", UserInformationManager.getInstance().getUserId())
                .execute(
                        new JsonCallback<ArrangeSchedualResponseBody>(ArrangeSchedualResponseBody.class) {
                            @Override
                            public void onSuccess(Response<ArrangeSchedualResponseBody> response) {
                                ArrangeSchedualResponseBody body = response.body();
                                // Responses with a code other than 200 or a result status other
                                // than 0 are dropped without any message, leaving the fragment
                                // with no work plan.
                                if (body.getCode() != 200) {
                                    return;
                                }
                                if (body.getResult().getStatus() != 0) {
                                    return;
                                }
                                final List<ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean> propertyWorkPlanList = body.getResult().getPropertyWorkPlanList();
                                // The fragment receives a converter rather than a list; each
                                // server entry becomes one UserWorkPlanBean in the same order, so
                                // three entries give a list of three.
                                planViewFragment.setWorkPlanList(new WorkPlanHelperImpl() {
                                    @Override
                                    public List<UserWorkPlanBean> convertWorkPlanList() {
                                        List<UserWorkPlanBean> list = new ArrayList<>();
                                        for (int i = 0; i < propertyWorkPlanList.size(); i++) {
                                            ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean bean = propertyWorkPlanList.get(i);
                                            list.add(new UserWorkPlanBean(bean.getWorkshiftCategoryId(), bean.getWorkshiftName(), bean.getWorkDate(), bean.getStartTime(), bean.getEndTime()));
                                        }
                                        return list;
                                    }
                                });

                            }

                            @Override
                            public void onCacheSuccess(Response<ArrangeSchedualResponseBody> response) {
                            }

                            @Override
                            public void onError(Response<ArrangeSchedualResponseBody> response) {

                                // Request failures show a short toast, while the rejected codes
                                // above stay silent.
                                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                            }

                            @Override
                            public void onStart(Request<ArrangeSchedualResponseBody, ? extends Request> request) {
                                super.onStart(request);
                                // The loading dialog opened here is closed in onFinish, which OkGo
                                // calls after either onSuccess or onError.
                                createLoadingDialog("加载中...");

                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissmissLoadingDialog();
                            }
                        }
                );
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives taps from the view binder for the back row, the more button and the commit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:

                break;
            case R.id.btn_commit:
                // Returns the displayed date text, i.e. the first ten characters of each date or
                // an empty string, not the full strings received, together with the latest count
                // string.
                Intent intent = new Intent();
                intent.putExtra("startTime", tvStartTime.getText());
                intent.putExtra("endTime", tvEndTime.getText());
                intent.putExtra("allDaysCount", mAllDayCount);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
