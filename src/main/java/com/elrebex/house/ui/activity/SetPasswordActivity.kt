/*
 * Lets a signed-in account set a password and then moves on to BuildOrAddOrgActivity. initData
 * starts the submit button disabled, and initListener wires the clicks plus a watcher that enables
 * the button once the first field is long enough. onClick sends taps to setPassWord, to the
 * show/hide toggles, to the web pages or to the logout dialog. setPassWord checks both fields,
 * posts the new password with the stored user id and phone number, and treats a response code of
 * "0" as success. Two state fields track whether each password field is shown or masked, and the
 * back key is ignored.
 */
package com.elrebex.house.ui.activity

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
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn.BtnStatus.BTN_STATUS_ENABLE
import com.elrebex.commonuimoudle.submitbtn.CommonSubmitBtn.BtnStatus.BTN_STATUS_UNENABLE
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

class SetPasswordActivity:BaseActivity() {
    /**
     * These two constants are only compared with each other, so only their being different
     * matters; both state fields start as hidden.
     */
    val TYPE_PASSWORD_INVISIABLE = 1000
    val TYPE_PASSWORD_VISIABLE = 2000
    /**
     * Visibility state of et_password; the rl_password_is_can_see click flips it and keeps the
     * icon and transformation method in step with it.
     */
    private var PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE

    /**
     * Same state for et_password_again, kept separate so the two fields switch independently.
     */
    private var PASSWORD_VISIABLE_AGAIN_TAG = TYPE_PASSWORD_INVISIABLE

    override fun getContentView(): Int = R.layout.activity_set_password

