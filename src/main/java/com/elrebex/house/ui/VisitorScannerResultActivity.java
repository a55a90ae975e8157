/*
 * Shows a visitor pass's details after its code is scanned and lets the user register the visit.
 * initData reads the scanned card id from the launching intent and posts it with the user id and
 * token from UserInformationManager. When the reply has code 200 and status 0, the result is kept,
 * and its card and host data are copied into fields and shown. The submit button posts those
 * fields, plus fixed visit-type values, as a check-in, and success opens a dialog that closes the
 * screen. The call icon dials the host phone number taken from the same reply.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.VisitorCheckInBean;
import com.elrebex.house.bean.visitorcheckin.VisitorCheckinResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.NoScrollAndShowAllGridView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

/**
 * The view fields carry no annotations here; VisitorScannerResultActivity$$ViewBinder assigns them
 * directly, so they are null until binding runs.
 */
public class VisitorScannerResultActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView viewName;
    TextView tvVisitName;
    RelativeLayout rlVisitName;
    TextView viewDepartment;
    TextView tvVisitDepartment;
    RelativeLayout rlVisitDepartment;
    TextView viewCredentailsType;
    TextView tvVisitCredentailsType;
    RelativeLayout rlVisitCredentialsType;
    TextView viewCredentailsNum;
    TextView tvVisitCredentailsNum;
    RelativeLayout rlVisitCredentialsNum;
    TextView viewVisitor;
    TextView tvVisitorCount;
    RelativeLayout rlVisitorCount;
    NoScrollAndShowAllGridView gvCommunityPublicReportPhotos;
    LinearLayout llCommunityAddPhoto;
    TextView viewHostRoom;
    TextView tvHostRoom;
    RelativeLayout rlHostRoom;
    Button btnCommitMessage;
    LinearLayout activityVisitorCheckIn;
    TextView viewHostorName;
    TextView tvHostorName;
    RelativeLayout rlHostorName;
    TextView viewHostorTel;
    TextView tvHostorTel;
    RelativeLayout rlHostorTel;
    ImageView ivCall;

    private Intent mIntent;
    private String visitCardId;
    private String userId;
    private String token;
    private String houseId;
    private String houseName;
    private String phoneNum;
    private String hostorName;
    private String visitorName;
    private String visitorIdCard;
    /**
     * visitorIdCardRype is a fixed value, never read from the reply. It is shown as the credential
     * type and sent as visitorIDType.
     */
    private String visitorIdCardRype = "身份证";
    /**
     * result stays null until a lookup succeeds. paramSubmit checks it, so a tap before that, or
     * after a failed lookup, sends nothing.
     */
    private VisitorCheckinResultBean.ResultBean result;
    /**
     * The count is kept as text because it is both displayed and sent as a string parameter.
     */
    private String visitorCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Names the layout for this screen; it must contain every id the binder requires, or binding
     * fails.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_visitor_scanner_result;
    }

    /**
     * Registers the activity itself as listener, so all three taps arrive in onClick and are told
     * apart by view id.
     */
    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnCommitMessage.setOnClickListener(this);
        ivCall.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mIntent = getIntent();
        // visitCardId is null when the launching intent has no "message" extra.
        visitCardId = mIntent.getStringExtra("message");
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        textTitle.setText("访客信息");
        btnMore.setVisibility(View.GONE);
        // The lookup is asynchronous, so the fields and text views it fills are set only after
        // initData has returned.
        getVisitorMessage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit_message:
                paramSubmit();
                break;
            case R.id.iv_call:
                // phoneNum is null until a lookup succeeds, and in that case callPhone returns
                // without acting.
                callPhone(phoneNum);
                break;

            default:
                break;
        }
    }

    private void getVisitorMessage() {
        // tag(this) labels the request with this activity, which lets OkGo cancel requests by that
        // tag.
        OkGo.<VisitorCheckinResultBean>post(API.getVisitCheckInScannerResultUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("ercodeCardId", visitCardId)
                .execute(new JsonCallback<VisitorCheckinResultBean>(VisitorCheckinResultBean.class) {

                    @Override
                    public void onSuccess(Response<VisitorCheckinResultBean> response) {
                        VisitorCheckinResultBean results = response.body();
                        // Failure is checked at two levels. A code other than 200 shows the
                        // top-level message, and a status other than 0 shows the result's
                        // information text. Only code 200 with status 0 stores the result.
                        if (results.getCode() != 200) {
                            ToastUtils.showToastShort(results.getMessage());
                            return;
                        }
                        if (results.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(results.getResult().getInformation());
                            return;
                        }
                        result = results.getResult();
                        initMessage();
                    }

                    @Override
                    public void onStart(Request<VisitorCheckinResultBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, which OkGo calls
                        // after both success and error.
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onError(Response<VisitorCheckinResultBean> response) {
                        // A network or parse failure only shows a toast. result keeps its previous
                        // value, so submit still sends nothing if no lookup has succeeded.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    private void initMessage() {
        // Values are copied out of the result into fields because paramSubmit and callPhone read
        // them later.
        VisitorCheckinResultBean.ResultBean.UserVisitorErcodeCardBean userVisitorErcodeCard = result.getUserVisitorErcodeCard();
        VisitorCheckinResultBean.ResultBean.UserInfoBean userInfo = result.getUserInfo();
        houseId = userVisitorErcodeCard.getRoomId();
        houseName = userVisitorErcodeCard.getRoomName();
        visitorIdCard = userVisitorErcodeCard.getVisitorNum();
        visitorName = userVisitorErcodeCard.getVisitorName();
        hostorName = userInfo.getNickName();
        phoneNum = userInfo.getPhone();
        visitorCount = String.valueOf(userVisitorErcodeCard.getVisitorCount());

        tvVisitName.setText(visitorName);
        // The department is fixed to "--", and the same placeholder is sent as visitorDept on
        // submit.
        tvVisitDepartment.setText("--");
        tvVisitCredentailsType.setText(visitorIdCardRype);
        tvVisitCredentailsNum.setText(visitorIdCard);
        tvVisitorCount.setText(visitorCount);
        tvHostRoom.setText(houseName);
        tvHostorTel.setText(phoneNum);
        tvHostorName.setText(hostorName);

    }

    /**
     * Posts the check-in from the values copied in initMessage. The early return on null also
     * covers a tap while the lookup is still in flight.
     */
    private void paramSubmit() {
        if (result == null) {
            return;
        }
        // The visit type id, its name and visitFor are constants, so every check-in from this
        // screen carries the same visit type whatever card was scanned.
        String visitTypeId = "2";
        String visitTypeName = "探亲";
        String visitFor = "--";
        String visitorDept = "--";
        // isAgree and verifyType are likewise sent as the fixed strings "1" and "0". The shared
        // mJsonCallback field handles the reply.
        OkGo.<VisitorCheckInBean>post(API.getVisitCheckInUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("visitTypeId", visitTypeId)
                .params("visitTypeName", visitTypeName)
                .params("visitFor", visitFor)
                .params("visitor", visitorName)
                .params("visitorDept", visitorDept)
                .params("visitorIDType", visitorIdCardRype)
                .params("visitorIDNumber", visitorIdCard)
                .params("visitorCount", visitorCount)
                .params("houseId", houseId)
                .params("houseDesc", houseName)
                .params("houseOwner", hostorName)
                .params("isAgree", "1")
                .params("verifyType", "0")
                .execute(mJsonCallback);
    }

    /**
     * Created on first use and reused afterwards. Each call resets title, message and button
     * before show, so repeated successes open a dialog with the latest visitor name.
     */
    private AlertDialog.Builder builder;

    private void showChangeCityDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("提示");
        builder.setMessage(visitorName + "等人的通行证验证成功，请放行");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming the dialog finishes the activity and returns the user to the previous
                // screen.
                finish();
            }
        });
        builder.show();
    }

    /**
     * Kept in a field so every submit reuses one callback instance. As an anonymous inner class it
     * can reach the activity's dialog and loading methods.
     */
    private JsonCallback<VisitorCheckInBean> mJsonCallback = new JsonCallback<VisitorCheckInBean>(VisitorCheckInBean.class) {
        @Override
        public void onSuccess(Response<VisitorCheckInBean> response) {
            VisitorCheckInBean visitorCheckInBean = response.body();
            // Uses the same two checks as the lookup, code 200 and then status 0. Only when both
            // pass are the confirmation dialog and the success toast shown.
            if (visitorCheckInBean.getCode() != 200) {
                ToastUtils.showToastShort(visitorCheckInBean.getMessage());
                return;
            }
            int status = visitorCheckInBean.getResult().getStatus();
            if (status != 0) {
                ToastUtils.showToastShort(visitorCheckInBean.getResult().getInformation());
                return;
            }
            showChangeCityDialog();
            ToastUtils.showToastShort("来访登记成功");

        }

        @Override
        public void onStart(Request<VisitorCheckInBean, ? extends Request> request) {
            super.onStart(request);
            // The dialog opened at submit start is closed in onFinish, whether the post succeeds
            // or fails.
            createLoadingDialog("请稍后...");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dissmissLoadingDialog();
        }

        @Override
        public void onError(Response<VisitorCheckInBean> response) {
            // On a failed post the screen stays open and result is kept, so the user can tap
            // submit again.
            ToastUtils.showToastShort("服务君开小差了，请稍后再试");
        }
    };
    /**
     * A null or empty number returns without doing anything. ACTION_CALL places the call directly
     * when the CALL_PHONE permission is granted; without it the dialer opens with the number.
     */
    private void callPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, data));
        }
    }
}
