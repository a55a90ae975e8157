/*
 * Lets the user approve a goods-out slip either by scanning a QR code with a ZXing camera view or
 * by typing a check code. Both routes post to a server through OkGo. A slip is accepted only when
 * the response code is 200, the result status is 0, and the first goods record has status 0; the
 * accepted result is then handed to MaerialCheckOutGoodsListConfirmActivity for a result. The
 * mySelectAction field records the current mode and decides whether resume and network errors
 * restart the camera. Camera start waits on the CAMERA and WRITE_EXTERNAL_STORAGE permissions,
 * which EasyPermissions requests and re-checks.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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

/**
 * 物品放行
 */
public class MeterialCheckOutActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.btn_more)
    TextView btnMore;
    @Bind(R.id.ll_backtitle)
    LinearLayout llBacktitle;

    @Bind(R.id.view_zxing)
    ZXingView viewZxing;
    @Bind(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @Bind(R.id.et_messge_code)
    EditText etMessgeCode;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.rl_input_message_code)
    RelativeLayout rlInputMessageCode;
    @Bind(R.id.iv_scanner)
    ImageView ivScanner;
    @Bind(R.id.tv_scanner)
    TextView tvScanner;
    @Bind(R.id.rl_select_qr_code)
    RelativeLayout rlSelectQrCode;
    @Bind(R.id.iv_sms_code)
    ImageView ivSmsCode;
    @Bind(R.id.tv_sms)
    TextView tvSms;
    @Bind(R.id.rl_select_sms_code)
    RelativeLayout rlSelectSmsCode;
    @Bind(R.id.ll_check_way)
    LinearLayout llCheckWay;
    @Bind(R.id.activity_meterial_check_out)
    RelativeLayout activityMeterialCheckOut;

    /**
     * The two mode values are constant variables, which lets changeBtnStatus use them as switch
     * case labels.
     */
    private final int btnScanner = 0;
    private final int btnSMS = 1;

    /**
     * A single request code serves both verification paths, so onActivityResult closes the screen
     * whichever path opened the confirm activity.
     */
    public static final int SEND_GOODS_LIST = 11;
    /**
     * While this holds btnScanner, onResume restarts the camera on every resume.
     */
    private int mySelectAction = btnScanner;

    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * hasPermissions is true only when both entries are granted. Holding the camera permission
     * alone still leads to a request.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getContentView() {
        return R.layout.activity_meterial_check_out;
    }

    @Override
    public void initListener() {
        // Registers this activity so the scanner reports decoded text to onScanQRCodeSuccess and
        // open failures to onScanQRCodeOpenCameraError.
        viewZxing.setDelegate(this);
        //动态获取权限
        createCameraDialog();
        cameraTask();
        etMessgeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check button is usable from four characters on. For example, "123" leaves it
                // disabled and "1234" enables it. Deleting back to three characters disables it
                // again.
                if (editable.length() >= 4) {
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
        // Reads the title from the launching intent under the key as spelled. A missing extra
        // gives null, which TextView shows as empty text.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        // Starts in scan mode, which also hides the code input row and the soft keyboard.
        changeBtnStatus(mySelectAction);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // In SMS mode the camera was stopped on switching and stays off across resumes. In scan
        // mode it is restarted here, including after returning from the confirm screen.
        if (mySelectAction == btnScanner) {
            viewZxing.startCamera();
            viewZxing.startSpotAndShowRect();
        }
    }

    /**
     * Records the new mode in mySelectAction and swaps which icon and label look selected. The
     * unselected label gets the fixed colour constant and the selected one the theme colour. Any
     * other value falls to default and changes nothing, leaving the previous mode in place.
     */
    private void changeBtnStatus(int position) {
        switch (position) {
            case btnScanner:
                mySelectAction = btnScanner;
                ivScanner.setImageResource(R.drawable.ic_scan_selected);
                tvScanner.setTextColor(getResources().getColor(R.color.apptheme));
                ivSmsCode.setImageResource(R.drawable.ic_input);
                tvSms.setTextColor(0XA9FFFFFF);
                rlInputMessageCode.setVisibility(View.GONE);
                hideInputBoard();
                break;
            case btnSMS:
                mySelectAction = btnSMS;
                ivScanner.setImageResource(R.drawable.ic_scan);
                tvScanner.setTextColor(0XA9FFFFFF);
                ivSmsCode.setImageResource(R.drawable.ic_input_selected);
                tvSms.setTextColor(getResources().getColor(R.color.apptheme));
                rlInputMessageCode.setVisibility(View.VISIBLE);
                showInputBoard();
                break;
            default:
                break;
        }
    }

    private void hideInputBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard using the edit text's window token, so it closes whichever input
        // method is attached to that window.
        imm.hideSoftInputFromWindow(etMessgeCode.getWindowToken(), 0);
    }

    private void showInputBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.rl_back, R.id.rl_select_qr_code, R.id.rl_select_sms_code, R.id.rl_setoff, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_qr_code:
                rlQrcode.setVisibility(View.VISIBLE);
                // Setting INVISIBLE here is overridden by changeBtnStatus below, which sets the
                // input row to GONE in scan mode.
                rlInputMessageCode.setVisibility(View.INVISIBLE);
                viewZxing.startCamera();
                viewZxing.startSpotAndShowRect();
                changeBtnStatus(btnScanner);
                break;
            case R.id.rl_select_sms_code:
                rlQrcode.setVisibility(View.INVISIBLE);
                rlInputMessageCode.setVisibility(View.VISIBLE);
                // Stops scanning before the camera in SMS mode, so the scanner does not keep
                // decoding frames while the user types.
                if (viewZxing != null) {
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
                String messageCode = etMessgeCode.getText().toString();
                // An empty field is ignored. Because the watcher enables the button only at four
                // or more characters, a tap normally carries at least four.
                if (!TextUtils.isEmpty(messageCode)) {
                    messageCodeCheck(messageCode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops scanning, then the camera, then releases the view, and only after that lets the
        // superclass tear the activity down.
        if (viewZxing != null) {
            viewZxing.stopSpot();
            viewZxing.stopCamera();
            viewZxing.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("二维码信息：" + result);
        vibrate();
        // The camera is stopped so no second result arrives while the request or a dialog is
        // pending. onError restarts it in scan mode, and onResume restarts it after the confirm
        // activity returns.
        if (viewZxing != null) {
            viewZxing.stopSpot();
        }
        viewZxing.stopCamera();
        // There are three outcomes. A valid code with function name "function=userGoodsOut" is
        // verified using the parsed result as the record id. A valid code for another function is
        // refused. An invalid code shows the parser's own message.
        ScannerParseResultBean resultBean = ScannerParseUtils.parseScannerCode(result);
        if (resultBean.isValid() && "function=userGoodsOut".equals(resultBean.getFunctionName())) {
            //刷卡，验证是否可以使用
            messageVerify(resultBean.getResult());
        } else if (resultBean.isValid()) {
            showFailMessageDialog("该二维码不可用于物品放行");
        } else {
            showFailMessageDialog(resultBean.getMessage());
        }

    }

    /**
     * Looks up the slip by recordId together with the user id, token and managed district id.
     * Every refusal goes through showFailMessageDialog, whose button finishes this activity. For
     * example, code 200 and status 0 but a first record with status 1 shows "验证失败:" followed by
     * that record's statusStr.
     */
    private void messageVerify(String qrcodeCardId) {
        OkGo.<QueryGoodsOutRecordByIdBean>post(API.getQueryGoodsOutRecordByIdUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("recordId", qrcodeCardId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<QueryGoodsOutRecordByIdBean>(QueryGoodsOutRecordByIdBean.class) {
                    @Override
                    public void onSuccess(Response<QueryGoodsOutRecordByIdBean> response) {
                        QueryGoodsOutRecordByIdBean result = response.body();
                        if (result.getCode() != 200) {
                            ToastUtils.showToastShort(result.getMessage());
                            showFailMessageDialog("验证失败:" + result.getMessage());
                            return;
                        } else {
                            // A response code of 200 is not enough on its own; the inner result
                            // status must also be 0, otherwise its information text is shown.
                            if (result.getResult().getStatus() != 0) {
                                ToastUtils.showToastShort(result.getResult().getInformation());
                                showFailMessageDialog("验证失败:" + result.getResult().getInformation());
                                return;
                            }
                            if (result.getResult().getGoodsRecordsList().size() > 0) {
                                //验证放行条是否能放行
                                if (result.getResult().getGoodsRecordsList().get(0).getStatus() != 0) {
                                    //验证不通过 显示
                                    showFailMessageDialog("验证失败:" + result.getResult().getGoodsRecordsList().get(0).getStatusStr());
                                    return;
                                }
                            } else {
                                //没有对应的放行单记录
                                showFailMessageDialog("没有对应的放行单记录");
                                return;
                            }
                        }
                        // The whole result bean, including the goods list, is serialized into the
                        // bundle under "bean" for the confirm screen.
                        QueryGoodsOutRecordByIdBean.ResultBean bean = result.getResult();
                        Intent intent = new Intent(MeterialCheckOutActivity.this, MaerialCheckOutGoodsListConfirmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, SEND_GOODS_LIST);
                    }

                    @Override
                    public void onError(Response<QueryGoodsOutRecordByIdBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                        // Only a network error in scan mode reopens the camera. Refusals on
                        // success close the screen instead.
                        if (mySelectAction == btnScanner && viewZxing != null) {
                            viewZxing.startCamera();
                            viewZxing.startSpotAndShowRect();
                        }
                    }

                    @Override
                    public void onStart(Request<QueryGoodsOutRecordByIdBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts and is dismissed in
                        // onFinish, which OkGo calls after both onSuccess and onError.
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });

    }

    /**
     * Unlike showFailMessageDialog, the button callback here does not finish the activity, so the
     * user stays on the screen to correct the typed code.
     */
    protected void showVerifyDialog(String messge) {
        getStatusDialog()
                .showDialog()
                .SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        return true;
                    }
                })
                .syncSingleOptionFailDialog(messge, "知道了");
    }

    /**
     * Looks up the slip by checkCode, adding villageId to the same user credentials. The
     * acceptance rules match the scan path, but refusals use showVerifyDialog and leave the screen
     * open.
     */
    private void messageCodeCheck(final String checkCode) {
        OkGo.<QueryGoodsOutRecordByIdBean>post(API.getQueryGoodsOutRecordByCodeUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("checkCode", checkCode)
                .execute(new JsonCallback<QueryGoodsOutRecordByIdBean>(QueryGoodsOutRecordByIdBean.class) {
                    @Override
                    public void onSuccess(Response<QueryGoodsOutRecordByIdBean> response) {
                        QueryGoodsOutRecordByIdBean result = response.body();
                        if (result.getCode() != 200) {
                            showVerifyDialog("验证失败" + result.getMessage());
                            return;
                        } else {
                            if (result.getResult().getStatus() != 0) {
                                showVerifyDialog("验证失败" + result.getResult().getInformation());
                                return;
                            }
                        }
                        final QueryGoodsOutRecordByIdBean.ResultBean bean = result.getResult();
                        List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean> goodsRecordsList = bean.getGoodsRecordsList();
                        // An empty goods list only shows the server's information text as a toast;
                        // no dialog is opened and nothing else happens.
                        if (goodsRecordsList.size() == 0) {
                            ToastUtils.showToastShort(bean.getInformation());
                            return;
                        }
                        // As in the scan path, a slip that is no longer waiting is refused.
                        if (goodsRecordsList.get(0).getStatus() != 0) {
                            showVerifyDialog("验证失败:" + goodsRecordsList.get(0).getStatusStr());
                            return;
                        }

                        Intent intent = new Intent(MeterialCheckOutActivity.this, MaerialCheckOutGoodsListConfirmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, SEND_GOODS_LIST);
                    }

                    @Override
                    public void onError(Response<QueryGoodsOutRecordByIdBean> response) {
                        // A network failure shows the same dialog as a refusal. The camera is not
                        // touched, because this path runs in SMS mode.
                        showVerifyDialog("服务君开小差了，请稍后再试");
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
        // Only a toast is shown. The mode stays unchanged, and nothing retries opening the camera
        // here.
        ToastUtils.showToastShort("打开相机出错了呢！");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to SEND_GOODS_LIST closes this screen. Any other result leaves
        // it open, and onResume restarts scanning if scan mode is active.
        if (resultCode == Activity.RESULT_OK && requestCode == MeterialCheckOutActivity.SEND_GOODS_LIST) {
            finish();
        }
    }


    /**
     * Starts the preview and scanning only when both permissions are held; otherwise it asks for
     * them with the rationale string. EasyPermissions calls this method again once both are
     * granted under REQUEST_CODE_CAMERA.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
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
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Runs cameraTask only when both permissions are held, which starts the preview.
        if (EasyPermissions.hasPermissions(this, perms)) {
            cameraTask();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the system settings dialog. A plain denial leaves the
        // camera off with nothing shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Created by createCameraDialog and displayed only through showFailDialog, which builds it
     * first if it is still null.
     */
    private AlertDialog alertDialog;

    public void createCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button reruns cameraTask, which requests the permissions again when they
        // are still missing.
        builder.setTitle("请允许摄像头使用权限")
                .setMessage("我们需要获摄像头权限，以完成二维码扫描；否则您将无法正常使用" + getResources().getString(R.string.app_name))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cameraTask();
                    }
                });
        alertDialog = builder
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // Returning false leaves key handling to the dialog. Since it is not
                        // cancelable, the back key does not dismiss it.
                        return false;
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
    }

    /**
     * Shows the camera dialog only when s equals the camera permission name, and never stacks a
     * second copy while it is already showing.
     */
    private void showFailDialog(String s) {
        if (alertDialog == null) {
            createCameraDialog();
        }
        if (Manifest.permission.CAMERA.equals(s)) {
            if (alertDialog.isShowing()) return;
            alertDialog.show();
        }
    }

    /**
     * Shows a single-button failure dialog whose button finishes this activity, so every scan-path
     * refusal ends the screen.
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
