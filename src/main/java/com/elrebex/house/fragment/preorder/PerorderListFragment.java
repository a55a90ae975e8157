/*
 * Shows a paged list of pre-orders with pull-to-refresh, load-more and a page-status view for the
 * loading, empty and error states. initListener hooks up refresh, load-more and retry, and
 * initData builds the row adapter and makes the first load. Refresh, load-more and retry each set
 * pageNum and isLoadMore before calling loadData. loadData sends one page request, then either
 * replaces or appends the adapter's rows and picks a status page from the outcome. Tapping a row's
 * root view opens PreordersDetailActivity with that order.
 */
package com.elrebex.house.fragment.preorder;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseSupportFragment;
import com.elrebex.house.R;
import com.elrebex.house.bean.preorders.PreorderUndeliveryOrdersListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.PreordersDetailActivity;
import com.elrebex.house.usersetting.UserInformationManager;

import java.io.Serializable;
import java.util.List;

public class PerorderListFragment extends BaseSupportFragment implements OnRefreshLoadMoreListener {


    /**
     * Key for the status argument, which onCreate reads into pageStatus.
     */
    private static final String EXTRA_STATUS = "extra_status";
    RecyclerView rvList;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<PreorderUndeliveryOrdersListBean.ResultBean.OrderListBean, BaseViewHolder> myAdapter;


    /**
     * Set from the arguments in onCreate; loadData sends 0 when it is 0 and 1 for any other value.
     */
    private int pageStatus;


    /**
     * One-based page to request. Refresh and retry reset it to 1, load-more adds one, and a failed
     * load-more takes that step back.
     */
    private int pageNum = 1;
    /**
     * loadData captures this flag when it sends a request and uses it to choose between appending
     * and replacing rows.
     */
    private boolean isLoadMore = false;//是否是加载更多

