/*
 * Lets the user pick a village within a region handed in by the caller, paging through a server
 * search and returning the choice as the activity result. initData reads the province, city,
 * county and street fields from the launch extras and makes the first loadData call. Typing in the
 * search box, pull-to-refresh and load-more each adjust pageNum, keyWord and isLoadMore and then
 * call loadData again, whose callback replaces or appends adapter rows and advances pageNum.
 * Tapping a row, or coming back with RESULT_OK from the add-village screen, writes the village
 * into the launch intent, sets it as the result and finishes.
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
import com.elrebex.house.bean.AddVillageSearchVillageByDistrict;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterHamletSelectDeptActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    EditText etSearchHouse;
    RecyclerView rvList;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout activityScheduleList;

    /**
     * Page number sent with the next request. Each successful response increments it, so after a
     * refresh sets 1 and that load succeeds, the next load-more asks for page 2.
     */
    private int pageNum = 0;
    /**
     * Starts null, and org.json removes a key whose value is null, so requests sent before any
     * typing carry no keyWord field.
     */
    private String keyWord;
    private BaseQuickAdapter<AddVillageSearchVillageByDistrict.DataBean, BaseViewHolder> mAdapter;
    /**
     * Decides whether the next successful response appends to the rows or replaces them; the
     * success handler sets it back to false.
     */
    private boolean isLoadMore = false;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;
    /**
     * Request code for the add-village screen; onActivityResult only acts on results that carry
     * it.
     */
    private final int RC_ADD_HAMLET = 1011;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_hamlet_select_dept;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows only the village name; the full DataBean stays in the adapter's list and
        // is read back by position when a row is tapped.
        mAdapter = new BaseQuickAdapter<AddVillageSearchVillageByDistrict.DataBean, BaseViewHolder>(R.layout.item_activity_enter_hamlet_select_dept, null) {
            @Override
            protected void convert(BaseViewHolder helper, AddVillageSearchVillageByDistrict.DataBean item) {
                helper.setText(R.id.tv_remark, item.getVillageName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddVillageSearchVillageByDistrict.DataBean manageListBean = mAdapter.getData().get(position);
                // Reuses the intent that started this screen, so the result carries the caller's
                // own extras plus the chosen village's dept id, id and name.
                Intent intent = getIntent();
                intent.putExtra("villageDeptId", manageListBean.getVillageDeptId());
                intent.putExtra("villageId", manageListBean.getVillageId());
                intent.putExtra("villageName", manageListBean.getVillageName());
                setResult(RESULT_OK, intent);
                finishAct();
            }
        });
        rvList.setAdapter(mAdapter);

        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. Cancelling by this activity's tag aborts a search still
                // in flight, so its late response cannot land on top of the new results, and
                // clearing isLoadMore makes the new response replace the list.
                keyWord = etSearchHouse.getText().toString().trim();
                pageNum = 0;
                isLoadMore = false;
                OkGo.getInstance().cancelTag(EnterHamletSelectDeptActivity.this);
                loadData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("选择村");
        btnMore.setText("新增村");
        // The first request asks for page 1 and replaces the list.
        pageNum = 1;
        isLoadMore = false;

        // If the activity was started without extras, the first getString throws and the catch
        // logs it. The region fields then stay null and loadData leaves them out of the request
        // body.
        try {
            Bundle extras = getIntent().getExtras();
            provinceCode = extras.getString("provinceCode");
            provinceName = extras.getString("provinceName");
            cityCode = extras.getString("cityCode");
            cityName = extras.getString("cityName");
            countyCode = extras.getString("countyCode");
            countyName = extras.getString("countyName");
            // A missing or empty streetCode is stored as empty strings, not null, so requests
            // still send a streetCode key and the add screen still receives a street pair.
            if (TextUtils.isEmpty(extras.getString("streetCode"))) {
                streetCode = "";
                streetName = "";
            } else {
                streetCode = extras.getString("streetCode");
                streetName = extras.getString("streetName");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the same region fields to the add screen so the new village belongs to this
            // region; its answer comes back through onActivityResult under RC_ADD_HAMLET.
            case R.id.btn_more:
                Bundle bundle = new Bundle();
                bundle.putString("provinceCode", provinceCode);
                bundle.putString("provinceName", provinceName);
                bundle.putString("cityCode", cityCode);
                bundle.putString("cityName", cityName);
                bundle.putString("countyCode", countyCode);
                bundle.putString("countyName", countyName);
                bundle.putString("streetCode", streetCode);
                bundle.putString("streetName", streetName);
                startActForResult(bundle, UserAddHamlatActivity.class, RC_ADD_HAMLET);
                break;
            case R.id.rl_back:
                finishAct();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen leaves this list open. A successful one returns only villageId
        // and villageName, so unlike a row tap the result has no villageDeptId.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_ADD_HAMLET) {
                Intent intent = getIntent();
                intent.putExtra("villageId", data.getStringExtra("villageId"));
                intent.putExtra("villageName", data.getStringExtra("villageName"));
                setResult(RESULT_OK, intent);
                finishAct();
            }
        }
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The county code goes to the server under the name areaCode.
            jsonObject.put("areaCode", countyCode);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("streetCode", streetCode);
            jsonObject.put("keyWord", keyWord);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageCount", PAGE_COUNT);
            jsonObject.put("userId", UserInformationManager.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag lets onTextChanged cancel this request by the activity reference, and the
        // headers identify the user session and the device with every search.
        OkGo.<AddVillageSearchVillageByDistrict>post(API.getQueryVillageByDistrictUrl())

                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())
                .headers("token", UserInformationManager.getInstance().getToken())
                .headers("clientType", "1")
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<AddVillageSearchVillageByDistrict>(AddVillageSearchVillageByDistrict.class) {
                    @Override
                    public void onSuccess(final Response<AddVillageSearchVillageByDistrict> response) {
                        final AddVillageSearchVillageByDistrict addVillageSearchVillageByDistrict = response.body();
                        // The parser chooses between the two callbacks below; the return value of
                        // onSuccessCallBack tells it whether the list now has rows.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(
                                200,
                                0,
                                mAdapter,
                                new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        if (isLoadMore) {
                                            mAdapter.addData(addVillageSearchVillageByDistrict.getData());
                                        } else {
                                            mAdapter.setNewData(addVillageSearchVillageByDistrict.getData());
                                        }
                                        // pageNum grows only on success, so a failed load-more
                                        // asks for the same page again next time.
                                        pageNum++;
                                        isLoadMore = false;
                                        return mAdapter.getData().size() != 0;
                                    }

                                    @Override
                                    public void onError(int code, int msg) {
                                        // The empty page is shown only when no rows are on screen;
                                        // a load-more that brings nothing keeps the rows already
                                        // shown.
                                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                            // empty-list status page
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(Response<AddVillageSearchVillageByDistrict> response) {
                        // With rows already on screen a failure only raises a short toast, so the
                        // user keeps the list instead of a full error page.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            // network-error status page
                            pageStatusView.displayStatusPage(109);
                        } else {
                            String message = "网络不稳定，请检查网络哦";
                            ToastUtils.showToastShort(message);
                        }
                    }

                    @Override
                    public void onStart(Request<AddVillageSearchVillageByDistrict, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page covers the list only when it is empty, so refresh and
                        // paging keep the current rows visible while the request runs.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            // loading status page
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // onFinish follows both success and error, so the status view is
                            // switched to state 100 after every request; the try keeps a failure
                            // here from escaping the callback.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The footer and header are stopped at once, before the request returns, so neither
        // animation waits for the network.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from page 1 with the current keyword and replaces the rows.
        pageNum = 1;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the matching ViewBinder; the views
        // must already be part of the content view by this point or findRequiredView throws.
        ButterKnife.bind(this);
    }
}
