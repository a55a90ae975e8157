/*
 * Lists the management areas the logged-in user may manage and lets them pick one. loadData
 * fetches the whole list in one POST carrying user and device headers, then hands it to the
 * adapter through the page status view's parser. Tapping a row copies that row's ids and names
 * into UserInformationManager and opens MainActivity1. Back, from either the title bar or the
 * system key, goes to SelectLoginWayActivity. The view fields are filled by ButterKnife.bind in
 * onCreate, and initListener and initData rely on that binding.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.register.VillageDdeptListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.util.List;

/**
 * 选择管理区域
 */
public class PropertyCompanySelectDeptActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvList;
    TextView viewBackground;
    RelativeLayout rl1;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout mRefreshLayout;
    private int pageNum = 1;
    /**
     * Set to true by onLoadMore, and cleared by onRefresh and by each successful load.
     */
    private boolean isLoadMore = false;
    private MyAdapter myAdapter;


    @Override
    public int getContentView() {
        return R.layout.activity_property_company_select_dept;
    }

    @Override
    public void initListener() {
        // The header and footer enable the pull-down and pull-up gestures, and both gestures are
        // reported to this activity through onRefresh and onLoadMore.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        textTitle.setText("选择管理区");
        btnMore.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows, and only a successful loadData response fills it.
        myAdapter = new MyAdapter(R.layout.item_register_search_house, null);
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VillageDdeptListBean.ResultBean.OrgListBean> villageList = myAdapter.getData();
                // position indexes the adapter's current data, so the row read here is the one
                // displayed at that position.
                VillageDdeptListBean.ResultBean.OrgListBean villageListBean = villageList.get(position);
                UserInformationManager.getInstance().setUserManageDistrictId(villageListBean.getVillageDeptId());
                UserInformationManager.getInstance().setUserManageDistrictName(villageListBean.getVillageName());
                UserInformationManager.getInstance().setUserPropertyVillageId(villageListBean.getVillageId());
                // Only an isVillage value of 1 is stored as true, and any other value is stored as
                // false. The village name is saved both as the district name and as the village
                // name.
                UserInformationManager.getInstance().setUserManageDistrictIsVillage(villageListBean.getIsVillage() == 1);
                UserInformationManager.getInstance().setUserVillageName(villageListBean.getVillageName());
                startAct(MainActivity1.class, true);
            }
        });
        loadData();
    }

    private void loadData() {
        // tag(this) ties the request to this activity so OkGo can cancel it by tag. The headers
        // identify the user by id and token and the device by IMEI and model info, with the fixed
        // client type "1".
        OkGo.<VillageDdeptListBean>post(API.getQuaryUserOrgListUrl())
                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())
                .headers("token", UserInformationManager.getInstance().getToken())
                .headers("clientType", "1")
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .execute(new JsonCallback<VillageDdeptListBean>(VillageDdeptListBean.class) {
                    @Override
                    public void onStart(Request<VillageDdeptListBean, ? extends Request> request) {
                        super.onStart(request);
                        // OkGo calls onFinish after both success and error, so the dialog shown
                        // here is dismissed either way.
                        createLoadingDialog("正在加载...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<VillageDdeptListBean> response) {
                        // The result and its status go to the page status parser, which decides
                        // from the code and status whether to run the success callback or the
                        // error callback.
                        final VillageDdeptListBean.ResultBean result = response.body().getResult();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(
                                response.body().getCode(),
                                response.body().getResult().getStatus(),
                                myAdapter,
                                new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        List<VillageDdeptListBean.ResultBean.OrgListBean> villages = result.getOrgList();
                                        myAdapter.setNewData(villages);
                                        pageNum += 1;
                                        isLoadMore = false;
                                        // Replaces the rows with the returned org list rather than
                                        // appending to them. The return value reports whether any
                                        // rows remain. For example, a list of three orgs returns
                                        // true, and an empty list returns false.
                                        return myAdapter.getData().size() != 0;
                                    }

                                    @Override
                                    public void onError(int type, int code) {
                                        // The error page is shown only when no rows are displayed.
                                        // If a refresh fails after an earlier success, the
                                        // previous list stays on screen.
                                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Response<VillageDdeptListBean> response) {
                        super.onError(response);
                        // Network or parse failures only show a short toast, and the list keeps
                        // whatever it held before.
                        ToastUtils.showToastShort("网络出问题了");
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No request is made here. The flag is set and both indicators are closed at once so the
        // footer does not keep spinning.
        isLoadMore = true;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both indicators close immediately. The loading dialog that loadData shows in onStart
        // then marks the reload instead of the header.
        pageNum = 1;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_more) {

        } else if (id == R.id.rl_back) {
            toLogin();
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default close so that the system back key leads to the same login choice
        // as the title-bar back area.
        toLogin();
    }

    private void toLogin() {
        Bundle bundle = new Bundle();
        // The flag is passed as the string "false", not a boolean, so the receiving screen has to
        // read it with getString.
        bundle.putString("needFastLogin", "false");
        startAct(bundle, SelectLoginWayActivity.class, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public class MyAdapter extends BaseQuickAdapter<VillageDdeptListBean.ResultBean.OrgListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<VillageDdeptListBean.ResultBean.OrgListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VillageDdeptListBean.ResultBean.OrgListBean item) {
            // Each row of item_register_search_house shows only the org's village name, placed in
            // tv_remark.
            helper.setText(R.id.tv_remark, item.getVillageName());
        }
    }
}
