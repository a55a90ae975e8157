/*
 * Shows a list of praise entries fetched by a POST request, with pull-to-refresh and a status page
 * for loading, empty and error states. initListener wires the refresh gesture, the list adapter
 * and the error-page retry so that all three call loadData. initData sets the title from the
 * intent and starts the first load. The request callback fills MyAdapter, and whether that adapter
 * holds rows decides whether a status page or a toast is shown. A tapped row's bean is sent to
 * AllPriseDetailInfoActivity as the serializable "info" extra, and requests carry the activity as
 * tag so onDestroy can cancel them.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.AllPriseBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <des>
 * 各种的表扬信息的集合
 * @packgename com.elrebex.house.ui
 */
public class AllPriseActivity extends BaseActivity {
    /**
     * Package-private so the generated ViewBinder can assign these views when ButterKnife.bind
     * runs in onCreate.
     */
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvPrise;
    SwipeRefreshLayout swipelayoutPrise;
    CustomPageStatusView pageStatusView;
    /**
     * Created in initListener; its data list decides whether loading and error states use the full
     * status page or lighter feedback.
     */
    private MyAdapter myAdapter;


    @Override
    public int getContentView() {
        return R.layout.activity_all_prise;
    }

    @Override
    public void initListener() {
        swipelayoutPrise.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        rvPrise.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_all_prise, null);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, and the cast holds because
                // MyAdapter only stores PraiseListBean items.
                AllPriseBean.ResultBean.PraiseListBean praiseListBean = (AllPriseBean.ResultBean.PraiseListBean) adapter.getData().get(position);
                Intent intent = new Intent(AllPriseActivity.this, AllPriseDetailInfoActivity.class);
                Bundle mBundle = new Bundle();
                // The detail screen reads this bean back under the same "info" key, so both keys
                // must stay equal.
                mBundle.putSerializable("info", praiseListBean);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        rvPrise.setAdapter(myAdapter);
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int eventFlag) {
                // The retry flag is ignored; any retry reruns the same list request.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The extra key is spelled "funtionTitle", and the sending screen must use that exact
        // spelling.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        // refreshColorArray is inherited from BaseActivity.
        swipelayoutPrise.setColorSchemeColors(refreshColorArray);
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the user id, token and managed district id from UserInformationManager. OkGo calls
     * onStart first, then onSuccess or onError, then onFinish.
     */
    private void loadData() {
        PostRequest<AllPriseBean> request = OkGo.<AllPriseBean>post(API.getAllPriseURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId());
        request.execute(new JsonCallback<AllPriseBean>(AllPriseBean.class) {
            @Override
            public void onSuccess(Response<AllPriseBean> response) {
                AllPriseBean body = response.body();
                // Kept in a final local so the inner callback below can read the list.
                final AllPriseBean.ResultBean result = body.getResult();
                // The server code and the result's own status go to the status view's parser
                // together with the adapter, and the parser calls back into one of the two methods
                // below.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() { //回调告诉帮助类是否需要改变页面
                        myAdapter.setNewData(result.getPraiseList());
                        // Returns true only when rows arrived; for example, an empty praise list
                        // gives size 0 and therefore false.
                        return myAdapter.getData().size() == 0 ? false : true;
                    }

                    @Override
                    public void onError(int status_type, int code) {
                        // Status page 114 is shown only when nothing is on screen, so rows from an
                        // earlier load stay visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });

            }

            @Override
            public void onError(Response<AllPriseBean> response) {
                // Status page 109 is shown when the list is empty. When rows are already shown, a
                // toast is used instead so those rows stay visible.
                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(109);
                } else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<AllPriseBean, ? extends Request> request) {
                super.onStart(request);
                // Status page 102 appears only while the list is empty; on a pull-to-refresh the
                // swipe spinner shows progress instead.
                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(102);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the spinner always stops.
                swipelayoutPrise.setRefreshing(false);
                // Any exception from the status view here is printed and not rethrown.
                try {
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callbacks are not run after
        // the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Fills one row per praise entry; views are recycled, so every visibility and image is set
     * again on each bind.
     */
    public class MyAdapter extends BaseQuickAdapter<AllPriseBean.ResultBean.PraiseListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<AllPriseBean.ResultBean.PraiseListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllPriseBean.ResultBean.PraiseListBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_context, item.getContent())
                    .setText(R.id.tv_createtime, item.getCreateDate());
            TextView status = (TextView) helper.getView(R.id.tv_status);
            // Made visible on each bind because a recycled row view is reused for another entry.
            status.setVisibility(View.VISIBLE);
            String state = "";
            // Status 1 gives a red "pending" label and 2 gives a green "handled" label. Any other
            // value, for example 0, also falls back to red "pending".
            if (item.getStatus() == 1) {
                state = "待处理";
                status.setBackground(getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
            } else if (item.getStatus() == 2) {
                state = "已处理";
                status.setBackground(getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
            } else {
                state = "待处理";
                status.setBackground(getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
            }
            helper.setText(R.id.tv_status, state);

            // 发布表扬信人的姓名
            helper.setText(R.id.tv_username, item.getUserRealName());
            // 中间的图片
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            // Reset to visible first because a recycled row may have been hidden for an entry
            // without pictures.
            ivPhoto.setVisibility(View.VISIBLE);
            String imageList = item.getImageList();
            if (!TextUtils.isEmpty(imageList)) {
                // Only the first decoded small picture is used as the row's image.
                ArrayList<String> pics = ImageDecodeUtils.getSmallPicList(imageList);
                String picUrl = "";
                if (pics.size() != 0 && !TextUtils.isEmpty(pics.get(0))) {
                    picUrl = pics.get(0);
                } else {
                    // Used when the decoded list is empty or its first entry is blank, so an empty
                    // string is never passed to Picasso; banner_default covers a failed load.
                    picUrl = "HTTP://aaa";
                }
                Picasso.with(getContext())
                        .load(picUrl)
                        .transform(new ResizeTransform(ivPhoto))
                        .placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default)
                        .into(ivPhoto);
            } else {
                ivPhoto.setVisibility(View.GONE);
            }
            // 发起人的头像
            RoundImageView ivUserIcon = helper.getView(R.id.iv_usericon);
            String imageHeadUrl = item.getImageHeadUrl();

            // With an empty avatar URL no load is made and the default head is shown.
            if (!TextUtils.isEmpty(imageHeadUrl)) {
                Picasso.with(AllPriseActivity.this)
                        .load(imageHeadUrl)
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserIcon);
            } else {
                // Cancelling the earlier request keeps a pending avatar load for a previous row
                // from landing on this reused view after the default head is set.
                Picasso.with(AllPriseActivity.this).cancelRequest(ivUserIcon);
                ivUserIcon.setImageResource(R.drawable.ic_moren_touxiang_boy);
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated AllPriseActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Only the back area finishes the screen. Clicks on btnMore also arrive here and fall through,
     * and btnMore is hidden in initData anyway.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