    override fun initListener() {
        // addClick registers this activity as the click handler for these views, so their taps
        // arrive in onClick.
        addClick(this,findViewById<CommonSubmitBtn>(R.id.btn_next_step),
            findViewById<RelativeLayout>(R.id.rl_password_is_can_see),
            findViewById<RelativeLayout>(R.id.rl_password_again_is_can_see),
            findViewById<TextView>(R.id.tv_user_agreement),
            findViewById<TextView>(R.id.tv_user_privacy),
            findViewById<TextView>(R.id.btn_more)
            )
        findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE

        findViewById<EditText>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the first field's length drives the button: "abc12" (5 chars) keeps it
            // disabled, "abc123" (6) enables it; the character rule and the match with the second
            // field are checked later in setPassWord.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length >= 6) {
                    findViewById<CommonSubmitBtn>(R.id.btn_next_step).setBtnStatus(BTN_STATUS_ENABLE)
                } else {
                    findViewById<CommonSubmitBtn>(R.id.btn_next_step).setBtnStatus(BTN_STATUS_UNENABLE)
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next_step -> setPassWord()
            R.id.rl_password_is_can_see -> {
                // Each click flips the state: from hidden, HideReturnsTransformationMethod shows
                // the text as typed with the seeing icon; from visible,
                // PasswordTransformationMethod masks it again.
                if (PASSWORD_VISIABLE_TAG == TYPE_PASSWORD_INVISIABLE) {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_VISIABLE
                    findViewById<ImageView>(R.id.iv_password_is_can_see).setImageResource(R.drawable.list_ic_seeing)
                    findViewById<EditText>(R.id.et_password).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    PASSWORD_VISIABLE_TAG = TYPE_PASSWORD_INVISIABLE
                    findViewById<ImageView>(R.id.iv_password_is_can_see).setImageResource(R.drawable.llist_lnvisible)
                    findViewById<EditText>(R.id.et_password).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            R.id.rl_password_again_is_can_see -> {
                // Same toggle for the confirmation field, using its own state and icon.
                if (PASSWORD_VISIABLE_AGAIN_TAG == TYPE_PASSWORD_INVISIABLE) {
                    PASSWORD_VISIABLE_AGAIN_TAG = TYPE_PASSWORD_VISIABLE
                    findViewById<ImageView>(R.id.iv_password_again_is_can_see).setImageResource(R.drawable.list_ic_seeing)
                    findViewById<EditText>(R.id.et_password_again).transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    PASSWORD_VISIABLE_AGAIN_TAG = TYPE_PASSWORD_INVISIABLE
                    findViewById<ImageView>(R.id.iv_password_again_is_can_see).setImageResource(R.drawable.llist_lnvisible)
                    findViewById<EditText>(R.id.et_password_again).transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            R.id.tv_user_agreement -> CommonWebViewActivity.loadCommonWebview(this,"用户协议",APIACCOUNT.getUserAgreementUrl)
            R.id.tv_user_privacy -> CommonWebViewActivity.loadCommonWebview(this,"隐私政策",APIACCOUNT.getUserPrivacyUrl)
            R.id.rl_back -> finishAct()
            // Confirming clears the stored user, closes this screen and opens
            // SelectLoginWayActivity; cancel does nothing here.
            R.id.btn_more -> MessageDialog.Builder(this)
                .setMessage("是否确认退出登录？")
                .setConfirm("确认")
                .setCancel("取消")
                .setListener(object : MessageDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog?) {
                        AccountManager.clearUser()
                        finishAct()
                        startAct(SelectLoginWayActivity::class.java)
                    }

                    override fun onCancel(dialog: BaseDialog?) {

                    }

                })
                .show()
        }
    }

    /**
     * Checks run in order: Util.checkPassword on the first field, then an exact match of both
     * fields; the first check that fails shows a toast and returns before any request is sent.
     */
    fun setPassWord(){
        if (!checkPassword(findViewById<EditText>(R.id.et_password).text.toString())){
            ToastUtils.normal("密码仅支持6~16位数字与字母的组合")
            return
        }
        if (findViewById<EditText>(R.id.et_password).text.toString() !=
            findViewById<EditText>(R.id.et_password_again).text.toString()){
            ToastUtils.normal("两次输入密码不一致！")
            return
        }
        var jsonObject = JSONObject()
        try {
            // The trimmed text of the first field is sent, and userId and phoneNum come from the
            // stored account; a JSONException is only printed, so the body still goes out with
            // whatever keys were added before it.
            jsonObject.put("newPassword",findViewById<EditText>(R.id.et_password).text.trim())
            jsonObject.put("userId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("phoneNum",AccountManager.getAccountUserInfo_loginName())
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // tag(this) marks the request with this activity so OkGo can cancel it by tag, and
        // retryCount(3) lets OkGo retry a failing call up to three times.
        OkGo.post<SuccessBean>(APIACCOUNT.registSetPasswordUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object :JsonCallback<SuccessBean>(SuccessBean::class.java){
                // The button is set disabled when the request starts and set enabled again in
                // onFinish, which runs after either success or error.
                override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                    super.onStart(request)
                    findViewById<CommonSubmitBtn>(R.id.btn_next_step).setBtnStatus(BTN_STATUS_UNENABLE)
                }

                override fun onFinish() {
                    super.onFinish()
                    findViewById<CommonSubmitBtn>(R.id.btn_next_step).setBtnStatus(BTN_STATUS_ENABLE)
                }

                override fun onError(response: Response<SuccessBean>?) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<SuccessBean>?) {
                    // Only the string code "0" counts as success: it opens BuildOrAddOrgActivity
                    // and closes this screen. Any other code, or a null response or body, shows
                    // the failure toast with the server msg appended.
                    if (response?.body()?.code == "0"){
                        ToastUtils.normal("设置密码成功")
                        startAct(BuildOrAddOrgActivity::class.java)
                        finishAct()
                    }else{
                        ToastUtils.normal("设置密码失败：${response?.body()?.msg}")
                    }

                }

            })
    }

    fun checkPassword(password: String):Boolean{
        return Util.checkPassword(password)
    }

    /**
     * The button shows the same label in both states and starts disabled; the watcher set in
     * initListener enables it.
     */
    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        findViewById<TextView>(R.id.text_title).text = ""
        findViewById<TextView>(R.id.btn_more).text = "退出登录"
        findViewById<View>(R.id.view_tittle_bar).visibility = View.GONE
        findViewById<CommonSubmitBtn>(R.id.btn_next_step)
            .setLoadingText("正在提交...")
            .setBtnTextEnable("完成")
            .setBtnTextUnEnable("完成")
            .setBtnStatus(BTN_STATUS_UNENABLE)
    }

    /**
     * The empty override keeps the back key from closing the screen, so the shown ways out are a
     * successful submit or the logout dialog.
     */
    override fun onBackPressed() {

    }
}
