/*
 * Shows the push messages of one message group, newest first, and opens the screen a message
 * points to when it is tapped. initData reads the group id and title from the launching Intent.
 * initListener sets up the list and its tap and long-press handlers, then does the first load.
 * loadData refreshes entityList from the message store and hands it to the adapter. Taps and
 * deletes both index entityList by adapter position, so that list and the adapter's rows must stay
 * in the same order; openActivity picks the target screen from each message's type code and target
 * flag.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.MessageSecondListAdapter;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.entity.PushMessageEntity;
import com.elrebex.house.helper.JpushMessageDealHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageDetailListActivity extends BaseActivity {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvMsg;

    private MessageSecondListAdapter listAdapter;

    /**
     * Rebuilt on each loadData call and holds the group's messages in display order, so an adapter
     * position indexes straight into it.
     */
    private List<PushMessageEntity> entityList;

    /**
     * Taken from the launching Intent; loadData queries the store with it, so it must be set
     * before the first load.
     */
    private String msgGroupId;

    @Override
    public int getContentView() {
        return R.layout.activity_message_detail_list;
    }

    @Override
    public void initListener() {
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only once loadData calls setNewData.
        listAdapter = new MessageSecondListAdapter(R.layout.item_message2, null);
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening comes first, and the message is then marked read even if openActivity
                // found no screen for its type code.
                openActivity(position);
                markMessageRead(entityList.get(position),position);
            }
        });

        listAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press asks for confirmation before deleting anything; the left option is
                // the one that deletes.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        // After the delete the whole group is reloaded rather than one row
                        // removed, so entityList and the adapter are rebuilt together and later
                        // positions stay valid.
                        JpushMessageDealHelper.getIntace().removeMsgDB(entityList.get(position));
                        loadData();
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        // The right option leaves the message and the list untouched.
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定要删除本消息么？","确定","取消");
                // Returning true consumes the long press, so it is not also handled as an ordinary
                // tap that would open the message.
                return true;
            }
        });

        rvMsg.setAdapter(listAdapter);
        loadData(); // BaseActivity runs initData (which reads the group) before initListener
    }

    /**
     * Updates the store first, then the in-memory entity at the same position, so only that row is
     * redrawn as read and the group is not reloaded.
     */
    private void markMessageRead(PushMessageEntity pushMessageEntity, int position) {
        JpushMessageDealHelper.getIntace().markMsgRead(pushMessageEntity);
        entityList.get(position).setIsRead(true);
        listAdapter.notifyItemChanged(position);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        intent.getStringExtra("MsgTypeCode");
        intent.getStringExtra("targetFlag");
        String MessageTitle = intent.getStringExtra("MessageTitle");
        intent.getStringExtra("MessageContent");
        msgGroupId = intent.getStringExtra("msgGroupId");

        // Titles longer than eight characters are cut to eight plus an ellipsis: a ten-character
        // title becomes its first eight characters followed by "...", while an eight-character
        // title is kept whole.
        if(MessageTitle.length()>8){
            MessageTitle=MessageTitle.substring(0,8)+"...";
        }
        textTitle.setText(MessageTitle);
        btnMore.setVisibility(View.GONE);

    }

    private void loadData(){
        // This replaces the list reference on each call, so positions refer to the new list only
        // once setNewData below has run.
        entityList = JpushMessageDealHelper.getIntace().quaryMsgByGID(msgGroupId);
        // Sorting must come before setNewData so the order shown matches the order of entityList.
        sortByCreateTime();
        listAdapter.setNewData(entityList);
    }


    private void sortByCreateTime(){
        Collections.sort(entityList, new Comparator<PushMessageEntity>() {
            @Override
            public int compare(PushMessageEntity entity1, PushMessageEntity entity2) {
                // The arguments are compared in reverse, which puts the newest first: if A was
                // created before B, compare(A, B) compares B's time to A's, gets a positive result
                // and places B ahead of A.
                return entity2.getCreateTime().compareTo(entity1.getCreateTime());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled here, and it closes the screen.
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields through the ViewBinder; until this call those fields are
        // null.
        ButterKnife.bind(this);
    }

    private void openActivity(int position) {
        PushMessageEntity entity = entityList.get(position);
        // The type code selects a family of screens, and the target flag then picks a screen
        // within it. A code that matches no case opens nothing. Some screens get the target id,
        // some only a title extra, and some no extras.
        switch (entity.getMsgTypeCode()) {
            case "PA0000001":
                // The listed odd flags open the task detail for the target id; any other flag
                // opens the plan list, which gets no id.
                if ("PA0000001".equals(entity.getTargetFlag()) || "PA0000003".equals(entity.getTargetFlag()) ||
                        "PA0000005".equals(entity.getTargetFlag()) || "PA0000007".equals(entity.getTargetFlag()) ||
                        "PA0000009".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, HomePlanPatrolTaskDetailActivity.class);
                    intent.putExtra("funtionTitle", "巡查任务");
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HomePlanPatrolActivity.class);
                    intent.putExtra("funtionTitle", "巡查计划");
                    startActivity(intent);
                }
                break;
            case "PB0000001":
                // Here the id goes the other way: the listed flags open the meter-reading screen
                // without an id, and any other flag opens the task count screen with the target
                // id.
                if ("PB0000001".equals(entity.getTargetFlag()) || "PB0000003".equals(entity.getTargetFlag()) ||
                        "PB0000005".equals(entity.getTargetFlag()) || "PB0000007".equals(entity.getTargetFlag()) ||
                        "PB0000009".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, HomeMeterReadingActivity.class);
                    intent.putExtra("funtionTitle","抄表任务");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MesterReadingTaskCountActivity.class);
                    intent.putExtra("funtionTitle","抄表计划");
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                }
                break;
            case "CA0000001":
                // Only a flag equal to the type code opens the assign detail, and any other flag
                // opens the home repair detail; both receive the target id under "serviceId".
                if ("CA0000001".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, AssignRepairServiceDetailActivity.class);
                    intent.putExtra("serviceId", entity.getTargetId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HomeRepairDetailInfoActivity.class);
                    intent.putExtra("serviceId", entity.getTargetId());
                    startActivity(intent);
                }
                break;
            case "CB00000001":
                if ("CB00000001".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, AssignPublicAffairDetailActivity.class);
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HomePublicAffairDetialInfoActivity.class);
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                }
                break;
            case "CC00000001":
                if ("CC00000001".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, AssignPriseActivity.class);
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(this, HomePriseMeDetailInfoActivity.class);
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                }

                break;
            case "CD00000001":
                if ("CD00000001".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, ComplainAffairActivity.class);
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HomeComplaintMeDetailInfoActivity.class);
                    intent.putExtra("id", entity.getTargetId());
                    startActivity(intent);
                }
                break;
            // These three codes open the same scheduling activity and differ only in the title
            // extra; this first one passes none.
            case "PD0000001":
                Intent intent1 = new Intent(this, ArrangeTheSchedualActivity.class);
                startActivity(intent1);
                break;
            case "PF0000001":
                Intent intent2 = new Intent(this, ArrangeTheSchedualActivity.class);
                intent2.putExtra("funtionTitle", "日考勤统计");
                startActivity(intent2);
                break;
            case "PG0000001":
                Intent intent3 = new Intent(this, ArrangeTheSchedualActivity.class);
                intent3.putExtra("funtionTitle", "月考勤统计");
                startActivity(intent3);
                break;
            case "PC0000001":
                // Odd flags from 1 to 11 open the leave detail. Flags 2, 4 and 6 open the leave
                // application list, and 8, 10 and 12 open the cancel-leave list, each with the
                // leave id. Any other flag starts nothing.
                if ("PC0000001".equals(entity.getTargetFlag()) || "PC0000003".equals(entity.getTargetFlag()) ||
                        "PC0000005".equals(entity.getTargetFlag()) || "PC0000007".equals(entity.getTargetFlag()) ||
                        "PC0000009".equals(entity.getTargetFlag()) ||"PC0000011".equals(entity.getTargetFlag())) {
                    Intent intent = new Intent(this, LeaveDetailMsgActivity.class);
                    intent.putExtra("leaveId", entity.getTargetId());
                    startActivity(intent);
                } else {
                    if ("PC0000002".equals(entity.getTargetFlag())) {
                        Intent intent = new Intent(this, ManagerAskForLeaveActivity.class);
                        intent.putExtra("funtionTitle", "请假申请列表");
                        intent.putExtra("leaveId", entity.getTargetId());
                        startActivity(intent);
                    }else if ("PC0000008".equals(entity.getTargetFlag())) {
                        Intent intent = new Intent(this, ManagerCancleLeaveActivity.class);
                        intent.putExtra("funtionTitle", "销假申请列表");
                        intent.putExtra("leaveId", entity.getTargetId());
                        startActivity(intent);
                    }else if ("PC0000004".equals(entity.getTargetFlag()) || "PC0000006".equals(entity.getTargetFlag())){
                        Intent intent = new Intent(this, ManagerAskForLeaveActivity.class);
                        intent.putExtra("funtionTitle", "请假申请列表");
                        intent.putExtra("leaveId", entity.getTargetId());
                        startActivity(intent);
                    }else if ("PC0000010".equals(entity.getTargetFlag()) || "PC0000012".equals(entity.getTargetFlag())) {
                        Intent intent = new Intent(this, ManagerCancleLeaveActivity.class);
                        intent.putExtra("funtionTitle", "销假申请列表");
                        intent.putExtra("leaveId", entity.getTargetId());
                        startActivity(intent);
                    }
                }
                break;
            // Opens the security patrol history with only a title; the target id is not passed.
            case "PH000001":
                Intent intent4 = new Intent(this, HomeSecurityPatrolHistoryActivity.class);
                intent4.putExtra("funtionTitle", "安保巡查记录");
                startActivity(intent4);
                break;
            case "PJ0000001":
                // Both branches start the same screen with the same title, so the target flag does
                // not change the result for this code.
                if ("PJ0000002".equals(entity.getTargetFlag())) {
                    Intent intent5 = new Intent(this, HomeExpressCountActivity.class);
                    intent5.putExtra("funtionTitle", "快递统计");
                    startActivity(intent5);
                }else {
                    Intent intent5 = new Intent(this, HomeExpressCountActivity.class);
                    intent5.putExtra("funtionTitle", "快递统计");
                    startActivity(intent5);
                }
                break;
        }
    }
}
