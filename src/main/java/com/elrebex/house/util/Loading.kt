/*
 * Shows and hides a loading dialog tied to a lifecycle owner. Builder creates or accepts the
 * dialog, styles its text and image views, and hands them to Loading. Loading tracks a shown state
 * so repeated show or dismiss calls reach the dialog once. On ON_DESTROY it unregisters itself,
 * marks itself destroyed and dismisses the dialog, and later show calls do nothing.
 */
package com.elrebex.house.util

import android.app.Activity
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.elrebex.house.R

class Loading(
    ctx: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val dialog: AppCompatDialog,
    private val tv: TextView?, private val iv: ImageView?
) :
    LifecycleObserver {
    /**
     * Starts as the activity's destroyed flag, so a Loading built for an already destroyed
     * activity never shows its dialog.
     */
    private var isDestroy = false
    private var state = STATE_DEFAULT

    init {
        isDestroy = ctx.isDestroyed
        // Registering here is what lets onDestroy run on ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun update(txt: String) {
        this.tv?.text = txt
    }

    /**
     * A null txt keeps the current text. Calling show again while shown only updates the text.
     */
    fun show(txt: String? = null) {
        txt?.let {
            this.tv?.text = txt
        }
        if (state != STATE_SHOW) showInternal()
    }

    private fun showInternal() {
        if (!isDestroy) {
            state = STATE_SHOW
            dialog.show()
        }
    }

    /**
     * Dismissing before any show, or twice, does nothing because state must be STATE_SHOW.
     */
    fun dismiss() {
        if (state == STATE_SHOW) {
            state = STATE_DISMISS
            dismissInternal()
        }
    }

    private fun dismissInternal() {
        dialog.dismiss()
    }

    /**
     * Dismisses without checking state. State is left unchanged, but isDestroy blocks any later
     * show.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        isDestroy = true
        dismissInternal()
    }

    class Builder(
        private val ctx: Activity,
        private val lifecycleOwner: LifecycleOwner
    ) {
        /**
         * A zero textColor or textSize means the view keeps its own value. textSize is a dimension
         * resource id, not a size.
         */
        var text: CharSequence? = null
        var textColor = 0
        var textSize = 0
        var theme = R.style.DialogNoActionBar
        var cancelable = false
        /**
         * The layout is searched for R.id.tv and R.id.iv. If either is missing, the matching view
         * stays null and its styling is skipped.
         */
        var resId = R.layout.loading_def
        var icon: Any? = null
        private var mDialog: AppCompatDialog? = null
        var mTextView: TextView? = null
        var mImageView: ImageView? = null

        /**
         * 配置自定义的dialog，全权由调用者代理
         *
         */
        fun setCustomDialog(
            dialog: AppCompatDialog,
            tv: TextView? = null,
            iv: ImageView? = null
        ) {
            mDialog = dialog
            mTextView = tv
            mImageView = iv
        }

        fun build(): Loading {
            val dialog = mDialog ?: AppCompatDialog(ctx, theme).run {
                setContentView(resId)
                setCancelable(cancelable)
                mTextView = findViewById<TextView>(R.id.tv)
                mImageView = findViewById<ImageView>(R.id.iv)
                this
            }
            text?.let {
                mTextView?.text = it
            }
            if (textSize != 0) {
                // The dimension is resolved to pixels, so it is applied with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                mTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.resources.getDimension(textSize))
            }
            if (textColor != 0) {
                mTextView?.setTextColor(textColor)
            }
            mImageView?.run {
                // Every found image view gets the default_loading GIF.
                LoadImg.loadGif(this, R.drawable.default_loading)
            }
            return Loading(ctx, lifecycleOwner, dialog, mTextView, mImageView)
        }

    }

    companion object {
        private const val STATE_DEFAULT = 0
        private const val STATE_SHOW = 1
        private const val STATE_DISMISS = 2

        /**
         * Builds a Loading with all Builder defaults.
         */
        @JvmStatic
        fun common(ctx: Activity, owner: LifecycleOwner) =
            Builder(ctx, owner).build()
    }
}
