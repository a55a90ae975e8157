/*
 * Lists the positions in one department and hands the tapped position to SelectMemberActivity.
 * initData reads deptName and deptId, sets up the list and calls loadData, which posts to a shared
 * service endpoint and fills MyAdapter. A RESULT_OK from SelectMemberActivity makes this screen
 * return RESULT_OK and close too, so the result passes back to whichever screen opened it. Views
 * come from ButterKnife.bind in onCreate.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elrebex.house.bean.orgmanager.PositionManageListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.MaxRecyclerView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class DeptAddMemberSelectPositionActivity extends BaseActivity {
    private String deptId;
    public static final int TAG_ADD = 200;
    public static final int TAG_EDIT = 100;

    RelativeLayout rl1;
    /**
     * The request code used when starting SelectMemberActivity, and checked again in
     * onActivityResult.
     */
    public static final int TO_SELECT_COMMITTEE_MEMBER = 200;
    MaxRecyclerView rvData;
    private MyAdapter myAdapter;
    private int mWidth;
    private int mHeight;
    SwipeRefreshLayout srl;
    RelativeLayout rlBack;

    @Override
    public int getContentView() {
        return R.layout.activity_dept_add_member_select_position;
    }
    ImageView ivBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;

    @Override
    public void initListener() {
        // A pull refresh reruns loadData. The indicator is cleared in that request's onFinish.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        // deptName is captured by the click listener below only so it can be forwarded to
        // SelectMemberActivity.
        final String deptName = intent.getStringExtra("deptName");
        deptId = intent.getStringExtra("deptId");

        textTitle.setText("选择岗位");
        btnMore.setVisibility(View.GONE);


        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only by a successful loadData.
        myAdapter = new MyAdapter(R.layout.item_position_manage, null);
        rvData.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's own data, so the tapped position always matches
                // the row that was drawn.
                List<PositionManageListBean.ResultBean.PositionListBean> positionListBeans = adapter.getData();
                PositionManageListBean.ResultBean.PositionListBean positionListBean = positionListBeans.get(position);
                Intent intent1 = new Intent(DeptAddMemberSelectPositionActivity.this, SelectMemberActivity.class);
                intent1.putExtra("deptName", deptName);
                intent1.putExtra("deptId", deptId);
                intent1.putExtra("positionName", positionListBean.getPosition_name());
                intent1.putExtra("positionId", positionListBean.getPosition_id());
                // The chosen department and position travel as extras. The reply is handled in
                // onActivityResult.
                startActivityForResult(intent1,TO_SELECT_COMMITTEE_MEMBER);
            }
        });


        loadData();
    }

    private void loadData() {

        // The request names the service and function as parameters and asks for page 1 with a page
        // size of 1000, so at most 1000 positions are shown.
        OkGo.<PositionManageListBean>post(API.getPropServiceUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("deptId", deptId)
                .params("pageNum", 1)
                .params("pageCount", 1000)
                .params("service", "committeeOrgService")
                .params("function", "positionList_committeeRegist")

                .execute(new JsonCallback<PositionManageListBean>(PositionManageListBean.class) {
                    @Override
                    public void onSuccess(Response<PositionManageListBean> response) {
                        PositionManageListBean baseBean = response.body();
                        // Success needs both code 200 and result status 0. Either failure shows
                        // the server's text and returns, leaving the current list unchanged.
                        if (baseBean.getCode() != 200) {
                            ToastUtils.showToastShort(baseBean.getMessage());
                            return;
                        }
                        if (baseBean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(baseBean.getResult().getInformation());
                            return;
                        }
                        List<PositionManageListBean.ResultBean.PositionListBean> deptList = baseBean.getResult().getPositionList();
                        myAdapter.setNewData(deptList);
                    }

                    @Override
                    public void onError(Response<PositionManageListBean> response) {
                        // A network failure only runs the base callback's handling. The list and
                        // any earlier rows stay as they were.
                        super.onError(response);

                    }

                    @Override
                    public void onStart(Request<PositionManageListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, together with the
                        // swipe indicator.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back-area click through the matching ViewBinder, which
        // fails if the layout lacks any required id.
        ButterKnife.bind(this);



    }

    /**
     * Reached through the debounced listener on rl_back, and finishes the screen without setting a
     * result.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /**
     * Left empty, because back clicks are routed to onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * A non-static inner adapter that renders each position row from item_position_manage.
     */
    public class MyAdapter extends BaseQuickAdapter<PositionManageListBean.ResultBean.PositionListBean, BaseViewHolder> {

        private int X;
        private int Y;

        public MyAdapter(int layoutResId, List<PositionManageListBean.ResultBean.PositionListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PositionManageListBean.ResultBean.PositionListBean item) {
            // Only the position name is written into each row.
            baseViewHolder.setText(R.id.tv_name, item.getPosition_name());
            RelativeLayout view1 = baseViewHolder.getView(R.id.rl_position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. Cancelling member selection returns here
        // with this screen still open.
        if (resultCode == RESULT_OK&&requestCode==TO_SELECT_COMMITTEE_MEMBER) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
