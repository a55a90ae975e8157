/*
 * Defines the scan strategy contract and the helpers strategies share. show opens a dialog whose
 * confirm button resumes scanning. checkCanPoint sends the current precinct id to the server.
 * checkPoint validates a scanned code locally, then asks the server whether the inhabitant belongs
 * to the precinct. Each local rejection calls show and returns, so scanning stays paused until the
 * user confirms.
 */
package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity
import com.lzy.okgo.OkGo
import com.elrebex.commonuimoudle.dialog.OkDialog
import com.elrebex.commonutils.bitmap.Base64Util
import com.elrebex.house.bean.ManagemessageBean
import com.elrebex.house.bean.StringBean
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

interface ScanStrategy {

	/**
	 * Matched against the activity's action by ScanStrategyContext; must be unique within one
	 * context.
	 */
	fun key():String

	fun strategyMethod(text: String?,act: AppCompatActivity,scanOpt: ScanOpt)
}

fun show(act: AppCompatActivity, scanOpt: ScanOpt, text: String? = null) {
    OkDialog(act).apply {
        // A null text falls back to the generic invalid-code message.
        tvMsg.text = text ?: "二维码无效"
        tvConfirm.setOnClickListener {
            // opt(1) resumes scanning before the dialog closes; in these helpers this button is
            // what restarts the scanner.
            scanOpt.opt(1)
            dismiss()
        }
    }.show()
}

fun checkCanPoint(act: AppCompatActivity, scanOpt: ScanOpt, callback: (canUse: Boolean) -> Unit) {
    OkGo.post<ManagemessageBean>(APIACCOUNT.queryPrecinctByprecinctId)
        .tag(act)
        .retryCount(3)
        .upJson(JSONObject().apply {
            try {
                put("id", AccountManager.getCurrentPrecinctId())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
        .execute(CheckCanPointCallback(callback, act, scanOpt))
}

// The code is Base64 of comma-separated fields: "user", ..., ..., inhabitant id, timestamp in ms
fun checkPoint(text: String?, act: AppCompatActivity, scanOpt: ScanOpt, callback: (inhabitantId:String) -> Unit) {
    if (text.isNullOrEmpty()) {
        show(act, scanOpt)
        return
    }
    val decodeText = try {
        // Any decode failure becomes an empty string, which then fails the comma check below.
        Base64Util.decode(text)
    } catch (e: Throwable) {
        ""
    }
    if(!decodeText.contains(",")){
        show(act, scanOpt)
        return
    }
    val arr = decodeText.split(",")
    // Five fields are the minimum because the id and the timestamp are read from indexes 3 and 4.
    if(arr.size < 5){
        show(act, scanOpt)
        return
    }
    val head = arr[0]
    if(head != "user"){
        show(act, scanOpt)
        return
    }

    val t = arr[4]

    val tm = try {
         t.toLong()
    }catch (e: Throwable){
        // An unparsable timestamp becomes 0, which is far more than an hour from now, so the code
        // is reported as expired.
        0L
    }

    // 3600000 ms is one hour in either direction. For example, a code stamped two hours ago gives
    // a difference of 7200000 and is rejected.
    if(abs(System.currentTimeMillis() - tm) > 3600000){
        show(act, scanOpt,"二维码过期")
        return
    }
    val id = arr[3]
    OkGo.post<StringBean>(APIACCOUNT.checkInhabitantInPrecinct)
        .tag(act)
        .retryCount(3)
        .upJson(JSONObject().apply {
            try {
                put("inhabitantId", id)
                put("precinctId", AccountManager.getCurrentPrecinctId())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
        .execute(CheckPointCallback(callback, id, act, scanOpt))
}
