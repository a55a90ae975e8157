/*
 * Lets the user pick one of four organisation types, then opens the registration screen for that
 * type and passes it the type's name and code. On load it posts a request for the type list and
 * keeps the response in orgTypes. A row click sets currentSelect and redraws the radio icons
 * through sysnUi. The commit click looks up the chosen type by a fixed name with getCode before
 * starting the next screen. Whenever the list is missing, a click re-requests it instead of going
 * on. The activity listens on EventBus from initData until onDestroy and closes itself when an
 * event with code 120 arrives.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.register.RegisterOrgTypeListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.entity.EventActFinishEntity;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.editutil.KeyBoardUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterSelectOrgActivity extends BaseActivity {
    ImageView ivBack;
    RelativeLayout rlBack;
    ImageView ivRegisterCommittee;
    RelativeLayout rlRegisterCommittee;
    ImageView ivRegisterProp;
    RelativeLayout rlRegisterProp;
    ImageView ivRegisterVillage;
    RelativeLayout rlRegisterVillage;
    ImageView ivRegisterCouncil;
    RelativeLayout rlRegisterCouncil;
    TextView btnCommit;
    /**
     * -1 means no row chosen. Values 0 to 3 stand for the committee, prop, village and council
     * rows in that order, and the same index picks both the icon lit in sysnUi and the branch
     * taken on commit.
     */
    private int currentSelect = -1;
    /**
     * Null until the first successful type-list response; each later successful response replaces
     * it.
     */
    private List<RegisterOrgTypeListBean.ResultBean.OrgTypesBean> orgTypes;

    @Override
    public int getContentView() {
        return R.layout.activity_enter_select_org;
    }

    @Override
    public void initListener() {
        // Paints the status bar white with alpha 0, and light mode makes its icons draw dark so
        // they stay visible on white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {
        // The first type-list request starts here. Registering here pairs with the unregister in
        // onDestroy, so an EventActFinishEntity posted while the screen exists reaches
        // onRegisterSuccess.
        getTypeList();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Every clickable view wired in the binder arrives here, and the case is chosen by the
        // view's id.
        switch (v.getId()) {
            case R.id.rl_back:
                startAct(SelectLoginWayActivity.class, true);
                break;
            case R.id.rl_register_committee:
                KeyBoardUtils.hideInputForAct(this);
                // Without a type list the row is not selected: currentSelect keeps its old value,
                // a new request is sent, and the user must tap again once the list has loaded.
                if (orgTypes == null || orgTypes.size() == 0) {
                    getTypeList();
                    return;
                }
                // Index 0 lights the committee icon in sysnUi and selects the first commit branch.
                currentSelect = 0;
                sysnUi();
                break;
            case R.id.rl_register_prop:
                KeyBoardUtils.hideInputForAct(this);
                if (orgTypes == null || orgTypes.size() == 0) {
                    getTypeList();
                    return;
                }
                currentSelect = 1;
                sysnUi();
                break;
            case R.id.rl_register_village:
                KeyBoardUtils.hideInputForAct(this);
                if (orgTypes == null || orgTypes.size() == 0) {
                    getTypeList();
                    return;
                }
                currentSelect = 2;
                sysnUi();
                break;
            case R.id.rl_register_council:
                KeyBoardUtils.hideInputForAct(this);
                if (orgTypes == null || orgTypes.size() == 0) {
                    getTypeList();
                    return;
                }
                currentSelect = 3;
                sysnUi();
                break;
            case R.id.btn_commit:
                KeyBoardUtils.hideInputForAct(this);
                // While currentSelect is still -1 no branch matches, so the click only hides the
                // keyboard.
                if (currentSelect == 0) {
                    // Exact name match against the loaded list; a list that lacks this name, or is
                    // still null, gives null.
                    RegisterOrgTypeListBean.ResultBean.OrgTypesBean code = getCode("业委会");
                    if (code == null) {
                        // Fetches the list again so a later tap can succeed, and shows the user
                        // that the type was not found.
                        getTypeList();
                        ToastUtils.showToastShort("机构信息不存在");
                        return;
                    }
                    // The next screen receives the type's display name and code under "OrgName"
                    // and "OrgCode"; all four branches use the same keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("OrgName", code.getName());
                    bundle.putString("OrgCode", code.getCode());
                    startAct(bundle, EnterCommiteeActivity.class, false);
                } else if (currentSelect == 1) {
                    RegisterOrgTypeListBean.ResultBean.OrgTypesBean code = getCode("物业公司");
                    if (code == null) {
                        getTypeList();
                        ToastUtils.showToastShort("机构信息不存在");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("OrgName", code.getName());
                    bundle.putString("OrgCode", code.getCode());
                    startAct(bundle, EnterRegisterPropActivity.class, false);
                } else if (currentSelect == 2) {
                    RegisterOrgTypeListBean.ResultBean.OrgTypesBean code = getCode("村委会");

                    if (code == null) {
                        getTypeList();
                        ToastUtils.showToastShort("机构信息不存在");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("OrgName", code.getName());
                    bundle.putString("OrgCode", code.getCode());
                    startAct(bundle, EnterVillageActivity.class, false);
                } else if (currentSelect == 3) {
                    RegisterOrgTypeListBean.ResultBean.OrgTypesBean code = getCode("居委会");
                    if (code == null) {
                        getTypeList();
                        ToastUtils.showToastShort("机构信息不存在");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("OrgName", code.getName());
                    bundle.putString("OrgCode", code.getCode());

                    startAct(bundle, EnterRegisterCouncilActivity.class, false);
                }
                break;
        }
    }

    /**
     * Linear scan that returns the first element whose name equals s, or null on a null or empty
     * list or when nothing matches. s must not be null because equals is called on it, while
     * element names may be null. Example: for a list [A, B] with s equal to B's name, i=0 fails
     * and i=1 returns B.
     */
    private RegisterOrgTypeListBean.ResultBean.OrgTypesBean getCode(String s) {
        if (orgTypes == null || orgTypes.size() == 0) {
            return null;
        }
        for (int i = 0; i < orgTypes.size(); i++) {
            RegisterOrgTypeListBean.ResultBean.OrgTypesBean orgTypesBean = orgTypes.get(i);
            if (s.equals(orgTypesBean.getName())) {
                return orgTypesBean;
            }

        }
        return null;
    }


    private void sysnUi() {
        // Only enables the button and whitens its text. Nothing here disables it again, so once
        // any row is chosen commit stays active.
        if (currentSelect > -1) {
            btnCommit.setEnabled(true);
            btnCommit.setTextColor(getResources().getColor(R.color.white));
        }
        // Exactly one icon gets the pre drawable and the other three get nor. The default case,
        // for example -1, sets all four to nor.
        switch (currentSelect) {
            case 0:
                ivRegisterCommittee.setBackgroundResource(R.drawable.button_icon_yuan_pre);
                ivRegisterProp.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterVillage.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterCouncil.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                break;
            case 1:
                ivRegisterCommittee.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterProp.setBackgroundResource(R.drawable.button_icon_yuan_pre);
                ivRegisterVillage.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterCouncil.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                break;
            case 2:
                ivRegisterCommittee.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterProp.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterVillage.setBackgroundResource(R.drawable.button_icon_yuan_pre);
                ivRegisterCouncil.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                break;
            case 3:
                ivRegisterCommittee.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterProp.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterVillage.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterCouncil.setBackgroundResource(R.drawable.button_icon_yuan_pre);
                break;
            default:
                ivRegisterCouncil.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterVillage.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterProp.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                ivRegisterCommittee.setBackgroundResource(R.drawable.button_icon_yuan_nor);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no result from a started screen is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getTypeList() {
        try {
            // tag(this) files the request under this activity so OkGo can cancel it by tag. The
            // headers carry the user id, token, client type "1", and the device id and model info
            // read from the application context.
            OkGo.<RegisterOrgTypeListBean>post(API.getOrgTypesUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("clientType", "1")
                    .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                    .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                    .upJson("{\"userId\":\"" + UserInformationManager.getInstance().getUserId() +
                            "\"}").execute(new JsonCallback<RegisterOrgTypeListBean>(RegisterOrgTypeListBean.class) {

                @Override
                public void onStart(Request<RegisterOrgTypeListBean, ? extends Request> request) {
                    super.onStart(request);
                    // The loading dialog opens when the request starts and closes in onFinish,
                    // which OkGo calls after either onSuccess or onError.
                    createLoadingDialog("加载中，请稍后...");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissmissLoadingDialog();
                }

                @Override
                public void onSuccess(Response<RegisterOrgTypeListBean> response) {
                    try {
                        RegisterOrgTypeListBean bean = response.body();
                        // Two checks in turn: the body's code must be 200, then the result's
                        // status must be 0. Only then is the list stored. A non-zero status toasts
                        // the status number, and any other code toasts the server message.
                        if (bean.getCode() == 200) {
                            if (bean.getResult().getStatus() == 0) {
                                orgTypes = bean.getResult().getOrgTypes();
                            } else {
                                ToastUtils.showToastShort("" + bean.getResult().getStatus());
                            }
                        } else {
                            ToastUtils.showToastShort("" + bean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToastShort("机构信息不存在");
                    }
                }

                @Override
                public void onError(Response<RegisterOrgTypeListBean> response) {
                    super.onError(response);
                    // On a network error orgTypes stays as it was, so the next row or commit click
                    // that finds it empty sends another request.
                    ToastUtils.showToastShort("网络出问题了");

                }
            });

        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields stay null until this bind. It runs after super.onCreate, and any use of the views
        // before this point would fail.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccess(EventActFinishEntity event) {
        // Only code 120 closes the screen; events with any other code are ignored.
        if (event.getCode() == 120) {
            finishAct();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
