/*
 * A modal loading dialog that inflates a progress layout, sets its caption and spins an image
 * while it is shown. progressText is read only in onCreate, so it must be set before the first
 * show(). An empty value falls back to a built-in default message.
 */
package com.elrebex.commonuimoudle.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.elrebex.commonuimoudle.R

class SubmitUploadingDialog : Dialog {

    var mContext: Context? = null
    var progressText: String = ""

    constructor(context: Context) : super(context, R.style.dialog_uploading) {
        mContext = context
    }

    constructor(context: Context, stytle: Int) : super(context, stytle) {
        mContext = context
    }

    constructor(context: Context, progressText: String) : super(
        context,
        R.style.dialog_uploading
    ) {
        mContext = context
        this.progressText = progressText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_loading_progressbar)
        findViewById<TextView>(R.id.custom_imageview_progress_title).text =this.progressText.ifEmpty { "加载数据中，请稍后..." }
    }

    override fun show() {
        try {
            // An open dialog is not shown again. Any exception from showing is printed and
            // swallowed, and the spin animation restarts on every call.
            if (!isShowing) super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val im = findViewById<ImageView>(R.id.custom_imageview_progress_bar)
        im.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.animate_uploading_dialog
            )
        )
    }

}
