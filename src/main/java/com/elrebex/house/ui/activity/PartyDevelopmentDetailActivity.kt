/*
 * Shows one party-building article passed in through the "bean" intent extra and fetches its body
 * from the server. initData stores the extra in mBean and calls loadData, which posts a JSON
 * query. On a "0" response it fills the title and time, stores the returned HTML in mBean.content,
 * then calls changeTextSize to render it and updateTtsState to set the read icon. EventBus
 * registration spans onCreate to onDestroy, so TtsEvent posts refresh that icon. The read text and
 * rendering both read mBean, so mBean must be set before them.
 */
package com.elrebex.house.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.text.HtmlCompat

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.dialog.FontSizeDialog
import com.elrebex.commonuimoudle.textview.FontSizeView
import com.elrebex.commonuimoudle.webview.WebViewExt
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.PartyDevelopDetailBean
import com.elrebex.house.bean.PartyDevelopListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.util.tts.TtsModule
import com.elrebex.prop.propuser.util.fontsize.FontSizeScale
import com.elrebex.prop.propuser.util.tts.TtsEvent
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_party_development_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 党建活动详情
 */
class PartyDevelopmentDetailActivity : BaseActivity() {

    /**
     * Assigned in initData; its content field stays as received until a "0" detail response
     * overwrites it.
     */
    lateinit var mBean: PartyDevelopListBean.Data.PartisanArticle

    /**
     * Built on first use, which is the first content load in changeTextSize.
     */
    private val webViewExt by lazy { WebViewExt(tv_content, this) }

    // 默认的标题文字大小
    private val defTitle by lazy { tv_title.textSize }

    override fun getContentView(): Int {
        return R.layout.activity_party_development_detail
    }

    override fun initData() {
        text_title.text = ""
        btn_more.visibility = View.GONE

        // The non-null cast requires the extra to be present and of this type.
        mBean = intent.extras?.getSerializable("bean") as PartyDevelopListBean.Data.PartisanArticle
        loadData()
    }

    fun loadData() {
        val jsonObject = JSONObject()
        try {
            // A JSONException is only printed, so the request still goes out with whichever fields
            // were already added.
            jsonObject.put("userId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("partisanArticleId", mBean.partisanArticleId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Tagged with this activity and retried up to three times before onError runs.
        OkGo.post<PartyDevelopDetailBean>(APIACCOUNT.queryPartisanArticleDetail)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<PartyDevelopDetailBean>(PartyDevelopDetailBean::class.java) {
                override fun onStart(request: Request<PartyDevelopDetailBean, out Request<*, *>>) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<PartyDevelopDetailBean>?) {
                    val body = response?.body()
                    val code = body?.code
                    // Only code "0" updates the screen; any other code leaves it unchanged.
                    if ("0" == code) {
                        val bean = body.data
                        // Title and time come from the list item; only the content comes from the
                        // detail response.
                        tv_title.text = mBean.title
                        tv_time.text = mBean.updateTime
                        mBean.content = bean?.content
                        // Re-applies the saved level, which is also what loads the HTML into the
                        // web view.
                        changeTextSize(AccountManager.getFontSizeLevel())
                        updateTtsState()
                    }
                }

                override fun onError(response: Response<PartyDevelopDetailBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }

    override fun initListener() {
        addClick(this, R.id.return_btn, R.id.iv_read, R.id.iv_text_size, R.id.bt_read)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.return_btn -> {
                finishAct()
            }
            // Both buttons speak the same text, with the title as the second argument.
            R.id.bt_read,
            R.id.iv_read -> {
                // 开始播放
                TtsModule.speak(this, getReadTxt(), tv_title.text.toString())
            }
            R.id.iv_text_size -> {
                // 设置字体大小
                FontSizeDialog(
                    this,
                    AccountManager.getFontSizeLevel(),
                    FontSizeView.OnChangeCallbackListener {
                        // Each dialog change is saved and applied at once.
                        changeTextSize(it)
                    }
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because the handler changes an ImageView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTtsEvent(event: TtsEvent) {
        updateTtsState()
    }

    private fun updateTtsState() {
        // The pause icon shows only when both TtsModule checks pass for this article's text; every
        // other case shows the play icon.
        if (TtsModule.isPlaying(getReadTxt())) {
            if (TtsModule.isPlay()) {
                iv_read.setImageResource(R.drawable.icon_con_zanting_white)
            } else {
                iv_read.setImageResource(R.drawable.icon_con_open_white)
            }
        } else {
            iv_read.setImageResource(R.drawable.icon_con_open_white)
        }
    }

    private fun getReadTxt(): String {
        // HTML is reduced to plain text so speech reads words rather than tags; the same string is
        // passed to isPlaying, so speak and the state check build it identically.
        val fromHtml = HtmlCompat.fromHtml(mBean.content.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        return "${tv_title.text} ${fromHtml}"
    }

    private fun changeTextSize(textSizeLevel: Int) {
        // The new level is stored before the title and content are rescaled.
        AccountManager.setFontSizeLevel(textSizeLevel)
        RichText.initCacheDir(this)
        RichText.clear(this)

        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTitle * FontSizeScale.title())

        // 设置字体大小
        val content = mBean.content
        // With empty content, only the title is resized and nothing is loaded.
        if (content.isNullOrEmpty()) {
            return
        }
        val scaleContent = FontSizeScale.html(content)
        webViewExt.loadHtml(scaleContent)
    }
}
