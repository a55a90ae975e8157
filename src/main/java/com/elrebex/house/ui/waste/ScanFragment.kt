/*
 * Runs the camera preview and QR analysis, and forwards every decoded Result to whatever
 * scanCallback the host has set. The camera is created and started in initListener and released in
 * onDestroy. The host pauses or resumes analysis with pauseScan and reScan.
 */
package com.elrebex.house.ui.waste

import android.Manifest
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.camera.view.PreviewView

import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.tbruyelle.rxpermissions3.RxPermissions
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseFragment
import com.elrebex.house.R

class ScanFragment : BaseFragment(), CameraScan.OnScanResultCallback {

	var mCameraScan: CameraScan? = null
	var scanCallback: ((Result?) -> Unit)? = null
	override fun getContentView() = R.layout.scan_fragment

	override fun initListener() {
		initCameraScan()
		startCamera()
	}

	override fun onLazyLoad() {

	}

	override fun initData() {

	}

	override fun onDestroy() {
		releaseCamera()
		super.onDestroy()
	}

	private fun initCameraScan() {
		// Needs the fragment's view, so it must run after the layout is inflated; requireView
		// throws otherwise.
		mCameraScan = DefaultCameraScan(this, requireView().findViewById(R.id.previewView))
		mCameraScan?.setOnScanResultCallback(this)
	}

	private fun startCamera() {
		// Without a CameraScan nothing starts and no permission is requested.
		mCameraScan ?: return
		RxPermissions(this)
			.requestEach(Manifest.permission.CAMERA)
			.subscribe { permission ->
				when {
					permission.granted -> {
						mCameraScan?.startCamera()
					}
					// If the user denied but can still be asked, a toast requests the permission.
					// The else branch covers a denial that can no longer be asked and points to
					// settings.
					permission.shouldShowRequestPermissionRationale -> {
						ToastUtils.normal("请授权摄像头权限")
					}
					else -> {
						ToastUtils.normal("请在设置中打开摄像头权限")
					}
				}
			}
	}

	private fun releaseCamera() {
		mCameraScan?.release()
	}

	override fun onScanResultCallback(result: Result): Boolean {
		// While paused the callback is null, so the result is dropped.
		scanCallback?.invoke(result)
		return true
	}

	fun pauseScan() {
		// Copies the current preview frame into ivPause, so the screen shows a frozen image while
		// analysis is off.
		requireView().findViewById<ImageView>(R.id.ivPause)
			.setImageBitmap(requireView().findViewById<PreviewView>(R.id.previewView).bitmap)
		mCameraScan?.setAnalyzeImage(false)
	}

	fun reScan() {
		requireView().findViewById<ImageView>(R.id.ivPause)
			.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8))
		mCameraScan?.setAnalyzeImage(true)
	}


}
