/*
 * Shows one leave record that arrives in the launching Intent: the applicant, department and role,
 * leave type, description, request time, start and end dates, a day count and any attached images.
 * After onCreate binds the views, initData reads the serialized bean under "bean", fills the text
 * views and loads the avatar. setAlltime then derives the day count from the dates already
 * displayed, and initPic adds one ImageView per image URL. The back row finishes the activity, and
 * tapping an image opens PictureLookActivity at that image's index.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.utils.CircleImageTransformation;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.utils.FileUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryDetailInfoActivity extends BaseActivity {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    ImageView ivUsericon;
    TextView tvUsername;
    TextView tvDepartment;
    TextView tvStatus;
    TextView tvAskTime;
    TextView tvLeaveType;
    TextView tvDesc;
    TextView tv2;
    TextView tvStarttime;
    TextView tv3;
    TextView tvEndtime;
    TextView timeAll;
    LinearLayout activityLeaveHistoryDetailInfo;
    LinearLayout llPic;
    /**
     * Set once in initData from the Intent extras; initPic reads it later, so initData must run
     * first.
     */
    private MangerExamineBean.ResultBean.PropertyLeaveListBean propertyLeaveListBean;

    @Override
    public int getContentView() {
        return R.layout.activity_leave_history_detail_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        //1、拿到传递过来的数据
        Intent intent = getIntent();
        // getExtras is used without a check, so the launching Intent must carry a Bundle holding a
        // serializable PropertyLeaveListBean under "bean".
        propertyLeaveListBean = (MangerExamineBean.ResultBean.PropertyLeaveListBean) intent.getExtras().getSerializable("bean");

        //2、展示数据
        textTitle.setText("请假历史详情");
        btnMore.setVisibility(View.GONE);
        tvUsername.setText(propertyLeaveListBean.getApplyUserName());
        tvLeaveType.setText("#" + propertyLeaveListBean.getLeaveTypeName() + "#");
        tvDesc.setText(propertyLeaveListBean.getLeaveDetails());
        tvDepartment.setText(propertyLeaveListBean.getApplyUserDeptName() + " - " + propertyLeaveListBean.getApplyUserRoleName());
        tvAskTime.setText(propertyLeaveListBean.getApplyTime());
        // substring(0, 10) keeps the first ten characters, the part that matches the yyyy-MM-dd
        // pattern setAlltime parses back. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        tvStarttime.setText(propertyLeaveListBean.getStartTime().substring(0, 10));
        tvEndtime.setText(propertyLeaveListBean.getEndTime().substring(0, 10));
        tvStatus.setText("销假申请待审批");
        // The avatar is requested only for a non-empty URL, and the default avatar serves as both
        // placeholder and error image.
        if (!TextUtils.isEmpty(propertyLeaveListBean.getHeadImageUrl())){
            Picasso.with(this).load(propertyLeaveListBean.getHeadImageUrl())
                    .transform(new CircleImageTransformation())
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUsericon);
        }

        // Must come after the start and end text is set, because setAlltime reads the dates back
        // from those TextViews.
        setAlltime();

        initPic();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Parses both displayed dates with the yyyy-MM-dd pattern, converts the difference to seconds
     * and shows the rounded whole days plus one, so both end days count. For example, dates three
     * days apart give 259200 s, and 259200 / 86400 = 3, shown as 4天; equal dates show 1天. A parse
     * failure is only printed and leaves timeAll unchanged.
     */
    private void setAlltime() {
        try {
            long timeStartLong = Util.stringToLong(tvStarttime.getText().toString(), "yyyy-MM-dd");
            long timeEndLong = Util.stringToLong(tvEndtime.getText().toString(), "yyyy-MM-dd");
            long timeTotalSec = (timeEndLong - timeStartLong) / 1000;
            int day = 86400;
            int hour = 1440;
            int timeTotalDay = (int) (timeTotalSec / day);
            int timeTotalHour = (int) (timeTotalSec % day / 3600);
            int timeTotalMin = (int) (timeTotalSec % hour / 60);
            StringBuffer sb = new StringBuffer();

            sb.append(timeTotalDay);
            if (timeTotalHour != 0) {
                if (timeTotalHour == 24) {
                    sb.append("1");
                } else {
                    sb.append(timeTotalHour);
                    sb.append("小时");
                }
            }
            if (timeTotalMin != 0) {
                sb.append(timeTotalMin);
                sb.append("分钟");
            }
            timeAll.setText((Math.round((double) timeTotalSec / day) + 1) + "天");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Splits the termination image URLs on commas and adds one full-width ImageView per entry to
     * llPic. The container is hidden first and stays hidden when the list is null or empty.
     */
    private void initPic() {
        List<String> imageListd = FileUtils.String2List(propertyLeaveListBean.getTerminateImageUrl(), ",");
        llPic.setVisibility(View.GONE);
        if (imageListd == null || imageListd.size() <= 0) {
        } else {
            llPic.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageListd.size(); i++) {
                // The loop stops at the first empty entry, so URLs after it get no image view,
                // though the whole list still goes to the viewer on click.
                if (TextUtils.isEmpty(imageListd.get(i))) {
                    break;
                }
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 36 on the left and right, and 30 below each image to
                // space them apart.
                lp.setMargins(36, 0, 36, 30);
                imageView.setLayoutParams(lp);
                Picasso.with(this).load(imageListd.get(i)).error(R.drawable.banner_default).into(imageView);
                llPic.addView(imageView);

                // The loop index is copied into an effectively final local, so the anonymous
                // listener can capture it and open the viewer at this image.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(imageListd);
                        PictureLookActivity.startActivity(LeaveHistoryDetailInfoActivity.this, list, finalI);
                    }
                });
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields through the generated binder, using this activity
        // as the source.
        ButterKnife.bind(this);
    }
}
