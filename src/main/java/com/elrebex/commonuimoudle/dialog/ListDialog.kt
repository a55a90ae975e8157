/*
 * Builds the whole sheet in init. Each item becomes a full-width 50dp row in a rounded card, with
 * a hairline between neighbours, and the card sits in a height-capped ScrollView. A separate
 * rounded cancel button sits below it. The root's MATCH_PARENT by WRAP_CONTENT params become the
 * window size, and bottom gravity makes BaseDialog pick the slide-up animation.
 */
package com.elrebex.commonuimoudle.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.elrebex.commonuimoudle.base.BaseDialog

/**
 * Bottom sheet listing [items] by their toString(). Tapping one closes the sheet and hands it to
 * [callback]; cancel only closes it.
 */
class ListDialog<T>(ctx: Context, items: MutableList<T>, callback: (T) -> Unit) :
    BaseDialog.Builder<ListDialog<T>>(ctx) {

    val tvCancel: TextView

    init {
        val margin = DialogViews.dp(ctx, 10f)
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(margin, 0, margin, margin)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val list = DialogViews.card(ctx, ViewGroup.LayoutParams.MATCH_PARENT)
        items.forEachIndexed { index, item ->
            if (index > 0) list.addView(DialogViews.line(ctx, false))
            list.addView(DialogViews.button(ctx, item.toString(), DialogViews.COLOR_TEXT).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DialogViews.dp(ctx, 50f)
                )
                setOnClickListener {
                    // The sheet is closed before callback runs, so callback sees it already
                    // dismissed.
                    dismiss()
                    callback(item)
                }
            })
        }
        // A long list scrolls inside at most 300dp, so cancel stays on screen.
        val scroll = object : ScrollView(ctx) {
            // The parent's height spec is swapped for AT_MOST 300dp. Five rows (250dp plus four
            // 1px lines) wrap; six rows need 300dp plus five pixels, so they scroll.
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(DialogViews.dp(ctx, 300f), MeasureSpec.AT_MOST)
                )
            }
        }
        scroll.addView(list)
        root.addView(scroll)

        tvCancel = DialogViews.text(ctx, 16f, DialogViews.COLOR_THEME).apply {
            text = "取消"
            background = DialogViews.rounded(ctx, Color.WHITE, 10f)
            setOnClickListener { dismiss() }
        }
        root.addView(tvCancel, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DialogViews.dp(ctx, 50f)
        ).apply { topMargin = margin })

        setContentView(root)
        setGravity(Gravity.BOTTOM)
    }
}
