/*
 * Shows a paged list of vote subjects for the current user's village, fetched by POST from the
 * vote-list API, with pull-to-refresh and load-more. page and isLoadMore are shared state:
 * onRefresh and reloadData reset them to 1 and false, onLoadMore sets the flag and steps the page,
 * and loadData sends them and advances page after each appended result. Responses go through the
 * page-status view, which shows loading, empty or error pages while the adapter is empty. Tapping
 * a row opens VoteOptionListActivity with that row's bean in the extras under the key "bundle".
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.VoteListResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoteListActivity extends BaseActivity implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvVoteList;
    SmartRefreshLayout refreshLayout;
    LinearLayout activityVoteResult;
    CustomPageStatusView pageStatusView;


    // 投票列表
    private List<VoteListResponseBody.ResultBean.VoteSubjectListBean> voteSubjectList = new ArrayList<>();
    /**
     * Created in initData and read in every request callback; it renders voteSubjectList and
     * provides the load-more module that onFinish completes.
     */
    private VoteListActivity.MyAdapter myAdapter;
    //页码
    private int page = 1;
    //每页条数
    private int pageCount = 20;
    //是否加载更多数据
    private Boolean isLoadMore = false;


    @Override
    public int getContentView() {
        return R.layout.activity_vote_list;
    }

    @Override
    public void initListener() {
        // Header and footer are set here, but refresh and load-more events only arrive once
        // initData registers this activity as the listener.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //加载出错时的重试监听对象
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int oldStatus) {
                // Retry always starts over from the first page, whatever status was shown before;
                // oldStatus plays no part.
                page=1;
                isLoadMore=false;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        //获取上个界面带过来的标题显示信息
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        //设置标题名称
        textTitle.setText(funtionTitle);
        // The callbacks that loadData registers read myAdapter, which is assigned a few lines
        // below.
        reloadData();
        btnMore.setVisibility(View.GONE);
        myAdapter = new VoteListActivity.MyAdapter(R.layout.item_vote_list, voteSubjectList);
        rvVoteList.setLayoutManager(new LinearLayoutManager(this));
        rvVoteList.setAdapter(myAdapter);
        // 列表点击事件
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转数据详情页面
                Intent intent = new Intent(VoteListActivity.this, VoteOptionListActivity.class);
                Bundle bundle = new Bundle();
                // The bean is passed whole as a Serializable; VoteDetailMsgActivity reads a bean
                // back with getSerializable under this same key.
                bundle.putSerializable("bundle", (Serializable) voteSubjectList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Registered only after the adapter exists, so a refresh or load-more never runs loadData
        // with myAdapter unset.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_back) {
            finish();

        }
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Resetting both values makes the next success replace the list instead of appending to
        // it.
        page = 1;
        isLoadMore = false;
        loadData();
    }

    //加载数据
    private void loadData() {
        // The flag is copied at send time so the response is handled as the kind of request it
        // was, even if a refresh or load-more flips isLoadMore before it returns.
        final boolean loadMore = isLoadMore;
        // userId, token and both village ids come from the UserInformationManager singleton;
        // timeType and the wide date range are fixed, and pageNum with pageCount asks for the
        // current page of 20 rows. tag(this) marks the request with this activity so OkGo can find
        // it by that tag.
        OkGo.<VoteListResponseBody>post(API.getVoteListURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId() )
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("timeType", "1")
                .params("startTime", "2001-08-01")
                .params("endTime", "2101-09-01")
                .params("pageNum", page)
                .params("pageCount", pageCount)
                .execute(new JsonCallback<VoteListResponseBody>(VoteListResponseBody.class) {

                    @Override
                    public void onSuccess(final Response<VoteListResponseBody> response) {
                        // The response code and the result's status go to the page-status helper
                        // along with the adapter; the callback object below supplies what to do
                        // with the data and with a failed status.
                        final VoteListResponseBody body = response.body();
                        //使用状态页管理类，传入数据解析出错辅助对象
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(
                                body.getCode(), body.getResult().getStatus(), myAdapter,
                                new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        //加载数据
                                        try {
                                            // Example: after a refresh page is 1; onLoadMore
                                            // raises it to 2, this branch appends page 2 and
                                            // raises page to 3, and the next load-more requests
                                            // page 3 directly. A first load or refresh replaces
                                            // the list and leaves page as it was set.
                                            if(loadMore ){//加载更多
                                                if(voteSubjectList == null){
                                                    voteSubjectList = new ArrayList<>();
                                                }
                                                voteSubjectList.addAll(body.getResult().getVoteSubjectList());
                                                ++page;//页码+1
                                            }else{//首次加载或者 下拉刷新
                                                voteSubjectList = body.getResult().getVoteSubjectList();
                                            }
                                        } catch (Exception e) {
                                            // Any failure while reading the result, such as a null
                                            // list to append, is only logged, and the adapter is
                                            // still refreshed with whatever the list holds.
                                            e.printStackTrace();
                                        }

                                        //刷新数据
                                        myAdapter.setNewData(voteSubjectList);
                                        //判断是否还有数据以返回布尔值(用于显示空数据状态的页面)
                                        return myAdapter.getData().size() == 0 ? false : true;
                                    }

                                    @Override
                                    public void onError(int statusCode, int code) {
                                        //当前请求无页面数据时，显示具体错误页面
                                        if( myAdapter.getData() == null || myAdapter.getData().size() == 0){
                                            // The status page replaces the list only when there is
                                            // nothing to show; with rows already on screen the
                                            // failed status leaves them in place.
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });
                    }


                    // Cached responses are ignored here; only network results update the list.
                    @Override
                    public void onCacheSuccess(Response<VoteListResponseBody> response) {

                    }

                    @Override
                    public void onError(Response<VoteListResponseBody> response) {
                        //页面已有数据就toast提示，否则显示异常页面
                        if( myAdapter.getData() != null && myAdapter.getData().size() != 0){
                            // With rows already shown a short toast is enough, so a failed
                            // load-more does not hide the list behind an error page.
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }else{
                            pageStatusView.displayStatusPage(109);
                        }

                    }

                    @Override
                    public void onStart(Request<VoteListResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        //当前界面没有数据时显示加载页面
                        if( myAdapter.getData() == null || myAdapter.getData().size() == 0){
                            // The full-page indicator appears only on an empty list, so refreshing
                            // over existing rows keeps them visible while the request runs.
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        //请求结束 - 显示正常状态页面 - 需要捕获此处所有的异常情况
                        try {
                            // onFinish closes every request, success or failure, so this status
                            // and loadMoreComplete below are applied after each call.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //请求结束 - 刷新上拉加载的列表控件
                        myAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding resolves the ids against the activity's current content, so it runs after
        // super.onCreate; the view fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Header and footer are closed at once, so the gesture indicator does not wait on the
        // network; the request then runs on its own.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //加载更多页码+1
        if (page == 1) {
            // Only the first load-more steps past page 1; later ones reuse the page that
            // onSuccessCallBack already advanced, e.g. 3 after page 2 was appended.
            ++page;
        }
        //加载更多数据
        isLoadMore = true;
        //重新加载数据
        loadData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //非加载更多数据
        isLoadMore = false;
        //重置第一页
        page = 1;
        // The indicators close before loading, as in onLoadMore; the page-status view covers an
        // empty list while the request runs.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        //重新加载数据
        loadData();


    }

    /**
     * Renders one vote subject per row; implementing LoadMoreModule is what lets
     * getLoadMoreModule, used in onFinish, return a module.
     */
    public class MyAdapter extends BaseQuickAdapter<VoteListResponseBody.ResultBean.VoteSubjectListBean, BaseViewHolder> implements LoadMoreModule {


        public MyAdapter(int layoutResId, List<VoteListResponseBody.ResultBean.VoteSubjectListBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, VoteListResponseBody.ResultBean.VoteSubjectListBean item) {
            helper.setText(R.id.tv_title, item.getVoteSubject()).
                    setText(R.id.tv_content, item.getVoteContent());
            TextView tvTime = (TextView) helper.getView(R.id.tv_start_time);
            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
            // tv_start_time shows the vote end time; the concatenation turns a null into the text
            // null.
            tvTime.setText(item.getVoteEndTime() + "");
            // Same badge rules as the detail page: a null status throws in this String switch, and
            // an unmatched one leaves the text and colours the reused row view already had.
            switch (item.getVoteStatus()) {
                case "0":
                    tvStatus.setText("未开始");
                    tvStatus.setBackgroundColor(getResources().getColor(R.color.color_hint_dcdcdc));
                    tvStatus.setTextColor(getResources().getColor(R.color.white));
                    break;
                case "1":
                    tvStatus.setText("进行中");
                    tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_vote_status_during));
                    tvStatus.setTextColor(getResources().getColor(R.color.apptheme));
                    break;
                case "2":
                    tvStatus.setText("已结束");
                    tvStatus.setBackgroundColor(getResources().getColor(R.color.color_hint_dcdcdc));
                    tvStatus.setTextColor(getResources().getColor(R.color.white));
                    break;
            }
            // Only the first thumbnail is shown in a row; the placeholder fills the view while it
            // loads.
            ArrayList<String> smallPicList = ImageDecodeUtils.getSmallPicList(item.getImageUrl());
            // With no thumbnails, iv_pic shows banner_default.
            if (smallPicList != null && smallPicList.size() > 0) {
                Picasso.with(VoteListActivity.this)
                        .load(smallPicList.get(0))
                        .placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_pic));

            } else {
                ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
                // Cancelling first stops a load started for another row that reused this view from
                // later replacing the default image.
                Picasso.with(VoteListActivity.this).cancelRequest(ivPic);
                ivPic.setImageResource(R.drawable.banner_default);
            }
        }
    }


}
