/*
 * Shows a paged, searchable list of votes fetched from the server and opens a detail screen for
 * the tapped vote. initData wires up the search box, pull-to-refresh and the adapter, then makes
 * the first request. Refresh, a submitted search, an error retry and a RESULT_OK from the detail
 * screen all restart at page 1, while load-more asks for the next page. Every fetch goes through
 * loadData, which sends the keyword and tagStatus along with paging counters held on BaseActivity.
 * Its callback either replaces or appends the adapter data and moves the status view between
 * loading, normal, empty and failed.
 */
package com.elrebex.house.ui.fragment.vote

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.VoteListBeanResponse
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.activity.VoteDetailActivity
import com.elrebex.house.ui.fragment.SearchInputFragment
import com.elrebex.house.util.ImageDecodeUtils
import kotlinx.android.synthetic.main.layout_fragment_votehavenotstart.*
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class VoteHaveNotStartFragment : BaseFragment(),OnRefreshLoadMoreListener{


    /**
     * Backing field for getEmpty. It stays null until an activity is attached, which is why every
     * caller goes through getEmpty()?.
     */
    private var empty: CustomPageStatusView? = null
    /**
     * Sent as "status" in every query. Nothing in this class changes it, so it stays 0 unless it
     * is set from outside.
     */
    var tagStatus = 0
    /**
     * Sent as "voteName". The search callback updates it on each change, but it only takes effect
     * when a reload is triggered.
     */
    var keyWords = ""
    /**
     * Request code for the detail screen. onActivityResult reloads only for this code combined
     * with RESULT_OK.
     */
    val TO_DETAIL = 200
    /**
     * Assigned in initSearchFragment. onClick uses it, so a click on the cover before initData has
     * run would hit an uninitialized lateinit.
     */
    lateinit var mSearchInputFragment: SearchInputFragment
    lateinit var myAdapter: BaseQuickAdapter<VoteListBeanResponse.DataBean.VoteListBean, BaseViewHolder>

    // Status view is created lazily once the fragment is attached to an activity
    private fun getEmpty(): CustomPageStatusView? {
        if (empty == null) {
            empty = activity?.let { CustomPageStatusView(it) }
        }
        return empty
    }

    override fun getContentView(): Int {
        return R.layout.layout_fragment_votehavenotstart
    }

    override fun initData() {



        initSearchFragment()
        initRefreshStyle(this,srl)


        rv_list.layoutManager = LinearLayoutManager(activity)
        myAdapter = object :
            BaseQuickAdapter<VoteListBeanResponse.DataBean.VoteListBean, BaseViewHolder>(
                R.layout.item_vote_have_not_start
            ) {
            override fun convert(holder: BaseViewHolder, item: VoteListBeanResponse.DataBean.VoteListBean) {


                holder.setText(R.id.tv_end_time, item.voteEndTime)
                    .setText(R.id.content, item.voteName)

                // Rows without mainImageUrl hide the picture. Otherwise the first decoded entry is
                // loaded, and an empty list or a blank first entry keeps the fixed fallback
                // string.
                if (!TextUtils.isEmpty(item.mainImageUrl)) {
                    holder.getView<ImageView>(R.id.iv_pic).visibility = View.VISIBLE
                    val picList = ImageDecodeUtils.getNormalPicList(item.mainImageUrl)
                    var url = "HTTP://aaa"
                    if (picList.size != 0 && !TextUtils.isEmpty(picList[0])) {
                        url = picList[0]
                    }
                    Glide.with(context).load(url).placeholder(R.drawable.banner_default)
                        .error(R.drawable.banner_default).into(holder.getView<ImageView>(R.id.iv_pic))
                } else {
                    holder.getView<ImageView>(R.id.iv_pic).visibility = View.GONE
                }
                // Status 0 shows rl_bottom and statuses 1 and 2 hide it. Any other value leaves
                // whatever the last bound item set.
                when (item.status) {
                    0 -> {
                        rl_bottom?.visibility = View.VISIBLE
                    }
                    1, 2 -> {
                        rl_bottom?.visibility = View.GONE
                    }
                }

            }

        }
        rv_list.adapter = myAdapter

        myAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // The position indexes adapter data directly. The cast requires VoteListBean to be
                // Serializable so it can travel to the detail screen under the key "bean".
                val bean = myAdapter.data.get(position)

                val bundle = Bundle()
                bundle.putSerializable("bean",bean as Serializable)

                startActForResult(bundle, VoteDetailActivity::class.java, TO_DETAIL)

            }

        })
        // If no activity is attached yet, getEmpty returns null and no empty view is set.
        getEmpty()?.let {
            myAdapter.setEmptyView(it)
        }
        reLoadData()
    }

    private fun initSearchFragment() {
        mSearchInputFragment = SearchInputFragment.setSearchView(R.id.fragment_search, requireActivity())
        mSearchInputFragment.setCallBack(object : SearchInputFragment.SearchInputCallBack {
            // The cover is shown while typing. Ending input or an editor action hides it and
            // reloads with the current keyWords.
            override fun onStartInputCallBack() {
                view_cover?.visibility = View.VISIBLE
            }

            override fun inputResultWordCallBack(wordStr: CharSequence?) {
                // CharSequence?.toString() turns a null word into the text "null", which would
                // then be sent as voteName.
                keyWords = wordStr.toString()
            }

            override fun onEditorActionCallBack(str: CharSequence?) {
                view_cover?.visibility = View.GONE
                reLoadData()
            }

            override fun onFinishInputCallBack() {
                view_cover?.visibility = View.GONE
                reLoadData()
            }
        })
    }

    override fun initListener() {
        addClick(this, intArrayOf(R.id.view_cover))
        getEmpty()?.setOnErrorLoadRetryListener(object : PageStatusControl.LoadRetryListener{
            override fun onErrorRetryCilck(statusType: PageStatus) {
                reLoadData()
            }
        })

        // The search key on this field also reloads. Returning true consumes that action, and any
        // other action is passed on.
        et_key_word.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    reLoadData()
                    return true
                }
                return false
            }
        })

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {
            // Tapping the cover only hides it and the keyboard; it does not reload.
            R.id.view_cover -> {
                view_cover?.visibility = View.GONE
                mSearchInputFragment.initHideKeyboard()
            }
        }
    }



    override fun onLazyLoad() {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reLoadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    fun loadMoreData() {
        // isLoadMore and pageNum are held on BaseActivity rather than on this fragment, so this is
        // shared state. loadMoreData requests whatever page the last successful load left behind.
        BaseActivity.isLoadMore = true
        loadData()
    }

    fun reLoadData(){
        BaseActivity.isLoadMore = false
        // Example: a reload asks for page 1, and success bumps pageNum to 2. The next loadMoreData
        // then asks for page 2 and appends it, leaving pageNum at 3.
        BaseActivity.pageNum = 1
        loadData()
    }

    fun loadData(){
        val jsonObject = JSONObject()
        // A JSONException is only printed, and the request still goes out with whatever fields
        // were added before it.
        try {
            jsonObject.put("communityUserId", AccountManager.getAccountUserInfo_orgUserId())
            jsonObject.put("precinctId", AccountManager.getCurrentPrecinctId())
            jsonObject.put("pageCount", BaseActivity.PAGE_COUNT)
            jsonObject.put("pageNum",BaseActivity.pageNum)
            jsonObject.put("voteName",keyWords)
            jsonObject.put("status",tagStatus)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // tag(this) groups these requests under this fragment for cancellation. retryCount(3) lets
        // OkGo retry a failed call up to three times.
        OkGo.post<VoteListBeanResponse>(APIACCOUNT.queryVoteList)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object :
                JsonCallback<VoteListBeanResponse>(VoteListBeanResponse::class.java) {
                override fun onStart(request: Request<VoteListBeanResponse, out Request<*, *>>?) {
                    super.onStart(request)
                    // The loading view appears only over an empty list, so paging past existing
                    // rows does not hide them.
                    if(myAdapter.data.isEmpty()){
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOADING)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Stops both srl indicators whichever way the request ended.
                    srl.finishRefresh();
                    srl.finishLoadMore();
                    getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NORMAL)
                }

                override fun onSuccess(response: Response<VoteListBeanResponse>?) {


                    val body = response?.body()

                    // Only code "0" with a body counts as success. Any other code, or a null body,
                    // leaves the list, pageNum and isLoadMore unchanged.
                    if(body != null && "0"== body.code) {
                        BaseActivity.pageNum += 1
                        // A load-more appends and clears its flag. Anything else replaces the
                        // whole list.
                        if (BaseActivity.isLoadMore) {
                            myAdapter.addData(body.data.voteList)
                            BaseActivity.isLoadMore = false
                        } else {
                            myAdapter.setList(body.data.voteList)
                        }

                        // Shows the no-data view when the list is still empty after the update,
                        // for example when page 1 returns no votes.
                        if (myAdapter.data.isNullOrEmpty()){
                            getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_NO_DATA)
                        }
                    }


                }


                override fun onError(response: Response<VoteListBeanResponse>?) {
                    super.onError(response)

                    // With no rows, the failure view appears, and its retry listener set in
                    // initListener calls reLoadData. With rows already shown, they stay and only a
                    // toast is raised.
                    if(myAdapter.data.isEmpty()){
                        getEmpty()?.showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL)
                    }else{
                        ToastUtils.normal("网络不稳定，请稍后重试")
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from the detail screen restarts the list at page 1, so changes made there show
        // up in the list.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                TO_DETAIL -> {
                    reLoadData()
                }
            }
        }
    }

}
