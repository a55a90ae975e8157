/*
 * Shows one vote subject passed in through the starting Intent. initData reads the serialized
 * bean, fills the title, end time, content and a status badge, then initPic turns the bean's image
 * string into thumbnails for a vertical list. Tapping a thumbnail opens PictureLookActivity with
 * the full-size image list and the tapped index. The view fields are filled by ButterKnife.bind in
 * onCreate, and every method here that touches them needs that binding in place.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.VoteListResponseBody;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class VoteDetailMsgActivity extends BaseActivity {

    TextView textTitle;
    TextView btnMore;
    TextView tvTitle;
    TextView tvCreatetime;
    TextView tvContent;
    TextView tvStatus;
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    LinearLayout llBacktitle;
    RecyclerView llPic;
    LinearLayout activityVoteDetailMsg;


    /**
     * 投票图片小图展示列表
     */
    private ArrayList<String> smallPicList;
    /**
     * The vote shown on this page; set once in initData and read again by initPic and by each
     * thumbnail click to rebuild the full-size image list.
     */
    private VoteListResponseBody.ResultBean.VoteSubjectListBean voteSubjectListBean;


    @Override
    public int getContentView() {
        return R.layout.activity_vote_detail_msg;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("内容详情");
        btnMore.setVisibility(View.GONE);
        Intent intent =getIntent();
        Bundle bundle =intent.getExtras();
        // The starter must put the bean as a Serializable under the key "bundle"; without any
        // extras, getExtras returns null and this line throws.
        voteSubjectListBean=(VoteListResponseBody.ResultBean.VoteSubjectListBean)bundle.getSerializable("bundle");
        // The string concatenation makes a null end time (and, two lines down, a null subject)
        // show as the text null rather than throw.
        tvCreatetime.setText(""+voteSubjectListBean.getVoteEndTime());
        tvContent.setText(voteSubjectListBean.getVoteContent());
        tvTitle.setText(""+voteSubjectListBean.getVoteSubject());
        // A switch on a String throws on a null status, and a value other than "0", "1" or "2"
        // leaves the badge with its layout defaults. States 0 and 2 share the grey background with
        // white text; only state 1 gets the drawable and theme-coloured text.
        switch (voteSubjectListBean.getVoteStatus()){
            case "0":
                tvStatus.setText("未开始");
                tvStatus.setBackgroundColor(getResources().getColor(R.color.color_hint_dcdcdc));
                tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            case "1":
                tvStatus.setText("进行中");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_vote_status_during));
                tvStatus.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case "2":
                tvStatus.setText("已结束");
                 tvStatus.setBackgroundColor(getResources().getColor(R.color.color_hint_dcdcdc));
                  tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        initPic();

    }

    //初始化图片
    private void initPic() {
        //获取投票图片的小图列表
        smallPicList = ImageDecodeUtils.getSmallPicList(voteSubjectListBean.getImageUrl());
        //默认先隐藏图片展示控件
        llPic.setVisibility(View.GONE);
        // Both a null and an empty result keep the list hidden, so a vote without images shows no
        // empty picture area.
        if (smallPicList != null && smallPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            MyAdapter myAdapter=new MyAdapter(R.layout.item_vote_img,smallPicList);
            llPic.setLayoutManager(new LinearLayoutManager(this));
            llPic.setAdapter(myAdapter);
            // With nested scrolling off, the list no longer passes its scroll events to a
            // nested-scrolling parent.
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Binds one thumbnail URL per row; a load that fails shows banner_default instead.
     */
    public class MyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(final BaseViewHolder helper, String s) {
           ImageView imageView=(ImageView) helper.getView(R.id.imageview);
            Picasso.with(VoteDetailMsgActivity.this)
                    .load(s)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            // The position is read when the image is tapped, not when it was bound, and indexes
            // the full-size list, so thumbnails and full images are expected in the same order.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureLookActivity.startActivity(VoteDetailMsgActivity.this,ImageDecodeUtils.
                            getNormalPicList(voteSubjectListBean.getImageUrl()),helper.getPosition());
                }
            });
        }

    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_back) {
            finish();

        }
    }

    /**
     * Binding resolves the ids against the activity's current content, so it runs after
     * super.onCreate; the view fields stay null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
