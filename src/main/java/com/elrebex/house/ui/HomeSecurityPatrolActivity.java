/*
 * Runs a security patrol screen: it asks the server whether a patrol is already open, lets the
 * user start one, lists its recorded items, opens an add-item screen and ends the patrol with a
 * summary remark. The network callbacks set patrolId, patrolStatus and patrolStartTime and then
 * call switchViewStatus and loadData. A Handler message loop redraws an elapsed-time clock every
 * half second while a patrol runs. Ending shows a confirmation, clears the id, shrinks the running
 * panel toward the history button and queries the status again.
 */
package com.elrebex.house.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.SecutityPatrolAdapter;
import com.elrebex.house.bean.securityxuncha.EndPatrolBean;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolListBean;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolPreviousStatusBean;
import com.elrebex.house.bean.securityxuncha.StartPatrolBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogSecurityPatrolCompleteRemark;
import com.elrebex.house.dailog.commondialog.SweetAlertDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSecurityPatrolActivity extends BaseActivity {
    /**
     * Request code of the add-item screen; onActivityResult reloads the list only for this code.
     */
    private static final int REQUEST_CODE_ADD_ITEM = 200;

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView ivView1;
    RelativeLayout tlPatrolStart;
    RelativeLayout rlViewUnstart;
    TextView tvView3;
    TextView tvTimeUse;
    RelativeLayout rlTopTimeBox;
    ImageView rlTopEndBtnBox;
    RelativeLayout rlViewTop;
    RecyclerView rlSecurityPatrol;
    RelativeLayout rlViewRunning;
    ScrollView scrollviewViewRunning;
    TextView tvDayCount;
    TextView tvDayUnit;
    RelativeLayout rlTime;
    RelativeLayout rlView1;
    private static final int PATROL_STATUS_UNSTATUS = 0;
    private static final int PATROL_STATUS_RUNNING = 1;
    private static final int PATROL_STATUS_FINISH = 2;
    /**
     * Current phase of the screen. switchViewStatus and the clock handler branch on it, and
     * onClick allows starting only when unstarted and ending only when running. It starts
     * unstarted and is set by the status, start and end responses.
     */
    private int patrolStatus = PATROL_STATUS_UNSTATUS;
    private SecutityPatrolAdapter patrolAdapter;
    /**
     * Epoch milliseconds at which the running patrol began, with 0 meaning unknown; the clock
     * stays hidden while it is 0. It is parsed from the server's start time when a patrol is
     * resumed, or read from the device clock when a new one starts here.
     */
    private long patrolStartTime = 0;
    /**
     * Sort codes for the status query; initStatus sends SORTTYPDECREASE, value 1, as the sort
     * parameter.
     */
    private static int SORTTYPEASCENDING = 0;
    private static int SORTTYPDECREASE = 1;
    private String userId;
    private String token;
    /**
     * Server id of the open patrol. It is null until a status or start response supplies one and
     * is cleared once an end is confirmed. A non-empty id blocks startPatrol and is required
     * before items can be added.
     */
    private String patrolId;
    private SweetAlertDialog pDialog;
    private RelativeLayout addItem;
    private String remark;
    /**
     * Set when the end dialog opens and cleared on cancel or when the end request finishes, so
     * repeated taps cannot open a second dialog or send a second request.
     */
    private boolean finshRequesting;

    /**
     * Checked before the add-item screen opens; while it is true, adding items is refused.
     */
    private boolean isPatrolFinish;
    /**
     * Drives the elapsed-time clock with message 3000. Each handled 3000 redraws the clock and
     * posts another 3000 half a second later, so the loop keeps going while a patrol runs with a
     * known start time and stops on the first tick where that no longer holds.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages other than 3000 are dropped here when pDialog is null, and only 3000 has
            // any handling below.
            if (pDialog == null && msg.what != 3000) {
                return;
            }
            if (msg.what == 3000) {
                if (patrolStatus == PATROL_STATUS_RUNNING && patrolStartTime != 0) {
                    rlTime.setVisibility(View.VISIBLE);
                    // One day in milliseconds. Example: 90061000 ms elapsed is more than this,
                    // giving day 1, a remainder of 3661000 ms, the clock 01:01:01 and a shown day
                    // count of 1.
                    long timeDay = 86400000;
                    long diffTimeLong = System.currentTimeMillis() - patrolStartTime;
                    if (diffTimeLong > timeDay) {
                        StringBuffer sb = new StringBuffer();
                        int day = (int) (diffTimeLong / timeDay);
                        // Whole days are removed first, so the hours that follow fall between 0
                        // and 23.
                        diffTimeLong -= timeDay * day;
                        long hour = diffTimeLong / (3600 * 1000);
                        if (hour < 10) {
                            sb.append(0);
                        }
                        sb.append(hour);
                        sb.append(":");
                        diffTimeLong %= (3600 * 1000);
                        long min = diffTimeLong / (60 * 1000);
                        if (min < 10) {
                            sb.append(0);
                        }
                        sb.append(min);
                        sb.append(":");
                        diffTimeLong %= (60 * 1000);
                        long sec = diffTimeLong / (1000);
                        if (sec < 10) {
                            sb.append(0);
                        }
                        sb.append(sec);

                        tvDayCount.setVisibility(View.VISIBLE);
                        tvDayUnit.setVisibility(View.VISIBLE);
                        tvTimeUse.setText(sb.toString());
                        tvDayCount.setText(day + "");
                    } else {
                        // Under a day. A negative difference, from a start time later than the
                        // device clock, is shown as zero. Example: 3725000 ms gives hour 1, minute
                        // 2 and second 5, formatted 01:02:05 with the day fields hidden. Exactly
                        // 86400000 ms also lands here and shows 24:00:00.
                        if (diffTimeLong < 0) {
                            //异常处理
                            diffTimeLong = 0;
                        }
                        StringBuffer sb = new StringBuffer();
                        long hour = diffTimeLong / (3600 * 1000);
                        if (hour < 10) {
                            sb.append(0);
                        }
                        sb.append(hour);
                        sb.append(":");
                        diffTimeLong %= (3600 * 1000);

                        long min = diffTimeLong / (60 * 1000);
                        if (min < 10) {
                            sb.append(0);
                        }
                        sb.append(min);
                        sb.append(":");
                        diffTimeLong %= (60 * 1000);

                        long sec = diffTimeLong / (1000);
                        if (sec < 10) {
                            sb.append(0);
                        }
                        sb.append(sec);


                        tvDayCount.setVisibility(View.GONE);
                        tvDayUnit.setVisibility(View.GONE);
                        tvTimeUse.setText(sb.toString());
                    }
                    // Re-arms the loop every 500 ms, so each change of the seconds value shows
                    // within half a second.
                    mHander.sendEmptyMessageDelayed(3000, 500);
                } else {
                    // Not running, or start time unknown: the clock is hidden and nothing is
                    // re-posted, so the loop ends until something sends 3000 again.
                    rlTime.setVisibility(View.GONE);
                }
            }


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_security_patrol;
    }

    /**
     * Wires the list and the clicks. The activity itself handles clicks on back, history, start,
     * end and the header's add button in onClick, and tapping an item opens its pictures.
     */
    @Override
    public void initListener() {
        rlSecurityPatrol.setLayoutManager(new LinearLayoutManager(this));
        patrolAdapter = new SecutityPatrolAdapter(R.layout.item_adapter_security_patrol, null);
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        tlPatrolStart.setOnClickListener(this);
        rlTopEndBtnBox.setOnClickListener(this);
        patrolAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rlSecurityPatrol.setAdapter(patrolAdapter);

        patrolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean item = (SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean) adapter.getData().get(position);
                // The item's image URL string is turned into a list by ImageDecodeUtils, and the
                // viewer opens at index 0.
                ArrayList<String> picList = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
                //跳转到图片展示
                PictureLookActivity.startActivity(HomeSecurityPatrolActivity.this, picList, 0);
            }
        });
        // Nested scrolling is off so the list moves with the surrounding ScrollView rather than
        // scrolling on its own.
        rlSecurityPatrol.setNestedScrollingEnabled(false);

        // Adds the header holding the add button only when the adapter has none, so running this
        // setup again does not stack a second header.
        if (patrolAdapter.getHeaderLayoutCount() == 0) {
            View patrolHeader = LayoutInflater.from(this).inflate(R.layout.layout_head_security_patrol, null);
            addItem = (RelativeLayout) patrolHeader.findViewById(R.id.rl_add_patrol);
            addItem.setOnClickListener(this);
            patrolAdapter.addHeaderView(patrolHeader);
        }
    }

    /**
     * Takes the screen title from the funtionTitle extra and labels the history button. It loads
     * the user id and token that every request below sends, then asks the server for the current
     * patrol state.
     */
    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setText("巡查记录");
        this.userId = UserInformationManager.getInstance().getUserId();
        this.token = UserInformationManager.getInstance().getToken();
        initStatus();//判断状况

    }

    /**
     * Asks the server for this user's open patrol, sending userId as both user and owner, status 0
     * and the sort code; in both calls shown here patrolId is still null. A loading dialog covers
     * the request from onStart to onFinish. With no open patrol the unstarted panel is shown.
     * Otherwise the first listed patrol is resumed as the running one and its items are loaded.
     */
    private void initStatus() {
        OkGo.<SecurityPatrolPreviousStatusBean>post(API.getSecurityPatrolPreviousStatusUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("patrolId", patrolId)
                .params("ownerId", userId)
                .params("status", 0)
                .params("sort", SORTTYPDECREASE)
                .execute(new JsonCallback<SecurityPatrolPreviousStatusBean>(SecurityPatrolPreviousStatusBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityPatrolPreviousStatusBean> response) {
                        SecurityPatrolPreviousStatusBean body = response.body();
                        // A code other than 200, or a result status other than 0, only shows a
                        // toast and leaves every state field unchanged.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        List<SecurityPatrolPreviousStatusBean.ResultBean.PatrolListBean> patrolList = body.getResult().getPatrolList();
                        if (patrolList == null || patrolList.size() == 0) {
                            //未启动巡查
                            patrolStatus = PATROL_STATUS_UNSTATUS;
                            // The 1 ms message runs the handler once; because the phase is
                            // unstarted, it hides the clock and stops there.
                            mHander.sendEmptyMessageDelayed(3000, 1);//触发显示一下时间
                            switchViewStatus();
                        } else {
                            // Only the first listed patrol is used; its id becomes the patrol for
                            // loadData, for adding items and for ending.
                            SecurityPatrolPreviousStatusBean.ResultBean.PatrolListBean patrolListBean = patrolList.get(0);
                            patrolId = patrolListBean.getId();
                            patrolStatus = PATROL_STATUS_RUNNING;
                            // A start time that fails to parse is ignored, so patrolStartTime
                            // keeps its previous value, and at 0 the clock stays hidden.
                            try {
                                patrolStartTime = Util.stringToLong(patrolListBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                            } catch (Exception e) {

                            }
                            // The first tick comes after one second and starts the half-second
                            // clock loop.
                            mHander.sendEmptyMessageDelayed(3000, 1000);//触发显示一下时间
                            loadData();
                        }
                    }

                    @Override
                    public void onStart(Request<SecurityPatrolPreviousStatusBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onError(Response<SecurityPatrolPreviousStatusBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * Shows the unstarted panel or the running scroll view according to patrolStatus; the finished
     * phase shows the same panels as running. When isContinue was set by a successful end, the
     * first switch into running clears it and restores the panel that startAnimation shrank.
     */
    private void switchViewStatus() {
        switch (patrolStatus) {
            case PATROL_STATUS_UNSTATUS:
                rlViewUnstart.setVisibility(View.VISIBLE);
                scrollviewViewRunning.setVisibility(View.GONE);

                break;
            case PATROL_STATUS_RUNNING:
                rlViewUnstart.setVisibility(View.GONE);
                scrollviewViewRunning.setVisibility(View.VISIBLE);
                if (isContinue) {
                    this.isContinue = false;
                    showRunningAnimation();
                }
                break;
            case PATROL_STATUS_FINISH:
                rlViewUnstart.setVisibility(View.GONE);
                scrollviewViewRunning.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                startActivity(new Intent(this, HomeSecurityPatrolHistoryActivity.class));
                break;
            case R.id.tl_patrol_start:
                // Starting is allowed only from the unstarted phase, and startPatrol adds its own
                // checks for an existing id and a pending request.
                if (patrolStatus == PATROL_STATUS_UNSTATUS) {
                    startPatrol();
                }
                break;
            case R.id.rl_top_end_btn_box:
                // Opens the summary dialog only once. Confirming stores the text in remark and
                // sends the end request; cancelling clears the guard so the button works again.
                if (patrolStatus == PATROL_STATUS_RUNNING && !finshRequesting) {
                    finshRequesting = true;
                    final DialogSecurityPatrolCompleteRemark completeRemark = new DialogSecurityPatrolCompleteRemark(this, "巡查总结");
                    completeRemark.SetOnSelectCallBack(new DialogSecurityPatrolCompleteRemark.OnClickCallBack() {
                        @Override
                        public void onCallClick(String text) {
                            remark = text;
                            endPatrol();
                        }

                        @Override
                        public void onCancelClick() {
                            finshRequesting = false;
                        }
                    });
                    completeRemark.show();
                }
                break;
            case R.id.rl_add_patrol:
                // The header's add button needs an open patrol id and is refused for a finished
                // patrol. A successful return from the add screen reloads the list in
                // onActivityResult.
                if (TextUtils.isEmpty(patrolId)) {
                    ToastUtils.showToastShort("请先开始巡查任务");
                    return;
                }
                if (isPatrolFinish) {
                    ToastUtils.showToastShort("本次巡查已结束，不能添加新的巡查项");
                    return;
                }
                Intent intent = new Intent(this, HomeSecurityPatrolAddItemActivity.class);
                intent.putExtra("patrolId", patrolId);
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM);
                break;
        }
    }

    /**
     * Sends the end request with the summary remark. Any failure, whether by code, result status
     * or network, shows a dialog whose button closes the screen. On success the phase becomes
     * unstarted, isContinue is set so the next start restores the panel, and the confirmation
     * dialog follows. The loading dialog covers the request, and finshRequesting is released once
     * it finishes.
     */
    private void endPatrol() {
        if (TextUtils.isEmpty(patrolId)) {
            return;
        }
        OkGo.<EndPatrolBean>post(API.getSecurityPatrolEndUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("patrolId", patrolId)
                .params("remark", remark)
                .execute(new JsonCallback<EndPatrolBean>(EndPatrolBean.class) {
                    @Override
                    public void onSuccess(Response<EndPatrolBean> response) {
                        EndPatrolBean body = response.body();
                        if (body.getCode() != 200) {
                            showFailMessageDialog(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showFailMessageDialog(body.getResult().getInformation());
                            return;
                        }
                        isContinue = true;
                        // With the phase unstarted, the next clock tick hides the clock and ends
                        // the loop.
                        patrolStatus = PATROL_STATUS_UNSTATUS;
                        showVerifyDialog("巡查完成，辛苦了");
                    }

                    @Override
                    public void onError(Response<EndPatrolBean> response) {
                        showFailMessageDialog("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        finshRequesting = false;
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onStart(Request<EndPatrolBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }
                });
    }

    /**
     * Set after a successful end; switchViewStatus consumes it on the next switch into running.
     */
    private boolean isContinue = false;
    /**
     * True while a start request is in flight; released in that request's onFinish whatever the
     * outcome.
     */
    private boolean startRequesting;

    /**
     * Opens a new patrol on the server, unless one is already known or a start request is pending.
     * On success the returned id is stored, the start time is taken from the device clock, the
     * running panel is shown, the item list is loaded and the clock loop begins.
     */
    private void startPatrol() {
        if (!TextUtils.isEmpty(patrolId) || startRequesting) {
            return;
        }
        startRequesting = true;
        OkGo.<StartPatrolBean>post(API.getSecurityPatrolStartUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .execute(new JsonCallback<StartPatrolBean>(StartPatrolBean.class) {
                    @Override
                    public void onSuccess(Response<StartPatrolBean> response) {
                        StartPatrolBean startPatrolBean = response.body();
                        if (startPatrolBean.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + startPatrolBean.getMessage());
                            return;
                        }
                        if (startPatrolBean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(startPatrolBean.getResult().getInformation());
                            return;
                        } else {
                            try {
                                patrolStartTime = System.currentTimeMillis();
                            } catch (Exception e) {

                            }

                            // This id is sent by loadData and endPatrol, and it is passed to the
                            // add-item screen.
                            patrolId = startPatrolBean.getResult().getPatrolId();
                            patrolStatus = PATROL_STATUS_RUNNING;
                            switchViewStatus();
                            loadData();
                            mHander.sendEmptyMessageDelayed(3000, 1);//触发显示一下时间
                        }
                    }

                    @Override
                    public void onError(Response<StartPatrolBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        startRequesting = false;
                    }
                });
    }


    /**
     * Reloads the item list only when the add-item screen, opened with request code 200, returns
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Fetches the items of the patrol in patrolId and puts them in the adapter. An error code, a
     * bad result status or a failure only shows a toast and keeps the list already shown.
     */
    private void loadData() {
        OkGo.<SecurityPatrolListBean>post(API.getSecurityPatrolListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("patrolId", patrolId)
                .execute(new JsonCallback<SecurityPatrolListBean>(SecurityPatrolListBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityPatrolListBean> response) {
                        SecurityPatrolListBean body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        List<SecurityPatrolListBean.ResultBean.PropertySecurityPatrolDetailListBean> propertySecurityPatrolDetailList = body.getResult().getPropertySecurityPatrolDetailList();
                        // setNewData swaps in the whole list, so items added on the add screen
                        // appear after this reload.
                        patrolAdapter.setNewData(propertySecurityPatrolDetailList);
                    }

                    @Override
                    public void onError(Response<SecurityPatrolListBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }


    /**
     * Removes any queued 3000 message, so the self-posting clock loop stops and no longer touches
     * the destroyed activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHander != null) {
            mHander.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Failure dialog for the end request; its single button finishes the activity.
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
                .syncSingleOptionFailDialog(messge, "确定");
    }

    /**
     * Success dialog shown after a patrol ends; its button starts the shrink animation.
     */
    protected void showVerifyDialog(String messge) {
        getStatusDialog()
                .showDialog()
                .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        // Clearing the id lets startPatrol run again and makes the add button
                        // refuse until a new patrol begins.
                        patrolId = null;
                        startAnimation();
                        return true;
                    }
                })
                .syncSingleOptionSuccessDialog(messge, "确定");
    }

    /**
     * Shrinks the running panel to 1% of its size over 400 ms while moving its center onto the
     * history button's center. When the animation ends, it queries the status again and switches
     * the view.
     */
    private void startAnimation() {

        int left = scrollviewViewRunning.getLeft();
        int right = scrollviewViewRunning.getRight();
        int top = scrollviewViewRunning.getTop();
        int bottom = scrollviewViewRunning.getBottom();

        int anim_mTo_left = btnMore.getLeft();
        int anim_mTo_right = btnMore.getRight();
        int anim_mTo_top = btnMore.getTop();
        int anim_mTo_bottom = btnMore.getBottom();

        // Offsets between the two centers, each taken from its view's left, top, right and bottom
        // within its parent. Example: a panel spanning 0..1080 by 200..1800 has its center at
        // (540, 1000), and a button spanning 900..1060 by 20..100 has its center at (980, 60), so
        // mDiffLeft is 440 and mDiffTop is -940.
        int mDiffTop = (anim_mTo_top + anim_mTo_bottom - (top + bottom)) / 2;
        int mDiffLeft = (anim_mTo_left + anim_mTo_right - (left + right)) / 2;


        // Raised to the top of its parent's drawing order so it is drawn over sibling views while
        // it moves.
        scrollviewViewRunning.bringToFront();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(scrollviewViewRunning, "scaleX", 0.01f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(scrollviewViewRunning, "scaleY", 0.01f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(scrollviewViewRunning, "translationX", mDiffLeft);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(scrollviewViewRunning, "translationY", mDiffTop);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(animator1).with(animator2).with(animator3).with(animator4);
        animatorSet.start();
        // Added after start(), which still catches the end because that arrives 400 ms later.
        // switchViewStatus runs before the status reply arrives and, with the phase already
        // unstarted, hides the shrunken panel.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                initStatus();
                switchViewStatus();
            }
        });
    }


    /**
     * Undoes startAnimation's shrink. It returns the scale to 1, moves the panel's horizontal
     * center to the screen's center and sets it 60 pixels below its layout position, all within 1
     * ms so it appears at once.
     */
    private void showRunningAnimation() {

        int left = scrollviewViewRunning.getLeft();
        int right = scrollviewViewRunning.getRight();

        int screen = DeviceMessageUtils.getScreenMessage(this).getDeviceWidth();

        int anim_mTo_left = screen / 2;

        int centerY = (left + right) / 2;

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(scrollviewViewRunning, "scaleX", 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(scrollviewViewRunning, "scaleY", 1.0f);
        // Example: on a screen 1080 wide, a panel spanning 0..1080 has its midpoint at 540, so
        // translationX is 540 - 540 = 0.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(scrollviewViewRunning, "translationX", anim_mTo_left - centerY);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(scrollviewViewRunning, "translationY", 60);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(animator1).with(animator2).with(animator3).with(animator4);
        animatorSet.start();
    }
}
