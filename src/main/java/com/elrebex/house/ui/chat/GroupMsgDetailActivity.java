package com.elrebex.house.ui.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharedUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.commonutils.weight.togglebutton.ToggleButton;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.base.ClickActionKt;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.network.APIACCOUNT;
import com.elrebex.house.util.Loading;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群聊信息
 */
public class GroupMsgDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {
    LinearLayout llBacktitle;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvList;
    TextView tv1;
    ToggleButton btnToggle;
    SmartRefreshLayout mRefreshLayout;
     TextView tvGroupNameTitle;
     TextView tvGroupName;
     LinearLayout activityScheduleList;
    Loading loading;
    /**
     * Both values are reset and advanced, but loadData sends no page number, so every load returns
     * the whole member list.
     */
    private int pageNum = 1;
    private  boolean isLoadMore=false;
    private BaseQuickAdapter<GroupChatMembersListBean.DataBean.ListBean, BaseViewHolder> mAdapter;
    private String groupId;

    void findViews() {
        loading = Loading.common(this, this);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        textTitle = (TextView) findViewById(R.id.text_title);
        btnMore = (TextView) findViewById(R.id.btn_more);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tv1 = (TextView) findViewById(R.id.tv_1);
        btnToggle = (ToggleButton) findViewById(R.id.btn_toggle);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        tvGroupNameTitle =  findViewById(R.id.tv_group_name_title);
        tvGroupName =  findViewById(R.id.tv_group_name);
        activityScheduleList =  findViewById(R.id.activity_schedule_list);

        // btn_more is registered here but hidden in initData, and onClick has no case for it.
        ClickActionKt.addClick(this, new int[]{R.id.rl_back, R.id.btn_more, R.id.btn_toggle});
    }

