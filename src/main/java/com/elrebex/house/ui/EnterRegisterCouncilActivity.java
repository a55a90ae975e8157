/*
 * Runs the council sign-up screen. The user picks an administrative area, then either picks an
 * existing council or types a new name, then picks the villages or the village department it
 * covers, enters a contact name and submits. Area data comes from AddressSelectDialog, and the
 * council, village and department choices come back from picker activities through
 * onActivityResult, keyed by three request codes. OrgCode is the shared switch: empty means a new
 * council (multi-village picker, then adminRegist), and non-empty means joining an existing one
 * (single department picker, then staffRegist). A token fetched in initData is sent with either
 * submit, and a successful response is copied into UserInformationManager before the screen
 * navigates on.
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
import com.elrebex.house.bean.address.AddressResposeBean;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.bean.register.EnterCouncilRespBean;
import com.elrebex.house.bean.register.EnterHamletRespBean;
import com.elrebex.house.bean.register.EnterRegistCouncilRespBean;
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

public class EnterRegisterCouncilActivity extends BaseActivity {

    /**
     * View fields stay package-private because the generated ViewBinder assigns them directly in
     * bind and nulls them in unbind.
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
    EditText etOrgName;
    RelativeLayout rlOrgName;
    ImageView iv2;
    TextView tvVillageName;
    RelativeLayout rlSelectVillage;
    EditText etOtherVillageDeptName;
    RelativeLayout rlOtherVillageDept;
    EditText etContacts;
    ImageView ivAgree;
    TextView tvUserAgreement;
    TextView tvUserPrivacy;
    TextView btnCommit;
    ImageView iv96;

    /**
     * Request code for the multi-select village picker used when creating a new council; its
     * result arrives as a JSON array string.
     */
    private final int RC_SELECT_VILLAGE = 210;
    /**
     * Request code for the existing-council picker, opened from either rl_96 or tv_org_name_title.
     */
    private final int RC_SELECT_ORG = 240;


    /**
     * Request code for the single village-department picker, used only when OrgCode is set.
     */
    private final int RC_SELECT_VILLAGE_DEPT = 340;
    /**
     * The area codes and names are all overwritten together by the address dialog callback, with
     * blanks for levels the user left unset. They are copied into every picker bundle and into
     * both registration bodies.
     */
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;
    private String provinceCode;
    private String provinceName;
    /**
     * OrgName and OrgCode hold the chosen existing council and can also arrive through the
     * launching intent. The text watcher and the area callback blank OrgCode when the typed name
     * no longer matches, which puts the screen into create-new mode.
     */
    private String OrgName;
    private String OrgCode;
    private AddressSelectDialog addressSelectDialog;
    private String selectOrgName = "";
    /**
     * Filled only from the multi-village picker result and read by adminRegist. Every path that
     * changes the area or the council clears it, so villages from an earlier choice are not
     * submitted.
     */
    List<EnterRegistCouncilSelectVillageActivity.VillageBean> villageList = new ArrayList<>();
    /**
     * villageId, villageDeptId and villageDeptName come from the single department picker and are
     * reset to blank whenever the area or the council changes.
     */
    private String villageId;

    private String villageDeptId;
    private String villageDeptName;


    private String cityCode;
    /**
     * Set only when getCommitToken succeeds; both registration bodies send it under the apiToken
     * key.
     */
    private String apiToken;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_register_council;
    }


    /**
     * Besides the name watcher, this builds the address dialog that onClick later shows for
     * rl_select_area.
     */
    @Override
    public void initListener() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.apptheme), 0);
        StatusBarUtil.setDarkMode(this);
        initAddressDialog();
        etOrgName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps a chosen council only while the trimmed field still equals OrgName.
                // Example: with OrgName "Alpha", an edit to "Alpha " trims back to a match and
                // nothing changes, but "Alphab" blanks OrgCode and every village choice and
                // reopens both village rows, so a later commit takes the adminRegist path. OrgName
                // itself is not cleared here. The watcher also fires during programmatic setText
                // calls, which is why callers assign OrgName before setting the text.
                if (TextUtils.isEmpty(OrgName) || !OrgName.equals(etOrgName.getText().toString().trim())) {
                    //单独创建
                    rlOtherVillageDept.setVisibility(View.VISIBLE);
                    rlSelectVillage.setVisibility(View.VISIBLE);
                    OrgCode = "";
                    villageDeptId = "";
                    villageDeptName = "";
                    villageId = "";
                    villageList.clear();
                    tvVillageName.setText("");
                    etOtherVillageDeptName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initData() {
        // rlBack is hidden, and btnMore is relabelled to act as the exit handled in onClick.
        textTitle.setText("居委会入驻");
        rlBack.setVisibility(View.GONE);
        btnMore.setText("退出");
        // If the intent has no extras, the getString call throws and the exception is swallowed.
        // OrgName and OrgCode then stay null, which TextUtils.isEmpty treats as blank, so the
        // screen starts in create-new mode and the commit button keeps its layout state.
        try {

            Bundle bundle = getIntent().getExtras();
            OrgName = bundle.getString("OrgName");
            OrgCode = bundle.getString("OrgCode");
            btnCommit.setEnabled(true);
            btnCommit.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputFilterHelper.setUserNameChineseLetterFilter(etContacts);
        InputFilterHelper.setUserNameChineseLetterFilter(etOtherVillageDeptName);
        InputFilterHelper.setFilterOnlyCharLetterNum(etOrgName);
        // Requested at start so that apiToken can be filled before a later submit; the request
        // body is the OrgCode read from the intent just above.
        getCommitToken();
    }


    /**
     * Single handler for every clickable id wired by the ViewBinder; most branches hide the soft
     * keyboard before opening a dialog or another screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more: {
                KeyBoardUtils.hideInputForAct(EnterRegisterCouncilActivity.this);
                finishActivity();
                break;
            }
            case R.id.rl_select_area: {
                KeyBoardUtils.hideInputForAct(EnterRegisterCouncilActivity.this);
                addressSelectDialog.show();
                break;
            }
            // Both ids open the council picker, but only once an area has been chosen, because the
            // picker receives the area codes in its bundle; the result comes back under
            // RC_SELECT_ORG.
            case R.id.rl_96:
            case R.id.tv_org_name_title: {
                KeyBoardUtils.hideInputForAct(EnterRegisterCouncilActivity.this);

                String strArea = tvAreaName.getText().toString().trim();
                if (TextUtils.isEmpty(strArea)) {
                    ToastUtils.showToastShort("请先选择地区");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("provinceCode", provinceCode);
                bundle.putString("provinceName", provinceName);
                bundle.putString("cityCode", cityCode);
                bundle.putString("cityName", cityName);
                bundle.putString("countyCode", countyCode);
                bundle.putString("countyName", countyName);
                bundle.putString("streetCode", streetCode);
                bundle.putString("streetName", streetName);
                startActForResult(bundle, EnterCouncilSelectOrgActivity.class, RC_SELECT_ORG);
                break;
            }
            // Needs an area and a non-empty council name first. The name may be typed freely, so a
            // brand-new council can still pick villages.
            case R.id.rl_select_village: {
                KeyBoardUtils.hideInputForAct(EnterRegisterCouncilActivity.this);

                String strArea = tvAreaName.getText().toString().trim();
                if (TextUtils.isEmpty(strArea)) {
                    ToastUtils.showToastShort("请先选择地区");
                    return;
                }

                String strOrgName = etOrgName.getText().toString().trim();
                if (TextUtils.isEmpty(strOrgName)) {
                    ToastUtils.showToastShort("请先选择一个居委会或者创建一个居委会");
                    return;
                }

                // OrgCode decides which picker opens. Empty opens the multi-select village picker,
                // and set opens the single department picker for that council; each result lands
                // in its own onActivityResult case.
                if (TextUtils.isEmpty(OrgCode)) {
                    //选择片区
                    selectVillages();
                } else { //选取小区
                    selectVillageDept();
                }
                break;
            }
            case R.id.tv_user_agreement: {
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", API.getUserAgreementUrl());
                break;
            }
            case R.id.tv_user_privacy: {
                CommonWebViewActivity.loadCommonWebview(this, "隐私协议", API.getUserPrivacyUrl());
                break;
            }
            case R.id.btn_commit: {
                KeyBoardUtils.hideInputForAct(EnterRegisterCouncilActivity.this);

                //注册管理员  自己新建的
                if (TextUtils.isEmpty(OrgCode)) {
                    adminRegist();
                } else {
                    staffRegist();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the department picker scoped to the chosen council by passing orgId and orgName along
     * with the area codes.
     */
    private void selectVillageDept() {
        Bundle bundle = new Bundle();
        bundle.putString("provinceCode", provinceCode);
        bundle.putString("provinceName", provinceName);
        bundle.putString("cityCode", cityCode);
        bundle.putString("cityName", cityName);
        bundle.putString("countyCode", countyCode);
        bundle.putString("countyName", countyName);
        bundle.putString("streetCode", streetCode);
        bundle.putString("streetName", streetName);
        bundle.putString("orgId", OrgCode);
        bundle.putString("orgName", OrgName);
        startActForResult(bundle, EnterCouncilSelectVillageDeptActivity.class, RC_SELECT_VILLAGE_DEPT);
    }

    /**
     * Opens the multi-select village picker with only the area codes, because there is no OrgCode
     * to pass in this mode.
     */
    private void selectVillages() {
        Bundle bundle = new Bundle();
        bundle.putString("provinceCode", provinceCode);
        bundle.putString("provinceName", provinceName);
        bundle.putString("cityCode", cityCode);
        bundle.putString("cityName", cityName);
        bundle.putString("countyCode", countyCode);
        bundle.putString("countyName", countyName);
        bundle.putString("streetCode", streetCode);
        bundle.putString("streetName", streetName);
        startActForResult(bundle, EnterRegistCouncilSelectVillageActivity.class, RC_SELECT_VILLAGE);
    }


    /**
     * Creates the address dialog once; its callback is the only place where the area fields and
     * tvAreaName are written.
     */
    private void initAddressDialog() {
        addressSelectDialog = new AddressSelectDialog(this);
        addressSelectDialog.setOnAddressSelectedList(new AddressSelectDialog.IOnAddressSelected() {
            @Override
            public void onAddressSelect(AddressResposeBean.ResultBean.AdminListBean provinceBean, AddressResposeBean.ResultBean.AdminListBean cityBean, AddressResposeBean.ResultBean.AdminListBean countyBean, AddressResposeBean.ResultBean.AdminListBean streetBean) {
                // Any exception inside the callback is swallowed, leaving whichever fields had
                // already been assigned.
                try {

                    // Each level falls back to blank when the dialog passes null, so unselected
                    // lower levels are sent as empty strings.
                    EnterRegisterCouncilActivity.this.provinceCode = provinceBean == null ? "" : provinceBean.getCode();
                    EnterRegisterCouncilActivity.this.provinceName = provinceBean == null ? "" : provinceBean.getName();
                    EnterRegisterCouncilActivity.this.cityCode = cityBean == null ? "" : cityBean.getCode();
                    EnterRegisterCouncilActivity.this.cityName = cityBean == null ? "" : cityBean.getName();
                    EnterRegisterCouncilActivity.this.countyCode = countyBean == null ? "" : countyBean.getCode();
                    EnterRegisterCouncilActivity.this.countyName = countyBean == null ? "" : countyBean.getName();
                    EnterRegisterCouncilActivity.this.streetCode = streetBean == null ? "" : streetBean.getCode();
                    // The street name is also blanked when it equals the dialog's sentinel entry,
                    // although the label built below still shows that entry's text.
                    EnterRegisterCouncilActivity.this.streetName = streetBean == null || "暂不选择".equals(streetBean.getName()) ? "" : streetBean.getName();

                    // Builds a label with one level per line and skips null or nameless levels.
                    // For example, province P, city C, no county and street S give "P\nC\nS".
                    StringBuilder stringBuilder = new StringBuilder();
                    if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName())) {
                        stringBuilder.append(provinceBean.getName());

                    }
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                        stringBuilder.append("\n");
                        stringBuilder.append(cityBean.getName());
                    }
                    if (countyBean != null && !TextUtils.isEmpty(countyBean.getName())) {
                        stringBuilder.append("\n");
                        stringBuilder.append(countyBean.getName());
                    }
                    if (streetBean != null && !TextUtils.isEmpty(streetBean.getName())) {
                        stringBuilder.append("\n");
                        stringBuilder.append(streetBean.getName());
                    }
                    tvAreaName.setText(stringBuilder.toString());
                    // A new area invalidates any council and village choice. OrgName is cleared
                    // before etOrgName.setText, so if the watcher fires it sees an empty OrgName
                    // and repeats the same reset rather than keeping an old OrgCode.
                    OrgName = "";
                    OrgCode = "";
                    villageDeptId = "";
                    villageDeptName = "";
                    villageId = "";
                    villageList.clear();
                    etOrgName.setText("");
                    tvVillageName.setText("");
                    etOtherVillageDeptName.setText("");
                    rlOtherVillageDept.setVisibility(View.VISIBLE);
                    rlSelectVillage.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Routes picker results by request code. Any result other than RESULT_OK, such as the user
     * backing out, leaves the state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RC_SELECT_VILLAGE: {//选片区
                try {

                    Bundle b = data.getExtras();
                    // The picker returns its selection as a JSON array string under "data", and
                    // Gson parses each element into a VillageBean.
                    JSONArray jsonArray = new JSONArray(b.getString("data"));
                    Gson gson = new Gson();
                    // The list is cleared only after the array has parsed, so an unparsable string
                    // keeps the previous list, while an element that fails mid-loop leaves the
                    // list partly filled.
                    villageList.clear();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        EnterRegistCouncilSelectVillageActivity.VillageBean villageBean = gson.fromJson(jsonArray.get(i).toString(), EnterRegistCouncilSelectVillageActivity.VillageBean.class);
                        villageList.add(villageBean);
                        stringBuilder.append(villageBean.getVillageName());
                        stringBuilder.append(";");
                    }

                    // The label ends every name with a separator, so villages A and B show as
                    // "A;B;".
                    tvVillageName.setText("" + stringBuilder.toString());
                    rlOtherVillageDept.setVisibility(View.VISIBLE);
                    rlSelectVillage.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    // Any failure in this case hides the village row.
                    rlSelectVillage.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
            }
            // OrgName and OrgCode are assigned before etOrgName.setText, so the watcher that fires
            // during setText compares the new text with the new OrgName and does not blank the
            // OrgCode just set.
            case RC_SELECT_ORG: {//居委会选择
                OrgName = data.getStringExtra("orgName");
                OrgCode = data.getStringExtra("orgId");
                etOrgName.setText("" + OrgName);
                // Joining an existing council hides the free-text extra-area row and drops earlier
                // village choices, because the department must now be picked within this council.
                rlOtherVillageDept.setVisibility(View.GONE);
                villageDeptId = "";
                villageDeptName = "";
                villageId = "";
                villageList.clear();
                tvVillageName.setText("");
                etOtherVillageDeptName.setText("");
                break;
            }
            // Stores the department id and name plus its village id; staffRegist sends them and
            // stores them on success.
            case RC_SELECT_VILLAGE_DEPT: {
                //选择小区  单选
                villageDeptId = data.getStringExtra("villageDeptId");
                villageId = data.getStringExtra("villageId");
                villageDeptName = data.getStringExtra("villageName");
                tvVillageName.setText("" + villageDeptName);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Registers a new council with the current user. Validation failures, such as the explicit
     * IllegalArgumentException below, end in the catch at the bottom, which shows the exception
     * message as a toast, and no request is sent.
     */
    private void adminRegist() {
        try {
            String strArea = tvAreaName.getText().toString().trim();
            String strOrg = etOrgName.getText().toString().trim();
            String strUserName = etContacts.getText().toString().trim();
            String villageName = tvVillageName.getText().toString().trim();
            String otherVillageDeptName = etOtherVillageDeptName.getText().toString().trim();

            ParameterCheckUtils.checkStrNull(strArea, "请选择地区");
            ParameterCheckUtils.checkStrNullOrShortLength(strOrg, "请输入居委会名称或选择已存在的居委会名称", 2, "居委会名称需不少于2位长度");
            // A new council needs coverage, meaning at least one picked village or a typed extra
            // area name; having both is allowed.
            if (villageList.size() == 0 && TextUtils.isEmpty(otherVillageDeptName)) {
                throw new IllegalArgumentException("请选择管理区或者输入补充管理区");
            }
            ParameterCheckUtils.checkStrNullOrShortLength(strUserName, "请输入注册人姓名", 2, "注册人姓名需不少于2位长度");
            // companyId carries the blank OrgCode of this mode and companyName carries the typed
            // council name. villageId and villageDeptId are normally blank here, because only the
            // department picker sets them and every switch into this mode clears them.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("streetCode", streetCode);
            jsonObject.put("streetName", streetName);
            jsonObject.put("areaCode", countyCode);
            jsonObject.put("areaName", countyName);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("cityName", cityName);
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("provinceName", provinceName);
            jsonObject.put("villageId", villageId);
            jsonObject.put("villageName", villageName);
            jsonObject.put("companyId", OrgCode);
            jsonObject.put("companyName", strOrg);
            jsonObject.put("userName", strUserName);
            jsonObject.put("apiToken", apiToken);
            jsonObject.put("huanxinId", UserInformationManager.getInstance().getHuanxinUserName());
            jsonObject.put("userId", UserInformationManager.getInstance().getUserId());
            jsonObject.put("villageDeptId", villageDeptId);
            jsonObject.put("adCode", "");
            jsonObject.put("nonVillageName", otherVillageDeptName);
            jsonObject.put("orgType", "");
            jsonObject.put("parentId", "");
            jsonObject.put("tel", "");
            jsonObject.put("villageDeptName", "");
            JSONArray jsonArray = new JSONArray();
            // Inside the loop body, the local JSONObject also named villageList shadows the field
            // only from its declaration onward, so the loop bound and villageList.get(i) still
            // read the field.
            for (int i = 0; i < villageList.size(); i++) {
                EnterRegistCouncilSelectVillageActivity.VillageBean villageBean = villageList.get(i);
                JSONObject villageList = new JSONObject();
                villageList.put("villageName", villageBean.getVillageName());
                villageList.put("villageId", villageBean.getVillageId());
                villageList.put("cilentType", "1");
                villageList.put("orgType", "");
                villageList.put("pageCount", "");
                villageList.put("pageNum", "");
                villageList.put("propGroupId", "");
                villageList.put("propGroupName", "");
                villageList.put("pubGroupId", "");
                villageList.put("pubGroupName", "");
                villageList.put("userId", "");
                jsonArray.put(villageList);
            }
            jsonObject.put("villageList", jsonArray);
            // Headers carry the current user id and session token plus device identifiers; the
            // same header set is used by every request in this class.
            OkGo.<EnterRegistCouncilRespBean>post(API.getRegisCouncilAdminUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<EnterRegistCouncilRespBean>(EnterRegistCouncilRespBean.class) {
                        // The loading dialog opens when the request starts and closes in onFinish,
                        // which OkGo calls after both success and error.
                        @Override
                        public void onStart(Request<EnterRegistCouncilRespBean, ? extends Request> request) {
                            super.onStart(request);
                            createLoadingDialog("加密上传中...");

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterRegistCouncilRespBean> response) {
                            EnterRegistCouncilRespBean body = response.body();
                            // Success means a "0" code string in the body. Any other code shows
                            // the server message and leaves the local state unchanged.
                            boolean success = "0".equals(response.body().getCode()) ? true : false;
                            if (!success) {
                                ToastUtils.showToastShort("" + body.getMsg());
                                return;
                            }
                            // Copies the returned session token and the company, district and
                            // top-company values into UserInformationManager, replacing the
                            // earlier values, and tags the user with the admin role label.
                            EnterHamletRespBean.DataBean data = body.getData();
                            EnterHamletRespBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                            UserInformationManager.getInstance().setToken(data.getToken());
                            UserInformationManager.getInstance().setUserDirectCompanyId(userInfo.getCompanyId());
                            UserInformationManager.getInstance().setUserDirectCompanyname(userInfo.getCompanyName());
                            UserInformationManager.getInstance().setUserManageDistrictId(userInfo.getVillageDeptId());
                            UserInformationManager.getInstance().setUserManageDistrictName(userInfo.getVillageDeptName());
                            UserInformationManager.getInstance().setUserTopCompanyId(userInfo.getTopCompanyId());
                            UserInformationManager.getInstance().setUserTopCompanyName(userInfo.getTopCompanyName());
                            UserInformationManager.getInstance().setNickName(strUserName);
                            // isVillage is an int flag: 1 maps to true and any other value to
                            // false.
                            UserInformationManager.getInstance().setUserManageDistrictIsVillage(userInfo.getIsVillage() == 1 ? true : false);
                            UserInformationManager.getInstance().setUserRoleName("超级管理员");
                            // If reading isAdmin throws, the user is still stored with an isAdmin
                            // value of 1.
                            try {
                                UserInformationManager.getInstance().setIsAdmin(userInfo.getIsAdmin());
                            } catch (Exception e) {
                                UserInformationManager.getInstance().setIsAdmin(1);
                                e.printStackTrace();
                            }
                            ToastUtils.showToastShort("恭喜您，注册成功");
                            //保存用户菜单
                            List<HomeMenuBean> funcGroupList = body.getData().getFuncGroupList();
                            GlobalData.saveUserMenu(funcGroupList);

                            // A blank managed-district id after the copy above sends the user to
                            // the department selection screen; otherwise the user goes straight to
                            // the main screen.
                            if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserManageDistrictId())) {
                                //去选择小区
                                loadVillageList();
                            } else {
                                startAct(MainActivity1.class, true);
                            }
                        }

                        @Override
                        public void onError(Response<EnterRegistCouncilRespBean> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());
        }
    }

    /**
     * Both registration paths use this when the server response leaves the user without a district
     * or village.
     */
    private void loadVillageList() {
        startAct(PropertyCompanySelectDeptActivity.class, true);
    }

    /**
     * Joins an existing council as staff. Unlike adminRegist, it checks the village label rather
     * than the village list and sends exactly one village entry, built from the department
     * picker's result.
     */
    private void staffRegist() {
        try {
            String strArea = tvAreaName.getText().toString().trim();
            String strOrg = etOrgName.getText().toString().trim();
            String strUserName = etContacts.getText().toString().trim();
            String villageName = tvVillageName.getText().toString().trim();
            ParameterCheckUtils.checkStrNull(strArea, "请选择地区");
            ParameterCheckUtils.checkStrNullOrShortLength(strOrg, "请输入居委会名称或选择已存在的居委会名称", 2, "居委会名称需不少于2位长度");

            // In this mode the label holds the picked department name, so an empty label means no
            // department was picked.
            ParameterCheckUtils.checkStrNull(villageName, "请选择管理区");
            ParameterCheckUtils.checkStrNullOrShortLength(strUserName, "请输入注册人姓名", 2, "注册人姓名需不少于2位长度");

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("streetCode", streetCode);
            jsonObject.put("streetName", streetName);
            jsonObject.put("areaCode", countyCode);
            jsonObject.put("areaName", countyName);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("cityName", cityName);
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("provinceName", provinceName);

            jsonObject.put("villageId", villageId);
            jsonObject.put("villageName", villageName);

            jsonObject.put("companyId", OrgCode);
            jsonObject.put("companyName", strOrg);

            jsonObject.put("userName", strUserName);

            jsonObject.put("apiToken", apiToken);
            jsonObject.put("huanxinId", UserInformationManager.getInstance().getHuanxinUserName());
            jsonObject.put("userId", UserInformationManager.getInstance().getUserId());
            jsonObject.put("villageDeptId", villageDeptId);

            jsonObject.put("adCode", "");
            jsonObject.put("nonVillageName", "");
            jsonObject.put("orgType", "");

            jsonObject.put("parentId", "");
            jsonObject.put("tel", "");
            jsonObject.put("villageDeptName", "");
            JSONArray jsonArray = new JSONArray();
            // Builds a one-element array holding the picked village id and the label text as its
            // name, with the same fixed filler keys as adminRegist's entries.
            JSONObject villageList = new JSONObject();
            villageList.put("villageName", villageName);
            villageList.put("villageId", villageId);
            villageList.put("cilentType", "1");
            villageList.put("orgType", "");
            villageList.put("pageCount", "");
            villageList.put("pageNum", "");
            villageList.put("propGroupId", "");
            villageList.put("propGroupName", "");
            villageList.put("pubGroupId", "");
            villageList.put("pubGroupName", "");
            villageList.put("userId", "");
            jsonArray.put(villageList);
            jsonObject.put("villageList", jsonArray);

            OkGo.<EnterCouncilRespBean>post(API.getRegisCouncilStaffUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<EnterCouncilRespBean>(EnterCouncilRespBean.class) {
                        @Override
                        public void onStart(Request<EnterCouncilRespBean, ? extends Request> request) {
                            super.onStart(request);
                            createLoadingDialog("加密上传中...");

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissmissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<EnterCouncilRespBean> response) {
                            // Applies the same "0" code check as adminRegist; on success it stores
                            // the staff role label together with the picked village id and
                            // department name.
                            EnterCouncilRespBean body = response.body();
                            boolean success = "0".equals(response.body().getCode()) ? true : false;
                            if (!success) {
                                ToastUtils.showToastShort("" + body.getMsg());
                                return;
                            }
                            EnterCouncilRespBean.DataBean data = body.getData();
                            EnterCouncilRespBean.DataBean.UserInfoBean userInfo = data.getUserInfo();
                            UserInformationManager.getInstance().setToken(data.getToken());
                            UserInformationManager.getInstance().setUserDirectCompanyId(userInfo.getCompanyId());
                            UserInformationManager.getInstance().setUserDirectCompanyname(userInfo.getCompanyName());
                            UserInformationManager.getInstance().setUserManageDistrictId(userInfo.getVillageDeptId());
                            UserInformationManager.getInstance().setUserManageDistrictName(userInfo.getVillageDeptName());

                            //入驻成功则存为用户顶级公司id
                            UserInformationManager.getInstance().setUserTopCompanyId(userInfo.getTopCompanyId());
                            UserInformationManager.getInstance().setUserTopCompanyName(userInfo.getTopCompanyName());
                            UserInformationManager.getInstance().setNickName(strUserName);
                            // Stored from the picker result, so the emptiness check below reflects
                            // whether a department was chosen on this screen.
                            UserInformationManager.getInstance().setUserPropertyVillageId(villageId);

                            UserInformationManager.getInstance().setUserVillageName(villageDeptName);
                            UserInformationManager.getInstance().setUserRoleName("员工");
                            UserInformationManager.getInstance().setIsAdmin(userInfo.getIsAdmin());
                            ToastUtils.showToastShort("恭喜您，注册成功");
                            //保存用户菜单
                            List<HomeMenuBean> funcGroupList = body.getData().getFuncGroupList();
                            GlobalData.saveUserMenu(funcGroupList);
                            // Both branches first post an EventActFinishEntity carrying code 120
                            // and this class name to EventBus subscribers, then navigate; only the
                            // destination differs.
                            if (TextUtils.isEmpty(UserInformationManager.getInstance().getUserPropertyVillageId())) {
                                //去选择小区

                                EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterRegisterCouncilActivity.class.getName()));
                                loadVillageList();
                            } else {
                                EventBus.getDefault().post(new EventActFinishEntity(120, "注册成功", EnterRegisterCouncilActivity.class.getName()));
                                startAct(MainActivity1.class, true);
                            }
                        }

                        @Override
                        public void onError(Response<EnterCouncilRespBean> response) {
                            super.onError(response);
                            ToastUtils.showToastShort("网络出问题了");
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());
        }
    }

    /**
     * Obtains the apiToken that both submits send. The body is the OrgCode string posted as raw
     * JSON. Success needs body code 200 and then result status 0, and each failure shows its own
     * message field as a toast.
     */
    private void getCommitToken() {
        String id = OrgCode;
        OkGo.<EnterPropGetTokenBean>post(API.getOrgRegistTokenUrl())
                .tag(this)
                .headers("userId", UserInformationManager.getInstance().getUserId())
                .headers("token", UserInformationManager.getInstance().getToken())
                .headers("clientType", "1")
                .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                .upJson(id)
                .execute(new JsonCallback<EnterPropGetTokenBean>(EnterPropGetTokenBean.class) {
                    @Override
                    public void onStart(Request<EnterPropGetTokenBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("信息加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<EnterPropGetTokenBean> response) {
                        EnterPropGetTokenBean bean = response.body();
                        if (bean.getCode() != 200) {
                            ToastUtils.showToastShort("" + bean.getMessage());
                            return;
                        }

                        if (bean.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort("" + bean.getResult().getInformation());
                            return;
                        }
                        // This is the only write of apiToken, so until this succeeds both
                        // registration bodies carry the unset value.
                        apiToken = bean.getResult().getApiToken();
                    }

                    @Override
                    public void onError(Response<EnterPropGetTokenBean> response) {
                        super.onError(response);
                        ToastUtils.showToastShort("网络出问题了");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated EnterRegisterCouncilActivity$$ViewBinder on this activity, which
        // fills the view fields and wires the click listeners. The layout must already be set,
        // because every lookup there is required.
        ButterKnife.bind(this);
    }
}
