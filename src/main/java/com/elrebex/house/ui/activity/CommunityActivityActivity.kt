/*
 * Shows a searchable, paged list of community activities fetched from the server, with
 * pull-to-refresh and load-more. initData builds the list adapter and the search box, then starts
 * the first load. The search callbacks, the refresh gesture and the error-retry all go to
 * reLoadData, which restarts at page 1; load-more goes to loadMoreData, and both end in the single
 * POST made by loadData. The request paths and the network callback share pageNum, isLoadMore,
 * keyWords and loadGeneration: a success advances pageNum and either replaces or appends list
 * data. One lazily created status view is the adapter's empty view for the loading, no-data and
 * failure states.
 */
package com.elrebex.house.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatusControl
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonutils.span.CenterImageSpan
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.CommunityActivityListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.fragment.SearchInputFragment
import com.elrebex.house.util.ImageDecodeUtils

import kotlinx.android.synthetic.main.activity_community_activity.*

import org.json.JSONException
import org.json.JSONObject

class CommunityActivityActivity : BaseActivity(), OnRefreshLoadMoreListener {
    /**
     * Assigned in initSearchFragment during initData; onClick for view_cover relies on that having
     * run.
     */
    lateinit var mSearchInputFragment: SearchInputFragment
    /**
     * Sent as activityTitle in every request; it is updated as the user types, but only a finished
     * input or editor action triggers a reload.
     */
    var keyWords: String = ""
    /**
     * The same instance backs the adapter's empty view and the retry listener, so status changes
     * made anywhere show in the list.
     */
    private var empty: CustomPageStatusView? = null
    /**
     * Bumped only by reLoadData, so a response from any request sent before the latest reload is
     * ignored in onSuccess.
     */
    private var loadGeneration = 0
    /**
     * Creates the view on first call and returns that same one afterwards, so it is never null
     * once created.
     */
    private fun getEmpty(): CustomPageStatusView? {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty
    }

    override fun getContentView(): Int {
        return R.layout.activity_community_activity
    }

