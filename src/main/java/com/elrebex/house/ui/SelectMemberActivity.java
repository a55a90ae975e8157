/*
 * Shows the colleagues of the signed-in user's company and managed district, grouped under
 * department headings, and assigns the tapped colleague to the position passed in through the
 * intent. initData reads the extras, installs the adapter and calls loadData, and a
 * swipe-to-refresh calls loadData again. loadData's response goes through groupByDept, which
 * flattens, sorts and tags the rows with item types, and the adapter then picks a layout for each
 * row from its type. A row tap calls doMamageCommitteeMember, which reports RESULT_OK and closes
 * the screen once the success dialog is confirmed.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.elrebex.house.bean.SetMemberToPositionBean;
import com.elrebex.house.bean.WorkmateSearchResponseBody;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectMemberActivity extends BaseActivity {

    /**
     * These view fields are filled by the generated view binder when ButterKnife.bind runs in
     * onCreate.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RelativeLayout rl1;
    RecyclerView rvMember;
    SwipeRefreshLayout srl;
    private String deptName;
    private String deptId;
    private String positionName;
    /**
     * This id is taken from the "positionId" intent extra; it is the only extra sent to the
     * server, as the position to assign to.
     */
    private String positionId;
    /**
     * The adapter starts with no list; each successful load replaces its data through setNewData.
     */
    private MyAdapter myAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_select_member;
    }

    @Override
    public void initListener() {
        // A pull runs a full reload; loadData's onFinish clears the spinner whether the request
        // succeeds or fails.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("选择成员");
        btnMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        deptName = intent.getStringExtra("deptName");
        deptId = intent.getStringExtra("deptId");
        positionName = intent.getStringExtra("positionName");
        // getStringExtra returns null for any extra the caller did not put in the intent.
        positionId = intent.getStringExtra("positionId");

        srl.setColorSchemeColors(refreshColorArray);
        myAdapter = new MyAdapter(null);
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvMember.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are also real members, so every adapter position maps to one
                // colleague, and tapping a heading row assigns that colleague.
                List<ColleaguesInformationEntity> data = adapter.getData();
                ColleaguesInformationEntity colleaguesInformationEntity = data.get(position);
                doMamageCommitteeMember(colleaguesInformationEntity.getUserId());
            }
        });
        loadData();
    }

    /**
     * Rows of type 0 use the layout with a department heading, and rows of type 1 use the plain
     * member layout. groupByDept sets the type of each entity.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<ColleaguesInformationEntity, BaseViewHolder> {
        public MyAdapter(List<ColleaguesInformationEntity> data) {
            super(data);
            addItemType(0, R.layout.item_prop_members_with_tittle);
            addItemType(1, R.layout.item_prop_members);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColleaguesInformationEntity item) {
            // Only the type 0 layout has the department heading view, so it is filled only for
            // those rows.
            if (helper.getItemViewType() == 0) {
                helper.setText(R.id.tv_dept_top, item.getDeptmentName());
            }
            helper.setText(R.id.tv_item_name, item.getName())
                    .setText(R.id.tv_dept_name, item.getPositionName());

            ImageView imageView = helper.getView(R.id.iv_user_icon);
            // With no head image URL, the default avatar drawable is loaded directly; otherwise
            // that same drawable serves as the placeholder while the URL loads and as the fallback
            // on error.
            if (TextUtils.isEmpty(item.getHeadImage())) {
                Picasso.with(getContext().getApplicationContext())
                        .load(R.drawable.ic_moren_touxiang_boy)
                        .transform(new ResizeTransform(imageView))
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy).into(imageView);
            } else {
                Picasso.with(getContext().getApplicationContext())
                        .load(item.getHeadImage())
                        .transform(new ResizeTransform(imageView))
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy).into(imageView);
            }
        }
    }

    /**
     * 设置用户为某岗位成员
     */
    private void doMamageCommitteeMember(final String targetUserId) {
        // The request carries the current user's id and token, the tapped colleague as
        // targetUserId, and the positionId extra; tag(this) groups the request under this
        // activity.
        OkGo.<SetMemberToPositionBean>post(API.getSetPositionURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("targetUserId", targetUserId)
                .params("positionId", positionId)
                .execute(new JsonCallback<SetMemberToPositionBean>(SetMemberToPositionBean.class) {
                    @Override
                    public void onSuccess(Response<SetMemberToPositionBean> response) {
                        SetMemberToPositionBean body = response.body();
                        // Success has two levels: code 200 means the call itself worked, and
                        // result status 0 means the assignment was made; any other status shows
                        // the server's information text in a failure dialog.
                        if (body.getCode() == 200) {
                            if (body.getResult().getStatus() == 0) {
                                //成功
                                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                    @Override
                                    public boolean onSingleCallback() {
                                        // The result is set before finish so the calling screen
                                        // sees RESULT_OK only after the user confirms the success
                                        // dialog.
                                        setResult(RESULT_OK);
                                        finish();
                                        return true;
                                    }
                                }).syncSingleOptionSuccessDialog("编辑成功", "确定");
                            } else {
                                //失败
                                showSingleBtnFailDialog("编辑失败:" + body.getResult().getInformation());
                            }
                        } else {
                            // For any code other than 200, the top-level server message is shown
                            // as a toast.
                            ToastUtils.showToastShort(body.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<SetMemberToPositionBean> response) {
                        // Errors are left to JsonCallback's own handling; the loading dialog is
                        // still dismissed in onFinish.
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<SetMemberToPositionBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts, and onFinish closes it
                        // after either success or error.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    private void loadData() {
        // The colleague list is queried by the user's direct company id and managed district id,
        // not by the department extras.
        OkGo.<WorkmateSearchResponseBody>post(API.getqueryOrgColleagueListUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("orgId", UserInformationManager.getInstance().getUserDirectCompanyId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<WorkmateSearchResponseBody>(WorkmateSearchResponseBody.class) {
                    @Override
                    public void onSuccess(Response<WorkmateSearchResponseBody> response) {
                        WorkmateSearchResponseBody body = response.body();
                        if (body.getCode() == 200) {
                            if (body.getResult().getStatus() == 0) {
                                //成功
                                ArrayList<ColleaguesInformationEntity> colleaguesInformationEntities = groupByDept(body.getResult());
                                // setNewData replaces the whole list, so a refresh never appends
                                // duplicates.
                                myAdapter.setNewData(colleaguesInformationEntities);
                            } else {
                                //失败
                                ToastUtils.showToastShort(body.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(body.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<WorkmateSearchResponseBody> response) {
                        // Network or parsing failures show a generic toast and leave the current
                        // list as it is.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<WorkmateSearchResponseBody, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clearing the refresh state also covers the first load from initData,
                        // which does not start it by a pull.
                        srl.setRefreshing(false);
                    }
                });
    }

    /**
     * Flattens the per-department user groups into one list of entities, skipping null groups and
     * groups whose user list is null. If the result or its user list is null, it returns an empty
     * list, and setNewData then clears the screen.
     */
    private ArrayList<ColleaguesInformationEntity> groupByDept(WorkmateSearchResponseBody.ResultBean resultBean) {
        ArrayList<ColleaguesInformationEntity> colleaguesInformation = new ArrayList<>();
        if (resultBean != null && resultBean.getUserList() != null) {
            ColleaguesInformationEntity bean;
            List<WorkmateSearchResponseBody.ResultBean.UserListBean> colleagueList = resultBean.getUserList();
            for (int i = 0; i < colleagueList.size(); i++) {
                if (colleagueList.get(i) == null) continue;
                if (colleagueList.get(i).getUsers() == null) continue;
                for (int j = 0; j < colleagueList.get(i).getUsers().size(); j++) {
                    bean = new ColleaguesInformationEntity();
                    WorkmateSearchResponseBody.ResultBean.UserListBean userListBean = colleagueList.get(i);
                    bean.setAge(String.valueOf(userListBean.getUsers().get(j).getAge()));
                    // A blank department name is replaced by a fixed label, so the sort and the
                    // equality check below always get a non-null name.
                    bean.setDeptmentName(TextUtils.isEmpty(userListBean.getDeptName()) ? "部门:待定" : userListBean.getDeptName());
                    bean.setDeptmentId(userListBean.getDeptId());
                    bean.setGender(userListBean.getUsers().get(j).getGenderStr());
                    bean.setName(userListBean.getUsers().get(j).getPropertyUserName());
                    // A blank role name is likewise replaced by a fixed label before it is shown
                    // as the member's position.
                    bean.setPositionName(TextUtils.isEmpty(userListBean.getUsers().get(j).getRoleName()) ? "岗位:待定" : userListBean.getUsers().get(j).getRoleName());
                    bean.setHeadImage(userListBean.getUsers().get(j).getHeadImageUrl());
                    bean.setUserId(userListBean.getUsers().get(j).getPropertyUserId());
                    bean.setHuanxinId(userListBean.getUsers().get(j).getHuanxinId());
                    colleaguesInformation.add(bean);
                }

            }
            //给员工列表排序
            Collections.sort(colleaguesInformation, new Comparator<ColleaguesInformationEntity>() {
                @Override
                public int compare(ColleaguesInformationEntity lhs, ColleaguesInformationEntity rhs) {
                    return rhs.getDeptmentName().compareTo(lhs.getDeptmentName());
                }
            });

            // The first row and each row whose department differs from the row before it become
            // type 0 headings. For example, sorted departments B, B, A give types 0, 1, 0.
            for (int i = 0; i < colleaguesInformation.size(); i++) {
                ColleaguesInformationEntity colleaguesInformationEntity = colleaguesInformation.get(i);

                if (i == 0) {
                    colleaguesInformationEntity.setItemType(0);
                } else {
                    if (colleaguesInformationEntity.getDeptmentName().equals(colleaguesInformation.get(i - 1).getDeptmentName())) {
                        colleaguesInformationEntity.setItemType(1);
                    } else {
                        colleaguesInformationEntity.setItemType(0);
                    }
                }
            }


        }
        return colleaguesInformation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated view binder, which fills the view fields and sets up the back click
        // handler.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reached through the debounced listener the binder installs on rl_back; only that id is
     * handled, and it calls finishAct.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finishAct();
        }
    }
}
