/*
 * Shows a paged list of health code scan records for the user's managed district, with
 * pull-to-refresh, load-more, status pages and a spreadsheet export. initData builds the adapter
 * and starts the first load. Refresh and the error retry go through reLoadData, which restarts at
 * page one, while load-more keeps the current page number. loadData posts one page request; on
 * success the page either replaces or extends the list and pageNum advances, so isLoadMore and
 * pageNum are the state these paths share. The export button posts a separate request and opens
 * ExcelDownUIActivity with the returned file URL.
 */
package com.elrebex.house.ui;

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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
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
import com.elrebex.house.bean.HealthCodeScanResponseBody;
import com.elrebex.house.bean.backhomepeople.BackHomeExcelExportBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import org.json.JSONObject;

public class HealthCodeScanStatisticsActivity extends BaseActivity {


    /**
     * True only from a load-more until the next successful page or refresh; the success callback
     * reads it to choose between appending and replacing.
     */
    private boolean isLoadMore = false;

    /**
     * Number of the next page to request, starting at 1. It is incremented only inside
     * onSuccessCallBack, so a failed request asks for the same page again.
     */
    private int pageNum = 1;

    /**
     * Created in initData with no initial data; how many rows it holds decides whether a failure
     * covers the page or only shows a toast.
     */
    private BaseQuickAdapter<HealthCodeScanResponseBody.ResultBean.CodeListBean, BaseViewHolder> baseQuickAdapter;


    /**
     * These view fields are filled by HealthCodeScanStatisticsActivity$$ViewBinder.bind and
     * cleared by its unbind.
     */
    LinearLayout llBacktitle;
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvList;
    SmartRefreshLayout srl;
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;

    LinearLayout activityAllPrise;
    CustomPageStatusView pageStatusView;


    @Override
    public int getContentView() {
        return R.layout.activity_health_code_scan_statistics;
    }

