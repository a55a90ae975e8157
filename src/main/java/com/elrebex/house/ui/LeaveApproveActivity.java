/*
 * Shows one leave request for a manager to approve or refuse, then posts the decision to the
 * server. initData reads the request bean and a starting choice from the launching intent and
 * fills the labels. It also starts a background lookup whose result feeds a list of stock comment
 * phrases. The approve/refuse dialog and the phrase dialog update approveStatus and the comment
 * box, and the OK button sends both. A success reply closes the screen with RESULT_OK; a failure
 * reply leaves it open for another try.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.bean.schedule_event.ManagerExamineApprovalBean;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.CircleImageTransformation;
import com.elrebex.house.utils.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LeaveApproveActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_leave_approve;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields below stay null until this call fills them from the layout.
        ButterKnife.bind(this);
    }

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvUsername;
    TextView tvDepartment;
    TextView tvAskLeaveTime;
    TextView tvLeaveType;
    TextView tvDesc;
    TextView tvStarttime;
    TextView tvEndtime;
    TextView timeAll;
    TextView tvApproveStatus;
    EditText etApproveMessage;
    TextView tvStatus;
    ImageView ivUsericon;

    /**
     * 1 means approve and 2 means refuse, matching the two dialog rows. The value is sent
     * unchanged as the approveStatus parameter.
     */
    private int approveStatus = 1;
    private MangerExamineBean.ResultBean.PropertyLeaveListBean propertyLeaveListBean;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "status" extra sets the starting choice. Any value other than 1 or 2 leaves the
        // label untouched. When the extra is absent, approveStatus keeps its default of 1 until
        // the user picks from the dialog.
        approveStatus = intent.getIntExtra("status", approveStatus);
        switch (approveStatus) {
            case 1:
                tvApproveStatus.setText("同意");
                approveStatus = 1;
                break;
            case 2:
                tvApproveStatus.setText("拒绝");
                approveStatus = 2;
                break;
        }

        Bundle bundle = intent.getExtras();
        // The intent must carry extras holding a serializable "bean". If it doesn't, the reads
        // below fail on null.
        propertyLeaveListBean = (MangerExamineBean.ResultBean.PropertyLeaveListBean) bundle.getSerializable("bean");

        // The lookup runs asynchronously. Until it succeeds, approveMessageSelectlist stays null
        // and the phrase picker only shows a loading toast.
        searchType("approveMsg");
        textTitle.setText("请假审批");
        btnMore.setVisibility(View.GONE);
        tvUsername.setText(propertyLeaveListBean.getApplyUserName());
        tvLeaveType.setText("#" + propertyLeaveListBean.getLeaveTypeName() + "#");
        tvDesc.setText(propertyLeaveListBean.getLeaveDetails());
        tvAskLeaveTime.setText(propertyLeaveListBean.getApplyTime());
        // Keeps the first ten characters, the yyyy-MM-dd part that setAlltime parses. A start or
        // end string shorter than ten characters throws here.
        tvStarttime.setText(propertyLeaveListBean.getStartTime().substring(0, 10));
        tvEndtime.setText(propertyLeaveListBean.getEndTime().substring(0, 10));
        tvDepartment.setText(propertyLeaveListBean.getApplyUserDeptName() + " - " + propertyLeaveListBean.getApplyUserRoleName());
        if (!TextUtils.isEmpty(propertyLeaveListBean.getHeadImageUrl())) {
            Picasso.with(this).load(propertyLeaveListBean.getHeadImageUrl()).transform(new CircleImageTransformation()).error(R.drawable.ic_moren_touxiang_boy).placeholder(R.drawable.ic_moren_touxiang_boy).into(ivUsericon);
        }
        tvStatus.setText("请假申请待审批");
        // Must run after both date labels are set, because it reads the dates back from those
        // TextViews.
        setAlltime();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_show_approve_select:
                showApproveSelectDialog();
                break;
            case R.id.tv_approve_message_select:
                // A null list means the phrase lookup has not succeeded yet. A failed lookup also
                // leaves it null, so the toast keeps showing.
                if (approveMessageSelectlist != null) {
                    showApproveMessageSelectDialog();
                } else
                    ToastUtils.showToastShort("数据加载中");

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                approval();
                break;
        }
    }

    /**
     * A refusal needs a non-blank comment, while an approval may send an empty one. The request
     * sends the current choice and the comment box text as typed, without trimming.
     */
    private void approval() {
        if (approveStatus == 2) {
            if (TextUtils.isEmpty(etApproveMessage.getText().toString().trim())) {
                ToastUtils.showToastShort("请输入审批意见");
                return;
            }
        }
        String url = API.getScheduleManagerApprovalUrl();

        OkGo.<ManagerExamineApprovalBean>post(url)
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("LeaveId", propertyLeaveListBean.getId())
                .params("approveStatus", approveStatus)
                .params("refuseMessage", "" + etApproveMessage.getText().toString())
                .execute(new JsonCallback<ManagerExamineApprovalBean>(ManagerExamineApprovalBean.class) {
                    @Override
                    public void onSuccess(Response<ManagerExamineApprovalBean> response) {
                        ManagerExamineApprovalBean managerExamineApprovalBean = response.body();
                        // Status 0 reports success and 1 reports failure with the server's
                        // message. Any other status shows nothing.
                        switch (managerExamineApprovalBean.getResult().getStatus()) {
                            case 0:

                                showResultDialog("审批成功");
                                break;
                            case 1:
                                showResultDialog("审批失败" + managerExamineApprovalBean.getResult().getInformation());

                                break;
                        }

                    }

                    @Override
                    public void onError(Response<ManagerExamineApprovalBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");

                    }
                });
    }

    private void showResultDialog(final String text) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(LeaveApproveActivity.this);
        normalDialog.setTitle("审批结果");
        normalDialog.setMessage(text);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the exact success text closes the screen. A failure message starts
                        // with different text, so the dialog just dismisses and leaves the form
                        // for a retry.
                        if ("审批成功".equals(text)) {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                });

        normalDialog.show();

    }

    private void showApproveSelectDialog() {
        final String[] items = {"同意", "拒绝"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(LeaveApproveActivity.this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row 0 maps to status 1 and row 1 to status 2, the same pairs initData uses.
                switch (which) {
                    case 0:
                        tvApproveStatus.setText("同意");
                        approveStatus = 1;
                        break;
                    case 1:
                        tvApproveStatus.setText("拒绝");
                        approveStatus = 2;
                        break;
                }
            }
        });
        listDialog.show();

    }

    private ArrayList<String> approveMessageSelectlist;

    private void showApproveMessageSelectDialog() {
        // Copies the current list into an array, so the click handler indexes the same items the
        // dialog shows.
        final String[] items = approveMessageSelectlist.toArray(new String[approveMessageSelectlist.size()]);
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(LeaveApproveActivity.this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Replaces any typed comment with the chosen phrase, which the user can still edit
                // afterwards.
                etApproveMessage.setText(items[which]);
            }
        });
        listDialog.show();
    }

    /**
     * Posts a dictionary type to the character endpoint and keeps only each item's name, in server
     * order, as the selectable phrases.
     */
    private void searchType(String dictType) {
        String url = API.getCharacterURL();
        OkGo.<CharacterBean>post(url)
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean characterBean = response.body();
                        CharacterBean.ResultBean resultBean = characterBean.getResult();

                        List<CharacterBean.ResultBean.DictItemListBean> dictItemList = resultBean.getDictItemList();
                        // Each success builds a fresh list. An empty item list gives an empty,
                        // non-null list, so the picker opens with no rows.
                        approveMessageSelectlist = new ArrayList<>();
                        for (int i = 0; i < dictItemList.size(); i++) {
                            approveMessageSelectlist.add(dictItemList.get(i).getName());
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

    /**
     * Turns the two date labels into an inclusive day count. For example, a start on the 3rd and
     * an end on the 5th give a difference of 2 days, shown as 3天.
     */
    private void setAlltime() {
        try {
            long timeStartLong = Util.stringToLong(tvStarttime.getText().toString(), "yyyy-MM-dd");
            long timeEndLong = Util.stringToLong(tvEndtime.getText().toString(), "yyyy-MM-dd");
            long diff = timeEndLong - timeStartLong;

            // Dividing by milliseconds per day and rounding snaps the difference to whole days. A
            // 47-hour gap, as across a clock change, becomes 2 days, and the result is stored back
            // in seconds.
            long sec = Math.round(diff / (24 * 60 * 60 * 1000.0)) * (24 * 60 * 60);
            int day = (int) (sec / (1 * 24 * 60 * 60));
            int hour = (int) ((sec % (1 * 24 * 60 * 60)) / (1 * 60 * 60));
            // sec is always a whole multiple of 86400, which 3600 and 1440 both divide. So hour
            // and min come out 0, and sb holds only the day number that parseInt reads below.
            int min = (int) ((sec % (24 * 60)) / (1 * 60));
            StringBuffer sb = new StringBuffer();


            sb.append(day);

            if (hour != 0) {
                if (hour == 24) {
                    sb.append("1");
                } else {
                    sb.append(hour);
                    sb.append("小时");
                }

            }
            if (min != 0) {
                sb.append(min);
                sb.append("分钟");
            }

            // both start and end days are counted
            timeAll.setText(Integer.parseInt(sb.toString()) + 1 + "天");
        } catch (ParseException e) {
            // If a date fails to parse, the total label is left unset.
            e.printStackTrace();
        }
    }
}
