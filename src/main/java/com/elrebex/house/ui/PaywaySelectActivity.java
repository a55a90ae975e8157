/*
 * Shows the amount and report time of one repair visit and lets the worker choose how to collect
 * it. The visit bean is read from the launching Intent in initData and used by every later step.
 * The Alipay and WeChat rows pass the visit's fields to HomeRepairPayActivity with the chosen
 * mode, but are refused when the price is zero or unparseable. The cash row asks for confirmation
 * and then posts the visit to the server with chargeType 0. On a success status it broadcasts a
 * cash-payment success event and closes the screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.repairAreportevent.HomeRepairServicePaySuccessBean;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogCashConfirm;
import com.elrebex.house.eventbusbody.RepairPaySuccessEvent;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：选则支付方式
 */
public class PaywaySelectActivity extends BaseActivity {
    /**
     * Request code for HomeRepairPayActivity; onActivityResult closes this screen only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_PAY = 600;
    /**
     * These view fields are package-private so the binder in the same package can assign them.
     * They are null before bind and again after unbind.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvPrice;
    TextView tvReportTime;
    View view1;
    ImageView iv1;
    RelativeLayout rlAliPay;
    ImageView iv2;
    RelativeLayout rlWeichatPay;
    ImageView iv3;
    RelativeLayout rlCashPay;

    /**
     * The visit being charged. It is set once in initData and read by every click branch and by
     * the cash request.
     */
    private ScheduleRepairServiceBean.ResultBean.VisitServiceListBean resultBean;

