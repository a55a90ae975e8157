/*
 * Screen for replying to one public affair item passed in the launching intent. initData reads the
 * item, then initComment picks one of two modes from its reply text: an editable reply with a
 * photo picker, or a read-only view of the existing reply and its pictures in a three-column grid.
 * A submit goes through onViewClicked, a confirm dialog, an optional photo upload through
 * OssService, and finally userPriseComment, which posts the text plus the joined photo URLs.
 * localMedias, fileUrl and commentEnable carry state between those steps.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.prisereply.UserPriseReplyBean;
import com.elrebex.house.bean.schedule_event.SchedulePublicAffairBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.OssService;

import java.util.ArrayList;
import java.util.List;

public class PublicAffairDealActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate. Each field's type must match the
     * view with its id, or the binder's cast fails.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    EditText etComment;
    FrameLayout framelayoutPhoto;
    LinearLayout llComment;
    Button btnCommitMessage;
    RelativeLayout layoutBottomOne;
    RecyclerView llPic;
    /**
     * Holds the affair being answered, deserialized from the "publicAffairListBean" extra in
     * initData. The later methods dereference it, so none of them may run before initData.
     */
    private SchedulePublicAffairBean.ResultBean.PublicAffairListBean publicAffairListBean;
    private Intent mIntent;
    /**
     * True only when the item had no reply yet; onViewClicked refuses to submit otherwise.
     */
    private boolean commentEnable;
    private PhotoTakeFragement takeFragement;
    /**
     * Holds the latest picked photos and is replaced on each picker change. It is null until the
     * picker first reports, and onDoubleRightCallback treats null the same as an empty list.
     */
    private ArrayList<LocalMedia> localMedias;
    /**
     * When true, onBackPressed sets RESULT_OK for the caller before finishing.
     */
    private boolean isChangeed = false;
    /**
     * Holds the comma-joined URLs of uploaded photos. It stays empty when the reply is sent
     * without pictures, and the request always carries a fileUrl parameter either way.
     */
    private String fileUrl = "";

    @Override
    public int getContentView() {
        return R.layout.activity_public_affair_deal;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("回复");
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        // getExtras() must return a bundle holding the item, since initComment dereferences
        // publicAffairListBean right after this line.
        publicAffairListBean = (SchedulePublicAffairBean.ResultBean.PublicAffairListBean) mIntent.getExtras().getSerializable("publicAffairListBean");
        initComment();
        // The picker fragment is added in both modes. In read-only mode its container has already
        // been set to GONE, so the picker is not shown.
        initPhotoSelectFragment();
    }

    private void initPic() {
        String imageStr = publicAffairListBean.getPropImageUrls();
        // Decodes the stored image string into thumbnail URLs. The grid stays hidden when that
        // yields null or an empty list, for example for an item with no pictures.
        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);
        llPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            BaseQuickAdapter myAdapter = new MyAdapter(R.layout.item_image_grid_3, normalPicList);
            // Three columns per row, so five thumbnails fill one row and two cells of the next.
            // Nested scrolling is turned off so the grid does not scroll on its own.
            llPic.setLayoutManager(new GridLayoutManager(this, 3));
            llPic.setAdapter(myAdapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 初始化评论视图
     */
    private void initComment() {
        String replayContent = publicAffairListBean.getReplayContent();
        // A null or empty reply means nothing has been answered yet, so the field stays editable
        // and submitting is allowed. Any existing reply switches to read-only mode: it shows that
        // text and its pictures and hides both the photo picker and the commit button.
        if (TextUtils.isEmpty(replayContent)) {
            etComment.setEnabled(true);
            btnMore.setText("确认完成");
            commentEnable = true;
        } else {
            etComment.setEnabled(false);
            btnMore.setText("已完成");
            framelayoutPhoto.setVisibility(View.GONE);
            etComment.setText(replayContent);
            commentEnable = false;
            initPic();
            btnCommitMessage.setVisibility(View.GONE);
        }
    }

    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        fTransaction.commit();
        // Each report replaces localMedias with the picker's current list rather than adding to
        // it.
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> _localMedias) {
                localMedias = _localMedias;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 图片上传至阿里云
     */
    public void pictureUpLoad() {
        // Collects the compressed copy of each photo, in the order the picker listed them. Callers
        // must ensure localMedias is non-null and non-empty, as onDoubleRightCallback does.
        ArrayList<String> imgs = new ArrayList<>();
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());
        }
        new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName).asyncImagesUpLoad(imgs, false, new OssService.ImageUpLoadCallback() {
            @Override
            public void onStart() {
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                dissmissLoadingDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> fileUrls) {
                // An empty result stops here, so the reply is not posted.
                if (fileUrls == null || fileUrls.size() == 0) {
                    return;
                }
                // Each URL is followed by a comma, so two URLs a and b become "a,b," with the
                // trailing comma included.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < fileUrls.size(); i++) {
                    stringBuffer.append(fileUrls.get(i));
                    stringBuffer.append(",");
                }
                fileUrl = stringBuffer.toString();
                LogUtil.e("文件上传完成");
                // The reply text is read again at this point, so any edits made while uploading
                // are what gets sent.
                userPriseComment(etComment.getText().toString().trim());
            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                // On upload failure the reply is not posted, and fileUrl keeps its previous value.
                ToastUtils.showToastShort("图片上传失败，请稍后再试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtil.e("当前进度" + currentSize + "______" + totalSize);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_message:
                // Taps are ignored when the item already has a reply. The button is hidden in that
                // mode, so this is a second guard.
                if (!commentEnable) {
                    return;
                }
                // Input made only of whitespace counts as empty because of trim.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtils.showToastShort("请输入回复内容");
                    return;
                }
                // Nothing is sent until the user picks the right-hand option, labelled "确定" in the
                // last argument. The left option only returns.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        // Without photos the reply is posted at once with fileUrl still empty.
                        // With photos the post waits for the upload's onSuccess.
                        if (localMedias == null || localMedias.size() == 0) {
                            //没有图片的时候直接提交
                            userPriseComment(etComment.getText().toString().trim());
                        } else {
                            pictureUpLoad();
                        }
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定要提交么？", "取消", "确定");

                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches finish the activity; they differ only in whether RESULT_OK is set for the
        // caller.
        if (!isChangeed) {
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 提交回复
     */
    private void userPriseComment(final String content) {
        // This check repeats because the upload path calls this method with text read after the
        // upload finishes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastShort("评论内容不可以为空！");
            return;
        }
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<UserPriseReplyBean>post(API.getPublicAffairReplyUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("affairId", publicAffairListBean.getPublicAffairId())
                .params("replay", content)
                .params("fileUrl", fileUrl)
                .execute(new JsonCallback<UserPriseReplyBean>(UserPriseReplyBean.class) {
                    @Override
                    public void onSuccess(Response<UserPriseReplyBean> response) {
                        UserPriseReplyBean userPriseReplyBean = response.body();
                        // The response is checked at two levels. A code other than 200 shows the
                        // envelope's message, then a result status other than 0 shows the result's
                        // information. Only code 200 with status 0 counts as success.
                        if (userPriseReplyBean.getCode() != 200) {
                            ToastUtils.showToastShort(userPriseReplyBean.getMessage());
                            return;
                        }
                        if (userPriseReplyBean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(userPriseReplyBean.getResult().getInformation());
                        } else {
                            showSingleBtnSuccessfulDialog("操作成功！", true);
                        }
                    }

                    @Override
                    public void onError(Response<UserPriseReplyBean> response) {
                        // A failed request shows a retry prompt, and nothing is resubmitted
                        // automatically.
                        showSingleBtnFailDialog("提交失败,请重试");
                    }

                    @Override
                    public void onStart(Request<UserPriseReplyBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, which follows
                        // either onSuccess or onError.
                        createLoadingDialog("正在提交");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * 照片查看适配器
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one thumbnail URL and uses the default banner image while loading and on error. A
         * tap decodes the full-size list from the same stored string and opens PictureLookActivity
         * at this row's position. That list must therefore keep the same order and length as the
         * thumbnail list.
         */
        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(PublicAffairDealActivity.this)
                    .load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(publicAffairListBean.getPropImageUrls());
                    PictureLookActivity.startActivity(PublicAffairDealActivity.this, normalPicList, helper.getPosition());
                }
            });
        }
    }
}
