/*
 * Lists repair-service visit entries for the logged-in staff member, with pull-to-refresh.
 * initListener builds the adapter and the refresh listener. initData reads the user id and token
 * and sends the first request, and onRefresh repeats it. A response with a code other than 200 or
 * a nonzero result status only shows a toast. Otherwise the adapter's rows are replaced. Cached
 * responses are applied at most once per fragment instance.
 */
package com.elrebex.house.fragment.scheduleappointme;

import android.content.Context;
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
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

/**
 * 日程预约 维修服务 界面
 */
public class ComplaintAffairFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    RecyclerView rlRepairsevice;
    SwipeRefreshLayout repairserviceSwipelayout;
    private RepairServiceAdapter repairServiceAdapter;
    /**
     * Set only by the one-argument constructor and passed to the layout manager.
     */
    private Context mContext;
    private String userId;
    private String token;
    /**
     * Starts false and is set after the first cached response has been applied. Later cache hits
     * are then skipped.
     */
    private boolean isInitCache;

    public static final ComplaintAffairFragment newInstance(Context context, String msg) {
        ComplaintAffairFragment fragment = new ComplaintAffairFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    public ComplaintAffairFragment() {}

    public ComplaintAffairFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_layout_repairsevice;
    }

    @Override
    protected void initListener() {
        repairserviceSwipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlRepairsevice.setLayoutManager(linearLayoutManager);
        // Created with null data, so the list is empty until the first response arrives.
        repairServiceAdapter = new RepairServiceAdapter(R.layout.item_adapter_repair_service, null);
        repairServiceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlRepairsevice.setAdapter(repairServiceAdapter);

        repairServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        // Credentials are reread on every initData call and then reused by onRefresh.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        loadData();
    }

    private void loadData() {
        // staffId is sent as the same value as userId. No paging parameters are sent.
        OkGo.<ScheduleRepairServiceBean>post(API.getScheduleRepairUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        ScheduleRepairServiceBean body = response.body();
                        // Any code other than 200 shows the server message as a toast and leaves
                        // the current rows unchanged.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        // A nonzero result status shows the server's information text instead of
                        // updating the list.
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> visitServiceList = body.getResult().getVisitServiceList();
                        // The whole list is replaced, not appended to.
                        repairServiceAdapter.setNewData(visitServiceList);
                    }

                    @Override
                    public void onCacheSuccess(Response<ScheduleRepairServiceBean> response) {
                        // Only the first cached response is shown. Network responses still reach
                        // onSuccess directly every time.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }


                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        // Any request failure shows one generic toast and keeps whatever rows are
                        // already shown.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        loadData();
        // The spinner is cleared right after the request is sent, not when the response arrives.
        repairserviceSwipelayout.setRefreshing(false);
    }
}
