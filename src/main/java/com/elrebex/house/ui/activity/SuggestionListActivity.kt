/*
 * Shows a paged, filterable list of resident proposals fetched from the server, and opens a detail
 * screen for a tapped entry. Every fetch goes through loadData, which posts the page number, page
 * size and status code as JSON. reLoadData resets to the first page and replaces the adapter
 * contents, while loadMoreData keeps the page and appends. The pageNum and isLoadMore values are
 * used but not declared here; they are shared between these entry points and the response
 * callback, which advances the page only after a successful reply. One lazily built status view
 * serves as the list's empty view and shows the loading, failure and no-data states.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatusControl
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuggestionListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.SuggestionDetailMsgActivity
import com.elrebex.house.ui.dialog.SuggestionSelectStatusPopWindow

import kotlinx.android.synthetic.main.activity_suggestion_list.*

import org.json.JSONException
import org.json.JSONObject

class SuggestionListActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Assigned in initData before the first load, and every callback reads its data, so a load
     * started before initData would throw UninitializedPropertyAccessException.
     */
    private lateinit var myAdapter: BaseQuickAdapter<SuggestionListBean.Data.DataBean, BaseViewHolder>
    private var empty: CustomPageStatusView? = null
    /**
     * Status code sent with each request; it is "99" until the filter popup returns another, and
     * reLoadData stores each choice so later pages and refreshes keep the same filter.
     */
    private var currentStatus: String = "99"

    /**
     * Builds the status view on first use and then reuses it, so the retry listener set in
     * initListener and the adapter's empty view are the same instance.
     */
    private fun getEmpty(): CustomPageStatusView {
        if (empty == null) empty = CustomPageStatusView(this)
        return empty!!
    }

    override fun getContentView(): Int = R.layout.activity_suggestion_list

    override fun initListener() {
        addClick(this, R.id.rl_back, R.id.btn_more)
        // Retrying from the error page repeats the first-page load with the current filter.
        getEmpty().setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> finishAct()

            R.id.btn_more -> {
                // The popup reports the picked status code as a string; passing it to reLoadData
                // restarts from page 1 with that filter.
                var pop: SuggestionSelectStatusPopWindow = SuggestionSelectStatusPopWindow(this,
                        object : SuggestionSelectStatusPopWindow.ClickCallBack {
                            override fun callBack(status: String) {
                                reLoadData(status.toString())

                            }
                        })

                // Drops the popup below the filter button, raised by 40 pixels.
                pop.showAsDropDown(btn_more, 0, -40)

            }
        }
    }

    override fun initData() {
        initRefreshStyle(this, srl)
        text_title.text = intent.getStringExtra("funtionTitle")
        btn_more.text = "筛选"
        rv_list.layoutManager = LinearLayoutManager(this)
        myAdapter = object : BaseQuickAdapter<SuggestionListBean.Data.DataBean, BaseViewHolder>(R.layout.item_suggestion_list, null) {
            override fun convert(holder: BaseViewHolder, item: SuggestionListBean.Data.DataBean) {
                holder.setText(R.id.tv_title, item.proposalTitle)
                holder.setText(R.id.tv_content, item.proposalContent)
                // The resident name comes first and the village follows in parentheses, e.g. name
                // "A" and village "B" give "A(B)".
                holder.setText(R.id.tv_user_name, "${item.inhabitantName}(${item.villageName})")
                holder.setText(R.id.tv_time, item.createTime)
                // The same words as the filter popup gives for these codes.
                holder.setText(R.id.tv_status, when (item.status) {
                    "0" -> "待处理"
                    "1" -> "处理中"
                    "2" -> "已处理"
                    "4" -> "已移除"
                    else -> ""
                })
            }
        }
        rv_list.adapter = myAdapter

        // Passes the tapped bean under the key "bean" and expects a result under TO_DETAIL, so a
        // RESULT_OK from the detail screen triggers a reload in onActivityResult.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = myAdapter.data[position]
            val bundle = bundle;
            bundle.putParcelable("bean", bean)
            startActForResult(bundle, SuggestionDetailMsgActivity::class.java, TO_DETAIL)
        }
        myAdapter.setEmptyView(getEmpty())

        // First fetch: page 1 with status "99".
        reLoadData()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    /**
     * Leaves pageNum where the last success put it, so the next page is requested, and the flag
     * makes onSuccess append instead of replace.
     */
    fun loadMoreData() {
        isLoadMore = true
        loadData(currentStatus)
    }

    /**
     * Resets to page 1 and tells onSuccess to replace the list. The status defaults to the filter
     * in use ("99" until one is picked).
     */
    fun reLoadData(status: String = currentStatus) {
        isLoadMore = false
        pageNum = 1
        currentStatus = status
        loadData(status)
    }


    /**
     * The "99" default applies only to a call with no argument; both callers in this class pass a
     * status.
     */
    fun loadData(status: String = "99") {
        val jObj = JSONObject()
        // A JSONException while building the body is only printed, and the request still goes out
        // with whatever fields were already put.
        try {
            jObj.put("communityUserId", AccountManager.getAccountUserInfo_orgUserId())
            jObj.put("precinctId", AccountManager.getCurrentPrecinctId())
            jObj.put("pageCount", PAGE_COUNT)
            jObj.put("pageNum", pageNum)
            jObj.put("status", status)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Tagged with the activity and retried up to 3 times, with the JSON object sent as the
        // request body.
        OkGo.post<SuggestionListBean>(APIACCOUNT.queryCommunityProposalListByParams)
                .tag(this)
                .retryCount(3)
                .upJson(jObj.toString())
                .execute(object : JsonCallback<SuggestionListBean>(SuggestionListBean::class.java) {
                    override fun onStart(request: Request<SuggestionListBean, out Request<Any, Request<*, *>>?>?) {
                        super.onStart(request)
                        // The loading page appears only when the list is empty, so a refresh or
                        // load-more keeps existing rows on screen.
                        if (myAdapter.data.isEmpty()) {
                            val emptyV = getEmpty()
                            emptyV.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                        }
                    }

                    // Stops both the refresh and the load-more indicators, whichever one started
                    // this request, and resets the status view.
                    override fun onFinish() {
                        super.onFinish()
                        srl.finishRefresh()
                        srl.finishLoadMore()
                        getEmpty().showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                    }

                    override fun onSuccess(response: Response<SuggestionListBean>?) {
                        val body = response?.body()
                        val code = body?.code
                        // Only code "0" counts as success; any other code leaves the list and the
                        // page number unchanged.
                        if ("0" == code) {
                            // The page advances before the rows are applied, so after page 1
                            // succeeds pageNum is 2 and the next load-more asks for page 2.
                            pageNum++
                            if (isLoadMore) {
                                myAdapter.addData(body?.data?.list!!)
                                isLoadMore = false
                            } else {
                                // Replaces all rows, which drops what earlier pages added under a
                                // previous filter.
                                myAdapter.setList(body?.data?.list)
                            }
                            val data = myAdapter.data
                            // The no-data state is checked after the list is replaced or extended,
                            // so it shows only when the result leaves the list empty.
                            if (data == null || data.isEmpty()) {
                                getEmpty().showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                            }
                        }
                    }

                    override fun onError(response: Response<SuggestionListBean>?) {
                        super.onError(response)
                        // If rows are already shown, a failure keeps them and shows a toast
                        // instead of the error page.
                        if (myAdapter.data.isEmpty()) {
                            getEmpty().showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                        } else {
                            ToastUtils.normal("网络不稳定，请稍后重试")
                        }
                    }
                })
    }

    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    private val TO_DETAIL = 0x01
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code or request code leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TO_DETAIL ->
                    reLoadData()
            }
        }
    }
}
