package com.elrebex.house.mvp

import android.os.Bundle

/**
 * The activity lifecycle, as passed from a view to its presenter.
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
