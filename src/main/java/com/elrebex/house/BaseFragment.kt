/*
 * Supplies the shared lifecycle of the app's fragments: inflating from a layout id, binding views,
 * one lazy load per view, launching activities, a reused progress dialog and status dialog, and
 * forwarding user-behaviour events to the analytics helper. mContext is set in onAttach, so
 * subclasses can use it before any view exists. lazyLoaded is cleared in onDestroyView, so a
 * fragment whose view is recreated loads again on its next resume.
 */
package com.elrebex.house

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.elrebex.house.dailog.ADialog
import com.elrebex.house.statistics.IUserBehaviorStatistics
import com.elrebex.moudleuseguide.helper.JGJanalyticsHelper

/**
 * Base of the app's fragments: the view comes from getContentView(); once it is created,
 * initData() and initListener() run, and onLazyLoad() runs the first time the fragment resumes.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener, View.OnLongClickListener, IUserBehaviorStatistics {

    /**
     * lateinit: reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * These hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long; toInt() keeps the
     * same 32 ARGB bits as a negative Int.
     */
    @JvmField
    val refreshColorArray = intArrayOf(0xFF0B89FF.toInt(), 0xFF00A9E6.toInt(), 0xFFFE5A5A.toInt())

    /** The EXTRA_MSG argument that the older fragments' newInstance puts in and onCreate reads back. */
    @JvmField
    protected var msg: String? = null

    private var lazyLoaded = false
    private var progress: ProgressDialog? = null
    private var statusDialog: ADialog? = null

    protected abstract fun getContentView(): Int

    protected abstract fun initListener()

    protected abstract fun initData()

    protected abstract fun onLazyLoad()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view) // as BaseActivity does: the older fragments that don't bind themselves rely on it
        // Views are bound above, so initData can already use them, and listeners are attached only
        // after the data is set up.
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground; the flag limits onLazyLoad to the first
        // resume of each view.
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view starts unloaded, so its first resume calls onLazyLoad again.
        lazyLoaded = false
    }

    override fun onClick(v: View?) {}

    override fun onLongClick(v: View?): Boolean = false

    fun startAct(cls: Class<*>) {
        startActivity(Intent(activity, cls))
    }

    fun startActForResult(cls: Class<*>, requestCode: Int) = startActForResult(null, cls, requestCode)

    fun startActForResult(bundle: Bundle?, cls: Class<*>, requestCode: Int) {
        val intent = Intent(activity, cls)
        // A null bundle adds no extras to the intent.
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, requestCode)
    }

    fun finishAct() {
        activity?.finish()
    }

    fun initRefreshStyle(fragment: Fragment, refreshLayout: View) {
        // Uses the given fragment's context, which throws IllegalStateException if that fragment
        // is not attached.
        styleRefreshLayout(fragment.requireContext(), refreshLayout, refreshColorArray, fragment)
    }

    /**
     * Created on the first call and reused by later calls.
     */
    fun getStatusDialog(): ADialog = statusDialog ?: ADialog(requireContext()).also { statusDialog = it }

    fun createProgressBar() {
        // The same dialog is reused, so repeated calls show one dialog instead of stacking new
        // ones.
        val dialog = progress ?: ProgressDialog(requireContext()).also { progress = it }
        dialog.setMessage("加载中...")
        dialog.show()
    }

    fun disMissProgress() {
        // Does nothing if createProgressBar was never called.
        progress?.dismiss()
    }

    override fun onUserOpen(context: Context, eventId: String, pageName: String) {
        JGJanalyticsHelper.onEvent(context, eventId, pageName)
    }

    override fun onUserOpen(context: Context, eventId: JGJanalyticsHelper.CustomEventId, pageName: String) {
        // The enum constant's name serves as the event id.
        JGJanalyticsHelper.onEvent(context, eventId.name, pageName)
    }

    override fun onUserOpen(context: Context, eventId: JGJanalyticsHelper.CustomEventId, pageName: String, jgEvent: JGJanalyticsHelper.JGEvent) {
        JGJanalyticsHelper.onEvent(context, eventId.name, pageName)
    }

    companion object {
        @JvmField
        var EXTRA_MSG = "extra_msg"
    }
}
