/*
 * Lets the user search villages within a province, city and county passed in by the caller, and
 * returns the chosen village's id and name. The first load, each keystroke and each pull-down go
 * through loadData, which sends a paged query with the current search text; a pull-up asks for the
 * next page number. A sequence counter drops responses that arrive after a newer request was sent,
 * so fast typing cannot leave stale rows. The add button opens AddVillageActivity and passes its
 * result straight back as this screen's result.
 */
package com.elrebex.house.ui;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.register.VillageListForRegistPropertyBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;

import java.util.List;

public class RegistPropertySearchCommunitiesActivity extends BaseActivity {

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    EditText etSearchHouse;
    RecyclerView rvSearchCommunities;


    SmartRefreshLayout refreshLayout;


    private MyAdapter myAdapter;

    /**
     * Read from the launching intent in initData and passed on unchanged to AddVillageActivity.
     */
    private String userId, token;
    private String provinceCode, cityCode, countyCode;
    private String provinceName, cityName, countyName;
    /**
     * Request code for AddVillageActivity, matched again in onActivityResult.
     */
    public static final int ADD_VILLAGE = 200;
    /**
     * Next page number to request; reset to 1 by reLoadData and advanced only after an accepted
     * response.
     */
    private int page = 1;
    /**
     * Set before loadData and captured at send time, so a later change doesn't alter how an
     * in-flight response is merged.
     */
    private boolean isLoadMore = false;
    /**
     * Number of the latest request. Responses from older requests are ignored in onSuccess.
     */
    private int requestSeq = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_regist_property_search_communities;
    }

    @Override
    public void initListener() {
        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Every change to the search text restarts from page 1; the sequence check in
                // loadData discards replies to the earlier keystrokes.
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
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        token = intent.getStringExtra("token");
        provinceCode = intent.getStringExtra("provinceCode");
        cityCode = intent.getStringExtra("cityCode");
        countyCode = intent.getStringExtra("countyCode");

        provinceName = intent.getStringExtra("provinceName");
        cityName = intent.getStringExtra("cityName");
        countyName = intent.getStringExtra("countyName");


        rvSearchCommunities.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_register_search_house, null);
        rvSearchCommunities.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VillageListForRegistPropertyBean.ResultBean.VillageListBean> data = adapter.getData();
                VillageListForRegistPropertyBean.ResultBean.VillageListBean villageListBean = data.get(position);
                Intent resultIntent = new Intent();
                // The result extras are villageId and villageName, the same keys onActivityResult
                // forwards, so the caller reads both paths the same way.
                resultIntent.putExtra("villageId", villageListBean.getVillageId());
                resultIntent.putExtra("villageName", villageListBean.getVillageName());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });


        //使用经典刷新头
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //使用传统的经典加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reLoadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
        //刷新和加载
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reLoadData();

            }
        });

        // First load: page is 1 and isLoadMore is false, so the reply replaces the empty list with
        // the unfiltered first page.
        loadData("");
    }

    private void reLoadData() {
        // Resetting page and isLoadMore before loadData makes the next reply replace the list
        // instead of appending to it.
        page = 1;
        isLoadMore = false;
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString())?"":etSearchHouse.getText().toString());
    }

    private void loadMoreData() {
        // page is not changed here; it already holds the number after the last accepted load, e.g.
        // 2 once the first page has arrived.
        isLoadMore = true;
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString())?"":etSearchHouse.getText().toString());
    }

    private void loadData(String keyWord) {
        // Taking a new number makes every older request stale: if requests 5 and 6 are in flight
        // and 5 answers last, its seq 5 no longer equals requestSeq 6 and the reply is ignored.
        final int seq = ++requestSeq;
        final boolean loadMore = isLoadMore;
        GetRequest<VillageListForRegistPropertyBean> request = OkGo.<VillageListForRegistPropertyBean>get(API.getPropServiceUrl())
                .tag(this);
        // Region filters are sent only when present, and the county code goes out under the name
        // areaCode.
        if (!TextUtils.isEmpty(provinceCode)) {
            request.params("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            request.params("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(countyCode)) {
            request.params("areaCode", countyCode);
        }
        request.params("service", "IdentityCommittee");
        request.params("function", "queryVillageByCode");
        request.params("villageName", keyWord);
        // Pages hold 20 villages; pageNum carries the value of page at send time.
        request.params("pageNum", page);
        request.params("pageCount", 20);
        request.execute(new JsonCallback<VillageListForRegistPropertyBean>(VillageListForRegistPropertyBean.class) {
            @Override
            public void onStart(Request<VillageListForRegistPropertyBean, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Both finish calls run for every reply, stale or not, so the indicator of
                // whichever gesture started the request is stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<VillageListForRegistPropertyBean> response) {
                if (seq != requestSeq) {
                    return;
                }
                VillageListForRegistPropertyBean.ResultBean result = response.body().getResult();
                // A reply with no result leaves both the rows and page unchanged.
                if (result != null) {
                    List<VillageListForRegistPropertyBean.ResultBean.VillageListBean> villageList = result.getVillageList();
                    // page advances once per accepted reply, e.g. from 1 to 2 after the first
                    // page, so the next load-more asks for page 2.
                    page++;
                    if (loadMore) {
                        // A load-more reply appends to the rows; any other reply replaces them.
                        myAdapter.addData(villageList);
                    } else {
                        myAdapter.setNewData(villageList);
                    }
                }

            }

            @Override
            public void onError(Response<VillageListForRegistPropertyBean> response) {
                // Apart from super.onError, a failure only shows a toast; the rows and page stay
                // as they were, and no sequence check applies.
                super.onError(response);
                ToastUtils.showToastShort("网络出问题了");
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call fills them through the ViewBinder.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.btn_more:
                // The add screen gets the same user and region extras this screen received.
                Intent intent = new Intent(this, AddVillageActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("token", token);
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                intent.putExtra("countyCode", countyCode);
                intent.putExtra("countyName", countyName);
                startActivityForResult(intent, ADD_VILLAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for ADD_VILLAGE is forwarded; a cancelled add leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_VILLAGE) {
                String villageId = data.getStringExtra("villageId");
                String villageName = data.getStringExtra("villageName");
                Intent resultIntent = new Intent();
                resultIntent.putExtra("villageId", villageId);
                resultIntent.putExtra("villageName", villageName);
                setResult(RESULT_OK, resultIntent);
                // Finishing here sends the newly added village straight back to this screen's
                // caller.
                finish();
            }
        }
    }

    /**
     * Each row shows only the village name; taps are handled by the item listener set in initData.
     */
    public class MyAdapter extends BaseQuickAdapter<VillageListForRegistPropertyBean.ResultBean.VillageListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<VillageListForRegistPropertyBean.ResultBean.VillageListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VillageListForRegistPropertyBean.ResultBean.VillageListBean item) {
            helper.setText(R.id.tv_remark, item.getVillageName());
        }
    }


}
