/*
 * Builds a bottom-anchored, lightly dimmed dialog around a FontSizeView, loads four labelled
 * entries into it, applies curr as the default position and passes the view's change events
 * straight to the caller's callback. All setup runs in the builder's init, so the dialog is fully
 * configured once constructed.
 */
package com.elrebex.commonuimoudle.dialog

import android.app.Activity
import android.view.Gravity

import com.elrebex.commonuimoudle.R
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.textview.FontSizeView

class FontSizeDialog constructor(act: Activity, curr: Int, callback: FontSizeView.OnChangeCallbackListener) :
    BaseDialog.Builder<FontSizeDialog>(act) {
    init {
        setGravity(Gravity.BOTTOM)
        setContentView(R.layout.font_size_change)
        setBackgroundDimAmount(0.3f)
        val vFontSize = findViewById<FontSizeView>(R.id.v_font_size)
        vFontSize.newData(
            listOf(
                FontSizeView.Data("小", 0.9f, false),
                FontSizeView.Data("标准", 1.0f, true),
                FontSizeView.Data("大", 1.2f, false),
                FontSizeView.Data("超大", 1.4f, false)
            )
        )
        // Called after newData, once the four entries are already loaded into the view.
        vFontSize.setDefaultPosition(curr)
        vFontSize.setChangeCallbackListener(callback)
    }
}
