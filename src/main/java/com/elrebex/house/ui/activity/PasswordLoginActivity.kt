/*
 * Lets a user log in with a phone number and password, and then sends them on according to their
 * organization list. Two text watchers keep the login button enabled only while the phone number
 * passes Util.checkPhone and the password has at least six characters. login() checks the
 * password, posts it as JSON and, on code "0", stores the user and token in AccountManager before
 * calling queryOrg(). queryOrg() reads the org user id back from AccountManager, so it must run
 * after that store. Both a finished org query and a successful registration return RESULT_OK to
 * the caller and close this screen.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.listutil.ListUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.LoginResponseBody
import com.elrebex.house.bean.QueryOrgListByOrgUserIdResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import kotlinx.android.synthetic.main.activity_password_login.*

import org.jetbrains.anko.imageResource

import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.yes

import org.json.JSONException
import org.json.JSONObject

/**
 * 账号登录界面
 */
class PasswordLoginActivity : BaseActivity() {

    /**
     * Request code used when opening registration; onActivityResult acts only on a result that
     * carries this code.
     */
    val CODE_REGIST = 100

    /**
     * TYPE_PASSWORD_INVISIABLE and TYPE_PASSWORD_VISIABLE are the only two values the visibility
     * tag takes.
     */
    val TYPE_PASSWORD_INVISIABLE = 1000
    val TYPE_PASSWORD_VISIABLE = 2000
    /**
     * Starts as invisible, so the first tap on rl_is_can_see shows the password as plain text.
     */
    private var PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE

    override fun getContentView(): Int {
        return R.layout.activity_password_login
    }

