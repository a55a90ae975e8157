/*
 * Shows a pull-to-refresh list of repair visit records for the current user. initData reads the
 * user id and calls loadData, which posts it to the schedule repair endpoint. A reply that passes
 * three checks becomes serviceBeanList and is handed to the adapter. Tapping a row opens a detail
 * screen for result, and a RESULT_OK return reloads the list, as does a swipe refresh.
 */
package com.elrebex.house.fragment.scheduleappointme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.adapter.RepairServiceAdapter;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.HomeRepairDetailInfoActivity;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class ManageDesignateFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rlRepairsevice;
    SwipeRefreshLayout repairserviceSwipelayout;
    private RepairServiceAdapter repairServiceAdapter;
    private String userId;
    /**
     * This is the same list object last passed to setNewData, so adapter positions index it
     * directly; it is null until the first accepted reply.
     */
    private List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> serviceBeanList;
    //请求码
    private static final int REQUEST_CODE_HOME_REPAIR_DETAIL = 3000;
    // 混存是否加载
    private boolean isInitCache;

    /**
     * The argument is stored under EXTRA_MSG, and onCreate copies it back into the inherited msg
     * field.
     */
    public static ManageDesignateFragment newInstance(String param1) {
        ManageDesignateFragment fragment = new ManageDesignateFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MSG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This null check lets the fragment also work when it was created without newInstance.
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_layout_repairsevice;
    }

    @Override
    protected void initListener() {
        repairserviceSwipelayout.setOnRefreshListener(this);
        // The application context is used so the layout manager keeps no reference to the
        // activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rlRepairsevice.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; loadData fills it once a reply is accepted.
        repairServiceAdapter = new RepairServiceAdapter(R.layout.item_adapter_repair_service, null);
        repairServiceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlRepairsevice.setAdapter(repairServiceAdapter);

        //点击事件
        repairServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HomeRepairDetailInfoActivity.class);
                // The click position maps straight into serviceBeanList because the adapter shows
                // that exact list; rows exist only after a load has set it.
                ScheduleRepairServiceBean.ResultBean.VisitServiceListBean resultBean = serviceBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("resultBean", resultBean);
                intent.putExtras(bundle);
                // The request code lets onActivityResult recognise this screen's return and
                // reload.
                startActivityForResult(intent, REQUEST_CODE_HOME_REPAIR_DETAIL);
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        loadData();
    }

    /**
     * Posts propertyUserId and tags the request with this fragment.
     */
    private void loadData() {

        // Tagging the request with this fragment lets it be cancelled by tag; the callback runs
        // after execute returns.
        OkGo.<ScheduleRepairServiceBean>post(API.getScheduleRepairUrl())
                .tag(this)
                .params("propertyUserId", userId)
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {


                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        ScheduleRepairServiceBean body = response.body();
                        // The checks run in order: transport code 200, then result status 0, then
                        // a non-empty list. Each failure shows a toast and leaves the displayed
                        // list unchanged.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }

                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        //请求成功数据
                        List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> newList = body.getResult().getVisitServiceList();
                        // A null or empty list is rejected, so the previous rows stay on screen,
                        // for example after a refresh that returns nothing.
                        if (newList == null || newList.size() == 0) {
                            ToastUtils.showToastShort("没有数据，刷新试试吧！");
                            return;
                        }
                        serviceBeanList = newList;
                        repairServiceAdapter.setNewData(serviceBeanList);

                    }

                    @Override
                    public void onCacheSuccess(Response<ScheduleRepairServiceBean> response) {
                        // Only the first cached reply for this fragment instance goes through
                        // onSuccess's checks; any later cache hit is ignored. The flag is set even
                        // if onSuccess returned early.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        loadData();
        // The spinner is hidden as soon as the request is queued, not when the reply arrives,
        // because execute is asynchronous.
        repairserviceSwipelayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads only for RESULT_OK with the detail request code; any other result
        // leaves the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case REQUEST_CODE_HOME_REPAIR_DETAIL: {
                        loadData();
                        break;
                    }
                }
                break;
            }
        }
    }
}
