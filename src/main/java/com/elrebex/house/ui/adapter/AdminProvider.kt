/*
 * Binds one department member row in a node tree, for nodes the owning node adapter assigns to
 * view type 5. Each row shows the member's name, role and avatar. The liaison area is hidden on
 * the row of the signed-in account's own employee.
 */
package com.elrebex.house.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrebex.house.R
import com.elrebex.house.bean.DeptMemberListBin
import com.elrebex.house.manager.AccountManager

class AdminProvider : BaseNodeProvider() {

    /**
     * The node adapter matches nodes to this provider by this value.
     */
    override val itemViewType: Int
        get() = 5

    override val layoutId: Int
        get() = R.layout.item_dept_admin_list

    /**
     * Every node routed to view type 5 must be a DeptMemberListBin, because the cast below throws
     * ClassCastException on any other node type.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // setGone hides ll_liaison when the row's employeeId equals the id from
        // AccountManager.getEmployeeVoBean_employeeId(), and shows it otherwise.
        helper.setGone(
            R.id.ll_liaison,
            (item as DeptMemberListBin).employeeId == AccountManager.getEmployeeVoBean_employeeId()
        )
        helper.setText(
            R.id.tv_name, item.employeeName
        )
        helper.setText(R.id.tv_role, item.roleName)
        // The same default avatar is shown while the image loads and when loading fails.
        Glide.with(context).load(item.headImageUrl)
            .placeholder(R.drawable.ic_moren_touxiang_boy)
            .error(R.drawable.ic_moren_touxiang_boy)
            .into(helper.getView<ImageView>(R.id.iv_headImage))
    }
}
