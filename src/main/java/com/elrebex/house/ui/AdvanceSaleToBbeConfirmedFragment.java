/*
 * Shows a paged list of presale goods pushed to the signed-in user's managed district, and lets
 * the user agree to or refuse each one. Pull-to-refresh, the error page's retry and a successful
 * agree or refuse all go through reLoadData, which resets to page 1 and replaces the list.
 * Load-more keeps the current page number and appends. loadData posts one request for ten rows;
 * only a usable answer advances pageNum, and the shared isLoadMore flag tells that answer whether
 * to add or replace. Tapping a row opens the detail screen, and the OK and reject buttons on a row
 * confirm through a dialog before posting the matching request.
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
import com.elrebex.house.bean.AgreesaleResultBean;
import com.elrebex.house.bean.RefuseResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.AdvanceSaleGoodsYorNDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * func:待确定页面
 */
public class AdvanceSaleToBbeConfirmedFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Package-private so the generated binder in the same package can assign it; it is null before
     * binding and after onDestroyView.
     */
    RecyclerView rvList;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout srl;
    /**
     * 1-based page to request next. reLoadData resets it to 1 and each usable answer increments
     * it, so once the first page has loaded it is 2 and the next load-more asks for page 2.
     */
    private int pageNum = 1;

    private MyAdapter myAdapter;
    /**
     * Set just before each request and read only when an answer arrives, so with two requests in
     * flight, whichever set it last decides whether an answer appends or replaces.
     */
    private boolean isLoadMore = false;

    /**
     * Puts msg into the arguments under EXTRA_MSG; this class does not read it back.
     */
    public static final AdvanceSaleToBbeConfirmedFragment newInstance(String msg) {
        AdvanceSaleToBbeConfirmedFragment fragment = new AdvanceSaleToBbeConfirmedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_advance_sale_to_bbe_confirmed;
    }

    @Override
    protected void initListener() {
        // The fragment itself receives both gestures, and onRefresh and onLoadMore below map them
        // to reLoadData and loadMoreData.
        srl.setOnRefreshLoadMoreListener(this);
        srl.setRefreshHeader(new ClassicsHeader(getActivity()));
        srl.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The retry on the error page ignores requestCode and always reloads from page 1.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int requestCode) {
                reLoadData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; rows arrive from loadData's success callback.
        myAdapter = new MyAdapter(R.layout.item_advance_sale_to_be_confirmed, null);
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvanceSaleGoodsListBean.ResultBean.GoodsListBean goodsListBean = (AdvanceSaleGoodsListBean.ResultBean.GoodsListBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(),AdvanceSaleGoodsDetailActivity.class);
                // The detail screen receives HAD_NOT_CONFIRMED under "from" and the row's bean as a
                // Serializable under "bean".
                intent.putExtra("from",AdvanceSaleGoodsDetailActivity.HAD_NOT_CONFIRMED);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",goodsListBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AdvanceSaleGoodsListBean.ResultBean.GoodsListBean goodsListBean= (AdvanceSaleGoodsListBean.ResultBean.GoodsListBean) adapter.getData().get(position);
                // Only tv_ok and tv_reject reach this switch, because those are the ids MyAdapter
                // registers with addChildClickViewIds; any other id does nothing.
                switch (view.getId()) {

                    case R.id.tv_ok:
                        // The bean was taken from the list at tap time, so its id is the one sent
                        // even if the list reloads before the user answers the dialog.
                        AdvanceSaleGoodsYorNDialog.showDialog(getActivity(), AdvanceSaleGoodsYorNDialog.TYPE_YES, new AdvanceSaleGoodsYorNDialog.ResultCallback() {
                            @Override
                            public void chooseResultCallback(int result) {
                                // Only RESULT_YES sends the request; any other choice does nothing.
                                if (result == RESULT_YES) {
                                    confirmOk(goodsListBean.getId());
                                }
                            }
                        });
                        break;
                    case R.id.tv_reject:
                        AdvanceSaleGoodsYorNDialog.showDialog(getActivity(), AdvanceSaleGoodsYorNDialog.TYPE_NO, new AdvanceSaleGoodsYorNDialog.ResultCallback() {
                            @Override
                            public void chooseResultCallback(int result) {
                                // In the TYPE_NO dialog the same yes answer confirms the refusal,
                                // so it leads to confirmNo rather than confirmOk.
                                if (result == RESULT_YES) {
                                    confirmNo(goodsListBean.getId());
                                }
                            }
                        });
                        break;
                }

            }
        });
        // Requests the first page once the list, adapter and click handlers are in place.
        reLoadData();

    }

    /**
     * Confirms through the base fragment's status dialog instead of AdvanceSaleGoodsYorNDialog.
     * isRefuse picks both the wording and which request the left option sends; the right option
     * sends nothing. Both callbacks return true.
     */
    protected void toBtnDialog(final boolean isRefuse, final String id) {
        String msg;
        if (isRefuse) {
            msg = "您确定拒绝与该商家合作吗？";
        } else {
            msg = "您确定同意与该商家合作吗？\n同意后，该商品消息将会发送至\n业主，您可以去详细订单中查看售卖情况";
        }
        getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
            @Override
            public boolean onDoubleLeftCallback() {
                if (isRefuse) {
                    confirmNo(id);
                } else {
                    confirmOk(id);
                }
                return true;
            }

            @Override
            public boolean onDoubleRightCallback() {
                return true;
            }
        }).syncDoubleOptionDialog(msg, "确定", "取消");
    }

    /**
     * 拒绝
     */
    private void confirmNo(String id) {
        // Posts a refusal for the goods message id, with the same session and device fields as the
        // other requests. A status of 0 shows a toast and reloads from page 1 so the list is
        // fetched again; any other status only asks the user to retry.
        OkGo.<RefuseResultBean>post(API.getRefuseSaleUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("messageId", id)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<RefuseResultBean>(RefuseResultBean.class) {
                    @Override
                    public void onSuccess(Response<RefuseResultBean> response) {
                        RefuseResultBean bean = response.body();
                        RefuseResultBean.ResultBean result = bean.getResult();
                        //status  0成功
                        int status = result.getStatus();
                        if (status == 0) {
                            ToastUtils.showToastShort("已确认拒绝合作");
                            reLoadData();
                        } else {
                            ToastUtils.showToastShort("确认失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<RefuseResultBean> response) {
                        ToastUtils.showToastShort("请求失败");
                    }

                    @Override
                    public void onStart(Request<RefuseResultBean, ? extends Request> request) {
                        // The progress bar opened here is closed in onFinish, which OkGo calls
                        // after both success and error, so it does not stay up after a failed
                        // request.
                        createProgressBar();
                    }

                    @Override
                    public void onFinish() {
                        disMissProgress();
                    }
                });
    }

    /**
     * 同意
     */
    private void confirmOk(String id) {
        // Mirrors confirmNo against the agree URL. It sends the same parameters, and a status of 0
        // likewise shows a toast and reloads from page 1.
        OkGo.<AgreesaleResultBean>post(API.getAgreeSaleUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("messageId", id)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<AgreesaleResultBean>(AgreesaleResultBean.class) {
                    @Override
                    public void onSuccess(Response<AgreesaleResultBean> response) {
                        AgreesaleResultBean bean = response.body();
                        AgreesaleResultBean.ResultBean result = bean.getResult();
                        //status  0成功
                        int status = result.getStatus();
                        if (status == 0) {
                            ToastUtils.showToastShort("已确认同意合作");
                            reLoadData();
                        } else {
                            ToastUtils.showToastShort("确认失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Response<AgreesaleResultBean> response) {
                        ToastUtils.showToastShort("请求失败");
                    }

                    @Override
                    public void onStart(Request<AgreesaleResultBean, ? extends Request> request) {
                        createProgressBar();
                    }

                    @Override
                    public void onFinish() {
                        disMissProgress();
                    }
                });
    }

    /**
     * 通用 加载数据
     */
    private void loadData() {
        // Requests page pageNum, ten rows per page, for the user's managed district. The callbacks
        // below decide both what the adapter holds and which status page shows.
        OkGo.<AdvanceSaleGoodsListBean>post(API.getQueryGoodsPushUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("pageNum", pageNum)
                .params("pageCount", 10)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<AdvanceSaleGoodsListBean>(AdvanceSaleGoodsListBean.class) {

                    @Override
                    public void onSuccess(Response<AdvanceSaleGoodsListBean> response) {
                        final AdvanceSaleGoodsListBean listBean = response.body();
                        //数据处理
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(
                                listBean.getCode(), listBean.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {

                                    @Override
                                    public boolean onSuccessCallBack() {
                                        List<AdvanceSaleGoodsListBean.ResultBean.GoodsListBean> list=listBean.getResult().getGoodsList();
                                        // pageNum advances only here, after a usable answer, so a
                                        // failed load-more asks for the same page again. With
                                        // pageNum at 3, a failure leaves it at 3 and the next
                                        // load-more retries page 3.
                                        pageNum++;
                                        // Appending keeps the rows already shown. Replacing is how
                                        // a refresh drops rows that page 1 no longer returns.
                                        if (isLoadMore) {
                                            myAdapter.addData(list);
                                        } else {
                                            myAdapter.setNewData(list);
                                        }
                                        //adapter中有数据时返回true
                                        return myAdapter.getData().size() != 0;
                                    }

                                    @Override
                                    public void onError(int type, int code) {
                                        // A failed parse changes the page only when nothing is
                                        // listed, so rows already on screen stay visible after a
                                        // bad load-more.
                                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(Response<AdvanceSaleGoodsListBean> response) {
                        // When rows are already shown, a network failure becomes a toast instead
                        // of replacing the list with an error page.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<AdvanceSaleGoodsListBean, ? extends Request> request) {
                        // The loading page appears only over an empty list, so a refresh or
                        // load-more over existing rows keeps them visible while the request runs.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    // This ends both the refresh and the load-more animation, whichever one
                    // started the request, and sends status 100, which leaves a no-data or failure
                    // page that this answer showed in place.
                    @Override
                    public void onFinish() {
                        // If this runs after onDestroyView, unbind has already set srl to null,
                        // and the resulting NullPointerException is caught here.
                        try {
                            srl.finishRefresh();
                            srl.finishLoadMore();
                            //更改状态为正常的
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three view fields to the view the base class returned; until this runs they
        // are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbound, the view fields are null for any callback that arrives later.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        reLoadData();
    }

    private void reLoadData() {
        // Resetting both before the request makes the answer replace the list with page 1.
        isLoadMore = false;
        pageNum = 1;
        loadData();
    }

    private void loadMoreData() {
        // pageNum is left where the last usable answer put it, so this asks for the next page and
        // appends it.
        isLoadMore = true;
        loadData();
    }


    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        loadMoreData();
    }

    public class MyAdapter extends BaseQuickAdapter<AdvanceSaleGoodsListBean.ResultBean.GoodsListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<AdvanceSaleGoodsListBean.ResultBean.GoodsListBean> data) {
            // Registering the two button ids here is what routes their taps to the fragment's
            // OnItemChildClickListener.
            super(layoutResId, data);
            //添加监听
            addChildClickViewIds(R.id.tv_ok, R.id.tv_reject);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvanceSaleGoodsListBean.ResultBean.GoodsListBean accountDetailEntity) {
            // The price is parsed as a double and shown with two decimals in the default locale,
            // so "12.5" becomes "12.50". The unit gets a leading slash, the shop name is wrapped
            // in angle brackets, and the end time goes through getTime.
            helper.setText(R.id.tv_goods_name, accountDetailEntity.getGoodsName())
                    //价格
                    .setText(R.id.tv_price, String.format("%.2f", Double.valueOf(accountDetailEntity.getGoodsPrice())))
                    //单位
                    .setText(R.id.tv_unit, "/" + accountDetailEntity.getSpecifications())
                    //来源
                    .setText(R.id.tv_shop_name, "<" + accountDetailEntity.getShopName() + ">")
                    //描述
                    .setText(R.id.tv_goods_desc, accountDetailEntity.getGoodsIntroduce())
                    //预售截至时间
                    .setText(R.id.tv_end_time, "预售截至：" + getTime(accountDetailEntity.getEndTime()))
                    //预售注意事项
                    .setText(R.id.tv_attention, accountDetailEntity.getRemark());
            //图片
            if (!TextUtils.isEmpty(accountDetailEntity.getGoodsPictures())) {
                // Only the first small-picture URL is loaded. An empty list or an empty first
                // entry loads a fixed literal URL instead, and both the placeholder and the error
                // image are banner_default.
                ArrayList<String> imgUrlList = ImageDecodeUtils.getSmallPicList(accountDetailEntity.getGoodsPictures());
                String httpUrl;
                if (imgUrlList.size() == 0){
                    httpUrl = "HTTP://aaa";
                }else {
                    if (TextUtils.isEmpty(imgUrlList.get(0))) {
                        httpUrl = "HTTP://aaa";
                    } else {
                        httpUrl = imgUrlList.get(0);
                    }
                }
                Picasso.with(getContext())
                        .load(httpUrl)
                        .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_image)))
                        .placeholder(R.drawable.banner_default)//设置默认图片
                        .error(R.drawable.banner_default)//加载失败显示图片
                        .into((ImageView) helper.getView(R.id.iv_image));

            } else {
                // Rows are recycled, so a Picasso load still pending for this ImageView from an
                // earlier row is cancelled before the default image is set; otherwise that load
                // could land on this row.
                ImageView ivImage = (ImageView) helper.getView(R.id.iv_image);
                Picasso.with(getContext()).cancelRequest(ivImage);
                ivImage.setImageResource(R.drawable.banner_default);
            }

        }

        /**
         * Converts a "yyyy-MM-dd HH:mm:ss" string to "yyyy/MM/dd", dropping the time of day. A
         * null input makes parse throw NullPointerException and unparsable text makes it throw
         * ParseException. Both leave date null, after which a null or empty input becomes an empty
         * string and any other text is returned unchanged.
         */
        private String getTime(String time) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date date = null;
            try {
                date = format.parse(time);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            if (date == null) {
                return TextUtils.isEmpty(time) ? "" : time;
            }
            String format1 = simpleDateFormat.format(date);
            return format1;
        }
    }

}
