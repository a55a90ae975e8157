/*
 * Shows the members of one chat group in a four-column grid and lets the user switch message
 * ringing for that group on or off. initData reads the group id from the launching intent, sets
 * the title, shows the stored ring setting on the toggle and then calls loadData. loadData posts
 * the group id to the server and fills the adapter with the returned members. Clicks from the
 * bound views reach onClick, which either closes the screen or flips the ring setting through
 * enableMsgRing, and pull-to-refresh repeats loadData.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseSharedUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.commonutils.weight.togglebutton.ToggleButton;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.GroupChatMembersListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupMsgDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener{

    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvList;
    SmartRefreshLayout mRefreshLayout;
    TextView tv1;
    ToggleButton btnToggle;
    TextView tvGroupNameTitle;
    TextView tvGroupName;
    LinearLayout activityScheduleList;
    /**
     * Taken from the intent extra "groupId"; it keys the stored ring setting and is the only
     * filled value in the request body.
     */
    private String groupId;
    private BaseQuickAdapter<GroupChatMembersListBean.DataBean, BaseViewHolder> mAdapter;
    private int pageNum = 1;
    private boolean isLoadMore = false;

    @Override
    public int getContentView() {
        return R.layout.activity_group_msg_detail;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new GridLayoutManager(GroupMsgDetailActivity.this, 4));
        mAdapter = new BaseQuickAdapter<GroupChatMembersListBean.DataBean, BaseViewHolder>(R.layout.item_activity_group_msg_detail, null) {
            @Override
            protected void convert(BaseViewHolder helper, GroupChatMembersListBean.DataBean item) {

                // Appending "" turns the name into a String, so a null name shows as the text null
                // instead of throwing.
                helper.setText(R.id.tv_user_name,item.getUserName() + "");
                // Avatars are cropped to a circle; the default avatar shows while the image loads
                // and when loading fails.
                Glide.with(GroupMsgDetailActivity.this).load(item.getUserImage() ).dontAnimate().apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy) ).into((ImageView) helper.getView(R.id.iv_user_icon));
            }
        };
        mAdapter.addChildClickViewIds(R.id.rl_root);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Load-more is switched off, so only pull-to-refresh reaches this activity's listener and
        // the grid is filled by loadData alone.
        mRefreshLayout.setEnableLoadMore(false);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

        groupId = getIntent().getStringExtra("groupId");
        try {
            // The count comes from the locally held group; if getGroup returns null or the lookup
            // throws, the catch shows the title without a count. loadData later replaces it with
            // the size of the fetched list.
            textTitle.setText("聊天信息("+ EMClient.getInstance().groupManager().getGroup(groupId).getMemberCount() +")");
        } catch (Exception e) {
            textTitle.setText("聊天信息");
        }

        btnMore.setVisibility(View.GONE);
        pageNum = 1;
        isLoadMore = false;

        try {
            // The toggle is inverted against the stored flag: ringing enabled shows the toggle
            // off, ringing disabled shows it on. If reading the flag throws, the toggle keeps its
            // state from the layout.
            if(EaseSharedUtils.isEnableMsgRing(getApplicationContext(), UserInformationManager.getInstance().getHuanxinUserName(),groupId)){
                btnToggle.setToggleOff();
            }else{
                btnToggle.setToggleOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData();
    }

    @Override
    public void onClick(View view) {
        // btn_more is hidden in initData and has no action here, so only back and the toggle do
        // anything.
        switch (view.getId()) {
            case R.id.rl_back:

                finishAct();
                break;
            case R.id.btn_more:

                break;
            case R.id.btn_toggle:

                // Flips the setting from what the toggle shows: with the toggle on (ringing off) a
                // click stores ringing as enabled and enableMsgRing turns the toggle off; with it
                // off, the reverse happens.
                if(btnToggle.isToggleOn()){
                    enableMsgRing(true);

                }else{
                    enableMsgRing(false);

                }
                break;

        }
    }

    private void blockGroupMessage() {
        EMClient.getInstance().groupManager().asyncBlockGroupMessage(groupId, new EMCallBack() {
            @Override
            public void onSuccess() {
                GroupMsgDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastShort("操作成功");
                        btnToggle.toggleOn();
                    }
                });
            }
            @Override
            public void onError(int code, String error) {

                ToastUtils.showToastShort("网络不稳定，请稍后再试");
            }
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Stores the flag under the current chat user name and group id, then sets the toggle to the
     * opposite of the flag, the same mapping initData uses when it reads the flag back.
     */
    private void enableMsgRing(boolean enableMsgRing) {

        EaseSharedUtils.setEnableMsgRing(getApplicationContext(), UserInformationManager.getInstance().getHuanxinUserName(),groupId ,enableMsgRing);

        if(enableMsgRing){
            btnToggle.toggleOff();
        }else{
            btnToggle.toggleOn();
        }
    }

    private void unblockGroupMessage() {

        EMClient.getInstance().groupManager().asyncUnblockGroupMessage(groupId, new EMCallBack() {
            @Override
            public void onSuccess() {
                GroupMsgDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastShort("操作成功");
                        btnToggle.toggleOff();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showToastShort("网络不稳定，请稍后再试");

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void loadData() {

        // The request is tagged with this activity; client type "1" and the device id and name go
        // both as headers and as parameters, next to the user id and token.
        PostRequest<GroupChatMembersListBean> post = OkGo.<GroupChatMembersListBean>post(API.getStaffGroupMembersList()).tag(this).headers("clientType", "1").headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext)).headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext));
        post.params("userId", UserInformationManager.getInstance().getUserId()).params("token", UserInformationManager.getInstance().getToken()).params("clientType", "1").params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext)).params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext)) .upJson(getJson()) .execute(new JsonCallback<GroupChatMembersListBean>(GroupChatMembersListBean.class) {
            @Override
            public void onSuccess(Response<GroupChatMembersListBean> response) {
                // A code of "0" means success: the returned list replaces the adapter data and the
                // title shows its size, so 12 members give 聊天信息(12). Any other code empties the
                // grid and shows a network toast.
                if ("0".equals(response.body().getCode())) {
                    mAdapter.setNewData(response.body().getData());
                    pageNum++;
                    isLoadMore = false;
                    textTitle.setText("聊天信息("+ mAdapter.getData().size()+")");
                } else {
                    mAdapter.setNewData(null);
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }
        });
    }

    /**
     * Builds the request body as a JSON object in which only groupId carries a value; the other
     * keys are empty strings and lst is an array holding one empty string. The object is appended
     * only after every put, so if a put throws the builder is still empty when returned.
     */
    private String getJson() {

        StringBuilder buffer=new StringBuilder();
        try {
            JSONArray array = new JSONArray();
            array.put("");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("desc", "");
            jsonObject.put("groupId",  groupId );
            jsonObject.put("groupName", "");
            jsonObject.put("huanXinId", "");
            jsonObject.put("lst", array);
            jsonObject.put("members", "");
            jsonObject.put("owner", "");
            jsonObject.put("userId", "");
            jsonObject.put("userType", "");
            buffer.append(jsonObject.toString());
        } catch (Exception e){
            e.printStackTrace();
        }

        return buffer.toString();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        isLoadMore = true;
        // Both indicators are closed at once and no request is made here.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        pageNum = 1;
        isLoadMore = false;
        // Both indicators are closed before loadData runs, so the refresh animation ends without
        // waiting for the response and the grid changes only when the request completes.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the binder once super.onCreate has returned; initListener
        // and initData read those fields.
        ButterKnife.bind(this);
    }
}
