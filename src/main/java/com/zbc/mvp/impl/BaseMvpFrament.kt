/*
 * Ties a presenter made by reflection to the fragment's lifecycle, and forwards each callback
 * after the framework's own.
 */
package com.zbc.mvp.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elrebex.house.mvp.IMvpView
import com.elrebex.house.mvp.impl.BasePresenter

/**
 * Fragment counterpart of BaseMvpActivity: the presenter named as type argument is made and bound
 * with the fragment and follows its lifecycle. The view is inflated from getContentView(); once it
 * is in place, initListener() and initData() run.
 */
abstract class BaseMvpFrament<out P : BasePresenter<BaseMvpFrament<P>>> : Fragment(), IMvpView<P>,
    View.OnClickListener, View.OnLongClickListener {

    /**
     * Built during construction, before any lifecycle callback, from the subclass's type argument;
     * a subclass naming no concrete presenter throws IllegalStateException here.
     */
    final override val presenter: P = newPresenter(this, BaseMvpFrament::class.java)

    init {
        // Bound in init, so the presenter has its view before its own onCreate runs.
        presenter.view = this
    }

    abstract fun getContentView(): Int

    abstract fun initListener()

    abstract fun initData()

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Runs before onCreateView, so no views are inflated yet when the presenter's onCreate is
        // called.
        presenter.onCreate(saveInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run each time the view is recreated, for example on return from the back stack,
        // while presenter.onCreate runs once per fragment instance.
        initListener()
        initData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(saveInstanceState: Bundle?) {
        super.onViewStateRestored(saveInstanceState)
        presenter.onViewStateRestored(saveInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Empty defaults for subclasses to override; returning false leaves a long press unconsumed.
     */
    override fun onClick(v: View?) {}

    override fun onLongClick(v: View?): Boolean = false
}
