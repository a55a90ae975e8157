/*
 * Shows one temporarily parked car's exit bill and lets the operator settle it. On start it reads
 * the car passed in the launching intent, shows its first photo and posts a create-order request;
 * that response fills the text views and decides whether the free banner or the payment options
 * appear. Button clicks set mChargeType and then either post the exit request directly (cash) or
 * request a payment QR code and open the payment screen for a result. Both exit paths read
 * parkingListBean, so they depend on the create-order response having arrived first; a successful
 * exit or payment returns RESULT_OK to the caller.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.GetQRCodeResponseBody;
import com.elrebex.house.bean.HomeCarCheckOutCreateOrderResponseBody;
import com.elrebex.house.bean.MaterialCarSearchResultBean;
import com.elrebex.house.bean.usersignbean.HomeCarCheckOutResultResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are package-private so the binder in this package can assign them during
 * ButterKnife.bind and null them on unbind.
 */
public class HomeParkingCarDetailMessageActivity extends BaseActivity {
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvCarNumber;
    ImageView ivCar;
    TextView tv1;
    TextView tvPhoneNum;
    TextView tv2;
    TextView tvTimeCheckIn;
    TextView tv3;
    TextView tvTimeCheckOut;
    TextView tvPrice;
    TextView tvParkTime;
    TextView tvFinish;
    RelativeLayout rlFree;
    ImageView ivPay1;
    RelativeLayout btnCash;
    ImageView ivPay2;
    RelativeLayout btnWeixin;
    ImageView ivPay3;
    RelativeLayout btnZhifubao;
    LinearLayout llPayWay;
    RelativeLayout activityHomeParkingCarDetailMessage;
    /**
     * Car received in the "carMessage" extra; its car number and parking id are sent with every
     * request on this screen.
     */
    private MaterialCarSearchResultBean.ResultBean.ParkingListBean carBean;
    /**
     * Set in onClick just before a request is made, then sent as chargeType or paymentMode and
     * passed on to the payment screen.
     */
    private String mChargeType;
    /**
     * Decoded from the car's image URLs; the first entry is shown in ivCar and the whole list goes
     * to the picture viewer.
     */
    private ArrayList<String> normalPicList;
    /**
     * First entry of the create-order response; stays null until that request succeeds with a
     * non-empty list, and supplies billId, price and parking time to the exit and QR requests.
     */
    private HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean parkingListBean;

    /**
     * These codes are sent as strings to the server, matching the 0/1/2 values noted in outPark.
     */
    private final String CHARGE_TYPE_CASH = "0";  //现金支付 的code字段
    private final String CHARGE_ALIA_PAY = "1";  //支付宝支付 的code字段
    private final String CHARGE_WECHAT_PAY = "2";  //微信支付 的code字段
    /**
     * Request code used when opening the payment screen for either QR payment type and checked
     * again in onActivityResult.
     */
    public static final int TO_PAY_BY_ALI = 12;    //扫码支付页面的RequestCode

    /**
     * Until bind runs, every view field is null, so anything that touches the views has to run
     * after this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The same layout supplies every id the binder looks up, including the root layout's own id.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_home_parking_car_detail_message;
    }

    @Override
    public void initListener() {

    }

    /**
     * Sets up the header, loads the car from the intent, then starts the order request whose
     * response fills in the rest of the screen.
     */
    @Override
    public void initData() {
        textTitle.setText("临停车辆出场登记");
        btnMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        // The extra has to be this serializable bean type, otherwise the cast fails.
        carBean = (MaterialCarSearchResultBean.ResultBean.ParkingListBean) intent.getExtras().getSerializable("carMessage");
        //显示车辆照片
        if (!TextUtils.isEmpty(carBean.getImageUrls())) {
            normalPicList = ImageDecodeUtils.getNormalPicList(carBean.getImageUrls());
            if (normalPicList.size() != 0) {
                Picasso.with(this).load(normalPicList.get(0)).placeholder(R.drawable.banner_default).into(ivCar);
            }
        }

        // The order is created on open so that the price, bill id and free or paid layout are
        // known before any payment button can be used.
        createOrders();
    }

