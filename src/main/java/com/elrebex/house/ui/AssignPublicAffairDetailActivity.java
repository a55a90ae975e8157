/*
 * Shows one public-affair report to a manager and lets them assign it to a staff member. The
 * report arrives as a serialized extra or, when that is absent, is fetched by the id extra and
 * then rendered by running initData again. The assign panel appears only for status 0. The user
 * picks staff in StaffSelectActivity, and the first returned entry sets assignUserId and the name.
 * After a confirm dialog, commit posts the assignment, and a success sets isAssign and returns
 * RESULT_OK to the caller.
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
import android.widget.ScrollView;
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
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.bean.publicAffair.PublicReportBody;
import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * des:公共事务指派详情
 */

public class AssignPublicAffairDetailActivity extends BaseActivity {


    /**
     * Ties the startActivityForResult call for staff selection to the branch in onActivityResult
     * that reads the chosen list.
     */
    private static final int REQUEST_CODE_SELECT_STAFF = 300;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView ivLocationIcon;
    RoundImageView ivUserHead;
    TextView tvUserName;
    TextView tvUserHouse;
    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;
    TextView tvTitle;
    TextView tvTime;
    RelativeLayout rl1;
    TextView tvContent;
    RecyclerView rvPic;
    ImageView iv1;
    TextView tvStaffName;
    RelativeLayout rlAssign;
    TextView btnCommit;
    LinearLayout llAssign;
    ScrollView sc;
    LinearLayout activityAssignPublicAffairDetail;
    /**
     * Becomes true only after the server accepts an assignment; onBackPressed reports RESULT_OK to
     * the caller only in that case.
     */
    private boolean isAssign = false;
    private Intent mIntent;
    /**
     * The report being shown; it stays null until it is read from the extra or filled by
     * loadBeanData, and every view-filling step reads from it.
     */
    private PublicReportBody.ResultBean.PublicAffairListBean publicAffairListBean;
    //指派人员的数组
    private ArrayList<ColleaguesInformationEntity> staffList = new ArrayList<ColleaguesInformationEntity>();
    /**
     * Id and display name of the first selected staff entry, set in onActivityResult; assignUserId
     * is sent as propertyUserId in commit.
     */
    private String assignUserId;
    private String assignUserName;

    @Override
    public int getContentView() {
        return R.layout.activity_assign_public_affair_detail;
    }

    /**
     * Reads the intent and the optional serialized report before calling initData, so initData can
     * tell the report-extra case from the id-only case.
     */
    @Override
    public void initListener() {
        mIntent = getIntent();
        publicAffairListBean = (PublicReportBody.ResultBean.PublicAffairListBean) mIntent.getSerializableExtra("publicAffairListBean");
        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read


        // Each run starts with the assign panel hidden and shows it again below only for status 0,
        // so a rerun after loadBeanData never leaves a stale panel visible.
        textTitle.setText("报事指派");
        btnMore.setVisibility(View.GONE);
        llAssign.setVisibility(View.GONE);
        // Without a serialized report, the screen shows only the title bar until loadBeanData
        // succeeds and calls initData again with the field filled in.
        if(publicAffairListBean ==null){
            String publicThingId = mIntent.getStringExtra("id");
            loadBeanData(publicThingId);//获取bean
            return;
        }
        // Status 0 is the only value that reveals the assign controls; any other status leaves the
        // report read-only.
        if(publicAffairListBean.getStatus() ==0){
            llAssign.setVisibility(View.VISIBLE);
        }

        //设置控件的值
        String thingName = publicAffairListBean.getAffairCategoryName();
        String thingContent = publicAffairListBean.getAffairDiscribe();
        String thingState = publicAffairListBean.getCreateDate();
        tvUserName.setText(publicAffairListBean.getUserRealName());
        tvTitle.setText(thingName);
        tvTime.setText(thingState);
        tvContent.setText(thingContent);

        tvUserHouse.setText(publicAffairListBean.getUserAddress());
        try {
            tvTime.setText(publicAffairListBean.getCreateDate());
        }catch (Exception e){}

        // The avatar is requested only for a non-empty URL; Picasso shows the default head image
        // while it loads and if the load fails.
        if (!TextUtils.isEmpty(publicAffairListBean.getImageHeadUrl())) {
            Picasso.with(this).load(publicAffairListBean.getImageHeadUrl()).
                    placeholder(R.drawable.ic_moren_touxiang_boy)//设置占位图
                    .error(R.drawable.ic_moren_touxiang_boy)//设置错误图
                    .into(ivUserHead);//显示到哪里
        }

        initPic();
    }

