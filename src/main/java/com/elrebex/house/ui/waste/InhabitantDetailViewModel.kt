/*
 * Fetches one inhabitant's detail record and hands it to a caller-supplied callback. req posts a
 * JSON body holding the id and the logged-in account's org user id, then parses the reply with
 * JsonCallback. The callback receives the data only when the response code counts as success;
 * otherwise it receives null.
 */
package com.elrebex.house.ui.waste

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.elrebex.house.base.BaseViewModel
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.network.RespCode
import org.json.JSONException
import org.json.JSONObject

class InhabitantDetailViewModel :BaseViewModel() {



    fun req(inhabitantId:String,callback:(InhabitantBin?)->Unit):Unit{
        OkGo.post<InhabitantBean>(APIACCOUNT.queryinhabitantDetailUrl)
                .tag(this)
                .retryCount(3)
                .apply {
                    val jsonObject= JSONObject()
                    try {
                        jsonObject.put("inhabitantId",inhabitantId)
                        jsonObject.put("orgUserId",AccountManager.getAccountUserInfo_orgUserId())
                    }catch (e:JSONException){
                        e.printStackTrace()
                    }
                    //执行请求并设置请求的回调
                    this.upJson(jsonObject)
                            .execute(object :JsonCallback<InhabitantBean>(InhabitantBean::class.java) {
                                override fun onSuccess(response: Response<InhabitantBean>?) {

                                    // This is null when the response or its body is missing, and
                                    // RespCode.isSuccess decides how that case is treated.
                                    val responseBody = response?.body()?.code
                                    if (RespCode.isSuccess(responseBody)) {
                                        callback(response?.body()?.data )
                                    } else {
                                        callback(null)
                                    }

                                }
                                override fun onError(response: Response<InhabitantBean>?) {
                                    super.onError(response)
                                    // Errors, including those left after all retries, end in
                                    // callback(null), just like a non-success code.
                                    callback(null)
                                }
                            })
                }


    }
}
