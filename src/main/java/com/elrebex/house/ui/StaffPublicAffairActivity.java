/*
 * Shows a staff member's public affairs in a pull-to-refresh list, loads them with one OkGo POST
 * and mirrors each request's progress on a page-status view. initListener builds the adapter, the
 * refresh layout and the click handlers; loadData's callbacks dereference that adapter, so
 * initListener has to run before the first load that initData starts. The paging flags pageNum and
 * isLoadMore decide whether a successful response replaces the list or is appended to it, and the
 * refresh, load-more and retry handlers set them before calling loadData. Tapping a row opens the
 * detail screen for a result, and a RESULT_OK coming back triggers a reload.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.PublicCaffairAdapter;
import com.elrebex.house.bean.schedule_event.SchedulePublicAffairBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ---人员模块事项查询界面
 */

public class StaffPublicAffairActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    RecyclerView rlPublicaffair;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;

    CustomPageStatusView pageStatusView;
    RelativeLayout rl1;
    /**
     * Created in initListener; every callback of loadData reads its data to choose between status
     * pages and toasts.
     */
    private PublicCaffairAdapter caffairAdapter;
    private boolean isInitCache;
    private String userId;
    private String token;
    /**
     * Request code for the detail screen; onActivityResult reloads only when RESULT_OK arrives
     * with this code.
     */
    private final static int REQUEST_CODE_DETAIL = 300;

    ImageView ivBack;
    SmartRefreshLayout refreshLayout;
    /**
     * Rows currently handed to the adapter. In replace mode it becomes the response's own list
     * object, so a later load-more appends into that same list.
     */
    private List<SchedulePublicAffairBean.ResultBean.PublicAffairListBean> publicAffairList;

    @Override
    public int getContentView() {
        return R.layout.fragment_layout_publicaffair;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlPublicaffair.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, so the first request's onStart sees an empty list.
        caffairAdapter = new PublicCaffairAdapter(R.layout.item_adapter_public_affair, this, null);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off here, so only the refresh gesture reaches this listener unless
        // it is enabled again.
        refreshLayout.setEnableLoadMore(false);
        caffairAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlPublicaffair.setAdapter(caffairAdapter);
        caffairAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is read from the adapter's current data and passed on as a
                // Serializable extra under the key publicAffairListBean.
                SchedulePublicAffairBean.ResultBean.PublicAffairListBean publicAffairListBean = (SchedulePublicAffairBean.ResultBean.PublicAffairListBean) adapter.getData().get(position);
                Intent intent = new Intent(StaffPublicAffairActivity.this, HomePublicAffairDetialInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("publicAffairListBean", publicAffairListBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }

        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Reset to first-page mode so the retried response replaces the list instead of
                // being appended to it.
                isLoadMore=false;
                pageNum=1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The title comes from the funtionTitle extra of the starting intent; getStringExtra
        // returns null when that extra is missing.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        // userId and token are read once here and sent with every later request; userId also goes
        // out as staffId.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        btnMore.setVisibility(View.GONE);
        isLoadMore=false;
        pageNum=1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Posts the user's credentials and managed district id; the request is tagged with this
        // activity, and its result arrives through the callbacks below.
        OkGo.<SchedulePublicAffairBean>post(API.getSchedulePublicAffairUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<SchedulePublicAffairBean>(SchedulePublicAffairBean.class) {
                    @Override
                    public void onSuccess(Response<SchedulePublicAffairBean> response) {
                        final SchedulePublicAffairBean publicAffairBean = response.body();
                        // Hands the response code, the result status and the adapter to the
                        // page-status helper, together with the two callbacks below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(publicAffairBean.getCode(), publicAffairBean.getResult().getStatus(), caffairAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                try {
                                    // Load-more appends to the held list and advances pageNum. For
                                    // example, after onLoadMore has raised pageNum from 1 to 2, 10
                                    // held rows plus 5 new ones give 15 rows and pageNum 3.
                                    // Otherwise the response list replaces the held one.
                                    if (isLoadMore){
                                        if (publicAffairList==null){
                                            publicAffairList=new ArrayList<>();
                                        }
                                        publicAffairList.addAll(publicAffairBean.getResult().getPublicAffairList());
                                        pageNum++;
                                    }else {
                                        publicAffairList=publicAffairBean.getResult().getPublicAffairList();
                                    }
                                } catch (Exception e) {
                                    // A failure here is only printed; the adapter then receives
                                    // whatever list was held at that point.
                                    e.printStackTrace();
                                }
                                caffairAdapter.setNewData(publicAffairList);
                                // Returns false when the adapter ends up with no rows, for the
                                // helper to act on.
                                return caffairAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int type, int code) {
                                // Status page 114 is shown only over an empty list, so rows
                                // already on screen stay visible.
                                if (caffairAdapter.getData() == null || caffairAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<SchedulePublicAffairBean> response) {
                        // A network failure covers an empty list with status page 109. When rows
                        // are present, it keeps them and shows a short toast instead.
                        if (caffairAdapter.getData() == null || caffairAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        }else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<SchedulePublicAffairBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status page 102 appears at the start of a request only while the list is
                        // empty.
                        if (caffairAdapter.getData() == null || caffairAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after every request whatever its outcome; any exception from
                            // the status view is printed and swallowed.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The refresh and load-more animations are closed straight away, before the request is
        // sent, rather than when its response arrives.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        isLoadMore = true;
        // Moving pageNum off 1 keeps the first page from being counted again; the success path
        // then increments it after appending.
        if (pageNum== 1) {
            pageNum++;
        }
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // Back to first-page mode, so the next success replaces the whole list.
        pageNum = 1;
        isLoadMore = false;
        loadData();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes and request codes leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    loadData();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the matching ViewBinder after the base class's onCreate
        // has run.
        ButterKnife.bind(this);
    }
}
