/*
 * Shows one image group as a three-column grid, and lets the user add photos to it or delete a
 * selection of them. loadPicList fetches the group, stores its id in ImageGroupId and refills
 * fileList, which backs the adapter. The status field switches the screen between view mode and
 * delete mode, and grid taps, checkmark drawing and the menu button all read it. Adding photos
 * runs cameraTask, then the permission check, the picture picker, pictureUpLoad to OSS, AddImgAll,
 * and finally loadPicList again. Deleting marks items through their select flag and confirms in a
 * dialog; deletePic then posts the ids and removes the items from the list.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.PictureConfig;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.DeletePicBean;
import com.elrebex.house.bean.ImageGroupResponseBody;
import com.elrebex.house.bean.addfile.AddFileResponse;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.ADialog;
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

public class CommunityPicLookActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvPic;
    private MyAdapter myAdapter;
    /**
     * The per-item select flag on these beans is the only record of which pictures are chosen in
     * delete mode.
     */
    private List<ImageGroupResponseBody.ResultBean.FileListBean> fileList = new ArrayList<>();
    SwipeRefreshLayout srl;
    RelativeLayout rlMenu;
    TextView tvCancel;
    RelativeLayout rlBack;
    RelativeLayout activityCommunityPicLook;
    ImageView ivMenu;
    /**
     * The two mode values only need to differ from each other; status starts in view mode.
     */
    public static final int STATUS_LOOK = 13;
    public static final int STATUS_DELETE = 14;
    private int status = STATUS_LOOK;
    CustomPageStatusView pageStatusView;
    /**
     * Set on every successful load and sent as groupId by AddImgAll. It stays null until a load
     * succeeds.
     */
    private  String ImageGroupId;
    private ImageGroupResponseBody imageGroupResponseBody;
    @Override
    public int getContentView() {
        return R.layout.activity_community_pic_look;
    }

    @Override
    public void initListener() {
        // The request is asynchronous, so the spinner is cleared as soon as the request is sent
        // rather than when the data arrives.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPicList();
                srl.setRefreshing(false);
            }
        });


        // The status page's retry action runs the same load as a pull-to-refresh.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                loadPicList();
            }
        });
    }

    @Override
    public void initData() {
        // The title comes from the "funtionTitle" intent extra. If the extra is missing, the title
        // is set to null.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setText("编辑");
        // btnMore is hidden, so the menu icon is the only visible header action.
        btnMore.setVisibility(View.GONE);
        ivMenu.setVisibility(View.VISIBLE);
        srl.setColorSchemeColors(refreshColorArray);
        // Three columns, stacked vertically.
        rvPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new MyAdapter(R.layout.item_mommunity_album, fileList);
        rvPic.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same tap opens the viewer in view mode and toggles the item's selection in
                // delete mode.
                switch (status) {
                    case STATUS_LOOK:
                        // The URL list follows fileList order, so the tapped position opens that
                        // same image in the viewer.
                        ArrayList<String> normalPicList = new ArrayList<>();
                        for (int i = 0; i < fileList.size(); i++) {
                            normalPicList.add(fileList.get(i).getFileUrl());
                        }
                        PictureLookActivity.startActivity(CommunityPicLookActivity.this, normalPicList, position);
                        break;
                    case STATUS_DELETE:
                        boolean select = fileList.get(position).isSelect();
                        if (select) {
                            fileList.get(position).setSelect(false);
                        } else {
                            fileList.get(position).setSelect(true);
                        }
                        // The selection is recounted over the whole list on every tap. Example:
                        // two pictures are selected and a third is tapped, so count is 3, the
                        // title reads "已选择3张" and the delete icon is shown. Deselecting down to
                        // zero hides the icon, so delete cannot be pressed with nothing chosen.
                        int count = 0;
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileList.get(i).isSelect()) {
                                count++;
                            }
                        }
                        if (count == 0) {
                            textTitle.setText("请选择要删除的图片");
                            ivMenu.setVisibility(View.GONE);
                        } else {
                            textTitle.setText("已选择" + count + "张");
                            ivMenu.setVisibility(View.VISIBLE);
                        }
                        // Only the tapped cell is redrawn, which refreshes its checkmark.
                        myAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        loadPicList();
        // The popup is built once here. An rl_menu tap in view mode shows it, so it must exist
        // before the first click.
        myPopWindow  = new MyPopWindow(this);
    }

    private MyPopWindow myPopWindow;

    @SuppressLint("InlinedApi")
    public class MyPopWindow extends PopupWindow implements View.OnClickListener {
        private LinearLayout add;
        private LinearLayout scan;
        private Context context;
        private View view;

        public MyPopWindow(Context context) {
            this(context, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        public MyPopWindow(Context context, int width, int height) {
            super(context);
            this.context = context;
            this.setWidth(width);
            this.setHeight(height);
            // Focusable and outside-touchable with a transparent background, so a tap outside
            // closes the popup.
            setFocusable(true);
            setOutsideTouchable(true);
            setTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            setBackgroundDrawable(dw);
            view = LayoutInflater.from(context).inflate(
                    R.layout.layout_mypopwin, null);
            setContentView(view);

            // The field names are crossed: scan holds ll_pic_add and add holds ll_pic_delete.
            // onClick goes by view id, so the names have no effect.
            scan = view.findViewById(R.id.ll_pic_add);
            add = view.findViewById(R.id.ll_pic_delete);
            scan.setOnClickListener(this);

            add.setOnClickListener(this);

        }
        @SuppressLint("InlinedApi")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The popup closes before the permission check and the picker open.
                case R.id.ll_pic_add:
                    dismiss();
                    cameraTask();
                    textTitle.setText("图片管理");
                    break;
                case R.id.ll_pic_delete:
                    // status is changed before notifyDataSetChanged, so convert draws the
                    // selection icons. The menu icon becomes the delete icon but stays hidden
                    // until something is selected.
                    status = STATUS_DELETE;
                    dismiss();
                    rlBack.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    myAdapter.notifyDataSetChanged();
                    textTitle.setText("请选择要删除的图片");
                    ivMenu.setImageResource(R.drawable.nav_ic_delete_y);
                    ivMenu.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Posts the user id, token and managed district to the image-group endpoint. The response
     * decides both the list contents and which status page is shown.
     */
    private void loadPicList() {
        OkGo.<ImageGroupResponseBody>post(API.getImageGroupUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<ImageGroupResponseBody>(ImageGroupResponseBody.class) {

                    @Override
                    public void onStart(Request<ImageGroupResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only while the grid is empty, so a refresh
                        // keeps the current pictures on screen.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onSuccess(Response<ImageGroupResponseBody> response) {
                        imageGroupResponseBody = response.body();

                        // DataParserHelper uses the response code and the result status to decide
                        // whether the success callback runs or the error branch runs.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(imageGroupResponseBody.getCode(), imageGroupResponseBody.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                ImageGroupResponseBody.ResultBean result = imageGroupResponseBody.getResult();
                                ImageGroupId = result.getImageGroupId();
                                // Clearing and then adding all items replaces the whole list with
                                // the server's copy.
                                fileList.clear();
                                fileList.addAll(result.getFileList());
                                myAdapter.notifyDataSetChanged();
                                // Returns true only when the refreshed list has at least one item.
                                return myAdapter.getData().size() == 0 ? false : true;
                            }

                            @Override
                            public void onError(int status, int code) {
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<ImageGroupResponseBody> response) {
                        // With nothing loaded yet, the error page is shown. Otherwise the old
                        // pictures stay and only a toast appears.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error. Any exception from the status view is
                        // caught and printed, so it cannot escape the callback.
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * An inner class, so convert reads the activity's current status to decide whether to show
     * selection icons.
     */
    public class MyAdapter extends BaseQuickAdapter<ImageGroupResponseBody.ResultBean.FileListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, @Nullable List<ImageGroupResponseBody.ResultBean.FileListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ImageGroupResponseBody.ResultBean.FileListBean item) {
            ImageView ivSelect = helper.getView(R.id.iv_select);
            switch (status) {
                case STATUS_LOOK:
                    ivSelect.setVisibility(View.GONE);
                    break;
                case STATUS_DELETE:
                    ivSelect.setVisibility(View.VISIBLE);
                    if (item.isSelect()) {
                        ivSelect.setImageResource(R.drawable.list_ic_staff_selected);
                    } else {
                        ivSelect.setImageResource(R.drawable.list_ic_staff_normal);
                    }
                    break;
            }
            // The spinner is shown every time a cell is bound and hidden on either Picasso
            // callback, so it never stays on after a failed load.
            final ProgressBar progressBar = helper.getView(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);

            String imgUrl = item.getFileUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // A non-empty URL is passed through ImageDecodeUtils.getSmallImgUrl with ","
                // before loading.
                imgUrl = ImageDecodeUtils.getSmallImgUrl(imgUrl, ",");

            }
            // An empty URL is swapped for a fixed non-empty string, so load always gets a
            // non-empty path; a failed load then shows banner_default. ResizeTransform is built
            // from the target ImageView.
            Picasso.with(getApplicationContext()).load(TextUtils.isEmpty(imgUrl) ? "http://aaa" : imgUrl)
                    .placeholder(R.drawable.banner_default)
                    .tag("MyCommunityAlbumActivity")
                    .transform(new ResizeTransform((ImageView) helper.getView(R.id.imageview)))
                    .error(R.drawable.banner_default).into((ImageView) helper.getView(R.id.imageview), new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Handles the four bound clickable views. btn_more has no case here, so its clicks change
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_menu:
                if (status == STATUS_LOOK) {
                    // 33 and -20 are the popup's pixel offsets from the bottom-left corner of
                    // rlMenu.
                    myPopWindow.showAsDropDown(rlMenu, 33, -20);
                } else {
                    // Joins the ids of the selected items, each followed by a comma. Example: ids
                    // 5 and 8 selected gives "5,8,". An empty result means nothing is selected.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).isSelect()) {
                            stringBuffer.append(fileList.get(i).getFileId() + ",");
                        }
                    }

                    String fileIds = stringBuffer.toString();

                    if (TextUtils.isEmpty(fileIds)) {
                        ToastUtils.showToastShort("您没有选中任何图片！");
                        return;
                    }

                    // The right-hand button ("确定") starts deletePic. The left-hand button only
                    // closes the dialog.
                    getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                        @Override
                        public boolean onDoubleLeftCallback() {
                            return true;
                        }

                        @Override
                        public boolean onDoubleRightCallback() {
                            deletePic();
                            return true;
                        }
                    }).syncDoubleOptionDialog("你确定要删除吗？", "取消", "确定");
                }
                break;
            case R.id.tv_cancel:
                // Leaving delete mode clears every select flag, so a later return to delete mode
                // starts with nothing chosen, and it restores the view-mode header.
                status = STATUS_LOOK;
                for (int i = 0; i < fileList.size(); i++) {
                    fileList.get(i).setSelect(false);
                }
                myAdapter.notifyDataSetChanged();
                rlBack.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                ivMenu.setImageResource(R.drawable.nav_ic_edit);
                ivMenu.setVisibility(View.VISIBLE);
                textTitle.setText("图片管理");
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the comma-joined id string from the current select flags and posts it with the user
     * id and token, with the trailing comma included.
     */
    private void deletePic() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isSelect()) {
                stringBuffer.append(fileList.get(i).getFileId() + ",");
            }
        }

        String fileIds = stringBuffer.toString();

        OkGo.<DeletePicBean>post(API.getDeleteImagesUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("fileIds", fileIds)
                .execute(new JsonCallback<DeletePicBean>(DeletePicBean.class) {
                    @Override
                    public void onStart(Request<DeletePicBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("正在删除");
                    }

                    @Override
                    public void onSuccess(Response<DeletePicBean> response) {
                        DeletePicBean body = response.body();
                        DeletePicBean.ResultBean result = body.getResult();
                        // This local status shadows the mode field. A result status of 0 counts as
                        // success; any other value shows a toast and leaves the list unchanged.
                        int status = result.getStatus();
                        if (status == 0) {
                            showSingleBtnSuccessfulDialog("删除成功");
                        } else {
                            ToastUtils.showToastShort("删除失败，请重试");
                            return;
                        }
                        // Selected items are gathered first and removed in one removeAll, so no
                        // index shifts while the loop runs. The screen stays in delete mode with
                        // nothing selected, and the header is reset to match.
                        List<ImageGroupResponseBody.ResultBean.FileListBean> temp = new ArrayList<>();
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileList.get(i).isSelect()) {
                                temp.add(fileList.get(i));
                            }
                        }
                        fileList.removeAll(temp);
                        textTitle.setText("请选择要删除的图片");
                        ivMenu.setVisibility(View.GONE);
                        myAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<DeletePicBean> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The loading dialog opened in onStart is closed here whether the request
                        // succeeded or failed.
                        dissmissLoadingDialog();
                    }
                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the four click handlers through
        // CommunityPicLookActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }
    private ArrayList<LocalMedia> localMedias= new ArrayList<>();

    private static final int EDIT_PIC = 10;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for EDIT_PIC reloads the list. Other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_PIC:
                    loadPicList();
                    break;
                default:
                    break;
            }
        }

    }
    private static final int REQUEST_CODE_CAMERA_PERM = 100;


    /**
     * Both camera and storage write access are required before the picker opens.
     */
    private String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * EasyPermissions calls this method again once every permission in perms is granted under
     * REQUEST_CODE_CAMERA_PERM.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA_PERM)
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The picked items are stored in localMedias and uploaded right away.
            PictureSelectUtils.selectPhotos(this, 9, true, 60, null, new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    LogUtil.e(resultList.toString());
                    // The cast assumes the picker hands back an ArrayList.
                    localMedias = (ArrayList<LocalMedia>) resultList;
                    pictureUpLoad();
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, getString(
                    R.string.rationale_phone_status), REQUEST_CODE_CAMERA_PERM, perms);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions is what leads to onPermissionsGranted/Denied and
        // the automatic re-run of cameraTask.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }



    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings. Otherwise the explanation
        // dialog is shown, and its button runs cameraTask again, which asks once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //引导用户前往设置当中开启相应权限
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            //拒绝授权回调
            showFailDialog(Manifest.permission.CAMERA);
        }
    }
    /**
     * Only the CAMERA name shows a dialog. The dialog cannot be cancelled, so the user must press
     * its single button.
     */
    private void showFailDialog(String name){
        if(Manifest.permission.CAMERA.equals(name)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请允许相册使用权限")
                    .setMessage("此功能需要访问您的手机相册，为了不影响正常您的使用请同意此权限")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraTask();
                        }
                    });
            builder.setCancelable(false).create().show();
        }


    }

    /**
     * Uploads the compressed path of each picked item to the configured OSS bucket. The upload
     * callbacks open and close the loading dialog.
     */
    public void pictureUpLoad() {
        ArrayList<String> imgs = new ArrayList<>();
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());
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
                // An empty upload result stops here, so nothing is added to the group.
                if (fileUrlList == null || fileUrlList.size() == 0) {
                    return;
                }
                // Joins the uploaded URLs, each followed by a comma. Example: "a" and "b" become
                // "a,b,".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < fileUrlList.size(); i++) {
                    stringBuffer.append(fileUrlList.get(i));
                    stringBuffer.append(",");
                }
                LogUtil.e("文件上传完成");
                AddImgAll(stringBuffer.toString());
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
     * Posts the joined URLs with ImageGroupId, so a load must have succeeded first. A response
     * code other than 200 shows that code, a non-zero result status shows the server's message,
     * and only full success reloads the grid.
     */
    private void AddImgAll(String imgStr) {

        OkGo.<AddFileResponse>post(API.getAddFileURL())
                .tag(this)
                .params("url", imgStr)
                .params("groupId", ImageGroupId)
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
                      loadPicList();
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
