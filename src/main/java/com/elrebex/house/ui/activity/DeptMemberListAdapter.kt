/*
 * Binds each DeptMemberListBin row to the item layout, showing name, role and avatar. The call and
 * chat block is hidden only on the logged-in employee's own row.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrebex.house.R
import com.elrebex.house.bean.DeptMemberListBin
import com.elrebex.house.manager.AccountManager

/**
 * Uses the department member item layout unless another layout is passed in.
 */
class DeptMemberListAdapter(@LayoutRes layoutResId:Int = R.layout.item_dept_member_list):BaseQuickAdapter<DeptMemberListBin,BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeptMemberListBin) {
        val llLiason = holder.getView<LinearLayout>(R.id.ll_liaison)
        // Hide the call/chat actions on the current user's own entry
        if(item.employeeId == AccountManager.getEmployeeVoBean_employeeId()){
            llLiason.visibility = View.GONE
        }
        else{
            // Rows are recycled, so the block must be shown again explicitly, or a row reused from
            // the user's own entry would stay hidden.
            llLiason.visibility = View.VISIBLE
        }
        holder.setText(R.id.tv_name,item.employeeName)
        holder.setText(R.id.tv_job,item.roleName)
        // The default avatar is shown while loading and again if the image fails to load.
        Glide.with(context).load(item.headImageUrl).placeholder(R.drawable.ic_moren_touxiang_boy).error(R.drawable.ic_moren_touxiang_boy).into(holder.getView<ImageView>(R.id.iv_head))

    }
}
