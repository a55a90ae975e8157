/*
 * Shows a paged list of village committees for a region passed in the launching Intent, and
 * returns the one the user taps. initData reads the region codes from the extras and calls
 * loadData, which posts them as JSON with a page number and a page size of 20. The success
 * callback either appends to or replaces the adapter's rows and advances pageNum. onRefresh
 * restarts from page 0, and onLoadMore asks for the next page. pageNum and isLoadMore are shared
 * state between these handlers and the request callbacks.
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
import com.elrebex.house.bean.register.EnterHamletSelectCountryBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import org.json.JSONObject;

/**
 * @describe 选择村庄
 */
public class EnterRegisterCountrySelectCountryActivity extends BaseActivity implements OnRefreshLoadMoreListener
{


    /**
     * These fields are package-private because the ViewBinder in this package assigns and clears
     * them directly.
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
     * Index of the next page to request. It is reset to 0 by initData and onRefresh, and it is
     * incremented only when a response is applied, so after two applied loads the next load-more
     * asks for page 2.
     */
    private int pageNum = 0;
    /**
     * Decides whether the next applied response appends (true) or replaces the list (false); it is
     * cleared after each applied response.
     */
    private boolean isLoadMore = false;

    //数据
    private String provinceCode;//省ID
    private String provinceName;//省
    private String cityCode;//市ID
    private String cityName;//市
    private String countyCode;//区县ID
    private String countyName;//区县
    private String streetCode;//街道ID
    private String streetName;//街道

