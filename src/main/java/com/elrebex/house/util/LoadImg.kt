/*
 * Loads images and GIFs into an ImageView through Glide. The short overloads fill the missing
 * arguments with zero and forward to one full load method.
 */
package com.elrebex.house.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object LoadImg {

    /**
     * Zero error, placeholder and radius, so no corner transform is added.
     */
    @JvmStatic
    fun load(view: ImageView, o: Any?) = load(view, o, 0, 0, 0)

    @JvmStatic
    fun load(view: ImageView, o: Any?, i: Int) = load(view, o, i, 0, 0)

    @JvmStatic
    fun load(view: ImageView, o: Any?, i: Int, i1: Int) = load(view, o, i, i1, 0)

    @JvmStatic
    fun load(iv: ImageView, url: Any?, error: Int = 0, placeHolder: Int = 0, radius: Int = 0) {
        val builder = Glide.with(iv)
            .asDrawable()

        // Only a positive radius center-crops the image and rounds its corners by that many
        // pixels.
        if (radius > 0)
            builder.transform(CenterCrop(), RoundedCorners(radius))

        builder.load(url)
            .placeholder(placeHolder)
            .error(error)
            .into(iv)
    }

    /**
     * Forces GIF decoding, with no placeholder, error image or transform.
     */
    @JvmStatic
    fun loadGif(iv: ImageView, url: Any?) {
        Glide.with(iv).asGif().load(url).into(iv)
    }
}
