/*
 * Shows one resident's profile, looked up by the id passed in the launching intent, and lets the
 * user call the resident, invite them to activate, open a private chat, or open a web page with
 * more details. initData starts two independent POST requests. One fills the profile views and
 * stores the result in bean. The other decides from the current precinct whether the details
 * button is shown. The click handlers and the invitation request all read bean, so what they do
 * depends on whether the detail request has already succeeded.
 */
package com.elrebex.house.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.SubmitFailDialog
import com.elrebex.commonuimoudle.dialog.SubmitSuccessDialog
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.MailListDetailBean
import com.elrebex.house.bean.ManagemessageBean
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.chat.PrivateChatActivity
import com.elrebex.house.util.ZUtil
import kotlinx.android.synthetic.main.activity_resident_mail_detail.*
import org.json.JSONException
import org.json.JSONObject

class ResidentMailDetailActivity :BaseActivity(){
    /**
     * Stays a default-constructed DataBean until the detail request succeeds with code "0". Clicks
     * on call, message or invite before that read its default fields.
     */
    var bean :MailListDetailBean.DataBean = MailListDetailBean.DataBean()

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            userId:String){
            // The id is stored under "userId", and both loadDetailData and the details URL read it
            // back with that key, so the keys must match.
            val intent = Intent( context, ResidentMailDetailActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_resident_mail_detail

    }
    override fun initData() {
        // Both requests start here without waiting for each other, so their responses can arrive
        // in either order. Neither one reads the other's result.
        loadDetailData()
        initQuery()
    }

    fun initQuery(){
        // Only toggles btn_more. It shows no loading dialog and ignores failures, so on error the
        // button keeps the visibility set in the layout.
        OkGo.post<ManagemessageBean>(APIACCOUNT.queryPrecinctByprecinctId)
                .tag(this)
                .retryCount(3)
                .upJson(JSONObject().apply {
                    try {
                        put("id",AccountManager.getCurrentPrecinctId())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
                .execute(object : JsonCallback<ManagemessageBean>(ManagemessageBean::class.java){
                    override fun onSuccess(response: Response<ManagemessageBean>?) {
                        val data=response?.body()
                        if (data?.code.equals("0")){
                            // A showInhabitantInfo of 0 hides the button. Any other value,
                            // including a missing one, shows it with the details label.
                            if (data?.data?.showInhabitantInfo==0){
                                btn_more.visibility=View.GONE
                            }else{
                                btn_more.setText("详情")
                                btn_more.visibility=View.VISIBLE
                            }
                        }
                    }
                    override fun onStart(request: Request<ManagemessageBean, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                    }
                    override fun onError(response: Response<ManagemessageBean>?) {
                        super.onError(response)
                    }
                })
    }
    private fun loadDetailData() {
        val jsonObject = JSONObject()
        try {
            // If the extra is missing, this puts null, and Android's JSONObject.put then removes
            // the key, so the request is sent without inhabitantId.
            jsonObject.put("inhabitantId", intent.getStringExtra("userId"))
            jsonObject.put("orgUserId",AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<MailListDetailBean>(APIACCOUNT.queryinhabitantDetailUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<MailListDetailBean>(MailListDetailBean::class.java){
                    override fun onSuccess(response: Response<MailListDetailBean>?) {
                        val data=response?.body()
                        // The null-safe String equals returns false for a null code, so a missing
                        // body or code skips every view update below.
                        if (data?.code.equals("0")){
                            bean=data!!.data
                            tv_user_name.text = bean.inhabitantName
                            // Values other than 0, 1 and 2 leave the type label as the layout set
                            // it.
                            when (bean.inhabitantType) {
                                0 -> {
                                    tv_user_type.text = "业主"
                                }
                                1 -> {
                                    tv_user_type.text = "家人"
                                }
                                2 -> {
                                    tv_user_type.text = "租户"
                                }
                            }
                            // Status 0 gives the button the invite label and status 1 the message
                            // label. onClick branches on the same field: it sends an invitation
                            // only for 0 and opens the chat for any other value.
                            when (bean.inhabitantStatus) {
                                0 -> {
                                    tv_status.text = "未激活"
                                    tv_status.setTextColor(resources.getColor(R.color.color_white99))
                                    tv_send_msg.setText("邀请激活")
                                    iv_xiao.setImageResource(R.drawable.status_round_tou)
                                }
                                1 -> {
                                    tv_status.setTextColor(resources.getColor(R.color.color_bg_ffffff))
                                    iv_xiao.setImageResource(R.drawable.status_round_white)
                                    tv_status.text = "已激活"
                                    tv_send_msg.setText("发消息")
                                }
                            }
                            tv_house_name.text = bean.liveHouseInfo?.houseName
                            tv_village_name.text = bean.villageName
                            // Masked phone number: first three and last digits visible
                            val tel = bean.phoneNum
                            // For an 11-character number such as 13812345678, this gives
                            // 138******78, keeping the first three and the last two characters.
                            // For a number of nine characters or fewer, drop(9) is empty, so only
                            // the first three characters and the asterisks remain.
                            tv_tel.text = if (tel == null) "" else tel.take(3)+"******"+tel.drop(9)

                            // The default avatar is shown while the image loads, and it stays if
                            // the URL is null or the load fails.
                            Glide.with(this@ResidentMailDetailActivity)
                                    .load(bean.headImageUrl)
                                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                                    .error(R.drawable.ic_moren_touxiang_boy)
                                    .into(iv_user_icon)
                        }
                    }

                    override fun onStart(request: Request<MailListDetailBean, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        // createLoadingDialog here and dissmissLoadingDialog in onFinish bracket
                        // the request. OkGo calls onFinish after both success and error, so the
                        // dialog is closed on either path.
                        createLoadingDialog()
                    }
                    override fun onFinish() {
                        super.onFinish()
                        dissmissLoadingDialog()
                    }
                    override fun onError(response: Response<MailListDetailBean>?) {
                        super.onError(response)
                        // Failures reported through onError show this toast. A response whose code
                        // is not "0" leaves the screen unfilled with no message.
                        ToastUtils.normal("网络不稳定，请稍后重试")

                    }
                })

    }

    override fun initListener() {
        // Registers this activity as the click listener for the four views that onClick handles.
        addClick(this,intArrayOf(R.id.ll_back, R.id.tv_call, R.id.tv_send_msg, R.id.btn_more))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_back-> finishAct()
            R.id.tv_call->{
                // Passes bean.phoneNum, which holds the bean's default value until the detail
                // request has succeeded.
                ZUtil.callPhone(ctx() as FragmentActivity, bean.phoneNum)
            }
            R.id.tv_send_msg->{
                if (bean.inhabitantStatus==0){
                    sendActivateCode()
                }else{
                    // The chat is opened with the resident's chat id, name, resident id and
                    // avatar, all read from bean.
                    PrivateChatActivity.goChatActivity(this, bean.huanxinUserId, bean.inhabitantName,
                            bean.inhabitantId, bean.headImageUrl, 1, null)
                }
            }
            R.id.btn_more->{
                // The query string is built by plain concatenation of the intent's userId and the
                // current org id.
                ResidentMailDetailWebActivity.loadResidentMailDetailWebview(
                        this,
                        "",
                        APIACCOUNT.getInhabitInfoDetailUrl+"?inhabitId="+intent.getStringExtra("userId")+"&orgId="+ AccountManager.getCurrentOrgId()
                )
            }
        }
    }

    /**
     * Asks the server to send an activation invitation to the resident in bean on behalf of the
     * current organisation. onClick calls this only when bean.inhabitantStatus is 0.
     */
    fun sendActivateCode(){
        val jsonObject = JSONObject()
        try {
            // Holds the single id of this resident, taken from bean, so it stays at the default
            // until the detail load has succeeded.
            jsonObject.put("inhabitantIds", bean.inhabitantId)
            jsonObject.put("inviteId",AccountManager.getCurrentOrgId())
            jsonObject.put("inviteType", "org")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuccessBean>(APIACCOUNT.inviteInhabitantForOneUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java){
                    override fun onSuccess(response: Response<SuccessBean>?) {
                        val data=response?.body()
                        // Code "0" shows the success dialog. Codes "1" and "2" show the fail
                        // dialog with the server's msg, or an empty message if msg is null. Any
                        // other code, or a null body, shows nothing.
                        when(data?.code){
                            "0"->{
                                SubmitSuccessDialog.Builder(this@ResidentMailDetailActivity)
                                        .setMessage("将发送激活短信，24小时内不可再次发送。")
                                        .setBtnText("知道了")
                                        .setListener(object : SubmitSuccessDialog.OnListener{
                                            // Confirm does nothing further. The profile is not
                                            // reloaded after an invitation, so the status label
                                            // and button text stay as first loaded.
                                            override fun onConfirm(it: BaseDialog?) {

                                            }
                                        })
                                        .show()
                            }
                            "1"->{
                                // Code "1" and code "2" build identical fail dialogs, so both show
                                // whatever msg the server returned.
                                SubmitFailDialog.Builder(this@ResidentMailDetailActivity)
                                        .setMessage(data?.msg?:"")
                                        .setBtnText("知道了")
                                        .setListener(object : SubmitFailDialog.OnListener{
                                            override fun onConfirm(it: BaseDialog?) {
                                            }
                                        })
                                        .show()
                            }
                            "2"->{
                                SubmitFailDialog.Builder(this@ResidentMailDetailActivity)
                                        .setMessage(data?.msg?:"")
                                        .setBtnText("知道了")
                                        .setListener(object : SubmitFailDialog.OnListener{
                                            override fun onConfirm(it: BaseDialog?) {
                                            }
                                        })
                                        .show()
                            }
                        }
                    }

                    // Uses the same pairing as the detail request: the loading dialog opens here
                    // and onFinish closes it whether the invitation succeeds or fails.
                    override fun onStart(request: Request<SuccessBean, out Request<Any, Request<*, *>>>) {
                        super.onStart(request)
                        createLoadingDialog()
                    }
                    override fun onFinish() {
                        super.onFinish()
                        dissmissLoadingDialog()
                    }
                    override fun onError(response: Response<SuccessBean>?) {
                        super.onError(response)
                        // Shows the same toast as the detail load when the invitation request
                        // fails in onError. No dialog is shown in that case.
                        ToastUtils.normal("网络不稳定，请稍后重试")

                    }
                })
    }

}
