/*
 * Handles scans under the "WriteOff" action. Once the precinct check reports true and the code
 * validates, it opens PointWriteOffActivity with the inhabitant id and closes the scanner.
 */
package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity

import com.elrebex.commonuimoudle.ext.startAct

class PointWriteOffScanStrategy : ScanStrategy {
	override fun key() = "WriteOff"

	override fun strategyMethod(text: String?, act: AppCompatActivity, scanOpt: ScanOpt) {
		checkCanPoint(act,scanOpt){
			if (it){
				checkPoint(text, act, scanOpt) {
					act.startAct(PointWriteOffActivity::class.java) {
						putString("inhabitantId", it)
					}
					act.finish()
				}
			}
		}
	}

}