    /**
     * The views passed to addClick are the ones whose ids onClick dispatches on.
     */
    override fun initListener() {
        addClick(
            this,
            tv_to_regist,
            tv_login,
            rl_back,
            rl_is_can_see,
            tv_forget_password,
            tv_user_agreement,
            tv_user_privacy
        )
        //密码输入监听
        et_password.addTextChangedListener(object : TextWatcher {
            // Both watchers apply the same two-field test, so an edit to either field re-checks
            // the button. For example, a valid phone with password "abc123" (6 characters) enables
            // it, and "abc12" disables it. The length counts untrimmed characters.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length >= 6 && Util.checkPhone(et_phone_num.text.toString())) {
                    tv_login.btnStatus = CommonSubmitBtn.BtnStatus.BTN_STATUS_ENABLE
                } else {
                    tv_login.btnStatus = CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        //手机号输入监听
        et_phone_num.addTextChangedListener(object : TextWatcher {
            // Mirrors the password watcher; the order of the two conditions does not change the
            // result.
            override fun afterTextChanged(s: Editable?) {

                (Util.checkPhone(s.toString()) && et_password.text.length >= 6)
                    .yes {
                        tv_login.btnStatus =
                            CommonSubmitBtn.BtnStatus.BTN_STATUS_ENABLE
                    }.otherwise {
                        tv_login.btnStatus =
                            CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE
                    }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //跳转到注册界面
            R.id.tv_to_regist -> startActForResult(CodeRegistActivity::class.java, CODE_REGIST)
            //执行登录请求
            R.id.tv_login -> login()
            //退出界面
            R.id.rl_back -> finishAct()
            //密码显隐
            R.id.rl_is_can_see -> {
                // Each tap flips the tag and updates both the eye icon and the transformation
                // method, so the icon always matches how the text is shown.
                if (PASSWORD_VISIABLE_TAG == TYPE_PASSWORD_INVISIABLE) {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_VISIABLE
                    iv_is_can_see.imageResource = R.drawable.list_ic_seeing
                    // HideReturnsTransformationMethod shows the real characters.
                    // PasswordTransformationMethod in the other branch masks them again.
                    et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE
                    iv_is_can_see.imageResource = R.drawable.llist_lnvisible
                    et_password.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            //重置密码
            R.id.tv_forget_password -> startAct(ResetPasswordActivity::class.java)
            //用户协议
            R.id.tv_user_agreement -> {
                CommonWebViewActivity.loadCommonWebview(
                    this,
                    "用户协议",
                    APIACCOUNT.getUserAgreementUrl
                )
            }
            //隐私政策
            R.id.tv_user_privacy -> {
                CommonWebViewActivity.loadCommonWebview(
                    this,
                    "隐私政策",
                    APIACCOUNT.getUserPrivacyUrl
                )
            }
        }
    }

    /**
     * 执行登录请求
     */
    fun login() {
        // The watchers check only for a length of at least six, so an enabled button can still
        // lead to a rejection here by Util.checkPassword. In that case a toast is shown and no
        // request is sent.
        if (checkPassword(et_password.text.toString()) == false) {
            ToastUtils.normal("密码仅支持6~16位数字与字母的组合")
            return
        }

        val jsonObject = JSONObject()
        try {
            // The phone number and password are trimmed before they are sent, while the checks
            // above use the untrimmed text.
            jsonObject.put("phoneNum", et_phone_num.text.trim())
            jsonObject.put("password", et_password.text.trim())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request is tagged with this activity and allowed three retries. The body is the JSON
        // object built above.
        OkGo.post<LoginResponseBody>(APIACCOUNT.passwordLoginUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<LoginResponseBody>
            (LoginResponseBody::class.java) {
                // The button shows its loading text while the request runs.
                override fun onStart(request: Request<LoginResponseBody, out Request<*, *>?>?) {
                    super.onStart(request)
                    tv_login.btnStatus =
                        CommonSubmitBtn.BtnStatus.BTN_STATUS_LOADING
                }

                // onFinish resets the button to enabled on success and on failure alike, so the
                // user can try again.
                override fun onFinish() {
                    super.onFinish()
                    tv_login.btnStatus = CommonSubmitBtn.BtnStatus.BTN_STATUS_ENABLE
                }

                override fun onSuccess(response: Response<LoginResponseBody>?) {
                    val body = response?.body()
                    // Putting the literal "0" first means a null body fails the test instead of
                    // throwing, so the body!! calls inside this branch only run on a non-null
                    // body.
                    if ("0" == body?.code) {
                        // The user and token must be stored before queryOrg(), which reads the org
                        // user id from AccountManager.
                        AccountManager.userLogin(body!!.data.orgUserVo, body!!.data.token)
                        ToastUtils.normal("登录成功")
                        queryOrg()
                    } else {
                        ToastUtils.normal("登录失败：${body?.msg}")
                    }
                }
            })
    }

    /**
     * 密码_正则验证 仅支持6~16位数字与字母的组合
     */
    fun checkPassword(password: String): Boolean {
        return Util.checkPassword(password)
    }

    /**
     * 设置状态栏白底黑字，清空并隐藏标题栏
     */
    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        text_title.text = ""
        btn_more.text = ""
        view_tittle_bar.visibility = View.GONE
        //设置登录按钮文字
        tv_login.setLoadingText("登录中...")
            .setBtnTextEnable("登录")
            .setBtnTextUnEnable("登录")
            .btnStatus = CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE
    }


    /**
     * 查询用户所在项
     */
    fun queryOrg() {
        val jsonObject = JSONObject()
        try {
            // The id comes from the login just stored by userLogin in onSuccess.
            jsonObject.put("id", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        OkGo.post<QueryOrgListByOrgUserIdResultBean>(APIACCOUNT.queryOrgListByOrgUserIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<QueryOrgListByOrgUserIdResultBean>
            (QueryOrgListByOrgUserIdResultBean::class.java) {
                override fun onSuccess(response: Response<QueryOrgListByOrgUserIdResultBean>?) {
                    val body = response?.body()
                    if ("0" == body?.code) {
                        // An empty org list sends the user to BuildOrAddOrgActivity. Otherwise the
                        // user is marked as having orgs and sent to SelectOrgActivity. Both paths
                        // start the next screen, then set RESULT_OK and finish this one.
                        if (ListUtil.isEmpty(body!!.data.list)) {
                            startAct(BuildOrAddOrgActivity::class.java)
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            AccountManager.setHaveOrgs(true)
                            startAct(SelectOrgActivity::class.java)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        // For any code other than "0", only a message is shown, and this screen
                        // stays open.
                        ToastUtils.normal("查询失败：${body?.msg}")
                    }
                }
            })
    }

    /**
     * Only RESULT_OK from registration is handled. It is passed on to this screen's caller, which
     * then sees the same result as after a password login. Other results and request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CODE_REGIST -> {
                    setResult(Activity.RESULT_OK)
                    finishAct()
                }
            }
        }
    }
}
