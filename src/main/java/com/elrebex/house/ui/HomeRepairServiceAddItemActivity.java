/*
 * Screen for one repair service record that works in one of three modes chosen from Intent extras:
 * appending a service item, confirming completion, or cancelling. initData reads the extras and
 * sets titles and visible fields, and initListener wires clicks and attaches the photo fragment,
 * whose callback keeps localMedias current. A submit click validates the form, uploads the chosen
 * photos to OSS, joins the returned URLs and posts them with the price and remark through OkGo.
 * moneyTotal and message are shared state: the check methods fill them from the inputs and the
 * request builders read them. On a successful reply the activity sets RESULT_OK on the Intent it
 * was started with and finishes.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.elrebex.house.bean.RepairFinishResponseBody;
import com.elrebex.house.bean.repairAreportevent.HomeRepairServiceAddItemResponse;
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
 * 服务列表项目添加界面，1.完成工单  2.追加服务项目  3.撤销工单
 */
public class HomeRepairServiceAddItemActivity extends BaseActivity {

    private static final int REQUEST_CODE_CAMERA = 300;

    //未完成
    private static final int FINISHFLAG_UNCOMPLISH = 1;
    //完成
    private static final int FINISHFLAG_COMPLISH = 0;

    /**
     * Package-private rather than private because the ViewBinder in the same package assigns them
     * directly; they are null until its bind has run, so initListener and initData depend on that
     * binding.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    FrameLayout framelayoutPhoto;
    EditText etRepairMoney;
    EditText etRemark;
    RelativeLayout rlRemark;
    TextView btnAdd;
    TextView tvRemarkTitle;
    RelativeLayout rlMoneyTotal;

    /**
     * Replaced wholesale by the photo fragment's change callback; it stays null until that
     * callback first fires, and every check treats null the same as an empty list.
     */
    private ArrayList<LocalMedia> localMedias;
    private PhotoTakeFragement takeFragement;

    private String serviceId;
    /**
     * Filled from etRepairMoney by checkNull or finishRepairCheckNull, or forced to "0" by onClick
     * in the non-append modes, then sent as the price or cost parameter.
     */
    private String moneyTotal;
    /**
     * Trimmed remark text; it is refilled by every check method before a request reads it.
     */
    private String message;

    /**
     * Set only when the "isAddItem" extra is exactly the string "true"; "True" or a missing extra
     * selects one of the other two modes.
     */
    private boolean isAddItem;
    private String price;

