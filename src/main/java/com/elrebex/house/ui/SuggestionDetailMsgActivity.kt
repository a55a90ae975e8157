/*
 * Shows one community proposal passed in through the intent, lets the user reply to it, optionally
 * end its handling, or transfer it to another precinct. initData reads the parcelable "bean" and
 * calls loadData, which posts the proposal id and fills a header view that sits above the reply
 * list. Taps are routed through onClick: replies go checkMsg → sendMsg, transfers go
 * loadTurnOutData → precinct dialog → confirm → turnOut, and the font dialog calls changeTextSize.
 * suggestionBean, isSelect and isChanged are shared across these steps, and isChanged decides
 * whether onBackPressed reports RESULT_OK to the caller.
 */
package com.elrebex.house.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.custom.imageview.CustomRoundAngleImageView
import com.elrebex.commonuimoudle.dialog.FontSizeDialog
import com.elrebex.commonuimoudle.dialog.MessageDialog
import com.elrebex.commonuimoudle.ext.getIdCtx
import com.elrebex.commonutils.Util
import com.elrebex.commonutils.customview.imageview.RoundImageView
import com.elrebex.commonutils.editutils.InputFilterHelper
import com.elrebex.commonutils.span.CenterImageSpan
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.bean.SuggestionDetailBean
import com.elrebex.house.bean.SuggestionListBean
import com.elrebex.house.bean.TurnOutPrecintListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.callback.SelectTurnOutCallBack
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.PictureLookActivity
import com.elrebex.house.ui.activity.ResidentMailDetailActivity
import com.elrebex.house.ui.dialog.SuggestionTurnOutDialog
import com.elrebex.house.util.ImageDecodeUtils
import com.elrebex.prop.propuser.util.fontsize.FontSizeScale
import org.json.JSONException
import org.json.JSONObject
import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.yes

class SuggestionDetailMsgActivity : BaseActivity() {
    /**
     * Set in initData before any request is built; reading it earlier throws because it is
     * lateinit. loadData overwrites its buildingId, which the transfer button checks.
     */
    lateinit var suggestionBean: SuggestionListBean.Data.DataBean
    /**
     * A single adapter holds the replies, with the detail header attached to it in initListener.
     */
    private val replyAdapter = SuggestionReplyAdapter()
    /**
     * Inflated without a parent so it can be handed to the adapter as a header. Every detail
     * widget lives inside it, so those lookups go through head.findViewById rather than the
     * activity's.
     */
    private val head by lazy {
        layoutInflater.inflate(R.layout.suggestion_detail_act_head, null)
    }
    /**
     * Becomes true after a successful reply or transfer; onBackPressed then returns RESULT_OK so
     * the opener can refresh.
     */
    var isChanged = false
    /**
     * Lazily captures the layout's original size in pixels. It is first read inside changeTextSize
     * before setTextSize runs, so scaling always starts from the unscaled size instead of
     * compounding; e.g. a 48px base at scale 1.2 gives 57.6px, and going back to scale 1.0 gives
     * 48px, not 57.6px.
     */
    private val defTitle by lazy {
        head.findViewById<TextView>(R.id.tv_title).textSize
    }
    private val defContent by lazy {
        head.findViewById<TextView>(R.id.tv_content).textSize
    }

    override fun getContentView(): Int {
        return R.layout.activity_suggestion_detail_msg
    }

    override fun initData() {
        setStatusBar()
        findViewById<TextView>(R.id.text_title).text = "详情"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        //禁止输入表情
        InputFilterHelper.setFilterTextEnterNoEmoji(findViewById(R.id.et_reply))
        // The screen cannot work without the passed proposal, so a missing "bean" extra fails
        // immediately with NullPointerException.
        suggestionBean =
            intent.extras?.getParcelable("bean") ?: throw  NullPointerException()
        loadData()
        // Starts with the collapsed bar; the expanded input bar only appears on tap or when the
        // keyboard opens.
        setInputDialogNormal()
    }

