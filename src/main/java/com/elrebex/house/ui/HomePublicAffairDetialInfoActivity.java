/*
 * Shows one public-affair report in detail and lets the user pass it on to a handling screen. The
 * record comes either as a serialized bean in the intent extras or, when that is absent, from a
 * post to the public report list endpoint using the "id" extra, after which initData runs again
 * with the fetched bean. initData fills the header, text, avatar and a two-column thumbnail grid,
 * and tapping a thumbnail opens the picture viewer. The deal button starts
 * PublicAffairDealActivity for a result; a RESULT_OK from it relabels the button, refetches the
 * record and makes back return RESULT_OK to the caller.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.schedule_event.SchedulePublicAffairBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePublicAffairDetialInfoActivity extends BaseActivity {


    /**
     * Request code for the deal screen; onActivityResult reacts only when a result comes back with
     * this code.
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
    RecyclerView llPic;

    RelativeLayout activityHomePriseMeDetailInfo;
    private Intent mIntent;
    /**
     * The record on display; it is filled from the extras or from the first item of a fetch, and
     * read by initData, initPic, thumbnail taps and the deal button.
     */
    private SchedulePublicAffairBean.ResultBean.PublicAffairListBean publicAffairListBean;
    private Dialog dialog;
    private AlertDialog replyDialog;

    /**
     * Set after the deal screen returns RESULT_OK, so leaving this screen afterwards reports
     * RESULT_OK to the caller as well.
     */
    private boolean isChangeed = false;
    private String userId, token, publicAffairId;

    @Override
    public int getContentView() {
        return R.layout.activity_home_public_affair_detail_info;
    }

    @Override
    public void initListener() {
        mIntent = getIntent();
        publicAffairListBean = (SchedulePublicAffairBean.ResultBean.PublicAffairListBean) mIntent.getExtras().getSerializable("publicAffairListBean");
        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read

        textTitle.setText("公共报事详情");
        btnMore.setVisibility(View.GONE);
        // loadBeanData sets the bean and calls initData again on success, so the remaining setup
        // runs on that second pass.
        if (publicAffairListBean == null) {
            //为空就是从Intent里面出来
            loadBeanData(mIntent.getStringExtra("id"));
            return;
        }

        tvTitle.setText(publicAffairListBean.getAffairCategoryName());
        tvContent.setText(publicAffairListBean.getAffairDiscribe());
        tvTime.setText(publicAffairListBean.getCreateDate());
        tvUserName.setText(publicAffairListBean.getUserRealName());
        tvUserHouse.setText(publicAffairListBean.getUserAddress());
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        publicAffairId = publicAffairListBean.getPublicAffairId();
        // Only status 2 changes the button label; any other status keeps the text from the layout.
        if (publicAffairListBean.getStatus() == 2) {
            tvDeal.setText("查看回复");
        }
        // An empty or null head image URL skips loading and leaves the avatar from the layout.
        if (!TextUtils.isEmpty(publicAffairListBean.getImageHeadUrl())) {
            Picasso.with(this)
                    .load(publicAffairListBean.getImageHeadUrl())
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUserHead);
        }

        initPic();
    }

    private void loadBeanData(String id) {
        // Asks the list endpoint for one affair by id, scoped by the user's token, user id and
        // managed district, and tags the request with this activity.
        OkGo.<SchedulePublicAffairBean>post(API.getPublicReportListUrl())
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("affairId", id)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<SchedulePublicAffairBean>(SchedulePublicAffairBean.class) {
                    @Override
                    public void onSuccess(Response<SchedulePublicAffairBean> response) {
                        SchedulePublicAffairBean publicAffairBean = response.body();
                        // Only the first matching record is shown; an empty list leaves the screen
                        // unchanged and shows no message.
                        if(publicAffairBean.getResult().getPublicAffairList().size() > 0) {
                            publicAffairListBean = publicAffairBean.getResult().getPublicAffairList().get(0);
                            initData();
                        }
                    }

                    @Override
                    public void onError(Response<SchedulePublicAffairBean> response) {
                        Toast.makeText(HomePublicAffairDetialInfoActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<SchedulePublicAffairBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, which OkGo calls
                        // after success and after error alike.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * Clicks on the bound views reach onViewClicked through the binder rather than this method.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // Both branches finish; the only difference is the RESULT_OK sent back after a handled
        // deal.
        if (!isChangeed) {
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires rl_back and tv_deal through the generated binder.
        ButterKnife.bind(this);
    }

    private void initPic() {
        String imageStr = publicAffairListBean.getImageUrls();
        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);
        // Hidden first, so a record without thumbnails, for example after a reload, shows no grid.
        llPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            MyAdapter myAdapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, normalPicList);
            // Thumbnails are laid out in two columns, and nested scrolling is turned off so the
            // grid does not take part in nested scrolling with its parent.
            llPic.setLayoutManager(new GridLayoutManager(this, 2));
            llPic.setAdapter(myAdapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Inner class, so each row can reach the activity for Picasso and read the current bean when
     * tapped.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = (ImageView) helper.getView(R.id.imageview);
            Picasso.with(HomePublicAffairDetialInfoActivity.this)
                    .load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-size list is decoded from the same imageUrls string at tap time,
                    // and the row position is passed with it, for example 2 for the third
                    // thumbnail.
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(publicAffairListBean.getImageUrls());
                    PictureLookActivity.startActivity(HomePublicAffairDetialInfoActivity.this, normalPicList, helper.getPosition());
                }
            });

        }
    }


    /**
     * Back goes through onBackPressed so a handled deal still reports RESULT_OK; deal sends the
     * current bean serialized under the same key this screen reads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_deal:
                Intent intent = new Intent(this, PublicAffairDealActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("publicAffairListBean", publicAffairListBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a handled deal, the label switches to the reply text and the record is fetched
        // again by publicAffairId, which initData set from the shown bean.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            isChangeed = true;
            tvDeal.setText("查看回复");
            loadBeanData(publicAffairId);
        }
    }
}
