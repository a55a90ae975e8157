package com.elrebex.house.network

/**
 * Result codes of the app server's JSON answers (the "code" field of its beans): "0" is success.
 */
object RespCode {
    @JvmStatic
    fun isSuccess(code: String?): Boolean = code == "0"
}
