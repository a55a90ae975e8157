package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity

interface ScanStrategy {

	/**
	 * This must be unique within a context; it is matched against the scan action.
	 */
	fun key():String

	fun strategyMethod(text: String?,act: AppCompatActivity,scanOpt: ScanOpt)
}