    @Override
    public int getContentView() {
        return R.layout.activity_payway_select;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        textTitle.setText("收款");
        btnMore.setVisibility(View.GONE);

        Intent intent = getIntent();
        // The cast requires the caller to have stored a VisitServiceListBean under the extra key
        // "bean"; any other type makes it throw.
        resultBean = (ScheduleRepairServiceBean.ResultBean.VisitServiceListBean) intent.getExtras().getSerializable("bean");
        // The raw price string is shown with two decimals, so "35" becomes "35.00".
        tvPrice.setText(getCost2PStr(resultBean.getPrice()));
        tvReportTime.setText("报修时间：" + resultBean.getServiceTime());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One handler serves the four views wired by the binder. Ids not listed fall through the
     * switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.rl_ali_pay:
                // A zero, null or unparseable price stops here with a toast pointing to cash, and
                // no payment screen opens.
                if (isZeroCost(resultBean.getPrice())) {
                    ToastUtils.showToastShort("0元：请选择现金收费");
                    return;
                }
                Intent intent1 = new Intent(this, HomeRepairPayActivity.class);
                // payPath PAY_MODE_ALIPAY marks the rl_ali_pay row. The rl_weichat_pay branch
                // sends PAY_MODE_WECHAT with otherwise identical extras, so the extra keys must be
                // kept in step between the two branches.
                intent1.putExtra("payPath", HomeRepairPayActivity.PAY_MODE_ALIPAY);
                intent1.putExtra("serviceId", resultBean.getVisitServiceId());
                intent1.putExtra("owerName", resultBean.getUserRealName());
                intent1.putExtra("houseName", resultBean.getHouseName());
                intent1.putExtra("serviceTime", resultBean.getServiceTime());
                intent1.putExtra("createDate", resultBean.getCreateDate());
                // cost carries the raw price string, not the two-decimal text shown on screen.
                intent1.putExtra("cost", resultBean.getPrice());
                startActivityForResult(intent1, REQUEST_CODE_PAY);
                finishAct();
                break;

            case R.id.rl_weichat_pay:
                if (isZeroCost(resultBean.getPrice())) {
                    ToastUtils.showToastShort("0元：请选择现金收费");
                    return;
                }
                Intent intent = new Intent(this, HomeRepairPayActivity.class);
                intent.putExtra("payPath", HomeRepairPayActivity.PAY_MODE_WECHAT);
                intent.putExtra("serviceId", resultBean.getVisitServiceId());
                intent.putExtra("owerName", resultBean.getUserRealName());
                intent.putExtra("houseName", resultBean.getHouseName());
                intent.putExtra("serviceTime", resultBean.getServiceTime());
                intent.putExtra("createDate", resultBean.getCreateDate());
                intent.putExtra("cost", resultBean.getPrice());
                startActivityForResult(intent, REQUEST_CODE_PAY);
                finishAct();
                break;
            case R.id.rl_cash_pay:
                // Cash opens no payment screen; only the dialog's confirm callback sends the
                // request.
                showConfirmDialog();
                break;
        }
    }


    /**
     * Holds the most recent confirmation dialog; each cash click replaces it with a new one.
     */
    private DialogCashConfirm dialogCashConfirm;

    private void showConfirmDialog() {
        // The dialog shows the same two-decimal amount as tvPrice.
        dialogCashConfirm = new DialogCashConfirm(this, "确认信息", getCost2PStr(resultBean.getPrice()));
        dialogCashConfirm.SetOnSelectCallBack(new DialogCashConfirm.OnClickCallBack() {
            @Override
            public void onCallClick(String name) {
                // The name argument is ignored, so any confirm callback starts the request.
                quaryPaySuccess();
            }
        });
        dialogCashConfirm.show();
    }

    /**
     * 查询支付结果
     */
    private void quaryPaySuccess() {
        // Posts the visit id with the current user's id and token, fixed message and remark texts,
        // and chargeType 0. Tagging the request with this activity lets OkGo find or cancel it by
        // that tag.
        OkGo.<HomeRepairServicePaySuccessBean>post(API.getQuaryRepairServicePayUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("visitId", resultBean.getVisitServiceId())
                .params("msg", "收费成功感谢您的使用。")
                .params("remark", "收费成功感谢您的使用。")

                .params("chargeType", 0)

                .execute(new JsonCallback<HomeRepairServicePaySuccessBean>(HomeRepairServicePaySuccessBean.class) {
                    @Override
                    public void onSuccess(Response<HomeRepairServicePaySuccessBean> response) {
                        HomeRepairServicePaySuccessBean result = response.body();
                        int code = result.getCode();
                        // A non-200 code is treated as a request error and shown with the server's
                        // message. Otherwise status 0 means success, and any other status shows
                        // the server's information text.
                        if (code != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + result.getMessage());
                            return;
                        }
                        int status = result.getResult().getStatus();
                        if (status != 0) {
                            ToastUtils.showToastShort(result.getResult().getInformation());
                        } else {
                            // On success, the event is posted and the screen closed only when the
                            // user taps the dialog's single button, not as soon as the response
                            // arrives.
                            getStatusDialog()
                                    .showDialog()
                                    .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                                        @Override
                                        public boolean onSingleCallback() {
                                            // The event carries the visit id, the success flag and
                                            // the cash mode for its subscribers.
                                            EventBus.getDefault().post(new RepairPaySuccessEvent(resultBean.getVisitServiceId(),
                                                    RepairPaySuccessEvent.PAY_SUCCESS, RepairPaySuccessEvent.PAYMODE_CASH_MONEY));
                                            finishActivity();
                                            return true;
                                        }
                                    })
                                    .syncSingleOptionSuccessDialog("支付成功", "确定");
                        }
                    }

                    @Override
                    public void onError(Response<HomeRepairServicePaySuccessBean> response) {
                        // A network or parse failure only shows a toast, so the screen stays open
                        // and cash can be confirmed again.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<HomeRepairServicePaySuccessBean, ? extends Request> request) {
                        super.onStart(request);
                        // This loading dialog is dismissed in onFinish, which OkGo calls after
                        // either success or error.
                        createLoadingDialog("请稍候...");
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
        // A cancelled or failed result is ignored and leaves this screen open.
        if (resultCode != RESULT_OK) { //此处的 RESULT_OK 是系统自定义得一个常量
            return;
        }

        if (requestCode == REQUEST_CODE_PAY) {
            finishActivity();
        }
    }

    /**
     * Any parse failure, including null input, is logged and treated as 0.0, so this never throws.
     * For example, "3.456" becomes "3.46" and "abc" becomes "0.00".
     */
    private String getCost2PStr(String cost) {
        double repairPrice = 0.0;
        try {
            repairPrice = Double.parseDouble(cost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format("%.2f", repairPrice);
    }

    /**
     * True when the price is zero, or null or unparseable (which is shown as "0.00").
     */
    private boolean isZeroCost(String cost) {
        try {
            // The price is parsed as a float here while the display uses a double. "0.00" and "-0"
            // both compare equal to 0.
            return Float.parseFloat(cost) == 0;
        } catch (Exception e) {
            return true;
        }
    }


}
