/*
 * Shows today's temperature records for staff in the user's managed district and lets the user
 * record a temperature or open one person's history. loadData posts the session and district ids
 * and flattens the returned department groups into one list of staff rows for MyAdapter. It also
 * drives the page status view and the pull-to-refresh state from the request lifecycle. Tapping a
 * row's temperature opens an input dialog only when nothing is recorded yet, and the entered value
 * goes to upLoadPeopleTemp, which posts it and reloads the list on success. The tapped row is kept
 * in mChooseUsersBean between the tap and the dialog callback.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.PropUserTestTempListBean;
import com.elrebex.house.bean.backhomepeople.DeleteBackHomePeopleBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.peoplebackhome.TempInputDialog;
import com.elrebex.house.dailog.peoplebackhome.TempMeasureFaceToFaceDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class PropUserTestTempActivity extends BaseActivity {


    /**
     * These fields are package-private so the generated view binder can fill them when
     * ButterKnife.bind runs in onCreate. They are null before that.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvList;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout srl;

    public static final int TO_SELECT_TEMP = 400;

    private MyAdapter myAdapter;
    /**
     * Holds the row tapped most recently. The input dialog's callback reads this field when a
     * value is confirmed, so tapping another row before confirming changes whose temperature is
     * uploaded.
     */
    private PropUserTestTempListBean.ResultBean.UserListBean.UsersBean mChooseUsersBean;


    @Override
    public int getContentView() {
        return R.layout.activity_prop_user_test_temp;
    }

    @Override
    public void initListener() {

        // A pull-down refresh reruns the same request as the initial load. Load-more is turned off
        // below because the whole list arrives in one response.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        srl.setRefreshHeader(new ClassicsHeader(this));
        srl.setRefreshFooter(new ClassicsFooter(this));

        srl.setEnableLoadMore(false);//不需要加载更多


        // The retry action on the error page also reloads.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int currLayerCount) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The title comes from the "funtionTitle" extra, spelled that way. A missing extra gives
        // null, which the TextView shows as empty.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. loadData fills it, and its size then decides between
        // status pages and toasts.
        myAdapter = new MyAdapter(R.layout.item_prop_staff_temp, null);
        rvList.setAdapter(myAdapter);


        btnMore.setVisibility(View.GONE);


        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the row picked is the one shown
                // at the moment of the tap.
                List<PropUserTestTempListBean.ResultBean.UserListBean.UsersBean> list = adapter.getData();
                mChooseUsersBean = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_people_temp://填写体温

                        // A non-empty temperature means today's value is already recorded. The
                        // dialog opens only when it is empty; otherwise a toast says not to report
                        // again.
                        if (TextUtils.isEmpty(mChooseUsersBean.getTemperatureNum())) {
                            TempInputDialog dialog;
                            dialog = new TempInputDialog(PropUserTestTempActivity.this);
                            dialog.setOnItemSelectedCallback(new TempInputDialog.IOnItemSelectCallBack() {
                                @Override
                                public void onitemSelect(String temp) {
                                    upLoadPeopleTemp(mChooseUsersBean, temp);
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtils.showToastShort("请勿重复填报");
                        }

                        break;

                    case R.id.tv_detail://某人的测温详情
                        // Passes the person's id, name and day count, plus a position label built
                        // as "(dept-role)". For example, department A and role B give "(A-B)".
                        Intent intent = new Intent(PropUserTestTempActivity.this, TempMeasurePropPeopleDetailActivity.class);
                        intent.putExtra("peopleId", mChooseUsersBean.getPropertyUserId());
                        intent.putExtra("peopleName", mChooseUsersBean.getPropertyUserName());
                        intent.putExtra("dayNumber", mChooseUsersBean.getTemperatureDayNum());
                        intent.putExtra("position", "(" + mChooseUsersBean.getDeptName() + "-" + mChooseUsersBean.getRoleName() + ")");
                        startActivity(intent);

                        break;
                }
            }
        });

        // Loading starts last so the adapter and listeners exist before any callback touches them.
        loadData();
    }

    /**
     * Opens the face-to-face measuring dialog for the given row and uploads whatever value that
     * dialog returns. The callback's own temp parameter shadows the argument of the same name.
     */
    public void setPeopleTemp(PropUserTestTempListBean.ResultBean.UserListBean.UsersBean usersBean, String temp) {


        TempMeasureFaceToFaceDialog dialog = new TempMeasureFaceToFaceDialog(this, "");
        dialog.SetOnSelectCallBack(new TempMeasureFaceToFaceDialog.OnClickCallBack() {
            @Override
            public void onCallClick(String temp) {
                upLoadPeopleTemp(usersBean, temp);
            }
        });

        dialog.show();

    }

    /**
     * 上传某人的体温
     *
     * @param temp 体温
     */
    private void upLoadPeopleTemp(PropUserTestTempListBean.ResultBean.UserListBean.UsersBean usersBean, String temp) {
        // Sends the signed-in user's id and token, fixed "1" machine and client fields, and the
        // staff and department ids taken from the tapped row.
        OkGo.<DeleteBackHomePeopleBean>post(API.getAddTemperatureUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("staffId", usersBean.getPropertyUserId())
                .params("villageDeptId", usersBean.getVillageDeptId())
                .params("villageDeptName", usersBean.getVillageDeptName())
                .params("deptId", usersBean.getDeptId())
                .params("deptName", usersBean.getDeptName())
                .params("temperatureNum", temp)
                .execute(new JsonCallback<DeleteBackHomePeopleBean>(DeleteBackHomePeopleBean.class) {
                    @Override
                    public void onStart(Request<DeleteBackHomePeopleBean, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<DeleteBackHomePeopleBean> response) {
                        DeleteBackHomePeopleBean responseBody = response.body();
                        // Failure is checked at two levels: first a response code other than 200,
                        // then a result status other than 0. Each case shows the server's text,
                        // and + "" turns a null message into the text "null" instead of passing
                        // null.
                        if (responseBody.getCode() != 200) {
                            ToastUtils.showToastShort(responseBody.getMessage() + "");
                            return;
                        }

                        if (responseBody.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(responseBody.getResult().getInformation() + "");
                            return;
                        }
                        ToastUtils.showToastShort("登记成功");
                        // Reloading fetches the row again, so it now shows the temperature and its
                        // input dialog will no longer open.
                        loadData();
                    }

                    @Override
                    public void onError(Response<DeleteBackHomePeopleBean> response) {
                        // A failed upload only shows a toast. The row stays unrecorded, so the
                        // user can tap it again.
                        ToastUtils.showToastShort("网路不稳定，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadData() {
        // Uses the same session and fixed fields as the upload, scoped by the user's direct
        // company id and managed district id.
        OkGo.<PropUserTestTempListBean>post(API.getQueryTemperatureTodayUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("orgId", UserInformationManager.getInstance().getUserDirectCompanyId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<PropUserTestTempListBean>(PropUserTestTempListBean.class) {
                    @Override
                    public void onStart(Request<PropUserTestTempListBean, ? extends Request> request) {

                        // Status page 102 appears only when no rows are displayed, so a refresh
                        // over existing rows keeps them visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onSuccess(Response<PropUserTestTempListBean> response) {
                        PropUserTestTempListBean responseBody = response.body();

                        // The parser receives the response code and result status along with the
                        // adapter, then calls back on success or error. The success callback must
                        // load the rows and report whether any exist.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(responseBody.getCode(), responseBody.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // Groups are flattened in order. For example, groups with 2 and 3
                                // users give 5 rows, with the first group's users first.
                                List<PropUserTestTempListBean.ResultBean.UserListBean.UsersBean> data = new ArrayList<>();

                                List<PropUserTestTempListBean.ResultBean.UserListBean> list = responseBody.getResult().getUserList();
                                for (int i = 0; i < list.size(); i++) {
                                    PropUserTestTempListBean.ResultBean.UserListBean bean = list.get(i);
                                    List<PropUserTestTempListBean.ResultBean.UserListBean.UsersBean> users = bean.getUsers();

                                    for (int j = 0; j < users.size(); j++) {
                                        PropUserTestTempListBean.ResultBean.UserListBean.UsersBean usersBean = users.get(j);

                                        data.add(usersBean);
                                    }
                                }

                                // setNewData replaces every row instead of appending, which fits
                                // with load-more being disabled.
                                myAdapter.setNewData(data);
                                // Returns false for an empty result, so the parser can treat it
                                // differently from a filled list.
                                return myAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int currLayer, int currCount) {
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Response<PropUserTestTempListBean> response) {
                        // When rows are already shown, a failure keeps them and shows a toast.
                        // When there are none, status page 109 takes over the screen.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error. It ends both the refresh and load-more
                        // states and sets status 100, and any exception here is printed instead of
                        // propagated.
                        try {
                            srl.finishRefresh();
                            srl.finishLoadMore();
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds one staff row per item. The constructor registers child clicks on the temperature and
     * detail views, and they reach the listener set in initData.
     */
    public class MyAdapter extends BaseQuickAdapter<PropUserTestTempListBean.ResultBean.UserListBean.UsersBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<PropUserTestTempListBean.ResultBean.UserListBean.UsersBean> data) {
            super(layoutResId, data);
            addChildClickViewIds(R.id.tv_people_temp, R.id.tv_detail);

        }

        @Override
        protected void convert(BaseViewHolder helper, PropUserTestTempListBean.ResultBean.UserListBean.UsersBean item) {

            // The role text reads "(dept-role)", and the count reads "已测温3天" for three days.
            helper.setText(R.id.tv_people_name, item.getPropertyUserName())
                    .setText(R.id.tv_role, "("+item.getDeptName() + "-" + item.getRoleName() + ")")
                    .setText(R.id.tv_msg, "已测温" + item.getTemperatureDayNum() + "天");
            if (TextUtils.isEmpty(item.getTemperatureNum())) {
                helper.setText(R.id.tv_people_temp, "");
            } else {
                // Values below 50 get a Celsius label and the rest get Fahrenheit. For example,
                // "36.5" shows "36.5℃", "98.6" shows "98.6℉", and parseDouble turns "36" into
                // "36.0℃". A non-empty value must parse as a number.
                double mNum = Double.parseDouble(item.getTemperatureNum());
                if (mNum < 50) {
                    helper.setText(R.id.tv_people_temp, "" + mNum + "℃");
                } else {
                    helper.setText(R.id.tv_people_temp, "" + mNum + "℉");
                }
            }

            TextView tvStatus = (TextView) helper.getView(R.id.tv_status);

            // The status uses the same empty check. Empty means not measured today and gets a
            // fixed colour; otherwise the text uses the color_text_999999 resource.
            if (TextUtils.isEmpty(item.getTemperatureNum())) {
                tvStatus.setText("今日未测温");
                tvStatus.setTextColor(0xFFFE5A5A);
            } else {
                tvStatus.setText("今日已测温");
                tvStatus.setTextColor(getResources().getColor(R.color.color_text_999999));

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back area does anything here. Other views routed to this method, such as the
        // more button, fall through.
        int id = v.getId();
        if (id == R.id.rl_back) {
            this.finish();
        }
    }
}
