/*
 * Shows the current organisation's department list and staff in one RecyclerView and lets the user
 * open, call or chat with what is listed. loadDeptList posts the current org and precinct ids. Its
 * response goes through the adapter's getUsedData into a shared adapter list, and reqAdmin then
 * inserts an admin record into that list. A second, independent request counts pending items and
 * toggles a red dot. Row clicks dispatch on the runtime class of each list item, and a single
 * lazily built status view shows loading, empty and failure states for the list.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.ext.linear
import com.elrebex.commonuimoudle.ext.startAct
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.DeptAdminBean
import com.elrebex.house.bean.DeptListBean
import com.elrebex.house.bean.DeptListBean.DataBean.ListBeanXXXX
import com.elrebex.house.bean.DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX
import com.elrebex.house.bean.DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX
import com.elrebex.house.bean.DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX
import com.elrebex.house.bean.DeptListBean.DataBean.ListBeanXXXX.ListBeanXXX.ListBeanXX.ListBeanX.ListBean
import com.elrebex.house.bean.DeptMemberListBin
import com.elrebex.house.bean.ExamineTotalNumBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.network.RespCode
import com.elrebex.house.ui.adapter.DeptListShowAdapter
import com.elrebex.house.ui.chat.PrivateChatActivity
import com.elrebex.house.util.ZUtil
import androidx.fragment.app.FragmentActivity
import org.json.JSONException
import org.json.JSONObject

class OrganizationalStructureActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Request code used when a department row opens DeptMemberListActivity.
     */
    val SELECT_POSITION: Int = 100

    var deptListShowAdapter: DeptListShowAdapter = DeptListShowAdapter()

    private var empty: CustomPageStatusView? = null

    /**
     * Builds the status view on first access and reuses it afterwards, so the adapter's empty view
     * and the retry listener always refer to the same instance, whichever of initListener or
     * initData runs first.
     */
    private val empty_: CustomPageStatusView?
        get() {
            if (empty == null) {
                empty = CustomPageStatusView(this)
            }
            return empty
        }

    /**
     * Request code for the pending-items screen; onActivityResult uses it to refresh the red dot.
     */
    private val TO_EXAMING = 300

    override fun getContentView(): Int = R.layout.activity_organizational_structure
    override fun initListener() {
        // Registers this activity as the click handler for the back and examine views, so their
        // taps arrive in onClick.
        addClick(this, R.id.iv_return, R.id.rl_to_examine)

        // The adapter list holds several unrelated item classes, so each click checks the item's
        // type with `is` before using its fields.
        deptListShowAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_to_detail -> {
                    val data = adapter.data[i]
                    // A staff member row opens the detail screen with the whole bean serialized
                    // under "bean".
                    if (data is DeptMemberListBin) {
                        startAct(
                            StaffDetailMsgActivity::class.java
                        ) {
                            this.putSerializable("bean", data)
                        }
                    } else if (data is ListBeanXXXX) {
                        startActForResult(
                            bundle.put("deptId", data.deptId).put("deptName", data.deptName),
                            DeptMemberListActivity::class.java,
                            SELECT_POSITION
                        )
                    } else if (data is ListBeanXXX) {
                        startActForResult(
                            bundle.put("deptId", data.deptId).put("deptName", data.deptName),
                            DeptMemberListActivity::class.java,
                            SELECT_POSITION
                        )
                    } else if (data is ListBeanXX) {
                        startActForResult(
                            bundle.put("deptId", data.deptId).put("deptName", data.deptName),
                            DeptMemberListActivity::class.java,
                            SELECT_POSITION
                        )
                    } else if (data is ListBeanX) {
                        startActForResult(
                            bundle.put("deptId", data.deptId).put("deptName", data.deptName),
                            DeptMemberListActivity::class.java,
                            SELECT_POSITION
                        )
                    } else if (data is ListBean) {
                        startActForResult(
                            bundle.put("deptId", data.deptId).put("deptName", data.deptName),
                            DeptMemberListActivity::class.java,
                            SELECT_POSITION
                        )
                    }

                }
                R.id.iv_call -> {
                    val data = adapter.data[i]
                    if (data is DeptMemberListBin) {
                        // A missing phone number is passed as an empty string instead of null.
                        ZUtil.callPhone(ctx() as FragmentActivity, data.phoneNum ?: "")
                    }
                }
                R.id.iv_chat -> {
                    val data = adapter.data[i]
                    if (data is DeptMemberListBin) {
                        // Opens a private chat using the member's huanxinId, name, orgUserId and
                        // avatar URL.
                        PrivateChatActivity.goChatActivity(
                            this,
                            data.huanxinId,
                            data.employeeName,
                            data.orgUserId,
                            data.headImageUrl, 1, null
                        )
                    }
                }
            }
        }
        // Retry on the failure page reloads only the department list.
        empty_?.setOnErrorLoadRetryListener {
            loadDeptList()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_return -> {
                finish()
            }
            R.id.rl_to_examine -> {
                // Started for a result so that returning with RESULT_OK can recount the pending
                // items.
                startActForResult(
                    WaitExamineStuffListActivity::class.java,
                    TO_EXAMING
                )
            }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).setText("组织机构");
        findViewById<RecyclerView>(R.id.rv_list).linear().setAdapter(deptListShowAdapter)
        empty_?.let { deptListShowAdapter.setEmptyView(it) }
        initRefreshStyle(this, findViewById(R.id.srl))
        // The whole list arrives in one response, so load-more is turned off and onLoadMore does
        // nothing.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        // An admin flag of 0 hides the examine entry and 1 shows it. Any other value leaves the
        // visibility set by the layout.
        when (AccountManager.getEmployeeVoBean_isAdmin()) {
            0 -> {
                findViewById<RelativeLayout>(R.id.rl_to_examine).visibility = View.GONE
            }
            1 -> {
                findViewById<RelativeLayout>(R.id.rl_to_examine).visibility = View.VISIBLE
            }
        }
        // The two requests are independent and may finish in either order.
        loadDeptList()
        loadExamineAndDistributeData()
    }

    private fun loadDeptList() {
        // Tagging with the activity lets OkGo cancel the request by tag. A failed attempt is
        // retried up to three times.
        OkGo.post<DeptListBean>(APIACCOUNT.queryDeptListByPrecinctIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(JSONObject().apply {
                // If a put throws, the exception is only printed and the body is sent with the
                // fields added so far.
                try {
                    put("orgId", AccountManager.getCurrentOrgId())
                    put("precinctId", AccountManager.getCurrentPrecinctId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
            .execute(object : JsonCallback<DeptListBean?>(DeptListBean::class.java) {
                override fun onStart(request: Request<DeptListBean?, out Request<*, *>?>?) {
                    super.onStart(request)
                    // The loading page appears only when the list is empty, so a pull-to-refresh
                    // over existing rows keeps them visible.
                    if (deptListShowAdapter.data.isEmpty()) {
                        empty_?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the refresh and load-more animations and puts the status view back to
                    // normal.
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
                    empty_?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<DeptListBean?>?) {
                    val body = response?.body()
                    // Only code "0" counts as success; any other code leaves the current rows
                    // unchanged and shows nothing.
                    if ("0" == body?.code) {
                        body.data?.let {
                            // setList replaces the whole list, and reqAdmin runs only when data is
                            // non-null, so each successful reload triggers a fresh admin
                            // insertion.
                            deptListShowAdapter.setList(deptListShowAdapter.getUsedData(it))
                            reqAdmin()
                        }
                        // An empty result after conversion switches the status view to its no-data
                        // page.
                        if (deptListShowAdapter.data.isNullOrEmpty()) {
                            empty_?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }
                }

                override fun onError(response: Response<DeptListBean?>?) {
                    super.onError(response)
                    // With nothing on screen the failure page (which has retry) is shown;
                    // otherwise the stale rows stay and a toast says the network is unstable.
                    if (deptListShowAdapter.data.isEmpty()) {
                        empty_?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }

    private fun loadExamineAndDistributeData() {
        // Sends a fixed page 1 of size 10 with auditStatus 0. Only totalCount from the reply is
        // used.
        OkGo.post<ExamineTotalNumBean>(APIACCOUNT.queryStayAllocateEmployeeAuditCountUrl)
            .tag(this)
            .retryCount(3)
            .upJson(JSONObject().apply {
                try {
                    put("orgId", AccountManager.getCurrentOrgId())
                    put("pageCount", 10)
                    put("pageNum", 1)
                    put("auditStatus", 0)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
            .execute(object :
                JsonCallback<ExamineTotalNumBean?>(ExamineTotalNumBean::class.java) {
                override fun onError(response: Response<ExamineTotalNumBean?>?) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<ExamineTotalNumBean?>?) {
                    val body = response?.body()
                    if ("0" == body?.code) {
                        // A total of 0 hides the dot; any other value, including a negative one,
                        // shows it.
                        if (body.data.totalCount == 0) {
                            findViewById<View>(R.id.view_distribute_dot).visibility =
                                View.GONE
                        } else {
                            findViewById<View>(R.id.view_distribute_dot).visibility =
                                View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Pull-to-refresh reloads the department list but not the pending count.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadDeptList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are acted on only for RESULT_OK, and only the pending-items request code is
        // handled.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                TO_EXAMING -> {
                    // The count is reloaded only for admins (flag 1), the only users who see the
                    // examine entry.
                    if (AccountManager.getEmployeeVoBean_isAdmin() == 1) {
                        //可审核状态
                        loadExamineAndDistributeData()
                    }
                }
            }
        }
    }

    /**
     * Fetches the admin record for the current precinct, sent under the key "id". It is called
     * only after the department list has been set, and it checks success with RespCode.isSuccess
     * instead of comparing with "0".
     */
    fun reqAdmin() {
        OkGo.post<DeptAdminBean>(APIACCOUNT.queryAdminEmployee)
            .tag(this)
            .retryCount(3)
            .upJson(JSONObject().apply {
                try {
                    put("id", AccountManager.getCurrentPrecinctId())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
            .execute(object : JsonCallback<DeptAdminBean?>(DeptAdminBean::class.java) {
                override fun onSuccess(response: Response<DeptAdminBean?>?) {
                    val admin = response?.body()?.data
                    if (RespCode.isSuccess(response?.body()?.code) && admin != null) {
                        if (deptListShowAdapter.data.isNotEmpty()) {
                            // The admin goes in as the second row. For example, rows [A, B, C]
                            // become [A, admin, B, C]. The non-empty check keeps index 1 in range,
                            // because an empty list has no slot 1.
                            deptListShowAdapter.addData(1, admin)
                        }
                    }
                }
            })
    }
}
