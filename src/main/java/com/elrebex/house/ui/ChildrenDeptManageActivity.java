/*
 * Shows one department's child departments and members, loaded from the property service, and lets
 * the user add, rename or delete a child department. It can also open a member, a child
 * department, position management or the add-member screen. initData reads the department from the
 * launching Intent, sets up both lists and the long-press popup, then calls loadData. Swipe
 * refresh, RESULT_OK returns from member screens, and the success dialogs of the add, rename and
 * delete requests all call loadData again. A long-press stores the row in selectBean before the
 * edit/delete popup shows, and the popup's actions read that field.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.orgmanager.DeptMemberBean;
import com.elrebex.house.bean.orgmanager.OrgDeptListBean;
import com.elrebex.house.bean.orgmanager.PositionManageListBean;
import com.elrebex.house.bean.orgmanager.UpdatePositionResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.MaxRecyclerView;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

/**
 * 子部门管理
 */
public class ChildrenDeptManageActivity extends BaseActivity {

    /**
     * These view fields are filled by the generated ViewBinder when ButterKnife.bind runs in
     * onCreate, and cleared by its unbind. They are package-private so the binder in this package
     * can assign them.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvAddDept;
    MaxRecyclerView rvData;
    MaxRecyclerView rvPerson;
    SwipeRefreshLayout srl;
    RelativeLayout rlRightBtn;


    private MyAdapter myAdapter;
    /**
     * The edit/delete popup is built once by initPopWindow. mHeight and mWidth hold the measured
     * size of its content, and mWidth sets the horizontal offset in MyAdapter's long-press
     * handler.
     */
    private PopupWindow mPopupWindow;
    private int mHeight;
    private int mWidth;
    /**
     * The department shown by this screen, taken from Intent extras in initData. deptId is sent
     * with the list, add-child and position-check requests.
     */
    private String deptId;
    private int deptLevel;
    private String deptName;
    /**
     * Holds the row that was last long-pressed, set by showPopwindow. The popup's edit and delete
     * listeners read it, so it has to be set before the popup is shown.
     */
    private OrgDeptListBean.ResultBean.DeptListBean selectBean;
    private PersenAdapter persenAdapter;
    private MyPopWindow myPopWindow;
    /**
     * Holds the measured content width of the most recent MyPopWindow. Its constructor writes it
     * and measure() reads it.
     */
    private int popWindowWidth;
    /**
     * TAG_ADD and TAG_EDIT select the action in showEditDialog. TO_ADD_MEMBER and TO_USER_DETAIL
     * are request codes for onActivityResult. TAG_EDIT and TO_USER_DETAIL share the value 100 but
     * are never compared in the same switch.
     */
    public static final int TAG_ADD = 200;
    public static final int TAG_EDIT = 100;
    public static final int TO_ADD_MEMBER = 300;
    public static final int TO_USER_DETAIL = 100;


