/*
 * Shows one praise entry: title, content, time, author name and avatar, a two-column picture grid
 * and the reply. The entry arrives as the serializable "info" extra. When that is absent,
 * loadBeanData fetches it by the "id" extra, stores the first returned entry and reruns initData.
 * initListener reads the extras and then calls initData itself, and initData returns early while
 * mIntent is still null, so the views are filled only once the extras are known. Tapping a
 * thumbnail opens PictureLookActivity with the full-size picture list and the tapped position.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.AllPriseBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <des>
 * 表扬信详情
 */
public class AllPriseDetailInfoActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    RecyclerView llPic;
    TextView tvComment;
    LinearLayout llComment;
    LinearLayout activityAllPriseDetailInfo;
    TextView tvPropertyUsername;
    TextView tvUserName;
    RoundImageView ivUserHead;


    /**
     * Stays null until it is read from the extras or set by loadBeanData; initComment, initPic and
     * the grid click handler all read it.
     */
    private AllPriseBean.ResultBean.PraiseListBean mPriseBean;
    /**
     * Besides holding the intent, a non-null value tells initData that the extras have been read.
     */
    private Intent mIntent;


    @Override
    public int getContentView() {
        return R.layout.activity_all_prise_detail_info;
    }

    @Override
    public void initListener() {
        mIntent = getIntent();
        mPriseBean = (AllPriseBean.ResultBean.PraiseListBean) mIntent.getExtras().getSerializable("info");

        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read
        textTitle.setText("表扬详情");
        btnMore.setVisibility(View.GONE);

        // Without a passed bean, the entry is requested by the "id" extra, and the request's
        // success handler calls initData again.
        if (mPriseBean == null) {

            // 没有传入bean时，按id请求详情
            String object_Id = mIntent.getStringExtra("id");
            loadBeanData(object_Id);
        } else {
            tvTitle.setText(mPriseBean.getTitle());
            tvContent.setText(mPriseBean.getContent());
            tvTime.setText(mPriseBean.getCreateDate());
            tvUserName.setText(mPriseBean.getUserRealName());
            // With an empty avatar URL no load is made, and the image view keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(mPriseBean.getImageHeadUrl())) {
                Picasso.with(this)
                        .load(mPriseBean.getImageHeadUrl())
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserHead);
            }

            initPic();
            initComment();
        }

    }

    /**
     * Uses the same list endpoint as the list screen, but sends praiseId in place of the district
     * id.
     */
    private void loadBeanData(String id) {
        PostRequest<AllPriseBean> request = OkGo.<AllPriseBean>post(API.getAllPriseURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("praiseId",id);
        request.execute(new JsonCallback<AllPriseBean>(AllPriseBean.class) {

            @Override
            public void onSuccess(Response<AllPriseBean> response) {
                AllPriseBean body = response.body();
                AllPriseBean.ResultBean result = body.getResult();
                // Only the first entry is used. An empty list leaves the detail views blank with
                // no message.
                if (result.getPraiseList().size()>0){
                    mPriseBean = result.getPraiseList().get(0);
                    // mPriseBean is now set, so initData takes the render branch and does not send
                    // another request.
                    initData();
                }
            }

            @Override
            public void onCacheSuccess(Response<AllPriseBean> response) {
            }

            @Override
            public void onError(Response<AllPriseBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<AllPriseBean, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in onFinish, which runs after both success and
                // error.
                createLoadingDialog("加载中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });

    }

    private void initComment() {
        String replay_content = mPriseBean.getReplayContent();
        // TextUtils.isEmpty treats both null and "" as empty, so the reply block is hidden in
        // either case.
        if (TextUtils.isEmpty(replay_content)) {
            llComment.setVisibility(View.GONE);
        } else {
            llComment.setVisibility(View.VISIBLE);
            tvComment.setText(replay_content);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * The grid is hidden first and shown only when at least one small picture decodes. With two
     * columns, three pictures fill two rows, and nested scrolling is turned off so the grid moves
     * with the page.
     */
    private void initPic() {
        String imageStr = mPriseBean.getImageList();
        ArrayList<String> smallPicList = ImageDecodeUtils.getSmallPicList(imageStr);
        llPic.setVisibility(View.GONE);
        if (smallPicList != null && smallPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            com.elrebex.house.ui.AllPriseDetailInfoActivity.MyAdapter myAdapter = new com.elrebex.house.ui.AllPriseDetailInfoActivity.MyAdapter(R.layout.item_parse_complain_publicthing_img, smallPicList);
            llPic.setLayoutManager(new GridLayoutManager(this, 2));
            llPic.setAdapter(myAdapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Each cell loads one thumbnail URL; a tap opens the viewer on the full-size list.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(AllPriseDetailInfoActivity.this)
                    .load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imageStr = mPriseBean.getImageList();
                    // helper.getPosition() is used as the index into the full-size list, so both
                    // decoded lists must keep the same order and length.
                    ArrayList<String> photoList = ImageDecodeUtils.getNormalPicList(imageStr);
                    PictureLookActivity.startActivity(AllPriseDetailInfoActivity.this, photoList, helper.getPosition());
                }
            });
        }
    }
}
