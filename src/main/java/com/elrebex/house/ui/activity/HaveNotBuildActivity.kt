/*
 * Shows a fixed screen whose title comes from the "funtionTitle" intent extra, with the more
 * button and the title bar view hidden. The back control closes the screen through finishAct.
 */
package com.elrebex.house.ui.activity

import android.view.View

import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick

import kotlinx.android.synthetic.main.activity_have_not_build.*

class HaveNotBuildActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_have_not_build
    }

    override fun initData() {
        setStatusBarWhiteBackgroundBlackWord()
        // If the extra is missing, the title is set to null.
        text_title.text = intent.getStringExtra("funtionTitle")
        btn_more.visibility = View.GONE
        view_tittle_bar.visibility = View.GONE
    }

    override fun initListener() {
        addClick(R.id.rl_back)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
        }
    }
}
