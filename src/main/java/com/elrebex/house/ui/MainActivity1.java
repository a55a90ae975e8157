package com.elrebex.house.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.helper.Logger;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseSlidingMenuActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.badges.IconBadgeNumManager;
import com.elrebex.house.bean.jpushmessage.UnReadMessageBean;
import com.elrebex.house.bean.loacation.UpLoadLocationBean;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.bean.usersignbean.UserSignGetTokenResponse;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.imageview.CircleImageView;
import com.elrebex.house.data.GlobalData;
import com.elrebex.house.fragment.HomeFragment;
import com.elrebex.house.fragment.leftfragment.LeftFragment;
import com.elrebex.house.helper.AppUpdate;
import com.elrebex.house.helper.EMMessageHelper;
import com.elrebex.house.helper.EmGroupUserLoader;
import com.elrebex.house.helper.JpushMessageDealHelper;
import com.elrebex.house.helper.MessageUnReadHelper;
import com.elrebex.house.listener.UserStatusListener;
import com.elrebex.house.ui.activity.SetMeActivity;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.GraphicUtils;
import com.elrebex.house.utils.statusbarutil_xy.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：主界面
 */

public class MainActivity1 extends BaseSlidingMenuActivity implements EMConnectionListener, EMMessageListener, AMapLocationListener, EasyPermissions.PermissionCallbacks {

    /**
     * Fields from here to activityMain22 are filled by MainActivity1$$ViewBinder when onCreate
     * calls ButterKnife.bind, so they stay null until then and must keep these names and types.
     */
    RelativeLayout rlToogleLeftMenu;
    TextView tvCompanyName;
    TextView tvSiginStatus;
    LinearLayout llSigin;
    CircleImageView ivUserIcon;
    TextView tvUsername;
    TextView tvUserDepartment;
    TextView tvUserVillageName;
    RadioButton rbSelectHostShengchan;
    RadioButton rbSelectHostCeshi;
    RadioGroup rgSelectHost;
    RelativeLayout rlUserMsg;
    LinearLayout llMsg;
    TextView tvNewMessage;
    RelativeLayout rlMyMessage;
    LinearLayout llNumBook;
    RelativeLayout rlContactList;
    RelativeLayout rlMySchedule;
    RelativeLayout rlSinginHistory;
    RelativeLayout llMeasure;
    TextView line1;
    TabLayout tabSelectClassify;
    ViewPager viewPagerHomeMenu;
    View viewBackground;
    LinearLayout activityMain22;
    //---------------------------------------------------------------------------------

    private boolean isMainUiShow;
    private long currentTimeMillis;
    private IconBadgeNumManager setIconBadgeNumManager;
    private String userId;
    private String token;
    private Disposable jpushDisposable;

    private List<Fragment> fragmentList = new ArrayList<>();
    private MenuPagerAdapter menuPagerAdapter;
    private int llMeasureMeasuredHeight;
    private int tabSelectClassifyMeasuredHeight;
    /**
     * Sum of the two measured heights; once it is above zero, measureView returns it without
     * measuring again. It is also saved and restored across recreation.
     */
    private int measureAll;
    private final int TO_SET_ME = 11;//去个人设置界面的请求码

