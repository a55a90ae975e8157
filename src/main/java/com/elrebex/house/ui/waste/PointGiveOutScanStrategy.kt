/*
 * Handles a scan under the "GiveOut" key: it runs checkCanPoint, and only when that reports true
 * passes the scanned text to checkPoint, whose callback value is forwarded as inhabitantId to
 * PointGiveOutActivity before this screen finishes.
 */
package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity
import com.elrebex.commonuimoudle.ext.startAct

/**
 * 积分-发放
 */
class PointGiveOutScanStrategy : ScanStrategy {
    override fun key(): String = "GiveOut"

    override fun strategyMethod(text: String?, act: AppCompatActivity, scanOpt: ScanOpt) {
        checkCanPoint(act, scanOpt) {
            if (it) {
                checkPoint(
                    text,
                    act,
                    scanOpt
                ) {
                    act.startAct(PointGiveOutActivity::class.java) {
                        putString("inhabitantId", it)
                    }
                    act.finish()
                }
            }
        }
    }
}
