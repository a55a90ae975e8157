/*
 * Handles exit registration for a goods vehicle. initData reads a serialized car record from the
 * intent, shows its first photo and requests a bill for its plate. The first parking entry of that
 * bill is kept in lorryListBean; it fills the views and decides whether the free panel or the
 * payment choices appear. Before any payment or finish, the car must be marked checked, either by
 * a goods scan returned through onActivityResult or by the empty-car row. Cash and finish post the
 * release directly through outPark, while btnWeixin and btnZhifubao request a payment code and
 * open HomeCarCheckOutPayActivity. mChargeType is set just before each of these requests.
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

import java.util.ArrayList;
import java.util.List;

public class MaterialCarCheckoutCheckActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that. They
     * stay package-private so the binder can assign them.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvCarNumber;
    ImageView ivCar;
    TextView tv1;
    TextView tvPhoneNum;
    TextView tv2;
    TextView tvTimeCheckIn;
    TextView tv3;
    TextView tvTimeCheckOut;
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
    LinearLayout llPayWay;
    RelativeLayout activityMaterialCarCheckoutCheck;

    /**
     * carBean is the record passed in under the "carMessage" extra. Only its plate number and
     * image URLs are read, in initData.
     */
    private MaterialCarSearchResultBean.ResultBean.ParkingListBean carBean;

    /**
     * 标记是否核对
     */
    private boolean isChecked = false;
    /**
     * CHECK_METERIAL and TO_PAY_BY_ALI are request codes that onActivityResult tells apart.
     * TO_PAY_BY_ALI is used for both QR payment buttons, not only btnZhifubao.
     */
    public static final int CHECK_METERIAL = 11;
    public static final int TO_PAY_BY_ALI = 12;
    //物资车辆出场登记编号
    private String outGoodsRecordId = "";
    /**
     * lorryListBean stays null until the bill request succeeds with a non-empty list. outPark and
     * payByQRcode both refuse to send while it is null.
     */
    private HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean lorryListBean;
    /**
     * mChargeType holds "0" for cash or finish, "1" for btnZhifubao and "2" for btnWeixin. It is
     * sent as chargeType by outPark, as paymentMode by payByQRcode, and passed on to the pay
     * screen.
     */
    private String mChargeType;
    /**
     * normalPicList stays null when the record has no image URLs, and it is passed as is to the
     * picture preview.
     */
    private ArrayList<String> normalPicList;


    @Override
    public int getContentView() {
        return R.layout.activity_material_car_checkout_check;
    }

    /**
     * Left empty because every click listener is attached by the binder.
     */
    @Override
    public void initListener() {

    }

    /**
     * Sets the title and hides btnMore, then loads the car. Once carBean is known, the bill
     * request and the photo load run independently.
     */
    @Override
    public void initData() {
        textTitle.setText("物资车辆出场登记");
        btnMore.setVisibility(View.GONE);


        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        carBean = (MaterialCarSearchResultBean.ResultBean.ParkingListBean) bundle.getSerializable("carMessage");

        // With no car record, nothing is requested, so lorryListBean stays null and every payment
        // action shows the "bill not generated" toast.
        if(carBean==null) {
            return;
        }
        // The call returns at once; the detail views are only filled later, in the request's
        // success callback.
        requestCarDetailMsg(carBean.getCarNum());

        //拼接图片list
        if (!TextUtils.isEmpty(carBean.getImageUrls())) {
            // Only the first decoded URL is shown, with the default banner image as a placeholder
            // while Picasso loads it.
            normalPicList = ImageDecodeUtils.getNormalPicList(carBean.getImageUrls());
            if (normalPicList.size()!=0) {
                Picasso.with(this).load(normalPicList.get(0)).placeholder(R.drawable.banner_default).into(ivCar);
            }
        }

    }

    /**
     * Every debounced listener from the binder lands here. The three payment buttons and tvFinish
     * each check isChecked first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cash:
                if (!isChecked) {
                    showSingleBtnFailDialog("请核对物品或选择空车放行");
                    return;
                }

                // The cash release goes through a two-button confirmation. The left option does
                // nothing, and only the right option sets charge type "0" and posts the release.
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
                if (!isChecked) {
                    showSingleBtnFailDialog("请核对物品或选择空车放行");
                    return;
                }
                // btnWeixin sets "2" before payByQRcode because that method reads mChargeType when
                // it builds the request and the pay intent.
                mChargeType = "2" ;
                payByQRcode();
                //微信支付
                break;
            case R.id.btn_zhifubao:

                if (!isChecked) {
                    showSingleBtnFailDialog("请核对物品或选择空车放行");
                    return;
                }
                // btnZhifubao uses the same QR flow as btnWeixin and differs only in charge type
                // "1".
                mChargeType = "1";
                //跳转物资车辆支付页面（二维码）
                payByQRcode();
                break;
            case R.id.iv_car:
                //显示大图，调到图片预览页面
                PictureLookActivity.startActivity(this, normalPicList, 0);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_check_meterial:
                //启动二维码扫描页面
                Intent intentCheck = new Intent(this, MeterialQRcodeScannerActivity.class);
                // The scan result comes back through onActivityResult under CHECK_METERIAL, which
                // sets isChecked and outGoodsRecordId.
                startActivityForResult(intentCheck, CHECK_METERIAL);
                break;
            // Marks the car checked without a scan and shows the icon opposite to the scan branch;
            // an earlier scanned outGoodsRecordId is cleared.
            case R.id.rl_empty_car:
                isChecked = true;
                outGoodsRecordId = "";
                tvCheckStatus.setText("已核对确认");

                ivCheckedHasGoods.setVisibility(View.GONE);
                ivCheckedNotHasGoods.setVisibility(View.VISIBLE);

                break;
            // Unlike cash, the guard here shows a toast instead of a dialog, and the release posts
            // with charge type "0" without any confirmation.
            case R.id.tv_finish:
                //点击完成出场，向接口提交费用数据

                if (!isChecked) {
                    ToastUtils.showToastShort("请核对物品或选择空车放行");
                    return;
                }
                mChargeType = "0";
                outPark();
                break;
        }
    }

    /**
     * 返回物资车放行
     */
    private void outPark() {
        // The bill fields below all come from lorryListBean, so nothing is sent until the bill
        // request has filled it.
        if (lorryListBean == null) {
            ToastUtils.showToastShort("账单未生成，请稍后再试");
            return;
        }
        // passportId carries outGoodsRecordId: the scanned id after a goods check, or "" after the
        // empty-car choice. The request is tagged with this activity so OkGo can cancel it by tag.
        OkGo.<MeterialCarOutParkResponseBody>post(API.getCarCheckOutURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userName", UserInformationManager.getInstance().getNickName())
                .params("carNum", lorryListBean.getCarNum())
                .params("tempParkingId", lorryListBean.getParkingId())
                .params("chargeType", mChargeType)
                .params("billId", lorryListBean.getBillId())
                .params("passportId", outGoodsRecordId)
                .params("price", lorryListBean.getPrice())
                .execute(new JsonCallback<MeterialCarOutParkResponseBody>(MeterialCarOutParkResponseBody.class) {

                    @Override
                    public void onSuccess(Response<MeterialCarOutParkResponseBody> response) {

                        MeterialCarOutParkResponseBody body = response.body();
                        MeterialCarOutParkResponseBody.ResultBean result = body.getResult();

                        // Status 0 counts as success. setResult(RESULT_OK) is called before the
                        // dialog so the calling screen sees OK when this one closes.
                        if (result.getStatus() == 0) {
                            setResult(RESULT_OK);
                            showSingleBtnSuccessfulDialog("出场登记成功，请放行", true);
                        } else {
                            showSingleBtnFailDialog("出场登记失败：" + result.getInformation());
                        }

                    }

                    // Cached responses are ignored; only a live response registers the exit.
                    @Override
                    public void onCacheSuccess(Response<MeterialCarOutParkResponseBody> response) {

                    }

                    // A loading dialog covers the request; onFinish hides it again whether the
                    // call succeeded or failed.
                    @Override
                    public void onStart(Request<MeterialCarOutParkResponseBody, ? extends Request> request) {
                        super.onStart(request);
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
     * 获取出场支付二维码
     */
    private void payByQRcode() {
        // This is the same guard as in outPark, since carNum and tempParkingId come from the bill.
        if (lorryListBean == null) {
            ToastUtils.showToastShort("账单未生成，请稍后再试");
            return;
        }
        OkGo.<GetQRCodeResponseBody>post(API.getCarCheckOutCreateQRcodeURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())

                .params("carNum", lorryListBean.getCarNum())
                .params("tempParkingId", lorryListBean.getParkingId())
                .params("paymentMode", mChargeType)

                .execute(new JsonCallback<GetQRCodeResponseBody>(GetQRCodeResponseBody.class) {
                    @Override
                    public void onSuccess(Response<GetQRCodeResponseBody> response) {
                        GetQRCodeResponseBody body = response.body();
                        // result is read before the checks but is used only after both pass.
                        GetQRCodeResponseBody.ResultBean result = body.getResult();

                        // The body is checked on two levels: first its code must be 200, then
                        // result.status must be 0. Each failure stops here with its own message.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }

                        if (body.getResult().getStatus() != 0) {
                            //获取二维码失败，结束请求
                            showSingleBtnFailDialog(body.getResult().getInformation());
                            return;
                        }

                        //获取二维码成功，跳转扫码支付页面
                        Intent intent = new Intent(MaterialCarCheckoutCheckActivity.this, HomeCarCheckOutPayActivity.class);
                        intent.putExtra("QRcode", result.getSingedOrderInfo());
                        intent.putExtra("carNum", lorryListBean.getCarNum());
                        intent.putExtra("tempParkingId", lorryListBean.getParkingId());
                        intent.putExtra("chargeType", mChargeType);
                        // billId comes from the QR response's parkingBillId rather than from
                        // lorryListBean. Price and parking time are passed as strings.
                        intent.putExtra("billId", "" + result.getParkingBillId());
                        intent.putExtra("price", String.valueOf(lorryListBean.getPrice()));
                        intent.putExtra("parkingTime", String.valueOf(lorryListBean.getParkingTime()));
                        // The pay screen answers under TO_PAY_BY_ALI, whichever QR button started
                        // it.
                        startActivityForResult(intent, TO_PAY_BY_ALI);
                    }

                    @Override
                    public void onError(Response<GetQRCodeResponseBody> response) {
                        // A transport or parse error only shows a generic toast, and the screen
                        // stays as it was.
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
     * This handles the two screens opened here; any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (CHECK_METERIAL):
                //处理物品被扫描单返回的结果
                if (resultCode == RESULT_OK) {
                    //记录核对扫码状态
                    isChecked = true;
                    tvCheckStatus.setText("已核对确认");
                    // A scan overwrites any earlier empty-car choice. The record id becomes
                    // passportId for outPark, and the check icons swap to the goods variant.
                    outGoodsRecordId = data.getStringExtra("outGoodsRecordId");
                    //切换核对选框
                    ivCheckedHasGoods.setVisibility(View.VISIBLE);
                    ivCheckedNotHasGoods.setVisibility(View.GONE);
                }
                break;
            case (TO_PAY_BY_ALI):
                //结束该页面
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * 获取车辆详情
     */
    private void requestCarDetailMsg(String carNum) {

        // The bill is requested by plate and the user's managed district id. Only the first
        // parking entry of the response is used.
        OkGo.<HomeCarCheckOutCreateOrderResponseBody>post(API.getCarCheckOutCreateOrderURL()).tag(this)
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
                        HomeCarCheckOutCreateOrderResponseBody body = response.body();
                        HomeCarCheckOutCreateOrderResponseBody.ResultBean
                                result = body.getResult();
                        List<HomeCarCheckOutCreateOrderResponseBody.ResultBean.ParkingListBean>
                                lorryList = result.getParkingList();

                        //保存车辆数据，方便调起出场
                        if (lorryList.size() > 0) {
                            lorryListBean = lorryList.get(0);

                            //显示到界面上
                            String carNumber = lorryListBean.getCarNum();
                            // The plate is split after its first two characters for display, so
                            // "AB12345" appears as "AB 12345".
                            String carPro = carNumber.substring(0, 2);
                            String carNum = carNumber.substring(2, carNumber.length());
                            tvCarNumber.setText(carPro + " " + carNum); //车主/车牌
                            tvPhoneNum.setText(lorryListBean.getPhoneNum()); //联系电话
                            tvTimeCheckIn.setText(lorryListBean.getInTime());//进场时间
                            tvTimeCheckOut.setText(lorryListBean.getOutTime());//出场时间

                            // useTime and price are turned into text by concatenation, and the
                            // price gets the "元" suffix.
                            tvParkTime.setText(lorryListBean.getUseTime() + "");//停车时长
                            tvPrice.setText(lorryListBean.getPrice() + "元"); //车费

                            //根据是否有场地费，判断是否显示选择支付方式
                            if (Double.parseDouble(String.valueOf(lorryListBean.getPrice())) == 0) {
                                rlFree.setVisibility(View.VISIBLE);
                                llPayWay.setVisibility(View.GONE);
                            } else {
                                rlFree.setVisibility(View.GONE);
                                llPayWay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For an empty list the server's information text is shown, and
                            // lorryListBean keeps its previous value.
                            ToastUtils.showToastShort(result.getInformation());
                        }
                    }

                    @Override
                    public void onError(Response<HomeCarCheckOutCreateOrderResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * The view fields are null until ButterKnife.bind runs here, after super.onCreate, so any code
     * that touches them must run after this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
