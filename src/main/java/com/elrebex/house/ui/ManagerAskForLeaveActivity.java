/*
 * Lists a manager's leave requests that are still awaiting a decision, and lets the manager
 * approve or reject each one. initData reads the user id and token, then calls loadData, which
 * posts the query and refills propertyLeaveList. sortList then marks each row with a date-header
 * type before the list reaches examineAdapter. The row buttons open a confirm or remark dialog
 * that calls approval. Once the outcome dialog is dismissed, removeLeave drops the row and, 600 ms
 * later through handler, reruns sortList for the slot it vacated. Both request paths share
 * isInitCache and the userId and token fields.
 */
package com.elrebex.house.ui;

import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.ManagerExamineAdapter;
import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogLeaveApproveRemark;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagerAskForLeaveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Becomes true after the first cached response has been replayed into onSuccess, so later
     * cache deliveries are ignored. The loadData and approval callbacks both read and set it, so a
     * cache hit in either one blocks the other.
     */
    private boolean isInitCache;
    private Context mContext;
    private String userId;
    private String token;
    /**
     * These fields are package-private so the generated binder can assign them, and they stay null
     * until ButterKnife.bind runs.
     */
    RecyclerView rlRepairsevice;
    SwipeRefreshLayout repairserviceSwipelayout;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    CustomPageStatusView pageStatusView;
    private ManagerExamineAdapter examineAdapter;
    /**
     * loadData clears and refills this list in place instead of assigning a new one, so every
     * reference to it stays valid across reloads.
     */
    private List<MangerExamineBean.ResultBean.PropertyLeaveListBean> propertyLeaveList= new ArrayList<>();

    @Override
    public int getContentView() {
        // The layout must contain all seven ids the binder requires, or binding throws.
        return R.layout.fragment_layout_repairsevice;
    }

    @Override
    public void initListener() {
        //swipe侦听
        repairserviceSwipelayout.setOnRefreshListener(this);
        // The activity is the click listener, and its onClick handles only rl_back.
        rlBack.setOnClickListener(this);
        //RecyclerView布局设定
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlRepairsevice.setLayoutManager(linearLayoutManager);
        // Starts with no data. loadData fills it through sortList. The adapter holds
        // propertyLeaveList itself, so a removed row also leaves that list.
        examineAdapter = new ManagerExamineAdapter(propertyLeaveList, this);
        examineAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlRepairsevice.setAdapter(examineAdapter);
        //子View的点击事件
        examineAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position at click time and is used directly as an index
                // into propertyLeaveList.
                switch (view.getId()) {
                    case R.id.tv_disagree:
                        // Reject path: the remark the user enters becomes refuseMessage, and the
                        // request is sent with status DISSAGREE (2).
                        DialogLeaveApproveRemark completeRemark = new DialogLeaveApproveRemark(ManagerAskForLeaveActivity.this,"驳回原因");
                        completeRemark.SetOnSelectCallBack(new DialogLeaveApproveRemark.OnClickCallBack() {
                            @Override
                            public void onCallClick(String remark) {
                                approval(position,remark,DISSAGREE);
                            }
                        });
                        completeRemark.show();
                        break;
                    case R.id.rl_all:
                        Intent intent=new Intent(ManagerAskForLeaveActivity.this, LeaveDetailMsgActivity.class);
                        Bundle bundle=new Bundle();
                        // Hands the row bean to the detail screen under the key "bean". The cast
                        // throws ClassCastException if the bean class does not implement
                        // Serializable.
                        bundle.putSerializable("bean",(Serializable)propertyLeaveList.get(position));
                        intent.putExtras(bundle);
                        // When the detail screen returns RESULT_OK for this request code,
                        // onActivityResult reloads the list.
                        startActivityForResult(intent,TO_DETAIL);
                        break;
                    case R.id.tv_agree:
                        //弹框确认是否批准
                        getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                            @Override
                            public boolean onDoubleLeftCallback() {
                                //什么都不干
                                return true;
                            }

                            @Override
                            public boolean onDoubleRightCallback() {
                                approval(position,"",AGREE);
                                return true;
                            }
                        }).syncDoubleOptionDialog("你确定要批准此假条吗？", "取消", "确定");
                        break;
                }
            }
        });
        examineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //加载状态view的点击事件
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // The retry action on an error page simply repeats the whole query.
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // If the caller supplied no "funtionTitle" extra, the title text is set to null.
        String title=getIntent().getStringExtra("funtionTitle");
        repairserviceSwipelayout.setColorSchemeColors(refreshColorArray);
        textTitle.setText(title);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        btnMore.setVisibility(View.GONE);

        loadData();
    }


    /**
     * 加载缓存信息和网络请求
     */
   private void loadData() {
     // Requests approveStatus "0", which differs from the 1 and 2 that approval sends. Tagging the
     // request with the activity lets requests be cancelled by that tag.
     OkGo.<MangerExamineBean>post(API.getScheduleManagerExamineUrl())      //请求方式和请求url
               .tag(this)                             //请求的 tag, 主要用于取消对应的请求
               .params("userId", userId)
               .params("token", token)
               .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
               .params("sort", 1)
               .params("approveStatus", "0")
               .execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
                   @Override
                   public void onSuccess(final Response<MangerExamineBean> response) {
                       final MangerExamineBean examineBean = response.body();

                       // The helper receives the response code and result status. The success
                       // callback below reports whether any row was loaded: false when the
                       // refilled list is empty.
                       pageStatusView.getDataParer().sysnPageStatusByResponseData(examineBean.getCode(),
                               examineBean.getResult().getStatus(), examineAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                   @Override
                                   public boolean onSuccessCallBack() {
                                       List<MangerExamineBean.ResultBean.PropertyLeaveListBean> list=examineBean.getResult().getPropertyLeaveList();
                                       propertyLeaveList.clear();
                                       propertyLeaveList.addAll(list);
                                       // With isNewData true, sortList hands the whole list to the
                                       // adapter through setList.
                                       sortList(true,0);
                                       return examineAdapter.getData().size() == 0 ? false : true;
                                   }

                                   @Override
                                   public void onError(int type, int stateCode) {
                                       // The fallback status page 114 is shown only when no rows
                                       // are displayed, so existing rows are kept on a parse or
                                       // status error.
                                       if (examineAdapter.getData() == null || examineAdapter.getData().size() == 0) {
                                           pageStatusView.displayStatusPage(114);
                                       }
                                   }
                               });
                   }

                   @Override
                   public void onCacheSuccess(Response<MangerExamineBean> response) {
                       // Only the first cached response is treated as a success, letting cached
                       // rows appear before the network reply arrives.
                       if (!isInitCache) {
                           onSuccess(response);
                           isInitCache = true;
                       }
                   }

                   @Override
                   public void onError(Response<MangerExamineBean> response) {
                       //有缓存显示缓存，无缓存显示自定义的网络错误页面
                       if (examineAdapter.getData() == null || examineAdapter.getData().size() == 0) {
                           pageStatusView.displayStatusPage(109);
                       } else {
                           ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                       }
                   }

                   @Override
                   public void onFinish() {
                       super.onFinish();
                       // The try keeps a failure in the status switch from skipping
                       // setRefreshing(false) below, which would leave the spinner running.
                       try {
                           pageStatusView.displayStatusPage(100);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       //关闭下拉刷新
                       repairserviceSwipelayout.setRefreshing(false);
                   }

                   @Override
                   public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                       super.onStart(request);
                       // The loading page 102 appears only when the list is empty, so a reload
                       // over existing rows leaves them visible.
                       if (examineAdapter.getData() == null || examineAdapter.getData().size() == 0) {
                           pageStatusView.displayStatusPage(102);
                       }
                   }
               });
    }

    /**
     * msg.what carries the index of a removed row. The Handler is built without a Looper argument,
     * so it uses the Looper of the thread that constructs the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //条目删除后重新设置item中日期的显示状态
            sortList(false,msg.what);
        }
    };

    /**
     * Sets each row's type from the first 10 characters of getApplyTime: 0 for the first row of a
     * date, 1 for a row whose date matches the row before it. For example, dates A, A, B give
     * types 0, 1, 0. An apply time shorter than 10 characters makes substring throw.
     */
    private void sortList(boolean isNewData, int position) {
        if (propertyLeaveList==null||propertyLeaveList.size()==0){
            // An empty list is still passed to the adapter so that it shows no rows.
            examineAdapter.setList(propertyLeaveList);
            return;
        }
        propertyLeaveList.get(0).setItemType(0);
        String check_out_time = null;
        for (MangerExamineBean.ResultBean.PropertyLeaveListBean alreadyInfo :propertyLeaveList) {
            // The first row has no predecessor, so check_out_time is null and the row always gets
            // type 0.
            if (check_out_time == null) {
                alreadyInfo.setItemType(0);
            } else {
                if (!TextUtils.isEmpty(alreadyInfo.getApplyTime().substring(0,10)) && alreadyInfo.getApplyTime().substring(0,10).equals(check_out_time)) {
                    alreadyInfo.setItemType(1);
                } else {
                    alreadyInfo.setItemType(0);
                }
            }
            check_out_time = alreadyInfo.getApplyTime().substring(0,10);
        }
        if (isNewData){
            examineAdapter.setList(propertyLeaveList);
        }else {
            // A row's type depends only on the row before it, so after a removal at index i, only
            // the row now at i has a new predecessor. For example, with A(0), A(1), removing index
            // 0 turns the remaining row into type 0, and only index 0 is redrawn.
            examineAdapter.notifyItemChanged(position);
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                ManagerAskForLeaveActivity.this.finish();
                break;

        }
    }


    @Override
    public void onRefresh() {
        loadData();
        // This hides the pull spinner immediately, before the request finishes; onFinish also
        // clears it.
        repairserviceSwipelayout.setRefreshing(false);
    }





 //审批 agree  1同意  2拒绝
    private void approval(final int position, String refuse, final int agree) {
        String id=propertyLeaveList.get(position).getId();
        final MangerExamineBean.ResultBean.PropertyLeaveListBean bean = propertyLeaveList.get(position);
         OkGo.<ManagerExamineApprovalBean>post(API.getScheduleManagerApprovalUrl())
                 .tag(this)                             //请求的 tag, 主要用于取消对应的请求
                 .params("userId", userId)
                 .params("token", token)
                 .params("LeaveId", id)
                 .params("approveStatus", String.valueOf(agree))   //1 同意  2拒绝
                 .params("refuseMessage", refuse)   //同意时传空字符串，拒绝时传拒绝理由
                 .execute(new JsonCallback<ManagerExamineApprovalBean>(ManagerExamineApprovalBean.class) {
                     @Override
                     public void onSuccess(final Response<ManagerExamineApprovalBean> response) {
                         ManagerExamineApprovalBean approvalBean = response.body();
                         // Only code 200 with result status 0 counts as approved. Code 200 with
                         // any other status shows the server's information in a failure dialog,
                         // and any other code shows a toast with the message.
                         if (approvalBean.getCode()==200){
                           if (approvalBean.getResult().getStatus()==0){
                               getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                   @Override
                                   public boolean onSingleCallback() {
                                       removeLeave(bean);

                                       return true;
                                   }
                               }).syncSingleOptionSuccessDialog("审批成功","确定");
                           }else {
                               // If the bean has left the list in the meantime, indexOf returns -1
                               // and the failure dialog receives no bean.
                               showFailMessageDialog("审批失败"+approvalBean.getResult().getInformation(),propertyLeaveList.indexOf(bean));
                           }
                         }else {
                             ToastUtils.showToastShort("参数错误：\n"+approvalBean.getMessage());
                         }

                     }

                     @Override
                     public void onCacheSuccess(Response<ManagerExamineApprovalBean> response) {
                        // This is the same flag loadData uses, so whichever request hits the cache
                        // first disables cache replay for both.
                        if (!isInitCache) {
                                 onSuccess(response);
                                     isInitCache = true;
                                               }
                     }

                     @Override
                     public void onError(Response<ManagerExamineApprovalBean> response) {
                          ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                     }

                     @Override
                     public void onFinish() {
                         super.onFinish();
                        // Closes the loading dialog opened in onStart, whether the request
                        // succeeded or failed.
                        dissmissLoadingDialog();
                     }

                     @Override
                     public void onStart(Request<ManagerExamineApprovalBean, ? extends Request> request) {
                         super.onStart(request);
                         createLoadingDialog("请稍候");
                     }
                 });
    }

    //审批失败的提示弹框
    protected void showFailMessageDialog(String messge, final int position) {
        // An out-of-range position yields a null bean, and removeLeave then removes nothing unless
        // the list holds a null element.
        final MangerExamineBean.ResultBean.PropertyLeaveListBean bean = position >= 0 && position < propertyLeaveList.size() ? propertyLeaveList.get(position) : null;
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                // Confirming the failure dialog also removes the row from the list.
                removeLeave(bean);
                return true;
            }
        }).syncSingleOptionFailDialog(messge, "知道了");
    }

    /**
     * Finds the row's current index, because earlier removals can shift positions, and does
     * nothing when the bean is absent. The adapter removes the row, and 600 ms later handler
     * recomputes the header type for the row that moved into that index.
     */
    private void removeLeave(MangerExamineBean.ResultBean.PropertyLeaveListBean bean) {
        int index = propertyLeaveList.indexOf(bean);
        if (index >= 0) {
            examineAdapter.remove(index);
            handler.sendEmptyMessageDelayed(index,600);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Other request codes, or any result other than RESULT_OK, leave the list as it is.
        if (requestCode==TO_DETAIL&&resultCode==RESULT_OK){
            loadData();
        }
    }
    /**
     * AGREE and DISSAGREE are sent as the approveStatus strings "1" and "2".
     */
    private static final int AGREE = 1;
    private static final int DISSAGREE = 2;
    public static final int TO_DETAIL = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call, so code that touches them must run after
        // binding.
        ButterKnife.bind(this);
    }
}
