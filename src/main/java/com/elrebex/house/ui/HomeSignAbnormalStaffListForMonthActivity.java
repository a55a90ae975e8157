/*
 * Shows one month's list of staff with abnormal sign-ins in a RecyclerView inside a
 * pull-to-refresh layout. initData hides the more button, creates the attendance list and the
 * adapter, and sets the title from the intent's "title" extra. It then runs the list through
 * filterData and removeDuplicate, which fold repeated entries for one staff id into a count on the
 * first entry. initListener wires click and refresh handlers and installs monthAdapter on the
 * RecyclerView, so monthAdapter must exist first, which means initData must already have run.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.SignAbnormalListForMonthAdapter;
import com.elrebex.house.bean.signin.StaffSignInStatusListBean;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;

public class HomeSignAbnormalStaffListForMonthActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPlanPatrol;
    SwipeRefreshLayout swipelayoutPlanPatrol;

    private ArrayList<StaffSignInStatusListBean> listBeen;//考勤数据
    private SignAbnormalListForMonthAdapter monthAdapter;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_sign_abnormal_staff_list_for_month;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        swipelayoutPlanPatrol.setOnRefreshListener(this);//刷新数据
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPlanPatrol.setLayoutManager(linearLayoutManager);
        monthAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvPlanPatrol.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        final String userId = UserInformationManager.getInstance().getUserId();
        final String projectId = UserInformationManager.getInstance().getToken();
        //签到员工信息bean
        listBeen = new ArrayList<>();
        // The adapter starts with no data; filterData supplies its rows later through setNewData.
        monthAdapter = new SignAbnormalListForMonthAdapter(R.layout.item_adapter_sign_abnormal_staff_list_for_moth, null);

        mIntent = getIntent();
        String title = mIntent.getStringExtra("title");
        int type = mIntent.getIntExtra("type", 0);

        filterData();

        textTitle.setText(title);
    }

    private void filterData() {
        ArrayList<StaffSignInStatusListBean> items = new ArrayList<>();
        // With no list, the adapter keeps whatever data it already has.
        if (listBeen == null) {
            return;
        }
        // The new ArrayList created above is discarded here; the adapter receives listBeen itself
        // after it is deduplicated in place.
        items = removeDuplicate();
        monthAdapter.setNewData(items);
    }

    public ArrayList<StaffSignInStatusListBean> removeDuplicate() {
        // Example with staff ids A, B, A, A and a count of 1 each: for i=0, j=3 matches A, so it
        // is removed and A's count becomes 2; j=2 matches again and A's count becomes 3; j=1 is B
        // and stays. The result is A(3), B. Walking j downward means each removal shifts only
        // elements above j, so indexes still to be visited stay valid. An empty list gives a bound
        // of -1, so the loop does not run.
        for (int i = 0; i < listBeen.size() - 1; i++) {
            for (int j = listBeen.size() - 1; j > i; j--) {
                String id1 = listBeen.get(j).getStaffId();
                if (id1.equals(listBeen.get(i).getStaffId())) {
                    // 如果有重复的 就将该元素移除掉
                    listBeen.remove(j);
                    int count = listBeen.get(i).getCount();
                    listBeen.get(i).setCount(++count);
                }
            }
        }
        return listBeen;
    }

    @Override
    public void onClick(View v) {
        // Only the back area and the more button send clicks here, because initListener registers
        // this activity on those two views.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                ToastUtils.showToastShort("巡查任务");
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Refreshing does not reload anything; it only clears the spinner.
        swipelayoutPlanPatrol.setRefreshing(false);
    }
}
