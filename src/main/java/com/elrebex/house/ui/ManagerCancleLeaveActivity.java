/*
 * Lists a manager's pending leave-termination requests, lets the manager approve or reject each
 * one, and keeps the list grouped by request date. loadData posts to the list endpoint and, on
 * success, replaces propertyLeaveList. sortList then orders the list by date and pinyin name and
 * marks the first row of each date as a header (type 0) for MyAdapter. Row buttons open the detail
 * screen or call approval, whose result dialog removes the row through removeLeave; the handler
 * then reruns sortList 600 ms later to regroup and rebind the shifted row. Pull-to-refresh, the
 * error page's retry and a RESULT_OK return from the detail screen all reload the list.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.CircleImageShardowView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogLeaveApproveRemark;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.CircleImageTransformation;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ManagerCancleLeaveActivity extends BaseActivity {
    /**
     * AGREE and DISSAGREE are sent by approval as the approveStatus parameter, as the strings "1"
     * and "2".
     */
    private static final int AGREE = 1;
    private static final int DISSAGREE = 2;
    /**
     * Request code for the detail screen. onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    public static final int TO_DETAIL = 10;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvAskForLeave;
    SwipeRefreshLayout srl;
    LinearLayout activityManagerCancleLeave;
    CustomPageStatusView pageStatusView;

    /**
     * Rows shown by myAdapter. removeLeave uses an index into this list as the adapter position,
     * so the two must stay in the same order.
     */
    private List<MangerExamineBean.ResultBean.PropertyLeaveListBean> propertyLeaveList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Messages come only from removeLeave, and msg.what is the removed index. sortList regroups
     * the list and rebinds just that position.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sortList(false, msg.what);
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_manager_cancle_leave;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and the error page's retry both rerun the same request through loadData.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The title comes from the launching intent's funtionTitle extra. The more button is
        // hidden, so in practice onViewClicked only sees rl_back.
        String title = getIntent().getStringExtra("funtionTitle");
        srl.setColorSchemeColors(refreshColorArray);
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        rvAskForLeave.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(propertyLeaveList);
        rvAskForLeave.setAdapter(myAdapter);
        // Clicks arrive only for the child ids registered in MyAdapter. The dialog callbacks below
        // capture position at click time and use it later.
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_all:
                        Intent intent = new Intent(ManagerCancleLeaveActivity.this, LeaveDetailMsgActivity.class);
                        Bundle bundle = new Bundle();
                        // The clicked bean goes to the detail screen as a Serializable extra. The
                        // outcome returns through onActivityResult under TO_DETAIL.
                        bundle.putSerializable("bean", (Serializable) propertyLeaveList.get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("status", 1);
                        startActivityForResult(intent, TO_DETAIL);
                        break;
                    case R.id.tv_agree:
                        // Confirmation dialog: the left button only closes it, while the right
                        // button approves with an empty reason. Both callbacks return true.
                        getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                            @Override
                            public boolean onDoubleLeftCallback() {
                                return true;
                            }

                            @Override
                            public boolean onDoubleRightCallback() {
                                approval(position, "", AGREE);
                                return true;
                            }
                        }).syncDoubleOptionDialog("你确定要批准此销假申请吗？", "取消", "确定");
                        break;
                    case R.id.tv_disagree:
                        // The reject path asks for a reason first, and the entered remark is sent
                        // as refuseMessage together with DISSAGREE.
                        DialogLeaveApproveRemark completeRemark = new DialogLeaveApproveRemark(ManagerCancleLeaveActivity.this, "驳回原因");
                        completeRemark.SetOnSelectCallBack(new DialogLeaveApproveRemark.OnClickCallBack() {
                            @Override
                            public void onCallClick(String remark) {
                                approval(position, remark, DISSAGREE);
                            }
                        });
                        completeRemark.show();
                        break;
                }
            }
        });
        // First load happens after the adapter and listeners exist, so the response always has a
        // list to fill.
        loadData();
    }

    /**
     * Fetches requests with terminateApproveStatus "0" for the user's managed district. The tag
     * groups the OkGo request under this activity.
     */
    private void loadData() {
        OkGo.<MangerExamineBean>post(API.getManagerCancelLeaveListUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("terminateApproveStatus", "0")
                .execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
                    @Override
                    public void onSuccess(Response<MangerExamineBean> response) {
                        final MangerExamineBean examineBean = response.body();
                        // The helper judges the response from its code and status. On success it
                        // runs onSuccessCallBack, and that callback's return value says whether
                        // any rows exist.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(
                                examineBean.getCode(),
                                examineBean.getResult().getStatus(),
                                myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        // Clearing before addAll means a refresh never duplicates
                                        // rows. sortList(true, 0) then hands the whole list to the
                                        // adapter.
                                        propertyLeaveList.clear();
                                        propertyLeaveList.addAll(examineBean.getResult().getPropertyLeaveList());
                                        sortList(true, 0);
                                        return myAdapter.getData().size() != 0;
                                    }

                                    @Override
                                    public void onError(int type, int code) {
                                        // Page status 114 appears only when nothing is on screen,
                                        // so a failed refresh keeps the rows already shown.
                                        if(myAdapter.getData() == null || myAdapter.getData().size() ==0){
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });
                    }

                    // Cached responses are ignored; only network results fill the list.
                    @Override
                    public void onCacheSuccess(Response<MangerExamineBean> response) {

                    }

                    @Override
                    public void onError(Response<MangerExamineBean> response) {
                        // If rows are already shown, a network failure only raises a toast. With
                        // no rows, the page switches to status 109.
                        if(myAdapter.getData() != null && myAdapter.getData().size() !=0){
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }else{
                            pageStatusView.displayStatusPage(109);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either outcome, so the refresh spinner stops.
                        // displayStatusPage(100) is wrapped so that an exception there does not
                        // escape the callback.
                        srl.setRefreshing(false);
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status 102 is shown only over an empty list, so a pull-to-refresh keeps
                        // the visible rows.
                        if(myAdapter.getData() == null || myAdapter.getData().size() ==0){
                            pageStatusView.displayStatusPage(102);
                        }
                    }
                });
    }


    /**
     * Picks one of two row layouts from each bean's item type, which sortList sets: 0 is the title
     * layout carrying the date, and 1 is the plain layout.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<MangerExamineBean.ResultBean.PropertyLeaveListBean, BaseViewHolder> {

        public MyAdapter(List<MangerExamineBean.ResultBean.PropertyLeaveListBean> data) {
            super(data);
            addItemType(0, R.layout.item_adapter_cancle_leave_title);
            addItemType(1, R.layout.item_adapter_cancle_leave_context);
            // Only these three child ids trigger the listener set in initData.
            addChildClickViewIds(R.id.tv_disagree, R.id.tv_agree, R.id.rl_all);
        }

        @Override
        protected void convert(BaseViewHolder helper, MangerExamineBean.ResultBean.PropertyLeaveListBean item) {

            CircleImageShardowView imageView = (CircleImageShardowView) helper.getView(R.id.iv_usericon);
            // Rows are recycled. The cancelRequest stops a pending load for an earlier bean from
            // later replacing the default avatar.
            if (!TextUtils.isEmpty(item.getHeadImageUrl())) {
                Picasso.with(ManagerCancleLeaveActivity.this)
                        .load(item.getHeadImageUrl())
                        .transform(new CircleImageTransformation())
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .placeholder(R.drawable.ic_moren_touxiang_boy).into(imageView);
            } else {
                Picasso.with(ManagerCancleLeaveActivity.this).cancelRequest(imageView);
                imageView.setImageResource(R.drawable.ic_moren_touxiang_boy);
            }
            // Only header rows show the date. The first ten characters are read as yyyy-MM-dd and
            // reformatted to the year-month-day pattern. On a parse error, format stays null and
            // tv_date receives null.
            switch (item.getItemType()) {
                case 0:
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    String format = null;
                    try {
                        Date parse = sdf2.parse(item.getTerminateApplyTime().substring(0, 10));
                        format = sdf.format(parse);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    helper.setText(R.id.tv_date, format);
                    break;
            }
            // Each time field is cut to its first ten characters, so each must be at least that
            // long or substring throws. tv_realtime shows the terminated period, tv_starttime the
            // original leave period, and the status text is fixed to pending approval.
            helper.setText(R.id.tv_username, item.getApplyUserName())
                    .setText(R.id.tv_ask_leave_time, item.getTerminateApplyTime())
                    .setText(R.id.tv_department, item.getApplyUserDeptName() + " - " + item.getApplyUserRoleName())
                    .setText(R.id.tv_type_name, item.getLeaveTypeName())
                    .setText(R.id.tv_status, "销假申请待审批")
                    .setText(R.id.tv_realtime, item.getTerminateStartTime().substring(0, 10) + " 至 " + item.getTerminateEndTime().substring(0, 10))
                    .setText(R.id.tv_starttime, item.getStartTime().substring(0, 10) + " 至 " + item.getEndTime().substring(0, 10))
                    .setText(R.id.tv_laeve_time_total, item.getLeaveDays() + "个工作日")
                    .setText(R.id.tv_reallaeve_time_total, item.getTerminateLeaveDays() + "个工作日");

            TextView tvRealTime = helper.getView(R.id.tv_reallaeve_time_total);
            TextView tvType = helper.getView(R.id.tv_type_name);
            // The actual day count stays gray when it matches the requested days. It takes the
            // theme color when the two differ, for example 5 requested and 3 actual.
            if (item.getLeaveDays() == item.getTerminateLeaveDays()) {
                tvRealTime.setTextColor(getResources().getColor(R.color.color_text_666666));
            } else {
                tvRealTime.setTextColor(getResources().getColor(R.color.apptheme));
            }
            // Sick leave (病假) gets one fixed background color, and every other leave type gets
            // another.
            if ("病假".equals(item.getLeaveTypeName())) {
                tvType.setBackgroundColor(0xffcda8ff);
            } else {
                tvType.setBackgroundColor(0xfff6ca76);
            }
        }
    }

    /**
     * isNewData chooses between replacing the adapter's whole list and rebinding only position.
     * loadData passes true; the handler passes false with the removed index.
     */
    private void sortList(boolean isNewData, int position) {
        for (int i = 0; i < propertyLeaveList.size(); i++) {
            propertyLeaveList.get(i).setApplyUserName(propertyLeaveList.get(i).getApplyUserName());
        }
        //再进行排序
        Collections.sort(propertyLeaveList, new Comparator<MangerExamineBean.ResultBean.PropertyLeaveListBean>() {
            // Comparing the yyyy-MM-dd prefixes as strings gives ascending date order. Rows with
            // equal dates are ordered by pinyin name, so getApplyUserNamePingYin must return a
            // non-null value.
            @Override
            public int compare(MangerExamineBean.ResultBean.PropertyLeaveListBean o1, MangerExamineBean.ResultBean.PropertyLeaveListBean o2) {
                //先按销假申请日期排序，日期相同再按姓名拼音排序
                int sort = o1.getTerminateApplyTime().substring(0, 10).compareTo(o2.getTerminateApplyTime().substring(0, 10));
                if (sort != 0) {
                    return sort;
                }
                sort = o1.getApplyUserNamePingYin().compareTo(o2.getApplyUserNamePingYin());
                return sort;
            }
        });

        // For an empty list, the adapter receives the empty list and the grouping step is skipped.
        if (propertyLeaveList == null || propertyLeaveList.size() == 0) {
            myAdapter.setList(propertyLeaveList);
            return;
        }
        propertyLeaveList.get(0).setItemType(0);
        String checkInTime = null;
        // checkInTime holds the previous row's date. A row starts a group (type 0) unless its date
        // equals that value; for example, dates A, A, B give types 0, 1, 0.
        for (MangerExamineBean.ResultBean.PropertyLeaveListBean entity : propertyLeaveList) {
            if (checkInTime == null) {
                entity.setItemType(0);
            } else if (!TextUtils.isEmpty(entity.getTerminateApplyTime().substring(0, 10)) && entity.getTerminateApplyTime().substring(0, 10).equals(checkInTime)) {
                entity.setItemType(1);
            } else {
                entity.setItemType(0);
            }
            checkInTime = entity.getTerminateApplyTime().substring(0, 10);
        }

        if (isNewData) {
            myAdapter.setList(propertyLeaveList);
        } else {
            // After a removal, only the row now at position is rebound, which is enough when a
            // removed header passes the date to its successor.
            myAdapter.notifyItemChanged(position);
        }
    }

    /**
     * position indexes propertyLeaveList at click time. bean is kept so the callbacks can find the
     * row again by indexOf even if the list has changed in the meantime.
     */
    private void approval(int position, String reason, int agree) {
        String id = propertyLeaveList.get(position).getId();
        final MangerExamineBean.ResultBean.PropertyLeaveListBean bean = propertyLeaveList.get(position);
        OkGo.<ManagerExamineApprovalBean>post(API.getCancleLeaveUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("leaveId", id)
                .params("approveStatus", "" + agree)
                .params("refuseMessage", reason)
                .execute(new JsonCallback<ManagerExamineApprovalBean>(ManagerExamineApprovalBean.class) {
                    @Override
                    public void onSuccess(Response<ManagerExamineApprovalBean> response) {
                        ManagerExamineApprovalBean approvalBean = response.body();
                        // Status 0 shows a success dialog whose button removes the row. Status 1
                        // shows the server's information in a failure dialog. Any other value does
                        // nothing.
                        switch (approvalBean.getResult().getStatus()) {
                            case 0:
                                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        // After the removal, 600 ms later, the row now at the
                                        // removed position may be the first of its date. For
                                        // example, if a header row is removed, the next same-date
                                        // row changes from type 1 to type 0 and must be rebound to
                                        // show the date.
                                        removeLeave(bean);
                                        return true;
                                    }
                                }).syncSingleOptionSuccessDialog("审批成功", "确定");
                                break;
                            case 1:
                                // indexOf returns -1 if the row is already gone, and
                                // showFailMessageDialog then holds a null bean.
                                showFailMessageDialog("审批失败" + approvalBean.getResult().getInformation(), propertyLeaveList.indexOf(bean));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<ManagerExamineApprovalBean> response) {
                        // On a transport error, only a toast is shown. The row stays in the list,
                        // so the same action can be tried again.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading dialog opened in onStart once either outcome has been
                        // handled.
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onStart(Request<ManagerExamineApprovalBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("请稍候");
                    }
                });
    }


    protected void showFailMessageDialog(String messge, final int position) {
        // An out-of-range position gives a null bean. As long as the list holds no null entries,
        // removeLeave then finds no index and does nothing.
        final MangerExamineBean.ResultBean.PropertyLeaveListBean bean = position >= 0 && position < propertyLeaveList.size() ? propertyLeaveList.get(position) : null;
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                // A failed approval also removes the row once the message is acknowledged.
                removeLeave(bean);
                return true;
            }
        }).syncSingleOptionFailDialog(messge, "知道了");
    }

    private void removeLeave(MangerExamineBean.ResultBean.PropertyLeaveListBean bean) {
        // The row is looked up by indexOf rather than a stored position, because earlier removals
        // shift the indices.
        int index = propertyLeaveList.indexOf(bean);
        if (index >= 0) {
            myAdapter.remove(index);
            // The removed index travels in the message's what field to the handler, which regroups
            // the list after 600 ms.
            handler.sendEmptyMessageDelayed(index, 600);
        }
    }

    /**
     * Left empty. Clicks are handled in onViewClicked and in the adapter's child listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through ManagerCancleLeaveActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * The binder calls this for both rl_back and btn_more. Only rl_back is handled, and it closes
     * the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches the list only when the detail screen returns RESULT_OK for TO_DETAIL; any
        // other result leaves the list unchanged.
        if (requestCode == TO_DETAIL && resultCode == RESULT_OK) {
            loadData();
        }
    }
}
