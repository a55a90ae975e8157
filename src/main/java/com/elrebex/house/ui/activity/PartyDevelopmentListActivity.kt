/*
 * Shows a paged list of articles fetched by a JSON POST, with pull-to-refresh and load-more on the
 * same list. initData builds the adapter, attaches the shared status view as its empty view and
 * starts the first load. Refresh and load-more set the load-more flag and page number through
 * setLoadMore and setPageNum before loadData sends the request. The response then either replaces
 * or extends the adapter data and advances the page. Tapping a row passes that article in the
 * bundle to the detail screen.
 */
package com.elrebex.house.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.PartyDevelopListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.util.ImageDecodeUtils

import kotlinx.android.synthetic.main.activity_party_development_list.*

import org.json.JSONException
import org.json.JSONObject

class PartyDevelopmentListActivity : BaseActivity(), OnRefreshLoadMoreListener {
    /**
     * The adapter's empty view, the retry listener and every request callback use this one status
     * view; getEmpty creates it on first call, so initData and initListener get the same instance
     * whichever runs first.
     */
    private var empty: CustomPageStatusView? = null

    override fun getContentView(): Int {
        return R.layout.activity_party_development_list
    }

    private fun getEmpty(): CustomPageStatusView? {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty
    }

    override fun initData() {
        initRefreshStyle(this, srl)
        text_title.text = intent.getStringExtra("funtionTitle")
        btn_more.visibility = View.GONE

        rv_list.layoutManager = LinearLayoutManager(this)
        myAdapter = object : BaseQuickAdapter<PartyDevelopListBean.Data.PartisanArticle, BaseViewHolder>(
            R.layout.item_party_development,
            null
        ) {

            override fun convert(helper: BaseViewHolder, item: PartyDevelopListBean.Data.PartisanArticle) {
                helper.setText(
                    R.id.tv_time,
                    item.createTime
                )
                    .setText(R.id.tv_title, item.title)
                // The picture view is shown only when headImage is non-empty; otherwise the else
                // branch hides it.
                if (!TextUtils.isEmpty(item.headImage)) {
                    helper.getView<View>(R.id.iv_pic).visibility = View.VISIBLE
                    // Uses the first entry of the small-picture list; when the list is empty or
                    // its first entry is empty, a fixed fallback URL is loaded instead.
                    val imageList = ImageDecodeUtils.getSmallPicList(item.headImage).let {
                        if (it.size == 0 || TextUtils.isEmpty(it[0])) {
                            "HTTP://aaa"
                        } else {
                            it[0]
                        }
                    }
                    Glide.with(context).load(imageList)
                        .placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default).into(helper.getView<ImageView>(R.id.iv_pic))
                } else {
                    // Hiding is needed because holders are recycled, so a row that showed a
                    // picture before would keep it visible.
                    helper.getView<View>(R.id.iv_pic).visibility = View.GONE
                }


            }
        }
        rv_list.adapter = myAdapter

        // The clicked article is stored under "bean" in the shared bundle, so the item class must
        // be Serializable.
        myAdapter.setOnItemClickListener { _, view, position ->
            val bean:PartyDevelopListBean.Data.PartisanArticle=myAdapter.data[position]
            bundle.putSerializable("bean",bean)
            startAct(bundle,PartyDevelopmentDetailActivity::class.java)
        }
        // The empty view is attached before the first request, so onStart can show the loading
        // state on the still-empty list.
        getEmpty()?.let { myAdapter.setEmptyView(it) }
        reLoadData()

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_go_back -> {
                finishAct()
            }
            else -> {

            }
        }
    }

    override fun initListener() {
        addClick(this@PartyDevelopmentListActivity, R.id.iv_go_back)
        // Retrying from the status view restarts from page 1 rather than repeating the failed
        // page.
        getEmpty()?.setOnErrorLoadRetryListener {
            reLoadData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()

    }

    /**
     * 上拉加载更多
     */
    fun loadMoreData(){
        // The page number is not changed here, because the previous successful response already
        // advanced it.
        setLoadMore(true)
        loadData()
    }

    /**
     * 刷新
     */
    fun reLoadData(){
        // Clearing the flag and resetting to page 1 makes onSuccess replace the list instead of
        // appending.
        setLoadMore(false)
        setPageNum(1)
        loadData()
    }

    /**
     * 加载数据逻辑
     */
    fun loadData() {
        // If a put throws, the fields added before it are kept and the request is still sent.
        var json = JSONObject()
        try {
            json.put(
                "communityUserId", AccountManager.getAccountUserInfo_orgUserId()
            )
            json.put("precinctId", AccountManager.getCurrentPrecinctId())
            json.put("pageCount", getPAGE_COUNT())
            json.put("pageNum", getPageNum())

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // tag(this) lets requests be cancelled by this activity as tag, and retryCount(3) lets
        // OkGo retry a failed call up to three times.
        OkGo.post<PartyDevelopListBean>(APIACCOUNT.queryPartisanArticle)
            .tag(this)
            .retryCount(3)
            .upJson(json.toString())
            .execute(object : JsonCallback<PartyDevelopListBean>(
                PartyDevelopListBean::class.java
            ) {
                override fun onStart(request: Request<PartyDevelopListBean, out Request<*, *>>?) {
                    super.onStart(request)
                    //只显示首次记载状态
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)

                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are stopped in every outcome, since the callback does not
                    // track which gesture started the request.
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)


                }

                override fun onSuccess(response: Response<PartyDevelopListBean>?) {
                    val body = response?.body()
                    // A null body or a code other than "0" is ignored, so the page number and the
                    // list stay unchanged.
                    if (body == null || "0" != body.code) return
                    // For example, after a refresh loads page 1 the number becomes 2, so the next
                    // load-more asks for page 2.
                    setPageNum(getPageNum()+1)
                    if (isLoadMore()) {
                        body.data?.partisanArticleList?.let { myAdapter.addData(it) }
                        // The flag is cleared after appending, so it applies only to this one
                        // request.
                        setLoadMore(false)
                    } else {
                        myAdapter.setList(body.data?.partisanArticleList)
                    }
                    // The no-data state is set only when the whole list is still empty after the
                    // update, not when just one page comes back empty.
                    if (myAdapter.data.isNullOrEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                    }


                }

                override fun onError(response: Response<PartyDevelopListBean>?) {
                    super.onError(response)
                    // The failure view is shown only when nothing is listed; otherwise a toast
                    // appears and the existing rows stay.
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }


            })
    }


    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var myAdapter: BaseQuickAdapter<PartyDevelopListBean.Data.PartisanArticle, BaseViewHolder>

}
