package com.elrebex.house.ui.activity

import android.view.View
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
import com.elrebex.house.bean.ActivityInhabitantListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.dialog.ActivitiesSelectSignerPopWindow
import org.json.JSONException
import org.json.JSONObject

/**
 * The sign-up record of one community activity (btn_opt of ActivitiesDetailActivity): the residents
 * signed up, page by page. Extras: "activityId", and "isSign" 1 when the activity takes sign-ins, which
 * shows each resident's sign-in state and a filter for all / signed in / not signed in.
 */
class CommunityActivitySignManageActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private lateinit var myAdapter: BaseQuickAdapter<ActivityInhabitantListBean.DataBean.ListBean, BaseViewHolder>
    private val empty by lazy { CustomPageStatusView(this) }
    private val srl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private var takesSignIn = false

    /** Sent as "isSign" when a filter is chosen: 1 signed in, 0 not yet; null lists everyone. */
    private var signFilter: Int? = null

    override fun getContentView(): Int = R.layout.activity_community_sign_manage

    override fun initListener() {
        addClick(this, R.id.rl_back, R.id.btn_more)
        empty.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun initData() {
        takesSignIn = intent.extras?.getInt("isSign") == 1
        findViewById<TextView>(R.id.text_title).text = "报名记录"
        findViewById<TextView>(R.id.btn_more).apply {
            text = "筛选"
            visibility = if (takesSignIn) View.VISIBLE else View.GONE
        }
        initRefreshStyle(this, srl)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        myAdapter = object : BaseQuickAdapter<ActivityInhabitantListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_sign_community_user, null) {
            override fun convert(holder: BaseViewHolder, item: ActivityInhabitantListBean.DataBean.ListBean) {
                holder.setText(R.id.tv_name, item.inhabitantName)
                    .setText(R.id.tv_phone, item.phoneNum)
                    .setText(R.id.tv_sign_status, if (item.isSign == 1) "已签到" else "未签到")
                    .setGone(R.id.tv_sign_status, !takesSignIn)
            }
        }
        rvList.adapter = myAdapter
        myAdapter.setEmptyView(empty)
        reLoadData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> finishAct()
            R.id.btn_more -> {
                ActivitiesSelectSignerPopWindow(this, object : ActivitiesSelectSignerPopWindow.ClickCallBack {
                    override fun allCallBack() = filter(null)

                    override fun hasSignedCallBack() = filter(1)

                    override fun hasNotSignedCallBack() = filter(0)
                }).showAsDropDown(v, 0, -40)
            }
        }
    }

    private fun filter(isSign: Int?) {
        signFilter = isSign
        reLoadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoadMore = true
        loadData()
    }

    private fun reLoadData() {
        isLoadMore = false
        pageNum = 1
        loadData()
    }

    private fun loadData() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("activityId", intent.extras?.getString("activityId"))
            jsonObject.put("pageCount", PAGE_COUNT)
            jsonObject.put("pageNum", pageNum)
            jsonObject.put("isSign", signFilter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<ActivityInhabitantListBean>(APIACCOUNT.queryActivityInhabitantListByParams)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<ActivityInhabitantListBean>(ActivityInhabitantListBean::class.java) {
                override fun onStart(request: Request<ActivityInhabitantListBean, out Request<*, *>>?) {
                    super.onStart(request)
                    if (myAdapter.data.isEmpty()) {
                        empty.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    empty.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<ActivityInhabitantListBean>?) {
                    val body = response?.body()
                    if (body == null || "0" != body.code) {
                        return
                    }
                    pageNum++
                    if (isLoadMore) {
                        myAdapter.addData(body.data.list)
                        isLoadMore = false
                    } else {
                        myAdapter.setList(body.data.list)
                    }
                    if (myAdapter.data.isEmpty()) {
                        empty.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                    }
                }

                override fun onError(response: Response<ActivityInhabitantListBean>?) {
                    super.onError(response)
                    if (myAdapter.data.isEmpty()) {
                        empty.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }
}
