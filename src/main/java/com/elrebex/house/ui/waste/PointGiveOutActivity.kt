/*
 * Lets a staff user award reward points to one inhabitant for a garbage drop-off. On start it
 * fetches the precinct's point rules and selects the first one, and it loads the inhabitant's name
 * in parallel. The user may pick another rule from a list dialog, and every edit of the amount
 * field recomputes the total as amount times the rule's rate. selectType is the shared state:
 * changeRule writes it, and calculator and giveOut read it. Giving out checks the rule, the input
 * and the total, asks for confirmation, then posts the points once with no retry.
 */
package com.elrebex.house.ui.waste

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans

import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.ListDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonuimoudle.textview.DrawableTextView
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.base.lazyVM
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.network.RespCode
import com.elrebex.house.util.Loading

import org.json.JSONException
import org.json.JSONObject

class PointGiveOutActivity : BaseActivity() {

    /////////////////////////////////////////////////////////////////  业务相关  ////////////////////////////////////////////
    val loading: Loading by lazy { Loading.common(this, this) }

    /**
     * Yields an empty string when the intent has no "inhabitantId" extra; both the name lookup and
     * the award request use this value.
     */
    fun inhabitantId(): String = intent.getStringExtra("inhabitantId") ?: ""

    // 积分兑换规则
    var types: List<GiveOutRuleBin>? = null
    // 选择的垃圾类型
    var selectType: GiveOutRuleBin? = null

    /////////////////////////////////////////////////////////////////  常规  ////////////////////////////////////////////
    override fun setStatusBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun getContentView(): Int = R.layout.point_give_out_act

    override fun initData() {}

    /**
     * Listeners are attached first, then rule() starts the async rule query, and reCalculator()
     * shows "合计:0积分" before any rule exists.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.text_title).text = "发放积分"
        findViewById<TextView>(R.id.btn_more)?.visibility = View.GONE
        findViewById<View>(R.id.view_tittle_bar)?.visibility = View.GONE
        addClick(
            findViewById<RelativeLayout>(R.id.rl_back),
            findViewById<DrawableTextView>(R.id.tv_waste_type),
            findViewById<TextView>(R.id.tv_give_out)
        )
        findViewById<EditText>(R.id.et_weight).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A -1 from calculator is shown as 0, so an empty or invalid amount never displays
                // a negative total.
                reCalculator(calculator())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        rule()
        reCalculator()
        // Runs alongside the rule query; a null result sets the nick label to null, which shows as
        // empty text.
        vmInfo.req(inhabitantId()) {
            findViewById<TextView>(R.id.tv_user_nick).text = it?.inhabitantName
        }
    }

    private val vmInfo: InhabitantDetailViewModel by lazyVM()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
            R.id.tv_waste_type -> {
                selectRule()
            }
            R.id.tv_give_out -> {
                giveOut()
            }
        }
    }

    fun selectRule() {
        types?.let {
            val dialog = ListDialog(ctx(), it.toMutableList()) {
                // Picking an entry makes it the current rule through changeRule, which refreshes
                // the labels and the total.
                changeRule(it)
            }
            dialog.tvCancel.setTextColor(
                    ContextCompat.getColor(
                            ctx(),
                            R.color.color_text_33333
                    )
            )
            dialog.show()
        }
    }

    fun changeRule(type: GiveOutRuleBin) {
        selectType = type
        findViewById<DrawableTextView>(R.id.tv_waste_type).text = type.toString()
        // Weighed rules count grams, and all other rules count times.
        findViewById<TextView>(R.id.tv_unit).text = if (type.isWeigh()) "g" else "次"
        // Example: a weighed rule with pointRate "2" shows "称重(1克=2积分)", with the bracketed part
        // grey and at qb_px_38 size.
        findViewById<TextView>(R.id.tv_estimate_type).text = if (type.isWeigh()) {
            SpannableStringBuilder("称重").let {
                it.inSpans(
                        ForegroundColorSpan(ContextCompat.getColor(idCtx, R.color.color_text_999999)),
                        AbsoluteSizeSpan(idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_38))
                ) {
                    append("(1克=${type.pointRate}积分)")
                }
            }
        } else {
            SpannableStringBuilder("按次").let {
                it.inSpans(
                        ForegroundColorSpan(ContextCompat.getColor(idCtx, R.color.color_text_999999)),
                        AbsoluteSizeSpan(idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_38))
                ) {
                    append("(单次=${type.pointRate}积分)")
                }
            }
        }
        // The same amount under a new rate gives a different total, so it is recomputed here.
        reCalculator(calculator())
    }

    /**
     * Returns amount × rate, or -1 when there is no rule, the field is empty, or either string is
     * not an Int. Example: amount "150" with pointRate "2" gives 300; a null pointRate counts as
     * "0" and gives 0.
     */
    fun calculator(): Int {
        val t = selectType ?: return -1
        val weightStr = findViewById<EditText>(R.id.et_weight)?.text?.toString()
        if (weightStr.isNullOrEmpty()) {
            return -1
        }
        try {
            val pointRate = (t.pointRate ?: "0").toInt()
            val weight = weightStr.toInt()
            return weight * pointRate
        } catch (e: Throwable) {
            return -1
        }
    }

