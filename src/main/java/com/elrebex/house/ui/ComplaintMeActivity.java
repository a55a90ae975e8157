/*
 * Shows the current user's complaints in a swipe-to-refresh list and opens a detail screen when a
 * row is tapped. initData reads the title extra and the stored credentials, then calls loadData.
 * loadData posts to the complaints endpoint and passes the response to the page status view's data
 * parser, which fills meAdapter through a callback. complainList holds the last loaded rows and is
 * shared by the click handler, markRead and the adapter refresh. Tapping a row marks it read on
 * the server and opens the detail screen for a result. A RESULT_OK return reloads the list.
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
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.ComplaintMeAdapter;
import com.elrebex.house.bean.ComplaintMeBean;
import com.elrebex.house.bean.MarkComplainAndPriseReadBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

/**
 * Implementing OnRefreshListener lets the activity itself be registered as the swipe layout's
 * listener in initListener.
 */
public class ComplaintMeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvComplaintMe;
    SwipeRefreshLayout swipelayoutCompaintMe;
    LinearLayout activityCompleteMe;
    CustomPageStatusView pageStatusView;
    private String userId;
    private String token;
    private ComplaintMeAdapter meAdapter;
    /**
     * Row positions from the adapter index straight into this list, so it must hold the same rows,
     * in the same order, that were last given to meAdapter.
     */
    private List<ComplaintMeBean.ResultBean.ComplainListBean> complainList;
    /**
     * Set after the first cached response is shown, so a cached copy is shown at most once for
     * each instance of this screen.
     */
    private boolean isInitCache;
    private static final int REQUEST_CODE_200 = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_complaint_me;
    }

    @Override
    public void initListener() {
        // The back area uses the activity as its click listener, and onClick finishes the screen
        // for rl_back.
        rlBack.setOnClickListener(this);
        swipelayoutCompaintMe.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvComplaintMe.setLayoutManager(linearLayoutManager);
        // The adapter starts with null data. onStart, onError and the parser's onError check for
        // null or empty data to tell a first load from a refresh.
        meAdapter = new ComplaintMeAdapter(this, R.layout.item_adapter_complaint_me, null);
        meAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvComplaintMe.setAdapter(meAdapter);
        meAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (complainList != null & complainList.size() > 0) {
                    // The read mark is sent before the detail screen opens, and its reply may
                    // arrive after the detail screen is already showing.
                    markRead(position);
                    ComplaintMeBean.ResultBean.ComplainListBean resultBean = complainList.get(position);
                    Intent intent = new Intent(ComplaintMeActivity.this, HomeComplaintMeDetailInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", resultBean);
                    intent.putExtras(bundle);
                    // The result comes back through onActivityResult under REQUEST_CODE_200. That
                    // handler reloads the list when the detail screen returns RESULT_OK.
                    startActivityForResult(intent, REQUEST_CODE_200);
                }
            }
        });

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorCode) {
                // A retry from the error page runs the same request with the userId and token read
                // in initData.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The extra key must match the key used by the screen that starts this one, spelling
        // included.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        swipelayoutCompaintMe.setColorSchemeColors(refreshColorArray);
        userId = UserInformationManager.getInstance().getUserId();
        // userId and token are read once here and reused by every loadData and markRead call. The
        // district id is read fresh on each request.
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
        // The swipe indicator is turned off at once rather than when the request finishes. While
        // rows are present, onStart shows no loading page, so a pull refresh shows no progress at
        // all.
        swipelayoutCompaintMe.setRefreshing(false);
    }

    /**
     * 请求网络 获取我的投诉
     */
    private void loadData() {

        //请求数据
        OkGo.<ComplaintMeBean>post(API.getComplaintMeUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<ComplaintMeBean>(ComplaintMeBean.class) {
                    // Fires for network responses and, once, for a cached response routed in
                    // through onCacheSuccess.
                    @Override
                    public void onSuccess(Response<ComplaintMeBean> response) {

                        final ComplaintMeBean complaintMeBean = response.body();
                        // The parser receives the response code, the result status and the
                        // adapter. It then calls either onSuccessCallBack or onError below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(complaintMeBean.getCode(),
                                complaintMeBean.getResult().getStatus(), meAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                complainList = complaintMeBean.getResult().getComplainList();
                                meAdapter.setNewData(complainList);
                                // Reports whether any rows exist after the update. For example, an
                                // empty complainList gives false.
                                return meAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int errorCode, int status) {
                                // The status page is shown only when nothing is on screen. A
                                // failed refresh over existing rows leaves them visible.
                                if (meAdapter.getData() == null||meAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });


                    }

                    @Override
                    public void onCacheSuccess(Response<ComplaintMeBean> response) {
                        /*缓存数据只展示一次 */
                        if (!isInitCache) {
                            // A cached response takes the same path as a network one, so the
                            // parser and adapter handle it identically.
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<ComplaintMeBean> response) {
                        // Any failure shows status page 109 when the list is empty, and otherwise
                        // only a toast, so rows already loaded stay visible.
                        if (meAdapter.getData() == null || meAdapter.getData().size() == 0) {//第一次加载数据失败了，显示状态页
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The call is guarded so that an exception thrown by the status view while
                        // finishing is printed instead of leaving the callback.
                        try{
                            pageStatusView.displayStatusPage(100);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onStart(Request<ComplaintMeBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status page 102 is shown only while the adapter is empty, so a refresh
                        // over loaded rows keeps the list in place.
                        if (meAdapter.getData() == null || meAdapter.getData().size() == 0) {//第一次加载数据展示旋转动画
                            pageStatusView.displayStatusPage(102);
                        }

                    }
                });
    }

    /**
     * 标记已读实现（查看详情后应当将未读标志取消）
     * @param position
     */
    private void markRead(int position){
        // A row whose isRead is already 1 needs no request, so the method returns before any
        // network call.
        if(complainList.get(position).getIsRead()==1){
            return;
        }
        OkGo.<MarkComplainAndPriseReadBean>post(API.getMarkComplaintMeReadUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("complainId",complainList.get(position).getComplainId())
                .execute(new JsonCallback<MarkComplainAndPriseReadBean>(MarkComplainAndPriseReadBean.class){
                    @Override
                    public void onSuccess(Response<MarkComplainAndPriseReadBean> response) {
                        MarkComplainAndPriseReadBean markComplainAndPriseReadBean=response.body();
                        // The local flag is flipped only when the server reports status 0. Any
                        // other status leaves the row drawn as unread.
                        if(markComplainAndPriseReadBean.getResult().getStatus()==0){
                            complainList.get(position).setIsRead(1);
                            // Only the changed row is redrawn, so the rest of the list and its
                            // scroll position stay as they are.
                            meAdapter.notifyItemChanged(position);
                        }

                    }
                });




    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Only REQUEST_CODE_200 is handled. Results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_CODE_200:
                if (responseCode == RESULT_OK) {
                    //刷新数据
                    loadData();
                }
                break;
        }

    }
}
