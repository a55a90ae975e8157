package com.elrebex.house.mvp

import android.os.Bundle

/**
 * The lifecycle calls a view (activity or fragment) and its presenter share; the view passes its
 * own on to the presenter.
 */
interface ILiveCycle {

    fun onCreate(saveInstanceState: Bundle?)

    fun onSaveInstanceState(outState: Bundle)

    fun onViewStateRestored(saveInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
