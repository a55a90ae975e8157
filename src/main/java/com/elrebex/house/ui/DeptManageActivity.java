/*
 * Lists the departments under the user's managed district and lets the user add, rename or delete
 * them through one shared service endpoint. initData sets up the list, calls loadData and builds a
 * single reusable popup, and swipe-to-refresh also calls loadData. A long press on a row stores
 * that row in selectBean and shows the popup at the touch point. The popup's edit action goes
 * through showEditDialog to editName, and its delete action goes through a confirm dialog to
 * deleteDept. The add button goes through showEditDialog to addDept. Each successful change shows
 * a dialog whose confirm reloads the list, and tapping a row opens ChildrenDeptManageActivity for
 * that department.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.elrebex.house.bean.orgmanager.OrgDeptListBean;
import com.elrebex.house.bean.orgmanager.UpdatePositionResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class DeptManageActivity extends BaseActivity {

    /**
     * These view fields are set by the generated view binder when ButterKnife.bind runs in
     * onCreate. They are null before that and after unbind.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvAddDept;
    /**
     * Pull-to-refresh container. Its spinner is stopped in loadData's onFinish.
     */
    SwipeRefreshLayout srl;

    @Override
    public int getContentView() {
        return R.layout.activity_dept_manage;
    }

    @Override
    public void initListener() {
        // A swipe reloads the whole list. The spinner is cleared in onFinish whether the request
        // succeeds or fails.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    RecyclerView rvData;

    @Override
    public void initData() {
        // The title comes from the starting intent. Concatenating with "" turns a missing extra
        // into the text "null" instead of passing null to setText.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle + "");
        btnMore.setVisibility(View.GONE);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data. loadData fills it with setNewData when the response
        // arrives.
        myAdapter = new MyAdapter(R.layout.item_dept_manage, null);
        rvData.setAdapter(myAdapter);
        loadData();
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrgDeptListBean.ResultBean.DeptListBean> deptList = myAdapter.getData();
                OrgDeptListBean.ResultBean.DeptListBean deptListBean = deptList.get(position);

                Intent intent = new Intent(DeptManageActivity.this, ChildrenDeptManageActivity.class);
                intent.putExtra("deptId", deptListBean.getDept_id());
                intent.putExtra("deptName", deptListBean.getDept_name());
                intent.putExtra("deptLevel", deptListBean.getDept_level());
                // TO_DETAIL is the request code for the child department screen.
                startActivityForResult(intent, TO_DETAIL);
            }
        });
        // The popup is built once here and reused by every long press. It, and the mWidth measured
        // from it, must exist before a row is long-pressed, because the long-press handler reads
        // both.
        initPopWindow();
    }

    /**
     * Fetches the department list in one request: page 1 with pageCount 1000, so at most 1000 rows
     * as requested. The managed district id is sent as deptId. tag(this) lets OkGo cancel pending
     * requests by this activity as tag.
     */
    private void loadData() {
        OkGo.<OrgDeptListBean>get(API.getPropDeptListCommitteeRegistUrl())//
                .tag(this)//
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("deptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("pageNum", 1)
                .params("pageCount", 1000)
                .execute(new JsonCallback<OrgDeptListBean>(OrgDeptListBean.class) {
                    @Override
                    public void onSuccess(Response<OrgDeptListBean> response) {
                        OrgDeptListBean body = response.body();
                        // There are two checks: the outer code must be 200, then the result status
                        // must be 0. Either failure shows the server's message in a toast and
                        // leaves the current list unchanged.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        List<OrgDeptListBean.ResultBean.DeptListBean> deptlist = body.getResult().getDeptList();
                        // setNewData replaces the whole list rather than appending, so a reload
                        // after add, edit or delete shows the server's current state.
                        myAdapter.setNewData(deptlist);
                    }

                    @Override
                    public void onError(Response<OrgDeptListBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<OrgDeptListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is shown at the start of every request, refreshes
                        // included.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the loading dialog and
                        // the refresh spinner are always cleared.
                        super.onFinish();
                        dissmissLoadingDialog();
                        srl.setRefreshing(false);
                    }
                });
    }

    /**
     * Handles the clicks wired by the view binder. btn_more is also wired to this method but falls
     * to default and does nothing; it is hidden in initData anyway.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.tv_add_dept:// 添加
                // Passing null for the name and id leaves the input box empty. The id is not used
                // for TAG_ADD.
                showEditDialog(null, null, TAG_ADD);
                break;
            default:
                break;
        }
    }

    /**
     * Shows each department's name in a row and attaches touch and long-press handlers to it. X
     * and Y hold the last touch position inside any row and are shared by all rows of this
     * adapter.
     */
    public class MyAdapter extends BaseQuickAdapter<OrgDeptListBean.ResultBean.DeptListBean, BaseViewHolder> {

        private int X;
        private int Y;

        public MyAdapter(int layoutResId, List<OrgDeptListBean.ResultBean.DeptListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrgDeptListBean.ResultBean.DeptListBean item) {
            helper.setText(R.id.tv_name, item.getDept_name());
            RelativeLayout rl_dept = helper.getView(R.id.rl_dept);
            rl_dept.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The coordinates are relative to the touched row. Returning false lets the
                    // event continue, so the long-click still fires and then reads these values.
                    X = (int) event.getX();
                    Y = (int) event.getY();
                    return false;
                }
            });

            rl_dept.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // System departments cannot be edited or deleted. Returning true consumes the
                    // long press, so no popup appears.
                    if (item.isSys()) {
                        ToastUtils.showToastShort("不可操作");
                        return true;
                    }
                    // The offsets are applied from the row's bottom-left corner. Example: a touch
                    // at X=300 with mWidth=200 gives xoff=100, so the popup's right edge sits at
                    // the touch x. For a row of height 150 touched at Y=60, yoff=-90, which lifts
                    // the popup's top from the row bottom to the touch y.
                    int xoff = X - mWidth;
                    int yoff = Y - v.getHeight();

                    showPopwindow(item, v, xoff, yoff);
                    return true;
                }
            });
        }
    }

    /**
     * One popup instance is shared by all rows. mWidth and mHeight are its measured content size,
     * set in initPopWindow.
     */
    private PopupWindow mPopupWindow;
    private int mHeight;
    private int mWidth;
    private MyAdapter myAdapter;

    /**
     * Builds the edit/delete popup once. Setting it focusable and outside-touchable lets a tap
     * outside close it.
     */
    public void initPopWindow() {
        //初始化UI
        View pop_layout = LayoutInflater.from(this).inflate(R.layout.popwindow_msg_manage_layout, null);
        //生成PopwindowWindow
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(pop_layout);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        // Measures the content with an unspecified size before it is ever shown, so that mWidth
        // holds its natural width for the offset calculation in the long-press handler.
        int width = View.MeasureSpec.makeMeasureSpec(0,  // any
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, // any
                View.MeasureSpec.UNSPECIFIED);
        pop_layout.measure(width, height);
        mHeight = pop_layout.getMeasuredHeight();
        mWidth = pop_layout.getMeasuredWidth();

        TextView tvEdit = (TextView) pop_layout.findViewById(R.id.tv_edit);
        TextView tvDelete = (TextView) pop_layout.findViewById(R.id.tv_delete);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // selectBean is set by showPopwindow before the popup appears, so both actions
                // apply to the row most recently long-pressed.
                showEditDialog(selectBean.getDept_name(), selectBean.getDept_id(), TAG_EDIT);
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // In the confirm dialog the left option deletes the selected department, and the
                // right option only returns.
                getStatusDialog().showDialog()
                        .SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                            @Override
                            public boolean onDoubleLeftCallback() {
                                deleteDept(selectBean.getDept_id());
                                return true;
                            }

                            @Override
                            public boolean onDoubleRightCallback() {
                                return true;
                            }
                        }).syncDoubleOptionDialog("你确定要删除本部门吗？", "确定", "取消");
            }
        });
    }

    /**
     * Holds the department the popup currently acts on. It is overwritten on every long press that
     * shows the popup.
     */
    private OrgDeptListBean.ResultBean.DeptListBean selectBean;

    /**
     * Records the row before showing the popup, so the popup's click handlers can read it.
     */
    private void showPopwindow(OrgDeptListBean.ResultBean.DeptListBean deptListBean, View anchorView, int xoff, int yoff) {
        selectBean = deptListBean;
        mPopupWindow.showAsDropDown(anchorView, xoff, yoff);
    }

    /**
     * s is the text to prefill, positionId is the department id used only for TAG_EDIT, and status
     * picks which request the confirm button sends.
     */
    private void showEditDialog(final String s, final String positionId, final int status) {
        final EditText editText;
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.layout_edit_dept_name_dialog, null);
        customizeDialog.setTitle("请输入");
        customizeDialog.setView(dialogView);
        editText = (EditText) dialogView.findViewById(R.id.et_edit_name);
        // The box is prefilled only for a non-empty name. For add, s is null, so the box stays
        // empty.
        if (!TextUtils.isEmpty(s)) {
            editText.setText(s);
        }
        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String name = editText.getText().toString();
                        // Buttons set through AlertDialog.Builder close the dialog after this
                        // handler returns. An empty name therefore only skips the request, and the
                        // user has to open the dialog again.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showToastShort("请输入名称");
                            return;
                        }
                        // Any status other than TAG_EDIT or TAG_ADD sends nothing, and the dialog
                        // just closes.
                        switch (status) {
                            case TAG_EDIT:
                                editName(name, positionId);
                                break;
                            case TAG_ADD:
                                addDept(name);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
        customizeDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        customizeDialog.show();
    }

    /**
     * These values choose the action in showEditDialog's switch. TAG_EDIT shares the value 100
     * with TO_DETAIL, but they are used in separate places.
     */
    public static final int TAG_EDIT = 100;
    public static final int TAG_ADD = 200;

    /**
     * Sends function dept_update to the shared service URL, with the managed district as
     * parent_dept_id and dept_type_id "24" as given. The user id is sent here under "userId",
     * while add and delete send it as "user_id".
     */
    private void editName(final String deptName, final String deptId) {
        OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())//
                .tag(this)//
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("parent_dept_id", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("dept_id", deptId)
                .params("dept_name", deptName)
                .params("dept_type_id", "24")
                .params("service", "committeeOrgService")
                .params("function", "dept_update")
                .execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
                    @Override
                    public void onSuccess(Response<UpdatePositionResultBean> response) {
                        UpdatePositionResultBean body = response.body();
                        // Same two-level check as loadData. A business-level failure shows a
                        // one-button failure dialog with the server's information instead of a
                        // toast.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog("更新失败:" + body.getResult().getInformation());
                            return;
                        }

                        // On success, the list is not changed directly. It reloads only when the
                        // user confirms this success dialog.
                        getStatusDialog()
                                .showDialog()
                                .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        loadData();
                                        return true;
                                    }
                                })
                                .syncSingleOptionSuccessDialog("更新成功", "确定");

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
     * Sends function dept_delete with the single id as dept_ids and the managed district as
     * company_id.
     */
    private void deleteDept(final String deptId) {
        OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())//
                .tag(this)//
                .params("user_id", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("company_id", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("dept_ids", deptId)
                .params("service", "committeeOrgService")
                .params("function", "dept_delete")
                .execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
                    @Override
                    public void onSuccess(Response<UpdatePositionResultBean> response) {
                        UpdatePositionResultBean body = response.body();
                        // Same two-level check as the other requests. A business-level failure
                        // shows the server's information in a failure dialog.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog("删除失败:" + body.getResult().getInformation());
                            return;
                        }

                        // Confirming the success dialog reloads the list so the deleted row
                        // disappears.
                        getStatusDialog()
                                .showDialog()
                                .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        loadData();
                                        return true;
                                    }
                                })
                                .syncSingleOptionSuccessDialog("删除成功", "确定");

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
     * Sends function dept_add with the managed district as parent_dept_id and dept_type_id "24".
     * No dept_id is sent, since the department does not exist yet.
     */
    private void addDept(final String deptName) {
        OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())//
                .tag(this)//
                .params("user_id", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("parent_dept_id", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("dept_name", deptName)
                .params("dept_type_id", "24")
                .params("service", "committeeOrgService")
                .params("function", "dept_add")
                .execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
                    @Override
                    public void onSuccess(Response<UpdatePositionResultBean> response) {
                        UpdatePositionResultBean body = response.body();
                        // Same two-level check as the other requests. A business-level failure
                        // shows the server's information in a failure dialog.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog("添加失败:" + body.getResult().getInformation());
                            return;
                        }

                        // Confirming the success dialog reloads the list so the new department
                        // appears.
                        getStatusDialog()
                                .showDialog()
                                .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        loadData();
                                        return true;
                                    }
                                })
                                .syncSingleOptionSuccessDialog("添加成功", "确定");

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
     * View binding runs only after the base class's onCreate has returned. The view fields and
     * click handlers are set from that point on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Request code for the child department screen started from a row tap.
     */
    public static final int TO_DETAIL = 100;

}
