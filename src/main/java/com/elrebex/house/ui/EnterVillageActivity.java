/*
 * Screen where the signed-in user registers with a village committee organisation. On start it
 * fetches a submission token (apiToken), whose request body is the org type code taken from the
 * intent extras. The user then picks a region in AddressSelectDialog and picks or types an
 * organisation; a picked one sets companyId and prefills the first management district via
 * quaryVillageDept. A village or district is then chosen in one of two selector screens, whose
 * results come back through onActivityResult. These steps share the region, company and village
 * fields; the organisation-name TextWatcher and the region callback clear later choices when an
 * earlier one changes, and regist checks the inputs, posts everything with apiToken, saves the
 * returned profile and opens the next screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.parameterutil.ParameterCheckUtils;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.EnterPropGetTokenBean;
import com.elrebex.house.bean.address.AddressResposeBean;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.bean.register.EnterHamletQuaryOrgBean;
import com.elrebex.house.bean.register.EnterHamletRespBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.address.AddressSelectDialog;
import com.elrebex.house.data.GlobalData;
import com.elrebex.house.entity.EventActFinishEntity;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.CommonWebViewActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.editutil.KeyBoardUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class EnterVillageActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_enter_village;
    }

    @Override
    public void initListener() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.apptheme), 0);
        StatusBarUtil.setDarkMode(this);

        // The dialog is created here and not in onClick, so rl_select_area works only after
        // initListener has run. Each selection in it also resets the organisation and village
        // choices (see onAddressSelect).
        initAddressDialog();

        etOrgName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, including setText from code. A picked
                // organisation is kept only while the trimmed text equals companyName; otherwise
                // companyId, villageId, villageDeptId and the district list are cleared, and
                // companyName itself is left as it was. Example: picking 'X' sets companyName to
                // 'X'. Typing one more character gives 'XY', which differs, so companyId becomes
                // empty and the village button then opens EnterHamletSelectDeptActivity by region.
                if (TextUtils.isEmpty(companyName) || !companyName.equals(etOrgName.getText().toString().trim())) {
                    tvVillageDeptName.setText("");
                    manageList = null;
                    villageDeptId = "";
                    tvDeptTitle.setText("所在村");
                    villageId = "";
                    companyId = "";
                    rlSelectVillageDept.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("入驻村委会");
        rlBack.setVisibility(View.GONE);
        btnMore.setText("退出");

        // If the intent has no extras, b is null and the first getString throws. The catch then
        // skips enabling btnCommit, and OrgTypeCode stays null for the token request below. A
        // missing key alone only yields null.
        try {
            Bundle b = getIntent().getExtras();
            OrgTypeName = b.getString("OrgName");
            OrgTypeCode = b.getString("OrgCode");
            btnCommit.setEnabled(true);
            btnCommit.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputFilterHelper.setTitleFilterOnlyCharLetterNum(etOrgName);
        InputFilterHelper.setUserNameChineseLetterFilter(etContacts);
        // Must follow the extras read above, because the token request sends OrgTypeCode as its
        // whole JSON body.
        getCommitToken();
    }

    @Override
    public void onClick(View v) {
        // Every bound click lands here and is dispatched on the view id. Most branches hide the
        // soft keyboard before opening a dialog, a screen or a request.
        switch (v.getId()) {

            case R.id.rl_select_area://选择地区
                KeyBoardUtils.hideInputForAct(this);
                addressSelectDialog.show();
                break;
            case R.id.btn_more://退出
                KeyBoardUtils.hideInputForAct(this);
                finishActivity();
                break;
            case R.id.rl_select_village_dept://选择村级组织
                KeyBoardUtils.hideInputForAct(this);
                // Choosing a village needs a region and some organisation name first. The name may
                // simply be typed, because only its text is checked here.
                if (TextUtils.isEmpty(tvAreaName.getText().toString().trim())) {
                    ToastUtils.showToastShort("请先选择地区");
                    return;
                }
                if (TextUtils.isEmpty(etOrgName.getText().toString().trim())) {
                    ToastUtils.showToastShort("请先输入或选择村委会机构");
                    return;
                }

                // companyId is set only by the organisation picker and cleared by the TextWatcher
                // once the text is edited away from companyName. When it is set, that
                // organisation's own districts are listed; with a typed name, villages are looked
                // up by the region codes from the address dialog instead. Both results come back
                // through onActivityResult under different request codes, with the same handling.
                if (!TextUtils.isEmpty(companyId)) {
                    Bundle b = new Bundle();
                    b.putString("companyId", companyId);
                    b.putString("companyName", companyName);
                    startActForResult(b, VillageSelectDeptActivity.class, RC_SELECT_ORG_DEPT);

                } else {
                    Bundle b = new Bundle();
                    b.putString("provinceCode", provinceCode);
                    b.putString("provinceName", provinceName);
                    b.putString("cityCode", cityCode);
                    b.putString("cityName", cityName);
                    b.putString("countyCode", countyCode);
                    b.putString("countyName", countyName);
                    b.putString("streetCode", streetCode);
                    b.putString("streetName", streetName);
                    startActForResult(b, EnterHamletSelectDeptActivity.class, RC_SELECT_DEPT);
                }


                break;
            case R.id.btn_commit:
                KeyBoardUtils.hideInputForAct(this);
                regist();
                break;
            case R.id.tv_user_agreement://用户协议
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", API.getUserAgreementUrl());
                break;
            case R.id.tv_user_privacy://隐私协议
                CommonWebViewActivity.loadCommonWebview(this, "隐私协议", API.getUserPrivacyUrl());
                break;
            case R.id.rl_35://选择村委会机构
                KeyBoardUtils.hideInputForAct(this);
                // The organisation picker needs only the region. It gets the same eight region
                // extras that the village selector uses when no organisation is picked.
                if (TextUtils.isEmpty(tvAreaName.getText().toString().trim())) {
                    ToastUtils.showToastShort("请先选择地区");
                    return;
                }
                Bundle b = new Bundle();
                b.putString("provinceCode", provinceCode);
                b.putString("provinceName", provinceName);
                b.putString("cityCode", cityCode);
                b.putString("cityName", cityName);
                b.putString("countyCode", countyCode);
                b.putString("countyName", countyName);
                b.putString("streetCode", streetCode);
                b.putString("streetName", streetName);
                startActForResult(b, EnterRegisterCountrySelectCountryActivity.class, RC_SELECT_ORG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selections leave the current state untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RC_SELECT_ORG://注册机构
                try {
                    // companyName is assigned before etOrgName.setText because setText fires the
                    // TextWatcher. With the two names equal, the watcher leaves the department
                    // title and the selection alone. companyId is assigned after it, so a name the
                    // input filter shortens does not lose the picked organisation.
                    companyName = data.getStringExtra("companyName");
                    etOrgName.setText(companyName);
                    companyId = data.getStringExtra("companyId");
                    // The previous village choice belonged to the old organisation, so it is
                    // cleared before quaryVillageDept fills in the first district of the new one.
                    villageDeptId = "";
                    villageId = "";
                    tvVillageDeptName.setText("");
                    rlSelectVillageDept.setEnabled(true);
                    quaryVillageDept();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case RC_SELECT_DEPT://选择管理区
                // getStringExtra returns null for a missing key, so any of these three fields may
                // become null. A null value is then left out of the JSON built in regist.
                villageDeptId = data.getStringExtra("villageDeptId");
                villageId = data.getStringExtra("villageId");
                villageName = data.getStringExtra("villageName");
                tvVillageDeptName.setText(villageName);
                break;
            // Handled the same way as RC_SELECT_DEPT, although the result comes from
            // VillageSelectDeptActivity.
            case RC_SELECT_ORG_DEPT://选择部门
                villageDeptId = data.getStringExtra("villageDeptId");
                villageId = data.getStringExtra("villageId");
                villageName = data.getStringExtra("villageName");
                tvVillageDeptName.setText(villageName);
                break;
        }
    }

    //控件由EnterVillageActivity$$ViewBinder绑定
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView iv1;
    TextView tvAreaName;
    RelativeLayout rlSelectArea;
    EditText etOrgName;
    RelativeLayout rlOrgName;
    ImageView iv32;
    TextView tvVillageDeptName;
    RelativeLayout rlSelectVillageDept;
    EditText etContacts;
    ImageView ivAgree;
    TextView tvUserAgreement;
    TextView tvUserPrivacy;
    TextView btnCommit;
    ImageView iv35;
    TextView tvDeptTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds views in the activity's content view through
        // EnterVillageActivity$$ViewBinder, so it runs after super.onCreate. The view fields stay
        // null until this call returns.
        ButterKnife.bind(this);
    }

    //选择地区控件
    private AddressSelectDialog addressSelectDialog;
    //选择地区后的效果值
    private String provinceCode, provinceName, cityCode, cityName, countyCode, countyName, streetCode, streetName;
    //绘制选择地址的dialog
    private void initAddressDialog() {
        // One dialog instance is kept and reused by every rl_select_area click.
        addressSelectDialog = new AddressSelectDialog(this);
        addressSelectDialog.setOnAddressSelectedList(new AddressSelectDialog.IOnAddressSelected() {
            @Override
            public void onAddressSelect(AddressResposeBean.ResultBean.AdminListBean provinceBean, AddressResposeBean.ResultBean.AdminListBean cityBean, AddressResposeBean.ResultBean.AdminListBean countyBean, AddressResposeBean.ResultBean.AdminListBean streetBean) {
                try {
                    // Each callback rewrites all eight region fields. A null level becomes an
                    // empty string rather than keeping the earlier value.
                    provinceCode = provinceBean == null ? "" : provinceBean.getCode();
                    provinceName = provinceBean == null ? "" : provinceBean.getName();
                    cityCode = cityBean == null ? "" : cityBean.getCode();
                    cityName = cityBean == null ? "" : cityBean.getName();
                    countyCode = countyBean == null ? "" : countyBean.getCode();
                    countyName = countyBean == null ? "" : countyBean.getName();
                    streetCode = streetBean == null ? "" : streetBean.getCode();
                    // The street name is blanked both for a null street and for the placeholder
                    // entry '暂不选择'. streetCode still takes that entry's code.
                    streetName = ((streetBean != null && !"暂不选择".equals(streetBean.getName())) ? streetBean.getName() : "");
                    // The display text joins the non-empty names with line breaks and skips null
                    // or nameless levels. Example: province P, city C, no county and street S
                    // gives P, newline, C, newline, S. The street check only tests for emptiness,
                    // so the placeholder entry is still shown.
                    StringBuilder show = new StringBuilder();
                    if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName())) {
                        show.append(provinceBean.getName());
                    }
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                        show.append("\n").append(cityBean.getName());
                    }
                    if (countyBean != null && !TextUtils.isEmpty(countyBean.getName())) {
                        show.append("\n").append(countyBean.getName());
                    }
                    if (streetBean != null && !TextUtils.isEmpty(streetBean.getName())) {
                        show.append("\n").append(streetBean.getName());
                    }

                    tvAreaName.setText(show.toString());
                    // Clearing the name fires the TextWatcher, whose condition is true for empty
                    // text: either companyName is empty or it differs from "". As a result,
                    // companyId, villageId and villageDeptId are reset there too; the lines below
                    // repeat part of that reset and also clear villageName.
                    etOrgName.setText("");
                    villageDeptId = "";
                    tvVillageDeptName.setText("");
                    manageList = null;
                    villageDeptId = "";
                    villageId = "";
                    tvVillageDeptName.setText("");
                    tvVillageDeptName.setEnabled(true);
                    villageId = "";
                    villageName = "";
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 提交注册
     */
    private void regist() {
        // Everything runs inside one try. Any exception from the checks or from building the JSON
        // jumps to the catch at the end, which shows the exception's message, and no request is
        // sent.
        try {

            String etUserName = etContacts.getText().toString().trim();
            String tvArea = tvAreaName.getText().toString().trim();
            String etOrgName1 = etOrgName.getText().toString().trim();
            String tvDeptName = tvVillageDeptName.getText().toString().trim();


            ParameterCheckUtils.checkStrNull(tvArea, "请选择地区");
            // The district is required only when an organisation was picked from the list. A typed
            // name registers without one.
            if (!TextUtils.isEmpty(companyId)) {
                ParameterCheckUtils.checkStrNull(tvDeptName, "请选择入驻的管理区");
            }
            // The contact name is checked for emptiness and against the length 2 passed here, each
            // with its own message.
            ParameterCheckUtils.checkStrNullOrShortLength(etUserName, "请输入您的姓名", 2, "姓名须大2个字符");

            // areaCode and areaName carry the county level, and companyName is sent from the field
            // text rather than the companyName field, so a typed name goes out as typed. Android's
            // JSONObject.put drops a key whose value is null, so an apiToken still missing (failed
            // or unfinished token request) is left out of the body.
            JSONObject json = new JSONObject();
            json.put("streetCode", streetCode);//乡镇编号
            json.put("streetName", streetName);//乡镇名称
            json.put("areaCode", countyCode);//地区编号
            json.put("areaName", countyName);//地区名称
            json.put("cityCode", cityCode);//城市编号
            json.put("cityName", cityName);//城市名称
            json.put("provinceCode", provinceCode);//省份编号
            json.put("provinceName", provinceName);//省份名称
            json.put("villageId", villageId);//村级编号
            json.put("villageName", villageName);//村级名称
            json.put("companyId", companyId);//机构编号
            json.put("companyName", etOrgName1);//机构名称
            json.put("userName", etUserName);//用户姓名
            json.put("apiToken", apiToken);
            json.put("huanxinId", UserInformationManager.getInstance().getHuanxinUserName());
            json.put("userId", UserInformationManager.getInstance().getUserId());//用户编号
            json.put("villageDeptId", villageDeptId);//管理区编码
            json.put("adCode", "");
            json.put("nonVillageName", "");
            json.put("orgType", "");
            json.put("parentId", "");
            json.put("tel", "");//机构电话
            json.put("villageDeptName", tvDeptName);//管理区名称
            // villageList always has exactly one entry, which repeats villageId and villageName
            // with the other keys empty.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonvillage = new JSONObject();
            jsonvillage.put("villageId", villageId);
            jsonvillage.put("villageName", villageName);
            jsonvillage.put("cilentType", "1");
            jsonvillage.put("orgType", "");
            jsonvillage.put("pageCount", "");
            jsonvillage.put("pageNum", "");
            jsonvillage.put("propGroupId", "");
            jsonvillage.put("propGroupName", "");
            jsonvillage.put("pubGroupId", "");
            jsonvillage.put("pubGroupName", "");
            jsonvillage.put("userId", "");
            jsonArray.put(jsonvillage);
            json.put("villageList", jsonArray);

            // The request is tagged with the activity and carries the same user, token and device
            // headers as the other two requests in this screen.
            OkGo.<EnterHamletRespBean>post(API.getRegisAddHamletUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(json.toString())
                    .execute(new JsonCallback<EnterHamletRespBean>(EnterHamletRespBean.class) {
                        // The loading dialog opens when the request starts and closes in onFinish,
                        // which OkGo also calls after an error.
                        @Override
                        public void onStart(Request<EnterHamletRespBean, ? extends Request> request) {
                            super.onStart(request);
                            createLoadingDialog("信息提交中，请稍后...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterHamletRespBean> response) {
                            EnterHamletRespBean body = response.body();
                            String code = response.body().getCode();
                            // This endpoint reports success as the string code "0". Anything else,
                            // including a null code, shows the server message and saves nothing.
                            boolean haveErr = !"0".equals(code);
                            if (haveErr) {
                                ToastUtils.showToastShort("" + body.getMsg());
                                return;
                            }
                            EnterHamletRespBean.DataBean data = body.getData();
                            EnterHamletRespBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                            UserInformationManager.getInstance().setToken(data.getToken());
                            UserInformationManager.getInstance().setUserDirectCompanyId(userInfo.getCompanyId());
                            UserInformationManager.getInstance().setUserDirectCompanyname(userInfo.getCompanyName());
                            UserInformationManager.getInstance().setUserManageDistrictId(userInfo.getVillageDeptId());
                            UserInformationManager.getInstance().setUserManageDistrictName(userInfo.getVillageDeptName());
                            UserInformationManager.getInstance().setUserTopCompanyId(userInfo.getTopCompanyId());
                            UserInformationManager.getInstance().setUserTopCompanyName(userInfo.getTopCompanyName());
                            // villageId and, when present, villageName come from this screen's
                            // selection, not from the response. If villageName is empty, the
                            // displayed district name is stored instead.
                            UserInformationManager.getInstance().setUserPropertyVillageId(villageId);

                            UserInformationManager.getInstance().setUserVillageName(TextUtils.isEmpty(villageName) ? tvVillageDeptName.getText().toString().trim() : villageName);

                            UserInformationManager.getInstance().setUserManageDistrictIsVillage(userInfo.getIsVillage() == 1);//用户所在的部门是否是村级组织
                            UserInformationManager.getInstance().setNickName(etUserName);
                            // An empty companyId means the user registered a typed organisation
                            // and is stored as '超级管理员'. Joining a picked organisation stores '员工'.
                            UserInformationManager.getInstance().setUserRoleName(TextUtils.isEmpty(companyId) ? "超级管理员" : "员工");
                            UserInformationManager.getInstance().setIsAdmin(userInfo.getIsAdmin());
                            ToastUtils.showToastShort("恭喜您，注册成功");
                            List<HomeMenuBean> menus = body.getData().getFuncGroupList();
                            GlobalData.saveUserMenu(menus);

                            // Reads back the district id just stored from userInfo above. Both
                            // branches post the same finish event first; without a district the
                            // user goes to PropertyCompanySelectDeptActivity to pick one,
                            // otherwise straight to MainActivity1.
                            if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserManageDistrictId())) {
                                EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterVillageActivity.class.getName()));
                                loadVillageList();

                            } else {
                                EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterVillageActivity.class.getName()));
                                startAct(MainActivity1.class, true);
                            }
                        }

                        @Override
                        public void onError(Response<EnterHamletRespBean> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });

        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());
        }
    }


    /**
     * 进入管理区选择页面
     */
    private void loadVillageList() {
        // Opens the management district picker, passing startAct the same true flag as the
        // MainActivity1 branch of regist.
        startAct(PropertyCompanySelectDeptActivity.class, true);
    }

    //获取提交的token
    private String apiToken;

    //机构类型
    private String OrgTypeName;
    //机构类型
    private String OrgTypeCode;

    /**
     * The raw OrgTypeCode string is sent as the JSON body. On any unaccepted answer or a network
     * error, apiToken keeps its previous value, which is null on first load, and regist then posts
     * without it.
     */
    private void getCommitToken() {
        OkGo.<EnterPropGetTokenBean>post(API.getOrgRegistTokenUrl())
                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())
                .headers("token", UserInformationManager.getInstance().getToken())
                .headers("clientType", "1")
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .upJson(OrgTypeCode)
                .execute(new JsonCallback<EnterPropGetTokenBean>(EnterPropGetTokenBean.class) {
                    @Override
                    public void onStart(Request<EnterPropGetTokenBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("信息提交中，请稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<EnterPropGetTokenBean> response) {
                        EnterPropGetTokenBean bean = response.body();
                        // Unlike the other two endpoints, this one uses a numeric code of 200 plus
                        // a nested status of 0. Both must hold before the token is kept.
                        if (bean.getCode() != 200) {
                            ToastUtils.showToastShort("" + bean.getMessage());
                            return;
                        }
                        if (bean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort("" + bean.getResult().getInformation());
                            return;
                        }
                        apiToken = bean.getResult().getApiToken();
                    }

                    @Override
                    public void onError(Response<EnterPropGetTokenBean> response) {
                        super.onError(response);
                        ToastUtils.showToastShort("网络出问题了");
                    }
                });
    }

    /**
     * 查询村级管理区
     */
    private void quaryVillageDept() {
        // The query body asks for page 0 with a page count of 10 for the chosen organisation.
        // onActivityResult has already set companyId and companyName before this runs.
        try {

            JSONObject json = new JSONObject();
            json.put("companyId", companyId);
            json.put("companyName", companyName);
            json.put("pageCount", 10);
            json.put("pageNum", 0);

            OkGo.<EnterHamletQuaryOrgBean>post(API.getQuaryHamletOrgUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(json.toString())
                    .execute(new JsonCallback<EnterHamletQuaryOrgBean>(EnterHamletQuaryOrgBean.class) {
                        @Override
                        public void onStart(Request<EnterHamletQuaryOrgBean, ? extends Request> request) {
                            super.onStart(request);
                            createLoadingDialog("正在查询管理区...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterHamletQuaryOrgBean> response) {
                            EnterHamletQuaryOrgBean bean = response.body();
                            if (!"0".equals(bean.getCode())) {
                                ToastUtils.showToastShort("" + bean.getMsg());
                                return;
                            }
                            try {
                                // An empty or null list leaves the organisation without districts:
                                // the title changes to '所在村' and the village must be picked
                                // through the selector. A non-empty list preselects its first
                                // entry's id and name and changes the title to '选择管理区'. villageId
                                // is not set from it.
                                if (bean.getData() == null || bean.getData().size() == 0) {
                                    tvVillageDeptName.setText("");
                                    manageList = null;
                                    villageDeptId = "";
                                    tvDeptTitle.setText("所在村");
                                    rlSelectVillageDept.setEnabled(true);
                                } else {
                                    villageDeptId = bean.getData().get(0).getVillageDeptId();
                                    manageList = bean.getData();
                                    tvVillageDeptName.setText(bean.getData().get(0).getVillageDeptName());
                                    tvDeptTitle.setText("选择管理区");
                                    rlSelectVillageDept.setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                tvVillageDeptName.setText("");
                                villageDeptId = "";
                                manageList = null;
                                tvDeptTitle.setText("所在村");
                                rlSelectVillageDept.setEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Response<EnterHamletQuaryOrgBean> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            // Reached when building the request body fails; no request is sent then.
            e.printStackTrace();
            etOrgName.setEnabled(true);
        }
    }

    /**
     * onActivityResult tells the three pickers apart by these codes, so they must stay distinct.
     */
    private final int RC_SELECT_ORG = 210;
    private final int RC_SELECT_DEPT = 310;
    private final int RC_SELECT_ORG_DEPT = 410;
    //机构及所选村、管理区信息
    private String companyId, companyName, villageId, villageName, villageDeptId;
    //查询本企业下的管理区集合
    private List<EnterHamletQuaryOrgBean.DataBean> manageList;
}
