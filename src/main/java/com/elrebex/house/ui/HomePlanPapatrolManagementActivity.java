/*
 * Shows a paged list of patrol plans, filtered by the status tab that is selected. initListener
 * builds the adapter and wires refresh, load-more, retry and row-click handlers. initData reads
 * the title and user credentials, adds four tabs and makes the first request. loadData posts the
 * current planStatus and currentPage, then either replaces or appends rows depending on
 * isLoadMore, and drives the page-status view. Tab changes and pull-to-refresh reset to page 1 in
 * replace mode, and load-more advances the page in append mode. loadData uses the adapter created
 * in initListener, so initListener must run before initData's first load.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PlanPatrolManagementListAdapter;
import com.elrebex.house.bean.planpatroltask.PlanPatrolPlanListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class HomePlanPapatrolManagementActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    /**
     * These view fields are filled by the view binder. They stay null until it binds them, and
     * they are null again after unbind.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TabLayout planPatrolManagementTablayout;
    RecyclerView rvPlanPatrol;
    SwipeRefreshLayout swipelayoutPlanPatrol;
    CustomPageStatusView pageStatusView;

    private String userId;
    private String token;
    private String companyId;
    private PlanPatrolManagementListAdapter managementListAdapter;
    /**
     * Sent to the server as finishFlag. It starts at the value for the first tab, which is the tab
     * selected when the screen opens.
     */
    private int planStatus = PANSTATUS_NEW;
    /**
     * These four codes are what onTabSelected assigns for tab positions 0, 1, 2 and 3, in that
     * order.
     */
    private static final int PANSTATUS_NEW = 5;        //计划状态：计划中
    private static final int PANSTATUS_START = 1;       //计划状态：进行中
    private static final int PLANSTATUS_FINISH = 2;     //计划状态：已完成
    private static final int PLANSTATUS_TIMEOUT = 7;    //计划状态：已超时
    /**
     * Only the descending value is sent in the sort parameter.
     */
    private final int SORT_ASCENDING_ORDER = 0;  //升序
    private final int SORT_DESCENDING_ORDER = 1;  //降序
    /**
     * Also used as the test for whether more pages exist: a response with fewer rows than this
     * ends load-more.
     */
    private final int PAGE_COUNT = 20;       //每页条数
    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_patrol_management;
    }

    /**
     * Set by the load-more listener so the next success appends rows instead of replacing them.
     * The success and error callbacks clear it once it has been used.
     */
    private boolean isLoadMore;
    /**
     * Page numbers start at 1. For example, after two load-mores from a fresh list, the request
     * sends page 3.
     */
    private int currentPage = 1;

    private ArrayList<String> mTitleList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        swipelayoutPlanPatrol.setOnRefreshListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPlanPatrol.setLayoutManager(linearLayoutManager);
        // Starting with no data keeps the "adapter empty" checks in the request callbacks true for
        // the very first load.
        managementListAdapter = new PlanPatrolManagementListAdapter(R.layout.item_adapter_plan_patrol_management_list, null);
        managementListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);


        rvPlanPatrol.setAdapter(managementListAdapter);

        managementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomePlanPapatrolManagementActivity.this, HomePlanPapatrolManagementTaskListActivity.class);
                PlanPatrolPlanListBean.ResultBean.PlanListBean planListBean = (PlanPatrolPlanListBean.ResultBean.PlanListBean) adapter.getData().get(position);
                // The tapped plan's finish flag and id are passed as extras under these keys to
                // the task list screen.
                intent.putExtra("planFinishFlag", planListBean.getFinishFlag());
                intent.putExtra("planId", planListBean.getPlanId());
                startActivity(intent);
            }
        });
        rvPlanPatrol.setAdapter(managementListAdapter);
        managementListAdapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        managementListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent. If that page fails, onError
                // steps it back, so retrying asks for the same page again.
                currentPage++;
                isLoadMore = true;
                loadData();
            }
        });

        //头布局
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_30px_headview, null);
        managementListAdapter.addHeaderView(headView);

        // A retry reruns loadData with whatever status and page are current. It does not reset
        // paging.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });

    }

    @Override
    public void initData() {
        String funtionTitleStrring = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitleStrring);
        btnMore.setVisibility(View.GONE);

        // Id, token and company are read once and reused for every request. The district id, in
        // contrast, is read again on each call to loadData.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        companyId = UserInformationManager.getInstance().getUserDirectCompanyId();

        swipelayoutPlanPatrol.setColorSchemeColors(refreshColorArray);

        //设置Tablayout
        mTitleList = new ArrayList<>();
        // The order of these titles must match the switch in onTabSelected: index 0 maps to 5, 1
        // to 1, 2 to 2 and 3 to 7.
        mTitleList.add("计划中");
        mTitleList.add("进行中");
        mTitleList.add("已完成");
        mTitleList.add("已超时");
        //添加tab选项页
        for (int i = 0; i < mTitleList.size(); i++) {
            planPatrolManagementTablayout.addTab(planPatrolManagementTablayout.newTab().setText(mTitleList.get(i)));
        }

        // The listener is registered after the tabs are added, so TabLayout's automatic selection
        // of the first tab does not call onTabSelected. The explicit loadData below is then the
        // only initial request.
        planPatrolManagementTablayout.addOnTabSelectedListener(this);

        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private void loadData() {
        // Cancels any in-flight request tagged with this activity. This stops a late response for
        // an earlier tab or page from overwriting the list after a switch.
        OkGo.getInstance().cancelTag(this);
        PostRequest<PlanPatrolPlanListBean> planPatrolPlanListBeanPostRequest = OkGo.<PlanPatrolPlanListBean>post(API.getPlanPatrolPlanListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("companyId", companyId)
                .params("deptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("finishFlag", planStatus)
                .params("sort", SORT_DESCENDING_ORDER)
                .params("page", currentPage)
                .params("pageCount", PAGE_COUNT);


        planPatrolPlanListBeanPostRequest.execute(new JsonCallback<PlanPatrolPlanListBean>(PlanPatrolPlanListBean.class) {
            @Override
            public void onSuccess(Response<PlanPatrolPlanListBean> response) {
                final PlanPatrolPlanListBean body = response.body();

                // Passes the server code and result status to the page-status helper. The helper
                // decides which of the two callbacks below runs; rows are only applied in
                // onSuccessCallBack.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), managementListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {

                        List<PlanPatrolPlanListBean.ResultBean.PlanListBean> planList = body.getResult().getPlanList();
                        // In load-more mode the page is appended to the existing rows. Otherwise
                        // the rows are replaced, as for page 1 after a refresh or tab change.
                        if (isLoadMore) {
                            isLoadMore = false;
                            managementListAdapter.addData(planList);
                        } else {
                            managementListAdapter.setNewData(planList);
                        }

                        // A full page means more may exist. With PAGE_COUNT 20, a page of 20 rows
                        // calls loadMoreComplete, while 13 rows or a null list calls
                        // loadMoreEnd(true).
                        if (planList != null && planList.size() >= PAGE_COUNT) {
                            managementListAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            managementListAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }

                        // Returns true only when the adapter holds rows after this update. For
                        // example, an empty first page returns false.
                        return managementListAdapter.getData().size() == 0 ? false : true;
                    }

                    @Override
                    public void onError(int type, int code) {
                        // Status page 114 is shown only when no rows are on screen; otherwise the
                        // current rows stay visible.
                        if (managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });
            }

            @Override
            public void onError(Response<PlanPatrolPlanListBean> response) {
                // With rows already on screen, a network failure shows a toast and keeps them
                // visible; a failed load-more page is stepped back so it can be retried.
                if (managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    currentPage--;
                    managementListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onStart(Request<PlanPatrolPlanListBean, ? extends Request> request) {
                super.onStart(request);

                // Status page 102 is shown only on an empty list. A refresh or load-more over
                // existing rows keeps the rows visible.
                if (managementListAdapter.getData() == null || managementListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish follows both success and error. It shows status page 100 and stops the
                // refresh spinner. Any exception from these two calls is printed and swallowed.
                try {
                    pageStatusView.displayStatusPage(100);
                    swipelayoutPlanPatrol.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling requests by tag keeps a pending callback from running against this screen's
        // views after it is destroyed.
        super.onDestroy();
        //取消本页的请求
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh restarts at page 1 in replace mode and keeps the current tab's
        // planStatus.
        isLoadMore = false;
        currentPage = 1;
        loadData();

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isLoadMore = false;
        currentPage = 1;

        // The spinner is shown only over existing rows. On an empty list, onStart shows status
        // page 102 instead.
        if (managementListAdapter.getData() != null && managementListAdapter.getData().size() != 0) {
            //如果已经有数据了，就是刷新
            swipelayoutPlanPatrol.setRefreshing(true);
        }

        // Any position other than 0 to 3 leaves planStatus unchanged, so the request repeats the
        // previous status.
        switch (tab.getPosition()) {
            case 0:
                planStatus = PANSTATUS_NEW;
                break;
            case 1:
                planStatus = PANSTATUS_START;
                break;
            case 2:
                planStatus = PLANSTATUS_FINISH;
                break;
            case 3:
                planStatus = PLANSTATUS_TIMEOUT;
                break;


        }

        loadData();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
