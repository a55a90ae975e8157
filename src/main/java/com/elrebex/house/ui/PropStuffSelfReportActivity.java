/*
 * Shows the logged-in staff member's own temperature records and lets them add one. initData sets
 * up the list and calls loadData, which posts a query for this user's records. If the first record
 * returned is dated today, loadData shows it in the header fields, removes it from the list and
 * keeps the input row disabled; otherwise it enables the input row. The remaining records go to
 * MyAdapter. Tapping the enabled input row opens TempInputDialog, and the chosen value goes to
 * upLoadPeopleTemp, which posts it and calls loadData again on success. Swipe refresh also reruns
 * loadData.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.TempPropPeopleListBean;
import com.elrebex.house.bean.backhomepeople.DeleteBackHomePeopleBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.dailog.peoplebackhome.TempInputDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 物业自己登记体温界面
 */
public class PropStuffSelfReportActivity extends BaseActivity {

    /**
     * These fields are filled by the binder's bind and cleared by its unbind. They are
     * package-visible so the binder in the same package can assign them, and their names must
     * match its assignments.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView iv1;
    TextView tvTemp;
    TextView tvTime;
    RecyclerView rvList;
    CustomPageStatusView pageStatusView;
    SwipeRefreshLayout srl;
    RelativeLayout rlInput;

    public static final int TO_SELECT_TEMP  = 400;

    /**
     * Created in initData with no data. Its current list decides whether a failure shows a full
     * status page or only a toast.
     */
    private MyAdapter myAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_prop_stuff_self_report;
    }

    @Override
    public void initListener() {
        // A pull-down reruns loadData. The request's onFinish turns the refresh spinner off again.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               loadData();
            }
        });
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_prop_staff_self_temp, null);
        rvList.setAdapter(myAdapter);
        // Input starts disabled and is enabled only once loadData finds no record for today. A
        // disabled view does not deliver clicks, so the dialog can't open before the day's state
        // is known.
        rlInput.setEnabled(false);
        loadData();
    }


    private void loadData() {
        // staffId is sent as the same user id as userId, so the query returns the caller's own
        // records. The request is tagged with the activity so OkGo can match it to this screen.
        OkGo.<TempPropPeopleListBean>post(API.getQueryTemperatureDeatilUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("staffId", UserInformationManager.getInstance().getUserId())
                .execute(new JsonCallback<TempPropPeopleListBean>(TempPropPeopleListBean.class) {
                    @Override
                    public void onSuccess(Response<TempPropPeopleListBean> response) {
                        final TempPropPeopleListBean body = response.body();
                        // The page status view's parser gets the response code, the result status
                        // and the adapter. The callback below does the actual filling on success
                        // and handles the failure cases it reports.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                List<TempPropPeopleListBean.ResultBean.TemperaturesBean> list = body.getResult().getTemperatures();
                                if (list.size() > 0) {
                                    // 根据第一条数据决定按钮和图标显示
                                    String createTime = list.get(0).getCreateTime();
                                    try {
                                        // createTime is expected in yyyy-MM-dd HH:mm:ss form, so
                                        // its first 10 characters are the date. These are compared
                                        // with today's date formatted the same way.
                                        String currentTime = Util.longToString(System.currentTimeMillis(), "yyyy-MM-dd");
                                        // 判断第一天数据的时间和当前时间是否一样,一样就代表今天已经登记了
                                        if (currentTime.equals(createTime.substring(0, 10))) {
                                            double temperatureNum = list.get(0).getTemperatureNum();
                                            // Values below 50 are shown in Celsius and others in
                                            // Fahrenheit, e.g. 36.5 gives "36.5℃" and 97.7 gives
                                            // "97.7℉".
                                            if (temperatureNum < 50) {
                                                tvTemp.setText(temperatureNum + "℃");
                                            } else {
                                                tvTemp.setText(temperatureNum + "℉");
                                            }
                                            // 如果只有一条数据就隐藏布局
                                            if (list.size() == 1) {
                                                // With a single record, that record is today's and
                                                // is removed below, so the list would be empty.
                                                pageStatusView.setVisibility(View.GONE);
                                            } else {
                                                pageStatusView.setVisibility(View.VISIBLE);
                                            }
                                            tvTime.setText(getTime(list.get(0).getCreateTime()));
                                            rlInput.setEnabled(false);

                                            // Removes today's record from the bean's own list so
                                            // it appears only in the header and not again in the
                                            // list.
                                            list.remove(0);
                                        }else {
                                            rlInput.setEnabled(true);
                                        }

                                    } catch (ParseException e) {
                                        // If longToString throws, the input row keeps the enabled
                                        // state it already had, and the full list, including the
                                        // first record, goes to the adapter.
                                        e.printStackTrace();
                                    }

                                }else {
                                    rlInput.setEnabled(true);
                                }
                                // Replaces the adapter's data with whatever remains, which may be
                                // an empty list.
                                myAdapter.setNewData(list);
                                return true;
                            }

                            @Override
                            public void onError(int type, int code) {
                                /**
                                 * 只有本地没数据的时候采取显示缺省页
                                 */
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    // Status page 114 is shown only when the list is empty;
                                    // otherwise the existing records stay on screen.
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<TempPropPeopleListBean> response) {
                        // Network failure: with records already shown it only toasts and keeps
                        // them; with none it shows status page 109.
                        if (myAdapter.getData() != null && myAdapter.getData().size() != 0) {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        } else {
                            pageStatusView.displayStatusPage(109);
                        }
                    }

                    @Override
                    public void onStart(Request<TempPropPeopleListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The status page 102 appears only on a load with an empty list, so a
                        // refresh over existing records leaves them visible.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Runs once the request ends. It stops the refresh spinner and sets status
                        // page 100; any exception thrown here is printed and ignored.
                        try {
                            srl.setRefreshing(false);
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Renders each older record into item_prop_staff_self_temp using the same unit rule as the
     * header and the time reformatted by getTime. It is a non-static inner class so it can call
     * the activity's getTime.
     */
    public class MyAdapter extends BaseQuickAdapter<TempPropPeopleListBean.ResultBean.TemperaturesBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<TempPropPeopleListBean.ResultBean.TemperaturesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TempPropPeopleListBean.ResultBean.TemperaturesBean item) {
            double temperatureNum = item.getTemperatureNum();
            if (temperatureNum < 50) {
                helper.setText(R.id.tv_temp, temperatureNum + "℃");
            } else {
                helper.setText(R.id.tv_temp, temperatureNum + "℉");
            }
            helper.setText(R.id.tv_time, getTime(item.getCreateTime()));
        }
    }


    private void upLoadPeopleTemp(String temperatureNum){
        // Sends the value string exactly as the dialog returned it, along with the user's
        // department and managed district from UserInformationManager. machineId, machineName and
        // clientType are always sent as "1".
        OkGo.<DeleteBackHomePeopleBean>post(API.getOneselfAddTemperatureUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("temperatureNum", temperatureNum)
                .params("deptId", UserInformationManager.getInstance().getUserDeptmentId())
                .params("deptName", UserInformationManager.getInstance().getUserDeptmentName())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("villageDeptName", UserInformationManager.getInstance().getUserManageDistrictName())
                .execute(new JsonCallback<DeleteBackHomePeopleBean>(DeleteBackHomePeopleBean.class) {
                    @Override
                    public void onSuccess(Response<DeleteBackHomePeopleBean> response) {
                        final DeleteBackHomePeopleBean body = response.body();
                        // Success needs both code 200 and a result status of 0; otherwise the
                        // server's message or information is toasted. Prefixing with "" turns a
                        // null text into the string "null".
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("" + body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0){
                            ToastUtils.showToastShort("" + body.getResult().getInformation());
                            return;
                        }
                        ToastUtils.showToastShort("登记成功");
                        // Reloading makes the new record today's header entry, which disables the
                        // input row again.
                        loadData();
                    }

                    // Left empty, so an upload shows no loading page.
                    @Override
                    public void onStart(Request<DeleteBackHomePeopleBean, ? extends Request> request) {

                    }

                    // Left empty, so the page status view and the spinner are untouched after an
                    // upload.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Response<DeleteBackHomePeopleBean> response) {
                        ToastUtils.showToastShort("网路不稳定，请稍后重试");
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through the binder.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Called by the binder's debouncing listeners for rl_back and rl_input only.
        switch (v.getId()){
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.rl_input:
                // The callback receives the entered temperature as a string and uploads it
                // directly; nothing here checks its range.
                new TempInputDialog(this).setOnItemSelectedCallback(new TempInputDialog.IOnItemSelectCallBack() {
                    @Override
                    public void onitemSelect(String temperatureNum) {
                        upLoadPeopleTemp(temperatureNum);
                    }
                }).show();
                break;
        }
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转换为 yyyy/MM/dd HH:mm:ss 格式
     */
    private String getTime(String time) {
        // Parses the time with the dash pattern, then formats the same instant with the slash
        // pattern, so only the date separators change and the clock part stays the same. A new
        // SimpleDateFormat is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt2 = null;
        try {
            dt2 = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long lEndTime = dt2.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return simpleDateFormat.format(new Date(lEndTime));
    }

}
