/*
 * Replaces the fragment's arguments with a lambda-filled Bundle and returns the same fragment for
 * chaining.
 */
package com.elrebex.commonuimoudle.ext

import android.os.Bundle

import androidx.fragment.app.Fragment

fun <T : Fragment> T.arg(callback: Bundle.() -> Unit): T = this.apply {
    val b = Bundle()
    callback(b)
    arguments = b
}
