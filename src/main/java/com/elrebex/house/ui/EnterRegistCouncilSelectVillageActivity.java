/*
 * Shows villages inside the administrative area passed in the launching intent, lets the user tick
 * any number of them and returns the choice to the caller. initData reads the area names and
 * codes, then loadData posts a paged, keyword-filtered query whose response either replaces or
 * extends the adapter's rows. Ticks live in map, keyed by village id, and convert redraws each row
 * from that map. Typing in the search box, pull-to-refresh and load-more all call loadData again
 * with the current text. tv_ok packs map into a JSON string under the "data" extra. A village
 * added through AddVillageActivity has its name placed in the search box, which triggers a fresh
 * search.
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
import com.elrebex.house.bean.RegistCouncilSelectVillageBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnterRegistCouncilSelectVillageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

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
     * Page index sent as pageNum in the request body. It starts at 0, is reset to 0 by initData,
     * refresh and search, and advances only when a response is applied.
     */
    private int pageNum = 0;
    /**
     * Tells the success callback whether to append rows (true) or replace them (false). It is
     * cleared after every applied response.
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

    private BaseQuickAdapter<RegistCouncilSelectVillageBean.DataBean, BaseViewHolder> mAdapter;

    /**
     * Request code for AddVillageActivity, checked in onActivityResult.
     */
    private final int RC_ADD_VILLAGE = 213;
    /**
     * The current selection, keyed by village id. It is never cleared by reloads or searches, so a
     * village ticked earlier is still ticked whenever it shows up in later results. HashMap
     * iteration order is unspecified, so the returned JSON does not follow tap order.
     */
    private HashMap<String, EnterRegistCouncilSelectVillageActivity.VillageBean> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_enter_regist_council_select_village;
    }

    @Override
    public void initListener() {

        // 触发加载更多监听
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with a null list, and rows arrive through setNewData or addData in
        // loadData.
        mAdapter = new BaseQuickAdapter<RegistCouncilSelectVillageBean.DataBean, BaseViewHolder>(R.layout.item_activity_enter_regist_council_select_village, null) {
            @Override
            protected void convert(BaseViewHolder helper, RegistCouncilSelectVillageBean.DataBean item) {
                helper.setText(R.id.tv_remark, item.getVillageName());
                String village_id = item.getVillageId();
                // The tick icon comes from map membership, not from the DataBean's select flag, so
                // a row's state is correct even after setNewData brings in fresh beans.
                VillageBean villageBean = map.get(village_id);
                ((ImageView) helper.getView(R.id.iv_select))
                        .setImageResource(villageBean == null ? R.drawable.activate_ic_normal : R.drawable.activate_ic_selected);
            }
        };

        // Tapping a row toggles its village. An absent id is added, and a present one is removed;
        // for example, tapping the same village twice leaves map as it was. setSelect mirrors the
        // toggle on the bean. notifyDataSetChanged then redraws every visible row through convert.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RegistCouncilSelectVillageBean.DataBean> list = mAdapter.getData();
            RegistCouncilSelectVillageBean.DataBean entity = list.get(position);
            VillageBean bean = map.get(entity.getVillageId());
            if (bean == null) {
                map.put(entity.getVillageId(), new VillageBean(
                        entity.getVillageId(), entity.getVillageName()));
                mAdapter.getData().get(position).setSelect(true);
            } else {
                map.remove(entity.getVillageId());
                mAdapter.getData().get(position).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        });

        // onTextChanged fires on every edit, including setText in onActivityResult. Each edit
        // starts a new page-0 search.
        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reLoadData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        textTitle.setText("选择管理区");
        btnMore.setText("添加管理区");
        // If the intent has no extras, b is null and the exception is swallowed, leaving every
        // area field null. org.json's put removes a key whose value is null, so the request then
        // leaves those keys out.
        try {
            Bundle b = getIntent().getExtras();
            provinceCode = b.getString("provinceCode");
            provinceName = b.getString("provinceName");
            cityCode = b.getString("cityCode");
            cityName = b.getString("cityName");
            countyCode = b.getString("countyCode");
            countyName = b.getString("countyName");
            streetCode = b.getString("streetCode");
            streetName = b.getString("streetName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first load asks for page 0 with an empty keyword, so the whole area is listed.
        pageNum = 0;
        isLoadMore = false;
        loadData("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_more:
                // Passes the user's id and token plus the same area fields this screen received,
                // so the new village is created in the area being browsed.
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
                startActivityForResult(intent, RC_ADD_VILLAGE);
                break;
            case R.id.tv_ok:
                // With nothing selected, the screen stays open and nothing is returned.
                if (map.size() == 0) {
                    ToastUtils.showToastShort("请选择小区");
                    return;

                }
                try {
                    // Builds an array with one object per selected village, e.g.
                    // [{"villageId":"7","villageName":"East"}], read back from map.
                    JSONArray jsonArray = new JSONArray();
                    for (String key : map.keySet()) {
                        VillageBean b = map.get(key);
                        JSONObject json = new JSONObject();
                        json.put("villageId", b.getVillageId());
                        json.put("villageName", b.getVillageName());
                        jsonArray.put(json);
                    }
                    // The launching intent is reused as the result, so the caller gets its own
                    // extras back alongside "data".
                    Intent i = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jsonArray.toString());
                    i.putExtras(bundle);
                    setResult(RESULT_OK, i);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the area, the page and the keyword as a JSON body. The county fields go out as
     * areaCode and areaName, and the page size is fixed at 20. tag(this) marks the request so
     * reLoadData can cancel it. User id, token and device details travel as headers.
     */
    private void loadData(String keyWord) {
        try {
            JSONObject json = new JSONObject();
            json.put("streetCode", streetCode);
            json.put("streetName", streetName);
            json.put("areaCode", countyCode);
            json.put("areaName", countyName);
            json.put("cityCode", cityCode);
            json.put("cityName", cityName);
            json.put("provinceCode", provinceCode);
            json.put("provinceName", provinceName);
            json.put("pageNum", pageNum);
            json.put("pageCount", 20);
            json.put("keyWord", keyWord);
            OkGo.<RegistCouncilSelectVillageBean>post(API.getRegisCouncilQuaryVillageUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(json.toString())
                    .execute(new JsonCallback<RegistCouncilSelectVillageBean>(RegistCouncilSelectVillageBean.class) {
                        @Override
                        public void onSuccess(Response<RegistCouncilSelectVillageBean> response) {


                            // Kept in a local so the nested callback can read the parsed body.
                            RegistCouncilSelectVillageBean responseBody = response.body();


                            // 检查网络状态网络及数据
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, response.body().getCode(), mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    // 设置数据
                                    List<RegistCouncilSelectVillageBean.DataBean> dataList = responseBody.getData();
                                    // Trace: refresh sends pageNum 0, and its rows replace the
                                    // list while pageNum becomes 1. A following load-more sends
                                    // pageNum 1, appends the new rows and moves pageNum to 2.
                                    if (isLoadMore)
                                        mAdapter.addData(dataList);
                                    else
                                        mAdapter.setNewData(dataList);

                                    // 增加一页
                                    pageNum++;
                                    isLoadMore = false;

                                    // 返回是否有数据
                                    return (mAdapter.getData().size() == 0) ? false : true;
                                }

                                @Override
                                public void onError(int type, int code) {
                                    // Status page 114 is shown only when the list is empty, so a
                                    // failed load-more keeps the rows already on screen.
                                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0)
                                        pageStatusView.displayStatusPage(114);
                                }
                            });

                        }

                        @Override
                        public void onStart(Request<RegistCouncilSelectVillageBean, ? extends Request> request) {
                            super.onStart(request);

                            // The page 102 status is shown only for an empty list; a reload over
                            // existing rows keeps them visible.
                            if (mAdapter.getData() == null || mAdapter.getData().size() == 0)
                                pageStatusView.displayStatusPage(102);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            try {
                                // Every finished request, whether successful or failed, switches
                                // the status view to page 100. The try keeps a failure here from
                                // escaping the callback.
                                pageStatusView.displayStatusPage(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<RegistCouncilSelectVillageBean> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case RC_ADD_VILLAGE:
                String villageId = data.getStringExtra("villageId");
                String villageName = data.getStringExtra("villageName");
                // Putting the new name in the search box fires the TextWatcher, which reloads the
                // list filtered by that name; villageId is read but not used.
                etSearchHouse.setText("" + villageName);
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is left as is, so the request asks for the next page. The footer is closed at
        // once, not when the response arrives.
        isLoadMore = true;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The ternary yields the box's text, or "" when it is empty.
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts again from page 0 and replaces the list with the first page.
        pageNum = 0;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    private void reLoadData() {
        // Drops any request still in flight for this activity, so a response for an older keyword
        // cannot append to or replace the new results.
        OkGo.getInstance().cancelTag(this);
        pageNum = 0;
        isLoadMore = false;
        loadData(TextUtils.isEmpty(etSearchHouse.getText().toString()) ? "" : etSearchHouse.getText().toString());
    }

    /**
     * Id and name pair stored as the values of map; the id also serves as the key.
     */
    class VillageBean implements Serializable {

        private String villageId;
        private String villageName;

        public VillageBean(String villageId, String villageName) {
            this.villageId = villageId;
            this.villageName = villageName;
        }

        public String getVillageId() {
            return villageId;
        }

        public void setVillageId(String villageId) {
            this.villageId = villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }
    }
}
