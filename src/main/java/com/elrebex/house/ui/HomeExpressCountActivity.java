/*
 * Shows the express list for the user's managed district, filtered by a status chosen from three
 * tabs. initListener wires the back button, the tabs, pull-to-refresh, the recycler view and the
 * retry action of the page status view. initData sets the title, reads the user id and token,
 * builds the tabs and makes the first request. Tab selection, refresh and retry all go through
 * loadData, which posts one request and drives the page status view from its callbacks.
 */
package com.elrebex.house.ui;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.CommunityExpressAdapter;
import com.elrebex.house.bean.express.ExpressListbean;
import com.elrebex.house.bean.express.TitleBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class HomeExpressCountActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The generated view binder fills these fields from the layout; they are package-visible so
     * that it can assign them.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TabLayout tablayoutExpre;
    RecyclerView rvExpress;
    SwipeRefreshLayout swipelayout;
    CustomPageStatusView pageStatusView;

    /**
     * Pairs each tab title with the status number that is sent for that tab. A tab's position
     * indexes this list, so the tabs must be added in the same order.
     */
    private ArrayList<TitleBean> titleList = new ArrayList<>();
    private List<ExpressListbean.ResultBean.ExpressListBean> expressList;
    private CommunityExpressAdapter communityExpressAdapter;
    private String userId, token;
    /**
     * Holds the decimal string of the selected tab's number. It stays null until onTabSelected
     * sets it.
     */
    private String status;

    @Override
    public int getContentView() {
        return R.layout.activity_home_express_count;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        tablayoutExpre.setTabMode(TabLayout.MODE_FIXED);
        tablayoutExpre.setOnTabSelectedListener(this);
        swipelayout.setOnRefreshListener(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvExpress.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; items arrive only through setNewData after a successful
        // load. A header view is added above the items.
        communityExpressAdapter = new CommunityExpressAdapter(R.layout.item_express_layout, null);
        communityExpressAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_30px_headview, null));
        communityExpressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvExpress.setAdapter(communityExpressAdapter);
        communityExpressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The retry action on the status page reruns the same request with the current status.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });

    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        swipelayout.setColorSchemeColors(refreshColorArray);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // loadData sends these numbers, 9, 0 and 2, as status for tab positions 0, 1 and 2.
        titleList.add(new TitleBean(9, "全部"));
        titleList.add(new TitleBean(0, "未出库"));
        titleList.add(new TitleBean(2, "已出库"));
        for (int i = 0; i < titleList.size(); i++) {
            // Only the first tab is added as selected.
            tablayoutExpre.addTab(tablayoutExpre.newTab().setText(titleList.get(i).getTitleName()), i == 0);
        }

        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Maps the tab position to its number and then to a string. For example, position 2 sends
        // "2" and position 0 sends "9".
        status = titleList.get(tab.getPosition()).getTitleNum() + "";
        loadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current status; onFinish turns the refresh spinner off.
        loadData();
    }

    /**
     * Always asks for page 1 with a page size of 100, so no further pages are ever requested. The
     * request is tagged with this activity.
     */
    private void loadData() {
        OkGo.<ExpressListbean>post(API.getExpressListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("pageNum", 1)
                .params("pageCount", 100)
                .params("status", status)
                .execute(new JsonCallback<ExpressListbean>(ExpressListbean.class) {
                    @Override
                    public void onStart(Request<ExpressListbean, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the loading page only when nothing is listed, so a refresh or tab
                        // switch over existing items keeps them visible.
                        if (communityExpressAdapter.getData() == null || communityExpressAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so the spinner stops in either
                        // case. The status page is then set to state 100, and any exception from
                        // that call is only logged.
                        swipelayout.setRefreshing(false);
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(final Response<ExpressListbean> response) {
                        final ExpressListbean body = response.body();
                        // Hands the response code, the result status and the adapter to the page
                        // status view's parser. The parser calls back one of the two methods
                        // below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), communityExpressAdapter, new DataParserHelper.OnRequestSuccessCallback() {

                            @Override
                            public boolean onSuccessCallBack() {
                                expressList = body.getResult().getExpressList();
                                // setNewData replaces the whole list, so the previous tab's items
                                // are dropped rather than appended to.
                                communityExpressAdapter.setNewData(expressList);
                                // Reports whether the new list has any items; for an empty result
                                // list this returns false.
                                return communityExpressAdapter.getData().size() != 0;

                            }

                            @Override
                            public void onError(int type, int status) {
                                // Shows this status page only if the list is empty; otherwise the
                                // earlier items stay on screen.
                                if (communityExpressAdapter.getData() == null || communityExpressAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }

                        });
                    }

                    @Override
                    public void onError(Response<ExpressListbean> response) {
                        // On a request failure, an empty list gets status page 109. A list that
                        // still has items keeps them and only shows a short toast.
                        if (communityExpressAdapter.getData() == null || communityExpressAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }

                    }

                });
    }
}
