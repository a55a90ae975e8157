// Stand-in for anko (org.jetbrains.anko.sdk27.coroutines): View.onClick, here a plain lambda with no coroutine.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
