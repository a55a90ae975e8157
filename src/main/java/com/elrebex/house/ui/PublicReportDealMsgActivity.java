/*
 * Read-only screen that shows the reply already made to a public report. initData reads the item
 * from the launching intent, initComment fills the disabled text field with its reply, and initPic
 * lays out its picture thumbnails in a three-column grid. Tapping a thumbnail opens the full-size
 * pictures, and the back area finishes the activity.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.publicAffair.PublicReportBody;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicReportDealMsgActivity extends BaseActivity {

    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    EditText etComment;
    RecyclerView llPic;
    LinearLayout llComment;
    /**
     * Deserialized from the "publicAffairListBean" extra in initData. initComment and the adapter
     * dereference it, so it must be set first.
     */
    private PublicReportBody.ResultBean.PublicAffairListBean publicAffairListBean;
    private Intent mIntent;

    @Override
    public int getContentView() {
        return R.layout.activity_public_report_deal_msg;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("回复");
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        publicAffairListBean = (PublicReportBody.ResultBean.PublicAffairListBean) mIntent.getExtras().getSerializable("publicAffairListBean");
        initComment();
    }

    private void initPic() {
        String imageStr = publicAffairListBean.getPropImageUrls();
        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);
        // The grid is hidden first and shown only when decoding gives at least one thumbnail URL,
        // so an item without pictures leaves no empty grid.
        llPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            BaseQuickAdapter myAdapter = new MyAdapter(R.layout.item_image_grid_3, normalPicList);
            llPic.setLayoutManager(new GridLayoutManager(this, 3));
            llPic.setAdapter(myAdapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 初始化评论视图
     */
    private void initComment() {
        // There is no editable mode on this screen: the field is always disabled and always shows
        // whatever reply the item carries.
        String replayContent = publicAffairListBean.getReplayContent();
        etComment.setEnabled(false);
        btnMore.setText("已完成");
        etComment.setText(replayContent);
        initPic();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null until this call assigns them through the matching ViewBinder.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rl_back is the only id wired to this method, so no other case reaches it.
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 照片查看适配器
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Thumbnails come from getSmallPicList, while a tap opens the getNormalPicList result at
         * this row's position. Both lists must therefore give the pictures in the same order.
         */
        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(PublicReportDealMsgActivity.this)
                    .load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(publicAffairListBean.getPropImageUrls());
                    PictureLookActivity.startActivity(PublicReportDealMsgActivity.this, normalPicList, helper.getPosition());
                }
            });
        }
    }
}