    @Override
    public int getContentView() {
        return R.layout.activity_children_dept_manage;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads both lists. The spinner is stopped in each request's onFinish.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        deptId = intent.getStringExtra("deptId");
        deptName = intent.getStringExtra("deptName");
        // A missing deptLevel extra defaults to 0, which keeps the add-child button visible.
        deptLevel = intent.getIntExtra("deptLevel", 0);
        // String concatenation turns a missing deptName extra into the text null rather than
        // passing null to setText.
        textTitle.setText("" + deptName);
        btnMore.setText("岗位管理");
        tvAddDept.setText("添加子部门");
        // The title-bar position button is hidden. Position management is still reachable through
        // MyPopWindow.
        btnMore.setVisibility(View.GONE);
        // When deptLevel equals 5, this screen offers no way to add child departments.
        if (deptLevel == 5) {
            tvAddDept.setVisibility(View.GONE);
        } else {
            tvAddDept.setVisibility(View.VISIBLE);
        }
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data, and loadData fills them through setNewData. Nested
        // scrolling is turned off on both lists.
        myAdapter = new MyAdapter(R.layout.item_dept_manage, null);
        rvData.setAdapter(myAdapter);
        rvData.setNestedScrollingEnabled(false);

        rvPerson.setLayoutManager(new LinearLayoutManager(this));
        persenAdapter = new PersenAdapter(R.layout.item_dept_manage_members, null);
        rvPerson.setAdapter(persenAdapter);
        rvPerson.setNestedScrollingEnabled(false);

        // The popup must exist before any row can be long-pressed, because showPopwindow uses
        // mPopupWindow directly.
        initPopWindow();
        loadData();
        // A member opens for result, so RESULT_OK with TO_USER_DETAIL reloads both lists.
        persenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptMemberBean.ResultBean.PropertyUserListBean bean = (DeptMemberBean.ResultBean.PropertyUserListBean) adapter.getData().get(position);
                Intent intent = new Intent(ChildrenDeptManageActivity.this, CommitteeMemberDetailManageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivityForResult(intent, TO_USER_DETAIL);
            }
        });
        // Tapping a child department opens another instance of this activity. It passes the same
        // three extras initData reads, so the tree is walked down one level per screen.
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrgDeptListBean.ResultBean.DeptListBean> data = myAdapter.getData();
                OrgDeptListBean.ResultBean.DeptListBean deptListBean = data.get(position);
                Intent intent = new Intent(ChildrenDeptManageActivity.this, ChildrenDeptManageActivity.class);
                intent.putExtra("deptId", deptListBean.getDept_id());
                intent.putExtra("deptName", deptListBean.getDept_name());
                intent.putExtra("deptLevel", deptListBean.getDept_level());
                startActivity(intent);
            }
        });
    }


    /**
     * Sends two independent POSTs, one for child departments and one for members, and they may
     * finish in either order. A response is applied only when code is 200 and result status is 0.
     * Otherwise its message or information is toasted and that list keeps its previous rows.
     */
    private void loadData() {
        PostRequest<OrgDeptListBean> post = OkGo.<OrgDeptListBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("deptId", deptId)
                .params("pageNum", 1)
                .params("pageCount", 1000)
                .params("service", "committeeOrgService")
                .params("function", "deptList_committeeRegist");
        post.execute(new JsonCallback<OrgDeptListBean>(OrgDeptListBean.class) {
            @Override
            public void onSuccess(Response<OrgDeptListBean> response) {
                OrgDeptListBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                List<OrgDeptListBean.ResultBean.DeptListBean> deptList = body.getResult().getDeptList();
                // setNewData replaces the whole list, so a reload never duplicates rows.
                myAdapter.setNewData(deptList);
            }

            @Override
            public void onError(Response<OrgDeptListBean> response) {
                super.onError(response);
            }

            @Override
            public void onStart(Request<OrgDeptListBean, ? extends Request> request) {
                super.onStart(request);
                // Each request opens a loading dialog in onStart and closes it in onFinish. OkGo
                // calls onFinish after both success and error, so the refresh indicator is always
                // cleared.
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
                srl.setRefreshing(false);
            }
        });

        // The member query sends the department as dept_id, while the department list request uses
        // deptId.
        PostRequest<DeptMemberBean> post2 = OkGo.<DeptMemberBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dept_id", deptId)
                .params("service", "userService")
                .params("function", "dept_user_query");
        post2.execute(new JsonCallback<DeptMemberBean>(DeptMemberBean.class) {

            @Override
            public void onSuccess(Response<DeptMemberBean> response) {
                DeptMemberBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                List<DeptMemberBean.ResultBean.PropertyUserListBean> propertyUserList = body.getResult().getPropertyUserList();
                persenAdapter.setNewData(propertyUserList);
            }

            @Override
            public void onError(Response<DeptMemberBean> response) {
                super.onError(response);
            }


            @Override
            public void onStart(Request<DeptMemberBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
                srl.setRefreshing(false);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Handles the four views the binder wires to this method. The right button builds a new
        // MyPopWindow before measure() runs, because the constructor sets the popWindowWidth that
        // measure() reads.
        switch (view.getId()) {
            case R.id.rl_right_btn:
                myPopWindow = new MyPopWindow(this);
                myPopWindow.showAsDropDown(rlRightBtn, measure(), 0);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_add_dept:
                showEditDialog(null, null, TAG_ADD);
                break;
            case R.id.btn_more:
                Intent intent = new Intent(this, PositonManageActivity.class);
                intent.putExtra("deptName", deptName);
                intent.putExtra("deptId", deptId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Computes the x offset that shifts MyPopWindow left of the right button: the popup width
     * minus five sevenths of the button width, negated. For a 300px popup and a 140px button,
     * 140*5/7 = 100, giving -(300-100) = -200. The multiplication runs before the integer
     * division.
     */
    private int measure() {
        int rll = rlRightBtn.getMeasuredWidth();
        return -(popWindowWidth - rll * 5 / 7);
    }

    /**
     * Builds the edit/delete popup once. Its content is measured with unspecified specs so mWidth
     * is known before the popup has ever been shown, which the long-press offset needs.
     */
    public void initPopWindow() {
        View pop_layout = LayoutInflater.from(this).inflate(R.layout.popwindow_msg_manage_layout, null);
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(pop_layout);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        pop_layout.measure(w, h);
        mHeight = pop_layout.getMeasuredHeight();
        mWidth = pop_layout.getMeasuredWidth();
        TextView tvEdit = (TextView) pop_layout.findViewById(R.id.tv_edit);
        TextView tvDelete = (TextView) pop_layout.findViewById(R.id.tv_delete);
        // Edit reuses showEditDialog with the selected row's name pre-filled, and passes that
        // row's dept id on to editName.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                showEditDialog(selectBean.getDept_name(), selectBean.getDept_id(), TAG_EDIT);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Only the left option of the confirmation dialog sends the delete request for
                // selectBean. Both callbacks return true.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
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
     * Stores the row before showing the popup so the popup's listeners act on it.
     */
    private void showPopwindow(OrgDeptListBean.ResultBean.DeptListBean bean, View anchor, int xoff, int yoff) {
        selectBean = bean;
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Adapter for the child-department rows. X and Y are shared by every row and hold the latest
     * touch point inside any row, in that row's own coordinates.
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
            RelativeLayout rlDept = helper.getView(R.id.rl_dept);

            // Returning false leaves the touch unconsumed, so the long-click listener still fires
            // with X and Y already recorded.
            rlDept.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    X = (int) event.getX();
                    Y = (int) event.getY();

                    return false;
                }
            });
            rlDept.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Rows flagged isSys get a toast instead of the popup. Returning true consumes
                    // the long click in both cases.
                    if (item.isSys()) {
                        ToastUtils.showToastShort("不可操作");
                        return true;
                    }
                    // showAsDropDown starts below the row's bottom-left corner, so these offsets
                    // put the popup's right edge at the touch x and its top at the touch y. For a
                    // 120px row touched at (500, 40) with mWidth 200: xoff = 300 and yoff = -80,
                    // placing the popup at x 300 to 500 with its top at 40.
                    int xoff = X - mWidth;
                    int yoff = Y - v.getHeight();
                    showPopwindow(item, v, xoff, yoff );
                    return true;
                }
            });
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, so a cancelled member or add-member screen leaves the
        // lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TO_USER_DETAIL:
                    loadData();
                    break;
                case TO_ADD_MEMBER:
                    loadData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A shared name dialog for adding and renaming. text pre-fills the field when it is non-empty.
     * positionId is used only for TAG_EDIT and is null for TAG_ADD. status picks which request
     * runs.
     */
    private void showEditDialog(String text, String positionId, final int status) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.layout_edit_dept_name_dialog, null);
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
                        // An empty name shows a toast and sends no request.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showToastShort("请输入名称");
                            return;
                        }
                        switch (status) {
                            case TAG_ADD:
                                addDept(s);
                                break;
                            case TAG_EDIT:
                                // positionId is the selected row's dept id, passed in from the
                                // popup's edit action.
                                editName(s, positionId);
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
     * Renames a department, sending the same id as both parent_dept_id and dept_id. A non-200 code
     * is toasted. A non-zero status shows a failure dialog with the server's information.
     */
    private void editName(String text, String positionId) {
        PostRequest<UpdatePositionResultBean> service = OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("parent_dept_id", positionId)
                .params("dept_id", positionId)
                .params("dept_name", text)
                .params("dept_type_id", "24")
                .params("service", "committeeOrgService")
                .params("function", "dept_update");
        service.execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
            @Override
            public void onSuccess(Response<UpdatePositionResultBean> response) {
                UpdatePositionResultBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    showSingleBtnFailDialog("更新失败:" + body.getResult().getInformation());
                    return;
                }
                // The lists reload only after the user confirms the success dialog, not when the
                // response arrives.
                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        loadData();
                        return true;
                    }
                }).syncSingleOptionSuccessDialog("更新成功", "确定");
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
                // These edit requests do not touch the refresh indicator, unlike loadData.
                dissmissLoadingDialog();
            }
        });
    }

    /**
     * Deletes the department whose id arrives as text. It sends that id as dept_ids, along with
     * the user's managed district id as company_id. As with rename, a confirmed success dialog
     * triggers the reload.
     */
    private void deleteDept(String text) {
        PostRequest<UpdatePositionResultBean> service = OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("company_id", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("dept_ids", text)
                .params("service", "committeeOrgService")
                .params("function", "dept_delete");
        service.execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
            @Override
            public void onSuccess(Response<UpdatePositionResultBean> response) {
                UpdatePositionResultBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    showSingleBtnFailDialog("删除失败:" + body.getResult().getInformation());
                    return;
                }
                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        loadData();
                        return true;
                    }
                }).syncSingleOptionSuccessDialog("删除成功", "确定");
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
     * Adds a child under this screen's deptId. This request sends the user id under user_id rather
     * than userId. A non-zero status shows a fixed failure message without the server's
     * information.
     */
    private void addDept(String text) {
        PostRequest<UpdatePositionResultBean> service = OkGo.<UpdatePositionResultBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("user_id", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("parent_dept_id", deptId)
                .params("dept_name", text)
                .params("dept_type_id", "24")
                .params("service", "committeeOrgService")
                .params("function", "dept_add");
        service.execute(new JsonCallback<UpdatePositionResultBean>(UpdatePositionResultBean.class) {
            @Override
            public void onSuccess(Response<UpdatePositionResultBean> response) {
                UpdatePositionResultBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    showSingleBtnFailDialog("添加失败，请重试");
                    return;
                }
                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        loadData();
                        return true;
                    }
                }).syncSingleOptionSuccessDialog("添加成功", "确定");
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated ViewBinder once the base class's onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    /**
     * A menu popup anchored under the right button, offering add member and position management.
     * Each click on the right button creates a new one.
     */
    public class MyPopWindow extends PopupWindow implements View.OnClickListener {
        private Context context;
        private View view;
        private LinearLayout llAddMember;
        private LinearLayout llPositionManage;

        public MyPopWindow(Context context) {
            this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Measures the inflated content with unspecified specs and writes its width into the outer
         * popWindowWidth. Construction therefore has to come before measure() is called.
         */
        public MyPopWindow(Context context, int width, int height) {
            super(context);
            this.context = context;
            //设置pop的宽高
            this.setWidth(width);
            this.setHeight(height);
            //显示的参数设置
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setTouchable(true);
            // A non-null background lets the popup close on outside touches on older platform
            // versions.
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            //给布局文件赋值
            view = LayoutInflater.from(context).inflate(R.layout.layout_service_status_change_menu, null);
            this.setContentView(view);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            popWindowWidth = view.getMeasuredWidth();

            llAddMember = (LinearLayout) view.findViewById(R.id.ll_add_member);
            llPositionManage = (LinearLayout) view.findViewById(R.id.ll_position_manage);

            llAddMember.setOnClickListener(this);
            llPositionManage.setOnClickListener(this);
        }

        /**
         * The menu dismisses itself after any click, including ids that match no case.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_add_member:
                    checkPositionData();
                    break;
                case R.id.ll_position_manage:
                    Intent intent = new Intent(ChildrenDeptManageActivity.this, PositonManageActivity.class);
                    intent.putExtra("deptName", deptName);
                    intent.putExtra("deptId", deptId);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            dismiss();
        }
    }

    /**
     * Checks that this department has at least one position before opening the add-member screen,
     * and shows a toast when the list is empty. The add-member screen is started for result, so
     * its RESULT_OK return reloads both lists.
     */
    private void checkPositionData() {
        PostRequest<PositionManageListBean> postRequest = OkGo.<PositionManageListBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("deptId", deptId)
                .params("pageNum", 1)
                .params("pageCount", 1000)
                .params("service", "committeeOrgService")
                .params("function", "positionList_committeeRegist");
        postRequest.execute(new JsonCallback<PositionManageListBean>(PositionManageListBean.class) {
            @Override
            public void onSuccess(Response<PositionManageListBean> response) {
                PositionManageListBean body = response.body();
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                List<PositionManageListBean.ResultBean.PositionListBean> deptList = body.getResult().getPositionList();
                if (deptList.size() > 0) {
                    Intent intent = new Intent(ChildrenDeptManageActivity.this, DeptAddMemberSelectPositionActivity.class);
                    intent.putExtra("deptName", deptName);
                    intent.putExtra("deptId", deptId);
                    startActivityForResult(intent, TO_ADD_MEMBER);
                } else {
                    ToastUtils.showToastShort("暂无岗位，请先添加岗位");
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
                // This onFinish also clears the refresh indicator, even though this request is not
                // started by a refresh.
                srl.setRefreshing(false);
            }
        });
    }

    /**
     * Adapter for member rows, showing name, position name, a tag and an avatar.
     */
    public class PersenAdapter extends BaseQuickAdapter<DeptMemberBean.ResultBean.PropertyUserListBean, BaseViewHolder> {

        public PersenAdapter(int layoutResId, List<DeptMemberBean.ResultBean.PropertyUserListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeptMemberBean.ResultBean.PropertyUserListBean item) {
            helper.setText(R.id.tv_user_name, item.getName())
                    .setText(R.id.tv_positon, item.getPosition_name());
            TextView tvTag = helper.getView(R.id.tv_tag);
            int committeeRegist = item.getCommitteeRegist();
            // The tag is shown only when committeeRegist is 0. Any other value hides it.
            if (committeeRegist == 0) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
            ImageView ivUserIcon = helper.getView(R.id.iv_usericon);
            // An empty or missing avatar URL loads the default drawable directly. When a URL is
            // present, the same drawable shows while it loads and if it fails.
            if (!TextUtils.isEmpty(item.getHeadImageUrl())) {
                Picasso.with(getContext()).load(item.getHeadImageUrl())
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserIcon);
            } else {
                Picasso.with(getContext()).load(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserIcon);
            }
        }
    }
}
