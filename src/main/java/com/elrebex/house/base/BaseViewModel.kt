/*
 * Base view model that cancels every OkGo request tagged with itself when cleared, and defines
 * four request-state codes with a source-only annotation limiting values to them.
 */
package com.elrebex.house.base

import androidx.annotation.IntDef
import androidx.lifecycle.ViewModel
import com.lzy.okgo.OkGo

open class BaseViewModel : ViewModel() {

    fun reActive() {
    }

    override fun onCleared() {
        clear()
    }

    fun clear() {
        // Only requests tagged with this view model instance are cancelled here.
        OkGo.getInstance().cancelTag(this)
    }

    companion object {
        const val STATE_START = 1
        const val STATE_FINISH = 2
        const val STATE_ERROR = 3
        const val STATE_COMPLETE = 4

        @IntDef(STATE_START, STATE_FINISH, STATE_ERROR, STATE_COMPLETE)
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FIELD, AnnotationTarget.TYPE_PARAMETER)
        annotation class State
    }
}
