/*
 * Shows a full-screen splash, asks once for consent to the user agreement and privacy policy, and
 * then, three seconds later, opens the next screen based on login and organization state. initData
 * calls agree, which either returns the stored consent at once or shows PolicyDialog and saves the
 * user's answer. On acceptance, app setup runs and a delayed message is posted to handler. The
 * handler callback does not read msg.what, so both posted codes go through the same AccountManager
 * checks to choose the activity to start.
 */
package com.elrebex.house.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zbc.commonutils.sharepreference.PreferencesExt
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.ext.getIdCtx
import com.elrebex.commonutils.CommonUtil
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.application.MApplicationInfo
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.service.OssViewModel

import kotlin.reflect.jvm.jvmName

class SplashActivity : BaseActivity() {

    val WHATCODE_GO_MAIN = 200
    val WHATCODE_GO_GUIDE = 300

    /**
     * 首次加载第一个
     */
    var loadFrist: Boolean by PreferencesExt(CommonUtil.getInstance().applicationContext, "", true, SplashActivity::class.jvmName)

    /**
     * Built without an explicit Looper while the activity is being constructed, so its callback
     * runs on that thread's queue once the three-second delay ends.
     */
    private var handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Routing order: not logged in goes to login choice; logged in with no orgs goes to
            // build or join; no current org id goes to org selection; otherwise the induction
            // status decides.
            if(AccountManager.isLogin()){
                AccountManager.cacheLogin()
                if(AccountManager.isHaveOrgs()){
                    if(TextUtils.isEmpty(AccountManager.getCurrentOrgId())){
                        startAct(SelectOrgActivity::class.java)
                        finish()
                    } else {
                        // 0 opens MainActivity only when a precinct is already chosen. 2 opens the
                        // success screen, 4 the admin check screen, and 3, 5 and 6 the staff check
                        // screen. Any other value starts nothing and leaves the splash open.
                        when(AccountManager.getOrgIsInduction()){
                            0 -> {
                                if(TextUtils.isEmpty(AccountManager.getCurrentPrecinctId())){
                                    startAct(SelectPrecinctActivity::class.java)
                                    finish()
                                } else {
                                    startAct(MainActivity::class.java)
                                    finish()
                                }
                            }
                            2 -> {
                                startAct(OrgCheckedSuccessActivity::class.java)
                                finishAct()
                            }
                            3 -> {
                                startAct(StaffEnterOrgInCheckActivity::class.java)
                                finishAct()
                            }
                            4 -> {
                                startAct(AdminEnterOrgInCheckActivity::class.java)
                                finishAct()
                            }
                            5 -> {
                                startAct(StaffEnterOrgInCheckActivity::class.java)
                                finishAct()
                            }
                            6 -> {
                                startAct(StaffEnterOrgInCheckActivity::class.java)
                                finishAct()
                            }
                        }
                    }
                } else {
                    startAct(BuildOrAddOrgActivity::class.java)
                    finishAct()
                }
            } else {
                startAct(SelectLoginWayActivity::class.java)
                finishAct()
            }
            // Returning true marks the message as handled.
            return true
        }
    })

    var initSuccess = false

    /**
     * Stored consent to the policies. It is false until the dialog's answer is saved by agree.
     */
    var truthPolicy: Boolean by PreferencesExt(CommonUtil.getInstance().applicationContext, "", false, SplashActivity::class.jvmName)

    override fun getContentView(): Int {
        return R.layout.activity_splash
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate because window features must be requested before any
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun othersInit() {
        // Hides the status and navigation bars for the splash and tags the bar setup with this
        // class's simple name.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).addTag(this.javaClass.simpleName).init()
    }

    override fun initListener() {
        val manager = AccountManager
    }

    override fun initData() {
        agree {
            if (it) {
                //3秒后跳转
                initSuccess = MApplicationInfo.otherInit()
                //启动ossService
                OssViewModel().req()
                // On first run the flag is cleared before the guide code is posted, so later
                // launches post the main code.
                if (loadFrist) {
                    loadFrist = false
                    handler.sendEmptyMessageDelayed(WHATCODE_GO_GUIDE, 3 * 1000)
                } else {
                    handler.sendEmptyMessageDelayed(WHATCODE_GO_MAIN, 3 * 1000)
                }
            } else {
                // Declining consent closes the splash without routing.
                finishAct()
            }
        }
    }

    /**
     * 禁用back键
     */
    override fun onBackPressed() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 展示对话框
     */
    private fun agree(callback: (Boolean) -> Unit) {
        // After consent has been saved, the dialog is skipped and the callback runs at once with
        // true.
        if (truthPolicy) {
            callback.invoke(true)
            return
        }
        PolicyDialog(this) {
            // A decline is also saved as false, so the dialog appears again on the next launch.
            truthPolicy = it
            callback.invoke(it)
        }.show()
    }


    /**
     * Consent dialog that cannot be dismissed by back or an outside tap, so only its two buttons
     * close it. Each button dismisses the dialog first and then reports false or true to callback.
     */
    class PolicyDialog(ctx: BaseActivity, callback: (Boolean) -> Unit) : BaseDialog.Builder<PolicyDialog>(ctx) {
        init {
            setContentView(R.layout.policy_dialog)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            findViewById<TextView>(R.id.tv_ui_cancel).setOnClickListener {
                dismiss()
                callback.invoke(false)
            }
            findViewById<TextView>(R.id.tv_ui_confirm).setOnClickListener {
                dismiss()
                callback.invoke(true)
            }

            findViewById<TextView>(R.id.tv_ui_title).text = "温馨提示"

            val tvMsg = findViewById<TextView>(R.id.tv_message_message)
            // LinkMovementMethod is what lets taps reach the ClickableSpans. A transparent
            // highlight hides the tint shown while a link is pressed.
            tvMsg.movementMethod = LinkMovementMethod.getInstance()
            tvMsg.highlightColor = Color.TRANSPARENT
            val name = getIdCtx()!!.getString(R.string.app_name)
            val msg = "欢迎使用$name" + "客户端软件。" +
                    "为了保障客户端的正常运营以及能够向您提供全面的功能服务。我们需要" +
                    "收集你的设备信息、存储权限、定位权限等个人信息。" + "您可阅读"
            val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(msg)

            // 追加文字并给新追加的部分挂上点击与颜色样式
            val agreementSpans = arrayOf(
                    object : ClickSpan() {
                        override fun onClick(widget: View) {
                            CommonWebViewActivity.loadCommonWebview(
                                    ctx,
                                    "用户协议",
                                    APIACCOUNT.getUserAgreementUrl
                            )

                        }
                    },
                    ForegroundColorSpan(ContextCompat.getColor(getIdCtx()!!, R.color.apptheme))
            )
            // Each span range starts at the length before the append and ends at the length after
            // it. If msg has N characters, the agreement covers [N, N+6), "和" sits at N+6, and the
            // privacy link covers [N+7, N+13). Because the end is exclusive, text appended
            // afterwards is not styled.
            val agreementStart = spannableStringBuilder.length
            spannableStringBuilder.append("《用户协议》")
            agreementSpans.forEach {
                spannableStringBuilder.setSpan(it, agreementStart, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            spannableStringBuilder.append("和")

            val privacySpans = arrayOf(
                    object : ClickSpan() {
                        override fun onClick(widget: View) {
                            CommonWebViewActivity.loadCommonWebview(
                                    ctx,
                                    "隐私政策",
                                    APIACCOUNT.getUserPrivacyUrl
                            )
                        }
                    },
                    ForegroundColorSpan(ContextCompat.getColor(getIdCtx()!!, R.color.apptheme))
            )
            val privacyStart = spannableStringBuilder.length
            spannableStringBuilder.append("《隐私政策》")
            privacySpans.forEach {
                spannableStringBuilder.setSpan(it, privacyStart, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // The closing sentence is appended after both links, outside their spans, and the
            // finished text is assigned in one step.
            tvMsg.text = spannableStringBuilder.append("了解详细信息。如您同意以上条款，请点击“同意”开始接受我们的服务。")
        }
    }

    /**
     * Leaving updateDrawState empty drops ClickableSpan's default link color and underline, so the
     * paired ForegroundColorSpan alone sets the look.
     */
    abstract class ClickSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {}
    }
}
