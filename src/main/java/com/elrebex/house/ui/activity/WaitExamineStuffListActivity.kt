/*
 * Loads two lists of staff from the server, those awaiting review and those awaiting assignment,
 * and shows one of them at a time in a single RecyclerView by swapping between two adapters.
 * initData builds both adapters, attaches the review one and starts both requests. Each request's
 * callback caches its list in a field, fills its adapter, drives its own status view and refreshes
 * the dots that mark non-empty tabs. mTabTag records the active tab so pull-to-refresh reloads
 * only that list. A row tap opens a detail screen for a result, and a RESULT_OK return reloads
 * both lists.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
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
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.WaitDistributeListBean
import com.elrebex.house.bean.WaitExamineStaffListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT

import org.json.JSONException
import org.json.JSONObject

/**
 * 待审核、待分配页面
 */
class WaitExamineStuffListActivity : BaseActivity(), OnRefreshLoadMoreListener {
    /**
     * Both adapters are lateinit and assigned in initData, so initListener, which attaches click
     * handlers to them, can only run after initData.
     */
    private lateinit var myExamineAdapter: BaseQuickAdapter<WaitExamineStaffListBean.DataBean.ListBean, BaseViewHolder>
    private lateinit var myDistributeAdapter: BaseQuickAdapter<WaitDistributeListBean.DataBean.ListBean, BaseViewHolder>
    /**
     * Cached copy of the last server list, kept apart from the adapter so switching tabs can
     * refill the adapter without a new request; it starts empty so showDot hides the dot until a
     * response arrives.
     */
    private var examineList: List<WaitExamineStaffListBean.DataBean.ListBean> = mutableListOf()
    private var distributeList: List<WaitDistributeListBean.DataBean.ListBean> = mutableListOf()

    //缺省页
    private val empty1 by lazy {
        CustomPageStatusView(this)
    }
    /**
     * A view can have only one parent, so each adapter gets its own status view instead of sharing
     * one.
     */
    private val empty2 by lazy {
        CustomPageStatusView(this)
    }

    /**
     * These tags are only compared with each other, so any two distinct values work.
     */
    private val TAG_EXAMING = 100//待审核
    private val TAG_DISTRIBUTE = 200//待分配
    private var mTabTag = TAG_EXAMING

    /**
     * Request codes passed to startActForResult and matched again in onActivityResult to tell
     * which detail screen returned.
     */
    private val TO_EXAMING = 300
    private val TO_DISTRIBUTE = 400

    override fun getContentView(): Int {
        return R.layout.activity_wait_examine_stuff_list
    }

    override fun initListener() {
        addClick(
            findViewById<RelativeLayout>(R.id.rl_back),
            findViewById<RelativeLayout>(R.id.rl_distribute),
            findViewById<RelativeLayout>(R.id.rl_examine)
        )
        // The tapped row's bean is put under the key "bean", which must be Serializable, and the
        // review screen is opened for a result with TO_EXAMING.
        myExamineAdapter.setOnItemClickListener { adapter, view, position ->
            val listBean = myExamineAdapter.data[position]
            val bundle = bundle
            bundle.putSerializable("bean", listBean)
            startActForResult(bundle, ExamineStaffActivity::class.java,TO_EXAMING)
        }
        // Same as above, but it opens the assignment screen with TO_DISTRIBUTE.
        myDistributeAdapter.setOnItemClickListener { adapter, view, position ->
            val listBean = myDistributeAdapter.data[position]
            val bundle = bundle
            bundle.putSerializable("bean", listBean)
            startActForResult(bundle, DistributeStaffActivity::class.java,TO_DISTRIBUTE)
        }
    }

