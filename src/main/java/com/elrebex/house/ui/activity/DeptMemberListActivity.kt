/*
 * Shows the members of one department, fetched from the employee-list endpoint using the deptId
 * from the intent. initData sets up the title, the refresh layout and the row and child click
 * handlers, then calls reLoadData. Pull-to-refresh and the status view's retry button also go
 * through reLoadData, which resets paging and calls loadData. loadData posts a JSON body, and its
 * callback either replaces or appends adapter rows depending on isLoadMore. The shared status view
 * shows loading, empty or failure states only while the list has no rows.
 */
package com.elrebex.house.ui.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatus
import com.elrebex.commonuimoudle.custom.liststatusview.PageStatusControl
import com.elrebex.commonuimoudle.ext.linear
import com.elrebex.commonuimoudle.ext.startAct
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.DeptMemberListBean
import com.elrebex.house.bean.DeptMemberListBin
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.chat.PrivateChatActivity
import com.elrebex.house.util.ZUtil
import kotlinx.android.synthetic.main.activity_dept_member_list.*
import org.json.JSONException
import org.json.JSONObject

class DeptMemberListActivity:BaseActivity() ,OnRefreshLoadMoreListener{
    /**
     * Created on first use; it serves as the adapter's empty view and is also where retry clicks
     * come from.
     */
    val empty by lazy { CustomPageStatusView(this) }

    val myAdapter = DeptMemberListAdapter()
    override fun getContentView(): Int{
        return  R.layout.activity_dept_member_list
    }

    override fun initData() {
        var title =  intent.getStringExtra("deptName")?:""
        // A 12-character name is cut to its first 10 characters plus an ellipsis; names of 10
        // characters or fewer are shown unchanged.
        if((title.length)>10){
            title = "${title.subSequence(0,10)}…"
        }
        text_title.text =title
        btn_more.visibility = View.GONE
        this.initRefreshStyle(this,srl)
        // Load more is switched off, so the layout itself never triggers the loadMoreData path.
        srl.setEnableLoadMore(false)
        // Tapping a row opens the staff detail screen with that row's bean as the serializable
        // "bean" extra.
        myAdapter.setOnItemClickListener  {adapter,view,position->
            val item =   myAdapter.data[position]
            startAct(StaffDetailMsgActivity::class.java){
                this.putSerializable("bean",item)
            }
        }
        // Child views must be registered here, or the child click listener below never fires for
        // them.
        myAdapter.addChildClickViewIds(R.id.iv_call,R.id.iv_chat)
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item =   myAdapter.data[position]
            when(view.id){
                R.id.iv_call->{
                    // A member with no phone number is passed on as an empty string.
                    ZUtil.callPhone(this.ctx() as FragmentActivity,item.phoneNum?:"")
                }
                R.id.iv_chat->{
                    PrivateChatActivity.goChatActivity(this, item.huanxinId, item.employeeName, item.orgUserId, item.headImageUrl, 1, null)
                }
            }
        }
        rv_list.linear().adapter = myAdapter
        // The empty view is attached before the first load, so onStart's loading status is visible
        // on an empty list.
        myAdapter.setEmptyView(empty)
        reLoadData()
    }

    override fun initListener() {
         addClick(this,R.id.rl_back)
        empty.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener {
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }

        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rl_back->{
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
     * pageNum is not reset here, because onSuccess already advanced it past the last page loaded;
     * the flag makes onSuccess append rather than replace.
     */
    fun loadMoreData(){
        isLoadMore = true
        loadData()
    }
    /**
     * Starts again from page 1, and the result replaces the current rows.
     */
    fun reLoadData(){
        isLoadMore = false
        pageNum = 1
        loadData()
    }

    fun loadData(){
        val  params = JSONObject()
        // If a put fails, the exception is only logged and the request is still sent with the
        // fields added so far.
        try {
            params.put("deptId",intent?.getStringExtra("deptId"))
            params.put("employeeStatus","0")
            params.put("orgId",AccountManager.getCurrentOrgId())
            params.put("precinctId",AccountManager.getCurrentPrecinctId())
            params.put("pageCount",2000)
            params.put("pageNum",pageNum)
        }catch (e:JSONException){
            e.printStackTrace()
        }
        OkGo.post<DeptMemberListBean>(APIACCOUNT.getQueryEmployeeListUrl)
            .tag(this)
            .retryCount(3)
            .upJson(params)
            .execute(object :JsonCallback<DeptMemberListBean>(DeptMemberListBean::class.java){
                override fun onStart(request: Request<DeptMemberListBean, out Request<*, *>>) {
                    super.onStart(request)
                    // The loading state is shown only on an empty list; a refresh over existing
                    // rows relies on the refresh header instead.
                    if(myAdapter.data.isEmpty()){
                        empty.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }

                }

                override fun onFinish() {
                    super.onFinish()
                    // Both indicators are stopped because this callback cannot tell whether a
                    // refresh or a load more started the request.
                    srl.finishRefresh()
                    srl.finishLoadMore()
                    empty.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }
                override fun onSuccess(response: Response<DeptMemberListBean>?) {
                    val body = response?.body()
                    // Only code "0" counts as success; any other code leaves the rows as they
                    // were.
                    if("0" == body?.code){
                        // Advanced after each successful page, so that a later load more asks for
                        // the following page.
                        pageNum++
                        if(isLoadMore){
                            // A missing list is appended as an empty one, and the flag is cleared
                            // so the next plain load replaces rows again.
                            myAdapter.addData(body.data?.list?: emptyList<DeptMemberListBin>())
                            isLoadMore = false
                        }else{
                            // Passing a null list here clears the adapter.
                            myAdapter.setList(body.data?.list)
                        }
                        if(myAdapter.data.isNullOrEmpty()){
                                empty.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }
                }
                override fun onError(response: Response<DeptMemberListBean>?) {
                    super.onError(response)
                    // With no rows to keep, the failure status and its retry button are shown;
                    // otherwise the rows stay and only a toast is shown.
                    if(myAdapter.data.isNullOrEmpty()){
                        empty.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    }else{
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }

                }
            })
    }

}
