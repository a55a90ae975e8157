/*
 * Shows a paged, pull-to-refresh list of management areas for the company passed in the launching
 * extras, and returns the one the user taps. initData reads the extras, sets up the adapter and
 * click handler, then calls loadData. loadData posts a JSON page request, and its callback either
 * replaces or appends rows depending on isLoadMore. The refresh and load-more callbacks adjust
 * pageNum and isLoadMore, then call loadData again. Leaving by back, by either route, goes to the
 * login choice screen.
 */
package com.elrebex.house.ui;

import android.app.Activity;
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
import com.lzy.okgo.request.PostRequest;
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
import com.elrebex.house.bean.register.EnterHamletQuaryOrgBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.util.List;

import org.json.JSONObject;

public class VillageSelectDeptActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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

    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and each handled success
     * raises it by one. So after the first load the next onLoadMore sends pageNum 2.
     */
    private int pageNum = 1;
    /**
     * True only between onLoadMore and the next handled success. It decides whether that response
     * is appended or replaces the list.
     */
    private boolean isLoadMore = false;
    private MyAdapter myAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_village_select_dept;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    private String companyId;
    private String companyName;

    @Override
    public void initData() {
        textTitle.setText("选择管理区");
        btnMore.setVisibility(View.GONE);
        //接受参数
        Intent intent = getIntent();
        // Without extras, getExtras returns null and the exception is caught. companyId and
        // companyName then stay null, but the list is still requested.
        try {
            Bundle extras = intent.getExtras();
            companyId = extras.getString("companyId");
            companyName = extras.getString("companyName");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; rows arrive only through loadData's success path.
        myAdapter = new MyAdapter(R.layout.item_register_village_search_dept, null);
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<EnterHamletQuaryOrgBean.DataBean> villageList = myAdapter.getData();
                EnterHamletQuaryOrgBean.DataBean dataBean = villageList.get(position);
                // Writes the chosen row's ids and name into the intent this activity was started
                // with and returns it as RESULT_OK. The caller reads villageDeptId, villageId and
                // villageName from it.
                Intent intent = getIntent();
                intent.putExtra("villageDeptId", dataBean.getVillageDeptId());
                intent.putExtra("villageId", dataBean.getVillageId());
                intent.putExtra("villageName", dataBean.getVillageName());
                setResult(Activity.RESULT_OK, intent);
                finishAct();
            }
        });
        loadData();
    }

    private void loadData() {
        try {
            // The body carries the company from the extras, a fixed page size of 10 and the
            // current pageNum.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("companyId", companyId);
            jsonObject.put("companyName", companyName);
            jsonObject.put("pageCount", 10);
            jsonObject.put("pageNum", pageNum);

            // Tagged with this activity. The user id and token from UserInformationManager, plus
            // device identifiers, travel as headers rather than in the body.
            PostRequest<EnterHamletQuaryOrgBean> request = OkGo
                    .<EnterHamletQuaryOrgBean>post(API.getQuaryHamletOrgUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(jsonObject.toString());
            request.execute(new JsonCallback<EnterHamletQuaryOrgBean>(EnterHamletQuaryOrgBean.class) {
                @Override
                public void onStart(Request<EnterHamletQuaryOrgBean, ? extends Request> request) {
                    super.onStart(request);
                    // Shown for the whole request and dismissed in onFinish, whether the request
                    // succeeds or fails.
                    createLoadingDialog("正在加载管理区...");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissmissLoadingDialog();
                }

                @Override
                public void onSuccess(Response<EnterHamletQuaryOrgBean> response) {
                    // Any code other than the string "0", including a null code, counts as empty
                    // and is passed to the parser as 1. Code "0" passes 0.
                    boolean isEmpty = !"0".equals(response.body().getCode());
                    pageStatusView.getDataParer().sysnPageStatusByResponseData(200, isEmpty ? 1 : 0, myAdapter,
                            new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    // A loaded-on page is appended; any other load replaces the
                                    // whole list. The return value tells the parser whether anything
                                    // is shown.
                                    List<EnterHamletQuaryOrgBean.DataBean> data = response.body().getData();
                                    if (isLoadMore) {
                                        myAdapter.addData(data);
                                    } else {
                                        myAdapter.setNewData(data);
                                    }
                                    // Advances after every handled success, whether or not rows
                                    // came back.
                                    pageNum++;
                                    isLoadMore = false;
                                    return myAdapter.getData().size() != 0;
                                }

                                @Override
                                public void onError(int status, int errorCode) {
                                    // The status page is shown only when nothing is listed yet, so
                                    // a failed load-more keeps the rows already on screen.
                                    if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                }

                @Override
                public void onError(Response<EnterHamletQuaryOrgBean> response) {
                    super.onError(response);
                    // A network failure only toasts. isLoadMore and pageNum are left as they were,
                    // so the next load asks for the same page again.
                    ToastUtils.showToastShort("网络出问题了");
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sets the flag, closes both indicators and requests the next page.
        isLoadMore = true;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting from page 1 with isLoadMore false makes the next success replace the whole
        // list through setNewData.
        pageNum = 1;
        isLoadMore = false;
        // Both indicators close at once rather than when the data arrives; the loading dialog
        // shows progress instead.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar back leads to the login choice screen, not the previous screen.
            // btn_more has no action and is hidden in initData.
            case R.id.rl_back:
                toLogin();
                break;
            case R.id.btn_more:
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the system back key also goes to login instead of
        // just closing this screen.
        toLogin();
    }

    private void toLogin() {
        // 跳转登录界面
        Bundle mbundle = new Bundle();
        // The flag is passed as the string "false", not as a boolean.
        mbundle.putString("needFastLogin", "false");
        startAct(mbundle, SelectLoginWayActivity.class, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder after the base onCreate has run.
        ButterKnife.bind(this);
    }

    public class MyAdapter extends BaseQuickAdapter<EnterHamletQuaryOrgBean.DataBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<EnterHamletQuaryOrgBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterHamletQuaryOrgBean.DataBean item) {
            // Each row shows only the village name; the ids are read from the bean when the row is
            // clicked.
            helper.setText(R.id.tv_remark, item.getVillageName());
        }
    }
}
