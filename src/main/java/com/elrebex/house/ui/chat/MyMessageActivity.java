package com.elrebex.house.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView;
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus;
import com.elrebex.commonuimoudle.dialog.MessageDialog;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.entity.SystemMsgEntity;
import com.elrebex.house.helper.message.JPushMsgUserOpenHelper;
import com.elrebex.house.helper.message.JpushMessageDealHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists system messages from the message helper, newest first. The list is reloaded whenever the
 * helper emits, and after each mark or delete.
 */
public class MyMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    RelativeLayout rlBack;
    TextView textTitle;
    RecyclerView rvMessage;
    SmartRefreshLayout srl;
    TextView btnMore;
    private MyAdapter myAdapter;
    /**
     * loadData replaces this field with the helper's list and hands it to the adapter, so click
     * positions index both the same way.
     */
    private List<SystemMsgEntity> systemMsgEntitiesList = new ArrayList<>();
    private io.reactivex.disposables.Disposable disposable;
    private CustomPageStatusView pageStatusView;

    void findViews() {

        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        textTitle = (TextView) findViewById(R.id.text_title);
        rvMessage = (RecyclerView) findViewById(R.id.rv_message);
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        btnMore = (TextView) findViewById(R.id.btn_more);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initListener() {


        // myAdapter and the views are created in initData, so they must exist before this method
        // runs.
        rlBack.setOnClickListener(this);
        srl.setOnRefreshListener(this);


        // markMsg reloads the list first. The entity is then read at the same position from the
        // reloaded data, where order depends only on creation time.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {

            markMsg(position);


            SystemMsgEntity systemMsgEntity=myAdapter.getData().get(position);
            JPushMsgUserOpenHelper.router(this,systemMsgEntity.getTargetCode(),systemMsgEntity.getTargetId());

        });
        myAdapter.setOnItemLongClickListener((adapter, view, position) -> {


            new MessageDialog.Builder(this)
                    .setMessage("你确定要删除本消息么？")
                    .setConfirm( getString(R.string.common_confirm))
                    .setCancel( getString(R.string.common_cancel))
                    .setListener((dialog)->{
                        delteMsg(position);
                    }).show();


            // Returning true reports the long press as consumed.
            return true;
        });
    }


    private void markMsg(int pos) {
        JpushMessageDealHelper.getIntace().markMsgRead(systemMsgEntitiesList.get(pos));
        loadData();
    }
    private void delteMsg(int pos) {
        JpushMessageDealHelper.getIntace().removeConverssation(systemMsgEntitiesList.get(pos));
        loadData();
    }

    @Override
    public void initData() {
        findViews();
        pageStatusView=new CustomPageStatusView(this);
        btnMore.setVisibility(View.GONE);
        textTitle.setText("系统消息");
        // Load more stays off because the helper returns every message in one call.
        initRefreshStyle(this, srl);
        srl.setEnableLoadMore(false);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_message1, systemMsgEntitiesList);
        rvMessage.setAdapter(myAdapter);
        // The empty view is attached once here. loadData switches its status after each reload.
        myAdapter.setEmptyView(pageStatusView);

        registeSmy();

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unRegisteSmy();

    }

    public class MyAdapter extends BaseQuickAdapter<SystemMsgEntity, BaseViewHolder> {

        public MyAdapter(int layout, List<SystemMsgEntity> datas) {
            super(layout, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, SystemMsgEntity iteam) {
            //消息主体

            holder.setText(R.id.tv_title, iteam.getNotificationTitle())
                    .setText(R.id.tv_desc, iteam.getNotificationContent())
                    .setText(R.id.tv_time, iteam.getMsgCreateTime());
            // A read item uses INVISIBLE rather than GONE, so the dot keeps its space and rows
            // stay aligned.
            ImageView ivMessageIsread = (ImageView) holder.getView(R.id.iv_message_isread);
            TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
            if (!iteam.isRead()) {
                ivMessageIsread.setVisibility(View.VISIBLE);//未读
                tvDesc.setTextColor(getResources().getColor(R.color.color_text_666666));
            } else {
                ivMessageIsread.setVisibility(View.INVISIBLE);//已读
                tvDesc.setTextColor(getResources().getColor(R.color.color_text_a8a8a8));
            }
        }
    }

    private void loadData() {

        systemMsgEntitiesList = JpushMessageDealHelper.getIntace().loadAllSysConversationList();
        sortByCreateTime();
        myAdapter.setList(systemMsgEntitiesList);

        // A null or empty list shows the no-data status. Anything else restores the normal view.
        if(myAdapter.getData()==null||myAdapter.getData().size()==0){
            pageStatusView.showStatusView(PageStatus.PAGE_STATUS_NO_DATA);
        }else{
            pageStatusView.showStatusView(PageStatus.PAGE_STATUS_NORMAL);
        }

    }

    private void sortByCreateTime(){
        Collections.sort(systemMsgEntitiesList, (o1, o2) -> {
            // This sorts newest first by comparing the time strings. Order follows time only when
            // every value has the same fixed-width format, and a null time throws.
            return o2.getMsgCreateTime().compareTo(o1.getMsgCreateTime());
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void registeSmy() {
        JpushMessageDealHelper.getIntace().getObservable().subscribe (new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable=d;
            }

            @Override
            public void onNext(String msgId) {
                // Every emitted message id triggers a full reload rather than an insert of a
                // single item.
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

    private void unRegisteSmy(){
        try {
            // The disposable is still null if the subscription never reached onSubscribe. The
            // catch absorbs that case.
            disposable.dispose();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator closes first because the reload is synchronous and needs no progress
        // display.
        srl.finishRefresh();
        loadData();

    }
}
