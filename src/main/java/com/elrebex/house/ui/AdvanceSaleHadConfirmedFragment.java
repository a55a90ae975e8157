/*
 * Shows a paged list of confirmed advance-sale goods that supports pull-to-refresh and load-more.
 * loadData posts one page request sized 10 using the shared pageNum. reLoadData resets to page 1
 * so the result replaces the adapter contents, and loadMoreData sets isLoadMore so the result is
 * appended. Loading, error and success status pages cover the list only while the adapter is
 * empty, and otherwise failures show as a toast. Tapping a row opens the goods detail screen, and
 * tapping its detail link opens the order detail list, each receiving the row's bean.
 */
package com.elrebex.house.ui;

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
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.bean.AdvanceSaleGoodsListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdvanceSaleHadConfirmedFragment extends BaseFragment {

    RecyclerView rvList;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout srl;

    private MyAdapter myAdapter;
    /**
     * Holds the next page to request, starting at 1. It goes up by one after each successful
     * response and is reset only by reLoadData.
     */
    private int pageNum = 1;
    /**
     * Chooses append (true) or replace (false) when a response arrives, and is set just before
     * each request.
     */
    private boolean isLoadMore = false;

    /**
     * Stores msg in the arguments under EXTRA_MSG, so the value survives the fragment being
     * recreated by the system.
     */
    public static final AdvanceSaleHadConfirmedFragment newInstance(String msg) {
        AdvanceSaleHadConfirmedFragment fragment = new AdvanceSaleHadConfirmedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        // This layout must contain rv_list, page_status_view and srl, because the binder requires
        // all three.
        return R.layout.fragment_advance_sale_to_bbe_confirmed;
    }

    @Override
    protected void initListener() {
        // Retrying from an error page always restarts at page 1.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusCode) {
                reLoadData();
            }
        });

        // Pull-down restarts from page 1, and pull-up fetches the page after the last one loaded.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reLoadData();
            }
        });

    }

    /**
     * Left empty; the first load is started from initData instead.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        //初始化值
        srl.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl.setRefreshFooter(new ClassicsFooter(getActivity()));

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows, and loadData fills it.
        myAdapter = new MyAdapter(R.layout.item_advance_sale_had_confirmed, null);
        rvList.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the adapter's current data at the tapped position and passes
                // it as a Serializable extra together with the HAD_CONFIRMED origin flag.
                AdvanceSaleGoodsListBean.ResultBean.GoodsListBean bean = (AdvanceSaleGoodsListBean.ResultBean.GoodsListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AdvanceSaleGoodsDetailActivity.class);
                intent.putExtra("from", AdvanceSaleGoodsDetailActivity.HAD_CONFIRMED);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AdvanceSaleGoodsListBean.ResultBean.GoodsListBean bean = (AdvanceSaleGoodsListBean.ResultBean.GoodsListBean) adapter.getData().get(position);
                // Only tv_look_detail is registered for child clicks in the MyAdapter constructor,
                // and this check keeps other child views inert if more are added.
                if (view.getId() == R.id.tv_look_detail) {
                    Intent intent = new Intent(getActivity(), AdvanceSaleOrderDetailListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        // Runs the first load once the listeners and adapter are in place, so its callbacks find
        // myAdapter set.
        reLoadData();
    }

    private void reLoadData() {
        // Both fields are reset before the request is sent, so page 1 is requested and its result
        // replaces the old rows.
        isLoadMore = false;
        pageNum = 1;
        loadData();
    }

    private void loadMoreData() {
        // pageNum is not changed here. It already points past the last page loaded: after a first
        // successful load it is 2, so load-more asks for page 2 and then advances it to 3.
        isLoadMore = true;
        loadData();
    }

    /**
     * 获取已核实的预收商品
     */
    private void loadData() {
        // Tagged with this fragment, so requests can be found and cancelled by tag. The page size
        // is fixed at 10 rows per request.
        OkGo.<AdvanceSaleGoodsListBean>post(API.getQueryHadGoodsPushUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("pageNum", pageNum)
                .params("pageCount", 10)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())//当前登录用户的所属管理省市区（县）级别的部门
                .execute(new JsonCallback<AdvanceSaleGoodsListBean>(AdvanceSaleGoodsListBean.class) {
                    @Override
                    public void onSuccess(Response<AdvanceSaleGoodsListBean> response) {
                        final AdvanceSaleGoodsListBean body = response.body();
                        // The status view's parser decides from the response code and result
                        // status whether to call onSuccessCallBack or onError below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                List<AdvanceSaleGoodsListBean.ResultBean.GoodsListBean> mList = body.getResult().getGoodsList();
                                // Advanced before the rows are applied, so the next load-more asks
                                // for the following page.
                                pageNum++;
                                if (isLoadMore) {
                                    myAdapter.addData(mList);
                                } else {
                                    myAdapter.setNewData(mList);
                                }
                                // Reports success when the adapter holds any rows after the
                                // update. For example, if 10 rows are already shown and a
                                // load-more returns 0, the size stays 10, so this still returns
                                // true and the list stays visible.
                                return myAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int erroStatusId, int code) {
                                //如果数据为空，代表是首次加载，则直接展示错误界面
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    // Status page 114 covers the list only when nothing is shown
                                    // yet, and rows already shown stay untouched.
                                    pageStatusView.displayStatusPage(114);
                                }
                            }

                        });
                    }

                    @Override
                    public void onError(Response<AdvanceSaleGoodsListBean> response) {
                        // A network failure with no rows shows status page 109. With rows already
                        // shown, the list stays in place and only a short toast appears.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            //如果数据为空，代表是首次加载，则直接展示错误界面
                            pageStatusView.displayStatusPage(109);
                        } else {
                            //如果有数据，则用toast给出提示
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<AdvanceSaleGoodsListBean, ? extends Request> request) {
                        //首次加载设置加载中页面的状态
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            // The loading page appears only on a first or empty load, so a refresh
                            // over an existing list keeps the rows visible under the refresh
                            // header.
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the refresh and load-more animations, whichever was active,
                        // then sets status page 100. The catch absorbs exceptions such as a
                        // NullPointerException when unbind has already cleared srl or
                        // pageStatusView before the response arrives.
                        try {
                            srl.finishRefresh();
                            srl.finishLoadMore();
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Declared as an inner class so convert can use the fragment's getContext for image loading.
     */
    public class MyAdapter extends BaseQuickAdapter<AdvanceSaleGoodsListBean.ResultBean.GoodsListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<AdvanceSaleGoodsListBean.ResultBean.GoodsListBean> data) {
            super(layoutResId, data);
            // Registers the detail link as a clickable child, which is what routes its taps to the
            // fragment's child-click listener.
            addChildClickViewIds(R.id.tv_look_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvanceSaleGoodsListBean.ResultBean.GoodsListBean item) {
            // Money values are parsed with Double.valueOf and shown with two decimals, so a price
            // of "12.5" displays as "12.50", and a non-numeric string throws
            // NumberFormatException.
            helper.setText(R.id.tv_goods_name, item.getGoodsName())
                    .setText(R.id.tv_price, String.format("%.2f", Double.valueOf(item.getGoodsPrice())))
                    .setText(R.id.tv_unit, "/" + item.getSpecifications())
                    .setText(R.id.tv_shop_name, "<" + item.getShopName() + ">")
                    .setText(R.id.tv_goods_desc, item.getGoodsIntroduce())
                    .setText(R.id.tv_end_time, "预售截至：" + getTime(item.getEndTime()));

            helper.setText(R.id.tv_order_count, item.getOrdersCount() + "")//订单数
                    .setText(R.id.tv_complete_count, item.getOrdersFinishCount() + "")//完成订单数
                    .setText(R.id.tv_transaction_amount, String.format("%.2f", Double.valueOf(item.getTotalMoney())) + "")//交易金额
                    .setText(R.id.tv_finished_transaction_amount, String.format("%.2f", Double.valueOf(item.getMoneyRecive())) + "");//已完成交易金额

            // Loads the first small picture from the decoded picture list, or a fixed URL literal
            // when that list is empty or its first entry is blank. The default banner drawable is
            // shown while loading and on failure.
            if (!TextUtils.isEmpty(item.getGoodsPictures())) {
                ArrayList<String> smallPicList = ImageDecodeUtils.getSmallPicList(item.getGoodsPictures());
                String url = "HTTP://aaa";
                if (smallPicList.size() != 0 && !TextUtils.isEmpty(smallPicList.get(0))) {
                    url = smallPicList.get(0);
                }
                Picasso.with(getContext()).load(url).transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_image))).placeholder(R.drawable.banner_default) //占位符,和error一样也可以是一个Drawable
                        .error(R.drawable.banner_default) //错误填充,可以是一个Drawable
                        .into((ImageView) helper.getView(R.id.iv_image));
            } else {
                // For a row with no pictures, any pending load on this recycled view is cancelled
                // first, so an earlier row's image cannot arrive later and overwrite the default
                // banner.
                ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
                Picasso.with(getContext()).cancelRequest(ivImage);
                ivImage.setImageResource(R.drawable.banner_default);
            }
        }

        /**
         * Parses a "yyyy-MM-dd HH:mm:ss" string and reformats it as "yyyy/MM/dd", keeping only the
         * date part. If the input does not match that pattern, it is returned unchanged.
         */
        private String getTime(String date) {
            Date date1 = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
            try {
                date1 = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return date;
            }
            String sd = sdf2.format(date1);
            return sd;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view that the base class inflated, so the fields are set before that
        // view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class tears down the view.
        ButterKnife.unbind(this);
    }
}