    @Override
    public int getContentView() {
        return R.layout.activity_group_msg_detail;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Shows four members per row.
        rvList.setLayoutManager(new GridLayoutManager(this,4));
        mAdapter = new BaseQuickAdapter<GroupChatMembersListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_activity_group_msg_detail,null) {

            @Override
            protected void convert(BaseViewHolder helper, GroupChatMembersListBean.DataBean.ListBean item) {
                // Prefixing "" makes a null name show as "null" instead of failing in setText.
                helper.setText(R.id.tv_name, "" + item.getEmployeeName());

                RequestOptions options =new RequestOptions();
                // an invalid path when there is no head image, so the error drawable is shown
                Glide.with( GroupMsgDetailActivity.this).load( TextUtils.isEmpty(item.getHeadImageUrl()) ? "aaa" : item.getHeadImageUrl()).dontAnimate().apply(options
                        .circleCropTransform()
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)).into((ImageView) helper.getView(R.id.iv_head));

            }
        };
        // Load more stays off because one response carries the full member list. onLoadMore only
        // closes the indicators.
        mRefreshLayout.setEnableLoadMore(false);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        findViews();
        groupId = getIntent().getStringExtra("groupId");
        // If reading the local group fails, for example because there is no group for this id, the
        // title falls back to showing no count. A successful load later replaces the count with
        // the list size.
        try {
            textTitle.setText("聊天信息("+ EMClient.getInstance().groupManager().getGroup(groupId).getMemberCount() +")");
        }catch (Exception e){
            textTitle.setText("聊天信息");
        }

        btnMore.setVisibility(View.GONE);
        pageNum=1;
        isLoadMore=false;

        try {
            // The toggle is shown off when the ring is enabled and on when it is disabled.
            // enableMsgRing keeps the same mapping. On an exception the toggle keeps its layout
            // default.
            if(EaseSharedUtils.isEnableMsgRing(getApplicationContext(), AccountManager.getAccountUserInfo_huanxinId(),groupId)){
                btnToggle.setToggleOff();
            }else{
                btnToggle.setToggleOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.tv_report).setOnClickListener(v->{
            Intent intent=new Intent();
            intent.setClass(ctx(),ReportImActivity.class);
            startActivity(intent);
        });

        loadData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.btn_toggle:
                // The current toggle state is passed as the "enable ring" flag. enableMsgRing
                // stores it and then flips the toggle to the opposite side, so each click
                // alternates.
                if (btnToggle.isToggleOn()) {
                    enableMsgRing(true);
                } else {
                    enableMsgRing(false);
                }
                break;
            default:
                break;
        }
    }

    private void blockGroupMessage() {
        EMClient.getInstance().groupManager().asyncBlockGroupMessage(groupId, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.normalShortWithoutIcon("操作成功");
                        btnToggle.toggleOn();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.errorShortWithoutIcon("网络不稳定，请稍后再试");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void unblockGroupMessage() {
        EMClient.getInstance().groupManager().asyncUnblockGroupMessage(groupId, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.normalShortWithoutIcon("操作成功");
                        btnToggle.toggleOff();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.errorShortWithoutIcon("网络不稳定，请稍后再试");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void enableMsgRing(boolean isEnableMsgRing) {
        // The setting is stored per huanxin account and per group id, so each group has its own
        // ring flag.
        EaseSharedUtils.setEnableMsgRing(getApplicationContext(), AccountManager.getAccountUserInfo_huanxinId(),groupId, isEnableMsgRing);
        if (isEnableMsgRing) {
            btnToggle.toggleOff();
        } else {
            btnToggle.toggleOn();
        }
    }

    private void loadData(){
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the current precinct and org are sent, not groupId, so the result depends on
            // the account's current org.
            jsonObject.put( "precinctId" , AccountManager.getCurrentPrecinctId());
            jsonObject.put( "orgId" , AccountManager.getCurrentOrgId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<GroupChatMembersListBean>post(APIACCOUNT.getStaffGroupMembersList())
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new JsonCallback<GroupChatMembersListBean>(GroupChatMembersListBean.class) {
                    @Override
                    public void onSuccess(Response<GroupChatMembersListBean> response) {
                        GroupChatMembersListBean responsebody = response.body();
                        // Code 0 means success. Any other code clears the grid and shows a network
                        // toast.
                        if(responsebody.getCode() == 0){

                            // A null data object, a null list and null entries are all dropped, so
                            // convert never receives a null item.
                            ArrayList<GroupChatMembersListBean.DataBean.ListBean> data=new ArrayList<>();

                            GroupChatMembersListBean.DataBean respData = responsebody.getData();
                            if (respData != null) {
                                List<GroupChatMembersListBean.DataBean.ListBean> beanList = respData.getList();
                                if (beanList != null) {
                                    for (GroupChatMembersListBean.DataBean.ListBean bean : beanList) {
                                        if (bean != null) {
                                            data.add(bean);
                                        }
                                    }
                                }
                            }

                            mAdapter.setNewInstance(data);
                            pageNum++;
                            isLoadMore=false;
                            // From here on the title count is the size of the loaded list, not the
                            // count from the local group.
                            textTitle.setText("聊天信息("+ mAdapter.getData().size() +")");

                        }else{
                            mAdapter.setNewData(null);
                            ToastUtils.errorShortWithoutIcon("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<GroupChatMembersListBean, ? extends Request> request) {
                        super.onStart(request);
                        loading.show("");
                    }

                    @Override
                    public void onError(Response<GroupChatMembersListBean> response) {
                        super.onError(response);
                        loading.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loading.dismiss();
                    }
                });
    }

    private String getJson() {
        StringBuilder buffer = new StringBuilder();
        try {
            JSONArray jsonArray=new JSONArray();
            jsonArray.put("");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("desc", "");
            jsonObject.put("groupId", groupId);
            jsonObject.put("groupName", "");
            jsonObject.put("huanXinId", "");
            jsonObject.put("lst",jsonArray);
            jsonObject.put("members", "");
            jsonObject.put("owner", "");
            jsonObject.put("userId", "");
            jsonObject.put("userType","");
            buffer.append(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore=true;
        // Both indicators are closed at once because no further page exists to fetch.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum=1;
        isLoadMore=false;
        // The indicators close immediately. The Loading dialog shown in onStart covers the request
        // instead.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        loadData();
    }
}
