/*
 * Shows the current organization's inhabitant labels as tappable tags and opens a result screen
 * for whichever tag is tapped. initData sets up the pull-to-refresh layout with load-more turned
 * off, then calls loadData, which posts the org id as JSON. On a "0" code, the response's label
 * list replaces labelList, and its names refill stringList, which then backs a new tag adapter.
 * Pull-to-refresh reruns the same request, and the request's finish callback stops the refresh
 * spinner. The tag click listener reads both lists by the same position, so they must stay
 * index-aligned.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.MailListSelectListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import org.json.JSONException
import org.json.JSONObject

/**
 * 筛选
 */
class MailListSelectActivity : BaseActivity(), OnRefreshLoadMoreListener {
    override fun getContentView(): Int {
        return R.layout.activity_mail_list_select
    }


    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "筛选"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        initRefreshStyle(this, findViewById<SmartRefreshLayout>(R.id.srl))
        // Paging is switched off after styling, leaving only pull-to-refresh active on this
        // layout.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
        loadData()
    }


    override fun initListener() {
        addClick(this, findViewById<RelativeLayout>(R.id.rl_back))
        findViewById<TagFlowLayout>(R.id.flowlayout).setOnTagClickListener(object :
            com.zhy.view.flowlayout.TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
                // Passes the tapped label's id and display name; position indexes labelList and
                // stringList alike, which holds because stringList is rebuilt from labelList in
                // the same order.
                startAct(
                    put(
                        put(
                            bundle, "labelId",
                            labelList.get(position).labelId
                        ), "labelName",
                        stringList.get(position)
                    ),
                    MailListSelectResultActivity::class.java
                )
                // Returning true marks the tap as handled by this listener.
                return true
            }
        })
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.rl_back) {//返回
            finishAct()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    /**
     * Label names parallel to labelList; cleared and refilled in place on each successful load,
     * while labelList is replaced wholesale.
     */
    var stringList: MutableList<String> = ArrayList()
    var labelList: List<MailListSelectListBean.DataBean.InhabitantLabelListBean> = ArrayList()

    private fun loadData() {
        var jsonObject = JSONObject()
        try {
            // If putting the org id fails, the exception is only printed and the request is still
            // sent with whatever the object holds.
            jsonObject.put("orgId", AccountManager.getCurrentOrgId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<MailListSelectListBean>(APIACCOUNT.getQueryInhabitantLabelByOrgIdUrl)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<MailListSelectListBean>(MailListSelectListBean::class.java) {
                override fun onStart(request: Request<MailListSelectListBean, out Request<*, *>>?) {
                    super.onStart(request)

                }

                override fun onFinish() {
                    super.onFinish()
                    (findViewById<SmartRefreshLayout>(R.id.srl)).finishRefresh()

                }


                override fun onError(response: Response<MailListSelectListBean>?) {
                    super.onError(response)

                }

                override fun onSuccess(response: Response<MailListSelectListBean>?) {
                    var body: MailListSelectListBean?
                    body = response?.body()
                    // Any code other than "0", or a missing body, leaves the existing tags and
                    // lists unchanged.
                    if ("0".equals(body?.code)) {//成功
                        stringList.clear()

                        // The non-null assertion relies on the code check just above, which can
                        // only match when the body is non-null.
                        labelList = body!!.data.getInhabitantLabelList();
                        for (labelListBean in labelList) {
                            stringList.add(labelListBean.labelName)
                        }

                        (findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.flowlayout)).setAdapter(object :
                            com.zhy.view.flowlayout.TagAdapter<String>(stringList) {
                            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                                // Inflating with attachToRoot false lets TagFlowLayout add each
                                // view itself while keeping the parent's layout params.
                                var tv = layoutInflater.inflate(
                                    R.layout.item_mail_list_tag,
                                    findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.flowlayout), false
                                ) as TextView;
                                tv.text = t
                                return tv;
                            }
                        })

                    }
                }


            })

    }

}
