/*
 * Shows a paged, pull-to-refresh list of community headlines fetched from the server, and opens a
 * detail screen for the tapped item. initData builds the list and adapter, then calls reLoadData.
 * Refresh goes through reLoadData and load-more goes through loadMoreData; each sets the load-more
 * flag, reload also resets the page to 1, and both then call loadData to post a JSON request. The
 * response callback either appends to or replaces the adapter data according to that flag, and
 * advances the page number on success. It also drives one lazily created status view, which also
 * serves as the adapter's empty view.
 */
package com.elrebex.house.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.imageview.CustomRoundAngleImageView
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatusControl
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.HeadlineListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.util.ImageDecodeUtils

import org.json.JSONException
import org.json.JSONObject

class CommunityHeadlineActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Assigned in initData before the first request, because every response callback reads its
     * data.
     */
    private lateinit var myAdapter: BaseQuickAdapter<HeadlineListBean.DataBean.CommunityHeadlineListBean, BaseViewHolder>

    private var empty: CustomPageStatusView? = null

    /**
     * Creates the status view on the first call and returns the same instance afterwards, so the
     * retry listener set in initListener and the empty view handed to the adapter in initData are
     * one object.
     */
    private fun getEmpty(): CustomPageStatusView? {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty
    }

    override fun getContentView(): Int {
        return R.layout.activity_community_headline
    }

    override fun initListener() {
        addClick(this, R.id.iv_back)
        // Retrying from an error state restarts from the first page rather than repeating the
        // failed page.
        getEmpty()?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finishAct()
        }
    }


    override fun initData() {
        initRefreshStyle(this, findViewById(R.id.srl))
        // The title comes from the "funtionTitle" extra and is null if the caller did not supply
        // it.
        findViewById<TextView>(R.id.text_title).text = intent.getStringExtra("funtionTitle")
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)

        myAdapter =
            object : BaseQuickAdapter<HeadlineListBean.DataBean.CommunityHeadlineListBean, BaseViewHolder>(
                R.layout.item_headline,
                null
            ) {

                override fun convert(
                    holder: BaseViewHolder,
                    item: HeadlineListBean.DataBean.CommunityHeadlineListBean
                ) {


                    holder.run {
                        setText(R.id.tv_con_time, item.operateTime)
                            .setText(R.id.tv_title, item.title)
                    }




                    // Rows are recycled, so the image visibility is set in both branches;
                    // otherwise a row without an image could keep a previous row's picture.
                    if (!TextUtils.isEmpty(item.imageUrl)) {
                        holder.getView<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
                        // Only the first entry of the decoded list is displayed.
                        val normalPicList = ImageDecodeUtils.getSmallPicList(item.imageUrl)
                        // Fall back to an invalid address so the error drawable is shown
                        val url = if (normalPicList.size == 0 || TextUtils.isEmpty(normalPicList[0])) {
                            "HTTP://aaa"
                        } else {
                            normalPicList[0]
                        }
                        Glide.with(context).load(url)
                                .placeholder(R.drawable.banner_default)
                                .error(R.drawable.banner_default)
                                .into(holder.getView<CustomRoundAngleImageView>(R.id.iv_pic))
                    } else {
                        holder.getView<CustomRoundAngleImageView>(R.id.iv_pic).visibility = View.GONE
                    }


                }
            }

        findViewById<RecyclerView>(R.id.rv_list).adapter = myAdapter

        myAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The whole tapped item is passed as a Serializable under the key "bean".
                val item = myAdapter.data[position]
                startAct(getBundle().apply {
                    putSerializable("bean", item)
                }, HeadLineDetailActivity::class.java)
            }
        })
        // The adapter shows this view only while it has no items, so the status changes in
        // loadData are visible only for an empty list.
        getEmpty()?.let {
            myAdapter.setEmptyView(it)
        }
        reLoadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    fun loadMoreData() {
        setLoadMore(true)
        loadData()
    }

    /**
     * The flag and page are set before loadData because onSuccess reads isLoadMore and the request
     * reads pageNum.
     */
    fun reLoadData() {
        setLoadMore(false)
        setPageNum(1)
        loadData()
    }


    fun loadData() {

        val jsonObject = JSONObject()
        // A failed put is only printed, and the request is still sent with whatever fields were
        // already added.
        try {
            jsonObject.put("communityUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("pageCount", PAGE_COUNT)
            jsonObject.put("pageNum", pageNum)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request is tagged with this activity and retried up to three times before onError
        // runs.
        OkGo.post<HeadlineListBean>(APIACCOUNT.getQueryCommunityHeadlineListForPropUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<HeadlineListBean>(HeadlineListBean::class.java) {
                override fun onStart(request: Request<HeadlineListBean, out Request<*, *>>?) {
                    super.onStart(request)
                    // The loading state is shown only for an empty list, so a refresh over
                    // existing rows leaves them visible.
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are finished whichever gesture started the request, which
                    // also covers the initial load from initData.
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }


                override fun onSuccess(response: Response<HeadlineListBean>?) {
                    val body = response?.body()
                    val code = body?.code
                    // A missing body or a code other than "0" returns early and changes neither
                    // the page number nor the list.
                    if (body == null || "0" != code) {
                        return
                    }
                    // For example, a reload fetches page 1 and leaves pageNum at 2, so the next
                    // load-more asks for page 2 and appends it.
                    ++pageNum
                    if (isLoadMore) {
                        myAdapter.addData(body.data.communityHeadlineList)
                        // The flag is cleared only after a successful append, and reLoadData also
                        // clears it before any later refresh.
                        isLoadMore = false
                    } else {
                        myAdapter.setList(body.data.communityHeadlineList)
                    }
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                    }
                }

                override fun onError(response: Response<HeadlineListBean>?) {
                    super.onError(response)
                    // The fail state is used only when nothing is shown; with rows already listed,
                    // a toast is shown and the rows stay.
                    if (myAdapter.data.isEmpty()) {

                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }
}
