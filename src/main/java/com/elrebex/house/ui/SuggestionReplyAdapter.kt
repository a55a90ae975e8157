/*
 * Binds each reply in a suggestion thread to the item_reply layout. Avatar and nickname come from
 * the adapter's owner fields when replyType is 0 and from the reply itself when it is 1.
 * ownerImageUrl and ownerUserName should therefore be set before rows of type 0 are bound. Each
 * reply's time is shortened to minutes, and its text is scaled by the current font factor.
 */
package com.elrebex.house.ui

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrebex.commonutils.Util
import com.elrebex.house.R
import com.elrebex.house.bean.SuggestionDetailBean
import com.elrebex.prop.propuser.util.fontsize.FontSizeScale
import zbc.com.cn.utils.otherwise
import zbc.com.cn.utils.yes

class SuggestionReplyAdapter : BaseQuickAdapter<SuggestionDetailBean.ReplyBean, BaseViewHolder>(
        R.layout.item_reply) {

    var ownerImageUrl: String = ""
    var ownerUserName: String = ""

    override fun convert(holder: BaseViewHolder, item: SuggestionDetailBean.ReplyBean) {

        // 头像
        val headImage = when (item.replyType) {
            0 -> ownerImageUrl
            1 -> item.imageUrl
            else -> " "
        }

        // 昵称
        val nickName = when (item.replyType) {
            0 -> ownerUserName
            1 -> item.userName
            else -> ""
        }

        Glide.with(context)
                .load(headImage)
                .placeholder(R.drawable.ic_moren_touxiang_boy)
                .error(R.drawable.ic_moren_touxiang_boy)
                .into(holder.getView<ImageView>(R.id.iv_head))

        holder.setText(R.id.tv_name, nickName)

        // Both branches set visibility because item views are recycled, and a label hidden for an
        // earlier row must be shown again.
        item.precinctName.isNullOrEmpty().yes {
            holder.getView<View>(R.id.tv_residential)?.visibility = View.GONE
        }.otherwise {
            holder.getView<View>(R.id.tv_residential)?.visibility = View.VISIBLE
        }

        val timeString: String = Util.stringTimeToString(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
        holder.setText(R.id.tv_time, timeString)
        // A null precinctName gives "#null" here, but the label is already hidden in that case.
        holder.setText(R.id.tv_residential, "#" + item.precinctName)
        //回复内容
        val replyView = holder.getView<TextView>(R.id.tv_reply)
        val factor = FontSizeScale.content()
        // The unscaled size is cached in a view tag on first bind, and later binds scale from it,
        // so sizes don't compound: a 40px base with factor 1.2 gives 48px every time, not 48 and
        // then 57.6.
        val defTextSize = replyView.getTag(com.elrebex.commonuimoudle.R.id.tag_def_text_size)
        if (defTextSize is Float) {
            replyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTextSize * factor)
        } else {
            val defTextSize = replyView.textSize
            replyView.setTag(com.elrebex.commonuimoudle.R.id.tag_def_text_size, defTextSize)
            replyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTextSize * factor)
        }
        // Null content becomes empty text, so a recycled view never shows a previous reply.
        replyView.text = item.replyContent ?: ""
    }
}
