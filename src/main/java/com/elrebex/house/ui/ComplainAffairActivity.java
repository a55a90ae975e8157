/*
 * Shows one complaint and lets the user assign it to staff together with a written remark. The
 * complaint comes in as the serializable "info" extra. When that extra is missing, it is fetched
 * by the "id" extra and initData runs again to fill the screen. Staff picked on
 * SelectStaffActivity come back through onActivityResult into staffList, which showStaffList
 * renders. On commit, checkNull validates the input and builds the id string, then assignCommit
 * posts it with the remark. A successful post sets RESULT_OK for the caller.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AllComplainBean;
import com.elrebex.house.bean.SelectStaffActivity;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.ztsc.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 投诉处理
 */

public class ComplainAffairActivity extends BaseActivity {

    /**
     * Passed to startActivityForResult and matched again in onActivityResult to recognise the
     * staff-selection result.
     */
    private final int REQUEST_CODE_STAFF_SELECT = 200;

    /**
     * The view fields are not private because ComplainAffairActivity$$ViewBinder in the same
     * package assigns them directly. They are null until ButterKnife.bind runs in onCreate and
     * again after unbind.
     */
    TextView textTitle;

    ImageView ivBack;
    RelativeLayout rlBack;

    TextView btnMore;

    RoundImageView ivUserHead;

    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;

    TextView tvTitle;
    TextView tvTime;
    TextView tvUserName;
    TextView tvContent;

    /**
     * Despite its name this is a RecyclerView; initPic fills it with a two-column grid of
     * complaint images.
     */
    RecyclerView llPic;

    TextView tvStaff;
    TextView tvStaffNum;

    RelativeLayout rlAssign;
    EditText etRemark;
    TextView tvMessageNum;

    Button btnCommitMessage;
    RelativeLayout layoutBottomOne;
    ScrollView sc;
    LinearLayout llAssign;
    RelativeLayout rl1;
    LinearLayout llBacktitle;
    ImageView iv1;
    LinearLayout rootView;


    /**
     * Set from the "info" extra or from the first item of the server response. It is read by
     * initData, initPic, the image click handler and assignCommit.
     */
    private AllComplainBean.ResultBean.ComplainListBean complainListBean;

    /**
     * Stays null until initListener reads the intent, and initData uses that null as its signal to
     * do nothing yet.
     */
    private Intent mIntent;
    /**
     * Null until the first selection comes back. It is sent to the picker under "staffList" and
     * replaced whole by the picker's "list" result.
     */
    private ArrayList<ColleaguesInformationEntity> staffList;
    /**
     * Both staffIds and reMark are written only by checkNull, just before assignCommit sends them.
     */
    private String staffIds;
    private String reMark;


    @Override
    public int getContentView() {
        return R.layout.activity_complain_affair;
    }

