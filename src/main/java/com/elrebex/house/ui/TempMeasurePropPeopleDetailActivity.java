/*
 * Shows one staff member's temperature readings as a list of date and value rows, under a header
 * naming the person and their count of measured days. initData reads the person's id, name, day
 * count and position from the launching Intent, plus the stored user id and token, and then calls
 * loadData. loadData posts those values to the temperature-detail endpoint. The request callbacks
 * drive the CustomPageStatusView: a loading page while the list is empty, an error page when
 * nothing is shown yet, and status 100 once the request ends. Pull-to-refresh reruns the same
 * request, while load-more fetches nothing and only ends the indicators.
 */
package com.elrebex.house.ui;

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
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.TempPropPeopleListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class TempMeasurePropPeopleDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    /**
     * The view fields are package-private because the generated ViewBinder in the same package
     * assigns and clears them directly. They are null until ButterKnife.bind runs and again after
     * unbind.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvMaterReading;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout swipelayoutMaterReading;
    ImageView ivTempIconOk;
    TextView tvMsg;
    RelativeLayout rlTop;
    TextView tvPeopleName;
    private String token;
    private String userId;
    /**
     * The adapter is built with a null list and is replaced wholesale by each successful response.
     * Its row count decides which status pages loadData shows.
     */
    private BaseQuickAdapter<TempPropPeopleListBean.ResultBean.TemperaturesBean,BaseViewHolder> adapter;
    private String peopleId;
    private String peopleName;
    /**
     * Defaults to 0 when the launching Intent has no dayNumber extra.
     */
    private int dayNumber;
    private String position;


    @Override
    public int getContentView() {
        return R.layout.activity_temp_measure_prop_people_detail;
    }

    @Override
    public void initListener() {
        // The header and footer give the refresh layout its pull indicators, and the listener set
        // next receives both refresh and load-more events.
        swipelayoutMaterReading.setRefreshHeader(new ClassicsHeader(this));
        swipelayoutMaterReading.setRefreshFooter(new ClassicsFooter(this));
        swipelayoutMaterReading.setOnRefreshLoadMoreListener(this);
        rvMaterReading.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<TempPropPeopleListBean.ResultBean.TemperaturesBean,BaseViewHolder>(R.layout.item_temp_measure_face_to_face_detail,null) {
            @Override
            protected void convert(BaseViewHolder helper, TempPropPeopleListBean.ResultBean.TemperaturesBean item) {

                String createTime = item.getCreateTime();
                try {
                    // The server time is parsed with the full date-time pattern and reformatted to
                    // year/month/day only. If parsing fails, the exception is swallowed and the
                    // item's raw string is shown unchanged.
                    createTime = Util.longToString(Util.stringToLong(createTime,"yyyy-MM-dd HH:mm:ss"),"yyyy/MM/dd");
                } catch (Exception e) {
                }

                helper.setText(R.id.tv_date,createTime);

                double temperatureNum = item.getTemperatureNum();
                // values above 50 are taken as Fahrenheit
                if(temperatureNum > 50){
                    helper.setText(R.id.tv_temp,temperatureNum+"℉");
                }else {
                    helper.setText(R.id.tv_temp,temperatureNum+"℃");
                }

            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvMaterReading.setAdapter(adapter);
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Retry repeats loadData with the same parameters; the status type argument is
                // ignored.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("测温详情");
        btnMore.setVisibility(View.GONE);
        // User id and token are read once here and reused by every later loadData call, including
        // refreshes and retries.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // Any exception while reading extras or setting the header texts is swallowed, and
        // loadData still runs with whatever fields were assigned before the failure.
        try {
            peopleId = getIntent().getStringExtra("peopleId");
            peopleName = getIntent().getStringExtra("peopleName");
            dayNumber = getIntent().getIntExtra("dayNumber", 0);
            position = getIntent().getStringExtra("position");
            // A missing name or position extra is null, and string concatenation renders it as the
            // text null.
            tvPeopleName.setText(peopleName+" "+position);
            tvMsg.setText("已测温"+dayNumber+"天");
        } catch (Exception e) {
        }

        loadData();
    }

    @Override
    public void onClick(View view) {
        // The binder wires only the back container to this handler, so any other id does nothing.
        if(view.getId() == R.id.rl_back){
            finishAct();
        }
    }

    private void loadData() {

        // The request is tagged with this activity so OkGo can cancel it by tag. staffId carries
        // the person id taken from the Intent.
        OkGo.<TempPropPeopleListBean>post(API.getQueryTemperatureDeatilUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", peopleId)
                .execute(new JsonCallback<TempPropPeopleListBean>(TempPropPeopleListBean.class) {

                    @Override
                    public void onSuccess(Response<TempPropPeopleListBean> response) {

                        TempPropPeopleListBean body = response.body();

                        // The response code and result status go to the page-status parser
                        // together with the adapter. The callback below fills the list, and its
                        // boolean result tells the parser whether rows are shown.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body
                                .getResult().getStatus(), adapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                List<TempPropPeopleListBean.ResultBean.TemperaturesBean> list = body.getResult().getTemperatures();
                                adapter.setNewData(list);
                                // Returns true only when the adapter holds at least one row after
                                // the replacement.
                                return adapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int type, int code) {
                                // Status 114 is shown only while the list is empty, so rows
                                // already on screen stay visible.
                                if(adapter.getData() == null ||adapter.getData().size() == 0)
                                    pageStatusView.displayStatusPage(114);
                            }
                        });

                    }


                    @Override
                    public void onError(Response<TempPropPeopleListBean> response) {
                        // With an empty list the whole page switches to status 109. If rows are
                        // present they stay visible and only a short toast about an unstable
                        // network appears.
                        if(adapter.getData() == null ||adapter.getData().size() == 0){
                            pageStatusView.displayStatusPage(109);
                        }else{
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }

                    }

                    @Override
                    public void onStart(Request<TempPropPeopleListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading status 102 appears only while the list is empty, so a
                        // refresh over existing rows keeps them in view.
                        if(adapter.getData() == null ||adapter.getData().size() == 0)
                        pageStatusView.displayStatusPage(102);
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after either onSuccess or onError, so status 100 is
                        // set at the end of every request whatever the outcome. An exception from
                        // the status view is printed rather than thrown.
                        super.onFinish();
                        try {

                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields through the generated ViewBinder. initListener and
        // initData dereference those fields, so they must not run before this bind.
        ButterKnife.bind(this);

    }




    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // One request returns the full list, so load-more has nothing to fetch. Both indicators
        // are ended at once so the footer does not keep spinning.
        swipelayoutMaterReading.finishLoadMore();
        swipelayoutMaterReading.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicators are ended before the request, not in its callbacks, so the pull header
        // closes at once and any loading display comes from the status-view callbacks.
        swipelayoutMaterReading.finishLoadMore();
        swipelayoutMaterReading.finishRefresh();
        loadData();
    }
}
