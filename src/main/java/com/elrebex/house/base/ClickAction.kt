/*
 * Extension functions that register the receiving activity or fragment as the click or long-click
 * listener of views, given either as layout ids or as view objects. Ids that find no view and null
 * views are skipped without error, so optional views can be passed. Fragment variants look ids up
 * in the host activity's view tree and do nothing while the fragment has no activity. The
 * top-level functions at the end forward Java-style calls to these extensions.
 */
package com.elrebex.house.base

import android.view.View
import com.zbc.mvp.impl.BaseMvpActivity
import com.zbc.mvp.impl.BaseMvpFrament
import com.elrebex.house.BaseActivity
import com.elrebex.house.BaseFragment
import com.elrebex.house.mvp.impl.BasePresenter

/**
 * The receiver itself becomes the listener, so its onClick receives events from every registered
 * view and has to tell them apart by id.
 */
fun BaseMvpActivity<out BasePresenter<out BaseMvpActivity<*>>>.addClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        findViewById<View>(vId)?.let {
            it.setOnClickListener(this@addClick)
        }
    }
}

fun BaseMvpActivity<out BasePresenter<out BaseMvpActivity<*>>>.addClick(vararg views: View?) {
    views.forEach {
        it?.setOnClickListener(this@addClick)
    }
}

fun BaseMvpActivity<out BasePresenter<out BaseMvpActivity<*>>>.addLongClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        findViewById<View>(vId)?.let {
            it.setOnLongClickListener(this@addLongClick)
        }
    }
}

fun BaseMvpActivity<out BasePresenter<out BaseMvpActivity<*>>>.addLongClick(vararg views: View?) {
    views.forEach {
        it?.setOnLongClickListener(this@addLongClick)
    }
}

/**
 * The search covers the whole host activity, not only this fragment's layout, so the first
 * matching view in the activity is used even if it lies outside this fragment.
 */
fun BaseMvpFrament<out BasePresenter<out BaseMvpFrament<*>>>.addClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        activity?.findViewById<View>(vId)?.let {
            it.setOnClickListener(this@addClick)
        }
    }
}

fun BaseMvpFrament<out BasePresenter<out BaseMvpFrament<*>>>.addClick(vararg views: View?) {
    views.forEach {
        it?.setOnClickListener(this@addClick)
    }
}

fun BaseMvpFrament<out BasePresenter<out BaseMvpFrament<*>>>.addLongClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        activity?.findViewById<View>(vId)?.let {
            it.setOnLongClickListener(this@addLongClick)
        }
    }
}

fun BaseMvpFrament<out BasePresenter<out BaseMvpFrament<*>>>.addLongClick(vararg views: View?) {
    views.forEach {
        it?.setOnLongClickListener(this@addLongClick)
    }
}

/**
 * Same behaviour for the plain base activity, which is passed directly as the listener.
 */
fun BaseActivity.addClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        findViewById<View>(vId)?.let {
            it.setOnClickListener(this)
        }
    }
}

fun BaseActivity.addClick(vararg views: View?) {
    views.forEach {
        it?.setOnClickListener(this)
    }
}

fun BaseActivity.addLongClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        findViewById<View>(vId)?.let {
            it.setOnLongClickListener(this)
        }
    }
}

fun BaseActivity.addLongClick(vararg views: View?) {
    views.forEach {
        it?.setOnLongClickListener(this)
    }
}

fun BaseFragment.addClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        activity?.findViewById<View>(vId)?.let {
            it.setOnClickListener(this)
        }
    }
}

fun BaseFragment.addClick(vararg views: View?) {
    views.forEach {
        it?.setOnClickListener(this)
    }
}

fun BaseFragment.addLongClick(vararg viewIds: Int) {
    viewIds.forEach { vId ->
        activity?.findViewById<View>(vId)?.let {
            it.setOnLongClickListener(this)
        }
    }
}

fun BaseFragment.addLongClick(vararg views: View?) {
    views.forEach {
        it?.setOnLongClickListener(this)
    }
}

/*
 * The same, called in the form Java uses: the activity or fragment first, then the ids or views, one by one or as an
 * array.
 */
@JvmName("addClickTo")
fun addClick(activity: BaseActivity, vararg viewIds: Int) = activity.addClick(*viewIds)

/**
 * Java sees addClickTo as overloads on int[] and View[], told apart by parameter type.
 */
@JvmName("addClickTo")
fun addClick(activity: BaseActivity, vararg views: View?) = activity.addClick(*views)

/**
 * A vararg Int parameter and an IntArray parameter compile to the same JVM signature, so the array
 * forms need the separate name addClickToAll.
 */
@JvmName("addClickToAll")
fun addClick(activity: BaseActivity, viewIds: IntArray) = activity.addClick(*viewIds)

@JvmName("addClickToAll")
fun addClick(activity: BaseActivity, views: Array<out View?>) = activity.addClick(*views)

@JvmName("addClickTo")
fun addClick(fragment: BaseFragment, vararg views: View?) = fragment.addClick(*views)

@JvmName("addClickToAll")
fun addClick(fragment: BaseFragment, viewIds: IntArray) = fragment.addClick(*viewIds)

@JvmName("addClickToAll")
fun addClick(fragment: BaseFragment, views: Array<out View?>) = fragment.addClick(*views)

@JvmName("addClickTo")
fun addClick(activity: BaseMvpActivity<out BasePresenter<out BaseMvpActivity<*>>>, vararg views: View?) = activity.addClick(*views)
