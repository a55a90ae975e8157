/*
 * Shows the detail of one goods record passed in the launching intent. It lists each goods item
 * with its name and count, and shows the record's images in a three-column grid. Tapping an image
 * opens PictureLookActivity at that image. onCreate binds the view fields through ButterKnife, and
 * initData uses those fields, so they must be bound before it runs.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCheckOutNoteBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialCheckOutNoteDetailMsgActivity extends BaseActivity {


    TextView textTitle;
    TextView btnMore;
    RecyclerView rvGoodsList;
    RecyclerView rvGoodsPic;
    private MyAdapter myGoodsMsgAdapter;
    private MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean goodsRecordsListBean;
    private MyPicAdapter myPicAdapter;
    /**
     * This is kept as a field so the grid click handler passes the same list the picture adapter
     * shows, and positions line up.
     */
    private ArrayList<String> normalPicList;

    @Override
    public int getContentView() {
        return R.layout.activity_material_check_out_note_detail_msg;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        textTitle.setText("放行单详情");
        // The more button is hidden here; onViewClicked also ignores any click whose id is not
        // rl_back.
        btnMore.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The intent must carry extras holding a serializable record under "bean"; its goods list
        // and image URLs feed both adapters.
        goodsRecordsListBean = (MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean) intent.getExtras().getSerializable("bean");
        myGoodsMsgAdapter = new MyAdapter(R.layout.item_good_out_simple, goodsRecordsListBean.getGoodsList());
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, this list does not pass its scrolling to a nested-scrolling
        // parent; the picture grid below is set the same way.
        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setAdapter(myGoodsMsgAdapter);
        // The raw image URL value is turned into the list of picture URLs that the grid shows and
        // the viewer receives.
        normalPicList = ImageDecodeUtils.getNormalPicList(goodsRecordsListBean.getImageUrls());
        myPicAdapter = new MyPicAdapter(R.layout.item_goods_out_pic, normalPicList);
        rvGoodsPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvGoodsPic.setNestedScrollingEnabled(false);
        rvGoodsPic.setAdapter(myPicAdapter);
        myPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes normalPicList because the adapter was built on that same list.
                PictureLookActivity.startActivity(MaterialCheckOutNoteDetailMsgActivity.this, normalPicList, position);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back row finishes the activity; clicks from any other view, such as btn_more, do
     * nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }


    public class MyAdapter extends BaseQuickAdapter<MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean.GoodsListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean.GoodsListBean item) {
            // Name and count are joined with five spaces and a times sign, so name "Bolt" with
            // count 5 shows "Bolt     ×5".
            helper.setText(R.id.tv_goods_name, item.getGoodsName() + "     ×" + item.getGoodsCount());
        }
    }

    public class MyPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyPicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // ivGoods is passed to ResizeTransform so the decoded image can be sized to that view.
            ImageView ivGoods = helper.getView(R.id.iv_goods);
            // Each cell loads its URL with Picasso and shows banner_default until the image
            // arrives.
            Picasso.with(MaterialCheckOutNoteDetailMsgActivity.this)
                    .load(item).placeholder(R.drawable.banner_default)
                    .transform(new ResizeTransform(ivGoods))
                    .into(ivGoods);
        }
    }
}
