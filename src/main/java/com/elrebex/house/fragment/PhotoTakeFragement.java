/*
 * Shows a grid of camera photos with an add slot, up to a configurable maximum. Tapping the add
 * area goes through cameraTask, which asks EasyPermissions for camera and storage access before
 * takeCamera starts the system camera writing to picPath. onActivityResult hands that file to
 * compressPic, which appends a LocalMedia to localMedias. transformPhotoShowList then rebuilds the
 * displayed list with a trailing placeholder as the plus cell, refreshes the adapter and notifies
 * the callback. Deleting through a cell's iv_delete takes the same refresh path, and a maximum of
 * 0 turns the whole picker off.
 */
package com.elrebex.house.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.adapter.ImageAdapter;
import com.elrebex.house.ui.FilePictureLookActivity;
import com.elrebex.house.utils.utils.FileUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PhotoTakeFragement extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private static final String MESSAGE_HINT = "messageHint";
    private static final String PIC_COUNT = "picCount";
    private static final String PIC_PATH = "picPath";
    private static final int REQUEST_CODE_CAMERA = 500;
    /**
     * Request code for the camera activity, matched in onActivityResult.
     */
    private static final int REQUEST_TAKECAMERA = 700;
    //选择的图片
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();
    /**
     * What the adapter shows: localMedias plus, below the maximum, one empty LocalMedia as the
     * plus cell.
     */
    private ArrayList<LocalMedia> localMediasShow=new ArrayList<>();
    private ImageAdapter communityImageAdapter;
    /*选择的图片的最大可选值*/
    private int photoMaxEnable = 8;
    /**
     * Fired on each list rebuild and after each delete with the current localMedias.
     */
    private onPhotoChangeCallBack mPhotoChangeCallBack;
    /**
     * Target file of the pending capture; it is saved in onSaveInstanceState so the path survives
     * recreation while the camera app is in front.
     */
    private String picPath;
    RecyclerView rvPhotosSelect;
    ImageView ivHolder;
    TextView tvPhotoHint;
    RelativeLayout rlAddPhoto;
    private String messageHint;
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * picCount becomes photoMaxEnable in onCreate, and 0 disables the picker.
     */
    public static PhotoTakeFragement newInstance(String msg, String messageHint, int picCount) {
        PhotoTakeFragement fragment = new PhotoTakeFragement();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        bundle.putString(MESSAGE_HINT, messageHint);
        bundle.putInt(PIC_COUNT, picCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the default of 8 stays, but arguments lacking PIC_COUNT give getInt's
        // default of 0.
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
            messageHint = getArguments().getString(MESSAGE_HINT);
            photoMaxEnable = getArguments().getInt(PIC_COUNT);
        }
        if (savedInstanceState != null) {
            picPath = savedInstanceState.getString(PIC_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PIC_PATH, picPath);
    }

    @Override
    protected int getContentView() {
        return R.layout.item_fragement_photo_select;
    }

    @Override
    protected void initListener() {
        // With a maximum of 0 no click listener or adapter is set up, so the add area does
        // nothing.
        if (photoMaxEnable == 0) {
            return;
        }
        rlAddPhoto.setOnClickListener(this);
        rvPhotosSelect.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 3));
        // Starts with no data; the photo list is filled through initData.
        communityImageAdapter = new ImageAdapter(getActivity(), R.layout.item_photo_gridview_layout, null);
        communityImageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        communityImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (localMedias == null||localMedias.size()==0) {//如果集合是空的，那么跳转去相机界面
                    takeCamera();
                } else {
                    // Example with 2 photos and a maximum of 8: the show list has 3 cells,
                    // positions 0 and 1 open the preview, and position 2 is the plus cell and goes
                    // to the camera.
                    if (position < localMedias.size()) {//如果点击的位置在 数据集合的长度内 = 预览图片
                        ArrayList<String> piclist = new ArrayList<String>();
                        for (int j = 0; j < localMedias.size(); j++) {
                            piclist.add(localMedias.get(j).getPath());
                        }
                        FilePictureLookActivity.startActivity(getActivity(),piclist,position);
                    } else {//说明点到了=   = 最后一个item - - 那么跳转去相机界面
                        // This calls takeCamera directly, not cameraTask.
                        takeCamera();
                    }
                }

            }
        });
        communityImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position also indexes localMedias because the placeholder, when present, is
                // always last.
                if (view.getId() == R.id.iv_delete) {
                    localMedias.remove(position);
                    transformPhotoShowListUpdataUi();
                    // transformPhotoShowList has already notified the callback, so a delete
                    // reaches it twice.
                    if (mPhotoChangeCallBack != null) {
                        mPhotoChangeCallBack.onPhotoChange(localMedias);
                    }
                }
            }
        });

        rvPhotosSelect.setNestedScrollingEnabled(false);
        rvPhotosSelect.setAdapter(communityImageAdapter);
        initData(); // the base runs initData first, before the adapter it fills is made here
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        // Must mirror initListener: with a max of 0 the adapter is null and setList would
        // throw.
        if (photoMaxEnable == 0 || communityImageAdapter == null) {
            return;
        }

        // An empty hint keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(messageHint)) {
            tvPhotoHint.setText(messageHint);
        }
        transformPhotoShowListUpdataUi();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_photo:
                cameraTask();
                break;
        }
    }

    /*
  调用系统相机界面，获取拍摄图片*/
    private void takeCamera() {
        // The millisecond timestamp gives each capture its own file name, and picPath is
        // overwritten on each call.
        picPath = FileUtils.getImageSavePath() + "/ztsc_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI passed as EXTRA_OUTPUT, so the camera writes the full image to picPath rather
        // than returning a thumbnail.
        Uri uri = Uri.fromFile(new File(picPath));
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File picFile = new File(picPath);
        File parentFile = picFile.getParentFile();
        // The folder must exist before the camera app writes into it.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_TAKECAMERA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base inflates the layout, so the view binder can fill the four view
        // fields before initListener uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * EasyPermissions calls this method again once every permission in perms is granted for this
     * request code, so the capture starts without another tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Have permission, do the thing!
            takeCamera();
        } else {
            // Shows the rationale with yes and no buttons before the system permission prompt.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(getActivity(), REQUEST_CODE_CAMERA, perms)
                    .setRationale(R.string.rationale_camera)
                    .setPositiveButtonText(R.string.yes)
                    .setNegativeButtonText(R.string.no)
                    .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial can only be undone in system settings; otherwise the local dialog
        // offers to ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), perms)) {
            new AppSettingsDialog.Builder(getActivity()).build().show();
        } else {
            showFailDialog(Manifest.permission.CAMERA);
        }
    }

    /*
    获取权限失败回调*/
    private void showFailDialog(String permission) {
        // Only CAMERA is handled, and onPermissionsDenied always passes CAMERA, even when storage
        // was the permission refused.
        if (Manifest.permission.CAMERA.equals(permission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("请允许摄像头使用权限")
                    .setMessage("我们需要获摄像头权限，以完成拍照功能；否则将影响您的正常使用")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraTask();
                        }
                    });

            // Not cancelable, so the only way out is the button that calls cameraTask again.
            builder.setCancelable(false)
                    .create()
                    .show();
        }


    }

    public void setOnPhoneChangCallBack(onPhotoChangeCallBack callBack) {
        mPhotoChangeCallBack = callBack;
    }

    /**
     * Rejects 0 and negatives, unlike the newInstance path. onCreate overwrites the value from
     * arguments when they exist, so a value set before then is lost.
     */
    public void setPhotoSelectMax(int photoCount) {
        if (photoCount <= 0) {
            throw new RuntimeException("the value of photoCount can't below zone!");
        }
        photoMaxEnable = photoCount;
    }

    public int getPhotoSelectMax() {
        return photoMaxEnable;
    }


    public interface onPhotoChangeCallBack {
        void onPhotoChange(ArrayList<LocalMedia> photos);
    }

    /*初始化时候调用一次
* 或者当有添加、删除操作的时候调用这个，得到图片展示的集合(加号)*/
    private void transformPhotoShowList() {

        // The separate add area shows only while the list is empty; otherwise the plus cell in the
        // grid takes its place.
        rlAddPhoto.setVisibility(View.GONE);//默认隐藏第一个添加图片按钮区域
        if (localMedias == null) {
            localMedias = new ArrayList<>();
        }
        // Example with a maximum of 3: 0 photos gives an empty grid and a visible add area, 2
        // photos give [p1, p2, plus], and 3 photos give [p1, p2, p3] with no plus cell.
        if (localMedias.size() == 0) {//如果本地集合的长度是0，显示添加图片按钮区域
            rlAddPhoto.setVisibility(View.VISIBLE);
            localMediasShow.clear();
        } else if (localMedias.size() < photoMaxEnable) {//如果本地集合的长度是小于最大的可选图片长度，那么加一个假的图片 - - 让适配器显示加号图片
            localMediasShow.clear();
            localMediasShow.addAll(localMedias);
            localMediasShow.add(new LocalMedia());
        } else {//长度已经够了，直接赋值显示就可以
            localMediasShow.clear();
            localMediasShow.addAll(localMedias);
        }
        if (mPhotoChangeCallBack!=null){
            mPhotoChangeCallBack.onPhotoChange(localMedias);
        }
    }

    private void transformPhotoShowListUpdataUi() {
        transformPhotoShowList();
        // Must follow transformPhotoShowList, since the adapter shows localMediasShow as rebuilt
        // there.
        communityImageAdapter.setList(localMediasShow);
    }

    /**
     * 压缩图片
     */
    private void compressPic(Context context, String imagePath) {
        // Puts the compressed copy in the ucrop cache folder when the photo exists; otherwise it
        // uses the photo's own path.
        File thumbnailFile = getThumbnailFile(new File(imagePath));
        File thumbnailDir = thumbnailFile.getParentFile();
        if (!thumbnailDir.exists()) {
            thumbnailDir.mkdirs();
        }
        try {
            File actualImage = new File(imagePath);
            // Scales the photo to at most 960 by 1080 and saves it as a quality-60 JPEG in the
            // cache folder.
            Compressor compressor = new Compressor(context)
                    .setMaxWidth(960)
                    .setMaxHeight(1080)
                    .setQuality(60)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(thumbnailDir.getAbsolutePath());
            compressor.compressToFile(actualImage);
            LocalMedia localPic = new LocalMedia();
            // Records picPath rather than imagePath; in the only call, from onActivityResult, both
            // are the same value.
            localPic.setPath(picPath);
            localPic.setCompressPath(thumbnailFile.getAbsolutePath());
            localMedias.add(localPic);
            transformPhotoShowListUpdataUi();
            Log.e("sdPath2", picPath);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片处理失败，请重新拍照", Toast.LENGTH_SHORT).show();
        }
    }

    private File getThumbnailFile(File file) {

        // A null or missing file is returned unchanged.
        if (file != null && file.exists()) {
            return com.yalantis.ucrop.util.FileUtils.getPhotoCacheDir(getActivity().getApplication(), file);
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_TAKECAMERA:
                // A cancelled capture leaves the list as it was.
                if (resultCode == Activity.RESULT_OK) {
                    compressPic(getActivity().getApplicationContext(), picPath);
                }
                break;
        }

    }
}
