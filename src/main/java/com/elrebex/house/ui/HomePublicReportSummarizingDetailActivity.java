/*
 * Shows one public report passed in through the intent: its category, date, text, reporter name
 * and address, avatar, and a two-column grid of its pictures. initData stores the report in a
 * field that the picture clicks and the deal button reuse later, so it must run before either is
 * used. Tapping a thumbnail opens the full-size image list at that position. The deal button is
 * shown for only one status, and it forwards the same report to the handling screen for a result.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.publicAffair.PublicReportBody;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 公共报事详情
 */
public class HomePublicReportSummarizingDetailActivity extends BaseActivity {
    /**
     * Request code used when the deal button starts the handling screen.
     */
    private static final int REQUEST_CODE_DETAIL = 300;
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvDeal;
    ImageView ivLocationIcon;
    RoundImageView ivUserHead;
    TextView tvUserName;
    TextView tvUserHouse;
    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    /**
     * Picture grid, filled by initPic and hidden when the report has no pictures.
     */
    RecyclerView llPic;
    /**
     * Report read from the intent in initData; initPic, each thumbnail click and the deal button
     * all read it afterwards.
     */
    private PublicReportBody.ResultBean.PublicAffairListBean publicAffairListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_public_report_summarizing_detail;
    }

    @Override
    public void initListener() {
        // A view keeps only one click listener, so whichever runs last, this call or the binder's,
        // decides whether back clicks are debounced.
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        textTitle.setText("公共报事详情");
        btnMore.setVisibility(View.GONE);
        // The intent must carry the report under the key publicAffairListBean, since every
        // following line reads from it.
        publicAffairListBean = (PublicReportBody.ResultBean.PublicAffairListBean) getIntent().getSerializableExtra("publicAffairListBean");
        String affairCategory = publicAffairListBean.getAffairCategoryName();
        String affairDiscribe = publicAffairListBean.getAffairDiscribe();
        String createDate = publicAffairListBean.getCreateDate();
        tvTitle.setText(affairCategory);
        tvTime.setText(createDate);
        tvContent.setText(affairDiscribe);
        tvUserName.setText(publicAffairListBean.getUserRealName());
        tvUserHouse.setText(publicAffairListBean.getUserAddress());
        try {
            tvTime.setText(publicAffairListBean.getCreateDate());
        } catch (Exception e) {

        }
        // Only status 2 shows the deal button and every other value hides it, so the tv_deal
        // branch of onClick is reachable only for that status.
        if (publicAffairListBean.getStatus() == 2) {
            tvDeal.setVisibility(View.VISIBLE);
        } else {
            tvDeal.setVisibility(View.GONE);
        }
        //设置图片
        if (!TextUtils.isEmpty(publicAffairListBean.getImageHeadUrl())) {
            // With a null or empty URL nothing is loaded and the view keeps its layout image.
            // Otherwise Glide centre-crops the avatar, keeps it out of the memory cache but caches
            // it on disk, fades it in, and shows the default avatar while loading or on failure.
            Glide.with(this).load(publicAffairListBean.getImageHeadUrl())
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)//true:禁止内存缓存功能
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//Diskcache策略
                            .centerCrop().placeholder(R.drawable.ic_moren_touxiang_boy)
                            .error(R.drawable.ic_moren_touxiang_boy))
                    .transition(DrawableTransitionOptions.withCrossFade()).into(ivUserHead);
        }
        // Called last, after the report field is set, because initPic reads it.
        initPic();
    }

    /**
     * 图片展示
     */
    private void initPic() {
        String imageStr = publicAffairListBean.getImageUrls();
        // Thumbnails come from the small-picture list. The grid is hidden first and shown only
        // when that list has at least one entry, so a report without images leaves no empty block.
        // Example: three URLs in the two-span grid fill two rows, two then one.
        final ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);
        llPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            MyAdapter adapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, normalPicList);
            llPic.setLayoutManager(new GridLayoutManager(this, 2));
            llPic.setAdapter(adapter);
            // Nested scrolling is off so the grid moves with the surrounding page rather than
            // scrolling on its own.
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /*自定义adapter*/
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Loads the thumbnail URL with Picasso, showing the banner image while loading or on
         * failure, and makes the thumbnail open the viewer.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(HomePublicReportSummarizingDetailActivity.this).load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-size list is parsed again from the same string at click time, and
                    // the viewer opens at this item's adapter position. That list must be in the
                    // same order as the thumbnails for the tapped image to show.
                    String imageStr = publicAffairListBean.getImageUrls();
                    final ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(imageStr);
                    PictureLookActivity.startActivity(HomePublicReportSummarizingDetailActivity.this, normalPicList, helper.getPosition());
                }
            });
        }
    }

    /**
     * Shared by both views the binder wires up and told apart by id; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finishAct();
        } else if (id == R.id.tv_deal) {
            // The handling screen receives the same report under the same key this activity read
            // it from.
            Intent intent = new Intent(HomePublicReportSummarizingDetailActivity.this, PublicReportDealMsgActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("publicAffairListBean", publicAffairListBean);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    }
}
