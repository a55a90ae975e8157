/*
 * Shows the precinct list for the current organization and lets the user pick one. initData sets
 * up the title, a pull-to-refresh layout with load-more turned off and a list adapter, then calls
 * reLoadData. loadData posts the org id and user id, and its callback fills the adapter while one
 * lazily created status view shows loading, empty or failure states. Tapping a row stores that
 * precinct's id and name in AccountManager, starts MainActivity, returns RESULT_OK and finishes.
 * The back key is ignored and the back button is hidden, so picking a row is this screen's own way
 * to leave.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatusControl
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SearchPrecinctResultBean
import com.elrebex.house.bean.SearchPrecinctResultBean.DataBean.ListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

class SelectPrecinctActivity : BaseActivity(), OnRefreshLoadMoreListener {
    /**
     * Built on the first getEmpty call; the same view serves as the adapter's empty view and as
     * the loading, no-data and failure display.
     */
    private var empty: CustomPageStatusView? = null
    override fun getContentView(): Int = R.layout.activity_select_precinct

    override fun initListener() {
        addClick(this, R.id.rl_back)
        // Any status type's retry starts over from page one.
        getEmpty()?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> finishAct()
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "选择管理区"
        val textView: TextView = findViewById<TextView>(R.id.btn_more)
        textView.visibility = View.GONE
        val layout: RelativeLayout = findViewById<RelativeLayout>(R.id.rl_back)
        layout.visibility = View.GONE
        initRefreshStyle(this, findViewById<SmartRefreshLayout>(R.id.srl))
        // With load-more off, the layout only triggers refreshes, so each fetch it starts replaces
        // the list.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        myAdapter = object : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_org_list, null) {
            override fun convert(helper: BaseViewHolder, item: ListBean) {
                helper.setText(R.id.tv_content, item.precinctName)
            }
        }

        findViewById<RecyclerView>(R.id.rv_list).adapter = myAdapter
        // Attached before the first request so the loading state appears inside the list area.
        getEmpty()?.let { myAdapter.setEmptyView(it) }
        myAdapter.setOnItemClickListener { adapter, _, position ->
            val infoBean = adapter.data[position] as ListBean
            // The chosen precinct is stored before MainActivity starts.
            AccountManager.setCurrentPrecinctId(infoBean.precinctId)
            AccountManager.setCurrentPrecinctName(infoBean.precinctName)
            startAct(MainActivity::class.java)
            // The result is set before finishing so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finishAct()
        }
        reLoadData()
    }

    /**
     * Assigned in initData; the request callbacks read it, so loadData must not run before
     * initData.
     */
    private lateinit var myAdapter: BaseQuickAdapter<ListBean, BaseViewHolder>

    fun loadData() {
        val jsonObject = JSONObject()
        try {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put.
            jsonObject.put("id", AccountManager.getCurrentOrgId())
            jsonObject.put("userId", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The activity tag groups these requests under this screen, and a failed call is retried
        // up to three times before onError runs.
        OkGo.post<SearchPrecinctResultBean>(APIACCOUNT.queryPrecinctListByOrgIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<SearchPrecinctResultBean>(SearchPrecinctResultBean::class.java) {
                override fun onStart(request: Request<SearchPrecinctResultBean, out Request<*, *>>) {
                    super.onStart(request)
                    // The spinner shows only while the list is empty; a refresh over existing rows
                    // keeps them visible under the refresh header.
                    if (myAdapter.data.isEmpty()) {
                        val stateView = getEmpty()
                        stateView?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both animations are stopped, since either a refresh or a load-more may have
                    // started the request.
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    val stateView = getEmpty()
                    stateView?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<SearchPrecinctResultBean>?) {
                    val searchResultBean = response?.body()
                    // Only code "0" counts as success; any other code leaves the rows as they
                    // were.
                    if ("0" == searchResultBean?.code) {
                        // pageNum advances once per successful response, so after reLoadData sets
                        // 1, a success makes it 2.
                        pageNum++
                        if (isLoadMore) {
                            if (searchResultBean != null) {
                                // Load-more appends the page; the flag is then cleared so the next
                                // plain load replaces the rows.
                                myAdapter.addData(searchResultBean.getData().getList())
                            }
                            isLoadMore = false
                        } else {
                            if (searchResultBean != null) {
                                // setList replaces all rows, so a reload never duplicates earlier
                                // entries.
                                myAdapter.setList(searchResultBean.getData().getList())
                            }
                        }
                        // A successful but empty response switches to the no-data view.
                        val isEmpty = myAdapter.data == null || myAdapter.data.isEmpty()
                        if (isEmpty) {
                            val stateView = getEmpty()
                            stateView?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }

                }

                override fun onError(response: Response<SearchPrecinctResultBean>?) {
                    super.onError(response)
                    // With no rows there is nothing to show, so the failure view with its retry
                    // appears; otherwise the rows stay and a toast reports the failure.
                    if (myAdapter.data.isEmpty()) {
                        val stateView = getEmpty()
                        stateView?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }

    /**
     * super is not called, so the back key never closes the screen.
     */
    override fun onBackPressed() {
        // Ignores the back key.
    }

    /**
     * 下拉
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    /**
     * 上拉
     *
     * @param refreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    fun loadMoreData() {
        // Set before loadData so onSuccess appends instead of replacing.
        isLoadMore = true
        loadData()
    }

    fun reLoadData() {
        isLoadMore = false
        // Clearing the flag and resetting pageNum to 1 makes the response replace the list.
        pageNum = 1
        loadData()
    }

    /**
     * Creates at most one status view per activity instance and returns that same instance
     * afterwards.
     */
    private fun getEmpty(): CustomPageStatusView? {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty
    }
}