    @Override
    public void onClick(View v) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                onBackPressed();
                break;
            case R.id.btn_commit://提交
                // Commit is refused until onActivityResult has filled staffList with at least one
                // entry.
                if (staffList.size() == 0 || staffList == null) {
                    ToastUtils.showToastShort("请选择指派人员");
                    return;
                }
                String dialogMessage = "确定要指派给 " + tvStaffName.getText() + " 么?";
                // The cancel button only closes the dialog; confirming calls commit, which sends
                // assignUserId, the first entry chosen.
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        commit();
                        return true;
                    }
                }).syncDoubleOptionDialog(dialogMessage, "取消", "确定");
                break;
            case R.id.rl_assign://指派人员
                // The current selection is passed along as staffList so the picker can start from
                // it; the result comes back in onActivityResult under the key list.
                Intent intent = new Intent(this, StaffSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("staffList", staffList);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_STAFF);
                break;
        }
    }

    /**
     * Fetches the report by id from the public-report list endpoint. It also sends the session
     * token, client type 1, the device id and name, and the user's managed district, and tags the
     * request with this activity for OkGo.
     */
    private void loadBeanData(String publicThingId) {
        PostRequest<PublicReportBody> request = OkGo.<PublicReportBody>post(API.getPublicReportListUrl())
                .tag(this)
                .params("token", UserInformationManager.getInstance().getToken())
                .params("affairId", publicThingId)
                .params("clientType", "1")
                .params("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .params("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());

        request.execute(new JsonCallback<PublicReportBody>(PublicReportBody.class) {

            @Override
            public void onSuccess(Response<PublicReportBody> response) {
                PublicReportBody publicAffairBean = response.body();

                // Only the first report of the returned list is used; an empty list leaves the
                // screen with just its title bar and shows no message.
                if (publicAffairBean.getResult().getPublicAffairList().size() > 0) {
                    publicAffairListBean = publicAffairBean.getResult().getPublicAffairList().get(0);
                    if (publicAffairListBean.getStatus() == 0) {
                        llAssign.setVisibility(View.VISIBLE);
                    } else {
                        llAssign.setVisibility(View.GONE);
                    }

                    // publicAffairListBean is now set, so this rerun of initData passes the null
                    // check and fills every view.
                    initData();
                }

            }

            @Override
            public void onError(Response<PublicReportBody> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<PublicReportBody, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog spans the request: it is shown in onStart and dismissed in
                // onFinish, which OkGo calls after either success or error.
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
     * Thumbnails come from the small-image list parsed out of getImageUrls; the grid stays hidden
     * when that list is null or empty.
     */
    private void initPic() {
        //图片
        String imageStr = publicAffairListBean.getImageUrls();

        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);

        rvPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {//如果不为空
            rvPic.setVisibility(View.VISIBLE);
            //获取数据
            AssignPublicAffairDetailActivity.MyAdapter myAdapter = new AssignPublicAffairDetailActivity.MyAdapter(R.layout.item_parse_complain_publicthing_img, normalPicList);

            //设置布局管理
            rvPic.setLayoutManager(new GridLayoutManager(this, 2));
            //设置适配器
            rvPic.setAdapter(myAdapter);

            // Turning off nested scrolling keeps the two-column grid from taking part in nested
            // scrolling with an enclosing scrolling view.
            rvPic.setNestedScrollingEnabled(false);
        }
    }

    //提交
    private void commit() {
        // Assigns the report by posting the current user's id and token, the chosen staff id as
        // propertyUserId, and this report's id as affairIds.
        PostRequest<PublicAffairAssignBean> request = OkGo.<PublicAffairAssignBean>post(API.getPublicAffairAssignUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("propertyUserId", assignUserId)
                .params("affairIds", publicAffairListBean.getPublicAffairId());

        request.execute(new JsonCallback<PublicAffairAssignBean>(PublicAffairAssignBean.class) {

            @Override
            public void onSuccess(Response<PublicAffairAssignBean> response) {
                PublicAffairAssignBean publicAffairBean = response.body();
                // Success needs two checks: the body code must be 200, and then the result status
                // must be 0. Each failure shows the server's message and leaves isAssign false.
                if (publicAffairBean.getCode() != 200) {
                    ToastUtils.showToastShort("参数错误：\n" + publicAffairBean.getMessage());
                    return;
                }
                if (publicAffairBean.getResult().getStatus() != 0) {
                    ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                    return;
                }
                isAssign = true;
                String successMessge = "公共报事已指派给 " + assignUserName;
                // Confirming the success dialog hides the assign panel, returns RESULT_OK with the
                // original intent and closes the screen.
                getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        llAssign.setVisibility(View.GONE);
                        setResult(RESULT_OK, getIntent());
                        finish();
                        return true;
                    }
                }).syncSingleOptionSuccessDialog(successMessge, "确定");
            }

            @Override
            public void onError(Response<PublicAffairAssignBean> response) {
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
                dissmissLoadingDialog();
            }
        });
    }

    //图片适配
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        /**
         * Each cell loads one thumbnail URL with the banner placeholder. A tap reparses the
         * full-size list and opens the viewer at this cell's position, which relies on the small
         * and normal lists being in the same order.
         */
        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(AssignPublicAffairDetailActivity.this).load(item).placeholder(R.drawable.banner_default)//设置占位图
                    .error(R.drawable.banner_default)//设置错误图
                    .into(imageView);//显示到哪里

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(publicAffairListBean.getImageUrls());
                    PictureLookActivity.startActivity(AssignPublicAffairDetailActivity.this, normalPicList, helper.getPosition());

                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // RESULT_OK is set only after a successful assignment; otherwise the caller gets the
        // activity's default canceled result.
        if (isAssign)
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled picker or a null result intent leaves the previous selection untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_STAFF) {
                // The returned list replaces staffList, and only its first entry is used, so
                // picking several staff still assigns the report to one person. For example,
                // picking A and then B assigns it to A.
                staffList = (ArrayList<ColleaguesInformationEntity>) data.getExtras().getSerializable("list");
                if (staffList != null && staffList.size() != 0) {
                    assignUserId = staffList.get(0).getUserId();
                    assignUserName = staffList.get(0).getName();
                    tvStaffName.setText(staffList.get(0).getName());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through the generated ViewBinder after super.onCreate; every view field is
        // null before this call.
        ButterKnife.bind(this);
    }
}
