/*
 * Scans a QR code with the camera and, for door-control codes, asks a server to verify the card
 * id. It then shows a success or failure dialog that finishes the activity when confirmed.
 * initListener sets this activity as the ZXingView delegate and calls cameraTask, which starts
 * scanning only once camera and storage permissions are held and requests them otherwise. A
 * decoded code arrives in onScanQRCodeSuccess, which stops spotting, parses the text and either
 * calls messageVerify or shows a failure dialog. onStart, onStop and onDestroy start, stop and
 * release the camera view, while the open flag tracks the flashlight across taps.
 */
package com.elrebex.house.ui;

import android.Manifest;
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.doorcontrol.DoorControlMessageVerifyBean;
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

public class HomeDoorControlScannerActivity extends BaseActivity implements QRCodeView.Delegate,EasyPermissions.PermissionCallbacks {

    @Override
    public int getContentView() {
        return R.layout.activity_home_door_control_scanner;
    }
    @Override
    public void initListener() {
        // The delegate is set before cameraTask can start spotting, so the first decoded code
        // already reaches onScanQRCodeSuccess.
        viewZxing.setDelegate(this);
        cameraTask();
    }

    @Override
    public void initData() {
        // The title comes from the "funtionTitle" intent extra. When the extra is absent,
        // getStringExtra returns null and TextView shows empty text.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_switch_flashlight:
                // The open flag drives text, colour, icon and flashlight together. For example,
                // the first tap turns false into true: it shows the close label in opaque white
                // with the selected icon and turns the light on. A second tap restores the dimmed,
                // partly transparent white and turns the light off.
                open = !open;
                tvLightToggon.setText(open == true ? "关闭手电筒" : "打开手电筒");
                tvLightToggon.setTextColor(open ? 0xffffffff : 0x86ffffff);
                ivScanner.setImageResource(open ? R.drawable.ic_flashlight_selected : R.drawable.ic_flashlight);
                if (open) {
                    viewZxing.openFlashlight(); // 打开闪光灯
                } else {
                    viewZxing.closeFlashlight(); // 关闭闪光灯
                }
                break;
            default:
                break;
        }
    }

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
     * open starts false, so the first tap on the flashlight area turns the light on.
     */
    private boolean open;


    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the camera and scanning box each time the activity becomes visible, pairing
        // with the stop in onStop.
        viewZxing.startCamera();
        viewZxing.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The null check lets onStop run even when the view was never bound.
        if( null != viewZxing) {
            viewZxing.stopSpot();
            viewZxing.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if(null != viewZxing) {
            viewZxing.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 扫码成功回调
     * @param result 二维码内容
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("二维码信息："+result);
        // Spotting stops right after a hit, so the same code is not decoded again while a request
        // or dialog is pending. Each result dialog finishes the activity instead of resuming the
        // scan.
        vibrate();
        if (viewZxing != null) {
            viewZxing.stopSpot();
        }
        ScannerParseResultBean resultBean = ScannerParseUtils.parseScannerCode(result);
        // Three outcomes: a valid code whose function is door_control sends its result to
        // messageVerify; a valid code for any other function gets a fixed "not for door control"
        // message; an invalid code shows the parser's own message.
        if (resultBean.isValid() && "function=door_control".equals(resultBean.getFunctionName())) {
            messageVerify(resultBean.getResult());
            return;
        }
        if (resultBean.isValid()) {
            showFailMessageDialog("该二维码不可用于智能门禁");
            return;
        }
        showFailMessageDialog(resultBean.getMessage());
    }

    /**
     * 验证通过
     * @param messge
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
    /**
     * 验证错误
     * @param messge
     */
    protected void showFailMessageDialog(String messge) {
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                finish();
                return true;
            }
        }).syncSingleOptionFailDialog(messge, "确定");
    }




    /**
     * 验证二维码的有效性
     */
    private void messageVerify(String qrcodeCardId) {
        // tag(this) marks the request with this activity, so OkGo can find or cancel it by that
        // tag. The card id is sent as "ercodeCardId" together with the user id, token and district
        // id held by UserInformationManager.
        OkGo.<DoorControlMessageVerifyBean>post(API.getDoorControlMessageVerifyUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("ercodeCardId", qrcodeCardId)
                .execute(new JsonCallback<DoorControlMessageVerifyBean>(DoorControlMessageVerifyBean.class) {

                    @Override
                    public void onSuccess(Response<DoorControlMessageVerifyBean> response) {
                        DoorControlMessageVerifyBean bean = response.body();
                        int code = bean.getCode();
                        // Verification passes only when code is 200 and the result status is 0.
                        // For example, code 200 with status 1 shows the result's information, or
                        // the default failure text when that is empty. Code 200 with status 0 and
                        // empty information shows the default success text.
                        if (code != 200){
                            showFailMessageDialog(!TextUtils.isEmpty(bean.getMessage()) ? bean.getMessage() : "验证失败");
                            return;
                        }
                        if (bean.getResult().getStatus() != 0) {
                            showFailMessageDialog(!TextUtils.isEmpty(bean.getResult().getInformation()) ? bean.getResult().getInformation() : "验证失败");
                            return;
                        }
                        showVerifyDialog(TextUtils.isEmpty(bean.getResult().getInformation()) ? "验证通过" : bean.getResult().getInformation());
                    }

                    @Override
                    public void onError(Response<DoorControlMessageVerifyBean> response) {
                        // A failed request only shows a toast. No dialog opens, so the screen
                        // stays on the stopped scanner.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");


                    }

                    @Override
                    public void onStart(Request<DoorControlMessageVerifyBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts and closes in onFinish,
                        // which OkGo calls after either onSuccess or onError.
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
        // Permissions are asked for again only if they are missing; otherwise nothing is retried.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // cameraTask either starts the camera again or asks for the missing permissions.
            cameraTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * hasPermissions returns true only when both entries are granted, so a missing storage
     * permission also blocks scanning.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * 加载二维码控件
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void cameraTask() {
        // @AfterPermissionGranted makes EasyPermissions call this method again once request code
        // 100 is fully granted. That is why onPermissionsGranted can stay empty.
        if (EasyPermissions.hasPermissions(this, perms)) {
            viewZxing.startCamera();
            viewZxing.startSpotAndShowRect();
            viewZxing.startSpot();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_phone_status), REQUEST_CODE_CAMERA, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions routes it to onPermissionsGranted or
        // onPermissionsDenied and to the annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanently denied permission can only be changed in system settings, so that dialog
        // is shown. Otherwise the app explains the need and offers to ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(HomeDoorControlScannerActivity.this).build().show();
        } else {
            showFailDialog(Manifest.permission.CAMERA);
        }
    }
    private void showFailDialog(String s) {
        // The dialog appears only for the camera permission, and onPermissionsDenied always passes
        // CAMERA here.
        if (Manifest.permission.CAMERA.equals(s)) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("请允许摄像头使用权限")
                    .setMessage("我们需要获摄像头权限，以完成二维码扫描；否则您将无法正常使用" + getResources().getString(R.string.app_name))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cameraTask();
                    }
                });
            // The dialog cannot be cancelled, so the user must press the button, which runs
            // cameraTask and asks again.
            builder.setCancelable(false).create().show();
        }
    }
}
