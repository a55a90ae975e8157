/*
 * Shows one meter from a serialized bean passed in the launching intent, takes the current reading
 * and optional photos, and submits them. While the user types, a text watcher limits the input to
 * two decimals, repairs a leading dot or leading zeros, and recomputes the difference from the
 * last reading. Pressing commit runs checkNull, which stores readingNum and remark. If photos were
 * picked, they go to OSS, the resulting URLs are registered through addImg to get imageGroupId,
 * and only then does submitMeterData run. Otherwise submitMeterData runs at once. On success, a
 * dialog returns RESULT_OK with the launching intent and finishes.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.addfile.AddFileResponse;
import com.elrebex.house.bean.materreading.MeterReadingSubmitResultBean;
import com.elrebex.house.bean.materreading.MeterReadingTaskDetailListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.commondialog.SweetAlertDialog;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.OssService;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 抄表上传界面
 */
public class HomeMeterReadingDetailFormActivity extends BaseActivity {

    /**
     * Kept so the same intent is handed back with RESULT_OK after a successful submit.
     */
    private Intent mIntent;
    /**
     * Loaded from the "meterBean" extra in initData. The read status, last record and current
     * record that every calculation uses come from it.
     */
    private MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean meterBean;

    /**
     * Assigned by the generated view binder, so these stay package-visible and must match the
     * binder's field names.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvMeterNum;
    TextView tvMeterType;
    TextView tvHouseNum;
    TextView tvPreviousReadCode;
    TextView tvPreviousReadData;
    FrameLayout framelayoutPhoto;
    EditText etCurrentReadNum;
    TextView tvCount;
    TextView tvCountUnit;
    Button btnCommitMessage;
    RelativeLayout layoutBottomOne;
    LinearLayout activityScheduleList;
    TextView tvReadMesterUnit;
    TextView tvLastReadMesterUnit;
    private String planId;
    private String taskId;
    private boolean dataEnble;
    private PhotoTakeFragement photoTakeFragement;
    /**
     * Replaced wholesale by the photo fragment's callback. A non-empty list routes the commit
     * through the image upload.
     */
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();
    private String userId;
    private String token;
    /**
     * Set by checkNull to the trimmed input, then sent as-is by submitMeterData.
     */
    private String readingNum;//读数
    /**
     * Stays null unless addImg succeeds, so a submit without photos sends no group id.
     */
    private String imageGroupId;
    /**
     * Only ever assigned the default "无" in checkNull when empty.
     */
    private String remark;
    private int mesterUnit;
    private SweetAlertDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        // The layout whose views the binder looks up, so every bound id must exist in it.
        return R.layout.activity_home_meter_reading_detail_form;
    }

    /**
     * Clicks on back and commit are routed to onClick below. Installing the input watcher here
     * means later text edits refresh the difference.
     */
    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setVisibility(View.GONE);
        btnCommitMessage.setOnClickListener(this);
        inputContral();
        initPhotoSelectFragment();
    }


    /**
     * Puts current minus last reading into tvCount. For status 0, which initData titles as unread,
     * an empty field shows "0.00". For status 1, an empty field falls back to the hint, which
     * holds the previously submitted reading.
     */
    private void setCountNum() {
        String text = etCurrentReadNum.getText().toString().trim();
        if(meterBean.getReadStatus()==0&& TextUtils.isEmpty(text)){
            tvCount.setText("0.00");
            return;
        }
        // 已抄且未输入时，以提示中的本期读数计算
        if (meterBean.getReadStatus()==1&& TextUtils.isEmpty(text)){
            text = etCurrentReadNum.getHint().toString().trim();
        }
        // Both readings are rounded to two decimals. Example: input "123.456" gives
        // round(12345.6)/100 = 123.46.
        Double currentRead = Math.round(Double.parseDouble(text) * 100) / 100.0;
        Double lastRead = Math.round(Double.parseDouble(meterBean.getLastRecord())  * 100) / 100.0;
        try {
            Double count = sub(currentRead, lastRead);
            // A negative difference means the reading is below the last one, and it is coloured to
            // stand out. Zero or more uses the normal grey.
            if (count<0){
                tvCount.setTextColor(0xffff5f7d);
            }else{
                tvCount.setTextColor(0xff666666);
            }
            // Double's toString is used, so a difference of 23 shows as "23.0", not "23.00".
            tvCount.setText(count+"");
        } catch (Exception e) {
            tvCount.setText("0.00");
        }
    }


    /**
     * 提供精确的减法运算。
     * @return 两个参数的差
     */
    public  Double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    /**
     * meterBean must be loaded here before anything calls setCountNum or checkNull, since both
     * dereference it. The task id comes from the bean; the plan id comes from the intent.
     */
    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        mIntent = getIntent();
        meterBean = (MeterReadingTaskDetailListBean.ResultBean.BasicMeterListBean) mIntent.getSerializableExtra("meterBean");
        taskId = meterBean.getTaskId();
        planId = mIntent.getStringExtra("planId");
        textTitle.setText(meterBean.getReadStatus()==0?"仪表详情(未抄)":"仪表详情(已抄)");
        initMeterForm();
    }

    /**
     * One unit string serves all three unit labels. Ending with setCountNum shows the starting
     * difference before the user types anything.
     */
    private void initMeterForm() {
        String unit= getMesterUnit(meterBean.getMeterTypeCode());
        tvMeterNum.setText(meterBean.getMeterName());
        tvHouseNum.setText(meterBean.getHouseName());
        tvCountUnit.setText(unit);
        tvReadMesterUnit.setText(unit);
        tvLastReadMesterUnit.setText(unit);
        tvPreviousReadCode.setText(meterBean.getLastRecord());
        tvPreviousReadData.setText(meterBean.getLastRecordTime());
        // For an already-read meter, the previous submission becomes the hint. setCountNum then
        // uses it while the field is empty.
        if(meterBean.getReadStatus()==1){
            etCurrentReadNum.setHint(meterBean.getCurRecord());
        }
        tvMeterType.setText(meterBean.getMeterType());
        setCountNum();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_commit_message:
                // checkNull returns true when validation fails and it has already shown a message.
                if(checkNull())
                {
                    return;
                }
                // With photos, submission is deferred until both the OSS upload and addImg
                // succeed.
                if (localMedias != null && localMedias.size() > 0) {
                    pictureUpLoad();
                } else {
                    submitMeterData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Uploads the compressed copy of each picked image. Success chains into addImg; failure only
     * shows a toast, so nothing is submitted.
     */
    public void pictureUpLoad() {
        ArrayList<String> imgs = new ArrayList<>();
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());
        }
        OssService ossService = new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName);
        ossService.asyncImagesUpLoad(imgs, true, new OssService.ImageUpLoadCallback() {
            @Override
            public void onStart() {
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                dissmissLoadingDialog();
            }

            // URLs are joined with a trailing comma. Example: ["a","b"] gives "a,b,".
            @Override
            public void onSuccess(ArrayList<String> fileUrlList) {
                LogUtil.e("文件上传完成");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    buffer.append(fileUrlList.get(i));
                    buffer.append(",");
                }
                addImg(buffer.toString());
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
     * 添加图片库
     *
     * @param imgStr 以逗号分隔的图片地址
     */
    private void addImg(String imgStr) {
        OkGo.<AddFileResponse>post(API.getAddFileURL())
                .tag(this)
                .params("url", imgStr)
                .execute(new JsonCallback<AddFileResponse>(AddFileResponse.class) {
                    @Override
                    public void onStart(Request<AddFileResponse, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("正在上传");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<AddFileResponse> response) {
                        AddFileResponse body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getCode() + "");
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        imageGroupId = body.getResult().getGroupId();
                        submitMeterData();
                    }

                    @Override
                    public void onError(Response<AddFileResponse> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }


    /**
     * lastNum comes from the bean, while readingNum and remark come from the preceding checkNull
     * call.
     */
    private void submitMeterData() {
        String lastReadNum = meterBean.getLastRecord();
        String meterId = meterBean.getMeterId();
        OkGo.<MeterReadingSubmitResultBean>post(API.getMaterReadingSubmitDataUrl()).tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("readingNum", readingNum)
                .params("lastNum", lastReadNum)
                .params("remark", remark)
                .params("meterId", meterId)
                .params("imageGroupId", imageGroupId)
                .params("taskId", taskId)
                .execute(new JsonCallback<MeterReadingSubmitResultBean>(MeterReadingSubmitResultBean.class) {
                    @Override
                    public void onStart(Request<MeterReadingSubmitResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    // A failed code or status keeps the screen open with a dialog. Only the
                    // success dialog's button sets the result and finishes.
                    @Override
                    public void onSuccess(Response<MeterReadingSubmitResultBean> response) {
                        MeterReadingSubmitResultBean body = response.body();
                        if (body.getCode() != 200) {
                            showSingleBtnFailDialog(body.getMessage(), "确定", false);
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            showSingleBtnFailDialog(body.getResult().getInformation(), "确定", false);
                            return;
                        }
                        getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                            @Override
                            public boolean onSingleCallback() {
                                HomeMeterReadingDetailFormActivity.this.setResult(RESULT_OK, mIntent);
                                HomeMeterReadingDetailFormActivity.this.finish();
                                return true;
                            }
                        }).syncSingleOptionSuccessDialog("抄表信息提交成功", "确定");
                    }

                    @Override
                    public void onError(Response<MeterReadingSubmitResultBean> response) {
                        showSingleBtnFailDialog("服务君开小差了，请稍后再试", "确定", false);
                    }
                });

    }


    /**
     * Returns true to block submission. For an already-read meter, the typed value is compared
     * numerically with curRecord, so "12" and "12.00" both count as unchanged.
     */
    private boolean checkNull() {
        readingNum = etCurrentReadNum.getText().toString().trim();
        if (TextUtils.isEmpty(readingNum)) {
           ToastUtils.showToastShort("请输入仪表读数");
            return true;
        }
        double lastReadCount=Double.parseDouble(readingNum);
        double currentReadCount=Double.parseDouble(meterBean.getCurRecord());
        if(meterBean.getReadStatus()==1&&lastReadCount==currentReadCount){
            showSingleBtnFailDialog("修改前后的抄表信息没有改变，无法提交");
            return true;
        }


        if (TextUtils.isEmpty(remark)) {
            remark = "无";
        }
        // Equal to the last reading is allowed, because only a negative difference blocks.
        // Example: last 100 with typed 99.5 is rejected, while 100 passes.
        double currentNum = Double.parseDouble(readingNum);
        double previousNum = Double.parseDouble(meterBean.getLastRecord());
        if (currentNum - previousNum < 0) {
            showSingleBtnFailDialog("本期读数不能小于上期读数", "确定", false);
            return true;
        }
        return false;
    }

    /**
     * Places the photo picker into framelayout_photo. Each change replaces localMedias with the
     * list the fragment reports.
     */
    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        photoTakeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, photoTakeFragement);
        fTransaction.commit();
        photoTakeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                HomeMeterReadingDetailFormActivity.this.localMedias = localMedias;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each helper rewrites the EditText only when its rule is broken. setText fires the watcher
     * again, which settles because the new text no longer breaks the rule.
     */
    public static class EidtTextInputUtil {
        /**
         * 限制小数点后位数的输入方法
         *
         * @param editText     输入框
         * @param charSequence 当前输入内容
         * @param pointPlaces  允许的小数位数
         */
        public static void limitInputPointPlaces(EditText editText, CharSequence charSequence, int pointPlaces) {
            // Example with pointPlaces 2: "12.345" has three digits after the dot at index 2, so
            // it is cut to subSequence(0, 5) = "12.34". The cursor is then moved to the end.
            String inputStr = charSequence.toString().trim();
            if (inputStr.contains(".")) {
                if (inputStr.length() - 1 - inputStr.indexOf(".") > pointPlaces) {
                    charSequence = inputStr.subSequence(0,
                            inputStr.indexOf(".") + (pointPlaces + 1));
                    editText.setText(charSequence);
                    editText.setSelection(charSequence.length());
                }
            }
        }

        /**
         * 限制第一位是点需要加零
         *
         * @param editText     输入框
         * @param charSequence 当前输入内容
         */
        public static void limitInputAddStratOneZero(EditText editText, CharSequence charSequence) {
            // substring(0) is the whole string, so this fires only when the entire input is "."
            // and turns it into "0.".
            String inputStr = charSequence.toString().trim();
            if (inputStr.substring(0).equals(".")) {
                charSequence = "0" + inputStr;
                editText.setText(charSequence);
                editText.setSelection(charSequence.length());
            }
        }

        /**
         * 限制多个零在第一位去除零留下一个
         *
         * @param editText     输入框
         * @param charSequence 当前输入内容
         */
        public static void limitInputClearStartMultiZero(EditText editText, CharSequence charSequence) {
            // A leading zero followed by anything but a dot collapses to "0". Example: "07" and
            // "00" both become "0", while "0.5" is kept.
            String inputStr = charSequence.toString().trim();
            if (inputStr.startsWith("0") && inputStr.length() > 1) {
                if (!inputStr.substring(1, 2).equals(".")) {
                    charSequence = inputStr.subSequence(0, 1);
                    editText.setText(charSequence);
                    editText.setSelection(charSequence.length());
                }
            }
        }

    }
    /**
     * The three rules run in order on every change, and any exception from them is printed and
     * swallowed so typing continues. afterTextChanged then recomputes the difference from the
     * settled text.
     */
    private void inputContral() {
        etCurrentReadNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    EidtTextInputUtil.limitInputPointPlaces(etCurrentReadNum, charSequence, 2);
                    EidtTextInputUtil.limitInputAddStratOneZero(etCurrentReadNum, charSequence);
                    EidtTextInputUtil.limitInputClearStartMultiZero(etCurrentReadNum, charSequence);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setCountNum();
            }
        });
    }
    /**
     * Maps meter type codes to unit labels: "18" gives "kw·h", "19" and "20" give "m3", and any
     * other code gives an empty string.
     */
    public String getMesterUnit(String mesterType){
        String uint="";
        switch (mesterType){
            case "18":
                uint="kw·h";
                break;
            case "19":
                uint="m3";
                break;
            case "20":
                uint="m3";
                break;
        }
        return uint;
    }



}
