/*
 * Shows a paged, filterable list of repair service records and opens a detail screen for a tapped
 * row. initListener wires the header taps, swipe refresh, error retry and load-more to the
 * loaders. initData reads the user id and token, builds the filter popup and loads page 1.
 * reLoadData and loadMoreData both go through loadData, which posts the current sort, status,
 * category and page to the list endpoint. It then replaces or appends the adapter's rows depending
 * on isClear. Choosing an item in the popup updates one of the three filter headers, stores its
 * value and reloads from page 1.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.RepairServiceListCountAdapter;
import com.elrebex.house.bean.repairAreportevent.RepairServiceListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowRepairService;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class HomeRepairServiceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Filled by the generated view binder from the layout ids; they are null before binding and
     * after unbind, so every handler here assumes binding has run.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvServiceType;
    ImageView ivServiceType;
    RelativeLayout rlServiceType;
    TextView tvServiceSatus;
    ImageView ivServiceSatus;
    RelativeLayout rlServiceSatus;
    TextView tvFilterSelect;
    ImageView ivFilterSelect;
    RelativeLayout rlFilterSelect;
    RecyclerView rvRepairService;
    CustomPageStatusView pageStatusView;
    /**
     * A TextView used as a dim overlay while the popup is open: ChangeToPosition shows it, and
     * tapping it closes the popup.
     */
    TextView viewBackground;

    private String userId;
    private String token;
    private String villageId;
    private  PopWindowRepairService popWindowRepairService;

    /**
     * Sort code sent with every request; it starts at "0" and is replaced by the id of the item
     * chosen under the sort header.
     */
    private String  sort = "0";
    /**
     * Status id from the popup; while it is null or empty the status parameter is left out of the
     * request.
     */
    private String status;
    /**
     * Holds the category's display text, not its id. It is sent as serviceCategory unless it
     * equals the literal "不限", and a null value also passes that check.
     */
    private String  serviceCategoryName;
    /**
     * Next page to request. reLoadData resets it to 1 and each accepted response adds one, so
     * after page 1 loads the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent to the server; the end-of-list check in loadData compares against a literal
     * 10, not against this field.
     */
    private int pageCount = 10;
    private RepairServiceListCountAdapter serviceListAdapter;
    SwipeRefreshLayout swipelayoutRepairService;
    /**
     * True for a fresh load that replaces the list, false for a load-more that appends; only the
     * response callbacks read it.
     */
    private boolean isClear;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_repair_service_list;
    }

    /**
     * Routes back, header and overlay taps to onClick and pull-to-refresh to onRefresh. It also
     * builds the adapter with no data, so the first response fills it.
     */
    @Override
    public void initListener() {

        rlBack.setOnClickListener(this);
        rlServiceType.setOnClickListener(this);
        rlServiceSatus.setOnClickListener(this);
        rlFilterSelect.setOnClickListener(this);
        viewBackground.setOnClickListener(this);

        swipelayoutRepairService.setOnRefreshListener(this);
        swipelayoutRepairService.setColorSchemeColors(refreshColorArray);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rvRepairService.setLayoutManager(linearLayoutManager);
         serviceListAdapter = new RepairServiceListCountAdapter(R.layout.item_adapter_repair_service_list, null);
        // The header view sits above the rows and is not part of getData(), so the empty-list
        // checks in loadData do not count it.
        serviceListAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_30px_headview, null));
        serviceListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvRepairService.setAdapter(serviceListAdapter);

        serviceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RepairServiceListBean.ResultBean.VisitServiceListBean> lstdata =adapter.getData();
                RepairServiceListBean.ResultBean.VisitServiceListBean repairServiceBeans=lstdata.get(position);
                //详情
                Intent intent =new Intent(HomeRepairServiceListActivity.this, HomeManagerRepairServiceDetailActivity.class);
                // The whole tapped record is passed as a Serializable extra under
                // "repairServiceDetail" for the detail screen to read back.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("repairServiceDetail", repairServiceBeans);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });

        //加载失败，重新点击加载
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Retrying from the error page starts over from page 1 instead of repeating the
                // failed page.
                reLoadData();
            }
        });

        //加载更多
        serviceListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page using the current page number and filters.
                loadMoreData();
            }
        });

    }

    /**
     * The first load needs serviceListAdapter from initListener to exist, because its callbacks
     * read and fill it. userId and token are cached here and reused by every later request.
     */
    @Override
    public void initData() {
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);

        userId = UserInformationManager.getInstance().getUserId();
        token=UserInformationManager.getInstance().getToken();
        villageId=UserInformationManager.getInstance().getUserPropertyVillageId();

        // The header taps in onClick return early until this popup exists.
        CreatePopuWindow();
        reLoadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_filter_select:
                // Each header opens the shared popup with its own position code
                // (TYPE_SERVICE_FILTER is the sort header), which comes back in the callbacks to
                // pick the header to update.
                if (popWindowRepairService==null)
                {
                    return;
                }
                popWindowRepairService.showPopupWindow(rlFilterSelect, PopWindowRepairService.TYPE_SERVICE_FILTER, PopWindowRepairService.TYPE_SERVICE_FILTER);
                break;

            case R.id.rl_service_satus:
                if (popWindowRepairService==null)
                {
                    return;
                }
                popWindowRepairService.showPopupWindow(rlServiceSatus, PopWindowRepairService.TYPE_SERVICE_STATUS, PopWindowRepairService.TYPE_SERVICE_STATUS);
                break;

            case R.id.rl_service_type:
                if (popWindowRepairService==null)
                {
                    return;
                }
                popWindowRepairService.showPopupWindow(rlServiceType, PopWindowRepairService.TYPE_SERVICE_TYPE, PopWindowRepairService.TYPE_SERVICE_TYPE);
            break;

            // Tapping the dimmed overlay closes the open popup.
            case R.id.view_background:
                popWindowRepairService.dismiss();
                break;

        }
    }

    /**
     * Starts over in replace mode from page 1. It is used by the first load, pull-to-refresh,
     * error retry and every filter change.
     */
    private void reLoadData() {  //重新加载数据
        page = 1;
        isClear = true;
        loadData();
    }

    /**
     * Requests the current page in append mode.
     */
    private void loadMoreData() {  //加载更多数据
        loadData();
        // isClear is cleared after loadData has sent the request; the success and error callbacks
        // read it to choose appending and loadMoreFail.
        isClear = false;
    }

    /**
     * Builds the POST from the cached credentials, the sort code, the current page and size, and
     * the user's managed district id as villageDeptId. Status and category are added only when
     * their checks pass. The request is tagged with this activity, which lets OkGo cancel it by
     * that tag.
     */
    private void loadData() {

        PostRequest<RepairServiceListBean> params = OkGo.<RepairServiceListBean>post(API.getRepairServiceListUrl())
                .tag(this)
                .params("userId", userId).params("sort",sort)
                .params("token", token)
                .params("pageNum", page)
                .params("pageCount", pageCount)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
        if (!TextUtils.isEmpty(status)) {
            params.params("status", status);
        }
        if (!"不限".equals(serviceCategoryName)) {
            params.params("serviceCategory", serviceCategoryName);
        }
        params.execute(new JsonCallback<RepairServiceListBean>(RepairServiceListBean.class) {

            @Override
            public void onSuccess(final Response<RepairServiceListBean> response) {
                // The response code and result status go to the status view's parser together with
                // the adapter. The parser reports back through onSuccessCallBack or onError below.
                RepairServiceListBean body = response.body();
                //根据返回code 调整当前状态页显示
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), serviceListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    //解析返回数据内容成功
                    @Override
                    public boolean onSuccessCallBack() {
                        // The page number advances only here. If page 3 loads, page becomes 4; if
                        // page 4 is then rejected or fails, the next load-more asks for 4 again.
                        page++;
                        //列表刷新数据
                        if (isClear) {
                            // Replace mode swaps in the new list; append mode adds the rows after
                            // those already shown.
                            serviceListAdapter.setNewData(body.getResult().getVisitServiceList());
                        } else {
                            serviceListAdapter.addData(body.getResult().getVisitServiceList());
                        }

                        // 当加载完毕或者显示更多时
                        if (body.getResult().getVisitServiceList().size() < 10) {
                            // A short page ends paging: with the literal 10, 7 returned rows stop
                            // load-more. Exactly 10 rows leave it open for one more request, even
                            // if that request comes back empty.
                            serviceListAdapter.getLoadMoreModule().loadMoreEnd();

                        } else {
                            serviceListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        // Tells the parser whether any rows are shown after the update, false for
                        // an empty list.
                        return serviceListAdapter.getData().size() == 0 ? false : true;
                    }
                    //解析返回数据内容失败
                    @Override
                    public void onError(int type, int code) {
                        // A rejected response shows status page 114 only when nothing is listed
                        // yet; rows already shown stay visible.
                        if (serviceListAdapter.getData() == null || serviceListAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });

            }

            //请求失败
            @Override
            public void onError(Response<RepairServiceListBean> response) {
                //没有数据时显示状态页，否则提示
                if (serviceListAdapter.getData() == null || serviceListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
                // A failed load-more page is marked failed, so its footer offers a retry.
                if (!isClear) {
                    serviceListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            //请求开始
            @Override
            public void onStart(Request<RepairServiceListBean, ? extends Request> request) {
                super.onStart(request);
                // The loading page 102 appears only for an empty list, so refresh and load-more
                // over existing rows keep those rows on screen.
                if (serviceListAdapter.getData() == null || serviceListAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            //请求结束
            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after both success and failure: it sets status page 100 and stops the
                    // refresh spinner. Any exception here is printed instead of escaping the
                    // callback.
                    pageStatusView.displayStatusPage(100);
                    swipelayoutRepairService.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Creates the single popup shared by all three filter headers. Its callbacks drive header
     * highlighting and every filter change.
     */
    private void CreatePopuWindow() {

        // Show and change events highlight the header for the popup's current position; dismissal
        // passes TYPE_SERVICE_NO to reset all headers.
        popWindowRepairService = new PopWindowRepairService(HomeRepairServiceListActivity.this, new PopWindowRepairService.onShowCallBack() {

            @Override
            public void onPopWindowShowCallBack(String callBackMessage, int currentPosition) {
                ChangeToPosition(callBackMessage, currentPosition);
            }

            @Override
            public void onPopWindowChangeCallBack(String callBackMessage, int preButPosition, int currentPosition) {
                ChangeToPosition(callBackMessage, currentPosition);
            }

            @Override
            public void onPopWindowDismissCallBack(String callBackMessage, int preButPosition) {
                ChangeToPosition(callBackMessage, PopWindowRepairService.TYPE_SERVICE_NO);
            }

            @Override
            public void onItemSelectCallBack(String callBackMessage,String callBackMessageId, int position, int currentPosition) {
                // Every item choice ends in a page-1 reload, so the spinner starts at once;
                // loadData's onFinish stops it.
                swipelayoutRepairService.setRefreshing(true);
                switch (currentPosition) {
                    case PopWindowRepairService.TYPE_SERVICE_TYPE:
                        // An empty item id restores the header's default label instead of showing
                        // the chosen text.
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvServiceType.setText("类型");
                        } else {
                            tvServiceType.setText(callBackMessage);
                        }
                        // The category keeps the display text, while status and sort keep the item
                        // id; loadData compares this text against the literal "不限".
                        serviceCategoryName=callBackMessage;
                        break;
                    case PopWindowRepairService.TYPE_SERVICE_STATUS:
                        if (TextUtils.isEmpty(callBackMessageId)) {
                            tvServiceSatus.setText("状态");
                        } else {
                            tvServiceSatus.setText(callBackMessage);
                        }
                        status=callBackMessageId;
                        break;
                    case PopWindowRepairService.TYPE_SERVICE_FILTER:
                        tvFilterSelect.setText(callBackMessage);
                        // The sort header has no default label: the chosen text is always shown,
                        // and its id becomes the sort code.
                        sort=callBackMessageId;
                        break;
                }

                // All three arrows reset and the overlay hides here. The header text colors keep
                // whatever ChangeToPosition last set.
                ivServiceType.setImageResource(R.drawable.title_ic_option);
                ivServiceSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);
                viewBackground.setVisibility(View.GONE);

                // The new filter values take effect through a fresh page-1 load in replace mode.
                reLoadData();
            }
        });

    }


    /**
     * Highlights the header for the given position code in the theme color, greys the other two,
     * and shows the overlay. TYPE_SERVICE_NO greys all headers and hides the overlay.
     */
    private void ChangeToPosition(String message, int currentPosition) {
        // A code that matches none of the four cases leaves the overlay visible and the headers
        // unchanged.
        viewBackground.setVisibility(View.VISIBLE);
        switch (currentPosition)
        {
            case PopWindowRepairService.TYPE_SERVICE_TYPE:
                ivServiceType.setImageResource(R.drawable.title_ic_option_selected);
                ivServiceSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);

                tvServiceType.setTextColor(getResources().getColor(R.color.apptheme));
                tvFilterSelect.setTextColor(0xFF666666);
                tvServiceSatus.setTextColor(0xFF666666);

                break;
            case PopWindowRepairService.TYPE_SERVICE_STATUS:
                ivServiceType.setImageResource(R.drawable.title_ic_option);
                ivServiceSatus.setImageResource(R.drawable.title_ic_option_selected);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);

                tvServiceType.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(0xFF666666);
                tvServiceSatus.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowRepairService.TYPE_SERVICE_FILTER:
                ivServiceType.setImageResource(R.drawable.title_ic_option);
                ivServiceSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option_selected);

                tvServiceType.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(getResources().getColor(R.color.apptheme));
                tvServiceSatus.setTextColor(0xFF666666);
                break;

            case PopWindowRepairService.TYPE_SERVICE_NO:
                ivServiceType.setImageResource(R.drawable.title_ic_option);
                ivServiceSatus.setImageResource(R.drawable.title_ic_option);
                ivFilterSelect.setImageResource(R.drawable.title_ic_option);
                tvServiceType.setTextColor(0xFF666666);
                tvFilterSelect.setTextColor(0xFF666666);
                tvServiceSatus.setTextColor(0xFF666666);
                viewBackground.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Pull-to-refresh reloads page 1 in replace mode; the spinner it shows is stopped in
     * loadData's onFinish.
     */
    @Override
    public void onRefresh() {
        reLoadData();
    }
}
