/*
 * Lets the user view, add and delete the pictures of one image group, shown in a three-column
 * grid. The group arrives as a serialized "bean" extra plus an "ImageGroupId" string. picList
 * mirrors the group's file list with one empty entry appended as a trailing add tile, and every
 * position check depends on that tile being last. Deleting or adding goes to the server, and the
 * grid is then rebuilt from a fresh fetch in reLoadPicList. Adding runs a permission check, the
 * picker, a cloud upload through OssService, then a server call with the joined URLs. changeTag
 * records any change, so leaving the screen reports RESULT_OK.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.PictureConfig;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.DeleteImageResponseBody;
import com.elrebex.house.bean.ImageGroupResponseBody;
import com.elrebex.house.bean.addfile.AddFileResponse;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.OssService;
import com.elrebex.house.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：  编辑图片界面
 * 包名:     com.elrebex.house.ui.
 */

public class EditCommunityPicActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Filled by the generated view binder in onCreate and cleared by its unbind; initData
     * dereferences all three, so binding must already have run.
     */
    RecyclerView recyclerView;
    TextView textTitle;
    TextView btnMore;
    //图片列表
    private List<ImageGroupResponseBody.ResultBean.FileListBean> picList = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Kept from initData so onBackPressed can hand the same launch intent back as the result data.
     */
    private Intent intent;
    /**
     * Group id sent along with newly uploaded URLs in AddImgAll.
     */
    private String imageGroupId;
    /**
     * Starts as the group passed in the "bean" extra and is replaced by every successful reload.
     */
    private ImageGroupResponseBody imageGroupResponseBody;
    /**
     * Pictures chosen in the picker; handed to the picker each time it opens, and cleared once the
     * server has accepted the upload.
     */
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();
    /**
     * True while delete icons are shown; a long press sets it, and any tap on a tile clears it.
     */
    private boolean isEditing = false;
    /**
     * 是否对图片进行了更改    默认值0 1则改变了
     */
    private int changeTag = 0;
    /**
     * 权限申请代码
     */
    private static final int REQUEST_CODE_CAMERA_PERM = 100;

    @Override
    public int getContentView() {   //绑定布局
        return R.layout.activity_edit_community_pic;
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        textTitle.setText("图片编辑");

        btnMore.setText("保存");

        intent = getIntent();


        // getExtras() is dereferenced without a check, so the activity expects to be started with
        // both extras in a bundle.
        imageGroupId = intent.getStringExtra("ImageGroupId");
        imageGroupResponseBody = (ImageGroupResponseBody) intent.getExtras().getSerializable("bean");
        myAdapter = new MyAdapter(R.layout.item_picture_edit, picList);
        // Three tiles per row, each inflated from item_picture_edit.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The last position is always the appended add tile, so a tap there leaves editing
                // mode and starts the permission-and-picker flow instead of opening a picture.
                if (position == picList.size() - 1) {
                    isEditing = false;
                    myAdapter.notifyDataSetChanged();
                    cameraTask();
                } else {

                    // While editing, tapping a picture only hides the delete icons rather than
                    // opening the viewer.
                    if (isEditing) {
                        isEditing = false;
                        myAdapter.notifyDataSetChanged();
                    } else {
                        // The viewer list leaves out the trailing add tile; because that tile is
                        // last, position still points at the same picture. With three pictures
                        // plus the tile, tapping position 1 opens entry 1 of a three-item list.
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < picList.size() - 1; i++) {
                            list.add(picList.get(i).getFileUrl());
                        }

                        PictureLookActivity.startActivity(EditCommunityPicActivity.this, list, position);

                    }

                }


            }
        });
        myAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Any long press, the add tile included, switches every tile into editing mode;
                // returning true consumes the event, so no item click follows it.
                isEditing = true;
                myAdapter.notifyDataSetChanged();
                return true;
            }
        });
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // iv_delete is the only child view registered for clicks, and it is hidden
                        // on the add tile, so position always refers to a real picture here.
                        deletePic(picList.get(position).getFileId());
                        return;
                }
            }
        });

        //加载图片列表数据
        loadPicList();
    }

    /**
     * Builds the grid from the group passed in, with no network call; clearing first and then
     * appending the empty entry leaves exactly one add tile, at the end.
     */
    private void loadPicList() {
        ImageGroupResponseBody.ResultBean result = imageGroupResponseBody.getResult();

        picList.clear();
        picList.addAll(result.getFileList());
        picList.add(new ImageGroupResponseBody.ResultBean.FileListBean());
        myAdapter.notifyDataSetChanged();

    }

    private void reLoadPicList() {
        // Fetches the group again with the signed-in user's id and token; the request is tagged
        // with this activity.
        OkGo.<ImageGroupResponseBody>post(API.getImageGroupUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .execute(new JsonCallback<ImageGroupResponseBody>(ImageGroupResponseBody.class) {
                    @Override
                    public void onSuccess(Response<ImageGroupResponseBody> response) {
                        // The fresh body replaces the stored one, and picList is rebuilt exactly
                        // as in loadPicList so the add tile stays last.
                        imageGroupResponseBody = response.body();

                        ImageGroupResponseBody.ResultBean result = imageGroupResponseBody.getResult();

                        picList.clear();
                        picList.addAll(result.getFileList());
                        picList.add(new ImageGroupResponseBody.ResultBean.FileListBean());
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<ImageGroupResponseBody> response) {

                    }


                    @Override
                    public void onStart(Request<ImageGroupResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opened here is closed in onFinish, which OkGo calls after
                        // either success or error.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }


    @Override
    public void onClick(View view) {

    }


    /**
     * Inner class, so convert can read the activity's picList and isEditing directly.
     */
    public class MyAdapter extends BaseQuickAdapter<ImageGroupResponseBody.ResultBean.FileListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<ImageGroupResponseBody.ResultBean.FileListBean> data) {
            super(layoutResId, data);
            // Without this registration the activity's item-child listener would never receive
            // taps on the delete icon.
            addChildClickViewIds(R.id.iv_delete);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageGroupResponseBody.ResultBean.FileListBean item) {

            ImageView imageView = helper.getView(R.id.imageview);
            ImageView delete = helper.getView(R.id.iv_delete);
            // The add tile is recognised by its position, not its content: the last position gets
            // the add drawable and never shows a delete icon.
            if (helper.getPosition() == picList.size() - 1) {
                Picasso.with(EditCommunityPicActivity.this.getApplicationContext()).load(R.drawable.img_ic_add).into(imageView);
                delete.setVisibility(View.GONE);

            } else {

                if (!TextUtils.isEmpty(item.getFileUrl())) {
                    // Only the first URL that ImageDecodeUtils derives from the file URL is
                    // loaded; the tag lets onDestroy cancel loads still pending.
                    ArrayList<String> smallPicList = ImageDecodeUtils.getSmallPicList(item.getFileUrl());
                    String url = smallPicList.get(0);

                    Picasso.with(EditCommunityPicActivity.this.getApplicationContext())
                            .load(url)
                            .tag("EditCommunityPicActivity")
                            .transform(new ResizeTransform(imageView))
                            .placeholder(R.drawable.banner_default)
                            .error(R.drawable.banner_default)
                            .into(imageView);

                }

                // Icon visibility follows isEditing, which is why every change to that flag is
                // followed by notifyDataSetChanged to redraw all tiles.
                if (isEditing) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }


            }

        }
    }

    /**
     * Deletes one file by id. On success the grid is reloaded from the server rather than edited
     * in place, so picList keeps matching the server's list.
     */
    private void deletePic(String fileid) {
        OkGo.<DeleteImageResponseBody>post(API.deleteSingleImageUrl())
                .tag(this)
                .params("fileId", fileid)
                .execute(new JsonCallback<DeleteImageResponseBody>(DeleteImageResponseBody.class) {
                    @Override
                    public void onSuccess(Response<DeleteImageResponseBody> response) {

                        DeleteImageResponseBody body = response.body();
                        // changeTag is set as soon as the server answers with code 200, before the
                        // status is read; a status of 0 is reported as a successful delete.
                        if (body.getCode() == 200) {
                            changeTag = 1;
                            DeleteImageResponseBody.ResultBean result = body.getResult();
                            if (result.getStatus() == 0) {
                                ToastUtils.showToastShort("删除成功");
                                reLoadPicList();
                            } else {
                                ToastUtils.showToastShort("删除失败，请重试");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<DeleteImageResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onStart(Request<DeleteImageResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // Shows a loading dialog with its own text; onFinish closes it.
                        createLoadingDialog("正在删除。。。");
                    }
                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated EditCommunityPicActivity$$ViewBinder, which fills the view fields and
        // attaches the two click listeners.
        ButterKnife.bind(this);
    }

    /**
     * The back area and the save button take the same path, so saving only means leaving and
     * reporting changeTag; no extra data is sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_more:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned only after a delete or an add; the original launch intent is sent back
        // unchanged.
        if (changeTag == 1) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }

    }

    //动态权限申请    给权限打开相机系统
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @AfterPermissionGranted(REQUEST_CODE_CAMERA_PERM)
    private void cameraTask() {
        // With both permissions held, the picker opens at once. Otherwise EasyPermissions asks for
        // them, and the AfterPermissionGranted annotation with the same request code makes it call
        // this method again once all are granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 选择图片
            PictureSelectUtils.selectPhotos(this, 9, true, 60, localMedias, new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    LogUtil.e(resultList.toString());
                    // The picker's result becomes the stored selection and is uploaded straight
                    // away.
                    localMedias = (ArrayList<LocalMedia>) resultList;

                    upLoadPic();
                }
            });

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status), REQUEST_CODE_CAMERA_PERM, perms);
        }
    }

    /**
     * 请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied and the annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings, so that dialog is shown;
        // otherwise a dialog offers to ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showFailDialog(Manifest.permission.CAMERA);
        }

    }

    private void showFailDialog(String permission) {
        // Only the camera permission has a dialog; any other value shows nothing. The dialog
        // cannot be dismissed by tapping outside it, and its button calls cameraTask again to
        // re-check and re-request.
        if (Manifest.permission.CAMERA.equals(permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许获取相册权限").setMessage("此功能需要获取获取相册权限；拒绝后您将无法正常使用此功能").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cameraTask();
                }
            });
            builder.setCancelable(false).create().show();
        }

    }

    @Override
    protected void onDestroy() {
        // The tag cancelled here matches the one set on every thumbnail load in convert.
        super.onDestroy();
        // 取消Picasso加载
        Picasso.with(getApplicationContext()).cancelTag("EditCommunityPicActivity");

    }


    public void upLoadPic() {


        // An empty selection only shows a prompt; otherwise the compressed copy of each picked
        // image, not the original file, is uploaded.
        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加图片");
            return;
        }
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < localMedias.size(); i++) {
            imgs.add(localMedias.get(i).getCompressPath());
        }

        // A new OssService is built on each call from the application-wide OSS client and the
        // configured bucket name.
        final OssService ossService = new OssService(MApplicationInfo.getInstance().getOss(),
                ConstantValue.AliOSSconfig.bucketName);

        ossService.asyncImagesUpLoad(imgs, false, new OssService.ImageUpLoadCallback() {
            @Override
            public void onStart() {
                // The loading dialog covers the whole upload and is closed in onFinish.
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                dissmissLoadingDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> fileUrlList) {

                // A null or empty URL list ends here without a message, so AddImgAll is never
                // called with nothing to add.
                if (fileUrlList == null || fileUrlList.size() == 0) {

                    return;
                }
                // Each URL is followed by a comma, so "a" and "b" become "a,b," with a trailing
                // comma.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    sb.append(fileUrlList.get(i) + ",");
                }
                LogUtil.e("文件上传完成");
                AddImgAll(sb.toString());

            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                ToastUtils.showToastShort("服务器开小差了，请稍后重试");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                LogUtil.e("当前进度" + currentSize + "______" + totalSize);
            }
        });
    }

    private void AddImgAll(String imgStr) {
        // Registers the uploaded URLs with the group. A code other than 200 shows just that code,
        // and a status other than 0 shows the server's information text; neither changes state.
        OkGo.<AddFileResponse>post(API.getAddFileURL())
                .tag(this)
                .params("url", imgStr)
                .params("groupId", imageGroupId)
                .execute(new JsonCallback<AddFileResponse>(AddFileResponse.class) {
                    @Override
                    public void onSuccess(Response<AddFileResponse> response) {

                        AddFileResponse body = response.body();
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("" + body.getCode());
                            return;
                        }

                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        // 添加成功
                        changeTag = 1;
                        // The selection is cleared once the server holds the files. The grid is
                        // then fetched again, so the new pictures appear before the add tile.
                        localMedias.clear();

                        reLoadPicList();


                    }

                    @Override
                    public void onError(Response<AddFileResponse> response) {
                        ToastUtils.showToastShort("服务器开小差了，请稍后重试");
                    }

                    @Override
                    public void onStart(Request<AddFileResponse, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });

    }
}
