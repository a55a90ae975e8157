/*
 * Shows the detail page for one community headline, taking the headline bean passed in the intent
 * under "bean", fetching its full HTML content by id, and rendering it in a web view. The content
 * can be read aloud. The title and content sizes follow a font-size level stored in
 * AccountManager, and changeTextSize both saves that level and re-renders. The read-aloud icon is
 * refreshed after a load and on every TtsEvent, and the EventBus registration lasts from onCreate
 * to onDestroy. headLineBean must be set in initData before any loading, reading or resizing runs.
 */
package com.elrebex.house.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.custom.imageview.CustomRoundAngleImageView
import com.elrebex.commonuimoudle.dialog.AdjustFontSizeDialog
import com.elrebex.commonuimoudle.dialog.FontSizeDialog
import com.elrebex.commonuimoudle.textview.FontSizeView
import com.elrebex.commonuimoudle.webview.NestedScrollWebView
import com.elrebex.commonuimoudle.webview.WebViewExt
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.bean.HeadlineDetailBean
import com.elrebex.house.bean.HeadlineListBean.DataBean.CommunityHeadlineListBean
import com.elrebex.house.base.addClick
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.PictureLookActivity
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

class HeadLineDetailActivity : BaseActivity() {
    lateinit var adjustFontSizeDialog: AdjustFontSizeDialog
    lateinit var headLineBean: CommunityHeadlineListBean
    /**
     * Lazy, so the view lookup waits until the layout is set; its first use is in changeTextSize.
     */
    private val webViewExt by lazy { WebViewExt(findViewById<NestedScrollWebView>(R.id.tv_content), this) }
    /**
     * Captures the title size in pixels on first access, which happens in changeTextSize before
     * its setTextSize call, so this keeps the layout's base size. Every rescale multiplies this
     * base rather than the current size: with a base of 48px, a scale of 1.25 gives 60px, and a
     * later scale of 1.0 returns to 48px, not 60px.
     */
    private val defTitle by lazy { findViewById<TextView>(R.id.tv_title).textSize }
    override fun getContentView(): Int {
        return R.layout.activity_head_line_detail

    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).setText("")
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        // A missing or wrongly typed "bean" extra makes this cast throw, so the activity needs
        // that extra to start.
        headLineBean = intent.extras?.getSerializable("bean") as CommunityHeadlineListBean
        loadData()
    }

    private fun initFontSizeDialog() {
        adjustFontSizeDialog =
            AdjustFontSizeDialog(this, AccountManager.getFontSizeLevel()).apply {
                setOnSelectTextFontSizeCallBack(object :
                    AdjustFontSizeDialog.OnSelectTextFontSizeCallBack {
                    override fun onSelectCallBack(it: Int) {
                        changeTextSize(it)
                    }

                })
            }
    }

    fun initPic() {
        val picList = ImageDecodeUtils.getSmallPicList(headLineBean.imageUrl)
        findViewById<RecyclerView>(R.id.rv_pic).visibility = View.GONE
        if (picList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rv_pic).visibility = View.VISIBLE
            val myAdapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_list, picList) {
                override fun convert(helper: BaseViewHolder, item: String) {
                    var icUrl = if (item.isEmpty()) "HTTP://aaa" else item
                    val request = Glide.with(context).load(icUrl)
                    request.placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default)
                        .into(
                            helper.getView<CustomRoundAngleImageView>(R.id.iv_pic)
                        )
                }
            }
            myAdapter.setOnItemClickListener { adapter, view, position ->
                //查看大图
                PictureLookActivity.startActivity(
                    this,
                    picList,
                    position
                )
            }
            findViewById<RecyclerView>(R.id.rv_pic).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_pic).adapter = myAdapter
            findViewById<RecyclerView>(R.id.rv_pic).isNestedScrollingEnabled = false
        }
    }

    /**
     * @description 请求头条详情。
     */
    fun loadData() {
        val jsonObject = JSONObject()
        // A failed put is only printed, and the request is still sent with whatever fields were
        // added.
        try {
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("headlineId", headLineBean.headlineId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The tag ties the request to this activity, and up to three retries are allowed before
        // onError runs.
        OkGo.post<HeadlineDetailBean>(APIACCOUNT.getCommunityHeadlineById)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<HeadlineDetailBean>(HeadlineDetailBean::class.java) {
                override fun onStart(request: Request<HeadlineDetailBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<HeadlineDetailBean>?) {
                    val body = response?.body()
                    // Only a body code of "0" updates the page; any other code leaves it
                    // unchanged, with the loading dialog still closed in onFinish.
                    if ("0" == body?.code) {
                        val headlineDetailBean: HeadlineDetailBean.DataBean = body!!.data
                        // Title and time come from the bean passed in the intent; only the content
                        // comes from this response.
                        findViewById<TextView>(R.id.tv_title).text = headLineBean.title
                        findViewById<TextView>(R.id.tv_time).text = headLineBean.operateTime
                        // The content is stored on the shared bean because getReadTxt and
                        // changeTextSize both read it from there.
                        headLineBean.content = headlineDetailBean.content
                        // Reapplying the saved level is what renders the fetched HTML. The TTS
                        // icon is refreshed after that, because the text it checks now includes
                        // the content.
                        changeTextSize(AccountManager.getFontSizeLevel())
                        updateTtsState()
                    }
                }

                override fun onError(response: Response<HeadlineDetailBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })


    }

    override fun initListener() {
        // Routes clicks on these four views to onClick.
        addClick(this, R.id.close, R.id.iv_read, R.id.btn_fontSize, R.id.text_title)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> {
                finishAct()
            }
            // Both views start speech with the title plus the plain-text content, and the title is
            // also passed separately.
            R.id.iv_read, R.id.text_title -> {
                TtsModule.speak(this, getReadTxt(), findViewById<TextView>(R.id.tv_title).text.toString())
            }
            R.id.btn_fontSize -> {
                // Each change in the dialog resizes and re-renders at once through changeTextSize.
                FontSizeDialog(
                    this,
                    AccountManager.getFontSizeLevel(),
                    object : FontSizeView.OnChangeCallbackListener {
                        override fun onChangeListener(it: Int) {
                            changeTextSize(it)
                        }

                    }).show()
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
     * Delivered on the main thread because the handler changes the read icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTtsEvent(event: TtsEvent) {
        updateTtsState()
    }

    private fun updateTtsState() {
        // The pause icon appears only when TtsModule reports this exact text as playing and
        // playback is active; every other case shows the play icon.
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

    // Title followed by the plain text of the HTML content
    private fun getReadTxt(): String {
        // Null content becomes an empty string, so before the detail loads the read text is just
        // the title followed by a space.
        val content = HtmlCompat.fromHtml(headLineBean.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        return findViewById<TextView>(R.id.tv_title).text.toString() +
                " " +
                content
    }

    private fun changeTextSize(textSizeLevel: Int) {
        // The level is saved first, since the FontSizeScale calls below receive no level of their
        // own.
        AccountManager.setFontSizeLevel(textSizeLevel)
        RichText.initCacheDir(this)
        RichText.clear(this)
        // Sets the size in pixels, matching the unit of defTitle, which textSize returns.
        findViewById<TextView>(R.id.tv_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, defTitle * FontSizeScale.title())
        // Null or empty content skips the web view load, so the title can still be resized before
        // the detail arrives.
        headLineBean.content?.takeUnless { it.isEmpty() }?.let {
            val scaleContent = FontSizeScale.html(headLineBean.content)
            webViewExt.loadHtml(scaleContent)
        }
    }
}
