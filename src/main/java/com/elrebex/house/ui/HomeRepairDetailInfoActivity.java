/*
 * Shows one repair visit: its category, time, description, house-owner image, photos and progress
 * steps, plus a bottom bar whose controls depend on a numeric status. The visit arrives either as
 * a serialized bean in the launching intent or, when that is absent, is fetched by the serviceId
 * extra, and the screen is filled once the reply arrives. initListener wires the clicks and both
 * lists, reads the intent and calls initData. synStatus copies the bean into the views and records
 * serviceStatus and serviceId, and syncBottomStatus maps serviceStatus to visible controls.
 * Screens opened for a result, a payment event or a pull-to-refresh then update serviceStatus and
 * reload the bean by serviceId.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.RepairServicePicAdapter;
import com.elrebex.house.adapter.StaffRepairServiceProgressAdapter;
import com.elrebex.house.bean.repairAreportevent.HomeRepairServicePaySuccessBean;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.dailog.DialogCashConfirm;
import com.elrebex.house.eventbusbody.RepairPaySuccessEvent;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:报修详情
 */

public class HomeRepairDetailInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes for startActivityForResult, which onActivityResult switches on.
     * REQUEST_CODE_SET_PAY_COUNT is used by both routes into the exploration screen.
     */
    private static final int REQUEST_CODE_ADD_ITEM = 300;
    private static final int REQUEST_CODE_COMPLETE = 400;
    private static final int REQUEST_CODE_SET_PAY_COUNT = 500;
    //前往支付的页面
    public static final int TO_PAYWAY_SELECT_ACTIVITY = 101;
    private static final int REQUEST_CODE_PAY = 600;

    /**
     * View fields are package-private with no annotations. The binder in this package assigns them
     * during ButterKnife.bind and nulls them on unbind, so they are null before binding.
     */
    TextView tvOk;
    RelativeLayout rlOk;

    LinearLayout llSetMenoy;
    TextView tvItemAdd;
    RelativeLayout rlItemAdd;
    TextView tvServiceFinish;
    RelativeLayout rlServiceFinish;
    LinearLayout bottombarItemAdd;
    RelativeLayout rlToPay;
    RelativeLayout rlBottom;
    ImageView ivLocationIcon;
    RoundImageView ivUserHead;
    TextView tvUserName;
    TextView tvUserHouse;
    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;
    TextView tvServiceCategry;
    TextView tvServiceTime;
    RelativeLayout rl1;
    TextView tvServiceContent;
    RecyclerView rvPic;
    TextView tvView;
    RelativeLayout rlTitleProcess;
    RecyclerView rvRepair;
    ScrollView sc;
    View viewBottomLine;
    TextView textTitle;
    TextView btnMore;
    RelativeLayout activityHomeRepairDetailInfo;
    SwipeRefreshLayout swiplayout;


    /**
     * Adapter for the progress steps. synStatus replaces its size and data on every load.
     */
    private StaffRepairServiceProgressAdapter staffRepairServiceProgressAdapter;


    @Override
    public int getContentView() {
        return R.layout.activity_home_repair_detail_info;
    }


    ImageView ivBack;
    RelativeLayout rlBack;

    private RepairServicePicAdapter picAdapter;
    /**
     * Photo URLs from the bean's imageUrls, shared by the photo grid and the full-screen viewer so
     * a tapped position opens the same picture.
     */
    private ArrayList<String> normalPicList;
    /**
     * token and userId are read in initData and sent with every request made here.
     */
    private String token;
    private String userId;
    /**
     * The visit being shown. Each successful load replaces it, and the click handlers that open
     * other screens read it, so it must be set before those buttons are tapped.
     */
    private ScheduleRepairServiceBean.ResultBean.VisitServiceListBean resultBean;
    /**
     * Drives syncBottomStatus. It is set from the bean in synStatus, from a returned statusCode in
     * onActivityResult, or to 3004 after a payment.
     */
    private int serviceStatus;
    /**
     * The launching intent, kept so goBack, onActivityResult and onEvent can hand it back as
     * result data. It stays null until initListener reads it.
     */
    private Intent mIntent;
    /**
     * Id used by loadData to reload the visit; only synStatus sets it. The local variable of the
     * same name in initData is separate and is only passed to loadBeanData.
     */
    private String serviceId;

    /**
     * Needs the views already bound. Sets this activity as click listener on seven views so their
     * taps reach onClick, and builds both lists with null data until a bean arrives. Only after
     * that does it read the intent and call initData.
     */
    @Override
    public void initListener() {

        rlItemAdd.setOnClickListener(this);
        rlServiceFinish.setOnClickListener(this);
        rlOk.setOnClickListener(this);
        ivCall.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        rlToPay.setOnClickListener(this);
        swiplayout.setOnRefreshListener(this);

        //添加图片
        rvPic.setLayoutManager(new GridLayoutManager(this, 2));
        picAdapter = new RepairServicePicAdapter(R.layout.item_repair_service_adapter_layout, null);
        picAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes normalPicList because initData gives that same list to
                // picAdapter.
                PictureLookActivity.startActivity(HomeRepairDetailInfoActivity.this, normalPicList, position);
            }
        });
        //添加项目数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRepair.setLayoutManager(linearLayoutManager);
        staffRepairServiceProgressAdapter = new StaffRepairServiceProgressAdapter(R.layout.item_maneger_count_repair_service_process, null);
        staffRepairServiceProgressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvRepair.setAdapter(staffRepairServiceProgressAdapter);
        rvRepair.setNestedScrollingEnabled(false);
        //progresslist的查看监听
        staffRepairServiceProgressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter rows come from resultBean.getProcessList(), set in synStatus, so
                // position picks the matching step. A step with no image does nothing, and a null
                // list, bad index or decode failure is caught and only printed.
                List<String> pictureList = null;
                String imageUrl;
                try {
                    imageUrl = resultBean.getProcessList().get(position).getImageUrl();
                    if (TextUtils.isEmpty(imageUrl)) return;
                    pictureList = ImageDecodeUtils.getNormalPicList(imageUrl);
                    //需要显示的图片
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(pictureList);
                    PictureLookActivity.startActivity(HomeRepairDetailInfoActivity.this, list, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mIntent = getIntent();
        // getExtras() returns null for an intent with no extras, so the launcher must put at least
        // one extra. Without a resultBean entry the cast yields null, and initData then loads by
        // serviceId.
        resultBean = (ScheduleRepairServiceBean.ResultBean.VisitServiceListBean) mIntent.getExtras().getSerializable("resultBean");
        initData();
    }

    /**
     * Resets the title and hides every bottom control. It then fills the screen from resultBean
     * or, when that is null, requests the visit by serviceId and returns. The request's success
     * callback sets resultBean and calls this method again, which then takes the fill path.
     */
    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read and the adapters made
        textTitle.setText("报修详情");
        //这里btnMore被重复使用为撤销按钮
        btnMore.setText("撤销");
        // btnMore starts hidden, and syncBottomStatus shows it only for status 2000 and 3000.
        btnMore.setVisibility(View.GONE);

        rlBottom.setVisibility(View.GONE);
        viewBottomLine.setVisibility(View.GONE);
        bottombarItemAdd.setVisibility(View.GONE);

        // These must be read before loadBeanData, which sends them as parameters.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        if (resultBean == null) {
            String serviceId = mIntent.getStringExtra("serviceId");
            //根据serviceId加载报修数据
            loadBeanData(serviceId);
            return;
        }
        synStatus();

        // An empty URL is replaced by a non-empty one because Picasso's load rejects an empty path
        // string. A failed load shows the same default drawable as the placeholder.
        String houseOwnerImageUrl = resultBean.getHouseOwnerImageUrl();
        if (TextUtils.isEmpty(houseOwnerImageUrl)) {
            houseOwnerImageUrl = "http://aaaa";
        }
        Picasso.with(this).load(houseOwnerImageUrl).placeholder(R.drawable.ic_moren_touxiang_boy)
                .error(R.drawable.ic_moren_touxiang_boy).into(ivUserHead);


        //需要显示的图片
        normalPicList = ImageDecodeUtils.getNormalPicList(resultBean.getImageUrls());
        picAdapter.setNewData(normalPicList);
    }

    /**
     * 根据serviceId加载报修数据，成功后重新初始化界面
     */
    private void loadBeanData(String serviceId) {
        // Posts the visit id, the user's credentials and the managed district id to the
        // service-detail endpoint, with no loading dialog. Only code 200 with result status 0 and
        // a non-empty list counts as success, and the first entry is used. Other codes and
        // statuses show a toast; an empty list changes nothing.
        OkGo.<ScheduleRepairServiceBean>post(API.getServiceDetailUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("visitServiceId", serviceId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        ScheduleRepairServiceBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> visitServiceList = body.getResult().getVisitServiceList();
                        if (visitServiceList != null && visitServiceList.size() > 0) {
                            // Calling initData rather than synStatus also loads the avatar and
                            // photos for a bean that arrived this way.
                            resultBean = visitServiceList.get(0);
                            initData();
                        }
                    }

                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }


    /**
     * Sets the bottom bar from serviceStatus alone. btnMore and the divider are hidden first, so
     * cases that do not mention them leave them hidden. For example, 3000 shows the bar, the
     * add-item bar, the divider and btnMore, while 3002 shows the bar with only the pay entry. A
     * value matching no case leaves rlBottom, bottombarItemAdd and rlToPay unchanged but still
     * hides btnMore and the divider.
     */
    private void syncBottomStatus() {
        btnMore.setVisibility(View.GONE);
        viewBottomLine.setVisibility(View.GONE);
        switch (serviceStatus) {
            // 1000 keeps every control hidden and shows only the divider.
            case 1000:
                rlBottom.setVisibility(View.GONE);
                bottombarItemAdd.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.VISIBLE);
                rlToPay.setVisibility(View.GONE);
                btnMore.setVisibility(View.GONE);
                break;
            //显示撤销按钮
            case 2000:
                rlBottom.setVisibility(View.VISIBLE);
                bottombarItemAdd.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.VISIBLE);
                rlToPay.setVisibility(View.GONE);
                btnMore.setVisibility(View.VISIBLE);
                break;
            //显示添加项目和撤销按钮
            case 3000:
                rlBottom.setVisibility(View.VISIBLE);
                bottombarItemAdd.setVisibility(View.VISIBLE);
                viewBottomLine.setVisibility(View.VISIBLE);
                rlToPay.setVisibility(View.GONE);
                btnMore.setVisibility(View.VISIBLE);
                break;
            // 3001, 3003 and 3004 all hide the whole bottom bar and each part of it.
            case 3001:
                rlBottom.setVisibility(View.GONE);
                bottombarItemAdd.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.GONE);
                rlToPay.setVisibility(View.GONE);
                break;
            //显示缴费
            case 3002:
                rlBottom.setVisibility(View.VISIBLE);
                bottombarItemAdd.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.GONE);
                rlToPay.setVisibility(View.VISIBLE);
                break;
            case 3003:
                rlBottom.setVisibility(View.GONE);
                bottombarItemAdd.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.GONE);
                rlToPay.setVisibility(View.GONE);
                break;
            //已缴费
            case 3004:
                rlBottom.setVisibility(View.GONE);
                bottombarItemAdd.setVisibility(View.GONE);
                rlToPay.setVisibility(View.GONE);
                viewBottomLine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Copies the bean's text fields into the views, gives its process list to the progress
     * adapter, records serviceStatus and serviceId, then redraws the bottom bar. resultBean must
     * be non-null. A null process list makes the size lookup throw, the exception is swallowed and
     * size stays 0, while setNewData still receives the null list.
     */
    private void synStatus() {
        tvServiceCategry.setText(resultBean.getServiceCategory());
        tvServiceTime.setText("预约时间: " + resultBean.getServiceTime());
        tvServiceContent.setText(resultBean.getServiceDiscribe());
        int size = 0;
        try {
            size = resultBean.getProcessList().size();
        } catch (Exception e) {
        }
        staffRepairServiceProgressAdapter.setSize(size);
        staffRepairServiceProgressAdapter.setNewData(resultBean.getProcessList());

        serviceStatus = resultBean.getStatus();
        serviceId = resultBean.getVisitServiceId();

        // A null or empty real name is shown as empty text.
        tvUserName.setText(TextUtils.isEmpty(resultBean.getUserRealName()) ? "" : resultBean.getUserRealName());
        tvUserHouse.setText(resultBean.getHouseName());
        //状态改变
        syncBottomStatus();
    }

    /**
     * Handles the seven views registered in initListener. Each screen opened here reports back
     * through onActivityResult under the request code passed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btnMore's action depends on the status. At 2000 it opens the exploration screen with
            // repairAble false; at any other status it opens the add-item screen with both flags
            // off.
            case R.id.btn_more:
                //状态为2000时跳转至勘探界面
                if (serviceStatus == 2000) {

                    Intent intent = new Intent(this, HomeExplorationActivity.class);
                    intent.putExtra("visitServiceId", resultBean.getVisitServiceId());
                    intent.putExtra("repairAble", false);
                    startActivityForResult(intent, REQUEST_CODE_SET_PAY_COUNT);
                    return;
                }
                Intent serviceFinishIntent1 = new Intent(this, HomeRepairServiceAddItemActivity.class);
                serviceFinishIntent1.putExtra("serviceId", resultBean.getVisitServiceId());
                //是否为添加项目
                serviceFinishIntent1.putExtra("isAddItem", "false");
                //是否完成
                serviceFinishIntent1.putExtra("isComplete", false);
                startActivityForResult(serviceFinishIntent1, REQUEST_CODE_ADD_ITEM);
                break;
            case R.id.iv_call:
                if (resultBean == null) return;
                callPhone(resultBean.getUserPhoneNum());
                break;
            case R.id.rl_back:
                goBack();
                break;
            case R.id.rl_item_add:
                Intent addItemIntent = new Intent(this, HomeRepairServiceAddItemActivity.class);
                addItemIntent.putExtra("serviceId", resultBean.getVisitServiceId());
                addItemIntent.putExtra("isAddItem", "true");
                startActivityForResult(addItemIntent, REQUEST_CODE_ADD_ITEM);
                break;
            case R.id.rl_ok:
                goExplorationActivity();
                break;
            case R.id.rl_service_finish:
                Intent serviceFinishIntent = new Intent(this, HomeRepairServiceAddItemActivity.class);
                serviceFinishIntent.putExtra("serviceId", resultBean.getVisitServiceId());
                //是否为添加项目
                serviceFinishIntent.putExtra("isAddItem", "false");
                //是否完成
                serviceFinishIntent.putExtra("isComplete", true);

                // Only the completion route passes the bean's price along.
                serviceFinishIntent.putExtra("price", resultBean.getPrice());
                startActivityForResult(serviceFinishIntent, REQUEST_CODE_COMPLETE);
                break;

            case R.id.rl_to_pay:
                // The whole bean goes to the pay-way screen as a serializable extra, and that
                // screen's result may carry a new statusCode.
                Intent intent = new Intent(this, PaywaySelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", resultBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, TO_PAYWAY_SELECT_ACTIVITY);
                break;
        }
    }

    /**
     * Returns the launching intent with RESULT_OK, so the caller gets a result even when nothing
     * changed.
     */
    private void goBack() {
        setResult(RESULT_OK, mIntent);
        finish();
    }

    //返回键监听
    @Override
    public void onBackPressed() {
        // goBack sets the result before the default back handling, so a back press also reports
        // RESULT_OK.
        goBack();
        super.onBackPressed();
    }

    private DialogCashConfirm dialogCashConfirm;

    //确认收费金额
    private void showConfirmDialog() {
        // The dialog shows the price formatted to two decimals. Confirming ignores the remark
        // argument and sends fixed texts through quaryPaySuccess.
        dialogCashConfirm = new DialogCashConfirm(this, "确认信息", getCost2PStr(resultBean.getPrice()));
        dialogCashConfirm.SetOnSelectCallBack(new DialogCashConfirm.OnClickCallBack() {
            @Override
            public void onCallClick(String remark) {
                quaryPaySuccess();
            }
        });
        dialogCashConfirm.show();
    }

    /**
     * Reports a charge for this visit with fixed message and remark texts and chargeType 0,
     * showing a loading dialog while the request runs. On code 200 with result status 0 it marks
     * the visit paid locally by setting 3004 and redrawing the bar, without reloading; any other
     * reply shows a toast.
     */
    private void quaryPaySuccess() {
        OkGo.<HomeRepairServicePaySuccessBean>post(API.getQuaryRepairServicePayUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("visitId", resultBean.getVisitServiceId())
                .params("msg", "收费成功感谢您的使用。")
                .params("remark", "收费成功感谢您的使用。")
                .params("chargeType", 0)
                .execute(new JsonCallback<HomeRepairServicePaySuccessBean>(HomeRepairServicePaySuccessBean.class) {
                    @Override
                    public void onSuccess(Response<HomeRepairServicePaySuccessBean> response) {
                        HomeRepairServicePaySuccessBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        //0:收费成功
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        //已缴费
                        serviceStatus = 3004;
                        syncBottomStatus();
                        ToastUtils.showToastLong("支付成功");

                    }

                    @Override
                    public void onError(Response<HomeRepairServicePaySuccessBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");

                    }

                    @Override
                    public void onStart(Request<HomeRepairServicePaySuccessBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("请稍候...");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both success and error, so the loading dialog is
                        // dismissed either way.
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    //跳转到勘探页面
    private void goExplorationActivity() {
        // Uses the same screen and request code as btnMore at status 2000, but with repairAble
        // true.
        Intent intent = new Intent(this, HomeExplorationActivity.class);
        intent.putExtra("visitServiceId", resultBean.getVisitServiceId());
        intent.putExtra("repairAble", true);
        startActivityForResult(intent, REQUEST_CODE_SET_PAY_COUNT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views right after super.onCreate, then registers with EventBus so onEvent
        // receives payment results. EventBus requires the registered class to have a @Subscribe
        // method, which onEvent provides.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate so no
        // event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //根据各页面回传的状态码更新底部状态并刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, with no reload. For the pay-way, completion
        // and exploration requests, a non-empty statusCode such as "3002" becomes serviceStatus
        // 3002 and the bar is redrawn at once. A non-numeric value makes parseInt throw
        // NumberFormatException, which nothing here catches.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case TO_PAYWAY_SELECT_ACTIVITY:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("statusCode"))) {
                    String status = data.getStringExtra("statusCode");
                    serviceStatus = Integer.parseInt(status);
                    syncBottomStatus();
                }
                break;

            // Add-item results change no status here but still reach the reload below.
            case REQUEST_CODE_ADD_ITEM:
                break;
            case REQUEST_CODE_COMPLETE:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("statusCode"))) {
                    String status = data.getStringExtra("statusCode");
                    serviceStatus = Integer.parseInt(status);
                    syncBottomStatus();
                }
                break;
            case REQUEST_CODE_SET_PAY_COUNT:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("statusCode"))) {
                    String status = data.getStringExtra("statusCode");
                    serviceStatus = Integer.parseInt(status);
                    syncBottomStatus();
                }
                break;
        }
        // The reload fetches the bean again by serviceId, and synStatus then replaces the parsed
        // status with the server's value once the reply arrives. setResult passes RESULT_OK on to
        // this screen's caller.
        loadData();
        //设置回传数据
        setResult(RESULT_OK, mIntent);
    }

    /**
     * 支付结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairPaySuccessEvent event) {
        // Delivered on the main thread because it changes views. Any successful payment sets
        // RESULT_OK, but only an event whose repair id equals this visit's id marks it paid. An
        // empty visit id stops before that comparison.
        if (event.getPayResult() != RepairPaySuccessEvent.PAY_SUCCESS) return;
        setResult(RESULT_OK, mIntent);
        String visitServiceId = resultBean.getVisitServiceId();
        if (TextUtils.isEmpty(visitServiceId)) return;
        if (visitServiceId.equals(event.getRepairId())) {
            //已缴费
            serviceStatus = 3004;
            syncBottomStatus();
        }
    }

    //打电话
    private void callPhone(String phoneNum) {
        // Null or empty numbers do nothing. ACTION_CALL dials directly and needs the CALL_PHONE
        // permission; when that is refused, the SecurityException falls back to ACTION_DIAL, which
        // only opens the dialer with the number filled in.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
        }
    }

    /**
     * Reloads the visit from the schedule endpoint by serviceId, sending userId both as the user
     * and as staffId. A success updates the views through synStatus only. serviceId is null until
     * synStatus has run once.
     */
    private void loadData() {
        OkGo.<ScheduleRepairServiceBean>post(API.getScheduleRepairUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("serviceId", serviceId)
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        ScheduleRepairServiceBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> serviceBeanList = body.getResult().getVisitServiceList();
                        if (serviceBeanList != null && serviceBeanList.size() > 0) {
                            resultBean = serviceBeanList.get(0);
                            //刷新界面
                            synStatus();
                        }
                    }

                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<ScheduleRepairServiceBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                        // Stops the pull-to-refresh spinner after success or error. The loading
                        // dialog from onStart also appears for refreshes started by a swipe.
                        swiplayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeRefreshLayout on a pull; loadData's onFinish stops the spinner.
        loadData();
    }

    /**
     * Formats a price string to two decimals in the default locale: "12.5" gives "12.50" and "3"
     * gives "3.00". Null or unparseable input is caught and printed, leaves 0 and gives "0.00".
     */
    private String getCost2PStr(String cost) {
        double costDouble = 0;
        try {
            costDouble = Double.parseDouble(cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format("%.2f", costDouble);
    }
}
