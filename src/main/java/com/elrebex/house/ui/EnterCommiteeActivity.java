/*
 * Collects a region, a village and an organization name, then posts a registration and stores the
 * returned user profile before moving on. When the screen starts, initData requests an apiToken
 * that regist later sends. The address dialog fills the region fields and resets any village and
 * organization. The village picker's result sets villageId and triggers quaryVillageOrg, which
 * fills and locks the organization name when the village already has one. OrgCode carries that
 * existing organization's id into the request and is cleared when the region or village changes or
 * when the typed name stops matching OrgName.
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
import com.elrebex.house.bean.register.EnterCommiteeQuaryVillageOrgBean;
import com.elrebex.house.bean.register.EnterRegistCommiteeRespBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class EnterCommiteeActivity extends BaseActivity {

    /**
     * Package-private so the binder in this package can assign them directly; they stay null until
     * ButterKnife.bind runs in onCreate.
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
     * Created once in initListener and reused for every area pick; onClick only calls show on it.
     */
    private AddressSelectDialog addressSelectDialog;

    /**
     * Region codes and names from the address dialog: null until the first pick, and "" for any
     * level the dialog leaves empty; regist sends the county pair as areaCode and areaName.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;
    /**
     * Set only from the village picker's result and cleared on every new area pick; regist refuses
     * to submit while it is empty.
     */
    private String villageId;
    private String villageName;

    /**
     * Read from the launching intent's extras under the keys OrgName and OrgCode; OrgTypeCode
     * becomes the whole JSON body of the token request.
     */
    private String OrgTypeCode;
    private String OrgTypeName;
    /**
     * Company id of the organization already registered for the chosen village, taken from the
     * first entry quaryVillageOrg returns. An empty value means none applies, so regist sends an
     * empty companyId and the stored role becomes the super-admin label.
     */
    private String OrgCode;
    /**
     * Name paired with OrgCode; the text watcher compares the field against it to decide whether
     * OrgCode still applies.
     */
    private String OrgName;

    /**
     * Set only when the token request succeeds with code 200 and status 0, and stays null
     * otherwise.
     */
    private String apiToken;

    /**
     * 选择小区
     */
    private final int RC_SELECT_VILLAGE = 210;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_commitee;
    }

    @Override
    public void initListener() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.apptheme), 0);
        StatusBarUtil.setDarkMode(this);
        // The dialog has to exist before the area row can be clicked, since onClick calls show on
        // it without a null check.
        initAddressDialog();
        etOrgName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = etOrgName.getText().toString().trim();
                // Any edit that makes the trimmed text differ from OrgName drops OrgCode, so a
                // changed name registers as a new organization instead of joining the found one.
                // Example: OrgName is "ABC" and the user types "ABCD", so OrgCode becomes "".
                // Deleting back to "ABC" does not restore it; only quaryVillageOrg sets OrgCode
                // again.
                if (TextUtils.isEmpty(trim) || !trim.equals(OrgName)) {
                    OrgCode = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Installs InputFilterHelper filters on both fields; etContacts gets a further one in
        // initData.
        InputFilterHelper.setTitleFilterOnlyCharLetterNum(etOrgName);
        InputFilterHelper.setTitleFilterOnlyCharNum(etContacts);
    }

    @Override
    public void initData() {
        textTitle.setText("入驻业委会");
        // The header back row is hidden, so its bound listener never fires. The header's more
        // button is relabeled as exit and leaves through finishActivity.
        rlBack.setVisibility(View.GONE);
        btnMore.setText("退出");
        // If the intent carries no extras, getString is called on a null Bundle and throws; the
        // catch then skips enabling btnCommit, and both org-type fields stay null.
        try {
            //获得传入参数.
            Bundle extras = getIntent().getExtras();
            OrgTypeName = extras.getString("OrgName");
            OrgTypeCode = extras.getString("OrgCode");
            btnCommit.setEnabled(true);
            btnCommit.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the extras were missing, sending whatever OrgTypeCode holds, possibly
        // null.
        getCommitToken();
        InputFilterHelper.setUserNameChineseLetterFilter(etContacts);
    }

    @Override
    public void onClick(View view) {
        // Handles six of the seven ids the binder wired; rl_back falls to default, and so does any
        // other id, which does nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                KeyBoardUtils.hideInputForAct(this);
                regist();
                break;
            case R.id.btn_more:
                KeyBoardUtils.hideInputForAct(this);
                finishActivity();
                break;
            case R.id.rl_select_area:
                KeyBoardUtils.hideInputForAct(this);
                addressSelectDialog.show();
                break;
            case R.id.rl_select_village:
                KeyBoardUtils.hideInputForAct(this);
                KeyBoardUtils.hideInputForAct(this);
                // Passes the current region to the picker; before any area pick these values are
                // null, and afterwards they are "" for empty levels.
                Bundle bundle = new Bundle();
                bundle.putString("provinceCode", provinceCode);
                bundle.putString("provinceName", provinceName);
                bundle.putString("cityCode", cityCode);
                bundle.putString("cityName", cityName);
                bundle.putString("countyCode", countyCode);
                bundle.putString("countyName", countyName);
                bundle.putString("streetCode", streetCode);
                bundle.putString("streetName", streetName);
                // The picked village comes back in onActivityResult under RC_SELECT_VILLAGE.
                startActForResult(bundle, EnterRegistCommitteeSelectVillageActivity.class, RC_SELECT_VILLAGE);
                break;
            case R.id.tv_user_agreement:
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", API.getUserAgreementUrl());
                break;
            case R.id.tv_user_privacy:
                CommonWebViewActivity.loadCommonWebview(this, "隐私协议", API.getUserPrivacyUrl());
                break;
            default:
                break;
        }
    }

    private void initAddressDialog() {
        addressSelectDialog = new AddressSelectDialog(this);
        // All fields are set to "" for a null level.
        addressSelectDialog.setOnAddressSelectedList(new AddressSelectDialog.IOnAddressSelected() {
            @Override
            public void onAddressSelect(AddressResposeBean.ResultBean.AdminListBean provinceBean, AddressResposeBean.ResultBean.AdminListBean cityBean, AddressResposeBean.ResultBean.AdminListBean countyBean, AddressResposeBean.ResultBean.AdminListBean streetBean) {
                try {
                    provinceCode = provinceBean == null ? "" : provinceBean.getCode();
                    provinceName = provinceBean == null ? "" : provinceBean.getName();
                    cityCode = cityBean == null ? "" : cityBean.getCode();
                    cityName = cityBean == null ? "" : cityBean.getName();
                    countyCode = countyBean == null ? "" : countyBean.getCode();
                    countyName = countyBean == null ? "" : countyBean.getName();
                    streetCode = streetBean == null ? "" : streetBean.getCode();
                    // A street named 暂不选择 counts as no street for streetName. streetCode still
                    // keeps that bean's code, and the label built below still shows the name.
                    streetName = streetBean == null ? "" : "暂不选择".equals(streetBean.getName()) ? "" : streetBean.getName();
                    // Builds the tvAreaName label with one level per line and skips null or empty
                    // names. Example: province P, city C, no county and street S gives "P\nC\nS".
                    StringBuilder sb = new StringBuilder();
                    if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName())) {
                        sb.append(provinceBean.getName());
                    }
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                        sb.append("\n");
                        sb.append(cityBean.getName());
                    }
                    if (countyBean != null && !TextUtils.isEmpty(countyBean.getName())) {
                        sb.append("\n");
                        sb.append(countyBean.getName());
                    }
                    if (streetBean != null && !TextUtils.isEmpty(streetBean.getName())) {
                        sb.append("\n");
                        sb.append(streetBean.getName());
                    }
                    tvAreaName.setText(sb.toString());
                    // 清除历史配置
                    villageId = "";
                    villageName = "";
                    tvVillageName.setText("");
                    OrgCode = "";
                    OrgName = "";
                    etOrgName.setText("");
                    etOrgName.setEnabled(true);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous village and organization as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RC_SELECT_VILLAGE) {
            // data is dereferenced without a check, so a picker returning RESULT_OK must supply an
            // intent carrying villageId and villageName extras.
            villageId = data.getStringExtra("villageId");
            villageName = data.getStringExtra("villageName");
            tvVillageName.setText(villageName + "");
            // 清除历史配置
            OrgCode = "";
            OrgName = "";
            etOrgName.setText("");
            etOrgName.setEnabled(true);

            quaryVillageOrg();
        }
    }

    private void regist() {
        try {
            // areaName is the label built by the address dialog; it is empty until an area with at
            // least one named level is picked.
            String areaName = tvAreaName.getText().toString().trim();
            String orgName = etOrgName.getText().toString().trim();
            String userName = etContacts.getText().toString().trim();
            // If any check throws, the catch at the end of this method toasts the exception's
            // message and no request is sent.
            ParameterCheckUtils.checkStrNull(areaName, "请选择地区");
            ParameterCheckUtils.checkStrNull(villageId, "请选择小区");
            ParameterCheckUtils.checkStrNullOrShortLength(orgName, "请输入业委会名称", 2, "业委会名称需不少于2位长度");
            ParameterCheckUtils.checkStrNullOrShortLength(userName, "请输入注册人姓名", 2, "注册人姓名需不少于2位长度");

            JSONObject postObject = new JSONObject();
            postObject.put("streetCode", streetCode);
            postObject.put("streetName", streetName);
            // The county level goes out as areaCode/areaName, while street, city and province keep
            // their own key names.
            postObject.put("areaCode", countyCode);
            postObject.put("areaName", countyName);
            postObject.put("cityCode", cityCode);
            postObject.put("cityName", cityName);
            postObject.put("provinceCode", provinceCode);
            postObject.put("provinceName", provinceName);

            postObject.put("villageId", villageId);
            postObject.put("villageName", villageName);

            // companyId is the found organization's id, or "" when none was found or the name was
            // edited; companyName is the trimmed typed text in every case.
            postObject.put("companyId", OrgCode);
            postObject.put("companyName", orgName);

            postObject.put("userName", userName);
            // While apiToken is still null, org.json's put with a null value removes the key, so
            // the request goes out without an apiToken entry.
            postObject.put("apiToken", apiToken);
            postObject.put("huanxinId", UserInformationManager.getInstance().getHuanxinUserName());
            postObject.put("userId", UserInformationManager.getInstance().getUserId());

            // These keys are sent as empty strings rather than omitted.
            postObject.put("adCode", "");
            postObject.put("nonVillageName", "");
            postObject.put("orgType", "");
            postObject.put("parentId", "");
            postObject.put("tel", "");
            postObject.put("villageDeptId", "");
            postObject.put("villageDeptName", "");

            //  组装  小区列表  json
            JSONArray villageList = new JSONArray();

            // The list holds exactly one entry, the chosen village.
            JSONObject villageobject = new JSONObject();
            villageobject.put("villageId", villageId);
            villageobject.put("villageName", villageName);
            villageobject.put("cilentType", "1");
            villageobject.put("orgType", "");
            villageobject.put("pageCount", "");
            villageobject.put("pageNum", "");
            villageobject.put("propGroupId", "");
            villageobject.put("propGroupName", "");
            villageobject.put("pubGroupId", "");
            villageobject.put("pubGroupName", "");
            villageobject.put("userId", "");
            villageList.put(villageobject);
            postObject.put("villageList", villageList);

            // Tagged with this activity so OkGo can cancel it by tag; all three requests in this
            // class send the same five headers.
            OkGo.<EnterRegistCommiteeRespBean>post(API.getRegistCommiteeUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())   //用户id  到请求头
                    .headers("token", UserInformationManager.getInstance().getToken())      //用户token  到请求头
                    .headers("clientType", "1")               //请求参数平台
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(postObject.toString())
                    .execute(new JsonCallback<EnterRegistCommiteeRespBean>(EnterRegistCommiteeRespBean.class) {
                        @Override
                        public void onStart(Request<EnterRegistCommiteeRespBean, ? extends Request> request) {
                            super.onStart(request);
                            // The loading dialog shown here is dismissed in onFinish, which OkGo
                            // calls after both success and error.
                            createLoadingDialog("信息提交中，请稍后...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterRegistCommiteeRespBean> response) {
                            final EnterRegistCommiteeRespBean body = response.body();
                            String coode = response.body().getCode();
                            // This endpoint signals success with the string "0" in code, whereas
                            // the token request checks the number 200 and the organization query
                            // checks the number 0.
                            boolean isError = !"0".equals(coode);
                            if (isError) {
                                ToastUtils.showToastShort("" + body.getMsg());
                            } else {

                                EnterRegistCommiteeRespBean.DataBean data = body.getData();
                                // data and userInfo are used without null checks, so a success
                                // response must include both.
                                EnterRegistCommiteeRespBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                                //更新Token
                                UserInformationManager.getInstance().setToken(data.getToken());
                                //直属业委会ID
                                UserInformationManager.getInstance().setUserDirectCompanyId(userInfo.getCompanyId());
                                //直属业委会名称
                                UserInformationManager.getInstance().setUserDirectCompanyname(userInfo.getCompanyName());
                                //管理区域ID
                                UserInformationManager.getInstance().setUserManageDistrictId(userInfo.getVillageDeptId());
                                //管理区域名称
                                UserInformationManager.getInstance().setUserManageDistrictName(userInfo.getVillageDeptName());
                                //顶级业委会ID
                                UserInformationManager.getInstance().setUserTopCompanyId(userInfo.getTopCompanyId());
                                //顶级业委会名称
                                UserInformationManager.getInstance().setUserTopCompanyName(userInfo.getTopCompanyName());

                                //判断是管理员还是员工(3为管理员)
                                if ("3".equals(userInfo.getIsAdmin())) {
                                    UserInformationManager.getInstance().setUserRoleName("管理员");
                                } else {
                                    UserInformationManager.getInstance().setUserRoleName("员工");
                                }
                                //设置昵称
                                UserInformationManager.getInstance().setNickName(userName);
                                //用户选择楼盘id
                                UserInformationManager.getInstance().setUserPropertyVillageId(villageId);
                                //用户选择楼盘名称
                                UserInformationManager.getInstance().setUserVillageName(villageName);
                                // 设置是否是小区
                                UserInformationManager.getInstance().setUserManageDistrictIsVillage(userInfo.getIsVillage() == 1);
                                // Overwrites the role name just set from isAdmin, so the stored
                                // label follows OrgCode instead. Example: an empty OrgCode gives
                                // 超级管理员, and any found id gives 员工.
                                UserInformationManager.getInstance().setUserRoleName(TextUtils.isEmpty(OrgCode)?"超级管理员":"员工");
                                // The raw isAdmin value is stored as well, separately from the
                                // role label.
                                UserInformationManager.getInstance().setIsAdmin(userInfo.getIsAdmin());
                                ToastUtils.showToastShort("恭喜您，注册成功");
                                // Copies the returned menu groups into a new list before saving
                                // them with GlobalData.
                                List<HomeMenuBean> funcGroupList = body.getData().getFuncGroupList();
                                List<HomeMenuBean> funcGroupListBean = new ArrayList<>();
                                for (int i = 0; i < funcGroupList.size(); i++) {
                                    funcGroupListBean.add(funcGroupList.get(i));
                                }
                                GlobalData.saveUserMenu(funcGroupListBean);//存储菜单数据

                                //判断用户是否设置了管理区域
                                //未设置则进入选择部门页面,已设置则进入首页.
                                if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserManageDistrictId())) {
                                    // The district id checked here is the one stored above from
                                    // userInfo.getVillageDeptId(); when it is empty the user goes
                                    // on to pick a department.
                                    loadVillageList();
                                } else {
                                    // Posts the finish event with code 120 and this class's name
                                    // for any subscriber before opening the main screen.
                                    EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterCommiteeActivity.class.getName()));
                                    startAct(MainActivity1.class, true);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<EnterRegistCommiteeRespBean> response) {
                            super.onError(response);
                            // An error reported by OkGo only shows a toast; the form keeps its
                            // values, so the user can submit again.
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            // Shows the message of any exception thrown while validating or building the request.
            ToastUtils.showToastShort(e.getMessage());
        }

    }

    /**
     * Posts the same finish event as the direct path, then opens PropertyCompanySelectDeptActivity
     * for users without a managed district.
     */
    private void loadVillageList() {
        EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterCommiteeActivity.class.getName()));
        startAct(PropertyCompanySelectDeptActivity.class, true);
    }

    private void getCommitToken() {
        // Called once from initData; the body is OrgTypeCode as received from the intent.
        OkGo.<EnterPropGetTokenBean>post(API.getOrgRegistTokenUrl())
                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())   //用户id  到请求头
                .headers("token", UserInformationManager.getInstance().getToken())      //用户token  到请求头
                .headers("clientType", "1")               //请求参数平台
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .upJson(OrgTypeCode)
                .execute(new JsonCallback<EnterPropGetTokenBean>(EnterPropGetTokenBean.class) {
                    @Override
                    public void onStart(Request<EnterPropGetTokenBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中，请稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<EnterPropGetTokenBean> response) {
                        final EnterPropGetTokenBean bean = response.body();
                        // Two levels of status: a code other than 200 toasts message, a nonzero
                        // result status toasts information, and only status 0 under code 200 sets
                        // apiToken.
                        if (bean.getCode() != 200) {
                            ToastUtils.showToastShort("" + bean.getMessage());
                        } else {
                            if (bean.getResult().getStatus() != 0) {
                                ToastUtils.showToastShort("" + bean.getResult().getInformation());
                            } else {
                                apiToken = bean.getResult().getApiToken();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<EnterPropGetTokenBean> response) {
                        super.onError(response);
                        ToastUtils.showToastShort("网络出问题了");
                    }
                });

    }

    /**
     * 查询 小区  已入住的   业委会机构
     */
    private void quaryVillageOrg() {
        try {
            JSONObject postObject = new JSONObject();
            postObject.put("villageId", villageId);
            // pageNum 0 and pageCount 10 are sent as given; only the first returned entry is used
            // below.
            postObject.put("pageCount", 10);
            postObject.put("pageNum", 0);
            OkGo.<EnterCommiteeQuaryVillageOrgBean>post(API.getEnterCommiteeQuaryVillageOrgUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())   //用户id  到请求头
                    .headers("token", UserInformationManager.getInstance().getToken())      //用户token  到请求头
                    .headers("clientType", "1")               //请求参数平台
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(postObject.toString())
                    .execute(new JsonCallback<EnterCommiteeQuaryVillageOrgBean>(EnterCommiteeQuaryVillageOrgBean.class) {
                        @Override
                        public void onStart(Request<EnterCommiteeQuaryVillageOrgBean, ? extends Request> request) {
                            super.onStart(request);
                            createLoadingDialog("正在查询已入住的业委会机构...");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterCommiteeQuaryVillageOrgBean> response) {
                            final EnterCommiteeQuaryVillageOrgBean bean = response.body();
                            if (bean.getCode() != 0) {
                                ToastUtils.showToastShort("" + bean.getMsg());
                            } else {
                                List<EnterCommiteeQuaryVillageOrgBean.DataBean> villageList = bean.getData();
                                if (villageList != null && villageList.size() != 0) {
                                    //  展示第一条
                                    OrgCode = villageList.get(0).getCompanyId();
                                    OrgName = villageList.get(0).getCompanyName();
                                    etOrgName.setText(OrgName);
                                    // Locking the field keeps the name, and therefore OrgCode,
                                    // tied to the found organization.
                                    etOrgName.setEnabled(false);
                                } else {
                                    //  清除输入框历史内容
                                    OrgCode = "";
                                    OrgName = "";
                                    etOrgName.setText("");
                                    etOrgName.setEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<EnterCommiteeQuaryVillageOrgBean> response) {
                            super.onError(response);
                            // Re-enables the field so the user can type a name after a failed
                            // lookup.
                            etOrgName.setEnabled(true);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields and click listeners through EnterCommiteeActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
