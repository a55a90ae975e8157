/*
 * Shows the orders placed for one advance-sale goods item, which arrives as a serializable extra,
 * with summary totals at the top and a paged, pull-to-refresh order list below. initData fills the
 * totals, creates the adapter and triggers the first load. Pull-down refresh, the error retry
 * button and a status pick in the filter popup all go through reLoadData, which resets pageNum to
 * 1; load-more keeps the current pageNum. loadData posts one page with the current pageNum and
 * orderStatus, and on success the adapter data is replaced or appended and pageNum advances. The
 * call row asks for confirmation, then checks the phone permission before dialing the shop's
 * number.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
import com.elrebex.house.bean.AdvanceSaleGoodsListBean;
import com.elrebex.house.bean.AdvanceSaleOrderListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AdvanceSaleOrderDetailListActivity extends BaseActivity {

    /**
     * All view fields here are filled by the binder during ButterKnife.bind and nulled by its
     * unbind. They stay package-private so that the binder can assign them.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvCompleteCount;
    TextView tvOrderCount;
    TextView tvTransactionAmount;
    TextView tvFinishedTransactionAmount;
    RelativeLayout rlOrderMsg;
    RelativeLayout rl2;
    RelativeLayout rlCallPhone;
    RecyclerView rvList;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout srl;
    RelativeLayout activityScheduleList;

    //正常传递的数据
    private AdvanceSaleGoodsListBean.ResultBean.GoodsListBean mBean;
    /**
     * Holds every loaded page. Its size decides whether a status page replaces the list on start,
     * on an empty result and on errors.
     */
    private MyAdapter myAdapter;

    /**
     * Sent to the server as a string. It is changed only by the popup's onClick, which then
     * reloads from page 1.
     */
    private String orderStatus = "0";        // 	订单查询状态：0.全部 1.代确认 2.待发货 3.已完成 4.已取消
    //页码查询
    private int pageNum = 1;            //	当前页码
    //是否加载状态
    private boolean isLoadMore = false;
    //pop
    private MyPopWindow myPopWindow;
    /**
     * Natural width of the popup menu, measured with no constraints in MyPopWindow's constructor.
     * measure() reads it, so it only holds a real width once a popup has been built.
     */
    private int popWindowWidth;


    private String[] perms = {Manifest.permission.CALL_PHONE}; //调用系统拨号必须要打开权限Manifest.permission.

    @Override
    public int getContentView() {
        return R.layout.activity_advance_sale_order_detail_list;
    }

    @Override
    public void initListener() {
        setStatusBar();

        // Pull-down restarts from page 1. Pull-up asks for the page that pageNum already points at
        // after the last successful load.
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

        //为页面提供出错重试按钮
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int position) {
                reLoadData();
            }
        });

    }


    /**
     * 重新加载
     */
    private void reLoadData() {
        // Clearing isLoadMore makes the success path replace the adapter's data instead of
        // appending. After a filter change, the list therefore shows only orders with the new
        // status.
        isLoadMore = false;
        pageNum = 1;
        loadData();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // pageNum is not changed here because each successful load has already incremented it.
        // Example: after page 1 loads, pageNum is 2, so the first pull-up requests page 2.
        isLoadMore = true;
        loadData();
    }

    public void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {
        textTitle.setText("详细订单");
        btnMore.setText("筛选");

        //设置刷新控件的头布局和尾布局
        srl.setRefreshHeader(new ClassicsHeader(this));
        srl.setRefreshFooter(new ClassicsFooter(this));

        // Precondition: the starting intent must carry extras with a serializable GoodsListBean
        // under "bean". Every later request, the totals and the call row read mBean.
        Intent intent = getIntent();
        //获取传递过来的数据
        mBean = (AdvanceSaleGoodsListBean.ResultBean.GoodsListBean) intent.getExtras().getSerializable("bean");

        //填充数据
        tvOrderCount.setText(mBean.getOrdersCount() + "");
        tvCompleteCount.setText(mBean.getOrdersFinishCount() + "");
        tvTransactionAmount.setText(mBean.getTotalMoney() + "");
        tvFinishedTransactionAmount.setText(mBean.getMoneyRecive() + "");


        //设置recycleview
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with null data, which BaseQuickAdapter replaces with its own empty
        // list. getData() is then empty rather than missing before the first response.
        myAdapter = new MyAdapter(R.layout.item_order_list, null);
        rvList.setAdapter(myAdapter);

        // The first load must come after mBean and the adapter are set, because loadData and its
        // callbacks read both.
        reLoadData();
    }

    private void loadData() {
        // Page size is fixed at 10. tag(this) files the request under this activity so that it can
        // be cancelled by tag.
        PostRequest<AdvanceSaleOrderListBean> params = OkGo.<AdvanceSaleOrderListBean>post(API.getQueryOrdersUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("pageNum", pageNum)
                .params("pageCount", 10)
                .params("goodsId", mBean.getGoodsId())// 	商品ID
                .params("orderStatus", orderStatus)   // 	订单查询状态：0.全部 1.代确认 2.待发货 3.已完成 4.已取消
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());   // 	小区ID


        // OkGo runs onStart first, then onSuccess or onError, then onFinish, so the status page
        // chosen in onStart can be overwritten by the later callbacks.
        params.execute(new JsonCallback<AdvanceSaleOrderListBean>(AdvanceSaleOrderListBean.class) {
            @Override
            public void onSuccess(Response<AdvanceSaleOrderListBean> response) {
                final AdvanceSaleOrderListBean body = response.body();
                // Hands the response code, the result status and the adapter to the status view's
                // parser, together with the two callbacks below for it to invoke.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {
                        AdvanceSaleOrderListBean.ResultBean result = body.getResult();
                        List<AdvanceSaleOrderListBean.ResultBean.OrderListBean> orderList = result.getOrderList();
                        // pageNum advances on every accepted response, even an empty page, so the
                        // next load-more asks for the following page number.
                        pageNum++;
                        // Append is used for pull-up and replace for reload. Example: one reload
                        // then two load-mores, each returning 10 orders, leave 30 rows.
                        if (isLoadMore) {
                            myAdapter.addData(orderList);
                        } else {
                            myAdapter.setNewData(orderList);
                        }
                        //当集合不为空时有数据
                        return myAdapter.getData().size() != 0;
                    }

                    @Override
                    public void onError(int checkedStatus, int statusState) {
                        // Only when nothing is on screen does this error switch to status page
                        // 114; otherwise the rows already shown stay visible.
                        if ((myAdapter.getData() == null || myAdapter.getData().size() == 0)) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });

            }

            @Override
            public void onError(Response<AdvanceSaleOrderListBean> response) {
                // A request failure likewise shows status page 109 only on an empty list.
                // Otherwise the rows stay and a short toast is shown instead.
                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<AdvanceSaleOrderListBean, ? extends Request> request) {
                super.onStart(request);
                //没数据才会显示加载数据页面
                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error. It stops the refresh header and the load-more
                // footer, whichever one started this request, then sets the status view to 100.
                super.onFinish();
                // Any exception from these view calls is only printed, so the callback never
                // throws out of onFinish.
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
     * Left empty; this screen's clicks reach onViewClicked through the binder's listeners instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners. initListener and initData
        // dereference those fields, so they depend on this binding.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                /**
                 * 弹窗
                 */
                myPopWindow = new MyPopWindow(this);
                myPopWindow.showAsDropDown(btnMore, measure(), 0);
                break;
            case R.id.rl_call_phone:
                /**
                 * 拨打电话
                 */
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override                   /* 取消 */
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override                   /* 确定 */
                    public boolean onDoubleRightCallback() {
                        // Dialing goes through the permission check in callPhoneTask, so a first
                        // tap may only prompt for CALL_PHONE.
                        callPhoneTask(mBean.getShopTel());
                        return true;
                    }

                }).syncDoubleOptionDialog("你确定要拨打" + mBean.getShopTel() + "吗？", "取消", "确定");
                break;
            default:
                break;
        }
    }

    /**
     * 计算偏移量
     *
     * @return
     */
    private int measure() {
        // Example: popup width 300 and button width 140 give 140*5/7 = 100 and an offset of
        // -(300-100) = -200. The popup's left edge sits 200 px left of the button, so its right
        // edge lands 5/7 of the way across the button. The multiply happens before the integer
        // divide, so less is lost to truncation.
        int measuredWidth = btnMore.getMeasuredWidth();
        return -(popWindowWidth - measuredWidth * 5 / 7);
    }

    /********************************Call Phone*****************************************/

    /**
     * 拨打
     */
    @AfterPermissionGranted(300)
    private void callShopPhoneTask() {
        // EasyPermissions invokes this method again once request code 300 is granted, so the call
        // goes ahead after the user allows it. It rereads the number from mBean rather than using
        // the dialog's argument.
        callPhoneTask(mBean.getShopTel());
    }

    private void callPhoneTask(String phoneNum) {
        // Without permission nothing is dialed now. The request uses code 300, matching
        // callShopPhoneTask's annotation, so dialing resumes there after a grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            callPhone(phoneNum);
        } else {
            //没有打开调用系统电话权限，开始申请
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status), 300, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what triggers the @AfterPermissionGranted re-run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 直接调用系统拨号页面，传递电话号码
     */
    private void callPhone(String phoneNum) {
        // A null or empty number returns without starting any activity.
        if (TextUtils.isEmpty(phoneNum)) return;
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of only opening the dialer, which is why
        // CALL_PHONE has to be granted first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    /**************************************Recycle View  Adapter*****************************************/
    public class MyAdapter extends BaseQuickAdapter<AdvanceSaleOrderListBean.ResultBean.OrderListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<AdvanceSaleOrderListBean.ResultBean.OrderListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdvanceSaleOrderListBean.ResultBean.OrderListBean item) {
            // Price and total are shown with two decimals. The unit text reads as "/" plus the
            // specification plus "×", placed before the count.
            helper.setText(R.id.tv_user_name, item.getBuyerName())
                    .setText(R.id.tv_address, item.getHouseName())
                    .setText(R.id.tv_price, String.format("%.2f", item.getGoodsPrice()))
                    .setText(R.id.tv_unit, "/" + item.getSpecifications() + "×")
                    .setText(R.id.tv_count, item.getBuyCount() + "")
                    .setText(R.id.tv_total_menoy, String.format("%.2f", item.getTotalCost()));

            TextView tv_order_status = helper.getView(R.id.tv_order_status);
            RelativeLayout rl_reason = helper.getView(R.id.rl_reason);
            // The item's own integer status shadows the activity's string filter of the same name.
            // Only codes 1 and 11 show the cancel reason row.
            int orderStatus = item.getOrderStatus();
            if (orderStatus == 1) {
                rl_reason.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_cancle_user, "用户取消");
                helper.setText(R.id.tv_cancle_reason, item.getCancelReason());
            } else if (orderStatus == 11) {
                rl_reason.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_cancle_user, "商家取消");
                helper.setText(R.id.tv_cancle_reason, item.getCancelReason());
            } else {
                // GONE is set explicitly because rows are recycled. Without it, a row reused from
                // a cancelled order would keep showing its reason.
                rl_reason.setVisibility(View.GONE);
            }

            tv_order_status.setText(item.getOrderStatusStur());
            // Codes 1 and 11 share one style, and codes 10 and 20 share another, through
            // fall-through. A code not listed leaves the view's current background and text color
            // as they are.
            switch (orderStatus) {
                case 0:
                    tv_order_status.setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_ddsjqr_hdk));
                    tv_order_status.setTextColor(getResources().getColor(R.color.color_ff5f7d));
                    break;
                case 1:             //用户取消
                
                case 11:            //商家取消
                    tv_order_status.setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_qx_hdk));
                    tv_order_status.setTextColor(getResources().getColor(R.color.color_text_999999));
                    break;
                case 10:
                
                case 20:
                    tv_order_status.setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_ddsjqr_hdk));
                    tv_order_status.setTextColor(0xfffb9a53);
                    break;
                case 30:
                    tv_order_status.setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_ywc_ldk));
                    tv_order_status.setTextColor(0xff3fde82);
                    break;
            }
        }
    }

    /***************************************popwindow*******************************************************/

    /**
     * 选择popwindow
     */
    public class MyPopWindow extends PopupWindow implements View.OnClickListener {

        private Context context;
        private View view;
        private LinearLayout llOrderAll;
        private LinearLayout llOrderWaitConfirm;
        private LinearLayout llOrderWaitSend;
        private LinearLayout llOrderFinished;
        private LinearLayout llOrderCancled;


        public MyPopWindow(Context context) {
            // Default size wraps the inflated menu's content in both directions.
            this(context, RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        public MyPopWindow(Context context, int width, int height) {
            // Focusable, outside-touchable and a background drawable are set together so that a
            // tap outside the menu dismisses it, as the Chinese comments note.
            super(context);
            this.context = context;

            this.setWidth(width);
            this.setHeight(height);

            // 获得焦点
            this.setFocusable(true);
            // 设置允许在外点击消失
            this.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            this.setTouchable(true);
            // 设置背景颜色
            ColorDrawable dw = new ColorDrawable(0x000000);
            //优化点击外部区域popwondow的消失
            this.setBackgroundDrawable(dw);

            // Inflated with no parent, so the root's XML layout params are not applied and the
            // explicit width and height set above decide the size.
            view = LayoutInflater.from(context).inflate(R.layout.layout_advance_sale_order_select_status_menu, null);


            this.setContentView(view);


            //获取宽和高
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // An unshown view has no measured size yet. Measuring with UNSPECIFIED specs gives the
            // menu's natural width before the popup is placed.
            view.measure(w, h);

            // Written into the activity's field, where measure() reads it to compute the drop-down
            // offset.
            popWindowWidth = view.getMeasuredWidth();    //  获取测量后的宽度


            llOrderAll = (LinearLayout) view.findViewById(R.id.ll_order_all);
            llOrderWaitConfirm = (LinearLayout) view.findViewById(R.id.ll_order_wait_confirm);
            llOrderWaitSend = (LinearLayout) view.findViewById(R.id.ll_order_wait_send);
            llOrderFinished = (LinearLayout) view.findViewById(R.id.ll_order_finished);
            llOrderCancled = (LinearLayout) view.findViewById(R.id.ll_order_cancled);

            // All five rows share this popup's onClick, which tells them apart by id.
            llOrderAll.setOnClickListener(this);
            llOrderWaitConfirm.setOnClickListener(this);
            llOrderWaitSend.setOnClickListener(this);
            llOrderFinished.setOnClickListener(this);
            llOrderCancled.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each row maps to a filter string from "0" to "4". An id not listed leaves
            // orderStatus unchanged but still reloads.
            switch (view.getId()) {
                case R.id.ll_order_all:
                    orderStatus = "0";
                    break;
                case R.id.ll_order_wait_confirm:
                    orderStatus = "1";
                    break;
                case R.id.ll_order_wait_send:
                    orderStatus = "2";
                    break;
                case R.id.ll_order_finished:
                    orderStatus = "3";
                    break;
                case R.id.ll_order_cancled:
                    orderStatus = "4";
                    break;
            }
            // Reloading resets to page 1 in replace mode, so the list shows only the chosen status
            // before the popup closes.
            reLoadData();
            dismiss();
        }
    }

}
