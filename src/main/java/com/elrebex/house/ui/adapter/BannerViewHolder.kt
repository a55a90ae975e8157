package com.elrebex.house.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * One page of the workbench banner: the picture view is the whole page.
 */
class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
