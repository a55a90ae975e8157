/*
 * Shows a paged list of praise entries fetched by POST, with pull-to-refresh, load-more and a
 * retry action on the status view, and opens AssignPriseActivity for a tapped entry. The state
 * they share is pageNum, isLoadMore and praiseList. Refresh, retry, first setup and an OK activity
 * result reset to page 1 with isLoadMore false, while load-more sets the flag and moves to the
 * next page. loadData sends the request, and its callback either replaces or extends praiseList
 * before handing it to MyAdapter. The views are bound in onCreateView, and in onDestroyView
 * pending requests are cancelled before the views are unbound.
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
import com.elrebex.house.bean.visitorcheckin.AllPriseBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.AssignPriseActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssignPriseFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private final int TO_LOGIN_CODE = 10;

    /**
     * These three are filled by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView, so they can only be used while the view exists.
     */
    RecyclerView recyclerview;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout smartRefresh;

    private static final int REQUEST_CODE_ASSIGN = 300;

    private MyAdapter myAdapter;
    /**
     * Holds the rows given to the adapter; a page-1 load replaces this reference with the server's
     * list, and a load-more appends to it.
     */
    private List<AllPriseBean.ResultBean.PraiseListBean> praiseList = new ArrayList<>();
    /**
     * status is sent as the status filter and stays 0, as nothing in this class assigns it;
     * PAGE_COUNT is the page size; pageNum is the next page to request, starting at 1.
     */
    private int status = 0,PAGE_COUNT = 30, pageNum = 1;
    /**
     * Read by loadData to choose between appending the response (true) and replacing the list
     * (false).
     */
    private boolean isLoadMore;
    /**
     * The message is stored in the fragment's arguments under EXTRA_MSG, so onCreate can read it
     * back, including after the fragment is recreated.
     */
    public static AssignPriseFragment newInstance(String msg){
        AssignPriseFragment fragment = new AssignPriseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment was created without newInstance, and msg is
        // then left unchanged.
        if (getArguments() != null){
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_assign_prise;
    }

    @Override
    public void initListener() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefresh.setOnRefreshLoadMoreListener(this);

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int status) {
                // A retry starts again from the first page and replaces whatever list was shown.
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
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The adapter starts with praiseList, and the click handler indexes praiseList, so each
        // success pushes the current praiseList back to the adapter.
        myAdapter = new MyAdapter(R.layout.item_assign_prise, praiseList);
        recyclerview.setAdapter(myAdapter);
        // 点击事件
        myAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getActivity(), AssignPriseActivity.class);
                Bundle bundle = new Bundle();
                // The entry is passed whole under "info", and the cast only succeeds if
                // PraiseListBean is Serializable.
                bundle.putSerializable("info",(Serializable)praiseList.get(position));
                i.putExtras(bundle);
                // The result comes back in onActivityResult, which reloads page 1 only on
                // RESULT_OK.
                startActivityForResult(i,REQUEST_CODE_ASSIGN);

            }
        });
        isLoadMore = false;
        pageNum = 1;
        loadData();
    }

    private void loadData() {
        // The flag is copied at send time because a later refresh or load-more can change
        // isLoadMore before this response arrives.
        final boolean loadMore = isLoadMore;
        // The request is tagged with this fragment so that onDestroyView can cancel it with
        // cancelTag.
        OkGo.<AllPriseBean>post(API.getAllPriseURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("clientType", "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .params("pageNum",pageNum)
                .params("pageCount", PAGE_COUNT)
                .params("status", status)
                .execute(new JsonCallback<AllPriseBean>(AllPriseBean.class) {
                    @Override
                    public void onSuccess(final Response<AllPriseBean> response) {
                        final AllPriseBean body = response.body();
                        // If the body or its result is missing, the exception is printed and
                        // handled like a failed request, and onFinish still runs.
                        try {
                            // The response code, the result status and the adapter are handed to
                            // the page status helper together with the two callbacks below.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    try {
                                        // A load-more appends and then advances the page: with
                                        // pageNum 2, page 2 is appended and pageNum becomes 3 for
                                        // the next load-more.
                                        if (loadMore) {
                                            if (praiseList == null) {
                                                praiseList = new ArrayList<>();
                                            }
                                            praiseList.addAll(body.getResult().getPraiseList());
                                            pageNum++;
                                        } else {
                                            // A first-page load takes the server's list as-is, and
                                            // pageNum stays 1.
                                            praiseList = body.getResult().getPraiseList();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    myAdapter.setNewData(praiseList);
                                    // Returns true only when the adapter holds at least one row
                                    // after the update.
                                    return myAdapter.getData().size() != 0;

                                }

                                @Override
                                public void onError(int type, int status) {
                                    // The status page is only shown when no rows are displayed, so
                                    // an error during load-more keeps the existing rows visible.
                                    if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<AllPriseBean> response) {
                        // With rows on screen a failure only raises a network warning toast,
                        // instead of covering the list with a status page.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<AllPriseBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page is only shown for an empty list, so a refresh or
                        // load-more over existing rows leaves them visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, and the try keeps an exception from
                        // displayStatusPage from escaping the callback.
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
    public void onClick(View view) {

    }

    public class MyAdapter extends BaseQuickAdapter<AllPriseBean.ResultBean.PraiseListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<AllPriseBean.ResultBean.PraiseListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllPriseBean.ResultBean.PraiseListBean item) {
            item.getStatus();
            // Every row gets the same fixed status text, whatever the item's status is.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_context, item.getContent())
                    .setText(R.id.tv_status,"待处理")
                    .setText(R.id.tv_user_name,item.getUserRealName())
                    .setText(R.id.tv_createtime,item.getCreateDate());

            ImageView imageView = helper.getView(R.id.iv_photo);
            // Visibility is reset first because a recycled row may still be GONE from an earlier
            // item without pictures.
            imageView.setVisibility(View.VISIBLE);
            final String pictureUrl = item.getImageList();
            if (!TextUtils.isEmpty(pictureUrl)) {
                // imageList is one string that ImageDecodeUtils turns into a list of small-picture
                // URLs, and only the first one is shown.
                ArrayList<String> finalPicList = ImageDecodeUtils.getSmallPicList(pictureUrl);
                String temp = "HTTP://aaa";
                // If the list is empty or its first entry is empty, the fixed temp URL is loaded
                // instead, and Picasso shows the banner_default error drawable if that load fails.
                if (finalPicList.size() != 0 && !TextUtils.isEmpty((CharSequence) finalPicList.get(0))) {
                    temp = finalPicList.get(0);
                }
                // ResizeTransform receives the target imageView, and banner_default is shown both
                // while loading and on failure.
                Picasso.with(getContext()).load(temp).transform(new ResizeTransform(imageView)).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            RoundImageView staffIcon = helper.getView(R.id.iv_user_icon);
            if (!TextUtils.isEmpty(item.getImageHeadUrl())) {
                Picasso.with(getActivity()).load(item.getImageHeadUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into(staffIcon);
            } else {
                // Cancelling the pending request stops an earlier avatar load for this recycled
                // view from overwriting the default icon.
                Picasso.with(getActivity()).cancelRequest(staffIcon);
                staffIcon.setImageResource(R.drawable.ic_moren_touxiang_boy);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted, and only RESULT_OK triggers a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        pageNum=1;
        isLoadMore=false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, because their callbacks use the bound views that
        // unbind clears.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both spinners are closed at once, before the request finishes, so failures are reported
        // only through the status view or the toast.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        isLoadMore = true;
        // The first load-more after a page-1 load moves from 1 to 2, and after that pageNum is
        // already advanced by each successful append; after a failed load-more it stays put, so
        // the same page is asked for again.
        if (pageNum == 1) {
            pageNum++;
        }
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A refresh drops the appended pages and asks for page 1 again, which replaces the list on
        // success.
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

}
