/*
 * Shows one leave request: the applicant, dates and day count, a calendar of the applicant's
 * shifts with the leave range marked, and the list of approval steps. initData takes the leave
 * record from the intent's "bean" extra. If there is none, loadBeanData fetches it by "leaveId"
 * and calls initData again once a record arrives. With a record in hand, initData fills the
 * header, adds the calendar fragment and creates the adapter, then starts two requests. Their
 * callbacks feed the fragment the shifts and the adapter the steps. The adapter reads the shared
 * propertyLeaveListBean for departments and roles, so that record must be set before any row is
 * drawn.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.ArrangeSchedualResponseBody;
import com.elrebex.house.bean.TechnologicalProcessBean;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.bean.workplan.UserWorkPlanBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.fragment.workarrange.WorkPlanViewFragment;
import com.elrebex.house.helper.WorkPlanHelperImpl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.CircleImageTransformation;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LeaveDetailMsgActivity extends BaseActivity {

    /**
     * Fields with no access modifier are package-private, so the generated binder in this package
     * can assign them. They stay null until ButterKnife.bind runs.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    FrameLayout framelayoutWorkPalnView;
    ImageView ivUsericon;
    TextView tvUsername;
    TextView tvDepartment;
    TextView tvStatus;
    TextView tvAskLeaveTime;
    TextView tvLeaveTime;
    TextView timeAll;
    TextView tvLeaveType;
    TextView tvReasonTitle;
    TextView tvDesc;
    RelativeLayout activityLeaveApprove;
    TextView tvFlowTitle;
    RecyclerView rvFlow;
    /**
     * Created in initCalendarFragment and used later in loadSchedualData's success callback, so
     * initData creates it before starting that request.
     */
    private WorkPlanViewFragment planViewFragment;

    /**
     * Null until the first initData call, so it also marks whether the extras have been read.
     */
    private Intent intent;

    private MyAdapter myAdapter;
    /**
     * The record being shown. It comes from the "bean" extra or from loadBeanData. Most header
     * text, both requests and the adapter rows depend on it.
     */
    private MangerExamineBean.ResultBean.PropertyLeaveListBean propertyLeaveListBean;
    private List<TechnologicalProcessBean> technologicalProcessBeanList = new ArrayList();
    /**
     * Shared by the adapter, the step counter and the item click handler. loadProcessesData
     * appends to it, and rows look up steps in it by position.
     */
    private List<MangerExamineBean.ResultBean.PropertyLeaveListBean.ProcessesBean> mProcessesList = new ArrayList();

    @Override
    public int getContentView() {
        return R.layout.activity_leave_approve;
    }

    @Override
    public void initListener() {
    }

    /**
     * 初始化日历表
     */
    private void initCalendarFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        planViewFragment = WorkPlanViewFragment.newInstance("LeaveDetailMsgActivity");
        fTransaction.add(R.id.framelayout_work_paln_view, planViewFragment);
        fTransaction.commit();
        //日历表的设定
        //日历的原始时间
        String startTime = propertyLeaveListBean.getStartTime();
        // The pattern must match the server's start time exactly. The same layout is what lets
        // later code treat the first 10 characters as the date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse = null;
        try {
            parse = simpleDateFormat.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based. A start time in the fifth month gives 4, so
        // setDisplayMonth receives 5.
        Calendar instance = Calendar.getInstance();
        instance.setTime(parse);

        // Configures a read-only view: leave times can't be changed and single days can't be
        // picked. It opens on the leave's start month and marks the range from start to end.
        // notyfyReLoadData is called last so it runs after every setting is in place.
        planViewFragment
                .SetLeaveTimeChangeable(false)
                .setSelectSingleDayNameEnable(false)

                .setDisplayMonth(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1)
                .setLeaveTime(propertyLeaveListBean.getStartTime(), propertyLeaveListBean.getEndTime())
                .setOnSelectLeaveDayCallBack(new WorkPlanViewFragment.onSelectLeaveDayCallBack() {
                    // Leave days can't be selected here, so this callback has nothing to do.
                    @Override
                    public void onSelect(int position, String startLeaveTime, String endLeaveTime, int workDayCount) {

                    }
                })
                .notyfyReLoadData();
    }

    @Override
    public void initData() {
        // Read once: loadBeanData runs initData again with the bean it loaded. A missing "bean"
        // extra leaves the bean null, which makes initData load by leaveId instead.
        if (intent == null) {
            intent = getIntent();
            propertyLeaveListBean = (MangerExamineBean.ResultBean.PropertyLeaveListBean) intent.getExtras().getSerializable("bean");
        }

        // Runs on both passes of initData, including the one where the record still has to be
        // fetched.
        btnMore.setVisibility(View.GONE);
        //未传入请假单时按 leaveId 加载
        if (propertyLeaveListBean == null) {
            // Without a record nothing below can be filled in, so the method returns. loadBeanData
            // calls initData again on success.
            String leaveId = intent.getStringExtra("leaveId");

            loadBeanData(leaveId);
            return;
        }


        // The title is the fixed label followed by the record's id.
        textTitle.setText("请假单" + propertyLeaveListBean.getId());
        tvUsername.setText(propertyLeaveListBean.getApplyUserName());
        tvLeaveType.setText(propertyLeaveListBean.getLeaveTypeName());
        tvDesc.setText(propertyLeaveListBean.getLeaveDetails());
        tvAskLeaveTime.setText(propertyLeaveListBean.getApplyTime());
        tvDepartment.setText(propertyLeaveListBean.getApplyUserDeptName() + " - " + propertyLeaveListBean.getApplyUserRoleName());
        // substring(0, 10) keeps the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" value and needs at
        // least 10 characters to work.
        tvLeaveTime.setText(propertyLeaveListBean.getStartTime().substring(0, 10) + " 至 " + propertyLeaveListBean.getEndTime().substring(0, 10));
        // The day count is taken from the server as is, not computed from the dates.
        timeAll.setText("共" + propertyLeaveListBean.getLeaveDays() + "天");

        // When the URL is empty, no load is started and the image view keeps whatever the layout
        // gave it. When it is set, the default avatar shows while loading and on failure, and the
        // result is cropped to a circle.
        if (!TextUtils.isEmpty(propertyLeaveListBean.getHeadImageUrl())) {
            Picasso.with(this)
                    .load(propertyLeaveListBean.getHeadImageUrl())
                    .transform(new CircleImageTransformation())
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUsericon);
        }
        // This must come before loadSchedualData, whose callback uses planViewFragment.
        initCalendarFragment();
        // This status text is fixed and doesn't depend on the record's real state.
        tvStatus.setText("请假申请待审批");
        rvFlow.setLayoutManager(new LinearLayoutManager(this));
        rvFlow.setNestedScrollingEnabled(false);


        // The adapter must exist before loadProcessesData, whose callback calls setList on it.
        myAdapter = new MyAdapter(R.layout.item_leave_flow, mProcessesList);

        rvFlow.setAdapter(myAdapter);
        // Tapping a step opens its attached images at the first one. A step with no decodable
        // images does nothing.
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MangerExamineBean.ResultBean.PropertyLeaveListBean.ProcessesBean processesBean = mProcessesList.get(position);

                ArrayList<String> imageList = ImageDecodeUtils.getNormalPicList(processesBean.getTerminateImageUrl());
                if (imageList != null && imageList.size() != 0) {
                    PictureLookActivity.startActivity(LeaveDetailMsgActivity.this, imageList, 0);
                    return;
                }
            }
        });


        // The two requests run independently and their callbacks can arrive in either order. Each
        // shows a loading dialog when it starts and dismisses it when it finishes.
        loadSchedualData();

        loadProcessesData();
    }

    /**
     * 按 leaveId 加载请假单
     */
    private void loadBeanData(String leaveId) {
        PostRequest<MangerExamineBean> post = OkGo.<MangerExamineBean>post(API.getLeaveHistoryURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("timeType", "9")
                .params("leaveId", leaveId);

        post.execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }

            @Override
            public void onSuccess(Response<MangerExamineBean> response) {
                MangerExamineBean body = response.body();

                MangerExamineBean.ResultBean result = body.getResult();
                // Only the first record in the result is used. An empty list leaves the screen
                // unfilled, with only the hidden button from the first pass applied.
                if (result.getPropertyLeaveList().size() > 0) {

                    propertyLeaveListBean = result.getPropertyLeaveList().get(0);
                    // The intent is already set by now, so this second pass skips the extras and
                    // uses the record just loaded.
                    initData();
                }

            }

            // Cached responses are ignored. Only network results fill the screen.
            @Override
            public void onCacheSuccess(Response<MangerExamineBean> response) {

            }

            @Override
            public void onError(Response<MangerExamineBean> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("请稍候");
            }
        });
    }


    @Override
    public void onClick(View view) {

        // The binder routes only the back row's clicks here.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /**
     * 查询请假人的班次信息
     */
    private void loadSchedualData() {


        PostRequest<ArrangeSchedualResponseBody> post = OkGo.<ArrangeSchedualResponseBody>post(API.getArrangeSchedualURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("workerId", propertyLeaveListBean.getUserId());

        post.execute(new JsonCallback<ArrangeSchedualResponseBody>(ArrangeSchedualResponseBody.class) {
            @Override
            public void onSuccess(Response<ArrangeSchedualResponseBody> response) {


                ArrangeSchedualResponseBody arrangeSchedualResponseBody = response.body();
                int code = arrangeSchedualResponseBody.getCode();
                // Responses with a code other than 200 or a status other than 0 are dropped
                // silently, and the calendar is left without shifts.
                if (code != 200) {

                    return;
                }
                ArrangeSchedualResponseBody.ResultBean result = arrangeSchedualResponseBody.getResult();
                int status = result.getStatus();
                if (status != 0) {
                    return;
                }
                List<ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean> propertyWorkPlanList = result.getPropertyWorkPlanList();
                planViewFragment
                        .setWorkPlanList(new WorkPlanHelperImpl() {
                            @Override
                            public List<UserWorkPlanBean> convertWorkPlanList() {
                                List<UserWorkPlanBean> pla = new ArrayList<>();

                                //将班次转换成日历表格
                                for (int i = 0; i < propertyWorkPlanList.size(); i++) {
                                    ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean propertyWorkPlanListBean = propertyWorkPlanList.get(i);
                                    UserWorkPlanBean userWorkPlanBean =
                                            new UserWorkPlanBean(propertyWorkPlanListBean.getWorkshiftCategoryId()
                                                    , propertyWorkPlanListBean.getWorkshiftName()
                                                    , propertyWorkPlanListBean.getWorkDate()
                                                    , propertyWorkPlanListBean.getStartTime()
                                                    , propertyWorkPlanListBean.getEndTime());

                                    pla.add(userWorkPlanBean);
                                }

                                return pla;

                            }
                        });


            }

            @Override
            public void onCacheSuccess(Response<ArrangeSchedualResponseBody> response) {

            }

            @Override
            public void onError(Response<ArrangeSchedualResponseBody> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<ArrangeSchedualResponseBody, ? extends Request> request) {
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
     * 加载请假单的审批流程
     */
    private void loadProcessesData() {

        PostRequest<MangerExamineBean> post = OkGo.<MangerExamineBean>post(API.getScheduleManagerExamineUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("leaveId", propertyLeaveListBean.getId());
        post.execute(new JsonCallback<MangerExamineBean>(MangerExamineBean.class) {
            @Override
            public void onSuccess(Response<MangerExamineBean> response) {
                MangerExamineBean examineBean = response.body();

                if (examineBean.getResult().getPropertyLeaveList().size() > 0) {
                    // Adds to the adapter's backing list rather than replacing it. The list is
                    // empty before this, the only call is in initData, and that call happens only
                    // once a record is present.
                    mProcessesList.addAll(examineBean.getResult().getPropertyLeaveList().get(0).getProcesses());
                    myAdapter.setList(mProcessesList);
                }
            }

            @Override
            public void onCacheSuccess(Response<MangerExamineBean> response) {

            }

            // Failures here show no message, unlike the other two requests.
            @Override
            public void onError(Response<MangerExamineBean> response) {

            }

            @Override
            public void onStart(Request<MangerExamineBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("加载中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binder. Views must be bound before any code
        // touches those fields.
        ButterKnife.bind(this);


    }

    /**
     * An inner class rather than a nested static one, so rows can read the activity's
     * mProcessesList and propertyLeaveListBean.
     */
    public class MyAdapter extends BaseQuickAdapter<MangerExamineBean.ResultBean.PropertyLeaveListBean.ProcessesBean, BaseViewHolder> {


        public MyAdapter(int layoutResId, List<MangerExamineBean.ResultBean.PropertyLeaveListBean.ProcessesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MangerExamineBean.ResultBean.PropertyLeaveListBean.ProcessesBean item) {

            TextView tv_step = helper.getView(R.id.tv_step);
            TextView tv_line1 = helper.getView(R.id.tv_line1);
            TextView tv_line2 = helper.getView(R.id.tv_line2);
            TextView tv_line3 = helper.getView(R.id.tv_line3);
            TextView tv_line4 = helper.getView(R.id.tv_line4);
            TextView tv_line5 = helper.getView(R.id.tv_line5);

            LinearLayout ll_mark = helper.getView(R.id.ll_mark);
            ImageView ic_has_pic = helper.getView(R.id.ic_has_pic);
            TextView tvCommentedMessage = helper.getView(R.id.tv_commented_message);

            LinearLayout rl_line4 = helper.getView(R.id.rl_line4);
            LinearLayout rl_line5 = helper.getView(R.id.rl_line5);


            // Numbers steps from 1 over the current list size. The third of four steps shows
            // "3/4".
            tv_step.setText((helper.getPosition() + 1) + "/" + mProcessesList.size());
            tv_line1.setText(item.getOperatingResult());

            switch (item.getOperatingType()) {
                case 1:
                    rl_line4.setVisibility(View.VISIBLE);
                    rl_line5.setVisibility(View.GONE);

                    tv_line2.setText("申请人:" + item.getOperatingUserName() + "(" + propertyLeaveListBean.getApplyUserDeptName() + "-" + propertyLeaveListBean.getApplyUserRoleName() + ")");
                    tv_line3.setText("申请时间:" + item.getOperatingTime());
                    // Both times must have at least 10 characters, since only the date part is
                    // shown.
                    tv_line4.setText("请假时间:" + item.getStartTime().substring(0, 10) + "至" + item.getEndTime().substring(0, 10));

                    setMark(helper,ll_mark,ic_has_pic,item.getTerminateImageUrl(),propertyLeaveListBean.getLeaveDetails());

                    break;

                case 2:
                    rl_line4.setVisibility(View.GONE);
                    rl_line5.setVisibility(View.GONE);

                    tv_line2.setText("审批人:" + item.getOperatingUserName() + "(" + propertyLeaveListBean.getApproveUserDeptName() + "-" + propertyLeaveListBean.getApproveUserRoleName() + ")");
                    tv_line3.setText("审批时间:" + item.getOperatingTime());

                    setMark(helper,ll_mark,ic_has_pic,item.getTerminateImageUrl(),item.getOperatingOpinion());

                    break;

                case 3:
                    rl_line4.setVisibility(View.VISIBLE);
                    rl_line5.setVisibility(View.VISIBLE);

                    tv_line2.setText("申请人:" + item.getOperatingUserName() + "(" + propertyLeaveListBean.getApplyUserDeptName() + "-" + propertyLeaveListBean.getApplyUserRoleName() + ")");
                    tv_line3.setText("申请时间:" + item.getOperatingTime());
                    tv_line4.setText("实际离岗时间:" + item.getStartTime().substring(0, 10));
                    tv_line5.setText("实际返岗时间:" + item.getEndTime().substring(0, 10));

                    setMark(helper,ll_mark,ic_has_pic,item.getTerminateImageUrl(),item.getRemark());

                    break;

                case 4:
                    rl_line4.setVisibility(View.GONE);
                    rl_line5.setVisibility(View.GONE);


                    tv_line2.setText("审批人:" + item.getOperatingUserName() + "(" + propertyLeaveListBean.getTerminateApproveUserDeptName() + "-" + propertyLeaveListBean.getTerminateApproveUserRoleName() + ")");
                    tv_line3.setText("审批时间:" + item.getOperatingTime());

                    setMark(helper,ll_mark,ic_has_pic,item.getTerminateImageUrl(),item.getOperatingOpinion());

                    break;
            }

        }

        /**
         * The note row is hidden only when both the image URL and the note text are empty. The
         * picture icon shows when the URL decodes to at least one image. For example, three images
         * give "【3张图 】", which only decides the icon's visibility.
         */
        private void setMark(BaseViewHolder helper, LinearLayout ll_mark, ImageView ic_has_pic,String imageUrl,String mark) {
            String imageSizeStr = "";
            if (TextUtils.isEmpty(imageUrl)&&TextUtils.isEmpty(mark)){
                ll_mark.setVisibility(View.GONE);
            }else{
                ll_mark.setVisibility(View.VISIBLE);
            }

            ArrayList<String> smallPicList = ImageDecodeUtils.getNormalPicList(imageUrl);
            if (smallPicList != null && smallPicList.size() != 0) {
                imageSizeStr = "【" + smallPicList.size()  + "张图 】";
            }

            if (TextUtils.isEmpty(imageSizeStr)) {
                ic_has_pic.setVisibility(View.GONE);
            } else {
                ic_has_pic.setVisibility(View.VISIBLE);
            }

            // A null note is turned into an empty string so showTextWithColor never gets null. The
            // empty name means only the note's color applies.
            helper.setText(R.id.tv_commented_message,showTextWithColor("" , mark == null ? "" : mark,0xff666666));
        }


        /**
         * Joins the name and the message, then colors the name with a fixed color and the message
         * with textColor. With the name "" and the message "ok", the first span covers 0 to 0 and
         * the second covers 0 to 2.
         */
        private CharSequence showTextWithColor(String mCommentedName, String mCommentedMessage, int textColor) {


            String newString = mCommentedName + mCommentedMessage;

            SpannableString ss = new SpannableString(newString);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffff5f7d);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(textColor);


            int end = mCommentedName.length();
            ss.setSpan(colorSpan, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // An empty message gets no second span, since its range would be empty.
            if (!TextUtils.isEmpty(mCommentedMessage)) {
                ss.setSpan(colorSpan2, end, newString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return ss;

        }
    }
}
