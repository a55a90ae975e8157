/*
 * Shows one pending staff record for review and sends an approve or reject decision to the account
 * service. initData fills the display rows from the serialized "bean" extra, and onClick sends the
 * user either to pass() or to a remark dialog whose callback calls reject(remark). Both requests
 * show the loading dialog in onStart and dismiss it in onFinish, and treat only a response code of
 * "0" as success. An approval can open DistributeStuffSelectDeptActivity under TO_DISTRIBUTE. The
 * caller gets RESULT_OK with "type" set to "examine" or "distribute", depending on which path
 * finished this screen.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonuimoudle.dialog.SubmitFailDialog
import com.elrebex.commonuimoudle.dialog.SubmitSuccessDialog
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.ExamineStuffResultBean
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.bean.WaitExamineStaffListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.dialog.DialogRejectExamineRemark

import kotlinx.android.synthetic.main.activity_examine_staff.*

import org.json.JSONException
import org.json.JSONObject

class ExamineStaffActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_examine_staff

    override fun initListener() {
        addClick(this, rl_back, tv_confirm, tv_reject)
    }

    /**
     * Holds the record under review; pass() and reject() read its employeeAuditId, so it must be
     * set by initData first and stays null if the extra could not be read.
     */
    var bean: WaitExamineStaffListBean.DataBean.ListBean? = null
    override fun initData() {
        text_title.text = "成员信息"
        btn_more.visibility = View.GONE
        try {
            // Casting to a non-null type throws when the extra is missing, and the catch below
            // swallows it, leaving bean null and the rows empty.
            bean = intent.extras?.getSerializable("bean") as WaitExamineStaffListBean.DataBean.ListBean
            cl_name.setTvContent(bean!!.employeeName)
            cl_phone.setTvContent(bean!!.phoneNum)
            cl_idcard.setTvContent(bean!!.idCard)
            cl_regist_time.setTvContent(bean!!.createTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_back -> finish()
            R.id.tv_confirm -> {
                //通过
                pass()
            }
            R.id.tv_reject -> {
                //驳回
                val remarkDialog = DialogRejectExamineRemark(this, "驳回原因")
                // The remark typed into the dialog becomes the "reason" field of the reject
                // request.
                remarkDialog.SetOnSelectCallBack(object : DialogRejectExamineRemark.OnClickCallBack {
                    override fun onCallClick(remark: String) {
                        reject(remark)
                    }
                })
                remarkDialog.show()
            }
        }
    }

    private fun pass() {
        val mJson = JSONObject()
        try {
            // If bean is null, org.json's put with a null value removes the key, so the request
            // goes out without employeeAuditId.
            mJson.put("employeeAuditId", bean?.employeeAuditId)
            mJson.put("updateUserId", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Tagging with the activity lets OkGo cancel by tag, and retryCount(3) lets it retry a
        // failed request up to three more times before onError.
        OkGo.post<ExamineStuffResultBean>(APIACCOUNT.employeeAuditCheckApprovedUrl)
                .tag(this)
                .retryCount(3)
                .upJson(mJson.toString())
                .execute(object : JsonCallback<ExamineStuffResultBean>(ExamineStuffResultBean::class.java) {

                    override fun onStart(request: Request<ExamineStuffResultBean, out Request<*, *>>?) {
                        super.onStart(request)
                        createLoadingDialog()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        dissmissLoadingDialog()
                    }

                    override fun onError(response: Response<ExamineStuffResultBean>?) {
                        super.onError(response)

                    }

                    override fun onSuccess(response: Response<ExamineStuffResultBean>?) {
                        val body =response?.body()
                        val code = body?.code
                        // A null body or any code other than the string "0" falls to the failure
                        // dialog, which shows msg or an empty string.
                        if ("0" == code) {
                            MessageDialog.Builder(this@ExamineStaffActivity)
                                    .setMessage("信息审核通过")
                                    .setConfirm("去分配")
                                    .setCancel("暂不分配").setListener(object : MessageDialog.OnListener {
                                        override fun onConfirm(dialog: BaseDialog?) {
                                            // Requires response data to be present for the
                                            // non-null assertion, and passes its employeeId to the
                                            // department picker; that activity's return is handled
                                            // in onActivityResult.
                                            startActForResult(put(bundle,"employeeId",body?.data!!.employeeId), DistributeStuffSelectDeptActivity::class.java,TO_DISTRIBUTE)
                                        }

                                        override fun onCancel(dialog: BaseDialog?) {
                                            // Reports an approval without distribution back to the
                                            // caller with type "examine".
                                            setResult(Activity.RESULT_OK, intent.putExtra("type","examine"))
                                            finish()
                                        }

                                    })
                                    .show()
                        } else {
                            SubmitFailDialog.Builder(this@ExamineStaffActivity)
                                    .setMessage("信息提交失败：${body?.msg ?: ""}")
                                    .setBtnText("知道了").setListener(object : SubmitFailDialog.OnListener {
                                        override fun onConfirm(dialog: BaseDialog?) {

                                        }

                                    })
                                    .show()
                        }
                    }

                })
    }

    /**
     * Request code 100, used both to start the distribution screen and to recognise its result.
     */
    val TO_DISTRIBUTE = 100

    /**
     * Same request and dialog flow as pass(), but it also sends the reviewer's remark as "reason"
     * and posts to the reject endpoint.
     */
    private fun reject(remark: String) {
        val mJson = JSONObject()
        try {
            mJson.put("reason", remark)
            mJson.put("employeeAuditId", bean?.employeeAuditId)
            mJson.put("updateUserId", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuccessBean>(APIACCOUNT.employeeAuditCheckRejectUrl)
                .tag(this)
                .retryCount(3)
                .upJson(mJson.toString())
                .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {

                    override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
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
                        val body =response?.body()
                        val code = body?.code
                        // On success the caller is notified only after the user confirms the
                        // dialog, not when the response arrives.
                        if ("0" == code) {
                            SubmitSuccessDialog.Builder(this@ExamineStaffActivity)
                                    .setMessage("信息提交成功")
                                    .setBtnText("知道了").setListener(object : SubmitSuccessDialog.OnListener {
                                        override fun onConfirm(dialog: BaseDialog?) {
                                            setResult(Activity.RESULT_OK, intent.putExtra("type","examine"))
                                            finish()
                                        }

                                    })
                                    .show()
                        } else {
                            SubmitFailDialog.Builder(this@ExamineStaffActivity)
                                    .setMessage("信息提交失败：${body?.msg ?: ""}")
                                    .setBtnText("知道了").setListener(object : SubmitFailDialog.OnListener {
                                        override fun onConfirm(dialog: BaseDialog?) {

                                        }

                                    })
                                    .show()
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so even a cancelled distribution ends this screen with type
        // "distribute", because the approval has already been sent.
        if (requestCode == TO_DISTRIBUTE) {
            setResult(Activity.RESULT_OK, intent.putExtra("type","distribute"))
            finish()
        }
    }

}
