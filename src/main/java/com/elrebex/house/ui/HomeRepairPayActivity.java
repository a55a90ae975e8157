/*
 * Shows a payment screen for a repair service. initData reads the user, token and company from
 * UserInformationManager and the service details from the launching Intent, fills the header, then
 * posts a request whose signed order string is encoded as a QR code on a background task. Tapping
 * the pay-complete button posts a status check that reuses the bill id from that first response.
 * On status 0 the check shows the result layout and hands the same details to
 * RepairPaySuccessActivity. onDestroy cancels the QR task and any pending check.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.repairAreportevent.HomeRepairServiceBean;
import com.elrebex.house.bean.repairAreportevent.HomeRepairServicePaySuccessBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class HomeRepairPayActivity extends BaseActivity {

    /**
     * These are the values of paymentMode, sent as paymentMode when fetching the QR order and as
     * chargeType when checking payment. PAY_MODE_ALIPAY is also the default when the Intent
     * carries no payPath.
     */
    public static final int PAY_MODE_ALIPAY = 1; //    1:支付宝
    public static final int PAY_MODE_WECHAT = 2; //              2:微信
    /**
     * The generated view binder fills these from the layout; they stay null until ButterKnife.bind
     * runs in onCreate.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    View tv1;
    TextView tvCarNum;
    ImageView ivPayWayNum;
    ImageView ivQrCode;
    LinearLayout llResultOk;
    TextView tvMoneyTotal;
    TextView tvReportUser;
    LinearLayout llTop;
    Button btnPayComplete;
    ScrollView srl;
    TextView tvReportTime;

    /**
     * Keeps the Intent that started this screen, so checkFinsh can add a status extra to it and
     * return it as the result.
     */
    private Intent mIntent;
    private String userId;
    private int paymentMode;
    private String serviceId;
    private String token;
    /**
     * Set only by a getQRpay response with code 200 and status 0, and sent as billId by
     * quaryPaySuccess; it stays null until then.
     */
    private String serviceBillId;
    private String houseName;
    TextView tvHouseNum;
    private String serviceTime;
    private String createDate;
    private String cost;
    private String owerName;

    /**
     * Any message, whatever its what value, dismisses the loading dialog; createQRCode posts one
     * once the bitmap is shown. The no-argument Handler binds to the looper of the thread
     * constructing the activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dissmissLoadingDialog();
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_home_repair_pay;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnPayComplete.setOnClickListener(this);
        btnMore.setOnClickListener(this);
    }


    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        textTitle.setText("待支付");
        // TextUtils.isEmpty treats null and "" alike. So an empty direct company name falls back
        // to the top company name; for example "" with top name "A" shows "A-收款".
        String userDirectCompanyname = UserInformationManager.getInstance().getUserDirectCompanyname();
        if (TextUtils.isEmpty(userDirectCompanyname)) {
            userDirectCompanyname = UserInformationManager.getInstance().getUserTopCompanyName();
        } else {
            userDirectCompanyname = UserInformationManager.getInstance().getUserDirectCompanyname();
        }
        tvCarNum.setText(userDirectCompanyname + "-收款");

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        mIntent = getIntent();
        // Without a payPath extra this falls back to PAY_MODE_ALIPAY (1).
        paymentMode = mIntent.getIntExtra("payPath", PAY_MODE_ALIPAY);//1:支付宝 2:微信支付
        serviceId = mIntent.getStringExtra("serviceId");
        owerName = mIntent.getStringExtra("owerName");
        houseName = mIntent.getStringExtra("houseName");
        serviceTime = mIntent.getStringExtra("serviceTime");
        createDate = mIntent.getStringExtra("createDate");
        cost = mIntent.getStringExtra("cost");

        tvReportUser.setText(owerName);
        tvReportTime.setText(createDate);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 10, null);

        tvHouseNum.setText("(" + houseName + ")");
        // The raw cost string is normalized to two decimals, so "12.5" is shown as "¥ 12.50".
        tvMoneyTotal.setText("¥ " + getCost2PStr(cost));

        // Called last, once userId, token, serviceId and paymentMode, all of which it sends, are
        // set.
        getQRpay();

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. btn_more is hidden in initData and made visible
        // only after a successful payment check.
        int i = view.getId();
        if (i == R.id.btn_more) {
            checkFinsh();
        } else if (i == R.id.btn_pay_complete) {
            quaryPaySuccess();
        } else if (i == R.id.rl_back) {
            finish();
        }
    }

    /**
     * Returns RESULT_OK to the caller, putting the code 3004 as the string "3004" under statusCode
     * in the launching Intent, then closes the screen.
     */
    private void checkFinsh() {
        int RESULT_CODE = 3004;
        mIntent.putExtra("statusCode", String.valueOf(RESULT_CODE));
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * 获取支付二维码服务
     */
    private void getQRpay() {
        // Tagged with the activity itself, unlike the payment check. The loading dialog opened in
        // onStart is closed in onFinish, whatever the outcome.
        OkGo.<HomeRepairServiceBean>post(API.getRepairServiceUrl())//
                .tag(this)//
                .params("userId", userId)
                .params("token", token)
                .params("visitId", serviceId)
                .params("paymentMode", paymentMode)
                .execute(new JsonCallback<HomeRepairServiceBean>(HomeRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<HomeRepairServiceBean> response) {
                        HomeRepairServiceBean data = response.body();
                        int code = data.getCode();
                        // A code other than 200 ends handling with the server message, leaving
                        // serviceBillId unset and no QR image drawn.
                        if (code != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + data.getMessage());
                            return;
                        }
                        // Status 0 means the order was created. Only then is the bill id stored
                        // and the signed order string encoded; any other status shows the server's
                        // information text.
                        if (data.getResult().getStatus() == 0) {
                            HomeRepairServiceBean.ResultBean result = data.getResult();
                            serviceBillId = result.getServiceBillId();
                            String singedOrderInfo = result.getSingedOrderInfo();
                            createQRCode(singedOrderInfo);
                        } else {
                            ToastUtils.showToastShort(data.getResult().getInformation());
                        }

                    }

                    @Override
                    public void onError(Response<HomeRepairServiceBean> response) {

                        // Network or parse failures only show a toast, so the user stays on the
                        // screen without a QR code.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<HomeRepairServiceBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("请稍候。。。");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * 検査支払い成功(缴费成功查询)
     */
    private void quaryPaySuccess() {
        // Cancels any earlier payment check, which is tagged with this exact string.
        OkGo.getInstance().cancelTag("HomeRepairServicePaySuccessBean");
        // Sends the bill id from getQRpay along with paymentMode as chargeType. Because it carries
        // a fixed tag, repeated taps replace rather than stack checks, and onDestroy can cancel
        // it.
        OkGo.<HomeRepairServicePaySuccessBean>post(API.getQuaryRepairServicePayUrl())//
                .tag("HomeRepairServicePaySuccessBean")//
                .params("userId", userId)
                .params("token", token)
                .params("visitId", serviceId)
                .params("chargeType", paymentMode)
                .params("billId", serviceBillId)
                .params("msg", "收费成功感谢您的使用。")
                .params("remark", "收费成功感谢您的使用。")
                .execute(new JsonCallback<HomeRepairServicePaySuccessBean>(HomeRepairServicePaySuccessBean.class) {
                    @Override
                    public void onSuccess(Response<HomeRepairServicePaySuccessBean> response) {
                        HomeRepairServicePaySuccessBean data = response.body();
                        // Without a result the server's message is shown; status 0 means paid.
                        if (data.getResult() == null) {
                            ToastUtils.showToastShort(data.getMessage());
                            return;
                        }
                        if (data.getResult().getStatus() == 0) {
                            // Swaps the QR code for the success layout and shows btnMore as "完成"
                            // before forwarding the same details that launched this screen to
                            // RepairPaySuccessActivity.
                            ivQrCode.setVisibility(View.GONE);
                            llResultOk.setVisibility(View.VISIBLE);
                            btnMore.setVisibility(View.VISIBLE);
                            btnMore.setText("完成");
                            btnPayComplete.setVisibility(View.GONE);
                            Intent intent = new Intent(HomeRepairPayActivity.this, RepairPaySuccessActivity.class);
                            intent.putExtra("payPath", paymentMode);//1:支付宝 2:微信支付
                            intent.putExtra("serviceId", serviceId);
                            intent.putExtra("owerName", owerName);
                            intent.putExtra("houseName", houseName);
                            intent.putExtra("serviceTime", serviceTime);
                            intent.putExtra("createDate", createDate);
                            intent.putExtra("cost", cost);
                            startActivity(intent);
                            finishAct();
                        } else {
                            // A non-zero status leaves the QR code in place, so the user can pay
                            // and tap the button again.
                            ToastUtils.showToastShort("未支付成功，请稍后再次检查");
                        }

                    }

                    @Override
                    public void onError(Response<HomeRepairServicePaySuccessBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<HomeRepairServicePaySuccessBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("请稍候。。。");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * Holds the most recent QR task so onDestroy can cancel it.
     */
    private AsyncTask<Void, Void, Bitmap> execute;

    /**
     * 后台生成二维码图片
     */
    private void createQRCode(final String content) {
        // Encoding runs on a background thread and onPostExecute runs on the main thread. This
        // keeps bitmap generation off the UI thread while the ImageView is updated on it.
        execute = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // The side length is 150 dp converted to pixels for this screen's density. The
                // colour string is ARGB, so black is drawn at alpha 0xcc.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(HomeRepairPayActivity.this, 150), Color.parseColor("#cc000000"));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means encoding produced nothing; the toast replaces the image and
                // no dismiss message is posted.
                if (bitmap != null) {
                    ivQrCode.setImageBitmap(bitmap);
                    mHandler.sendEmptyMessage(200);
                } else {
                    ToastUtils.showToastShort("生成英文二维码失败");
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (execute != null && !execute.isCancelled()) {
            execute.cancel(true);
        }
        OkGo.getInstance().cancelTag("HomeRepairServicePaySuccessBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SOFT_INPUT_ADJUST_PAN pans the window rather than resizing it when the keyboard opens.
        // ButterKnife.bind follows super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
    }

    //    将金额转化为两位小数
    private String getCost2PStr(String unpripce) {
        double price = 0;
        try {
            price = Double.parseDouble(unpripce);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator, e.g. "12,50".
        String resultPrice = String.format("%.2f", price);
        return resultPrice;
    }
}
