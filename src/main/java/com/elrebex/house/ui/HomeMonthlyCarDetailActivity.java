/*
 * Shows the checkout of one monthly-rental car. It reads the car passed in the starting intent,
 * asks the server to create a checkout order, fills the screen from the first parking entry
 * returned and then fades the content in. The operator then either settles at the cash code
 * (btn_cash with a confirmation dialog, tv_finish without one), which posts the checkout, or picks
 * one of two QR payment modes, which fetches a signed order and opens HomeCarCheckOutPayActivity.
 * parkingListBean, set only by a successful order response, gates both paths. A successful
 * checkout or payment reports RESULT_OK to the caller.
 */
package com.elrebex.house.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class HomeMonthlyCarDetailActivity extends BaseActivity {

    /**
     * View fields are package-private because HomeMonthlyCarDetailActivity$$ViewBinder assigns
     * them directly; they are null before binding and after unbinding.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvCarNumber;
    TextView tvTypeParkingPay;
    TextView tvLeaseEndingStatus;
    RelativeLayout rlCarMsg;
    TextView tvLeaseEndingTime;
    RelativeLayout rlCallPhone;
    ImageView ivCar;
    TextView tvTimeCheckin;
    TextView tvTimeCheckout;
    TextView tvTemporaryParkingTime;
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
    LinearLayout rootView;
    /**
     * Car from the "carMessage" extra; it supplies the image urls, the lease end time, and the car
     * number and parking id sent with the payment and checkout requests.
     */
    private MaterialCarSearchResultBean.ResultBean.ParkingListBean carBean;
    /**
     * Stays null when the car has no image urls, which the iv_car handler checks.
     */
    private ArrayList<String> normalPicList;
    /**
     * First parking entry from createOrders; null until that request succeeds, and both
     * payByQRcode and outPark return early while it is null.
     */
    private HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean parkingListBean;
    /**
     * Set by onClick right before a request, then sent as paymentMode or chargeType and passed on
     * to the payment screen.
     */
    private String mChargeType;
    /**
     * Filled from the order response; until then the call button does nothing.
     */
    private String phoneNum;
    /**
     * Charge type codes sent to the server as strings.
     */
    private  final String CHARGE_TYPE_CASH = "0";
    private  final String CHARGE_ALIA_PAY = "1";
    private  final String CHARGE_WECHAT_PAY = "2";
    /**
     * Request code for the payment screen, used for both QR modes and not only CHARGE_ALIA_PAY.
     */
    public static final int TO_PAY_BY_ALI = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        // This layout must hold every id the ViewBinder requires, or binding throws.
        return R.layout.activity_home_monthly_car_detail;
    }

    @Override
    public void initListener() {
        // Content starts fully transparent and only becomes visible through the fade-in after a
        // successful order response, so on every failure path the screen stays transparent.
        rootView.setAlpha(0.0f);
        textTitle.setText("月租车辆出场登记");

        // The casts below assume both backgrounds are LevelListDrawable, or they throw
        // ClassCastException. Level 15 is the same level later chosen for an unexpired lease; 25
        // is chosen for an expired one.
        btnMore.setVisibility(View.GONE);
        ((LevelListDrawable) tvTypeParkingPay.getBackground()).setLevel(5);
        ((LevelListDrawable) tvLeaseEndingStatus.getBackground()).setLevel(15);
    }

    @Override
    public void initData() {
        // Requires a Serializable "carMessage" extra; with no extras or no such key, the lookups
        // below throw NullPointerException.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        carBean = (MaterialCarSearchResultBean.ResultBean.ParkingListBean) extras.getSerializable("carMessage");
        if (!TextUtils.isEmpty(carBean.getImageUrls())) {
            // Only the first url is loaded into ivCar; the whole list is kept for the full-screen
            // viewer opened from iv_car.
            normalPicList = ImageDecodeUtils.getNormalPicList(carBean.getImageUrls());
            if (normalPicList.size() != 0) {
                Picasso.with(this).load(normalPicList.get(0)).placeholder(R.drawable.banner_default).into(ivCar);
            }
        }

        // Starts order creation as soon as the car is read; the payment buttons do nothing until
        // it succeeds, because their methods return while parkingListBean is null.
        createOrders();
    }

    /**
     * Single handler for all seven debounced views from the binder, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.rl_back:
                finish();
                break;
            //车辆图片
            case R.id.iv_car:
                // Guards the viewer against a missing or empty list; otherwise it opens at index
                // 0.
                if (normalPicList == null || normalPicList.size() == 0) {
                    return;
                }
                PictureLookActivity.startActivity(this, normalPicList, 0);
                break;
            //现金结算
            case R.id.btn_cash:
                //需要确认
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    // The left option, labelled 取消, only closes the dialog and sends nothing.
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        // The type must be set before outPark, which reads mChargeType when it
                        // builds the request.
                        mChargeType = CHARGE_TYPE_CASH;
                        outPark();
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定现金收费么？", "取消", "确定");
                break;
            //完成
            case R.id.tv_finish:
                // Checks out at the cash code straight away, without the confirmation that
                // btn_cash asks for.
                mChargeType = CHARGE_TYPE_CASH;
                outPark();
                break;
            //微信付款
            case R.id.btn_weixin:
                // Must come before payByQRcode, which sends mChargeType as paymentMode and passes
                // it to the payment screen.
                mChargeType = CHARGE_WECHAT_PAY;
                payByQRcode();
                break;
            //支付宝付款
            case R.id.btn_zhifubao:
                mChargeType = CHARGE_ALIA_PAY;
                payByQRcode();
                break;
            //打电话给车主
            case R.id.rl_call_phone:
                // phoneNum stays null until createOrders succeeds, so an early tap does nothing;
                // any exception from starting the call, such as a missing call permission, is only
                // printed.
                if (!TextUtils.isEmpty(phoneNum)) {
                    try {
                        callPhone(phoneNum);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts userId, carNum, the managed district id and the token, tagged with this activity so
     * the requests can be cancelled by tag. The callback shows a loading dialog in onStart and
     * dismisses it in onFinish.
     */
    private void createOrders() {
        OkGo.<HomeCarCheckOutCreateOrderResponseBody>post(API.getCarCheckOutCreateOrderURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("carNum", carBean.getCarNum())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("token", UserInformationManager.getInstance().getToken())
                .execute(new JsonCallback<HomeCarCheckOutCreateOrderResponseBody>(HomeCarCheckOutCreateOrderResponseBody.class) {
                    @Override
                    public void onSuccess(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        final HomeCarCheckOutCreateOrderResponseBody body = response.body();
                        // Both the HTTP status and the code inside the body must be 200; if either
                        // differs, a toast is shown and the screen stays transparent.
                        if (response.code() != 200 || body.getCode() != 200) {
                            ToastUtils.showToastShort("网络错误,请稍后重试");
                            return;
                        }
                        // Needs a non-null result with a non-empty parking list, and only the
                        // first entry is used.
                        if (body.getResult() != null && body.getResult() != null && body.getResult().getParkingList() != null && body.getResult().getParkingList().size() != 0) {
                            HomeCarCheckOutCreateOrderResponseBody.ResultBean result = body.getResult();
                            List<HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean> parkingList = result.getParkingList();
                            if (parkingList.size() > 0) {
                                parkingListBean = parkingList.get(0);
                                phoneNum = parkingListBean.getPhoneNum();
                                tvTypeParkingPay.setText("月租");
                                //车牌号在前两位后插入分隔点显示
                                String carNum = "";

                                // Inserts a dot after the first two characters: "AB12345" becomes
                                // "AB.12345", and "AB" becomes "AB." since substring(2) is empty.
                                // A value shorter than two characters, or empty, is shown
                                // unchanged.
                                if (!TextUtils.isEmpty(parkingListBean.getCarNum()) && parkingListBean.getCarNum().length() >= 2) {
                                    carNum = new StringBuffer()
                                            .append(parkingListBean.getCarNum().substring(0, 2))
                                            .append(".")
                                            .append(parkingListBean.getCarNum().substring(2)).toString();
                                } else {
                                    carNum = parkingListBean.getCarNum();
                                }
                                tvCarNumber.setText(carNum);


                                tvTimeCheckin.setText(parkingListBean.getInTime());
                                tvTimeCheckout.setText(parkingListBean.getOutTime());
                                // Concatenating with "" makes setText receive text whatever type
                                // getUseTime returns.
                                tvParkTime.setText(parkingListBean.getUseTime() + "");
                                tvPrice.setText(parkingListBean.getPrice() + "元");

                                // The lease end comes from the car passed in, not from the order
                                // response.
                                if (carBean != null) {
                                    tvLeaseEndingTime.setText("月租截止时间  " + carBean.getEndTime());
                                    try {
                                        // Parses the end time with pattern yyyy-MM-dd HH:mm:ss and
                                        // compares it with System.currentTimeMillis(). An end
                                        // later than now shows 正常 with level 15 and colour
                                        // 0xFF448AFF; an earlier end shows 已过期 with level 25 and
                                        // colour 0xFFFF5F7D. A ParseException also skips the
                                        // temporary parking time, since both are set inside the
                                        // try.
                                        long l = Util.stringToLong(carBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                                        tvLeaseEndingStatus.setText(l - System.currentTimeMillis() > 0 ? "正常" : "已过期");
                                        ((LevelListDrawable) tvLeaseEndingStatus.getBackground()).setLevel(l - System.currentTimeMillis() > 0 ? 15 : 25);
                                        tvLeaseEndingStatus.setTextColor(l - System.currentTimeMillis() > 0 ? 0xFF448AFF : 0xFFFF5F7D);
                                        //临时停车时间赋值
                                        tvTemporaryParkingTime.setText(parkingListBean.getParkingTime() + "h");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Fades the whole content from transparent to opaque over 1500 ms
                                // at constant speed; this is the only place that makes the screen
                                // visible.
                                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1.0f).setDuration(1500);
                                translationAnimator.setInterpolator(new LinearInterpolator());
                                translationAnimator.start();

                                //免费时不显示支付方式
                                if (Double.parseDouble(String.valueOf(parkingListBean.getPrice())) == 0) {
                                    rlFree.setVisibility(View.VISIBLE);
                                    llPayWay.setVisibility(View.GONE);
                                } else {
                                    rlFree.setVisibility(View.GONE);
                                    llPayWay.setVisibility(View.VISIBLE);

                                }
                            } else {
                                ToastUtils.showToastShort(result.getInformation());
                            }

                        } else {
                            ToastUtils.showToastShort("信息错误,请稍后重试");
                        }

                    }

                    @Override
                    public void onStart(Request<HomeCarCheckOutCreateOrderResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    // Only a toast is shown, so the content stays transparent.
                    @Override
                    public void onError(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * Asks for a signed payment order in the chosen mode and passes it to
     * HomeCarCheckOutPayActivity; it returns at once until createOrders has stored
     * parkingListBean.
     */
    private void payByQRcode() {
        if (parkingListBean == null) {
            return;
        }
        // tempParkingId comes from the car passed in, not from the order response.
        OkGo.<GetQRCodeResponseBody>post(API.getCarCheckOutCreateQRcodeURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", carBean.getCarNum())
                .params("tempParkingId", carBean.getParkingId())
                .params("paymentMode",mChargeType)
                .execute(new JsonCallback<GetQRCodeResponseBody>(GetQRCodeResponseBody.class) {
                    @Override
                    public void onSuccess(Response<GetQRCodeResponseBody> response) {
                        GetQRCodeResponseBody body = response.body();
                        GetQRCodeResponseBody.ResultBean result = body.getResult();
                        // A body code other than 200 shows the server message, and a non-zero
                        // result status shows the server's information in a failure dialog; only
                        // status 0 opens the payment screen.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog(body.getResult().getInformation());
                            return;
                        }
                        // billId and price become strings by concatenation with "", and
                        // parkingTime by String.valueOf, so the payment screen receives all three
                        // as strings.
                        Intent intent = new Intent(HomeMonthlyCarDetailActivity.this, HomeCarCheckOutPayActivity.class);
                        intent.putExtra("QRcode", result.getSingedOrderInfo());
                        intent.putExtra("carNum",carBean.getCarNum());
                        intent.putExtra("tempParkingId",carBean.getParkingId());
                        intent.putExtra("chargeType",mChargeType);
                        intent.putExtra("billId",""+result.getParkingBillId());
                        intent.putExtra("price",""+parkingListBean.getPrice());
                        intent.putExtra("parkingTime",String.valueOf(parkingListBean.getParkingTime()));
                        // The outcome returns through onActivityResult under TO_PAY_BY_ALI.
                        startActivityForResult(intent,TO_PAY_BY_ALI);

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
     * Posts the checkout with the operator's nickname, mChargeType, and the bill id and price from
     * the created order; it returns while no order exists.
     */
    private void outPark() {
        if (parkingListBean == null) {
            return;
        }
        OkGo.<HomeCarCheckOutResultResponseBody>post(API.getCarCheckOutURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userName", UserInformationManager.getInstance().getNickName())
                .params("carNum", carBean.getCarNum())
                .params("tempParkingId", carBean.getParkingId())
                .params("chargeType", mChargeType)
                .params("billId", parkingListBean.getBillId())
                .params("price",parkingListBean.getPrice())
                .execute(new JsonCallback<HomeCarCheckOutResultResponseBody>(HomeCarCheckOutResultResponseBody.class) {
                    @Override
                    public void onSuccess(Response<HomeCarCheckOutResultResponseBody> response) {
                        final HomeCarCheckOutResultResponseBody body = response.body();
                        HomeCarCheckOutResultResponseBody.ResultBean result = body.getResult();
                        // A null result shows a toast. Status 0 marks RESULT_OK before the success
                        // dialog; any other status shows the failure dialog and leaves the result
                        // unset.
                        if (result == null) {
                            ToastUtils.showToastShort("网络错误,请稍后重试");
                            return;
                        }
                        if (result.getStatus() == 0) {
                            setResult(RESULT_OK);
                            showSingleBtnSuccessfulDialog("出场成功", true);
                        } else {
                            showSingleBtnFailDialog("出场失败，车辆信息错误或支付未成功");
                        }

                    }

                    @Override
                    public void onError(Response<HomeCarCheckOutResultResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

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

    /**
     * Only RESULT_OK from the payment screen under TO_PAY_BY_ALI closes this screen, passing
     * RESULT_OK on so the caller sees the same outcome as after a cash checkout. A cancelled
     * payment leaves the operator here to choose another method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == TO_PAY_BY_ALI && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, so it needs the
     * CALL_PHONE permission; startActivity may throw, and onClick catches that. A blank number
     * returns without starting anything.
     */
    private void callPhone(String phone) throws Exception {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
