/*
 * Shows a pull-to-refresh list of complaints for the district id that UserInformationManager
 * gives, and opens a tapped one in AllComplainDetailInfoActivity. initData sets up the title, list
 * and adapter and starts the first loadData; the refresh gesture and the status page's retry both
 * call loadData again. The request callbacks switch the page status view between loading, error
 * and empty states only while the list is empty. On success they refill complainList, which the
 * adapter displays. MyAdapter fills each row with title, text, date, status badge, author, first
 * small picture and avatar.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AllComplainBean;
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

/*
* 跳转 所有用户投诉
* */
public class AllComplainActivity extends BaseActivity{

    /**
     * Assigned by the generated view binder and null until it has bound this activity.
     */
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvComplain;
    SwipeRefreshLayout swipelayoutComplain;
    CustomPageStatusView pageStatusView;
    private MyAdapter myAdapter;

    /**
     * The adapter is built on this same list instance, so loadData refills it in place and a click
     * position indexes it directly.
     */
    private List<AllComplainBean.ResultBean.ComplainListBean> complainList = new ArrayList<>();


    @Override
    public int getContentView() {
        return R.layout.activity_all_complain;
    }

    @Override
    public void initListener() {
        swipelayoutComplain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; loading feedback comes from the page status
                // view, and only when the list is empty.
                swipelayoutComplain.setRefreshing(false);
                loadData();
            }
        });
        //错误页面重试响应
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // statusType is ignored; every retry just reruns the same request.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        swipelayoutComplain.setColorSchemeColors(refreshColorArray);
        textTitle.setText(title);
        // With the more button hidden, rl_back is the only view wired to onViewClicked that can be
        // tapped.
        btnMore.setVisibility(View.GONE);
        rvComplain.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_all_prise, complainList);
        rvComplain.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(AllComplainActivity.this, AllComplainDetailInfoActivity.class);
                Bundle bundle = new Bundle();
                // The whole bean is passed as a Serializable under "info", the key
                // AllComplainDetailInfoActivity reads, so the detail screen has its data without
                // fetching it.
                bundle.putSerializable("info", complainList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        loadData();
    }

    private void loadData() {
        // Logs this activity's hash code; the same object is used as the request tag below.
        int i = this.hashCode();
        Log.e("DESTROY_OKGOTAG", "onDestroy: "+i);
        // Tagging with this activity lets OkGo cancel the request by that tag; the params send the
        // user id, token and managed district id held by UserInformationManager.
        OkGo.<AllComplainBean>post(API.getAllComplainURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<AllComplainBean>(AllComplainBean.class) {


                    @Override
                    public void onSuccess(Response<AllComplainBean> response) {

                        AllComplainBean body = response.body();
                        AllComplainBean.ResultBean result = body.getResult();

                        // The helper receives the response code, the result status and the
                        // adapter, and reports back through the two handlers below; body and its
                        // result must both be non-null here.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(),
                                myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        // Clearing before addAll replaces the old rows instead of
                                        // appending, so a refresh never duplicates complaints; the
                                        // returned flag is true only when at least one row
                                        // remains.
                                        complainList.clear();
                                        complainList.addAll(result.getComplainList());
                                        myAdapter.notifyDataSetChanged();
                                        return myAdapter.getData().size() != 0;
                                    }

                                    @Override
                                    public void onError(int status, int errorCode) {
                                        // If rows are already shown, an error status leaves them
                                        // in place instead of covering them with the no-data page.
                                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                            pageStatusView.displayStatusPage(114);//无数据
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(Response<AllComplainBean> response) {
                        // Example: a first load that fails shows status page 109; a refresh that
                        // fails over ten loaded rows only shows a toast and keeps the rows.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);//联网请求异常
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<AllComplainBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears on the first load, or after a load that left
                        // the list empty, but never over rows during a pull-to-refresh.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);//加载中
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after onSuccess or onError, so the status set here
                        // comes last; any exception from displayStatusPage is only printed.
                        super.onFinish();
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    public void onViewClicked(View view) {
        // Only rl_back is handled; clicks from btn_more pass through with no effect.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Binds one complaint per row. Rows are recycled, so each branch below sets visibility, text
     * and image explicitly and nothing carries over from a previous item.
     */
    public class MyAdapter extends BaseQuickAdapter<AllComplainBean.ResultBean.ComplainListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<AllComplainBean.ResultBean.ComplainListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllComplainBean.ResultBean.ComplainListBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_context, item.getContent())
                    .setText(R.id.tv_createtime, item.getCreateDate());


            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setVisibility(View.VISIBLE);
            String str;
            // Status 2 gets the green badge; 1 and any other value, such as 0, get the same text
            // and red badge.
            if (item.getStatus() == 1) {
                str = "待处理";
                tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
            } else if (item.getStatus() == 2) {
                str = "已处理";
                tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
            } else {
                str = "待处理";
                tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
            }
            helper.setText(R.id.tv_status, str);

            helper.setText(R.id.tv_username, item.getUserRealName());


            ImageView imageView = helper.getView(R.id.iv_photo);
            // Reset to visible first, since an earlier bind of this recycled row may have hidden
            // it.
            imageView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getImageList())) {
                ArrayList<String> smallPicList = ImageDecodeUtils.getSmallPicList(item.getImageList());

                String url = "";
                // If the decoded list is empty or its first entry is blank, a fixed fallback
                // string becomes the URL. A list like ["", "b"] therefore loads the fallback
                // rather than "b", and Picasso shows banner_default if that load fails.
                if (smallPicList.size() == 0 || TextUtils.isEmpty(smallPicList.get(0))) {
                    url = "HTTP://aaa";
                } else
                    url = smallPicList.get(0);
                // An empty decoded list hides the image instead, so the fallback string is only
                // loaded for a non-empty list whose first entry is blank.
                if (smallPicList.size() > 0)
                    Picasso.with(AllComplainActivity.this).load(url)
                            .transform(new ResizeTransform(imageView))
                            .placeholder(R.drawable.banner_default)
                            .error(R.drawable.banner_default).into(imageView);
                else
                    imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            RoundImageView ivUser = helper.getView(R.id.iv_usericon);
            if (!TextUtils.isEmpty(item.getImageHeadUrl())) {
                Picasso.with(AllComplainActivity.this).load(item.getImageHeadUrl())
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUser);
            } else {
                // Cancelling first stops an earlier avatar load for this recycled view from
                // finishing later and replacing the default picture.
                Picasso.with(AllComplainActivity.this).cancelRequest(ivUser);
                ivUser.setImageResource(R.drawable.ic_moren_touxiang_boy);
            }


        }
    }



}
