package com.elrebex.commonuimoudle.ext

import android.app.Application

/**
 * [idCtx] read and set as functions, as some callers do.
 */
fun getIdCtx(): Application = idCtx

fun setIdCtx(application: Application) {
    idCtx = application
}
