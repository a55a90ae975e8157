/*
 * Shows one material car record passed in by another screen. initData reads the bean from the
 * "carInfo" extra, writes its times, staff names, plate, price and parking time into the bound
 * views, and loads the first car photo with Picasso. The only click it handles is the back icon,
 * which closes the screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCarSearchResponseBody;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.PictureUtils;

import java.util.List;

public class MaterialCarDetailInfoActivity extends BaseActivity {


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

    private MaterialCarSearchResponseBody.ResultBean.LorryListBean carBean;

    @Override
    public void onClick(View v) {
        // The binder also routes the more button here, but any id other than iv_back does nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_material_car_detail_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra must be a Serializable LorryListBean under the key "carInfo"; the cast fails
        // with an exception for any other type.
        carBean = (MaterialCarSearchResponseBody.ResultBean.LorryListBean) intent.getExtras().getSerializable("carInfo");

        tvInTime.setText(carBean.getInTime());
        tvInCheckPerson.setText(carBean.getInStaffName());
        tvCarNum.setText(carBean.getCarNum());
        tvPrice.setText(carBean.getPrice());
        tvStopTime.setText(carBean.getParkingTime());
        // The out time and out staff name stay blank until the car leaves, so an empty string
        // shows "-" instead of an empty cell.
        if (!carBean.getOutTime().isEmpty()) {
            tvOutTime.setText(carBean.getOutTime());
        } else {
            tvOutTime.setText("-");
        }
        if (!carBean.getOutStaffName().isEmpty()) {
            tvOutCheckPerson.setText(carBean.getOutStaffName());
        } else {
            tvOutCheckPerson.setText("-");
        }


        List<String> pictureList = PictureUtils.getPictureList(carBean.getCarImage());

        // With no pictures the image view keeps its layout default. Otherwise only the first URL
        // is loaded, and a failed load shows the default banner drawable.
        if (pictureList.size() > 0) {
            Picasso.with(this).load(pictureList.get(0))
                    .transform(new ResizeTransform(ivCarPic))
                    .error(com.elrebex.house.R.drawable.banner_default).into(ivCarPic);

        }


    }
}
