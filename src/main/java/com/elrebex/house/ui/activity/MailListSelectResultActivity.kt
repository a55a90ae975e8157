/*
 * Shows the residents filed under one label, fetched page by page from the server, with
 * pull-to-refresh and load-more driving a shared page counter and append flag. reLoadData and
 * loadMoreData only set that state and then call loadData, whose callback uses it to replace or
 * append the adapter's rows. A lazily built status view acts as the adapter's empty view and shows
 * loading, failure or no-data pages while the list has no rows. Tapping a row opens the resident's
 * detail page, while the chat and phone icons open a private chat or place a call.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.elrebex.house.bean.SelectMailListByTagResultBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.chat.PrivateChatActivity
import com.elrebex.house.util.ZUtil

import kotlinx.android.synthetic.main.activity_mail_list_select_result.*

import org.jetbrains.anko.imageResource

import org.json.JSONException
import org.json.JSONObject

class MailListSelectResultActivity : BaseActivity() ,OnRefreshLoadMoreListener{
    /**
     * Created with a null list in initData, so it starts empty; every click handler and callback
     * reads rows from its data by position.
     */
    lateinit var myAdapter: BaseQuickAdapter<SelectMailListByTagResultBean.DataBean.FocusInhabitantListBean, BaseViewHolder>

    override fun getContentView(): Int {
        return R.layout.activity_mail_list_select_result
    }

    override fun initData() {
        initRefreshStyle(this, srl)
        //设置标题
        text_title.setText("居民通讯录")
        //隐藏更多按钮
        btn_more.setVisibility(View.GONE)
        // The label name is only displayed; the label id used for the query is read separately in
        // loadData.
        lable_name.text = intent.extras?.getString("labelName")
        rv_list.setLayoutManager(LinearLayoutManager(this))
        myAdapter = object :
            BaseQuickAdapter<SelectMailListByTagResultBean.DataBean.FocusInhabitantListBean, BaseViewHolder>(
                R.layout.item_maillist_select_result, null) {
            override fun convert(holder: BaseViewHolder, item: SelectMailListByTagResultBean.DataBean.FocusInhabitantListBean) {
                holder.setText(R.id.tv_name, item.inhabitantName)
                    .setText(R.id.tv_address, "「暂无」")
                val imageview =holder.getView(R.id.iv_chat) as ImageView
                // A resident without a chat id gets the gray icon; the chat click handler below
                // ignores taps for the same case.
                if(item.huanxinUserId.isNullOrEmpty()){
                    imageview.imageResource = R.drawable.list_icon_mes_gray
                }else{
                    imageview.imageResource = R.drawable.list_icon_mes_blue
                }
            }
        }
        rv_list.setAdapter(myAdapter)
        myAdapter .setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position comes from the adapter, so it indexes the same data list the rows
                // were bound from.
                val bean = myAdapter.data[position]
                ResidentMailDetailActivity.startActivity(this@MailListSelectResultActivity,bean.inhabitantId)
            }

        })
        myAdapter.addChildClickViewIds(R.id.iv_chat, R.id.iv_call)
        myAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = myAdapter.data[position]
                when (view.id) {
                    R.id.iv_chat ->{
                        // Taps on the gray chat icon do nothing, because there is no chat id to
                        // open a conversation with.
                        if(bean.huanxinUserId.isNullOrEmpty())
                            return
                        PrivateChatActivity.goChatActivity(this@MailListSelectResultActivity,bean.huanxinUserId,bean.inhabitantName,bean.inhabitantId,bean.headImageUrl,1,null)
                    }
                    R.id.iv_call ->{
                        ZUtil.callPhone(this@MailListSelectResultActivity, bean.phoneNum)
                    }
                }
            }
        })
        // Reading empty here creates the status view on first use, so the adapter and the retry
        // listener share one instance.
        empty?.apply { myAdapter.setEmptyView(this) }

        reLoadData()
    }

    override fun initListener() {
        addClick(R.id.tv_back)
        // Retry always restarts from the first page, whatever kind of load failed.
        empty?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> finishAct()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    /**
     * 加载更多
     */
    fun loadMoreData(){
        // Leaves pageNum as it is, because the last successful load already advanced it to the
        // next page.
        isLoadMore = true
        loadData()
    }
    /**
     * 下拉刷新
     */
    fun reLoadData() {
        // Going back to page 1 with append off makes the next success replace all rows instead of
        // adding to them.
        isLoadMore = false
        pageNum = 1
        loadData()
    }
    /**
     * 加载列表数据
     */
    fun loadData() {
        val jsonObject = JSONObject()
        // If building the body throws, the fields already put are still sent.
        try {
            jsonObject.put("labelId", intent.extras?.getString("labelId"))
            jsonObject.put("userId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("pageCount", PAGE_COUNT)
            jsonObject.put("pageNum", pageNum)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request is tagged with this activity and retried up to three times before onError
        // runs.
        OkGo.post<SelectMailListByTagResultBean>(APIACCOUNT.getQueryFocusInhabitantListUrl)
            .tag(this@MailListSelectResultActivity)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<SelectMailListByTagResultBean>(SelectMailListByTagResultBean::class.java) {
                override fun onStart(request: Request<SelectMailListByTagResultBean, out Request<*, *>>?) {
                    super.onStart(request)
                    //没数据的时候显示页面加载中
                    if (myAdapter.data.isEmpty()) {
                        empty?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Both are called whatever the load type, ending the spinner that is active.
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    empty?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<SelectMailListByTagResultBean>?) {
                    val bean = response?.body()
                    // Only code "0" changes the list; any other code leaves the rows and page
                    // counter as they are.
                    when (bean?.code) {
                        "0" -> {
                            // Example: a refresh asks for page 1 and moves pageNum to 2; the next
                            // load-more asks for page 2 and moves it to 3.
                            pageNum++
                            if (isLoadMore) {
                                myAdapter.addData(bean.data.focusInhabitantList)
                                // Append mode is cleared only after a successful load-more; a
                                // failed one leaves it set until reLoadData clears it.
                                isLoadMore = false
                            }else{
                                myAdapter.setList(bean.data.focusInhabitantList)
                            }
                            // Counts the loaded rows, not a server total: 20 rows followed by 15
                            // more shows "(35人)".
                            tv_num.text = "(" + myAdapter.data.size + "人)"
                            if (myAdapter.data.isNullOrEmpty()) {
                                empty?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                            }
                        }
                    }
                }

                override fun onError(response: Response<SelectMailListByTagResultBean>?) {
                    super.onError(response)
                    // With no rows the failure page and its retry are shown; with rows already
                    // listed they stay, and only a toast is shown.
                    if (myAdapter.data.isEmpty()) {
                        empty?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    } else {
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }

    private var empty: CustomPageStatusView? = null
        get() {
            if (null == field) {
                field = CustomPageStatusView(this@MailListSelectResultActivity)
            }
            return field
        }
}
