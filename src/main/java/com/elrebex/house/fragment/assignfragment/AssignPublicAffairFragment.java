/*
 * Shows a list of public-affair reports for the current user's managed district, fetched in one
 * request of up to 100 items. initData sets up the RecyclerView and adapter, then loads. Swipe
 * refresh, the status view's retry and a RESULT_OK return from the detail screen each reload
 * through loadData. The request callbacks switch the page status view according to whether the
 * adapter already has rows, and the adapter binds each item's text and first small picture.
 * Requests are tagged with the fragment so onDestroyView can cancel them before the views are
 * unbound.
 */
package com.elrebex.house.fragment.assignfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.publicAffair.PublicReportBody;
import com.elrebex.house.bean.publicAffair.PublicReportBody.ResultBean.PublicAffairListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.AssignPublicAffairDetailActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignPublicAffairFragment extends BaseFragment {

    private final int TO_LOGIN_CODE = 10;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.page_status_view)
    CustomPageStatusView pageStatusView;

    private MyAdapter myAdapter;
    /**
     * Sent as the status filter on every load; nothing in this class assigns it, so each request
     * sends 0.
     */
    private int affairStatus = 0;
    /**
     * Request code for the detail screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    public static final int TO_ASSIGN = 10;

    /**
     * The message goes into the arguments under EXTRA_MSG, and onCreate reads it back, so it
     * survives the system re-creating the fragment.
     */
    public static AssignPublicAffairFragment newInstance(String msg) {
        AssignPublicAffairFragment fragment = new AssignPublicAffairFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and msg is then
        // left as it was.
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_public_affair;
    }

    @Override
    public void initListener() {

        // Pull-to-refresh and the error page's retry both rerun the same first-page load; the
        // spinner is stopped in onFinish.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        srl.setColorSchemeColors(refreshColorArray);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The adapter starts with null data and is filled by setNewData once a load succeeds; the
        // callbacks below treat null or empty data alike as an empty list.
        myAdapter = new MyAdapter(R.layout.item_assign_public_affair, null);
        recyclerview.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked bean is passed whole as a Serializable extra under the key
                // publicAffairListBean, which the detail screen must read with the same key.
                PublicAffairListBean publicAffairListBean = (PublicAffairListBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), AssignPublicAffairDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("publicAffairListBean",publicAffairListBean);
                intent.putExtras(mBundle);
                // Started for a result so that a RESULT_OK return from the detail screen triggers
                // a reload.
                startActivityForResult(intent,TO_ASSIGN);
            }
        });
        // The first load runs as soon as the list and adapter are ready.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled, because unbinding sets the bound view fields to null.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == AssignPublicAffairFragment.TO_ASSIGN) {
            loadData();
        }
    }

    /**
     * Always asks for page 1 with a page size of 100, and a successful load replaces the list
     * rather than appending to it. The user id and token are sent with the device IMEI and model,
     * and the fragment tag ties the request to this fragment for cancellation.
     */
    private void loadData() {
        OkGo.<PublicReportBody>post(API.getPublicReportListUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("clientType",  "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("pageNum", 1)
                .params("pageCount", 100)
                .params("status",affairStatus)
                .execute(new JsonCallback<PublicReportBody>(PublicReportBody.class) {
                    @Override
                    public void onSuccess(Response<PublicReportBody> response) {
                        final PublicReportBody publicAffairBean = response.body();
                        // A missing body or result throws inside this block and is handled like a
                        // failed request.
                        try {
                            // The helper is given the response code, the result status and the
                            // adapter. onSuccessCallBack replaces the adapter data and returns
                            // whether any rows came back: an empty list returns false, three rows
                            // return true. onError shows status page 114 only when the list is
                            // still empty.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(
                                    publicAffairBean.getCode(), publicAffairBean.getResult().getStatus(),
                                    myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                        @Override
                                        public boolean onSuccessCallBack() {
                                            myAdapter.setNewData(publicAffairBean.getResult()
                                                    .getPublicAffairList());
                                            return (myAdapter.getData().size() != 0);
                                        }

                                        @Override
                                        public void onError(int type, int code) {
                                            // Rows already on screen are kept when the helper
                                            // reports an error; the status page is used only to
                                            // cover an empty list.
                                            if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                                pageStatusView.displayStatusPage(114);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reuses the failure path, so an incomplete response shows the same
                            // error page or toast as a network failure.
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<PublicReportBody> response) {
                        try {
                            // With no rows, error status page 109 replaces the list. With rows
                            // already displayed, they stay, and a short toast about the unstable
                            // network appears instead.
                            if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<PublicReportBody, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            // The loading page is shown only over an empty list, so a refresh with
                            // rows keeps them visible under the spinner.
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
                            // Runs when the request ends, after onSuccess or onError. The catch
                            // blocks in these callbacks swallow any exception, such as one from a
                            // view field that is already null after unbind.
                            srl.setRefreshing(false);
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * An inner, non-static class, so convert can call the fragment's getContext for Picasso.
     */
    public class MyAdapter extends BaseQuickAdapter<PublicAffairListBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<PublicAffairListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PublicAffairListBean item) {
            String staffName = item.getStaffName();
            if (TextUtils.isEmpty(staffName)) {

            }
            String userRealName = item.getUserRealName();
            if (TextUtils.isEmpty(userRealName)) {

            }
            String userPhoneNum = item.getUserPhoneNum();
            if (TextUtils.isEmpty(userPhoneNum)) {

            }
            item.getStatus();

            // Concatenating with "" turns a null category into the text "null". The status label
            // is fixed for every item.
            helper.setText(R.id.tv_public_report_title, item.getAffairCategoryName()+"")
                    .setText(R.id.tv_public_report_content, item.getAffairDiscribe())
                    .setText(R.id.tv_public_report_satus, "待指派")
                    .setText(R.id.tv_service_time, item.getCreateDate())
                    .setText(R.id.tv_adress, item.getUserAddress());

            // Visibility is reset on every bind because a recycled holder may still be GONE from
            // an earlier item without images.
            ImageView imageView = helper.getView(R.id.iv_affair_pic);
            imageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getImageUrls())) {
                // Only the first small-picture URL is shown. An empty list or an empty first entry
                // falls back to a fixed URL string, so Picasso still runs with banner_default as
                // placeholder and error image.
                ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
                String url;
                if (normalPicList.size() == 0 || TextUtils.isEmpty(normalPicList.get(0))) {
                    url = "HTTP://aaa";
                } else {
                    url = normalPicList.get(0);
                }
                Picasso.with(getContext())
                        .load(url)
                        .transform(new ResizeTransform(imageView))
                        .placeholder(R.drawable.banner_default)
                        .error( R.drawable.banner_default)
                        .into(imageView);
            } else {
                // Items with no image URLs collapse the picture view entirely instead of showing
                // the placeholder.
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