    override fun initData() {
        myExamineAdapter =
            object :
                BaseQuickAdapter<WaitExamineStaffListBean.DataBean.ListBean, BaseViewHolder>(
                    R.layout.item_wait_examine_stuff,
                    null
                ) {
                // Each row shows only the employee name; both adapters share the same item layout.
                override fun convert(holder: BaseViewHolder, item: WaitExamineStaffListBean.DataBean.ListBean) {
                    holder.setText(R.id.tv_name,item.getEmployeeName())
                }
            }
        myDistributeAdapter =
            object :
                BaseQuickAdapter<WaitDistributeListBean.DataBean.ListBean, BaseViewHolder>(
                    R.layout.item_wait_examine_stuff,
                    null
                ) {
                override fun convert(holder: BaseViewHolder, item: WaitDistributeListBean.DataBean.ListBean) {
                    holder.setText(R.id.tv_name,item.employeeName)
                }

            }
        // The status views are attached here, before any request runs, so onStart can already show
        // the loading state in them.
        myExamineAdapter.setEmptyView(empty1)
        myDistributeAdapter.setEmptyView(empty2)
        initRefreshStyle(this, findViewById(R.id.srl))
        // Load-more is off because both requests only ever ask for page 1 with 10 rows; only
        // pull-to-refresh is active.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@WaitExamineStuffListActivity)
        }
        // The review tab is shown first, matching the initial value of mTabTag.
        findViewById<RecyclerView>(R.id.rv_list).adapter = myExamineAdapter

