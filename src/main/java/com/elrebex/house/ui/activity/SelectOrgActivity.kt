/*
 * Shows the organisations linked to the signed-in org user and routes the user onward once one is
 * picked. initData sets up the refresh layout and list adapter, then calls reLoadData, which
 * resets paging and runs loadData. loadData posts the org user id and fills the adapter, with one
 * lazily created status view showing loading, empty or failed states. Tapping an item saves that
 * organisation's id, name, type and induction state in AccountManager, then opens the screen that
 * matches that state.
 */
package com.elrebex.house.ui.activity

import android.content.Intent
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
import com.elrebex.house.bean.OrgSearchResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

class SelectOrgActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Assigned in initData before its first reLoadData call, because the request callbacks in
     * loadData read its data.
     */
    private lateinit var myAdapter: BaseQuickAdapter<OrgSearchResultBean.DataBean.ListBean, BaseViewHolder>

    private var empty: CustomPageStatusView? = null
    /**
     * Creates the status view on first use and returns the same instance afterwards, so the
     * adapter's empty view and the retry listener share one object.
     */
    private fun getEmpty(): CustomPageStatusView {
        if (empty == null) {
            empty = CustomPageStatusView(this)
        }
        return empty!!
    }

    override fun getContentView(): Int {
        return R.layout.activity_select_org
    }

    override fun initListener() {
        // A "type" extra of "2" shows the back bar and wires btn_left to finish; any other value,
        // or none, hides it.
        if ("2" == intent.getStringExtra("type")) {
            findViewById<RelativeLayout>(R.id.rl_back).visibility = View.VISIBLE
            addClick(
                this,
                R.id.btn_left,
            )
        } else {
            findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE
        }


        // Tapping retry in the error state runs a full reload from page 1.
        val empty = getEmpty()
        empty?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_left -> {
                finishAct()
            }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "选择机构"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE

        initRefreshStyle(this, findViewById<SmartRefreshLayout>(R.id.srl))
        // With load-more off, pulling only refreshes, so each load normally replaces the list
        // rather than appending.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(this@SelectOrgActivity)
        myAdapter =
            object : BaseQuickAdapter<OrgSearchResultBean.DataBean.ListBean, BaseViewHolder>(
                R.layout.item_org_list,
                null
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: OrgSearchResultBean.DataBean.ListBean
                ) {
                    holder.setText(R.id.tv_org_name,item.orgName)
                }
            }
        findViewById<RecyclerView>(R.id.rv_list).adapter = myAdapter
        // The shared status view stands in for the list whenever the adapter has no rows.
        myAdapter.setEmptyView(getEmpty())
        // The clicked row is stored as the current organisation before routing, so the next screen
        // can read it from AccountManager.
        myAdapter.setOnItemClickListener { paramAdapter, paramView, paramInt ->
            val item = paramAdapter.data[paramInt] as OrgSearchResultBean.DataBean.ListBean
            AccountManager.setCurrentOrgId(item.orgId)
            AccountManager.setCurrentOrgName(item.orgName)
            AccountManager.setOrgIsInduction(item.isInduction)
            AccountManager.setCurrentOrgType(item.orgType)
            // For example, isInduction 0 opens precinct selection for a result and keeps this
            // screen open; 2 through 6 open a status screen and close this one.
            when {
                // 返回码：0：待入驻；1：入职申请中；2:入职成功；3：离职待审核；4：管理员审核；5：管理员审核不通过
                item.isInduction == 0 -> {// 待入驻（选择楼盘）
                    startActForResult(SelectPrecinctActivity::class.java, TO_SELECT_PRECINCT)
                }
                item.isInduction == 2 -> { // 入驻成功
                    startAct(OrgCheckedSuccessActivity::class.java)
                    finishAct()
                }
                item.isInduction == 3 -> { // 3：离职待审核
                    startAct(StaffEnterOrgInCheckActivity::class.java)
                    finishAct()
                }
                item.isInduction == 4 -> { // 4：管理员审核
                    startAct(AdminEnterOrgInCheckActivity::class.java)
                    finishAct()
                }
                item.isInduction == 5 -> { // 5：管理员审核不通过
                    AccountManager.setRejectStuffReason(item.reason)
                    startAct(StaffEnterOrgInCheckActivity::class.java)
                    finishAct()
                }
                item.isInduction == 6 -> { // 6：员工审核中
                    startAct(StaffEnterOrgInCheckActivity::class.java)
                    finishAct()
                }
            }
        }

        reLoadData()
    }

    /**
     * Sends the org user id as a JSON body; a JSONException while building it is only printed, and
     * the request is still sent.
     */
    fun loadData(){
        val jsonObject = JSONObject()
        try {
            jsonObject.put("id", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Tagging the request with this activity lets OkGo requests be cancelled by tag; a failed
        // call is retried up to 3 times.
        OkGo.post<OrgSearchResultBean>(APIACCOUNT.queryOrgListByOrgUserIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<OrgSearchResultBean>(OrgSearchResultBean::class.java) {
                override fun onStart(request: Request<OrgSearchResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    // The loading state only appears when the list is empty, so a refresh over
                    // existing rows does not hide them.
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<OrgSearchResultBean>?) {
                    val body = response?.body()
                    // Rows change only when the server code is "0"; any other code leaves the list
                    // as it was.
                    if ("0" == body?.code) {
                        pageNum++
                        if (isLoadMore) {
                            // Appends for a load-more call and clears the flag so the next call
                            // replaces the list again.
                            myAdapter.addData(body.data.list)
                            isLoadMore = false
                        } else {
                            myAdapter.setList(body.data.list)
                        }
                        // Shows the no-data state when the list is still empty after the update.
                        if (myAdapter.data.isNullOrEmpty()) {
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }
                }

                override fun onError(response: Response<OrgSearchResultBean>?) {
                    super.onError(response)
                    // With no rows the failure state is shown, where retry is offered; with rows
                    // already shown only a toast appears and the list stays.
                    if (myAdapter.data.isEmpty()) {
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }


    /**
     * Left empty so the system back key does nothing; leaving only happens through btn_left or a
     * route chosen from the list.
     */
    override fun onBackPressed() {
        // 不让返回直接退出
    }

    /**
     * Request code used for precinct selection and checked again in onActivityResult.
     */
    val TO_SELECT_PRECINCT = 100
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When precinct selection returns RESULT_OK, this screen passes RESULT_OK to its own
        // caller and closes; other results leave it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_SELECT_PRECINCT) {
                setResult(RESULT_OK)
                finishAct()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    /**
     * Sets the append flag before loading, so onSuccess adds rows instead of replacing them.
     */
    fun loadMoreData() {
        isLoadMore = true
        loadData()
    }

    /**
     * Resets the append flag and page number to 1 before loading, so onSuccess replaces the whole
     * list.
     */
    fun reLoadData() {
        isLoadMore = false
        pageNum = 1
        loadData()
    }

}
