/*
 * Builds a centered, dimmed single-button dialog with the iOS-style animation; its title, message
 * and confirm views are public vars, so callers can set their text before showing it, and the
 * confirm listener set here just calls dismiss.
 */
package com.elrebex.commonuimoudle.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.TextView

import com.elrebex.commonuimoudle.R
import com.elrebex.commonuimoudle.base.BaseDialog

class OkDialog constructor(act: Activity) : BaseDialog.Builder<OkDialog>(act) {

    /**
     * Assigned in init from the dialog_ok layout, so these are set once construction finishes.
     */
    var tvTitle: TextView
    var tvMsg: TextView
    var tvConfirm: TextView

    init {
        setContentView(R.layout.dialog_ok)
        setAnimStyle(BaseDialog.ANIM_IOS)
        setGravity(Gravity.CENTER)
        setBackgroundDimAmount(0.3f)
        tvTitle = findViewById(R.id.tv_ui_title)
        tvMsg = findViewById(R.id.tv_msg)
        tvConfirm = findViewById(R.id.tv_ui_confirm)

        tvConfirm.setOnClickListener {
            dismiss()
        }
    }
}
