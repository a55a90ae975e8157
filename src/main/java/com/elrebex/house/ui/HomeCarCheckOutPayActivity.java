/*
 * Shows a QR code built from an intent-supplied string, along with the car number, parking hours
 * and price, and then asks the server whether the bill has been paid. initData copies the intent
 * extras into the m* fields, and both network calls reuse those fields as form parameters. Control
 * passes from the pay-complete button to checkBillStatus, then to outPark when the status is 0. A
 * successful check-out swaps the scroll view for the result panel and turns btn_more into a finish
 * button that returns the bill id. isPaySuccess is set only by that successful check-out and
 * decides whether back navigation reports RESULT_OK.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CheckIsPayedBean;
import com.elrebex.house.bean.usersignbean.HomeCarCheckOutResultResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class HomeCarCheckOutPayActivity extends BaseActivity {

    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    View tv1;
    TextView tvCarNum1;
    ImageView ivPayWayNum;
    ImageView ivQrCode;
    TextView tvPrice;
    TextView tvTimeAll;
    Button btnPayComplete;
    ScrollView srl;
    TextView tvPrice2;
    TextView tvCarNum2;
    TextView tvStopTime;
    LinearLayout llMessage;
    LinearLayout llPayResult;
    LinearLayout activityHomeCarCheckOutWeiXinPay;
    LinearLayout llResultOk;
    private String mChargeType;
    private String mParkingId;
    private String mParkingBillId;
    private String mPrice;
    private String mParkingTime;
    private String mCarNum;
    /**
     * Becomes true only when outPark's response has status 0; onBackPressed reads it.
     */
    private boolean isPaySuccess = false;

    @Override
    public int getContentView() {
        return R.layout.activity_home_car_check_out_pay;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // btn_more stays hidden until check-out succeeds, so checkFinsh cannot be reached before
        // then.
        btnMore.setVisibility(View.GONE);
        textTitle.setText("收费");
        Intent intent = getIntent();
        String qr = intent.getStringExtra("QRcode");
        mCarNum = intent.getStringExtra("carNum");
        mParkingId = intent.getStringExtra("tempParkingId");
        mChargeType = intent.getStringExtra("chargeType");
        mParkingBillId = intent.getStringExtra("billId");
        mPrice = intent.getStringExtra("price");
        mParkingTime = intent.getStringExtra("parkingTime");
        // The loading dialog opened here is closed by the QR task's onPostExecute.
        createLoadingDialog();
        createEnglishQRCode(qr);

        // Splits the first two characters off the car number and inserts a space, so "AB12345" is
        // shown as "AB 12345". A missing carNum extra, or one shorter than two characters, throws
        // here.
        String carNumPrivince = mCarNum.substring(0,2);
        String carNumLeft = mCarNum.substring(2,mCarNum.length());
        tvCarNum2.setText(carNumPrivince +" "+ carNumLeft);
        // Time and price are shown as received, with an hours or yuan suffix, in both the QR
        // summary and the result panel.
        tvStopTime.setText(mParkingTime + "小时");
        tvPrice2.setText(mPrice + "元");
        tvCarNum1.setText(carNumPrivince +" "+ carNumLeft);
        tvPrice.setText(mPrice + "元");
        tvTimeAll.setText(mParkingTime + "小时");

    }

    /**
     * Held in a field so that onDestroy can cancel the QR task if the activity goes away before
     * encoding ends.
     */
    private AsyncTask<Void, Void, Bitmap> execute;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so a late result never
        // touches this activity's views or dialog.
        if (execute != null && !execute.isCancelled()) {
            execute.cancel(true);
        }
    }

    // 生成英文二维码
    private void createEnglishQRCode(final String content) {
        execute = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Encodes on the background thread at 160 dp converted to pixels for this screen,
                // drawing in the given ARGB colour; a null result means encoding failed.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(HomeCarCheckOutPayActivity.this, 160), Color.parseColor("#cc000000"));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The dialog is dismissed on both branches, so a failed encode does not leave it
                // on screen.
                dissmissLoadingDialog();
                if (bitmap != null) {
                    ivQrCode.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(HomeCarCheckOutPayActivity.this, "生成英文二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Pressing pay-complete does not assume the payment happened; it asks the server
            // first.
            case R.id.btn_pay_complete:
                checkBillStatus();
                break;
            // Reachable only after check-out succeeds, when btn_more is made visible with its
            // finish label.
            case R.id.btn_more:
                checkFinsh();
                break;
        }
    }

    private void checkFinsh() {
        // Hands the bill id back to the caller with RESULT_OK before closing.
        Intent intent = new Intent();
        intent.putExtra("billId", mParkingBillId);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void checkBillStatus() {
        // Posts the user credentials with the bill, parking lot and payment mode read from the
        // intent; tag(this) attaches the request to this activity as its OkGo tag.
        OkGo.<CheckIsPayedBean>post(API.getIsPayedURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("billId", mParkingBillId)
                .params("parkingId", mParkingId)
                .params("paymentMode", mChargeType)
                .execute(new JsonCallback<CheckIsPayedBean>(CheckIsPayedBean.class) {
                    @Override
                    public void onSuccess(Response<CheckIsPayedBean> response) {
                        CheckIsPayedBean checkIsPayedBean = response.body();
                        CheckIsPayedBean.ResultBean result = checkIsPayedBean.getResult();
                        int status = result.getStatus();
                        // Status 0 counts as paid and chains straight into the check-out request.
                        // Any other status shows the server's information text and leaves the
                        // screen unchanged, so the user can check again.
                        if (status == 0) {
                            ToastUtils.showToastShort("已支付");
                            outPark();
                        } else {
                            ToastUtils.showToastShort(result.getInformation());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<CheckIsPayedBean> response) {

                    }

                    @Override
                    public void onError(Response<CheckIsPayedBean> response) {
                        // Network or parse failures only show a toast; the QR screen stays and the
                        // button can be pressed again.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<CheckIsPayedBean, ? extends Request> request) {
                        super.onStart(request);
                        // onStart opens the progress dialog and onFinish closes it, so the dialog
                        // covers the whole request.
                        createLoadingDialog("请稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    private void outPark() {

        // Sends the same bill and parking identifiers plus the user name, car number, charge type
        // and price, all taken from the intent extras read in initData.
        OkGo.<HomeCarCheckOutResultResponseBody>post(API.getCarCheckOutURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userName", UserInformationManager.getInstance().getNickName())
                .params("carNum", mCarNum)
                .params("tempParkingId", mParkingId)
                .params("chargeType", mChargeType)
                .params("billId", mParkingBillId)
                .params("price", mPrice)
                .execute(new JsonCallback<HomeCarCheckOutResultResponseBody>(HomeCarCheckOutResultResponseBody.class) {
                    @Override
                    public void onSuccess(Response<HomeCarCheckOutResultResponseBody> response) {
                        HomeCarCheckOutResultResponseBody homeCarCheckOutResultResponseBody = response.body();
                        HomeCarCheckOutResultResponseBody.ResultBean result = homeCarCheckOutResultResponseBody.getResult();
                        int status = result.getStatus();
                        if (status == 0) {
                            // isPaySuccess is set before the views change. The QR scroll view is
                            // hidden, the result panel is shown, and btn_more appears with the
                            // finish text.
                            isPaySuccess = true;
                            srl.setVisibility(View.GONE);
                            llPayResult.setVisibility(View.VISIBLE);
                            btnMore.setVisibility(View.VISIBLE);
                            btnMore.setText("完成");
                        } else {
                            // A nonzero status keeps the QR screen and shows a single-button
                            // dialog instead.
                            showSingleBtnSuccessfulDialog("出场失败，车辆信息错误或支付未成功");
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<HomeCarCheckOutResultResponseBody> response) {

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

    @Override
    public void onBackPressed() {
        // Both branches finish the activity. Only a completed check-out sets RESULT_OK, and unlike
        // checkFinsh it attaches no bill id.
        if (isPaySuccess) {
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the view binder; until this runs, every view field is
        // null.
        ButterKnife.bind(this);
    }
}
