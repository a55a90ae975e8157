/*
 * Lets a user pick a leave period on a work-plan calendar, choose a leave type, write or pick a
 * reason, and post the request to the server. initData fills the title, adds the calendar fragment
 * and starts three independent requests: the user's shift schedule, the leave-type list and the
 * reason list. The fragment's selection callback writes the dates and the working-day count into
 * shared fields and text views. The commit button checks those fields, asks for confirmation, and
 * only then calls commit, which reads the same fields and views to build the POST.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.ArrangeSchedualResponseBody;
import com.elrebex.house.bean.AskForLeaveResponseBody;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.bean.workplan.UserWorkPlanBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogAskForLeaveSelectType;
import com.elrebex.house.fragment.workarrange.WorkPlanViewFragment;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.helper.WorkPlanHelperImpl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.ztsc.AndroidBug5497Workaround;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 请假申请
 */

public class HomeAskForLeaveActivity extends BaseActivity {
    TextView textTitle;
    TextView btnMore;

    TextView tvTypeName;
    EditText etDesc;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvTimeAll;
    TextView tvWordCount;
    /**
     * Both lists stay null until their dictionary request succeeds, and the selection dialogs
     * check for null to tell the user the options are still loading.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList;
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemReasonList;
    /**
     * Set only when the user picks an entry in the type dialog. The first dictionary entry fills
     * leaveTypeName but not this id, so submitting stays blocked until an explicit choice is made.
     */
    private String mLeaveTypeId;
    private String leaveTypeName = "病假";
    /**
     * Working-day count kept as a string because it is sent as a request parameter as is. It
     * remains "0" until the calendar reports a selection, and the commit check compares against
     * that text.
     */
    String mAllDayCount = "0";
    private WorkPlanViewFragment planViewFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after the base class setup, and until it runs every view field is null and
        // no click handler is attached.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_ask_for_leave;
    }

    @Override
    public void initListener() {

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 50. For example, a 12-character
                // description shows "12/50". The text here does not itself cap the input.
                tvWordCount.setText(s.toString().length() + "/50");
            }
        });
    }

    @Override
    public void initData() {

        AndroidBug5497Workaround.assistActivity(findViewById(R.id.activity_home_ask_for_leave));
        // The title comes from the launching intent under the key "funtionTitle", spelled as
        // written, so callers must use the same key. An absent or empty extra falls back to the
        // default title.
        String stringExtra = getIntent().getStringExtra("funtionTitle");
        String title;
        if (TextUtils.isEmpty(stringExtra)){
            title = "请假申请";
        }else {
            title = stringExtra;
        }
        textTitle.setText(title);
        InputFilterHelper.setEditTextNameFilter(etDesc);

        btnMore.setVisibility(View.GONE);
        // 初始化日历
        initCalendarSelectFragment();
        // These three requests run independently, and their replies can arrive in any order. Each
        // one fills its own field or the calendar when it succeeds.
        loadSchedualData();

        searchType("leaveTypeId");

        searchReason("leaveReason");
    }

    /**
     * The fragment is created, added and committed, and only after that is it configured. The
     * callback is set on the instance itself, so it is in place even though the commit has not yet
     * attached the fragment.
     */
    private void initCalendarSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        planViewFragment = WorkPlanViewFragment.newInstance("HomeAskForLeaveActivity");
        fTransaction.add(R.id.framelayout_work_paln_view, planViewFragment);
        fTransaction.commit();
        planViewFragment.SetLeaveTimeChangeable(true)
                .setOnSelectLeaveDayCallBack(new WorkPlanViewFragment.onSelectLeaveDayCallBack() {
                    @Override
                    public void onSelect(int workDayCount, String startLeaveTime, String endLeaveTime,int dayCount) {
                        // For example, a selection covering three working days shows the count 3
                        // in the total text and stores "3" in mAllDayCount.
                        tvTimeAll.setText("共" + workDayCount+"个工作日");
                        // Only the first ten characters of each reported time are shown, and these
                        // trimmed texts are what commit later sends as startTime and endTime. An
                        // empty time clears the field.
                        tvStartTime.setText(TextUtils.isEmpty(startLeaveTime) ? "" : startLeaveTime.substring(0,10));
                        tvEndTime.setText(TextUtils.isEmpty(endLeaveTime) ? "" : endLeaveTime.substring(0,10));
                       mAllDayCount = workDayCount+"";
                    }
                });
    }


    /**
     * Parses a "yyyy-MM-dd" string through Util and converts the resulting date to a long. It
     * returns 0 when parsing yields a null date, and a parse failure propagates as ParseException.
     */
    public long stringToLong(String strTime) throws ParseException {
        java.util.Date date = Util.stringToDate(strTime, "yyyy-MM-dd"); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = Util.dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sp_reason:

                // Picking a reason replaces the whole description with that reason's name. The
                // user can then edit it, and it is still sent as leaveDetails.
                if (dictItemReasonList != null) {
                    DialogAskForLeaveSelectType dialoVisitSelectType = new DialogAskForLeaveSelectType(this, "选择请假理由", dictItemReasonList);
                    dialoVisitSelectType.show();
                    dialoVisitSelectType.SetOnSelectCallBack(new DialogAskForLeaveSelectType.OnClickCallBack() {
                        @Override
                        public void onCallClick(String typeName, int position) {

                            etDesc.setText(dictItemReasonList.get(position).getName());
                        }
                    });
                } else {
                    ToastUtils.showToastShort("正在请求选项数据");
                }
                break;


            case R.id.tv_type_name:
                if (dictItemList != null) {
                    DialogAskForLeaveSelectType dialoVisitSelectType = new DialogAskForLeaveSelectType(this, "选择请假类型", dictItemList);
                    dialoVisitSelectType.show();
                    dialoVisitSelectType.SetOnSelectCallBack(new DialogAskForLeaveSelectType.OnClickCallBack() {
                        @Override
                        public void onCallClick(String typeName, int position) {
                            // The name and code are read from the list by the position the dialog
                            // reports, so the dialog must present the list in the same order.
                            leaveTypeName = dictItemList.get(position).getName();
                            mLeaveTypeId = dictItemList.get(position).getCode();
                            tvTypeName.setText(leaveTypeName);
                        }
                    });
                } else {
                    ToastUtils.showToastShort("正在请求选项数据");
                }
                break;
            case R.id.rl_back:
                finish();
                break;

            case R.id.btn_commit:
                // Checks run in order, so a missing period is reported before a missing type. A
                // period with zero working days counts as no period.
                if ("0".equals(mAllDayCount)){
                    ToastUtils.showToastShort("请选择有效请假时间");
                    return;
                }

                if (TextUtils.isEmpty(mLeaveTypeId)){
                    ToastUtils.showToastShort("请选择请假类型");
                    return;
                }
                String message = "请确认：" + tvStartTime.getText().toString() + "至" + tvEndTime.getText().toString();
                // The message quotes the trimmed start and end texts. Only the right-hand option
                // submits, and the left one does nothing further.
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
        }
    }

    /**
     * Posts the leave request with the user's id and token, the chosen type id and name, the two
     * date texts and the working-day count. When the trimmed description is empty, the type name
     * is sent as leaveDetails instead. The request is tagged with this activity.
     */
    public void commit() {
        OkGo.<AskForLeaveResponseBody>post(API.getAskForLeaveURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("leaveTypeId", mLeaveTypeId)
                .params("leaveTypeName", leaveTypeName)
                .params("leaveDetails", TextUtils.isEmpty(etDesc.getText().toString().trim()) ? leaveTypeName : etDesc.getText().toString().trim())
                .params("startTime", tvStartTime.getText().toString())
                .params("endTime", tvEndTime.getText().toString())
                .params("leaveDays", mAllDayCount)
                .execute(new JsonCallback<AskForLeaveResponseBody>(AskForLeaveResponseBody.class) {
                    @Override
                    public void onSuccess(Response<AskForLeaveResponseBody> response) {
                        AskForLeaveResponseBody body = response.body();
                        AskForLeaveResponseBody.ResultBean result = body.getResult();
                        // A result status of 0 means the request was accepted. Any other status
                        // shows the server's information text in a failure dialog.
                        if (0 == result.getStatus()) {
                            showSingleBtnSuccessfulDialog("请假申请成功", true);
                        } else {
                            showSingleBtnSuccessfulDialog("请假申请失败：" + result.getInformation());

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<AskForLeaveResponseBody> response) {
                    }

                    @Override
                    public void onError(Response<AskForLeaveResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<AskForLeaveResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish.
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    private void searchType(String data) {
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", data)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean body = response.body();
                        CharacterBean.ResultBean result = body.getResult();

                        // The list is replaced on every successful reply. A non-empty list also
                        // makes its first entry the default type name, which replaces the
                        // hard-coded initial name.
                        dictItemList = result.getDictItemList();
                        if (dictItemList.size() > 0) {
                            leaveTypeName = dictItemList.get(0).getName();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {
                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    private void searchReason(String data) {
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", data)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean body = response.body();
                        CharacterBean.ResultBean result = body.getResult();

                        // Only the list is stored here. Unlike the type list, no default reason is
                        // chosen.
                        dictItemReasonList = result.getDictItemList();
                    }

                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {
                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    private void loadSchedualData() {
        OkGo.<ArrangeSchedualResponseBody>post(API.getArrangeSchedualURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("workerId", UserInformationManager.getInstance().getUserId())
                .execute(new JsonCallback<ArrangeSchedualResponseBody>(ArrangeSchedualResponseBody.class) {
                    @Override
                    public void onSuccess(Response<ArrangeSchedualResponseBody> response) {
                        ArrangeSchedualResponseBody body = response.body();


                        // A non-200 code or a non-zero result status returns silently, leaving the
                        // calendar without shifts and showing no message.
                        if (body.getCode() != 200) {
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            return;
                        }

                        // The list is captured and converted only when the fragment calls
                        // convertWorkPlanList. Each server entry becomes one UserWorkPlanBean, in
                        // the same order, built from its shift category id, shift name, work date,
                        // start time and end time.
                        final List<ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean> propertyWorkPlanList = body.getResult().getPropertyWorkPlanList();
/** --- 设置工作计划 --- */
                        planViewFragment.setWorkPlanList(new WorkPlanHelperImpl() {
                            @Override
                            public List<UserWorkPlanBean> convertWorkPlanList() {
                                List<UserWorkPlanBean> list = new ArrayList<>();
                                for (int i = 0; i < propertyWorkPlanList.size(); i++) {
                                    ArrangeSchedualResponseBody.ResultBean.PropertyWorkPlanListBean listBean = propertyWorkPlanList.get(i);
                                    list.add(new UserWorkPlanBean(listBean.getWorkshiftCategoryId(),listBean.getWorkshiftName(), listBean.getWorkDate(),listBean.getStartTime(), listBean.getEndTime()));
                                }
                                return list;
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
                        // The loading dialog is closed here after the request completes, whether
                        // it succeeded or failed.
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }
}
