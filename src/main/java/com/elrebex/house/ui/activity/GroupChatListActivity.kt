/*
 * Shows the current user's chat groups in a list and opens a chat screen when a row is tapped. The
 * activity fills the list with one POST request built from the current precinct, org and employee
 * ids, and then replaces the list with the result. The callback's start, finish, success and error
 * hooks drive a status view (loading, no data, load failed or normal) that serves as the adapter's
 * empty view. Pull-to-refresh and the status view's retry action both run the same load again.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.ImageView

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
import com.elrebex.commonutils.combinebitmap.CombineBitmap
import com.elrebex.commonutils.combinebitmap.layout.WechatLayoutManager
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.ChatGroupBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.chat.PrivateChatActivity

import kotlinx.android.synthetic.main.activity_group_chat_list.*

import org.json.JSONException
import org.json.JSONObject

class GroupChatListActivity : BaseActivity(),OnRefreshLoadMoreListener {
    /**
     * Created in initData before the first load, because loadGroupsData and its callbacks read
     * this adapter's data.
     */
    private lateinit var myAdapter: BaseQuickAdapter<ChatGroupBean.DataBean.ListBean, BaseViewHolder>
    override fun getContentView(): Int {
        return R.layout.activity_group_chat_list
    }

    override fun initData() {
        text_title.text = "群聊"
        btn_more.visibility = View.GONE
        initRefreshStyle(this, srl)
        // Only refresh is used: the group list comes back whole, and onLoadMore is left empty.
        srl.setEnableLoadMore(false)
        myAdapter =
            object : BaseQuickAdapter<ChatGroupBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_chat_group) {
                override fun convert(holder: BaseViewHolder, item: ChatGroupBean.DataBean.ListBean) {
                    holder.setText(R.id.tv_group_name,item.groupName)
                    val icon=holder.getView<ImageView>(R.id.icon_group)
                    setGroupIcon(item,icon)
                }
            }

        myAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ChatGroupBean.DataBean.ListBean
            // Joins the image URLs with a comma after each one, so ["a","b"] becomes "a,b,". When
            // imageUrls is null, the string is empty.
            val buffer = StringBuffer()
            bean.imageUrls?.forEach {
                buffer.append(it + ",")
            }
            // A type other than these two does nothing when tapped.
            when(bean.type){
                "precinctGroup"->{//物业小区群
                    PrivateChatActivity.goChatActivity(this, bean.groupId, bean.groupName, bean.groupId, buffer.toString(), 2, null)
                }
                "gridGroup"->{//网格群
                    // Same call as the precinct group, with an extra "hide" argument.
                    PrivateChatActivity.goChatActivity(this, bean.groupId, bean.groupName, bean.groupId, buffer.toString(), 2, null, "hide")
                }
            }

        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = myAdapter
        // The lazy getter of empty creates the view on first access, so this always attaches a
        // view.
        empty?.let{myAdapter.setEmptyView(it)}
        loadGroupsData()
    }
    fun loadGroupsData(){
        val jsonObject = JSONObject()
        try {
            // If a put throws, the error is only printed and the request is still sent with the
            // fields added so far.
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("orgId", AccountManager.getCurrentOrgId())
            jsonObject.put("employeeId", AccountManager.getEmployeeVoBean_employeeId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<ChatGroupBean>(APIACCOUNT.queryImGroup).tag(this).retryCount(3).upJson(jsonObject.toString()).execute(object :JsonCallback<ChatGroupBean>(ChatGroupBean::class.java ){
            override fun onStart(request: Request<ChatGroupBean, out Request<*, *>>?) {
                super.onStart(request)
                // The loading page is shown only while the list is empty, so a refresh does not
                // cover rows that are already shown.
                if (myAdapter.data.isEmpty()){
                    empty?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                }
            }
            override fun onFinish() {
                super.onFinish()
                // Stops both indicators however the request ends.
                srl.finishRefresh()
                srl.finishLoadMore()
                empty?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
            }

            override fun onSuccess(response: Response<ChatGroupBean>?) {
                val bean = response?.body()
                // A code other than "0", or a null body, leaves the current rows and status
                // unchanged.
                if ("0" == bean?.code) {
                    myAdapter.setList(bean.data.list)
                    // setList replaces all rows, so a null or empty list from the server shows the
                    // no-data page.
                    if (myAdapter.data.isNullOrEmpty()){
                        empty?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                    }
                }
            }

            override fun onError(response: Response<ChatGroupBean>?) {
                super.onError(response)
                // With rows already shown, a failure keeps them and shows a toast instead of the
                // failure page.
                if (myAdapter.data.isEmpty()){
                    empty?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                }else{
                    ToastUtils.normal("网络不稳定，请稍后重试")
                }
            }
        })
    }
    /**
     * Builds a round combined avatar from the group's image URLs. Its size and gap come from
     * dimension resources, and the placeholder drawable fills cells that have no image.
     */
    private fun setGroupIcon(bean: ChatGroupBean.DataBean.ListBean?, imageView: ImageView) {
        val builder = CombineBitmap.init(this)
            .setLayoutManager(WechatLayoutManager())
            .setSize(resources.getDimension(R.dimen.qb_px_112).toInt())
            .setGap(resources.getDimension(R.dimen.qb_px_12).toInt())
            .setGapColor(resources.getColor(R.color.color_bg_f0f0f0))
            .setPlaceholder(R.drawable.ic_moren_touxiang_boy)
        try {
            // A null bean or a null imageUrls falls back to an empty list.
            val photos = bean?.imageUrls ?: listOf()
            builder.setUrls(*photos.toTypedArray())
            if (photos.isEmpty()) { builder.setUrls("") }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.setImgCircle(true)
            .setImageView(imageView)
            .setOnSubItemClickListener { index -> }
            .build()
    }
    override fun initListener() {
        addClick(rl_back)
        empty?.setOnErrorLoadRetryListener(object :PageStatusControl.LoadRetryListener{
            override fun onErrorRetryCilck(statusType: PageStatus) {
                // Retry from the status view runs the same full reload.
                loadGroupsData()
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_back -> {
                finish()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadGroupsData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    // Created on first access and kept for later use
    private var empty: CustomPageStatusView? = null
        get() = field ?: CustomPageStatusView(this).also { field = it }
}
