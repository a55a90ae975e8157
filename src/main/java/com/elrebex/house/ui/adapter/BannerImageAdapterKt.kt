package com.elrebex.house.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerAdapter
import com.elrebex.commonutils.customview.imageview.RoundImageView
import com.elrebex.house.R
import com.elrebex.house.bean.HomeOrgAdBean
import com.elrebex.house.bean.HomeOrgAdBean.DataBean.AdvertisingListBean

class BannerImageAdapterKt(
    context: Context,
    mDatas: List<HomeOrgAdBean.DataBean.AdvertisingListBean?>?
) : BannerAdapter<AdvertisingListBean?, BannerViewHolder>(mDatas as List<AdvertisingListBean>?) {

    /**
     * Set in init from the constructor argument, so it is always initialized before any bind.
     */
    lateinit    var mContext:Context
    init {
        this.mContext = context
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Each page's holder wraps a single RoundImageView that fills the page.
        val imageView = RoundImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The corner radius is read from the qb_px_8 dimension in pixels and truncated to an Int.
        imageView.setBorderRadius(parent.context.resources.getDimension(R.dimen.qb_px_8).toInt())
        imageView.setType(1)
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: AdvertisingListBean?,
        position: Int,
        size: Int
    ) {
        //通过glide加载图片
        if (data==null|| TextUtils.isEmpty(data.imageUrl)){
            // A null item or a null or empty imageUrl shows the default banner without starting a
            // request.
            holder.imageView.setImageResource(R.drawable.banner_default)
        }else if(data.imageUrl.startsWith("http://")||data.imageUrl.startsWith("https://")){
            Glide.with(mContext)
                .load(data.imageUrl)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate() //加载失败时显示的图片
                        .error(R.drawable.banner_default)
                )
                .into(holder.imageView)

        }else{
            holder.imageView.setImageResource(R.drawable.banner_default)
        }
    }
}