    /**
     * Holds every row loaded so far. The request callbacks check its size to choose between a
     * full-page status and keeping the rows on screen.
     */
    private BaseQuickAdapter<EnterHamletSelectCountryBean.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds the generated binder for this class and fills the view fields.
        ButterKnife.bind(this);
    }


    @Override
    public int getContentView()
    {
        return R.layout.activity_enter_register_country_select_country;
    }

    @Override
    public void initListener()
    {
        //初始化刷新插件
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置刷新监听器
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        //创建适配器
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and is filled only by loadData responses.
        mAdapter = new BaseQuickAdapter<EnterHamletSelectCountryBean.DataBean, BaseViewHolder>(R.layout.item_activity_enter_register_country_select_country, null)
        {
            @Override
            protected void convert(BaseViewHolder helper, EnterHamletSelectCountryBean.DataBean item)
            {
                // Each row shows only the company name.
                helper.setText(R.id.tv_remark, item.getCompanyName());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's accumulated list, so it stays valid across
                // appended pages.
                EnterHamletSelectCountryBean.DataBean villageListBean = mAdapter.getData().get(position);
                // Reusing the starting Intent as the result returns the caller's original extras
                // along with companyId and companyName.
                Intent intent = getIntent();
                intent.putExtra("companyId",villageListBean.getCompanyId());
                intent.putExtra("companyName",villageListBean.getCompanyName());
                setResult(RESULT_OK,intent);
                finishAct();
            }
        });
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData()
    {
        textTitle.setText("选择村委会");
        btnMore.setVisibility(View.GONE);
        //变量初始化
        pageNum = 0;
        isLoadMore = false;
        // Any exception while reading the extras is printed, and loadData still runs with whatever
        // fields were set.
        try {
            Bundle bundle = getIntent().getExtras();
            provinceCode = bundle.getString("provinceCode");
            provinceName = bundle.getString("provinceName");
            cityCode = bundle.getString("cityCode");
            cityName = bundle.getString("cityName");
            countyCode = bundle.getString("countyCode");
            countyName = bundle.getString("countyName");
            // A missing or empty streetCode sets both street fields to "", and streetName is read
            // only when a street code is present.
            if (TextUtils.isEmpty(bundle.getString("streetCode"))){
                streetCode = "";
                streetName = "";
            }else {
                streetCode = bundle.getString("streetCode");
                streetName = bundle.getString("streetName");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取新数据
        loadData();

    }

    /**
     * Receives the clicks forwarded by the ViewBinder; only rl_back acts, by closing the screen.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_more)
        {
        } else if (id == R.id.rl_back)//返回
        {
            finishAct();
        }
    }

    private String keyWord = "";

    /**
     * 请求数据
     */
    private void loadData() {
        try {
            // The county values are sent under the areaCode and areaName keys, and the page size
            // is fixed at 20.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("streetCode",streetCode);
            jsonObject.put("streetName",streetName);
            jsonObject.put("areaCode",countyCode);
            jsonObject.put("areaName",countyName);
            jsonObject.put("cityCode",cityCode);
            jsonObject.put("cityName",cityName);
            jsonObject.put("provinceCode",provinceCode);
            jsonObject.put("provinceName",provinceName);
            jsonObject.put("keyWord",keyWord);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageCount",20);

            // Tagging the request with this activity lets onLoadMore cancel pending requests by
            // tag; the headers carry the user's id, token and device details.
            OkGo.<EnterHamletSelectCountryBean>post(API.getQuaryHamletVillageAllUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))//设备Id
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))//设备名称
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<EnterHamletSelectCountryBean>(EnterHamletSelectCountryBean.class) {
                        @Override
                        public void onSuccess(Response<EnterHamletSelectCountryBean> response) {
                            final EnterHamletSelectCountryBean body = response.body();
                            String code = response.body().getCode();
                            // Only a server code of exactly "0" gives 0. For example, "0" maps to
                            // 0, while "1" or a null code maps to 1.
                            int nodateCode = !"0".equals(code)?1:0;
                            // The helper receives status 200 and the no-data flag and then calls
                            // one of the two callbacks below.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200,nodateCode, mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    // For example, with isLoadMore true and 20 rows shown, a page
                                    // of 20 makes 40 rows; with it false, the list becomes just
                                    // those 20.
                                    if (isLoadMore){
                                        mAdapter.addData(body.getData());
                                    }else {
                                        mAdapter.setNewData(body.getData());
                                    }
                                    // pageNum advances after every applied response, including an
                                    // empty one.
                                    pageNum++;
                                    isLoadMore = false;
                                    // The result reports whether the list now holds any rows.
                                    return mAdapter.getData().size() != 0;
                                }

                                @Override
                                public void onError(int errorType, int errorCoode) {
                                    // Status page 114 is shown only when nothing is listed;
                                    // otherwise the loaded rows stay visible.
                                    if (mAdapter.getData()==null || mAdapter.getData().size()==0){
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Response<EnterHamletSelectCountryBean> response) {
                            // A failed request with no rows shows status page 109; with rows
                            // present, only a toast appears and the list is kept.
                            if (mAdapter.getData()==null || mAdapter.getData().size()==0){
                                pageStatusView.displayStatusPage(109);
                            }else {
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        }

                        @Override
                        public void onStart(Request<EnterHamletSelectCountryBean, ? extends Request> request) {
                            super.onStart(request);
                            // The status page 102 appears only on an empty list, so a load-more
                            // does not cover the rows already shown.
                            if (mAdapter.getData()==null || mAdapter.getData().size()==0){
                                pageStatusView.displayStatusPage(102);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Runs when the request ends and switches to status page 100; an
                            // exception from the view is printed instead of propagating.
                            super.onFinish();
                            try {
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
    public void onLoadMore(RefreshLayout refreshlayout) {
        // This flag makes the next applied response append to the list.
        isLoadMore = true;
        // If no page has loaded yet, page 0 is requested and replaces the list.
        if (pageNum == 0)
        {
            isLoadMore = false;
        }
        // A load still in flight would ask for the same page, so it is dropped.
        OkGo.getInstance().cancelTag(this);
        // Both indicators are closed at once, before the response arrives.
        refreshlayout.finishLoadMore();//结束正在刷新的状态
        refreshlayout.finishRefresh();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 0 with appending off makes the next applied response replace the
        // whole list.
        pageNum = 0;
        isLoadMore = false;
        refreshlayout.finishLoadMore();//结束正在刷新的状态
        refreshlayout.finishRefresh();
        loadData();
    }

}
