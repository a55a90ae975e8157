/*
 * Builders that run a lambda on a new JSONObject and return either the object or its toString(). A
 * JSONException thrown by the lambda is printed, and any keys put before the exception are kept.
 */
package com.elrebex.commonuimoudle.ext

import org.json.JSONException
import org.json.JSONObject

fun json(callback: JSONObject.() -> Unit): JSONObject {
    val parameters = JSONObject()
    try {
        callback(parameters)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return parameters
}

fun jsonStr(callback: JSONObject.() -> Unit): String {
    val parameters = JSONObject()
    try {
        callback(parameters)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return parameters.toString()
}

fun JSONObject.putArray(key: String, list: List<*>) {
}
