/*
 * Shows one complaint's details: title, text, date, author, avatar, a two-column grid of its small
 * pictures and the reply, if there is one. The complaint comes from the "info" extra. When that is
 * absent, initData fetches it by the "id" extra through loadBeanData, whose success calls initData
 * again. mIntent doubles as a ready flag, because initData does nothing until initListener has
 * stored the intent and the bean. Tapping a picture opens PictureLookActivity on the full-size
 * list at the same position.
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
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AllComplainBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人投诉 详情
 */
public class AllComplainDetailInfoActivity extends BaseActivity {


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
    LinearLayout activityAllComplainDetailInfo;
    TextView tvPropertyUsername;
    TextView tvUserName;
    RoundImageView ivUserHead;

    /**
     * Kept so that loadBeanData can read the "id" extra after initListener has stored the intent.
     */
    private Intent mIntent;
    /**
     * Filled from the "info" extra or, failing that, from the first complaint loadBeanData
     * receives; initComment, initPic and the picture click all read it.
     */
    private AllComplainBean.ResultBean.ComplainListBean mComplaintBean;

    @Override
    public int getContentView() {
        return R.layout.activity_all_complain_detail_info;
    }

    @Override
    public void initListener() {
        mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        // A bundle holding no "info" entry leaves the bean null, which sends initData to
        // loadBeanData.
        mComplaintBean = (AllComplainBean.ResultBean.ComplainListBean) bundle.getSerializable("info");
        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read
        textTitle.setText("投诉详情");
        btnMore.setVisibility(View.GONE);
        if (mComplaintBean == null) {
            loadBeanData();
            return;
        }
        tvTitle.setText(mComplaintBean.getTitle());
        tvContent.setText(mComplaintBean.getContent());
        tvTime.setText(mComplaintBean.getCreateDate());
        tvUserName.setText(mComplaintBean.getUserRealName());

        // With no avatar URL nothing is loaded, so ivUserHead keeps whatever it already shows.
        if (!TextUtils.isEmpty(mComplaintBean.getImageHeadUrl())) {
            Picasso.with(this).load(mComplaintBean.getImageHeadUrl())
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy).into(ivUserHead);
        }
        initPic();
        initComment();


    }

    private void loadBeanData() {
        OkGo.<AllComplainBean>post(API.getAllComplainURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("complainId", mIntent.getStringExtra("id"))
                .execute(new JsonCallback<AllComplainBean>(AllComplainBean.class) {

                    @Override
                    public void onSuccess(Response<AllComplainBean> response) {
                        AllComplainBean body = response.body();
                        AllComplainBean.ResultBean result = body.getResult();
                        // An empty list leaves the bean null and the screen showing only the
                        // header set in initData. A non-empty one uses only its first complaint,
                        // and the repeat call to initData now takes the full path.
                        if (result.getComplainList().size() > 0) {
                            mComplaintBean = result.getComplainList().get(0);
                            initData();
                        }

                    }

                    @Override
                    public void onError(Response<AllComplainBean> response) {
                        // The toast is the only error feedback here; the loading dialog is closed
                        // in onFinish.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AllComplainBean, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog opened here stays up until onFinish closes it, whether the
                        // request succeeds or fails.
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
        String replayContent = mComplaintBean.getReplayContent();
        // Null counts as empty here, so a complaint without any reply hides the comment block.
        if (TextUtils.isEmpty(replayContent)) {
            llComment.setVisibility(View.GONE);
        } else {
            llComment.setVisibility(View.VISIBLE);
            tvComment.setText(replayContent);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through the generated ViewBinder once the base onCreate has run.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {

        // text_title is wired here too but has no branch, so only the back area closes the screen.
        if (view.getId() == R.id.rl_back) {
            finish();
        }

    }

    private void initPic() {
        String imageList = mComplaintBean.getImageList();
        ArrayList<String> smallPicList = ImageDecodeUtils.getSmallPicList(mComplaintBean.getImageList());


        // Hidden first so that the grid shows only when there is at least one decoded small
        // picture; a null list is treated like an empty one.
        llPic.setVisibility(View.GONE);
        if (smallPicList != null && smallPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);

            MyAdapter propertyServiceCompanyAdapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, smallPicList);
            // Two columns, so three pictures lay out as two rows with the second row holding one
            // picture.
            llPic.setLayoutManager(new GridLayoutManager(this, 2));
            llPic.setAdapter(propertyServiceCompanyAdapter);
            llPic.setNestedScrollingEnabled(false);

        }
    }
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {


            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(AllComplainDetailInfoActivity.this).load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default).into(imageView);


            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tapped row's position in the small list is used as the start index in
                    // the full-size list, so the two decoded lists are expected to match in order
                    // and length.
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(mComplaintBean.getImageList());
                    PictureLookActivity.startActivity(AllComplainDetailInfoActivity.this, normalPicList,
                            helper.getPosition());//图片显示
                }
            });
        }
    }


}
