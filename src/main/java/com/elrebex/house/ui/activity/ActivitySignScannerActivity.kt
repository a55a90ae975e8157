/*
 * Scans a QR code to sign a user into an activity and reports success to the caller. initData sets
 * this activity as the scanner delegate and asks for the camera permission, and scanning starts
 * only once it is granted. A decoded code is parsed into an activity id and a user id. sign checks
 * the activity id against the "activityId" extra and then posts the sign-in JSON to the server.
 * Each path ends the screen or calls startScan again: a mismatch, a server refusal, a network
 * error or an unparsable code all resume scanning, and only a confirmed success finishes.
 */
package com.elrebex.house.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Vibrator
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.elrebex.commonuimoudle.base.BaseDialog
import com.elrebex.commonuimoudle.dialog.SubmitFailDialog
import com.elrebex.commonuimoudle.dialog.SubmitSuccessDialog
import com.elrebex.commonutils.logcat.LoggerUtil
import com.elrebex.commonutils.toast.ToastUtils
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.util.ScannerParseUtils

import org.json.JSONException
import org.json.JSONObject

class ActivitySignScannerActivity:BaseActivity(), QRCodeView.Delegate {


    override fun getContentView(): Int {
        return R.layout.activity_sign_scanner
    }

    override fun initListener() {
        addClick(
            this,
            R.id.rl_back
        )
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_title).text = "扫描二维码"
        findViewById<TextView>(R.id.btn_more).visibility = View.GONE
        // The delegate has to be set before scanning so that results and camera errors reach the
        // callbacks below.
        findViewById<ZXingView>(R.id.view_zxing).setDelegate(this);
        requestCameraPermission();
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_back -> {
                finishAct()
            }
        }
    }

    fun requestCameraPermission() {
        //申请相机权限并处理
        setRxPermissions( // 创建一个权限申请对象
            RxPermissions(this)
        )
        // 申请相机权限
        getRxPermissions().requestEach(Manifest.permission.CAMERA)
            .subscribe { permission: Permission ->
                if (!permission.granted) {
                    ToastUtils.normal("用户拒绝了权限" + permission)
                } else {
                    startScan()
                }
            }
    }

    override fun onScanQRCodeSuccess(result: String?) {
        LoggerUtil.e("二维码信息："+result)
        // Vibrates for 200 ms through the override at the bottom of this class.
        vibrate()
        // A null result becomes the string "null", and a null parse result or message leaves ids
        // null. For a message "12&34" the split gives ["12", "34"], so sign("12", "34") runs. "12"
        // alone or "12&34&56" fails the size check and scanning restarts.
        val ids = ScannerParseUtils.parseScannerCode(result.toString(),ScannerParseUtils.COMPANY_HEADER+ScannerParseUtils.ACTIVITY_SIGN)?.message?.split("&")
        if (!ids.isNullOrEmpty() && ids.size == 2) {
            sign(ids[0], ids[1])
        } else {
            startScan()
        }
    }

    fun sign(activityId:String,userId:String)
    {
        // If the extra is missing the right side is null and never equals the scanned id, so every
        // scan then ends in this dialog.
        if(activityId != intent.extras?.getString("activityId")){
            SubmitFailDialog.Builder(this)
                .setMessage("该用户没有报名该活动")
                .setBtnText("知道了")
                .setListener(object : SubmitFailDialog.OnListener{
                    override fun onConfirm(it: BaseDialog?) {
                        startScan()
                    }

                })
                .show()
            return
        }


        var jsonObject = JSONObject()
        // If a put throws, the trace is printed and the request is still sent with the fields
        // added so far.
        try {
            jsonObject.put("activityId", activityId)
            jsonObject.put("communityUserId", userId)
            jsonObject.put("employeeId", AccountManager.getEmployeeVoBean_employeeId())
            jsonObject.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // The activity is used as the request tag, and OkGo may retry the post up to three times
        // before reporting an error.
        var jsonRequest = OkGo.post<SuccessBean>(APIACCOUNT.signInActivity).tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())


        jsonRequest.execute(object : JsonCallback<SuccessBean>(SuccessBean::class.java) {
            override fun onStart(request: Request<SuccessBean, out Request<*, *>>?) {
                super.onStart(request)
                // Shown when the request starts and closed in onFinish, which OkGo calls after
                // either onSuccess or onError.
                createLoadingDialog()
            }

            override fun onFinish() {
                super.onFinish()
                dissmissLoadingDialog()
            }

            override fun onSuccess(response: Response<SuccessBean>?) {
                var result = response?.body()
                var code = result?.code
                // When the server sends no msg, the failure dialog below shows the text "null".
                var msg = result?.msg
                // Code "0" means signed in, and RESULT_OK is returned to the caller. Any
                // other code shows the server message and resumes scanning.
                if ("0" == code) {

                    SubmitSuccessDialog.Builder(this@ActivitySignScannerActivity)
                        .setMessage("签到成功")
                        .setBtnText("知道了")
                        .setListener(object : SubmitSuccessDialog.OnListener {
                            override fun onConfirm(it: BaseDialog?) {
                                setResult(RESULT_OK)
                                finish()
                            }

                        })
                        .show()
                } else {
                    SubmitFailDialog.Builder(this@ActivitySignScannerActivity)
                        .setMessage(msg.toString())
                        .setBtnText("知道了")
                        .setListener(object : SubmitFailDialog.OnListener {
                            override fun onConfirm(it: BaseDialog?) {
                                startScan()
                            }

                        })
                        .show()
                }
            }

            // After the toast the camera is restarted, so the user can scan again without leaving.
            override fun onError(response: Response<SuccessBean>?) {
                super.onError(response)
                ToastUtils.normal("网络不稳定，请稍后重试");
                startScan()
            }


        })
    }

    fun startScan()
    {
        // Called after permission is granted and after every rejected or failed sign-in, so each
        // retry goes through this same sequence.
        findViewById<ZXingView>(R.id.view_zxing).startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        findViewById<ZXingView>(R.id.view_zxing).startSpotAndShowRect(); // 显示扫描框，并开始识别
        findViewById<ZXingView>(R.id.view_zxing).startSpot();//开始识别
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.normal("打开相机出错了，亲！");
        // A camera error asks for the permission again only if it is missing; otherwise nothing is
        // retried.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    override fun onDestroy() {
        // Releases the scanner before the activity's own teardown runs in super.onDestroy.
        if (findViewById<ZXingView>(R.id.view_zxing) != null) {
            findViewById<ZXingView>(R.id.view_zxing).onDestroy(); // 销毁二维码扫描控件
        }
        super.onDestroy();
    }

    override fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // One 200 ms pulse as feedback that a code was read.
        vibrator.vibrate(200)
    }

}
