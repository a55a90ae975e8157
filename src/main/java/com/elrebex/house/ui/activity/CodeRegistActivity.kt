/*
 * Runs a two-step sign-up by phone number on one screen. getCode posts the phone number for an SMS
 * code. On success it locks the phone field and the get-code button and starts the 60-second
 * countdown, whose finish unlocks them. regist posts the phone number and code, and on success
 * logs the user in through AccountManager and calls setPassWord. setPassWord reads the user id and
 * login name back from AccountManager and posts the new password. When that succeeds, it opens
 * BuildOrAddOrgActivity and closes this screen with RESULT_OK.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn.BtnStatus
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.LoginResponseBody
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.jetbrains.anko.imageResource
import org.json.JSONException
import org.json.JSONObject

class CodeRegistActivity: BaseActivity(){
    override fun getContentView() :Int = R.layout.activity_code_regist

    /***密码是否可见的状态**/
    val TYPE_PASSWORD_INVISIABLE: Int = 1000
    /**
     * The two visibility constants are only compared with each other, so any two distinct values
     * work.
     */
    val TYPE_PASSWORD_VISIABLE: Int = 2000
    /**
     * Starts out masked and flips on each tap of rl_is_can_see.
     */
    private var PASSWORD_VISIABLE_TAG: Int = TYPE_PASSWORD_INVISIABLE
    /**
     * Becomes true once the code request succeeds and the user is logged in. After that, pressing
     * finish again skips the code request and only retries setPassWord.
     */
    private var registered: Boolean = false

    override fun initListener() {
        // Every listed view shares this activity as its click listener, and onClick below tells
        // them apart by view id.
        addClick(this,
                findViewById<TextView>(R.id.tv_get_code),
                findViewById<CommonSubmitBtn>(R.id.tv_finish),
                findViewById<RelativeLayout>(R.id.rl_back),
                findViewById<RelativeLayout>(R.id.rl_is_can_see),
                findViewById<TextView>(R.id.tv_tologin),
                findViewById<TextView>(R.id.tv_user_agreement),
                findViewById<TextView>(R.id.tv_user_privacy))

        // Enables finish only when the password has at least 6 characters and the code has exactly
        // 6. For example, password "abc123" with code "12345" leaves it disabled until the sixth
        // digit is typed.
        findViewById<EditText>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Rebuilding the String from its chars keeps the same length. A null Editable
                // becomes "null", which has length 4, so the button stays disabled.
                if (String(s.toString().toCharArray()).length >= 6) {
                    if (findViewById<EditText>(R.id.et_code).text.toString().length == 6) {
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_ENABLE)
                    } else {
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_UNENABLE)
                    }
                } else {
                    findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_UNENABLE)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Mirrors the password watcher with the roles swapped, so the button state is correct
        // whichever field is edited last.
        findViewById<EditText>(R.id.et_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (String(s.toString().toCharArray()).length == 6) {
                    if (findViewById<EditText>(R.id.et_password).text.toString().length >= 6) {
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_ENABLE)
                    } else {
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_UNENABLE)
                    }
                } else {
                    findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_UNENABLE)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * A null view or an unlisted id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back->{
                finishAct()
            }
            R.id.tv_tologin->{
                finishAct()
            }
            R.id.tv_get_code->{
                getCode()
            }
            R.id.tv_finish->{
                regist()
            }

            R.id.tv_user_agreement->{
                // Opens the shared web view with a fixed title and the agreement URL from
                // APIACCOUNT; the privacy branch below does the same with its own URL.
                CommonWebViewActivity.loadCommonWebview(this, "用户协议", APIACCOUNT.getUserAgreementUrl);
            }

            R.id.tv_user_privacy->{
                CommonWebViewActivity.loadCommonWebview(this, "隐私政策", APIACCOUNT.getUserPrivacyUrl);
            }

            R.id.rl_is_can_see->{
                // HideReturnsTransformationMethod shows the text in plain form and
                // PasswordTransformationMethod masks it. The eye icon is swapped in step so it
                // matches the current state.
                if (PASSWORD_VISIABLE_TAG == TYPE_PASSWORD_INVISIABLE) {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_VISIABLE
                    findViewById<ImageView>(R.id.iv_is_can_see).imageResource = R.drawable.list_ic_seeing
                    findViewById<EditText>(R.id.et_password).transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                } else {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE
                    findViewById<ImageView>(R.id.iv_is_can_see).imageResource = R.drawable.llist_lnvisible
                    findViewById<EditText>(R.id.et_password).transformationMethod =
                            PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    fun getCode(){
        // An invalid number only shows a toast, and no request is sent.
        if (!Util.checkPhone(findViewById<EditText>(R.id.et_phone_num).text.toString())){
            ToastUtils.normal("请输入正确的手机号")
            return;
        }

        var jsonObject= JSONObject()
        try {
            jsonObject.put("phoneNum",findViewById<EditText>(R.id.et_phone_num).text)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request is tagged with this activity and OkGo retries it up to 3 times. The loading
        // dialog stays up from onStart until onFinish.
        OkGo.post<SuccessBean>(APIACCOUNT.registGetCodeUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java){
                    override fun onStart(request: Request<SuccessBean, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        createLoadingDialog()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dissmissLoadingDialog()
                    }

                    override fun onError(response: Response<SuccessBean>?) {
                        super.onError(response)
                    }

                    override fun onSuccess(response: Response<SuccessBean>?) {
                        var body= response?.body()
                        var code=body?.code
                        // Only the code "0" counts as success; any other code shows the server's
                        // msg.
                        if ("0" == code){
                            ToastUtils.normal("获取验证码成功")
                            // The number the code was sent to cannot be edited, and no new code
                            // can be requested, until the countdown's onFinish unlocks both.
                            findViewById<EditText>(R.id.et_phone_num).isEnabled=false;
                            findViewById<TextView>(R.id.tv_get_code).isEnabled=false;
                            mTime.start();
                        }else{
                            ToastUtils.normal("获取失败："+body?.msg)
                        }
                    }

                })
    }

    /**
     * Counts 60000 ms in 1000 ms ticks. Each tick shows whole remaining seconds by integer
     * division, so 59999 ms displays "59s".
     */
    var mTime:CountDownTime= CountDownTime(60000, 1000)
    inner class CountDownTime(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(l: Long) {
            findViewById<TextView>(R.id.tv_get_code).text=(l/1000).toString()+"s"
        }

        override fun onFinish() {
            // The button and the phone field locked by the successful code request are re-enabled.
            findViewById<TextView>(R.id.tv_get_code).text="获取验证码"
            findViewById<TextView>(R.id.tv_get_code).isEnabled=true;
            findViewById<EditText>(R.id.et_phone_num).isEnabled=true;
        }
    }

    /**
     * Both inputs are validated before anything is sent, and a failed check stops with a toast.
     */
    fun regist(){
        if (!checkCode(findViewById<EditText>(R.id.et_code).text.toString())) {
            ToastUtils.normal("请输入6位验证码")
            return
        }
        if (!checkPassword(findViewById<EditText>(R.id.et_password).text.toString())){
            ToastUtils.normal("密码仅支持6~16位数字与字母的组合")
            return
        }
        // Once registered, the phone and code are not sent again.
        if (registered) {
            setPassWord()
            return
        }

        var jsonObject= JSONObject()
        try {
            jsonObject.put("phoneNum",findViewById<EditText>(R.id.et_phone_num).text)
            jsonObject.put("code",findViewById<EditText>(R.id.et_code).text)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Only phone and code are sent here; the password goes in the later setPassWord call.
        OkGo.post<LoginResponseBody>(APIACCOUNT.registByCodeUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<LoginResponseBody>(LoginResponseBody::class.java){
                    override fun onStart(request: Request<LoginResponseBody, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        // The button shows its loading text while the request runs. onFinish sets
                        // it back to enabled whatever the result, so the user can retry.
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_LOADING)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_ENABLE)
                    }

                    override fun onError(response: Response<LoginResponseBody>?) {
                        super.onError(response)
                    }

                    override fun onSuccess(response: Response<LoginResponseBody>?) {
                        var body= response?.body()
                        var code=body?.code
                        if ("0" == code){
                            // setPassWord reads the user id and login name from AccountManager, so
                            // this login must happen before it is called.
                            AccountManager.userLogin(body?.data!!.orgUserVo,body?.data!!.token)
                            registered = true
                            setPassWord()
                        }else{
                            ToastUtils.normal(body?.msg.toString())
                        }
                    }

                })
    }

    /**
     * Accepts 6 or more characters. The text watchers already keep the button disabled unless the
     * code is exactly 6.
     */
    private fun checkCode(code: String): Boolean {
        return code.length>=6
    }

    /**
     * 设置密码
     */
    fun setPassWord(){
        var jsonObject= JSONObject()
        try {
            // Surrounding whitespace is trimmed from the password before it is sent.
            jsonObject.put("newPassword",findViewById<EditText>(R.id.et_password).text.trim())
            // Both values come from the account stored by the successful regist response.
            jsonObject.put("userId",AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("phoneNum",AccountManager.getAccountUserInfo_loginName())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        OkGo.post<SuccessBean>(APIACCOUNT.registSetPasswordUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java){
                    override fun onStart(request: Request<SuccessBean, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_LOADING)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        findViewById<CommonSubmitBtn>(R.id.tv_finish).setBtnStatus(BtnStatus.BTN_STATUS_ENABLE)
                    }

                    override fun onError(response: Response<SuccessBean>?) {
                        super.onError(response)
                    }

                    override fun onSuccess(response: Response<SuccessBean>?) {
                        var body=response?.body()
                        // On success the next screen is started, RESULT_OK is set for whoever
                        // opened this one, and this activity finishes.
                        if ("0"==body?.code){
                            ToastUtils.normal("注册成功")
                            startAct(BuildOrAddOrgActivity::class.java)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }else{
                            // On failure registered stays true, so the next finish press calls
                            // only this step again.
                            ToastUtils.normal("注册失败："+body?.msg)
                        }
                    }
                })
    }

    fun checkPassword(password: String): Boolean {
        // The toast in regist describes the rule as 6 to 16 letters and digits; the check itself
        // lives in Util.checkPassword.
        return Util.checkPassword(password)
    }

    /**
     * Hides the shared title bar. The submit button shows "注册" whether enabled or disabled and
     * "正在注册..." while loading. It starts disabled until the text watchers enable it.
     */
    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        findViewById<TextView>(R.id.text_title).setText("")
        findViewById<TextView>(R.id.btn_more).setText("")
        findViewById<View>(R.id.view_tittle_bar).visibility = View.GONE

        findViewById<CommonSubmitBtn>(R.id.tv_finish).setLoadingText("正在注册...")
                .setBtnTextEnable("注册")
                .setBtnTextUnEnable("注册")
                .setBtnStatus(BtnStatus.BTN_STATUS_UNENABLE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further onTick or onFinish calls from touching this activity's
        // views after it is destroyed.
        mTime.cancel()
    }
}
