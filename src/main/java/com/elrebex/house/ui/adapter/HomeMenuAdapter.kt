/*
 * Renders the home menu as one list of three row kinds keyed by item type: 0 is a group title, 1
 * is a menu entry and 2 is a divider line. convert fills only title and entry rows. Divider rows
 * show their layout as inflated.
 */
package com.elrebex.house.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrebex.house.R
import com.elrebex.house.bean.HomeMenuEntity
import com.elrebex.house.util.HomeMenuUtils

class HomeMenuAdapter() : BaseMultiItemQuickAdapter<HomeMenuEntity, BaseViewHolder>(null) {

    init {
        // These view types must match the item type each HomeMenuEntity reports.
        addItemType(0, R.layout.item_home_menu_title);
        addItemType(1, R.layout.item_home_menu_without_title);
        addItemType(2, R.layout.item_home_menu_line);
    }


    override fun convert(
        holder: BaseViewHolder,
        item: HomeMenuEntity
    ) {
        //根据不同类型 给条目中添加内容
        when (holder.itemViewType) {
            1 -> {
                var funcUuid = item.funcUuid
                // The icon comes from HomeMenuUtils.getMenuIcon keyed by funcUuid. The label is
                // the entry's funcTitle.
                holder.setImageResource(R.id.menu_icon, HomeMenuUtils.getMenuIcon(funcUuid))
                    .setText(R.id.tv_menu_name, "" + item.funcTitle.toString())
            }
            0 -> holder.setText(R.id.tv_menu_title, item.groupName)
        }

    }
}