    /**
     * With keyboardEnable on, the listener swaps the bars on every keyboard change, so hiding the
     * keyboard also collapses the input bar.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, _ ->
                if (isPopup) {
                    setInputDialogInput()
                } else {
                    setInputDialogNormal()
                }
            }.init()
    }

    /**
     * Toggle for ending the handling along with a reply. setSelect flips it, sendMsg sends it as
     * status 1 or 0, and checkMsg asks for confirmation when it is set.
     */
    var isSelect: Boolean = false
    override fun initListener() {
        findViewById<RecyclerView>(R.id.rv_reply).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_reply).adapter = replyAdapter
        // Added before any data arrives; loadData fills the header's views in place on each load.
        replyAdapter.addHeaderView(head)
        // Pull-to-refresh only re-runs loadData; there is no paging.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(ClassicsHeader(this))
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadData()
        }
        // Registers these views with this activity; the ids are matched in onClick below. Three of
        // them are looked up in head because they live in the header layout.
        addClick(
            this,
            findViewById<RelativeLayout>(com.elrebex.house.R.id.rl_back),
            findViewById<RelativeLayout>(com.elrebex.house.R.id.rl_font_adjust),
            head.findViewById<RelativeLayout>(R.id.rl_turn_out),
            findViewById<TextView>(R.id.tv_send_msg),
            findViewById<RelativeLayout>(R.id.rl_select),
            head.findViewById<RoundImageView>(R.id.iv_user_head),
            findViewById<RelativeLayout>(R.id.ll_type_normal)
        )

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                onBackPressed()
            }
            R.id.rl_font_adjust -> {
                FontSizeDialog(
                    this,
                    AccountManager.getFontSizeLevel()
                ) {
                    changeTextSize(it)
                }.show()
            }
            R.id.tv_send_msg -> {
                checkMsg()
            }
            com.elrebex.commonuimoudle.R.id.rl_select -> {
                setSelect()
            }
            R.id.rl_turn_out -> {
                // buildingId is only known once loadData has stored it (or if the passed bean had
                // it), so a transfer before that only shows a toast.
                suggestionBean.buildingId.isNullOrEmpty()
                    .yes {
                        ToastUtils.normal("无数据，请稍候再试")
                    }
                    .otherwise {
                        loadTurnOutData()
                    }
            }
            R.id.iv_user_head -> {
                ResidentMailDetailActivity.startActivity(
                    this,
                    suggestionBean.inhabitantId.toString()
                )
            }
            // Tapping the collapsed bar expands the input bar and opens the keyboard.
            R.id.ll_type_normal -> {
                setInputDialogInput()
            }
        }
    }

    /**
     * Validates the trimmed text first: an empty value prompts for content, and fewer than 2
     * characters shows the 2-200 hint; e.g. " a " trims to "a", length 1, and is rejected. Ending
     * the handling blocks further replies, so that case goes through a confirm dialog and only
     * sends on confirm.
     */
    private fun checkMsg() {
        if (findViewById<EditText>(R.id.et_reply).text.trim().isEmpty()) {
            ToastUtils.normal("请输入回复内容")
            return
        }
        if (findViewById<EditText>(R.id.et_reply).text.trim().length < 2) {
            ToastUtils.normal("请输入2-200的内容")
            return
        }
        if (isSelect) {
            MessageDialog.Builder(this)
                .setMessage("确认结束受理吗？结束后不可回复")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        sendMsg()
                    }

                    override fun onCancel(dialog: BaseDialog) {
                    }
                })
                .show()
        } else {
            sendMsg()
        }
    }

    /**
     * Picks the icon from the current state and then flips it, so from false the selected icon is
     * shown and isSelect becomes true.
     */
    private fun setSelect() {
        if (isSelect) {
            findViewById<ImageView>(R.id.iv_select)
                .setImageResource(R.drawable.con_icon_end_nor_gray)
        } else {
            findViewById<ImageView>(R.id.iv_select)
                .setImageResource(R.drawable.con_icon_end_sel_gray)
        }
        isSelect = !isSelect
    }

    /*
    {
    "employeeId":"2",
    "precinctId":1,
    "replyContent":"string",
    "communityProposalId":"123",
    "replyType":"1",
    "status":1
}
     */
    private fun sendMsg() {
        // Builds the reply body shown above. status is 1 only when the end toggle is set, and the
        // text passes through Util.clearContinuousLineFeed before it is sent.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("employeeId", AccountManager.getEmployeeVoBean_employeeId())
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put(
                "replyContent",
                Util.clearContinuousLineFeed(findViewById<EditText>(R.id.et_reply).text.toString())
            )
            jsonObject.put("communityProposalId", suggestionBean.communityProposalId)
            jsonObject.put("replyType", "1")
            jsonObject.put("status", if (isSelect) 1 else 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // tag(this) ties the request to this activity by tag, and retryCount(3) lets OkGo retry.
        // The loading dialog spans onStart to onFinish, so it closes on success and failure alike.
        OkGo.post<SuccessBean>(APIACCOUNT.replyCommunityProposal)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object :
                JsonCallback<SuccessBean>(SuccessBean::class.java) {
                override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<SuccessBean>?) {
                    // Only code "0" counts as success. It reloads the detail so the new reply and
                    // status show, clears the input, and marks the result as changed.
                    if ("0" == response?.body()?.code) {
                        loadData()
                        findViewById<EditText>(R.id.et_reply).setText("")
                        isChanged = true
                    }
                }

                override fun onError(response: Response<SuccessBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })

    }

    /*
    {
    "buildingId": "string",
    "ignorePrecinctId": "string"
}
     */

    private fun loadTurnOutData() {
        // Sends the proposal's building and passes the current precinct as ignorePrecinctId when
        // asking for precincts the proposal can be sent to.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("buildingId", suggestionBean.buildingId)
            jsonObject.put("ignorePrecinctId", AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<TurnOutPrecintListBean>(APIACCOUNT.queryProposalPrecinctList)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object :
                JsonCallback<TurnOutPrecintListBean>(TurnOutPrecintListBean::class.java) {
                override fun onStart(request: Request<TurnOutPrecintListBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<TurnOutPrecintListBean>?) {
                    if ("0" == response?.body()?.code) {
                        // An empty list shows a toast and a non-empty one opens the picker. If
                        // data or list is null, the safe-call chain yields null and neither branch
                        // runs.
                        response?.body()?.data?.list?.isEmpty()
                            ?.yes {
                                ToastUtils.normal("当前无转出机构")
                            }
                            ?.otherwise {
                                // The picker reports the chosen precinct's id and name, and the
                                // user confirms by name before turnOut is called with that id.
                                val bean = object : SelectTurnOutCallBack {
                                    override fun callBack(id: String, name: String) {
                                        MessageDialog.Builder(this@SuggestionDetailMsgActivity)
                                            .setMessage("确认转出到${name}吗")
                                            .setConfirm(getString(R.string.common_confirm))
                                            .setCancel(getString(R.string.common_cancel))
                                            .setListener(object : MessageDialog.OnListener {
                                                override fun onConfirm(dialog: BaseDialog) {
                                                    turnOut(id)
                                                }

                                                override fun onCancel(dialog: BaseDialog) {
                                                    ToastUtils.normal("已取消")
                                                }
                                            }).show()
                                    }
                                }
                                SuggestionTurnOutDialog(
                                    this@SuggestionDetailMsgActivity,
                                    response?.body()?.data?.list!!,
                                    bean
                                )
                                    .show()
                            }

                    }
                }

                override fun onError(response: Response<TurnOutPrecintListBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })

    }

    /*
    {
        "communityUserId":"2",
        "communityProposalId":"2",
        "newPrecinctId":"88888888"
    }
    */
    internal fun turnOut(id: String) {
        // Posts the current user, the proposal and the target precinct id. On code "0" it marks
        // the result changed and leaves through onBackPressed, so the caller receives RESULT_OK;
        // any other code shows a failure toast.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("communityUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("communityProposalId", suggestionBean.communityProposalId)
            jsonObject.put("newPrecinctId", id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuccessBean>(APIACCOUNT.passOnCommunityProposal)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object :
                JsonCallback<SuccessBean>(SuccessBean::class.java) {
                override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onSuccess(response: Response<SuccessBean>?) {
                    if ("0" == response?.body()?.code) {
                        isChanged = true
                        ToastUtils.normal("已转出")
                        onBackPressed()
                    } else {
                        ToastUtils.normal("转出失败，请重试")
                    }
                }

                override fun onError(response: Response<SuccessBean>?) {
                    super.onError(response)
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }

    /*
    {
    "orgUserId":"2",
    "communityProposalId":"2"
}
     */
    fun loadData() {
        // Requests the proposal detail for the current user. It runs on open, on pull-to-refresh
        // and after each successful reply, and it rebuilds the whole header from the response
        // every time.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("communityProposalId", suggestionBean.communityProposalId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SuggestionDetailBean>(APIACCOUNT.queryCommunityProposalDetailById)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object :
                JsonCallback<SuggestionDetailBean>(SuggestionDetailBean::class.java) {

                override fun onStart(request: Request<SuggestionDetailBean, out Request<*, *>>?) {
                    super.onStart(request)
                    createLoadingDialog()
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<SuggestionDetailBean>?) {
                    // The refresh spinner is stopped before the code check here and also in
                    // onError, so it ends whatever the outcome.
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    if ("0" == response?.body()?.code) {
                        val bean = response?.body()?.data
                        val communityProposalVo = bean?.communityProposalVo
                        val communityProposalReplyListVo = bean?.communityProposalReplyListVo
                        // A trailing space is appended so the status icon can replace the last
                        // character; e.g. a 2-character title becomes length 3 and the span covers
                        // [2, 3).
                        val ss = SpannableString(communityProposalVo?.proposalTitle + " ")
                        val len = ss.length
                        val status = communityProposalVo?.status
                        // Status "0", "1", "2" and "4" each choose their own icon; any other value
                        // reuses the "0" icon.
                        val drawable = ContextCompat.getDrawable(
                            this@SuggestionDetailMsgActivity, when (status) {
                                "0" -> R.drawable.jianyi_list_zt_daishouli_blue
                                "1" -> R.drawable.jianyi_list_zt_shoulizhong_blue
                                "2" -> R.drawable.jianyi_list_zt_shouli_end_gray
                                "4" -> R.drawable.jianyi_list_zt_yishanchu_gray
                                else -> R.drawable.jianyi_list_zt_daishouli_blue
                            }
                        )
                        // An image span draws its drawable within its bounds, so they are set to
                        // the intrinsic size before wrapping.
                        drawable?.setBounds(
                            0,
                            0,
                            drawable!!.intrinsicWidth,
                            drawable!!.intrinsicHeight
                        )
                        val span = drawable?.let {
                            CenterImageSpan(
                                it,
                                getIdCtx().resources.getDimensionPixelSize(com.elrebex.house.R.dimen.qb_px_6)
                            )
                        }
                        ss.setSpan(span, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        head.findViewById<TextView>(R.id.tv_title).text = ss
                        // Reformats the server time from seconds precision to minutes, e.g.
                        // "…12:30:45" becomes "…12:30".
                        head.findViewById<TextView>(R.id.tv_time).text =
                            Util.stringTimeToString(
                                communityProposalVo?.createTime,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm"
                            )
                        head.findViewById<TextView>(R.id.tv_content).text =
                            communityProposalVo?.proposalContent
                        head.findViewById<TextView>(R.id.tv_user_name).text =
                            "${communityProposalVo?.inhabitantName}(${communityProposalVo?.villageName})"
                        // Stored back so the transfer button's buildingId check passes after a
                        // successful load.
                        suggestionBean.buildingId = communityProposalVo?.buildingId
                        Glide.with(this@SuggestionDetailMsgActivity)
                            .load(communityProposalVo?.imageUrl ?: "")
                            .placeholder(R.drawable.ic_moren_touxiang_boy)
                            .error(R.drawable.ic_moren_touxiang_boy)
                            .into(head.findViewById<RoundImageView>(R.id.iv_user_head))
                        // For status "2" or "4" the transfer row, its divider and the reply bar
                        // are hidden; any other status shows them again, since the same header is
                        // reused across reloads.
                        if (status == "2" || status == "4") {
                            head.findViewById<RelativeLayout>(R.id.rl_turn_out)?.visibility =
                                View.GONE
                            head.findViewById<View>(R.id.view1)?.visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.ll_type_normal)?.visibility =
                                View.GONE
                        } else {
                            head.findViewById<RelativeLayout>(R.id.rl_turn_out)?.visibility =
                                View.VISIBLE
                            head.findViewById<View>(R.id.view1)?.visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.ll_type_normal)?.visibility =
                                View.VISIBLE
                        }
                        // A missing imageUrls value becomes an empty string, which hides the
                        // picture grid in initPic.
                        initPic(communityProposalVo?.imageUrls ?: "")
                        initReply(communityProposalVo, communityProposalReplyListVo)
                        // Re-applies the saved font level after the header text has been replaced.
                        changeTextSize(AccountManager.getFontSizeLevel())
                    }
                }

                override fun onError(response: Response<SuggestionDetailBean>?) {
                    super.onError(response)
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            })
    }

    /**
     * For a non-empty url string, getSmallPicList turns it into a list shown in a 3-column grid,
     * with a new adapter on each load. Tapping an item opens PictureLookActivity with the same
     * list and the tapped position; an empty string hides the grid instead.
     */
    private fun initPic(picUrl: String) {
        if (!TextUtils.isEmpty(picUrl)) {
            head.findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
            val smallPic = ImageDecodeUtils.getSmallPicList(picUrl)
            val adapter = object :
                BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_suggestion_pic, null) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    Glide.with(context)
                        .load(item)
                        .placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default)
                        .into(holder.getView<View>(R.id.iv_iamgeview) as CustomRoundAngleImageView)
                }
            }
            head.findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(this, 3)
            head.findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
            // The grid sits inside the header of a scrolling list, so its own nested scrolling is
            // turned off and the outer list does the scrolling.
            head.findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false
            adapter.setList(smallPic)
            adapter.setOnItemClickListener { _, _, position ->
                PictureLookActivity.startActivity(
                    this@SuggestionDetailMsgActivity,
                    smallPic,
                    position
                )
            }
        } else {
            head.findViewById<RecyclerView>(R.id.rv_list)?.visibility = View.GONE
        }
    }

    private fun initReply(
        communityProposalVo: SuggestionDetailBean.CommunityProposalVo?,
        bean: SuggestionDetailBean.CommunityProposalReplyListVo?
    ) {
        // Shows the reply count in brackets, e.g. "(3)" for three replies.
        head.findViewById<TextView>(R.id.tv_reply_count).text = "(${bean?.list?.size})"
        // The adapter gets the proposal owner's avatar and name for its rows; null values become
        // empty strings.
        replyAdapter.ownerImageUrl = communityProposalVo?.imageUrl ?: ""
        replyAdapter.ownerUserName = communityProposalVo?.inhabitantName ?: ""
        findViewById<RecyclerView>(R.id.rv_reply).isNestedScrollingEnabled = false
        replyAdapter.setList(bean?.list)
    }

    /**
     * Only when a reply or transfer succeeded is RESULT_OK set before finishing; otherwise the
     * activity finishes without setting a result.
     */
    override fun onBackPressed() {
        isChanged.yes {
            setResult(RESULT_OK)
            finish()
        }.otherwise {
            finish()
        }
    }

    private fun changeTextSize(textSizeLevel: Int) {

        // The level is saved before any size is computed, because the FontSizeScale calls below
        // take no argument.
        AccountManager.setFontSizeLevel(textSizeLevel)
        // Title and content are sized in pixels from the captured defaults times their scale, so
        // repeated changes never stack.
        head.findViewById<TextView>(R.id.tv_title)
            .setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                defTitle * FontSizeScale.title()
            )
        head.findViewById<TextView>(R.id.tv_content)
            .setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                defContent * FontSizeScale.content()
            )
        //reply
        replyAdapter.notifyDataSetChanged()
    }

    /**
     * Collapsed state: shows the tap-to-reply bar and hides the input bar. It is called at start
     * and whenever the keyboard hides.
     */
    private fun setInputDialogNormal() {
        findViewById<RelativeLayout>(R.id.ll_type_normal)?.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ll_type_input)?.visibility = View.GONE
    }

    /**
     * Expanded state: swaps the bars and opens the keyboard on the reply field.
     */
    private fun setInputDialogInput() {
        findViewById<RelativeLayout>(R.id.ll_type_normal)?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ll_type_input)?.visibility = View.VISIBLE
        showKeyboard(findViewById<EditText>(R.id.et_reply))
    }

    /**
     * The field is focused before showSoftInput because the keyboard is shown for a focused view;
     * the call is skipped if the service lookup gives null.
     */
    private fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }
    }
}
