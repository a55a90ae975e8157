/*
 * Shows one vote's details, lets the user publish it, and lists its options either as choices or
 * as results. initData reads the vote passed in the intent and calls loadData. Its success
 * callback fills the header, applies the saved font size through changeTextSize, and hands the
 * response to initVoteOptionList, which picks one of six adapters by status and voteType. Font
 * scaling, text-to-speech and the fold toggle all share the title text, the HTML description in
 * mContent and the captured base text sizes. Publishing goes through a confirmation dialog built
 * from the vote end time, and a successful publish sets isChange so that going back returns
 * RESULT_OK.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.custom.imageview.CustomRoundAngleImageView
import com.elrebex.commonuimoudle.dialog.FontSizeDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonuimoudle.dialog.OkDialog
import com.elrebex.commonuimoudle.dialog.SubmitFailDialog
import com.elrebex.commonuimoudle.dialog.SubmitSuccessDialog
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonuimoudle.textview.FontSizeView
import com.elrebex.commonuimoudle.webview.WebViewExt
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.span.CenterImageSpan
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.bean.VoteDetailBean
import com.elrebex.house.bean.VoteListBeanResponse
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.util.ImageDecodeUtils
import com.elrebex.house.util.tts.TtsModule
import com.elrebex.prop.propuser.util.fontsize.FontSizeScale
import com.elrebex.prop.propuser.util.tts.TtsEvent
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_vote_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import zbc.com.cn.utils.OtherWise
import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.withData

class VoteDetailActivity : BaseActivity() {

    /**
     * Height that the content view's layoutParams held before the last collapse; expand() writes
     * it back. It stays 0 until collapse() has run once.
     */
    var viewHeight: Int = 0 //获取的高度
    /**
     * Built on first use, which happens in changeTextSize, and bound to tv_content; it loads the
     * rescaled description HTML.
     */
    private val webViewExt by lazy {
        WebViewExt(
            tv_content,
            this
        )
    }
    /**
     * Set to true only by a successful publish; onBackPressed then finishes with RESULT_OK for the
     * launching screen.
     */
    var isChange = false;
    /**
     * Vote handed over under the "bean" extra and assigned in initData; publish, the tip dialog
     * and the read-aloud title read it afterwards.
     */
    lateinit var mBean:VoteListBeanResponse.DataBean.VoteListBean
    override fun getContentView(): Int {
        return R.layout.activity_vote_detail
    }

    var title = ""
    /**
     * Raw description HTML from the detail response; changeTextSize rescales it for display, and
     * getReadTxt strips it to plain text for speech.
     */
    var mContent = ""
    /**
     * Read once, on first access, from tv_tittle's size in pixels. Every rescale multiplies this
     * base, so repeated level changes never compound.
     */
    private val defTitle by lazy {
        tv_tittle.textSize // 获取设置的字体，暂定只有这一个控件可动态设置，如有其他则要调用setItemTextSize方法
    }
    /**
     * Base pixel size for option texts. It is taken from the first TextView passed to
     * setItemTextSize and then shared by every adapter below.
     */
    var defOption = 0f
    /**
     * Rescales an option TextView from the shared base by the title factor. For example, a base of
     * 40 px at a factor of 1.25 gives 50 px. Rebinding rows after a level change picks up the new
     * factor.
     */
    fun setItemTextSize(textView: TextView) {
        if (defOption == 0f) {
            defOption = textView.textSize
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defOption * FontSizeScale.title())
    }

    /**
     * The launching intent must carry the vote under "bean"; its voteId drives the detail request.
     */
    override fun initData() {
        mBean = intent.extras?.getSerializable("bean") as VoteListBeanResponse.DataBean.VoteListBean
        var voteId = mBean.voteId
        loadData(voteId)
    }

    override fun initListener() {
        // Sends taps on the back, fold, publish, read-aloud and font-size views to onClick.
        addClick(this, R.id.iv_back, R.id.ll_fold, R.id.rl_publish,R.id.iv_read, R.id.ll_change_size)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            // Toggles the description between the fixed collapsed height and the height remembered
            // at the last collapse.
            R.id.ll_fold -> {
                if (expand) {
                    collapse(tv_content)
                } else {
                    expand(tv_content)
                }

            }
            R.id.rl_publish -> {
                showPublishTipDialog()
            }
            R.id.iv_read -> {
                // Speaks the title plus the plain-text description under the vote name; onTtsEvent
                // later refreshes the play/pause icon.
                TtsModule.speak(this,getReadTxt(),mBean.voteName)
            }

            R.id.ll_change_size -> {
                // Opens at the stored level; picking a level goes through changeTextSize.
                FontSizeDialog(
                    this,
                    AccountManager.getFontSizeLevel(),
                    object : FontSizeView.OnChangeCallbackListener {
                        // Saves the level and rescales the title and description. It then rebinds
                        // every row so convert() calls setItemTextSize again with the new factor.
                        override fun onChangeListener(level: Int) {
                            changeTextSize(level)
                            rv_list.adapter?.notifyDataSetChanged()
                        }
                    }).show()
            }
        }
    }

    /**
     * Chooses one of three dialogs by the time left until voteEndTime: already past, more than
     * eight hours, or eight hours or less.
     */
    private fun showPublishTipDialog() {
        val voteEndTime = mBean.voteEndTime
        val date = Util.stringTimeToLong(voteEndTime,"yyyy-MM-dd HH:mm:ss")
        // Milliseconds left until the vote ends; negative once the end time has passed.
        val divider = date - Util.getDateMilliscond()
        // A past end time only gets an OK notice; this branch never offers publish.
        if (divider<0) {
            val okDialog = OkDialog(ctx() as Activity)
            okDialog.tvMsg.text = "当前时间已经超过了要发布的投票截止时间，请在web端重新编辑"
            okDialog.show()
        } else if (divider>1000*60*60*8){
            var tipStr = "您将要发布的投票截止时间在"
            var finishStr = "，是否现在发布"
            var timeTip = Util.stringTimeToCalendarString(mBean.voteEndTime,"yyyy-MM-dd HH:mm:ss") 
            val tips= tipStr+ timeTip +finishStr
            val span = SpannableString(tips)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.apptheme))
            // Colors only the inserted time text: the span starts right after tipStr and runs for
            // timeTip's length.
            span.setSpan(colorSpan, tipStr.length, tipStr.length + timeTip.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            MessageDialog.Builder(this)
                .setMessage(span)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        publish(mBean.voteId)
                    }

                    override fun onCancel(dialog: BaseDialog?) {

                    }
                })
                .show()
        }else{
            // Reached when 0 ≤ divider ≤ 8 h, so the message is a countdown in hours and minutes.
            var tipStr = "您将要发布的投票距离截止时间还有"
            var finishStr = "，确定要现在开始?"
            // Minutes round up by adding 1, so exactly 30 minutes shows as 31. Example: 2 h 30 min
            // 10 s is 9,010,000 ms; 9,010,000 / 3,600,000 gives 2 hours, and (9,010,000 %
            // 3,600,000) / 60,000 + 1 gives 31, so the text is "2小时31分钟". Under one hour only
            // minutes appear; 45,000 ms gives "1分钟".
            var timeTip:String = if (divider/(1000*60*60) == 0L){
                (divider%(1000*60*60)/(60*1000)+1).toString()+"分钟"
            }else{
                (divider/(1000*60*60)).toString()+"小时"+(divider%(1000*60*60)/(60*1000)+1).toString() +"分钟"
            }
            val span = SpannableString(tipStr+timeTip+finishStr)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.apptheme))
            // Same coloring rule as above: the span covers just the countdown between the two
            // fixed phrases.
            span.setSpan(colorSpan, tipStr.length, tipStr.length + timeTip.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            MessageDialog.Builder(this)
                .setMessage(span)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        publish(mBean.voteId)
                    }

                    override fun onCancel(dialog: BaseDialog?) {

                    }
                })
                .show()
        }


    }

    /**
     * Stores the level, clears the RichText cache and rescales the title and description from
     * their captured bases. It ends by collapsing the description, so every size change leaves it
     * folded and re-records the unfolded height.
     */
    internal fun changeTextSize(textSizeLevel: Int) {
        AccountManager.setFontSizeLevel(textSizeLevel)
        /*删除缓存*/
        RichText.initCacheDir(this)
        RichText.clear(this)
        /*刷新界面*/

        tv_tittle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            defTitle * FontSizeScale.title()
        )
        // The description goes through FontSizeScale.html and is reloaded in full, not resized in
        // place.
        val scaleContent = FontSizeScale.html(mContent)
        webViewExt.loadHtml(scaleContent)
        collapse(tv_content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so TTS events reach only a live screen.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so updateTtsState may change iv_read directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTtsEvent(event: TtsEvent) {
        updateTtsState()
    }

    override fun onBackPressed() {
        // A publish during this visit reports RESULT_OK; otherwise the screen finishes with the
        // default result.
        if (isChange) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            finish()
        }
    }


    /**
     * Shows the pause icon only when TTS holds exactly this screen's text and is playing. A paused
     * state or different text shows the play icon.
     */
    internal fun updateTtsState(){
        if (TtsModule.isPlaying(getReadTxt())){
            if (TtsModule.isPlay())
                iv_read.setImageResource(R.drawable.icon_con_zanting_white)
            else
                iv_read.setImageResource(R.drawable.icon_con_open_white)
        }else
            iv_read.setImageResource(R.drawable.icon_con_open_white)
    }
    /**
     * Must build the same string that was passed to speak, or isPlaying will not match. The title
     * text includes the leading space that carries the status image span.
     */
    private fun getReadTxt(): String {
        return tv_tittle.text.toString() + " " + HtmlCompat.fromHtml(mContent, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
    var expand = false
    /**
     * Marks the view expanded, swaps the label and icon, and puts back the layout height saved by
     * the last collapse.
     */
    fun expand(view: View) {
        expand = true
        tv_fold.text = "收起"
        iv_fold.setImageResource(R.drawable.icon_con_shouqi_gray)
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        view.layoutParams.height = viewHeight
        view.requestLayout()
    }

    /**
     * Folds the view to a fixed 152 px layout height and keeps the prior height for expand().
     */
    fun collapse(view: View) {
        expand = false
        tv_fold.text = "展开"
        iv_fold.setImageResource(R.drawable.icon_con_zhankai_gray)
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This stores the height layoutParams holds while unfolded, which may be
        // WRAP_CONTENT (-2) rather than pixels. expand() puts that same value back.
        if (view.layoutParams.height != 152) {
            // Saved only when the height is not already 152, so collapsing twice keeps the
            // unfolded value instead of 152.
            viewHeight = view.layoutParams.height //记下展开时的布局高度
        }
        view.layoutParams.height = 152
        view.requestLayout()
    }

    /**
     * Posts employeeId and voteId as JSON with retryCount(3), tagged with this activity. A loading
     * dialog spans onStart to onFinish. Only code "0" fills the screen; other codes leave it
     * unchanged, and transport errors show a toast.
     */
    fun loadData(voteId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("employeeId", AccountManager.getEmployeeVoBean_employeeId())
            jsonObject.put("voteId", voteId)
        } catch (e: JSONException) {
            // The exception is only printed; the request is still sent with whatever fields were
            // put.
            e.printStackTrace()
        }
        OkGo.post<VoteDetailBean>(APIACCOUNT.queryVoteDetail).tag(this).retryCount(
            3
        )
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<VoteDetailBean>(VoteDetailBean::class.java) {
                override fun onStart(request: Request<VoteDetailBean, out Request<*, *>>) {
                    super.onStart(request)
                    createLoadingDialog()

                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<VoteDetailBean>?) {
                    val body = response?.body()
                    when (body?.code) {
                        "0" -> {
                            // The body cannot be null here, because its code matched "0".
                            val bean = body!!.data
                            tv_max_select.setText("最少选择${bean.minChoiceNum}项/最多${bean.maxChoiceNum}项")
                            tv_time.setText("${bean.voteEndTime}")
                            title = bean.voteName
                            mContent = bean.voteDesc
                            // Applies the saved level, which also loads the description HTML and
                            // collapses it.
                            changeTextSize(AccountManager.getFontSizeLevel())
                            // Runs after title and description are set, so the icon reflects
                            // whether TTS is already reading this text.
                            updateTtsState()
                            // Only status 0 shows the publish bar, while 1 and 2 hide it. Any
                            // other value leaves the visibility the layout gave it.
                            when (bean.status) {
                                0 -> rl_bottom?.visibility = View.VISIBLE
                                1 -> rl_bottom?.visibility = View.GONE
                                2 -> rl_bottom?.visibility = View.GONE
                            }
                            val w = idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_121)
                            val h = idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_55)

                            // Picks the status badge drawn before the title, with bounds starting
                            // 5 px down. An unknown status gets a transparent drawable with zero
                            // bounds.
                            val drawable = when (bean.status) {
                                0 -> {
                                    ContextCompat.getDrawable(idCtx, R.drawable.huodong_list_zt_weikaishi_blue)?.apply {
                                        setBounds(0, 5, w,h)
                                    }

                                }

                                1 -> {
                                    ContextCompat.getDrawable(idCtx, R.drawable.huodong_list_zt_jinxing_blue)?.apply {
                                        setBounds(0, 5, w,h)
                                    }

                                }
                                2 -> {
                                    ContextCompat.getDrawable(idCtx, R.drawable.huodong_list_zt_jieshu_gray)?.apply {
                                        setBounds(0, 5, w,h)
                                    }
                                }
                                else -> {
                                    ContextCompat.getDrawable(idCtx, R.color.transparent)?.apply {
                                        setBounds(0, 0, 0,0)
                                    }
                                }
                            }

                            // The first space only carries the image span over [start, start + 1).
                            // The second space separates the badge from the vote name.
                            tv_tittle.text = SpannableStringBuilder().apply {
                                val img = CenterImageSpan(drawable!!)
                                var start = this.length
                                append(" ")
                                setSpan(img, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                append(" ")
                                append(bean.voteName)
                            }

                            // 无主图时用默认背景，否则加载缩略图
                            val ext = if (bean.mainImageUrl.isBlank()) {
                                // A blank URL takes the Glide load inside withData, with the
                                // up-image background as placeholder and error. A non-blank URL
                                // yields OtherWise, and the otherwise block below loads its first
                                // small picture.
                                withData(
                                    Glide.with(this@VoteDetailActivity)
                                        .load(bean.mainImageUrl)
                                        .placeholder(R.drawable.huodong_up_img_bg)
                                        .error(R.drawable.huodong_up_img_bg)
                                        .into(iv_theme)
                                )
                            } else {
                                OtherWise
                            }
                            ext.otherwise {
                                // Uses the first entry of ImageDecodeUtils.getSmallPicList when it
                                // exists and is non-empty; otherwise url keeps its initial string.
                                val smallPicList = ImageDecodeUtils.getSmallPicList(bean.mainImageUrl)
                                var url = "HTTP://aaa"
                                    if(smallPicList.isNotEmpty()&&!TextUtils.isEmpty(smallPicList[0])){
                                        url = smallPicList[0]
                                    }
                                Glide.with(this@VoteDetailActivity)
                                    .load(url)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(iv_theme)
                            }

                            // Passes the whole data object on; its status and voteType pick the
                            // adapter.
                            initVoteOptionList(bean)
                        }
                    }
                }

                override fun onError(response: Response<VoteDetailBean>?) {
                    super.onError(response)
                    // Only a toast; OkGo's retryCount has already applied.
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })


    }

    /**
     * Options of the latest response, or an empty list when it has none; reassigned on every
     * initVoteOptionList call.
     */
    lateinit var optionList: List<VoteDetailBean.DataBean.OptionListBean>
    internal fun initVoteOptionList(bean: VoteDetailBean.DataBean?) {
        optionList = bean?.optionList
                ?: mutableListOf<VoteDetailBean.DataBean.OptionListBean>()
        // Status 0 gets the plain choice lists, and every other status gets result lists with
        // rates and counts. A voteType other than "Mimage", "Bimage" or "text" sets no adapter, so
        // rv_list keeps whatever it had.
        if (bean!=null&&bean?.status == 0) {
            when (bean?.voteType) {
                "Mimage" -> {
                    bean?.optionList?.apply {
                        initVoteMimageOptionList(this)
                    }
                }
                "Bimage" -> {
                    bean?.optionList?.apply {
                        initVoteBimageOptionList(this)
                    }
                }
                "text" -> {
                    bean?.optionList?.apply {
                        initVoteTextOptionList(this)
                    }

                }
            }   
        } else {
            when (bean?.voteType) {
                "Mimage" -> {
                    bean?.optionList?.apply {
                        initVoteResultMimageOptionList(this)
                    }
                }
                "Bimage" -> {
                    bean?.optionList?.apply {
                        initVoteResultBimageOptionList(this)
                    }
                }
                "text" -> {
                    bean?.optionList?.apply {
                        initVoteResultTextOptionList(this)
                    }

                }
            }

        }





    }

    /**
     * Single-column list of option texts numbered from 1 as "1.  ".
     */
    private fun initVoteTextOptionList(optionList: List<VoteDetailBean.DataBean.OptionListBean>) {
        var myAdapter: BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>?
        myAdapter =
                object : BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>(
                        R.layout.item_vote_option_only_word, null
                ) {
                    override fun convert(
                            helper: BaseViewHolder,
                            item: VoteDetailBean.DataBean.OptionListBean
                    ) {

                        // helper.position follows list order and this adapter adds no header, so
                        // the first row reads 1.
                        helper.setText(R.id.tv_serial, (helper.position + 1).toString() + ".  ")
                        helper.setText(R.id.tv_option, item.optionInfo.toString())
                        val tv_option = helper.getView<TextView>(R.id.tv_option)
                        setItemTextSize(tv_option)
                    }
                }
        myAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                val bean = adapter.data[position] as VoteDetailBean.DataBean.OptionListBean
            }
        })
        // The layout manager and adapter are attached before setList fills the rows.
        rv_list.layoutManager = LinearLayoutManager(this);
        rv_list.adapter = myAdapter
        myAdapter.setList(optionList)
    }

    /**
     * Single-column list with a serial, the option text and a rounded picture per row.
     */
    private fun initVoteMimageOptionList(optionList: List<VoteDetailBean.DataBean.OptionListBean>) {
        var myAdapter: BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>?
        myAdapter =
                object : BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>(
                        R.layout.item_vote_option_mimage, null
                ) {
                    override fun convert(
                            helper: BaseViewHolder,
                            item: VoteDetailBean.DataBean.OptionListBean
                    ) {

                        helper.setText(R.id.tv_serial, (helper.position + 1).toString())
                                .setText(R.id.tv_option, item.optionInfo)
                        val tv_option = helper.getView<TextView>(R.id.tv_option)
                        setItemTextSize(tv_option)
                        // An empty image URL loads banner_default directly. Otherwise the first
                        // small picture is loaded, with banner_default as placeholder and error.
                        if (!TextUtils.isEmpty(item.optionImageUrl)) {
                            val smallPicList = ImageDecodeUtils.getSmallPicList(item.optionImageUrl)
                            var url = "HTTP://aaa"
                            if(smallPicList.isNotEmpty()&&!TextUtils.isEmpty(smallPicList[0])){
                                url = smallPicList[0]
                            }

                            Glide.with(context)
                                    .load(url)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as CustomRoundAngleImageView)
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.banner_default)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as CustomRoundAngleImageView)
                        }

                    }
                }
        myAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                val bean = adapter.data[position] as VoteDetailBean.DataBean.OptionListBean
            }
        })
        rv_list.layoutManager = LinearLayoutManager(this);
        rv_list.adapter = myAdapter
        myAdapter.setList(optionList)
    }

    /**
     * Two-column grid of pictured options; the serial is padded with spaces, as in " 1 ".
     */
    private fun initVoteBimageOptionList(optionList: List<VoteDetailBean.DataBean.OptionListBean>) {
        var myAdapter: BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>?
        myAdapter =
                object : BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>(
                        R.layout.item_vote_option_bimage, null
                ) {
                    override fun convert(
                            helper: BaseViewHolder,
                            item: VoteDetailBean.DataBean.OptionListBean
                    ) {

                        helper.setText(R.id.tv_option, item.optionInfo)
                                .setText(R.id.tv_serial, " ${helper.position + 1} ")
                        val tv_option = helper.getView<TextView>(R.id.tv_option)
                        setItemTextSize(tv_option)
                        if (!TextUtils.isEmpty(item.optionImageUrl)) {
                            val smallPicList = ImageDecodeUtils.getSmallPicList(item.optionImageUrl)
                            var url = "HTTP://aaa"
                            if(smallPicList.isNotEmpty()&&!TextUtils.isEmpty(smallPicList[0])){
                                url = smallPicList[0]
                            }
                            Glide.with(context)
                                    .load(url)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as ImageView)
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.banner_default)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as ImageView)
                        }

                    }
                }
        myAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                val bean = adapter.data[position] as VoteDetailBean.DataBean.OptionListBean
            }
        })
        // Two spans per row, so options fill rows in pairs from left to right.
        rv_list.layoutManager = GridLayoutManager(this, 2);
        rv_list.adapter = myAdapter
        myAdapter.setList(optionList)
    }


    /**
     * Result version of the text list: each row adds the vote rate as a percentage, a progress bar
     * and the vote count in 票.
     */
    private fun initVoteResultTextOptionList(optionList: List<VoteDetailBean.DataBean.OptionListBean>) {
        var myAdapter: BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>?
        myAdapter =
                object : BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>(
                        R.layout.item_vote_result_option_only_word, null
                ) {
                    override fun convert(
                            helper: BaseViewHolder,
                            item: VoteDetailBean.DataBean.OptionListBean
                    ) {

                        helper.setText(R.id.tv_serial, (helper.position + 1).toString() + ".  ")
                        helper.setText(R.id.tv_option, item.optionInfo.toString())
                                .setText(R.id.tv_progress, Util.getDoubleToString(item.voteRate.toDouble(), 1) + "%")
                                .setText(R.id.tv_vote_num, item.voteCount.toString() + "票")
                        val tv_option = helper.getView<TextView>(R.id.tv_option)
                        setItemTextSize(tv_option)
                        // Text and bar round differently. A voteRate of 66.7 reads "66.7%" through
                        // Util.getDoubleToString with 1, but toInt() truncates the bar to 66.
                        var paogressBar = helper.getView<ProgressBar>(R.id.vote_progress)
                        paogressBar.progress = item.voteRate.toInt()
                    }
                }
        myAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                val bean = adapter.data[position] as VoteDetailBean.DataBean.OptionListBean
            }
        })
        rv_list.layoutManager = LinearLayoutManager(this);
        rv_list.adapter = myAdapter
        myAdapter.setList(optionList)
    }

    /**
     * Result version of the single-column picture list, with rate text, bar and count on top of
     * the image rules above.
     */
    private fun initVoteResultMimageOptionList(optionList: List<VoteDetailBean.DataBean.OptionListBean>) {
        var myAdapter: BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>?
        myAdapter =
                object : BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>(
                        R.layout.item_vote_result_option_mimage, null
                ) {
                    override fun convert(
                            helper: BaseViewHolder,
                            item: VoteDetailBean.DataBean.OptionListBean
                    ) {

                        helper.setText(R.id.tv_serial, (helper.position + 1).toString())
                                .setText(R.id.tv_option, item.optionInfo)
                                .setText(R.id.tv_progress, Util.getDoubleToString(item.voteRate.toDouble(), 1) + "%")
                                .setText(R.id.tv_vote_num, item.voteCount.toString() + "票")
                        val tv_option = helper.getView<TextView>(R.id.tv_option)
                        setItemTextSize(tv_option)
                        var paogressBar = helper.getView<ProgressBar>(R.id.vote_progress)
                        // The bar takes the truncated integer rate, like the text-only result
                        // list.
                        paogressBar.progress = item.voteRate.toInt()
                        if (!TextUtils.isEmpty(item.optionImageUrl)) {
                            val smallPicList = ImageDecodeUtils.getSmallPicList(item.optionImageUrl)
                            var url = "HTTP://aaa"
                            if(smallPicList.isNotEmpty()&&!TextUtils.isEmpty(smallPicList[0])){
                                url = smallPicList[0]
                            }
                            Glide.with(context)
                                    .load(url)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as CustomRoundAngleImageView)
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.banner_default)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as CustomRoundAngleImageView)
                        }

                    }
                }
        myAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                val bean = adapter.data[position] as VoteDetailBean.DataBean.OptionListBean
            }
        })
        rv_list.layoutManager = LinearLayoutManager(this);
        rv_list.adapter = myAdapter
        myAdapter.setList(optionList)
    }

    /**
     * Result version of the two-column grid, with the same rate, bar and picture rules as the
     * other result lists.
     */
    private fun initVoteResultBimageOptionList(optionList: List<VoteDetailBean.DataBean.OptionListBean>) {
        var myAdapter: BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>?
        myAdapter =
                object : BaseQuickAdapter<VoteDetailBean.DataBean.OptionListBean, BaseViewHolder>(
                        R.layout.item_vote_result_option_bimage, null
                ) {
                    override fun convert(
                            helper: BaseViewHolder,
                            item: VoteDetailBean.DataBean.OptionListBean
                    ) {

                        helper.setText(R.id.tv_option, item.optionInfo)
                                .setText(R.id.tv_serial, " ${helper.position + 1} ")
                                .setText(R.id.tv_progress, Util.getDoubleToString(item.voteRate.toDouble(), 1) + "%")
                                .setText(R.id.tv_vote_num, item.voteCount.toString() + "票")
                        var paogressBar = helper.getView<ProgressBar>(R.id.vote_progress)
                        // The bar takes the truncated integer rate; the text above keeps one
                        // decimal.
                        paogressBar.progress = item.voteRate.toInt()
                        val tv_option = helper.getView<TextView>(R.id.tv_option)
                        setItemTextSize(tv_option)
                        if (!TextUtils.isEmpty(item.optionImageUrl)) {
                            val smallPicList = ImageDecodeUtils.getSmallPicList(item.optionImageUrl)
                            var url = "HTTP://aaa"
                            if(smallPicList.isNotEmpty()&&!TextUtils.isEmpty(smallPicList[0])){
                                url = smallPicList[0]
                            }
                            Glide.with(context)
                                    .load(url)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as ImageView)
                        } else {
                            Glide.with(context)
                                    .load(R.drawable.banner_default)
                                    .placeholder(R.drawable.banner_default)
                                    .error(R.drawable.banner_default)
                                    .into(helper.getView(R.id.iv_pic) as ImageView)
                        }

                    }
                }
        myAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                val bean = adapter.data[position] as VoteDetailBean.DataBean.OptionListBean
            }
        })
        rv_list.layoutManager = GridLayoutManager(this, 2);
        rv_list.adapter = myAdapter
        myAdapter.setList(optionList)
    }

    /**
     * Posts orgUserId rather than employeeId, together with voteId, under the same retry, tag and
     * loading-dialog pattern as loadData.
     */
    fun publish(voteId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("voteId", voteId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuccessBean>(APIACCOUNT.publishVote).tag(this).retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {
                override fun onStart(request: Request<SuccessBean, out Request<*, *>>) {
                    super.onStart(request)
                    createLoadingDialog()

                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }
                override fun onSuccess(response: Response<SuccessBean>?) {
                    val body = response?.body()
                    // Code "0" sets isChange before any dialog, so back returns RESULT_OK even if
                    // the user never taps the button. Any other code, or a null body, shows
                    // body?.msg, and a null body prints as "null".
                    when (body?.code) {
                        "0" -> {
                            isChange = true;
                            SubmitSuccessDialog.Builder(this@VoteDetailActivity)
                                .setMessage("发布成功")
                                .setBtnText("知道了")
                                .setListener(object :SubmitSuccessDialog.OnListener{
                                    override fun onConfirm(dialog: BaseDialog?) {
                                        // The publish bar is hidden only when the success dialog
                                        // is confirmed.
                                        rl_bottom?.visibility = View.GONE
                                    }

                                }).show()

                        }

                        else -> SubmitFailDialog.Builder(this@VoteDetailActivity)
                            .setMessage("${body?.msg}")
                            .setBtnText("知道了")
                            .setListener(object : SubmitFailDialog.OnListener{
                                // Dismisses the failure dialog explicitly from its button.
                                override fun onConfirm(dialog: BaseDialog?) {dialog?.dismiss()}
                            }).show()
                    }
                }

                override fun onError(response: Response<SuccessBean>?) {
                    super.onError(response)
                    // Transport failure after OkGo's retries; the screen and isChange stay
                    // unchanged.
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }
}
