/*
 * Shows one repair request, lets the user assign it to a staff member or withdraw it, and lists
 * its processing steps. The request comes in as a serializable extra. If that extra is missing, it
 * is fetched by id from the server, and initData runs again once the data is stored. Staff are
 * picked in StaffSelectActivity and come back through onActivityResult, and commit posts the id of
 * the first person picked. Assigning and withdrawing are OkGo posts whose outcome is shown in
 * dialogs. When either succeeds, the screen sets RESULT_OK.
 */
package com.elrebex.house.ui;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.RepairServicePicAdapter;
import com.elrebex.house.bean.CancleServiceBean;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogRepairServiceCancleRemark;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修详情：指派处理人员、撤销报修
 */

public class AssignRepairServiceDetailActivity extends BaseActivity {
    // 视图由 AssignRepairServiceDetailActivity$$ViewBinder 绑定
    ImageView ivBack;
    /**
     * Bound by the generated ViewBinder; a click here goes through onViewClicked and leaves the
     * screen.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    /**
     * Bound as a TextView; the screen labels it as withdraw, and a click opens the withdraw-reason
     * dialog.
     */
    TextView btnMore;
    LinearLayout llBacktitle;
    RoundImageView ivUserHead;
    TextView tvUserName;
    TextView tvUserHouse;
    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;
    TextView tvServiceCategry;
    TextView tvServiceTime;
    RelativeLayout rl1;
    TextView tvServiceContent;
    RecyclerView rvPic;
    ImageView iv1;
    /**
     * Shows the name of the first staff member returned by StaffSelectActivity.
     */
    TextView tvStaffName;
    RelativeLayout rlAssign;
    TextView btnCommit;
    /**
     * Holds the assign controls; shown only when the request's status equals 1000.
     */
    LinearLayout llAssign;
    ScrollView sc;
    LinearLayout activityAssignRepairServiceDetail;
    RecyclerView rvRepair;
    /**
     * Made visible only in loadBeanData, when a fetched request's status is not 1000.
     */
    RelativeLayout rlProgress;


    private RepairServicePicAdapter picAdapter;
    /**
     * Set in initListener; while it is null, initData returns straight away.
     */
    private Intent mIntent;
    /**
     * Taken from the intent extra or from the first entry the server returns. Most methods
     * dereference it without checking.
     */
    private ScheduleRepairServiceBean.ResultBean.VisitServiceListBean visitServiceListBean;
    private String userPhoneNum;
    /**
     * Tags the StaffSelectActivity request so onActivityResult knows the result is a staff
     * selection.
     */
    private final int REQUEST_CODE_SELECT_STAFF = 300;

