/*
 * Shows the current user's praise entries in a pull-to-refresh list, fetched by a POST request,
 * and opens a detail screen for a tapped entry. initListener creates the adapter that loadData and
 * its callbacks read, so it must run before initData triggers the first load. Each successful load
 * replaces praiseList, and the click handler and markRead index that list by adapter position.
 * Tapping an unread entry also sends a mark-read request. A RESULT_OK return from the detail
 * screen reloads the list.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PriseMeAdapter;
import com.elrebex.house.bean.MarkComplainAndPriseReadBean;
import com.elrebex.house.bean.PriseMeBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class PriseMeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPriseMe;
    SwipeRefreshLayout swipelayoutPriseMe;
    ImageView ivBack;
    CustomPageStatusView pageStatusView;
    LinearLayout activityPriseMe;


    private PriseMeAdapter meAdapter;
    /**
     * Holds the list from the last successful response and is set on the adapter at the same
     * moment, so a row position is also an index into this list.
     */
    private List<PriseMeBean.ResultBean.PraiseListBean> praiseList;
    private String userId;
    private String token;
    private boolean isInitCache;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so only
     * results from the detail screen trigger a reload.
     */
    private static final int REQUEST_CODE_200 = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_prise_me;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        swipelayoutPriseMe.setOnRefreshListener(this);
        swipelayoutPriseMe.setColorSchemeColors(refreshColorArray);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPriseMe.setLayoutManager(linearLayoutManager);
        // The adapter starts without data, so the getData emptiness checks in the callbacks treat
        // the first load as a load into an empty list.
        meAdapter = new PriseMeAdapter(this, R.layout.item_adapter_prise_me, null);
        meAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvPriseMe.setAdapter(meAdapter);
        meAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that arrive before any successful load or after a load that
                // returned no entries.
                if (praiseList == null || praiseList.size() <= 0) {
                    return;
                }
                //标记为已读
                markRead(position);
                // markRead only starts an asynchronous request, so the detail screen opens without
                // waiting for it.
                PriseMeBean.ResultBean.PraiseListBean praiseListBean = praiseList.get(position);
                Intent intent = new Intent(PriseMeActivity.this, HomePriseMeDetailInfoActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable requires PraiseListBean to be Serializable for it to travel in
                // the Intent.
                bundle.putSerializable("info", praiseListBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_200);
            }
        });

        // The retry action on an error page simply repeats the same list request.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorType) {
                //错误信息点击刷新
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        // userId and token are read once here; loadData sends userId both as userId and as
        // staffId.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        loadData();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }


    @Override
    public void onRefresh() {
        loadData();
        // The spinner stops as soon as the request starts, not when the response arrives, because
        // loadData only queues the request.
        swipelayoutPriseMe.setRefreshing(false);
    }

    private void loadData() {
        // Tagging with this activity lets OkGo cancel the request by that tag.
        PostRequest<PriseMeBean> postRequest = OkGo.<PriseMeBean>post(API.getPriseMeUrl()).tag(this);
        postRequest.params("userId", userId);
        postRequest.params("token", token);
        postRequest.params("staffId", userId);
        postRequest.execute(new JsonCallback<PriseMeBean>(PriseMeBean.class) {
            @Override
            public void onSuccess(Response<PriseMeBean> response) {
                final PriseMeBean priseMeBean = response.body();
                // The response code and result status decide which path runs. onSuccessCallBack
                // replaces the list and returns whether any rows exist, e.g. three entries give
                // true and an empty list gives false. onError shows status page 114 only if
                // nothing is currently displayed.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(priseMeBean.getCode(),
                        priseMeBean.getResult().getStatus(),
                        meAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                praiseList = priseMeBean.getResult().getPraiseList();
                                meAdapter.setNewData(praiseList);
                                return (meAdapter.getData().size() != 0);
                            }

                            @Override
                            public void onError(int code, int result) {
                                if ((meAdapter.getData() == null) || (meAdapter.getData().size() == 0)) {
                                    pageStatusView.displayStatusPage(114);
                                }

                            }
                        });


            }

            @Override
            public void onError(Response<PriseMeBean> response) {
                // On a network failure an empty list is replaced by status page 109, while
                // existing rows stay visible and only a short toast appears.
                if (meAdapter.getData() == null || meAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u54e6");
                }
            }

            @Override
            public void onStart(Request<PriseMeBean, ? extends Request> request) {
                super.onStart(request);
                // The full-page status 102 appears only when the list is empty, so a refresh over
                // existing rows does not hide them.
                if ((meAdapter.getData() == null) || (meAdapter.getData().size() == 0)) {
                    pageStatusView.displayStatusPage(102);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after every request, whether it succeeded or failed. Any exception from
                    // the status view is printed rather than thrown.
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void markRead(int position) {
        // Entries already marked read (isRead 1) send no request.
        if (praiseList.get(position).getIsRead() == 1) {
            return;
        }
        PostRequest<MarkComplainAndPriseReadBean> postRequest = OkGo.<MarkComplainAndPriseReadBean>post(API.getMarkPriseMeReadUrl()).tag(this);
        postRequest.params("userId", userId);
        postRequest.params("token", token);
        postRequest.params("praiseId", praiseList.get(position).getPraiseId());
        postRequest.execute(new JsonCallback<MarkComplainAndPriseReadBean>(MarkComplainAndPriseReadBean.class) {
            @Override
            public void onSuccess(Response<MarkComplainAndPriseReadBean> response) {
                // Only a result status of 0 flips the local flag and redraws that single row, so a
                // failed mark leaves the entry unread.
                if (response.body().getResult().getStatus() == 0) {
                    praiseList.get(position).setIsRead(1);
                    meAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result code leaves the current list unchanged.
        if (requestCode == REQUEST_CODE_200 && resultCode == RESULT_OK) {
            //刷新当前
            loadData();
        }
    }
}
