/*
 * Presents a fixed list of report reasons and submits the chosen one. The reasons are parsed from
 * JSON embedded in initData and shown by mAdapter. Tapping a row stores it in selectReport,
 * highlights that row and enables the report button. submit sends the chosen entry's code through
 * vm.req and disables the button again. Values observed from vm.ld end in a toast: success when
 * RespCode.isSuccess accepts the code, otherwise a network-failure message.
 */
package com.elrebex.house.ui.chat

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.elrebex.commonuimoudle.ext.idCtx
import com.elrebex.commonuimoudle.ext.isFast
import com.elrebex.commonuimoudle.ext.linear
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.network.RespCode

class ReportImActivity : BaseActivity() {

    /**
     * One instance per activity. submit calls it, and initData observes its ld.
     */
    val vm: ReportImViewModel = ReportImViewModel()

    override fun getContentView(): Int {
        return R.layout.report_act_im
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true)
            .autoDarkModeEnable(true)
            .statusBarColor(R.color.white)
            .init()

    }

    /**
     * Stays null until a row is tapped, and submit refuses to send while it is null.
     */
    private var selectReport: ReportInfoBin? = null
    private val mAdapter = object : BaseQuickAdapter<ReportInfoBin, BaseViewHolder>(R.layout.report_act_item, null) {
        override fun convert(holder: BaseViewHolder, item: ReportInfoBin) {
            // Row text falls back to "" when value is null. isSelected is true only for the row
            // equal (by equals) to selectReport, so exactly that row shows the selected state.
            holder.getView<TextView>(R.id.tv).run {
                this.text = item.value ?: ""
                this.isSelected = selectReport == item
            }
        }
    }

    override fun initListener() {
        // The safe call allows layouts without btn_more.
        findViewById<TextView>(R.id.btn_more)?.visibility = View.GONE
        findViewById<TextView>(R.id.text_title).run{
            this.text = "举报"
        }

        // Back and report clicks are both registered through addClick and dispatched by id in
        // onClick.
        val views = arrayOf<View>(findViewById<Button>(R.id.btn_report), findViewById<RelativeLayout>(R.id.rl_back))
        addClick(*views)

        // Disabled until a reason is picked in the item click listener below.
        findViewById<Button>(R.id.btn_report).isEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view).run {
            linear().adapter = mAdapter
            // mutate gives this drawable its own state, so the tint does not change other users of
            // the same divider resource.
            var divider = ContextCompat.getDrawable(idCtx,R.drawable.divider)
            divider = divider?.apply {
                mutate()
                setTint(ContextCompat.getColor(idCtx, R.color.color_hint_dcdcdc))
            }
            addItemDecoration(DividerItemDecoration(divider!!))
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            selectReport = item
            // Rebinds every row, so the old highlight clears and the new one shows.
            mAdapter.notifyDataSetChanged()
            findViewById<Button>(R.id.btn_report).isEnabled = true
        }
    }

    override fun onClick(v: View?) {
        // Clicks for which isFast() is true are dropped. A null view passes this check but matches
        // no branch below.
        if (v != null && v.isFast()) return
        when(v?.id) {
            R.id.rl_back -> finishAct()
            R.id.btn_report -> submit()
        }
    }

    override fun initData() {
        vm.ld.observe(this, Observer {
            // Any code RespCode.isSuccess rejects, including a null response or code, shows the
            // network-failure toast.
            if (RespCode.isSuccess(it?.code)) {
                ToastUtils.normal("举报成功")
            } else {
                ToastUtils.normal("请求失败,请检查网络")
            }
        })

        // Seven entries, each with dicId, code, value, valueCategory and status. value is
        // displayed and code is what gets submitted.
        val jsonStr = """[{"dicId":17,"code":"pornographic_circle_inform","value":"色情低俗","valueCategory":"circle_inform_type","status":0},{"dicId":18,"code":"political_circle_inform","value":"政治敏感","valueCategory":"circle_inform_type","status":0},{"dicId":19,"code":"illegal_circle_inform","value":"违法","valueCategory":"circle_inform_type","status":0},{"dicId":20,"code":"advertising_circle_inform","value":"广告","valueCategory":"circle_inform_type","status":0},{"dicId":21,"code":"virus_circle_inform","value":"病毒木马","valueCategory":"circle_inform_type","status":0},{"dicId":24,"code":"violate_nonage_circle_inform","value":"侵犯未成年人权益","valueCategory":"circle_inform_type","status":0},{"dicId":25,"code":"rests_circle_inform","value":"其他","valueCategory":"circle_inform_type","status":0}]"""
        val type = object : TypeToken<ArrayList<ReportInfoBin>>() {}.type
        val list: ArrayList<ReportInfoBin> = Gson().fromJson(jsonStr, type)
        // The parsed list becomes the adapter's data as is.
        mAdapter.setNewInstance(list)
    }

    private fun submit() {
        val reason = selectReport?.code
        if (reason == null) {
            ToastUtils.normal( "请选择举报原因" )
            return
        }
        // Disabled before the request, so further taps cannot send the reason again.
        findViewById<Button>(R.id.btn_report).isEnabled = false
        vm.req(reason)
    }
}
