/*
 * Shows a paged list of villages for the organisation passed in, lets the user pick one and
 * returns the choice to the caller as an activity result. initData reads orgId from the launching
 * intent and starts loadData, which posts a JSON page request and then either replaces or appends
 * the adapter data depending on isLoadMore. Pull-to-refresh and load-more only adjust pageNum and
 * isLoadMore before calling loadData again. Results are written onto the launching intent itself,
 * so the caller gets back its own extras plus the chosen village fields.
 */
package com.elrebex.house.ui;

import android.content.Intent;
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
import com.elrebex.house.bean.register.CouncilVillageDeptListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import org.json.JSONObject;

public class EnterCouncilSelectVillageDeptActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvList;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout activityScheduleList;

    private BaseQuickAdapter<CouncilVillageDeptListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Number of the next page to request; it starts at 0, rises by one after each successful page
     * and is reset to 0 on refresh.
     */
    private int pageNum = 0;
    /**
     * Tells loadData to append the next response rather than replace the list; it is cleared after
     * a successful page.
     */
    private boolean isLoadMore = false;
    private String orgId;
    private String orgName;

    /**
     * Request code for the new-dept screen, matched in onActivityResult.
     */
    private final int RC_ADD_VILLAGE_DEPT = 1240;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_council_select_village_dept;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CouncilVillageDeptListBean.DataBean, BaseViewHolder>(R.layout.item_activity_enter_council_select_village_dept, null) {
            @Override
            protected void convert(BaseViewHolder helper, CouncilVillageDeptListBean.DataBean item) {
                // String concatenation means a null village name shows as the text "null" rather
                // than failing.
                helper.setText(R.id.tv_remark, "" + item.getVillageName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked position indexes the adapter's current data, which after load-more
                // holds all pages fetched so far.
                CouncilVillageDeptListBean.DataBean villageDeptIistBean = mAdapter.getData().get(position);
                // Reuses the launching intent, so orgId and orgName travel back with the three
                // village extras.
                Intent data = getIntent();
                data.putExtra("villageId", villageDeptIistBean.getVillageId());
                data.putExtra("villageDeptId", villageDeptIistBean.getVillageDeptId());
                data.putExtra("villageName", villageDeptIistBean.getVillageName());
                setResult(RESULT_OK, data);
                finishAct();
            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        textTitle.setText("选择管理区");
        btnMore.setVisibility(View.GONE);
        pageNum = 0;
        isLoadMore = false;
        // With no extras the bundle is null and the lookup throws; the catch leaves orgId and
        // orgName null, and the first page is still requested.
        try {
            Bundle bundle = getIntent().getExtras();
            orgId = bundle.getString("orgId");
            orgName = bundle.getString("orgName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_more:
                startActForResult(EnterCouncilNewVillageDeptActivity.class, RC_ADD_VILLAGE_DEPT);
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // Copied into a final so the callbacks below use the mode this request started with, even
        // if isLoadMore changes before the response arrives.
        final boolean loadMore = isLoadMore;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("companyId", orgId);
            // Pages hold 20 items; for example, the first load sends pageNum 0, a load-more after
            // it sends 1, and a refresh sends 0 again and replaces the list.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageCount", 20);
            OkGo.<CouncilVillageDeptListBean>post(API.getQueryCounCilVillageDeptUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<CouncilVillageDeptListBean>(CouncilVillageDeptListBean.class) {
                        @Override
                        public void onSuccess(Response<CouncilVillageDeptListBean> response) {
                            final CouncilVillageDeptListBean body = response.body();
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, body.getCode(), mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    if (loadMore) {
                                        mAdapter.addData(body.getData());

                                    } else {
                                        mAdapter.setNewData(body.getData());
                                    }
                                    // pageNum advances only here, so a failed request is retried
                                    // with the same page on the next load-more; the return value
                                    // reports whether the list now has any items.
                                    pageNum++;
                                    isLoadMore = false;
                                    return mAdapter.getData().size() != 0;
                                }

                                @Override
                                public void onError(int serviceCode, int errorStatusCode) {
                                    // A failed page leaves items already shown in place and only
                                    // shows status page 114 when the list is empty.
                                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0)
                                        pageStatusView.displayStatusPage(114);
                                }
                            });
                        }

                        @Override
                        public void onError(Response<CouncilVillageDeptListBean> response) {
                            // On a network failure an empty list is covered by status page 109,
                            // while a list that already has items keeps them and only shows a
                            // toast.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0)
                                pageStatusView.displayStatusPage(109);
                            else ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }

                        @Override
                        public void onStart(Request<CouncilVillageDeptListBean, ? extends Request> request) {
                            super.onStart(request);
                            // Status page 102 is shown only for an empty list, so a load-more or
                            // refresh over existing items does not hide them while the request
                            // runs.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0)
                                pageStatusView.displayStatusPage(102);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            try {
                                // Runs after either success or error; the try keeps a failure here
                                // from escaping the callback.
                                pageStatusView.displayStatusPage(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // If building the JSON or the request throws, the error is only printed and no request
            // is sent, so pageNum and isLoadMore stay as they were.
            e.printStackTrace();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored and this screen stays open.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == RC_ADD_VILLAGE_DEPT) {
            // A village created on the new-dept screen is passed straight back to this screen's
            // caller; only villageId and villageName are copied from its result.
            Intent intent = getIntent();
            intent.putExtra("villageId", data.getStringExtra("villageId"));
            intent.putExtra("villageName", data.getStringExtra("villageName"));
            setResult(RESULT_OK, intent);
            finishAct();
        }
    }

    /**
     * Keeps pageNum, so loadData requests the page after the last one that loaded and appends it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Both indicators stop at once, without waiting for the request of the next page.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page in replace mode, so the response swaps out the whole list.
        pageNum = 0;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated view binder, which fills the view fields used by initListener and
        // initData and attaches the click listeners.
        ButterKnife.bind(this);
    }
}
