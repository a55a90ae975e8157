/*
 * Displays one complaint passed in as a serialized "info" extra and can assign it to a staff
 * member. initData fills in the title, content and date, then initPic adds one tappable image per
 * entry in the complaint's image list. Each image opens PictureLookActivity at its own index. When
 * an OK result with request code 300 comes back, onActivityResult stores the chosen user's id and
 * name, and commit posts the assignment and reports the outcome by toast or dialog.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AllComplainBean;
import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

//投诉详情
public class AssignComplainDetailActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTitle;
    TextView tvTime;
    TextView tvContent;
    LinearLayout llPic;
    LinearLayout activityAssignComplainDetail;
    private Intent mIntent;
    /**
     * This is set once in initData and read later by initPic and commit; it is null until initData
     * runs.
     */
    private AllComplainBean.ResultBean.ComplainListBean mComplaintBean;

    @Override
    public int getContentView() {
        return R.layout.activity_assign_complain_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("投诉详情");
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        // The starting intent must carry extras with a Serializable of this type under "info".
        // Without any extras, getExtras returns null and this line throws.
        mComplaintBean = (AllComplainBean.ResultBean.ComplainListBean) mIntent.getExtras().getSerializable("info");
        tvTitle.setText(mComplaintBean.getTitle());
        tvContent.setText(mComplaintBean.getContent());
        // This keeps the first 11 characters of the creation date, so a date string shorter than
        // 11 characters makes substring throw.
        tvTime.setText(mComplaintBean.getCreateDate().substring(0, 11));
        initPic();
    }

    private void initPic() {
        // The list is built from the complaint's image string with a comma separator, and a null
        // or empty list leaves the image area hidden.
        List<String> imageList = FileUtils.String2List(mComplaintBean.getImageList(), ",");
        llPic.setVisibility(View.GONE);
        if (imageList != null && imageList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageList.size(); i++) {
                // An empty entry ends the loop, so the entries after it get no view, even though
                // they stay in the list handed to the viewer.
                if (TextUtils.isEmpty(imageList.get(i)))
                    break;
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, not dp, so the spacing around images varies with
                // screen density.
                lp.setMargins(36, 0, 36, 30);
                imageView.setLayoutParams(lp);
                Picasso.with(this).load(imageList.get(i)).error(R.drawable.banner_default).into(imageView);
                llPic.addView(imageView);
                // The index is copied into an effectively final local so the click listener can
                // capture it; for example, tapping the second image opens the viewer at index 1.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> list = new ArrayList<>();
                        // The viewer receives a new ArrayList holding the whole image list, not
                        // just the image that was tapped.
                        list.addAll(imageList);
                        PictureLookActivity.startActivity(AssignComplainDetailActivity.this, list, finalI);
                    }
                });
            }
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

    private String assignUserId;
    private String assignUserName;

    private void commit() {
        // Sends the signed-in user's userId and token, the chosen assignee's id as propertyUserId,
        // and this complaint's id as complainIds. The request is tagged with the activity so it
        // can be cancelled by that tag.
        OkGo.<PublicAffairAssignBean>post(API.getComplaintAssignUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("propertyUserId", assignUserId)
                .params("complainIds", mComplaintBean.getComplainId())
                .execute(new JsonCallback<PublicAffairAssignBean>(PublicAffairAssignBean.class) {
                    @Override
                    public void onSuccess(Response<PublicAffairAssignBean> response) {
                        PublicAffairAssignBean publicAffairBean = response.body();
                        // Two checks run in order: a code other than 200 shows the server's
                        // message, then a result status other than 0 shows the result's
                        // information. Only code 200 together with status 0 reaches the success
                        // dialog.
                        if (publicAffairBean.getCode() != 200){
                            ToastUtils.showToastShort("参数错误：\n" + publicAffairBean.getMessage());
                            return;
                        }
                        if (publicAffairBean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                            return;
                        } else {
                            showSingleBtnSuccessfulDialog("此报修服务已成功成功指派给"+assignUserName, true);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<PublicAffairAssignBean> response) {

                    }


                    @Override
                    public void onError(Response<PublicAffairAssignBean> response) {
                        // Failed requests land here and show a generic retry message rather than
                        // any details.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<PublicAffairAssignBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        createLoadingDialog();
                    }
                });
    }


    private final int REQUEST_CODE_SELECT_STAFF = 300;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or a missing intent are ignored, so assignUserId and assignUserName
        // keep their previous values.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_STAFF://选择指派人员
                // Both values must be set before commit, which reads them to build the request and
                // the success message.
                assignUserId = data.getStringExtra("userId");
                assignUserName = data.getStringExtra("userName");
                commit();
                break;
        }
    }

}
