/*
 * Binds each WriteOffBin to a list row: Glide loads the image, the goods name and point values
 * fill the text views, and the row's selector is marked selected when the item's recordId is in
 * the select set.
 */
package com.elrebex.house.ui.waste

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrebex.house.R

class PointWriteOffAdapter(id: Int = R.layout.point_write_off_rv_item,
                           val select: HashSet<String> = HashSet()) : BaseQuickAdapter<WriteOffBin, BaseViewHolder>(id, null) {
    override fun convert(holder: BaseViewHolder, item: WriteOffBin) {
        Glide.with(context).load(item.imageUrl).into(holder.getView<ImageView>(R.id.iv))
        // Selection lives only in select, keyed by recordId, so a caller must change that set and
        // rebind the row for the mark to change.
        holder.getView<View>(R.id.iv_select).isSelected = select.contains(item.recordId)
        holder.setText(R.id.tv_content, item.goodsName)
        holder.setText(R.id.tv_point, item.usePoint.toString() + "积分")
        holder.setText(R.id.tv_stock, "库存:${item.unitPoint}")
    }
}
