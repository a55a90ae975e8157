/*
 * Shows the current user's system message groups in a pull-to-refresh list, each row with title,
 * content, time, village name, an unread dot and an icon chosen by message type code. initData
 * builds the adapter and subscribes to the push helper's observable. A push emission, a refresh, a
 * return from the detail screen or a confirmed deletion calls loadData, which replaces the list
 * from the helper and sorts it newest first. Tapping a row opens MessageDetailListActivity and
 * remembers the group so it is marked read on return. A long press asks whether to delete the
 * whole group.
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.entity.PushMessageEntity;
import com.elrebex.house.entity.SystemMGroupEntity;
import com.elrebex.house.helper.JpushMessageDealHelper;
import com.elrebex.house.usersetting.UserInformationManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息页面
 */
public class HomeSystemMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    /**
     * Package-private so the ViewBinder in the same package can assign these views in bind and
     * clear them in unbind; they stay null until ButterKnife.bind runs in onCreate.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView recyclerview;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout refreshLayout;
    LinearLayout activityMyMessage;
    public class MyAdapter extends BaseQuickAdapter<SystemMGroupEntity, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<SystemMGroupEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemMGroupEntity item) {
            helper.setText(R.id.tv_tittle, item.getMessageTitle())
                    .setText(R.id.tv_desc, item.getMessageContent())
                    .setText(R.id.tv_time, item.getMsgCreateTime())
                    .setText(R.id.tv_wuyename, item.getMsgFormVillageName());

            ImageView ivMessageClassify = helper.getView(R.id.iv_message_classify);
            ImageView ivMessageIsread = helper.getView(R.id.iv_message_isread);
            TextView tvTittle = helper.getView(R.id.tv_tittle);
            // The dot is hidden first because a recycled row may still show it from an earlier
            // item; only an unread message of the current user shows it again.
            ivMessageIsread.setVisibility(View.INVISIBLE);

            // Stops at the first message that is unread and belongs to the logged-in user, which
            // shows the dot and sets the darker title colour; each entry before it sets the
            // lighter colour. So [read, unread-mine] ends dark with the dot, and an empty list
            // leaves the colour as the row had it.
            for (int i = 0; i < item.getJPushMessageList().size(); i++) {
                PushMessageEntity entity = item.getJPushMessageList().get(i);
                if (!entity.getIsRead() && entity.getLoginUserId().equals(UserInformationManager.getInstance().getUserId())) {
                    ivMessageIsread.setVisibility(View.VISIBLE);

                    tvTittle.setTextColor(getResources().getColor(R.color.color_text_666666));
                    break;
                } else
                    tvTittle.setTextColor(getResources().getColor(R.color.color_text_a8a8a8));
            }


            //消息类型:UQ000001:房型单变更  US000001:投票   UY0000001:活动
            //CD00000001:投诉处理  CA0000001:报修
            //CC00000001:表扬  CB00000001:报事

            switch (item.getMsgTypeCode()) {
                //房型单变更
                case "UQ000001":
                    // Each case maps one type code to its icon; a code matching no case sets no
                    // image.
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_fangxingdan);
                    break;

                //投票
                case "US000001":
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_toupiao);
                    break;
                //活动
                case "UY0000001":
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_huodong);
                    break;

                //报修
                case "CA0000001":
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_baoxiu);
                    break;
                //报事
                case "CB00000001":
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_baoshi);
                    break;
                //表扬
                case "CC00000001":
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_biaoyang);
                    break;
                //投诉处理
                case "CD00000001":
                    ivMessageClassify.setImageResource(R.drawable.list_ic_message_tousu);
                    break;
            }


        }
    }


    private MyAdapter myAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * initData builds the adapter on this empty list; loadData later points the field at a new
     * list from the helper, so click handlers index whatever list was loaded last.
     */
    private List<SystemMGroupEntity> systemMGroupEntitiesList = new ArrayList<>();
    private Disposable disposable;
    /**
     * onActivityResult acts only on this request code.
     */
    private  final  int REQUEST_CODE_DETAIL = 700;


    @Override
    public int getContentView() {
        return R.layout.activity_home_my_message;
    }


    public HomeSystemMessageActivity() {
    }

    /**
     * Relies on the views bound in onCreate and on myAdapter created in initData, so both must
     * have happened before this runs. Load more is switched off, leaving pull-to-refresh as the
     * only gesture.
     */
    @Override
    public void initListener() {
        textTitle.setText("系统消息");
        btnMore.setVisibility(View.GONE);
        rlBack.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);


        recyclerview.setAdapter(myAdapter);


        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped group is kept in a field so onActivityResult can mark it read once
                // the detail screen returns; the group id is passed as a string.
                systemMGroupEntity = systemMGroupEntitiesList.get(position);
                Intent intent = new Intent(HomeSystemMessageActivity.this, MessageDetailListActivity.class);
                intent.putExtra("MsgTypeCode", systemMGroupEntity.getMsgTypeCode());
                intent.putExtra("targetFlag", systemMGroupEntity.getTargetFlag());
                intent.putExtra("MessageTitle", systemMGroupEntity.getMessageTitle());
                intent.putExtra("MessageContent", systemMGroupEntity.getMessageContent());
                intent.putExtra("msgGroupId", systemMGroupEntity.getGroupId() + "");
                startActivityForResult(intent,REQUEST_CODE_DETAIL);
            }
        });
        //长按删除该组所有消息
        myAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Confirming with the left option removes the whole group through the helper and
                // reloads; the right option only closes the dialog. Returning true consumes the
                // long press.
                getStatusDialog().showDialog()
                        .SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                            @Override
                            public boolean onDoubleLeftCallback() {
                                JpushMessageDealHelper.getIntace().removeConverssation(systemMGroupEntitiesList.get(position));
                                loadData();
                                return true;
                            }

                            @Override
                            public boolean onDoubleRightCallback() {
                                return true;
                            }
                        })
                        .syncDoubleOptionDialog("你确定要删除本组消息么？", "确定", "取消");
                return true;
            }
        });
    }


    /**
     * Marks the group at pos read through the helper and reloads so the row loses its unread dot.
     */
    private void markMsg(int pos) {
        JpushMessageDealHelper.getIntace().markReadConverssation(systemMGroupEntitiesList.get(pos));
        loadData();
    }

    /**
     * Removes the group at pos through the helper and reloads the list.
     */
    private void delteMsg(int pos) {
        JpushMessageDealHelper.getIntace().removeConverssation(systemMGroupEntitiesList.get(pos));
        loadData();
    }


    @Override
    public void initData() {
        // The adapter must exist before registeSmy, because an emission leads to loadData, which
        // hands myAdapter to the page status parser.
        myAdapter = new MyAdapter(R.layout.item_message1, systemMGroupEntitiesList);
        registeSmy();
        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the helper's emissions from calling loadData on this finished activity.
        unRegisteSmy();
    }


    /*****************
     * LoadData
     **********************************/
    private void loadData() {
        try {
            // The fixed 200 and 0, the adapter and a callback go to the page status parser; the
            // callback's boolean tells the parser whether there is data to show.
            pageStatusView.getDataParer().sysnPageStatusByResponseData(200, 0, myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                @Override
                public boolean onSuccessCallBack() {
                    try {
                        // With isLoadMore set, the callback returns true at once and leaves the
                        // list unchanged.
                        if (isLoadMore) {
                            return true;
                        }
                        systemMGroupEntitiesList = JpushMessageDealHelper.getIntace().loadAllSysConversationList();
                        /**
                         * 直接按照最新时间排序
                         */
                        sortByCreateTime();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even after a caught exception, giving the adapter whatever the field
                    // then holds; the result is false for an empty list and true otherwise.
                    myAdapter.setNewData(systemMGroupEntitiesList);
                    return myAdapter.getData().size() == 0 ? false : true;
                }

                @Override
                public void onError(int code, int msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照创建时间
     */
    private void sortByCreateTime() {
        // Orders newest first by comparing creation times as text in reverse, so "12:00" sorts
        // before "09:00". The order is chronological only when the time strings sort the same way
        // as text.
        Collections.sort(systemMGroupEntitiesList, new Comparator<SystemMGroupEntity>() {
            @Override
            public int compare(SystemMGroupEntity o1, SystemMGroupEntity o2) {
                return o2.getMsgCreateTime().compareTo(o1.getMsgCreateTime());
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /*****************
     * 注册RX事件订阅
     **********************************/
    private void registeSmy() {
        // Subscribed on an io thread and observed on the main thread, so loadData runs where it
        // may touch the views; the emitted string is ignored and only triggers a reload.
        JpushMessageDealHelper.getIntace().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so that unRegisteSmy can cancel the subscription.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void unRegisteSmy() {
        try {
            // If onSubscribe never ran, disposable is null and the exception is caught and
            // printed.
            disposable.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the view fields through the ViewBinder.
        ButterKnife.bind(this);
    }


    /*********************
     * 下拉刷新
     ********************/

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more is disabled, so this only ends both animations.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private SystemMGroupEntity systemMGroupEntity;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes at once, and the list is then reloaded from the helper.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the detail screen, whatever the resultCode, marks the remembered group
        // read and reloads; any exception is caught and printed.
        if(REQUEST_CODE_DETAIL == requestCode){
            try {
                //标识已读消息,重新加载数据
                JpushMessageDealHelper.getIntace().markReadConverssation(systemMGroupEntity);
                loadData();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
