/*
 * Shows a web page in a WebView, taking the header title and URL from the intent, usually set by
 * loadCommonWebview. initData configures the WebView and installs a client. If the URL is
 * non-empty, it loads it and swaps in a client that copies each finished page's title into the
 * header. The shared client cancels loads on certificate errors, loads http and https links in
 * place, and hands other schemes to the system. Back, from the key or the header button, first
 * walks the page history. onDestroy blanks and detaches the WebView before destroying it.
 */
package com.elrebex.house.ui.activity

import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.ButterKnife
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import kotlinx.android.synthetic.main.activity_grid_member_introduce.*

class GridMemberIntroduceActivity : BaseActivity() {

    // Stays null or empty when no "url" extra is given, and initData then returns before loading
    // anything.
    private var url: String? = null

    override fun getContentView(): Int {
        return R.layout.activity_grid_member_introduce
    }

    override fun initListener() {
        addClick(this, rl_back)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_back -> {
                actionKey(KeyEvent.KEYCODE_BACK)
            }
        }
    }

    override fun initData() {
        val mIntent = intent
        url = mIntent.getStringExtra("url")
        text_title!!.text = mIntent.getStringExtra("title")
        // The int 0xffffff has a zero alpha byte, so this colour has no opacity.
        ll_backtitle!!.setBackgroundColor(0xffffff)
        setStatusBar()

        webViewSetting()
        // Set before the empty URL check so the WebView has this client even when initData returns
        // early.
        webview.webViewClient = CommonWebViewClient()
        if (TextUtils.isEmpty(url)) {
            return
        }

        webview.loadUrl(url)
        // After this replacement, every finished page overwrites the intent's title. A null page
        // title shows as the text "null" because it is concatenated onto "".
        webview.webViewClient = object : CommonWebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val title = view.title
                text_title!!.text = "" + title
            }
        }

    }

    private fun webViewSetting() {
        val settings = webview!!.settings
        // Fixing textZoom at 100 keeps the system font scale from resizing page text.
        webview.settings.textZoom = 100 //固定100%字体
        //允许JS执行
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        //设置缩放可用
        settings.builtInZoomControls = true
        //隐藏缩放控件
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        //设置是否允许JavaScript窗口打开机制
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        //设置是否加载图片
        settings.loadsImagesAutomatically = true
        //设置字符集
        settings.defaultTextEncodingName = "utf-8"
        //设置是否允许网站混合使用加密和非加密的内容.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Runs only from API 22 up, because the check is strictly greater than LOLLIPOP (21).
            webview!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        //设置是否加载网络上的图片，
        webview!!.settings.blockNetworkImage = false

    }

    // sendKeyDownUpSync must not be called on the main thread, so it runs on a new thread. The
    // injected back key then arrives at onKeyDown, which either goes back in the page or closes
    // the screen.
    fun actionKey(keyCode: Int) {
        object : Thread() {
            override fun run() {
                try {
                    val inst = Instrumentation()
                    inst.sendKeyDownUpSync(keyCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.start()
    }

    internal open inner class CommonWebViewClient : WebViewClient() {
        //证书校验失败时取消加载
        override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView handle an empty URL itself.
            if (TextUtils.isEmpty(url)) {
                return false
            }
            //非http链接交给系统处理
            val uri = Uri.parse(url)
            // The prefix check is case-sensitive. A link such as "tel:123" goes to the else branch
            // as an ACTION_VIEW intent. If no app can open it, the exception is printed and the
            // link is still consumed by returning true.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url)
                return true
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }
        }
    }


    override fun onDestroy() {
        if (webview != null) {
            // The WebView is blanked and its history cleared before removal. The ViewGroup cast
            // requires it to still be attached to a parent.
            webview!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webview!!.clearHistory()

            val parent = webview!!.parent
            (parent as ViewGroup).removeView(webview)
            webview!!.destroy()
        }
        super.onDestroy()
    }


    //返回键优先在网页内后退
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview!!.canGoBack()) {
            goPre()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    // Compares the URL before and after goBack. When the two match, it goes back once more, so an
    // entry with an unchanged address is skipped.
    private fun goPre() {
        val url = webview!!.url.toString()
        webview!!.goBack()
        //地址未变化时再后退一次
        if (webview!!.url.toString() == url) {
            webview!!.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    companion object {

        /**
         * Returns false and starts nothing when context is null. Otherwise it sets the "title" and
         * "url" extras that initData reads, starts the activity, and returns true.
         */
        fun loadCommonWebview(context: Context?, title:String?, url: String?): Boolean {
            if (context == null) {
                return false
            }
            val intent = Intent(context, GridMemberIntroduceActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("url", url)
            context.startActivity(intent)
            return true
        }
    }
}