        // Both lists are loaded at start so both tab dots are correct before the user opens the
        // second tab.
        loadExamineData()
        loadWaitDistributeData()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_back -> {
                // Back, by button or by system key, always returns RESULT_OK to the caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.rl_distribute -> {
                selectDistribute()
            }
            R.id.rl_examine -> {
                selectExamine()
            }
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Switches to the assignment tab by hiding the review tab's selected label and showing the
     * unselected block, and the reverse for the assignment tab. It then swaps the adapter and
     * refills it from the cached list without a network call.
     */
    private fun selectDistribute() {
        mTabTag = TAG_DISTRIBUTE
        findViewById<TextView>(R.id.tv_wait_examine_select).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_wait_examine_unselect).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.tv_wait_distribute_select).visibility =
            View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_wait_distribute_unselect).visibility =
            View.GONE
        findViewById<RecyclerView>(R.id.rv_list).adapter = myDistributeAdapter
        myDistributeAdapter.setList(distributeList)
        showDot()

    }

    private fun selectExamine() {
        mTabTag = TAG_EXAMING
        findViewById<TextView>(R.id.tv_wait_examine_select).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_wait_examine_unselect).visibility =
            View.GONE
        findViewById<TextView>(R.id.tv_wait_distribute_select).visibility =
            View.GONE
        findViewById<RelativeLayout>(R.id.rl_wait_distribute_unselect).visibility =
            View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_list).adapter = myExamineAdapter
        myExamineAdapter.setList(examineList)
        showDot()
    }
    /**
     * The dots are based on the cached lists, not on the adapter currently shown, so both dots are
     * recomputed on every call whichever tab is active.
     */
    private fun showDot(){
        val examineList = examineList
        if (null!=examineList&&examineList.isNotEmpty()){
            findViewById<View>(R.id.view_examine_dot).visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.view_examine_dot).visibility = View.INVISIBLE
        }
        val distributeList = distributeList
        if (null!=distributeList&&distributeList.isNotEmpty()){
            findViewById<View>(R.id.view_distribute_dot).visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.view_distribute_dot).visibility = View.INVISIBLE
        }
    }

    /**
     * 加载数据
     */
    private fun loadExamineData() {
        // Request body: current org id, page 1, 10 rows, and auditStatus 0. If put throws, the
        // exception is only printed and the request is still sent with the keys added so far.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orgId", AccountManager.getCurrentOrgId())
            jsonObject.put("pageCount", 10)
            jsonObject.put("pageNum", 1)
            jsonObject.put("auditStatus", 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request is tagged with this activity and retried up to 3 times before onError runs.
        OkGo.post<WaitExamineStaffListBean>(APIACCOUNT.queryEmployeeAuditListUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<WaitExamineStaffListBean>(WaitExamineStaffListBean::class.java) {
                // A new callback object is created for every load, so this flag starts false for
                // each request.
                private var loadFailed = false

                override fun onStart(request: Request<WaitExamineStaffListBean, out Request<*, *>>?) {
                    super.onStart(request)
                    // The loading state is shown only when the list is empty, so a refresh over
                    // existing rows leaves them visible.
                    if (myExamineAdapter.data.isNullOrEmpty()) {
                        empty1.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                // Runs after either success or error. It stops the spinner started by
                // pull-to-refresh, which is shared by both tabs.
                override fun onFinish() {
                    super.onFinish()
                    if (!loadFailed) {
                        empty1.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                    }
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                }

                override fun onError(response: Response<WaitExamineStaffListBean>?) {
                    super.onError(response)
                    // Setting the flag stops onFinish from replacing the load-fail view with the
                    // no-data view.
                    loadFailed = true
                    // With no rows on screen the failure page is shown; otherwise the old rows
                    // stay and only a toast appears.
                    if (myExamineAdapter.data.isNullOrEmpty()) {
                        empty1.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    }else{
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }

                override fun onSuccess(response: Response<WaitExamineStaffListBean>?) {
                    // Only a body code of "0" counts as success. Any other code leaves the cached
                    // list and the adapter as they were.
                    if ("0" == response?.body()?.code) {
                        examineList =response!!.body().data.list
                        myExamineAdapter.setList(examineList)
                        if(myExamineAdapter.data.isNullOrEmpty()){
                            empty1.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                        showDot()
                    }
                }
            })
    }

    private fun loadWaitDistributeData() {
        val jsonObject = JSONObject()
        try {
            // Unlike the review request, the org id is sent under the key "id" and there is no
            // audit status.
            jsonObject.put("id", AccountManager.getCurrentOrgId())
            jsonObject.put("pageCount", 10)
            jsonObject.put("pageNum", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<WaitDistributeListBean>(APIACCOUNT.queryStayAllocateEmployeeListByOrgIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<WaitDistributeListBean>(WaitDistributeListBean::class.java) {
                private var loadFailed = false

                override fun onStart(request: Request<WaitDistributeListBean, out Request<*, *>>?) {
                    super.onStart(request)
                    if (myDistributeAdapter.data.isNullOrEmpty()) {
                        empty2.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Here the no-data view is set only when the request did not fail and the
                    // adapter is still empty.
                    if (!loadFailed && myDistributeAdapter.data.isNullOrEmpty()) {
                        empty2.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                    }
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()

                }

                override fun onError(response: Response<WaitDistributeListBean>?) {
                    super.onError(response)
                    loadFailed = true
                    if (myDistributeAdapter.data.isNullOrEmpty()) {
                        empty2.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    }else{
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }

                override fun onSuccess(response: Response<WaitDistributeListBean>?) {
                    if ("0" == response?.body()?.code) {
                        // Replacing the cached list here is what makes later tab switches and
                        // showDot see the new data.
                        distributeList =response!!.body().data.list
                        myDistributeAdapter.setList(distributeList)
                        if(myDistributeAdapter.data.isNullOrEmpty()){
                            empty2.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                        showDot()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK leaves both lists untouched.
        if (resultCode == Activity.RESULT_OK) {
            // After the assignment screen returns, both lists are reloaded.
            if (requestCode == TO_DISTRIBUTE) {
                loadExamineData()
                loadWaitDistributeData()
            } else if (requestCode == TO_EXAMING) {
                val type = data?.getStringExtra("type");
                // "distribute" switches to the assignment tab first, which at first shows the
                // cached list until the fresh response arrives. "examine" reloads both lists
                // without switching tabs. Any other value, or a missing extra, does nothing.
                if ("distribute" == type) {
                    this.selectDistribute()
                    loadExamineData()
                    loadWaitDistributeData()
                } else if ("examine" == type) {
                    loadExamineData()
                    loadWaitDistributeData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the active tab is reloaded, so the other tab's dot can lag until it is loaded
        // again.
        if(mTabTag == TAG_EXAMING){
            loadExamineData()
        }else if(mTabTag == TAG_DISTRIBUTE)loadWaitDistributeData()
    }

    /**
     * Load-more is turned off in initData, so this handler has nothing to do.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