    /**
     * The starting Intent is kept so that the same object, with any added extras, is handed back
     * through setResult.
     */
    private Intent mIntent;
    /**
     * Holds FINISHFLAG_COMPLISH (0) or FINISHFLAG_UNCOMPLISH (1); the value is also sent as the
     * finishFlag parameter, e.g. "1" in cancel mode.
     */
    private int mFinishFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_repair_service_add_item;
    }

    @Override
    public void initListener() {
        // Both clicks reach onClick, which tells them apart by view id.
        rlBack.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        initPhotoSelectFragment();

    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        serviceId = mIntent.getStringExtra("serviceId");
        String addItem = mIntent.getStringExtra("isAddItem");

        boolean isComplete = mIntent.getBooleanExtra("isComplete", false);

        // A missing "isComplete" extra defaults to false, so without it the screen runs in cancel
        // mode unless it is in append mode.
        mFinishFlag = isComplete ? FINISHFLAG_COMPLISH : FINISHFLAG_UNCOMPLISH;

        price = mIntent.getStringExtra("price");

        isAddItem = !TextUtils.isEmpty(addItem) && "true".equals(addItem);

        InputFilterHelper.setEditTextNameFilter(etRemark);

        etRepairMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etRepairMoney));
        // The button starts hidden, and each of the three branches below shows it again.
        btnAdd.setVisibility(View.GONE);
        if (isAddItem) {
            textTitle.setText("追加服务项目");
            btnAdd.setText("提交");
            btnAdd.setVisibility(View.VISIBLE);
            tvRemarkTitle.setText("项目描述");
            etRemark.setHint("您可以在这里添加服务项目的描述");
        } else {
            if (mFinishFlag == FINISHFLAG_COMPLISH) {
                textTitle.setText("完成确认");
                btnAdd.setText("提交");
                // Worked example: a price extra of "12.5" shows "12.50". A missing extra makes
                // parseDouble throw NullPointerException, and unparsable text makes it throw
                // NumberFormatException; both are caught, and the finally block still writes
                // "0.00".
                double price_Double = 0.0;
                try {
                    price_Double = Double.parseDouble(price);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    etRepairMoney.setText(String.format("%.2f", price_Double));
                }
                // The preset price is locked, and finishRepairCheckNull later reads it back from
                // this field as moneyTotal.
                etRepairMoney.setEnabled(false);

                btnAdd.setVisibility(View.VISIBLE);
            } else {
                textTitle.setText("撤销订单");
                btnAdd.setText("提交");
                // The money row is hidden in cancel mode, and the price sent stays the "0" that
                // onClick sets.
                rlMoneyTotal.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化图片选择布局
     */
    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        // The fragment goes into the framelayout_photo container; commit is scheduled rather than
        // run at once, so the callback set just below is in place before the fragment runs.
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        fTransaction.commit();
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedia) {
                localMedias = localMedia;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_add:
                // Append mode runs checkNull first, so it needs both photos and a price before
                // anything is uploaded.
                if (isAddItem) {
                    /*本逻辑是追加项目*/
                    pictureUpLoad();
                } else {
                    /*本逻辑完成工单和撤销工单*/
                    moneyTotal = "0";
                    if (localMedias != null && localMedias.size() > 0) {
                        // Photos are uploaded first, and the field checks in RepairServiceFinish
                        // run only after the upload succeeds.
                        upLoadPic();
                    } else {
                        // With no photos, completion mode is still rejected by
                        // finishRepairCheckNull, while cancel mode can submit using the remark
                        // alone.
                        RepairServiceFinish("");
                    }
                }
                break;
        }
    }


    /**
     * 上传文件到服务器，上传成功后继续向服务器提交服务工单的完成或者撤销
     */
    public void upLoadPic() {
        if ((localMedias == null) || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加图片");
            return;
        } else {
            ArrayList<String> imgs = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                // The compressed file path of each picked item is uploaded, not its original path.
                imgs.add(localMedias.get(i).getCompressPath());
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
                    // An empty or null URL list ends the flow here: no request is sent and no
                    // message is shown.
                    if ((fileUrlList == null) || fileUrlList.size() == 0) {
                    } else {
                        // Each URL is followed by a comma, so two uploads "a" and "b" give "a,b,"
                        // including the trailing separator.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < fileUrlList.size(); i++) {
                            buffer.append(fileUrlList.get(i));
                            buffer.append(",");
                        }
                        LogUtil.e("文件上传完成");

                        RepairServiceFinish(buffer.toString());

                    }

                }

                @Override
                public void onError(ClientException clientExcepion, ServiceException serviceException) {
                    ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    LogUtil.e("当前进度" + currentSize + "______" + totalSize);
                }
            });
        }
    }

    /**
     * 向服务器提交服务工单的完成或者撤销
     */
    private void RepairServiceFinish(String picAddress) {
        // Only completion mode runs this stricter check, which requires photos, a price and a
        // remark; the remark check below then runs in both modes.
        if (mFinishFlag == FINISHFLAG_COMPLISH) {
            boolean b = finishRepairCheckNull();
            if (b) {
                return;
            }
        }
        boolean b1 = unFinishRepairCheckNull();
        if (b1) {
            return;
        }
        // tag(this) marks the request with this activity so OkGo calls can find or cancel it by
        // that tag.
        PostRequest<RepairFinishResponseBody> params = OkGo.<RepairFinishResponseBody>post(API.getSetRepairFinishUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("visitId", serviceId)
                .params("finishFlag", String.valueOf(mFinishFlag))
                .params("price", moneyTotal)
                .params("msg", message);
        // fileUrl is sent only when a non-empty URL string was passed; the no-photo path passes
        // "".
        if (!TextUtils.isEmpty(picAddress)) {
            params.params("fileUrl", picAddress);
        }
        params.execute(new JsonCallback<RepairFinishResponseBody>(RepairFinishResponseBody.class) {
            @Override
            public void onSuccess(Response<RepairFinishResponseBody> response) {
                RepairFinishResponseBody responseBody = response.body();
                // Success needs both a top-level code of 200 and a result status of 0; otherwise
                // the result's information or the top-level message is shown as a toast and the
                // screen stays open.
                if (responseBody.getCode() == 200) {
                    if (responseBody.getResult().getStatus() == 0) {
                        if (mFinishFlag == FINISHFLAG_COMPLISH) {
                            // The status code is stored as a string, "3002" here and "3003" in the
                            // cancel branch, on the Intent returned to the caller.
                            mIntent.putExtra("statusCode", String.valueOf(3002));
                            setResult(RESULT_OK, mIntent);
                            ToastUtils.showToastShort("服务已完成");
                        } else {
                            mIntent.putExtra("statusCode", String.valueOf(3003));
                            setResult(RESULT_OK, mIntent);
                            ToastUtils.showToastShort("服务已取消");
                        }
                        finish();
                    } else {
                        ToastUtils.showToastShort(responseBody.getResult().getInformation());
                    }
                } else {
                    ToastUtils.showToastShort(responseBody.getMessage());
                }
            }

            @Override
            public void onError(Response<RepairFinishResponseBody> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });
    }

    /**
     * Returns true when the submission must stop, after showing a toast for the first missing item
     * in the order photos, price, remark. It also stores the trimmed price and remark as a side
     * effect.
     */
    private boolean finishRepairCheckNull() {
        moneyTotal = etRepairMoney.getText().toString().trim();
        message = etRemark.getText().toString().trim();
        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加图片");
            return true;
        }
        if (TextUtils.isEmpty(moneyTotal)) {
            ToastUtils.showToastShort("请输入本次收费的价格");
            return true;
        }

        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToastShort("请填写留言信息");
            return true;
        }
        return false;
    }

    /**
     * Returns true and shows a toast when the remark is empty; because it rereads the remark into
     * message, it runs in both modes.
     */
    private boolean unFinishRepairCheckNull() {
        message = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToastShort("请用图文描述维修工单无法完成的原因");
            return true;
        }
        return false;
    }

    /**
     * 服务追加项目接口
     *
     * @param picAddress 追加项目上传的图片地址
     */
    private void addRepairItem(String picAddress) {
        // Unlike RepairServiceFinish, fileUrl is always sent here, because this path is reached
        // only after a non-empty upload result.
        OkGo.<HomeRepairServiceAddItemResponse>post(API.getRepairServiceAddItemUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("visitId", serviceId)
                .params("cost", moneyTotal)
                .params("fileUrl", picAddress)
                .params("msg", TextUtils.isEmpty(message) ? "维修项目已追加，我们将尽快处理。" : message)
                .execute(new JsonCallback<HomeRepairServiceAddItemResponse>(HomeRepairServiceAddItemResponse.class) {
                    @Override
                    public void onSuccess(Response<HomeRepairServiceAddItemResponse> response) {
                        HomeRepairServiceAddItemResponse responseBody = response.body();
                        if (responseBody.getCode() == 200) {
                            if (responseBody.getResult().getStatus() == 0) {
                                // No status-code extra is added in this branch, so the caller
                                // receives the Intent unchanged apart from RESULT_OK.
                                setResult(RESULT_OK, mIntent);
                                ToastUtils.showToastShort("维修项目追加成功");
                                finish();
                            } else {
                                ToastUtils.showToastShort(responseBody.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort(responseBody.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<HomeRepairServiceAddItemResponse> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<HomeRepairServiceAddItemResponse, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("信息提交中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * Append-mode validation that returns true to stop the submission; it checks photos before the
     * price and stores both trimmed inputs in the shared fields.
     */
    private boolean checkNull() {
        moneyTotal = etRepairMoney.getText().toString().trim();
        message = etRemark.getText().toString().trim();
        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加图片");
            return true;
        }
        if (TextUtils.isEmpty(moneyTotal)) {
            ToastUtils.showToastShort("请输入服务项的价格");
            return true;
        }
        return false;
    }

    /**
     * 上传文件到服务器，上传成功后继续向服务器提交服务项目追加
     */
    public void pictureUpLoad() {
        boolean b = checkNull();
        if (b) {
            return;
        }
        // After checkNull has passed, this branch cannot be reached with an empty list; the upload
        // path below is the normal one.
        if ((localMedias == null) || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加图片");
            return;
        } else {
            ArrayList<String> imgs = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                imgs.add(localMedias.get(i).getCompressPath());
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
                    // As in upLoadPic, an empty URL list silently skips the append request.
                    if ((fileUrlList == null) || fileUrlList.size() == 0) {
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < fileUrlList.size(); i++) {
                            buffer.append(fileUrlList.get(i));
                            buffer.append(",");
                        }
                        LogUtil.e("文件上传完成");
                        addRepairItem(buffer.toString());
                    }

                }

                @Override
                public void onError(ClientException clientExcepion, ServiceException serviceException) {
                    ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    LogUtil.e("当前进度" + currentSize + "______" + totalSize);
                }
            });
        }
    }
}
