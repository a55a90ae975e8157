/*
 * Shows the patrol history list. initListener wires the back button and pull-to-refresh to this
 * activity, gives the list a linear layout and an item adapter, and makes tapping a row open the
 * history detail screen. initData sets the title, reads the user id and token from
 * UserInformationManager and posts them to the security patrol history endpoint. A reply is
 * accepted only when its code is 200 and its result status is 0; each failing check shows a toast
 * instead.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PlanPatrolItemHistoryListAdapter;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolQuaryHistoryBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class HomePlanPatrolItemHistoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Filled by the generated view binder, which assigns these fields directly from the same
     * package, so they cannot be private.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPlanPatrolHistory;
    SwipeRefreshLayout planPatrolHistorySwipelayout;
    /**
     * Both are read from UserInformationManager in initData before the request is built, and both
     * go out as POST parameters.
     */
    private String token;
    private String userId;
    private PlanPatrolItemHistoryListAdapter historyListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_patrol_item_history_list;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setVisibility(View.GONE);

        planPatrolHistorySwipelayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(HomePlanPatrolItemHistoryListActivity.this);
        rvPlanPatrolHistory.setLayoutManager(manager);
        // Created with a null data list, so the list starts with no rows until data is given to
        // the adapter.
        historyListAdapter = new PlanPatrolItemHistoryListAdapter(R.layout.item_adapter_plan_patrol_history_list,   null);
        historyListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvPlanPatrolHistory.setAdapter(historyListAdapter);
        historyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(HomePlanPatrolItemHistoryListActivity.this, HomeSecurityPatrolHistoryDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("巡查记录");
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // loadData reads userId and token from the fields, so they must be assigned before this
        // call.
        loadData();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Only hides the spinner that the pull gesture showed; no request is made.
        planPatrolHistorySwipelayout.setRefreshing(false);
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Tagged with this activity so OkGo can cancel pending requests by that tag.
        PostRequest<SecurityPatrolQuaryHistoryBean> request = OkGo.<SecurityPatrolQuaryHistoryBean>post(API.getSecurityPatrolHistoryUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token);
        request.execute(new JsonCallback<SecurityPatrolQuaryHistoryBean>(SecurityPatrolQuaryHistoryBean.class) {

            @Override
            public void onSuccess(Response<SecurityPatrolQuaryHistoryBean> response) {

                SecurityPatrolQuaryHistoryBean bean = response.body();

                // There are two checks. A code other than 200, for example 500, toasts the message
                // after a fixed prefix. With code 200 but a result status other than 0, for
                // example 1, the result's information text is toasted instead.
                if (bean.getCode() != 200) {
                    ToastUtils.showToastShort("参数错误：\n" + bean.getMessage());
                    return;
                }else {
                    if (bean.getResult().getStatus()!=0){
                        ToastUtils.showToastShort(bean.getResult().getInformation());
                        return;
                    }
                }

                }


            @Override
            public void onError(Response<SecurityPatrolQuaryHistoryBean> response) {
                // OkGo calls this when the request fails instead of completing; one fixed message
                // is shown whatever the cause.
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

        });

    }






}
