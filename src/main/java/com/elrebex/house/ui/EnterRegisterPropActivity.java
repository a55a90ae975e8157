/*
 * Runs a property-company registration form: the user picks an administrative area in a dialog,
 * then a village on a separate screen, then names the company and a contact and submits. State
 * passes through private fields. The area dialog callback fills the province, city, county and
 * street codes and names and clears any village and company. The village result fills villageId
 * and villageName and triggers a lookup of a company already tied to that village, which may fill
 * and lock the company field and set orgId. regist validates these fields, posts them with the
 * stored user data, and on success saves the returned session, profile and menu, broadcasts a
 * finish event and opens the next screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import com.elrebex.house.bean.EnterPropQuaryOrgBean;
import com.elrebex.house.bean.RegistPropRequestBody;
import com.elrebex.house.bean.address.AddressResposeBean;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.bean.register.EnterRegistPropRespBean;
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
import org.json.JSONObject;

public class EnterRegisterPropActivity extends BaseActivity {
    /**
     * These view fields have no access modifier because the binder in the same package assigns
     * them; they are null until ButterKnife.bind runs in onCreate.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView iv1;
    TextView tvAreaName;
    RelativeLayout rlSelectArea;
    ImageView iv2;
    TextView tvVillageName;
    RelativeLayout rlSelectVillage;
    EditText etOrgName;
    RelativeLayout rlOrgName;
    EditText etContacts;
    ImageView ivAgree;
    TextView tvUserAgreement;
    TextView tvUserPrivacy;
    TextView btnCommit;
    /**
     * Created once in initListener and reused; the area row only shows it, so it must exist before
     * that row can be clicked.
     */
    private AddressSelectDialog addressSelectDialog;

    /**
     * Written only by the address dialog callback: null before the first selection, and an empty
     * string for any level the dialog passed as null. regist copies them into the request
     * unchanged.
     */
    private String provinceCode, provinceName, cityCode, cityName, countyCode, countyName, streetCode, streetName;
    /**
     * Reset to an empty string whenever the area changes and set from the village screen's result;
     * regist passes it to the required-value check with the choose-village message.
     */
    private String villageId;
    /**
     * apiToken is written only when getCommitToken succeeds.
     */
    private String villageName, apiToken;
    /**
     * An empty orgId means no existing company was found and the name was typed by the user; after
     * registration it also decides the stored role name, the administrator string when empty and
     * the employee string otherwise.
     */
    private String orgId = "";
    /**
     * Both come from the launching intent's "OrgName" and "OrgCode" extras; OrgTypeCode is sent as
     * the whole body of the token request.
     */
    private String OrgTypeName;
    private String OrgTypeCode;

    /**
     * Switches the status bar to dark text before returning the layout id; initListener later sets
     * the theme colour and light text.
     */
    @Override
    public int getContentView() {
        //顶部状态栏黑色字
        StatusBarUtil.setLightMode(this);
        return R.layout.activity_enter_register_prop;
    }

    @Override
    public void initListener() {
        // The third argument is StatusBarUtil's alpha, so 0 applies the theme colour without an
        // extra translucent overlay.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.apptheme), 0);
        //顶部状态栏白色字
        StatusBarUtil.setDarkMode(this);
        // The dialog has to exist before the area row can be clicked, because onClick only calls
        // show on it.
        initAddressDialog();
        // Limits what can be typed into the company name and contact fields; the contact filter is
        // applied again in initData.
        InputFilterHelper.setTitleFilterOnlyCharNum(etOrgName);
        InputFilterHelper.setUserNameChineseLetterFilter(etContacts);
    }

    @Override
    public void initData() {
        textTitle.setText("入驻物业公司");
        // With the back row hidden, the visible way out is btnMore, whose click finishes the
        // activity.
        rlBack.setVisibility(View.GONE);
        btnMore.setText("退出");
        //处理intent 数据
        try {
            // If the activity was started without extras, getExtras returns null and the first
            // getString throws; the catch logs it and the commit button keeps the state the layout
            // gave it.
            Bundle extras = getIntent().getExtras();
            OrgTypeName = extras.getString("OrgName");
            OrgTypeCode = extras.getString("OrgCode");
            btnCommit.setEnabled(true);
            btnCommit.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputFilterHelper.setUserNameChineseLetterFilter(etContacts);
        // Runs after OrgTypeCode has been read, because that value is the token request's body.
        getCommitToken();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onClick(View view) {
        // Each case matches an id that the binder wired to this method; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            // The back row only hides the keyboard here; it does not close the screen.
            case R.id.rl_back:
                //返回键
                KeyBoardUtils.hideInputForAct(this);
                break;
            case R.id.btn_more:
                KeyBoardUtils.hideInputForAct(this);
                finishActivity();
                break;
            case R.id.rl_select_area:
                //选择地区
                KeyBoardUtils.hideInputForAct(this);
                addressSelectDialog.show();
                break;
            case R.id.rl_select_village:
                //选择小区
                KeyBoardUtils.hideInputForAct(this);
                // The area text is empty until the dialog callback writes it, so it serves as the
                // check that an area has been picked.
                String areaName = tvAreaName.getText().toString().trim();
                if (TextUtils.isEmpty(areaName)) {
                    ToastUtils.showToastShort("请先选择地区");
                    return;
                }
                // Hands all eight area codes and names to the village screen; its answer comes
                // back through onActivityResult under RC_SELECT_VILLAGE.
                Bundle bundle = new Bundle();
                bundle.putString("provinceCode", provinceCode);
                bundle.putString("provinceName", provinceName);
                bundle.putString("cityCode", cityCode);
                bundle.putString("cityName", cityName);
                bundle.putString("countyCode", countyCode);
                bundle.putString("countyName", countyName);
                bundle.putString("streetCode", streetCode);
                bundle.putString("streetName", streetName);
                startActForResult(bundle, EnterRegistPropSelectVillageActivity.class, RC_SELECT_VILLAGE);
                break;
            case R.id.tv_user_agreement:
                // Both links open the shared web view screen with a fixed title and a URL from
                // API.
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", API.getUserAgreementUrl());
                break;
            case R.id.tv_user_privacy:
                CommonWebViewActivity.loadCommonWebview(this, "隐私协议", API.getUserPrivacyUrl());
                break;
            case R.id.btn_commit:
                KeyBoardUtils.hideInputForAct(this);
                // Validation happens inside regist, so a tap on an incomplete form only produces a
                // toast.
                regist();
                break;
        }
    }

    /**
     * 初始化城市选择器
     */
    private void initAddressDialog() {
        // The selection callback below is the only place where the area fields and the area text
        // are set.
        addressSelectDialog = new AddressSelectDialog(this);
        addressSelectDialog.setOnAddressSelectedList(new AddressSelectDialog.IOnAddressSelected() {
            @Override
            public void onAddressSelect(AddressResposeBean.  ResultBean.AdminListBean provinceBean, AddressResposeBean.ResultBean.AdminListBean cityBean,
                                        AddressResposeBean.ResultBean.AdminListBean areaBean, AddressResposeBean.ResultBean.AdminListBean streetBean) {
                try {
                    // A level the dialog passes as null becomes an empty string, so regist sends
                    // "" for it rather than null.
                    provinceCode = provinceBean == null ? "" : provinceBean.getCode();
                    provinceName = provinceBean == null ? "" : provinceBean.getName();
                    cityCode = cityBean == null ? "" : cityBean.getCode();
                    cityName = cityBean == null ? ""  : cityBean.getName();
                    countyCode = areaBean == null ? "" : areaBean.getCode();
                    countyName = areaBean == null ? "" : areaBean.getName();
                    streetCode = streetBean == null ? "" : streetBean.getCode();
                    // The street name is cleared for the 暂不选择 placeholder entry but its code is
                    // kept; the display text below still appends the raw name, so the placeholder
                    // shows on screen while streetName is "".
                    streetName = streetBean != null && !"暂不选择".equals(streetBean.getName())
                            ? streetBean.getName()
                            : "";

                    //显示 市_区_街道
                    StringBuilder sb = new StringBuilder();
                    // Puts each level's name on its own line, skipping null or empty ones; for
                    // province "A", city "B", a null county and street "C" the text is "A\nB\nC".
                    // If the province is missing, the text starts with a newline.
                    if (provinceBean == null || TextUtils.isEmpty(provinceBean.getName())) {
                    } else {
                        sb.append(provinceBean.getName());
                    }
                    if (cityBean == null || TextUtils.isEmpty(cityBean.getName())) {
                    } else {
                        sb.append("\n");
                        sb.append(cityBean.getName());
                    }
                    if (areaBean == null || TextUtils.isEmpty(areaBean.getName())) {
                    } else {
                        sb.append("\n");
                        sb.append(areaBean.getName());
                    }
                    if (streetBean == null || TextUtils.isEmpty(streetBean.getName())) {
                    } else {
                        sb.append("\n");
                        sb.append(streetBean.getName());
                    }
                    tvAreaName.setText(sb.toString());

                    //清空村名 和 物业公司机构
                    villageId = "";
                    villageName = "";
                    tvVillageName.setText("");
                    etOrgName.setEnabled(true);
                    orgId = "";
                    etOrgName.setText("");
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Request code for the village screen, checked in onActivityResult; it has to match the code
     * passed to startActForResult above.
     */
    private final int RC_SELECT_VILLAGE = 210;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the village screen leaves the previous
        // village and company untouched.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == RC_SELECT_VILLAGE) {
                    //选择小区的返回
                    villageId = data.getStringExtra("villageId");
                    villageName = data.getStringExtra("villageName");
                    tvVillageName.setText("" + villageName);
                    // The company is reset before quaryVillageOrg, which may fill and lock it
                    // again for the new village.
                    etOrgName.setEnabled(true);
                    orgId = "";
                    etOrgName.setText("");
                    quaryVillageOrg();
                }
                break;
        }
    }

    /**
     * Checks the form, builds the request from the area fields, the village and the stored user,
     * then posts it. Any exception thrown here, by a check or while building the request, stops
     * regist before the post, and the outer catch shows its message as a toast.
     */
    private void regist() {
        try {
            //参数校验
            String areaName = tvAreaName.getText().toString().trim();
            String companyName = etOrgName.getText().toString().trim();
            String userName = etContacts.getText().toString().trim();

            ParameterCheckUtils.checkStrNull(areaName, "请选择地区");
            ParameterCheckUtils.checkStrNull(villageId, "请选择小区");
            // Both names have to be at least 2 characters after trimming; the last message is the
            // one for text that is too short.
            ParameterCheckUtils.checkStrNullOrShortLength(companyName, "请输入物业公司名称", 2, "物业公司名称需不少于2位长度");
            ParameterCheckUtils.checkStrNullOrShortLength(userName, "请输入注册人姓名", 2, "注册人姓名需不少于2位长度");
            //请求数据封装
            RegistPropRequestBody requestBody = new RegistPropRequestBody();
            // The county level goes into the request's area fields.
            requestBody.setAreaCode(countyCode);
            requestBody.setAreaName(countyName);
            requestBody.setCityCode(cityCode);
            requestBody.setCityName(cityName);
            // An empty orgId is sent when no existing company was found for the village.
            requestBody.setCompanyId(orgId);
            requestBody.setCompanyName(companyName);
            requestBody.setHuanxinId(UserInformationManager.getInstance().getHuanxinUserName());
            requestBody.setProvinceCode(provinceCode);
            requestBody.setProvinceName(provinceName);
            requestBody.setStreetCode(streetCode);
            requestBody.setStreetName(streetName);
            requestBody.setTel(UserInformationManager.getInstance().getPhoneNum());
            requestBody.setUserId(UserInformationManager.getInstance().getUserId());
            requestBody.setUserName(userName);

            //传递村id
            RegistPropRequestBody.VillageListBean village1 = new RegistPropRequestBody.VillageListBean();
            village1.setUserId(UserInformationManager.getInstance().getUserId());
            village1.setVillageId(villageId);
            village1.setVillageName(villageName);
            // The village is appended to the list the request body already holds rather than to a
            // new one, so the body carries it when serialised.
            List<RegistPropRequestBody.VillageListBean> villageList = requestBody.getVillageList();
            villageList.add(village1);

            // The request is tagged with this activity and carries the same user, token, client
            // type and device headers as the other two requests here.
            OkGo.<EnterRegistPropRespBean>post(API.getRegistPropUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(new Gson().toJson(requestBody))
                    .execute(new JsonCallback<EnterRegistPropRespBean>(EnterRegistPropRespBean.class) {
                        @Override
                        public void onStart(Request<EnterRegistPropRespBean, ? extends Request> request) {
                            super.onStart(request);
                            // The loading dialog opened here is closed in onFinish.
                            createLoadingDialog("信息提交中，请稍后...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterRegistPropRespBean> response) {
                            EnterRegistPropRespBean body = response.body();
                            String codeStr = response.body().getCode();
                            // Success is only the string "0"; any other code, including null, is
                            // treated as a business failure and only the server message is shown.
                            boolean isError = !"0".equals(codeStr);
                            if (isError) {
                                //业务失败
                                ToastUtils.showToastShort("" + body.getMsg());
                                return;
                            }
                            //注册返回的信息 - 自动登录
                            EnterRegistPropRespBean.DataBean data = body.getData();
                            EnterRegistPropRespBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                            // The token returned by registration replaces the stored one, so later
                            // requests use the new session.
                            UserInformationManager.getInstance().setToken(data.getToken());
                            //存直属公司id 和 地区id
                            UserInformationManager.getInstance().setUserDirectCompanyId(userInfo.getCompanyId());
                            UserInformationManager.getInstance().setUserDirectCompanyname(userInfo.getCompanyName());
                            UserInformationManager.getInstance().setUserManageDistrictId(userInfo.getVillageDeptId());
                            UserInformationManager.getInstance().setUserManageDistrictName(userInfo.getVillageDeptName());
                            UserInformationManager.getInstance().setUserTopCompanyId(userInfo.getTopCompanyId());
                            UserInformationManager.getInstance().setUserTopCompanyName(userInfo.getTopCompanyName());
                            // The nickname is the contact name the user typed, not a value
                            // returned by the server.
                            UserInformationManager.getInstance().setNickName(userName);
                            UserInformationManager.getInstance().setUserPropertyVillageId(villageId);
                            UserInformationManager.getInstance().setUserVillageName(villageName);
                            // Only an isVillage value of 1 is stored as true.
                            UserInformationManager.getInstance().setUserManageDistrictIsVillage(userInfo.getIsVillage() == 1);
                            //存用户身份
                            UserInformationManager.getInstance().setUserRoleName(TextUtils.isEmpty(orgId) ? "超级管理员" : "员工");
                            // If reading isAdmin throws, the user is stored with the value 1
                            // instead.
                            try {
                                UserInformationManager.getInstance().setIsAdmin(userInfo.getIsAdmin());
                            } catch (Exception e) {
                                UserInformationManager.getInstance().setIsAdmin(1);
                                e.printStackTrace();
                            }
                            //存菜单
                            ToastUtils.showToastShort("恭喜您，注册成功");
                            List<HomeMenuBean> funcGroupList = data.getFuncGroupList();
                            // The menu is saved before either branch starts the next screen.
                            GlobalData.saveUserMenu(funcGroupList);
                            // Both branches post the same finish event with code 120 and this
                            // class's name. Without a managed district id the user goes on to
                            // PropertyCompanySelectDeptActivity, otherwise to MainActivity1.
                            if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserManageDistrictId())) {
                                //注册员工并未选小区
                                EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterRegisterPropActivity.class.getName()));
                                loadVillageList();
                            } else {
                                //注册员工已选小区
                                EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterRegisterPropActivity.class.getName()));
                                startAct(MainActivity1.class, true);
                            }
                        }

                        @Override
                        public void onError(Response<EnterRegistPropRespBean> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());
        }
    }

    /**
     * Opens PropertyCompanySelectDeptActivity using the same startAct form as the MainActivity1
     * branch.
     */
    private void loadVillageList() {
        startAct(PropertyCompanySelectDeptActivity.class, true);

    }

    /**
     * Posts OrgTypeCode as the raw JSON body and keeps the returned apiToken only when both the
     * response code is 200 and the result status is 0; otherwise it shows the matching server
     * text.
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
                        // This response signals success with the number 200, unlike the "0" string
                        // in regist and the 0 in the company lookup.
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
     * 查询小区物业公司信息
     */
    private void quaryVillageOrg() {
        try {
            // The lookup body carries the village id and name just returned by the village screen.
            JSONObject object = new JSONObject();
            object.put("villageId", villageId);
            object.put("villageName", villageName);
            OkGo.<EnterPropQuaryOrgBean>post(API.getQuaryVillageOrgUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(object.toString())
                    .execute(new JsonCallback<EnterPropQuaryOrgBean>(EnterPropQuaryOrgBean.class) {
                        @Override
                        public void onStart(Request<EnterPropQuaryOrgBean, ? extends Request> request) {
                            super.onStart(request);
                            createLoadingDialog("正在查询已入住的物业公司...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterPropQuaryOrgBean> response) {
                            EnterPropQuaryOrgBean bean = response.body();
                            // A non-zero code shows the server message and leaves the company
                            // field editable, as onActivityResult left it.
                            if (bean.getCode() != 0) {
                                ToastUtils.showToastShort("" + bean.getMsg());
                                return;
                            }
                            // With no data, nothing changes: orgId stays empty and the user types
                            // the company name.
                            if ((bean.getData() == null) || (bean.getData().size() == 0)) {
                                return;
                            } else {
                                try {
                                    // Only the first returned company is used, even if the list
                                    // holds more than one.
                                    orgId = bean.getData().get(0).getCompanyId();
                                    // An entry without a name cannot fill the field, so its id is
                                    // dropped and the user types the company name instead.
                                    if(TextUtils.isEmpty(bean.getData().get(0).getCompanyName())){
                                        //无公司名称时允许手动输入
                                        etOrgName.setEnabled(true);
                                        orgId="";
                                        return;
                                    }
                                    etOrgName.setText(bean.getData().get(0).getCompanyName());
                                    // A found company is locked in, so its name and orgId are
                                    // submitted together.
                                    etOrgName.setEnabled(false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    etOrgName.setEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<EnterPropQuaryOrgBean> response) {
                            super.onError(response);
                            // After a network error the field stays editable, so the user can
                            // still type the company name.
                            etOrgName.setEnabled(true);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            // Reached if building the JSON body throws; the request is not sent and the field is
            // left editable.
            e.printStackTrace();
            etOrgName.setEnabled(true);
        }
    }
}
