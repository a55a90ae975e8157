/*
 * Shows the details of a scanned door-access QR card and lets the operator confirm it with a
 * second server check. initData reads the card id from the intent extra "message", takes userId
 * and token from UserInformationManager, disables the confirm button and calls loadData. loadData
 * posts those three values and, only for a reply with code 200, result status 0 and both card and
 * user info present, fills the rows through initMessage and enables the button. Pressing the
 * button runs messageVerify, which posts the same three values to another endpoint and closes the
 * screen when it succeeds.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.doorcontrol.DoorControlMessageVerifyBean;
import com.elrebex.house.bean.doorcontrol.DoorControlScannerResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class HomeDoorControlScannerResultActivity extends BaseActivity {
    /**
     * View fields are package-private so the ViewBinder in this package can assign them; they are
     * null until bind runs.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RoundImageView ivUserIcon;
    TextView viewName;
    TextView tvUserName;
    RelativeLayout rlUserName;
    TextView viewUserIdcard;
    TextView tvUserIdcard;
    RelativeLayout rlUserIdcard;
    TextView viewVillageName;
    TextView tvVillageName;
    RelativeLayout rlVillageName;
    TextView viewHouseName;
    TextView tvHouseName;
    RelativeLayout rlHouseName;
    TextView viewValidateTime;
    TextView tvValidateTime;
    RelativeLayout rlValidateTime;
    Button btnCommitMessage;
    /**
     * Set once in initData and sent unchanged by both requests; qrcodeCardId is null when the
     * intent has no "message" extra.
     */
    private String token;
    private String userId;
    private String qrcodeCardId;

    @Override
    public int getContentView() {
        return R.layout.activity_home_door_control_scanner_result;
    }

    @Override
    public void initListener() {
        // The activity itself is the listener, so both clicks go through onClick and are told
        // apart by view id.
        rlBack.setOnClickListener(this);
        btnCommitMessage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //获取Intent数据

        qrcodeCardId = getIntent().getStringExtra("message");

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // Kept disabled until loadData accepts the card, so verification cannot be sent for a card
        // that failed to load.
        btnCommitMessage.setEnabled(false);
        textTitle.setText("业主信息确认");
        btnMore.setVisibility(View.GONE);

        //加载二维码消息
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            // Runs a fresh server check instead of trusting the data loaded earlier.
            case R.id.btn_commit_message:
                //二维码有效性再次验证
                messageVerify();
                break;
            default:
                break;
        }
    }

    /**
     * Both checks are needed: code is the response envelope, status is the result inside it. For
     * example, code 200 with status 1 shows the result's information text and leaves the button
     * disabled.
     */
    private void loadData() {
        // Tagging with the activity lets pending requests be cancelled by that tag.
        OkGo.<DoorControlScannerResultBean>post(API.getDoorControlScannerResultUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("ercodeCardId", qrcodeCardId)
                .execute(new JsonCallback<DoorControlScannerResultBean>(DoorControlScannerResultBean.class) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Paired with onStart, so the loading dialog is dismissed whether the
                        // request succeeds or fails.
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onStart(Request<DoorControlScannerResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(Response<DoorControlScannerResultBean> response) {
                        DoorControlScannerResultBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        // The card and the user info are both required. Without either, the
                        // button is relabelled as an invalid code and stays disabled.
                        if (body.getResult().getUserErcodeCard() == null || body.getResult().getUserInfo() == null) {
                            ToastUtils.showToastLong("无效的门禁二维码，请业主与物业联系");
                            btnCommitMessage.setText("二维码无效");
                            return;
                        }

                        // The only place the button is enabled; every earlier return leaves it
                        // disabled.
                        btnCommitMessage.setEnabled(true);

                        initMessage(body);

                    }

                    @Override
                    public void onError(Response<DoorControlScannerResultBean> response) {
                        // A network or parse failure shows a generic toast and also leaves the
                        // button disabled.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * Requires userInfo and userErcodeCard to be non-null, as checked in loadData. The ID-card row
     * always shows fixed placeholder text, and the expiry time is shown exactly as the server
     * returns it.
     */
    private void initMessage(DoorControlScannerResultBean body) {
        DoorControlScannerResultBean.ResultBean.UserInfoBean userInfo = body.getResult().getUserInfo();
        DoorControlScannerResultBean.ResultBean.UserErcodeCardBean userErcodeCard = body.getResult().getUserErcodeCard();
        tvUserName.setText(userInfo.getNickName());
        tvUserIdcard.setText("暂无身份证号");
        tvVillageName.setText(userErcodeCard.getVillageName());
        tvHouseName.setText(userErcodeCard.getRoomName());
        tvValidateTime.setText(userErcodeCard.getExpireTime());
    }

    /**
     * Uses the same parameters as loadData. Any failure keeps the screen open, so the operator can
     * press the button again.
     */
    private void messageVerify() {
        OkGo.<DoorControlMessageVerifyBean>post(API.getDoorControlMessageVerifyUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("ercodeCardId", qrcodeCardId)
                .execute(new JsonCallback<DoorControlMessageVerifyBean>(DoorControlMessageVerifyBean.class) {
                    @Override
                    public void onStart(Request<DoorControlMessageVerifyBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<DoorControlMessageVerifyBean> response) {
                        DoorControlMessageVerifyBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        // Same two-level check as in loadData; only code 200 with status 0 counts
                        // as verified.
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        ToastUtils.showToastLong("验证成功请放行");
                        // The screen closes only after a successful verification, once the pass
                        // toast has been shown.
                        HomeDoorControlScannerResultActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<DoorControlMessageVerifyBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }
}
