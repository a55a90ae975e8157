/*
 * Gives presenters an empty implementation of every lifecycle callback, so subclasses override
 * only the hooks they need.
 */
package com.elrebex.house.mvp.impl

import android.os.Bundle
import com.elrebex.house.mvp.IMvpView
import com.elrebex.house.mvp.IPresenter

/**
 * Presenter 基类
 */
abstract class BasePresenter<out V : IMvpView<IPresenter<V>>> : IPresenter<V> {

    override lateinit var view: @UnsafeVariance V

    override fun onCreate(saveInstanceState: Bundle?) {}

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onViewStateRestored(saveInstanceState: Bundle?) {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}

}
