/*
 * Collects a visitor's registration on one form and posts it to the check-in endpoint. The user
 * picks a visit type from a dialog, types a name and phone number, and chooses a house in a
 * separate activity whose result fills houseId and houseDesc. Photos can be added through an
 * embedded fragment that reports them into localMedias. On submit, checkNull reads and validates
 * the inputs; if photos exist they are uploaded to object storage first and the returned URLs are
 * joined into fileUrl, otherwise the form is posted with an empty fileUrl. The JSON callback shows
 * the server's verdict, and a success closes the screen once the user acknowledges it.
 */
package com.elrebex.house.ui;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.visitorcheckin.VisitorCheckInBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogVisitSelectType;
import com.elrebex.house.dailog.commondialog.SweetAlertDialog;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.OssService;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.edittextutils.PhoneEditText;

import java.util.ArrayList;

public class HomeVisitorCheckInActivity extends BaseActivity {

    /**
     * Shares the value 700 with REQUEST_CODE_GET_PERSON_HOUSE_NUMBER. Results from the house
     * pickers, which are launched with that constant, are therefore handled by the
     * REQUEST_CODE_MESSAGE case in onActivityResult.
     */
    private static final int REQUEST_CODE_MESSAGE = 700;


    private static final int REQUEST_CODE_CAMERA = 500;
    private static final int REQUEST_CODE_VISIT_TYPE = 100;
    private static final int REQUEST_CODE_VIRIFY = 300;
    private static final int REQUEST_CODE_SCANNER = 600;
    private static final int REQUEST_CODE_GET_PERSON_HOUSE_NUMBER = 700;

    /**
     * checkNull refills the visitor fields below on every submit attempt and paramSubmit then
     * reads them, so they reflect the form only after checkNull has run.
     */
    private String visitFor;
    private String visitorDept;
    private String visitorCount;
    /**
     * Null until a house picker returns, which keeps checkNull rejecting the form until a house
     * has been chosen.
     */
    private String houseId;
    private String houseDesc = "houseDesc";
    private String houseOwner = "houseOwner";
    /**
     * Sent as-is unless a REQUEST_CODE_VIRIFY result replaces it.
     */
    private String verifyType = "0";
    /**
     * Replaced by the chosen position, as a string, when a type is picked. visitTypeName stays
     * empty until then, and checkNull tests that emptiness.
     */
    private String visitTypeId = "visitTypeId";
    private String visitTypeName = "";
    /**
     * Filled only by the photo fragment's change callback. It is null until the fragment first
     * reports, and messageSubmit treats null the same as no photos.
     */
    private ArrayList<LocalMedia> localMedias;
    private String visitor;
    private String phoneNum;
    private String visitorIDNumber;
    private String visitorIDType = "身份证";
    private String token;
    private String userId;
    private DialogVisitSelectType dialoVisitSelectType;
    private PhotoTakeFragement takeFragement;

    private SweetAlertDialog pDialog;
    private boolean submitPictureSuccess = true;

