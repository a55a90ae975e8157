/*
 * Requests storage bucket settings for bucket type "3". On a successful reply it writes the
 * returned bucket name and endpoint into the shared ConstantValue.AliOSSconfig fields.
 */
package com.elrebex.house.service

import androidx.lifecycle.ViewModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.common.ConstantValue
import com.elrebex.house.network.APIACCOUNT
import org.json.JSONException
import org.json.JSONObject

class OssViewModel : ViewModel() {

    fun req() {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("bucketType", bucketType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Tagged with this view model so OkGo can cancel the request by tag, and retried up to
        // three times.
        OkGo.post<OssBean>(APIACCOUNT.bucketName)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject.toString())
            .execute(object : JsonCallback<OssBean>(OssBean::class.java) {
                override fun onSuccess(response: Response<OssBean>?) {
                    // Only code "0" counts as success; any other code, or a null body, leaves the
                    // config unchanged.
                    response?.body()?.takeIf { it.code == "0" }?.run {
                        // Missing or empty values are skipped, so an empty reply never overwrites
                        // a name or endpoint already set; ststoken and msg are not read.
                        data?.bucketName?.takeIf { it.isNotEmpty() }?.run {
                            val bucketName = this
                            ConstantValue.AliOSSconfig.bucketName = bucketName
                        }
                        data?.endPoint?.takeIf { it.isNotEmpty() }?.run {
                            val bucketName = this
                            ConstantValue.AliOSSconfig.endpoint = bucketName
                        }
                    }
                }
            })
    }
}
