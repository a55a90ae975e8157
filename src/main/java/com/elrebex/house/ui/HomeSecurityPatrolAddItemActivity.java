/*
 * Screen for adding one item to an existing patrol: the user picks an item category, writes a
 * description and attaches photos. A submit tap then uploads the photos to OSS and posts the item
 * with the returned URLs. initData runs after the views are bound; it reads the patrol id from the
 * starting intent, fetches the user id and token, and adds the photo fragment whose callback keeps
 * localMedias current. Submission runs strictly in order: checkNull validates and captures the
 * remark, pictureUpLoad uploads the images, and only its success callback calls addPatrolItem. A
 * server-accepted item ends the screen with RESULT_OK.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;

public class HomeSecurityPatrolAddItemActivity extends BaseActivity {

    /**
     * The view fields carry no annotations and are package-private so the generated binder can
     * assign and clear them.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView viewType;
    TextView tvPatrolType;
    ImageView ivView2;
    RelativeLayout rlPatrolType;
    EditText etDescribePatrol;
    FrameLayout framelayoutPhoto;
    Button btnCommitMessage;
    RelativeLayout layoutBottomOne;

    private PhotoTakeFragement takeFragement;
    //相机照片位置
    private String picPath;

    private SweetAlertDialog pDialog;
    /**
     * Photos to upload, in order. The list starts empty, is replaced by each list the photo
     * fragment reports, and has camera results appended to it.
     */
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();
    private final static int OK = 70;
    private final static int WAIT = 80;
    private static final int REQUEST_TAKECAMERA = 700; //相机拍照
    private AddPhotoAdapter addPhotoAdapter;

    //巡查ID
    private String patrolId;
    //巡查分类ID
    private String patrolItemCategoryId;
    //巡查分类名
    private String patrolItemCategoryName;
    //巡查位置
    private String location = "位置";
    //巡查结果
    private int isAbnormal = 1;
    //巡查描述
    private String remark;
    /**
     * Credentials read once in initData and sent with the form post.
     */
    private String userId;
    private String token;
    private boolean submitPictureSuccess = true;

    /**
     * Created on the first tap of the category row and reused afterwards.
     */
    private DialogSecurityPatrolSelectType dialog;



    private static final int REQUEST_CODE_CAMERA = 500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_security_patrol_add_item;
    }


    @Override
    public void initListener() {
        // The header's text button is hidden, so submission goes through btnCommitMessage instead.
        btnMore.setVisibility(View.GONE);
    }

    private Intent mIntent;

    @Override
    public void initData() {

        textTitle.setText("新增巡查项");
        btnMore.setText("提交");
        // The starting intent is kept so the same object can be handed back through setResult on
        // success.
        mIntent = getIntent();
        InputFilterHelper.setEditTextEmojiFilter(etDescribePatrol);
        // getStringExtra gives null when the caller omitted the extra, and the value is posted as
        // it is.
        patrolId = mIntent.getStringExtra("patrolId");
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        initPhotoSelectFragment();


    }

    private void initPhotoSelectFragment() {

        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        fTransaction.commit();
        // The listener is set on the instance right after commit, which only schedules the
        // transaction, so it is in place before the fragment can report any photo.
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                // Takes the reported list reference as the new photo list, replacing whatever was
                // there, including entries added by onActivityResult.
                HomeSecurityPatrolAddItemActivity.this.localMedias = localMedias;
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Single handler for the three controls the binder wires up, dispatched by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit_message:
                pictureUpLoad();
                break;
            case R.id.rl_patrol_type:
                // Built lazily once; later taps reuse it, and refreshAdapter runs after each show.
                if (dialog == null) {
                    dialog = new DialogSecurityPatrolSelectType(HomeSecurityPatrolAddItemActivity.this, "选择巡查项类型", DialogSecurityPatrolSelectType.TYPE_PATROL_TYPE);
                    dialog.SetOnSelectCallBack(new DialogSecurityPatrolSelectType.OnClickCallBack() {
                        @Override
                        public void onCallClick(String typeName, int position) {
                            patrolItemCategoryName = typeName;
                            // The category id is the selected row's position as text. For example,
                            // position 0 gives "0", which is non-empty and passes checkNull.
                            patrolItemCategoryId = String.valueOf(position);
                            tvPatrolType.setText(typeName);
                        }
                    });
                }
                dialog.show();
                dialog.refreshAdapter();
                break;
        }
    }

    private void addPatrolItem(String imgStr) {


        // Sends the item as a form post. isAbnormal and location keep their field defaults, since
        // nothing here changes them, and remark is the value checkNull stored.
        OkGo.<SecurityPatrolAddItemBean>post(API.getSecurityPatrolAddItemUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("patrolId", patrolId)
                .params("patrolItemCategoryId", patrolItemCategoryId)
                .params("patrolItemCategoryName", patrolItemCategoryName)
                .params("isAbnormal", isAbnormal)
                .params("location", location)
                .params("fileUrl", imgStr)
                .params("remark", remark)
                .execute(new JsonCallback<SecurityPatrolAddItemBean>(SecurityPatrolAddItemBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityPatrolAddItemBean> response) {
                        SecurityPatrolAddItemBean body = response.body();
                        // There are two levels of failure. A code other than 200 is a request
                        // error, and a status other than 0 inside result is a rejection whose
                        // information text is shown. In both cases the screen stays open for
                        // another try.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        // setResult has to come before finish so the caller receives RESULT_OK
                        // with the original intent.
                        setResult(Activity.RESULT_OK, mIntent);
                        finish();
                        ToastUtils.showToastShort("新增成功");

                    }

                    @Override
                    public void onStart(Request<SecurityPatrolAddItemBean, ? extends Request> request) {
                        super.onStart(request);
                        // onStart and onFinish pair the loading dialog with the request, so it
                        // closes after both success and error.
                        createLoadingDialog("信息提交中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onError(Response<SecurityPatrolAddItemBean> response) {
                        // Network or parsing failures show a dialog rather than a toast, and the
                        // entered data stays on screen.
                        showFailMessageDialog("服务君开小差了，请稍后再试");
                    }
                });
    }

    /**
     * Returns true when input is missing, after a toast for the first problem found, so callers
     * stop on true. It also stores the trimmed description in remark, which addPatrolItem sends. A
     * description of only spaces trims to empty and is rejected.
     */
    private boolean checkNull() {
        remark = etDescribePatrol.getText().toString().trim();
        if (TextUtils.isEmpty(patrolItemCategoryId) || TextUtils.isEmpty(patrolItemCategoryName)) {
            ToastUtils.showToastShort("请选择巡检项类型！");
            return true;
        }
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToastShort("请对本次巡检进行描述！");
            return true;
        }
        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请拍照上传照片！");
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The captured file is used as both the original and the compressed path.
        if (requestCode == REQUEST_TAKECAMERA && resultCode == Activity.RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(picPath);
            media.setCompressPath(picPath);
            localMedias.add(media);
        }
    }


    /**
     * Entry point of submit: validation, then an asynchronous upload of every photo's compressed
     * path, then the item post from the success callback. Nothing is posted if validation fails,
     * the upload fails, or the upload returns no URLs.
     */
    public void pictureUpLoad() {
        if (checkNull()) {
            return;
        }
        submitPictureSuccess = false;
        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加图片");
            return;
        }
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < localMedias.size(); i++) {
            imgs.add(localMedias.get(i).getCompressPath());
        }
        // A new OssService is built for each submit, using the application's shared OSS client and
        // the configured bucket.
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
                // An empty URL list ends the flow silently, with no toast and no post.
                if (fileUrlList == null || fileUrlList.size() == 0) {
                    return;
                }
                // Each URL is followed by a comma, so ["a","b"] becomes "a,b," with a trailing
                // comma, and that string is sent as fileUrl.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    stringBuffer.append(fileUrlList.get(i));
                    stringBuffer.append(",");
                }
                LogUtil.e("文件上传完成");
                submitPictureSuccess = true;
                ToastUtils.showToastShort("图片上传成功");
                addPatrolItem(stringBuffer.toString());
            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                // Upload failure only shows a toast. The photos and text remain, so tapping submit
                // again restarts the whole upload.
                ToastUtils.showToastShort("图片上传失败，请稍后再试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtil.e("当前进度" + currentSize + "______" + totalSize);
            }
        });
    }


    /**
     * 失败对话框
     */
    protected void showFailMessageDialog(String messge) {
        // The single option callback only returns true.
        getStatusDialog()
                .showDialog()
                .SetOnSingleFailOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        return true;
                    }
                })
                .syncSingleOptionFailDialog(messge, "知道了");
    }
}
