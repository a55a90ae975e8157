/*
 * Shows one finished security patrol. The record arrives as a serializable intent extra, fills the
 * staff and time header, and its id drives a POST that fetches the checkpoint rows into a list.
 * initListener builds the adapter that loadData later fills, so it must run before initData starts
 * the request. detailList is set only by a successful response and backs both the adapter and the
 * item-click lookup. Pull-to-refresh repeats the same request.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.SecutityPatrolHistoryDetailAdapter;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolListBean;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolQuaryHistoryBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.CircleImageShardowView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSecurityPatrolHistoryDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    CircleImageShardowView ivImg;
    TextView tvName;
    TextView tvDeptName;
    TextView tvCount;
    TextView tvPatrolStatus;
    RelativeLayout view2;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tv1;
    TextView tvSummary;
    RecyclerView rvSecurityPatrolHistoryDetail;
    SwipeRefreshLayout securityPatrolHistoryDetailSwipelayout;
    private Intent mIntent;
    private String userId, token;
    private String patrolId;
    private SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean patrolListBean;
    private List<SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean> detailList;

    private SecutityPatrolHistoryDetailAdapter secutityPatrolHistoryDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_security_patrol_history_detail;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        securityPatrolHistoryDetailSwipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeSecurityPatrolHistoryDetailActivity.this);
        rvSecurityPatrolHistoryDetail.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, so no rows exist and no click can reach the handler
        // below while detailList is still null.
        secutityPatrolHistoryDetailAdapter = new SecutityPatrolHistoryDetailAdapter(R.layout.item_adapter_security_patrol_history_detail, null);
        secutityPatrolHistoryDetailAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvSecurityPatrolHistoryDetail.setAdapter(secutityPatrolHistoryDetailAdapter);

        secutityPatrolHistoryDetailAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row's image string from detailList, the same list loadData
                // hands to the adapter. ImageDecodeUtils turns that string into a URL list, and
                // the viewer opens at index 0.
                String imageUrl = detailList.get(position).getImageUrl();
                ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(imageUrl);
                PictureLookActivity.startActivity(HomeSecurityPatrolHistoryDetailActivity.this, normalPicList, 0);
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("安保巡检详情");
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        mIntent = getIntent();
        // A missing extra leaves patrolListBean null, and the early return then skips both the
        // header and loadData. No request is sent, and the screen keeps the layout's defaults.
        patrolListBean = (SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean) mIntent.getSerializableExtra("patrolListBean");
        if (patrolListBean == null) {
            return;
        }
        patrolId = patrolListBean.getId();
        // Picasso rejects an empty path, so an empty or null staff image URL is replaced by a
        // fixed non-empty string. The default avatar drawable is shown while the image loads.
        Picasso.with(this).load(TextUtils.isEmpty(patrolListBean.getStaffImageUrl()) ? "http://asd" : patrolListBean.getStaffImageUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).into(ivImg);
        tvName.setText(patrolListBean.getStaffName());
        // Department and role are joined with a hyphen: "Security" and "Guard" give
        // "Security-Guard". A null part is printed as the word null.
        tvDeptName.setText(patrolListBean.getStaffDeptName() + "-" + patrolListBean.getStaffRoleName());
        tvStartTime.setText(patrolListBean.getStartTime());
        // An empty or null end time, and likewise an empty remark, shows "--" instead of a blank
        // field.
        tvEndTime.setText(TextUtils.isEmpty(patrolListBean.getEndTime()) ? "--" : patrolListBean.getEndTime());
        tvSummary.setText(!TextUtils.isEmpty(patrolListBean.getRemark()) ? patrolListBean.getRemark() : "--");
        // Concatenating with "" passes text rather than a number to setText, because a bare int
        // there would be taken as a string resource id. For a count of 3, the view shows "3".
        tvCount.setText("" + (patrolListBean.getAbnormalEventcount()));
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before the request is even sent, so no refresh indicator stays
        // visible while loading.
        securityPatrolHistoryDetailSwipelayout.setRefreshing(false);
        loadData();
    }

    private void loadData() {
        // Tagging with the activity lets OkGo cancel this request by tag. A refresh still posts
        // the request when the intent had no record, and in that case patrolId is null.
        PostRequest<SecurityPatrolListBean> listPostRequest = OkGo.<SecurityPatrolListBean>post(API.getSecurityPatrolListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("patrolId", patrolId);

        listPostRequest.execute(new JsonCallback<SecurityPatrolListBean>(SecurityPatrolListBean.class) {
            @Override
            public void onSuccess(Response<SecurityPatrolListBean> response) {
                SecurityPatrolListBean body = response.body();
                // There are two gates. A code other than 200 shows the server message, and a
                // result status other than 0 shows the result's information. Only code 200
                // together with status 0 replaces the list.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                detailList = body.getResult().getPropertySecurityPatrolDetailList();
                secutityPatrolHistoryDetailAdapter.setNewData(detailList);
            }

            @Override
            public void onError(Response<SecurityPatrolListBean> response) {
                // A network or parse failure only shows a toast, and detailList and the rows
                // already shown stay unchanged.
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });
    }


}
