/*
 * Shows picked images in a list where an item with an empty path stands for the "add photo" slot.
 * Every other item shows its image. setImagesList replaces the whole data set. Taps on the delete
 * icon are reported as child clicks, so the host can remove the item.
 */
package com.elrebex.house.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.elrebex.house.R

import java.io.File

class ImageAdapter(layoutResId: Int, data: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {
    /**
     * Holds the list last passed to setImagesList, the same list the adapter displays.
     */
    private var localMedias: java.util.ArrayList<LocalMedia>? = null
    /**
     * 修改图片集合
     */
    fun setImagesList(localMedias: java.util.ArrayList<LocalMedia>?) {
        this.localMedias = localMedias
        // setList swaps in the new data and refreshes every row.
        setList(localMedias)
    }

    override fun convert(
        helper: BaseViewHolder, item: LocalMedia
    ) {
         val    RlPhotoSelect=helper.getView<RelativeLayout>(R.id.rl_photo_select)
         val    RlHolderView = helper.getView<RelativeLayout>(R.id.rl_holder_view)
        //添加删除按钮点击事件
        addChildClickViewIds(R.id.iv_delete)
        // An empty path marks the placeholder entry: the picker layout is shown and the photo
        // layout is hidden.
        if (TextUtils.isEmpty(item.path)) {
            RlPhotoSelect.visibility = View.GONE
            RlHolderView.visibility = View.VISIBLE
        } else {
            RlPhotoSelect.visibility = View.VISIBLE
            RlHolderView.visibility = View.GONE
            // Loads from realPath as a local File, with banner_default shown while loading and on
            // error.
            Glide.with(context).load(File(item.realPath)).apply(RequestOptions()
                .placeholder(R.drawable.banner_default).error(R.drawable.banner_default)).into(
                helper.getView<View>(
                    R.id.iv_pic
                ) as ImageView
            )
        }

    }
}
