package com.elrebex.house

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Parcelable
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.elrebex.house.dailog.ADialog
import com.elrebex.house.util.Loading
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.Serializable

/**
 * Base of the app's screens. onCreate sets the status bar and the layout of getContentView(), binds
 * the ButterKnife fields, then runs othersInit(), initData() and initListener() in that order:
 * screens build their views and adapters in initData and wire them up in initListener.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, View.OnLongClickListener {

    lateinit var mContext: Context

    @JvmField
    val refreshColorArray = intArrayOf(0xFF0B89FF.toInt(), 0xFF00A9E6.toInt(), 0xFFFE5A5A.toInt())

    private var loading: Loading? = null
    private var statusDialog: ADialog? = null
    private var rxPermissions: RxPermissions? = null

    protected abstract fun getContentView(): Int

    protected abstract fun initListener()

    protected abstract fun initData()

    open fun othersInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setStatusBar()
        setContentView(getContentView())
        ButterKnife.bind(this)
        othersInit()
        initData()
        initListener()
    }

    open fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.apptheme).fitsSystemWindows(true).init()
    }

    fun setStatusBarWhiteBackgroundBlackWord() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun onClick(v: View?) {}

    override fun onLongClick(v: View?): Boolean = false

    fun ctx(): BaseActivity = this

    /** A new, empty bundle for the next screen's extras. */
    fun getBundle(): Bundle = Bundle()

    /** The screen's own bundle: callers put the next screen's extras into it and start that screen with it. */
    @get:JvmName("newBundle")
    val bundle: Bundle = Bundle()

    /** Puts value under key with the Bundle setter of its type, and returns the bundle for chaining. */
    fun Bundle.put(key: String, value: Any?): Bundle = putValue(key, value)

    @JvmName("putInto")
    fun put(bundle: Bundle, key: String, value: Any?): Bundle = bundle.put(key, value)

    fun startAct(cls: Class<*>) = startAct(null, cls, false)

    fun startAct(cls: Class<*>, finish: Boolean) = startAct(null, cls, finish)

    fun startAct(bundle: Bundle?, cls: Class<*>) = startAct(bundle, cls, false)

    fun startAct(bundle: Bundle?, cls: Class<*>, finish: Boolean) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        if (finish) finishAct()
    }

    fun intent2Activity(cls: Class<*>) = startAct(cls)

    fun startActForResult(cls: Class<*>, requestCode: Int) = startActForResult(null, cls, requestCode)

    fun startActForResult(bundle: Bundle?, cls: Class<*>, requestCode: Int) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivityForResult(intent, requestCode)
    }

    fun finishAct() = finish()

    fun finishActivity() = finish()

    fun createLoadingDialog() = createLoadingDialog("加载中...")

    fun createLoadingDialog(text: String) {
        val current = loading ?: Loading.Builder(this, this).build().also { loading = it }
        current.show(text)
    }

    fun dissmissLoadingDialog() {
        loading?.dismiss()
    }

    fun getStatusDialog(): ADialog = statusDialog ?: ADialog(this).also { statusDialog = it }

    fun showSingleBtnSuccessfulDialog(msg: String) = showSingleBtnSuccessfulDialog(msg, false)

    /** Shows msg with one button; with finish set, the button also closes this screen. */
    protected open fun showSingleBtnSuccessfulDialog(msg: String, finish: Boolean) {
        getStatusDialog().showDialog().SetOnSingleSuccessOptionClickCallBack(object : ADialog.onSingleOptionClickCallBack {
            override fun onSingleCallback(): Boolean {
                if (finish) finishAct()
                return true
            }
        }).syncSingleOptionSuccessDialog(msg, "确定")
    }

    fun showSingleBtnFailDialog(msg: String) = showSingleBtnFailDialog(msg, "确定", false)

    fun showSingleBtnFailDialog(msg: String, finish: Boolean) = showSingleBtnFailDialog(msg, "确定", finish)

    fun showSingleBtnFailDialog(msg: String, btnText: String, finish: Boolean) {
        getStatusDialog().showDialog().SetOnSingleFailOptionClickCallBack(object : ADialog.onSingleOptionClickCallBack {
            override fun onSingleCallback(): Boolean {
                if (finish) finishAct()
                return true
            }
        }).syncSingleOptionFailDialog(msg, btnText)
    }

    fun initRefreshStyle(context: Context, refreshLayout: View) = styleRefreshLayout(context, refreshLayout, refreshColorArray)

    open fun vibrate() {
        (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(200)
    }

    fun playAudio() {
        RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    /** Hides the soft keyboard and closes the screen. */
    fun quitEditUI() {
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
        finishAct()
    }

    /** The permission requester a screen made for itself. */
    fun setRxPermissions(permissions: RxPermissions) {
        rxPermissions = permissions
    }

    fun getRxPermissions(): RxPermissions = rxPermissions!!

    fun setLoadMore(loadMore: Boolean) {
        isLoadMore = loadMore
    }

    fun isLoadMore(): Boolean = isLoadMore

    fun setPageNum(num: Int) {
        pageNum = num
    }

    fun getPageNum(): Int = pageNum

    fun getPAGE_COUNT(): Int = PAGE_COUNT

    companion object {
        /** Paging state of the list screens: whether the next answer is appended, and the page asked for. */
        @JvmField
        var isLoadMore = false

        @JvmField
        var pageNum = 1

        const val PAGE_COUNT = 10
    }
}

/**
 * Gives a SwipeRefreshLayout the app's colours, a SmartRefreshLayout the classic header and footer.
 * A screen (owner) that is a refresh / load-more listener is set as the layout's listener.
 */
internal fun styleRefreshLayout(context: Context, refreshLayout: View, colors: IntArray, owner: Any = context) {
    when (refreshLayout) {
        is SwipeRefreshLayout -> refreshLayout.setColorSchemeColors(*colors)
        is SmartRefreshLayout -> {
            refreshLayout.setRefreshHeader(ClassicsHeader(context))
            refreshLayout.setRefreshFooter(ClassicsFooter(context))
            refreshLayout.setPrimaryColors(ContextCompat.getColor(context, R.color.apptheme))
            (owner as? OnRefreshLoadMoreListener)?.let { refreshLayout.setOnRefreshLoadMoreListener(it) }
        }
    }
}

/** Puts value under key with the Bundle setter of its type, and returns the bundle for chaining. */
internal fun Bundle.putValue(key: String, value: Any?): Bundle {
    when (value) {
        null -> putString(key, null)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> putString(key, value.toString())
    }
    return this
}