    /**
     * A single handler for every view the binder wired, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The finish view takes the cash path directly, without the confirmation dialog used
            // by btn_cash.
            case R.id.tv_finish:
                mChargeType = CHARGE_TYPE_CASH;
                outPark();
                break;
            // Opens the viewer at index 0, the same photo shown in ivCar.
            case R.id.iv_car:
                PictureLookActivity.startActivity(this, normalPicList, 0);
                break;
            case R.id.btn_cash:
                // A cash exit needs confirmation: the left option only returns true, and the right
                // option sets the cash code and posts the exit request.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        mChargeType = CHARGE_TYPE_CASH;
                        outPark();
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定现金收费么？", "取消", "确定");
                break;
            // The two QR buttons differ only in the code they store, which payByQRcode sends as
            // paymentMode.
            case R.id.btn_zhifubao:
                mChargeType = CHARGE_ALIA_PAY;
                payByQRcode();
                break;
            case R.id.btn_weixin:
                mChargeType = CHARGE_WECHAT_PAY;
                payByQRcode();
                break;
        }
    }

    //现金支付出场
    private void outPark() {
        // Posts the exit with the operator's identity, the car, the chosen charge type and the
        // bill id and price from the created order; tag(this) groups the request under this
        // activity so it can be cancelled by tag.
        OkGo.<HomeCarCheckOutResultResponseBody>post(API.getCarCheckOutURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())  //用户id
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userName", UserInformationManager.getInstance().getNickName())   //操作人用户名；
                .params("carNum", carBean.getCarNum())
                .params("tempParkingId", carBean.getParkingId())//当前车辆 parkingId
                .params("chargeType", mChargeType)    // 0:现金  1:支付宝 2:微信  ；
                .params("billId", parkingListBean.getBillId())
                .params("price", parkingListBean.getPrice())//预支付订单价格
                .execute(new JsonCallback<HomeCarCheckOutResultResponseBody>(HomeCarCheckOutResultResponseBody.class) {
                    @Override
                    public void onSuccess(Response<HomeCarCheckOutResultResponseBody> response) {
                        // A body without a result is treated as a network error: a toast is shown
                        // and nothing else happens.
                        HomeCarCheckOutResultResponseBody body = response.body();
                        HomeCarCheckOutResultResponseBody.ResultBean result = body.getResult();
                        if (result == null) {
                            ToastUtils.showToastShort("网络错误,请稍后重试");
                            return;
                        }
                        int resultStatus = result.getStatus();
                        // Only status 0 counts as a successful exit; RESULT_OK is set before the
                        // dialog so the caller sees success however the screen is later closed.
                        if (resultStatus == 0) {
                            setResult(RESULT_OK);//只要请求出车服务成功就 返回 ok
                            showSingleBtnSuccessfulDialog("出场成功", true);
                        } else { //业务出错
                            showSingleBtnFailDialog("出场失败，车辆信息错误或支付未成功");
                        }
                    }

                    // Cached responses are ignored, so only a live server response can complete
                    // the exit.
                    @Override
                    public void onCacheSuccess(Response<HomeCarCheckOutResultResponseBody> response) {
                    }

                    @Override
                    public void onError(Response<HomeCarCheckOutResultResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    // The loading dialog opened here is closed in onFinish, which runs after both
                    // success and error.
                    @Override
                    public void onStart(Request<HomeCarCheckOutResultResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("请稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    //创建一下订单
    private void createOrders() {
        // Sends the user, the managed district id and the car number; the response carries the
        // order details for this car.
        OkGo.<HomeCarCheckOutCreateOrderResponseBody>post(API.getCarCheckOutCreateOrderURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("carNum", carBean.getCarNum())
                .params("token", UserInformationManager.getInstance().getToken())
                .execute(new JsonCallback<HomeCarCheckOutCreateOrderResponseBody>(HomeCarCheckOutCreateOrderResponseBody.class) {
                    @Override
                    public void onSuccess(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        HomeCarCheckOutCreateOrderResponseBody body = response.body();
                        HomeCarCheckOutCreateOrderResponseBody.ResultBean result = body.getResult();
                        if (result == null) {
                            ToastUtils.showToastShort("网络错误,请稍后重试");
                            return;
                        }
                        // Only the first order in the list is used; later entries are ignored.
                        List<HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean> parkingList = result.getParkingList();
                        if (parkingList.size() > 0) {
                            parkingListBean = parkingList.get(0);
                            //更新出场车辆布局信息
                            tvPhoneNum.setText(parkingListBean.getPhoneNum());
                            String carNum = parkingListBean.getCarNum();
                            // The plate is split after its first two characters for display, so
                            // "AB12345" becomes "AB 12345".
                            String str1 = carNum.substring(0, 2);
                            String str2 = carNum.substring(2, carNum.length());
                            tvCarNumber.setText(str1 + " " + str2);
                            tvTimeCheckIn.setText(parkingListBean.getInTime());
                            tvTimeCheckOut.setText(parkingListBean.getOutTime());
                            // Appending an empty string turns the usage time into text whatever
                            // its type.
                            tvParkTime.setText(parkingListBean.getUseTime() + "");
                            tvPrice.setText(parkingListBean.getPrice() + "元");

                            //判断如果价格为0则显示“免费”，否则显示支付方式
                            if (Double.parseDouble(String.valueOf(parkingListBean.getPrice())) == 0) {
                                rlFree.setVisibility(View.VISIBLE);
                                llPayWay.setVisibility(View.GONE);
                            } else {
                                rlFree.setVisibility(View.GONE);
                                llPayWay.setVisibility(View.VISIBLE);
                            }

                        } else {
                            //没有订单信息，提示服务端返回的信息
                            ToastUtils.showToastShort(result.getInformation());
                        }
                    }

                    // No onStart or onFinish is overridden here, so this request runs without the
                    // loading dialog.
                    @Override
                    public void onError(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                });
    }

    //二维码支付出场
    private void payByQRcode() {
        // Asks the server for a signed QR payment order for this car in the chosen payment mode.
        OkGo.<GetQRCodeResponseBody>post(API.getCarCheckOutCreateQRcodeURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", carBean.getCarNum())
                .params("tempParkingId", carBean.getParkingId())
                .params("paymentMode", mChargeType)    // 1:支付宝    2：微信
                .execute(new JsonCallback<GetQRCodeResponseBody>(GetQRCodeResponseBody.class) {
                    @Override
                    public void onSuccess(Response<GetQRCodeResponseBody> response) {
                        GetQRCodeResponseBody body = response.body();
                        GetQRCodeResponseBody.ResultBean result = body.getResult();
                        int sysCode = body.getCode();
                        // Two levels of checks: the top-level code must be 200 and then the result
                        // status must be 0; any other code shows the body's message, and a
                        // non-zero status shows the result's information.
                        switch (sysCode) {
                            case 200:
                                int resultStatus = body.getResult().getStatus();
                                if (resultStatus == 0) {
                                    Intent intent = new Intent(HomeParkingCarDetailMessageActivity.this, HomeCarCheckOutPayActivity.class);
                                    // The payment screen gets the signed order info and the bill
                                    // id from this response, but the price and parking time from
                                    // the earlier create-order response.
                                    intent.putExtra("QRcode", result.getSingedOrderInfo());
                                    intent.putExtra("carNum", carBean.getCarNum());
                                    intent.putExtra("tempParkingId", carBean.getParkingId());
                                    intent.putExtra("chargeType", mChargeType);
                                    intent.putExtra("billId", result.getParkingBillId() + "");
                                    intent.putExtra("price", parkingListBean.getPrice() + "");
                                    intent.putExtra("parkingTime", String.valueOf(parkingListBean.getParkingTime()));
                                    // Started for a result so that a completed payment can close
                                    // this screen as well.
                                    startActivityForResult(intent, TO_PAY_BY_ALI);
                                } else {//业务出错
                                    showSingleBtnFailDialog(body.getResult().getInformation());
                                }
                                break;
                            default:
                                ToastUtils.showToastShort(body.getMessage());
                        }

                    }

                    @Override
                    public void onError(Response<GetQRCodeResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<GetQRCodeResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("请稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * Only a RESULT_OK from the payment screen is passed on; any other result keeps this screen
     * open so another payment method can be picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TO_PAY_BY_ALI:
                if (resultCode == RESULT_OK) {
                    // The same success signal as a cash exit, so the caller treats both paths
                    // alike.
                    setResult(RESULT_OK);//只要请求出车服务成功就 返回 ok
                    finish();
                }
                break;
        }
    }
}
