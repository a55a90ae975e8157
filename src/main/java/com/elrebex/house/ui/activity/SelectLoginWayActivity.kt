/*
 * Login entry screen that offers one-tap login, a separate password login, and links to the user
 * agreement and privacy policy. One-tap login runs through AppLoginHelper and shows a loading
 * dialog while it works. When the server code is "0", the account is stored, and then the user
 * goes either to set a password or on to an organization lookup. The lookup's result opens either
 * the screen to create or join an organization, or the screen to choose one. Password login is
 * started for a result, and when it returns RESULT_OK this screen closes.
 */
package com.elrebex.house.ui.activity

import android.content.Intent
import android.view.View

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonutils.listutil.ListUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.LoginResponseBody
import com.elrebex.house.bean.QueryOrgListByOrgUserIdResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.helper.login.AppLoginHelper
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import kotlinx.android.synthetic.main.activity_select_login_way.*

import org.json.JSONException
import org.json.JSONObject

/**
 * 选择登陆方式
 */
class SelectLoginWayActivity : BaseActivity() {
    /**
     * Request code for the password login screen; onActivityResult acts only on this code.
     */
    val TO_PASSWORD_LOGIN = 100
    override fun getContentView(): Int = R.layout.activity_select_login_way

    override fun initListener() {
        addClick(this, tv_fast_login, tv_other_login, tv_fast_login, tv_user_agreement, tv_user_privacy)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_fast_login -> {
                //一键登陆
                fastLogin()
            }
            R.id.tv_other_login -> {
                //其他登录方式
                startActForResult(PasswordLoginActivity::class.java, TO_PASSWORD_LOGIN)
            }
            R.id.tv_user_agreement -> {
                //用户条约
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", APIACCOUNT.getUserAgreementUrl)
            }
            R.id.tv_user_privacy -> {
                //隐私政策
                CommonWebViewActivity.loadCommonWebview(this, "隐私政策", APIACCOUNT.getUserPrivacyUrl)
            }
        }
    }

    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
    }

    /**
     * 一键登陆
     */
    fun fastLogin() {

        AppLoginHelper.getInstance().with(this).callBack(object : AppLoginHelper.FastLoginCallBack {
            override fun onSuccess(loginResponseBody: LoginResponseBody?) {
                //成功
                if ("0" == loginResponseBody?.code) {
                    // This must run before queryOrg, which builds its request from
                    // AccountManager's orgUserId.
                    AccountManager.userLogin(loginResponseBody.data.orgUserVo, loginResponseBody.data.token)

                    ToastUtils.normal("登录成功")

                    //是否设置过密码
                    if (loginResponseBody?.data?.isSetPassword == 0) {
                        //没有设置过密码
                        startAct(SetPasswordActivity::class.java)
                        finishAct()
                        return
                    }

                    queryOrg()
                } else {
                    ToastUtils.normal("登录失败：" + loginResponseBody?.msg)
                }
            }

            override fun onFailed() {

            }

            override fun onCancel() {
            }

            override fun onStart() {

                // onStart and onFinish pair the loading dialog with the login attempt.
                createLoadingDialog()
            }

            override fun onFinish() {

                dissmissLoadingDialog()
            }
        }).fastLogin()
    }


    /**
     * 获取已加入的组织
     */

    fun queryOrg() {
        val jsonObject = JSONObject()
        try {
            // If put throws, the exception is only printed, and the request still goes out with
            // whatever the object holds.
            jsonObject.put("id", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        OkGo.post<QueryOrgListByOrgUserIdResultBean>(APIACCOUNT.queryOrgListByOrgUserIdUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<QueryOrgListByOrgUserIdResultBean>(QueryOrgListByOrgUserIdResultBean::class.java) {
                    override fun onStart(request: Request<QueryOrgListByOrgUserIdResultBean, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)

                    }


                    override fun onFinish() {
                        super.onFinish()

                    }


                    override fun onSuccess(response: Response<QueryOrgListByOrgUserIdResultBean>?) {
                        // Only code "0" moves on; any other code shows the server message in a
                        // toast and keeps this screen open.
                        if ("0" == response?.body()?.code) {
                            //列表为空，去创建/加入机构页面
                            if (ListUtil.isEmpty(response.body().data.list)) {
                                startAct(BuildOrAddOrgActivity::class.java)
                            } else {
                                //记录已加入机构标识
                                AccountManager.setHaveOrgs(true)
                                //跳转机构选择
                                startAct(SelectOrgActivity::class.java)

                            }
                            // Closes this screen after either navigation, so Back does not return
                            // to the login choice.
                            finishAct()

                        } else {
                            ToastUtils.normal("查询失败：${response?.body()?.msg}")
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from password login means that screen handled the login, so this screen just
        // closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_PASSWORD_LOGIN) {
                //登陆成功
                finishAct()
            }
        }
    }

}
