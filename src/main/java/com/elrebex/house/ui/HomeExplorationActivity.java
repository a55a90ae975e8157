/*
 * Serves one screen in two modes chosen by the boolean intent extra "repairAble": with it true (or
 * absent), staff enter a total price, a remark and photos for an on-site survey; with it false,
 * they give a cancellation reason and photos. Photos come from an embedded PhotoTakeFragement,
 * whose callback keeps the shared localMedias list current. A click on the bottom layout runs the
 * mode's validation, which also copies the inputs into fields. Photos then go to the OSS bucket,
 * and the returned URLs, joined by commas, are posted with the remark to the set-price or cancel
 * endpoint. On server status 0 the launching intent is returned as RESULT_OK with a statusCode
 * extra and the screen closes.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.text.TextUtils;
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.RepairCancelResponseBody;
import com.elrebex.house.bean.RepairSetPriceResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.EditTextJudgeNumberWatcher;
import com.elrebex.house.utils.OssService;

import java.util.ArrayList;

/**
 * 物业现场勘测和取消服务
 */
public class HomeExplorationActivity extends BaseActivity {

    /**
     * 布局顶部返回按钮
     */
    RelativeLayout rlBack;

    /**
     * 标题
     */
    TextView textTitle;

    /**
     * 标题栏右侧二级菜单（无用取消显示）
     */
    TextView btnMore;

    /**
     * 标题栏容器
     */
    LinearLayout llBacktitle;

    /**
     * 照相选择ViewFragment容器
     */
    FrameLayout framelayoutPhoto;

    /**
     * 本次维修的总价格
     */
    EditText etMoneyTotal;
    /**
     * 本次维修的总价格容器布局
     *
     * 当改页面是物业现场查勘的时需要显示此项
     * 当为取消服务时不显示此项
     */
    RelativeLayout rlMoneyTotal;
    /**
     * 填写备注标题
     */
    TextView tvRemarkTitle;
    /**
     * 填写备注信息输入框
     */
    EditText etRemark;
    /**
     * 备注信息容器
     */
    RelativeLayout rlRemark;
    Button btnCommitMessage;
    /**
     * 开始服务按钮布局
     */
    RelativeLayout layoutBottomOne;



    // ==================================================================================

    /**
     * 意图对象
     */
    private Intent mIntent;

    /**
     * 用户id
     */
    private String userId;

    /**
     * token
     */
    private String token;

    /**
     * 物业服务单的id
     */
    private String visitServiceId;

    /**
     * 本次服务的总价
     */
    private String menoyTotal;

    /**
     * 备注信息
     */
    private String remark;

    /**
     * 照片选择拍照fragment
     */
    private PhotoTakeFragement takeFragement;

    /**
     * 可以维修为true
     * 否则为false
     *
     * 默认为可以维修
     */
    private boolean repairAble;

    /**
     * 已选择的照片
     */
    private ArrayList<LocalMedia> localMedias;

    /**
     * 照片选择返回的请求码
     */
    private static final int REQUEST_CODE_CAMERA = 600;

    @Override
    public int getContentView() {
        return R.layout.activity_home_exploration;
    }

