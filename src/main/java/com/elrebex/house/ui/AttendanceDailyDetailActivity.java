/*
 * Shows one day's attendance list for a department, either those who signed in or those who did
 * not, as chosen by the intent. initData reads the date, department and query type from the
 * intent, builds an empty adapter and posts the request to one of two URLs. Pull-to-refresh and
 * the error page's retry send the same request again. A successful response refills a shared list,
 * which sortList orders by department and name pinyin and marks with department header rows before
 * passing to the adapter. The callbacks drive the page status view through its loading, error and
 * finished states, and only cover the list when the adapter holds no rows.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.AttendanceDailyListAdapter;
import com.elrebex.house.bean.QuaryDaylySignDetailBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 考勤记录列表页面
 */

public class AttendanceDailyDetailActivity extends BaseActivity {

    TextView textTitle;

    TextView btnMore;

    RecyclerView recyclerView;

    CustomPageStatusView pageStatusView;

    SwipeRefreshLayout srl;

    private AttendanceDailyListAdapter adapter;
    private Intent mIntent;
    /**
     * Date, department id and query type all come from intent extras in initData and are sent
     * unchanged with every request.
     */
    private String quaryDate;
    private String deptId;
    /**
     * Selects the URL in all three request sites; a value other than HAVE_SIGN or HAVE_NOT_SIGN
     * matches no case, so nothing is ever loaded.
     */
    private String quaryType;
    public static final String HAVE_SIGN = "haveSign";
    public static final String HAVE_NOT_SIGN = "haveNotSign";
    private String userId,token;
    /**
     * Buffer that each successful response clears and refills before sortList hands it to the
     * adapter.
     */
    private List<QuaryDaylySignDetailBean.ResultBean.ListBean> list=new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_record_daily_detail;
    }

    @Override
    public void initListener() {
        // Retry from the error page re-runs the same type-dependent request that initData first
        // sends.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                switch (quaryType){
                    case HAVE_SIGN:
                        loadData(API.getManagerQueryHaveSignedDetailUrl());
                        break;
                    case HAVE_NOT_SIGN:
                        loadData(API.getManagerQueryHaveNotSignedDetailUrl());
                        break;
                }
            }
        });
        // A pull to refresh sends the same request; onFinish turns the spinner off again.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (quaryType){
                    case HAVE_SIGN:
                        loadData(API.getManagerQueryHaveSignedDetailUrl());
                        break;
                    case HAVE_NOT_SIGN:
                        loadData(API.getManagerQueryHaveNotSignedDetailUrl());
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        mIntent = getIntent();
        quaryDate = mIntent.getStringExtra("quaryDate");
        deptId = mIntent.getStringExtra("deptId");
        quaryType = mIntent.getStringExtra("quaryType");
        String title = mIntent.getStringExtra("title");
        // An empty or absent title extra falls back to a fixed default title.
        if(!TextUtils.isEmpty(title)){
            textTitle.setText(title);
        }else{
            textTitle.setText("考勤列表");
        }

        srl.setColorSchemeColors(refreshColorArray);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // The more button has no use on this screen; its click reaches onViewClicked but matches
        // no branch there.
        btnMore.setVisibility(View.GONE);

        // The adapter starts with no data. Rows arrive only through setList in sortList.
        adapter=new AttendanceDailyListAdapter(null,quaryType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // First load; later loads come only from refresh or retry.
        switch (quaryType){
            case HAVE_SIGN:
                loadData(API.getManagerQueryHaveSignedDetailUrl());
                break;
            case HAVE_NOT_SIGN:
                loadData(API.getManagerQueryHaveNotSignedDetailUrl());
                break;
        }


    }

    /**
     * Shared by the back area and the more button; only the back area's id ends the activity.
     */
    public void onViewClicked(View view) {
        if(view.getId()== R.id.rl_back){
            finish();
        }
    }

    private void loadData(String url) {

        // Posts user id, token, the managed district id, the day and the department id; the
        // request is tagged with this activity.
        OkGo.<QuaryDaylySignDetailBean>post(url)
                .tag(this)
                .params("userId",userId)
                .params("token",token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("day",quaryDate)
                .params("deptId",deptId)
                .execute(new JsonCallback<QuaryDaylySignDetailBean>(QuaryDaylySignDetailBean.class) {
                    @Override
                    public void onSuccess(final Response<QuaryDaylySignDetailBean> response) {
                        final QuaryDaylySignDetailBean body = response.body();
                        // The response code goes to the page status view's data parser together
                        // with the adapter; the callbacks below fill the list or show an error
                        // page.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), 0, adapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                list.clear();
                                list.addAll(body.getResult().getList());
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setStaffName(list.get(i).getStaffName());
                                    list.get(i).setStaffDeptName(list.get(i).getStaffDeptName());
                                }
                                // sortList pushes the list to the adapter, so the size check that
                                // follows reads the new rows. For example, an empty result gives
                                // false.
                                sortList();

                                return adapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int errorCode, int resultCode) {
                                // On an error code, the status page is shown only when nothing is
                                // on screen; any rows already shown stay.
                                if (adapter.getData() == null || adapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<QuaryDaylySignDetailBean> response) {
                        // On a network failure an empty screen gets a status page, while a screen
                        // with rows keeps them and shows a toast instead.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<QuaryDaylySignDetailBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only on an empty screen, so a refresh over
                        // existing rows does not hide them.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs once the request ends, whether it succeeded or failed, and
                            // stops the refresh spinner in either case.
                            pageStatusView.displayStatusPage(100);
                            srl.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated view binder.
        ButterKnife.bind(this);
    }

    /**
     * Left empty because the binder sends clicks to onViewClicked.
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * Orders the list, then sets every entry's item type (0 for a department header row, 1 for a
     * plain row) and passes it to the adapter.
     */
    private void sortList() {
        Collections.sort(list, new Comparator<QuaryDaylySignDetailBean.ResultBean.ListBean>() {
            @Override
            public int compare(QuaryDaylySignDetailBean.ResultBean.ListBean object1, QuaryDaylySignDetailBean.ResultBean.ListBean object2) {

                // Sorts by department pinyin and breaks ties by name pinyin. For example, (B, li)
                // and (A, zhang) sort as A first.
                int result = object1.getDeptmentNamePinYin().compareTo(object2.getDeptmentNamePinYin());
                if (result != 0) {
                    return result;
                } else {
                    result = object1.getNamePinYin().compareTo(object2.getNamePinYin());
                    return result;
                }
            }
        });
        // The field is always initialized, so in practice this only tests whether the list is
        // empty.
        if (list != null && list.size() != 0) {
            // 0: 部门标题项, 1: 普通项
            list.get(0).setItemType(0);
            // Because lastDeptName starts as null, the first entry becomes a header again in the
            // loop. For departments A, A, B the types come out as 0, 1, 0. An entry with an empty
            // department name is always a header.
            String lastDeptName = null;
            for (QuaryDaylySignDetailBean.ResultBean.ListBean entity : list) {
                if (lastDeptName == null) {
                    entity.setItemType(0);
                } else {
                    if (TextUtils.isEmpty(entity.getStaffDeptName()) || !entity.getStaffDeptName().equals(lastDeptName)) {
                        entity.setItemType(0);
                    } else {
                        entity.setItemType(1);
                    }
                }
                lastDeptName = entity.getStaffDeptName();
            }
            adapter.setList(list);
        } else {
            // An empty result is still passed to the adapter, so rows from an earlier load are
            // cleared.
            adapter.setList(list);
        }

    }
}
