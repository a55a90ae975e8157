/*
 * Shows one praise entry passed in through the launching intent: its title, date and text, and a
 * column of images loaded with Picasso. Tapping an image opens PictureLookActivity at that image's
 * position. initData relies on the view fields already being bound; it reads the entry, fills the
 * text views and then calls initPic. The back area finishes the screen, and a result for the
 * staff-selection request code is stored in two fields.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.AllPriseBean;
import com.elrebex.house.utils.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignPriseDetailActivity extends BaseActivity {


    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    LinearLayout llPic;
    LinearLayout activityAssignPriseDetail;

    /**
     * This is the request code matched in onActivityResult; only results for this code update the
     * assigned user fields.
     */
    private final int REQUEST_CODE_SELECT_STAFF = 300;
    private String assignUserId;
    private String assignUserName;
    private Intent mIntent;
    /**
     * Set from the intent in initData; initPic reads its comma-separated image list.
     */
    private AllPriseBean.ResultBean.PraiseListBean mPriseBean;

    @Override
    public int getContentView() {
        return R.layout.activity_assign_prise_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("表扬详情");
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        // The intent must carry extras holding a Serializable of this type under "info". Without
        // extras, getExtras returns null and this line throws.
        mPriseBean = (AllPriseBean.ResultBean.PraiseListBean) mIntent.getExtras().getSerializable("info");
        tvTitle.setText(mPriseBean.getTitle());
        tvContent.setText(mPriseBean.getContent());
        // Keeps characters 0 through 10 of the creation date; a date string shorter than 11
        // characters makes substring throw.
        tvTime.setText(mPriseBean.getCreateDate().substring(0, 11));
        initPic();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Splits the image list on commas and adds one full-width ImageView per entry. The container
     * stays hidden when the split yields null or an empty list.
     */
    private void initPic() {
        final List<String> imageListd = FileUtils.String2List(mPriseBean.getImageList(), ",");
        llPic.setVisibility(View.GONE);
        if (imageListd != null && imageListd.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageListd.size(); i++) {
                // The first empty entry stops the loop, so later entries get no view, though the
                // list copied for the viewer still holds them. An empty first entry leaves the
                // container visible but empty.
                if (TextUtils.isEmpty(imageListd.get(i))) {
                    break;
                }
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so these gaps change in dp with screen density.
                lp.setMargins(36, 0, 36, 30);
                imageView.setLayoutParams(lp);
                Picasso.with(this)
                        .load(imageListd.get(i))
                        .error(R.drawable.banner_default)
                        .into(imageView);
                llPic.addView(imageView);
                // The index is copied to a final local so each listener opens the viewer at its
                // own image. With entries a, b and c, tapping the second image opens at index 1.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click builds a fresh copy of the whole list, so the viewer always
                        // receives an ArrayList.
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(imageListd);
                        PictureLookActivity.startActivity(AssignPriseDetailActivity.this,list,finalI);
                    }
                });
            }
        }
    }

    /**
     * Only rl_back is handled. The binder also routes btn_more here, but initData hides it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_STAFF:
                assignUserId = data.getStringExtra("userId");
                assignUserName = data.getStringExtra("userName");
                break;
        }
    }
}
