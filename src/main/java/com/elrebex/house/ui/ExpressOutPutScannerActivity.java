/*
 * Scans a code for the pickup flow. When the code parses into a valid user-extraction request, it
 * opens ExpressOutputActivity with the parsed result and closes itself. The scanner lifecycle, the
 * flashlight toggle and the EasyPermissions handling of camera and storage permission follow the
 * delivery scanner. Codes that fail to parse, or that name another function, show a one-button
 * dialog whose callback restarts the camera and recognition, so the user can scan again on the
 * same screen. The title comes from the caller's "funtionTitle" extra.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.utils.ztsc.ScannerParseResultBean;
import com.elrebex.house.utils.ztsc.ScannerParseUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *         包名 com.elrebex.house.ui
 *         描述 管理员快递取件扫描 用户快递提取
 */

public class ExpressOutPutScannerActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ZXingView viewZxing;
    ImageView ivScanner;
    TextView tvLightToggon;
    RelativeLayout rlSwitchFlashlight;
    RelativeLayout llCheckWay;

    /**
     * True while the torch is on. Each toggle click flips it, starting from false.
     */
    private boolean open;

    @Override
    public int getContentView() {
        return R.layout.activity_express_out_put_scanner;
    }

    @Override
    public void initListener() {
        // The delegate must be set before scanning starts so that decode results reach
        // onScanQRCodeSuccess. The back button keeps the binder's debounced listener, since none
        // is set here.
        viewZxing.setDelegate(this);
        cameraTask();

    }

    @Override
    public void initData() {
        // The extra key is spelled "funtionTitle", so the caller must use that exact spelling for
        // a title to appear.
        String functionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(functionTitle);
        btnMore.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.rl_switch_flashlight) {
            open = !open;
            tvLightToggon.setText(open ? "关闭手电筒" : "打开手电筒");
            // The colours are ARGB. 0xffffffff is opaque white while the torch is on, and
            // 0x86ffffff is white at alpha 0x86 (134 of 255, about 53%) while it is off.
            tvLightToggon.setTextColor(open ? 0xffffffff : 0x86ffffff);
            ivScanner.setImageResource(open ? R.drawable.ic_flashlight_selected : R.drawable.ic_flashlight);
            if (open) {
                viewZxing.openFlashlight();
            } else {
                viewZxing.closeFlashlight();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and recognition restart each time the activity becomes visible. onStop stops
        // them again.
        viewZxing.startCamera();
        viewZxing.startSpot();
        viewZxing.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The null check skips cleanup when the view field was never set.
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

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("二维码信息：" + result);
        vibrate();
        // An empty decode only shows a toast and never reaches the parser.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastLong("没有扫描到内容...");
        } else {
            // The bean's isValid decides between checking the function name and showing the bean's
            // own message.
            ScannerParseResultBean scannerParseResultBean = ScannerParseUtils.parseScannerCode(result);
            if (scannerParseResultBean.isValid()) {
                // The comparison is exact and case-sensitive against the whole string. For
                // example, a function name with a trailing space falls through to the "not usable
                // for pickup" dialog.
                if ("function=userExpressExtract".equals(scannerParseResultBean.getFunctionName())) {
                    Intent intent = new Intent(ExpressOutPutScannerActivity.this, ExpressOutputActivity.class);
                    // Only the parsed result, not the raw scanned text, is passed on under
                    // "message".
                    intent.putExtra("message", scannerParseResultBean.getResult());
                    startActivity(intent);
                    // Recognition stops before this screen finishes, after the next activity has
                    // been started.
                    if (viewZxing != null) {
                        viewZxing.stopSpot();
                    }
                    finish();
                } else {
                    showDialog("该二维码不可用于用户取件", false);
                }
            } else {
                showDialog(scannerParseResultBean.getMessage(), false);
            }
        }

    }

    /**
     * Shows the message in a single-button fail dialog. Its callback restarts the camera,
     * recognition and scan box, so scanning resumes after the user confirms.
     */
    private void showDialog(String messge, boolean finishEnable) {
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                viewZxing.startCamera();
                viewZxing.startSpot();
                viewZxing.startSpotAndShowRect();
                return true;
            }
        }).syncSingleOptionFailDialog(messge, "确定");
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToastShort("打开相机出错了，亲！");
        // This requests permission again if it is missing; otherwise the camera is not retried here.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            cameraTask();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Both permissions must be granted before cameraTask starts the camera. The camera-error
     * handler checks the same array.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * EasyPermissions calls this again once all permissions under code 100 are granted, which is
     * why onPermissionsGranted stays empty.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            viewZxing.startCamera();
            viewZxing.startSpotAndShowRect();
            viewZxing.startSpot();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status),
                    REQUEST_CODE_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions route it to the granted or denied callback
        // and to the annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Passes CAMERA to showFailDialog whichever permission was denied, so a storage-only denial
     * also shows the camera retry dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户否认了权限的请求
        // 检查用户是否勾选不再询问并报告EasyPermission 拒绝了相关权限的请求.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //弹出对话框引导用户去开启权限
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            //第一次用户选择拒绝操作，弹出对话框告知用户
            showFailDialog(Manifest.permission.CAMERA);
        }
    }

    private void showFailDialog(String key) {
        // Any key other than CAMERA shows nothing. The dialog cannot be cancelled, and its only
        // button calls cameraTask, which requests the permissions again.
        if (Manifest.permission.CAMERA.equals(key)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许摄像头和定位使用权限")
                    .setMessage("我们需要获摄像头权限和定位权限，以完成二维码扫描；否则您将无法正常使用")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraTask();
                        }
                    });
            builder.setCancelable(false).create().show();
        }
    }

}
