/*
 * Posts a JSON body to APIACCOUNT.bucketName through OkGo and publishes the parsed SuccessBean on
 * ld, on success and also on error, where the body may be null. ldLoading gets Pair(0, true) when
 * the request starts and Pair(0, false) on error and on finish. postValue lets these network
 * callbacks publish from any thread.
 */
package com.elrebex.house.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.elrebex.house.bean.SuccessBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.APIACCOUNT
import org.json.JSONException
import org.json.JSONObject

class ReportImViewModel : ViewModel() {

    val ld = MutableLiveData<SuccessBean?>()
    val ldLoading = MutableLiveData<Pair<Int, Boolean>?>()

    fun req(dictionaryCode: String) {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("bucketType", "3")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val tp = object : TypeToken<SuccessBean>() {

        }.type
        // tag(this) ties the request to this ViewModel instance, and retryCount(3) lets OkGo retry
        // up to three times before onError runs.
        OkGo.post<SuccessBean>(APIACCOUNT.bucketName)
            .tag(this)
            .retryCount(3)
            .upJson(jsonObject)
            .execute(object : JsonCallback<SuccessBean>(tp) {
                override fun onSuccess(response: Response<SuccessBean?>?) {

                    ld.postValue(response?.body())

                }

                override fun onError(response: Response<SuccessBean?>?) {
                    super.onError(response)
                    // onFinish also posts false, so one failed request can clear loading twice.
                    ldLoading.postValue(Pair(0, false))
                    ld.postValue(response?.body())
                }

                override fun onStart(request: Request<SuccessBean?, out Request<Any?, Request<*, *>>>?) {
                    super.onStart(request)
                    ldLoading.postValue(Pair(0, true))
                }


                override fun onFinish() {
                    super.onFinish()
                    ldLoading.postValue(Pair(0, false))
                }
            })
    }

}