    /**
     * Defaults to 0; any negative total is shown as 0, so the -1 sentinel never appears on screen.
     */
    fun reCalculator(total: Int = 0) {
        findViewById<TextView>(R.id.tv_total).text = SpannableStringBuilder("合计:").inSpans(
                ForegroundColorSpan(
                        ContextCompat.getColor(ctx(), R.color.apptheme)
                )
        ) {
            append("${if (total < 0) 0 else total}积分")
        }
    }

    private fun rule() {
        loading.show()
        // Posts the current precinct id and retries up to 3 times, since this read-only query can
        // safely repeat.
        OkGo.post<GiveOutRuleBean>(APIACCOUNT.queryRewardPointRuleByPrecinctId).tag(this)
            .retryCount(3).upJson(JSONObject().apply {
                try {
                    put("precinctId", AccountManager.getCurrentPrecinctId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }).execute(object : JsonCallback<GiveOutRuleBean>(
            GiveOutRuleBean::class.java
        ) {
            override fun onSuccess(response: Response<GiveOutRuleBean>?) {
                loading.dismiss()
                // The loading dialog is dismissed before the code check, so it closes on both
                // success and failure.
                if (RespCode.isSuccess(response?.body()?.code)) {
                    types = response?.body()?.data?.ruleList
                    // An empty or missing list leaves selectType null, which keeps giving out
                    // blocked.
                    if (types.isNullOrEmpty().not()) {
                        changeRule(types!![0])
                    } else {
                        ToastUtils.normal("还未设置积分发放规则，请先到后台设置")
                    }
                } else {
                    ToastUtils.normal(response?.body()?.msg ?: "获取积分发放规则失败")
                }
            }

            override fun onError(response: Response<GiveOutRuleBean>?) {
                loading.dismiss()
                super.onError(response)
                ToastUtils.normal(response?.body()?.msg ?: "获取积分发放规则失败")
            }
        })
    }

    /**
     * Checks run in order: rule chosen, amount entered, rate positive, total positive; each
     * failure shows a toast and stops.
     */
    fun giveOut() {
        val t = selectType
        if (t == null) {
            ToastUtils.normal("请选择垃圾类型")
            return
        }
        val weightStr = findViewById<EditText>(R.id.et_weight)?.text?.toString()
        if (weightStr.isNullOrEmpty()) {
            ToastUtils.normal(if (selectType?.isWeigh() == true) "请输入重量" else "请输入次数")
            return
        }
        // Stays -1 when the rate is not a valid Int, so an unparseable rate gets the same message
        // as a zero or negative one.
        var pointRate = -1
        try {
            pointRate = (t.pointRate ?: "0").toInt()
        } catch (e: Throwable) {
        }
        if (pointRate <= 0) {
            ToastUtils.normal("后台设置兑换比例有误")
            return
        }
        val point = calculator()
        // Catches amounts such as "0" or non-numeric text, for which calculator returns 0 or -1.
        if (point <= 0) {
            ToastUtils.normal(if (t.isWeigh()) "请输入重量" else "请输入次数")
            return
        }
        //提交请求服务器
        MessageDialog.Builder(ctx()).setMessage("确定要将${point}积分累计到用户‘${findViewById<TextView>(R.id.tv_user_nick).text}’的积分账户吗？")
                .setConfirm("确定").setCancel(getString(R.string.common_cancel))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        realGiveOut(point, t.garbageType)
                    }
                }).show()
    }

    fun realGiveOut(
            point: Int,
            garbageType: String?
    ) {
        loading.show()
        // Sent once with retryCount(0), unlike the rule query's 3 retries.
        OkGo.post<SuccessBean>(APIACCOUNT.giveOutPoint).tag(this).retryCount(0).upJson(
                JSONObject().apply {
                    try {
                        put("inhabitantId", inhabitantId())
                        // The issuer is the logged-in account's org user id, and type carries the
                        // selected rule's garbageType.
                        put("issueOrgUserId", AccountManager.getAccountUserInfo_orgUserId())
                        put("point", point)
                        put("type", garbageType)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
        ).execute(object : JsonCallback<SuccessBean>(
                SuccessBean::class.java
        ) {
            override fun onSuccess(response: Response<SuccessBean>?) {
                loading.dismiss()
                // On success the screen stays open and the amount field is not cleared.
                if (RespCode.isSuccess(response?.body()?.code)) {
                    ToastUtils.normal("发放成功")
                } else {
                    ToastUtils.normal(response?.body()?.msg ?: "发放失败")
                }
            }

            override fun onError(response: Response<SuccessBean>?) {
                loading.dismiss()
                super.onError(response)
                ToastUtils.normal(response?.body()?.msg ?: "发放失败")
            }
        })
    }
}
