/*
 * Parses scanned QR code text. A code is valid only if it is non-empty and starts, ignoring case,
 * with COMPANY_HEADER. Its payload is the text left after dropping functionHeader.length
 * characters.
 */
package com.elrebex.house.util

import android.text.TextUtils
import java.util.Locale

/**
 * 扫码协议解析
 */
class ScannerParseUtils {
    companion object {
        /**
         * 所有协议共用header，通过function的不一样来分别处理
         */
        var COMPANY_HEADER = "zhengtu_"
            private set
        /**
         * 从消息列表扫码过来的消息功能
         */
        var ACTIVITY_SIGN = "activitiesSign"
            private set

        /**
         * Invalid results carry an error prompt in message. functionName and result are never set
         * here.
         */
        fun parseScannerCode(message: String, functionHeader: String): ScannerParseResultBean {
            val resultBean = ScannerParseResultBean()
            //1。check无效的二维码
            if (TextUtils.isEmpty(message)) {
                resultBean.isValid = false
                resultBean.message = "无效的二维码"
                return resultBean
            }
            //2。检测header
            if (!message.lowercase(Locale.getDefault()).startsWith(COMPANY_HEADER.lowercase(Locale.getDefault()))) {
                resultBean.isValid = false
                resultBean.message = "无效的二维码"
                return resultBean
            } else resultBean.isValid = true

            //3。解析数据
            //3.1 截取key，防止手动添加
            val finalMsg = message.drop(functionHeader.length)
            //3.3 再去截取, 不同的功能业务自己处理
            resultBean.message = finalMsg
            return resultBean
        }
    }

    class ScannerParseResultBean {
        /**
         * 是否是有效的指定协议二维码
         */
        var isValid: Boolean = false

        /**
         * 如果有效，返回二维码的内容，无效的话返回错误提示
         */
        var message: String? = null

        /**
         * 如果是有效的二维码，返回功能名
         */
        var functionName: String? = null

        /**
         * 处理后的结果
         */
        var result: String? = null
    }
}