    /**
     * @param msg msg
     * @return PerorderListFragment
     */
    public static PerorderListFragment newInstance(String msg, int status) {
        PerorderListFragment fragment = new PerorderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        bundle.putInt(EXTRA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_preorders_list;
    }

    @Override
    protected void initListener() {
        // This fragment implements both the refresh and the load-more callbacks, so one listener
        // covers the header and the footer.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int streamType) {
                // Retry always restarts from page 1 in replace mode, whichever request failed.
                pageNum = 1;
                isLoadMore = false;
                loadData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // Created with no data; loadData fills it through setNewData or addData.
        myAdapter = new BaseQuickAdapter<PreorderUndeliveryOrdersListBean.ResultBean.OrderListBean, BaseViewHolder>(R.layout.item_preorders_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, PreorderUndeliveryOrdersListBean.ResultBean.OrderListBean item) {
                // Prefixing with "" turns a null field into the text "null" instead of failing;
                // prices are formatted to two decimals, so 12.5 shows as "12.50".
                helper.setText(R.id.tv_buyer_name, "" + item.getContactName())
                        .setText(R.id.tv_house_name, "" + item.getHouseName())
                        .setText(R.id.tv_goods_name, "" + item.getGoodsName())
                        .setText(R.id.tv_content, "" + item.getGoodsIntroduce())
                        .setText(R.id.tv_goods_quote_price, String.format("%.2f", item.getQuotePrice()))
                        .setText(R.id.tv_specifications, " /斤")
                        .setText(R.id.tv_order_num, "" + item.getBuyCount())
                        .setText(R.id.tv_cost_money, String.format("%.2f", item.getTotalCost()));
                // Status sets the label, colour and background. Only case 8 shows the
                // cancel-reason row, and the other listed cases hide it. An unlisted status
                // changes none of these views, so a recycled row keeps whatever its previous order
                // set.
                switch (item.getOrderStatus()) {
                    case ORDER_UNDELIVERY:
                        helper.setText(R.id.tv_order_status, "等待商家配送")
                                .setTextColor(R.id.tv_order_status, 0xfffb9a53);
                        helper.getView(R.id.tv_order_status).setBackground(getResources().getDrawable(R.drawable.bg_yg_dd_ddps));
                        //撤回原因 布局定义成隐藏，根据需要去显示
                        helper.getView(R.id.rl_cancel_item).setVisibility(View.GONE);
                        break;
                    case ORDER_DELIVERED:
                        helper.setText(R.id.tv_order_status, "已完成")
                                .setTextColor(R.id.tv_order_status, 0xff0b89ff);
                        helper.getView(R.id.tv_order_status).setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_ywc_ldk));
                        helper.getView(R.id.rl_cancel_item).setVisibility(View.GONE);
                        break;
                    case 8:
                        helper.setText(R.id.tv_order_status, "已取消")
                                .setTextColor(R.id.tv_order_status, 0xff666666);
                        helper.getView(R.id.tv_order_status).setBackground(getResources().getDrawable(R.drawable.bg_yg_dd_yqx));
                        helper.getView(R.id.rl_cancel_item).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_cancel_reason,
                                "" + item.getOrderCancelReason());
                        break;
                    default:
                        break;
                }
                // The field may hold several comma-separated URLs and only the first is loaded;
                // for example "a.jpg,b.jpg" gives "a.jpg".
                String img=item.getGoodsPrictures();
                if (!TextUtils.isEmpty(img)){
                    String[] split = img.split("\\,");
                    if (split.length>0){
                        img=split[0];
                    }
                }
                // Picasso rejects an empty path, so an empty value is swapped for a fixed address;
                // fit scales the image to the view, and banner_default is shown if loading fails.
                Picasso.with(getActivity()).load(TextUtils.isEmpty(img)?"http://www.baidu.com":img).error(R.drawable.banner_default).fit().into((ImageView) helper.getView(R.id.iv_goods_img));
            }
        };
        // Only ll_root_view is registered, so the child-click listener below fires for taps on
        // that view.
        myAdapter.addChildClickViewIds(R.id.ll_root_view);
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PreordersDetailActivity.class);
                Bundle bundle = new Bundle();
                // The tapped order is passed under the "data" key; position indexes the adapter's
                // current data list.
                bundle.putSerializable("data", (Serializable) myAdapter.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The first load comes after the adapter is set, because every callback in loadData reads
        // myAdapter.
        loadData();
    }

    /**
     * Posts the user and village ids, the status filter derived from pageStatus, and pageNum with
     * 20 rows per page to the pre-order endpoint.
     */
    private void loadData() {
        PostRequest request = OkGo.<PreorderUndeliveryOrdersListBean>post(API.getPreorderListUrl()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("status", pageStatus == 0 ? 0 : 1)
                .params("pageNum", pageNum)
                .params("pageCount", 20);

        // Takes copies now because a refresh or load-more can change the fields before the reply
        // arrives, and the callbacks must use the values this request was sent with.
        final boolean append = isLoadMore;
        final int requestedPage = pageNum;
        request.execute(new JsonCallback<PreorderUndeliveryOrdersListBean>(PreorderUndeliveryOrdersListBean.class) {
            @Override
            public void onSuccess(Response<PreorderUndeliveryOrdersListBean> response) {
                PreorderUndeliveryOrdersListBean body = response.body();
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {
                        // Whether to append is decided by the isLoadMore value at send time.
                        List<PreorderUndeliveryOrdersListBean.ResultBean.OrderListBean> data = body.getResult().getOrderList();
                        if (append) {
                            myAdapter.addData(data);
                        } else {
                            myAdapter.setNewData(data);
                        }
                        // Reports whether the adapter holds any rows after the update; for
                        // example, a refresh that returns an empty list gives false.
                        return myAdapter.getData().size() != 0;
                    }

                    @Override
                    public void onError(int type, int code) {
                        // Status page 114 appears only when nothing is listed, so rows that are
                        // already loaded stay visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });
            }

            @Override
            public void onError(Response<PreorderUndeliveryOrdersListBean> response) {
                // A failed load-more undoes its increment: if page 3 fails, pageNum goes back to 2
                // and the next load-more asks for 3 again. The equality check skips the rollback
                // if a refresh or a later load has already changed pageNum.
                if (append && pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                // With no rows, status page 109 takes over the screen; otherwise the rows stay and
                // a toast reports the failure.
                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }

            }

            @Override
            public void onStart(Request<PreorderUndeliveryOrdersListBean, ? extends Request> request) {
                // The loading page is shown only over an empty list, so a refresh with rows on
                // screen does not hide them.
                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                // Any exception from resetting the status page is printed and swallowed, so
                // onFinish itself never throws.
                try {
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These are compile-time constants, which lets them serve as case labels in convert's switch.
     */
    private final int ORDER_UNDELIVERY = 0;//待配送
    private final int ORDER_DELIVERED = 1;//已完成

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view the superclass returns; rvList, pageStatusView and refreshLayout are
        // null until this runs.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
            pageStatus = getArguments().getInt(EXTRA_STATUS, 0);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isLoadMore = false;
        pageNum = 1;
        loadData();
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page in append mode; for example, after page 2 this requests page 3
        // and adds its rows below.
        isLoadMore = true;
        pageNum = pageNum + 1;
        loadData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
