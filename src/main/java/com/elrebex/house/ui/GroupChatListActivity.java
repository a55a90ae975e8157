/*
 * Shows the staff's group chats as a pull-to-refresh list. initListener builds the refresh layout
 * and the adapter, initData resets the paging state and calls loadData, and loadData posts the
 * request whose callbacks fill the adapter, switch the page status view and cache each group's
 * name and avatar URLs. convert reads that cache back, keyed by group id, to draw each row's
 * combined avatar. Tapping a row's avatar container opens ChatActivity for that group, and pageNum
 * and isLoadMore are shared between the refresh callbacks and the success handler.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.cache.UserCacheInfo;
import com.hyphenate.easeui.cache.UserCacheManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.combinebitmap.CombineBitmap;
import com.elrebex.commonutils.combinebitmap.helper.Builder;
import com.elrebex.commonutils.combinebitmap.layout.WechatLayoutManager;
import com.elrebex.commonutils.combinebitmap.listener.OnSubItemClickListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.easechat.ui.ChatActivity;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.StaffGroupsListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群聊
 */
public class GroupChatListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvList;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout activityScheduleList;
    /**
     * Holds the group rows. The success handler replaces or appends its data, and every status
     * check reads its size.
     */
    private BaseQuickAdapter<StaffGroupsListBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Set to 1 by initData and onRefresh, and incremented after each successful response.
     */
    private int pageNum = 1;
    /**
     * Chooses append over replace in the success handler. Only onLoadMore sets it; initData,
     * onRefresh and every success clear it.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through GroupChatListActivity$$ViewBinder. initListener and
        // initData dereference those fields, so they depend on this binding having happened.
        ButterKnife.bind(this);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off, so scrolling to the end does not trigger onLoadMore; only
        // pull-to-refresh reaches this listener.
        mRefreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data. Rows arrive only through setNewData or addData in loadData's
        // success path.
        mAdapter = new BaseQuickAdapter<StaffGroupsListBean.DataBean, BaseViewHolder>(R.layout.item_activity_group_chat, null) {
            @Override
            protected void convert(BaseViewHolder helper, StaffGroupsListBean.DataBean item) {
                // Each bind builds a fresh combined avatar, taking its size, gap and gap colour
                // from dimension and colour resources.
                Builder builder = CombineBitmap.init(getContext())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize((int) getResources().getDimension(R.dimen.qb_px_112))
                        .setGap((int) getResources().getDimension(R.dimen.qb_px_12))
                        .setGapColor(getResources().getColor(R.color.color_bg_f0f0f0))
                        .setPlaceholder(R.drawable.ic_moren_touxiang_boy);

                // Reads the comma-joined URL string that saveGroupInfo stored under this group's
                // id. String.split drops trailing empty strings, so a stored "a,b," gives two
                // URLs. If reading or splitting throws, the exception is caught and the builder is
                // left with no URLs set.
                try {
                    UserCacheInfo userCacheInfo = UserCacheManager.get(item.getGroupId());
                    String[] split = userCacheInfo.getAvatarUrl().split(",");
                    builder.setUrls(split);
                    if (split == null || split.length == 0) {
                        builder.setUrls("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Draws circular images straight into the row's avatar view; the sub-item click
                // handler does nothing.
                builder.setImgCircle(true)
                        .setImageView(helper.getView(R.id.avatar))//图像载体
                        .setOnSubItemClickListener(new OnSubItemClickListener() {
                            @Override
                            public void onSubItemClick(int position) {

                            }
                        })
                        .build();
                helper.setText(R.id.tv_group_name, item.getGroupName());
            }
        };
        // Only taps on avatar_container reach the child click listener; the rest of the row has no
        // click handling here.
        mAdapter.addChildClickViewIds(R.id.avatar_container);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StaffGroupsListBean.DataBean dataBean = mAdapter.getData().get(position);
                dataBean.getGroupId();
                try {
                    // Opens a chat with the current user's IM name, nickname, head image and id as
                    // self, and the group's id and name as the contact. The contact's other two
                    // fields are empty strings and the number 2 is passed last. Any exception is
                    // shown as a short toast with its message.
                    ChatActivity.startActInstance(GroupChatListActivity.this, new ChatActivity.SelfInfo(UserInformationManager.getInstance().getHuanxinUserName(), UserInformationManager.getInstance().getNickName(), UserInformationManager.getInstance().getHeadImage(), UserInformationManager.getInstance().getUserId()), new ChatActivity.ContactInfo(dataBean.getGroupId(), dataBean.getGroupName(), "", ""), 2);
                } catch (Exception e) {
                    ToastUtils.showToastShort("" + e.getMessage());

                }
            }
        });

        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The title starts without a count. The success handler rewrites it with the row total, so
        // three groups give 群聊(3).
        textTitle.setText("群聊");
        btnMore.setVisibility(View.GONE);
        pageNum = 1;
        isLoadMore = false;
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:

                break;
            case R.id.rl_back:
                finishAct();
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the staff group list endpoint, tagged with this activity. The same five identity
     * values go both as headers and as params, and getParams_2 supplies the JSON body. OkGo then
     * calls onStart, then onSuccess or onError, then onFinish.
     */
    private void loadData() {

        OkGo.<StaffGroupsListBean>post(API.getStaffGroupList())
                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())
                .headers("token", UserInformationManager.getInstance().getToken())
                .headers("clientType", "1")
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("clientType", "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .upJson(getParams_2())
                .execute(new JsonCallback<StaffGroupsListBean>(StaffGroupsListBean.class) {
                    @Override
                    public void onSuccess(Response<StaffGroupsListBean> response) {
                        try {
                            // Maps the server code to 0 only for exactly "0" and to 1 for anything
                            // else, including null. This value and a fixed 200 are all the page
                            // status helper receives from the response.
                            String codeStr = response.body().getCode();
                            int code = 0;
                            if ("0".equals(codeStr)) {
                                code = 0;
                            } else {
                                code = 1;
                            }
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, code, mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    // Appends in load-more mode. Otherwise the list is replaced,
                                    // so a refresh drops the old rows.
                                    if (isLoadMore) {
                                        mAdapter.addData(response.body().getData());
                                    } else {
                                        mAdapter.setNewData(response.body().getData());
                                    }
                                    pageNum++;
                                    isLoadMore = false;
                                    textTitle.setText("群聊(" + mAdapter.getData().size() + ")");
                                    // Caches each returned group's name and avatar URLs so that
                                    // convert can read them when rows are bound.
                                    saveGroupInfo(response.body().getData());
                                    // Returns true only when the adapter holds at least one row
                                    // after the update, so an empty reply reports no data to the
                                    // helper.
                                    return mAdapter.getData().size() != 0;
                                }

                                @Override
                                public void onError(int type, int code) {
                                    // Errors reported by the helper change the page only when the
                                    // list is empty, so rows already shown stay visible.
                                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<StaffGroupsListBean> response) {
                        // On request failure with no rows, a full status page is shown. With rows
                        // present they are kept, and a short toast warns of an unstable network.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<StaffGroupsListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The status page changes here only on an empty list, so a refresh over
                        // existing rows keeps them on screen.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after both success and error and sets status page 100 each
                            // time. Any exception from the view is caught and printed.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns early on a null or empty list. For each group, the avatar URLs are joined with a
     * comma after every entry, and each empty entry is replaced by the literal http:a. So [a, "",
     * b] is saved as "a,http:a,b," and splits back into three slots in convert. A failure on one
     * group is caught inside the loop, so the other groups are still saved.
     */
    private void saveGroupInfo(List<StaffGroupsListBean.DataBean> data) {
        try {
            if (data == null || data.size() == 0) {
                return;
            }
            for (StaffGroupsListBean.DataBean group : data) {
                try {
                    StringBuilder buider = new StringBuilder();
                    for (String image : group.getUrls()) {
                        buider.append(TextUtils.isEmpty(image) ? "http:a" : image);
                        buider.append(",");
                    }
                    UserCacheManager.save(group.getGroupId(), group.getGroupName(), buider.toString(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the JSON body: a groupIds array with one object of four fixed string entries, plus
     * the user's managed district id as villageDeptId. On any JSON error it returns an empty
     * string.
     */
    private String getParams_2() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject groupIds = new JSONObject();
            groupIds.put("groupId", "groupId");
            groupIds.put("groupName", "groupName");
            groupIds.put("huanXinId", "huanXinId");
            groupIds.put("huanXinPassword", "huanXinPassword");
            jsonArray.put(groupIds);
            jsonObject.put("groupIds", jsonArray);
            jsonObject.put("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    /**
     * Only sets append mode and closes both indicators without sending a request, so the flag
     * takes effect on the next loadData call.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Resets to page 1 in replace mode, closes both indicators at once rather than when the
     * response arrives, then reloads.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();
    }
}