    /**
     * Package-private rather than private so the generated view binder in this package can assign
     * them; all of them are null after unbinding.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    FrameLayout framelayoutPhoto;
    TextView viewType;
    ImageView ivView1;
    TextView tvVisitType;
    RelativeLayout rlVisitType;
    TextView viewName;
    EditText etVisitName;
    RelativeLayout rlVisitName;
    TextView viewVisitPhoneName;
    PhoneEditText etVisitPhoneName;
    RelativeLayout rlVisitPhoneName;
    TextView viewHostRoom;
    TextView tvHostRoom;
    ImageView ivView2;
    RelativeLayout rlHostRoom;
    Button btnCommitMessage;
    RelativeLayout layoutBottomOne;
    private String isAgree = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentView() {


        return R.layout.activity_visitor_check_in;
    }

    @Override
    public void initListener() {


        // The activity itself is the click listener, and onClick dispatches on the view ID.
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        rlVisitType.setOnClickListener(this);
        rlHostRoom.setOnClickListener(this);
        btnCommitMessage.setOnClickListener(this);

        // The photo area is filled when listeners are set up. The callback is registered right
        // after the commit so that later photo changes reach localMedias.
        initPhotoSelectFragment();
    }

    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.
                newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        fTransaction.commit();

        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                HomeVisitorCheckInActivity.this.localMedias = localMedias;

            }
        });
    }


    @Override
    public void initData() {
        // The title comes from the launching intent under the "funtionTitle" key; if the extra is
        // absent, the title view shows empty text.
        String title = getIntent().getStringExtra("funtionTitle");

        textTitle.setText(title);
        btnMore.setText("扫码");
        // userId and token are read once here and reused for every submission from this screen.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        InputFilterHelper.setEditTextNameFilter(etVisitName);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                quitPublish();
                break;
            case R.id.rl_visit_type: {
                // The dialog is built on the first tap and reused afterwards. Its select callback
                // stores the type name for display and validation and the position as the type ID,
                // so picking position 2 sends visitTypeId "2".
                if (dialoVisitSelectType == null) {
                    dialoVisitSelectType = new DialogVisitSelectType(this, "选择来访类型", DialogVisitSelectType.TYPE_VISIT_TYPE);
                    dialoVisitSelectType.SetOnSelectCallBack(new DialogVisitSelectType.OnClickCallBack() {
                        @Override
                        public void onCallClick(String typeName, int position) {
                            visitTypeName = typeName;
                            visitTypeId = String.valueOf(position);
                            tvVisitType.setText(visitTypeName);
                        }
                    });
                }

                dialoVisitSelectType.show();
                // refreshAdapter runs after show on every tap, including when the existing dialog
                // is reused.
                dialoVisitSelectType.refreshAdapter();
            }
            break;
            case R.id.rl_host_room:

                // The picker that opens depends on whether the user's managed district is flagged
                // as a village. Both pickers are started with the same request code, so their
                // results land in the same onActivityResult case.
                if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
                    // makeSceneTransitionAnimation exists only from API 21, so older devices start
                    // the picker without transition options.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        startActivityForResult(new Intent(this, SelectPersonHouseNumberActivity.class), REQUEST_CODE_GET_PERSON_HOUSE_NUMBER,
                                ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                    } else {
                        startActivityForResult(new Intent(this, SelectPersonHouseNumberActivity.class), REQUEST_CODE_GET_PERSON_HOUSE_NUMBER);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        startActivityForResult(new Intent(this, SelectVillageHouseActivity.class), REQUEST_CODE_GET_PERSON_HOUSE_NUMBER,
                                ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                    } else {
                        startActivityForResult(new Intent(this, SelectVillageHouseActivity.class), REQUEST_CODE_GET_PERSON_HOUSE_NUMBER);
                    }
                }
                break;
            case R.id.btn_commit_message:

                messageSubmit();

                break;
            case R.id.btn_more:
                startActivityForResult(new Intent(HomeVisitorCheckInActivity.this, VisiorScannerActivity.class), REQUEST_CODE_SCANNER);

                break;
            case R.id.rl_visitor_count: {
                showSelectVisitorDialog();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The single button closes the activity, so showing this dialog ends the check-in flow once
     * the user acknowledges it.
     */
    protected void showVerifyDialog(String messge) {
        getStatusDialog()
                .showDialog()
                .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        finish();
                        return true;
                    }
                })
                .syncSingleOptionSuccessDialog(messge, "知道了");
    }


    /**
     * Validation runs first and stops at the first bad input with a toast. When photos exist, the
     * upload runs before the form post because the post carries the uploaded URLs.
     */
    private void messageSubmit() {

        if (checkNull()) {
            return;
        }


        if (localMedias != null && localMedias.size() > 0) {
            pictureUpLoad();
        } else {

            paramSubmit("");
        }
    }


    private void paramSubmit(String imgStr) {
        // Every field is sent as a form parameter, including the fixed values set in checkNull.
        // The request is tagged with the activity so OkGo can cancel it by tag.
        PostRequest request = OkGo.<VisitorCheckInBean>post(API.getVisitCheckInUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("visitTypeId", visitTypeId)
                .params("visitTypeName", visitTypeName)
                .params("visitFor", visitFor)
                .params("visitor", visitor)
                .params("visitorDept", visitorDept)
                .params("visitorIDType", visitorIDType)
                .params("visitorIDNumber", visitorIDNumber)
                .params("phoneNum", phoneNum)

                .params("visitorCount", visitorCount)
                .params("houseId", houseId)
                .params("houseDesc", houseDesc)
                .params("houseOwner", houseOwner)
                .params("isAgree", isAgree)
                .params("verifyType", verifyType)

                .params("fileUrl", imgStr)
        ;


        // The shared callback handles the reply; its onStart and onFinish show and hide the
        // loading dialog around the request.
        request.execute(mJsonCallback);


    }

    /**
     * One callback instance serves every submission. A non-200 code shows the server's message. A
     * 200 with result status 0 shows the success dialog that closes the screen. Any other status
     * shows the result's information both as a toast and in a dialog.
     */
    private JsonCallback<VisitorCheckInBean> mJsonCallback = new JsonCallback<VisitorCheckInBean>(VisitorCheckInBean.class) {
        @Override
        public void onSuccess(Response<VisitorCheckInBean> response) {

            VisitorCheckInBean baseBean = response.body();
            if (baseBean.getCode() != 200) {
                showSingleBtnSuccessfulDialog(baseBean.getMessage());
            } else {
                int status = baseBean.getResult().getStatus();
                switch (status) {
                    case 0:
                        showVerifyDialog("登记成功,请放行");
                        break;
                    default:
                        ToastUtils.showToastShort(baseBean.getResult().getInformation());
                        showSingleBtnSuccessfulDialog(baseBean.getResult().getInformation());
                        break;
                }
            }


        }

        @Override
        public void onError(Response<VisitorCheckInBean> response) {
            // A failed request ends here with a generic retry message; the form keeps its
            // contents, so the user can submit again.
            showSingleBtnSuccessfulDialog("服务君扛不住了，请稍后再试！");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dissmissLoadingDialog();
        }

        @Override
        public void onStart(Request<VisitorCheckInBean, ? extends Request> request) {
            super.onStart(request);
            createLoadingDialog("信息提交中...");
        }
    };


    public void pictureUpLoad() {
        // Uploads the compressed copy of each photo, not the original file path.
        ArrayList<String> imgs = new ArrayList<>();
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());
        }
        // Set to false while an upload is in progress and back to true only when a non-empty URL
        // list comes back.
        submitPictureSuccess = false;

        OssService ossService = new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName);

        ossService.asyncImagesUpLoad(imgs, false,
                new OssService.ImageUpLoadCallback() {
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
                        // A null or empty result returns here without posting the form, so no
                        // check-in is sent and no message is shown.
                        if (fileUrlList == null || fileUrlList.size() == 0) {
                            return;
                        }
                        // Each URL is followed by a comma, so two uploads give "u1,u2," with a
                        // trailing separator; that string becomes the fileUrl parameter.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < fileUrlList.size(); i++) {
                            buffer.append(fileUrlList.get(i));
                            buffer.append(",");
                        }

                        LogUtil.e("文件上传完成");
                        submitPictureSuccess = true;

                        paramSubmit(buffer.toString());

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                        LogUtil.e("当前进度" + currentSize + "______" + totalSize);

                    }

                    @Override
                    public void onError(ClientException clientExcepion, ServiceException serviceException) {
                        // On upload failure the form is not posted at all, and
                        // submitPictureSuccess stays false.
                        showSingleBtnFailDialog("图片上传失败，请稍后再试！");
                    }
                });
    }


    /**
     * Returns true when a check fails, and messageSubmit stops on true. It first copies the inputs
     * into fields, setting the visitor details that have no input on this form to fixed values. It
     * then checks, in order: visit type chosen, name present and at least 2 characters after
     * trimming, phone present and passing Util.checkPhone, companion count present, and house
     * chosen. Only the first failing check is reported; for the name "A" the length check shows
     * its toast and the phone is never examined.
     */
    private boolean checkNull() {
        visitor = etVisitName.getText().toString().trim();
        visitFor = "--";
        visitorDept = "--";
        visitorIDNumber = "000000000000000000";
        visitorCount = "2";
        phoneNum = etVisitPhoneName.getPhoneText();
        if (TextUtils.isEmpty(visitTypeName)) {
            ToastUtils.showToastShort("请先选择确认类型！");
            return true;
        }
        if (TextUtils.isEmpty(visitor)) {
            ToastUtils.showToastShort("来访人姓名不能为空哦！");
            return true;
        }
        if (visitor.length() < 2) {
            ToastUtils.showToastShort("来访人姓名最少录入2个字符哦！");
            return true;
        }

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToastShort("手机号不能为空！");
            return true;
        }
        if (!Util.checkPhone(phoneNum)) {
            ToastUtils.showToastShort("手机号格式错误！");

            return true;
        }


        if (TextUtils.isEmpty(visitorCount)) {
            ToastUtils.showToastShort("同行人数不能为空哦！");
            return true;
        }
        if (TextUtils.isEmpty(houseId) || TextUtils.isEmpty(houseDesc)) {
            ToastUtils.showToastShort("请录入业主房屋信息！");
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); // the photo fragment's camera result passes through here
        // Cancelled or empty results are ignored, so backing out of a picker leaves earlier
        // selections intact.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            //来访类型
            case REQUEST_CODE_VISIT_TYPE:
                visitTypeName = data.getStringExtra("name");
                visitTypeId = data.getStringExtra("nameId");
                tvVisitType.setText(visitTypeName);

                break;

            // The verifyType from this result is sent with the next submission.
            case REQUEST_CODE_VIRIFY:

                String visitName = data.getStringExtra("name");
                verifyType = data.getStringExtra("nameId");

                break;
            // Any OK result from the scanner closes this form without submitting it.
            case REQUEST_CODE_SCANNER:
                finish();
                break;
            // Receives the house picker results. houseNum is shown and also becomes houseDesc,
            // while houseId is the value the submission uses to identify the house.
            case REQUEST_CODE_MESSAGE:

                String houseNum = data.getStringExtra("houseNum");
                houseId = data.getStringExtra("houseId");
                tvHostRoom.setText(houseNum);
                houseDesc = houseNum;
                break;
            default:
                break;

        }


    }


    /**
     * Builds a wheel of "1" to "99", since i runs from 1 while below 100. Scrolling stores the
     * item straight into visitorCount, so the value changes even if the dialog is then cancelled.
     * The confirm button only fills in "1" when nothing was selected.
     */
    private void showSelectVisitorDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_visitor_picker, null);
        WheelView wvVisitorNum = (WheelView) dialogView.findViewById(R.id.wv_visitor_num);
        ArrayList<String> numList = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            numList.add(String.valueOf(i));
        }
        wvVisitorNum.setOffset(1);
        wvVisitorNum.setItems(numList);
        wvVisitorNum.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                visitorCount = item;
            }
        });
        customizeDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(visitorCount)) {
                            visitorCount = "1";
                        }
                    }
                });
        customizeDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        customizeDialog.setTitle("选择同行人数");
        customizeDialog.setView(dialogView);
        AlertDialog vistorSelectDialog = customizeDialog.create();
        vistorSelectDialog.show();
    }


    /**
     * The back key and the back row both route here, so both leave through quitEditUI.
     */
    private void quitPublish() {
        quitEditUI();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the activity is not finished directly here.
        quitPublish();
    }

}
