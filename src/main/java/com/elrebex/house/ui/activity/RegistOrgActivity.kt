/*
 * Registers a new organization from a form or, when the server reports that the organization
 * already exists, turns the same screen into a read-only join request. initData reads orgTypeName
 * and orgTypeCode from the launching Intent and decides whether the preparatory toggle row is
 * shown. The commit button calls commit, which validates the fields and posts JSON, until registed
 * becomes true; after that it opens ImproveInfoActivity with the stored org id, name and type. The
 * response code picks the branch: "0" stores the new org in AccountManager and finishes, and "2"
 * saves the existing org's details and locks the form. A RESULT_OK coming back for TO_IMPROVE
 * finishes this screen with RESULT_OK as well.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.editutils.InputFilterHelper
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.commonutils.weight.togglebutton.ToggleButton
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.RegistOrgResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import org.json.JSONException
import org.json.JSONObject

class RegistOrgActivity:BaseActivity(){


    var orgTypeName:String? = null
    /**
     * Taken from the "orgTypeCode" Intent extra; it is sent as orgType and decides whether
     * rl_is_prepare is shown.
     */
    var orgTypeCode:String? = null
    /**
     * Request code for ImproveInfoActivity; onActivityResult acts only when this code comes back
     * with RESULT_OK.
     */
    val TO_IMPROVE = 100

    /**
     * Set to true only by a code "2" response; from then on the commit button opens
     * ImproveInfoActivity instead of posting again.
     */
    var registed = false // 已经注册过机构，默认false
    /**
     * These three stay null until a code "2" response fills them, and they are passed on as the
     * orgId, orgName and orgType extras.
     */
    var mOrgId:String? = null
    var mOrgName:String? = null
    var mOrgType:String? = null

    override fun getContentView(): Int {
        return R.layout.activity_regist_org
    }

    override fun initListener() {

        addClick(this,  // 返回
                findViewById(R.id.rl_back),
                // 提交
                findViewById(R.id.btn_commit),
                // 退出登录
                findViewById(R.id.btn_more))

        // The short name and contact fields get the same filter; the contact filter is cleared in
        // the code "2" branch before the masked name is written into it.
        InputFilterHelper.setFilterOnlyChinese(findViewById(R.id.et_org_name))
        InputFilterHelper.setFilterOnlyChinese(findViewById(R.id.et_org_short_name))
        InputFilterHelper.setFilterOnlyChinese(findViewById(R.id.et_contacts))

    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "注册机构"
        findViewById<TextView>(R.id.btn_more).text = "退出登录"
        try {
            // Missing extras leave both fields null, so tv_org_type gets null text and the row is
            // hidden, because null matches none of the three codes.
            val bundle = intent.extras
            orgTypeName = bundle?.getString("orgTypeName")
            orgTypeCode = bundle?.getString("orgTypeCode")
            findViewById<TextView>(R.id.tv_org_type).text = orgTypeName
            // Only these three codes show the toggle; commit still reads the toggle's state when
            // the row is hidden.
            if(orgTypeCode=="committee" || orgTypeCode == "management" || orgTypeCode == "neighborhood") {
                findViewById<RelativeLayout>(R.id.rl_is_prepare)?.visibility = View.VISIBLE // 这些机构类型需要确认是否为筹备机构
            }else {
                findViewById<RelativeLayout>(R.id.rl_is_prepare)?.visibility = View.GONE
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_more ->  MessageDialog.Builder(this).setMessage("是否确认退出登录？")
                    // 确定按钮文本
                    .setConfirm("确认")
                    .setCancel("取消")
                    .setListener(object : MessageDialog.OnListener {

                        // Opens the login-way screen, clears the stored user, then returns
                        // RESULT_OK to the caller before closing.
                        override fun onConfirm(dialog: BaseDialog) {
                            startAct(SelectLoginWayActivity::class.java)
                            AccountManager.clearUser()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        override fun onCancel(dialog: BaseDialog) {}
                    }).show()

            R.id.btn_commit ->
            {
                if(registed) {
                    val bundle = Bundle()
                    put(bundle,"orgId",mOrgId)
                    put(bundle,"orgName",mOrgName)
                    put(bundle,"orgType",mOrgType)
                    startActForResult(bundle, ImproveInfoActivity::class.java,TO_IMPROVE) // 补充完善资料
                }else {
                    commit()
                }
            }

            R.id.rl_back -> finishAct()
        }
    }

    fun commit() {

        // All three values are trimmed, so a field of only spaces counts as empty, and the length
        // checks count trimmed characters, e.g. " A " has length 1 and fails.
        val orgName = findViewById<EditText>(R.id.et_org_name).text.trim()
        val orgShortName = findViewById<EditText>(R.id.et_org_short_name).text.trim()
        val contacts = findViewById<EditText>(R.id.et_contacts).text.trim()

        // Checks run in this order; the first failure shows a toast and returns before any request
        // is built. The short name has no check.
        if(orgName.isEmpty()) {
            ToastUtils.normal("请输入机构全称")
            return
        }

        if(contacts.isEmpty()) {
            ToastUtils.normal("请输入负责人姓名")
            return
        }

        if(orgName.length<2) {
            ToastUtils.normal("机构全称应至少包含两个字符")
            return
        }

        if(contacts.length<2) {
            ToastUtils.normal("负责人姓名应至少包含两个字符")
            return
        }

        // The ID number is checked untrimmed here but trimmed when it is sent.
        if(!Util.checkIdcard(findViewById<EditText>(R.id.et_id_card).text.toString())) {
            ToastUtils.normal("请输入正确的二代身份证号码")
            return
        }

        var orgName_final = orgName
        // With the toggle on, a name "ABC" is sent as "ABC(筹)"; otherwise it is sent unchanged.
        if(findViewById<ToggleButton>(R.id.tg_select).isToggleOn) {
            orgName_final = "$orgName(筹)"
        }

        val jsonObject = JSONObject()
        // A JSONException is only printed, and the post still goes out with whatever keys were put
        // before it.
        try {
            jsonObject.put("orgName",orgName_final)
            jsonObject.put("orgShortName",orgShortName)
            jsonObject.put("createUserId",AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("orgType",orgTypeCode)
            jsonObject.put("idCard",findViewById<EditText>(R.id.et_id_card).text.toString().trim())
            jsonObject.put("principalName",contacts)
        }catch (e:JSONException) {
            e.printStackTrace()
        }

         // Tagging with this activity groups the request under the activity instance for OkGo's
         // tag-based handling.
         OkGo.post<RegistOrgResultBean>(APIACCOUNT.registOrgUrl)
                 .tag(this@RegistOrgActivity)
                 .retryCount(3)// 失败自动重试3次
                .upJson(jsonObject.toString())
                 .execute(object: JsonCallback<RegistOrgResultBean>(RegistOrgResultBean::class.java) {

                     override fun onStart(request: Request<RegistOrgResultBean, out Request<*, *>>?) {
                         super.onStart(request)
                         // The loading dialog opens here and is closed in onFinish, so it also
                         // closes after an error.
                         createLoadingDialog()
                     }

                     override fun onError(response: Response<RegistOrgResultBean>?) {
                         super.onError(response)
                     }

                     override fun onFinish() {
                         super.onFinish()
                         dissmissLoadingDialog()
                     }

                     override fun onSuccess(response: Response<RegistOrgResultBean>?) {

                         // A null body gives a null code, and any code other than "0", "1" or "2"
                         // also matches no branch, so the form stays as it was.
                         val result = response?.body()
                         if(result?.code == "0") {
                             ToastUtils.normal("入驻成功")
                             // The current org's name, type and id come from the response data
                             // rather than the submitted form.
                             AccountManager.setOrgIsInduction(2)
                             AccountManager.setCurrentOrgName(result.data.orgName)
                             AccountManager.setCurrentOrgType(result.data.orgType)
                             AccountManager.setCurrentOrgId(result.data.orgId)
                             AccountManager.setHaveOrgs(true)
                             startAct(OrgCheckedSuccessActivity::class.java)
                             setResult(Activity.RESULT_OK)
                             finish()
                         }else if(result?.code == "1") {
                             ToastUtils.normal("入驻失败：${result?.msg}")
                         }else if(result?.code == "2") { // 机构已经存在，自动补齐必填信息

                            ToastUtils.normal("该机构已存在")

                            // Hides the tv_red1 to tv_red3 markers, since the join form no longer
                            // asks for these fields.
                            findViewById<TextView>(R.id.tv_red1).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_red2).visibility = View.GONE
                            findViewById<TextView>(R.id.tv_red3).visibility = View.GONE

                            // This state is what the next commit click forwards to
                            // ImproveInfoActivity.
                            registed = true
                            mOrgId = result.data.orgId
                            mOrgName = result.data.orgName
                            mOrgType = result.data.orgType
                            InputFilterHelper.clearLastFilter(findViewById(R.id.et_contacts))
                            findViewById<RelativeLayout>(R.id.rl_id_card).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.rl_is_prepare).visibility = View.GONE

                            // An empty short name clears the field's hint; otherwise the returned
                            // short name fills the field.
                            if(result.data.orgShortName.isEmpty()) {
                                findViewById<EditText>(R.id.et_org_short_name).hint = "" // 机构简称为空时清除提示文字
                            }else {
                                findViewById<EditText>(R.id.et_org_short_name).setText(result.data.orgShortName)
                            }

                             // The principal's name and phone are shown only after passing through
                             // the desensitizing helpers, and the org name moves from the hidden
                             // edit field to tv_name.
                             findViewById<EditText>(R.id.et_contacts).setText(Util.desensitizedUsername(result.data.principalName))
                             findViewById<EditText>(R.id.et_phone_num).setText(Util.desensitizedPhoneNumber(result.data.principalPhoneNum))
                             findViewById<EditText>(R.id.et_org_name).visibility = View.GONE
                             findViewById<TextView>(R.id.tv_name).text = result.data.orgName
                             setStatusToAddOrg()
                         }
                     }
                 })

    }

    /**
     * Called only from the code "2" branch: it shows the existing-org and phone rows, relabels the
     * commit button and disables all four edit fields so the join request shows the server's
     * values.
     */
    fun setStatusToAddOrg() {

        findViewById<RelativeLayout>(R.id.rl_org_is_exist).visibility = View.VISIBLE
        findViewById<TextView>(R.id.btn_commit).text = "申请加入该组织"
        findViewById<RelativeLayout>(R.id.rl_phone_num).visibility = View.VISIBLE
        findViewById<EditText>(R.id.et_org_name).isEnabled = false
        findViewById<EditText>(R.id.et_org_short_name).isEnabled = false
        findViewById<EditText>(R.id.et_contacts).isEnabled = false
        findViewById<EditText>(R.id.et_phone_num).isEnabled = false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, or RESULT_OK with a different request code, leaves this screen open on
        // the join form.
        if(resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                TO_IMPROVE -> {
                    setResult(Activity.RESULT_OK)
                    finishAct()
                }

            }
        }
    }
}
