/*
 * Opens a camera scanner and returns the first non-empty decoded text to the screen that started
 * it. Listener setup checks camera and storage permission through EasyPermissions, and a denial
 * leads to a settings dialog or to a retry dialog that calls cameraTask again. The ZXing view is
 * started in onStart, stopped in onStop and released in onDestroy. The open flag keeps the
 * flashlight label, icon and torch in step. A successful scan puts the text into the launching
 * Intent under "message" and finishes with RESULT_OK.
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

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *         包名 com.elrebex.house.ui
 *         描述 快递物品扫描送件
 */

public class ExpressInputPutScannerActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ZXingView viewZxing;
    ImageView ivScanner;
    TextView tvLightToggon;
    RelativeLayout llCheckWay;
    RelativeLayout rlSwitchFlashlight;

    /**
     * True while the torch is on. It starts false, so the first toggle click turns the light on.
     */
    private boolean open;
    /**
     * Set in initData and read in onScanQRCodeSuccess, so returning a result relies on initData
     * having run first.
     */
    private Intent mIntent;

    @Override
    public int getContentView() {
        return R.layout.activity_express_input_put_scanner;
    }

    @Override
    public void initListener() {
        // Makes the activity itself the back button's listener, which replaces the debounced
        // listener set by the view binder. Both routes end in onClick.
        rlBack.setOnClickListener(this);
        viewZxing.setDelegate(this);
        // If the permissions are already granted, this starts the camera and scan box at once.
        // Otherwise it shows the permission request.
        cameraTask();

    }

    @Override
    public void initData() {
        textTitle.setText("快递单扫描");
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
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
        // The camera and recognition restart each time the activity becomes visible, pairing with
        // onStop, which stops them when it is hidden.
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
        playAudio();
        // An empty decode only shows a toast and leaves the scanner running. A non-empty one stops
        // recognition before the result is handed back.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastLong("没有扫描到内容。");
        } else {
            if (viewZxing != null) {
                viewZxing.stopSpot();
            }
            // The text goes back under the "message" extra on the caller's own launching Intent,
            // so the caller reads it from the data Intent it receives.
            mIntent.putExtra("message", result);
            setResult(RESULT_OK, mIntent);
            finish();
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showToastShort("打开相机出错了，亲！");
        // This asks again if permission is missing; otherwise the camera is not retried here.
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
     * cameraTask starts the camera only when both permissions are granted. The camera-error
     * handler checks the same array.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * EasyPermissions calls this method again once every permission requested under code 100 is
     * granted, so a grant from the system prompt starts the camera.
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
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted,
        // onPermissionsDenied and the annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Left empty because cameraTask, annotated with the same request code, already runs on grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Passes CAMERA to showFailDialog whichever permission in the list was denied, so a
     * storage-only denial also shows the camera retry dialog.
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
        // Any key other than CAMERA shows nothing. The dialog cannot be cancelled, so the only way
        // out is its button, which calls cameraTask and requests the permissions again.
        if (Manifest.permission.CAMERA.equals(key)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许获取拍照权限")
                    .setMessage("此功能需获取您的拍照权限，为不影响功能的正常使用，请同意此权限")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraTask();
                        }
                    });
            builder.setCancelable(false).create().show();
        }
    }

}
