/*
 * Shows one department's staff attendance for a queried period. initData reads the period and
 * department from the launching intent, sets the title, and calls loadStaffList, which posts to
 * the attendance API. On success the staff rows are copied into allStaffList, given pinyin sort
 * keys, and ordered by department and then name. sortList marks each department's first row as
 * item type 0 and the rest as type 1 before handing the list to the adapter. Tapping a row's user
 * area opens the per-staff monthly detail, and the page status view covers loading, error and
 * retry.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.AttendanceMonthExpandableItemAdapter;
import com.elrebex.house.bean.attendance.AttendanceMonthDetailStaffListBean;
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

public class AttendanceMonthDetaliActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    SwipeRefreshLayout swipelayout;

    CustomPageStatusView pageStatusView;
    RecyclerView rlList;

    /**
     * Filled from intent extras in initData; the start and end values are also sent with each
     * request and forwarded to the per-staff screen.
     */
    private String quaryDateStart,quaryDateEnd,deptId;
    private String userId, token;

    /**
     * The row click handler indexes this list by adapter position, so it must stay in the same
     * order as the list last passed to the adapter by sortList.
     */
    private List<AttendanceMonthDetailStaffListBean.ResultBean.ListBean> allStaffList = new ArrayList<>();
    private AttendanceMonthExpandableItemAdapter expandableItemAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_attendance_record_month_detali;
    }

    @Override
    public void initListener() {
        swipelayout.setOnRefreshListener(this);
        rlList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through setList in sortList.
        expandableItemAdapter = new AttendanceMonthExpandableItemAdapter(null);
        rlList.setAdapter(expandableItemAdapter);
        expandableItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_user_msg:
                        Intent intent = new Intent(AttendanceMonthDetaliActivity.this,AttendanceStaffMonthDetaliActivity.class);
                        // The position is used directly as an index into allStaffList, relying on
                        // the adapter showing that list one row per entry.
                        intent.putExtra("staffId",allStaffList.get(position).getStaffId());
                        intent.putExtra("startTime", quaryDateStart);
                        intent.putExtra("endTime", quaryDateEnd);
                        intent.putExtra("staffName",allStaffList.get(position).getStaffName());
                        intent.putExtra("staffPosition",allStaffList.get(position).getStaffPositionName());
                        intent.putExtra("staffImg",allStaffList.get(position).getStaffImg());
                        startActivity(intent);
                        break;
                }

            }
        });

        //设置页面加载错误后重新请求网络按钮点击回调监听
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int startActivityType) {
                // Retries with the same stored date range, department and credentials.
                loadStaffList();
            }
        });

    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        quaryDateStart=mIntent.getStringExtra("quaryDateStart");
        quaryDateEnd=mIntent.getStringExtra("quaryDateEnd");
        deptId=mIntent.getStringExtra("deptId");

        try {
            // For a start date in yyyy-MM-dd form, characters 5 and 6 are the month digits; a null
            // or shorter value throws, and the catch falls back to a title without the month.
            String month = quaryDateStart.substring(5, 7);
            textTitle.setText(month + "月考勤记录");
        } catch (Exception e) {
            textTitle.setText("考勤记录");
        }
        btnMore.setVisibility(View.GONE);

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        loadStaffList();
    }

    //加载成员列表
    private void loadStaffList() {
        // The request is tagged with this activity, and the district id is read from the user
        // manager on every call rather than cached like userId and token.
        PostRequest request = OkGo.<AttendanceMonthDetailStaffListBean>post(API.getAttendanceMonthMessageUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());

        request.params("startTime", quaryDateStart);
        request.params("endTime", quaryDateEnd);
        request.params("deptId", deptId);

        request.execute(new JsonCallback<AttendanceMonthDetailStaffListBean>(AttendanceMonthDetailStaffListBean.class) {
            @Override
            public void onSuccess(final Response<AttendanceMonthDetailStaffListBean> response) {
                final AttendanceMonthDetailStaffListBean body = response.body();
                // Passes the response code and result status to the page status helper; the
                // success callback below rebuilds the list, and its return value reports whether
                // any rows now exist.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), expandableItemAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {
                        // The old rows are cleared first so a reload replaces the list rather than
                        // appending duplicates.
                        allStaffList.clear();
                        allStaffList.addAll(body.getResult().getList());
                        for (int i = 0; i <allStaffList.size() ; i++) {
                            // The pinyin fields are the keys sortList's comparator reads, so they
                            // must be set before sorting or compareTo hits null keys.
                            allStaffList.get(i).setNamePinYin(allStaffList.get(i).getStaffName());
                            allStaffList.get(i).setDeptmentNamePinYin(allStaffList.get(i).getStaffDeptName());
                        }
                        sortList();
                        // getData reflects the list just passed to setList, so this is false when
                        // the server returned no staff.
                        return expandableItemAdapter.getData().size() != 0;
                    }

                    @Override
                    public void onError(int result, int errorCode) {
                        // The error page replaces the screen only when there is nothing to show;
                        // otherwise the previously loaded rows stay visible.
                        if ((expandableItemAdapter.getData() == null) || (expandableItemAdapter.getData().size() == 0)) {
                            pageStatusView.displayStatusPage(114);
                        }

                    }
                });
            }

            @Override
            public void onError(Response<AttendanceMonthDetailStaffListBean> response) {
                // Network failure on an empty list shows a full error page; with rows already
                // shown, only a short toast appears and the stale list stays.
                if ((expandableItemAdapter.getData() == null) || (expandableItemAdapter.getData().size() == 0)) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<AttendanceMonthDetailStaffListBean, ? extends Request> request) {
                super.onStart(request);
                // The loading page is shown only when the list is empty, so a reload does not hide
                // rows already on screen.
                if ((expandableItemAdapter.getData() == null) || (expandableItemAdapter.getData().size() == 0)) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs once the request ends, after either onSuccess or onError.
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //按部门名和姓名排序，同部门的成员归为一组
    private void sortList() {
        // Orders by department pinyin, then name pinyin within a department, so members of one
        // department end up next to each other.
        Collections.sort(allStaffList, new Comparator<AttendanceMonthDetailStaffListBean.ResultBean.ListBean>() {
            @Override
            public int compare(AttendanceMonthDetailStaffListBean.ResultBean.ListBean o1, AttendanceMonthDetailStaffListBean.ResultBean.ListBean o2) {
                int i = o1.getDeptmentNamePinYin().compareTo(o2.getDeptmentNamePinYin());
                if (i != 0) {
                    return i;
                } else {
                    i = o1.getNamePinYin().compareTo(o2.getNamePinYin());
                    if (i == 0) {
                        return 0;
                    } else {
                        return i;
                    }

                }
            }
        });

        // An empty result still goes to the adapter, so rows from an earlier load are cleared.
        if ((allStaffList == null) || (allStaffList.size() == 0)) {
            expandableItemAdapter.setList(allStaffList);
            return;
        }

        allStaffList.get(0).setItemType(0);
        String deptName = null;
        // Compares each row's raw department name with the previous row's; for departments A, A, B
        // the types come out 0, 1, 0. A row with an empty department name always gets type 0, so
        // such rows are never grouped together.
        for (AttendanceMonthDetailStaffListBean.ResultBean.ListBean entity : allStaffList) {
            if (deptName == null) {
                entity.setItemType(0);
            } else if ((!TextUtils.isEmpty(entity.getStaffDeptName())) && entity.getStaffDeptName().equals(deptName)) {
                entity.setItemType(1);
            } else {
                entity.setItemType(0);
            }
            deptName = entity.getStaffDeptName();
        }

        expandableItemAdapter.setList(allStaffList);
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh spinner; a pull gesture does not reload the data.
        swipelayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binder; the lookups come from the layout set
        // as the content view.
        ButterKnife.bind(this);

    }


}
