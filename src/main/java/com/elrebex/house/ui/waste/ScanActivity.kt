/*
 * Hosts the camera ScanFragment and routes each decoded QR text to the ScanStrategy registered for
 * the intent's action extra. A scan pauses the fragment through opt(0) before it is dispatched.
 * Scanning resumes only when something calls opt(1), such as the invalid-code dialog's confirm
 * button.
 */
package com.elrebex.house.ui.waste

import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.VibrateUtils
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick

class ScanActivity : BaseActivity() ,ScanOpt{
	private val scanCallback: (Result?) -> Unit = {
		scanResult(it?.text)
	}
	private val frag = ScanFragment()
	val scanStrategyContext = ScanStrategyContext()

	/**
	 * A missing extra yields an empty action, and dispatching an action with no registered
	 * strategy throws IllegalArgumentException.
	 */
	fun action(): String = intent.getStringExtra("action") ?: ""

	override fun getContentView() = R.layout.scan_act

	override fun setStatusBar() {
		ImmersionBar.with(this).apply {
			statusBarColor(R.color.transparent)
				.autoStatusBarDarkModeEnable(true)
				.navigationBarColor(R.color.white)
				.autoNavigationBarDarkModeEnable(true)
			init()
		}
	}

	override fun initData() {
		frag.scanCallback = scanCallback
	}

	override fun initListener() {
		// commitNow adds the fragment synchronously instead of queueing the transaction.
		supportFragmentManager.beginTransaction().add(R.id.container, frag).commitNow()
		addClick(this, findViewById<ImageView>(R.id.iv_back))
		// Strategy keys must be unique within the context; a second strategy with the same key
		// makes addStrategy throw.
		scanStrategyContext.addStrategy(PointGiveOutScanStrategy())
		scanStrategyContext.addStrategy(PointWriteOffScanStrategy())
	}


	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.iv_back -> finishAct()
		}
	}

	fun scanResult(text: String?) {
		// Pausing comes first, so further frames are ignored while this code is validated or a
		// dialog is open.
		opt(0)
		VibrateUtils.vibrate(50)
		LoggerUtil.e("qrqrqrcode $text")
		scanStrategyContext.strategyMethod(action(), text, this,this)
	}

	override fun opt(opt: Int) {
		if(opt == 0){
			// Clearing the callback before pausing drops any result the analyzer still delivers,
			// so one code is handled once.
			frag.scanCallback = null
			frag.pauseScan()
		} else{
			frag.reScan()
			frag.scanCallback = scanCallback
		}
	}



}
