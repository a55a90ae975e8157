/*
 * Looks up a parcel by tracking number for the user's village and, if it is still awaiting pickup,
 * shows its details and lets the user mark it as picked up. initData reads the user id, token and
 * village from UserInformationManager and the number from the "message" intent extra, then queries
 * the server. A successful query fills the text views, stores expressId and reveals the OK button.
 * Pressing OK posts the stored expressId to the output endpoint; failures are reported by toast,
 * and the final outcomes open a dialog that closes the activity.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.Expressbean;
import com.elrebex.house.bean.express.ExpressAddNewBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class ExpressOutputActivity extends BaseActivity {

    /**
     * Codes compared against the status of the parcel returned by the query; only a parcel at
     * EXPRESS_NEW (0) or EXPRESS_PAYED (1) is shown for pickup.
     */
    public static final int EXPRESS_NEW = 0; //新件
    public static final int EXPRESS_PAYED = 1; //已缴费
    public static final int EXPRESS_OUTPUT = 2; //已出库
    public static final int EXPRESS_DELETED = 9; //已删除

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok: {
                expressOutput();
                break;
            }
            case R.id.rl_back: {
                finish();
                break;
            }
            case R.id.rl_search: {
                isOutput = false;
                // Re-reads the number typed into tvExpressNum, trimmed, and stops with a toast
                // instead of querying when it is empty.
                expressNum = tvExpressNum.getText().toString().trim();
                if (TextUtils.isEmpty(expressNum)) {
                    ToastUtils.showToastLong("请输入订单号");
                    return;
                }
                quaryExpressMessage();
                break;
            }
        }
    }

    private String userId;
    private String token;
    private String expressNum;
    private String expressId;
    private String villageId;
    /**
     * Sent as the status parameter of both requests; it starts as the string "9" (EXPRESS_DELETED
     * concatenated to a string) and is not reassigned in this class.
     */
    private String status = EXPRESS_DELETED + "";
    private Intent mIntent;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView view8;
    TextView view5;
    TextView tvExpressNum;
    TextView view6;
    TextView tvExpressCompany;
    TextView view1;
    TextView tvExpressTargetor;
    TextView view2;
    TextView tvPhoneNum;
    TextView view3;
    TextView tvHouseName;
    TextView btnOk;
    LinearLayout llVisitorCardMake;
    /**
     * Set only when the opening intent supplied a non-empty tracking number; expressOutput does
     * nothing while it is false.
     */
    private boolean isOutput;

    @Override
    public int getContentView() {
        return R.layout.activity_express_output;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // OK stays hidden until initExpressMessage shows it for a parcel that can be picked up.
        btnOk.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        textTitle.setText("快递取件");
        btnMore.setVisibility(View.GONE);

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        villageId = UserInformationManager.getInstance().getUserPropertyVillageId();
        mIntent = getIntent();
        expressNum = mIntent.getStringExtra("message");
        // A missing or empty extra leaves isOutput false, but the query below still runs with that
        // number.
        if (!TextUtils.isEmpty(expressNum)) {
            isOutput = true;
        }

        quaryExpressMessage();
    }

    private void quaryExpressMessage() {
        // tag(this) labels the request with the activity so OkGo can cancel it by that tag.
        OkGo.<Expressbean>post(API.getQueryExpressByIdUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("expressNum", expressNum)
                .params("villageId", villageId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("status", status)
                .execute(new JsonCallback<Expressbean>(Expressbean.class) {
                    @Override
                    public void onSuccess(Response<Expressbean> response) {
                        Expressbean body = response.body();
                        // A non-zero result status means the server rejected the query; its
                        // information text is shown and the screen stays as it is.
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        } else {

                            Expressbean.ResultBean.PropertyExpressBean propertyExpress = body.getResult().getPropertyExpress();
                            // No parcel, or one whose status is neither 0 nor 1 (for example 2,
                            // already output), ends in a failure dialog whose button closes the
                            // activity.
                            if (propertyExpress == null) {
                                showFailMessageDialog("订单号不存在！");
                            } else if (propertyExpress.getStatus() == EXPRESS_NEW || propertyExpress.getStatus() == EXPRESS_PAYED) {
                                initExpressMessage(propertyExpress);
                            } else {
                                showFailMessageDialog("您要查的快递已经出库，请核对");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<Expressbean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<Expressbean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }


    /**
     * Success dialog with a single confirm button; tapping it finishes the activity, so a
     * successful pickup leaves this screen.
     */
    protected void showVerifyDialog(String messge) {
        getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                finish();
                return true;
            }
        }).syncSingleOptionSuccessDialog(messge, "确定");
    }

    protected void showFailMessageDialog(String messge) {
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                finish();
                return true;
            }
        }).syncSingleOptionFailDialog(messge, "知道了");
    }


    /**
     * Fills the detail views from the parcel and keeps its expressId, which expressOutput needs;
     * the displayed number comes from the server through this local, which shadows the expressNum
     * field.
     */
    private void initExpressMessage(Expressbean.ResultBean.PropertyExpressBean expressListBean) {
        btnOk.setVisibility(View.VISIBLE);

        String expressNum = expressListBean.getExpressNum();
        expressId = expressListBean.getExpressId();
        String companyName = expressListBean.getCompanyName();
        String realName = expressListBean.getOwnerName();
        String phoneNum = expressListBean.getOwnerPhone();
        String roomName = expressListBean.getRoomName();

        tvExpressNum.setText(expressNum);
        tvExpressCompany.setText(companyName);
        tvExpressTargetor.setText(realName);
        tvPhoneNum.setText(phoneNum);
        tvHouseName.setText(roomName);
    }


    private void expressOutput() {
        // The guards run in order: no output unless isOutput, no request without a tracking
        // number, and a toast when no parcel id was stored by a successful query.
        if (!isOutput) {
            return;
        }
        if (TextUtils.isEmpty(expressNum)) {
            return;
        }
        if (TextUtils.isEmpty(expressId)) {
            ToastUtils.showToastShort("快递信息错误请检查");
            return;
        }

        OkGo.<ExpressAddNewBean>post(API.getOutputExpressUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("expressId", expressId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("status", status)
                .execute(new JsonCallback<ExpressAddNewBean>(ExpressAddNewBean.class) {
                    @Override
                    public void onSuccess(Response<ExpressAddNewBean> response) {
                        ExpressAddNewBean body = response.body();
                        // Success needs both a code of 200 and a result status of 0; either
                        // failure shows the server's message as a toast and leaves the screen
                        // open.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        } else {
                            if (body.getResult().getStatus() != 0) {
                                ToastUtils.showToastShort(body.getResult().getInformation());
                                return;
                            } else {
                                showVerifyDialog("取件成功！");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ExpressAddNewBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

}
