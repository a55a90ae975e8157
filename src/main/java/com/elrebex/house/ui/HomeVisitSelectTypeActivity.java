/*
 * Shows a pull-to-refresh list of dictionary entries loaded from the server and returns the one
 * the user taps to the calling screen. The "intention" extra decides which dictionary is fetched
 * and which title is shown: visit types or verification types. initListener builds the adapter and
 * the click handling, initData reads the user credentials and starts the first load, and laodData
 * posts the request and fills the adapter on success. The tapped entry's name and list position go
 * back through setResult before the activity finishes.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class HomeVisitSelectTypeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are internal load modes kept in loadType, and only their equality matters: 200 selects
     * the visit-type dictionary and 300 the verification one.
     */
    private static final int TYPE_VISIT_TYPE = 200;
    private static final int TYPE_VISIT_VERTYDY = 300;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvVisitSelect;
    SwipeRefreshLayout swipelayoutVisitSelect;
    LinearLayout activityHomeVisitSelectType;
    /**
     * 用户id
     */
    private String userId;

    /**
     * token
     */
    private String token;
    /**
     * 意图
     */
    private String mIntention;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_visit_select_type;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        swipelayoutVisitSelect.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvVisitSelect.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, and the list is only filled once a request succeeds;
        // laodData depends on this adapter already existing.
        visitorCheckinAdapter = new VisitorCheckinAdapter(R.layout.item_adapter_visitor_checkin,null);
        visitorCheckinAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvVisitSelect.setAdapter(visitorCheckinAdapter);
        visitorCheckinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dictItemList is the same list last handed to the adapter, so the clicked
                // position indexes it directly.
                VisitTypySelectBean.ResultBean.DictItemListBean  dictItemListBean = dictItemList.get(position);
               String name = dictItemListBean.getName();
                /**
                 * 点击后把数据返回到前一页
                 */
                mIntent.putExtra("name", name);
                // nameId is the row position, not an id from the entry: tapping the third row
                // returns "2".
                mIntent.putExtra("nameId", String.valueOf(position));
                // The incoming intent is reused as the result, so its original extras, such as
                // intention, travel back along with name and nameId.
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        mIntention = mIntent.getStringExtra("intention");
        // Any other value, including a missing extra, falls through to the verification-type mode.
        if ("getVisitType".equals(mIntention)) {
            loadType = TYPE_VISIT_TYPE;
            textTitle.setText("选择来访类型");
        } else {
            textTitle.setText("选择确认类型");
            loadType = TYPE_VISIT_VERTYDY;
        }
        laodData();
    }
    /**
     * 获取那种加载的判别
     */
    private int loadType;
    private Intent mIntent;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private String dictType;

    /***
     * 加载数据
     */

    private void laodData() {
        if (loadType == TYPE_VISIT_TYPE) {
            dictType = "visitType";
        } else  {
            dictType = "visitVerifyType";
        }
        // Tagging the request with the activity lets OkGo cancel it by tag; the dictType param
        // names the dictionary the server should return.
        OkGo.<VisitTypySelectBean>post(API.getVisitCheckInTypeUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("dictType", dictType)
                .execute(new JsonCallback<VisitTypySelectBean>(VisitTypySelectBean.class) {
                    @Override
                    public void onSuccess(Response<VisitTypySelectBean> response) {
                        VisitTypySelectBean visitTypySelectBean = response.body();
                        // Only a body code of 200 replaces the list; any other code leaves the
                        // current list in place and shows the server's message.
                        if (visitTypySelectBean.getCode() == 200) {
                            dictItemList = response.body().getResult().getDictItemList();
                            visitorCheckinAdapter.setNewData(dictItemList);

                        } else {
                            ToastUtils.showToastShort(visitTypySelectBean.getMessage());
                        }

                    }
                    @Override
                    public void onError(Response<VisitTypySelectBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The request runs asynchronously, so the spinner is cleared right after it is sent, not
        // when the response arrives.
        laodData();
        swipelayoutVisitSelect.setRefreshing(false);
    }
}
