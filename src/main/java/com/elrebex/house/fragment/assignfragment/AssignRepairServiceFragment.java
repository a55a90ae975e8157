/*
 * Shows a paged list of repair service entries filtered by a fixed status, fetched by POST, with
 * pull-to-refresh, pull-up load-more, retry from the status page and a detail screen per row.
 * initListener sets up the list, adapter and listeners, and initData starts the first load. Every
 * load runs through loadData, whose result handling depends on the shared fields pageNum and
 * isLoadMore. Refresh, retry and a RESULT_OK return from the detail screen reset them to page 1
 * and replace the list, while load-more appends. The fetched rows are kept in serviceBeanList and
 * handed to the adapter, and item clicks read from that list by position.
 */
package com.elrebex.house.fragment.assignfragment;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.AssignRepairServiceDetailActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignRepairServiceFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Request code for the detail screen; onActivityResult reloads only when the returned code
     * matches it.
     */
    public static final int TO_ASSIGN = 0x0A;
    private final int TO_LOGIN_CODE = 0x0A;
    RecyclerView recyclerview;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout refreshLayout;
    /**
     * Rows on screen; after each successful load the adapter is given this same reference, and
     * item clicks index into it by position.
     */
    private List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> serviceBeanList = new ArrayList<>();

    private String msg;

    /**
     * Sent as the status filter on every request; nothing in this class changes it.
     */
    private int status = 1000;
    /**
     * Page to request next; 1 means the first page, whose rows replace the list rather than extend
     * it.
     */
    private int pageNum = 1;
    private int PAGECOUNT = 20;

    /**
     * msg is stored in the fragment arguments under EXTRA_MSG, so onCreate can read it back even
     * when the system recreates the fragment.
     */
    public static final AssignRepairServiceFragment newInstance(String msg) {
        AssignRepairServiceFragment f = new AssignRepairServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerview, pageStatusView and refreshLayout through the generated ViewBinder.
        ButterKnife.bind(this, fragment);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_repair_service;
    }

    @Override
    public void initListener() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The adapter starts with no data; rows only arrive through setNewData in loadData.
        myAdapter = new MyAdapter(R.layout.item_assign_repair_service, null);
        recyclerview.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes serviceBeanList, not the adapter, so this relies on both
                // holding the same list.
                ScheduleRepairServiceBean.ResultBean.VisitServiceListBean visitServiceListBean = serviceBeanList.get(position);

                Intent intent = new Intent(getActivity(), AssignRepairServiceDetailActivity.class);

                Bundle bundle = new Bundle();
                // The whole row object goes to the detail screen as a Serializable extra under
                // repairServiceDetail.
                bundle.putSerializable("repairServiceDetail", visitServiceListBean);
                intent.putExtras(bundle);

                // Started for a result so that a RESULT_OK return reloads page 1.
                startActivityForResult(intent, TO_ASSIGN);
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // This fragment receives both the pull-down and the pull-up gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // Retry always starts over from page 1 and replaces the list.
                isLoadMore = false;
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both must match; a cancelled or unrelated result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_ASSIGN) {
            isLoadMore = false;
            pageNum = 1;
            loadData();
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        // The first fetch uses the initial field values: page 1, replace mode.
        loadData();
    }

    private void loadData() {
        // Cancelling this fragment's tagged requests first keeps only the newest request live, so
        // a slower older response cannot overwrite or append after a newer one.
        OkGo.getInstance().cancelTag(this);
        // User, device and district parameters are read from shared singletons on each call, while
        // status, pageNum and PAGECOUNT come from fields, so callers set pageNum and isLoadMore
        // before calling.
        OkGo.<ScheduleRepairServiceBean>post(API.getAllRepairServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("clientType", "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("status", status)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("pageNum", pageNum)
                .params("pageCount", PAGECOUNT)
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        // body is read once here and reused inside the parser callback below.
                        final ScheduleRepairServiceBean body = response.body();
                        //根据返回结果同步页面状态
                        try {
                            // A null body or result throws here and is reported the same way as a
                            // request error. The list and page state then stay as they were.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    try {
                                        // Append path example: onLoadMore moves pageNum from 1 to
                                        // 2, and a successful page 2 leaves pageNum at 3 for the
                                        // next pull-up. A failed load-more leaves pageNum
                                        // unchanged, so the same page is requested again.
                                        if (isLoadMore) {
                                            // A refresh may have stored a null server list, so
                                            // appending recreates the list first.
                                            if (serviceBeanList == null) {
                                                serviceBeanList = new ArrayList<>();
                                            }
                                            serviceBeanList.addAll(body.getResult().getVisitServiceList());
                                            pageNum++;
                                        } else {
                                            // Replace path takes the server list as is and keeps
                                            // pageNum at 1, so the next pull-up goes through the
                                            // pageNum == 1 step in onLoadMore.
                                            serviceBeanList = body.getResult().getVisitServiceList();
                                        }
                                    } catch (Exception e) {
                                        // A failure while reading the result is only logged; the
                                        // adapter still receives whatever serviceBeanList holds at
                                        // that point.
                                        e.printStackTrace();
                                    }
                                    //使用新数据刷新列表
                                    myAdapter.setNewData(serviceBeanList);
                                    // Tells the parser whether any rows remain to show after the
                                    // update.
                                    return myAdapter.getData().size() != 0;
                                }

                                @Override
                                public void onError(int type, int code) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions from the parser path are handled the same way as a failed
                            // request.
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        try {
                            // With no rows on screen the failure shows a full status page;
                            // otherwise the existing rows stay and only a short toast appears.
                            if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                ToastUtils.showToastShort("\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u54e6");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<ScheduleRepairServiceBean, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            // The loading page appears only when nothing is listed yet, so a
                            // refresh or load-more over existing rows keeps them visible.
                            if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(102);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after both success and error, so this status page is set
                            // whatever the outcome.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, pending requests tagged with this fragment are cancelled as well.
        ButterKnife.unbind(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both indicators close at once, before the request answers, so the spinner never waits on
        // the network.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isLoadMore = true;
        // After a refresh, page 1 is already shown, so the first pull-up asks for page 2; later
        // pull-ups use the value the last successful append left.
        if (pageNum == 1)
            pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Refresh drops any paging progress and replaces the list with page 1.
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * Selects append (true) or replace (false) for the next successful response; every trigger
     * sets it before calling loadData.
     */
    private boolean isLoadMore = false;

    private MyAdapter myAdapter;

    @Override
    public void onClick(View v) {
    }

    /**
     * Binds one row: text fields, owner avatar and first service picture; the status label is the
     * same fixed string for every row.
     */
    public class MyAdapter extends BaseQuickAdapter<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScheduleRepairServiceBean.ResultBean.VisitServiceListBean item) {
            switch (item.getStatus()) {
                case 1000:
                case 2000:
                case 2001:
                    break;
                default:
                    break;
            }

            // 业主基本信息
            helper
                    .setText(R.id.tv_service_categry, item.getServiceCategory())
                    .setText(R.id.tv_service_content, item.getServiceDiscribe())
                    .setText(R.id.tv_service_time, item.getServiceTime())
                    .setText(R.id.tv_staff_name, item.getUserRealName())
                    .setText(R.id.tv_host_room, "" + item.getHouseName())
                    .setText(R.id.tv_service_satus, "\u5f85\u6307\u6d3e");
            //业主头像
            String icon = item.getHouseOwnerImageUrl();
            // A row without an owner image cancels any pending load on this recycled view before
            // setting the default avatar, so an earlier row's image cannot arrive late.
            if (!TextUtils.isEmpty(icon)) {
                Picasso.with(getActivity())
                        .load(icon)
                        .into((ImageView) helper.getView(R.id.user_icon));
            } else {
                ImageView userIcon = helper.getView(R.id.user_icon);
                Picasso.with(getActivity()).cancelRequest(userIcon);
                userIcon.setImageResource(R.drawable.ic_moren_touxiang_boy);
            }

            //服务图片
            ImageView imageView = helper.getView(R.id.iv_service_pic);
            // Visibility is reset on every bind because a recycled row may have been hidden by a
            // previous item.
            imageView.setVisibility(View.VISIBLE);
            //设置图片
            if (!TextUtils.isEmpty(item.getImageUrls())) {
                // Only the first entry of the decoded small-picture list is shown.
                ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
                String box_image_path = "HTTP://aaa";
                // An empty list or an empty first entry keeps the fixed default path set on the
                // line above.
                if (normalPicList.size() != 0 && !TextUtils.isEmpty(normalPicList.get(0))) box_image_path = normalPicList.get(0);

                // ResizeTransform receives the target view; the banner drawable shows while
                // loading and when the load fails.
                Picasso.with(getActivity())
                        .load(box_image_path)
                        .transform(new ResizeTransform(imageView))
                        .error(R.drawable.banner_default)
                        .placeholder(R.drawable.banner_default)
                        .into(imageView);
            } else {
                // Rows without image URLs hide the picture entirely.
                imageView.setVisibility(View.GONE);
            }
        }
    }

}