    @Override
    public void initListener() {
        // Only rlBack and layoutBottomOne are given this listener, so onClick sees just these two
        // ids; btnCommitMessage gets no listener here.
        rlBack.setOnClickListener(this);
        layoutBottomOne.setOnClickListener(this);
        // The photo fragment is added here rather than in initData, so its callback is in place
        // before any submit can read localMedias.
        initPhotoSelectFragment();
    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // Without the extra, visitServiceId is null and goes into the "visitId" parameter as is.
        visitServiceId=mIntent.getStringExtra("visitServiceId");
        repairAble=mIntent.getBooleanExtra("repairAble",true);

        InputFilterHelper.setEditTextNameFilter(etRemark);
        // The price box gets a number-checking watcher, and the remark box gets the name filter;
        // both apply in either mode, even when the price row is hidden.
        etMoneyTotal.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoneyTotal));
        //当可以维修时界面显示可以多维修的状态，可以输入维修的总价格，可以对维修信息进行备注
        if (repairAble) {
            rlMoneyTotal.setVisibility(View.VISIBLE);
            textTitle.setText("现场勘查");
            tvRemarkTitle.setText("备注信息");
            etRemark.setHint("您可以备注本次维修的细节");

        } else {
            rlMoneyTotal.setVisibility(View.GONE);
            textTitle.setText("撤销订单");
            tvRemarkTitle.setText("撤销原因");
            etRemark.setHint("请简要描述撤销原因");
        }

    }

    @Override
    public void onClick(View v) {


        // Any other clicked id falls through the switch without effect.
        switch (v.getId()) {
            case R.id.layout_bottom_one:
                if (repairAble) {
                    CanRepair();
                } else {
                    CanNotRepair();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 取消报修服务
     */
    private void CanNotRepair() {

        //判空
        if (cancelCheckNull()) {
            return;
        }

        pictureUpLoad(false);


    }

    /**
     * 物业维修状态
     */
    private void CanRepair() {
        //判空
        if (checkNull()) {
            return;
        }
        // With photos present, the upload runs first and sreviceStartSetPrice is called from its
        // success callback with the joined URLs.
        if (localMedias==null||localMedias.size()==0){
            sreviceStartSetPrice("");
        }else{
            pictureUpLoad(true);
        }
    }

    /**
     * 初始化照片选择组件
     */
    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        // The callback is set on the fragment instance right after commit; this is enough because
        // the object exists once newInstance returns, even though the transaction itself runs
        // later.
        fTransaction.commit();
        //设置照相后的回调
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {

                // Replaces the whole list with what the fragment reports, so removing photos in
                // the fragment also shrinks what gets uploaded.
                HomeExplorationActivity.this.localMedias = localMedias;

            }
        });
    }


    /**
     * 取消维修服务服务
     */
    private void serviceCancel(String imgStr) {
        // The request is tagged with this activity, which lets OkGo find or cancel it by that tag.
        PostRequest<RepairCancelResponseBody> request = OkGo.<RepairCancelResponseBody>post(API.getSetRepairCancelUrl()).tag(this);
        request.params("userId", userId)
                .params("token", token)
                .params("visitId", visitServiceId)
                .params("fileUrl",imgStr)
                .params("msg",remark)
                .execute(new JsonCallback<RepairCancelResponseBody>(RepairCancelResponseBody.class) {
                    @Override
                    public void onSuccess(Response<RepairCancelResponseBody> response) {

                        RepairCancelResponseBody body = response.body();
                        RepairCancelResponseBody.ResultBean result = body.getResult();
                        int status = result.getStatus();

                        //取消成功
                        if (status==0){
                            // The two success paths differ only by this string extra: "3001" here
                            // for a cancel, "3000" after a price is set.
                            mIntent.putExtra("statusCode", String.valueOf(3001));
                            setResult(RESULT_OK,mIntent);
                            ToastUtils.showToastShort("您已成功取消了该服务");
                            finish();

                        }
                        else {
                            // When the status is not 0, the server's information text is shown and
                            // the screen stays open so the user can retry.
                            ToastUtils.showToastShort(result.getInformation());
                        }

                    }

                    @Override
                    public void onError(Response<RepairCancelResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * 判定输入信息是否合理
     */
    private boolean cancelCheckNull() {

        // The remark is copied into the field here because serviceCancel reads the field later,
        // after the asynchronous upload.
        remark = etRemark.getText().toString();

        // Checks run in order: reason first, then photos. The first failure shows its toast and
        // returns true, and true means the caller must stop.
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToastShort("请输入撤销原因");
            return true;
        }
        if (localMedias==null||localMedias.size()==0){
            ToastUtils.showToastShort("请拍照上传现场图片");
            return true;
        }
        return false;
    }

    /**
     * 开始服务
     */
    private void sreviceStartSetPrice(String imgUrl) {
        PostRequest<RepairSetPriceResponseBody> request = OkGo.<RepairSetPriceResponseBody>post(API.getSetRepairPriceUrl()).tag(this);
        request.params("userId", userId)
                .params("token", token)
                .params("visitId", visitServiceId)
                .params("price", menoyTotal)
                .params("msg",remark)
                .params("fileUrl",imgUrl)
                .execute(new JsonCallback<RepairSetPriceResponseBody>(RepairSetPriceResponseBody.class) {
                    @Override
                    public void onSuccess(Response<RepairSetPriceResponseBody> response) {

                        RepairSetPriceResponseBody body = response.body();
                        RepairSetPriceResponseBody.ResultBean result = body.getResult();
                        int status = result.getStatus();

                        //维修服务开始
                        if (status==0){
                            mIntent.putExtra("statusCode", String.valueOf(3000));
                            setResult(RESULT_OK,mIntent);
                            ToastUtils.showToastShort("价格上报成功，请开始服务");
                            finish();

                        }
                    }

                    @Override
                    public void onError(Response<RepairSetPriceResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<RepairSetPriceResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts and is closed in
                        // onFinish, which OkGo calls after both success and error.
                        createLoadingDialog("正在同步数据，稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * 判定输入信息是否合理
     */
    private boolean checkNull() {
        // Both inputs are copied into fields for sreviceStartSetPrice to read later. The checks go
        // photos, price, then remark, and the first missing one toasts and returns true.
        remark = etRemark.getText().toString();
        menoyTotal = etMoneyTotal.getText().toString();

        if (localMedias==null||localMedias.size()==0){
            ToastUtils.showToastShort("请添加图片");
            return true;
        }
        if (TextUtils.isEmpty(menoyTotal)) {
            ToastUtils.showToastShort("请输入本次维修的总价格");
            return true;
        }


        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToastShort("请输入备注信息");
            return true;
        }
        return false;
    }

    /**
     * 图片上传
     */
    public void pictureUpLoad(final boolean isSetMenoyTotal) {
        //阿里云的图片上传模式
        ArrayList<String> imgs = new ArrayList<String>();
        // Each selected photo contributes its compressed file path, so the upload sends the
        // compressed copies rather than the originals.
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());
        }
        // A new OssService is built for every upload, using the application-wide OSS client and
        // the configured bucket name.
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

                // An empty or null URL list ends here without posting anything to the server.
                if (fileUrlList == null || fileUrlList.size() == 0) {
                    return;
                }

                // Every URL is followed by a comma, so ["a", "b"] becomes "a,b," with a trailing
                // separator.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    buffer.append(fileUrlList.get(i));
                    buffer.append(",");
                }

                LogUtil.e("文件上传完成");
                // The flag passed in by the caller picks the endpoint: true after CanRepair leads
                // to the set-price request, and false after CanNotRepair leads to the cancel
                // request.
                if (isSetMenoyTotal){
                    sreviceStartSetPrice(buffer.toString());
                }else {
                    serviceCancel(buffer.toString());
                }

            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                // On either client or service failure no server request is sent, and the user can
                // press submit again to redo the whole upload.
                ToastUtils.showToastShort("图片上传失败，请稍后再试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Progress is only written to the log; the loading dialog shows no percentage.
                LogUtil.e("当前进度" + currentSize + "______" + totalSize);
            }
        });
    }

}
