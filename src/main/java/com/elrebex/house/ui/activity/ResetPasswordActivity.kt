/*
 * Resets an account password in two network steps: the user requests a verification code for a
 * phone number, then submits the phone number, new password and code together. getCode checks the
 * number and posts it; on a "0" response it locks the phone field and the code button and starts
 * mTime, whose onFinish unlocks them. The submit button stays disabled until the password has six
 * characters, and commit disables it while its request runs. A successful commit returns RESULT_OK
 * and closes the screen.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.os.CountDownTimer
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
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.APIACCOUNT

import kotlinx.android.synthetic.main.activity_reset_password.*
import org.jetbrains.anko.imageResource
import org.json.JSONException
import org.json.JSONObject

class ResetPasswordActivity : BaseActivity() {

    val TYPE_PASSWORD_INVISIABLE = 1000
    val TYPE_PASSWORD_VISIABLE = 2000
    /**
     * Holds one of the two constants above. The first tap on rl_is_can_see switches it to visible,
     * and each later tap flips it back.
     */
    private var PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE

    override fun getContentView() = R.layout.activity_reset_password

    override fun initListener() {
        addClick(this, tv_get_code, tv_finish, rl_back, rl_is_can_see)
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // For a null Editable, toString() gives "null", which is 4 characters long and so
                // disables the button. "12345" disables it and "123456" enables it. Only the
                // password length is checked here, not the phone number or the code.
                if (s.toString().length >= 6) {
                    tv_finish.setBtnStatus(CommonSubmitBtn.BtnStatus.BTN_STATUS_ENABLE)
                } else {
                    tv_finish.setBtnStatus(CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
            R.id.tv_get_code -> {
                getCode()
            }
            R.id.tv_finish -> {
                commit()
            }
            R.id.rl_is_can_see -> {
                if (PASSWORD_VISIABLE_TAG == TYPE_PASSWORD_INVISIABLE) {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_VISIABLE
                    iv_is_can_see.imageResource = R.drawable.list_ic_seeing

                    // The icon, the tag and the transformation method change together so they stay
                    // in step; this method shows the typed characters, while the else branch masks
                    // them again.
                    et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE
                    iv_is_can_see.imageResource = R.drawable.llist_lnvisible

                    et_password.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }

    fun getCode() {
        // An invalid number stops here, before any request or loading dialog.
        if (!Util.checkPhone(et_phone_num.text.toString())) {
            ToastUtils.normal("请输入正确的手机号")
            return
        }
        var jsonObjectChild = JSONObject()
        try {
            // The Editable is stored as it is; JSONObject writes its text as a string when
            // serialized.
            jsonObjectChild.put("phoneNum", et_phone_num.text)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // tag(this) groups the request under this activity, and retryCount(3) lets OkGo retry a
        // failed request up to three times.
        OkGo.post<SuccessBean>(APIACCOUNT.resetPasswordGetCodeUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObjectChild.toString())
                .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {

                    override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                        super.onStart(request)
                        // The loading dialog covers the request from start to finish, whether it
                        // succeeds or fails.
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
                        var msg = response?.body()
                        // The server code "0" means success. A null body or any other code falls
                        // to the else branch and shows the server message.
                        if ("0" == msg?.code) {
                            ToastUtils.normal("获取验证码成功")
                            // Lock the phone number and the button until the countdown ends
                            et_phone_num.isEnabled = false
                            tv_get_code.isEnabled = false
                            // mTime is a single instance, so each start restarts the same
                            // 60-second countdown.
                            mTime.start()
                        } else {
                            ToastUtils.normal("获取失败：${msg?.msg}")
                        }
                    }
                })

    }

    fun commit() {
        var jsonObjectChild = JSONObject()
        try {
            jsonObjectChild.put("phoneNum", et_phone_num.text)
            jsonObjectChild.put("newPassword", et_password.text)
            jsonObjectChild.put("code", et_code.text)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuccessBean>(APIACCOUNT.resetPasswordByCodeUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObjectChild.toString())
                .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {

                    override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                        super.onStart(request)
                        // Disabling the button while the request runs blocks repeated submits.
                        // onFinish re-enables it after either success or error.
                        tv_finish.setBtnStatus(CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        tv_finish.setBtnStatus(CommonSubmitBtn.BtnStatus.BTN_STATUS_ENABLE)
                    }

                    override fun onError(response: Response<SuccessBean>?) {
                        super.onError(response)
                    }

                    override fun onSuccess(response: Response<SuccessBean>?) {
                        var msg = response?.body()
                        if ("0" == msg?.code) {
                            ToastUtils.normal("修改成功")
                            // Tells the calling activity that the reset succeeded before this one
                            // closes.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.normal("${msg?.msg}")
                        }
                    }
                })
    }

    /**
     * 1 * 60 * 1000 = 60000 ms, ticking every 1000 ms, so the label counts down through about
     * sixty steps.
     */
    var mTime = CountDownTime(1 * 60 * 1000.toLong(), 1000)

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from touching the views of a destroyed activity.
        mTime.cancel()
    }

    /**
     * Declared inner so that onTick and onFinish can reach the activity's synthetic views.
     */
    inner class CountDownTime(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 59999 ms shows "59s".
            tv_get_code.text = "${millisUntilFinished / 1000}" + "s"
        }

        override fun onFinish() {
            tv_get_code.text = "获取验证码"
            // Both the code button and the phone field are unlocked, which allows a new request,
            // possibly for another number.
            tv_get_code.isEnabled = true
            et_phone_num.isEnabled = true
        }
    }

    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        // Clears the shared title bar's texts and then hides it.
        text_title.text = ""
        btn_more.text = ""
        view_tittle_bar.visibility = View.GONE
        // Sets the button's loading and label texts. It starts disabled until afterTextChanged
        // sees six characters.
        tv_finish.setLoadingText("正在提交...")
                .setBtnTextEnable("完成")
                .setBtnTextUnEnable("完成")
                .setBtnStatus(CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE)
    }
}
