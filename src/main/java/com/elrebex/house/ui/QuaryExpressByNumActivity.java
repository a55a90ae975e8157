/*
 * Looks up a parcel by its number and registers its pickup. When started with the isOutput extra,
 * it takes the number from the "message" extra, queries at once and hides the search row.
 * Otherwise the user reads the number from tvExpressNum and taps search. A successful query fills
 * the detail views and stores expressId, which the OK button then posts. userId, token,
 * expressNum, expressId, isOutput and status are fields shared between these steps.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.express.ExpressAddNewBean;
import com.elrebex.house.bean.express.ExpressListbean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

/**
 * The widget fields have package access because the generated view binder assigns them directly.
 */
public class QuaryExpressByNumActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView view4;
    EditText etHouseName;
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
    TextView view9;
    LinearLayout llVisitorCardMake;
    RelativeLayout rlSearch;
    Button btnOk;

    private String userId;
    private String token;
    private Intent mIntent;
    private boolean isOutput;
    private String expressId;
    /**
     * The first matching parcel is shown only when its status equals EXPRESS_NEW (0) or
     * EXPRESS_PAYED (1).
     */
    public static final int EXPRESS_NEW = 0;//待领取或待派件
    public static final int EXPRESS_PAYED = 1;
    public static final int EXPRESS_OUTPUT = 2;
    public static final int EXPRESS_DELETED = 9;
    private String expressNum;
    /**
     * Holds the text "9" built from EXPRESS_DELETED and is sent as the status parameter by both
     * requests.
     */
    private String status = EXPRESS_DELETED + "";

    @Override
    public int getContentView() {
        // Every id bound by the view binder must exist in this layout.
        return R.layout.activity_quary_express_list;
    }

    @Override
    public void initListener() {

        // These four views route to onClick below; the other bound views get no click listener
        // here.
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        rlSearch.setOnClickListener(this);

    }

    @Override
    public void initData() {

        textTitle.setText("快递取件");
        btnMore.setText("扫码");
        // Read once and reused by both requests.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        mIntent = getIntent();
        // Defaults to false, so a plain start keeps the search row and waits for a typed number.
        isOutput = mIntent.getBooleanExtra("isOutput", false);
        if (isOutput) {
            expressNum = mIntent.getStringExtra("message");
            tvExpressNum.setText(expressNum);
            // The query is asynchronous, so the search row is already gone before any result
            // arrives.
            quaryExpressMessage();
            rlSearch.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                // This screen finishes after opening the scanner, so it leaves the back stack.
                startActivity(new Intent(QuaryExpressByNumActivity.this, ExpressOutPutScannerActivity.class));
                finish();
                break;
            case R.id.rl_search:
                // Clearing the flag makes expressOutput return early for a parcel found by manual
                // search. Only the intent path leaves it true.
                isOutput = false;
                // The number is trimmed, so input made of spaces counts as empty and only shows
                // the toast.
                expressNum = tvExpressNum.getText().toString().trim();
                if (TextUtils.isEmpty(expressNum)) {
                    ToastUtils.showToastLong("请输入订单号");
                    return;
                }
                quaryExpressMessage();
                break;
            case R.id.btn_ok:
                expressOutput();
                break;
        }

    }

    /**
     * 搜索快递
     */
    private void quaryExpressMessage() {
        // The request is tagged with the activity so OkGo can cancel it by tag.
        OkGo.<ExpressListbean>post(API.getQueryExpressByIdUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("expressNum", expressNum)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("status", status)
                .execute(new JsonCallback<ExpressListbean>(ExpressListbean.class) {
                    @Override
                    public void onSuccess(Response<ExpressListbean> response) {
                        ExpressListbean body = response.body();
                        // Two checks: code must be 200, then result status must be 0. Either
                        // failure shows the server message and stops.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        List<ExpressListbean.ResultBean.ExpressListBean> expressList = body.getResult().getExpressList();
                        // A null or empty list means the number is unknown. This dialog passes
                        // false, so the screen stays open for another try.
                        if (expressList == null || expressList.size() == 0) {
                            showFinishDialog("订单号不存在！", false);
                        } else {
                            // Only the first entry is used. For example, status 1 is displayed,
                            // while 2 or 9 brings up the dialog without closing the screen.
                            ExpressListbean.ResultBean.ExpressListBean expressListBean = expressList.get(0);
                            if (expressListBean.getStatus() != EXPRESS_NEW && expressListBean.getStatus() != EXPRESS_PAYED) {
                                showFinishDialog("您要查的快递已经出库，请核对", false);
                            } else {
                                initExpressMessage(expressListBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ExpressListbean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });

    }

    private void initExpressMessage(ExpressListbean.ResultBean.ExpressListBean expressListBean) {
        // This local shadows the field, so the field keeps the searched number while the view
        // shows the server's number.
        String expressNum = expressListBean.getExpressNum();
        // Stored for expressOutput, which refuses to post while this is empty.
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

    /**
     * 标记出库
     */
    private void expressOutput() {
        // The first two guards return silently. Only a missing expressId, meaning no query has
        // filled it, shows a toast.
        if (!isOutput) return;
        if (TextUtils.isEmpty(expressNum)) return;
        if (TextUtils.isEmpty(expressId)) {
            ToastUtils.showToastShort("快递信息错误请检查");
            return;
        }
        OkGo.<ExpressAddNewBean>post(API.getOutputExpressUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("expressId", expressId)
                .params("status", status)
                .execute(new JsonCallback<ExpressAddNewBean>(ExpressAddNewBean.class) {
                    @Override
                    public void onSuccess(Response<ExpressAddNewBean> response) {
                        ExpressAddNewBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        // Passing true closes the screen once the user acknowledges the dialog.
                        showFinishDialog("快递取件登记成功！", true);
                    }

                    @Override
                    public void onError(Response<ExpressAddNewBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * Shows a one-button alert. When finish is true, tapping the button dismisses it and then ends
     * the activity; otherwise the screen stays.
     */
    public void showFinishDialog(String showMessage, final boolean finish) {

        AlertDialog updateDialog = new AlertDialog.Builder(QuaryExpressByNumActivity.this).create();
        updateDialog.setTitle("温馨提示提示");
        updateDialog.setMessage(showMessage);
        updateDialog.setButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) finish();
            }
        });
        updateDialog.show();
    }
}
