/*
 * Shows one community activity's details, fetched by a POST that carries the employee id and the
 * "activityId" intent extra. The response fills the views, sets whether the sign button shows,
 * puts a status icon in front of the title, loads a theme image and sets font sizes. The lateinit
 * mBean is shared state: it is assigned only in onSuccess, so its readers either check
 * isInitialized or run after a load. EventBus registration in onCreate, undone in onDestroy, lets
 * TTS events switch the read icon. A successful return from the sign scanner triggers the same
 * request again, which refreshes the counts.
 */
package com.elrebex.house.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.dialog.AdjustFontSizeDialog
import com.elrebex.commonuimoudle.dialog.FontSizeDialog
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonuimoudle.textview.DrawableTextView
import com.elrebex.commonuimoudle.textview.FontSizeView
import com.elrebex.commonuimoudle.webview.NestedScrollWebView
import com.elrebex.commonuimoudle.webview.WebViewExt
import com.elrebex.commonutils.span.CenterImageSpan
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.CommunityActivityDetailBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.util.ImageDecodeUtils
import com.elrebex.house.util.tts.TtsModule
import com.elrebex.prop.propuser.util.fontsize.FontSizeScale
import com.elrebex.prop.propuser.util.tts.TtsEvent
import com.zzhoujay.richtext.RichText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.yes

class ActivitiesDetailActivity : BaseActivity() {
    /**
     * Request code for the sign scanner; onActivityResult reloads the detail only when a RESULT_OK
     * arrives with this code.
     */
    val TO_SIGN: Int = 100
    /**
     * Built on first use, which is the first changeTextSize call after mBean is set; it drives the
     * content web view.
     */
    private val webViewExt by lazy {
        WebViewExt(findViewById<NestedScrollWebView>(R.id.tv_content), this)
    }
    
    private val defTitle by lazy {
        findViewById<TextView>(R.id.tv_tittle).textSize
    }
    
    /**
     * Same captured base size, for the attention text.
     */
    private val defAttention by lazy {
        findViewById<TextView>(R.id.tv_attention).textSize
    }
    override fun getContentView(): Int = R.layout.activity_activities_detail

    /**
     * The dialog is built before the request; the font level is applied again once the data
     * arrives.
     */
    override fun initData() {
        initFontSizeDialog()
        loadData()
    }

    lateinit var adjustFontSizeDialog: AdjustFontSizeDialog

