/*
 * Checks a reply about whether a resident belongs to the community, and hands inhabitantId to
 * callback only when the request succeeds and data is "1". Every other case skips callback and
 * passes a message to show instead. That message is a fixed one for other data values, the server
 * msg or a fixed fallback for a failed code, and a fixed one on onError.
 */
package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity
import com.lzy.okgo.model.Response
import com.elrebex.house.bean.StringBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.RespCode

internal class CheckPointCallback(
    private val callback: (String) -> Unit,
    private val inhabitantId: String,
    private val act: AppCompatActivity,
    private val scanOpt: ScanOpt
) : JsonCallback<StringBean>(StringBean::class.java) {

    override fun onSuccess(response: Response<StringBean>?) {
        when {
            RespCode.isSuccess(response?.body()?.code) -> {
                when (response?.body()?.data) {
                    "1" -> callback.invoke(inhabitantId)
                    else -> {
                        show(act, scanOpt, "该用户不是本小区居民，不支持此功能")
                    }
                }
            }
            else -> {
                val msg = response?.body()?.msg ?: "信息读取失败，请重试"
                show(act, scanOpt, msg)
            }
        }
    }

    override fun onError(response: Response<StringBean>?) {
        super.onError(response)
        show(act, scanOpt, "信息读取失败，请重试")
    }
}
