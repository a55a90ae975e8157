/*
 * Shows the precincts of the current organisation in a pull-to-refresh list and lets the user pick
 * one as the current precinct. searchPrecinct posts the current org id and fills myAdapter from
 * the response. It also moves a lazily created status view through its loading, no-data and
 * failure states. Both the status view's retry action and a pull-down refresh run searchPrecinct
 * again. Tapping a row writes that row's precinct name and id into AccountManager, sets RESULT_OK
 * and closes the screen.
 */
package com.elrebex.house.ui.activity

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
import com.elrebex.house.bean.SearchPrecinctResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import kotlinx.android.synthetic.main.activity_home_select_precint.*
import org.json.JSONException
import org.json.JSONObject

class HomeSelectPrecintActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Stays null until the first getEmpty call, which creates it once.
     */
    private var empty: CustomPageStatusView? = null

    private lateinit var myAdapter: BaseQuickAdapter<SearchPrecinctResultBean.DataBean.ListBean, BaseViewHolder>

    /**
     * Returns the same instance on every call, so the retry listener set in initListener and the
     * adapter's empty view set in initData are one view.
     */
    private fun getEmpty(): CustomPageStatusView {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty!!
    }

    override fun getContentView(): Int {
        return R.layout.activity_home_select_precint
    }


    /**
     * Reads myAdapter, so this relies on initData having assigned it first; reading an unassigned
     * lateinit property throws.
     */
    override fun initListener() {
        addClick(this, R.id.rl_back)
        getEmpty().setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                searchPrecinct()
            }
        })
        // The selection is stored before setResult, so a caller that receives RESULT_OK can read
        // the new precinct from AccountManager.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            myAdapter.data[position].also {
                AccountManager.setCurrentPrecinctName(it.precinctName)
                AccountManager.setCurrentPrecinctId(it.precinctId)
            }
            setResult(RESULT_OK)
            finishAct()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
        }
    }


    override fun initData() {
        initRefreshStyle(this, srl)
        text_title.text = "选择管理区"
        btn_more.visibility = View.GONE
        myAdapter = object : BaseQuickAdapter<SearchPrecinctResultBean.DataBean.ListBean, BaseViewHolder>(
            R.layout.item_home_select_precint
        ) {
            override fun convert(holder: BaseViewHolder, item: SearchPrecinctResultBean.DataBean.ListBean) {
                holder.apply {
                    // Mark the currently selected precinct
                    if (AccountManager.getCurrentPrecinctId() == item.precinctId) {
                        setVisible(R.id.iv_select, true)
                    } else {
                        setGone(R.id.iv_select, true)
                    }
                    setText(R.id.tv_precint, item.precinctName)
                }
            }
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = myAdapter
        myAdapter.setEmptyView(getEmpty())
        // Load-more is off, so the whole list arrives in one response and onLoadMore has nothing
        // to do.
        srl.setEnableLoadMore(false)
        searchPrecinct()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        searchPrecinct()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }


    /**
     * Posts a JSON body whose "id" is the current org id, with up to three retries. If the list is
     * still empty, a failure shows the status view's failure page with retry. If rows are already
     * loaded, a failure only shows a toast and keeps them.
     */
    private fun searchPrecinct() {
        OkGo.post<SearchPrecinctResultBean>(APIACCOUNT.queryPrecinctListByOrgIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(JSONObject().also {
                try {
                    it.put("id", AccountManager.getCurrentOrgId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
            .execute(object : JsonCallback<SearchPrecinctResultBean>(SearchPrecinctResultBean::class.java) {
                override fun onStart(request: Request<SearchPrecinctResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    // The loading status is shown only while the list is empty, so a
                    // pull-to-refresh over existing rows keeps them visible.
                    if (myAdapter.data.isEmpty()) {
                        getEmpty().showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    getEmpty().showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<SearchPrecinctResultBean>?) {
                    response?.body()?.let {
                        // Only code "0" replaces the list; any other code, or a null body, leaves
                        // the previous rows in place. A "0" response with an empty list switches
                        // to the no-data status.
                        if (it.code == "0") {
                            myAdapter.setList(it.data.list)
                            if (myAdapter.data.isEmpty()) {
                                getEmpty().showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                            }
                        }
                    }
                }

                override fun onError(response: Response<SearchPrecinctResultBean>?) {
                    super.onError(response)
                    if (myAdapter.data.isEmpty()) {
                        getEmpty().showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }
}
