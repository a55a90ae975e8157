/*
 * Supplies the waste_scan_act layout to BaseActivity as this screen's content view.
 */
package com.elrebex.house.ui.waste

import com.elrebex.house.BaseActivity
import com.elrebex.house.R

class WasteScanActivity : BaseActivity() {
    override fun getContentView(): Int = R.layout.waste_scan_act

    override fun initListener() {

    }

    override fun initData() {

    }
}
