/*
 * Shows a paged, searchable list of villages for the province, city, county and street passed in
 * the intent extras, and returns the chosen village's id and name as the activity result. Typing
 * in the search box, pull-to-refresh and load-more all reset or move the paging state and then
 * call loadData. loadData posts the area, page and keyword to the server, and its callback either
 * replaces or appends the list. A sequence counter makes sure only the newest request changes the
 * list. The add button opens AddVillageActivity with the same area, and an OK result from it is
 * passed straight back to this screen's caller.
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

public class EnterRegistCommitteeSelectVillageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
     * Holds the village rows shown in rvList; its contents also decide whether the empty-list
     * status pages are shown.
     */
    private BaseQuickAdapter<SearchVillageByAreaProp.DataBean, BaseViewHolder> mAdapter;
    /**
     * Next page number to request, starting at 0; it goes up by one after each accepted response,
     * so the first load fetches page 0 and the next load-more asks for page 1.
     */
    private int pageNum = 0;
    /**
     * Chooses append or replace when a response arrives; it is read at response time and cleared
     * after each accepted response.
     */
    private boolean isLoadMore = false;
    /**
     * Goes up on every loadData call; a callback whose captured value no longer matches was
     * overtaken by a newer request.
     */
    private int requestSeq = 0;
    /**
     * The area fields come from the launching intent's extras and stay null if an extra is
     * missing; they are sent with each list request and passed on to AddVillageActivity.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;
    /**
     * Request code that onActivityResult uses to recognise the result coming back from
     * AddVillageActivity.
     */
    private final int RC_ADD_VILLAGE = 213;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_regist_committee_select_village;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows only the village name; the adapter starts with no data until the first
        // response arrives.
        mAdapter = new BaseQuickAdapter<SearchVillageByAreaProp.DataBean, BaseViewHolder>(R.layout.item_activity_enter_regist_prop_select_village, null) {
            @Override
            protected void convert(BaseViewHolder helper, SearchVillageByAreaProp.DataBean item) {
                helper.setText(R.id.tv_remark, item.getVillageName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's current data, so the result carries
                // the same village the row shows.
                List<SearchVillageByAreaProp.DataBean> data = mAdapter.getData();
                SearchVillageByAreaProp.DataBean dataBean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("villageId", dataBean.getVillageId());
                intent.putExtra("villageName", dataBean.getVillageName());
                // The picked village goes back to the caller as villageId and villageName, the
                // same keys that onActivityResult forwards for a newly added village.
                setResult(Activity.RESULT_OK, intent);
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
                // Every keystroke starts a fresh first-page search, so typing "ab" fires two
                // searches in a row.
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
        // getExtras returns null when no extras were passed; the catch then leaves every area
        // field null, and the first load still goes out.
        try {
            Bundle bundle = getIntent().getExtras();
            provinceCode = bundle.getString("provinceCode");
            provinceName = bundle.getString("provinceName");
            cityCode = bundle.getString("cityCode");
            cityName = bundle.getString("cityName");
            countyCode = bundle.getString("countyCode");
            countyName = bundle.getString("countyName");
            streetCode = bundle.getString("streetCode");
            streetName = bundle.getString("streetName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageNum = 0;
        isLoadMore = false;
        // The first load always starts at page 0 in replace mode, with the keyword set to the
        // search box text or "" when it is empty.
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_more://更多
                // Passes the user id and token together with all eight area codes and names, so a
                // new village can be created in the area already chosen here.
                Intent addVillageIntent = new Intent(this, AddVillageActivity.class);
                addVillageIntent.putExtra("userId", UserInformationManager.getInstance().getUserId());
                addVillageIntent.putExtra("token", UserInformationManager.getInstance().getToken());
                addVillageIntent.putExtra("provinceCode", provinceCode);
                addVillageIntent.putExtra("provinceName", provinceName);
                addVillageIntent.putExtra("cityCode", cityCode);
                addVillageIntent.putExtra("cityName", cityName);
                addVillageIntent.putExtra("countyCode", countyCode);
                addVillageIntent.putExtra("countyName", countyName);
                addVillageIntent.putExtra("streetCode", streetCode);
                addVillageIntent.putExtra("streetName", streetName);
                startActivityForResult(addVillageIntent, RC_ADD_VILLAGE);
                break;
            default:
        }
    }

    private void loadData(String keyWord) {
        // The sequence number is captured before sending, so the callbacks below can compare it
        // with the current counter. For example, typing "a" then "ab" sends requests 1 and 2, and
        // a late answer to request 1 is dropped.
        final int seq = ++requestSeq;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("streetCode", streetCode);
            jsonObject.put("streetName", streetName);
            // The county code and name are sent under the areaCode and areaName keys.
            jsonObject.put("areaCode", countyCode);
            jsonObject.put("areaName", countyName);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("cityName", cityName);
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("provinceName", provinceName);
            jsonObject.put("pageNum", pageNum);
            // Pages hold 20 rows each.
            jsonObject.put("pageCount", 20);
            jsonObject.put("keyWord", keyWord);
            OkGo.<SearchVillageByAreaProp>post(API.getRegistCommtitteeVilageListUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<SearchVillageByAreaProp>(SearchVillageByAreaProp.class) {
                        @Override
                        public void onStart(Request<SearchVillageByAreaProp, ? extends Request> request) {
                            super.onStart(request);
                            // Status page 102 is shown only when the list is still empty, so
                            // loading more does not hide rows that are already listed.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(102);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            try {
                                // Status page 100 is shown after every request ends, including
                                // failed and stale ones.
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

                        @Override
                        public void onSuccess(Response<SearchVillageByAreaProp> response) {
                            // Only the most recently sent request may change the list or pageNum.
                            if (seq != requestSeq) {
                                return;
                            }
                            // The page's rows are taken out here but only applied inside the
                            // callback below, after the status helper has processed the response.
                            List<SearchVillageByAreaProp.DataBean> data = response.body().getData();
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, 0, mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                        @Override
                                        public boolean onSuccessCallBack() {
                                            // Load-more adds the rows after the existing ones,
                                            // while refresh, search and the first load replace the
                                            // whole list.
                                            if (isLoadMore) {
                                                mAdapter.addData(data);
                                            } else {
                                                mAdapter.setNewData(data);
                                            }
                                            pageNum++;
                                            isLoadMore = false;
                                            // Returns false when the list ends up empty after this
                                            // page, and true when at least one row is listed.
                                            return !(mAdapter.getData().size() == 0);
                                        }

                                        @Override
                                        public void onError(int pageType, int eventType) {
                                            // Status page 114 is shown only when nothing is
                                            // listed, so rows that are already shown stay visible.
                                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                                pageStatusView.displayStatusPage(114);
                                            }
                                        }
                                    }
                            );
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results from any started activity are ignored, and the screen stays
        // open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RC_ADD_VILLAGE) {
            // A village created in AddVillageActivity is returned under the same keys as a picked
            // row, so the caller handles both cases the same way.
            String villageId = data.getStringExtra("villageId");
            String villageName = data.getStringExtra("villageName");
            Intent intent = new Intent();
            intent.putExtra("villageId", villageId);
            intent.putExtra("villageName", villageName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The flag is set before loadData so the next accepted response appends, and pageNum keeps
        // the value the previous success left.
        isLoadMore = true;
        // Both indicators are closed at once, before the request is even sent, so the spinner
        // never waits for the network.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to page 0 in replace mode, so the list is rebuilt from the top with
        // the current keyword.
        pageNum = 0;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    private void reLoadData() {
        // Cancels any request still in flight for this screen before starting the new search;
        // together with requestSeq, this keeps old keyword results from overwriting the list.
        OkGo.getInstance().cancelTag(this);
        pageNum = 0;
        isLoadMore = false;
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate, and every view field stays null until it has
        // run.
        ButterKnife.bind(this);
    }
}
