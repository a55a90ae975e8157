/*
 * Screen for adding one patrol item to a plan task: the user picks an item type, writes a
 * description and takes photos, while the device location is tracked in the background. Submitting
 * runs checkNull, uploads the compressed photos to object storage, joins the returned URLs and
 * posts them with the plan and task ids, type, description and coordinates. A successful post
 * shows a dialog that returns RESULT_OK with the launching intent and closes the screen. Three
 * callbacks fill shared fields that submit later reads: the photo fragment updates localMedias,
 * the type dialog sets the category fields, and onLocationChanged sets the coordinates.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.AddPhotoAdapter;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolAddItemBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogSecurityPatrolSelectType;
import com.elrebex.house.dailog.commondialog.SweetAlertDialog;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.OssService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 新增巡查项
 */

public class HomePlanPatrolAddItemActivity extends BaseActivity implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    /**
     * These view fields are filled by the view binder before initListener and initData use them,
     * and are null again after unbind.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView viewType;
    TextView tvPatrolType;
    RelativeLayout rlPatrolType;
    EditText etDescribePatrol;
    FrameLayout framelayoutPhoto;
    LinearLayout activityHomeSecurityPatrolAddItem;
    /**
     * The photo fragment's callback replaces this whole reference rather than adding to it, so it
     * can end up null; checkNull tests for that.
     */
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();
    private AddPhotoAdapter addPhotoAdapter;
    private PhotoTakeFragement takeFragement;
    private String remark = "";
    private String token, userId;
    private String planId, taskId;
    private Intent mIntent;
    private String detailContent;

    /**
     * Both stay null until a type is chosen in the selection dialog; the id is the picked row's
     * position as text, so row 2 gives "2".
     */
    private String patrolItemCategoryId, patrolItemCategoryName;
    private String picPath;
    private SweetAlertDialog pDialog;
    private static final int REQUEST_CODE_CAMERA = 500;
    //上报地点的位置
    private String location = "当前定位的位置";
    //上报地点的坐标
    private double locationX, locationY;

    /**
     * Both permissions must be held before location tracking starts; having only one of them still
     * leads to a new request.
     */
    private String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_plan_patrol_add_item;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        rlPatrolType.setOnClickListener(this);
    }


    @Override
    public void initData() {
        textTitle.setText("新增巡查项");
        btnMore.setText("提交");
        InputFilterHelper.setEditTextNameFilter(etDescribePatrol);
        // The intent is kept so the success dialog can hand it back unchanged with RESULT_OK.
        mIntent = getIntent();
        //planId---巡查计划ID    taskId---巡查任务ID
        planId = mIntent.getStringExtra("planId");
        taskId = mIntent.getStringExtra("taskId");
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        initPhotoSelectFragment();

        // Location starts as soon as the screen is set up, so a fix can arrive before the user
        // taps submit.
        locationTask();

    }

    /**
     * 拍照功能
     */
    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        fTransaction.commit();
        // The listener is set right after commit, which only schedules the transaction, so it is
        // already in place before the fragment is attached and can report photos.
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                HomePlanPatrolAddItemActivity.this.localMedias = localMedias;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // The submit button starts photo upload first; the item itself is only posted
                // after the upload succeeds.
                pictureUpLoad();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_patrol_type:
                DialogSecurityPatrolSelectType dialog = new DialogSecurityPatrolSelectType(this, "选择巡查项类型", DialogSecurityPatrolSelectType.TYPE_PATROL_TYPE);
                dialog.SetOnSelectCallBack(new DialogSecurityPatrolSelectType.OnClickCallBack() {
                    @Override
                    public void onCallClick(String typeName, int position) {
                        patrolItemCategoryName = typeName;
                        patrolItemCategoryId = String.valueOf(position);
                        tvPatrolType.setText(typeName);
                    }
                });
                dialog.show();
                break;
        }


    }


    /**
     * 新增巡查项任务
     */
    private void addPatrolItem(String imgStr) {

        // Both the gps and loc parameter pairs carry the same values, because onLocationChanged
        // copies the latitude and longitude into both pairs.
        OkGo.<SecurityPatrolAddItemBean>post(API.getPlanPatrolAddItemUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("planId", planId)
                .params("taskId", taskId)
                .params("patrolItemCategoryId", patrolItemCategoryId)
                .params("patrolItemCategoryName", patrolItemCategoryName)
                .params("location", location)
                .params("gpsX", gpsX)
                .params("gpsY", gpsY)
                .params("locX", locationX)
                .params("locY", locationY)
                .params("detailContent", detailContent)
                .params("fileUrl", imgStr)
                .params("remark", remark)
                .execute(new JsonCallback<SecurityPatrolAddItemBean>(SecurityPatrolAddItemBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityPatrolAddItemBean> response) {
                        // Two levels of failure are checked: a transport code other than 200, then
                        // a result status other than 0. Both show a failure dialog with
                        // finishEnable false, so the user stays on the screen and can retry.
                        SecurityPatrolAddItemBean body = response.body();

                        if (body.getCode() != 200) {
                            showSingleBtnFailDialog(body.getMessage(), "确定", false);
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog(body.getResult().getInformation(), "确定", false);
                            return;
                        }
                        // Passing true makes the dialog's button set RESULT_OK and finish the
                        // activity.
                        showSingleBtnSuccessfulDialog("巡查项新增成功", true);


                    }

                    @Override
                    public void onError(Response<SecurityPatrolAddItemBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    // The loading dialog opened here is closed in onFinish, which OkGo calls after
                    // either onSuccess or onError.
                    @Override
                    public void onStart(Request<SecurityPatrolAddItemBean, ? extends Request> request) {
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

    private static final int OK = 70;
    private static final int WAIT = 80;

    /**
     * 统一自定义提示弹窗
     */
    @Override
    protected void showSingleBtnSuccessfulDialog(String messge, final boolean finishEnable) {
        // Returning true from the callback lets the dialog dismiss itself; the activity only
        // finishes when finishEnable is true.
        getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
            @Override
            public boolean onSingleCallback() {
                if (finishEnable) {
                    HomePlanPatrolAddItemActivity.this.setResult(Activity.RESULT_OK, mIntent);
                    HomePlanPatrolAddItemActivity.this.finish();
                }
                return true;
            }
        }).syncSingleOptionSuccessDialog(messge, "确定");
    }


    //空判断 以及缺少判断
    private boolean checkNull() {
        // As a side effect this stores the trimmed description in detailContent, which
        // addPatrolItem sends later, so checkNull must run before any post.
        detailContent = etDescribePatrol.getText().toString().trim();

        if (TextUtils.isEmpty(detailContent)) {
            ToastUtils.showToastShort("请对本次巡检进行描述！");
            return true;
        }

        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请拍照上传照片！");
            return true;
        }
        // Zero in any coordinate is treated as "no fix yet", because all four fields start at zero
        // and only a successful location callback changes them. locationTask is called again,
        // which recreates the location client before the user retries.
        if (gpsX == 0 || gpsY == 0 || locationX == 0 || locationY == 0) {
            ToastUtils.showToastShort("请检查手机GPS定位功能是否打开！");
            locationTask();
            return true;
        }
        return false;
    }

    public void pictureUpLoad() {
        // A true result means validation failed and a toast was already shown.
        if (checkNull()) {
            return;
        }
        ArrayList<String> imgs = new ArrayList<>();
        for (int j = 0; j < localMedias.size(); j++) {
            // Only the compressed file paths are uploaded, not the originals.
            imgs.add(localMedias.get(j).getCompressPath());
        }
        OssService ossService = new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName);
        ossService.asyncImagesUpLoad(imgs, false, new OssService.ImageUpLoadCallback() {
            @Override
            public void onStart() {
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                dissmissLoadingDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> fileUrlList) {
                // An empty or null URL list ends the flow quietly: no item is posted and no
                // message is shown.
                if (fileUrlList == null || fileUrlList.size() == 0) {
                    return;
                }
                // Each URL is followed by a comma, so ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg," in
                // the fileUrl parameter.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    stringBuffer.append(fileUrlList.get(i));
                    stringBuffer.append(",");
                }
                LogUtil.e("文件上传完成");
                addPatrolItem(stringBuffer.toString());
            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                ToastUtils.showToastShort("图片上传失败，请稍后再试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtil.e("当前进度" + currentSize + "______" + totalSize);
            }
        });

    }


    /**
     * 定位相关
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void locationTask() {
        // With both permissions held, tracking starts at once. Otherwise a rationale dialog is
        // shown, and a later grant reaches this method again through the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            getLocationPoint();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_CODE_CAMERA, perms)
                    .setRationale(R.string.rationale_location_camera)
                    .setPositiveButtonText(R.string.yes)
                    .setNegativeButtonText(R.string.no)
                    .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the @AfterPermissionGranted
        // rerun and the granted and denied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * This is left empty because the annotated locationTask already restarts location after a
     * grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; a plain denial leaves the
        // coordinates at zero, and the next submit asks again through checkNull.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private LocationManager locationManager;
    private String locationProvider;
    private double gpsX, gpsY;
    /*-----------高德地图定位--------------*/
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    private void getLocationPoint() {
        // Any earlier client is destroyed first, so repeated calls from checkNull do not leave
        // several clients sending updates to this listener.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // With a 2000 ms interval the client keeps sending updates until onDestroy, so the
        // coordinates are refreshed about every two seconds while the screen is open.
        mlocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未获得定位权限时定位客户端未创建
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded. On any other code the fields keep their
            // previous values, which are zero before the first good fix.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                locationY = amapLocation.getLatitude();//获取纬度
                locationX = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // Mirroring the coordinates into the gps fields keeps the four values checked in
                // checkNull in step with each other.
                gpsY = locationY;
                gpsX = locationX;
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

}
