/*
 * Runs the exit registration for a monthly-rent material vehicle. It receives the vehicle record
 * through the launching intent, asks the server for a bill for that plate, and shows the plate,
 * times, lease status and price once the reply arrives. The operator must first mark the vehicle
 * as checked, either by scanning goods on a scanner screen or by declaring it empty, before any
 * settlement button works. Cash and one-tap settlement post the exit directly. WeChat and Alipay
 * fetch a payment code and open a payment screen whose successful result closes this one. The bill
 * entry from the detail request, the check flag, the charge type and the scanned record id are
 * shared state read by the request methods.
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
import com.elrebex.house.bean.MeterialCarOutParkResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：物资车辆出场登记
 */
public class MonthlyMaterialCarCheckoutCheckActivity extends BaseActivity {


    /**
     * These view fields carry no binding annotations here; the companion view binder fills them by
     * id and nulls them on unbind, so they are null outside that window.
     */
    RelativeLayout rlBack;
    RelativeLayout rlCallPhone;
    ImageView ivCar;
    TextView tvCarNumber;
    TextView tvTimeCheckin;
    TextView tvTimeCheckout;
    TextView tvTemporaryParkingTime;
    TextView tvCheckStatus;

    TextView tv4;
    ImageView ivCheckedHasGoods;
    RelativeLayout rlCheckMeterial;

    TextView tv5;
    ImageView ivCheckedNotHasGoods;
    RelativeLayout rlEmptyCar;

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


    /**
     * Request code for the goods scanner; onActivityResult reads outGoodsRecordId from its reply
     * under this code.
     */
    public static final int CHECK_METERIAL = 11;
    //用于跳转支付页面
    public static final int TO_PAY_BY_ALI = 12;
    LinearLayout llBacktitle;
    TextView textTitle;
    TextView btnMore;
    RelativeLayout activityMaterialCarCheckoutCheck;

    /**
     * Gate for every settlement button. It is set only by the empty-car choice or a successful
     * scan and is never reset, so once checked it stays checked for the life of this screen.
     */
    private boolean isChecked = false;//核对状态

    /**
     * First bill entry from the detail reply. It stays null until that request succeeds, and
     * outPark and payByQRcode refuse to run without it.
     */
    private HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean lorryListBean;
    ImageView ivBack;

    /**
     * Null when the record has no image URLs; the image tap checks for null and for an empty list.
     */
    private ArrayList<String> normalPicList;//图片列表
    /**
     * Filled from the bill entry; the call row does nothing while it is empty.
     */
    private String phoneNum;

    /**
     * Set just before each request that sends it, so it always matches the button pressed last.
     */
    private String mChargeType;// 0, 现金收费; 1, 支付宝; 2, 微信

    TextView tvTypeParkingPay;
    TextView tvLeaseEndingStatus;
    RelativeLayout rlCarMsg;
    TextView tvLeaseEndingTime;
    LinearLayout llPayWay;

    /**
     * Read from the intent in initData and used again in the detail reply for the lease end time.
     */
    private MaterialCarSearchResultBean.ResultBean.ParkingListBean carBean;// 车辆信息
    /**
     * This is null unless the scanner returned a record. Choosing empty car afterwards clears it,
     * so an earlier scanned id is not sent as passportId.
     */
    private String outGoodsRecordId;// 出门凭证物品记录ID