    /**
     * The keys written here must match those read in onRestoreInstanceState, so the ids, header
     * flag and measured heights survive process recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("userId", userId);
            outState.putString("token", token);
            outState.putBoolean("isMainUiShow", isMainUiShow);
            outState.putString("userId", userId);
            outState.putInt("measureAll", measureAll);
            outState.putInt("tabSelectClassifyMeasuredHeight", tabSelectClassifyMeasuredHeight);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString("userId");
            token = savedInstanceState.getString("token");
            isMainUiShow = savedInstanceState.getBoolean("isMainUiShow");
            measureAll = savedInstanceState.getInt("measureAll");
            tabSelectClassifyMeasuredHeight = savedInstanceState.getInt("tabSelectClassifyMeasuredHeight");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main1;
    }

    @Override
    protected void initListener() {
        // Each JPush event only refreshes the unread badge. The Disposable is kept so onDestroy
        // can end the subscription.
        JpushMessageDealHelper.getIntace().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                jpushDisposable = d;
            }

            @Override
            public void onNext(String s) {
                // Runs the refresh on the UI thread because it touches tvNewMessage.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUnReadMsgCount();
                    }
                });

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // measureView runs before the pager is set up, so the pre-draw listeners are attached
        // before the first layout pass.
        measureView();
        rlMyMessage.setOnClickListener(this);
        rlContactList.setOnClickListener(this);
        rlMySchedule.setOnClickListener(this);
        rlSinginHistory.setOnClickListener(this);
        ivUserIcon.setOnClickListener(this);
        llSigin.setOnClickListener(this);
        rlToogleLeftMenu.setOnClickListener(this);
        locationTask();
        signHandler.sendEmptyMessage(10);
        // The sliding menu gets its fixed defaults here; the pager listener and onTouchEvent only
        // switch its touch mode.
        initSlidingMenu(null);
        ivUserIcon.setOnClickListener(this);
        viewPagerHomeMenu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first page lets a swipe open the side menu. On other pages the mode is
                // NONE, so horizontal swipes page through the ViewPager.
                if (position == 0) {
                    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                } else {
                    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        reciviceMessage();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_icon:
                Intent intent = new Intent(this, SetMeActivity.class);
                intent.putExtra("from", "me_fragment");
                startActivityForResult(intent, TO_SET_ME);
                break;
            case R.id.rl_my_message://我的消息
                Intent messageIntent = new Intent(this, HomeMessageActivity.class);
                SkipActizvityAfterLogin(messageIntent);
                break;
            case R.id.rl_contact_list://通讯录
                Intent workMateIntent = new Intent(MainActivity1.this, MyWorkMateActivity.class);
                SkipActizvityAfterLogin(workMateIntent);
                break;
            case R.id.rl_my_schedule://我的日程
                Intent scheduleIntent = new Intent(this, ArrangeTheSchedualActivity.class);
                SkipActizvityAfterLogin(scheduleIntent);
                break;
            // Tapping the sign-in button and tapping the attendance history both open
            // SignActivity.
            case R.id.ll_sigin://打卡
            case R.id.rl_singin_history://考勤记录
                Intent histotyIntent = new Intent(this, SignActivity.class);
                SkipActizvityAfterLogin(histotyIntent);
                break;
            case R.id.rl_toogle_left_menu://侧滑
                toggle();
                break;
        }
    }

    /**
     * Needs a non-empty userId, otherwise it only shows a toast. The header label changes only
     * when the reply has code 200 and result status 0; every other reply, and any error, leaves it
     * as it is.
     */
    private void quarySignInStatus() {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToastShort("用户未登录");
            return;
        }
        String url = API.getSignInTokenUrl();
        OkGo.<UserSignGetTokenResponse>post(url)
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userId", userId)
                .params("userLocX", "12")
                .params("userLocY", "23")
                .execute(new JsonCallback<UserSignGetTokenResponse>(UserSignGetTokenResponse.class) {
                    @Override
                    public void onSuccess(Response<UserSignGetTokenResponse> response) {
                        UserSignGetTokenResponse body = response.body();
                        if (body.getCode() != 200) {
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            return;
                        }


                        UserSignGetTokenResponse.ResultBean result = body.getResult();
                        changeBtnStatus(result);

                    }

                    @Override
                    public void onError(Response<UserSignGetTokenResponse> response) {

                    }


                });
    }

    /**
     * Action 0 picks the label from the string signFlag, and any flag not listed gives "签到".
     * Action 1 and 2 set fixed labels. Any other action leaves the current text.
     */
    private void changeBtnStatus(UserSignGetTokenResponse.ResultBean result) {
        //status不等于0的时候不返回数据
        //0:接口请求成功
        //1、签退
        //2、签到
        //4:已签退，不可操作
        //3:旷工
        //5:休息
        int signAction = result.getAction();
        if (signAction == 0) {
            if ("1".equals(result.getSignFlag())) {
                tvSiginStatus.setText("不可签到");
            } else if ("2".equals(result.getSignFlag())) {
                tvSiginStatus.setText("已签到");
            } else if ("4".equals(result.getSignFlag())) {
                tvSiginStatus.setText("已签退");
            } else if ("3".equals(result.getSignFlag())) {
                tvSiginStatus.setText("旷工");
            } else if ("5".equals(result.getSignFlag())) {
                tvSiginStatus.setText("休息");
            } else {
                tvSiginStatus.setText("签到");
            }
        } else if (signAction == 1) {
            tvSiginStatus.setText("签到");
        } else if (signAction == 2) {
            tvSiginStatus.setText("签退");
        }
    }

    @Override
    protected void initData() {
        try {
            StatusBarUtil.getInstance().initTranslucentStatus(this);
            // Everything here is wrapped in one try, so an exception in any step skips all the
            // steps after it, including the tab and login-listener setup.
            AppUpdate.getInstance().checkNewAppVersion(this);
            setIconBadgeNumManager = new IconBadgeNumManager();
            userId = UserInformationManager.getInstance().getUserId();
            token = UserInformationManager.getInstance().getToken();
            // The adapter starts empty (getCount is 0) until initHomeView passes it the fragment list.
            menuPagerAdapter = new MenuPagerAdapter(getSupportFragmentManager());
            viewPagerHomeMenu.setAdapter(menuPagerAdapter);
            tabSelectClassify.setupWithViewPager(viewPagerHomeMenu);
            initPart();
            EmGroupUserLoader.getInstance().loadGroupData();
            try {
                // Registers this activity for incoming chat messages. onDestroy removes it again.
                EMClient.getInstance().chatManager().addMessageListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            InitScreenMessage();
            tabSelectClassify.removeAllTabs();

            //判断菜单类型,选择natigationModle（滑动模式还是固定模式）
            if (GlobalData.getUserMenu() != null && GlobalData.getUserMenu().size() > 4) {
                tabSelectClassify.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabSelectClassify.setTabMode(TabLayout.MODE_FIXED);
            }
            //设置分类标题
            if (GlobalData.getUserMenu() != null) {
                for (int i = 0; i < GlobalData.getUserMenu().size(); i++) {
                    tabSelectClassify.addTab(tabSelectClassify.newTab().setText(GlobalData.getUserMenu().get(i).getGroupName()));
                }
            }
            // Selecting a tab moves the pager to the same index, so tab order and fragment order
            // must match the GlobalData menu order.
            tabSelectClassify.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    viewPagerHomeMenu.setCurrentItem(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            //设置默认选择的第一个Tab
            initTabSelectFirst();
            if (UserInformationManager.getInstance().getUserIsLogin()) {
                tvUsername.setText(UserInformationManager.getInstance().getNickName());
            }
            // Both callbacks can also run after a reconnect or a login made from the side menu,
            // because LeftFragment calls initData again after a successful login.
            UserStatusListener.getInstance().setDisconnectedReLoginCallBack(new UserStatusListener.OnDisconnectedReLoginCallBack() {
                @Override
                public void userLoginOtherDevice() {
                    // The callback may come from a non-UI thread, so the header refresh and
                    // activity switch are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initPart();
                                userRelogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }).setOnUserLoginStatusListener(new UserStatusListener.OnUserLoginStatusChange() {
                @Override
                public Context onUserLogin() {
                    return MainActivity1.this;
                }

                @Override
                public Context onUserLogout() {
                    return MainActivity1.this;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the re-login dialog screen and finishes this one, so the main screen does not stay in
     * the back stack.
     */
    private void userRelogin() throws Exception {
        Intent intent = new Intent(this, UserReloginDialogActivity.class);
        startActivity(intent);
        finishActivity();
    }

    private void initTabSelectFirst() {
        try {
            viewPagerHomeMenu.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores screen width, height and density in static fields of MApplicationInfo that other
     * screens read.
     */
    private void InitScreenMessage() {
        //获取屏幕的分辨率
        MApplicationInfo.screenWidth = GraphicUtils.getScreenWidth(this);
        MApplicationInfo.screenHeight = GraphicUtils.getScreenHeight(this);
        MApplicationInfo.density = GraphicUtils.getDensity(this);
    }

    /**
     * Refreshes the side header from UserInformationManager. When no user is logged in, the labels
     * keep their previous text.
     */
    private void initPart() {
        initHomeView();
        if (UserInformationManager.getInstance().getUserIsLogin()) {
            String userCompanyname = UserInformationManager.getInstance().getUserDirectCompanyname();
            String userVillageName = UserInformationManager.getInstance().getUserVillageName();
            String userDeptmentName = UserInformationManager.getInstance().getUserDeptmentName();
            String nickName = UserInformationManager.getInstance().getNickName();
            String userrRoleName = UserInformationManager.getInstance().getUserrRoleName();   //用户当前角色名称
            tvUsername.setText(nickName);
            // An empty head-image URL loads the default avatar, and that same drawable is also the
            // placeholder and the error image.
            if (!TextUtils.isEmpty(UserInformationManager.getInstance().getHeadImage())) {
                Picasso.with(this).
                        load(UserInformationManager.getInstance().getHeadImage()).
                        placeholder(R.drawable.ic_moren_touxiang_boy).
                        error(R.drawable.ic_moren_touxiang_boy).
                        into(ivUserIcon);
            } else {
                Picasso.with(this).
                        load(R.drawable.ic_moren_touxiang_boy).
                        placeholder(R.drawable.ic_moren_touxiang_boy).
                        error(R.drawable.ic_moren_touxiang_boy).
                        into(ivUserIcon);
            }
            tvUserVillageName.setText(userVillageName);
            tvCompanyName.setText(userCompanyname);
            // An admin flag of 1 takes priority over the department and role names.
            if (UserInformationManager.getInstance().getIsAdmin() == 1) {
                tvUserDepartment.setText("管理员");
            } else {
                if (!TextUtils.isEmpty(userDeptmentName + userrRoleName)) {
                    tvUserDepartment.setText(userDeptmentName + " - " + userrRoleName);
                } else {
                    tvUserDepartment.setText("员工");
                }
            }

        }
    }

    //给viewpage里面的fragment填充数据
    private void initHomeView() {
        // An empty or missing menu still adds one HomeFragment with a null menu list, so the pager
        // always has at least one page.
        List<HomeMenuBean> userMenu = GlobalData.getFunctionFormDisk();
        fragmentList.clear();
        if (userMenu == null || userMenu.size() == 0) {
            fragmentList.add(HomeFragment.newInstance("Main1Activity").setMenuList(null));
        } else {
            for (int i = 0; i < userMenu.size(); i++) {
                List<HomeMenuBean.ModuleListBean> moduleList = userMenu.get(i).getModuleList();
                fragmentList.add(new HomeFragment().setMenuList(moduleList));
            }

        }
        // Without notifyDataSetChanged the pager keeps its old page count.
        menuPagerAdapter.setData(fragmentList);
        menuPagerAdapter.notifyDataSetChanged();
    }

    /**
     * The savedInstanceState argument is not read. initListener passes null.
     */
    private void initSlidingMenu(Bundle savedInstanceState) {
        LeftFragment leftFragment = new LeftFragment();
        leftFragment.setOnLoginSuccessCallBack(new LeftFragment.onReLogInSuccess() {
            @Override
            public void changUserLoginSuccess() {
                initData();
            }
        });
        setBehindContentView(R.layout.menu_frame_left);
        // Uses the platform FragmentManager, not the support one that the pager adapter uses.
        getFragmentManager().beginTransaction().replace(R.id.menu_frame, leftFragment).commit();
        SlidingMenu sm = getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(null);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setFadeDegree(0.39f);
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN); // 设置手势模式
        sm.setBehindScrollScale(0.2f);
        // The background overlay is shown only while the menu is open and hidden again when it
        // closes.
        sm.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                viewBackground.setVisibility(View.VISIBLE);
            }
        });
        sm.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                viewBackground.setVisibility(View.GONE);
            }
        });
    }

    private void SkipActizvityAfterLogin(Intent scheduleIntent) {
        startActivity(scheduleIntent);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2100 ms exit. For example, a press at t and another at t+1500 exits,
        // while t+2500 shows the toast again and restarts the window. The field starts at 0, so
        // the first press always shows the toast.
        if (System.currentTimeMillis() - currentTimeMillis < 2100) {
            ToastUtils.cancleAllToast();
            Log.e("exittttt", "onBackPressed: 双击了返回键，退出应用");
            exitSystem();
        } else {
            currentTimeMillis = System.currentTimeMillis();
            ToastUtils.showToastShort("再按一次退出应用");
        }
    }

    //退出App的方法
    private void exitSystem() {
        // killBackgroundProcesses only affects processes in the background, so finish() is what
        // actually closes this screen.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        manager.killBackgroundProcesses(getPackageName());
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This flag gates the periodic sign-in query in signHandler, so polling only hits the
        // network while the screen is in the foreground.
        isMainUiShow = true;
        try {
            // Paired with removal in onStop, so onDisconnected only re-logs in while the screen is
            // started.
            EMClient.getInstance().addConnectionListener(this);//监听用户无操作直接被动离线的情况
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isMainUiShow = false;
        EMClient.getInstance().removeConnectionListener(this);
    }

    public void onPermissionDenied(int requestCode, String... perms) {
        ToastUtils.showToastShort("onPermissionDenied:权限被拒绝，好残忍" + requestCode + ":" + perms.length);
        for (int i = 0; i < perms.length; i++) {
            LogUtil.e(perms[i]);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposal sits in its own try, so a failure there does not skip clearing the handler and
        // removing the chat listener afterwards.
        super.onDestroy();
        removeReciviceMessage();
        deactivate();
        try {
            jpushDisposable.dispose();
            mMessageDisposable.dispose();
            ToastUtils.cancleAllToast();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes all pending sign-in polls. Otherwise the handler would keep posting every 60
        // seconds after the activity is gone.
        signHandler.removeCallbacksAndMessages(null);
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isSmooth = false;
        //获取事件类型
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Y is measured in pixels from the view's top. A press above 700 px allows a
                // full-screen slide of the menu; a lower press disables it. Returning true only
                // for upper presses makes later events of that gesture come here.
                if (event.getY() < 700) {
                    isSmooth = true;
                    Log.i("measure", "+++++++上部分控件高度为：" + measureAll);
                    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                } else {
                    isSmooth = false;
                    Log.i("measure", "-------上部分控件高度为：" + measureAll);
                    getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
                }
                break;
        }
        return isSmooth;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserInformationManager.getInstance().getHeadImage())) {
            Picasso.with(this).
                    load(UserInformationManager.getInstance().getHeadImage()).
                    placeholder(R.drawable.ic_moren_touxiang_boy).
                    error(R.drawable.ic_moren_touxiang_boy).
                    into(ivUserIcon);
        } else {
            Picasso.with(this).
                    load(R.drawable.ic_moren_touxiang_boy).
                    placeholder(R.drawable.ic_moren_touxiang_boy).
                    error(R.drawable.ic_moren_touxiang_boy).
                    into(ivUserIcon);
        }
        if (UserInformationManager.getInstance().getUserIsLogin()) {
            tvUsername.setText(UserInformationManager.getInstance().getNickName());
            //显示未读消息个数
            showUnReadMsgCount();
        } else {
            tvUsername.setText("请登录");
        }
    }

    /**
     * Total is JPush unread plus chat unread. Counts 1 to 99 are shown exactly, 100 or more show
     * "99+" (e.g. 60 + 45 = 105), and 0 or less hides the badge while keeping its layout space.
     */
    private void showUnReadMsgCount() {
        try {
            int unReadMessageCount = JpushMessageDealHelper.getIntace().getUnReadMessageCount();
            //获取环信通讯消息的未读消息数量
            int unReadHuanxinMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
            int mUnReadMsgCount = unReadMessageCount + unReadHuanxinMessageCount;
            if (mUnReadMsgCount > 0) {
                tvNewMessage.setVisibility(View.VISIBLE);
                if (mUnReadMsgCount < 100) {
                    tvNewMessage.setText(mUnReadMsgCount + "");
                } else {
                    tvNewMessage.setText("99+");
                }
            } else {
                tvNewMessage.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Observer<UnReadMessageBean> unReadMessageBeanObserver = new Observer<UnReadMessageBean>() {

        @Override
        public void onSubscribe(Disposable d) {
            mMessageDisposable = d;
        }

        @Override
        public void onNext(UnReadMessageBean mUnReadMessageBean) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUnReadMsgCount();
                }
            });
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    // 使用Handler进行轮询
    Handler signHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                if (isMainUiShow) {
                    quarySignInStatus();
                }

            }
            signHandler.sendEmptyMessageDelayed(10, 60000);
        }
    };

    /**
     * 测量顶部控件总高度
     */
    public int measureView() {

        if (measureAll > 0) {
            return measureAll;
        } else {
            ViewTreeObserver vto = llMeasure.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    llMeasureMeasuredHeight = llMeasure.getMeasuredHeight();
                    measureAll = llMeasureMeasuredHeight + tabSelectClassifyMeasuredHeight;
                    return true;
                }
            });

            ViewTreeObserver vto2 = tabSelectClassify.getViewTreeObserver();
            vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    tabSelectClassifyMeasuredHeight = tabSelectClassify.getMeasuredHeight();
                    measureAll = llMeasureMeasuredHeight + tabSelectClassifyMeasuredHeight;
                    return true;
                }
            });
            measureAll = llMeasureMeasuredHeight + tabSelectClassifyMeasuredHeight;
            return measureAll;
        }


    }

    /**
     * EasyPermissions calls this method again under request code 200 once every permission in
     * perms is granted.
     */
    @AfterPermissionGranted(200)
    private void locationTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            initLocation();
        } else {
            // Ask for permissions
            String yes = getString(R.string.permition_obtain);
            String no = getString(R.string.permition_unobtain);
            // The rationale string is formatted with one granted/not-granted word for each of
            // three permissions.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status,
                    EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ? yes : no,
                    EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION) ? yes : no,
                    EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE) ? yes : no),
                    200, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what triggers onPermissionsGranted or onPermissionsDenied and
        // the @AfterPermissionGranted re-run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // When a permission is permanently denied the app cannot ask again, so it opens the system
        // settings dialog instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {//点击拒绝并勾选不再提醒
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showFailDialog(Manifest.permission.ACCESS_FINE_LOCATION);
        }

    }

    private void showFailDialog(String permission) {
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许获取定位权限")
                    .setMessage("APP需获取您的定位权限；拒绝后您将无法正常使用此APP")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            locationTask();
                        }
                    });
            // The dialog cannot be cancelled, and its only button requests the permissions again.
            builder.setCancelable(false).create().show();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            double latitude = aMapLocation.getLatitude();//获取纬度
            double longitude = aMapLocation.getLongitude();//获取经度
            if (isSuccessLocationFrist) {
                isSuccessLocationFrist = false;
            }
            // Longitude is sent as x and latitude as y.
            upLoadStaffLocation(longitude, latitude);
        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }

    private AlertDialog privacyDialog;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private boolean isSuccessLocationFrist = true;
    private String[] perms = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * 配置初始化
     */
    private void initLocation() {
        // Only one client is created. deactivate nulls it, so a later call builds a fresh client.
        if (mlocationClient == null) {

            //初始化client
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 100 × 60000 ms = 6,000,000 ms, which is one fix every 100 minutes.
            mLocationOption.setInterval(100 * 60000L);
            mLocationOption.setLocationCacheEnable(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void deactivate() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    private void upLoadStaffLocation(final double longitude, final double latitude) {
        String userId = UserInformationManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String url = API.getUploadGPSLocationUrl();
        OkGo.<UpLoadLocationBean>post(url)
                .tag(this)
                .params("userId", userId)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("x", String.valueOf(longitude))
                .params("y", String.valueOf(latitude))
                .execute(new JsonCallback<UpLoadLocationBean>(UpLoadLocationBean.class) {
                    @Override
                    public void onSuccess(Response<UpLoadLocationBean> response) {
                        LogUtil.e(response.toString());

                    }

                    @Override
                    public void onError(Response<UpLoadLocationBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    @Override
    public void onConnected() {
        Log.i("aaabb", "在线");

    }

    @Override
    public void onDisconnected(int i) {
        try {
            //监听用户无操作直接被动离线的情况
            if (UserInformationManager.getInstance().getUserIsLogin()) {
                // Re-logs into the chat service only while the app user is still logged in;
                // otherwise it only logs.
                EMClient.getInstance().login(UserInformationManager.getInstance().getHuanxinUserName(), UserInformationManager.getInstance().getHuanxinUserpassword(), new EMCallBack() {//回调
                    @Override
                    public void onSuccess() {
                        Log.i("aaabb", "离线重连登录成功");

                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("aaabb", "离线重登用户名或密码错误");
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        Log.i("aaabb", "正在进行重连" + s);
                    }
                });
            } else {
                Log.i("aaabb", "用户没有登录");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        Log.i("aaabb", "收到了一条消息");

        // Badge updates and saving each sender's profile run on the UI thread. Missing UserId,
        // nickname or photo attributes are stored as empty strings.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("aaabb", "消息总条数为" + list.size());
                showUnReadMsgCount();
                for (int i = 0; i < list.size(); i++) {
                    EMMessage message = list.get(i);
                    EMMessageHelper.getInstance().savaUserInfo(
                            MApplicationInfo.getInstance().getApplication(),
                            message.getFrom(),
                            message.getStringAttribute("UserId", ""),
                            message.getStringAttribute("UserNickName", ""),
                            message.getStringAttribute("UserPhoto", ""));
                }
            }
        });

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    /**
     * 未读消息订阅
     */
    private Disposable mMessageDisposable;

    private void reciviceMessage() {
        MessageUnReadHelper.getInstance().getObservable(this).subscribe(unReadMessageBeanObserver);
    }

    private void removeReciviceMessage() {
        if (mMessageDisposable != null) {
            mMessageDisposable.dispose();
        }
    }

    /**
     * getItemId uses the fragment's hashCode, so a newly created fragment at the same position
     * gets a new id instead of reusing the old one.
     */
    private class MenuPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MenuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public long getItemId(int position) {
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // A fragment no longer in the list returns POSITION_NONE, so notifyDataSetChanged
            // removes its page.
            if (fragments.contains(object)) {
                Logger.d("TAG", "包含");
                return fragments.indexOf(object);
            } else {
                Logger.d("TAG", "不包含");
                return PagerAdapter.POSITION_NONE;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate. Fields used in later setup are null before
        // this point.
        ButterKnife.bind(this);
    }

    private void sendIconNumNotification(int number) {
        NotificationManager notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notiManager == null) {
            return;
        }
        String NOTIFICATION_CHANNEL_ID = null;
        // From Android O a channel is required, so one is created and its id used. On older
        // versions the id stays null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = createNotificationChannel();
            notiManager.createNotificationChannel(channel);
            NOTIFICATION_CHANNEL_ID = channel.getId();
        }
        try {
            Notification note = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("您有 " + number + " 条未读消息！")
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setNumber(number)
                    .build();
            note = setIconBadgeNumManager.setIconBadgeNum(getApplication(), note, number);
            // A fixed notification id means each call replaces the previous badge notification
            // instead of adding another.
            notiManager.notify(32154, note);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static NotificationChannel createNotificationChannel() {
        String channelId = "test";
        NotificationChannel channel = new NotificationChannel(channelId, "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);

        channel.setShowBadge(true);
        return channel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a logout result from SetMeActivity is handled here. It opens the login chooser with
        // needFastLogin "false" and finishes this screen.
        if (requestCode == TO_SET_ME && resultCode == RESULT_OK && data != null) {
            String isLogOut = data.getStringExtra("isLogOut");
            if (("true").equals(isLogOut)) {
                //执行退出登录操作
                Bundle bandle = new Bundle();
                bandle.putString("needFastLogin", "false");
                Intent intentLogin = new Intent(this, SelectLoginWayActivity.class);
                intentLogin.putExtras(bandle);
                startActivity(intentLogin);
                finishActivity();
            }
        }

    }
}
