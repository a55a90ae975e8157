/*
 * Shows a leave-termination request and sends the approver's agree or refuse decision to the
 * server. initData reads the request bean and a starting status from the intent. It fills the text
 * views, works out the day count from the shown dates, adds any attached images, and starts two
 * dictionary lookups; only the "approveMsg" lookup stores its results, as preset refusal texts.
 * Tapping OK posts the decision using approveStatus and the typed message, and a success dialog
 * ends the screen with RESULT_OK. The view fields, approveStatus, propertyLeaveListBean and
 * approveMessageSelectlist are shared between initData, the click handler and the network
 * callbacks.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
import com.elrebex.house.utils.utils.FileUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CancleLeaveApproveActivity extends BaseActivity {


    /**
     * Widget fields are filled by the generated binder when ButterKnife.bind runs, and set back to
     * null on unbind.
     */
    LinearLayout llPic;
    RelativeLayout activityCancleLeaveApprove;
    TextView tvOk;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvCancel;
    LinearLayout llBottom;
    ImageView ivUsericon;
    TextView tvUsername;
    TextView tvDepartment;
    TextView tvStatus;
    TextView tvAskTime;
    TextView tvLeaveType;
    TextView tvDesc;
    TextView tv2;
    TextView tvStarttime;
    TextView tv3;
    TextView tvEndtime;
    TextView timeAll;
    ImageView ivShowApproveSelect;
    TextView tvApproveStatus;
    TextView tvApproveMessageSelect;
    EditText etApproveMessage;

    /**
     * Read from the "bean" extra in initData. The intent must carry it, because every display step
     * and the leaveId sent in approval() read from it.
     */
    private MangerExamineBean.ResultBean.PropertyLeaveListBean propertyLeaveListBean;
    /**
     * 1 means agree and 2 means refuse; this value is sent as approveStatus. Choosing 2 makes
     * approval() require a non-blank message.
     */
    private int approveStatus = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_cancle_leave_approve;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {


        Intent intent = getIntent();
        // Any other status, including the default 0 when the extra is missing, matches no case
        // below. The label then keeps its layout text, and that value is what approval() sends.
        int status = intent.getIntExtra("status", 0);
        approveStatus = status;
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
        propertyLeaveListBean = (MangerExamineBean.ResultBean.PropertyLeaveListBean) bundle.getSerializable("bean");
        // Only this lookup fills approveMessageSelectlist; the one at the end leaves it alone.
        searchType("approveMsg");
        textTitle.setText("销假审批");
        btnMore.setVisibility(View.GONE);
        tvUsername.setText(propertyLeaveListBean.getApplyUserName());
        tvLeaveType.setText("#" + propertyLeaveListBean.getLeaveTypeName() + "#");
        tvDesc.setText(propertyLeaveListBean.getLeaveDetails());
        tvDepartment.setText(propertyLeaveListBean.getApplyUserDeptName() + " - " + propertyLeaveListBean.getApplyUserRoleName());
        tvAskTime.setText(propertyLeaveListBean.getApplyTime());
        // Only the first ten characters, the yyyy-MM-dd part, are shown, because setAlltime reads
        // these texts back with that pattern. A string shorter than ten characters throws here.
        tvStarttime.setText(propertyLeaveListBean.getStartTime().substring(0, 10));
        tvEndtime.setText(propertyLeaveListBean.getEndTime().substring(0, 10));
        tvStatus.setText("销假申请待审批");
        // With no URL, Picasso is skipped and the icon keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(propertyLeaveListBean.getHeadImageUrl())) {
            Picasso.with(this).load(propertyLeaveListBean.getHeadImageUrl()).transform(new CircleImageTransformation()).error(R.drawable.ic_moren_touxiang_boy).placeholder(R.drawable.ic_moren_touxiang_boy).into(ivUsericon);
        }
        // This must run after tvStarttime and tvEndtime are set, since it parses their displayed
        // text rather than the bean.
        setAlltime();
        initPic();
        // The result of this lookup is dropped by the dictType check in onSuccess, but a failure
        // still shows the error toast.
        searchType("leaveTypeId");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                approval();
                break;
            case R.id.iv_show_approve_select:
                showApproveSelectDialog();
                break;
            case R.id.tv_approve_message_select:
                // The list stays null until the "approveMsg" lookup succeeds, so a tap before then
                // only shows a loading toast.
                if (approveMessageSelectlist == null) {
                    ToastUtils.showToastShort("数据加载中");
                } else {
                    showApproveMessageSelectDialog();
                }
                break;
        }
    }

    private void approval() {
        // Refusing needs a non-blank message; agreeing may send an empty one.
        if (approveStatus == 2) {
            if (TextUtils.isEmpty(etApproveMessage.getText().toString().trim())) {
                ToastUtils.showToastShort("请输入审批意见");
                return;
            }
        }
        OkGo.<ManagerExamineApprovalBean>post(API.getCancleLeaveUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("leaveId", propertyLeaveListBean.getId())
                .params("approveStatus", approveStatus)
                .params("refuseMessage", "" + etApproveMessage.getText().toString())
                .execute(new JsonCallback<ManagerExamineApprovalBean>(ManagerExamineApprovalBean.class) {
                    @Override
                    public void onSuccess(Response<ManagerExamineApprovalBean> response) {
                        ManagerExamineApprovalBean approvalBean = response.body();
                        // Status 0 is success and 1 is failure with the server's information
                        // appended. Any other status shows no dialog at all.
                        int status = approvalBean.getResult().getStatus();
                        switch (status) {
                            case 0:
                                showResultDialog("审批成功");
                                break;
                            case 1:
                                showResultDialog("审批失败" + approvalBean.getResult().getInformation());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<ManagerExamineApprovalBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

    private void showResultDialog(String result) {
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("审批结果");
        normalDialog.setMessage(result);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the exact success text closes the screen with RESULT_OK. On failure
                        // the dialog just closes, so the user can change the decision and try
                        // again.
                        if ("审批成功".equals(result)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
        normalDialog.show();
    }

    private void showApproveSelectDialog() {
        final String[] items = new String[]{"同意", "拒绝"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // List positions match the items array: position 0 "同意" sets 1, and position 1
                // "拒绝" sets 2.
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
        // The current list is copied to an array when the dialog opens, so a later lookup response
        // doesn't change the items already shown.
        final String[] items = approveMessageSelectlist.toArray(new String[approveMessageSelectlist.size()]);
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("请选择");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen text replaces whatever was typed, and the field stays editable
                // afterwards.
                etApproveMessage.setText(items[which]);
            }
        });
        listDialog.show();
    }


    private void searchType(final String dictType) {
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        // Only the "approveMsg" lookup updates state; responses for every other
                        // dictType are ignored.
                        if (!"approveMsg".equals(dictType)) {
                            return;
                        }
                        CharacterBean body = response.body();
                        CharacterBean.ResultBean result = body.getResult();
                        List<CharacterBean.ResultBean.DictItemListBean> dictItemList = result.getDictItemList();
                        // A fresh list replaces the old one, so a repeated response doesn't
                        // duplicate entries.
                        approveMessageSelectlist = new ArrayList<String>();
                        for (int i = 0; i < dictItemList.size(); i++) {
                            approveMessageSelectlist.add(dictItemList.get(i).getName());
                        }
                    }

                    // Cached responses are ignored; the list is only filled from a network
                    // success.
                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {

                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                });
    }


    private void setAlltime() {
        try {
            long timeStartLong = Util.stringToLong(tvStarttime.getText().toString(), "yyyy-MM-dd");
            long timeEndLong = Util.stringToLong(tvEndtime.getText().toString(), "yyyy-MM-dd");
            // Milliseconds to seconds, rounded to whole days so a daylight-saving change leaves no
            // hours. Example: an end two days after the start gives 172800 s, so
            // dd = 2.
            long alltime = Math.round((timeEndLong - timeStartLong) / (24 * 60 * 60 * 1000.0)) * (24 * 60 * 60);
            // Because alltime is always a whole number of days, hour and min come out 0, so sb
            // holds only the digits of dd.
            int dd = (int) (alltime / 86400);
            int hour = (int) (alltime % 86400 / 3600);
            int min = (int) (alltime % (24 * 60) / 60);
            StringBuffer sb = new StringBuffer();
            sb.append(dd);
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

            // One is added so that both the start and end days count. Equal dates give "1天", and
            // an end two days after the start gives "3天".
            timeAll.setText(Integer.parseInt(sb.toString()) + 1 + "天");
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    private void initPic() {
        final List<String> imageListd = FileUtils.String2List(propertyLeaveListBean.getTerminateImageUrl(), ",");
        // The section is hidden first so that it stays hidden when there are no URLs.
        llPic.setVisibility(View.GONE);
        if (imageListd == null || imageListd.size() <= 0) {
            return;
        }
        llPic.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageListd.size(); i++) {
            // The first empty entry stops the loop. Images already added stay, and no later ones
            // are added.
            if (TextUtils.isEmpty(imageListd.get(i))) {
                return;
            }
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so the visible gap changes with screen density.
            lp.setMargins(36, 0, 36, 30);
            imageView.setLayoutParams(lp);
            Picasso.with(this).load(imageListd.get(i)).error(R.drawable.banner_default).into(imageView);
            llPic.addView(imageView);
            // The loop index is copied into a final local so the listener can open the viewer at
            // this image. The viewer gets a copy of the whole URL list.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(imageListd);
                    PictureLookActivity.startActivity(CancleLeaveApproveActivity.this, list, finalI);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the widget fields through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }
}
