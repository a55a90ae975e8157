/*
 * Shows an inhabitant's records awaiting write-off and lets the user tick several and submit them
 * in one request. During setup the header is attached, pull-to-refresh and load-more are wired to
 * refresh with opt 2 and 3, and the page LiveData is observed before the first refresh runs. Each
 * refresh loads the inhabitant's profile into the header and a page of records through the view
 * model. Ticked record ids live in the adapter's select set, which drives the counter text and is
 * joined into the write-off request; a successful write-off clears it and reloads.
 */
package com.elrebex.house.ui.waste

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elrebex.commonuimoudle.custom.liststatusview.CustomPageStatusView
import com.elrebex.commonuimoudle.dialog.OkDialog
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonuimoudle.ext.linear
import com.elrebex.commonuimoudle.ext.oval
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.base.lazyVM
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.network.RespCode
import com.elrebex.house.util.Loading
import org.json.JSONException
import org.json.JSONObject

class PointWriteOffActivity : BaseActivity() {
    val loading by lazy { Loading.common(this, this) }
    /**
     * Falls back to an empty string rather than null when the extra is missing; every request
     * below reads the id through this call.
     */
    fun inhabitantId() = intent.getStringExtra("inhabitantId") ?: ""
    private val vmInfo by lazyVM(InhabitantDetailViewModel::class.java)
    private val vm by lazyVM(PointWriteOffViewModel::class.java)
    val mAdapter = PointWriteOffAdapter()
    /**
     * Inflated with the RecyclerView as parent but not attached, so its layout params suit the
     * list; initListener hands it to the adapter as a header.
     */
    private val head by lazy {
        layoutInflater.inflate(
            R.layout.point_write_off_head,
            findViewById(R.id.rv),
            false
        )
    }
    /**
     * Set as the adapter's empty layout only when the first page result arrives, not during setup.
     */
    private val empty by lazy { CustomPageStatusView(this) }
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)//设置状态栏颜色
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun getContentView(): Int = R.layout.point_write_off_act

    override fun initData() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.text_title).text = "待核销商品"
        findViewById<TextView>(R.id.btn_more)?.visibility = View.GONE
        findViewById<View>(R.id.view_tittle_bar)?.visibility = View.GONE
        addClick(this, findViewById<RelativeLayout>(R.id.rl_back), findViewById<TextView>(R.id.tv_give_out))
        findViewById<RecyclerView>(R.id.rv).linear().adapter = mAdapter
        mAdapter.addHeaderView(head)
        // Keeps the header visible while the empty view shows, so avatar and name stay on screen
        // when there are no records.
        mAdapter.headerWithEmptyEnable = true
        head.findViewById<ImageView>(R.id.iv_avatar).oval()
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refresh(2)
        }//刷新监听
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(ClassicsHeader(ctx()))
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            refresh(3)
        }//加载监听
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshFooter(ClassicsFooter(ctx()))
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(true)

        mAdapter.addChildClickViewIds(R.id.tv_select)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Toggle: an id already in the set is removed and the button unselected; otherwise it
            // is added only when non-empty, so null or blank ids never get selected.
            val f = mAdapter.select.contains(item.recordId)
            if (f) {
                view.isSelected = false
                mAdapter.select.remove(item.recordId)
            } else {
                if (item.recordId.orEmpty().isNotEmpty()) {
                    mAdapter.select.add(item.recordId.orEmpty())
                    view.isSelected = true
                }
            }
            // The counter is redrawn after every tap, including taps on items without an id, which
            // leave the count unchanged.
            total(mAdapter.select.size)
        }
        vm.ldPage.observe(this, {
            if (mAdapter.emptyLayout == null) {
                mAdapter.setEmptyView(empty)
            }
            // After the result is applied to the list and refresh layout, the status view changes
            // only when no rows remain: no data on success, error state on failure.
            it.notifyRefresh(findViewById(R.id.refresh_layout), mAdapter)
            val stateView = empty
            val isSuccess = it.isSuccess
            if (mAdapter.data.isEmpty()) {
                if (isSuccess) {
                    stateView.showNoData()
                } else {
                    stateView.showLoadOrNetworkError()
                }
            }
        })
        // Shows a count of 0 before any data arrives, then loads with the default opt 1.
        total(0)
        refresh()
    }

    fun refresh(opt: Int = 1) {
        // Both requests run on every call, so pull-to-refresh, load-more and the reload after
        // write-off also refresh the header. The location line joins village name and house name,
        // each empty when missing, e.g. "A" and null give "A".
        vmInfo.req(inhabitantId()) {
            setHead(it?.headImageUrl, it?.inhabitantName, it?.villageName.orEmpty() + it?.liveHouseInfo?.houseName.orEmpty())
        }
        vm.req(opt, inhabitantId())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
            R.id.tv_give_out -> {
                //核销
                writeOff()
            }

        }
    }

    private fun total(count: Int) {
        val tv = findViewById<TextView>(R.id.tv_total)
        val spannable = SpannableStringBuilder("已选择")
        val color = ForegroundColorSpan(
            ContextCompat.getColor(
                idCtx,
                R.color.apptheme
            )
        )
        // Only the count is coloured: start is the prefix length 3, so for a count of 12 the span
        // covers positions 3 to 5 of 已选择12件商品.
        val start = spannable.length
        spannable.append(count.toString())
        spannable.setSpan(color, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append("件商品")
        tv.text = spannable
    }

    private fun setHead(icon: String?, nick: String?, local: String?) {
        // The same default avatar shows while loading and when loading fails.
        Glide.with(ctx()).load(icon)
            .placeholder(R.drawable.ic_moren_touxiang_boy)
            .error(R.drawable.ic_moren_touxiang_boy)
            .into(
                head.findViewById<ImageView>(
                    R.id.iv_avatar
                )
            )
        head.findViewById<TextView>(R.id.tv_nick).text = nick
        head.findViewById<TextView>(R.id.tv_local).text = local
    }

    /**
     * 核销
     */
    private fun writeOff() {
        // Returning here guarantees sb below holds at least one id and a comma.
        if (mAdapter.select.isEmpty()) {
            ToastUtils.normal("请先选择商品")
            return
        }
        // Ids are joined with a trailing comma, e.g. a and b give "a,b,".
        val sb = StringBuilder()
        for (s in mAdapter.select) {
            sb.append(s).append(",")
        }
        loading.show()
        // Tagged with this activity; retryCount(3) lets OkGo resend the request up to three more
        // times on failure.
        OkGo.post<WriteOffBean>(APIACCOUNT.writeOff)
            .tag(this)
            .retryCount(3)
            .upJson(JSONObject().apply {
                try {
                    put("inhabitantId", inhabitantId())
                    // substring(0, lastIndex) drops the final comma, turning "a,b," into "a,b".
                    put("recordIds", sb.substring(0, sb.lastIndex))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            })
            .execute(object : JsonCallback<WriteOffBean>(WriteOffBean::class.java) {
                override fun onSuccess(response: Response<WriteOffBean>?) {
                    // The loading dialog is dismissed before any dialog shows, on both the success
                    // and error paths.
                    loading.dismiss()
                    val body = response?.body()
                    // A success code clears the selection, resets the counter to 0 and reloads
                    // with opt 2 before confirming; any other code shows the server's msg, or the
                    // default text when it is null.
                    if (RespCode.isSuccess(body?.code)) {
                        mAdapter.select.clear()
                        total(mAdapter.select.size)
                        refresh(2)
                        OkDialog(ctx()).apply {
                            tvMsg.text = "兑换成功"
                            setCanceledOnTouchOutside(false)
                        }.show()
                    } else {
                        OkDialog(ctx()).apply {
                            tvMsg.text = body?.msg ?: "兑换失败"
                            setCanceledOnTouchOutside(false)
                        }.show()
                    }

                }

                // Request or parse failures show the body's msg when one exists, otherwise the
                // default failure text.
                override fun onError(response: Response<WriteOffBean>?) {
                    super.onError(response)
                    loading.dismiss()
                    OkDialog(ctx()).apply {
                        tvMsg.text = response?.body()?.msg ?: "兑换失败"
                        setCanceledOnTouchOutside(false)
                    }.show()
                }
            })
    }


}
