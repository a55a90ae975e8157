/*
 * Extension functions that build an explicit Intent for a target class, can fill its extras from a
 * Bundle or a Bundle-building lambda, and then launch it. The startAct variants add
 * FLAG_ACTIVITY_NEW_TASK whenever the receiver is not an Activity, because the platform rejects
 * starting an activity from other contexts without it. The result variants pass the intent, the
 * fixed request code 2333 and the callback to Act4Result.r.
 */
package com.elrebex.commonuimoudle.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.elrebex.commonutils.Act4Result

fun Context.startAct(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.startAct(clazz: Class<*>, inner: Bundle.() -> Unit) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val bundle = Bundle().apply(inner)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun Context.startAct(clazz: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    bundle?.run {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

fun Context.startAct(bundle: Bundle?, clazz: Class<*>) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // A null bundle becomes an empty Bundle here, whereas the overload above skips putExtras
    // entirely.
    intent.putExtras(bundle ?: Bundle())
    startActivity(intent)
}

fun FragmentActivity.startAct4Result(clazz: Class<*>, callback: Act4Result.Callback) {
    val intent = Intent(this, clazz)
    Act4Result.r(this, intent, 2333, callback)
}

fun FragmentActivity.startAct4Result(
    clazz: Class<*>,
    inner: Bundle.() -> Unit,
    callback: Act4Result.Callback
) {
    val intent = Intent(this, clazz)
    val bundle = Bundle().apply(inner)
    intent.putExtras(bundle)
    Act4Result.r(this, intent, 2333, callback)
}
