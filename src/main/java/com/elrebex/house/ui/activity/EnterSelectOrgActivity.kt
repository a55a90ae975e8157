/*
 * Fetches the organization types from the server, shows them in a two-column grid with one
 * selectable at a time, and passes the chosen type to the registration screen. initData builds the
 * adapter and its click handling, then calls getTypeList, which fills the adapter when the
 * response succeeds. A grid tap stores the row index in currentSelect and enables the commit
 * button, and onClick reads the chosen row through that index. When the registration screen
 * returns RESULT_OK, this screen returns RESULT_OK to its own caller and closes.
 */
package com.elrebex.house.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.RegisterOrgTypeListBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.APIACCOUNT

class EnterSelectOrgActivity : BaseActivity() {

    /**
     * Holds the fetched types; each item's isSelect flag decides which selection icon its row
     * shows.
     */
    private lateinit var myAdapter: BaseQuickAdapter<RegisterOrgTypeListBean.DataBean.ListBean, BaseViewHolder>
    /**
     * Index into the adapter data of the chosen row; -1 means nothing has been tapped yet.
     */
    var currentSelect = -1
    /**
     * Request code passed to startActForResult and matched again in onActivityResult.
     */
    val TO_REGIST = 100

    override fun getContentView(): Int {
        return R.layout.activity_enter_select_org
    }


    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()

        // Created with no data; getTypeList supplies the list later through setList.
        myAdapter =
            object : BaseQuickAdapter<RegisterOrgTypeListBean.DataBean.ListBean, BaseViewHolder>(
                R.layout.item_select_org_type,
                null
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: RegisterOrgTypeListBean.DataBean.ListBean
                ) {
                    var ivType = holder.getView<ImageView>(R.id.iv_type)
                    var ivSelect = holder.getView<ImageView>(R.id.iv_select)

                    // Maps each known orgType code to its icon; any other code sets no image, so
                    // the view keeps whatever it showed before.
                    when (item.orgType) {
                        "property" -> {
                            ivType.setImageResource(R.drawable.button_juese_wuye_blue)
                        }
                        "committee" -> {
                            ivType.setImageResource(R.drawable.button_juese_yeweihui_q)
                        }
                        "management" -> {
                            ivType.setImageResource(R.drawable.button_juese_wuguan_blue)
                        }
                        "neighborhood" -> {
                            ivType.setImageResource(R.drawable.button_juese_juweihui_red)
                        }
                        "hamlet" -> {
                            ivType.setImageResource(R.drawable.button_juese_cunweihui_green)
                        }
                    }

                    // Both branches set an image so a reused row view never carries over the
                    // previous row's selection state.
                    if (item.isSelect) {
                        ivSelect.setImageResource(R.drawable.button_icon_yuan_pre)
                    } else {
                        ivSelect.setImageResource(R.drawable.button_icon_yuan_nor)
                    }
                }
            }

        myAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Clears every flag and then sets only the tapped row, so at most one item is
                // selected; tapping position 3 after position 1 leaves only item 3 flagged, and
                // notifyDataSetChanged redraws all rows to match.
                currentSelect = position
                myAdapter.data.forEach {
                    it.isSelect = false
                }
                myAdapter.data[position].isSelect = true
                myAdapter.notifyDataSetChanged()
                if (currentSelect != -1) {
                    // Enables the commit button and turns its text white once a row has been
                    // chosen.
                    findViewById<TextView>(R.id.btn_commit).isEnabled = true
                    findViewById<TextView>(R.id.btn_commit).setTextColor(resources.getColor(R.color.white))
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_list).adapter = myAdapter

        getTypeList()
    }

    override fun initListener() {
        // Sends clicks on the back area and the commit button to onClick.
        addClick(this, findViewById<RelativeLayout>(R.id.rl_back), findViewById<TextView>(R.id.btn_commit))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                // Takes the row chosen in the grid and hands its orgName as orgTypeName and its
                // orgType as orgTypeCode to RegistOrgActivity.
                var selectBean = myAdapter.data[currentSelect]
                var bundle = Bundle()
                bundle.putString("orgTypeName", selectBean.orgName)
                bundle.putString("orgTypeCode", selectBean.orgType)
                startActForResult(bundle, RegistOrgActivity::class.java, TO_REGIST)
            }
            R.id.rl_back -> {
                finishAct()
            }
        }
    }

    //获取组织类型列表
    private fun getTypeList() {
        // POST tagged with this activity and retried up to three times.
        OkGo.post<RegisterOrgTypeListBean>(APIACCOUNT.queryOrgTypeUrl)
            .tag(this)
            .retryCount(3)
            .execute(object : JsonCallback<RegisterOrgTypeListBean>(RegisterOrgTypeListBean::class.java) {
                override fun onStart(request: Request<RegisterOrgTypeListBean, out Request<Any, Request<*, *>>>?) {
                    super.onStart(request)
                    // The loading dialog opened here is closed in onFinish.
                    createLoadingDialog("加载中，请稍后...")
                }

                override fun onFinish() {
                    super.onFinish()
                    dissmissLoadingDialog()
                }

                override fun onError(response: Response<RegisterOrgTypeListBean>?) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<RegisterOrgTypeListBean>?) {
                    try {
                        val result = response!!.body()!!
                        // A code of "0" means success; any other code shows msg as a toast and
                        // leaves the list unchanged.
                        if (result.code != "0") {
                            ToastUtils.normal("" + result.msg)
                            return
                        }
                        // Replaces the adapter's data with the returned list and refreshes the
                        // grid.
                        myAdapter.setList(result.data.list)
                    } catch (e: Exception) {
                        // Any exception, including a null response or body hitting the !! checks,
                        // is only printed, and the list stays as it was.
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the registration request closes this screen; any other
        // result keeps it open so another type can be chosen.
        if (Activity.RESULT_OK == resultCode && requestCode == TO_REGIST) {
            setResult(Activity.RESULT_OK)
            finishAct()
        }
    }
}
