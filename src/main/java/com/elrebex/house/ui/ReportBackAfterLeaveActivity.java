/*
 * Screen for a leave-cancellation request built from one existing leave record. initData reads the
 * record from the intent, fills the labels and copies its start and end into realStartTime and
 * realEndTime. It then sets up the photo picker fragment and the day-count and start/end wheel
 * dialogs. SelectRealLeaveDaysActivity can return a different real period and day count, which
 * replace those fields. Committing opens a confirmation dialog, which either submits straight away
 * through addLeaveCancleItem or first runs pictureUpLoad and addImg to get an imageGroupId that
 * goes with the request. The wheel dialogs keep pending picks in the n* fields and copy them into
 * the m* fields when confirmed.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.bean.addfile.AddFileResponse;
import com.elrebex.house.bean.attendance.LeaveToggleOffBean;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.dailog.DialogCancleLeaveConfirm;
import com.elrebex.house.dailog.commondialog.SweetAlertDialog;
import com.elrebex.house.ui.fragment.OnPhotoChangeCallBack;
import com.elrebex.house.ui.fragment.PhotoSelectFragment;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.OssService;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportBackAfterLeaveActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the reply from
     * SelectRealLeaveDaysActivity.
     */
    private static final int SELECT_REAL_LEAVE_DAYS = 11;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    RelativeLayout rlToDetail;
    TextView tvLeaveId;

    TextView tvLeaveType;
    TextView tvStartTime;
    TextView textView2;
    TextView tvEndTime;
    TextView tvTimeAll;
    TextView spReason;
    EditText etDesc;
    FrameLayout framelayoutPhoto;
    TextView btnCommit;
    ImageView ivDetail;
    LinearLayout activityReportBackAfterLeave;
    TextView tvWordCount;
    /**
     * Tells judgeDay and judgeCanSelect which day wheel to move back when a day does not fit the
     * month.
     */
    public static final int WV_TYPE_START = 0;
    public static final int WV_TYPE_END = 1;
    /**
     * The n* fields hold the values currently picked on the wheels and are only copied into the m*
     * fields on confirm. Each one is two digits, padded with a leading zero, in the same form as
     * the wheel items.
     */
    String nStartYear = "2018";
    String nStartMonth = "01";
    String nStartDay = "01";

    String nEndYear = "2018";
    String nEndMonth = "01";
    String nEndDay = "01";

    /**
     * Values returned by judgeYear: YEAR_TYPE_PING for a common year and YEAR_TYPE_RUN for a leap
     * year.
     */
    public static final int YEAR_TYPE_PING = 0;//平年
    public static final int YEAR_TYPE_RUN = 1;//闰年

    private WheelView wvDaysCount;
    private WheelView wvEndYear;
    private WheelView wvEndMonth;
    private WheelView wvEndDay;
    private WheelView wvStartYear;
    private WheelView wvStartMonth;
    private WheelView wvStartDay;

    private Intent mIntent;
    private MangerExamineBean.ResultBean.PropertyLeaveListBean leaveListBean;
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList;
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemReasonList;
    /**
     * Id of the leave being cancelled, taken from the record and sent as leaveId.
     */
    private String leaveId;
    private PhotoSelectFragment selectFragement;
    /**
     * Photos currently chosen in the picker. The fragment callback swaps in its own list. An empty
     * list means submission skips the upload.
     */
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();
    private SweetAlertDialog pDialog;
    /**
     * Set only after addImg succeeds, and sent with the request only when it is non-empty.
     */
    private String imageGroupId;
    private String userId;
    private String token;
    /**
     * Replaced in initData by the record's start time. The two-character slice taken in
     * showConfirmDialog expects the full date-time text.
     */
    private String startTime = Util.getDateStr();
    private String endTime;
    private int wvStartYearIndex = 0;
    private int wvEndYearIndex = 0;
    private AlertDialog startTimeSelectDialog;
    private AlertDialog endTimeSelectDialog;
    private AlertDialog mDaysCountDialog;
    /**
     * Day count picked on the wheel but not yet confirmed. It starts at "1" until the wheel
     * reports a pick.
     */
    String nAllDayCount = "1";
    /**
     * The period actually taken, which is what gets submitted. It starts as the record's own
     * period and is replaced by the result from SelectRealLeaveDaysActivity.
     */
    private String realStartTime = "";
    private String realEndTime = "";
    private DialogCancleLeaveConfirm dialogCancleLeaveConfirm;

    @Override
    public int getContentView() {
        return R.layout.activity_report_back_after_leave;
    }

    @Override
    public void initListener() {
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters have been typed against the 50 shown as the limit. For
                // example, 12 characters gives "12/50".
                tvWordCount.setText(s.toString().length() + "/50");
            }
        });

    }

    /**
     * Confirmed start and end values. The end-time wheel listeners compare against mStartYear,
     * mStartMonth and mStartDay, so these must be set by initStartTimeAndEndTime before that
     * dialog is used.
     */
    String mStartYear, mStartMonth, mStartDay;//开始时间
    String mEndYear, mEndMonth, mEndDay;//结束时间
    /**
     * Sent to the server as realLeaveDay. It is set from the record, then from setAlltime, the
     * day-count dialog or the result from SelectRealLeaveDaysActivity, whichever writes last.
     */
    String mAllDayCount = "1";
    private void showConfirmDialog() {
        if (leaveListBean == null) {
            ToastUtils.showToastShort("请假信息错误哎");
            return;
        }
        // substring(0,10) keeps the "yyyy-MM-dd" part, so "2019-03-04 09:00:00" becomes
        // "2019-03-04". All four times must be at least 10 characters long, or this throws.
        dialogCancleLeaveConfirm = new DialogCancleLeaveConfirm(this,"确认信息",startTime.substring(0,10),endTime.substring(0,10),
                                                                realStartTime.substring(0,10),realEndTime.substring(0,10));
        dialogCancleLeaveConfirm.SetOnSelectCallBack(new DialogCancleLeaveConfirm.OnClickCallBack() {
            @Override
            public void onCallClick(String remark) {
                // With no photos the request is sent at once. Otherwise the upload chain
                // pictureUpLoad, then addImg, then addLeaveCancleItem runs, and it submits only if
                // every step succeeds.
                if (localMedias == null || localMedias.size() == 0){
                    addLeaveCancleItem();
                }else {
                    pictureUpLoad();
                }
            }

        });
        dialogCancleLeaveConfirm.show();
    }

    private String getAllTime(String startTime, String endTime) {
        return "";
    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        textTitle.setText("销假申请");
        InputFilterHelper.setEditTextNameFilter(etDesc);

        mIntent = getIntent();
        // The leave record arrives as a Serializable extra under the key "leaveListBean".
        leaveListBean = (MangerExamineBean.ResultBean.PropertyLeaveListBean) mIntent.getExtras().getSerializable("leaveListBean");

        // The early return also skips loading the user id and token, the photo fragment and all
        // three dialogs, so a screen opened without a record cannot submit anything useful.
        if (leaveListBean == null) {
            ToastUtils.showToastShort("请假信息错误哎");
            return;
        } else {
            startTime = leaveListBean.getStartTime();
            endTime = leaveListBean.getEndTime();

            // The real period starts equal to the planned one, so the user can submit without
            // opening SelectRealLeaveDaysActivity.
            realStartTime = startTime;
            realEndTime = endTime;

            // Both times are cut to their date part and joined with a separator into the one
            // label, for example "2019-03-04" and "2019-03-06".
            tvStartTime.setText(startTime.substring(0, 10) + "至" + endTime.substring(0, 10));
            leaveId = leaveListBean.getId();
            tvLeaveId.setText(leaveId);
            tvLeaveType.setText(leaveListBean.getLeaveTypeName());
            tvTimeAll.setText(leaveListBean.getLeaveDays() + "天");
            // A zero or negative day count from the record falls back to "1".
            mAllDayCount = leaveListBean.getLeaveDays() <= 0 ? "1" : String.valueOf(leaveListBean.getLeaveDays());
            // setAlltime recomputes the day label and mAllDayCount from the date labels, but only
            // when they parse; otherwise the values set just above remain.
            setAlltime();
        }

        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        // initStartTimeAndEndTime runs after the dialogs are built and reads leaveListBean, which
        // is known to be non-null at this point.
        initPhotoSelectFragment();
        initSelectAllTimeDialog();
        initSelectStarttimeDialog();
        initSelectEndtimeDialog();
        initStartTimeAndEndTime();
    }




    private void initPhotoSelectFragment() {
        FragmentManager fManager;
        FragmentTransaction fTransaction;

        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();

        selectFragement = new PhotoSelectFragment();
        // The picker allows at most 3 photos, added into the framelayout_photo container.
        selectFragement.setPhotoSelectMax(3);

        fTransaction.add(R.id.framelayout_photo,selectFragement);
        fTransaction.commit();
        // The callback stores the fragment's list itself, so later changes the fragment makes to
        // that list are seen here too.
        selectFragement.setOnPhotoChangeCallBack(new OnPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                ReportBackAfterLeaveActivity.this.localMedias = localMedias;
            }
        });
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 添加销假申请提交的方法
     */
    private void addLeaveCancleItem() {
        try {
            // Forces the end to the last second of its day, so "2019-03-06 09:00:00" becomes
            // "2019-03-06 23:59:59". Running it again gives the same text. A value shorter than 10
            // characters throws inside the try and is sent unchanged.
            realEndTime = realEndTime.substring(0,10)+ " 23:59:59";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tag(this) links the request to this activity, so OkGo can cancel it by tag. When the
        // trimmed note is empty, a fixed placeholder remark is sent instead.
        PostRequest<LeaveToggleOffBean> params = OkGo.< LeaveToggleOffBean >post(API.getLeaveMessageSubmitUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("leaveId", leaveId)
                .params("startTime", realStartTime)
                .params("endTime", realEndTime)
                .params("realLeaveDay", mAllDayCount)
                .params("remark", TextUtils.isEmpty(etDesc.getText().toString().trim()) ? "无备注信息" : etDesc.getText().toString().trim())
               ;
        if (!TextUtils.isEmpty(imageGroupId)) {
            params.params("imageGroupId", imageGroupId);
        }

        params.execute(new JsonCallback<LeaveToggleOffBean>(LeaveToggleOffBean.class) {
            @Override
            public void onSuccess(Response<LeaveToggleOffBean> response) {
                LeaveToggleOffBean body = response.body();
                // A code other than 200 means the request itself was rejected, and the server
                // message is shown.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                    return;
                }

                // A result status of 0 is the only success case. Any other status shows the
                // server's information text plus a failure dialog.
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    showSingleBtnSuccessfulDialog("申请失败");

                } else {
                    ToastUtils.showToastShort("申请成功");
                    // RESULT_OK tells the activity that opened this screen that a cancellation was
                    // submitted.
                    ReportBackAfterLeaveActivity.this.setResult(RESULT_OK);
                    showSingleBtnSuccessfulDialog("申请成功", true);
                }
            }

            @Override
            public void onError(Response<LeaveToggleOffBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                showSingleBtnSuccessfulDialog("申请失败");

            }

            @Override
            public void onStart(Request<LeaveToggleOffBean, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in onFinish, which runs after either
                // onSuccess or onError.
                ReportBackAfterLeaveActivity.this.createLoadingDialog("请稍候");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ReportBackAfterLeaveActivity.this.dissmissLoadingDialog();
            }
        });
    }

    /**
     * 图片上传，直接上传到oss,并拿到response中的链接
     */

    public void pictureUpLoad() {
        ArrayList<String> imgs = new ArrayList<>();
        // Uses the compressed file path of each picked photo.
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());
        }
        OssService ossService = new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName);
        ossService.asyncImagesUpLoad(imgs, false, new OssService.ImageUpLoadCallback() {
            @Override
            public void onStart() {
                ReportBackAfterLeaveActivity.this.createLoadingDialog();
            }

            @Override
            public void onFinish() {
                ReportBackAfterLeaveActivity.this.dissmissLoadingDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> fileUrlList) {
                LogUtil.e("文件上传完成");
                // The URLs are joined with a comma after every item, trailing comma included, so
                // ["a","b"] becomes "a,b,". That string is sent to addImg as a single url
                // parameter.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    buffer.append(fileUrlList.get(i));
                    buffer.append(",");
                }
                ReportBackAfterLeaveActivity.this.addImg(buffer.toString());
            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                // On upload failure only a toast is shown. imageGroupId is unchanged and no
                // submission happens.
                ToastUtils.showToastShort("附件上传失败，请重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtil.e("当前进度" + currentSize + "______" + totalSize);
            }
        });

    }

    /**
     * 添加图片链接
     *
     * @param imgStr
     */
    private void addImg(String imgStr) {
        // Registers the uploaded URLs with the server and gets back a group id that ties them to
        // the request.
        OkGo.< AddFileResponse >post(API.getAddFileURL())
                .tag(this)
                .params("url", imgStr)
                .execute(new JsonCallback<AddFileResponse>(AddFileResponse.class) {
                    @Override
                    public void onSuccess(Response<AddFileResponse> response) {
                        AddFileResponse body = response.body();
                        // A rejected request shows only the numeric code and stops the chain
                        // before submission.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getCode() + "");
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        // The group id must be stored before addLeaveCancleItem is called, because
                        // that method reads it to decide whether to attach it.
                        ReportBackAfterLeaveActivity.this.imageGroupId = body.getResult().getGroupId();
                        addLeaveCancleItem();
                    }

                    @Override
                    public void onError(Response<AddFileResponse> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AddFileResponse, ? extends Request> request) {
                        super.onStart(request);
                        ReportBackAfterLeaveActivity.this.createLoadingDialog("正在上传");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ReportBackAfterLeaveActivity.this.dissmissLoadingDialog();
                    }
                });
    }

    public void onViewClicked(View view) {
        // The ids come from the click listeners set up by the view binder. Other bound ids, such
        // as tv_time_all, fall through with no action.
        switch (view.getId()) {
            case R.id.btn_commit:
                showConfirmDialog();
                break;
            case R.id.rl_to_detail:
                //查看销假详情
                Intent intent = new Intent(this,LeaveDetailMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",leaveListBean);

                intent.putExtras(bundle);
                this.startActivity(intent);
                break;
            //设置真实请假时间
            case R.id.rl_select_realtime:
                // Passes the planned period and day count from the record, not the real values
                // chosen so far, so each visit starts again from the record.
                Intent intent1 = new Intent(this,SelectRealLeaveDaysActivity.class);
                intent1.putExtra("startTime",startTime);
                intent1.putExtra("endTime",endTime);
                intent1.putExtra("allDaysCount",leaveListBean.getLeaveDays()+"");
                startActivityForResult(intent1, SELECT_REAL_LEAVE_DAYS);
                break;
            case R.id.rl_back:
                ReportBackAfterLeaveActivity.this.finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 11 is used. A cancelled picker leaves the real period
        // unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == SELECT_REAL_LEAVE_DAYS) {

                // The returned times replace the submitted period directly. showConfirmDialog and
                // addLeaveCancleItem take the first 10 characters of them, so they must be at
                // least that long.
                realStartTime = data.getStringExtra("startTime");
                realEndTime = data.getStringExtra("endTime");
                mAllDayCount = data.getStringExtra("allDaysCount");

                tvStartTime.setText(realStartTime + "至" + realEndTime);
                tvTimeAll.setText(mAllDayCount + "天");
            }
        }
    }

    private void initSelectAllTimeDialog() {
        AlertDialog.Builder daysCountDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_days_count_select, null);

        // The wheel offers 1 to 15 days, and the picked item text is used as the count.
        String[] daysCountArray = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};

        wvDaysCount = (WheelView) dialogView.findViewById(R.id.wv_days_count);

        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(daysCountArray));
        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                nAllDayCount = item;
            }
        });

        daysCountDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button copies the pending count into mAllDayCount. Cancelling
                // keeps the previous value.
                mAllDayCount = nAllDayCount;
                tvTimeAll.setText("共" + mAllDayCount + "个工作日");
            }
        });
        daysCountDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        daysCountDialog.setTitle("请选择工作日总天数");
        daysCountDialog.setView(dialogView);
        mDaysCountDialog = daysCountDialog.create();
    }

    /**
     * Gregorian rule: 2020 is a leap year, 2100 is not because it divides by 100 but not by 400,
     * and 2000 is.
     */
    private int judgeYear(int year) {
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
            return YEAR_TYPE_RUN;
        else
            return YEAR_TYPE_PING;
    }

    /**
     * Returns false when the day does not exist in that month and moves the chosen day wheel to
     * the month's last day. The wheel index is day minus one, so 27 selects "28", 28 selects "29"
     * and 29 selects "30". It does not change nStartDay or nEndDay itself. Months with 31 days
     * accept every day.
     */
    private boolean judgeDay(int yearType, int month, int day, int whichWellView) {

        switch (month) {
            case 1:
                return true;
            case 2:
                if (yearType == YEAR_TYPE_PING) {
                    // Common-year February: day 29, 30 or 31 is moved back to 28. For example,
                    // 2019-02-30 moves to index 27, which is "28".
                    if (day == 29 || day == 30 || day == 31) {
                        switch (whichWellView) {
                            case WV_TYPE_START:
                                wvStartDay.setSeletion(27);
                                break;
                            case WV_TYPE_END:
                                wvEndDay.setSeletion(27);
                                break;
                        }
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    // Leap-year February accepts the 29th and moves only 30 or 31 back to 29.
                    if (day == 30 || day == 31) {
                        switch (whichWellView) {
                            case WV_TYPE_START:
                                wvStartDay.setSeletion(28);
                                break;
                            case WV_TYPE_END:
                                wvEndDay.setSeletion(28);
                                break;
                        }
                        return false;
                    } else {
                        return true;
                    }
                }
            case 3:
                return true;
            case 4:
                // April, June, September and November all move day 31 back to index 29, which is
                // "30".
                if (day == 31) {
                    switch (whichWellView) {
                        case WV_TYPE_START:
                            wvStartDay.setSeletion(29);
                            break;
                        case WV_TYPE_END:
                            wvEndDay.setSeletion(29);
                            break;
                    }
                    return false;
                } else {
                    return true;
                }
            case 5:
                return true;
            case 6:
                if (day == 31) {
                    switch (whichWellView) {
                        case WV_TYPE_START:
                            wvStartDay.setSeletion(29);
                            break;
                        case WV_TYPE_END:
                            wvEndDay.setSeletion(29);
                            break;
                    }
                    return false;
                } else {
                    return true;
                }
            case 7:
                return true;
            case 8:
                return true;
            case 9:
                if (day == 31) {
                    switch (whichWellView) {
                        case WV_TYPE_START:
                            wvStartDay.setSeletion(29);
                            break;
                        case WV_TYPE_END:
                            wvEndDay.setSeletion(29);
                            break;
                    }
                    return false;
                } else {
                    return true;
                }
            case 10:
                return true;
            case 11:
                if (day == 31) {
                    switch (whichWellView) {
                        case WV_TYPE_START:
                            wvStartDay.setSeletion(29);
                            break;
                        case WV_TYPE_END:
                            wvEndDay.setSeletion(29);
                            break;
                    }
                    return false;
                } else {
                    return true;
                }
            case 12:
                return true;
        }
        return true;
    }

    private void setAlltime() {
        try {
            // Both label texts are parsed as "yyyy-MM-dd". A ParseException jumps to the catch and
            // leaves tvTimeAll and mAllDayCount unchanged.
            long timeStartLong = Util.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd");
            long timeEndLong = Util.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd");
            // The millisecond difference becomes seconds here, rounded to whole days so a
            // daylight-saving change between the dates leaves no hour part. The day variable below
            // is the number of seconds in a day, 86400.
            long timeTotalSec = Math.round((timeEndLong - timeStartLong) / 86400000.0) * 86400;
            int day = 86400;
            int hour = 1440;
            // timeTotalSec is a whole multiple of 86400, and 86400 is itself a multiple of 1440.
            // So both remainders below are 0, the hour and minute branches are skipped, and sb
            // holds only the day count.
            int timeTotalDay = (int) (timeTotalSec / day);
            int timeTotalHour = (int) ((timeTotalSec % day) / 3600);
            int timeTotalMin = (int) ((timeTotalSec % hour) / 60);
            StringBuffer sb = new StringBuffer();
            sb.append(timeTotalDay);
            if (timeTotalHour != 0) {
                if (timeTotalHour == 24)
                    sb.append("1");
                else {
                    sb.append(timeTotalHour);
                    sb.append("小时");
                }
            }
            if (timeTotalMin != 0) {
                sb.append(timeTotalMin);
                sb.append("分钟");
            }
            // The count includes both ends: 2019-03-04 to 2019-03-06 is a difference of 2 days,
            // which gives 3.
            tvTimeAll.setText(Integer.parseInt(sb.toString()) + 1 + "天");
            mAllDayCount = Integer.parseInt(sb.toString()) + 1 + "";

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initSelectEndtimeDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_picker, null);

        // The wheels only offer the years 2018 to 2022, matching the years handled in
        // initStartTimeAndEndTime.
        String[] yearArray = {"2018", "2019", "2020", "2021", "2022"};
        String[] monthArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        String[] dayArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
                "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

        // This dialog inflates its own copy of dialog_time_picker, so these wheels are separate
        // from the start-time wheels that share the same ids.
        wvEndYear = (WheelView) dialogView.findViewById(R.id.wv_year);
        wvEndMonth = (WheelView) dialogView.findViewById(R.id.wv_month);
        wvEndDay = (WheelView) dialogView.findViewById(R.id.wv_day);

        wvEndYear.setOffset(1);
        wvEndMonth.setOffset(1);
        wvEndDay.setOffset(1);

        wvEndYear.setItems(Arrays.asList(yearArray));
        wvEndMonth.setItems(Arrays.asList(monthArray));
        wvEndDay.setItems(Arrays.asList(dayArray));

        wvEndYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // A year before the confirmed start year snaps the wheel back to wvStartYearIndex
                // instead of being recorded. mStartYear must already be set, or parseInt fails.
                if (Integer.parseInt(item) < Integer.parseInt(mStartYear)) {
                    wvEndYear.setSeletion(wvStartYearIndex);
                } else {
                    nEndYear = item;
                }
            }
        });

        wvEndMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                // In the start year, a month before the start month snaps back to the start month
                // (index month minus one) and is not recorded. For example, with a start of
                // 2019-03-15, picking "02" moves the wheel to "03".
                if (Integer.parseInt(nEndYear) == Integer.parseInt(mStartYear)) {
                    if (Integer.parseInt(item) < Integer.parseInt(mStartMonth)) {
                        wvEndMonth.setSeletion(Integer.parseInt(mStartMonth) - 1);
                        return;
                    } else {
                        // When the month is accepted, a pending end day earlier than the start day
                        // is raised to the start day and padded, so a start day of "05" gives
                        // "05".
                        if (Integer.parseInt(nEndDay) < Integer.parseInt(mStartDay)) {
                            wvEndDay.setSeletion(Integer.parseInt(mStartDay) - 1);
                            nEndDay = Integer.parseInt(mStartDay) + "";
                            if (Integer.parseInt(nEndDay) < 10) {
                                nEndDay = "0" + Integer.parseInt(mStartDay);
                            }
                        }
                    }
                }
                nEndMonth = item;
            }
        });
        wvEndDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The day is first checked against the pending year and month, which may move the
                // wheel back to that month's last day.
                judgeCanSelect(nEndYear, nEndMonth, item, WV_TYPE_END);
                if (Integer.parseInt(nEndYear) == Integer.parseInt(mStartYear) && Integer.parseInt(nEndMonth) == Integer.parseInt(mStartMonth)) {
                    Log.i("2222", nEndMonth + "===" + mStartMonth);
                    // Within the start month, a day on or before the start day snaps to the start
                    // day and returns without recording the picked item.
                    if (Integer.parseInt(item) <= Integer.parseInt(mStartDay)) {
                        wvEndDay.setSeletion(Integer.parseInt(mStartDay) - 1);
                        nEndDay = Integer.parseInt(mStartDay) + "";
                        if (Integer.parseInt(nEndDay) < 10) {
                            nEndDay = "0" + Integer.parseInt(mStartDay);
                        }
                        return;
                    }
                }
                nEndDay = item;
            }
        });

        customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both branches run the same steps and differ only in the year type passed to
                // judgeDay. A day that does not fit the month only moves the wheel, and nothing is
                // committed.
                int i = judgeYear(Integer.parseInt(nEndYear));
                switch (i) {
                    case YEAR_TYPE_PING:
                        // The end is committed only when it is on or after the start shown in
                        // tvStartTime. Otherwise a toast is shown and the confirmed end stays as
                        // it was.
                        if (judgeDay(YEAR_TYPE_PING, Integer.parseInt(nEndMonth), Integer.parseInt(nEndDay), WV_TYPE_END)) {
                            if (judgeIfStartIsBeforeEndForEnd()) {
                                setEndTime();
                            } else {
                                ToastUtils.showToastShort("假期的终止时间必须在起始时间之后");
                            }
                        }
                        break;
                    case YEAR_TYPE_RUN:
                        if (judgeDay(YEAR_TYPE_RUN, Integer.parseInt(nEndMonth), Integer.parseInt(nEndDay), WV_TYPE_END)) {
                            if (judgeIfStartIsBeforeEndForEnd()) {
                                setEndTime();
                            } else {
                                ToastUtils.showToastShort("假期的终止时间必须在起始时间之后");
                            }
                        }
                        break;
                }
            }

            // Copies the pending end into the confirmed fields and the label as "yyyy-MM-dd".
            private void setEndTime() {
                mEndYear = nEndYear;
                mEndMonth = nEndMonth;
                mEndDay = nEndDay;

                tvEndTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);
            }
        });
        customizeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customizeDialog.setTitle("请选择终止时间");
        customizeDialog.setView(dialogView);
        endTimeSelectDialog = customizeDialog.create();

    }

    /**
     * Only the wheel correction done by judgeDay matters here, because its boolean result is not
     * used.
     */
    private void judgeCanSelect(String year, String month, String day, int whichWellView) {
        int i = judgeYear(Integer.parseInt(year));

        switch (i) {
            case YEAR_TYPE_PING:
                judgeDay(YEAR_TYPE_PING, Integer.parseInt(month), Integer.parseInt(day), whichWellView);
                break;
            case YEAR_TYPE_RUN:
                judgeDay(YEAR_TYPE_RUN, Integer.parseInt(month), Integer.parseInt(day), whichWellView);
                break;
        }

    }

    /**
     * Compares the pending start with the end label. Equal dates count as in order.
     */
    private boolean judgeIfStartIsBeforeEndForStart() {
        String startTime = nStartYear + "-" + nStartMonth + "-" + nStartDay;
        String endTime = tvEndTime.getText().toString();
        long lstart = 0;
        long lend = 0;
        try {
            lstart = stringToLong(startTime);
            lend = stringToLong(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure counts as in order, so the caller leaves the end untouched.
            return true;
        }
        if (lstart <= lend) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the start label with the pending end. As with the start check, equal dates or a
     * parse failure count as in order.
     */
    private boolean judgeIfStartIsBeforeEndForEnd() {
        String startTime = tvStartTime.getText().toString();
        String endTime = nEndYear + "-" + nEndMonth + "-" + nEndDay;
        long lstart = 0;
        long lend = 0;
        try {
            lstart = stringToLong(startTime);
            lend = stringToLong(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }

        if (lstart <= lend) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null Date from the parser maps to 0, so such a value compares as earlier than any real
     * date.
     */
    public long stringToLong(String strTime)
            throws ParseException {
        Date date = Util.stringToDate(strTime, "yyyy-MM-dd");
        if (date == null) {
            return 0;
        } else {
            long currentTime = Util.dateToLong(date);
            return currentTime;
        }

    }

    private void initStartTimeAndEndTime() {
        Calendar calendarStart = Calendar.getInstance();
        try {
            // The record's times are parsed as "yyyy-MM-dd HH:mm:ss". On failure the Calendar
            // keeps the current time, and its fields are used below instead.
            calendarStart.setTime(new Date(Util.stringToLong(leaveListBean.getStartTime(), "yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar months start at 0, so 1 is added and values under 10 are padded: March gives
        // "03" and day 7 gives "07".
        nStartMonth = calendarStart.get(Calendar.MONTH) + 1 + "";
        mStartMonth = nStartMonth;
        if (calendarStart.get(Calendar.MONTH) + 1 < 10) {
            nStartMonth = "0" + (calendarStart.get(Calendar.MONTH) + 1);
            mStartMonth = nStartMonth;
        }
        nStartDay = calendarStart.get(Calendar.DAY_OF_MONTH) + "";
        mStartDay = nStartDay;
        if (calendarStart.get(Calendar.DAY_OF_MONTH) < 10) {
            nStartDay = "0" + calendarStart.get(Calendar.DAY_OF_MONTH);
            mStartDay = nStartDay;
        }
        // Only the years 2018 to 2022 are mapped. For any other year nStartYear keeps its previous
        // value and mStartYear stays unset.
        switch (calendarStart.get(Calendar.YEAR)) {
            case 2018:
                nStartYear = "2018";
                mStartYear = nStartYear;
                break;
            case 2019:
                nStartYear = "2019";
                mStartYear = nStartYear;
                break;
            case 2020:
                nStartYear = "2020";
                mStartYear = nStartYear;
                break;
            case 2021:
                nStartYear = "2021";
                mStartYear = nStartYear;
                break;
            case 2022:
                nStartYear = "2022";
                mStartYear = nStartYear;
                break;
        }

        Calendar calendarEnd = Calendar.getInstance();
        try {
            calendarEnd.setTime(new Date(Util.stringToLong(leaveListBean.getEndTime(), "yyyy-MM-dd HH:mm:ss")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        nEndMonth = calendarEnd.get(Calendar.MONTH) + 1 + "";
        mEndMonth = nEndMonth;
        if (calendarEnd.get(Calendar.MONTH) + 1 < 10) {
            nEndMonth = "0" + (calendarEnd.get(Calendar.MONTH) + 1);
            mEndMonth = nEndMonth;
        }
        nEndDay = calendarEnd.get(Calendar.DAY_OF_MONTH) + "";
        mEndDay = nEndDay;
        if (calendarEnd.get(Calendar.DAY_OF_MONTH) < 10) {
            nEndDay = "0" + calendarEnd.get(Calendar.DAY_OF_MONTH);
            mEndDay = nEndDay;
        }
        // Same mapping for the end, so nEndYear and mEndYear are set only for the years 2018 to
        // 2022.
        switch (calendarEnd.get(Calendar.YEAR)) {
            case 2018:
                nEndYear = "2018";
                mEndYear = nEndYear;
                break;
            case 2019:
                nEndYear = "2019";
                mEndYear = nEndYear;
                break;
            case 2020:
                nEndYear = "2020";
                mEndYear = nEndYear;
                break;
            case 2021:
                nEndYear = "2021";
                mEndYear = nEndYear;
                break;
            case 2022:
                nEndYear = "2022";
                mEndYear = nEndYear;
                break;
        }
    }

    private void initSelectStarttimeDialog() {

        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        // This dialog inflates a separate copy of the picker layout, so the start wheels are
        // distinct from the end wheels.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_picker, null);

        String[] yearArray = {"2018", "2019", "2020", "2021", "2022"};
        String[] monthArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        String[] dayArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
                "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

        wvStartYear = (WheelView) dialogView.findViewById(R.id.wv_year);
        wvStartMonth = (WheelView) dialogView.findViewById(R.id.wv_month);
        wvStartDay = (WheelView) dialogView.findViewById(R.id.wv_day);

        wvStartYear.setOffset(1);
        wvStartMonth.setOffset(1);
        wvStartDay.setOffset(1);

        wvStartYear.setItems(Arrays.asList(yearArray));
        wvStartMonth.setItems(Arrays.asList(monthArray));
        wvStartDay.setItems(Arrays.asList(dayArray));

        // Start year and month picks are recorded without any check against the end. The check
        // against the end happens on confirm.
        wvStartYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                nStartYear = item;
            }
        });

        wvStartMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                nStartMonth = item;
            }
        });
        wvStartDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The day is checked against the pending year and month, but the picked item is
                // recorded even when the wheel was moved back.
                judgeCanSelect(nStartYear, nStartMonth, item, WV_TYPE_START);
                nStartDay = item;
            }
        });

        customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setStartTime();
            }

            private void setStartTime() {
                mStartYear = nStartYear;
                mStartMonth = nStartMonth;
                mStartDay = nStartDay;

                tvStartTime.setText(mStartYear + "-" + mStartMonth + "-" + mStartDay);
                // When the new start is after the current end label, the end is moved to the start
                // date in both the pending and confirmed fields, so the period never runs
                // backwards.
                if (!judgeIfStartIsBeforeEndForStart()) {
                    nEndYear = mStartYear;
                    mEndYear = nEndYear;
                    nEndMonth = mStartMonth;
                    mEndMonth = nEndMonth;
                    nEndDay = mStartDay;
                    mEndDay = nEndDay;

                    tvEndTime.setText(mEndYear + "-" + mEndMonth + "-" + mEndDay);
                }
            }
        });
        customizeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customizeDialog.setTitle("请选择起始时间");
        customizeDialog.setView(dialogView);
        startTimeSelectDialog = customizeDialog.create();
    }
}
