package com.zbc.mvp.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elrebex.house.mvp.IMvpView
import com.elrebex.house.putValue
import com.elrebex.house.mvp.impl.BasePresenter
import com.elrebex.house.statistics.IUserBehaviorStatistics
import com.elrebex.moudleuseguide.helper.JGJanalyticsHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Base of the screens built as view plus presenter. The presenter is made from the class named as
 * type argument and bound to this activity when the activity is made; the activity's lifecycle is
 * passed on to it. onCreate sets the layout of getContentView(), then runs initListener() and
 * initData(). The activity is the click and long-click listener of the views given to addClick.
 */
abstract class BaseMvpActivity<out P : BasePresenter<BaseMvpActivity<P>>> : AppCompatActivity(), IMvpView<P>,
    View.OnClickListener, View.OnLongClickListener, IUserBehaviorStatistics {

    final override val presenter: P = newPresenter(this, BaseMvpActivity::class.java)

    init {
        presenter.view = this
    }

    abstract fun getContentView(): Int

    abstract fun initListener()

    abstract fun initData()

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(getContentView())
        presenter.onCreate(saveInstanceState)
        initListener()
        initData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        onViewStateRestored(savedInstanceState)
    }

    override fun onViewStateRestored(saveInstanceState: Bundle?) {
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

    override fun onClick(v: View?) {}

    override fun onLongClick(v: View?): Boolean = false

    /** A new, empty bundle for the next screen's extras. */
    val bundle: Bundle
        get() = Bundle()

    /** Puts value under key with the Bundle setter of its type, and returns the bundle for chaining. */
    fun Bundle.put(key: String, value: Any?): Bundle = putValue(key, value)

    fun startAct(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun startActForResult(cls: Class<*>, requestCode: Int) = startActForResult(null, cls, requestCode)

    fun startActForResult(bundle: Bundle?, cls: Class<*>, requestCode: Int) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, requestCode)
    }

    fun finishAct() = finish()

    /** Pull-to-refresh header and load-more footer with the classic arrow and text. */
    fun initRefreshStyle(context: Context, refreshLayout: SmartRefreshLayout) {
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setPrimaryColors(ACCENT)
    }

    private companion object {
        /** The app's accent blue. */
        const val ACCENT = 0xFF0B89FF.toInt()
    }

    override fun onUserOpen(context: Context, eventId: String, pageName: String) {
        JGJanalyticsHelper.onEvent(context, eventId, pageName)
    }

    override fun onUserOpen(context: Context, eventId: JGJanalyticsHelper.CustomEventId, pageName: String) {
        JGJanalyticsHelper.onEvent(context, eventId.name, pageName)
    }

    override fun onUserOpen(context: Context, eventId: JGJanalyticsHelper.CustomEventId, pageName: String, jgEvent: JGJanalyticsHelper.JGEvent) {
        JGJanalyticsHelper.onEvent(context, eventId.name, pageName)
    }
}