    private fun initFontSizeDialog() {
        // Starts at the stored font level; a selection goes through changeTextSize, which also
        // stores the new level.
        adjustFontSizeDialog = AdjustFontSizeDialog(this, AccountManager.getFontSizeLevel())
        adjustFontSizeDialog.setOnSelectTextFontSizeCallBack(object : AdjustFontSizeDialog.OnSelectTextFontSizeCallBack {
            override fun onSelectCallBack(it: Int) {
                changeTextSize(it)
            }
        })
    }
    override fun initListener() {
        // Routes all six views to onClick below.
        addClick(
            findViewById(R.id.iv_back),
            findViewById(R.id.btn_opt),
            findViewById<ImageButton>(R.id.btn_sign),
            findViewById<RelativeLayout>(R.id.rl_read),
            findViewById<RelativeLayout>(R.id.rl_font_adjust),
            findViewById(R.id.iv_read)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finishAct()
            }
            R.id.btn_opt -> {
                // 单击跳转到查看记录
                if (!::mBean.isInitialized) return
                // Forwards the incoming activityId and the loaded isSign flag; the guard above
                // keeps mBean from being read before the first response.
                startAct(
                    getBundle().put("activityId", intent.extras?.getString("activityId")).put("isSign",mBean.isSign),
                    CommunityActivitySignManageActivity::class.java
                )
            }
            R.id.btn_sign -> {
                // Started for a result with TO_SIGN so that a completed sign-in can refresh the
                // applied count.
                startActForResult(
                    getBundle().put("activityId", intent.extras?.getString("activityId")),
                    ActivitySignScannerActivity::class.java, TO_SIGN
                )
            }
            R.id.rl_read, R.id.iv_read -> {
                // Speaks the combined title, content and attention text, and also passes the
                // activity title to TtsModule.
                getReadTxt().let {
                    TtsModule.speak(this, it, mBean.activityTitle)
                }
            }
            R.id.rl_font_adjust -> {
                // 单击显示弹框，切换字体大小
                FontSizeDialog(this, AccountManager.getFontSizeLevel(),object : FontSizeView.OnChangeCallbackListener {
                    // Same path as the other dialog: the chosen level is stored and applied to the
                    // views.
                    override fun onChangeListener(it: Int) {
                        changeTextSize(it)
                    }
                }).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering here and unregistering in onDestroy keeps TTS events limited to the
        // activity's lifetime; they arrive on the main thread.
        super.onCreate(savedInstanceState)
        //注册Eventbus
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    /*
    *
    * Tts：textTospeech
    * 文字转语言播放逻辑
    * 监听语音播放的过程，进行页面的控制
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTtsEvent(event: TtsEvent) {
        // The guard is needed because updateTtsState builds the read text from mBean, and TTS
        // events can arrive before the detail has loaded.
        if (::mBean.isInitialized) updateTtsState()
    }

    fun updateTtsState() {
        // The pause icon shows only while TtsModule reports this page's exact text as current and
        // playing; any other state shows the play icon.
        if (TtsModule.isPlaying(getReadTxt())) {
            if (TtsModule.isPlay()) {
                findViewById<ImageView>(R.id.iv_read).setImageResource(R.drawable.icon_con_zanting_white)
            } else {
                findViewById<ImageView>(R.id.iv_read).setImageResource(R.drawable.icon_con_open_white)
            }
        } else {
            findViewById<ImageView>(R.id.iv_read).setImageResource(R.drawable.icon_con_open_white)
        }
    }

    private fun getReadTxt(): String {
        // Legacy HTML parsing strips the markup, so the spoken content is plain text; this throws
        // if mBean is not yet set.
        val str = HtmlCompat.fromHtml(mBean.activityContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The title text includes the leading spaces that carry the status image span.
        return "${findViewById<TextView>(R.id.tv_tittle).text} " +
                "${str} " +
                findViewById<TextView>(R.id.tv_attention).text
    }


   //加载数据，网络请求
    @SuppressLint("SetTextI18n")
    fun loadData() {
        // If the activityId extra is missing, put with null leaves the key out of the body.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("employeeId", AccountManager.getEmployeeVoBean_employeeId())
            jsonObject.put(
                "activityId",
                intent.extras?.getString("activityId")
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        //网络请求
        OkGo.post<CommunityActivityDetailBean>(APIACCOUNT.queryCommunityActivityInfoById).tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<CommunityActivityDetailBean>(CommunityActivityDetailBean::class.java) {

                // The loading dialog opens here and closes in onFinish, which runs after both
                // success and error.
                override fun onStart(request: Request<CommunityActivityDetailBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<CommunityActivityDetailBean>?) {
                    // Only code "0" updates the screen; any other code leaves it unchanged. The !!
                    // below throws if the data field is null.
                    if ("0" == response?.body()?.code) {
                        mBean = response.body()?.data!!
                        //加载页面数据并进行赋值
                        findViewById<DrawableTextView>(R.id.tv_time).text =
                            mBean.activityStartTime + "至" + mBean.activityEndTime

                        findViewById<DrawableTextView>(R.id.tv_address).text = mBean.activityAddress

                        findViewById<TextView>(R.id.tv_attention).text = mBean.announcements

                        //初始化加载字体大小选择并修改字体
                        changeTextSize(AccountManager.getFontSizeLevel())

                        // For example, an applied count of 12 with a total of 30 shows "12" and
                        // "/30".
                        findViewById<TextView>(R.id.tv_has_sign_num).text = "${mBean.activityApplyCount}"

                        // A total of 0 is treated as no limit and shown as "/∞".
                        if (mBean.activityTotalCount == 0) {
                            findViewById<TextView>(R.id.tv_total_sign_num).text = "/∞"
                        } else {
                            findViewById<TextView>(R.id.tv_total_sign_num).text = "/${mBean.activityTotalCount}"
                        }
                        // The sign button is visible only when isSignStatus is 1 and status is 4;
                        // every other combination hides it.
                        if (mBean.isSignStatus == 1) {
                            if (mBean.status == 4) {
                                findViewById<ImageButton>(R.id.btn_sign).visibility = View.VISIBLE
                            } else {
                                findViewById<ImageButton>(R.id.btn_sign).visibility = View.GONE
                            }
                        } else {
                            findViewById<ImageButton>(R.id.btn_sign).visibility = View.GONE
                        }
                        // The read text now exists, so the icon can reflect the current TTS state.
                        updateTtsState()
                        // 添加状态图标
                        val imgWidth = (idCtx as Context).resources.getDimensionPixelSize(R.dimen.qb_px_121)
                        val imgHeight = (idCtx as Context).resources.getDimensionPixelSize(R.dimen.qb_px_55)
                        // Statuses 2 to 5 each get an icon bounded to the dimension sizes with a
                        // top offset of 5; any other status gets a transparent drawable with zero
                        // bounds, so no icon shows.
                        val draw = when (mBean.status) {
                            2 -> ContextCompat.getDrawable(
                                idCtx as Context,
                                R.drawable.huodong_list_zt_quxiao_gray
                            )!!.apply {
                                setBounds(0, 5, imgWidth, imgHeight)
                            }
                            3 -> ContextCompat.getDrawable(
                                idCtx as Context,
                                R.drawable.huodong_list_zt_weikaishi_blue
                            )!!.apply {
                                setBounds(0, 5, imgWidth, imgHeight)
                            }
                            4 -> ContextCompat.getDrawable(
                                idCtx as Context,
                                R.drawable.huodong_list_zt_jinxing_blue
                            )!!.apply {
                                setBounds(0, 5, imgWidth, imgHeight)
                            }
                            5 -> ContextCompat.getDrawable(
                                idCtx as Context,
                                R.drawable.huodong_list_zt_jieshu_gray
                            )!!.apply {
                                setBounds(0, 5, imgWidth, imgHeight)
                            }
                            else -> ContextCompat.getDrawable(
                                idCtx as Context,
                                R.color.transparent
                            )!!.apply {
                                setBounds(0, 0, 0, 0)
                            }
                        }
                        findViewById<TextView>(R.id.tv_tittle).text =
                            SpannableStringBuilder().run {
                                val spanIv = CenterImageSpan(draw)
                                // The builder is still empty, so s is 0 and the span covers
                                // exactly the first space.
                                val s: Int = length
                                append(" ")
                                setSpan(spanIv, s, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                // The second space separates the image from the title text.
                                append(" ")
                                append(mBean.activityTitle)
                            }
                        mBean.activityImageUrl.isBlank().yes {
                            Glide.with(this@ActivitiesDetailActivity)
                                .load(mBean.activityImageUrl)
                                .placeholder(R.drawable.huodong_up_img_bg)
                                .error(R.drawable.huodong_up_img_bg)
                                .into(findViewById<ImageView>(R.id.iv_theme))
                        }.otherwise {
                            //获取小图
                            val normalPicList = ImageDecodeUtils.getSmallPicList(mBean.activityImageUrl)
                            // If there is no small-picture entry, or the first one is empty, a
                            // fixed fallback string is loaded; otherwise the first entry is used.
                            val normalPicUrl =
                                if (normalPicList.size == 0 || TextUtils.isEmpty(normalPicList[0])
                                ) "HTTP://aaa" else normalPicList[0]
                            Glide.with(this@ActivitiesDetailActivity)
                                .load(normalPicUrl)
                                .placeholder(R.drawable.banner_default)
                                .error(R.drawable.banner_default)
                                .into(findViewById<ImageView>(R.id.iv_theme))
                        }
                    }
                }

                // After a failed request the views keep their previous content and mBean stays
                // unset unless an earlier load succeeded.
                override fun onError(response: Response<CommunityActivityDetailBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }

    /**
     * Assigned only in onSuccess; btn_opt, onTtsEvent and changeTextSize check isInitialized
     * before using it.
     */
    lateinit var mBean: CommunityActivityDetailBean.DataBean

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloading fetches the updated applied count after a sign-in.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_SIGN) {
            //刷新已报名人数
            loadData()
        }
    }
    /**
     * 根据指定的字体大小改变显示内容大小
     */
    fun changeTextSize(textSizeLevel: Int) {
        //修改字体
        AccountManager.setFontSizeLevel(textSizeLevel)
        // Runs on every font change, including the first call from onSuccess.
        RichText.initCacheDir(this)
        RichText.clear(this)
        //配置textView的的点击方法
        findViewById<TextView>(R.id.tv_attention).movementMethod = LinkMovementMethod.getInstance()
        // Both sizes are the captured base sizes multiplied by the FontSizeScale factors, applied
        // in pixels, so switching levels never compounds.
        findViewById<TextView>(R.id.tv_tittle).setTextSize(TypedValue.COMPLEX_UNIT_PX, defTitle * FontSizeScale.title())
        findViewById<TextView>(R.id.tv_attention).setTextSize(TypedValue.COMPLEX_UNIT_PX, defAttention * FontSizeScale.content())
        // Before the first load only the two text views change; after it, the content HTML is
        // passed through FontSizeScale.html and reloaded into the web view on every change.
        if (!::mBean.isInitialized) return
        mBean.activityContent
            .let(FontSizeScale::html)
            .let(webViewExt::loadHtml)
    }
}
