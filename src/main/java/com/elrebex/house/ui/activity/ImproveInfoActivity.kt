/*
 * Collects the user's real name, gender, ID card number and email and submits them as an employee
 * request for the organisation passed in through the intent extras. initData reads orgId, orgName
 * and orgType from the extras. commit validates the form and posts it. On code "0" it stores those
 * org values and related flags in AccountManager, opens StaffEnterOrgInCheckActivity and finishes
 * with RESULT_OK. Gender starts as "0" and changes only through the bottom dialog built by
 * showSelectGenderDialog.
 */
package com.elrebex.house.ui.activity

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.editutils.InputFilterHelper
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import kotlinx.android.synthetic.main.activity_improve_info.*
import org.json.JSONException
import org.json.JSONObject

class ImproveInfoActivity : BaseActivity() {

    /**
     * Set from the intent extras in initData; it stays null if the extra is missing or the read
     * fails.
     */
    var orgId: String? = null
    var orgName: String? = null
    var orgType: String? = null
    /**
     * Sent as it is in the request, and only the gender dialog changes it, so a user who never
     * opens the dialog submits "0".
     */
    var gender = "0"

    override fun getContentView(): Int {
        return R.layout.activity_improve_info
    }

    override fun initListener() {
        addClick(this, rl_back, btn_commit, rl_select_gender)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
            R.id.btn_commit -> {
                commit()
            }

            R.id.rl_select_gender->{
                showSelectGenderDialog()
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: an empty name, a name
     * shorter than two characters, then an ID number that Util.checkIdcard rejects. Email is not
     * checked; it is sent trimmed and may be empty.
     */
    private fun commit() {
        if (TextUtils.isEmpty(et_org_name.text)) {
            ToastUtils.normal("请输入真实姓名")
            return
        }
        if (et_org_name.text.length < 2) {
            ToastUtils.normal("真实姓名至少两位")
            return
        }
        if (!Util.checkIdcard(et_ic_card_number.text.toString())) {
            ToastUtils.normal("请输入正确的二代身份证号码")
            return
        }
        val obj = JSONObject()
        try {
            //企业id
            obj.put("orgId", orgId)
            //真实姓名
            obj.put("employeeName", et_org_name.text.toString().trim())
            //性别0：男，1：女
            obj.put("gender", gender)
            //身份证号码
            obj.put("idCard", et_ic_card_number.text.toString().trim())
            //用户id
            obj.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            //手机号码
            obj.put("phoneNum", AccountManager.getAccountUserInfo_loginName())
            //邮箱
            obj.put("eMail", et_email.text.toString().trim())

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The login name is sent as the phone number, matching what initData shows in
        // tv_user_phone_num.
        OkGo.post<SuccessBean>(APIACCOUNT.addEmployeeAuditUrl)
            .tag(this)
            .retryCount(3)
            .upJson(obj.toString())
            .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {
                override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<SuccessBean>?) {
                    val body = response?.body()
                    // Only code "0" counts as success; any other code, or a null body, shows a
                    // toast with the server's msg, which reads "null" when absent.
                    if (body?.code == "0") {
                        ToastUtils.normal("加入成功")
                        AccountManager.setHaveOrgs(true)
                        AccountManager.setOrgIsInduction(3)
                        AccountManager.setCurrentOrgId(orgId.toString())
                        AccountManager.setCurrentOrgName(orgName.toString())
                        AccountManager.setCurrentOrgType(orgType.toString())

                        // The next screen starts before this one finishes, and RESULT_OK is set
                        // before finish() so the caller receives it.
                        startAct(StaffEnterOrgInCheckActivity::class.java)
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.normal("加入失败：${body?.msg}")
                    }
                }
            })
    }

    override fun initData() {
        text_title.text = "完善信息"
        btn_more.visibility = View.GONE
        InputFilterHelper.setFilterOnlyChinese(et_org_name)
        // A non-String extra makes its cast throw. The catch prints the error and skips the
        // remaining reads, so a bad orgId leaves orgName and orgType null as well.
        try {
            intent.extras?.apply {
                orgId = get("orgId") as String?
                orgName = get("orgName") as String?
                orgType = get("orgType") as String?
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tv_user_phone_num.text = AccountManager.getAccountUserInfo_loginName()
    }

    /**
     * Builds a dialog pinned to the bottom edge at full width. Each option updates both the label
     * on screen and the gender code that commit sends; cancel changes neither.
     */
    private fun showSelectGenderDialog() {
        val dialog = Dialog(
            this,
            R.style.DialogTheme
        )
        val view: View =
            View.inflate(this, R.layout.layout_select_gender, null)
        dialog.setContentView(view)
        val window: Window? = dialog.window
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.main_menu_animStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog.show()
        // The option views are looked up on the dialog, whose content view is the inflated gender
        // layout, so the lookups find them there.
        dialog.findViewById<TextView>(R.id.tv_male).setOnClickListener {
            tv_gender.text = "男"
            gender = "0"
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_female).setOnClickListener {
            tv_gender.text = "女"
            gender = "1"
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            dialog.dismiss()
        }
    }
}
