/*
 * Wraps a WebView so it can show HTML snippets, and ties the view's teardown to a lifecycle owner.
 * The constructor applies the settings once and registers an ON_DESTROY observer that blanks,
 * detaches and destroys the view. loadHtml rewrites each img tag to fit the width before loading
 * the markup. The WebView must not be used after the owner is destroyed.
 */
package com.elrebex.commonuimoudle.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

@SuppressLint("SetJavaScriptEnabled")
class WebViewExt(
    val webView: WebView,
    owner: LifecycleOwner
) {

    init {
        webView.settings.apply {
            //设置支持javascript脚本
            javaScriptEnabled = true
            domStorageEnabled = true
            //设置定位
            setGeolocationEnabled(true)
            setSupportZoom(false)
            //设置是否支持缩放
            builtInZoomControls = false
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_NO_CACHE //设置缓存模式
            setAllowFileAccess(true) //允许访问文件
            javaScriptCanOpenWindowsAutomatically =true;    //支持通过JS打开新窗口
            setLoadsImagesAutomatically(true) //支持自动加载图片
            setDefaultTextEncodingName("utf-8") //设置编码格式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            blockNetworkImage = false;//解决图片不显示
        }

        webView.setBackgroundColor(Color.TRANSPARENT)

        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destroy() {
                // Blanking the page first stops the running content before the history is cleared
                // and the view is detached and destroyed.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory()
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.destroy()
            }
        })
    }

    fun loadHtml(content: String?) {
        webView.clearCache(false)
        // With about:blank as the base URL, relative src values have no real host to resolve
        // against.
        webView.loadDataWithBaseURL("about:blank", resizeImg(content), "text/html", "UTF-8", null)
    }

    private fun resizeImg(content: String?): String {
        // Null or empty input loads a blank page.
        if (content.isNullOrEmpty()) return ""
        // Group 1 lazily captures the src value up to whitespace, so <img src="a.png" alt="x">
        // becomes a styled tag with src=a.png, and its other attributes are dropped.
        val regex = "<img.*?src=[\"|']?(.*?)[\"|']?\\s.*?>"
        return content.replace(regex.toRegex()) {
            val imgUrl =it.groupValues[1]
            "<img style=\"display:block;max-width:100%;\" src=$imgUrl />"
        }
    }

}
