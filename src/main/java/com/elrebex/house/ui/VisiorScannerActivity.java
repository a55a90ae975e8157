/*
 * Scans a visitor pass QR code and checks it with the server. Camera permission goes through
 * EasyPermissions: cameraTask runs at setup, and again through its annotation once access is
 * granted. A decoded code is parsed, and its result is posted as the card id. The reply opens
 * either a fail dialog that closes the screen, or a success dialog that also returns RESULT_OK.
 * The camera runs between onStart and onStop.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.VisitorCheckinResultBean;
import com.elrebex.house.bean.visitorcheckin.VisitorVerifyBean;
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

public class VisiorScannerActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_CAMERA = 100;

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ZXingView viewZxing;
    private String userId;
    private String token;
    private VisitorCheckinResultBean.ResultBean result;

    @Override
    public int getContentView() {
        return R.layout.activity_scan;
    }

    @Override
    public void initListener() {
        // Starts the permission check as soon as listeners are set. The camera itself starts only
        // in cameraTask or onStart.
        rlBack.setOnClickListener(this);
        viewZxing.setDelegate(this);
        cameraTask();
    }

    @Override
    public void initData() {
        textTitle.setText("通行证扫码");
        btnMore.setVisibility(View.GONE);
        // Read once here and later sent as form parameters by paramSubmit.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and scanning restart each time the activity becomes visible; onStop releases them
        // in reverse order.
        viewZxing.startCamera();
        viewZxing.startSpot();
    }

    @Override
    protected void onStop() {
        if (viewZxing != null) {
            viewZxing.stopSpot();
            viewZxing.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (viewZxing != null) {
            viewZxing.onDestroy();
        }
        super.onDestroy();
    }

    private String visitCardId;

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("二维码信息：" + result);
        // A null result is ignored and scanning keeps running.
        if (result == null) {
            return;
        }
        vibrate();
        if (viewZxing != null) {
            // Scanning stops so the same code isn't handled again while the request and its dialog
            // are open. It resumes only on the next onStart.
            viewZxing.stopSpot();
        }
        ScannerParseResultBean scannerParseResultBean = ScannerParseUtils.parseScannerCode(result);
        // A code is rejected only if it parses as valid and names a function other than
        // "function=visitorSignin". Every other code, valid or not, has its parsed result taken as
        // the card id and submitted.
        if (scannerParseResultBean.isValid()
                && !"function=visitorSignin".equals(scannerParseResultBean.getFunctionName())) {
            showFailialog("验证失败无效的二维码");
            return;
        } else {
            visitCardId = scannerParseResultBean.getResult();
        }
        paramSubmit();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToastShort("打开相机出错了，亲！");
        // Goes through cameraTask again only to ask for the permissions if they are missing; the
        // camera is not retried here.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            cameraTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An instance field, so it is set before initListener first calls cameraTask. Camera and
     * storage must both be granted for hasPermissions to pass.
     */
    private String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            viewZxing.startCamera();
            viewZxing.startSpotAndShowRect();
            viewZxing.startSpot();
        } else {
            // Asks for both permissions with the rationale text; the outcome arrives through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status), REQUEST_CODE_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions. It calls onPermissionsGranted or
        // onPermissionsDenied, and calls the annotated cameraTask when all permissions are
        // granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose not to be asked again, only the system settings screen can grant
        // access, so that dialog opens. Otherwise the in-app dialog offers to ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showFailDialog(Manifest.permission.CAMERA);
        }
    }

    private void showFailDialog(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许获取相册权限")
                    .setMessage("此功能需要获取您的拍照权限；拒绝后您将无法正常使用此功能")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraTask();
                        }
                    });
            // Not cancelable, so the only way out is the button, which runs cameraTask and asks
            // again.
            builder.setCancelable(false).create().show();
        }
    }

    protected void showFailialog(String messge) {
        // Confirming any failure message finishes the activity without setting a result.
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                finish();
                return true;
            }
        }).syncSingleOptionFailDialog(messge, "知道了");
    }

    protected void showVerifyDialog(String messge) {
        getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                // Success puts extra "data" into the launching intent and returns it as RESULT_OK
                // before finishing.
                Intent intent = getIntent();
                intent.putExtra("data", 12);
                setResult(Activity.RESULT_OK, intent);

                finish();
                return true;
            }
        }).syncSingleOptionSuccessDialog(messge, "知道了");
    }

    private AlertDialog.Builder builder;

    private void paramSubmit() {

        // Sent as form parameters, not JSON: the stored user id and token, the district id from
        // UserInformationManager and the scanned card id.
        PostRequest<VisitorVerifyBean> request = OkGo
                .<VisitorVerifyBean>post(API.getVisitCheckinVerifyUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("ercodeCardId", visitCardId);

        request.execute(new JsonCallback<VisitorVerifyBean>(VisitorVerifyBean.class) {
            @Override
            public void onSuccess(Response<VisitorVerifyBean> response) {
                VisitorVerifyBean bean = response.body();
                // Two checks must pass: the reply code must be 200 and the result status must be
                // 0. Either failure toasts the server text and shows the fail dialog, which closes
                // the screen.
                if (bean.getCode() != 200) {
                    ToastUtils.showToastShort(bean.getMessage());
                    showFailialog("验证失败" + bean.getMessage());
                    return;
                }

                if (bean.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(bean.getResult().getInformation());
                    showFailialog("验证失败" + bean.getResult().getInformation());
                    return;
                }

                showVerifyDialog("通行证验证成功，请放行");
            }

            @Override
            public void onError(Response<VisitorVerifyBean> response) {
                super.onError(response);
                ToastUtils.showToastShort("网络不通，请稍后再试！");
                // A network error also ends in the fail dialog, so scanning again means reopening
                // this screen.
                showFailialog("验证失败，请重试！");
            }

            @Override
            public void onStart(Request<VisitorVerifyBean, ? extends Request> request) {
                super.onStart(request);
                // Shown for the whole request and dismissed in onFinish, on success and on error.
                createLoadingDialog("正在校验请稍后...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });
    }
}
