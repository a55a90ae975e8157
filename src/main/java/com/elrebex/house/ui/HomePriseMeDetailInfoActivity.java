/*
 * Shows one praise entry in detail (title, content, time, author name, avatar and a two-column
 * image grid) and holds a path for replying to it. The entry comes serialized under the "info"
 * extra; if that is absent, initData posts the "id" extra via loadBeanData, which calls initData
 * again once the first result arrives. initListener reads the intent and calls initData, so
 * mIntent being non-null marks that the extras have been read. userId, token and praiseId are
 * captured in initData and sent by userPriseComment. A reply runs from the input dialog built by
 * showInputComment through CommentDialogListener to userPriseComment, which on success marks the
 * button as replied and sets RESULT_OK with the original intent.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.PriseMeBean;
import com.elrebex.house.bean.prisereply.UserPriseReplyBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePriseMeDetailInfoActivity extends BaseActivity {

    /**
     * Package-private so the view binder can assign them; they are filled by ButterKnife.bind in
     * onCreate.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    RecyclerView llPic;
    LinearLayout llComment;
    LinearLayout activityHomePriseMeDetailInfo;
    TextView tvUserName;
    RoundImageView ivUserHead;

    /**
     * Stays null until initListener runs; initData returns early while it is null.
     */
    private Intent mIntent;
    /**
     * The entry on screen: either the "info" extra or the first item of the list fetched by
     * loadBeanData.
     */
    private PriseMeBean.ResultBean.PraiseListBean mPriseBean;
    /**
     * Gates the reply dialog in onClick; a successful reply sets it to false so a second reply is
     * refused.
     */
    private boolean commentEnable;
    /**
     * userId, token and praiseId are set in initData only once an entry is present, and
     * userPriseComment sends them as they stand at that moment.
     */
    private String userId;
    private String token;
    private String praiseId;
    private AlertDialog replyDialog;
    /**
     * The input dialog from showInputComment, kept so a successful reply can dismiss it.
     */
    private Dialog dialog;
    @Override
    public int getContentView() {
        return R.layout.activity_home_prise_me_detail_info;
    }

    @Override
    public void initListener() {
        mIntent = getIntent();
        // getSerializable returns null when no "info" key was put, which sends initData down the
        // fetch-by-id path.
        mPriseBean = (PriseMeBean.ResultBean.PraiseListBean) mIntent.getExtras().getSerializable("info");
        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read
        textTitle.setText("表扬详情");
        btnMore.setVisibility(View.GONE);
        // The fetch path returns before any field is filled. If the fetched list is empty,
        // initData is never called again and the screen keeps only its title.
        if (mPriseBean == null) {
            String priseId=mIntent.getStringExtra("id");
            loadBeanData(priseId);
            return;
        }
        tvTitle.setText(mPriseBean.getTitle());
        tvContent.setText(mPriseBean.getContent());
        tvTime.setText(mPriseBean.getCreateDate());
        tvUserName.setText(mPriseBean.getUserRealName());
        // The avatar is loaded only for a non-empty URL; otherwise ivUserHead keeps whatever image
        // the layout gave it.
        if (!TextUtils.isEmpty(mPriseBean.getImageHeadUrl())) {
            Picasso.with(this).load(mPriseBean.getImageHeadUrl())
                    .placeholder(R.drawable.ic_moren_touxiang_boy)//占位图
                    .error(R.drawable.ic_moren_touxiang_boy)//加载失败时的图片
                    .into(ivUserHead);
        }
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        praiseId = mPriseBean.getPraiseId();

        // Runs last because initPic reads the image list from mPriseBean, which is known to be set
        // at this point.
        initPic();
    }

    /**
     * Posts userId, token and the given praise id to the praise list URL. The request is tagged
     * with this activity so OkGo can find it by tag. A loading dialog is shown in onStart and
     * dismissed in onFinish, whichever of success or error came before.
     */
    private void loadBeanData(String praiseId){
        PostRequest request = OkGo.<PriseMeBean>post(API.getAllPriseURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("praiseId", praiseId);

        request.execute(new JsonCallback<PriseMeBean>(PriseMeBean.class) {
            @Override
            public void onSuccess(Response<PriseMeBean> response) {
                PriseMeBean body = response.body();
                PriseMeBean.ResultBean resultbean = body.getResult();
                // Only the first entry of the result list is used. An empty list leaves mPriseBean
                // null, so nothing is shown and no error toast appears.
                if (resultbean.getPraiseList().size() > 0) {
                    mPriseBean = resultbean.getPraiseList().get(0);
                    initData();
                }
            }

            // Cached responses are ignored; the screen is filled only from onSuccess.
            @Override
            public void onCacheSuccess(Response<PriseMeBean> response) {
            }

            @Override
            public void onError(Response<PriseMeBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<PriseMeBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("加载中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the two ids given click listeners by the view binder reach this switch.
        switch (view.getId()) {
            case R.id.btn_more://回复
                 // With commentEnable false, the dialog is not opened and a toast explains why.
                 if(!commentEnable){
                    ToastUtils.showToastShort("您已回复，不能重复回复");
                    return;
                }
                dialog=showInputComment(this, "回复", new CommentDialogListener() {
                    @Override
                    public void onShow(int[] inputViewCoordinatesOnScreen) {
                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText inputView, TextView btn) {
                        // Whitespace-only input is rejected, but the text is sent untrimmed: "  hi
                        // " passes the check and is posted as "  hi ".
                        String trim = inputView.getText().toString();
                        if (trim.trim().equals("")) {
                            ToastUtils.showToastShort("评论不能为空");
                            return;
                        }
                        // Taps on the reply button are blocked before the request goes out;
                        // nothing in userPriseComment turns them back on.
                        btnMore.setClickable(false);
                        userPriseComment(trim);
                    }

                    @Override
                    public void onDismiss() {
                    }

                });
                break;
            case R.id.rl_back://返回
                HomePriseMeDetailInfoActivity.this.finish();
                break;
        }
    }

    /**
     * Builds an AlertDialog around an EditText. Its confirm button trims the text and passes it to
     * userPriseComment, which rejects an empty result, and its cancel button just dismisses the
     * dialog.
     */
    private void showReplyDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_prise_reply, null);
        final EditText replyContext=(EditText) dialogView.findViewById(R.id.et_context);
        customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String Content = replyContext.getText().toString().trim();
                userPriseComment(Content);
            }
        });
        customizeDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        customizeDialog.setTitle("回复表扬");
        customizeDialog.setView(dialogView);
        replyDialog = customizeDialog.create();
        replyDialog.show();
    }

    /**
     * Posts the reply with userId, token and praiseId under the "replay" key. Empty input is
     * stopped here with a toast before any request is made.
     */
    private void userPriseComment(String con) {
        if(TextUtils.isEmpty(con)){
            ToastUtils.showToastShort("评论内容不可以为空！");
            return;
        }
        PostRequest postRequest = OkGo.<UserPriseReplyBean>post(API.getUserPriseReplyUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("praiseId", praiseId)
                .params("replay", con);
        postRequest.execute(new JsonCallback<UserPriseReplyBean>(UserPriseReplyBean.class) {
            @Override
            public void onSuccess(Response<UserPriseReplyBean> response) {
                UserPriseReplyBean body = response.body();
                // A reply counts as accepted only when the body code is 200 and the result status
                // is 0; each rejection shows the server's own message instead.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                    return;
                }
                if (body.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(body.getResult().getInformation());
                    return;
                }
                ToastUtils.showToastShort("操作成功！");
                btnMore.setText("已回复");
                commentEnable = false;
                // dialog is null when the reply went through showReplyDialog, which does not store
                // its dialog here.
                if (null != dialog)
                    dialog.dismiss();
                // Returns the original intent as the result, so the caller can act on the id or
                // entry it passed in.
                setResult(RESULT_OK, mIntent);
            }

            @Override
            public void onError(Response<UserPriseReplyBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up in the activity, so the content view must already be set when it
        // runs; initData touches these fields only once mIntent is set.
        ButterKnife.bind(this);
    }

    /**
     * Opens a full-screen translucent dialog with a comment field. A tap on the outer container
     * dismisses it and calls onDismiss. The publish button hands the dialog, the field and the
     * button to the listener, which decides whether to send. A null listener is tolerated at every
     * callback.
     */
    private Dialog showInputComment(Activity activity, CharSequence hintText, final CommentDialogListener listener) {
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
        final EditText inputView = (EditText) dialog.findViewById(R.id.input_comment);
        inputView.setHint(hintText);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, inputView, btn);
                }
            }
        });
        // Back-key cancelling also closes the dialog, but onDismiss is called only on the
        // container tap.
        dialog.setCancelable(true);
        dialog.show();
        // The 300 ms delay gives the dialog time to lay out before getLocationOnScreen reads the
        // input container's position; result[0] is x and result[1] is y in screen pixels.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int[] result = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(result);
                    listener.onShow(result);
                }
            }
        }, 300);
        return dialog;
    }

    /**
     * The grid is hidden unless the decoded small-picture list has at least one entry. With two
     * columns, three images make two rows, two images and then one. Nested scrolling is turned off
     * so the grid scrolls with the page.
     */
    private void initPic(){
        String imageStr=mPriseBean.getImageList();
        ArrayList<String> normalPicList= ImageDecodeUtils.getSmallPicList(imageStr);
        llPic.setVisibility(View.GONE);
        if(normalPicList!=null && normalPicList.size()>0){
            llPic.setVisibility(View.VISIBLE);
            MyAdapter myAdapter=new MyAdapter(R.layout.item_parse_complain_publicthing_img,normalPicList);
            llPic.setLayoutManager(new GridLayoutManager(this,2));
            llPic.setAdapter(myAdapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Each cell loads one small-picture URL. A tap opens PictureLookActivity with the full-size
     * list decoded from the same image string, so the tapped position indexes that list too.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView simpleDraweeView = helper.getView(R.id.imageview);
            Picasso.with(HomePriseMeDetailInfoActivity.this).load(item)
                    .placeholder(R.drawable.banner_default)//占位图
                    .error(R.drawable.banner_default)//加载失败时的图片
                    .into(simpleDraweeView);
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(mPriseBean.getImageList());
                    PictureLookActivity.startActivity(HomePriseMeDetailInfoActivity.this,normalPicList,helper.getPosition());
                }
            });
        }
    }

    /**
     * Callbacks of showInputComment: onShow fires once, about 300 ms after showing, with the input
     * area's screen x and y; onClickPublish fires on every publish tap; onDismiss fires only on a
     * container tap.
     */
    public static interface CommentDialogListener {
        void onShow(int[] inputViewCoordinatesOnScreen);

        void onClickPublish(Dialog dialog, EditText inputView, TextView btn);

        void onDismiss();
    }

}
