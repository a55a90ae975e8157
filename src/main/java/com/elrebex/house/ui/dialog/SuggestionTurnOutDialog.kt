/*
 * Builds a dialog that lists precincts in a RecyclerView and reports the tapped one to the caller.
 * Each row shows precinctName followed by an organisation label in parentheses chosen from
 * orgType. The click handler maps orgType the same way, so the callback's name text matches the
 * row. Tapping a row passes the id and the labelled name to callBack and then dismisses the
 * dialog. The cancel view only dismisses.
 */
package com.elrebex.house.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.ext.getIdCtx
import com.elrebex.commonuimoudle.ext.radius
import com.elrebex.house.R
import com.elrebex.house.bean.TurnOutPrecintListBean
import com.elrebex.house.callback.SelectTurnOutCallBack
import org.jetbrains.anko.sdk27.coroutines.onClick

class SuggestionTurnOutDialog(context: Context, orglist: List<TurnOutPrecintListBean.Data.PrecintBean>,callBack: SelectTurnOutCallBack) :
    BaseDialog.Builder<SuggestionTurnOutDialog>(context) {


    init {
        setContentView(R.layout.dialog_turn_out)
        val recyclerView: RecyclerView? = findViewById(R.id.rv_turnOur)
        recyclerView.radius(getIdCtx().resources.getDimensionPixelSize(R.dimen.qb_px_24).toFloat())
        // The adapter starts with no data and is filled by setList(orglist) below.
        val myAdapter = object : BaseQuickAdapter<TurnOutPrecintListBean.Data.PrecintBean, BaseViewHolder>(
            R.layout.item_turn_out,null){
            override fun convert(holder: BaseViewHolder, item: TurnOutPrecintListBean.Data.PrecintBean) {
                // A null or unlisted orgType falls back to the neighborhood label; for example,
                // precinctName "A" with orgType "hamlet" shows "A(村委会)".
                val type = when(item.orgType){
                    "committee"-> "业委会"
                    "property"-> "物业"
                    "management"-> "物管会"
                    "neighborhood"-> "居委会"
                    "hamlet"-> "村委会"
                    else-> "居委会"
                }
                holder.setText(R.id.tv_turnOurName,item.precinctName+"($type)")
            }
        }
        recyclerView?.layoutManager= LinearLayoutManager(context)
        recyclerView?.adapter = myAdapter
        myAdapter.setList(orglist)

        // findViewById can return null here, so the listeners are attached with safe calls.
        val tvShare = findViewById<TextView>(R.id.tv_cancel)
        tvShare?.onClick {
            dismiss()
        }

        // position indexes the adapter's current list. toString turns a null precinctId or
        // precinctName into the text "null" rather than failing.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val precintBean = adapter.data[position] as TurnOutPrecintListBean.Data.PrecintBean
            callBack.callBack(precintBean.precinctId.toString(),precintBean.precinctName.toString()+"("+
                    when(precintBean.orgType){
                        "committee"-> "业委会"
                        "property"-> "物业"
                        "management"-> "物管会"
                        "neighborhood"-> "居委会"
                        "hamlet"-> "村委会"
                        else-> "居委会"
                    }+")"
            )
            // The dialog closes only after the callback has returned.
            dismiss()
        }

    }

}
