/*
 * Fetches pages of complaints with status 0 from the server and lists them in a RecyclerView with
 * pull-to-refresh and load-more. initData, onRefresh, the retry button and an OK activity result
 * each reset to page 1 and reload, while onLoadMore asks for the next page. Every path sets
 * pageNum and isLoadMore before calling loadData, which reads both. A successful response replaces
 * or extends complainList and feeds it to the adapter through the page status view's data parser,
 * which also switches the status pages. Tapping a row opens ComplainAffairActivity for that
 * complaint.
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
import com.lzy.okgo.request.PostRequest;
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
import com.elrebex.house.bean.AllComplainBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.ComplainAffairActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssignComplainAffairFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Sent with startActivityForResult; onActivityResult reloads on any RESULT_OK without checking
     * this code.
     */
    private static final int REQUEST_CODE_ASSIGN = 300;

    private final int TO_LOGIN_CODE = 10;

    RecyclerView recyclerview;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout refreshLayout;
    private MyAdapter myAdapter;
    /**
     * The click handler indexes this list by adapter position, so it has to match the adapter's
     * rows; each successful load passes it to setNewData.
     */
    private List<AllComplainBean.ResultBean.ComplainListBean> complainList;

    private int status = 0;//未处理
    private boolean isLoadMore;
    private int PAGE_COUNT = 30;
    private int pageNum = 1;

    public AssignComplainAffairFragment() {
        // Required empty public constructor
    }


    public static AssignComplainAffairFragment newInstance(String msg) {
        AssignComplainAffairFragment fragment = new AssignComplainAffairFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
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
        return R.layout.fragment_assign_complain_affair;
    }

    @Override
    public void initListener() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                pageNum = 1;
                isLoadMore = false;
                loadData();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        //不可见界面 懒加载
    }

    /**
     * 每个界面落地数据
     */
    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // complainList is still null on the first call, so the adapter starts empty until loadData
        // succeeds.
        myAdapter = new MyAdapter(R.layout.item_assign_complain, complainList);
        recyclerview.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入报事详情页面
                Intent intent = new Intent(getActivity(), ComplainAffairActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels in the Intent as a Serializable under the key info.
                bundle.putSerializable("info", (Serializable) complainList.get(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ASSIGN);
            }
        });
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * 加载报事数据
     */
    private void loadData() {
        // Captures the mode when the request is sent, so a refresh or load-more started before the
        // response arrives cannot change how this response is merged.
        final boolean loadMore = isLoadMore;
        // Tagging the request with this fragment lets onDestroyView cancel it through cancelTag.
        OkGo.<AllComplainBean>post(API.getAllComplainURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("clientType", "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())

                .params("pageNum", pageNum)
                .params("pageCount", PAGE_COUNT)

                .params("status", status)
                .execute(new JsonCallback<AllComplainBean>(AllComplainBean.class) {
                    @Override
                    public void onSuccess(Response<AllComplainBean> response) {
                        final AllComplainBean body = response.body();
                        try {
                            // A null body or result throws inside this try. The exception is
                            // printed and handled like a failed request.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    try {
                                        // In load-more mode the page is appended, and pageNum
                                        // moves on only after a success, so a failed load-more
                                        // asks for the same page again. In refresh mode the server
                                        // list replaces the old one, and pageNum stays where the
                                        // caller set it.
                                        if (loadMore) {
                                            if (complainList == null) {
                                                complainList = new ArrayList<>();
                                            }
                                            complainList.addAll(body.getResult().getComplainList());
                                            pageNum++;
                                        } else {
                                            complainList = body.getResult().getComplainList();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    myAdapter.setNewData(complainList);
                                    if (myAdapter.getData().size() == 0) {
                                        return false;
                                    }
                                    return true;
                                }

                                @Override
                                public void onError(int logicStatusCode, int totalPageSize) {
                                    // Status page 114 is shown only when there are no rows;
                                    // otherwise the rows already shown stay visible.
                                    if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse or status failures reuse the request-failure handling below.
                            onError(response);
                        }

                    }

                    @Override
                    public void onError(Response<AllComplainBean> response) {
                        try {
                            // With no rows, status page 109 replaces the list; with rows, they
                            // stay and a short toast reports the network problem.
                            if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                // 提醒操作
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<AllComplainBean, ? extends Request> request) {
                        super.onStart(request);
                        try {
                            // At the start of a request, status page 102 is shown only if the list
                            // is empty, so a refresh over existing rows keeps them on screen.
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
                            // Runs after success or failure and asks for status page 100 every
                            // time.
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


    /**
     * 回掉页面新增数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled activity, leaves the list as it is; an OK result
        // reloads from page 1.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still pending from loadData before unbind nulls the view fields their
        // callbacks use.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerview, pageStatusView and refreshLayout through the generated ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both spinners close at once instead of waiting for the response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isLoadMore = true;
        // Trace: after a refresh pageNum is 1, so this moves it to 2 and page 2 is requested. A
        // success bumps it to 3, and the next load-more requests page 3 unchanged, since 3 is not
        // 1.
        if (pageNum == 1)
            pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Back to the first page; a success then replaces the whole list.
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    /**
     * An inner class, so it can use the fragment's context for Picasso.
     */
    public class MyAdapter extends BaseQuickAdapter<AllComplainBean.ResultBean.ComplainListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<AllComplainBean.ResultBean.ComplainListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllComplainBean.ResultBean.ComplainListBean item) {
            item.getStatus();
            // The status label is fixed text, not taken from the item.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_context, item.getContent())
                    .setText(R.id.tv_status, "待处理")
                    .setText(R.id.tv_user_name, item.getUserRealName())
                    .setText(R.id.tv_createtime, item.getCreateDate());

            ImageView imageView = helper.getView(R.id.iv_photo);
            // Visibility is reset on every bind because a recycled row may have been set to GONE
            // by an earlier item without images.
            imageView.setVisibility(View.VISIBLE);
            // 加载图片
            if (!TextUtils.isEmpty(item.getImageList())) {
                // Uses the first small-picture entry decoded from imageList. When that entry is
                // missing or empty, the fixed fallback below is loaded instead, with
                // banner_default as both placeholder and error image.
                ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(item.getImageList());
                String imageUrl = null;
                if (normalPicList.size() != 0 && !TextUtils.isEmpty(normalPicList.get(0))) {
                    imageUrl = normalPicList.get(0);
                } else {
                    imageUrl = "HTTP://aaa";
                }
                Picasso.with(getContext()).load(imageUrl).transform(new ResizeTransform(imageView)).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            RoundImageView iv_user_icon = helper.getView(R.id.iv_user_icon);
            if (!TextUtils.isEmpty(item.getImageHeadUrl())) {
                Picasso.with(getActivity()).load(item.getImageHeadUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into(iv_user_icon);
            } else {
                // Cancelling first stops an earlier avatar load for this recycled view from
                // replacing the default image set next.
                Picasso.with(getActivity()).cancelRequest(iv_user_icon);
                iv_user_icon.setImageResource(R.drawable.ic_moren_touxiang_boy);
            }
        }
    }
}
