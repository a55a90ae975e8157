/*
 * Runs the patrol registration form. Tapping the add-photo row checks the camera and storage
 * permissions, then opens the picture picker, and the picked media feed a three-column grid. When
 * permissions are missing, EasyPermissions asks for them; once all are granted, its annotation
 * calls phoneStatusTask again, which reaches addNewPhotos. localMedias holds the latest selection
 * and is handed back to the picker each time. The submit button only shows a toast.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.PictureConfig;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.AddPhotoAdapter;
import com.elrebex.house.customview.NoScrollAndShowAllGridView;
import com.elrebex.house.utils.PictureSelectUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HomeSecurityPatrolItemActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, EasyPermissions.PermissionCallbacks {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView view3;
    TextView tvItemTypePatrol;
    ImageView view4;
    RelativeLayout rlSelectType;
    TextView view2;
    EditText etDescribePatrol;
    NoScrollAndShowAllGridView gvPatrolAddPhotos;
    LinearLayout llPatrolAddPhoto;
    LinearLayout activityScheduleList;
    private static final int REQUEST_CODE_CAMERA = 300;
    /**
     * Both permissions must be held before the picker opens; holding only one still triggers a
     * request.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private AddPhotoAdapter addPhotoAdapter;
    private ArrayList<LocalMedia> localMedias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_security_patrol_item;
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        rlSelectType.setOnClickListener(this);
        llPatrolAddPhoto.setOnClickListener(this);
        addPhotoAdapter = new AddPhotoAdapter(this, null);
        gvPatrolAddPhotos.setAdapter(addPhotoAdapter);
        // With three columns, five photos fill one full row and two cells of the next.
        gvPatrolAddPhotos.setNumColumns(3);
        gvPatrolAddPhotos.setOnItemLongClickListener(this);
        gvPatrolAddPhotos.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        textTitle.setText("巡查登记");
        btnMore.setText("提交");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.ll_patrol_add_photo:
                phoneStatusTask();
                break;
            case R.id.btn_more:
                ToastUtils.showToastShort("提交");
                break;
            default:
                break;
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void phoneStatusTask() {
        // hasPermissions is true only when every entry of perms is granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            addNewPhotos();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_CODE_CAMERA, perms)
                    .setRationale(R.string.rationale_camera)
                    .setPositiveButtonText(R.string.yes)
                    .setNegativeButtonText(R.string.no)
                    .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions. It calls onPermissionsGranted or
        // onPermissionsDenied, and on a full grant for code 300 it also calls the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog. An ordinary denial changes
        // nothing, so the user can tap the add-photo row again to be asked anew.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private void addNewPhotos() {
        // localMedias is null before the first pick; after that it holds the previous selection.
        PictureSelectUtils.selectPhotos(this, 5, true, 60, localMedias, new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                LogUtil.e(resultList.toString());
                // The callback's list must be an ArrayList, since it is cast to one. The new list
                // replaces the old selection outright.
                localMedias = (ArrayList<LocalMedia>) resultList;
                // The add-photo row hides as soon as at least one item is picked, and it reappears
                // when the picker returns an empty list.
                if (localMedias.size() > 0) {
                    llPatrolAddPhoto.setVisibility(View.GONE);
                } else {
                    llPatrolAddPhoto.setVisibility(View.VISIBLE);
                }
                addPhotoAdapter.setImagesList(localMedias);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