    /**
     * Both this and assignUserName come from the first entry of the list StaffSelectActivity
     * returns; commit sends the id, and the success dialog shows the name.
     */
    private String assignUserId;
    /**
     * Becomes true after the server accepts an assignment, so that leaving with Back still reports
     * RESULT_OK.
     */
    private boolean isAssign = false;
    /**
     * Sent to StaffSelectActivity and then replaced by its result. btn_commit refuses to continue
     * while it is empty.
     */
    private ArrayList<ColleaguesInformationEntity> staffList = new ArrayList<>();
    private String assignUserName;
    private StaffRepairServiceProgressAdapter staffRepairServiceProgressAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_assign_repair_service_detail;
    }

    @Override
    public void initListener() {
        mIntent = getIntent();
        // The extra is absent when the caller passes only a "serviceId"; initData then fetches the
        // request by that id.
        visitServiceListBean = (ScheduleRepairServiceBean.ResultBean.VisitServiceListBean) mIntent.getSerializableExtra("repairServiceDetail");
        initData(); // the base runs initData first, before the extras are read here
    }

    @Override
    public void initData() {
        if (mIntent == null) return; // runs again from initListener, once the extras are read
        textTitle.setText("报修指派");
        btnMore.setText("撤销");
        // Hidden first on every run, so a repeat call after a fetch starts from a known state
        // before the status check.
        llAssign.setVisibility(View.GONE);
        // With no request data, only the title and button text are set here. loadBeanData calls
        // initData again after it stores the fetched request.
        if (null == visitServiceListBean) {
            String serviceId = mIntent.getStringExtra("serviceId");
            loadBeanData(serviceId);
            return;
        }
        if (visitServiceListBean.getStatus() == 1000) {
            llAssign.setVisibility(View.VISIBLE);
        }
        String serviceTitle = visitServiceListBean.getServiceCategory();
        String serviceDiscribe = visitServiceListBean.getServiceDiscribe();
        String serviceTime = visitServiceListBean.getServiceTime();
        String userAddress = visitServiceListBean.getHouseName();
        String userRealName = visitServiceListBean.getUserRealName();
        userPhoneNum = visitServiceListBean.getUserPhoneNum();

        // An empty owner image URL is swapped for a fixed non-empty URL before loading. The
        // default head drawable serves as both placeholder and error image.
        Picasso.with(this).load(TextUtils.isEmpty(visitServiceListBean.getHouseOwnerImageUrl()) ? "http://www.baidu.com" : visitServiceListBean.getHouseOwnerImageUrl()).placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into(ivUserHead);
        tvServiceCategry.setText(serviceTitle);
        tvServiceTime.setText(serviceTime);
        tvServiceContent.setText(serviceDiscribe);
        tvUserHouse.setText(userAddress);
        tvUserName.setText(userRealName);

        initPic();
        // Sent back to the top after the content and image grid change height.
        sc.scrollTo(0, 0);

        rvRepair.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; synStatus fills it after setSize has been called.
        staffRepairServiceProgressAdapter = new StaffRepairServiceProgressAdapter(R.layout.item_maneger_count_repair_service_process, null);
        staffRepairServiceProgressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvRepair.setAdapter(staffRepairServiceProgressAdapter);
        rvRepair.setNestedScrollingEnabled(false);

        // A tap opens the full-size pictures of the tapped step, starting at the first one. A step
        // without images does nothing. Any exception, for example from a null process list, is
        // printed and the tap is ignored.
        staffRepairServiceProgressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String pics = visitServiceListBean.getProcessList().get(position).getImageUrl();
                    if (TextUtils.isEmpty(pics)) return;
                    List<String> pictureList = ImageDecodeUtils.getNormalPicList(pics);
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(pictureList);
                    PictureLookActivity.startActivity(AssignRepairServiceDetailActivity.this, list, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Must run after the progress adapter exists, because synStatus calls setSize on it.
        synStatus();
    }

    /**
     * Writes the request's fields to the views again and loads the process steps into the progress
     * list. The time text gets a "预约时间: " prefix, so it replaces the plain value set earlier in
     * initData.
     */
    private void synStatus() {
        tvServiceCategry.setText(visitServiceListBean.getServiceCategory());
        tvServiceTime.setText("预约时间: " + visitServiceListBean.getServiceTime());
        tvServiceContent.setText(visitServiceListBean.getServiceDiscribe());
        // If getProcessList() throws, for example because it returns null, size stays 0.
        int size = 0;
        try {
            size = visitServiceListBean.getProcessList().size();
        } catch (Exception e) {

        }
        // Set before the new data so each row's "n/size" label uses the current step count.
        staffRepairServiceProgressAdapter.setSize(size);
        staffRepairServiceProgressAdapter.setNewData(visitServiceListBean.getProcessList());
        tvUserName.setText(visitServiceListBean.getUserRealName());
        tvUserHouse.setText(visitServiceListBean.getHouseName());
    }

    /**
     * Posts the user's id, token and managed district id with the service id. Only the first
     * request in the response is used. An empty list leaves the screen with just its title and
     * button text. On success the visibility of the assign area, the withdraw button and the
     * progress section depends on the status, and then initData fills the views.
     */
    private void loadBeanData(String serviceId) {
        OkGo.<ScheduleRepairServiceBean>post(API.getServiceDetailUrl()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("visitServiceId", serviceId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<ScheduleRepairServiceBean>(ScheduleRepairServiceBean.class) {
                    @Override
                    public void onSuccess(Response<ScheduleRepairServiceBean> response) {
                        ScheduleRepairServiceBean body = response.body();
                        List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> visitServiceList = body.getResult().getVisitServiceList();
                        if (visitServiceList.size() > 0) {
                            // Must be stored before initData runs, because initData returns early
                            // while this field is null.
                            AssignRepairServiceDetailActivity.this.visitServiceListBean = visitServiceList.get(0);
                            if (visitServiceListBean.getStatus() == 1000) {
                                llAssign.setVisibility(View.VISIBLE);
                            } else {
                                llAssign.setVisibility(View.GONE);
                                // For any status other than 1000 the withdraw button is hidden and
                                // the progress section is shown.
                                btnMore.setVisibility(View.GONE);
                                rlProgress.setVisibility(View.VISIBLE);
                            }
                            initData();
                        }
                    }

                    @Override
                    public void onError(Response<ScheduleRepairServiceBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }


    /**
     * Thumbnails come from getSmallPicList. The grid stays hidden when that list is null or empty,
     * and otherwise shows the images in two columns.
     */
    private void initPic() {
        String imageStr = visitServiceListBean.getImageUrls();
        ArrayList<String> normalPicList = ImageDecodeUtils.getSmallPicList(imageStr);
        rvPic.setVisibility(View.GONE);
        if (normalPicList != null && normalPicList.size() > 0) {
            rvPic.setVisibility(View.VISIBLE);
            MyAdapter myAdapter = new MyAdapter(R.layout.item_parse_complain_publicthing_img, normalPicList);
            rvPic.setLayoutManager(new GridLayoutManager(this, 2));
            rvPic.setAdapter(myAdapter);
            rvPic.setNestedScrollingEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Does nothing for an empty number. ACTION_CALL places the call directly, which Android allows
     * only when the app holds the CALL_PHONE permission.
     */
    private void callPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Receives the four click routes set up by the ViewBinder and branches on the id of the
     * clicked view.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_assign:
                // Sends the current selection under "staffList". The result comes back through
                // onActivityResult tagged with REQUEST_CODE_SELECT_STAFF.
                intent = new Intent(this, StaffSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("staffList", staffList);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT_STAFF);
                break;
            case R.id.btn_commit:
                // No one has been picked yet, so the request is not sent.
                if (staffList.size() == 0 || null == staffList) {
                    ToastUtils.showToastShort("请选择指派人员");
                    return;
                }
                String message = "确定要指派给 " + tvStaffName.getText() + " 么?";
                // Asks for confirmation first. The left option only returns true, and only the
                // right option calls commit.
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
                }).syncDoubleOptionDialog(message, "取消", "确定");
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_more:
                // The reason typed into the dialog is passed to cancle when its callback fires.
                DialogRepairServiceCancleRemark completeRemark = new DialogRepairServiceCancleRemark(this, "撤销原因");
                completeRemark.SetOnSelectCallBack(new DialogRepairServiceCancleRemark.OnClickCallBack() {
                    @Override
                    public void onCallClick(String remark) {
                        cancle(remark);
                    }
                });
                completeRemark.show();
                break;
            default:
                break;
        }
    }

    //撤销报修
    private void cancle(String remark) {
        // The field is still null while a fetch by id has not succeeded, so this shows the generic
        // error toast and sends nothing.
        if (null == visitServiceListBean) {
            ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            return;
        }
        // Posts the request id and the reason. A loading dialog is open from onStart until
        // onFinish, which runs after success or error.
        OkGo.<CancleServiceBean>post(API.getRepairServiceCancleUrl()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("visitServiceId", visitServiceListBean.getVisitServiceId())
                .params("remark", remark)
                .execute(new JsonCallback<CancleServiceBean>(CancleServiceBean.class) {
                    @Override
                    public void onSuccess(Response<CancleServiceBean> response) {
                        CancleServiceBean publicAffairBean = response.body();
                        CancleServiceBean.ResultBean result = publicAffairBean.getResult();
                        // A status of 0 counts as success and sets RESULT_OK. Any other status
                        // shows a failure dialog with the server's information appended.
                        if (result.getStatus() == 0) {
                            setResult(RESULT_OK);
                            showSingleBtnSuccessfulDialog("撤销成功", true);
                        } else {
                            showSingleBtnSuccessfulDialog("撤销失败" + result.getInformation());
                        }
                    }

                    @Override
                    public void onError(Response<CancleServiceBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<CancleServiceBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("撤销中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    /**
     * RESULT_OK is set only when an assignment has already succeeded, for example when the user
     * presses Back instead of tapping the success dialog's button.
     */
    @Override
    public void onBackPressed() {
        if (isAssign) {
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sends the id picked in onActivityResult together with this request's id under
     * "visitServiceIds". It runs only from the confirm dialog, after the check that someone has
     * been picked.
     */
    private void commit() {
        OkGo.<PublicAffairAssignBean>post(API.getRepairServiceAssignUrl()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("propertyUserId", assignUserId)
                .params("visitServiceIds", visitServiceListBean.getVisitServiceId())
                .execute(new JsonCallback<PublicAffairAssignBean>(PublicAffairAssignBean.class) {
                    @Override
                    public void onSuccess(Response<PublicAffairAssignBean> response) {
                        PublicAffairAssignBean publicAffairBean = response.body();
                        // Two checks apply in order: a response code other than 200 shows the
                        // message, and a result status other than 0 shows the information. The
                        // assignment is treated as successful only when it passes both.
                        if (publicAffairBean.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + publicAffairBean.getMessage());
                            return;
                        }
                        if (publicAffairBean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(publicAffairBean.getResult().getInformation());
                            return;
                        }
                        /*指派成功后返回时需回传 RESULT_OK*/
                        isAssign = true;
                        String message = "此报修服务已成功指派给" + assignUserName;

                        // Confirming this dialog sets RESULT_OK and closes the screen.
                        getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                            @Override
                            public boolean onSingleCallback() {
                                setResult(RESULT_OK);
                                finish();
                                return true;
                            }
                        }).syncSingleOptionSuccessDialog(message, "确定");
                    }

                    // Left empty, so a cached response does not trigger the success path.
                    @Override
                    public void onCacheSuccess(Response<PublicAffairAssignBean> response) {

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

    /**
     * Ignores cancelled results and results without data. For a staff pick, staffList is replaced
     * by the returned "list". Only its first entry fills the id, the name and tvStaffName. If the
     * returned list is empty, the earlier id and name are kept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || null == data) return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_STAFF:
                staffList = (ArrayList<ColleaguesInformationEntity>) data.getExtras().getSerializable("list");
                if (null != staffList && staffList.size() != 0) {
                    assignUserId = staffList.get(0).getUserId();
                    assignUserName = staffList.get(0).getName();
                    tvStaffName.setText(staffList.get(0).getName());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after the base class has run, which fills the view fields through the
        // generated ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Binds thumbnail URLs into the picture grid that initPic builds.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            ImageView view = helper.getView(R.id.imageview);
            // Picasso loads the thumbnail through a ResizeTransform built from the target
            // ImageView, with a default banner drawable as placeholder and error image.
            Picasso.with(AssignRepairServiceDetailActivity.this).load(item).placeholder(R.drawable.banner_default).transform(new ResizeTransform(view)).error(R.drawable.banner_default).into(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The full-size list is built from the same image string, and the tapped row's
                    // position picks the picture to open first.
                    ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(visitServiceListBean.getImageUrls());
                    PictureLookActivity.startActivity(AssignRepairServiceDetailActivity.this, normalPicList, helper.getPosition());
                }
            });
        }
    }

    /**
     * Binds one processing step per row, with a step counter, the handler, the date, the message
     * and the cost.
     */
    public class StaffRepairServiceProgressAdapter extends BaseQuickAdapter<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean, BaseViewHolder> {
        /**
         * Total step count used as the denominator of the step label; synStatus sets it.
         */
        private int size;

        public void setSize(int size) {
            this.size = size;
        }

        public StaffRepairServiceProgressAdapter(int layoutResId, List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Delays the appear animation of the first five rows by 150 ms each. Index 3 waits 450 ms,
         * and index 5 and later keep the default delay.
         */
        @Override
        protected void startAnim(Animator anim, int index) {
            if (index < 5) {
                anim.setStartDelay(index * 150);
            }
            super.startAnim(anim, index);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean item) {
            List<String> pictureList = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
            String imageSizeStr = "";
            if (null != pictureList && pictureList.size() != 0) {
                // With three pictures this gives "【3张图 】", and the message is shown after that
                // prefix.
                imageSizeStr = "【" + pictureList.size() + "张图 】";
            }
            // The label is position plus 1 over size, so the third of five rows shows "3/5".
            helper.setText(R.id.tv_step, (helper.getAdapterPosition() + 1) + "/" + size)
                    .setText(R.id.tv_line2, item.getProcessUserName())
                    .setText(R.id.tv_line3, item.getProcessDate())
                    .setText(R.id.tv_commented_message, TextUtils.isEmpty(imageSizeStr) ? showTextWithColor("", item.getMessage(), 0xFF666666) : showTextWithColor(imageSizeStr, item.getMessage(), 0xFF666666));

            ImageView view = helper.getView(R.id.ic_has_pic);
            if (pictureList.size() > 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            // For operateType "3000" the description gets the cost appended in full-width
            // brackets: a cost of 50 shows as the description followed by "（¥50）".
            if ("3000".equals(item.getOperateType())) {
                helper.setText(R.id.tv_line1, item.getOperateDesc() + "（\u00a5" + item.getCost() + "）");
            } else {
                helper.setText(R.id.tv_line1, item.getOperateDesc());
            }
        }

        /**
         * Colors text1 with a fixed color and text2 with the given color. With text1 "【3张图 】" (6
         * chars), characters 0 to 5 take the first span and 6 to the end take the second. An empty
         * text1 gives a zero-length first span, and an empty text2 adds no second span.
         */
        private CharSequence showTextWithColor(String text1, String text2, int color) {

            String newString = text1 + text2;
            SpannableString ss = new SpannableString(newString);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFD5056);

            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
            int end = text1.length();
            ss.setSpan(colorSpan, 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(text2)) {
                ss.setSpan(colorSpan2, end, newString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }
    }

    /**
     * Same as StaffRepairServiceProgressAdapter, except that the cost suffix uses the full-width
     * yen sign instead of U+00A5.
     */
    public class ManagerRepairServiceProgressAdapter extends BaseQuickAdapter<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean, BaseViewHolder> {
        private int size;

        public void setSize(int size) {
            this.size = size;
        }

        public ManagerRepairServiceProgressAdapter(int layoutResId, List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void startAnim(Animator anim, int index) {
            // The first five rows get a delay of index × 150 ms; later rows start without one.
            if (index < 5) {
                anim.setStartDelay(index * 150);
            }
            super.startAnim(anim, index);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.ProcessListBean item) {
            List<String> pictureList = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
            String imageSizeStr = "";
            if (null != pictureList && pictureList.size() != 0) {
                imageSizeStr = "【" + pictureList.size() + "张图 】";
            }
            // The step label is position plus 1 over the size given through setSize, for example
            // "2/4".
            helper.setText(R.id.tv_step, (helper.getAdapterPosition() + 1) + "/" + size)
                    .setText(R.id.tv_line2, item.getProcessUserName())
                    .setText(R.id.tv_line3, item.getProcessDate())
                    .setText(R.id.tv_commented_message, TextUtils.isEmpty(imageSizeStr) ? showTextWithColor("", item.getMessage(), 0xFF666666) : showTextWithColor(imageSizeStr, item.getMessage(), 0xFF666666));

            ImageView view = helper.getView(R.id.ic_has_pic);
            if (pictureList.size() > 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            // The cost suffix is added only when operateType equals "3000".
            if ("3000".equals(item.getOperateType())) {
                helper.setText(R.id.tv_line1, item.getOperateDesc() + "（￥" + item.getCost() + "）");
            } else {
                helper.setText(R.id.tv_line1, item.getOperateDesc());
            }

        }

        /**
         * The prefix takes the fixed color and the message takes the given color; with an empty
         * message only the prefix span is set.
         */
        private CharSequence showTextWithColor(String text1, String text2, int color) {

            String newString = text1 + text2;
            SpannableString ss = new SpannableString(newString);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFD5056);

            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
            int end = text1.length();
            ss.setSpan(colorSpan, 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(text2)) {
                ss.setSpan(colorSpan2, end, newString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }
    }
}
