/*
 * Shows a monthly-lease car's parking details passed in by the caller and lets the operator submit
 * its entry or call the lease holder. initData reads a serialized result from the intent extras,
 * keeps its parkingLease, fills the text views and fades in a panel; commitMessage and the phone
 * path later read that same parkingLease and result. Submitting posts the lease data with the
 * user's session and shows a success or failure dialog, while calling goes through a CALL_PHONE
 * permission check and a SIM check before dialing.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CarCheckInResponseBody;
import com.elrebex.house.bean.CarOnceEnteredBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CarOfRentalParkingSpaceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvCarNum;
    TextView tvCarLeaseType;
    TextView tvCarLeaseStatus;
    RelativeLayout rlCarMsg;
    TextView tvRentEndTime;
    RelativeLayout rlCallPhone;
    ImageView ivCar;
    TextView tvGarageNum;
    TextView tvParkingLotNum;
    TextView tvParkingLotClassify;
    TextView tvFinish;
    RelativeLayout rlFree;

    //门牌号
    String houseNum = "--";
    String carModel = "--"; //车辆型号

    String carBrand = "--";

    public final String CAR_CLASSIFY = "1000";
    public final String MATERIAL_CLASSIFY = "2000";
    private String carClassify = "1000";
    private String carColor = "黑色";

    /**
     * Set in initData from the extras; callPhone and requestPhonePermission read the owner's phone
     * through it, so they assume initData found a result.
     */
    private CarOnceEnteredBean.ResultBean result;
    private CarOnceEnteredBean.ResultBean.ParkingLeaseBean parkingLease;
    private String mGarageId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binder; every method that touches a view
        // field depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_car_of_rental_parking_space;
    }


    @Override
    public void initListener() {
        // The casts assume the layout gives these text views level-list backgrounds, and any other
        // drawable type would throw ClassCastException here; setLevel picks which item of each
        // list is drawn.
        LevelListDrawable background = (LevelListDrawable) tvCarLeaseType.getBackground();
        background.setLevel(5);
        ((LevelListDrawable) tvCarLeaseStatus.getBackground()).setLevel(15);
    }

    @Override
    public void initData() {
        textTitle.setText("月租车入场");
        btnMore.setVisibility(View.GONE);
        Intent intent = getIntent();
        mGarageId = intent.getStringExtra("garageId");
        Bundle extras = intent.getExtras();
        // Hidden first so the panel stays hidden when no result is passed; it is shown again with
        // a fade only once a result is found.
        rlFree.setVisibility(View.GONE);
        if (extras == null) {
            return;
        }

        // getSerializable returns null when the key is absent, which skips all of the filling
        // below.
        result = (CarOnceEnteredBean.ResultBean) extras.getSerializable("result");
        if (result != null) {
            parkingLease = result.getParkingLease();
            String tvCarNumText = parkingLease.getCarNum();
            // Inserts a dot after the first two characters, e.g. "AB12345" becomes "AB.12345"; an
            // empty or null number is shown unchanged.
            if (!TextUtils.isEmpty(parkingLease.getCarNum()) &&parkingLease.getCarNum().length()>=2){
                tvCarNumText = new StringBuffer().append(parkingLease.getCarNum().substring(0, 2)).append(".").append(parkingLease.getCarNum().substring(2)).toString();
            }
            tvCarNum.setText(tvCarNumText);
            tvRentEndTime.setText("月租截止时间:" + parkingLease.getDealEndDate());
            tvParkingLotNum.setText(parkingLease.getParkingNo());
            tvGarageNum.setText(parkingLease.getGarageNo());
            tvCarLeaseType.setText("月租"); //月租
            tvCarLeaseStatus.setText("正常");//正常
            tvParkingLotClassify.setText(parkingLease.getParkingTypeName());


            // The photo loads only when the first parsed entry is non-empty. That first entry,
            // picList.get(0), is passed to Picasso.
            ArrayList<String> picList = ImageDecodeUtils.getNormalPicList(parkingLease.getCarImg());
            if (picList != null && picList.size() > 0 && !TextUtils.isEmpty(picList.get(0))) { //如果有图片地址就显示图片
                Picasso.with(this).load(
                        TextUtils.isEmpty(picList.get(0)) ? "http://aasa" : picList.get(0))
                        .into(ivCar);
            }

            // Alpha is zeroed before the view is made visible so it does not flash at full
            // opacity; the animator then raises it from 0 to 1 over 1000 ms, slowing toward the
            // end.
            rlFree.setAlpha(0f);
            rlFree.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlFree, "alpha", 0f, 1f);
            objectAnimator.setDuration(1000); // 设置动画运行的时长
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_call_phone:
                // Exceptions from the permission or dialing path are printed and swallowed so a
                // failed call does not crash the screen.
                try {
                    requestPhonePermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_finish:
                // Submits with "--" as picAddress; commitMessage reads parkingLease, so this
                // relies on initData having found a result.
                commitMessage("--");
                break;


        }
    }

    private void commitMessage(String picAddress) {
        // tag(this) labels the request with this activity so it can be cancelled by tag; the lease
        // fields come from parkingLease and the session fields from UserInformationManager.
        OkGo.<CarCheckInResponseBody>post(API.getCarCheckInURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())//用户id
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userName", UserInformationManager.getInstance().getNickName())//用户名
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId()) //小区id或者部门id
                .params("carNum", parkingLease.getCarNum())    //车牌号
                .params("carBrand", carBrand)          //车辆品牌
                .params("carModel", carModel)         //车辆型号
                .params("carColor", carColor)         //车辆颜色
                .params("carUsage", carClassify)  //车辆分类
                .params("houseNum", houseNum)
                .params("phoneNum", parkingLease.getOwnerTel())
                .params("carUsage", parkingLease.getCarUsage())
                .params("fileUrl", picAddress)
                .params("isTenant", 1)
                .params("fileUrl", parkingLease.getCarImg())
                .params("garageId", parkingLease.getGarageId())
                .params("garageNo", parkingLease.getGarageNo())
                .params("parkingNo", parkingLease.getParkingNo())
                .params("linkUser", parkingLease.getLeaseUserName())
                .params("parkingType", parkingLease.getParkingTypeName())
                .params("endTime", parkingLease.getDealEndDate())
                .params("garageId", mGarageId)
                .execute(new JsonCallback<CarCheckInResponseBody>(CarCheckInResponseBody.class) {
                    @Override
                    public void onSuccess(Response<CarCheckInResponseBody> response) {
                        CarCheckInResponseBody body = response.body();
                        // A non-200 code shows the server message and stops before the result is
                        // read.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        CarCheckInResponseBody.ResultBean result = body.getResult();


                        // Only status 0 counts as a successful entry; any other status shows the
                        // server's information text in a failure dialog.
                        if (result.getStatus() != 0) {
                            showSingleBtnFailDialog("入场失败：" + response.body().getResult().getInformation());  //其他的情况，入场失败，马上显示提示信息
                        } else {
                            showSingleBtnSuccessfulDialog("车辆入场成功\n请放行", true);  // 入场成功，显示提示信息
                        }
                    }

                    // onStart opens the loading dialog and onFinish closes it, so the dialog is
                    // dismissed after both success and error.
                    @Override
                    public void onStart(Request<CarCheckInResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("正在提交");
                    }

                    @Override
                    public void onError(Response<CarCheckInResponseBody> response) {

                        showSingleBtnFailDialog("信息提交失败,请重试");


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });


    }

    private void callPhone() {
        // The number is checked again even though requestPhonePermission already did so, which
        // means a blank number never starts ACTION_CALL.
        if (TextUtils.isEmpty(result.getParkingLease().getOwnerTel())) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_CALL dials directly instead of opening the dialer, so the CALL_PHONE permission
        // must be held first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + result.getParkingLease().getOwnerTel()));
        startActivity(intent);
    }

    /**
     * Request code shared by requestPermissions and the AfterPermissionGranted annotation;
     * EasyPermissions uses it to re-run requestPhonePermission once the permission is granted.
     */
    private static final int REQUEST_CODE_READ_PHONE_STATE = 200;
    private String[] perms = {Manifest.permission.CALL_PHONE};

    @AfterPermissionGranted(REQUEST_CODE_READ_PHONE_STATE)
    private void requestPhonePermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {// 已经申请过权限，做想做的事
            // With the permission held, a missing or unusable SIM shows a dialog instead of
            // dialing, and an empty owner number shows a toast.
            if (Util.hasSimCard(this)) {
                if (TextUtils.isEmpty(result.getParkingLease().getOwnerTel())) {
                    ToastUtils.showToastShort("该用户未提供联系方式");
                } else {
                    callPhone();
                }
            } else { //设备不可用
                showSingleBtnFailDialog("检测到您未安装SIM卡或SIM卡不可用");
            }
        } else {// 没有申请过权限，现在去申请
            // Without the permission, the system prompt is shown with the rationale string; no
            // call is placed now, only after a later grant re-invokes this method.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_call_phone), REQUEST_CODE_READ_PHONE_STATE, perms);
        }
    }

    /**
     * Needs no body for the call path, because the annotation on requestPhonePermission re-runs it
     * after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Returns quietly if CALL_PHONE is held after all, so the denial dialog only appears when
        // the call permission is actually missing.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            return;
        }
        showSingleBtnFailDialog("取打电话权限被拒绝", true);
    }
}