    @Override
    public void initListener() {

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts down from MAX_LENGTH on every edit. For example, 8 typed characters give
                // 50 - 8 = 42 in tvMessageNum.
                remain_lenth = MAX_LENGTH - s.length();
                tvMessageNum.setText(String.valueOf(remain_lenth));//显示剩余可输入字数
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mIntent = getIntent();
        // If the caller sent no "info" entry, complainListBean stays null and initData falls back
        // to loadBeanData.
        complainListBean = (AllComplainBean.ResultBean.ComplainListBean) mIntent.getExtras().getSerializable("info");
        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read

        AndroidBug5497Workaround.assistActivity(findViewById(R.id.rl_activity));//解决键盘挡住输入框的问题

        try {
            textTitle.setText("投诉处理");
            btnMore.setVisibility(View.GONE);
            // The assign section starts hidden, and the check below reveals it only for status 0.
            llAssign.setVisibility(View.GONE);


            // Without a complaint object the method stops here. loadBeanData's success handler
            // sets complainListBean and calls initData again, which then takes the full path.
            if (complainListBean == null) {
                loadBeanData();
                return;
            }
            if (complainListBean.getStatus() == 0) {
                llAssign.setVisibility(View.VISIBLE);
            }

            InputFilterHelper.setEditTextNameFilter(etRemark);


            String userRealName = complainListBean.getUserRealName();
            String title = complainListBean.getTitle();
            String createTime = complainListBean.getContent();
            String createDate = complainListBean.getCreateDate();
            String userPhoneNum = complainListBean.getUserPhoneNum();


            tvUserName.setText(complainListBean.getUserRealName());

            // The avatar is requested only for a non-empty URL. Picasso shows the default avatar
            // while loading and if the load fails.
            if (!TextUtils.isEmpty(complainListBean.getImageHeadUrl())) {
                Picasso.with(this)
                        .load(complainListBean.getImageHeadUrl())
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserHead);
            }

            tvTitle.setText(title);
            tvTime.setText(createDate);
            tvContent.setText(createTime);

            initPic();
            sc.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onClick(View view) {
        // Only three ids have cases. Other clicks the binder forwards here, such as text_title,
        // fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;

            case R.id.rl_assign://指派
                Intent intent = new Intent(this, SelectStaffActivity.class);
                Bundle bundle = new Bundle();
                // Sends the current selection, which is null before the first choice, so the
                // picker receives whatever was chosen last.
                bundle.putSerializable("staffList", staffList);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_STAFF_SELECT);
                break;

            case R.id.btn_commit_message://提交
                // A true result means a toast was already shown and nothing is sent. A false
                // result has also filled reMark and staffIds for assignCommit.
                if (checkNull()) return;
                assignCommit();
                break;

            default:
                break;
        }
    }

    /**
     * 加载bean数据
     */
    private void loadBeanData() {
        // Fetches the complaint by the "id" extra, authenticated with the stored userId and token.
        // tag(this) lets OkGo match or cancel the request by this activity.
        OkGo.<AllComplainBean>post(API.getAllComplainURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("complainId", mIntent.getStringExtra("id"))
                .execute(new JsonCallback<AllComplainBean>(AllComplainBean.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<AllComplainBean> response) {

                        AllComplainBean body = response.body();
                        AllComplainBean.ResultBean result = body.getResult();
                        // Only the first entry of the list is used. An empty list leaves the
                        // screen as it is and shows no message.
                        if (result.getComplainList().size() > 0) {
                            complainListBean = result.getComplainList().get(0);
                            if (complainListBean.getStatus() == 0) {
                                llAssign.setVisibility(View.VISIBLE);
                            } else {
                                llAssign.setVisibility(View.GONE);
                            }
                            // This second call to initData now finds complainListBean set and
                            // fills every view.
                            initData();
                        }


                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<AllComplainBean> response) {
                        // The loading dialog is closed in onFinish, which OkGo calls after either
                        // success or error.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AllComplainBean, ? extends Request> request) {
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

    /**
     * 检查非空属性
     */
    private boolean checkNull() {

        // The remark is trimmed, so a remark of only spaces counts as empty and is rejected below.
        reMark = etRemark.getText().toString().trim();
        if (staffList == null || staffList.size() == 0) {
            ToastUtils.showToastShort("请选择相关人员");
            return true;
        }

        if (TextUtils.isEmpty(reMark)) {
            ToastUtils.showToastShort("请输入处理意见");
            return true;
        }

        // Joins the selected user ids with commas and skips the separator after the last one. For
        // example, ids 12, 34 and 56 become "12,34,56".
        StringBuffer staffIdsBuffer = new StringBuffer();
        for (int i = 0; i < staffList.size(); i++) {
            staffIdsBuffer.append(staffList.get(i).getUserId());
            if (i != staffList.size() - 1) {
                staffIdsBuffer.append(",");
            }
        }
        staffIds = staffIdsBuffer.toString();
        return false;
    }

    /**
     * 指派提交
     */
    private void assignCommit() {
        OkGo.<PublicAffairAssignBean>post(API.getComplaintAssignUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("complainId", complainListBean.getComplainId())
                .params("replay", reMark)
                .params("staffIds", staffIds)
                .execute(new JsonCallback<PublicAffairAssignBean>(PublicAffairAssignBean.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<PublicAffairAssignBean> response) {
                        PublicAffairAssignBean publicAffairBean = response.body();
                        // Success needs both checks to pass: code 200 and then result status 0.
                        // Either failure shows the server's text and closes the loading dialog.
                        if (publicAffairBean.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + publicAffairBean.getMessage());
                            dissmissLoadingDialog();
                            return;
                        }
                        if (publicAffairBean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                            dissmissLoadingDialog();
                            return;
                        }

                        // RESULT_OK tells the screen that started this one that the assignment
                        // went through.
                        setResult(RESULT_OK);
                        showSingleBtnSuccessfulDialog("指派成功", true);

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<PublicAffairAssignBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onStart(Request<PublicAffairAssignBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");

                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_OK && data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_STAFF_SELECT://选择相关人员
                // Replaces the whole selection with the picker's "list" extra, then refreshes the
                // names and the count.
                staffList = (ArrayList<ColleaguesInformationEntity>) data.getExtras().getSerializable("list");
                showStaffList();
                break;
        }

    }

    /**
     * 显示人员列表及人数
     */
    private void showStaffList() {
        // Appends each name followed by two spaces, trailing space included. For example, two
        // names render as "A  B  " with "2人" as the count. A null list gives empty text and "0人".
        StringBuffer staffListBuffer = new StringBuffer();
        if (staffList != null) {
            for (int i = 0; i < staffList.size(); i++) {
                staffListBuffer.append(staffList.get(i).getName());
                staffListBuffer.append("  ");
            }
        }
        tvStaff.setText(staffListBuffer.toString());
        tvStaffNum.setText(staffList == null ? "0人" : staffList.size() + "人");
    }

    private void initPic() {
        // Thumbnails come from getSmallPicList. The click handler instead uses the tapped position
        // as an index into getNormalPicList of the same string.
        final String imageStr = complainListBean.getImageList();
        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);

        // The grid is hidden first, so a null or empty list leaves it hidden even when initData
        // runs a second time.
        llPic.setVisibility(View.GONE);

        if (normalPicList == null || normalPicList.size() <= 0) {
            return;
        }
        llPic.setVisibility(View.VISIBLE);
        MyAdapter myAdapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, normalPicList);
        // Two columns, so for example five images lay out in three rows.
        llPic.setLayoutManager(new GridLayoutManager(this, 2));
        llPic.setAdapter(myAdapter);
        llPic.setNestedScrollingEnabled(false);//解决ScrollView嵌套RecycleView 不显示现象
    }

    /**
     * Loads each thumbnail URL into the item layout's imageview and opens PictureLookActivity when
     * the image is tapped.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.imageview);
            Picasso.with(ComplainAffairActivity.this)
                    .load(item)
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(imageView);
            // The listener is set again on every bind because holders are recycled.
            // helper.getPosition() is read inside onClick, so the position is taken at tap time
            // rather than at bind time.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(complainListBean.getImageList());
                    PictureLookActivity.startActivity(ComplainAffairActivity.this, normalPicList, helper.getPosition());
                }
            });
        }
    }

    /**
     * Used only for the countdown text in tvMessageNum. Nothing here trims input that goes past
     * it.
     */
    private int MAX_LENGTH = 50;// 这里是最大个数
    private int remain_lenth = MAX_LENGTH;//剩下个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through ComplainAffairActivity$$ViewBinder. The layout's views
        // must already be in the window here, or findRequiredView fails on the first missing id.
        ButterKnife.bind(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
