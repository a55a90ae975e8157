/*
 * Runs the attendance screen. It shows the user's work shift and status, draws the allowed sign
 * area on an AMap map, tracks the user's location, and sends sign-in or sign-out requests. After
 * initData, a Handler polls the sign-token endpoint once a minute. Each reply stores signToken,
 * workPlanId and the server's action code in signAction, draws the area polygon once, and calls
 * changeBtnStatus to choose the layout. Once location permission is held, initMapView2 makes the
 * activity the map's LocationSource, and activate starts an AMapLocationClient whose fixes fill
 * locationX/Y and gpsX/Y. A short tap on the sign button passes checkParamsIsPull and then calls
 * sign, which chooses the request by signAction; after a successful request the screen refreshes
 * through signGetToken(true).
 */
package com.elrebex.house.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.network.NetworkUtils;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.usersignbean.UserSignGetTokenResponse;
import com.elrebex.house.bean.usersignbean.UserSignInBean;
import com.elrebex.house.bean.usersignbean.UserSignoutBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.configuration.UserSignOption;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.BitmapTools;
import com.elrebex.house.utils.openSysSetting.GpsSetting;
import com.elrebex.house.ztsc.CoordinateFunction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 打卡页面
 */

public class SignActivity extends BaseActivity implements
        LocationSource, AMapLocationListener, EasyPermissions.PermissionCallbacks {
    /**
     * SignActivity$$ViewBinder.bind fills the view fields below and its unbind clears them. They
     * are null before binding, so any code that touches them has to run after bind.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView ivSignFlagIcon;
    RelativeLayout rlSignHistory;
    RelativeLayout rlViewTop;
    TextView viewTopLine;
    // 地图控件
    MapView mMapView;
    TextView tvWorkType;
    TextView tvWorkTime;
    TextView tvWeekName;
    TextView tvWeekData;
    RelativeLayout rlTitleTop;
    RelativeLayout rlTopBox;
    ImageView ivView45;
    TextView tvGpsStatus;
    ImageView ivSignStatusIcon;
    TextView tvSignStatus;
    TextView tvSignStatusDesc;
    RelativeLayout rlSignMessageBottom;
    ImageView ivSignBtn;
    TextView tvBtnText;
    RelativeLayout rlSignBtn;
    ImageView ivSignBtnBg;
    ImageView ivSignBtnLoading;
    TextView tvBtnTextLoading;
    RelativeLayout rlSignBtnLoading;
    RelativeLayout rlLocation;

    /**
     * Stays null until location permission is held and initMapView2 runs. showZoneCoords and
     * toVillageLocationScale wrap their map calls in try blocks, so a call made before then is
     * caught and logged and draws nothing.
     */
    private AMap aMap;
    // 地图监听
    private OnLocationChangedListener mOnLocationChangedListener;

    // LocationManager对象
    private LocationManager locationManager;

    // 高德地图
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    private final int LOACTION_PERMISSION_STATE = 3000;

    private StringBuffer stringBuffer;
    /**
     * Reassigned on every DataToWeekName call.
     */
    private Calendar cal;
    /**
     * The converted corner points of the sign area, stored by showZoneCoords after it has drawn
     * them.
     */
    private ArrayList<LatLng> VillageBounds;
    // 签到/签退 动画计时
    private long btnDownTime;
    /**
     * Set on ACTION_UP. Together with btnDownTime it gives the press length, which is tested
     * against 300 ms. For example, a press at 1000 and release at 1250 gives 250, which signs; a
     * release at 1400 gives 400, which does nothing.
     */
    private long upDownTime;
    // 用户打卡状态
    private int signAction;
    /**
     * Taken once in initData and used only for the date header.
     */
    private long currentTime;
    private String userId; // 用户Id
    private String token; // 用户令牌
    /**
     * Copies of the last successful fix's longitude and latitude. Both stay 0 until the first fix,
     * and checkParamsIsPull uses that to tell that no position has been obtained yet.
     */
    private double gpsX;
    private double gpsY;
    /**
     * These start as a fixed longitude/latitude pair and are overwritten by each successful fix.
     * toVillageLocationScale centres on them, so before any fix the camera goes to this starting
     * point.
     */
    private double locationX = 116.2317;
    private double locationY = 39.5427;
    /**
     * Replaced by the fix's address on each successful fix, and sent with both sign requests.
     */
    private String locationName = "测试";
    /**
     * Taken from each token reply and sent with sign-in and sign-out.
     */
    private String workPlanId;
    private String workPlanName;
    /**
     * Holds the token from the latest poll reply. Each sign request sends whichever token the last
     * poll stored.
     */
    private String signToken;
    /**
     * Posted as the user's coordinates in every token request. Nothing in this class changes them.
     */
    private String userLocX = "1.0";
    private String userLocY = "1.0";
    // 初次定位成功标志
    private boolean isSuccessLocationFrist = true;
    /**
     * True when the reply's work plan has a non-empty work date.
     */
    private boolean havaWorkToday;
    /**
     * Set once the area polygon has been drawn. After that, showZoneCoords returns early, so later
     * polls do not add duplicate polygons and markers.
     */
    private boolean isBoundShow;
    // 正在签到/签退
    private boolean signingFlag;
    /**
     * Message 200 triggers a refresh without the sign animation, which is skipped while a sign
     * request is running. It then posts itself again after 60000 ms. Once initData sends the first
     * message, the poll repeats every minute until onDestroy removes all messages.
     */
    private Handler mGetTokenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!signingFlag) {
                signGetToken(false);
            }
            if (msg.what == 200) {
                // 一分钟更新一次状态
                this.sendEmptyMessageDelayed(200, 60000L);
            }
        }
    };
    /**
     * Centre of the sign area, built with the reply's y as latitude and x as longitude.
     */
    private LatLng villagePoint;
    /**
     * Set after a successful sign-in and not cleared in this class. While it is set, action 2
     * shows the working message instead of the sign-out button.
     */
    private boolean signInSuccessFlag = false;
    /**
     * Cleared by any touch on the map and set again by the locate control. While it is set, each
     * fix recentres the camera.
     */
    private boolean isMapMoveEnble = true;
    /**
     * Holds the running rotation of the loading image, so that dissMissSignAnimation and onDestroy
     * can cancel it.
     */
    private ObjectAnimator signAnimator;

    @Override
    public int getContentView() {
        return R.layout.activity_sign;
    }

    /**
     * Sets up the status bar and the press handling of the sign button. A press shrinks the button
     * and a release springs it back; only a short press goes on to sign.
     */
    @Override
    public void initListener() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // 签到/离开按钮
        rlSignBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    // 非签到签退 不响应点击按钮事件
                    if (signAction == 0) {
                        return false;
                    }
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            btnDownTime = System.currentTimeMillis();
                            // Shrinks the button to 60% over 100 ms as press feedback.
                            ObjectAnimator scaleXDownAnimator = ObjectAnimator.ofFloat(rlSignBtn, "scaleX", 0.6f);
                            ObjectAnimator scaleYDownAnimator = ObjectAnimator.ofFloat(rlSignBtn, "scaleY", 0.6f);
                            AnimatorSet downAnimatorSet = new AnimatorSet();
                            downAnimatorSet.setDuration(100);
                            downAnimatorSet.setInterpolator(new AccelerateInterpolator());
                            downAnimatorSet.play(scaleXDownAnimator).with(scaleYDownAnimator);
                            downAnimatorSet.start();
                            break;
                        case MotionEvent.ACTION_UP:
                            upDownTime = System.currentTimeMillis();
                            // Springs back to full size over 120 ms, with an overshoot.
                            ObjectAnimator scaleXUpAnimator = ObjectAnimator.ofFloat(rlSignBtn, "scaleX", 1.0f);
                            ObjectAnimator scaleYUpAnimator = ObjectAnimator.ofFloat(rlSignBtn, "scaleY", 1.0f);
                            AnimatorSet upAnimatorSet = new AnimatorSet();
                            upAnimatorSet.setDuration(120);
                            upAnimatorSet.setInterpolator(new OvershootInterpolator());
                            upAnimatorSet.play(scaleXUpAnimator).with(scaleYUpAnimator);
                            upAnimatorSet.start();
                            // The tap check and the request run when the spring-back animation
                            // ends, so the button is back at full size first.
                            upAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // 确认为手动点击按钮
                                    if (upDownTime - btnDownTime < 300) {
                                        // checkParamsIsPull returns true when no fix is available
                                        // and it has already told the user why, so no request is
                                        // sent.
                                        if (checkParamsIsPull()) {
                                            return;
                                        }
                                        try {
                                            sign();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Returning false from finally means the touch is never consumed, and it also
                    // discards any exception raised above. The binder's click listener therefore
                    // still gets the tap.
                    return false;
                }
            }
        });
    }

    /**
     * Fills the title bar and hides the shift box. It then starts the token poll and checks
     * location permission. The first poll is sent before the map exists, which showZoneCoords has
     * to tolerate.
     */
    @Override
    public void initData() {
        textTitle.setText("考勤");
        llBacktitle.setBackgroundColor(Color.WHITE);
        textTitle.setTextColor(0xff666666);
        btnMore.setVisibility(View.GONE);
        ivBack.setImageResource(R.drawable.nav_ic_back_black);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        currentTime = System.currentTimeMillis();
        // 刷新按钮重置
        rlSignBtnLoading.setVisibility(View.GONE);
        // 当前日期
        DataToWeekName(currentTime);
        // 初始化页面上的信息
        showWorkShift(false, "", "",
                "", "");
        // 获取用户签到/签退Token
        mGetTokenHandler.sendEmptyMessage(200);
        // Either sets up the map straight away when permission is already held, or shows a dialog
        // that cannot be cancelled and leads to the permission request.
        showFailDialog(LOACTION_PERMISSION_STATE);
    }

    /**
     * 初始化地图
     */
    private void initMapView2() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.showBuildings(false);
            // 显示地图上标注文字
            aMap.showMapText(true);
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // 执行地图设置
                setupMapView();
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch, even a tap, stops the automatic recentring on new fixes until the
                // locate control is pressed.
                isMapMoveEnble = false;
            }
        });
        // Registers this activity as the source, so the map calls activate once my-location is
        // enabled in setupMapView.
        aMap.setLocationSource(this);
    }

    /**
     * 设置地图参数
     */
    private void setupMapView() {
        // 地图展示相关设置
        UiSettings uiSettings = aMap.getUiSettings();
        // 禁用旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 禁用倾斜手势
        uiSettings.setTiltGesturesEnabled(false);
        // 隐藏放大缩小按钮
        uiSettings.setZoomControlsEnabled(false);
        // Enabling my-location here makes the map call activate, which starts the location client.
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
        toVillageLocation();
    }

    private void toVillageLocation() {
    }

    /**
     * 设置地图定位点样式
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.map_ic_point));
        //设置定位蓝点的Style
        myLocationStyle.myLocationType(5);

        // 定位点显示
        myLocationStyle.showMyLocation(true);
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000L);
        // A zero stroke and fully transparent colours hide the accuracy circle around the location
        // icon.
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // 显示定位按钮并显示定位层
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_location:
                ToastUtils.showToastShort("定位中...");
                isMapMoveEnble = true;
                // Goes to locationX/locationY. Until a fix arrives, this is the starting point.
                toVillageLocationScale();
                break;
            case R.id.rl_sign_history:
                // 查看考勤历史
                startActivity(new Intent(this, HomeSignedInHistoryActivity.class));
                break;
        }
    }

    /**
     * 签到/签退 主函数
     */

    private void sign() {
        int status = signAction;
        // 1/签到 2/签退
        switch (status) {
            case 0:
                // 否决
                break;
            case 1:// 执行签到
                signIn();
                break;
            case 2:// 执行签退
                signout();
                break;
        }
    }

    /**
     * Replaces the sign button with the loading layout and spins the background image 3600 degrees
     * per 5 s cycle. The 60000 repeats last about 83 hours, so in practice it runs until
     * cancelled. signingFlag is set first so that the minute poll skips its refresh while the
     * request runs.
     */
    private void showSignAnimation() {
        try {
            signingFlag = true;
            rlSignBtn.setVisibility(View.GONE);
            rlSignBtnLoading.setVisibility(View.VISIBLE);
            ivSignBtnBg.setImageResource(R.drawable.loading_turn_1);
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivSignBtnBg, "rotation", 0, 3600f);
            animator.setDuration(5000L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatCount(60000);
            animator.start();
            signAnimator = animator;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check lets this run when no animation is active. It always restores the sign button
     * and hides the loading layout.
     */
    private void dissMissSignAnimation() {
        if (signAnimator != null) {
            signAnimator.cancel();
            signAnimator = null;
        }
        signingFlag = false;
        rlSignBtn.setVisibility(View.VISIBLE);
        rlSignBtnLoading.setVisibility(View.GONE);
    }

    /**
     * 请求token成功后调用的控制页面接口显示主逻辑
     */
    private void changeBtnStatus(UserSignGetTokenResponse.ResultBean result) {
        // 当前用户动作 0/不可操作 1/准备签到 2/准备签退
        switch (signAction) {
            case 0:// 否决 显示工作计划及用户状态
                rlSignBtn.setVisibility(View.GONE);
                // Flag '1' keeps the shift box hidden and any other flag shows it. Flag '5', an
                // empty flag and unknown flags hide it again further down.
                if ("1".equals(result.getSignFlag())) {
                    showWorkShift(false, result.getWorkplan().getWorkshiftCategoryName(),
                            result.getWorkplan().getWorkDate(),
                            result.getWorkplan().getStartTime(), result.getWorkplan().getEndTime());
                } else {
                    showWorkShift(true, result.getWorkplan().getWorkshiftCategoryName(),
                            result.getWorkplan().getWorkDate(),
                            result.getWorkplan().getStartTime(), result.getWorkplan().getEndTime());
                }
                // 考勤状态返回,显示相应页面布局
                if ("1".equals(result.getSignFlag())) {
                    showAbnormalMessage(false, "未到打卡时间", "一生很短但一天可以很长");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_notice);
                } else if ("2".equals(result.getSignFlag())) {
                    showAbnormalMessage(false, "工作中", "工作因你更加精彩");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_working);
                } else if ("3".equals(result.getSignFlag())) {
                    showAbnormalMessage(false, "超过打卡时间", "辛苦了一天忘记打卡哦");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_notice);
                } else if ("4".equals(result.getSignFlag())) {
                    showAbnormalMessage(false, "已签退", "辛苦了一天记得放松一下");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_notice);
                } else if ("5".equals(result.getSignFlag())) {
                    showWorkShift(false, "", "",
                            "", "");
                    showAbnormalMessage(false, "休息", "好好享受闲暇时光吧");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_rest);
                } else if (TextUtils.isEmpty(result.getSignFlag())) {
                    showWorkShift(false, "", "",
                            "", "");
                    showAbnormalMessage(false, "休息", "好好享受闲暇时光吧");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_rest);
                } else {
                    showWorkShift(false, "", "",
                            "", "");
                    showAbnormalMessage(false, "休息", "好好享受闲暇时光吧");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_rest);
                }
                break;
            case 1:// 执行签到
                // 显示工作计划,显示签到按钮
                rlSignBtn.setVisibility(View.VISIBLE);
                showWorkShift(true, result.getWorkplan().getWorkshiftCategoryName(),
                        result.getWorkplan().getWorkDate(),
                        result.getWorkplan().getStartTime(), result.getWorkplan().getEndTime());
                tvBtnText.setVisibility(View.VISIBLE);
                tvBtnText.setText("签到");
                // 隐藏考勤异常布局,显示打卡按钮
                showAbnormalMessage(true, "", "");
                break;
            case 2:// 执行签退
                // 显示工作计划,显示签退按钮
                if (!signInSuccessFlag) {
                    rlSignBtn.setVisibility(View.VISIBLE);
                    showWorkShift(true, result.getWorkplan().getWorkshiftCategoryName(),
                            result.getWorkplan().getWorkDate(),
                            result.getWorkplan().getStartTime(), result.getWorkplan().getEndTime());
                    tvBtnText.setVisibility(View.VISIBLE);
                    // 隐藏考勤异常布局,显示打卡按钮
                    showAbnormalMessage(true, "", "");
                    tvBtnText.setText("签退");
                } else {
                    // 刚签到成功,显示工作中
                    rlSignBtn.setVisibility(View.GONE);
                    showAbnormalMessage(false, "工作中", "工作因你更加精彩");
                    ivSignStatusIcon.setImageResource(R.drawable.hint_ic_working);
                }
                break;
        }
    }

    /**
     * 显示当前工作班次信息
     *
     * @param isShowTopBox  是否显示,有工作计划时显示,无工作计划时不显示
     * @param workType      作业类型
     * @param weekData      工作日期
     * @param workStartTime 工作计划起始时间
     * @param workEndTime   工作计划终止时间
     */
    private void showWorkShift(boolean isShowTopBox, String workType, String weekData,
                               String workStartTime, String workEndTime) {
        // The times are cut from fixed positions: characters 11 to 15 of each time and 0 to 9 of
        // the date. A value shaped 'yyyy-MM-dd HH:mm:ss' gives 'HH:mm', and the date gives
        // 'yyyy-MM-dd'. A null or shorter string throws, and the catch keeps whatever was cut so
        // far, so the label can show '(-)' or an uncut date.
        if (isShowTopBox) {
            String wsTime = "";
            String weTime = "";
            try {
                wsTime = workStartTime.substring(11, 16);
                weTime = workEndTime.substring(11, 16);
                weekData = weekData.substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvWorkTime.setText("(" + wsTime + "-" + weTime + ")");
            // 显示工作班次布局,填充数据
            rlTopBox.setVisibility(View.VISIBLE);
            tvWorkType.setText(workType);
            tvWeekData.setText(weekData);
            // The week name comes from the device clock, not from the plan's date.
            tvWeekName.setText(DataToWeekName(System.currentTimeMillis()));

        } else {
            rlTopBox.setVisibility(View.GONE);
        }
    }

    /**
     * 显示异常信息
     *
     * @param isSignable   是否可以签到/签退,还是异常信息
     * @param title        标题
     * @param desceription 描述
     */
    private void showAbnormalMessage(boolean isSignable, String title, String desceription) {
        // Shows either the message panel or the sign button, and hides the other, so the two are
        // never visible together.
        if (!isSignable) {
            // 显示异常信息,隐藏打卡按钮
            tvSignStatus.setText(title);
            tvSignStatusDesc.setText(desceription);
            rlSignMessageBottom.setVisibility(View.VISIBLE);
            rlSignBtn.setVisibility(View.GONE);
        } else {
            rlSignMessageBottom.setVisibility(View.GONE);
            rlSignBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用于检查本地的定位参数是否正常
     *
     * @return
     */
    private boolean checkParamsIsPull() {
        // Before the first fix, this shows a toast or the settings dialog and returns true, so the
        // caller does not go on to sign(). A fix without an address still signs.
        try {
            try {
                // 定位参数齐全
                if ((gpsX != 0 && gpsY != 0) && (locationX != 0 && locationY != 0)) {
                    return false;
                }
                // With no network, this toast is shown instead of the settings dialog.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToastShort("网络不可用，请检查网络");
                    return true;
                }
                String message = "定位失败，无法获取当前位置！\n请检查定位服务是否开启，如未开启请前往设置";
                getStatusDialog().showDialog()
                        .SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                            @Override
                            public boolean onDoubleLeftCallback() {
                                // The left button opens the system location settings, and the
                                // right button only closes the dialog.
                                GpsSetting.openLocation(SignActivity.this);
                                return true;
                            }

                            @Override
                            public boolean onDoubleRightCallback() {
                                return true;
                            }
                        })
                        .syncDoubleOptionDialog(message, "前往设置", "取消");
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while checking or showing the dialog returns false, which lets the
                // caller go on to sign.
                return false;
            }
        } catch (Throwable e1) {
        }
        return false;
    }

    /**
     * 获取用户签到签退TOKEN
     */
    private void signGetToken(final boolean signing) {
        // signing is true when this is called after a successful sign request. It then skips the
        // loading dialog, and onFinish ends the sign animation instead of closing the dialog.
        // Without a user id no request is sent.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToastShort("用户未登录");
            return;
        }
        OkGo.<UserSignGetTokenResponse>post(API.getSignInTokenUrl()).tag(this)
                .params("token", UserInformationManager.getInstance().getToken())// 令牌
                .params("userId", userId)// 用户Id
                .params("userLocX", userLocX)// 用户定位X坐标
                .params("userLocY", userLocY)// 用户定位Y坐标
                .execute(new JsonCallback<UserSignGetTokenResponse>(UserSignGetTokenResponse.class) {
                    @Override
                    public void onSuccess(Response<UserSignGetTokenResponse> response) {
                        try {
                            final UserSignGetTokenResponse body = response.body();
                            // 结果检测
                            if (body.getCode() != 200) {
                                ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                                return;
                            }
                            if (body.getResult().getStatus() != 0) {
                                ToastUtils.showToastShort(body.getResult().getInformation());
                                return;
                            }
                            try {
                                // 获取签到所需Token
                                signToken = body.getResult().getToken();
                                // 获取签到安排Id
                                workPlanId = body.getResult().getWorkplan().getId();
                                // The border is opaque 0xFFDD0A50 at width 3. The fill uses the
                                // same colour with alpha 0x08, about 3% opacity, so the map stays
                                // visible inside the area.
                                showZoneCoords(body.getResult().getX(), // 签到区域中心点X坐标
                                        body.getResult().getY(), // 签到区域中心点Y坐标
                                        body.getResult().getRings(), // 签到区域地理坐标串
                                        0xFFDD0A50,
                                        3,
                                        0x08DD0A50
                                );
                                // 获取用户签到/签退操作动作
                                signAction = body.getResult().getAction();
                                // Any exception in this block, such as a missing work plan, is
                                // caught after the fields read so far have been stored, so
                                // changeBtnStatus may not run for that reply.
                                havaWorkToday = !TextUtils.isEmpty(body.getResult().getWorkplan()
                                        .getWorkDate());
                                // 根据用户操作行为及工作计划 切换显示页面
                                UserSignGetTokenResponse.ResultBean peResult = body.getResult();
                                changeBtnStatus(peResult);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<UserSignGetTokenResponse> response) {
                        ToastUtils.showToastShort("网络不稳定，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<UserSignGetTokenResponse, ? extends Request> request) {
                        super.onStart(request);
                        // Only the periodic poll shows the loading dialog, and onFinish closes it
                        // for that case only.
                        if (!signing) {
                            createLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!signing) {
                            dissmissLoadingDialog();
                        } else {
                            dissMissSignAnimation();
                        }
                    }
                });
    }

    /**
     * 显示用于限制用户签到签退区域多边形坐标串,并在中心点显示小区图标
     *
     * @param pointZX
     * @param pointZY
     * @param polyPoints        多边形坐标串
     * @param lineColor         边框线颜色
     * @param polylineStrokeWid 边框线宽度
     * @param polygonFillColor  多边形填充颜色
     */
    private void showZoneCoords(String pointZX, String pointZY, String polyPoints, int lineColor, int
        polylineStrokeWid, int polygonFillColor) {
        ArrayList<LatLng> objects = new ArrayList<>();
        // An empty ring string, or an area that is already drawn, returns before the recentring at
        // the end as well.
        if (TextUtils.isEmpty(polyPoints) || isBoundShow) {
            return;
        }
        try {
            String[] split1 = polyPoints.split("],\\[");
            for (int i = 0; i < split1.length; i++) {
                split1[i] = split1[i].replaceAll("]", "");
                split1[i] = split1[i].replaceAll("\\[", "");
                String[] split3 = split1[i].split(",");
                // 坐标点
                Double pointX = Double.parseDouble(split3[0]);
                Double pointY = Double.parseDouble(split3[1]);
                double[] lonLat = CoordinateFunction.Mercator2lonLat(pointX, pointY);
                objects.add(new LatLng(lonLat[1], lonLat[0]));
            }
            PolygonOptions polylineOptions = new PolygonOptions()
                    .addAll(objects)
                    .fillColor(polygonFillColor)//填充的颜色
                    .strokeColor(lineColor)//线的颜色
                    .strokeWidth(polylineStrokeWid);//线的宽度
            aMap.addPolygon(polylineOptions);
            // The flag is set only after addPolygon succeeds. If the map is still null, the
            // exception is caught before this line, so a later poll tries again.
            isBoundShow = true;
            // 中心点显示
            MarkerOptions markerOptions = new MarkerOptions();
            // The area icon is scaled by BitmapTools.zoomImage with 72 and 80 before it is placed
            // at the area centre.
            markerOptions.icon(BitmapDescriptorFactory.
                    fromBitmap(BitmapTools.zoomImage(BitmapFactory.decodeResource(getResources(), R.drawable
                                    .map_ic_communities, null),
                            72.0,
                            80.0
                    )));
            // The centre values are used directly as latitude (y) and longitude (x), without the
            // conversion applied to the ring points.
            markerOptions.position(new LatLng(Double.parseDouble(pointZY), Double.parseDouble(pointZX)));
            aMap.addMarker(markerOptions);
            // 存储地图边界点
            VillageBounds = objects;
            villagePoint = new LatLng(Double.parseDouble(pointZY), Double.parseDouble(pointZX));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recentres on the user's position, not on the area centre.
        toVillageLocationScale();
    }

    /**
     * 签退 成功后重新获取状态,用于将工作班次信息显示出来
     * 网络请求
     */
    private void signout() {
        OkGo.<UserSignoutBean>post(API.getSignOutUrl()).tag(this)
                .params("userId", userId)// 用户Id
                .params("workPlanId", workPlanId)// 工作计划id
                .params("workPlanName", workPlanName)// 工作计划名称
                .params("token", token)// 用户令牌
                .params("signToken", signToken)// 签到/签退 令牌
                .params("gpsX", gpsX)// GPS X
                .params("gpsY", gpsY)// GPS Y
                .params("locationX", locationX)// 用户定位x
                .params("locationY", locationY)// 用户定位y
                .params("locationName", locationName)// 用户定位名称
                .execute(new JsonCallback<UserSignoutBean>(UserSignoutBean.class) {
                    @Override
                    public void onSuccess(Response<UserSignoutBean> response) {
                        try {
                            final UserSignoutBean body = response.body();
                            // 结果检测
                            if (body.getCode() != 200) {
                                dissMissSignAnimation();
                                ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                                return;
                            }
                            if (body.getResult().getStatus() != 0) {
                                dissMissSignAnimation();
                                ToastUtils.showToastShort(body.getResult().getInformation() + "");
                                return;
                            }
                            ToastUtils.showToastLong("签退成功");
                            // 成功后 重新获取状态
                            signGetToken(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<UserSignoutBean> response) {
                        dissMissSignAnimation();
                        ToastUtils.showToastShort("网络不稳定，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<UserSignoutBean, ? extends Request> request) {
                        super.onStart(request);
                        // 显示加载动画
                        showSignAnimation();
                    }

                });
    }

    /**
     * 用户签到 成功后重新获取状态,用于将工作班次信息显示出来
     * 网络请求
     */
    private void signIn() {
        OkGo.<UserSignInBean>post(API.getUserSignInURL()).tag(this)
                .params("userId", userId)// 用户Id
                .params("workPlanId", workPlanId)// 工作计划id
                .params("workPlanName", workPlanName)// 工作计划名称
                .params("token", token)// 用户令牌
                .params("signToken", signToken)// 签到/签退 令牌
                .params("gpsX", gpsX)// GPS X
                .params("gpsY", gpsY)// GPS Y
                .params("locationX", locationX)// 用户定位x
                .params("locationY", locationY)// 用户定位y
                .params("locationName", locationName)// 用户定位名称
                .execute(new JsonCallback<UserSignInBean>(UserSignInBean.class) {
                    @Override
                    public void onSuccess(Response<UserSignInBean> response) {
                        try {
                            final UserSignInBean body = response.body();
                            // 结果检测
                            if (body.getCode() != 200) {
                                dissMissSignAnimation();
                                ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                                return;
                            }
                            if (body.getResult().getStatus() != 0) {
                                dissMissSignAnimation();
                                ToastUtils.showToastShort(body.getResult().getInformation() + "");
                                return;
                            }
                            signInSuccessFlag = true;
                            ToastUtils.showToastLong("签到成功");
                            // 刷新页面状态
                            signGetToken(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<UserSignInBean> response) {
                        dissMissSignAnimation();
                        ToastUtils.showToastShort("网络不稳定，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<UserSignInBean, ? extends Request> request) {
                        super.onStart(request);
                        // 显示加载动画
                        showSignAnimation();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    // 页面销毁
    @Override
    protected void onDestroy() {
        // Removing all handler messages ends the minute poll. The animator is cancelled, and the
        // map and the location client are released.
        super.onDestroy();
        mGetTokenHandler.removeCallbacksAndMessages(null);
        if (signAnimator != null) {
            signAnimator.cancel();
            signAnimator = null;
        }
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 将日期转换为 周几
     *
     * @param now
     * @return
     */
    public String DataToWeekName(long now) {
        String t1 = null;
        cal = Calendar.getInstance(); // 获得一个日历的实例
        cal.setTime(new Date(now)); // 初始化Date
        cal.get(Calendar.YEAR); // 获得年份
        cal.get(Calendar.MONTH); // 获得月份
        cal.get(Calendar.DATE); // 获得日期
        int week = cal.get(Calendar.DAY_OF_WEEK); // 获得星期几（注意（this_week
                // == 1）代表星期天、（this_week == 2）代表星期一、（this_week == 3）代表星期二...）

        switch (week) {
            case 1:// 判断这一天为星期几
                t1 = "星期日";
                break;
            case 2:
                t1 = "星期一";
                break;
            case 3:
                t1 = "星期二";
                break;
            case 4:
                t1 = "星期三";
                break;
            case 5:
                t1 = "星期四";
                break;
            case 6:
                t1 = "星期五";
                break;
            case 7:
                t1 = "星期六";
                break;
        }
        return t1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // The map view gets each activity lifecycle call as well, so its state follows the
        // activity's.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mOnLocationChangedListener = onLocationChangedListener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式
            mLocationOption.setLocationMode(UserSignOption.AMapLocationMode_2);
            //设置定位间隔
            mLocationOption.setInterval(10000L);
            // 启动缓存机制
            mLocationOption.setLocationCacheEnable(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔：2000ms）
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mOnLocationChangedListener == null || aMapLocation == null) {
            return;
        }
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                locationX = aMapLocation.getLongitude();// 获取经度
                locationY = aMapLocation.getLatitude();// 获取纬度
                locationName = aMapLocation.getAddress();
                // 定位成功后GPS星信息的获取
                AMapLocationQualityReport locationQualityReport = aMapLocation.getLocationQualityReport();
                parseGPSQuality(locationQualityReport);
                // gpsX/gpsY are copies of the AMap position, not a separate GPS reading.
                gpsX = locationX;
                gpsY = locationY;
                if (isSuccessLocationFrist) {
                    isSuccessLocationFrist = false;
                }
                // Every successful fix, about every 10 seconds, moves the camera back to the user
                // at zoom 15, unless the user has touched the map since the last locate tap.
                if (isMapMoveEnble) {
                    toVillageLocationScale();
                }
                // 显示系统小蓝点
                mOnLocationChangedListener.onLocationChanged(aMapLocation);
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    // 分解GPS信息
    private void parseGPSQuality(AMapLocationQualityReport locationQualityReport) {
        int gpsStatus = locationQualityReport.getGPSStatus();
        int gpsSatellites = locationQualityReport.getGPSSatellites();
        String adviseMessage = locationQualityReport.getAdviseMessage();
        LogUtil.e("gpsStatus:" + gpsStatus + "\n" +
                "gpsSatellites:" + gpsSatellites + "\n" +
                "adviseMessage:" + adviseMessage);
        if (TextUtils.isEmpty(adviseMessage)) {
            showGPSStrength(4);
            tvGpsStatus.setText("GPS信号强");
        } else {
            showGPSStrength(1);
            tvGpsStatus.setText("GPS信号弱");
        }
    }

    /**
     * 获取GPS全部信息示例
     */
    private void getGPSStrength() {
        // 1.获取位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 2.注册监听
        locationManager.addGpsStatusListener(new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {
                // 新建定位质量报告实例
                AMapLocationQualityReport nowLocation = new AMapLocationQualityReport();
                // 获取GPS信号实例
                nowLocation.getGPSStatus();
                // 获取GPS信号信息
                nowLocation.getAdviseMessage();

                switch (event) {
                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                        break;
                    case GpsStatus.GPS_EVENT_STARTED:
                        break;
                    case GpsStatus.GPS_EVENT_STOPPED:
                        break;
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                        // 利用locationManager.getGpsStatus(null)获取卫星颗数
                        GpsStatus gpsStauts = locationManager.getGpsStatus(null);
                        int maxSatellites = gpsStauts.getMaxSatellites();
                        // 创建一个迭代器保存所有卫星
                        Iterator<GpsSatellite> iters = gpsStauts.getSatellites().iterator();
                        int year = 0;
                        // 统计用于定位的卫星颗数
                        while (iters.hasNext() && year <= maxSatellites) {
                            GpsSatellite s = iters.next();
                            // usedInFix()返回卫星是否被用于最近的固定，并且被用于计算当前位置的位置。
                            if (s.usedInFix()) {
                                year++;
                            }
                        }
                        showGPSStrength(year);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 根据信号等级切换GPS信号图标
    private void showGPSStrength(int year) {
        switch (year) {
            case 0:
            case 1:
                ivView45.setImageResource(R.drawable.pop_ic_gps_begin);
                break;
            case 2:
                ivView45.setImageResource(R.drawable.pop_ic_gps_one);
                break;
            case 3:
                ivView45.setImageResource(R.drawable.pop_ic_gps_two);
                break;
            case 4:
                ivView45.setImageResource(R.drawable.pop_ic_gps_there);
                break;
        }
    }

    // 显示地图定位

    @AfterPermissionGranted(LOACTION_PERMISSION_STATE)
    private void locationTask() {
        boolean hasCameraPermission = EasyPermissions.hasPermissions(this, perms);
        if (hasCameraPermission) {
            // Have permission, do the thing!
            initMapView2();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status),
                    LOACTION_PERMISSION_STATE, perms);
        }
    }

    // 请求定位权限
    private String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showFailDialog(LOACTION_PERMISSION_STATE);
        }
    }

    /**
     * Any code other than LOACTION_PERMISSION_STATE does nothing.
     */
    private void showFailDialog(int perstionCode) {
        if (LOACTION_PERMISSION_STATE == perstionCode) {
            if (EasyPermissions.hasPermissions(this, perms)) {
                initMapView2();
                return;
            }
            android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
            builder2.setTitle("请允许位置使用权限")
                    .setMessage("我们需要获取位置权限来提供打卡定位；否则您将无法正常使用此功能")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            locationTask();

                        }
                    });
            builder2.setCancelable(false)
                    .create()
                    .show();
        }
    }


    // 在地图中填充封闭图形
    private void addPolyPolygonsSoild(List<List<List<Double>>> polyPoints, int
        polylineStrokeColor, int polylineStrokeWid, int polygonFillColor) {
        if (polyPoints == null || polyPoints.size() == 0) return;
        for (int i = 0; i < polyPoints.size(); i++) {
            List<List<Double>> list = polyPoints.get(i);
            ArrayList<LatLng> objects = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                List<Double> doubles = list.get(j);
                Double pointX = doubles.get(0);
                Double pointY = doubles.get(1);
                double[] lonLat = CoordinateFunction.Mercator2lonLat(pointX, pointY);
                objects.add(new LatLng(lonLat[1], lonLat[0]));
            }
            PolygonOptions polylineOptions = new PolygonOptions()
                    .addAll(objects)
                    .fillColor(polygonFillColor)//填充的颜色
                    .strokeColor(polylineStrokeColor)//线的颜色
                    .strokeWidth(polylineStrokeWid);//线的宽度
            aMap.addPolygon(polylineOptions);
        }
    }

    // 地图中心点移动到定位点
    private void toVillageLocationScale() {
        // The exception from a null map is caught here, so a call before the map is set up does
        // nothing.
        try {
            this.mapScaleToGrade(new LatLng(locationY, locationX));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 移动到指定点并设置缩放级别
    private void mapScaleToGrade(LatLng lacationPoint) {
        // Jumps to the point at zoom level 15 without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lacationPoint, 15));
    }
}
