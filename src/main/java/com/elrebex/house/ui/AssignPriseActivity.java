/*
 * Shows one praise record and lets the user assign it to staff with a short remark. The record
 * arrives as a serializable extra; when it is absent, it is fetched by id from the server and then
 * rendered the same way. The assign section is shown for status 0. Picking staff happens in a
 * separate activity whose result fills staffList. Submitting validates the remark and the list,
 * joins the staff user ids and posts the assignment, and a success sets RESULT_OK for the caller.
 * Attached images appear as a two-column thumbnail grid that opens a full-size viewer on tap.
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.SelectStaffActivity;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;
import com.elrebex.house.bean.visitorcheckin.AllPriseBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.utils.ztsc.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.List;

/*
* 介绍：表扬指派
*/
public class AssignPriseActivity extends BaseActivity {
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    RoundImageView ivUserHead;
    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;
    TextView tvTitle;
    TextView tvTime;
    TextView tvUserName;
    TextView tvContent;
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
     * onActivityResult matches this request code to recognise the staff picker's result.
     */
    private static final int REQUEST_CODE_STAFF_SELECT = 200;//相关人员

    private Intent mIntent;

    /**
     * The praise being handled. It stays null until it comes from the intent or from loadBeanData,
     * and assignCommit reads its praise id.
     */
    private AllPriseBean.ResultBean.PraiseListBean praiseListBean;
    /**
     * Staff chosen in the picker, which is sent back to the picker each time it opens. It stays
     * null until the first pick returns.
     */
    private ArrayList<ColleaguesInformationEntity> staffList;

    /**
     * Trimmed remark captured by checkNull and sent as the replay parameter.
     */
    private String reMark;
    /**
     * Comma-joined staff user ids built by checkNull. It holds a current value only after
     * checkNull has returned false.
     */
    private String staffIds;

    /**
     * Used only to compute the remaining-character count shown in tvMessageNum.
     */
    private int MAX_LENGTH = 50;
    private int remain_lenth = MAX_LENGTH;

    @Override
    public int getContentView() {
        return R.layout.activity_assign_prise;
    }

