/*
 * Shows a paged list of organisations for the street, county, city and province codes passed in
 * the launching intent, and returns the tapped one to the caller. initData reads the codes and
 * sends the first request. Pull-to-refresh resets to page 0 and replaces the list, while load-more
 * asks for the next page and appends it. pageNum and isLoadMore are shared between these handlers
 * and the response callback, which advances pageNum in its success callback. A status view covers
 * the list only while the list is empty.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.elrebex.house.bean.register.EnterCouncilSelectOrgBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import org.json.JSONObject;

/**
 * Both the refresh and load-more gestures of mRefreshLayout are handled here, and onClick is wired
 * up by the ViewBinder.
 */
public class EnterCouncilSelectOrgActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    /**
     * These view fields are package-private so the ViewBinder can assign them during bind; they
     * are null before bind and after unbind.
     */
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

    /**
     * Filled from the intent extras in initData; only the codes go into the request body, and they
     * stay null when the extras are missing.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;
    private BaseQuickAdapter<EnterCouncilSelectOrgBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Zero-based index of the next page to request: a refresh sends 0 and a merged result makes it
     * 1, so the following load-more sends 1 and then advances it to 2.
     */
    private int pageNum = 0;
    /**
     * True only between a load-more gesture and the handling of its response; its value when a
     * request is sent decides whether that response is appended or replaces the list.
     */
    private boolean isLoadMore = false;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_council_select_org;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no rows, and each row shows only the company name.
        mAdapter = new BaseQuickAdapter<EnterCouncilSelectOrgBean.DataBean, BaseViewHolder>(R.layout.item_activity_enter_council_select_org, null) {
            @Override
            protected void convert(BaseViewHolder helper, EnterCouncilSelectOrgBean.DataBean item) {
                helper.setText(R.id.tv_remark, item.getCompanyName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterCouncilSelectOrgBean.DataBean villageDeptIistBean = mAdapter.getData().get(position);
                // The launching intent is reused as the result, so the caller gets back its
                // original location extras plus orgId and orgName.
                Intent intent = getIntent();
                intent.putExtra("orgId", villageDeptIistBean.getCompanyId());
                intent.putExtra("orgName", villageDeptIistBean.getCompanyName());
                setResult(RESULT_OK, intent);
                finishAct();
            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        textTitle.setText("选择居委会机构");
        btnMore.setVisibility(View.GONE);
        pageNum = 0;
        isLoadMore = false;
        try {
            // If the intent has no extras, getExtras returns null and the first getString throws;
            // the catch only prints it, the codes stay null, and loadData still sends a request.
            Bundle bundle = getIntent().getExtras();
            provinceCode = bundle.getString("provinceCode");
            provinceName = bundle.getString("provinceName");
            cityCode = bundle.getString("cityCode");
            cityName = bundle.getString("cityName");
            countyCode = bundle.getString("countyCode");
            countyName = bundle.getString("countyName");
            streetCode = bundle.getString("streetCode");
            streetName = bundle.getString("streetName");
            // An empty street code also blanks the street name, so the name and the code agree.
            if (TextUtils.isEmpty(streetCode)) {
                streetName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                break;
            case R.id.rl_back:
                finishAct();
                break;
            default:
                break;
        }
    }

    /**
     * 获取居委会机构列表
     */
    private void loadData() {
        final boolean loadMore = isLoadMore;
        try {
            JSONObject subjectsitem = new JSONObject();
            subjectsitem.put("streetCode", streetCode);
            subjectsitem.put("areaCode", countyCode);
            subjectsitem.put("cityCode", cityCode);
            subjectsitem.put("provinceCode", provinceCode);
            subjectsitem.put("pageNum", pageNum);
            subjectsitem.put("pageCount", 10);
            subjectsitem.put("typeCode", 0);
            // Tagging the request with the activity lets OkGo cancel it by tag; the headers carry
            // the signed-in user's id and token and the device id and name.
            OkGo.<EnterCouncilSelectOrgBean>post(API.getQueryOrgAllUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")//请求的app类型
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))//设备id
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))//设备名称
                    .upJson(subjectsitem.toString())
                    .execute(new JsonCallback<EnterCouncilSelectOrgBean>(EnterCouncilSelectOrgBean.class) {
                        @Override
                        public void onSuccess(Response<EnterCouncilSelectOrgBean> response) {
                            final EnterCouncilSelectOrgBean body = response.body();
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, body.getCode(), mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    // The flag was taken when the request was sent, so a refresh
                                    // in between does not change how this page is merged.
                                    if (loadMore) {
                                        mAdapter.addData(body.getData());
                                    } else {
                                        mAdapter.setNewData(body.getData());
                                    }
                                    // pageNum advances only when a page is merged, so a failed
                                    // load-more is retried with the same page number. isLoadMore
                                    // is reset so that the next request replaces the list unless
                                    // another load-more sets it.
                                    pageNum++;
                                    isLoadMore = false;
                                    // Returns false when the list is still empty after the merge,
                                    // for example when the first page has no rows.
                                    return mAdapter.getData().size() != 0 ? true : false;
                                }

                                @Override
                                public void onError(int originCode, int originPageStatus) {
                                    // When the parser reports a failure, the status page is shown
                                    // only over an empty list; any existing rows stay visible.
                                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Response<EnterCouncilSelectOrgBean> response) {
                            // A transport failure hides an empty list behind a status page, but
                            // when rows are already shown it only shows a toast and keeps the list
                            // on screen.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        }

                        @Override
                        public void onStart(Request<EnterCouncilSelectOrgBean, ? extends Request> request) {
                            super.onStart(request);
                            // The start-of-request status page is used only for an empty list, so
                            // refreshing or loading more over existing rows leaves them visible.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(102);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            try {
                                // Status page 100 is shown whenever the request finishes; an
                                // exception from the status view here is printed and not rethrown.
                                pageStatusView.displayStatusPage(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Marks the next response to be appended and requests it. Both indicators are closed
        // straight away.
        isLoadMore = true;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 0 in replace mode, so the response swaps the whole
        // list; the gesture indicators close straight away rather than waiting for the response.
        pageNum = 0;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the ViewBinder; initListener and initData dereference
        // them, so they must run only after this binding.
        ButterKnife.bind(this);
    }

}
