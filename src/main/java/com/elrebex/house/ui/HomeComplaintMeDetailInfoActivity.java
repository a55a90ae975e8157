/*
 * Shows one complaint in detail and lets the user post a reply. The complaint comes either as a
 * serializable "info" extra or, when that is absent, from a request keyed by the "id" extra, which
 * keeps the first result. Both paths end in initData filling the title, content, date, author
 * name, avatar and a two-column grid of thumbnails, and tapping a thumbnail opens
 * PictureLookActivity on the full-size images at that index. A reply goes from onClick to the
 * dialog from showInputComment and then to userComplaintComment, whose success marks the complaint
 * as replied and sets RESULT_OK.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.elrebex.house.bean.ComplaintMeBean;
import com.elrebex.house.bean.prisereply.UserPriseReplyBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeComplaintMeDetailInfoActivity extends BaseActivity {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    RecyclerView llPic;
    LinearLayout llComment;
    TextView tvUserName;
    RoundImageView ivUserHead;

    /**
     * The complaint being shown. It is set from the extras or by loadBeanData, and read by
     * initData, initPic and the thumbnail clicks.
     */
    private ComplaintMeBean.ResultBean.ComplainListBean mComplaintBean;
    /**
     * The launching intent, kept so loadBeanData can read the "id" extra and so it can be handed
     * back as result data after a reply.
     */
    private Intent mIntent;
    private Dialog dialog;
    private String token;
    private String userId;
    private String complainId;
    /**
     * Guards the reply button: onClick opens the dialog only while this is true, and a successful
     * reply sets it to false.
     */
    private boolean commentEnable;

    @Override
    public int getContentView() {
        return R.layout.activity_home_complaint_me_detail_info;
    }

    @Override
    public void initListener() {
        mIntent = getIntent();
        mComplaintBean = (ComplaintMeBean.ResultBean.ComplainListBean) mIntent.getExtras().getSerializable("info");

        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read
        textTitle.setText("投诉详情");
        btnMore.setVisibility(View.GONE);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        // With no bean in the extras, the complaint is fetched instead. loadBeanData calls
        // initData again on success, and that call then takes the path below.
        if (mComplaintBean == null) {
            loadBeanData();
            return;
        }

        complainId = mComplaintBean.getComplainId();
        tvTitle.setText(mComplaintBean.getTitle());
        tvContent.setText(mComplaintBean.getContent());
        tvTime.setText(mComplaintBean.getCreateDate());

        tvUserName.setText(mComplaintBean.getUserRealName());

        // A null or empty avatar URL skips Picasso and leaves whatever the layout shows. A failed
        // load falls back to the default avatar drawable.
        if (!TextUtils.isEmpty(mComplaintBean.getImageHeadUrl())) {
            Picasso.with(this).load(mComplaintBean.getImageHeadUrl())
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUserHead);
        }
        initPic();
    }

    private void loadBeanData() {
        // Sends the same user id and token, plus complainId taken from the "id" extra. The loading
        // dialog is shown in onStart and removed in onFinish, which OkGo calls after either
        // success or error.
        OkGo.<ComplaintMeBean>post(API.getAllComplainURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("complainId", mIntent.getStringExtra("id"))
                .execute(new JsonCallback<ComplaintMeBean>(ComplaintMeBean.class) {
                    @Override
                    public void onSuccess(Response<ComplaintMeBean> response) {
                        ComplaintMeBean complaintMeBean = response.body();
                        ComplaintMeBean.ResultBean result = complaintMeBean.getResult();
                        // An empty list leaves the screen unfilled with no message. Otherwise only
                        // the first complaint is used, so a list of three shows item 0.
                        if (result.getComplainList().size() > 0) {
                            mComplaintBean = result.getComplainList().get(0);
                            initData();
                        }
                    }

                    @Override
                    public void onError(Response<ComplaintMeBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<ComplaintMeBean, ? extends Request> request) {
                        super.onStart(request);
                        HomeComplaintMeDetailInfoActivity.this.createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        HomeComplaintMeDetailInfoActivity.this.dissmissLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                if (!commentEnable) {
                    ToastUtils.showToastShort("您已回复，不能重复回复");
                    return;
                }
                dialog = showInputComment(this, "回复", new HomePriseMeDetailInfoActivity.CommentDialogListener() {
                    @Override
                    public void onShow(int[] inputViewCoordinatesOnScreen) {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText input, TextView btn) {
                        String content = input.getText().toString();
                        // Rejects blank input such as "   " after trimming, while
                        // userComplaintComment separately rejects an empty string.
                        if (content.trim().equals("")) {
                            //评论不能为空
                            ToastUtils.showToastShort("评论不能为空");
                            return;
                        }
                        // The button is disabled before the request goes out, so it cannot start a
                        // second reply while one is pending.
                        btnMore.setClickable(false);
                        userComplaintComment(content);
                    }
                });
                break;
        }
    }

    private void userComplaintComment(String toString) {
        if (TextUtils.isEmpty(toString)) {
            ToastUtils.showToastShort("评论内容不可以为空！");
            return;
        }
        OkGo.<UserPriseReplyBean>post(API.getUserComplaintReplyUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("complainId", complainId)
                .params("replay", toString)
                .execute(new JsonCallback<UserPriseReplyBean>(UserPriseReplyBean.class) {
                    @Override
                    public void onSuccess(Response<UserPriseReplyBean> response) {
                        UserPriseReplyBean userComplaintReplyBean = response.body();

                        // Two failure levels are checked in order. A non-200 code shows the server
                        // message, then a non-zero result status shows the result's information
                        // text. Only status 0 under code 200 counts as success.
                        if (userComplaintReplyBean.getCode() != 200) {
                            ToastUtils.showToastShort(userComplaintReplyBean.getMessage());
                            return;
                        }

                        if (userComplaintReplyBean.getResult().getStatus()!=0){
                            ToastUtils.showToastShort(userComplaintReplyBean.getResult().getInformation());
                            return;
                        }

                        ToastUtils.showToastShort("操作成功！");

                        // Success reveals the comment area, relabels the button, and blocks
                        // further replies through commentEnable.
                        llComment.setVisibility(View.VISIBLE);
                        btnMore.setText("已回复");
                        commentEnable = false;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Hands the launching intent back as result data, so the caller can tell
                        // which complaint was answered.
                        setResult(Activity.RESULT_OK, mIntent);
                    }

                    @Override
                    public void onError(Response<UserPriseReplyBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });

    }

    /**
     * Builds and shows a full-screen translucent dialog from view_input_comment and returns it.
     * Tapping the outer container dismisses the dialog and reports onDismiss. The publish button
     * passes the dialog, the input and the button to onClickPublish and leaves dismissing to the
     * listener. A null listener is allowed, and every callback is then skipped.
     */
    private Dialog showInputComment(Activity activity,
                                    CharSequence hint,
                                    final HomePriseMeDetailInfoActivity.CommentDialogListener listener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hint);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, input, btn);
                }
            }
        });
        // The dialog is cancelable, so the back key also closes it, and that path does not call
        // onDismiss.
        dialog.setCancelable(true);
        dialog.show();

        // Waits 300 ms so the dialog has been laid out before the input container's screen
        // position is measured. coord receives x at index 0 and y at index 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int[] coord = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(coord);
                    listener.onShow(coord);
                }
            }
        }, 300);

        return dialog;
    }

    /**
     * Callbacks a comment dialog reports to: onShow with the input's on-screen x and y, onDismiss
     * when the dialog closes, and onClickPublish with the dialog, its input box and the publish
     * button.
     */
    public interface CommentDialogListener {
        void onShow(int[] inputViewCoordinatesOnScreen);

        void onDismiss();

        void onClickPublish(Dialog dialog, EditText input, TextView btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the view fields and routes rl_back and btn_more
        // clicks to onClick. Those fields are null until this line has run.
        ButterKnife.bind(this);
    }

    /**
     * Thumbnail grid adapter: each item is an image URL, loaded with the default banner as both
     * placeholder and error image.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(HomeComplaintMeDetailInfoActivity.this).load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-size list is rebuilt from the same image string on each tap, and
                    // the thumbnail's position is used as its index. getSmallPicList and
                    // getNormalPicList must therefore return images in the same order. For
                    // example, tapping the second thumbnail opens the viewer at index 1.
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(mComplaintBean.getImageList());
                    PictureLookActivity.startActivity(HomeComplaintMeDetailInfoActivity.this, normalPicList, helper.getPosition());
                }
            });
        }
    }

    /**
     * Builds the thumbnail grid from the bean's image string. The grid is hidden first and shown
     * only when at least one thumbnail decodes, so a null or empty result leaves it hidden.
     */
    private void initPic() {
        String imageStr = mComplaintBean.getImageList();
        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);

        llPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            // A new adapter is made on every call, so running initData again replaces the grid
            // contents rather than adding to them.
            MyAdapter myAdapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, normalPicList);
            llPic.setLayoutManager(new GridLayoutManager(this, 2));
            llPic.setAdapter(myAdapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }
}
