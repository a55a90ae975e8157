/*
 * Shows one leave record, passed in the intent as a Serializable under "bean", on a read-only
 * screen. initData fills the title, applicant and date views from that bean and loads the avatar.
 * It then calls setAlltime, which parses the two displayed dates back to get an inclusive day
 * count, and initPic, which adds one tappable image per attached URL. Every view field is filled
 * by the binder called in onCreate.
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

public class EveryOneLeaveHistoryDetailInfoActivity extends BaseActivity {

    private MangerExamineBean.ResultBean.PropertyLeaveListBean propertyLeaveListBean;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;


    @Override
    public int getContentView() {
        return R.layout.activity_everyone_leave_history_detail_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        // A missing extras bundle or a missing "bean" entry leads to a NullPointerException here
        // or on the next bean call.
        propertyLeaveListBean = (MangerExamineBean.ResultBean.PropertyLeaveListBean) mIntent.getExtras().getSerializable("bean");

        textTitle.setText("请假历史详情");
        btnMore.setVisibility(View.GONE);

        tvUsername.setText(propertyLeaveListBean.getApplyUserName());
        tvLeaveType.setText("#" + propertyLeaveListBean.getLeaveTypeName() + "#");
        tvDesc.setText(propertyLeaveListBean.getLeaveDetails());
        tvDepartment.setText(propertyLeaveListBean.getApplyUserDeptName() + " - " + propertyLeaveListBean.getApplyUserRoleName());
        tvAskTime.setText(propertyLeaveListBean.getApplyTime());
        // Only the first ten characters, the yyyy-MM-dd part, are kept, so any time suffix is
        // dropped. A shorter string throws StringIndexOutOfBoundsException.
        tvStarttime.setText(propertyLeaveListBean.getStartTime().substring(0, 10));
        tvEndtime.setText(propertyLeaveListBean.getEndTime().substring(0, 10));

        // The status text is fixed here and does not come from the bean.
        tvStatus.setText("销假申请待审批");
        // With an empty URL no request is made, and the image view keeps whatever the layout gave
        // it.
        if (!TextUtils.isEmpty(propertyLeaveListBean.getHeadImageUrl())) {
            Picasso.with(this).load(propertyLeaveListBean.getHeadImageUrl()).transform(new CircleImageTransformation())
                    .error(R.drawable.ic_moren_touxiang_boy).placeholder(R.drawable.ic_moren_touxiang_boy).into(ivUsericon);
        }
        // setAlltime parses the text just written to tvStarttime and tvEndtime, so it must run
        // after those two lines.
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
    LinearLayout llPic;
    LinearLayout activityLeaveHistoryDetailInfo;


    /**
     * 结束时间减去开始时间得到总时间
     */
    private void setAlltime() {
        try {
            // Both values are midnights of whole dates, and the difference is rounded to whole
            // days, so the hour and minute parts come out 0. sb then holds digits only, which
            // parseInt below needs.
            long timeS = Util.stringToLong(tvStarttime.getText().toString(), "yyyy-MM-dd");
            long timeE = Util.stringToLong(tvEndtime.getText().toString(), "yyyy-MM-dd");
            long mm = timeE - timeS;
            // Divides the milliseconds down to days, rounds to the nearest whole day, then
            // multiplies back up to seconds. From here on mm is in seconds, which the divisors
            // below assume. Example: dates 3 days apart give 259200000 ms, which is 3 days, so mm
            // becomes 259200.
            mm = Math.round(mm / 1000.0 / (60 * 60 * 24)) * (60 * 60 * 24);
            int day = 60 * 60 * 24;
            int min = 60 * 24;
            // With mm = 259200, dayTime is 3. Every whole day in seconds is a multiple of both day
            // and min, so hourTime and minTiime are both 0.
            int dayTime = (int) (mm / day);
            int hourTime = (int) ((mm % day) / 3600);
            int minTiime = (int) ((mm % min) / 60);
            StringBuffer sb = new StringBuffer();
            sb.append(dayTime);
            if (hourTime != 0) {
                if (hourTime == 24) {
                    sb.append("1");
                } else {
                    sb.append(hourTime);
                    sb.append("小时");
                }
            }
            if (minTiime != 0) {
                sb.append(minTiime);
                sb.append("分钟");
            }
            // The added one counts both the start and the end date, so the example prints 4天 and a
            // leave that starts and ends on the same date prints 1天.
            timeAll.setText(Integer.parseInt(sb.toString()) + 1 + "天");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化图片
     */
    private void initPic() {
        // The comma-separated URL string is split into a list, and the null check below covers a
        // null result.
        final List<String> imageListd = FileUtils.String2List(propertyLeaveListBean.getTerminateImageUrl(), ",");
        // The panel is hidden first and shown only when the list has entries.
        llPic.setVisibility(View.GONE);
        if (imageListd != null && imageListd.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageListd.size(); i++) {
                // An empty entry is skipped. The indices given to the viewer still match list
                // positions.
                if (TextUtils.isEmpty(imageListd.get(i))) continue;
                final ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these gaps vary with screen density.
                lp.setMargins(36, 0, 36, 30);
                imageView.setLayoutParams(lp);
                Picasso.with(EveryOneLeaveHistoryDetailInfoActivity.this).load(imageListd.get(i)).error(R.drawable.banner_default).into(imageView);
                llPic.addView(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<>();
                        // The whole list is passed with the tapped position, as a fresh copy on
                        // each tap.
                        list.addAll(imageListd);
                        PictureLookActivity.startActivity(EveryOneLeaveHistoryDetailInfoActivity.this, list, finalI);
                    }
                });
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder. Until this call every view field of this class is null.
        ButterKnife.bind(this);
    }
}
