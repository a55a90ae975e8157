/*
 * Shows a paged list of villages for a region that the caller passes as extras, filtered by the
 * text in the search box, and returns the village the user taps as villageId and villageName with
 * RESULT_OK. loadData posts the region, page number, a page size of 20 and the keyword, and its
 * success callback either replaces or appends rows, depending on isLoadMore. pageNum, isLoadMore
 * and requestSeq are shared by the refresh, load-more and search paths, so each path resets them
 * before calling loadData. The add button opens AddVillageActivity, and a village it creates is
 * passed back to the caller unchanged.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.elrebex.house.bean.SearchVillageByAreaProp;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.util.List;

import org.json.JSONObject;

//注册录入的小区选择
public class EnterRegistPropSelectVillageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    EditText etSearchHouse;
    /**
     * This is the zero-based page index sent as pageNum. Every applied successful response increments it,
     * and refresh, search and initData reset it to 0. Example: the first load asks for page 0 and
     * leaves it at 1, so the next load-more asks for page 1.
     */
    private int pageNum = 0;
    /**
     * When true, a successful response appends to the list instead of replacing it; only
     * onLoadMore sets it, and an applied response clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Sequence of the latest request sent. Only the response of that request is applied.
     */
    private int requestSeq = 0;
    /**
     * It is created in initListener, and its row count decides whether the status page is shown at
     * the start of a request and on its error.
     */
    private BaseQuickAdapter<SearchVillageByAreaProp.DataBean, BaseViewHolder> mAdapter;

    /*
     * 省
     */
    private String provinceCode;
    /**
     * The region codes and names are read from extras in initData, sent in every request body and
     * passed on to AddVillageActivity; each stays null when its key is absent.
     */
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_regist_prop_select_village;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows only the village name; the id is read back from the same bean when the
        // row is tapped.
        mAdapter = new BaseQuickAdapter<SearchVillageByAreaProp.DataBean, BaseViewHolder>(R.layout.item_activity_enter_regist_prop_select_village, null) {
            @Override
            protected void convert(BaseViewHolder helper, SearchVillageByAreaProp.DataBean item) {
                helper.setText(R.id.tv_remark, item.getVillageName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                List<SearchVillageByAreaProp.DataBean> data = mAdapter.getData();
                // The tapped row's bean supplies the id and name returned to the caller, with the
                // same keys as a village added through AddVillageActivity.
                SearchVillageByAreaProp.DataBean dataBean = data.get(position);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("villageId", dataBean.getVillageId());
                resultIntent.putExtra("villageName", dataBean.getVillageName());
                EnterRegistPropSelectVillageActivity.this.setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
        rvList.setAdapter(mAdapter);
        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit triggers a reload, so typing "ab" sends two requests; the first one
                // is cancelled by tag or, if it still returns, ignored by its sequence number.
                reLoadData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("选择小区");
        btnMore.setText("添加小区");
        try {
            // If the intent has no extras, the getString call throws, the catch leaves all region
            // fields null, and the first load still runs.
            Bundle extras = this.getIntent().getExtras();
            provinceCode = extras.getString("provinceCode");
            provinceName = extras.getString("provinceName");
            cityCode = extras.getString("cityCode");
            cityName = extras.getString("cityName");
            countyCode = extras.getString("countyCode");
            countyName = extras.getString("countyName");
            streetCode = extras.getString("streetCode");
            streetName = extras.getString("streetName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageNum = 0;
        isLoadMore = false;
        // The keyword is the current search text, or "" when the box is empty.
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_more) {
            //添加小区
            Intent intent = new Intent(this, AddVillageActivity.class);
            intent.putExtra("userId", UserInformationManager.getInstance().getUserId());
            intent.putExtra("token", UserInformationManager.getInstance().getToken());
            intent.putExtra("provinceCode", provinceCode);
            intent.putExtra("provinceName", provinceName);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("cityName", cityName);
            intent.putExtra("countyCode", countyCode);
            intent.putExtra("countyName", countyName);
            intent.putExtra("streetCode", streetCode);
            intent.putExtra("streetName", streetName);
            // RC_ADD_VILLAGE lets onActivityResult tell this request's result apart from others.
            startActivityForResult(intent, RC_ADD_VILLAGE);
        } else if (id == R.id.rl_back) {
            this.finishAct();
        }
    }

    private void loadData(String keyWord) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("streetCode", streetCode);
            jsonObject.put("streetName", streetName);
            // The county code and name travel as "areaCode" and "areaName" in the request body.
            jsonObject.put("areaCode", countyCode);
            jsonObject.put("areaName", countyName);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("cityName", cityName);
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("provinceName", provinceName);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageCount", 20);
            jsonObject.put("keyWord", keyWord);
            // The counter is incremented before sending, and seq keeps this request's value for
            // the callback to compare against.
            final int seq = ++requestSeq;
            //查询法企房小区
            OkGo
                    .<SearchVillageByAreaProp>post(API.getRegistVilageListUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<SearchVillageByAreaProp>(SearchVillageByAreaProp.class) {
                        @Override
                        public void onSuccess(Response<SearchVillageByAreaProp> response) {
                            // Example: a search for "a" is sent as seq 1 and then "ab" as seq 2;
                            // if the response to 1 arrives, 1 != 2 and it is ignored.
                            if (seq != requestSeq) {
                                return;
                            }
                            List<SearchVillageByAreaProp.DataBean> data = response.body().getData();
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, 0, mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    if (isLoadMore) {
                                        mAdapter.addData(data);
                                    } else {
                                        mAdapter.setNewData(data);
                                    }
                                    // pageNum advances even when the page came back empty; after
                                    // page 0 has been applied, it is 1 and load-more asks for page
                                    // 1.
                                    pageNum++;
                                    isLoadMore = false;
                                    if (mAdapter.getData().size() == 0) {
                                        // Returning false reports an empty list after the page has
                                        // been applied; true reports that rows are shown.
                                        return false;
                                    } else {
                                        return true;
                                    }
                                }

                                @Override
                                public void onError(int errorType, int errorCode) {
                                    // Status page 114 is shown only when no rows exist, so an
                                    // error during load-more keeps the rows already on screen.
                                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onStart(Request<SearchVillageByAreaProp, ? extends Request> request) {
                            super.onStart(request);
                            // Status page 102 is shown only when the list is empty, so existing
                            // rows stay visible while further pages load.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(102);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            try {
                                // OkGo calls onFinish after both success and error, so status page
                                // 100 is shown at the end of every request that reaches its
                                // callbacks.
                                pageStatusView.displayStatusPage(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<SearchVillageByAreaProp> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final int RC_ADD_VILLAGE = 213;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add returns here and leaves the list open for another choice.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RC_ADD_VILLAGE) {
            //新增小区成功 //设置小区信息
            String villageId = data.getStringExtra("villageId");
            String villageName = data.getStringExtra("villageName");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("villageId", villageId);
            resultIntent.putExtra("villageName", villageName);
            EnterRegistPropSelectVillageActivity.this.setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is kept here so the request asks for the next page. While the first page is
        // not loaded yet, page 0 is requested again and replaces the list.
        isLoadMore = pageNum > 0;
        // Both indicators are closed right away rather than when the response arrives.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh starts over at page 0 and replaces the list when the response arrives.
        pageNum = 0;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    private void reLoadData() {
        // Requests still pending for the old text are cancelled before the search restarts at page
        // 0.
        OkGo.getInstance().cancelTag(this);
        pageNum = 0;
        isLoadMore = false;
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields used by initListener, initData and loadData stay null until this binding
        // has run.
        ButterKnife.bind(this);
    }
}