    @Override
    public void initListener() {
        // Pull-up load-more requests the current pageNum, which already points past the last page
        // applied, while pull-down refresh starts again from page one.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reLoadData();
            }
        });

        // Retrying from the error status page also restarts from page one.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                reLoadData();
            }
        });
    }

    /**
     * Resetting both fields before loadData makes the next successful response replace the list
     * rather than append to it.
     */
    private void reLoadData() {
        isLoadMore = false;
        pageNum = 1;
        loadData();
    }

    /**
     * pageNum is left as it is because each successful page already advanced it; after pages 1 and
     * 2 it is 3.
     */
    private void loadMoreData() {
        isLoadMore = true;
        loadData();
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setText("导出");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<HealthCodeScanResponseBody.ResultBean.CodeListBean,
                BaseViewHolder>(R.layout.item_health_code_scan_result, null) {
            @Override
            protected void convert(BaseViewHolder helper, HealthCodeScanResponseBody.ResultBean.CodeListBean item) {
                // Each row shows the scanned content, the scanner as department name and person
                // name joined by a dash, and the scan time; the row's status view is hidden for
                // every item.
                helper.setText(R.id.tv_code, "扫码信息：" + item.getCodeContent());
                helper.setText(R.id.tv_scanner, "扫码人：" + item.getOperatorDeptName() + "-" + item.getOperatorName());
                helper.setText(R.id.tv_scan_time, "扫码时间：" + item.getScanTime());
                TextView textView = helper.getView(R.id.tv_scan_status);
                textView.setVisibility(View.GONE);
            }
        };
        srl.setRefreshHeader(new ClassicsHeader(this));
        srl.setRefreshFooter(new ClassicsFooter(this));
        rvList.setAdapter(baseQuickAdapter);
        // The first load goes through reLoadData so it asks for page 1 and the adapter receives a
        // new list.
        reLoadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {

        try {
            // The body asks for 10 records of page pageNum for the user's managed district. If
            // building it throws, the outer catch only prints the trace and no request is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageCount", 10);

            // User id and token travel as headers here, while getExcel sends the same values as
            // form params.
            OkGo.<HealthCodeScanResponseBody>post(API.getQueryHealthCodeUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("machineId", "1")
                    .headers("machineName", "1")
                    .headers("clientType", "1")
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<HealthCodeScanResponseBody>(HealthCodeScanResponseBody.class) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<HealthCodeScanResponseBody> response) {
                            HealthCodeScanResponseBody responseBodyResponseBody = response.body();
                            // result is final so the success callback below can still read it when
                            // it runs.
                            final HealthCodeScanResponseBody.ResultBean result = responseBodyResponseBody.getResult();

                            // The response code, the result status, the adapter and callbacks for
                            // both outcomes go to sysnPageStatusByResponseData.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(responseBodyResponseBody
                                            .getCode(),
                                    responseBodyResponseBody.getResult().getStatus(), baseQuickAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                        @Override
                                        public boolean onSuccessCallBack() {
                                            // Load-more appends the page's items; otherwise the
                                            // page replaces the list, which is what a refresh
                                            // needs.
                                            if (isLoadMore) {
                                                //加载更多
                                                baseQuickAdapter.addData(result.getCodeList());
                                            } else {
                                                baseQuickAdapter.setNewData(result.getCodeList());
                                            }
                                            // pageNum now points at the next page, so 1 becomes 2
                                            // after the first page, and the load-more flag is
                                            // cleared for the next request.
                                            pageNum++;
                                            isLoadMore = false;
                                            // Returns false when the list is still empty after
                                            // applying the page and true otherwise.
                                            if (baseQuickAdapter.getData().size() == 0) {
                                                return false;
                                            } else {
                                                return true;
                                            }
                                        }

                                        @Override
                                        public void onError(int type, int tag) {
                                            // Status page 114 appears only while no rows are
                                            // shown, so rows already loaded stay visible when a
                                            // later page fails.
                                            if (baseQuickAdapter.getData() == null || baseQuickAdapter.getData().size() == 0) {
                                                pageStatusView.displayStatusPage(114);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<HealthCodeScanResponseBody> response) {
                            // With an empty list the whole page switches to status 109; with rows
                            // present they stay and only a toast appears.
                            if (baseQuickAdapter.getData() == null || baseQuickAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        }

                        @Override
                        public void onStart(Request<HealthCodeScanResponseBody, ? extends Request> request) {
                            super.onStart(request);
                            // Status 102 covers the page only when the list is empty, so a refresh
                            // or load-more over existing rows keeps them on screen.
                            if (baseQuickAdapter.getData() == null || baseQuickAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(102);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Both indicators are stopped because this one callback serves refresh
                            // and load-more alike.
                            srl.finishRefresh();
                            srl.finishLoadMore();
                            try {
                                // displayStatusPage(100) runs on every finish, after the success
                                // or error handling, and any exception from it is caught and
                                // printed.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind looks up HealthCodeScanStatisticsActivity$$ViewBinder for this class,
        // fills the view fields and attaches the two click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids that the binder routes here are handled; any other id does nothing.
        int i = v.getId();
        if (i == R.id.btn_more) {
            //导出
            getExcel();


        } else if (i == R.id.rl_back) {//返回
            finishAct();

        }
    }

    private void getExcel() {
        // The export request sends user id, token and district id as form params, not as headers
        // or a JSON body.
        PostRequest<BackHomeExcelExportBean> stringPostRequest = OkGo.<BackHomeExcelExportBean>post(API.queryHealthCodeExportUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
        stringPostRequest.execute(new JsonCallback<BackHomeExcelExportBean>(BackHomeExcelExportBean.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BackHomeExcelExportBean> response) {
                BackHomeExcelExportBean body = response.body();
                // A body code other than 200 shows the server message and stops; after that, a
                // result status other than 0 shows the result's information text instead of a
                // file.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                } else {
                    // The default name is the village name plus a fixed suffix and is kept unless
                    // the block below can build a better one.
                    String fileName = UserInformationManager.getInstance().getUserVillageName() + "_" + "健康码登记列表.xlsx";
                    String fileUrl = body.getResult().getFileUrl();
                    // With a null or empty fileUrl nothing is opened and no message appears.
                    if (!TextUtils.isEmpty(fileUrl)) {
                        try {
                            // The name becomes the returned file name plus the URL's extension
                            // from its last dot, so "list" and ".../a.xlsx" give "list.xlsx".
                            // Without a dot, lastIndexOf gives -1, substring throws and the
                            // default name stays.
                            fileName = body.getResult().getFileName() + fileUrl.substring(fileUrl.lastIndexOf("."));
                        } catch (Exception e) {
                        }
                        // ExcelDownUIActivity receives the display name and the file URL.
                        ExcelDownUIActivity.startAct(HealthCodeScanStatisticsActivity.this,
                                fileName, body.getResult().getFileUrl());
                    }

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BackHomeExcelExportBean> response) {
                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
            }

            @Override
            public void onStart(Request<BackHomeExcelExportBean, ? extends Request> request) {
                super.onStart(request);
                // A loading dialog is shown from the start of the export until onFinish dismisses
                // it; a failure while dismissing is only printed.
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    dissmissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
