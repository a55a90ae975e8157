/*
 * Shows and edits the positions of one department whose id and name arrive as intent extras.
 * initData sets up the list, a popup menu and pull-to-refresh, and then loadData fetches the
 * positions from the prop service and replaces the adapter's data. Long-pressing a non-system row
 * stores that row in selectBean and opens the popup, whose edit and delete entries call the
 * service with that row's position id. The add text opens the same name dialog in add mode. Each
 * successful change shows a success dialog whose button reloads the list, and each request shows a
 * loading dialog until it finishes.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.orgmanager.PositionManageListBean;
import com.elrebex.house.bean.orgmanager.UpdatePositionResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.MaxRecyclerView;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class PositonManageActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are read by initData, the popup
     * and the request callbacks.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.btn_more)
    TextView btnMore;
    @Bind(R.id.ll_backtitle)
    LinearLayout llBacktitle;
    @Bind(R.id.tv_add_position)
    TextView tvAddPosition;
    @Bind(R.id.rv_data)
    MaxRecyclerView rvData;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Adapter for rvData; it is created with no data and then given the server list by loadData.
     */
    private MyAdapter myAdapter;
    /**
     * Edit/delete menu, built once in initPopWindow and reused for every long-pressed row.
     */
    private PopupWindow mPopupWindow;
    /**
     * Natural size of the popup content, measured once in initPopWindow before the popup is ever
     * shown; mWidth shifts the popup left so that it ends at the touch point.
     */
    private int mWidth;
    private int mHeight;

    @Override
    public int getContentView() {
        return R.layout.activity_positon_manage;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reruns the full list request; loadData's onFinish turns the spinner off
        // whether the request succeeded or failed.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

    }

    /**
     * Department id from the launching intent, null if the extra is absent. It is sent with the
     * list, edit and add requests but not with delete.
     */
    private String deptId;

    /**
     * The popup is built before the adapter because rows open it on long press. loadData runs
     * last, so the adapter is already attached to rvData when its data arrives.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        String deptName = intent.getStringExtra("deptName");
        deptId = intent.getStringExtra("deptId");
        textTitle.setText(deptName);
        // The more button has no action here (its onViewClicked case is empty), so it is hidden.
        btnMore.setVisibility(View.GONE);
        initPopWindow();
        rvData.setLayoutManager(new LinearLayoutManager(this));
        myAdapter   = new MyAdapter(R.layout.item_position_manage, null);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current list, so the position id matches what
                // is on screen after any reload.
                PositionManageListBean.ResultBean.PositionListBean bean = myAdapter.getData().get(position);
                Intent intent = new Intent(PositonManageActivity.this,MenuAuthorityManagementActivity.class);
                intent.putExtra("positionId",bean.getPosition_id());
                startActivity(intent);
            }
        });
        rvData.setAdapter(myAdapter);
        loadData();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Inflates the edit/delete menu, makes it focusable and closable by an outside touch, and
     * measures its content with unspecified specs to learn its natural width and height before it
     * is attached to a window. Both menu entries dismiss the popup first and then act on
     * selectBean, which showPopwindow sets before the popup can appear.
     */
    public void initPopWindow() {
        // 利用layoutInflater获得View
        View pop_layout = LayoutInflater.from(this).inflate(R.layout.popwindow_msg_manage_layout, null);
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(pop_layout);
        mPopupWindow.setFocusable(true);// 取得焦点
        //点击外部消失
        mPopupWindow.setOutsideTouchable(true);


        mPopupWindow.update();
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        pop_layout.measure(w, h);
        mHeight = pop_layout.getMeasuredHeight();
        mWidth = pop_layout.getMeasuredWidth();
        TextView tvEdit =  pop_layout.findViewById(R.id.tv_edit);
        TextView tvDelete =  pop_layout.findViewById(R.id.tv_delete);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showEditDialog(selectBean.getPosition_name(),selectBean.getPosition_id(),TAG_EDIT);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Deletion happens only from the left option of the confirmation dialog, and
                // selectBean is read when that option is chosen rather than when the popup closed.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        deletePosition(selectBean.getPosition_id());
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定要删除本岗位吗？","确定","取消");
            }
        });
    }

    /**
     * Stores the row before showing the popup so its listeners act on it. As with showAsDropDown,
     * the offsets are measured from the anchor row's lower-left corner.
     */
    private void showPopwindow(PositionManageListBean.ResultBean.PositionListBean bean,View view,int xroff,int yroff) {
        selectBean = bean;
        mPopupWindow.showAsDropDown(view,xroff,yroff);

    }

    /**
     * Requests page 1 with a page size of 1000 for deptId, so the list comes in one call and no
     * later page is ever asked for. A body with code 200 and status 0 replaces the adapter data
     * with the position list. A non-zero status toasts the result's information and a non-200 code
     * toasts the top-level message; in both cases the old rows stay in place.
     */
    private void loadData() {

        OkGo.<PositionManageListBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId",
                        UserInformationManager.getInstance().getUserId())
                .params("token",
                        UserInformationManager.getInstance().getToken())
                .params("deptId",deptId)
                .params("pageNum",1)
                .params("pageCount",1000)
                .params("service", "committeeOrgService")
                .params("function", "positionList_committeeRegist")
                .execute(new JsonCallback<PositionManageListBean>(PositionManageListBean.class) {
                    @Override
                    public void onSuccess(Response<PositionManageListBean> response) {
                        PositionManageListBean result = response.body();
                        if (result.getCode() == 200) {
                            if (result.getResult().getStatus() == 0) {
                                List<PositionManageListBean.ResultBean.PositionListBean> deptList = result.getResult().getPositionList();
                                myAdapter.setNewData(deptList);
                            } else {
                                ToastUtils.showToastShort(result.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<PositionManageListBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<PositionManageListBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                        // Stopping the refresh spinner here covers loads started by a swipe as
                        // well as the one started by initData.
                        srl.setRefreshing(false);

                    }
                });
    }

    //更新名称
    private void editName(String positionName,String positionId) {
        // Sends the new name for positionId within deptId. A body with code 200 and status 0 shows
        // a success dialog whose button reloads the list. Another status shows a failure dialog
        // with the server's information, and any other code only toasts the message.
        OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId",
                        UserInformationManager.getInstance().getUserId())
                .params("token",
                        UserInformationManager.getInstance().getToken())
                .params("dept_id",deptId)
                .params("position_id",positionId)
                .params("position_name",positionName)
                .params("service", "positionService")
                .params("function", "update_position")
                .execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
                    @Override
                    public void onSuccess(Response<UpdatePositionResultBean> response) {
                        UpdatePositionResultBean result = response.body();
                        if (result.getCode() == 200) {
                            if (result.getResult().getStatus() == 0) {
                                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        loadData();
                                        return true;
                                    }
                                }).syncSingleOptionSuccessDialog("更新成功","确定");
                            } else {
                                showSingleBtnFailDialog("更新失败:"+result.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<UpdatePositionResultBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<UpdatePositionResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });

    }

    /**
     * Mode values passed to showEditDialog: TAG_EDIT updates an existing position and TAG_ADD
     * creates one.
     */
    public static final int TAG_EDIT = 100;
    public static final int TAG_ADD = 200;
    /**
     * Shared click handler for the three views wired by the view binder; ids other than the three
     * listed fall through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                break;
            case R.id.tv_add_position:
                // Add mode starts from an empty field and has no position id.
                showEditDialog(null,null,TAG_ADD);
                break;
        }
    }

    /**
     * Builds a new dialog with one text field on each call, prefilled with text unless that is
     * null or empty. The positive button sends the entered text exactly as typed to editName or
     * addPosition, depending on status. An empty entry only toasts and sends nothing, and a status
     * other than TAG_EDIT or TAG_ADD also sends nothing.
     */
    private void showEditDialog(String text,String positionId,int status) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(PositonManageActivity.this);
        final View dialogView = LayoutInflater.from(PositonManageActivity.this)
                .inflate(R.layout.layout_edit_position_name_dialog, null);
        customizeDialog.setTitle("请输入");
        customizeDialog.setView(dialogView);
        final EditText etEditName = (EditText) dialogView.findViewById(R.id.et_edit_name);
        if (!TextUtils.isEmpty(text)) {
            etEditName.setText(text);
        }
        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s = etEditName.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showToastShort("请输入名称");
                        } else {
                            switch (status) {
                                case TAG_EDIT:
                                    editName(s,positionId);
                                    break;
                                case TAG_ADD:
                                    addPosition(s);
                                    break;
                            }
                            dialog.dismiss();
                        }
                    }
                });
        customizeDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        customizeDialog.show();
    }

    /**
     * Deletes by position id only. Response handling matches editName, with the success dialog's
     * button reloading the list.
     */
    private void deletePosition(String positonId) {
        OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId",
                        UserInformationManager.getInstance().getUserId())
                .params("token",
                        UserInformationManager.getInstance().getToken())
                .params("position_id",positonId)
                .params("service", "positionService")
                .params("function", "del_position")
                .execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
                    @Override
                    public void onSuccess(Response<UpdatePositionResultBean> response) {
                        UpdatePositionResultBean result = response.body();
                        if (result.getCode() == 200) {
                            if (result.getResult().getStatus() == 0) {
                                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        loadData();
                                        return true;
                                    }
                                }).syncSingleOptionSuccessDialog("删除成功","确定");
                            } else {
                                showSingleBtnFailDialog("删除失败:"+result.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<UpdatePositionResultBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<UpdatePositionResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * Creates a position under deptId. The user id goes under both userId and user_id, and the
     * name is sent as both position_name and remark. Response handling matches editName.
     */
    private void addPosition(String positionName) {
        OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId",
                        UserInformationManager.getInstance().getUserId())
                .params("user_id",UserInformationManager.getInstance().getUserId())
                .params("token",
                        UserInformationManager.getInstance().getToken())
                .params("dept_id",deptId)
                .params("position_name",positionName)
                .params("remark",positionName)
                .params("service", "positionService")
                .params("function", "add_position")
                .execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
                    @Override
                    public void onSuccess(Response<UpdatePositionResultBean> response) {
                        UpdatePositionResultBean result = response.body();
                        if (result.getCode() == 200) {
                            if (result.getResult().getStatus() == 0) {
                                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        loadData();
                                        return true;
                                    }
                                }).syncSingleOptionSuccessDialog("添加成功","确定");
                            } else {
                                showSingleBtnFailDialog("添加失败:"+result.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<UpdatePositionResultBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<UpdatePositionResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * ButterKnife.bind runs after the base onCreate returns, so the bound view fields are set only
     * from this point on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Renders each position's name and attaches touch and long-press handlers to its rl_position
     * row.
     */
    public class MyAdapter extends BaseQuickAdapter<PositionManageListBean.ResultBean.PositionListBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<PositionManageListBean.ResultBean.PositionListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Last touch point reported by any row, in that row's own coordinates. All rows share it,
         * so a long press reads the point from the touch sequence that led to it.
         */
        private int touchX,touchY;
        @Override
        protected void convert(BaseViewHolder helper, PositionManageListBean.ResultBean.PositionListBean item) {
            helper.setText(R.id.tv_name,item.getPosition_name());
            RelativeLayout rlPosition = helper.getView(R.id.rl_position);
            // Returns false so the event keeps flowing and the long-click listener still fires;
            // this listener only records coordinates.
            rlPosition.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    return false;
                }
            });
            rlPosition.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // System positions get a toast instead of the menu, and returning true in both
                    // branches consumes the long press.
                    if (item.isSys()) {
                        ToastUtils.showToastShort("不可操作");
                        return true;
                    } else {
                        //矫正xOff
                        int xroff = touchX - mWidth ;
                        //矫正yOff
                        int yroff = touchY-v.getHeight() ;
                        // Example: take a row 120 px high, a touch at (400, 50) and a popup 200 px
                        // wide. Then xroff = 400 - 200 = 200 and yroff = 50 - 120 = -70. The
                        // popup's top-left sits 200 px right of the row's left edge and 50 px
                        // below its top, with its right edge at the touch point.
                        showPopwindow(item,v,xroff,yroff);
                        return true;
                    }

                }
            });
        }
    }

    /**
     * The row whose menu is open; it is null until the first long press and is overwritten by each
     * later one.
     */
    private PositionManageListBean.ResultBean.PositionListBean selectBean;

}
