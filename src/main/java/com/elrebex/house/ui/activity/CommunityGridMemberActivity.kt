/*
 * Shows a grid member contact list and lets the user dial a member's phone. On start it posts the
 * current user, org and precinct ids to the grid query endpoint. It builds a tree from the
 * response: group nodes hold department nodes, and department nodes hold member nodes. It then
 * hands this tree to the adapter. Pull-to-refresh repeats the same request. Load-more is switched
 * off and its handler does nothing. A banner stays hidden once AccountManager's read flag is set,
 * and both of its links open the same introduction web page.
 */
package com.elrebex.house.ui.activity

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.GridMemberBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.adapter.CommunityGridMemberAdapter
import com.elrebex.house.util.ZUtil

import kotlinx.android.synthetic.main.activity_community_grid_member.*

import org.json.JSONObject

class CommunityGridMemberActivity : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Shared by initData, the row click listener and every request callback; whether its data is
     * empty decides which page status a callback shows.
     */
    var myAdapter: CommunityGridMemberAdapter = CommunityGridMemberAdapter()

    /**
     * Assigned to the built level-four group node only when at least one of its departments has
     * members.
     */
    val TYPE = 2

    override fun getContentView(): Int = R.layout.activity_community_grid_member

    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        text_title.text = "网格通讯录"
        btn_more.text = "了解网格员?"
        initRefreshStyle(this, swipelayout)
        // The flag is written by the rl_cancle click in onClick, so a dismissed banner stays
        // hidden on later visits.
        if (AccountManager.getUserIsReadGridMemberMsg()) {
            rl_read.visibility = View.GONE
        }
        btn_more.setTextColor(resources.getColor(R.color.apptheme))
        // Load-more is off because loadData always asks for page 1 with up to 1000 rows, and
        // onLoadMore is empty.
        swipelayout.setEnableLoadMore(false)
        rv_lookvisit.layoutManager = LinearLayoutManager(this)
        rv_lookvisit.adapter = myAdapter
        // Runs after the adapter is attached, because the callbacks read myAdapter.data to choose
        // the status view.
        loadData()
    }

    override fun initListener() {
        addClick(
            this, R.id.back, R.id.btn_more, R.id.rl_cancle, R.id.tv_know_more
        )
        // Only iv_phone is registered, so the listener below fires for that view alone.
        myAdapter.addChildClickViewIds(R.id.iv_phone)
        // The adapter's flat data also holds group and department nodes, so the type check keeps
        // out every row that is not a member leaf before casting.
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (adapter.data
                    .get(position) is GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean
            ) {
                val data =
                    adapter.data[position] as GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean
                when (view.id) {
                    R.id.iv_phone -> {
                        ZUtil.callPhone(ctx() as FragmentActivity, data.phone)
                    }
                }
            }
        }
    }

    /**
     * The back button closes the page, and btn_more and tv_know_more open the same introduction
     * page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> finishAct()
            R.id.btn_more -> GridMemberIntroduceActivity.loadCommonWebview(
                this,
                "社区网格员",
                APIACCOUNT.getGridsDutyUrl
            )
            R.id.rl_cancle -> {
                rl_read.visibility = View.GONE
                // Persisting the flag is what lets initData hide the banner on the next launch.
                AccountManager.setUserIsReadGridMemberMsg(true)
            }
            R.id.tv_know_more -> GridMemberIntroduceActivity.loadCommonWebview(
                this,
                "社区网格员",
                APIACCOUNT.getGridsDutyUrl
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Does nothing, since load-more was disabled in initData.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }


    private fun loadData() {
        val json = JSONObject()
        try {
            // One fixed page is requested, and no later page is ever fetched.
            json.put("pageNum", 1)
            json.put("pageCount", 1000)
            json.put("userId", AccountManager.getAccountUserInfo_orgUserId())
            json.put("orgId", AccountManager.getCurrentOrgId())
            json.put("precinctId", AccountManager.getCurrentPrecinctId())
            // Tagging with the activity lets requests be cancelled by that tag, and a failed call
            // is retried up to 3 times before onError.
            OkGo.post<GridMemberBean>(APIACCOUNT.queryGridDeptAndUserUrl)
                .tag(this)
                .retryCount(3)
                .upJson(json.toString())
                .execute(object : JsonCallback<GridMemberBean>(GridMemberBean::class.java) {
                    override fun onStart(request: Request<GridMemberBean, out Request<*, *>>) {
                        super.onStart(request)
                        // The full-page loading view appears only when nothing is listed yet; a
                        // refresh over existing rows relies on the refresh header instead.
                        if (myAdapter.data == null || myAdapter.data.isEmpty()) {
                            page_status_view?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Both indicators are ended whatever the outcome, since this runs after
                        // success and after error.
                        swipelayout.finishRefresh()
                        swipelayout.finishLoadMore()
                        page_status_view?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)

                    }

                    override fun onSuccess(response: Response<GridMemberBean>?) {
                        // Only code "0" is handled; any other code leaves the current list and
                        // status untouched.
                        if (response?.body() != null && "0" == response.body().code) {
                            val data = response.body().data
                            val list = data.threeLevelGrid.list
                            val nodeList = ArrayList<GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX>();
                            if (list != null && list.isNotEmpty()) {
                                for (i in 0 until list.size) {
                                    val listBeanXX = list[i]
                                    // 三级网格
                                    if (listBeanXX.gridDeptList != null && listBeanXX.gridDeptList.isNotEmpty()) {
                                        for (j in 0 until listBeanXX.gridDeptList.size) {
                                            val listBeanX = listBeanXX.gridDeptList[j]
                                            // A department with no members is skipped, so a group
                                            // is added only if at least one department has
                                            // members. Example: a group with department A (2
                                            // users) and department B (0 users) becomes one group
                                            // node with child A, and A holds two members at
                                            // userLevel 3.
                                            if (listBeanX.gridUserList != null && listBeanX.gridUserList.isNotEmpty()) {
                                                for (z in 0 until listBeanX.gridUserList.size) {
                                                    val listBean = listBeanX.gridUserList[z]
                                                    listBean.userLevel = 3
                                                    listBeanX.addChildNode(listBean)
                                                }
                                                // New nodes start collapsed, so only group titles
                                                // show at first.
                                                listBeanX.isExpanded = false
                                                listBeanXX.addChildNode(listBeanX)
                                                listBeanXX.isExpanded = false
                                                // The add is reached once per populated department,
                                                // so without this check a group with two populated
                                                // departments would be listed twice.
                                                if (!nodeList.contains(listBeanXX)) {
                                                    nodeList.add(listBeanXX)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                                // 四级网格员
                                val data1 = response.body().data
                                val levelFour = data1.levelFourGrid

                                // A built group node collects every level-four department under
                                // one title. Each member is copied into the level-three leaf type,
                                // so the same adapter rows and phone click handler serve both
                                // levels.
                                val listBeanXX =
                                    GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX()
                                listBeanXX.gridDeptName = "社区网格员"
                                if (levelFour.list != null && levelFour.list.isNotEmpty()) {
                                    for (listBeanXXXXX in levelFour.list) {
                                        val listBeanX =
                                            GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX()
                                        listBeanX.gridDeptName = listBeanXXXXX.gridDeptName
                                        listBeanX.gridDeptId = listBeanXXXXX.gridDeptId
                                        // Unlike level three, a level-four department with no
                                        // users is still attached, just with no children.
                                        if (listBeanXXXXX.gridUserList != null && listBeanXXXXX.gridUserList.isNotEmpty()) {
                                            for (listBeanXXXX in listBeanXXXXX.gridUserList) {
                                                val listBean =
                                                    GridMemberBean.DataBean.ThreeLevelGridBean.ListBeanXX.ListBeanX.ListBean()
                                                listBean.gridUserName = listBeanXXXX.gridUserName
                                                listBean.positionName = listBeanXXXX.positionName
                                                listBean.gridDeptId = listBeanXXXX.gridDeptId
                                                listBean.gridDeptName = listBeanXXXX.gridDeptName
                                                listBean.gridUserId = listBeanXXXX.gridUserId
                                                listBean.phone = listBeanXXXX.phone
                                                listBean.tel = listBeanXXXX.tel
                                                listBean.content = listBeanXXXX.content
                                                listBean.userLevel = 4
                                                listBeanX.addChildNode(listBean)
                                            }
                                            // Set inside the user check, so the group keeps its
                                            // default type when no department has users.
                                            listBeanXX.type = TYPE
                                        }

                                        listBeanX.isExpanded = false
                                        listBeanXX.addChildNode(listBeanX)
                                    }
                                }
                                // This group is added even when the level-four list is empty, as
                                // long as either list has entries.
                                if (nodeList.isNotEmpty() || (levelFour.list != null && levelFour.list.isNotEmpty())) {
                                    nodeList.add(listBeanXX)
                                }
                                // setList replaces the whole list, so repeated refreshes do not
                                // pile up duplicate nodes.
                                myAdapter.setList(nodeList)
                            // An empty tree after a successful reply shows the no-data page.
                            if (myAdapter.data == null || myAdapter.data.isEmpty()) {
                                page_status_view?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                            }
                        }
                    }

                    override fun onError(response: Response<GridMemberBean>?) {
                        super.onError(response)
                        // With rows already shown, a failure keeps them and only shows a toast; an
                        // empty list switches to the load-fail page.
                        if (myAdapter.data == null || myAdapter.data.isEmpty()) {
                            page_status_view?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                        } else {
                            ToastUtils.normal("网络不稳定，请稍后重试")
                        }
                    }
                })
        } catch (e: Exception) {
            // Any exception while building the JSON body or sending the request is only logged,
            // and the page keeps its current state.
            e.printStackTrace()
        }
    }
}
