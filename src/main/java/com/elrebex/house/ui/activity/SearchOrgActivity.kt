/*
 * Searches organizations by a typed name and shows the paged results in a list. Tapping a row
 * opens the organization's detail screen for a result; if that screen returns RESULT_OK, this
 * screen returns RESULT_OK too and closes. Refresh, the search button and the error-retry action
 * restart at page 1, while load-more appends the next page. loadGeneration lets responses from an
 * older search be ignored. A lazily created status view acts as the adapter's empty view and shows
 * the loading, no-data and load-failure states.
 */
package com.elrebex.house.ui.activity

import android.content.Intent
import android.os.Bundle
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
import com.elrebex.house.bean.OrgSearchResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.APIACCOUNT

import kotlinx.android.synthetic.main.activity_search_org.*

import org.json.JSONException
import org.json.JSONObject

class SearchOrgActivity : BaseActivity(), OnRefreshLoadMoreListener {
    /**
     * Request code for the detail screen; onActivityResult acts only on this code.
     */
    val TO_DETAIL = 100
    private var empty: CustomPageStatusView? = null
    /**
     * Increases on each new search, but not on load-more, so each response can be matched to the
     * search that sent it.
     */
    private var loadGeneration = 0
    /**
     * Creates the status view on first call and returns that same instance after, so the adapter's
     * empty view and the retry listener refer to one object.
     */
    private fun getEmpty(): CustomPageStatusView = empty
            ?: CustomPageStatusView(this).also {
                empty = it
            }


    override fun getContentView(): Int = R.layout.activity_search_org

    override fun initListener() {
        addClick(this, rl_back, btn_more)
        // myAdapter is lateinit and is assigned in initData, so initData must run before this line
        // or the access throws.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as OrgSearchResultBean.DataBean.ListBean
            val bundle = Bundle()
            bundle.put("orgName", data.orgName)
            bundle.put("orgShortName", data.orgShortName)
            bundle.put("orgId", data.orgId)
            bundle.put("orgType", data.orgType)
            bundle.put("principalName", data.principalName)
            bundle.put("principalPhoneNum", data.principalPhoneNum)

            // The bundle carries the tapped row's organization fields to the detail screen.
            startActForResult(bundle, AddOrgDetailMsgActivity::class.java, TO_DETAIL)
        }
        getEmpty()?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(page_type: PageStatus) {
                reLoadData()
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_more -> {
                reLoadData()
            }

            R.id.rl_back -> finish()
        }
    }

    override fun initData() {
        initRefreshStyle(this, srl)
        rv_list.layoutManager = LinearLayoutManager(this)

        myAdapter = object : BaseQuickAdapter<OrgSearchResultBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_org_list, null) {
            override fun convert(holder: BaseViewHolder, item: OrgSearchResultBean.DataBean.ListBean) {
                holder.setText(R.id.tv_org_name, item.orgName)
            }

        }
        // The adapter starts with no data; rows arrive only from searchOrg.
        rv_list.adapter = myAdapter


        getEmpty()?.let { myAdapter.setEmptyView(it) }

        et_key_word.requestFocus()

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    fun loadMoreData() {
        isLoadMore = true
        searchOrg()
    }

    fun reLoadData() {
        isLoadMore = false
        pageNum = 1
        searchOrg()
    }

    fun searchOrg() {

        // The trimmed keyword must have at least two characters; for example " a " trims to "a",
        // which is rejected. The refresh and load-more indicators are stopped so they do not keep
        // spinning after the early return.
        if (et_key_word.text.trim().isNullOrEmpty() || et_key_word.text.trim().length < 2) {
            ToastUtils.normal("请输入要加入的机构名称(最少两个字提升搜索精度)")
            srl.finishRefresh()
            srl.finishLoadMore()
            return
        }
        // A new search takes a fresh number, and load-more keeps the current one. For example:
        // refresh gets 1, load-more also gets 1, then another refresh gets 2, so the late
        // load-more response tagged 1 is dropped in onSuccess.
        val generation = if (isLoadMore) loadGeneration else ++loadGeneration

        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", et_key_word.text.trim())
            // PAGE_COUNT and pageNum select the page; pageNum is 1 after reLoadData and goes up
            // only on a successful response.
            jsonObject.put("pageCount", PAGE_COUNT)
            jsonObject.put("pageNum", pageNum)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        OkGo.post<OrgSearchResultBean>(APIACCOUNT.queryOrgUrl)
                .tag(this)
                .retryCount(3)
                .upJson(jsonObject.toString())
                .execute(object : JsonCallback<OrgSearchResultBean>(OrgSearchResultBean::class.java) {
                    override fun onStart(request: Request<OrgSearchResultBean, out Request<Any, Request<*, *>>>?) {
                        super.onStart(request)
                        // The loading state appears only when the list is empty, so rows already
                        // shown stay visible during refresh or load-more.
                        if (myAdapter.data.isNullOrEmpty()) {
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                        }
                    }


                    override fun onFinish() {
                        super.onFinish()

                        srl.finishRefresh()
                        srl.finishLoadMore()
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)

                    }


                    override fun onSuccess(response: Response<OrgSearchResultBean>?) {
                        // Stale responses are ignored before they can change pageNum or the list.
                        if (generation != loadGeneration) return
                        if ("0" == response?.body()?.code) {
                            // The page counter advances only when the server code is "0", so after
                            // a failure load-more asks for the same page again.
                            pageNum++
                            if (isLoadMore) {
                                myAdapter.addData(response.body().data.list)
                                // Clearing the flag here makes the next search a replace unless
                                // loadMoreData sets it again.
                                isLoadMore = false
                            } else {
                                myAdapter.setList(response.body().data.list)
                            }
                            if (myAdapter.data.isNullOrEmpty()) {
                                getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                            }
                        }
                    }

                    override fun onError(response: Response<OrgSearchResultBean>?) {
                        super.onError(response)

                        // An empty list shows the failure page, whose retry calls reLoadData; a
                        // non-empty list keeps its rows and only shows a toast.
                        if (myAdapter.data.isNullOrEmpty()) {
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                        } else {
                            ToastUtils.normal("网络不稳定，请稍后重试")
                        }

                    }
                })
    }

    private lateinit var myAdapter: BaseQuickAdapter<OrgSearchResultBean.DataBean.ListBean, BaseViewHolder>


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the detail screen closes the search and passes RESULT_OK back
        // to this screen's caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_DETAIL) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

}