    /**
     * The adapter and empty view must exist before reLoadData at the end, because the request
     * callbacks read myAdapter.data.
     */
    override fun initData() {
        initRefreshStyle(this, srl)
        initSearchFragment()
        text_title.text = intent.getStringExtra("funtionTitle")
        btn_more.visibility = View.GONE
        rv_list.layoutManager = LinearLayoutManager(this)
        myAdapter = object : BaseQuickAdapter<CommunityActivityListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_community_activity, null) {
            override fun convert(helper: BaseViewHolder, item: CommunityActivityListBean.DataBean.ListBean) {
                helper.setText(R.id.tv_title, item.activityTitle)
                        .setText(R.id.tv_time, item.publishTime)

                var statusImg = helper.getView<ImageView>(R.id.iv_status)
                var rlCancleReson = helper.getView<RelativeLayout>(R.id.rl_cancle_reson)
                // Hidden first because rows are recycled; only the cancelled status below shows
                // the reason row again.
                rlCancleReson.visibility = View.GONE
                // Status 2 shows the cancelled image plus a reason line, while 3, 4 and 5 only
                // pick a status image.
                when (item.status) {
                    //利用图片代替status
                    2 -> {
                        statusImg.setImageResource(R.drawable.huodong_list_zt_quxiao_gray)
                        rlCancleReson.visibility = View.VISIBLE
                        var tvReason = helper.getView<TextView>(R.id.tv_reason)

                        // These pixel sizes become the drawable bounds, which the span uses to
                        // size the image inline.
                        val w = idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_126);
                        val h = idCtx.resources.getDimensionPixelSize(R.dimen.qb_px_34);

                        val beautyDrawable = ContextCompat.getDrawable(idCtx, R.drawable.huodong_list_titile_yuanyin_blue)

                        beautyDrawable!!.setBounds(0, 0, w, h);//必须设置图片大小，否则不显示
                        var spanStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
                        val myImageSpan: CenterImageSpan = CenterImageSpan(beautyDrawable);

                        //需要替换的文本的起始位置
                        var index = spanStringBuilder.length
                        //在spanStringBuilder中appen一个占位符，后续需要用图片代替该占位符
                        spanStringBuilder.append(" ")
                        //记录替换文本的终止位置
                        var lastindex = spanStringBuilder.length

                        //开始替换，注意第2和第3个参数表示从哪里开始替换到哪里替换结束（start和end）
                        //最后一个参数类似数学中的集合,[start, end)
                        spanStringBuilder.setSpan(myImageSpan, index, lastindex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // The finished text is the image at range [0, 1), a space, then the
                        // remark, so the image leads the reason.
                        spanStringBuilder.append(" ").append(item.remark);
                        tvReason.setText(spanStringBuilder)
                    }
                    3 -> statusImg.setImageResource(R.drawable.huodong_list_zt_weikaishi_blue)
                    4 -> statusImg.setImageResource(R.drawable.huodong_list_zt_jinxing_blue)

                    5 -> statusImg.setImageResource(R.drawable.huodong_list_zt_jieshu_gray)
                }

                if (!TextUtils.isEmpty(item.activityImageUrl)) {
                    helper.getView<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
                    var picList = ImageDecodeUtils.getSmallPicList(item.activityImageUrl)
                    // If the list is empty or its first entry is blank, the fixed literal is
                    // loaded instead; any failed load shows banner_default through error().
                    var imgUrl: String = if (picList.size == 0 || TextUtils.isEmpty(picList[0])) "HTTP://aaa" else picList[0]
                    Glide.with(context)
                            .load(imgUrl)
                            .placeholder(R.drawable.banner_default)
                            .error(R.drawable.banner_default)
                            .into(helper.getView<ImageView>(R.id.iv_pic))
                } else {
                    helper.getView<ImageView>(R.id.iv_pic).visibility = View.GONE

                }
            }

        }
        rv_list.adapter = myAdapter
        // Reads the bean at the tapped position and passes its activityId to
        // ActivitiesDetailActivity.
        myAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            var listBean:CommunityActivityListBean.DataBean.ListBean= adapter.data[position] as CommunityActivityListBean.DataBean.ListBean
            startAct(bundle.put("activityId",listBean.activityId),ActivitiesDetailActivity::class.java)
        })
        // Attached before the first load so the loading status set in onStart is visible over the
        // empty list.
        getEmpty()?.let { myAdapter.setEmptyView(it) }
        reLoadData()
    }

    override fun initListener() {
        // Routes taps on the back button and the search cover to onClick below.
        addClick(this, R.id.btn_back, R.id.view_cover)
        // Retry from the error view restarts at page 1 rather than repeating the failed page.
        getEmpty()?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    /**
     * Assigned in initData; the network callbacks read and update its data.
     */
    lateinit var myAdapter: BaseQuickAdapter<CommunityActivityListBean.DataBean.ListBean, BaseViewHolder>

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finishAct()
            }
            // The cover is shown while search input is active; tapping it dismisses the input
            // without reloading.
            R.id.view_cover -> {
                view_cover?.visibility = View.GONE
                mSearchInputFragment.initHideKeyboard()
            }
        }
    }

    private fun initSearchFragment() {
        mSearchInputFragment = SearchInputFragment.setSearchView(R.id.fragment_search, this)
        mSearchInputFragment
                .setCallBack(object : SearchInputFragment.SearchInputCallBack {
                    // The cover blocks taps on the list while the keyboard is up.
                    override fun onStartInputCallBack() {
                        view_cover?.visibility = View.VISIBLE
                    }

                    // Ending input and pressing the editor action both reload from page 1 with the
                    // latest keyWords.
                    override fun onFinishInputCallBack() {
                        view_cover?.visibility = View.GONE
                        reLoadData()
                    }

                    override fun onEditorActionCallBack(charSequence: CharSequence?) {
                        view_cover?.visibility = View.GONE
                        reLoadData()
                    }

                    override fun inputResultWordCallBack(charSequence: CharSequence?) {
                        keyWords = charSequence.toString()
                    }
                })

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    fun loadMoreData() {
        // Keeps pageNum and the generation, relying on the previous success having already
        // advanced pageNum to the next page.
        isLoadMore = true
        loadData()
    }

    fun reLoadData() {
        isLoadMore = false
        // Starting at page 1 together with isLoadMore false makes onSuccess replace the list
        // instead of appending.
        pageNum = 1
        loadGeneration++
        loadData()
    }

    fun loadData() {
        // Captured at send time so onSuccess can tell whether a reload started after this request.
        val generation = loadGeneration
        var jsonObject = JSONObject()
        // If put throws, the request is still sent with whatever fields were added before the
        // failure.
        try {
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("pageCount", PAGE_COUNT)
            jsonObject.put("pageNum", pageNum)
            jsonObject.put("activityTitle", keyWords)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request is tagged with this activity and retried up to three times before the error
        // callback.
        OkGo.post<CommunityActivityListBean>(APIACCOUNT.queryCommunityActivityListByParams)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<CommunityActivityListBean>(CommunityActivityListBean::class.java) {
                    override fun onStart(request: Request<CommunityActivityListBean, out Request<*, *>>?) {
                        super.onStart(request)
                        // The loading status appears only when there is nothing to show, so a
                        // refresh over existing rows keeps them visible.
                        if (myAdapter.data.isEmpty()) {
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Both indicators are finished because one callback serves both the
                        // refresh and load-more modes.
                        srl.finishRefresh()
                        srl.finishLoadMore()
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                    }

                    override fun onSuccess(response: Response<CommunityActivityListBean>?) {
                        // Drops stale pages, for example a load-more answer arriving after the
                        // user searched again.
                        if (generation != loadGeneration) return
                        val code = response?.body()?.code
                        val activityListBean = response?.body()
                        // Any code other than "0" leaves the list and pageNum untouched.
                        if ("0" == code) {
                            if (activityListBean != null) {
                                // Advanced only here, so after a reload page 1 succeeds, pageNum
                                // becomes 2 and the next load-more asks for page 2; a failed page
                                // is requested again.
                                pageNum++
                                if (isLoadMore) {
                                    var mList = activityListBean.data.list
                                    myAdapter.addData(mList)
                                    // Reset so a later response is not treated as an append unless
                                    // loadMoreData sets it again.
                                    isLoadMore = false
                                } else {
                                    myAdapter.setList(activityListBean.data.list)
                                }
                                // Checked after the update, so the no-data status appears only
                                // when the whole list is empty, not when just one page is.
                                if (myAdapter.data.isNullOrEmpty()) {
                                    getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                                }

                            }
                        }
                    }

                    override fun onError(response: Response<CommunityActivityListBean>?) {
                        super.onError(response)
                        // With no rows the error view offers retry; with rows already shown they
                        // stay and only a toast appears.
                        if (myAdapter.data.isEmpty()) {
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                        } else {
                            ToastUtils.normal("网络不稳定，请稍后重试")
                        }
                    }
                })

    }
}
