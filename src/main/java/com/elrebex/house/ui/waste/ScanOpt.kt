/*
 * ScanActivity implements this: opt(0) pauses scanning, and any other value resumes it.
 */
package com.elrebex.house.ui.waste

interface ScanOpt {
	fun opt(opt:Int)
}
