/*
 * Turns the reply to a community settings request into a yes/no answer for callback: true only
 * when the request succeeds and rewardPointExchange is "1". Every other outcome reports false and
 * passes the same fixed message to show with act and scanOpt. That covers a failed code, any other
 * flag value and onError.
 */
package com.elrebex.house.ui.waste

import androidx.appcompat.app.AppCompatActivity
import com.lzy.okgo.model.Response
import com.elrebex.house.bean.ManagemessageBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.network.RespCode

internal class CheckCanPointCallback(
    private val callback: (Boolean) -> Unit,
    private val act: AppCompatActivity,
    private val scanOpt: ScanOpt
) : JsonCallback<ManagemessageBean>(ManagemessageBean::class.java) {
    override fun onSuccess(response: Response<ManagemessageBean>?) {
        when {
            RespCode.isSuccess(response?.body()?.code) -> {
                // A null body or data makes this null, which falls to the else branch like any
                // value other than "1".
                when (response?.body()?.data?.rewardPointExchange) {
                    "1" -> {
                        callback.invoke(true)
                    }
                    else -> {
                        callback.invoke(false)
                        show(act, scanOpt, "该小区未开启积分配置")
                    }
                }
            }
            else -> {
                callback.invoke(false)
                show(act, scanOpt, "该小区未开启积分配置")
            }
        }
    }

    override fun onError(response: Response<ManagemessageBean>?) {
        super.onError(response)
        callback.invoke(false)
        show(act, scanOpt, "该小区未开启积分配置")
    }
}
