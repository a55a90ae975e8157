/*
 * Shows one parking record passed in as a serializable extra: car number, entry time and entry
 * staff, plus exit time, exit staff, fee and duration for completed records. The first image from
 * the record's URL string is loaded into the picture view, and tapping the picture opens a viewer
 * over the full list.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCarSearchResultBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;

public class HomeCarDetailInfoActivity extends BaseActivity {

    TextView textTitle;
    TextView btnMore;
    ImageView ivCarPic;
    TextView tvCarNum;
    TextView tvInTime;
    TextView tvInCheckPerson;
    TextView tvOutTime;
    TextView tvOutCheckPerson;
    TextView tvStopTime;
    TextView tvPrice;
    private ArrayList<String> pictureList = new ArrayList<>();
    private MaterialCarSearchResultBean.ResultBean.ParkingListBean carBean;

    @Override
    public int getContentView() {
        return R.layout.activity_home_car_detail_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Requires an extras bundle holding "carInfo"; without it the reads below throw.
        carBean = (MaterialCarSearchResultBean.ResultBean.ParkingListBean) extras.getSerializable("carInfo");
        tvInTime.setText(carBean.getInTime());
        tvInCheckPerson.setText(carBean.getInStaffName());
        String carNum = carBean.getCarNum();
        // Same split as on the pay screen, so "AB12345" is shown as "AB 12345"; a number shorter
        // than two characters throws here.
        String carPrivince = carNum.substring(0,2);
        String carLeft = carNum.substring(2,carNum.length());
        tvCarNum.setText(carPrivince+" "+carLeft);

        int isCompleted = carBean.getIsCompleted();
        // Only an isCompleted value of 1 fills the exit fields; any other value shows "--" in all
        // four.
        if (isCompleted==1){
            tvOutTime.setText(carBean.getOutTime());
            tvOutCheckPerson.setText(carBean.getOutStaffName());
            tvPrice.setText(carBean.getPrice()+"元");
            tvStopTime.setText(carBean.getParkingTime()+"小时");
        } else {
            tvOutTime.setText("--");
            tvOutCheckPerson.setText("--");
            tvPrice.setText("--");
            tvStopTime.setText("--");
        }

        String imageUrls = carBean.getImageUrls();
        // A null or empty URL string leaves pictureList empty, so no image is requested and a tap
        // on the picture opens the viewer with an empty list.
        if (!TextUtils.isEmpty(imageUrls)) {
            pictureList.addAll(ImageDecodeUtils.getNormalPicList(imageUrls));
        }
        if (pictureList.size() > 0) {
            // ResizeTransform is given the target view; banner_default shows while the image loads
            // and again if loading fails.
            Picasso.with(this).load(pictureList.get(0)).transform(new ResizeTransform(ivCarPic)).error(R.drawable.banner_default).placeholder(R.drawable.banner_default).into(ivCarPic);
        }

    }

    private String getParkingTimeString(long time) {
        // Splits a millisecond count into whole hours and the leftover whole minutes, dropping
        // seconds. For example, 5,400,000 ms gives 1 hour, then (5,400,000 − 3,600,000) / 60,000 =
        // 30 minutes, returned as "1时30分".
        long hour = time / (1000 * 60 * 60);
        long minute = (time - hour * 60 * 60 * 1000) / (60 * 1000);
        return hour + "时" + minute + "分";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_car_pic:
                // Opens the viewer on the whole pictureList, starting at index 0.
                PictureLookActivity.startActivity(this, pictureList, 0);
                break;
            case R.id.btn_more:

                break;
        }
    }
}
