/*
 * Lists the villages of the account's current precinct and opens the resident mail list for the
 * tapped one. initData sets up the list, adapter and a shared status view, then calls reLoadData.
 * Pull-to-refresh and the status view's retry go through that same path. loadData posts the org
 * user id and precinct id as JSON, and its callback replaces or appends the adapter data depending
 * on the inherited isLoadMore flag.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.elrebex.house.bean.SearchVillageByDistinctBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import org.json.JSONException
import org.json.JSONObject

class ResidentMailListSelectVillageActivity : BaseActivity(),
    OnRefreshLoadMoreListener{

    /**
     * Assigned in initData before the first reLoadData call. The network callbacks read it, so
     * loadData must not run before initData has set it.
     */
    lateinit var myAdapter: BaseQuickAdapter<SearchVillageByDistinctBean.DataBean.PrecinctVillageInfoListBean, BaseViewHolder>
    private var _empty: CustomPageStatusView? = null
    /**
     * Creates the status view on first access and returns that same instance afterwards, so the
     * empty view set in initData and the retry listener set in initListener act on one object
     * whichever runs first.
     */
    private val empty: CustomPageStatusView
        get() {
            if (_empty == null) {
                _empty = CustomPageStatusView(this)
            }
            return _empty!!
        }


    override fun getContentView(): Int {
        return R.layout.activity_resident_mail_list_select_village
    }

    override fun initData() {

        initRefreshStyle(this, findViewById<SmartRefreshLayout>(R.id.srl))
        findViewById<TextView>(R.id.text_title).text = "居民通讯录"
        findViewById<TextView>(R.id.btn_more).text = "筛选"
        // With load-more switched off, pull-to-refresh and retry are what normally reach loadData,
        // both through reLoadData.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        myAdapter = object : BaseQuickAdapter<SearchVillageByDistinctBean.DataBean.PrecinctVillageInfoListBean, BaseViewHolder>(R.layout.item_select_village_by_precint,null) {
            override fun convert(holder: BaseViewHolder, item: SearchVillageByDistinctBean.DataBean.PrecinctVillageInfoListBean) {
                holder.setText(R.id.village_name, item.villageName)
            }

        }
        findViewById<RecyclerView>(R.id.rv_list).adapter = myAdapter
        myAdapter.setOnItemClickListener(object :
            OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes the current adapter data, which the last successful response
                // replaced or extended; the village name and id go out under the keys villageName
                // and villageId.
                myAdapter.data[position].let {
                    startAct(bundle.apply {
                        putSerializable("villageName", it.villageName)
                        putSerializable("villageId", it.villageId)
                    },ResidentMailListActivity::class.java)
                }
            }
        })

        myAdapter.setEmptyView(empty)
        reLoadData()

    }

    override fun initListener() {
        addClick(this, R.id.back_iv,R.id.btn_more)
        empty.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_iv -> {
                finishAct()
            }
            R.id.btn_more -> {
                startAct(MailListSelectActivity::class.java)
            }
            else -> {
            }
        }
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }
    fun loadMoreData() {
        // Makes onSuccess append instead of replace; onSuccess clears the flag after appending.
        isLoadMore = true
        loadData()
    }
    fun reLoadData() {
        isLoadMore = false
        // onSuccess increments this counter after each successful response, so a reload sets it
        // back to 1.
        pageNum = 1
        loadData()
    }
    fun loadData(){
        val json = JSONObject()
        try {
            json.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            json.put("precinctId", AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<SearchVillageByDistinctBean>(APIACCOUNT.getQueryPrecinctVillageInfoForPropUrl)
            .tag(this)
            .retryCount(3)
            .upJson(json.toString())
            .execute(object : JsonCallback<SearchVillageByDistinctBean>(
                SearchVillageByDistinctBean::class.java) {
                override fun onStart(request: Request<SearchVillageByDistinctBean, out Request<*, *>>?) {
                    super.onStart(request)
                    // The loading status shows only while the list is empty, so a refresh over
                    // existing rows keeps them visible.
                    if (myAdapter.data.isEmpty()) {
                        empty.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }
                override fun onFinish() {
                    super.onFinish()
                    // Both finish calls run because this callback does not know whether a refresh
                    // or a load-more started the request.
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    empty.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<SearchVillageByDistinctBean>?) {
                    val bean = response?.body()
                    // Only a body code of "0" counts as success. Any other code, or a missing
                    // body, leaves the list and the page counter unchanged.
                    if ("0" == bean?.code) {
                        pageNum += 1
                        if (isLoadMore) {
                            myAdapter.addData(bean.data.precinctVillageInfoList)
                            isLoadMore = false
                        } else {
                            myAdapter.setList(bean.data.precinctVillageInfoList)
                        }
                        // Checked after either branch, so a response that leaves the list empty
                        // shows the no-data status.
                        if (null == myAdapter.data || myAdapter.data.isEmpty()) {
                            empty.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }
                }

                override fun onError(response: Response<SearchVillageByDistinctBean>?) {
                    super.onError(response)
                    // With nothing on screen, the failure status offers retry. With rows already
                    // shown, a toast reports the failure and the old rows stay.
                    if (myAdapter.data.isEmpty()) {
                        empty.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }

            })
    }

}