    @Override
    public void initListener() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the count from the full current text on every change, so pasting or
            // deleting a block is handled the same as typing. For example, 12 characters give 50 -
            // 12 = 38. Nothing here clamps the value, so 53 characters would show -3.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //剩余可输入字数
                remain_lenth = MAX_LENGTH - s.length();
                tvMessageNum.setText(String.valueOf(remain_lenth));//设置剩余数字
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        AndroidBug5497Workaround.assistActivity(findViewById(R.id.rl_activity));
        textTitle.setText("表扬处理");
        // The more button and the assign section start hidden. sysynUI shows the assign section
        // once the record's status is known.
        btnMore.setVisibility(View.GONE);
        llAssign.setVisibility(View.GONE);
        // Reading the extra and rendering share one try block. A missing extras bundle or an extra
        // of the wrong type is printed, and the screen keeps the defaults set above.
        try {
            mIntent=getIntent();
            praiseListBean= (AllPriseBean.ResultBean.PraiseListBean) mIntent.getExtras().getSerializable("info");
            sysynUI();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Renders praiseListBean into the views. When it is null, this starts a fetch using the id
     * extra and returns. loadBeanData calls back into this method once a record arrives, so the
     * second pass takes the rendering branch.
     */
    private void sysynUI() {
        try {
            if (praiseListBean==null){
                String vId=mIntent.getStringExtra("id");
                loadBeanData(vId);
                return;
            }
            // Status 0 makes the assign section visible. Any other status leaves it as it was:
            // hidden by initData, or set by loadBeanData.
            if (praiseListBean.getStatus()==0){//未指派显示指派布局
                llAssign.setVisibility(View.VISIBLE);
            }
            InputFilterHelper.setEditTextNameFilter(etRemark);
            String vRealName=praiseListBean.getUserRealName();
            String vTitle=praiseListBean.getTitle();
            String vContent=praiseListBean.getContent();
            String vCreateDate=praiseListBean.getCreateDate();
            String vPhoneNum=praiseListBean.getUserPhoneNum();
            tvUserName.setText(praiseListBean.getUserRealName());
            // The avatar is loaded only for a non-empty URL, and a failed load falls back to the
            // default avatar drawable.
            if (!TextUtils.isEmpty(praiseListBean.getImageHeadUrl())){
                Picasso.with(this).load(praiseListBean.getImageHeadUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into(ivUserHead);
            }
            tvTitle.setText(vTitle);
            tvTime.setText(vCreateDate);
            tvContent.setText(vContent);
            initPic();
            // Resets the ScrollView to the top after the text and image grid have been filled in.
            sc.scrollTo(0,0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Single handler for the views wired in the ViewBinder, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            // The current selection goes to the picker, which returns the full new list under the
            // key list; onActivityResult handles it.
            case R.id.rl_assign:
                Intent intent =new Intent(AssignPriseActivity.this,SelectStaffActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("staffList", staffList);
                intent.putExtras(mBundle);
                startActivityForResult(intent,REQUEST_CODE_STAFF_SELECT);
                break;
            case R.id.btn_commit_message:
                // checkNull returns true after showing its own toast when the input is invalid, so
                // nothing is posted.
                if (checkNull()){
                    break;
                }
                assignCommit();
                break;
            default:
                break;

        }
    }

    /**
     * Fetches the praise by id, sending the user's id and token. tag(this) groups the request
     * under this activity so OkGo can cancel it by tag.
     */
    private void loadBeanData(String prizesId) {
        OkGo.<AllPriseBean>post(API.getAllPriseURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("praiseId", prizesId)
                .execute(new JsonCallback<AllPriseBean>(AllPriseBean.class) {
                    @Override
                    public void onSuccess(Response<AllPriseBean> response) {
                        AllPriseBean allPriseBean=response.body();
                        AllPriseBean.ResultBean resultBean=allPriseBean.getResult();
                        // Only the first entry of the returned list is used. An empty list leaves
                        // the screen unchanged and shows no message.
                        if (resultBean.getPraiseList().size()>0){
                            praiseListBean =resultBean.getPraiseList().get(0);
                            // Visibility is set for both outcomes here, unlike sysynUI, which only
                            // ever shows the section.
                            if (praiseListBean.getStatus()==0){//未指派显示指派布局
                                llAssign.setVisibility(View.VISIBLE);
                            }else {//指派隐藏指派布局
                                llAssign.setVisibility(View.GONE);
                            }
                            sysynUI();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<AllPriseBean> response) {

                    }

                    @Override
                    public void onError(Response<AllPriseBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    // The loading dialog opens in onStart and closes in onFinish, which runs after
                    // either success or error.
                    @Override
                    public void onStart(Request<AllPriseBean, ? extends Request> request) {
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
     * Returns true when submission must stop and false when it is ready. Staff is checked before
     * the remark, so when both are missing only the staff toast appears. On success it leaves
     * reMark and staffIds set for assignCommit.
     */
    private boolean checkNull() {
        reMark = etRemark.getText().toString().trim();
        if (staffList==null||staffList.size()==0){
            ToastUtils.showToastShort("请选择相关人员");
            return true;
        }
        if (TextUtils.isEmpty(reMark)) {
            ToastUtils.showToastShort("请输入表扬信息");
            return true;
        }
        // Joins user ids with commas and no trailing comma. Ids 3, 7 and 9 give 3,7,9, and a
        // single id gives just that id.
        StringBuffer sb=new StringBuffer();
        for (int i=0;i<staffList.size();i++){
            sb.append(staffList.get(i).getUserId());
            if (i!=staffList.size()-1){
                sb.append(",");
            }
        }
        staffIds=sb.toString();
        return false;
    }

    /**
     * Posts the assignment using the fields that checkNull has just filled, so it is called only
     * after checkNull returns false.
     */
    private void assignCommit() {
        OkGo.<PublicAffairAssignBean>post(API.getPriseAssignUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("praiseId", praiseListBean.getPraiseId())
                .params("replay", reMark)
                .params("staffIds", staffIds)
                .execute(new JsonCallback<PublicAffairAssignBean>(PublicAffairAssignBean.class) {
                    @Override
                    public void onSuccess(Response<PublicAffairAssignBean> response) {
                        PublicAffairAssignBean publicAffairBean=response.body();
                        // There is no onFinish override here, so the dialog is closed explicitly
                        // in both the success and error paths.
                        dissmissLoadingDialog();
                        // Two checks must pass: response code 200, then result status 0. Each
                        // failure shows the server's message and keeps the screen open.
                        if (publicAffairBean.getCode()!=200){
                            ToastUtils.showToastShort("参数错误：\n"+publicAffairBean.getMessage());
                            return;
                        }
                        if (publicAffairBean.getResult().getStatus()!=0){
                            ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                            return;
                        }
                        // RESULT_OK tells the activity that started this one that an assignment
                        // was made.
                        setResult(RESULT_OK);
                        showSingleBtnSuccessfulDialog("指派成功",true);
                    }

                    @Override
                    public void onError(Response<PublicAffairAssignBean> response) {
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

        // The picker's list replaces any earlier selection rather than being merged, and the staff
        // labels are refreshed.
        if (requestCode==REQUEST_CODE_STAFF_SELECT){
            staffList= (ArrayList<ColleaguesInformationEntity>) data.getExtras().getSerializable("list");
            showStaffList();
        }

    }

    /**
     * Each name is followed by two spaces, and the count gets the suffix 人. For example, names A
     * and B give "A  B  " and "2人". A null list gives empty text and "0人".
     */
    private void showStaffList() {
        StringBuffer sb=new StringBuffer();
        if (staffList!=null){
            for (int i=0;i<staffList.size();i++){
                sb.append(staffList.get(i).getName());
                sb.append("  ");
            }
        }
        tvStaff.setText(sb.toString());
        tvStaffNum.setText(staffList==null?"0人":staffList.size()+"人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs the generated binder for this activity after super.onCreate. The
        // view fields are null before this line, and it throws if a required id is missing from
        // the layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

/*
********************************************以下是图片处理的相关处理
****************************************************
*/

    private void initPic() {
        // Thumbnail URLs come from the encoded imageList string. The grid is hidden first and
        // shown only when at least one thumbnail exists.
        String imageStr = praiseListBean.getImageList();
        ArrayList<String> picList = ImageDecodeUtils.getSmallPicList(imageStr);
        llPic.setVisibility(View.GONE);
        if (picList != null && picList.size() > 0) {
            llPic.setVisibility(View.VISIBLE);
            MyAdapter adapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, picList);
            // Uses two columns with vertical and nested scrolling turned off, so the grid lays out
            // all its rows inside the ScrollView. For example, 5 pictures make 3 rows, with one
            // picture in the last.
            llPic.setLayoutManager(new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            llPic.setAdapter(adapter);
            llPic.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Binds each thumbnail URL to an image view and opens the full-size viewer on tap.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView iv =  helper.getView(R.id.imageview);
            Picasso.with(AssignPriseActivity.this).load(item).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-size list is decoded again from the same imageList on each tap, and
                    // the holder's position is used as the index into it. Both lists must
                    // therefore keep the same order and length.
                    ArrayList<String> picList = ImageDecodeUtils.getNormalPicList(praiseListBean.getImageList());
                    PictureLookActivity.startActivity(AssignPriseActivity.this, picList, helper.getPosition());
                }
            });
        }
    }
}
