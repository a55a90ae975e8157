/*
 * Registers a parcel for a resident. The screen collects a tracking number (typed, or returned by
 * a scanner screen), a courier company and a room picked on other screens, plus the recipient's
 * name and phone, then posts them to the express registration endpoint. onClick routes taps and
 * opens the pickers with startActivityForResult, and onActivityResult stores their results in
 * shared fields such as houseId and expressCompanyId. The OK button first runs checkNull, which
 * rereads and validates the inputs, and only then commit, which sends both typed and picked
 * values. On a successful reply the screen reports RESULT_OK to its caller and shows a dialog
 * whose button closes it.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.express.ExpressAddNewBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.edittextutils.PhoneEditText;

/**
 * 登记快递
 */
public class ExpressAddNewActivity extends BaseActivity {
    /**
     * 选择楼栋房间
     */
    private static final int GET_PERSON_HOUSE_NUMBER = 0x0a;
    /**
     * The three request codes (10, 11 and 1212) must differ, because onActivityResult tells the
     * returning screens apart only by them.
     */
    private static final int GET_EXPRESS_COMPANY = 0x0b;

    /**
     * 请求扫码id
     */
    private static final int REQUEST_CODE_SCANNER = 0x4bc;
    /**
     * These view fields are filled by the generated binder and must be non-null before
     * initListener or initData touch them.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llVisitorCardMake;
    TextView view5;
    ImageView ivMore2;
    EditText etExpressNum;
    RelativeLayout rlScanner;
    TextView view6;
    ImageView ivMore1;
    TextView etExpressCompany;
    RelativeLayout rlCompanyName;
    TextView view1;
    EditText etExpressTargetor;
    TextView view2;
    PhoneEditText etPhoneNum;
    TextView view3;
    ImageView ivMore3;
    TextView etHouseName;
    RelativeLayout rlSelectHouse;
    TextView btnOk;

    private String userId;
    private String token;
    private Intent mIntent;
    private String expressNum;
    /**
     * Starts at a preset company id that commit sends unless a courier pick returns another one;
     * checkNull validates only the displayed company name, not this id.
     */
    private String expressCompanyId = "11072";
    private String expressCompanyName;
    private String phoneNum;
    private String houseId;
    private String houseName;
    private String villageId;
    private String Targetor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_express_add_new;
    }

    /**
     * The activity itself is the click handler for all five clickable rows, so each id registered
     * here needs a matching case in onClick to do anything.
     */
    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        rlScanner.setOnClickListener(this);
        rlCompanyName.setOnClickListener(this);
        rlSelectHouse.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        InputFilterHelper.setPersonNameInhibitInputSpace(etExpressTargetor);
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        villageId = UserInformationManager.getInstance().getUserPropertyVillageId();
        // The phone field accepts only the ten ASCII digits, so spaces, dashes or a leading plus
        // cannot be typed; full format checking is left to checkNull.
        String digists = "0123456789";
        etPhoneNum.setKeyListener(DigitsKeyListener.getInstance(digists));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // checkNull returns true when input is invalid, so the request is sent only when it
            // returns false.
            case R.id.btn_ok:
                if (!checkNull()) {
                    commit();
                }
                break;
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.rl_company_name:
                startActivityForResult(new Intent(ExpressAddNewActivity.this, ExpressSelectActivity.class), GET_EXPRESS_COMPANY);
                break;
            case R.id.rl_select_house:
                // Both house pickers report under the same request code, so either one must return
                // the houseId and houseNum extras that onActivityResult reads.
                if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
                    startActivityForResult(new Intent(ExpressAddNewActivity.this, SelectPersonHouseNumberActivity.class), GET_PERSON_HOUSE_NUMBER);
                } else {
                    startActivityForResult(new Intent(ExpressAddNewActivity.this, SelectVillageHouseActivity.class), GET_PERSON_HOUSE_NUMBER);
                }
                break;
            case R.id.rl_scanner:
                startActivityForResult(new Intent(ExpressAddNewActivity.this, ExpressInputPutScannerActivity.class), REQUEST_CODE_SCANNER);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the previous house, company or
        // tracking values untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_PERSON_HOUSE_NUMBER:
                    houseId = data.getStringExtra("houseId");
                    houseName = data.getStringExtra("houseNum");
                    etHouseName.setText(houseName);
                    break;
                case GET_EXPRESS_COMPANY:
                    expressCompanyId = data.getStringExtra("itemCode");
                    expressCompanyName = data.getStringExtra("itemName");
                    etExpressCompany.setText(expressCompanyName);
                    break;
                case REQUEST_CODE_SCANNER:
                    // The scanned value is also written into the text field, because checkNull
                    // rereads expressNum from that field before commit.
                    expressNum = data.getStringExtra("message");
                    etExpressNum.setText(expressNum);
                    etExpressNum.clearFocus();
                    break;
                default:
                    break;
            }
        }

    }

    private void commit() {

        // Sends the values last stored by checkNull and onActivityResult, so it must follow a
        // false checkNull; both village ids are read fresh from the user settings at send time.
        OkGo.<ExpressAddNewBean>post(API.getExpressAddNewUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("expressNum", expressNum)
                .params("companyId", expressCompanyId)
                .params("companyName", expressCompanyName)
                .params("ownerPhone", phoneNum)
                .params("ownerName", Targetor)
                .params("roomId", houseId)
                .params("roomName", houseName)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<ExpressAddNewBean>(ExpressAddNewBean.class) {
                    @Override
                    public void onSuccess(Response<ExpressAddNewBean> response) {
                        ExpressAddNewBean body = response.body();
                        // A reply passes two gates: the body code must be 200 and the result
                        // status must be 0. Failing either shows the server's text and leaves the
                        // screen open so the input can be corrected.
                        int code = body.getCode();
                        if (code != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        //0新增成功
                        int status = body.getResult().getStatus();
                        if (status != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        // The launching intent is handed back unchanged with RESULT_OK, so the
                        // caller learns only that a parcel was added; the screen stays open until
                        // the dialog button is pressed.
                        ExpressAddNewActivity.this.setResult(RESULT_OK, mIntent);
                        showSuccessDialog();
                    }

                    @Override
                    public void onError(Response<ExpressAddNewBean> response) {
                        // Request failures show a retry message and keep all input, so OK can
                        // simply be pressed again.
                        showSingleBtnSuccessfulDialog("服务君正在赶来，请稍后再试！");
                    }
                });
    }

    private void showSuccessDialog() {
        getStatusDialog()
                .showDialog()
                .SetOnSingleSuccessOptionClickCallBack(new ADialog.onSingleOptionClickCallBack() {
                    @Override
                    public boolean onSingleCallback() {
                        // Closes the screen once the success message is acknowledged.
                        ExpressAddNewActivity.this.finish();
                        return true;
                    }
                })
                .syncSingleOptionSuccessDialog("快递信息已录入，请及时通知用户取件！", "知道了");
    }

    /**
     * Copies the trimmed inputs into the shared fields that commit sends, then stops at the first
     * failed rule with a toast and returns true; false means every rule passed.
     */
    private boolean checkNull() {
        expressNum = etExpressNum.getText().toString().trim();
        expressCompanyName = etExpressCompany.getText().toString().trim();
        Targetor = etExpressTargetor.getText().toString().trim();
        phoneNum = etPhoneNum.getPhoneText().trim();
        houseName = etHouseName.getText().toString().trim();

        if (TextUtils.isEmpty(expressNum)) {
            ToastUtils.showToastShort("请输入快递单号");
            return true;
        }
        // Only the length is checked, not that the characters are digits: "1234567" (7 characters)
        // is rejected, while "AB123456" (8) passes on to the company check.
        if (expressNum.length() < 8) {
            ToastUtils.showToastShort("快递单号至少录入8位数字");
            return true;
        }
        if (TextUtils.isEmpty(expressCompanyName)) {
            ToastUtils.showToastShort("请选择快递公司");
            return true;
        }

        if (TextUtils.isEmpty(Targetor)) {
            ToastUtils.showToastShort("请输入收件人姓名");
            return true;
        }
        // A one-character name such as "A" is rejected; two or more characters pass.
        if (Targetor.length() < 2) {
            ToastUtils.showToastShort("收件人姓名至少录入两位");
            return true;
        }
        // Empty input is caught by isEmpty before checkPhone is called, and both failures share
        // one message.
        if (TextUtils.isEmpty(phoneNum) || !Util.checkPhone(phoneNum)) {
            ToastUtils.showToastShort("手机号格式错误或未输入");
            return true;
        }
        // Only the displayed room name is checked; houseId, which is sent alongside it, is set
        // only when a room picker returns.
        if (TextUtils.isEmpty(houseName)) {
            ToastUtils.showToastShort("请选择收件人房间号");
            return true;
        }
        return false;
    }
}
