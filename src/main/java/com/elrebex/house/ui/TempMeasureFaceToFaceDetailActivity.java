/*
 * Shows one person's recorded temperature readings in a pull-to-refresh list. initListener sets up
 * the refresh layout, the adapter that formats each reading's time and unit, and retry on the
 * status page. initData reads the signed-in user's id and token plus the person's id, name and day
 * count, then makes the first request. loadData posts these to the detail endpoint and keeps the
 * page status view in step: a loading page while the list is empty, an error page or a toast on
 * failure, and the response passed to the status view's parser, which fills the adapter. Views
 * must be bound in onCreate before initListener or initData touch them.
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
import com.lzy.okgo.request.PostRequest;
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
import com.elrebex.house.bean.backhomepeople.TempMeasureFaceToFaceDetailListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class TempMeasureFaceToFaceDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them.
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
    /**
     * The adapter's item count is the test that loadData's callbacks use to choose between a
     * full-page status and a lighter message.
     */
    private BaseQuickAdapter<TempMeasureFaceToFaceDetailListBean.ResultBean.ListBean, BaseViewHolder> adapter;
    /**
     * Set once in initData and reused by every loadData call, including refresh and retry.
     */
    private String userId;
    private String token;
    private String peopleId;
    /**
     * Shown only in the header message, never sent with a request.
     */
    private String dayNumber;
    private String peopleName;

    @Override
    public int getContentView() {
        return R.layout.activity_temp_measure_face_to_face_detail;
    }

    @Override
    public void initListener() {
        swipelayoutMaterReading.setRefreshHeader(new ClassicsHeader(this));//头部
        swipelayoutMaterReading.setRefreshFooter(new ClassicsFooter(this));//底部
        swipelayoutMaterReading.setOnRefreshLoadMoreListener(this);//上拉下拉监听

        rvMaterReading.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with no data and is filled only through setNewData in loadData.
        adapter = new BaseQuickAdapter<TempMeasureFaceToFaceDetailListBean.ResultBean.ListBean, BaseViewHolder>(R.layout.item_temp_measure_face_to_face_detail, null) {
            @Override
            protected void convert(BaseViewHolder helper, TempMeasureFaceToFaceDetailListBean.ResultBean.ListBean item) {
                String createTime = item.getCreateTime();


                try {
                    // Rewrites the time from dash-separated to slash-separated form. If parsing or
                    // formatting throws, the original string is shown unchanged.
                    createTime = Util.longToString(Util.stringToLong(createTime, "yyyy-MM-dd HH:mm:ss"), "yyyy/MM/dd HH:mm:ss");
                } catch (Exception e) {
                }
                helper.setText(R.id.tv_date, createTime);

                // For example, "36.5" is shown as 36.5℃ and "97.7" as 97.7℉.
                String temperature = item.getTemperature();

                // values below 50 are taken as Celsius, others as Fahrenheit
                if (Double.parseDouble(temperature) < 50) {
                    helper.setText(R.id.tv_temp, item.getTemperature() + "℃");
                }else {
                    helper.setText(R.id.tv_temp, item.getTemperature() + "℉");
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
            public void onErrorRetryCilck(int requestStatusCode) {
                // A retry repeats the same request with the stored ids. The status code passed in
                // is not used to choose what to do.
                loadData();
            }
        });
    }


    @Override
    public void initData() {
        // The title reads "temperature measurement details", and the more button is hidden on this
        // screen.
        textTitle.setText("测温详情");
        btnMore.setVisibility(View.GONE);

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // Anything that throws here skips the remaining lines, but loadData below still runs. With
        // string concatenation, a missing name shows as "null". A dayNumber of "5" gives the
        // message "measured 5 days".
        try {
            peopleId = getIntent().getStringExtra("peopleId");
            peopleName = getIntent().getStringExtra("peopleName");
            dayNumber = getIntent().getStringExtra("dayNumber");
            tvPeopleName.setText("" + peopleName);
            tvMsg.setText("已测温" + dayNumber + "天");
        } catch (Exception e) {

        }


        loadData();
    }

    @Override
    public void onClick(View view) {
        // Only the back container is wired to this handler, through the binder's debounced
        // listener.
        if (view.getId() == R.id.rl_back) {
            finishAct();
        }
    }


    /**
     * Loads the whole list in one request, with no paging. The request is tagged with this
     * activity.
     */
    private void loadData() {
        OkGo.<TempMeasureFaceToFaceDetailListBean>post(API.getTempMeasureFaceToFaceDetailUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("returnPeopleId", peopleId)
                .execute(new JsonCallback<TempMeasureFaceToFaceDetailListBean>(TempMeasureFaceToFaceDetailListBean.class) {
                    @Override
                    public void onStart(Request<TempMeasureFaceToFaceDetailListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only when nothing is listed yet, so a refresh
                        // keeps the current items on screen.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }



                    }

                    @Override
                    public void onError(Response<TempMeasureFaceToFaceDetailListBean> response) {
                        // With an empty list the error page (status 109) replaces it, and its
                        // retry listener calls loadData. Otherwise a short toast saying the
                        // network is unstable leaves the current items visible.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // OkGo calls onFinish after either onSuccess or onError. The status
                            // view is set to 100 here, and any exception is only printed.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Response<TempMeasureFaceToFaceDetailListBean> response) {

                        final TempMeasureFaceToFaceDetailListBean body = response.body();
                        // The parser receives the response code, the result status and the
                        // adapter, and reports back through the two callbacks below.
                        pageStatusView
                                .getDataParer()
                                .sysnPageStatusByResponseData(
                                        body.getCode(),
                                        body.getResult().getStatus(),
                                        adapter,
                                        new DataParserHelper.OnRequestSuccessCallback() {
                                            @Override
                                            public boolean onSuccessCallBack() {
                                                List<TempMeasureFaceToFaceDetailListBean.ResultBean.ListBean> list = body.getResult().getList();

                                                // Replaces the whole list instead of appending, so
                                                // each refresh shows exactly the latest response.
                                                // Returns whether any rows are now shown.
                                                adapter.setNewData(list);

                                                return adapter.getData().size() != 0;
                                            }

                                            @Override
                                            public void onError(int code, int errCode) {
                                                // Status 114 is shown only when no items are listed,
                                                // so existing rows are kept when a later response
                                                // reports an error.
                                                if (adapter.getData() == null || adapter.getData().size() == 0) {
                                                    pageStatusView.displayStatusPage(114);
                                                }
                                            }
                                        }
                                );
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more fetches nothing and only closes both indicators, so the footer does not stay
        // spinning.
        swipelayoutMaterReading.finishLoadMore();
        swipelayoutMaterReading.finishRefresh();


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both indicators close at once instead of waiting for the response. loadData's own status
        // page signals loading only when the list is empty.
        swipelayoutMaterReading.finishLoadMore();
        swipelayoutMaterReading.finishRefresh();

        loadData();


    }
}
