/*
 * Lists repair visit records for a staff member with pull-to-refresh. initData reads the user id
 * and token, and loadData posts them to the schedule repair endpoint. A reply with code 200 and
 * status 0 replaces both serviceBeanList and the adapter data. Tapping a row opens the detail
 * screen with the chosen record as a serializable extra.
 */
package com.elrebex.house.fragment.scheduleappointme;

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

/***
 * 预约维修 这里是预约维修 维修人员
 */
public class RepairServiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rlRepairsevice;
    SwipeRefreshLayout repairserviceSwipelayout;
    private RepairServiceAdapter repairServiceAdapter;
    /**
     * Both values are read once in initData and reused by every later loadData call, including
     * refreshes.
     */
    private String userId,token;
    private List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> serviceBeanList;
    // 混存是否加载
    private boolean isInitCache;

    /**
     * 创建实例
     * @param msg 参数
     */
    public static RepairServiceFragment newInstance(String msg) {
        RepairServiceFragment fragment = new RepairServiceFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This step expects the arguments Bundle that newInstance always sets.
        msg = getArguments().getString(EXTRA_MSG);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_layout_repairsevice;
    }

    @Override
    protected void initListener() {
        repairserviceSwipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rlRepairsevice.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; rows appear only after loadData accepts a reply.
        repairServiceAdapter = new RepairServiceAdapter(R.layout.item_adapter_repair_service, null);
        repairServiceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlRepairsevice.setAdapter(repairServiceAdapter);

        //点击事件
        repairServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HomeRepairDetailInfoActivity.class);
                // Adapter positions index serviceBeanList because the adapter was given that same
                // list.
                ScheduleRepairServiceBean.ResultBean.VisitServiceListBean resultBean = serviceBeanList.get(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("resultBean",resultBean);
                intent.putExtras(bundle);
                // No request code is passed, so returning from the detail screen does not reload
                // the list.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        loadData();
    }


    /**
     * 发出请求
     */
    private void loadData() {


        // The same user id is sent twice, as userId and as staffId, together with the token.
        OkGo.<ScheduleRepairServiceBean>post(API.getScheduleRepairUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {


            @Override
            public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                ScheduleRepairServiceBean body = response.body();
                // A transport code other than 200 or a result status other than 0 shows a toast
                // and keeps the current rows.
                if(body.getCode() != 200){
                    ToastUtils.showToastShort("参数错误：\n"+ body.getMessage());
                    return;
                }

                if (body.getResult().getStatus()!=0){
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }

                //请求成功数据
                serviceBeanList = body.getResult().getVisitServiceList();
                repairServiceAdapter.setNewData(serviceBeanList);
            }

                    @Override
            public void onError(Response<ScheduleRepairServiceBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });

    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        loadData();
        // The spinner stops right after the request is queued, before the asynchronous reply
        // arrives.
        repairserviceSwipelayout.setRefreshing(false);
    }
}
