/*
 * Lets a user pull up an outgoing-goods record, either by scanning a QR code with the ZXingView or
 * by typing a check code, and then opens MeterialCheckActivity with it. Both modes share one
 * screen: onViewClicked and changeBtnStatus switch panels and start or stop the camera, and the
 * scan panel's visibility doubles as the mode flag read by onResume. A scan goes from
 * onScanQRCodeSuccess to messageVerify, and a typed code goes from tv_check to messageCodeCheck.
 * When the check screen returns RESULT_OK, its outGoodsRecordId is handed to this activity's
 * caller and the screen closes.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.QueryGoodsOutRecordByIdBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ztsc.ScannerParseResultBean;
import com.elrebex.house.utils.ztsc.ScannerParseUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MeterialQRcodeScannerActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

    /**
     * The view fields are package-private and unassigned here because the ViewBinder in this
     * package fills them in bind and nulls them in unbind.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ZXingView viewZxing;
    RelativeLayout rlQrcode;
    RelativeLayout rlSetoff;
    EditText etMessgeCode;
    TextView tvCheck;
    RelativeLayout rlInputMessageCode;

    ImageView ivScanner;
    TextView tvScanner;
    RelativeLayout rlSelectQrCode;
    ImageView ivSmsCode;
    TextView tvSms;
    RelativeLayout rlSelectSmsCode;
    LinearLayout llCheckWay;
    RelativeLayout activityMeterialCheckOut;
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Request code both lookup paths use to start MeterialCheckActivity; onActivityResult reacts
     * only to a RESULT_OK reply carrying this code.
     */
    public static final int SEND_GOODS_LIST = 11;


    /**
     * Mode ids for changeBtnStatus: 0 is QR scanning and 1 is typed-code entry. They are final
     * ints with constant initializers, which lets them serve as case labels in its switch.
     */
    private final int btnScanner = 0;
    private final int btnSMS = 1;
    /**
     * Starts at btnScanner, so initData opens the screen in scanning mode.
     */
    private int mySelectAction = 0;
    /**
     * cameraTask asks for both entries at once and starts the camera only when both are held;
     * onScanQRCodeOpenCameraError checks the same array.
     */
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public int getContentView() {
        return R.layout.activity_meterial_qrcode_scanner;
    }

    @Override
    public void initListener() {
        // The delegate is set before cameraTask can start the camera, so decoded results reach
        // onScanQRCodeSuccess and open failures reach onScanQRCodeOpenCameraError.
        viewZxing.setDelegate(this);
        cameraTask();

        etMessgeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check button is enabled only while the field holds at least four characters.
                // Typing '123' leaves tv_check disabled, '1234' enables it, and deleting back to
                // three characters disables it again.
                if (s.length() >= 4) {
                    tvCheck.setClickable(true);
                    tvCheck.setEnabled(true);
                } else {
                    tvCheck.setClickable(false);
                    tvCheck.setEnabled(false);
                }

            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("物资信息提取");
        btnMore.setVisibility(View.GONE);
        // mySelectAction is 0 here, so the scan tab is highlighted, the code panel is hidden and
        // the keyboard is closed.
        changeBtnStatus(mySelectAction);

    }

    /**
     * Changes only the tab icons, the tab text colors, the code panel and the keyboard. Starting
     * or stopping the camera and showing rlQrcode are left to onViewClicked. Any value other than
     * btnScanner or btnSMS changes nothing.
     */
    private void changeBtnStatus(int select) {
        switch (select) {
            case btnScanner:
                ivScanner.setImageResource(R.drawable.ic_scan_selected);
                tvScanner.setTextColor(getResources().getColor(R.color.apptheme));

                ivSmsCode.setImageResource(R.drawable.ic_input);
                // 0xA9FFFFFF is ARGB white with alpha 0xA9 (169 of 255, about 66 percent) and
                // marks whichever tab is not selected.
                tvSms.setTextColor(0xA9FFFFFF);
                rlInputMessageCode.setVisibility(View.GONE);
                hideInputBoard();

                break;
            case btnSMS:
                ivScanner.setImageResource(R.drawable.ic_scan);
                tvScanner.setTextColor(0xA9FFFFFF);
                ivSmsCode.setImageResource(R.drawable.ic_input_selected);
                tvSms.setTextColor(getResources().getColor(R.color.apptheme));
                rlInputMessageCode.setVisibility(View.VISIBLE);
                // Focus is requested before showInputBoard, so the keyboard that opens types into
                // etMessgeCode.
                etMessgeCode.requestFocus();
                showInputBoard();
                break;
            default:
                break;
        }
    }

    private void hideInputBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etMessgeCode.getWindowToken(), 0); //强制隐藏键盘

    }

    private void showInputBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it open;
        // HIDE_NOT_ALWAYS is the flag used when the toggle hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * rl_select_qr_code and rl_setoff run the same steps: show the scan panel, start the camera
     * and recognition, then restyle the tabs. rl_select_sms_code does the reverse and stops
     * recognition before it releases the camera.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_qr_code:

                rlQrcode.setVisibility(View.VISIBLE);
                rlInputMessageCode.setVisibility(View.INVISIBLE);
                viewZxing.startCamera();
                viewZxing.startSpotAndShowRect();
                changeBtnStatus(btnScanner);
                break;
            case R.id.rl_select_sms_code:
                rlQrcode.setVisibility(View.INVISIBLE);
                rlInputMessageCode.setVisibility(View.VISIBLE);
                if (null != viewZxing) {
                    viewZxing.stopSpot();
                    viewZxing.stopCamera();
                }
                changeBtnStatus(btnSMS);
                break;
            case R.id.rl_setoff:
                rlQrcode.setVisibility(View.VISIBLE);
                rlInputMessageCode.setVisibility(View.INVISIBLE);
                viewZxing.startCamera();
                viewZxing.startSpotAndShowRect();
                changeBtnStatus(btnScanner);
                break;
            case R.id.tv_check:
                String code = etMessgeCode.getText().toString();
                // Only a non-empty code is sent, and it is sent as typed with no trimming, so
                // '1234 ' goes to the server with its trailing space.
                if (!TextUtils.isEmpty(code)) {
                    messageCodeCheck(code);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera on return to the foreground in scanner mode, and onStop releases it.
        if (rlQrcode.getVisibility() == View.VISIBLE) {
            viewZxing.startCamera();
            viewZxing.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        // Recognition and the camera are released before super.onStop, so the camera is not held
        // while the activity is hidden, including while MeterialCheckActivity is on top.
        if (null != viewZxing) {
            viewZxing.stopSpot();
            viewZxing.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != viewZxing) {
            viewZxing.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("二维码信息：" + result);
        // stopSpot halts decoding so that the same code is not reported again while the lookup is
        // in flight. messageVerify's onError restarts it, while the failure dialogs close the
        // activity once acknowledged.
        vibrate();
        if (null != viewZxing) {
            viewZxing.stopSpot();
        }

        ScannerParseResultBean resultBean = ScannerParseUtils.parseScannerCode(result);
        // The parsed function name must equal the literal 'function=userGoodsOut'. A valid result
        // with that name sends getResult to messageVerify as the record id. A valid result with
        // any other name shows the not-for-release message, and an invalid one shows the parser's
        // own message.
        if (resultBean.isValid() && "function=userGoodsOut".equals(resultBean.getFunctionName())) {
            messageVerify(resultBean.getResult());
        } else {
            if (resultBean.isValid()) {
                showFailMessageDialog("该二维码不可用于物品放行");
            } else {
                showFailMessageDialog(resultBean.getMessage());
            }
        }

    }

    /**
     * 验证消息有效性
     */
    private void messageVerify(String qrcodeCardId) {
        // tag(this) ties the request to this activity so OkGo can cancel it by tag. Besides the
        // user id and token, the request sends the managed district id as villageDeptId and the
        // scanned id as recordId.
        OkGo.<QueryGoodsOutRecordByIdBean>post(API.getQueryGoodsOutRecordByIdUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("recordId", qrcodeCardId)
                .execute(new JsonCallback<QueryGoodsOutRecordByIdBean>(QueryGoodsOutRecordByIdBean.class) {
                    @Override
                    public void onSuccess(Response<QueryGoodsOutRecordByIdBean> response) {
                        QueryGoodsOutRecordByIdBean bean = response.body();
                        // A reply reaches the intent below only if it has code 200, result status
                        // 0, a non-empty record list and a first record with status 0; every
                        // failing check shows showFailMessageDialog and returns. Example: code 200
                        // and status 0 with two records, the first at status 1, fails with '验证失败:'
                        // plus that record's statusStr, whatever the second record holds.
                        if (bean.getCode() == 200) {
                            if (bean.getResult().getStatus() == 0) {
                                if (bean.getResult().getGoodsRecordsList().size() > 0) {
                                    QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean goodsRecordsListBean = bean.getResult().getGoodsRecordsList().get(0);
                                    if (goodsRecordsListBean.getStatus() != 0) {
                                        showFailMessageDialog("验证失败:" + goodsRecordsListBean.getStatusStr());
                                        return;
                                    }
                                } else {
                                    showFailMessageDialog("验证失败:无数据");
                                    return;
                                }
                            } else {
                                showFailMessageDialog("验证失败:" + bean.getResult().getInformation());
                                return;
                            }
                        } else {
                            showFailMessageDialog("验证失败:" + bean.getMessage());
                            return;
                        }
                        // The whole ResultBean, not just the first record, is passed as the
                        // Serializable extra 'bean'.
                        QueryGoodsOutRecordByIdBean.ResultBean resultBean = bean.getResult();
                        Intent intent = new Intent(MeterialQRcodeScannerActivity.this, MeterialCheckActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("bean", resultBean);
                        intent.putExtras(b);
                        startActivityForResult(intent, SEND_GOODS_LIST);
                    }

                    @Override
                    public void onError(Response<QueryGoodsOutRecordByIdBean> response) {

                        // When the request fails, the screen stays open and recognition stopped in
                        // onScanQRCodeSuccess restarts, so the user can scan again.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                        if (null != viewZxing) {
                            viewZxing.startSpot();
                        }
                    }

                    @Override
                    public void onStart(Request<QueryGoodsOutRecordByIdBean, ? extends Request> request) {
                        // The loading dialog is created in onStart and dismissed in onFinish,
                        // which OkGo calls after onSuccess or onError, so it closes on either
                        // outcome.
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    private void messageCodeCheck(String code) {
        // Looks up the record by typed code instead of by record id. It also sends the property
        // village id as villageId, sends the text as checkCode, and parses the reply into the same
        // bean type.
        OkGo.<QueryGoodsOutRecordByIdBean>post(API.getQueryGoodsOutRecordByCodeUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("checkCode", code)
                .execute(new JsonCallback<QueryGoodsOutRecordByIdBean>(QueryGoodsOutRecordByIdBean.class) {
                    @Override
                    public void onSuccess(Response<QueryGoodsOutRecordByIdBean> response) {
                        QueryGoodsOutRecordByIdBean bean = response.body();
                        // As in the scan path, the first record's status is checked. An
                        // empty list only shows a toast and keeps this screen open for another
                        // try.
                        if (bean.getCode() != 200) {
                            showSingleBtnFailDialog("验证失败" + bean.getMessage());
                            return;
                        }
                        if (bean.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog("验证失败" + bean.getResult().getInformation());
                            return;
                        }
                        QueryGoodsOutRecordByIdBean.ResultBean resultBean = bean.getResult();
                        List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean> goodsRecordsList = resultBean.getGoodsRecordsList();
                        if (goodsRecordsList.size() == 0) {
                            ToastUtils.showToastShort(resultBean.getInformation());
                            return;
                        }
                        if (goodsRecordsList.get(0).getStatus() != 0) {
                            showSingleBtnFailDialog("验证失败" + goodsRecordsList.get(0).getStatusStr());
                            return;
                        }
                        final Intent intent = new Intent(MeterialQRcodeScannerActivity.this, MeterialCheckActivity.class);
                        final Bundle b = new Bundle();
                        b.putSerializable("bean", resultBean);
                        intent.putExtras(b);
                        startActivityForResult(intent, SEND_GOODS_LIST);
                    }

                    @Override
                    public void onError(Response<QueryGoodsOutRecordByIdBean> response) {
                        // Nothing needs restarting here, since the code panel is reached only
                        // through rl_select_sms_code, which stops the camera. The typed code stays
                        // in the field for a retry.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<QueryGoodsOutRecordByIdBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToastShort("打开相机出错了，亲！");
        // Opening the camera can fail for reasons other than permissions, so cameraTask is re-run
        // only when an entry of perms is missing, which then leads to a new request.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            cameraTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to SEND_GOODS_LIST is handled: its 'outGoodsRecordId' string is
        // copied into a fresh intent returned as RESULT_OK to whoever started this screen, and
        // this screen finishes. Any other result, such as backing out, leaves the screen open, and
        // onResume then restarts scanning if the scan panel is showing.
        if (resultCode == RESULT_OK && requestCode == SEND_GOODS_LIST) {
            Intent intent = new Intent();
            intent.putExtra("outGoodsRecordId", data.getStringExtra("outGoodsRecordId"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * EasyPermissions calls this method again by itself once every permission requested with code
     * 100 is granted, so the grant path needs no code in onPermissionsGranted. It is reached from
     * initListener, from onScanQRCodeOpenCameraError and from the rationale dialog's button.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void cameraTask() {
        // Check camera and storage permissions
        if (EasyPermissions.hasPermissions(this, perms)) {
            // has permission, do the camera task
            viewZxing.startCamera();
            viewZxing.startSpotAndShowRect();
            viewZxing.startSpot();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status),
                    REQUEST_CODE_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied here and runs cameraTask through its annotation when all permissions
        // were granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 已经获取权限
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * .权限拒绝
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // After a denial with don't-ask-again, a new request would not show the system prompt,
            // so the user is sent to the app's settings screen instead.
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showFailDialog(Manifest.permission.CAMERA);
        }
    }

    /**
     * Acts only for the CAMERA permission string. The dialog cannot be cancelled, so its one
     * button is the only way out, and that button re-runs cameraTask, which asks for the
     * permissions again.
     */
    private void showFailDialog(String permissioner) {
        if (Manifest.permission.CAMERA.equals(permissioner)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许拍照权限")
                    .setMessage("完成扫码功能，需获取您的手机拍照权限，为不影响正常，使用同意此权限")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            cameraTask();
                        }
                    });
            builder.setCancelable(false).create().show();
        }
    }

    protected void showFailialog(String messge) {
        getStatusDialog()
                .showDialog()
                .SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        finish();
                        return true;
                    }
                })
                .syncSingleOptionFailDialog(messge, "知道了");
    }

    /**
     * Shows the shared status dialog with a single fail option labelled '知道了'. Its callback
     * finishes this activity, so every scan-path failure shown through it ends the screen rather
     * than letting the user rescan.
     */
    protected void showFailMessageDialog(String messge) {
        getStatusDialog()
                .showDialog()
                .SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        finish();
                        return true;
                    }
                })
                .syncSingleOptionFailDialog(messge, "知道了");
    }
}