    LinearLayout rootView;

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_monthly_material_car_checkout_check;
    }

    @Override
    public void initListener() {
        // The casts assume both text views have a level-list background; any other drawable type
        // throws ClassCastException. Level 15 matches the level the detail reply picks for a lease
        // that has not expired, and 25 is the expired level.
        LevelListDrawable typeParkingPayBackground = (LevelListDrawable) tvTypeParkingPay.getBackground();
        typeParkingPayBackground.setLevel(5);

        LevelListDrawable leaseEndingStatusBackground = (LevelListDrawable) tvLeaseEndingStatus.getBackground();
        leaseEndingStatusBackground.setLevel(15);
    }

    @Override
    public void initData() {
        textTitle.setText("物资车辆出场登记");
        btnMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();


        // Stays hidden until the detail request succeeds and fades it in; on any other outcome it
        // stays at alpha 0.
        rootView.setAlpha(0);// "root_view"透明度

        // The launching intent must carry a Serializable "carMessage". Without it the method
        // returns before any request, leaving the screen transparent.
        carBean = (MaterialCarSearchResultBean.ResultBean.ParkingListBean) bundle.getSerializable("carMessage");
        if (carBean == null) {
            return;
        }


        requestCarDetailMsg(carBean.getCarNum());

        if (!TextUtils.isEmpty(carBean.getImageUrls())) {
            // Only the first decoded URL is shown here; the full list is kept for the viewer
            // opened from the image tap.
            normalPicList = ImageDecodeUtils.getNormalPicList(carBean.getImageUrls());
            if (normalPicList.size() != 0) {
                Picasso.with(this)
                        .load(normalPicList.get(0))
                        .placeholder(R.drawable.banner_default)
                        .into(ivCar);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Every bound clickable view arrives here, and the case is chosen by view id.
        switch (view.getId()) {
            case R.id.iv_car:
                //跳转图片放大界面
                if (normalPicList == null || normalPicList.size() == 0) {
                    return;
                }
                // Opens the viewer with all images, starting at index 0.
                PictureLookActivity.startActivity(MonthlyMaterialCarCheckoutCheckActivity.this, normalPicList, 0);
                break;
            case R.id.rl_check_meterial:
                //核对物资
                Intent checkIntent = new Intent(MonthlyMaterialCarCheckoutCheckActivity.this, MeterialQRcodeScannerActivity.class);
                // The reply comes back in onActivityResult under CHECK_METERIAL.
                startActivityForResult(checkIntent, CHECK_METERIAL);
                break;
            case R.id.rl_call_phone:
                //拨打电话
                if (TextUtils.isEmpty(phoneNum)) {
                    return;
                }
                // Any exception from callPhone is caught here and only printed, so a failed call
                // attempt leaves the screen unchanged.
                try {
                    callPhone(phoneNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_empty_car:
                //确认空车
                isChecked = true;
                outGoodsRecordId = null;
                tvCheckStatus.setText("已核对确认");
                // Only one of the two tick icons is visible at a time, showing how the check was
                // done; a successful scan makes the opposite swap.
                ivCheckedHasGoods.setVisibility(View.GONE);
                ivCheckedNotHasGoods.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.btn_cash:
                //现金结算
                if (!isChecked) {
                    // Each settlement path tests isChecked first, so nothing is sent until the
                    // goods are scanned or the car is declared empty.
                    showSingleBtnFailDialog("请核对物品或选择空车放行");
                    return;
                }

                // Cash asks for confirmation first. The left option sends nothing; only the right
                // option sets charge type 0 and posts the exit.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        mChargeType = "0";
                        outPark();
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定现金收费么？", "取消", "确定");
                break;
            case R.id.btn_weixin:
                //微信支付
                if (!isChecked) {
                    showSingleBtnFailDialog("请核对物品或选择空车放行");
                    return;
                }

                // WeChat and Alipay share payByQRcode; only the charge type differs, and it is
                // sent as paymentMode.
                mChargeType = "2";
                payByQRcode();

                break;
            case R.id.btn_zhifubao:
                //支付宝支付
                if (!isChecked) {
                    showSingleBtnFailDialog("请核对物品或选择空车放行");
                    return;
                }

                mChargeType = "1";
                payByQRcode();
                break;
            case R.id.tv_finish:
                //一键结算出场
                if (!isChecked) {
                    // Unlike the other buttons, this one warns with a toast and posts the exit as
                    // cash without a confirmation dialog.
                    ToastUtils.showToastShort("请核对物品或选择空车放行");
                    return;
                }
                mChargeType = "0";
                outPark();
                break;
        }
    }

    /**
     * 出场登记
     */
    private void outPark() {
        // lorryListBean is null when the detail request failed or has not returned, and the exit
        // cannot be posted without the bill.
        if (lorryListBean == null) {
            ToastUtils.showToastShort("服务异常，请稍后重试");
            return;
        }
        // Amount and ids come from the bill entry as returned. passportId is the scanned record
        // id, or null after an empty-car choice.
        OkGo.<MeterialCarOutParkResponseBody>post(API.getCarCheckOutURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userName", UserInformationManager.getInstance().getNickName())
                .params("carNum", lorryListBean.getCarNum())//车牌号
                .params("tempParkingId", lorryListBean.getParkingId())//停车ID
                .params("chargeType", mChargeType)//支付方式
                .params("billId", lorryListBean.getBillId())//账单ID
                .params("passportId", outGoodsRecordId)//出门凭证物品记录ID
                .params("price", lorryListBean.getPrice())//金额
                .execute(new JsonCallback<MeterialCarOutParkResponseBody>(MeterialCarOutParkResponseBody.class) {
                    @Override
                    public void onSuccess(Response<MeterialCarOutParkResponseBody> response) {
                        MeterialCarOutParkResponseBody responseBody = response.body();
                        MeterialCarOutParkResponseBody.ResultBean resultBean = responseBody.getResult();
                        // Status 0 means registered. RESULT_OK is set before the dialog so it is
                        // already in place whenever this activity finishes. Any other status shows
                        // the server's information text.
                        if (resultBean.getStatus() == 0) {
                            setResult(RESULT_OK);
                            showSingleBtnSuccessfulDialog("出场登记成功，请放行", true);
                        } else {
                            showSingleBtnFailDialog("出场登记失败：" + resultBean.getInformation());
                        }
                    }

                    // Cached replies are ignored, so only a live reply can confirm the exit.
                    @Override
                    public void onCacheSuccess(Response<MeterialCarOutParkResponseBody> response) {
                    }

                    @Override
                    public void onStart(Request<MeterialCarOutParkResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish.
                        createLoadingDialog("正在登记...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }


    /**
     * 获取二维码
     */
    private void payByQRcode() {
        if (lorryListBean == null) {
            ToastUtils.showToastShort("服务异常，请稍后重试");
            return;
        }
        // Asks the server for a signed payment order for this plate and parking record.
        OkGo.<GetQRCodeResponseBody>post(API.getCarCheckOutCreateQRcodeURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", lorryListBean.getCarNum())
                .params("tempParkingId", lorryListBean.getParkingId())
                .params("paymentMode", mChargeType)
                .execute(new JsonCallback<GetQRCodeResponseBody>(GetQRCodeResponseBody.class) {
                    @Override
                    public void onSuccess(Response<GetQRCodeResponseBody> response) {
                        GetQRCodeResponseBody responseBody = response.body();
                        GetQRCodeResponseBody.ResultBean resultBean = responseBody.getResult();
                        // The envelope code is checked before the result status. A code other than
                        // 200 shows the envelope message; otherwise status 0 opens the payment
                        // screen and any other status shows the result's information.
                        if (responseBody.getCode() != 200) {
                            ToastUtils.showToastShort(responseBody.getMessage());
                            return;
                        }

                        if (responseBody.getResult().getStatus() == 0) {
                            //成功
                            Intent qrIntent = new Intent(MonthlyMaterialCarCheckoutCheckActivity.this, HomeCarCheckOutPayActivity.class);
                            qrIntent.putExtra("QRcode", resultBean.getSingedOrderInfo());
                            qrIntent.putExtra("carNum", lorryListBean.getCarNum());
                            qrIntent.putExtra("tempParkingId", lorryListBean.getParkingId());
                            qrIntent.putExtra("chargeType", mChargeType);
                            // The bill id comes from this reply rather than the bill entry, while
                            // price and parking time come from the entry and are passed as
                            // strings.
                            qrIntent.putExtra("billId", "" + resultBean.getParkingBillId());
                            qrIntent.putExtra("price", String.valueOf(lorryListBean.getPrice()));
                            qrIntent.putExtra("parkingTime", String.valueOf(lorryListBean.getParkingTime()));
                            // Both Alipay and WeChat use TO_PAY_BY_ALI, so one onActivityResult
                            // case handles either payment.
                            startActivityForResult(qrIntent, TO_PAY_BY_ALI);
                        } else {
                            showSingleBtnFailDialog(responseBody.getResult().getInformation());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHECK_METERIAL:
                // A cancelled scan leaves the check state unchanged. On success, data must carry
                // the record id extra, and it replaces the id from any earlier scan.
                if (resultCode == RESULT_OK) {
                    isChecked = true;
                    tvCheckStatus.setText("已核对确认");

                    outGoodsRecordId = data.getStringExtra("outGoodsRecordId");
                    ivCheckedHasGoods.setVisibility(View.VISIBLE);
                    ivCheckedNotHasGoods.setVisibility(View.GONE);

                }

                break;

            case TO_PAY_BY_ALI:
                // Only a paid result closes this screen and passes RESULT_OK up; any other result
                // keeps it open so another payment method can be chosen.
                if (resultCode == RESULT_OK) { // 成功
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取详细信息
     *
     * @param carNum
     */
    private void requestCarDetailMsg(String carNum) {
        // Creates the exit bill for the plate within the operator's managed district and fills the
        // screen from the first entry of the reply.
        OkGo.<HomeCarCheckOutCreateOrderResponseBody>post(API.getCarCheckOutCreateOrderURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", carNum)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<HomeCarCheckOutCreateOrderResponseBody>(HomeCarCheckOutCreateOrderResponseBody.class) {

                    @Override
                    public void onStart(Request<HomeCarCheckOutCreateOrderResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("正在生成账单");

                    }

                    @Override
                    public void onSuccess(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        // A missing body or result, a non-zero status or an empty list each end
                        // with a toast and leave lorryListBean null, so settlement stays blocked.
                        if (response.body() == null || response.body().getResult() == null) {
                            ToastUtils.showToastShort("服务异常，请稍后重试");
                            return;
                        }

                        HomeCarCheckOutCreateOrderResponseBody.ResultBean responseBody = response.body().getResult();

                        if (responseBody.getStatus() != 0 || responseBody.getParkingList() == null || responseBody.getParkingList().size() == 0) {
                            ToastUtils.showToastShort(responseBody.getInformation());
                            return;
                        }

                        List<HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean> lorryList = responseBody.getParkingList();
                        if (lorryList.size() == 0) {
                            return;
                        }

                        // Only the first entry is used; any others in the list are ignored.
                        lorryListBean = lorryList.get(0);

                        //车辆类型
                        tvTypeParkingPay.setText("月租");
                        //车牌号
                        String plateNumber;

                        // Inserts a dot after the first two characters, so XY12345 becomes
                        // XY.12345. Null, empty or one-character values are shown unchanged.
                        if (TextUtils.isEmpty(lorryListBean.getCarNum()) || lorryListBean.getCarNum().length() < 2) {
                            plateNumber = lorryListBean.getCarNum();
                        } else {
                            StringBuffer plateNumberBuffer = new StringBuffer();
                            plateNumberBuffer.append(lorryListBean.getCarNum().substring(0, 2))
                                    .append(".")
                                    .append(lorryListBean.getCarNum().substring(2));
                            plateNumber = plateNumberBuffer.toString();
                        }

                        tvCarNumber.setText(plateNumber);//车牌号

                        // Kept for the call row in onClick.
                        phoneNum = lorryListBean.getPhoneNum();

                        tvTimeCheckin.setText(lorryListBean.getInTime());
                        tvTimeCheckout.setText(lorryListBean.getOutTime());
                        tvParkTime.setText(lorryListBean.getUseTime() + "");
                        tvPrice.setText(lorryListBean.getPrice() + "元");// 费用

                        // The lease fields come from the intent record, not the bill. carBean is
                        // always set here, because initData returns before sending this request
                        // when it is null.
                        if (carBean != null) {
                            tvLeaseEndingTime.setText("月租截止时间  " + MonthlyMaterialCarCheckoutCheckActivity.this.carBean.getEndTime());// 截止时间

                            try {
                                // Parses the end time with the pattern yyyy-MM-dd HH:mm:ss. On a
                                // ParseException the status text, its level, its colour and the
                                // temporary parking time all stay unset because they share this
                                // try block.
                                long endTimeLong = Util.stringToLong(carBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");

                                // Positive remaining time means active. An end time one hour ahead
                                // gives 3,600,000 ms > 0, which picks the normal text, level 15
                                // and colour 0xff448aff. Zero or negative picks the expired text,
                                // level 25 and 0xffff5f7d.
                                tvLeaseEndingStatus.setText(endTimeLong - System.currentTimeMillis() > 0 ? "正常" : "已过期");// 租赁状态
                                LevelListDrawable leaseEndingStatusBackground = (LevelListDrawable) tvLeaseEndingStatus.getBackground();
                                leaseEndingStatusBackground.setLevel(endTimeLong - System.currentTimeMillis() > 0 ? 15 : 25);// 租赁状态
                                tvLeaseEndingStatus.setTextColor(endTimeLong - System.currentTimeMillis() > 0 ? 0xff448aff : 0xffff5f7d);// 租赁状态

                                tvTemporaryParkingTime.setText(lorryListBean.getParkingTime() + "h");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                        //开始动画
                        ObjectAnimator anim = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1.0f);
                        anim.setDuration(1500);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.start();
                        // The price is compared as a double after String.valueOf, so 0 and 0.0
                        // both count as free and the free row replaces the payment options. A
                        // price such as 5.5 shows the payment options instead.
                        if (Double.parseDouble(String.valueOf(lorryListBean.getPrice())) == 0) {
                            //费用为0
                            rlFree.setVisibility(View.VISIBLE);
                            llPayWay.setVisibility(View.GONE);
                        } else {
                            rlFree.setVisibility(View.GONE);
                            llPayWay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        // On failure only a toast appears; the screen stays transparent and
                        // lorryListBean stays null.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened in onStart after either success or error.
                        dissmissLoadingDialog();
                    }
                });
    }


    /**
     * 拨打电话
     *
     * @param phoneNumber
     */
    private void callPhone(String phoneNumber) throws Exception {
        // Repeats the caller's empty check, so the method is also a no-op when called directly
        // with an empty number.
        if (android.text.TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer and needs the
        // CALL_PHONE permission; the exceptions this can raise are caught by the caller.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);

    }


}
