/*
 * Lets the user pick a font size level, saves it as the account's font size level, and previews
 * the choice on two sample text views. Each sample's starting pixel size is captured once. On
 * every picker change, the level is saved and each sample is reset to its captured size times
 * FontSizeScale.content().
 */
package com.elrebex.house.ui.activity

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.elrebex.commonuimoudle.textview.FontSizeView
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.manager.AccountManager
import com.elrebex.prop.propuser.util.fontsize.FontSizeScale

class FontSettingActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_font_setting
    }

    override fun initListener() {

    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).setText("字体大小")
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finishAct()
            }
        })
        findViewById<TextView>(R.id.btn_more)?.visibility = View.GONE

        // Base sizes are read once, before any scaling, and every resize multiplies these stored
        // values. Changes therefore never stack: a 30px base at factor 1.2 gives 36px, and
        // returning to factor 1.0 gives 30px again, not 36px.
        val defTv2 = findViewById<TextView>(R.id.tv2).textSize
        val defTv3 = findViewById<TextView>(R.id.tv3).textSize
        findViewById<TextView>(R.id.tv2)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTv2 * FontSizeScale.content())
        findViewById<TextView>(R.id.tv3)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTv3 * FontSizeScale.content())
        val vFontSize = findViewById<FontSizeView>(R.id.v_font_size)
        vFontSize.newData(FontSizeScale.sizes())
        // The stored level is used directly as the picker's position in the list from
        // FontSizeScale.sizes().
        vFontSize.setDefaultPosition(AccountManager.getFontSizeLevel())
        vFontSize.setChangeCallbackListener(object : FontSizeView.OnChangeCallbackListener{
            override fun onChangeListener(postion: Int) {
                // The level is saved first, and then both samples are recomputed from their
                // captured base sizes.
                AccountManager.setFontSizeLevel(postion)
                findViewById<TextView>(R.id.tv2)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTv2 * FontSizeScale.content())
                findViewById<TextView>(R.id.tv3)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTv3 * FontSizeScale.content())

            }
        })

    }
}
